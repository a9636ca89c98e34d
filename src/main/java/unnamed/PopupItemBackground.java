/*
 * Pairs each popup item style, light or dark and middle or top, with a type code and the drawable
 * resource used as its background.
 */
package unnamed;

public enum PopupItemBackground
{

    lightItem(0, DrawableResourceIds2.hwmconf_popwindow_bg_light_item_mid),
    lightTopItem(1, DrawableResourceIds2.hwmconf_popwindow_bg_light_item_top),
    darkItem(2, DrawableResourceIds2.hwmconf_popwindow_bg_dark_item_mid),
    darkTopItem(3, DrawableResourceIds2.hwmconf_popwindow_bg_dark_item_top),;

    /**
     * Codes run 0 to 3 in declaration order, so for these four constants getmType equals
     * ordinal().
     */
    private int mType;

    private int itemBgRes;

    PopupItemBackground(int type, int bgRes)
    {
        this.mType = type;
        this.itemBgRes = bgRes;
    }

    public int getItemBgRes()
    {
        return itemBgRes;
    }

    public int getmType()
    {
        return mType;
    }
}
