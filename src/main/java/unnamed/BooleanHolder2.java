/*
 * Immutable wrapper for one boolean, fixed at construction and read through getFlag.
 */
package unnamed;

public class BooleanHolder2 {
    private final boolean flag;
    public BooleanHolder2(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
