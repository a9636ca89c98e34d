/*
 * Holds a boolean fixed at construction and exposes it read-only.
 */
package unnamed;

public class BooleanFlag {
    private boolean flag;

    public BooleanFlag(boolean initialValue) {
        flag = initialValue;
    }

    public boolean isEnabled() {
        return flag;
    }
}
