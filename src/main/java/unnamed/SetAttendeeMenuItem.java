/*
 * Attendee menu entry whose canMuteAttendee is always false and whose canRemoveAttendee allows the
 * action only under several conference conditions. Text, checked text and unchecked text all
 * return the same string resource; the id and image come from resource id classes, and
 * getAttendeeName returns a fixed key.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class SetAttendeeMenuItem implements AttendeePermission {
    @Override
    public boolean canMuteAttendee(AttendeeInfo attendee) {
        return false;
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendee) {
        // Returns early on null, before any NativeSDK call is made.
        if (attendee == null) {
            return false;
        }

        // The local user's role is read from NativeSDK; only host or co-host qualifies.
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();

        boolean isHostRole = confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST;
        boolean isPause = NativeSDK.getConfStateApi().getConfIsPaused();
        boolean isSelf = attendee.getIsSelf();
        boolean isAttendee = attendee.getCanBeSetAsAudience();
        boolean isAttendeeInConf = attendee.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF;

        // Every condition must hold: the local user is host or co-host, the conference is not
        // paused, the target is not the local user, the target can be set as audience, and the
        // target is in the conference. For example, a host acting on their own entry gets false.
        return isHostRole && !isPause && !isSelf && isAttendee && isAttendeeInConf;
    }

    @Override
    public String getAttendeeName(AttendeeInfo attendee) {
        return "CONF_CONTROL_SET_ATTENDEE";
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_webinar_set_as_attendee;
    }

    @Override
    public int getId() {
        return ViewIds2.hwmconf_menu_set_attendee;
    }

    @Override
    public int getImage() {
        return ResourceIds3.hwmconf_webinar_set_as_attendee;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_webinar_set_as_attendee;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_webinar_set_as_attendee;
    }
}
