/*
 * Receives the SDK outcome of a cohost-right application for ConferenceControlPresenter. Success
 * and failure are only logged, while remind codes become a prompt on the presenter's view.
 */
package unnamed;

import android.text.TextUtils;
import android.view.Gravity;

import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

class ApplyCohostCallback implements RemindableSdkCallback {

    final ConferenceControlPresenter presenter;

    ApplyCohostCallback(ConferenceControlPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        onCohostApplySucceeded((Void) result);
    }

    @Override
    public void onFailed(SDKERR  reason) {
        ErrorLogHelper.logWarning(ConferenceControlPresenter.getTag(),
                "applyCohostRight onFailed: " + reason);
    }

    @Override
    public void onRemind(SDKERR remind) {
        // HTTP 429 shows the join-error toast and returns, so no view prompt appears.
        if (ServerException.isHttpError429(remind)) {
            ToastHelper.getInstance().showJoinErrorToast();
            return;
        }

        // The mapped message is used unless the code is the timeout, which gets a formatted retry
        // prompt. An empty result falls back to the generic failure string, so a prompt is always
        // shown while the view exists.
        String prompt = ErrorCodeMessages.getErrorMessage(remind);
        if (remind == SDKERR.SDK_EVVOVEX_TIMEOUT) {
            prompt = String.format(AppContextUtils.getContext().getString(
                    R.string.hwmconf_operation_time_out_try_again),
                    AppContextUtils.getContext().getString(R.string.hwmconf_request_chairman));
        }

        if (TextUtils.isEmpty(prompt)) {
            prompt = AppContextUtils.getContext().getString(R.string.hwmconf_operation_failed);
        }
        if (ConferenceControlPresenter.getView(presenter) != null) {
            ConferenceControlPresenter.getView(presenter).showProgress(prompt, 2000, Gravity.CENTER);
        }
    }

    public void onCohostApplySucceeded(Void result) {
        ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "applyCohostRight onSuccess");
    }
}
