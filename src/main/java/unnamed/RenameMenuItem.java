/*
 * An attendee menu entry for changing a nickname. It supplies fixed text, icon and ID resources,
 * plus two checks based on the user's own conference role, the conference's rename setting and
 * AttendeeMenuHelper.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class RenameMenuItem implements AttendeePermission {
    @Override
    public String getAttendeeName(AttendeeInfo attendeeInfo) {
        // Returns the same key for every attendee, and the argument is not read.
        return "CONF_CONTROL_CHANGE_NICK_NAME";
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_change_nick_name;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_menu_rename;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_participant_popup_rename;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_change_nick_name;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_change_nick_name;
    }

    @Override
    public boolean canMuteAttendee(AttendeeInfo attendeeInfo) {
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        // True for ROLE_HOST or ROLE_COHOST, or for anyone when the conference allows renaming.
        // The attendee argument is not read.
        boolean isHostOrCohost = selfRole == ConfRole.ROLE_COHOST || selfRole == ConfRole.ROLE_HOST;
        boolean confIsAllowRename = NativeSDK.getConfStateApi().getConfIsAllowRename();
        return isHostOrCohost || confIsAllowRename;
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendeeInfo) {
        return AttendeeMenuHelper.isManageAttendeeVisible(attendeeInfo);
    }
}
