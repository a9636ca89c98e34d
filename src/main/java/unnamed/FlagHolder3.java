/*
 * Mutable holder for one boolean, set at construction and changed through the public field.
 */
package unnamed;

public class FlagHolder3 {
    public boolean flag;

    public FlagHolder3(boolean flag) {
        this.flag = flag;
    }
}
