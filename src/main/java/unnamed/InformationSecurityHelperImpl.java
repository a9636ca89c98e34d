/*
 * Keeps a meeting view's screenshot blocking in line with the conference's forbidden-screenshots
 * setting. The flag is read from the SDK at construction and then kept current by a
 * conference-state callback, which addListener registers and removeListener unregisters. Each
 * change, and each onResume, applies the flag to the view again. When a third party reports that
 * it controls screenshots, every update is skipped. After destroy drops the view, later updates
 * only log a warning.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ForbiddenScreenShotsEnableType;

public class InformationSecurityHelperImpl implements InformationSecurityHelper {

    public static final String TAG = "InformationSecurity";

    /**
     * True when the conference setting is ON or FORCED_ON; the code treats both states the same
     * way.
     */
    private boolean forbiddenScreenShots;

    private MeetingView3 view;

    public InformationSecurityHelperImpl(MeetingView3 iInMeetingView) {
        view = iInMeetingView;
        ForbiddenScreenShotsEnableType screenShotsEnable = NativeSDK.getConfStateApi().getConfForbiddenScreenShotsEnable();
        forbiddenScreenShots = screenShotsEnable == ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_FORCED_ON
                || screenShotsEnable == ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_ON;
        ErrorLogHelper.logDebug(TAG, " new InformationSecurityHelperImpl: " + this + " isConfForbiddenScreenShots: " + forbiddenScreenShots);
    }

    private void updateForbiddenScreenShotsStatus() {
        // Checked before the view is touched, so under third-party control neither blocking nor
        // enabling is applied.
        if (ConfUiManager.getForbiddenScreenShotCallback().isThirdPartyControlScreenshot()) {
            ErrorLogHelper.logDebug(TAG, "ignore forceUpdateForbiddenScreenShotsStatus, isThirdPartyControlScreenshot is true");
            return;
        }

        ErrorLogHelper.logDebug(TAG, " updateForbiddenScreenShotsStatus isConfForbiddenScreenShots: " + forbiddenScreenShots);
        if (view != null) {
            if (forbiddenScreenShots) {
                view.preventScreenShot();
            } else {
                view.enableScreenShot();
            }
        } else {
            ErrorLogHelper.logWarning(TAG, " updateForbiddenScreenShotsStatus mInMeetingView is null ");
        }
    }

    /**
     * Kept in a final field so that removeListener passes the same instance that addListener
     * registered.
     */
    private final ConfStateNotifyCallback forbiddenScreenShotsCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfForbiddenScreenShotsEnableChanged(ForbiddenScreenShotsEnableType forbiddenScreenShotsEnableType) {
            ErrorLogHelper.logDebug(TAG, " onConfForbiddenScreenShotsEnableChanged forbiddenScreenShotsEnableType: " + forbiddenScreenShotsEnableType);
            forbiddenScreenShots = (forbiddenScreenShotsEnableType == ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_ON) ||
                    (forbiddenScreenShotsEnableType == ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_FORCED_ON);

            updateForbiddenScreenShotsStatus();
        }
    };

    @Override
    public void addListener() {
        ErrorLogHelper.logDebug(TAG, " addListener ");
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(forbiddenScreenShotsCallback);
    }

    @Override
    public void removeListener() {
        ErrorLogHelper.logDebug(TAG, " removeListener ");
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(forbiddenScreenShotsCallback);
    }

    @Override
    public void destroy() {
        // After this, updates from the callback or from onResume reach the else branch and only
        // log. This does not unregister the callback, so removeListener is still needed.
        view = null;
    }

    @Override
    public void onResume() {
        ErrorLogHelper.logDebug(TAG, " onResume ");
        updateForbiddenScreenShotsStatus();
    }
}
