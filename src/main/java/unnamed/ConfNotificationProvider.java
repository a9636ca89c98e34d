/*
 * Builds the notification data for an ongoing conference: a PendingIntent that reopens the
 * in-meeting activity, a small icon, a content string and a title. getSource resolves the activity
 * class through Router and creates the intent on the current activity, then fills icon, content
 * and subject in that order. It returns null when there is no current activity or the class cannot
 * be loaded, and throws when the route has no activity name.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

public class ConfNotificationProvider implements SourceProvider {
    private static final String TAG = "ad6";

    /**
     * The title source is chosen in two steps: the incoming-call subject only when
     * isRecentAudioMute is true, then the meeting subject whenever meeting info exists. This holds
     * even if that meeting subject is null, in which case no title is set.
     */
    private void fillSubject(PendingIntentInfo pendingIntentInfo) {
        String subject;
        if (ConfUIConfig.getInstance().isRecentAudioMute()) {
            subject = ConfUIConfig.getInstance().getIncomingInfo().getSubject();
        } else {
            ErrorLogHelper.logWarning(TAG, "getInComingCallModel is null");
            subject = null;
        }
        ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null) {
            subject = meetingInfo.getConfSubject();
        } else {
            ErrorLogHelper.logWarning(TAG, "getCallOrConfConnectModel is null");
        }
        if (subject != null) {
            pendingIntentInfo.setTitle(subject);
        }
    }

    /**
     * The icon is the launcher icon, its white form on Pixel devices, and whatever the status
     * provider's size() returns whenever that is not -1.
     */
    private void fillSmallIcon(PendingIntentInfo pendingIntentInfo) {
        int hwmconf_ic_launcher = HwmconfResIds.hwmconf_ic_launcher;
        if (NotificationHelper2.isPixelDevice()) {
            hwmconf_ic_launcher = HwmconfResIds.hwmconf_ic_launcher_white;
        }
        if (ConfUiManager.getStatusProvider().size() != -1) {
            hwmconf_ic_launcher = ConfUiManager.getStatusProvider().size();
        } else {
            ErrorLogHelper.logWarning(TAG, "resSmallIcon is -1");
        }
        pendingIntentInfo.setIconRes(hwmconf_ic_launcher);
    }

    @Override
    public PendingIntentInfo getSource() {
        Activity currentActivity = ActivityStackManager.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            // Class.forName below needs a fully qualified class name from this route.
            String activityPackageName = Router.getInstance().getActivityPackageName("cloudlink://hwmeeting/conf?action=inmeeting");
            if (!TextUtils.isEmpty(activityPackageName)) {
                ErrorLogHelper.logWarning(TAG, "activityName is not null");
                try {
                    PendingIntentInfo pendingIntentInfo = new PendingIntentInfo();
                    // With the fixed request code 1, repeated calls reuse and update one
                    // PendingIntent.
                    pendingIntentInfo.setPendingIntent(PendingIntent.getActivity(currentActivity, 1, new Intent(currentActivity, Class.forName(activityPackageName)), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                    fillSmallIcon(pendingIntentInfo);
                    pendingIntentInfo.setContent(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_float_share_notify));
                    fillSubject(pendingIntentInfo);
                    return pendingIntentInfo;
                } catch (ClassNotFoundException e) {
                    ErrorLogHelper.logWarning(TAG, "ScreenShareNotificationHandler configNotification failed : " + e.toString());
                    return null;
                }
            } else {
                // Unlike the other failure paths, an unresolved route is thrown as an exception
                // rather than answered with null.
                throw new IllegalArgumentException("can not find router for inmeetingactivity\uff0c check has init router");
            }
        } else {
            ErrorLogHelper.logWarning(TAG, "activity is null");
            return null;
        }
    }
}
