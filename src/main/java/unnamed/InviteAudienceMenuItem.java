/*
 * Menu item that returns the same invite-audience string for its label and both checked states, a
 * fixed view ID, and 0 for its image.
 */
package unnamed;

public class InviteAudienceMenuItem implements CheckableItem {
    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_invite_audience;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_inmeeting_invite_audience_btn;
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_invite_audience;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_invite_audience;
    }
}
