/*
 * Lazily created singleton that registers itself for PrivateSdkApi notifications when first
 * obtained and reacts to conference-end notices. It returns early when ConfUIConfig.isMuteAllowed
 * is set while the app is alive, or when no MeetingInfo exists. Otherwise it matches the return
 * code to the conference kind that is joined. On a match it sets the camera-switching flag,
 * refreshes the float window's invite controls and stores the notification in ConfUIConfig.
 */
package unnamed;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.PrivateEvvoVexNotifyCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfEndNotifyInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

public class ConfEndObserver extends PrivateEvvoVexNotifyCallback {
    private static final String TAG = "bq5";

    private ConfEndObserver() {
        register();
    }

    /**
     * With the holder idiom, INSTANCE is built and register() runs on the first call. JVM class
     * initialization makes this happen once, even under concurrent calls.
     */
    public static ConfEndObserver getInstance() {
        return SingletonHolder.getInstance();
    }

    private static class SingletonHolder {
        private static final ConfEndObserver INSTANCE = new ConfEndObserver();

        static ConfEndObserver getInstance() {
            return INSTANCE;
        }
    }

    private void register() {
        PrivateSdkApi.getEvvoVexApi().addNotifyCallback(this);
    }

    @Override
    public void onExtendConfNotify(ConfEndNotifyInfo confEndNotifyInfo) {
        ErrorLogHelper.logError(TAG, " PrivateEvvoVexObserver onExtendConfNotify ");
        if (ConfUIConfig.getInstance().isMuteAllowed() && DeviceUtils.isAppAlive(AppContextUtils.getApplication())) {
            return;
        }

        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo == null) {
            return;
        }

        // For example, the breakout end code received while isSubConf is false matches neither
        // branch, so the notice is ignored.
        int uiReturnCode = confEndNotifyInfo.getUiReturnCode();
        boolean isSubConf = meetingInfo.getIsBreakoutSubConf();
        // Only react to the end notification that matches the conference we are in
        if (uiReturnCode == SDKERR.CMS_MAIN_CONF_END_NOTIFYCATION.getValue() && !isSubConf
                || uiReturnCode == SDKERR.CMS_BREAKOUT_CONF_END_NOTIFICATION.getValue() && isSubConf) {
            ConfUIConfig.getInstance().setCameraSwitching(true);
            FloatWindowManager.getInstance().refreshInviteOperateVisibility();
            ConfUIConfig.getInstance().setConfEndNotifyInfo(confEndNotifyInfo);
        }
    }
}
