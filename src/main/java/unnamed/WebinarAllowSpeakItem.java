/*
 * A webinar menu entry for switching whether an audience member may speak. Every per-attendee
 * check returns false or "" unless the attendee is non-null and has the audience role.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * 研讨会允许观众发言菜单
 */
public class WebinarAllowSpeakItem implements AttendeePermission {
    @Override
    public boolean canMuteAttendee(AttendeeInfo attendeeInfo) {
        if (attendeeInfo == null || attendeeInfo.getRole() != ConfRole.ROLE_AUDIENCE) {
            return false;
        }
        // Muting is offered only to an audience member who is already allowed to speak.
        return attendeeInfo.getAllowSpeaking();
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendeeInfo) {
        if (attendeeInfo == null || attendeeInfo.getRole() != ConfRole.ROLE_AUDIENCE) {
            return false;
        }
        // Removal is allowed whenever the conference is not paused, as reported by the native
        // SDK's state API.
        return !NativeSDK.getConfStateApi().getConfIsPaused();
    }

    @Override
    public String getAttendeeName(AttendeeInfo attendeeInfo) {
        if (attendeeInfo == null || attendeeInfo.getRole() != ConfRole.ROLE_AUDIENCE) {
            return "";
        }
        // Returns the key for the opposite of the current state: allowed gives
        // "CONF_CONTROL_NO_SPEAK", and not allowed gives "CONF_CONTROL_ALLOW_SPEAK".
        return attendeeInfo.getAllowSpeaking() ? "CONF_CONTROL_NO_SPEAK" : "CONF_CONTROL_ALLOW_SPEAK";
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_webinar_block_speak;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_webinar_block_speak;
    }

    @Override
    public int getUnCheckedText() {
        // Unlike the checked text, the unchecked text is the allow-speak string.
        return R.string.hwmconf_webinar_allow_speak;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_webinar_allow_speak;
    }

    @Override
    public int getId() {
        return R.id.hwmconf_menu_allow_speak_or_not;
    }
}
