/*
 * The participant list asks this menu entry for its id, icon, texts and state. State answers
 * depend on the given attendee's broadcast flag, and each text lookup asks the data conference API
 * again whether it runs as an aux stream.
 */
package unnamed;

import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Participant menu entry for starting or cancelling a broadcast. Its texts name the video when
 * the data conference runs as an aux stream, the share going on beside it.
 */
public class BroadcastMenuItem implements AttendeePermission {
    @Override
    public int getUnCheckedText() {
        return DataConfSDK.getPrivateDataConfApi().isAuxDataConf() ? HwmconfStringIds.hwmconf_broadcast_video : HwmconfStringIds.hwmconf_broadcast;
    }

    @Override
    public boolean canMuteAttendee(AttendeeInfo attendee) {
        // A null attendee counts as not broadcast, so the checked state holds only for an attendee
        // already broadcasting.
        return attendee != null && attendee.getIsBroadcasted();
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_item_broadcast;
    }

    @Override
    public String getAttendeeName(AttendeeInfo attendee) {
        // Returns a control key rather than a name: the cancel key for an attendee who is
        // broadcast, the broadcast key otherwise, and an empty string for null.
        return attendee == null ? "" : (attendee.getIsBroadcasted() ? "CONF_CONTROL_CANCEL_BROADCAST" : "CONF_CONTROL_BROADCAST");
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendee) {
        // The decision is left entirely to AttendeeMenuHelper.isBroadcastMenuVisible for this
        // attendee.
        return AttendeeMenuHelper.isBroadcastMenuVisible(attendee);
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_participant_popup_broadcast;
    }

    @Override
    public int getCheckedText() {
        return DataConfSDK.getPrivateDataConfApi().isAuxDataConf() ? HwmconfStringIds.hwmconf_cancel_broadcast_video : HwmconfStringIds.hwmconf_stop_broadcast;
    }

    @Override
    public int getTextRes() {
        // Same choice as getCheckedText, so the default text is the cancel or stop wording.
        return DataConfSDK.getPrivateDataConfApi().isAuxDataConf() ? HwmconfStringIds.hwmconf_cancel_broadcast_video : HwmconfStringIds.hwmconf_stop_broadcast;
    }
}
