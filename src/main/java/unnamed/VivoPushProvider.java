/*
 * Push provider for vivo devices. It is supported only when the detected brand is VIVO and
 * PushClient reports support. The first register initializes PushClient and turns push on. When
 * the state callback reports 0, it sets registered and sends the registration id, paired with
 * PushPlatform2.VIVO, to PushClient2's listeners. Once registered is set, register only reports
 * the id again. The push tip text depends on the Android version.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

public class VivoPushProvider extends PushProvider {
    // Notice： reportRegId
    static void notifyRegistered(VivoPushProvider vivoPushProvider, Context context) {
        vivoPushProvider.reportRegId(context);
    }

    private void reportRegId(Context context) {
        String regId = PushClient.getInstance(context).getRegId();
        // A null or empty regId is not reported, so listeners hear nothing until the id is
        // available.
        if (!TextUtils.isEmpty(regId)) {
            PushPlatform2 channel = getPushInfo();
            PushPlatform platform = new PushPlatform(channel, regId);

            PushClient2.getInstance().getListeners().onRegisterSucceed(platform);
        }
    }

    @Override
    public void addUTPush() {
        ErrorLogHelper.logInfo("VivoPushProvider", " addUTPush do nothing ");
    }

    @Override
    public String getPushTip() {
        // Android 12 (S) and above gets the android_s text. Android 8 (O) through 11 gets
        // android_o, for example API 29. Anything older gets the below_android_o text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_push_tip_vivo_android_s);
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_push_tip_vivo_android_o) :
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_push_tip_vivo_below_android_o);
    }

    @Override
    public PushPlatform2 getPushInfo() {
        return PushPlatform2.VIVO;
    }

    @Override
    public boolean isSupported(Context context) {
        if (DeviceBrandDetector.detectCurrentBrand() != VendorType.VIVO) {
            return false;
        }

        PushClient pushClient = PushClient.getInstance(context);
        return pushClient.isSupport();
    }

    @Override
    public void register(final Context context) {
        ErrorLogHelper.logError("VivoPushProvider", " start register isRegistered: " + this.registered);
        // registered is read with get and is set only from the state callback below.
        if (!this.registered.get()) {
            ErrorLogHelper.logError("VivoPushProvider", " enter initialize ");
            PushClient.getInstance(context).initialize();

            try {
                PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int state) {
                        ErrorLogHelper.logError("VivoPushProvider", " register onStateChanged state: " + state);
                        // Only state 0 counts as success. Any other state is logged and leaves
                        // registered unset, so the next register runs initialization again.
                        if (state == 0) {
                            VivoPushProvider.this.registered.set(true);

                            VivoPushProvider.notifyRegistered(VivoPushProvider.this, context);
                        }
                    }
                });
            } catch (Exception ex) {
                // An exception from turnOnPush is only logged, and registered keeps its old value.
                ErrorLogHelper.logWarning("VivoPushProvider", " register error " + ex);
            }
        } else {
            reportRegId(context);
        }
    }

    @Override
    public void stop() {
    }
}
