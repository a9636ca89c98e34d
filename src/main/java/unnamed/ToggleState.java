/*
 * Wraps one boolean set by the constructor; isEnabled returns it.
 */
package unnamed;

public class ToggleState {
    private boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
