/*
 * Wraps one boolean flag that only the constructor sets and isEnabled reads back.
 */
package unnamed;

public class BoolHolder {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public BoolHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
