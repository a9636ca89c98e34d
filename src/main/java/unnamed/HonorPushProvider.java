/*
 * Push provider for Honor devices. It reports support only when the detected brand is Honor and
 * the Honor push client confirms support. Registration asks that client for a push token. A
 * non-empty token marks the provider registered and is passed to the shared push listeners tagged
 * PushPlatform2.HONOR; stop() and pause() do nothing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;

public class HonorPushProvider extends PushProvider {

    @Override
    public void stop() {
    }

    @Override
    public void pause() {
    }

    @Override
    public PushPlatform2 getPushInfo() {
        return PushPlatform2.HONOR;
    }

    @Override
    public boolean isSupported(Context context) {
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
        ErrorLogHelper.logError("HonorPushProvider", " register isRegistered: " + registered.get());
        // The client is initialized only while the inherited registered flag is false, but a token
        // is requested on every call. Each successful non-empty result notifies the listeners
        // again.
        if (!registered.get()) {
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
                // An empty token is logged and dropped, and registered stays false, so the next
                // register() initializes again.
                if (TextUtils.isEmpty(token)) {
                    ErrorLogHelper.logWarning("HonorPushProvider", "getPushToken token is empty!");
                    return;
                }
                registered.set(true);
                PushClient2.getInstance().getListeners().onRegisterSucceed(new PushPlatform(PushPlatform2.HONOR, token));
            }

            @Override
            public void onFailure(int i, String s) {
                // A failure is only logged; registered stays unchanged and no listener is told.
                ErrorLogHelper.logWarning("HonorPushProvider", "getPushToken onFailure");
            }
        });
    }

    @Override
    public String getPushTip() {
        return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_call_alert_setting_content_emui8);
    }
}
