/*
 * Holds an item's id, one text resource and a list of sub items for a checkable list. The same
 * text is returned whether the item is checked or not, and the image is always 0.
 */
package unnamed;

import java.util.List;

public class SelectableItem implements CheckableItem {
    public List getSubItems() {
        return subItems;
    }

    public void setSubItems(List subItems) {
        this.subItems = subItems;
    }

    /**
     * A raw List. The constructor takes List<CheckableItem>, but setSubItems accepts any List.
     */
    List subItems;
    int textRes;
    int id;

    public SelectableItem(int id,int textResSingleChecked, List<CheckableItem> subItems){
        this.id = id;
        this.textRes = textResSingleChecked;
        this.subItems =subItems;
    }
    @Override
    public int getUnCheckedText() {
        return textRes;
    }

    @Override
    public int getCheckedText() {
        return textRes;
    }

    @Override
    public int getTextRes() {
        return textRes;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getImage() {
        return 0;
    }
}
