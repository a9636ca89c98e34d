/*
 * Handles a meeting-end event by deciding whether the app must be sent back to a non-meeting
 * screen. Any event triggers the check, which runs only while the app is in the foreground. It
 * restarts the UI only when no activity is open or every open activity is an in-meeting one. The
 * target page depends on the stored auto-login preference.
 */
package unnamed;

import android.app.Activity;

import com.huawei.hwmconf.presentation.ApplicationObserver;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;

public class ConfEndNotifyHandler extends NoOpMeetingCallback {

    /**
     * Leaves the stack alone when the app is in the background or any non-meeting screen remains
     * open, so a user who has already navigated elsewhere is not disturbed.
     */
    private void checkActivityStackOnConfEnd() {
        boolean isForeGround = ApplicationObserver.getInstance()
                .getAppState() == AppStateEvent.AppState.FOREGROUND;
        boolean isEmpty = ActivityStackManager.getActivityStack().size() == 0;
        if (isForeGround && (isEmpty || allActivitiesInMeeting())) {
            // The preference defaults to false, so a missing value sends the user to the
            // first-login page.
            boolean isAutoLogin = PreferenceUtil.getBoolean("mjet_preferences", "is_auto_login",
                    false, AppContextUtils.getApplication());
            ErrorLogHelper.logError("HWMConfEndNotifyHandler", "checkActivityStackOnConfEnd isAutoLogin :"
                    + isAutoLogin);
            if (isAutoLogin) {
                UrlOpener.openUrlRestart("cloudlink://hwmeeting/homePage", AppContextUtils.getApplication());
            } else {
                UrlOpener.openUrlRestart("cloudlink://hwmeeting/launcher?page=firstlogin",
                        AppContextUtils.getApplication());
            }
        }
    }

    /**
     * An empty stack also yields true here, because the loop simply finishes without finding a
     * non-meeting activity.
     */
    private boolean allActivitiesInMeeting() {
        for (Activity activity : ActivityStackManager.getActivityStack()) {
            if (!(activity instanceof InMeetingBaseActivity)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both the event id and the message are ignored; every event delivered here runs the same
     * check.
     */
    @Override
    public void onEvent(int eventId, String eventMsg) {
        checkActivityStackOnConfEnd();
    }
}
