/*
 * Describes one participant-menu entry for calling another number. The three text getters return
 * the same string id, and getImage and getId give the icon and view id. canRemoveAttendee decides
 * availability from four inputs: the local user's conference role, the attendee's role and number,
 * the guest-invite UI setting, and the corporate PSTN setting. The callOtherEnabled flag, set
 * through the chainable setCallOtherEnabled, gates the final case.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class CallOtherNumberMenuItem implements AttendeePermission {
    /**
     * Defaults to false, so the last branch of canRemoveAttendee returns false until
     * setCallOtherEnabled(true) is called.
     */
    boolean callOtherEnabled;

    public CallOtherNumberMenuItem() {
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_call_another_number_fixed;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_call_another_number_fixed;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_call_another_number_fixed;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_participant_popup_callother;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_item_call_other_numbers;
    }

    @Override
    public boolean canMuteAttendee(AttendeeInfo attendee) {
        // Always false: this entry never grants the mute check.
        return false;
    }

    @Override
    public boolean canRemoveAttendee(com.huawei.hwmsdk.model.result.AttendeeInfo attendee) {
        // A null attendee, or one in the waiting role, is rejected before any SDK call is made.
        if (attendee == null){
            return false;
        }

        //为等候室状态
        if (attendee.getRole() == ConfRole.ROLE_WAITING) {
            return false;
        }

        // The local user's role is read from the native SDK on every call, and host and co-host
        // both count as host below.
        ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        boolean isHost = (role == ConfRole.ROLE_COHOST || role == ConfRole.ROLE_HOST);

        // A host or co-host gets true for an attendee whose uuid is in AttendeeFilter2's list and
        // whose number is non-empty, whatever callOtherEnabled or the PSTN setting say.
        if(AttendeeFilter2.isAttendeeUuidInList(attendee) && !TextUtils.isEmpty(attendee.getNumber()) && isHost){
            return true;
        }

        // A plain attendee passes the final role check only when the UI config supports guest
        // invites.
        boolean guestInviteAllowed = role == ConfRole.ROLE_ATTENDEE && ConfUIConfig.getInstance().isSupportGuestInvite();

        // 企业配置：是否开启PSTN
        boolean pstnEnabled = NativeSDK.getLoginApi().getCorpConfigInfo() != null && NativeSDK.getLoginApi().getCorpConfigInfo().getEnablePstn();

        // For another person's row, a non-host without guest invite gets false; otherwise both
        // callOtherEnabled and pstnEnabled must be true. Example: own row, attendee role, flag
        // true, PSTN true gives true; the same with a null corporate config gives false.
        return (!attendee.getIsSelf() && !isHost && !guestInviteAllowed) ? false : this.callOtherEnabled && pstnEnabled;
    }

    @Override
    public String getAttendeeName(com.huawei.hwmsdk.model.result.AttendeeInfo attendee) {
        return "CONF_CONTROL_CALL_OTHER_NUMBER";
    }

    /**
     * Returns this so the call can be chained straight after the constructor.
     */
    public CallOtherNumberMenuItem setCallOtherEnabled(boolean callOtherEnabled) {
        this.callOtherEnabled = callOtherEnabled;
        return this;
    }
}
