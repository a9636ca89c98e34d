/*
 * Menu entry for broadcasting an attendee's shared screen. Its name key and canMuteAttendee follow
 * the attendee's broadcast flag, and canRemoveAttendee takes its answer from AttendeeMenuHelper's
 * share-screen visibility check.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Participant menu entry that broadcasts the attendee's shared screen to everyone, or cancels it.
 */
public class ScreenShareFeature implements AttendeePermission {
    @Override
    public String getAttendeeName(AttendeeInfo attendee) {
        // A null attendee counts as not broadcast, which gives the broadcast key rather than the
        // cancel one.
        return attendee != null && attendee.getIsBroadcastedAuxPic()
            ? "CONF_CONTROL_CANCEL_BROADCAST_SHARING" : "CONF_CONTROL_BROADCAST_SHARING";
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendee) {
        return AttendeeMenuHelper.isShareScreenMenuVisible(attendee);
    }

    @Override
    public boolean canMuteAttendee(AttendeeInfo attendee) {
        // True only for a non-null attendee whose shared screen is already broadcast.
        return attendee != null && attendee.getIsBroadcastedAuxPic();
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_item_broadcast_sharing;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_participant_popup_broadcast_sharing;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_broadcast_sharing;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_cancel_broadcast_sharing;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_broadcast_sharing;
    }
}
