/*
 * Wraps a single boolean flag fixed at construction, read through getEnabled.
 */
package unnamed;

public class FlagHolder {
    boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return this.enabled;
    }
}
