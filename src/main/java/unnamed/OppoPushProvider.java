/*
 * Push provider for OPPO devices, backed by the Heytap push SDK. isSupported checks the device
 * brand and initializes the SDK before asking whether push is available. register reads an app key
 * and secret from the cached push config, initializes the SDK, registers it with a
 * PushResultCallback and sets the inherited registered flag. Once the flag is set, later register
 * calls reuse the SDK's register ID or ask for it again. A non-empty ID reaches the PushClient2
 * listeners either directly from register or through the callback's onRegister.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.hwmbiz.push.config.PushConfigModel;

public class OppoPushProvider extends PushProvider {
    @Override
    public void addUTPush() {
        ErrorLogHelper.logInfo("OppoPushProvider", " addUTPush do nothing ");
    }

    @Override
    public String getPushTip() {
        // Android 8 and later get a separate tip, and OnePlus devices get their own text there;
        // all earlier versions share one OPPO tip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 适配Android8，OnePlus单独提示
            if (DeviceBrandDetector.isOnePlus())
                return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_push_tip_oneplus_android_o);
            else return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_push_tip_oppo_android_o);
        } else {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_push_tip_oppo_below_android_o);
        }
    }

    @Override
    public PushPlatform2 getPushInfo() {
        return PushPlatform2.OPPO;
    }

    @Override
    public boolean isPushEnabled() {
        return true;
    }

    @Override
    public boolean isSupported(Context context) {
        // Other brands return false without touching the SDK; for OPPO, init runs first, so
        // isSupportPush is only asked after the SDK is set up.
        if (DeviceBrandDetector.detectCurrentBrand() == VendorType.OPPO) {
            HeytapPushManager.init(context, true);
            return HeytapPushManager.isSupportPush();
        } else {
            return false;
        }
    }

    @Override
    public void register(Context context) {
        ErrorLogHelper.logError("OppoPushProvider",
            " register " + HeytapPushManager.getSDKVersion() + " isRegistered: " + registered.get());
        // registered is set to true only after the request is handed to the SDK, so a call that
        // returns early on missing config or throws leaves it false and a later call retries.
        if (!registered.get()) {
            try {
                PushConfigModel pushConfigModel =
                    PushConfigCache.getInstance(AppContextUtils.getApplication()).getPushConfig2();
                if (pushConfigModel == null) {
                    ErrorLogHelper.logWarning("OppoPushProvider", "register failed, pushConfigModel is null");
                    return;
                }
                String appKey = pushConfigModel.getO();
                String appSecret = pushConfigModel.getP();
                // Both key and secret must be non-empty; if either is missing, registration is
                // skipped and the flag stays false.
                if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
                    ErrorLogHelper.logWarning("OppoPushProvider", "can't find oppo or oppoCode");
                    return;
                }
                ErrorLogHelper.logError("OppoPushProvider", " register start");

                HeytapPushManager.init(context, true);
                HeytapPushManager.register(context, appKey, appSecret, new PushResultCallback());
                // The flag marks that the request was sent, not that onRegister has reported
                // success.
                registered.set(true);
            } catch (Exception e) {
                // Any exception from the config lookup or the SDK is logged and swallowed, leaving
                // registered false.
                ErrorLogHelper.logWarning("OppoPushProvider", " register error " + e);
            }
        } else {
            String registerID = HeytapPushManager.getRegisterID();
            // An empty ID means none is available yet, so getRegister asks the SDK again instead
            // of notifying listeners.
            if (TextUtils.isEmpty(registerID)) {
                ErrorLogHelper.logError("OppoPushProvider",  " getToken registerID is empty ");
                HeytapPushManager.getRegister();
            } else {
                PushClient2.getInstance().getListeners()
                    .onRegisterSucceed(new PushPlatform(PushPlatform2.OPPO, registerID));
            }
        }
    }

    @Override
    public void requestNotificationPermission() {
        HeytapPushManager.requestNotificationPermission();
    }

    static class PushResultCallback implements ICallBackResultService {
        @Override
        public void onRegister(int responseCode, String registerID) {
            ErrorLogHelper.logError("OppoPushProvider", " onRegister responseCode: " + responseCode);
            // Only a non-empty ID is forwarded to the listeners; the response code is only logged.
            if (!TextUtils.isEmpty(registerID)) {
                PushClient2.getInstance().getListeners()
                        .onRegisterSucceed(new PushPlatform(PushPlatform2.OPPO, registerID));
            }
        }

        @Override
        public void onUnRegister(int responseCode) {
            ErrorLogHelper.logError("OppoPushProvider", " onUnRegister responseCode: " + responseCode);
        }

        @Override
        public void onGetPushStatus(int responseCode, int status) {
            ErrorLogHelper.logError("OppoPushProvider",
                " onGetPushStatus responseCode: " + responseCode + " status: " + status);
        }

        @Override
        public void onGetNotificationStatus(int responseCode, int status) {
            ErrorLogHelper.logError("OppoPushProvider",
                " onGetNotificationStatus responseCode: " + responseCode + " status: " + status);
        }

        /**
         * Push-time results are ignored.
         */
        @Override
        public void onSetPushTime(int responseCode, String s) {
        }
    }
}
