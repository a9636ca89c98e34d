package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * The host entry on the own row and in the more menu of the participant list: release host while
 * host, otherwise request host, or retrieve it when the own account may take it back (the
 * presenter then sets the texts).
 */
public class ToolbarFeature implements AttendeePermission {
    @Override
    public String getAttendeeName(AttendeeInfo attendee) {
        return isSelfHost() ? "CONF_CONTROL_RELEASE_CHAIRMAN" : "CONF_CONTROL_REQUEST_CHAIRMAN";
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendee) {
        return attendee != null && AttendeeMenuHelper.isRetrieveHostMenuVisible(attendee);
    }

    @Override
    public boolean canMuteAttendee(AttendeeInfo attendee) {
        return isSelfHost();
    }

    private static boolean isSelfHost() {
        return NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_release_host;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_participant_popup_requestchair;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_request_chairman;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_release_chairman;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_request_chairman;
    }
}
