/*
 * Process-wide static configuration for the SDK: the application, app id, push API, account
 * provider, verify mode and feature switches. Setters store values for later reads. getVerifyMode
 * prefers an explicitly set mode and otherwise derives one from the account provider. setSiteType
 * persists the site description to preferences.
 */
package unnamed;

import android.app.Application;

import com.huawei.hwmbiz.push.PushApi;
import com.huawei.hwmsdk.enums.VerifyMode;

public class SdkConfig {
    private static final String TAG = "kj4";
    private static boolean debugMode = false;
    static volatile String appId;
    private static boolean confEnabled = true;
    private static boolean chatEnabled = true;
    private static boolean shareEnabled = true;
    /**
     * Push is off until setPushEnabled is called; conf, chat and share start enabled.
     */
    private static boolean pushEnabled;
    static ToggleItem accountProvider;
    private static volatile VerifyMode verifyMode;
    static Application application;
    static PushApi pushApi;

    public static Application getApplication() {
        return application;
    }
    public static PushApi getPushApi() {
        return pushApi;
    }

    /**
     * Lazily installs a default provider that reports disabled with a null title; it is
     * synchronized with setAccountProvider, so both act on one field under the same lock.
     */
    public synchronized static ToggleItem getAccountProvider() {
        if (accountProvider == null) {
            accountProvider = new ToggleItem() {
                @Override
                public boolean isEnabled() {
                    return false;
                }

                @Override
                public String getTitle() {
                    return null;
                }
            };
        }
        return accountProvider;
    }

    /**
     * An explicitly set mode wins; otherwise the provider's enabled flag picks server or none, and
     * with no provider the result is none. It reads the field directly, so the lazy default from
     * getAccountProvider is not created here.
     */
    public static VerifyMode getVerifyMode() {
        if (verifyMode != null) {
            return verifyMode;
        }

        if (accountProvider != null) {
            return accountProvider.isEnabled() ? VerifyMode.VERIFY_MODE_SERVER : VerifyMode.VERIFY_MODE_NONE;
        }
        return VerifyMode.VERIFY_MODE_NONE;
    }

    public static boolean isShareEnabled() {
        return shareEnabled;
    }

    public static boolean isConfEnabled() {
        return confEnabled;
    }

    public static boolean isChatEnabled() {
        return chatEnabled;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
    public static boolean isPushEnabled() {
        return pushEnabled;
    }

    public static void setApplication(Application application) {
        ErrorLogHelper.logError(TAG, " setApplication application: " + application);
        SdkConfig.application = application;
    }

    public static void setAppId(String appId) {
        SdkConfig.appId = appId;
    }
    public static void setPushApi(PushApi pushApi) {
        SdkConfig.pushApi = pushApi;
    }

    public synchronized static void setAccountProvider(ToggleItem accountProvider) {
        SdkConfig.accountProvider = accountProvider;
    }

    public static void setSiteType(ResponseData siteType) {
        if (siteType == null) {
            ErrorLogHelper.logFatal(TAG, "siteType is null.");
            return;
        }

        // Falls back to AppContextUtils when setApplication has not been called.
        Application app = getApplication() == null ? AppContextUtils.getApplication() : getApplication();
        ErrorLogHelper.logError(TAG, "setSiteType: " + siteType.getDescription() + " app: " + app);
        // The description string is what gets persisted, under the app_edition key of the
        // mjet_preferences file.
        PreferenceUtil.putString("mjet_preferences", "app_edition", siteType.getDescription(), app);
    }

    /**
     * Null is ignored, so once a mode is set it can be replaced but never cleared back to the
     * provider-derived value.
     */
    public static void setVerifyMode(VerifyMode verifyMode) {
        if (verifyMode == null) {
            ErrorLogHelper.logWarning(TAG, "setVerifyMode: verifyMode is null");
            return;
        }

        SdkConfig.verifyMode = verifyMode;
        ErrorLogHelper.logError(TAG, "setVerifyMode: " + verifyMode);
    }
    public static void setPushEnabled(boolean pushEnabled) {
        SdkConfig.pushEnabled = pushEnabled;
    }

}
