/*
 * Supplies resource IDs for an invite-guest toolbar entry with no icon (image 0). One string
 * resource serves as the label in both the checked and unchecked states.
 */
package unnamed;

public class InviteGuestToolbarItem implements CheckableItem{
    @Override
    public int getId() {
        return ViewIds.hwmconf_inmeeting_invite_guest_btn;
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_invite_guest;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_invite_guest;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_invite_guest;
    }
}
