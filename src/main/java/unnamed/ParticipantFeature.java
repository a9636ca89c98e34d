/*
 * Whether the entry shows comes from AttendeeMenuHelper. The name key and canMuteAttendee both
 * come from isWatched. The text getters pair the checked state with "cancel watch" and the
 * unchecked state with "watch".
 */
package unnamed;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Participant menu entry that watches the attendee's video, or stops watching the attendee
 * currently watched.
 */
public class ParticipantFeature implements AttendeePermission {
    @Override
    public String getAttendeeName(AttendeeInfo attendee) {
        // For example, with ConfUIConfig holding 7, an attendee with user id 7 gets
        // CONF_CONTROL_CANCEL_WATCH.
        return isWatched(attendee) ? "CONF_CONTROL_CANCEL_WATCH" : "CONF_CONTROL_WATCH";
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendee) {
        return AttendeeMenuHelper.isSelectWatchMenuVisible(attendee);
    }

    @Override
    public boolean canMuteAttendee(AttendeeInfo attendee) {
        // This reports the watched state, which picks between getCheckedText and getUnCheckedText.
        return isWatched(attendee);
    }

    private static boolean isWatched(AttendeeInfo attendee) {
        // A null attendee never counts as watched. ConfUIConfig is read on each call, so a new
        // value changes the entry the next time it is asked.
        return attendee != null && attendee.getUserId() == ConfUIConfig.getInstance().getPendingRequests();
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_item_watch;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_participant_popup_requestwatch;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_select_watch;
    }

    @Override
    public int getCheckedText() {
        // The checked text is shown while the attendee is watched. Choosing it stops the watch.
        return HwmconfStringIds.hwmconf_cancel_select_watch;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_select_watch;
    }
}
