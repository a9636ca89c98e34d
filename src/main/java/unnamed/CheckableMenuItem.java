/*
 * Fixed menu entry that holds an id, one text resource and a checked flag set at construction; it
 * returns no image and shows the same text whether it is checked or unchecked.
 */
package unnamed;

public class CheckableMenuItem implements CheckableItem {
    int textRes;
    int itemId;
    boolean checked;
    public CheckableMenuItem(int id, int text, boolean isChecked) {
        itemId = id;
        textRes = text;
        checked = isChecked;
    }
    @Override
    public int getId() {
        return itemId;
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getCheckedText() {
        return textRes;
    }

    @Override
    public int getUnCheckedText() {
        return textRes;
    }
    @Override
    public int getTextRes() {
        return textRes;
    }

    public boolean isChecked() {
        return checked;
    }

}
