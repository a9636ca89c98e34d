/*
 * Wraps one boolean, set at construction and read through getEnabled.
 */
package unnamed;

public class EnabledFlag2 {
    private boolean enabled;

    public EnabledFlag2(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
