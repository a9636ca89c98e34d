/*
 * Wraps one boolean, set at construction and exposed by getEnabled with no setter.
 */
package unnamed;

public class EnabledState {
    private boolean enabled;

    public EnabledState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
