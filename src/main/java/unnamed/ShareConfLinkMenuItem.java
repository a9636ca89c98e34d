/*
 * Describes a fixed menu entry with one view id and one icon, returning the same share string for
 * checked, unchecked and plain text, so toggling never changes its label.
 */
package unnamed;

public class ShareConfLinkMenuItem implements CheckableItem {
    @Override
    public int getId() {
        return ViewIds.hwmconf_menu_share_conf_link;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_share;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_share;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_share;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_toolbar_btn_share_conf_link;
    }
}
