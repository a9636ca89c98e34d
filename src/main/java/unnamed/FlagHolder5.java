/*
 * Wraps one package-visible boolean flag given at construction.
 */
package unnamed;

public class FlagHolder5 {
    boolean enabled;

    public FlagHolder5(boolean enabledFlag) {
        this.enabled = enabledFlag;
    }
}
