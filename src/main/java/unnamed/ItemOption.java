/*
 * Bean for a selectable option with key, label, value, description and selected flag.
 */
package unnamed;

public class ItemOption {

    private String key;

    private String label;

    private String value;

    private String description;

    private boolean selected;

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns this so setters chain, for example new ItemOption().setKey(k).setSelected(true).
     */
    public ItemOption setDescription(String description) {
        this.description = description;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public ItemOption setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public String getKey() {
        return key;
    }

    public ItemOption setKey(String key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return value;
    }
}
