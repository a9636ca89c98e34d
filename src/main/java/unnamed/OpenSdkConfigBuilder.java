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
        // A null config yields null, not an empty OpenSDKConfig.
        if (sdkConfig == null) {
            return null;
        }
        // The method returns this instance, not the result of the chained calls.
        OpenSDKConfig openSDKConfig = new OpenSDKConfig(AppContext.getApplication());
        OpenSDKConfig builder = openSDKConfig
                .b(sdkConfig.getAppId())
                .s(sdkConfig.getServerPath())
                .i(sdkConfig.getTaskRunner() == null ? null : new LogConfig() {});
        sdkConfig.getAuthManager();
        builder = builder
                .d(null)
                .h(sdkConfig.getImageCache())
                .k(sdkConfig.getClientCallback())
                .p(sdkConfig.getDnsResolver() == null ? null : new PushConfig() {});
        sdkConfig.getEnvironmentConfig();
        builder = builder
                .q(null)
                .u(new ServerEnv() {})
                .r(sdkConfig.getCookieStore());
        sdkConfig.getMetricsSink();
        builder = builder
                .f(null)
                .t(sdkConfig.getTokenProvider() == null ? null : new ConfInitListener() {
                    @Override
                    public ConfHandler getPrimaryHandler() {
                        return sdkConfig.getTokenProvider().getPrimaryHandler();
                    }

                    @Override
                    public ConfHandler getSecondaryHandler() {
                        return sdkConfig.getTokenProvider().getSecondaryHandler();
                    }

                    @Override
                    public ConfHandler getTertiaryHandler() {
                        return sdkConfig.getTokenProvider().getTertiaryHandler();
                    }
                });
        sdkConfig.getNetworkMonitor();
        builder = builder
                .g(null)
                .c(sdkConfig.getUserInfoProvider())
                .n(sdkConfig.getConnectionPolicy());
        sdkConfig.getLoggingEnabled();
        builder = builder.l(null);
        sdkConfig.getDebugMode();
        builder = builder.m(null);
        sdkConfig.getFileStore();
        builder
                .j(null)
                .o(sdkConfig.getStrictMode())
                .e(sdkConfig.getSecureEnabled());
        return openSDKConfig;
    }
}
