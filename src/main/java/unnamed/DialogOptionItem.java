/*
 * Holds a fixed option for a dialog list as a CheckableItem: an id, a text resource and an extra
 * int read through getExtraValue.
 */
package unnamed;

public class DialogOptionItem implements CheckableItem {
    int itemId;
    int textResId;
    int extraValue;

    public DialogOptionItem(int itemId, int textResId, int extraValue) {
        this.itemId = itemId;
        this.textResId = textResId;
        this.extraValue = extraValue;
    }

    public int getExtraValue() {
        return extraValue;
    }

    @Override
    public int getId() {
        return itemId;
    }

    @Override
    public int getTextRes() {
        return textResId;
    }

    /**
     * Checked text, unchecked text and image all return 0; only getTextRes carries a resource.
     */
    @Override
    public int getCheckedText() {
        return 0;
    }

    @Override
    public int getUnCheckedText() {
        return 0;
    }

    @Override
    public int getImage() {
        return 0;
    }
}
