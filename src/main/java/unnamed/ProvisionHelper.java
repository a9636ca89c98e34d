/*
 * Reads whether the device has finished initial setup from Settings.Global.DEVICE_PROVISIONED and
 * caches the first non-zero value in one lazily created instance. It also exposes the URI of that
 * setting for observers and checks the configured environment name for MIUI markers.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;

/**
 * 手机配置工具类，读取设备是否已完成初始设置。
 */
public class ProvisionHelper {

    private Context appContext;

    private static ProvisionHelper instance = null;

    /**
     * 0 means either not read yet or not provisioned. A 0 result is therefore read again on every
     * call, while a non-zero value is kept for the life of the instance.
     */
    private int cachedProvisioned = 0;

    private ProvisionHelper(Context context) {
        // Keeps the application context, so the long-lived instance holds no Activity.
        appContext = context.getApplicationContext();
    }

    /**
     * 获取单例对象
     *
     * @param context 入参
     * @return ProvisionHelper
     */
    public static ProvisionHelper getInstance(Context context) {
        // Only the first call's context is used; contexts passed in later calls are ignored.
        if (instance == null) {
            instance = new ProvisionHelper(context);
        }
        return instance;
    }

    /**
     * 获取DEVICE_PROVISIONED
     *
     * @return 值
     */
    public int getDeviceProvisioned() {
        if (0 != cachedProvisioned) {
            return cachedProvisioned;
        }

        // Any exception leaves the cache unchanged, and the method returns the cached value.
        try {
            // 先读取，缓存已有数据
            cachedProvisioned = Settings.Global.getInt(appContext.getContentResolver(),
                    Settings.Global.DEVICE_PROVISIONED, 0);
        } catch (Exception e) {
            // ignore exception
        }
        // 返回缓存数据
        return cachedProvisioned;
    }

    /**
     * getProvisionedUri
     *
     * @return URI
     */
    public Uri getDeviceProvisionedUri() {
        return Settings.Global.getUriFor(Settings.Global.DEVICE_PROVISIONED);
    }

    /**
     * if miui device
     *
     * @return true or false
     */
    public boolean isMiuiDevice() {
        // Matches any of three substrings, case-sensitively.
        return EnvironmentConfig.environmentName.contains(
                "xmsf") || EnvironmentConfig.environmentName.contains(
                "xiaomi") || EnvironmentConfig.environmentName.contains("miui");
    }
}
