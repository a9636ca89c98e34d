package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.param.CorpConfigParam;

/**
 * The corporation's meeting permissions from its config: a corporation without the watermark may
 * not turn it on, one that forces it keeps it on, others leave it to the user.
 */
public class ConfPermissionChecker {
    public static WatermarkMode getWatermarkMode() {
        CorpConfigParam corpInfo = NativeSDK.getLoginApi().getCorpConfigInfo();
        if (corpInfo == null || !corpInfo.getCorpEnableWatermark()) {
            return WatermarkMode.FORBIDDEN_OPEN_WATERMARK;
        }
        return corpInfo.getForceWatermark() ? WatermarkMode.FORCE_OPEN_WATERMARK : WatermarkMode.USER_CHOICE;
    }

    public static boolean isWatermarkAllowed() {
        return getWatermarkMode() != WatermarkMode.FORBIDDEN_OPEN_WATERMARK;
    }
}
