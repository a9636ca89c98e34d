/*
 * Holds one boolean flag that is set once at construction.
 */
package unnamed;

public class EnabledHolder2 {
    private boolean enabled;

    public EnabledHolder2(boolean enableAccountRegister) {
        this.enabled = enableAccountRegister;
    }

}
