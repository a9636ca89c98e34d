/*
 * Handles the SDK's answer to removing one attendee from the webinar audience. Success and failure
 * are logged and reported as a usage event under the attendee's masked name. Reminder errors
 * become toasts on the presenter's audience view.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Toast;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

class AudienceRemoveAttendeeCallback implements RemindableSdkCallback<Void> {
    /**
     * Read only in onRemind, to reach the audience view through AudiencePresenter.
     */
    final AudiencePresenter presenter;
    /**
     * The removed attendee's name, kept so the result event can name whom it concerns.
     */
    final String attendeeName;

    AudienceRemoveAttendeeCallback(AudiencePresenter presenter, String attendeeName) {
        this.presenter = presenter;
        this.attendeeName = attendeeName;
    }

    public void onSuccess(Void argument) {
        ErrorLogHelper.logError(AudiencePresenter.getLogTag(), "removeAttendee ");

        // The name goes through ActivityNavigator.mask before it is reported.
        UtReporter.getInstance().reportEvent("ut_event_result", ActivityNavigator.mask(attendeeName), "success");
    }

    public void onFailed(SDKERR errorRet) {
        ErrorLogHelper.logError(AudiencePresenter.getLogTag(), "removeAttendee result " + errorRet);

        UtReporter.getInstance().reportEvent("ut_event_result", ActivityNavigator.mask(attendeeName), "fail");
    }

    public void onRemind(SDKERR errorRet) {
        // The audience view may be null, so each toast here first checks it.
        if (errorRet == SDKERR.CMS_USER_AUTHENTICATION_FAILED && AudiencePresenter.getAudienceView(presenter) != null) {
            AudiencePresenter.getAudienceView(presenter).showToast(AppContextUtils.getContext()
                    .getString(R.string.hwmconf_failed_verify_auth_info), Toast.LENGTH_LONG, Gravity.CENTER);
        }

        if (errorRet == SDKERR.CMS_CONF_EXCEPTION && AudiencePresenter.getAudienceView(presenter) != null) {
            AudiencePresenter.getAudienceView(presenter).showToast(AppContextUtils.getContext()
                    .getString(R.string.hwmconf_invite_busy), Toast.LENGTH_LONG, Gravity.CENTER);
        }
        // This chain is separate from the two checks above, so a timeout toast or the 429 toast is
        // chosen independently of them.
        if (errorRet == SDKERR.SDK_EVVOVEX_TIMEOUT) {
            String message = String.format(AppContextUtils.getContext()
                    .getString(R.string.hwmconf_remove_timeout));
            if (AudiencePresenter.getAudienceView(presenter) != null) {
                AudiencePresenter.getAudienceView(presenter).showToast(message, 2000, Gravity.CENTER);
            }
        } else if (ServerException.isHttpError429(errorRet)) {
            // This toast goes through ToastHelper, so it does not depend on the audience view.
            ToastHelper.getInstance().showJoinErrorToast();
        }
    }
}
