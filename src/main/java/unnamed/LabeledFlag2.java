/*
 * A label and a boolean flag, both set in the constructor and only read afterwards.
 */
package unnamed;

import androidx.annotation.NonNull;

public class LabeledFlag2 {
    private String label;
    private boolean enabled;

    public LabeledFlag2(@NonNull String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
