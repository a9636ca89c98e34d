/*
 * Supplies fixed view, drawable and string resource ids for a local-record permission menu entry.
 * Its per-attendee answers come from AttendeeInfo's local record permission flag, except
 * visibility, which AttendeeMenuHelper decides.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class PermissionItemImpl implements AttendeePermission {
    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_item_local_record;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_record_grant_permission;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_record_grant_permission;
    }

    @Override
    public String getAttendeeName(AttendeeInfo attendeeInfo) {
        // A null attendee gives an empty string. Otherwise an attendee that already holds local
        // record permission gets the CANCEL key and one without it gets the GRANT key.
        return attendeeInfo != null ? attendeeInfo.getHasLocalRecordPermission() ? "CONF_CONTROL_LOCAL_RECORD_CANCEL" : "CONF_CONTROL_LOCAL_RECORD_GRANT" : "";
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_record_grant_permission;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_record_cancel_permission;
    }

    @Override
    public boolean canMuteAttendee(AttendeeInfo attendeeInfo) {
        // A null attendee counts as false; otherwise this mirrors the permission flag.
        return attendeeInfo != null ? attendeeInfo.getHasLocalRecordPermission() : false;
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendeeInfo) {
        return AttendeeMenuHelper.isLocalRecordMenuVisible(attendeeInfo);
    }
}
