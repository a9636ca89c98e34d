package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;

public class HonorPushProvider extends BasePushProvider {

    /**
     * Unregister and release do nothing for this platform.
     */
    @Override
    public void unregister() {
    }

    @Override
    public void release() {
    }

    @Override
    public PushPlatform2 getPlatform() {
        return PushPlatform2.HONOR;
    }

    @Override
    public boolean isSupported(Context context) {
        // Only Honor-branded devices are checked through the SDK; other brands return false
        // without calling it.
        if (DeviceBrandDetector.detectCurrentBrand() == VendorType.HONOR) {
            boolean isSupport = HonorPushClient.getInstance().checkSupportHonorPush(context);
            ErrorLogHelper.logError("HonorPushProvider", "Support push on honor device ? " + isSupport);
            return isSupport;
        } else {
            return false;
        }
    }

    @Override
    public void register(Context context) {
        ErrorLogHelper.logError("HonorPushProvider", " register isRegistered: " + isRegistered.get());
        // init runs only until a non-empty token has been received. A token is requested on every
        // register() call.
        if (!isRegistered.get()) {
            ErrorLogHelper.logError("HonorPushProvider", "enter init");
            HonorPushClient.getInstance().init(context.getApplicationContext(), false);
        }
        HonorPushClient.getInstance().getPushToken(new HonorPushCallback<String>() {
            @Override
            public void onSuccess(String s) {
                handleToken(s);
            }

            private void handleToken(String token) {
                ErrorLogHelper.logError("HonorPushProvider", "getPushToken onSuccess");
                // An empty token is logged and dropped, and isRegistered stays false, so the next
                // register() initializes again.
                if (TextUtils.isEmpty(token)) {
                    ErrorLogHelper.logWarning("HonorPushProvider", "getPushToken token is empty!");
                    return;
                }
                isRegistered.set(true);
                PushClient2.getInstance().getListeners().onTokenReceived(new PushPlatform(PushPlatform2.HONOR, token));
            }

            @Override
            public void onFailure(int i, String s) {
                // Failures are only logged. The error code and message are discarded and no retry
                // is made.
                ErrorLogHelper.logWarning("HonorPushProvider", "getPushToken onFailure");
            }
        });
    }

    @Override
    public String getAlertSettingContent() {
        return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_call_alert_setting_content_emui8);
    }
}
