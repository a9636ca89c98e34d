/*
 * Supplies the report entry for participant views as an AttendeePermission, with a fixed key,
 * icon, text and view id, and the same text whether checked or not.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class ReportParticipantItem implements AttendeePermission {

    @Override
    public String getAttendeeName(AttendeeInfo attendee) {
        return "CONF_REPORT";
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_report_warning;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_report;
    }

    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_report;
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendee) {
        // Allowed for any attendee other than yourself; a null attendee gives false. Muting is
        // never offered.
        return attendee != null ? !attendee.getIsSelf() : false;
    }

    @Override
    public boolean canMuteAttendee(AttendeeInfo attendee) {
        return false;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_report;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_report;
    }

}
