package unnamed;

/**
 * Mutable flag, false by default. Its setter returns this so calls can be chained.
 */
public class ToggleOption {

    private boolean enabled;

    public boolean isEnabled()
    {
        return enabled;
    }

    public ToggleOption setEnabled(boolean enabled)
    {
        this.enabled = enabled;

        return this;
    }
}
