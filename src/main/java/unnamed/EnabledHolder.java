/*
 * Stores one boolean set at construction; no method here reads it.
 */
package unnamed;

public class EnabledHolder {
    private boolean enabled;

    public EnabledHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
