/*
 * Turns the SDK outcome of a mute-all request into prompts on the presenter's view. Success always
 * shows the all-mute host toast, and remind codes map to fixed strings or the shared 429 toast.
 */
package unnamed;

import android.text.TextUtils;
import android.view.Gravity;

import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

class MuteAllHostCallback implements RemindableSdkCallback {

    final ConferenceControlPresenter presenter;

    MuteAllHostCallback(ConferenceControlPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object integer) {
        showAllMuteToast((Integer) integer);
    }

    @Override
    public void onFailed(SDKERR reason) {

    }

    @Override
    public void onRemind(SDKERR remind) {
        // Returns early, so a 429 shows only the shared toast.
        if (ServerException.isHttpError429(remind)) {
            ToastHelper.getInstance().showJoinErrorToast();
            return;
        }

        // Unmapped codes leave this empty, and then nothing is shown. The timeout prompt inserts
        // the mute-all label into the retry template.
        String promptText = "";
        if (remind == SDKERR.SDK_EVVOVEX_TIMEOUT) {
            promptText = String.format(AppContextUtils.getContext().getString(
                    HwmconfStringIds.hwmconf_operation_time_out_try_again),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_mute_all));
        } else if (remind == SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION) {
            promptText = AppContextUtils.getContext().getString(R.string.hwmconf_permissions_revoked);
        } else if (remind == SDKERR.CMS_USER_AUTHENTICATION_FAILED) {
            promptText = AppContextUtils.getContext().getString(R.string.hwmconf_failed_verify_auth_info);
        } else if (remind == SDKERR.CMS_CONF_EXCEPTION) {
            promptText = AppContextUtils.getContext().getString(R.string.hwmconf_invite_busy);
        }

        if (ConferenceControlPresenter.getView(presenter) != null && !TextUtils.isEmpty(promptText)) {
            ConferenceControlPresenter.getView(presenter).showProgress(promptText, 2000, Gravity.CENTER);
        }
    }

    public void showAllMuteToast(Integer result) {
        // Shown for 2000 at center whenever the view is still attached.
        if (ConferenceControlPresenter.getView(presenter) != null) {
            ConferenceControlPresenter.getView(presenter).showProgress(
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_all_mute_host_toast),
                    2000, Gravity.CENTER);
        }
    }
}
