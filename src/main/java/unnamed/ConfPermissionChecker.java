package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.LoginConfServerType;
import com.huawei.hwmsdk.model.param.CorpConfigParam;

/**
 * The corporation's meeting permissions from its config: a corporation without the watermark may
 * not turn it on, one that forces it keeps it on, others leave it to the user.
 */
public class ConfPermissionChecker {
    public static WatermarkMode getWatermarkMode() {
        return getWatermarkMode(NativeSDK.getLoginApi().getCorpConfigInfo());
    }

    public static WatermarkMode getWatermarkMode(CorpConfigParam corpInfo) {
        if (corpInfo == null || !corpInfo.getCorpEnableWatermark()) {
            return WatermarkMode.FORBIDDEN_OPEN_WATERMARK;
        }
        return corpInfo.getForceWatermark() ? WatermarkMode.FORCE_OPEN_WATERMARK : WatermarkMode.CHOOSE_OPEN_WATERMARK;
    }

    /**
     * The security settings (no screenshots, watermark) are offered on an MMR conference server
     * when the corporation allows forbidding screenshots.
     */
    public static boolean isSecuritySettingSupported(LoginConfServerType serverType, CorpConfigParam corpInfo) {
        return serverType == LoginConfServerType.LOGIN_CONF_SERVER_TYPE_MMR && corpInfo != null
            && corpInfo.getCorpEnableForbidScreenShots();
    }

    public static boolean isWatermarkAllowed() {
        return getWatermarkMode() != WatermarkMode.FORBIDDEN_OPEN_WATERMARK;
    }
}
