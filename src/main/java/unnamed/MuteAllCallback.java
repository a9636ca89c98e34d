/*
 * Turns the SDK outcome of an all-attendee mic request into prompts on the presenter's view. On
 * success it picks one of two toasts depending on invite-mic support. Remind codes map to specific
 * strings, and HTTP 429 uses a shared toast.
 */
package unnamed;

import android.text.TextUtils;
import android.view.Gravity;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

class MuteAllCallback implements RemindableSdkCallback {

    final ConferenceControlPresenter presenter;

    MuteAllCallback(ConferenceControlPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        onMuteAllSucceeded((Integer) result);
    }

    @Override
    public void onFailed(SDKERR reason) {

    }

    @Override
    public void onRemind(SDKERR remind) {
        // Checked first and returns early, so a 429 never reaches the prompt mapping below.
        if (ServerException.isHttpError429(remind)) {
            ToastHelper.getInstance().showJoinErrorToast();
            return;
        }

        // Stays empty for unmapped codes, and the empty check below then shows no prompt. The
        // timeout prompt fills the retry template with the cancel-mute-all label.
        String promptText = "";
        if (remind == SDKERR.SDK_EVVOVEX_TIMEOUT) {
            promptText = String.format(AppContextUtils.getContext().getString(
                    HwmconfStringIds.hwmconf_operation_time_out_try_again),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_mute_all));
        } else if (remind == SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION) {
            promptText = AppContextUtils.getContext().getString(R.string.hwmconf_permissions_revoked);
        } else if (remind == SDKERR.CMS_USER_AUTHENTICATION_FAILED) {
            promptText = AppContextUtils.getContext().getString(R.string.hwmconf_failed_verify_auth_info);
        } else if (remind == SDKERR.CMS_CONF_EXCEPTION) {
            promptText = AppContextUtils.getContext().getString(R.string.hwmconf_invite_busy);
        }

        if (ConferenceControlPresenter.getView(presenter) != null && !TextUtils.isEmpty(promptText)) {
            ConferenceControlPresenter.getView(presenter).showProgress(promptText, 1, Gravity.CENTER);
        }
    }

    public void onMuteAllSucceeded(Integer result) {
        // The invite-mic text is used only when the conference has invite-open-mic on and also
        // supports invite-mic. If either is false, the plain unmute-all host toast is shown.
        boolean isInviteMicAllowed = NativeSDK.getConfStateApi().getIsInviteOpenMic()
                && NativeSDK.getConfStateApi().getSupportInviteMic();
        ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "muteAllAttendee onSuccess" +
                isInviteMicAllowed);
        if (ConferenceControlPresenter.getView(presenter) != null) {
            ConferenceControlPresenter.getView(presenter).showProgress(
                    isInviteMicAllowed ? AppContextUtils.getContext().getString(
                            HwmconfStringIds.hwmconf_unmute_all_require_sendout) :
                            AppContextUtils.getContext().getString(
                                    HwmconfStringIds.hwmconf_all_unmute_host_toast),
                    2000, Gravity.CENTER);
        }
    }
}
