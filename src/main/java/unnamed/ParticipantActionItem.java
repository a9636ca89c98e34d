/*
 * The entry reports itself through the AttendeePermission checks. Only canRemoveAttendee depends
 * on the attendee. Every other method returns the same value whatever is passed in.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Participant menu entry that opens the attendee's contact details, looked up by account; only
 * attendees with an account get it.
 */
public class ParticipantActionItem implements AttendeePermission, ArrowMenuItem {
    @Override
    public boolean canMuteAttendee(AttendeeInfo attendee) {
        return false;
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendee) {
        // TextUtils.isEmpty treats a null and an "" account id alike, so both give false.
        return attendee != null && !TextUtils.isEmpty(attendee.getAccountId());
    }

    @Override
    public String getAttendeeName(AttendeeInfo attendee) {
        // The same key is returned for every attendee, whatever its state.
        return "CONF_CONTROL_ATTENDEE_PROFILE";
    }

    @Override
    public int getId() {
        // The id and the image are both 0 for this entry.
        return 0;
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_mine_details;
    }

    @Override
    public int getCheckedText() {
        // The checked, unchecked and plain texts are one string, so the label never changes.
        return HwmconfStringIds.hwmconf_mine_details;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_mine_details;
    }
}
