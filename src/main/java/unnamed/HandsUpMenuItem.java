/*
 * Supplies the fixed id, label, icon, and checked and unchecked texts of the raise-hand menu item;
 * the checked text reuses the label and the unchecked one is the hands-down text.
 */
package unnamed;

/**
 * 举手菜单项.
 *
 */
public class HandsUpMenuItem implements CheckableItem {
    @Override
    public int getId() {
        return ViewIds.hwmconf_menu_hands;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_handup;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_toolbar_btn_hands_up;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_handup;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_put_hands_down;
    }
}
