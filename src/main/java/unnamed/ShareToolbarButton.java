/*
 * Describes the in-meeting screen-share toolbar button through resource ids: its view id, its
 * icon, and one label string that is reused for the plain, checked and unchecked text.
 */
package unnamed;

public class ShareToolbarButton implements CheckableItem {

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_toolbar_btn_share_str;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_inmeeting_share_screen;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_toolbar_btn_share;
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
