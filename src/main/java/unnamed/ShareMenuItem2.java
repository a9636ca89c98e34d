/*
 * Describes a toggleable share menu entry by returning resource ids.
 */
package unnamed;

public class ShareMenuItem2 implements CheckableItem {
    @Override
    public int getCheckedText() {
        // The checked state shows the stop-share label; the unchecked state and the default text
        // both use the share label.
        return HwmconfStringIds.hwmconf_toolbar_btn_stop_share_str;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_more_menu_start_or_stop_share;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_toolbar_btn_share_normal;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_toolbar_btn_share_str;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_toolbar_btn_share_str;
    }
}
