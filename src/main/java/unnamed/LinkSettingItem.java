package unnamed;

/**
 * A row of the meeting settings that opens another page: its id, its label and the address of
 * the page (handed to the click listener).
 */
public class LinkSettingItem implements CheckableItem {
    private final int itemId;
    private final int textResId;
    private final String url;

    public LinkSettingItem(int itemId, int textResId, String url) {
        this.itemId = itemId;
        this.textResId = textResId;
        this.url = url;
    }

    public String getSubItemsText() {
        return url;
    }

    @Override
    public int getId() {
        return itemId;
    }

    @Override
    public int getTextRes() {
        return textResId;
    }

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
