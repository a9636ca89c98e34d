/*
 * Holds one boolean flag fixed at construction.
 */
package unnamed;

public class FlagHolder4 {
    private boolean flag;

    public FlagHolder4(boolean flag) {
        this.flag = flag;
    }
}
