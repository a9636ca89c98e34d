/*
 * Push provider for Huawei-family devices: it claims support only for the HUAWEI, HONOR or
 * HUAWEI_OEM brands and reports the HUAWEI platform. It registers by setting the shared registered
 * flag, then asking PushManager2 for a token. It also supplies a notification tip chosen by
 * Android and EMUI version.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public class HuaweiPushProvider extends PushProvider {
    @Override
    public void addUTPush() {
        PushManager2.reportUtPush();
    }

    @Override
    public String getPushTip() {
        String emui = DeviceUtils.getEmuiVersion();
        String tipMessage = "";
        // No EMUI version means an empty tip; this runs before the Android check, so Android 12+
        // devices without EMUI also get none.
        if (TextUtils.isEmpty(emui)) {
            return tipMessage;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_push_tip_above_android_12);
        }
        // Substring match, so any version string containing "5." selects the EMUI 5 text; all
        // others get the EMUI 8 text.
        if (emui.contains("5.")) {
            emui = tipMessage + AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_call_alert_setting_content_emui5);
        } else {
            emui = tipMessage + AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_call_alert_setting_content_emui8);
        }
        return emui;
    }

    @Override
    public PushPlatform2 getPushInfo() {
        return PushPlatform2.HUAWEI;
    }

    @Override
    public boolean isSupported(Context context) {
        if (DeviceBrandDetector.detectCurrentBrand() == VendorType.HUAWEI || DeviceBrandDetector.detectCurrentBrand() == VendorType.HONOR || DeviceBrandDetector.detectCurrentBrand() == VendorType.HUAWEI_OEM) {
            return true;
        }
        return false;
    }

    @Override
    public void requestNotificationPermission() {
        ErrorLogHelper.logInfo("HuaweiPushProvider", " requestNotificationPermission do nothing ");
    }

    @Override
    public void register(Context context) {
        ErrorLogHelper.logError("HuaweiPushProvider", " start register ");
        registered.set(true);
        PushManager2.getInstance().requestToken();
    }
}
