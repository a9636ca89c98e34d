/*
 * Reacts to native-SDK pushes for app config, config info, corp config, corp auditing and server
 * domain strategy. For config JSON strings, the "configuration" object goes through Gson into a
 * UsgConfig, which is given to an asynchronous processor. On success, the app-config path updates
 * cert-revocation checking and client capability, and the config-info path posts a
 * ConfigChangeEvent. Each config-JSON handler then logs the raw sections with signed URL parts cut
 * off. Corp values go to static setters and to sticky EventBus events, which later subscribers
 * still receive.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmbiz.util.DomainUtil;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.PrivateLoginNotifyCallback;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.CommonConfig;
import com.huawei.hwmsdk.model.result.ServerDomainStrategy;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

/**
 * Receives private-login notifications from the native SDK. It applies them to app-side config
 * holders and hands the derived values to EventBus.getDefault().postSticky.
 */
public class GlobalPrivateLoginListener
        extends PrivateLoginNotifyCallback {
    /**
     * Used to obtain the config processors and to write preferences.
     */
    private Application application;

    private final AtomicBoolean configNotified = new AtomicBoolean(false);

    private boolean configChanging = false;

    public GlobalPrivateLoginListener(Application application) {
        this.application = application;
    }

    /**
     * Scans the SDK's stored corp config, not any param, for the first entry whose key matches
     * case-insensitively. It returns true only if that entry's value equals "true" in any letter
     * case, so "TRUE" counts and "1" does not. A missing config, empty list or no match gives
     * false.
     */
    private boolean isConfigEnabled(String configKey) {
        CorpConfigParam baseConfig = NativeSDK.getLoginApi().getCorpConfigInfo();
        if (null == baseConfig) {
            return false;
        }
        List<CommonConfig> configs = baseConfig.getCommonConfigs();
        if (null != configs && !configs.isEmpty()) {
            for (CommonConfig config : configs) {
                if ((null != config) && (configKey.equalsIgnoreCase(config.getKey()))) {
                    return Boolean.TRUE.toString()
                            .equalsIgnoreCase(config.getValue());
                }
            }
        }
        return false;
    }

    @Override
    public void onAppConfigChanged(String s) {
        ErrorLogHelper.logError("GlobalPrivateLoginListener",
                "onAppCfgChange from usg");
        // Empty input is ignored, and invalid JSON only logs a warning.
        if (!TextUtils.isEmpty(s)) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                // optString returns an empty string when "configuration" is absent, so that is
                // what Gson receives.
                UsgConfig usgConfig = (UsgConfig) GsonUtils.fromJson(jsonObject.optString("configuration"), UsgConfig.class);

                // The result arrives through the subscribe callbacks; a failure only logs.
                // printConfig is called afterwards whatever the outcome.
                UsgLoginConfigImpl.getUsgLoginConfig(this.application).dealWithUsgConfig(usgConfig).subscribe(
                        ignore -> {
                            onUsgConfigDealt(ignore);
                        },
                        ignoreThrowable -> {
                            logUsgConfigError(ignoreThrowable);
                        }
                );
                this.printConfig(jsonObject, "usg");
            } catch (JSONException e) {
                ErrorLogHelper.logWarning("SDK", " error: JSONException");
            }

        }
    }

    private void onUsgConfigDealt(Boolean ignore) {
        ErrorLogHelper.logError("GlobalPrivateLoginListener",
                "onAppConfigChanged dealWithUsgConfig success and notify config change");

        // Runs only after successful processing. Both updates read values from UsgConfigCache.
        this.updateHttpCertRevokedCheck();
        this.updateClientCapability();
    }

    private void updateHttpCertRevokedCheck() {
        int isCertRevoked = UsgConfigCache.getInstance(AppContext.getApplication()).getUsgSwitchConfig().getCertRevoked();
        ErrorLogHelper.logError("GlobalPrivateLoginListener",
                " updateHttpCertRevokedCheck isCertRevoked : " + isCertRevoked);
        // Only the value 1 enables the check; any other value, such as 0 or 2, disables it.
        HttpRequestFactory.setCertRevokedCheck(1 == isCertRevoked);
    }

    private static void logUsgConfigError(Throwable ignoreThrowable) {
        ErrorLogHelper.logWarning("GlobalPrivateLoginListener",
                "onConfigChange error=" + ignoreThrowable.toString());
    }

    @Override
    public void onConfigInfoChanged(String s) {
        ErrorLogHelper.logError("GlobalPrivateLoginListener",
                " onConfigInfoChanged from obs");

        // Same flow as onAppConfigChanged but through UsgConfigImpl. It also logs the CPU level
        // and initializes the howling model in the same call, whatever the processing outcome.
        if (!TextUtils.isEmpty(s)) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                UsgConfig config = (UsgConfig) GsonUtils.fromJson(jsonObject.optString("configuration"), UsgConfig.class);

                UsgConfigImpl.getInstance(this.application)
                        .dealWithUsgConfig(config)
                        .subscribe(
                                ignore -> {
                                    onObsConfigDealt(ignore);
                                },
                                ignoreThrowable -> {
                                    logObsConfigError(ignoreThrowable);
                                }
                        );

                CpuLevel cpuLevel = NativeSDK.getDeviceMgrApi().getCpuLevel();
                ErrorLogHelper.logError("GlobalPrivateLoginListener",
                        "After config update, judge device level: " + cpuLevel);
                ModelDownloadManager.getInstance().initHowlingModel();
                this.printConfig(jsonObject, "obs");
            } catch (JSONException e) {
                ErrorLogHelper.logWarning("SDK", " error: JSONException");
            }
        }
    }

    private static void onObsConfigDealt(Boolean ignore) {
        // Sticky, so a subscriber registering later still receives the latest change notice.
        EventBus.getDefault().postSticky(new ConfigChangeEvent());
        ErrorLogHelper.logError("GlobalPrivateLoginListener",
                "onConfigInfoChanged dealWithUsgConfig success and notify config change");
    }

    private static void logObsConfigError(Throwable ignoreThrowable) {
        ErrorLogHelper.logWarning("GlobalPrivateLoginListener",
                "onConfigChange error=" + ignoreThrowable.toString());
    }

    @Override
    public void onCorpConfigInfoChanged(CorpConfigParam corpConfigParam) {
        // A null param only logs; nothing is applied or posted.
        if (corpConfigParam == null) {
            ErrorLogHelper.logWarning("GlobalPrivateLoginListener",
                    " onCorpConfigInfoChanged var1 is null.");
            return;
        }
        AuditConfig.applyCorpConfig(corpConfigParam);
        ErrorLogHelper.logError("GlobalPrivateLoginListener",
                " onCorpConfigInfoChanged getHasRecordPerm: " + corpConfigParam.getHasRecordPerm() +
                        "; enableAr:" + corpConfigParam.getEnableArAssist());
        // Each corp flag is posted as its own sticky holder, so a new post replaces the last one
        // of that type for later subscribers.
        EventBus.getDefault().postSticky(new SwitchState(corpConfigParam.getHasRecordPerm()));
        ErrorLogHelper.logError("GlobalPrivateLoginListener",
                " onCorpConfigInfoChanged getM_isSendSMS: " + corpConfigParam.getIsSMSEnable());
        EventBus.getDefault().postSticky(new BoolHolder(corpConfigParam.getIsSMSEnable()));
        ErrorLogHelper.logError("GlobalPrivateLoginListener",
                " onCorpConfigInfoChanged " + corpConfigParam.getEnableAiConfRecord());
        EventBus.getDefault().postSticky(new FlagHolder4(corpConfigParam.getEnableAiConfRecord()));
        ErrorLogHelper.logError("GlobalPrivateLoginListener",
                " onCorpConfigInfoChanged pstnNumber: " + StringHelper.maskGeneric(corpConfigParam.getPstnNumber()));
        // These two flags come from isConfigEnabled, which reads the SDK's stored corp config
        // rather than corpConfigParam.
        CallConfig2.setWatermarkEnabled(isConfigEnabled("enableSubtitleNotify"));
        ConfUiManager.setSupportApplyCohost(isConfigEnabled("supportApplyCohostWhenNoHost"));
    }

    @Override
    public void onJoinCorpAuditing() {
        ErrorLogHelper.logError("GlobalPrivateLoginListener", "onJoinCorpAuditing");
        // Always posts true; no matching false event is sent here.
        EventBus.getDefault().postSticky(new JoinCorpAuditingEvent(true));
    }

    @Override
    public void onServerDomainNameStrategyChanged(ServerDomainStrategy serverDomainStrategy) {
        // The update is dropped unless the strategy, its strategy value and its mode are all
        // present.
        if (serverDomainStrategy == null || serverDomainStrategy.getStrategy() == null
                || serverDomainStrategy.getMode() == null) {
            ErrorLogHelper.logError("GlobalPrivateLoginListener",
                    "onServerDomainNameStrategyChanged, key info is null.");
            return;
        }
        ErrorLogHelper.logError("GlobalPrivateLoginListener",
                "onServerDomainNameStrategyChanged ServerDomainStrategyMode: "
                        + serverDomainStrategy.getMode()
                        + " ServerDomainStrategy: "
                        + serverDomainStrategy.getStrategy());
        // Order: persist the mode value, then reload the domain data that URLs are converted with,
        // then hand on the holder.
        PreferenceUtil.putInt("mjet_preferences", "serverDomainMode",
                serverDomainStrategy.getMode().getValue(), application);
        DomainUtil.initDomainData();
        EventBus.getDefault().postSticky(new DomainStrategyHolder(serverDomainStrategy));
    }

    /**
     * Builds a multi-line summary of the known configuration sections and skips the missing ones.
     * Any JSON error drops the whole summary with a warning, for example a missing "configuration"
     * or a section of the wrong type.
     */
    private void printConfig(JSONObject jsonObject, String logPrefix) {
        try {
            StringBuilder mStringBuilder = new StringBuilder(System.getProperty("line.separator"));

            JSONObject configJsonObject = jsonObject.getJSONObject("configuration");

            if (configJsonObject.has("switchConfig")) {
                mStringBuilder.append("switchConfig: ");
                mStringBuilder.append(configJsonObject.getJSONObject("switchConfig"));
                mStringBuilder.append(System.getProperty("line.separator"));
            }

            if (configJsonObject.has("addressConfig")) {
                this.appendAddressConfig(mStringBuilder, configJsonObject);
            }

            if (configJsonObject.has("bizConfig")) {
                mStringBuilder.append("bizConfig: ");
                mStringBuilder.append(configJsonObject.getJSONObject("bizConfig"));
                mStringBuilder.append(System.getProperty("line.separator"));
            }

            if (configJsonObject.has("dynamicResConfig")) {
                mStringBuilder.append("dynamicResConfig: ");
                mStringBuilder.append(configJsonObject.getJSONObject("dynamicResConfig"));
                mStringBuilder.append(System.getProperty("line.separator"));
            }

            if (configJsonObject.has("errorConfig")) {
                mStringBuilder.append("errorConfig: ");
                // errorConfig is read as an array; the other sections are read as objects.
                mStringBuilder.append(configJsonObject.getJSONArray("errorConfig"));
                mStringBuilder.append(System.getProperty("line.separator"));
            }
            ErrorLogHelper.logError("GlobalPrivateLoginListener", logPrefix + " config: " + mStringBuilder);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("GlobalPrivateLoginListener", "printConfig failed. JSONException");
        }
    }

    /**
     * Cuts each mobile experience URL at its first "Signature", so "x?a=1&Signature=abc" is logged
     * as "x?a=1&". The put edits the addressConfig object inside the caller's jsonObject in place.
     */
    private void appendAddressConfig(StringBuilder mStringBuilder, JSONObject configJsonObject)
            throws JSONException {
        JSONObject addressConfigObject = configJsonObject.getJSONObject("addressConfig");
        if (addressConfigObject.has("mobileExperienceMeetingUrlEN")) {
            String url = (String) addressConfigObject.get("mobileExperienceMeetingUrlEN");
            String mobliExperienceUrlEN = "";
            if (url.contains("Signature")) {
                mobliExperienceUrlEN = url.substring(0, url.indexOf("Signature"));
                addressConfigObject.put("mobileExperienceMeetingUrlEN", mobliExperienceUrlEN);
            }
        }

        if (addressConfigObject.has("mobileExperienceMeetingUrlCN")) {
            String url = (String) addressConfigObject.get("mobileExperienceMeetingUrlCN");
            String mobliExperienceUrlCN = "";
            if (url.contains("Signature")) {
                mobliExperienceUrlCN = url.substring(0, url.indexOf("Signature"));
                addressConfigObject.put("mobileExperienceMeetingUrlCN", mobliExperienceUrlCN);
            }
        }

        mStringBuilder.append("addressConfig: ");
        mStringBuilder.append(configJsonObject.getJSONObject("addressConfig"));
        mStringBuilder.append(System.getProperty("line.separator"));
    }

    private void updateClientCapability() {
        ErrorLogHelper.logError("GlobalPrivateLoginListener", "enter updateClientCapability");
        // Does nothing when no capability object exists. Otherwise it edits the shared object that
        // ConfUiManager returns.
        if (ConfUiManager.getSupportCapability() != null) {
            int isEnableMmrInterpret = UsgConfigCache.getInstance(AppContext.getApplication())
                    .getUsgSwitchConfig().getEnableMmrInterpret();
            // Only a switch value of 1 enables the feature; 0 and every other value disable it.
            boolean enableMmrInterpret = isEnableMmrInterpret == 1 ? true : false;
            ErrorLogHelper.logError("GlobalPrivateLoginListener", "setEnableMmrInterpret: " + enableMmrInterpret);
            ConfUiManager.getSupportCapability().setIsSupportMmrInterpret(enableMmrInterpret);

            int isEnableAudienceInterpret = UsgConfigCache.getInstance(AppContext.getApplication())
                    .getUsgSwitchConfig().getEnableAudienceInterpret();
            boolean enableAudienceInterpret = isEnableAudienceInterpret == 1 ? true : false;
            ErrorLogHelper.logError("GlobalPrivateLoginListener", "setEnableAudienceInterpret: " + enableAudienceInterpret);
            ConfUiManager.getSupportCapability().setIsSupportAudienceInterpret(enableAudienceInterpret);

            // Pushed after both flags are set, so the native side receives them together in one
            // call.
            NativeSDK.getConfMgrApi().setClientCapability(ConfUiManager.getSupportCapability());
        }
    }
}
