/*
 * Tracks whether link sharing through the share client is usable and sends contact-style link
 * messages through it. refreshSsoSchema clears the static wechatEnabled and ssoConfig, then, if
 * the client is installed and the login has an auth domain, queries the SSO schema config
 * asynchronously. SsoConfigCallback then registers with the client and stores the result through
 * the static setters. While the cleared values remain, isWeWorkEnabled returns false and
 * sendWeWorkLink sends empty app and agent ids.
 */
package unnamed;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.LoginStateInfo;
import com.huawei.hwmsdk.model.result.SSOSchemaConfigResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WeWorkManager {

    @NotNull
    public static final WeWorkManager INSTANCE = new WeWorkManager();

    @NotNull
    private static final String TAG = WeWorkManager.class.getSimpleName();
    @NotNull
    private static final WeWorkShareHelper weWorkClient = new WeWorkShareHelper();

    /**
     * Written through setWechatEnabled or cleared by refreshSsoSchema; the callback stores the
     * result of the last registration with the client here.
     */
    private static boolean wechatEnabled;

    private static SSOSchemaConfigResult ssoConfig;

    private WeWorkManager() {
    }

    @NotNull
    public static final String getTag() {
        return TAG;
    }

    public static final void setSsoConfig(SSOSchemaConfigResult config) {
        ssoConfig = config;
    }

    public static final void setWechatEnabled(boolean enabled) {
        wechatEnabled = enabled;
    }

    @NotNull
    private final String getAuthDomain() {
        LoginStateInfo loginStateInfo = PrivateSdkApi.getLoginApi().getLoginStateInfo();
        String authDomain = loginStateInfo != null
                ? loginStateInfo.getAuthDomain()
                : null;
        // A missing login state or a null auth domain yields an empty string.
        return authDomain != null ? authDomain : "";
    }

    private final boolean isWeWorkAvailable() {
        return weWorkClient.isWeWorkInstalled();
    }

    /**
     * Fills a ContactInfo: package name as first name, app display name as last name, appId and
     * agentId from the SSO config, the url as job title, plus phone and email; null values become
     * "", and the share result is only logged.
     */
    private final void sendWeWorkMediaLink(SSOSchemaConfigResult ssoConfigResult, String url, String phone, String emailTo) {
        ContactInfo contactInfo = new ContactInfo();
        String packageName = AppContext.getApplication().getPackageName();
        contactInfo.setFirstName(packageName);
        String string = AppContext.getApplication().getString(HwmconfStringIds.hwmconf_app_name);
        contactInfo.setLastName(string);
        String appId = ssoConfigResult != null
                ? ssoConfigResult.getAppId()
                : null;
        contactInfo.setAppId(appId == null
                ? ""
                : appId);
        String agentId = ssoConfigResult != null
                ? ssoConfigResult.getAgentId()
                : null;
        contactInfo.setAgentId(agentId == null
                ? ""
                : agentId);
        contactInfo.setJobTitle(url);
        contactInfo.setPhone(phone == null
                ? ""
                : phone);
        contactInfo.setEmail(emailTo == null
                ? ""
                : emailTo);
        boolean result = weWorkClient.shareToWeWork(contactInfo);
        ErrorLogHelper.logDebug(TAG, "sendWWMediaLinkMessage: " + result);
    }

    public final void refreshSsoSchema() {
        // Clearing first means a skipped or failed query leaves sharing disabled rather than
        // keeping an earlier config.
        wechatEnabled = false;
        ssoConfig = null;
        if (!isWeWorkAvailable()) {
            return;
        }
        String authDomain = getAuthDomain();
        if (StringHelper.isInvalid(authDomain)) {
            return;
        }
        PrivateSdkApi.getLoginApi().querySSOSchemaConfig2(authDomain, new SsoConfigCallback());
    }

    public final boolean isWeWorkEnabled() {
        // Both the install check and the stored registration result must hold; the install check
        // runs on every call.
        return isWeWorkAvailable() && wechatEnabled;
    }

    public final void queryWeWorkCode(@NotNull SessionInfo2 authInfo, @Nullable AuthCodeCallback authCallback) {
        ErrorLogHelper.logDebug(TAG, "queryWeWorkCode");
        weWorkClient.authorize(authInfo, authCallback);
    }

    public final boolean registerToWeWork(@Nullable String appId) {
        ErrorLogHelper.logDebug(TAG, "registerToWeWork");
        return weWorkClient.registerApp(appId);
    }

    public final void sendWeWorkLink(@NotNull String url, @Nullable String phone, @Nullable String email) {
        sendWeWorkMediaLink(ssoConfig, url, phone, email);
    }

    public static final class SsoConfigCallback implements SdkCallback<SSOSchemaConfigResult> {

        SsoConfigCallback() {
        }

        public void handleSsoConfig(SSOSchemaConfigResult result) {
            ErrorLogHelper.logDebug(getTag(), "querySSOSchemaConfig onSuccess.");
            String androidWechatSchemaUrl = result != null
                    ? result.getAndroiodWechatSchemaUrl()
                    : null;
            // The Android schema url from the config is passed as the app id to register; the
            // config is stored even when registration fails, and a null result registers with
            // null.
            setWechatEnabled(INSTANCE.registerToWeWork(androidWechatSchemaUrl));
            setSsoConfig(result);
        }

        @Override
        public void onFailed(SDKERR error) {
            // Failure only logs, leaving the values cleared by refreshSsoSchema.
            ErrorLogHelper.logError(getTag(), "querySSOSchemaConfig failed, error:" + error);
        }

        @Override
        public void onSuccess(SSOSchemaConfigResult result) {
            handleSsoConfig(result);
        }
    }
}
