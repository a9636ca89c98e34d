/*
 * Holds one listening channel's language, participant limit and duration limit, plus a display
 * label and a selected flag that can change after construction.
 */
package unnamed;

import com.huawei.hwmsdk.enums.ConfSupportLanguageType;

public class ListenChannelInfo
{
    /**
     * Neither this nor label is set by the constructor, so selected starts false and label stays
     * null until setLabel is called.
     */
    private boolean selected;
    private String label;
    private ConfSupportLanguageType languageType;
    private int maxParticipants;
    private int maxDuration;

    public ListenChannelInfo(ConfSupportLanguageType languageType, int maxParticipants, int maxDuration) {
        this.languageType = languageType;
        this.maxParticipants = maxParticipants;
        this.maxDuration = maxDuration;
    }

    public String getLabel() {
        return this.label;
    }

    public ConfSupportLanguageType getLanguageType() {
        return this.languageType;
    }

    public int getMaxDuration() {
        return this.maxDuration;
    }

    public int getMaxParticipants() {
        return this.maxParticipants;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
