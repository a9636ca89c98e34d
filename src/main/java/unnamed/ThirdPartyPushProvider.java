package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hwmbiz.push.config.PushConfigModel;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * The Xiaomi push channel: on a Xiaomi device with its push service it registers with the app id
 * and key of the push config; the token arrives in XiaomiMsgReceiver.
 */
public class ThirdPartyPushProvider extends PushProvider {
    private static final String TAG = "ThirdPartyPushProvider";

    @Override
    public boolean isSupported(Context context) {
        return DeviceBrandDetector.detectCurrentBrand() == VendorType.XIAOMI && MiPushClient.shouldUseMIUIPush(context);
    }

    @Override
    public void register(Context context) {
        PushConfigModel pushConfigModel = PushConfigCache.getInstance(AppContextUtils.getApplication()).getPushConfig2();
        if (pushConfigModel == null || TextUtils.isEmpty(pushConfigModel.getX()) || TextUtils.isEmpty(pushConfigModel.getM())) {
            ErrorLogHelper.logWarning(TAG, "register failed, no xiaomi app id or key");
            return;
        }
        MiPushClient.registerPush(context, pushConfigModel.getX(), pushConfigModel.getM());
        registered.set(true);
    }

    @Override
    public PushPlatform2 getPushInfo() {
        return PushPlatform2.XIAOMI;
    }
}
