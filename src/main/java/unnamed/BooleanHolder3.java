/*
 * Immutable holder for a single boolean set once at construction.
 */
package unnamed;

public class BooleanHolder3 {

    private final boolean enabled;

    public BooleanHolder3(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
