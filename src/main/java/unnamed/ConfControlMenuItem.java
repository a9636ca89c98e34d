package unnamed;

/**
 * "More" menu entry that invites people into the running meeting; the menu keeps it only for those
 * allowed to invite.
 */
public class ConfControlMenuItem implements CheckableItem {
    @Override
    public int getId() {
        return ViewIds.hwmconf_inmeeting_invite_btn;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_participant_add;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_toolbar_btn_invite_str;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_toolbar_btn_invite_str;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_toolbar_btn_invite_str;
    }
}
