package unnamed;

/**
 * A new flag starts disabled; only setEnabled changes that.
 */
public class LabeledFlag {

    String label;

    /** Is this flag enabled? */
    boolean enabled;

    /** Create a labeled flag for a label */
    public LabeledFlag(String label) {this.label = label;}

    public boolean isEnabled() {return enabled;}

    public String getLabel() {return label;}

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }



}
