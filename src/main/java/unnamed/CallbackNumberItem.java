package unnamed;

/**
 * A row of the callback-number list: a phone number and whether it is the chosen one.
 */
public class CallbackNumberItem {
    private final String number;

    private boolean selected;

    public CallbackNumberItem(String number, boolean selected) {
        this.number = number;
        this.selected = selected;
    }

    public String getNumber() {
        return number;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
