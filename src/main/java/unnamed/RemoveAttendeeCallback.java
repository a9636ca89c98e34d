/*
 * Handles the SDK outcome of removing one attendee. The attendee id is kept so that success and
 * failure both report it in masked form under the same analytics event, with success or fail as
 * the result. Remind codes map to view prompts or the shared 429 toast.
 */
package unnamed;

import android.view.Gravity;

import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

class RemoveAttendeeCallback implements RemindableSdkCallback {

    final ConferenceControlPresenter presenter;

    /**
     * Reported only through ActivityNavigator.mask.
     */
    final String attendeeId;

    RemoveAttendeeCallback(ConferenceControlPresenter presenter, String attendeeId) {
        this.presenter = presenter;
        this.attendeeId = attendeeId;
    }

    @Override
    public void onSuccess(Object result) {
        onRemoveAttendeeSucceeded((Void) result);
    }

    @Override
    public void onFailed(SDKERR reason) {
        ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "removeAttendee result " + reason);
        UtReporter.getInstance().reportEvent("ut_event_result", ActivityNavigator.mask(attendeeId), "fail");
    }

    @Override
    public void onRemind(SDKERR remind) {
        // The first three checks compare distinct codes, so at most one of them fires. The 429
        // check runs only when the code is not the timeout.
        if (remind == SDKERR.CMS_USER_AUTHENTICATION_FAILED) {
            if (ConferenceControlPresenter.getView(presenter) != null) {
                ConferenceControlPresenter.getView(presenter).showProgress(
                        AppContextUtils.getContext().getString(R.string.hwmconf_failed_verify_auth_info), 1, Gravity.CENTER);
            }
        }

        if (remind == SDKERR.CMS_CONF_EXCEPTION) {
            if (ConferenceControlPresenter.getView(presenter) != null) {
                ConferenceControlPresenter.getView(presenter).showProgress(
                        AppContextUtils.getContext().getString(R.string.hwmconf_invite_busy), 1, Gravity.CENTER);
            }
        }

        if (remind == SDKERR.SDK_EVVOVEX_TIMEOUT) {
            String prompt = String.format(AppContextUtils.getContext().getString(
                    HwmconfStringIds.hwmconf_remove_timeout));
            if (ConferenceControlPresenter.getView(presenter) != null) {
                ConferenceControlPresenter.getView(presenter).showProgress(
                        prompt, 2000, Gravity.CENTER);
            }
        } else if (ServerException.isHttpError429(remind)) {
            ToastHelper.getInstance().showJoinErrorToast();
        }
    }

    public void onRemoveAttendeeSucceeded(Void result) {
        ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "removeAttendee onSuccess ");
        UtReporter.getInstance().reportEvent("ut_event_result", ActivityNavigator.mask(attendeeId), "success");
    }
}
