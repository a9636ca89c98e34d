package unnamed;

/**
 * Toolbar button of a webinar audience that opens the vote; the toolbar keeps it hidden until a
 * vote is shown to the audience.
 */
public class WebinarToolbarButton implements CheckableItem {
    @Override
    public int getId() {
        return ViewIds.hwmconf_inmeeting_vote_btn;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_more_item_vote;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_vote_guest_button;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_vote_guest_button;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_vote_guest_button;
    }
}
