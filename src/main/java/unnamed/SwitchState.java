/*
 * Holds one boolean, fixed at construction and read through isEnabled.
 */
package unnamed;

public class SwitchState {
    private boolean enabled;

    public SwitchState(boolean flag) {
        this.enabled = flag;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
