/*
 * Handles the SDK outcome of retrieving the host role. Success and failure are logged and tracked
 * through the presenter with true or false, and remind codes become a prompt on the view.
 */
package unnamed;

import android.text.TextUtils;
import android.view.Gravity;

import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

class RetrieveHostCallback implements RemindableSdkCallback {


    final ConferenceControlPresenter presenter;

    RetrieveHostCallback(ConferenceControlPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        onRetrieveHostSucceeded((Void) result);
    }

    @Override
    public void onFailed(SDKERR reason) {
        ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "RetrieveHost failed, error: " + reason);
        ConferenceControlPresenter.trackRetrieveHostStatic(presenter, false);
    }

    @Override
    public void onRemind(SDKERR remind) {
        // When the remote error table matches the code value, no local prompt is shown at all.
        if (RemoteErrorChecker.isRemoteError(remind.getValue())) {
            ErrorLogHelper.logError(ConferenceControlPresenter.getTag(),
                    "find match error code from remote json, do not show local message!");
            return;
        }

        String promptText = "";
        // Timeout fills the retry template with the retrieve-host label, and the breakout chair
        // failure has its own string. Other codes use the shared error-message mapping.
        if (remind == SDKERR.SDK_EVVOVEX_TIMEOUT) {
            promptText = String.format(AppContextUtils.getContext().getString(
                    R.string.hwmconf_operation_time_out_try_again),
                    AppContextUtils.getContext().getString(R.string.hwmconf_retrieve_host));
        } else if (remind == SDKERR.CMS_BREAKOUT_CONF_APPLY_CHAIR_FAILED) {
            promptText = AppContextUtils.getContext().getString(R.string.hwmconf_breakoutrooms_retrieve_host_failed);
        } else {
            promptText = ErrorCodeMessages.getErrorMessage(remind);
        }

        // 取不到文案，用通用文案
        if (TextUtils.isEmpty(promptText)) {
            // Built from two fixed strings, so a prompt is always shown while the view exists.
            promptText = AppContextUtils.getContext().getString(R.string.hwmconf_retrieve_host)
                    + AppContextUtils.getContext().getString(R.string.hwmconf_operation_failed);
        }
        if (ConferenceControlPresenter.getView(presenter) != null) {
            ConferenceControlPresenter.getView(presenter).showProgress(promptText, 2000, Gravity.CENTER);
        }
    }

    public void onRetrieveHostSucceeded(Void result) {
        ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "RetrieveHost succeed");
        ConferenceControlPresenter.trackRetrieveHostStatic(presenter, true);
    }

}
