/*
 * Immutable holder of one boolean flag, fixed at construction and read through getEnabled.
 */
package unnamed;

public class ToggleState2 {
    private boolean enabled;

    public ToggleState2(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return this.enabled;
    }
}
