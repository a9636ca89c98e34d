/*
 * Converts an SdkConfig2 into an OpenSDKConfig bound to the application context. It does this
 * through one chain of setters split into several statements. Some settings are copied straight
 * across, some are filled with empty anonymous implementations only when the matching source value
 * is non-null, and several are set to null explicitly. The token provider is wrapped so that its
 * three sources are looked up from sdkConfig each time they are asked for.
 */
package unnamed;

import com.huawei.cloudlink.smartrooms.openapi.api.OpenSDKConfig;

/**
 * OpenSDKConfigBuilder
 */
public class OpenSdkConfigBuilder {

    /**
     * 使用config进行配置
     *
     * @param sdkConfig 配置
     * @return 实例
     */
    public static OpenSDKConfig buildOpenSdkConfig(SdkConfig2 sdkConfig) {
        // A null input yields null, so callers must handle a missing config.
        if (sdkConfig == null) {
            return null;
        }
        // Created against AppContext.getApplication(), so the application context must be
        // available before this runs.
        OpenSDKConfig openSDKConfig = new OpenSDKConfig(AppContext.getApplication());
        OpenSDKConfig builder = openSDKConfig
                .setAppId(sdkConfig.getAppId())
                .setSecret(sdkConfig.getServerPath())
                .setLogConfig(sdkConfig.getTaskRunner() == null ? null : new LogConfig() {});
        sdkConfig.getAuthManager();
        builder = builder
                .setHttpConfig(null)
                .setNetworkConfig(sdkConfig.getImageCache())
                .setThemeConfig(sdkConfig.getClientCallback())
                .setPushConfig(sdkConfig.getDnsResolver() == null ? null : new PushConfig() {});
        sdkConfig.getEnvironmentConfig();
        builder = builder
                .setReportConfig(null)
                .setServerEnvironment(new ServerEnvironment() {})
                .setFeatureConfig(sdkConfig.getCookieStore());
        sdkConfig.getMetricsSink();
        builder = builder
                .setSdkListener(null)
                .setTokenProvider(sdkConfig.getTokenProvider() == null ? null : new ConfListProvider() {
                    @Override
                    public ConferenceListProvider getAudioDelegate() {
                        return sdkConfig.getTokenProvider().getVoiceSource();
                    }

                    @Override
                    public ConferenceListProvider getVideoDelegate() {
                        return sdkConfig.getTokenProvider().getVideoSource();
                    }

                    @Override
                    public ConferenceListProvider getWebinarDelegate() {
                        return sdkConfig.getTokenProvider().getWebinarSource();
                    }
                });
        sdkConfig.getNetworkMonitor();
        builder = builder
                .setNetworkCallback(null)
                .setMediaConfig(sdkConfig.getUserInfoProvider())
                .setTrackConfig(sdkConfig.getConnectionPolicy());
        sdkConfig.getLoggingEnabled();
        builder = builder.setLifecycleCallback(null);
        sdkConfig.getDebugMode();
        builder = builder.setAudioConfig(null);
        sdkConfig.getFileStore();
        builder
                .setStorageConfig(null)
                .setDebugEnabled(sdkConfig.getStrictMode())
                .setLoggingEnabled(sdkConfig.getSecureEnabled());
        // Returns the object created above, not the value of the last setter chain, so all setters
        // are assumed to act on that same instance.
        return openSDKConfig;
    }
}
