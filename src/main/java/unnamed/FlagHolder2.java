/*
 * Stores one boolean given at construction in a private field.
 */
package unnamed;

public class FlagHolder2 {
    private boolean enabled;

    public FlagHolder2(boolean enabled) {
        this.enabled = enabled;
    }
}
