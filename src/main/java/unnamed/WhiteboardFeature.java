/*
 * Participant-menu entry for inviting an attendee to share: it yields a key for inviting or
 * cancelling an invitation, decides when the entry applies to an attendee, and reports whether an
 * invitation is already pending, besides a fixed id, icon and label.
 */
package unnamed;

import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Participant menu entry with which a host or co-host invites an attendee to share, or withdraws
 * the invitation.
 */
public class WhiteboardFeature implements AttendeePermission {
    @Override
    public String getAttendeeName(AttendeeInfo attendee) {
        // A pending invitation selects the cancel key; a null attendee or one not yet invited gets
        // the invite key.
        return attendee != null && attendee.getIsInviteShare()
            ? "CONF_CONTROL_CANCLE_INVITE_SHARE" : "CONF_CONTROL_INVITE_SHARE";
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendee) {
        // All five conditions must hold, so the self attendee, one without the capability, or one
        // not in the conference never gets the entry, even from a host.
        return attendee != null && !attendee.getIsSelf() && attendee.getHasInviteShareCapability()
            && attendee.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF
            && AttendeeMenuHelper.isSelfHostOrCohost();
    }

    @Override
    public boolean canMuteAttendee(AttendeeInfo attendee) {
        // True only for an attendee with a pending invitation; null gives false.
        return attendee != null && attendee.getIsInviteShare();
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_item_invite_screen_share;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_participant_popup_inviteshare;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_participant_invite_to_share;
    }

    @Override
    public int getCheckedText() {
        // All three text ids are the same, so the label resource does not follow the invitation
        // state; only the key from getAttendeeName does.
        return HwmconfStringIds.hwmconf_participant_invite_to_share;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_participant_invite_to_share;
    }
}
