package unnamed;

/**
 * Participant screen menu entry that invites people to the meeting; hidden in breakout rooms and
 * during a local projection.
 */
public class AboutFeature implements CheckableItem {
    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_participants_add;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_participant_add;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_toolbar_btn_invite_str;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_toolbar_btn_invite_str;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_toolbar_btn_invite_str;
    }
}
