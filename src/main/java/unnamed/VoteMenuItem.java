/*
 * Fixed vote entry for the in-meeting menu. It returns the same string resource for its text and
 * for its checked and unchecked states, so its label never changes when checked.
 */
package unnamed;

public class VoteMenuItem implements CheckableItem {
    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_vote_guest_button;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_inmeeting_vote;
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
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_vote_guest_button;
    }
}
