/*
 * Wraps one boolean that is set only in the constructor and read through getEnabled.
 */
package unnamed;

/**
 * 定义一个可开关的标志
 *
 */
public class EnabledFlag {

    private boolean enabled;

    public EnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
