/*
 * Turns the SDK's answer to a self-rename into a centred toast on the presenter's current view,
 * logging under the presenter's tag.
 */
package unnamed;

import android.view.Gravity;

import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

/**
 * The outcome of renaming oneself from the meeting screen, shown on the presenter's view.
 */
class RenameCallback implements RemindableSdkCallback<Void> {
    private static final String TAG = "InMeetingPresenter";

    final InMeetingPresenter presenter;

    RenameCallback(InMeetingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Void result) {
        ErrorLogHelper.logError(TAG, " handleRenameAudience onSuccess ");
        showToast(R.string.hwmconf_change_other_nick_name_success);
    }

    @Override
    public void onFailed(SDKERR retCode) {
        // The failure is logged with its code, but the toast shows no code.
        ErrorLogHelper.logWarning(TAG, " handleRenameAudience onFailed retCode: " + retCode);
        showToast(R.string.hwmconf_change_nick_name_failed);
    }

    @Override
    public void onRemind(SDKERR error) {
        // A timeout remind gets its own timed-out text; every other remind shows the same failure
        // text as onFailed.
        showToast(error == SDKERR.SDK_EVVOVEX_TIMEOUT ? R.string.hwmconf_change_nick_name_timed_out
                : R.string.hwmconf_change_nick_name_failed);
    }

    private void showToast(int stringId) {
        MeetingView3 view = InMeetingPresenter.getView(presenter);
        // When the presenter has no view, the result is dropped without a toast.
        if (view != null) {
            view.showToast(AppContextUtils.getContext().getString(stringId), 2000, Gravity.CENTER);
        }
    }
}
