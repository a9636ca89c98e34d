/*
 * Holds the process-wide Application reference and two small path helpers. It also defines
 * ServerConfig, a singleton that reads server and web addresses once from the hwmserver.properties
 * asset. Each ServerConfig getter looks up a fixed key in that loaded set and passes the value
 * through DomainUtil.convertDomain. setApplication must run before ServerConfig is first used,
 * because building the singleton opens the asset through getApplication(). SharedState exposes
 * public static fields that any code can read or replace.
 */
package unnamed;

import android.app.Application;

import com.huawei.hwmbiz.util.DomainUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;

public class AppContext {
    /**
     * Creates the directory named by the log path provider if it is absent. File.mkdir makes only
     * the final path segment, so it returns false when a parent directory is missing. The outcome
     * is only logged, and the path is returned whether or not the directory now exists.
     */
    public static String createLogDir(Application application) {
        String path = UtReporter.getLogPathProvider().getLogPath();
        File file = new File(path);
        if (!file.exists()) {
            boolean mkdir = file.mkdir();
            ErrorLogHelper.logError(TAG, " mkdir result is " + mkdir);
        }
        return path;
    }

    /**
     * Null until setApplication has been called; no default is supplied.
     */
    public static Application getApplication() {
        return application;
    }

    static String getTag() {
        return TAG;
    }

    public static String getDataPath(Application application) {
        return FileUtil.getWorkPath(application);
    }


    /**
     * Must be called before anything touches ServerConfig, whose constructor reads assets through
     * this reference. A later call does not reload a configuration that is already built.
     */
    public static void setApplication(Application app) {
        application = app;
    }

    public static class ServerConfig {
        /**
         * Built when ServerConfig is first accessed. Class initialisation runs the constructor
         * once, so the properties load a single time for the process.
         */
        private static final ServerConfig INSTANCE = new ServerConfig();
        /**
         * Filled once by loadProperties; the getters only read it.
         */
        private DecodingProperties properties;

        public static ServerConfig getInstance() {
            return INSTANCE;
        }

        private ServerConfig() {
            loadProperties();
        }

        public String getUserImprovementPlanUrl() {
            return properties.getProperty("USER_IMPROVEMENT_PLAN_URL");
        }

        public String getGlobalSmartroomsActivationAddress() {
            return properties.getProperty("GLOBAL_SMARTROOMS_ACTIVATION_ADDRESS");
        }

        public String getIdeahubActivationAddress() {
            return properties.getProperty("IDEAHUB_ACTIVATION_ADDRESS");
        }

        public String getSmartroomsActivationAddress() {
            return properties.getProperty("SMARTROOMS_ACTIVATION_ADDRESS");
        }

        public String getServerAddress() {
            return properties.getProperty("SERVER_ADDRESS");
        }

        public String getServerPort() {
            return properties.getProperty("SERVER_PORT");
        }

        public String getSharedCloudlinkUrl() {
            return properties.getProperty("SHARE_CLOUDLINK_TO_LINK");
        }

        public String getServerAddressAp() {
            return properties.getProperty("SERVER_ADDRESS_AP");
        }

        public String getServerAddressCloud() {
            return properties.getProperty("SERVER_ADDRESS_CLOUD");
        }

        public String getServerAddressCloudecOldVersion() {
            return properties.getProperty("SERVER_ADDRESS_CLOUDEC_OLD_VERSION");
        }

        public String getServerAddressIdeahub() {
            return properties.getProperty("SERVER_ADDRESS_IDEAHUB");
        }

        /**
         * The site check runs again on every call. A China site reads the plain key and any other
         * site reads the _INTL variant, e.g. PRIVACY_URL_CN versus PRIVACY_URL_CN_INTL. The three
         * getters below follow the same rule.
         */
        public String getPrivacyUrlCn() {
            if (SiteConfig.getDbSettingsUpdater().isChinaSite()) {
                return properties.getProperty("PRIVACY_URL_CN");
            }

            return properties.getProperty("PRIVACY_URL_CN_INTL");
        }

        public String getServiceUrlCn() {
            if (SiteConfig.getDbSettingsUpdater().isChinaSite()) {
                return properties.getProperty("SERVICE_URL_CN");
            }

            return properties.getProperty("SERVICE_URL_CN_INTL");
        }

        public String getPrivacyUrlEn() {
            if (SiteConfig.getDbSettingsUpdater().isChinaSite()) {
                return properties.getProperty("PRIVACY_URL_EN");
            }

            return properties.getProperty("PRIVACY_URL_EN_INTL");
        }

        public String getServiceUrlEn() {
            if (SiteConfig.getDbSettingsUpdater().isChinaSite()) {
                return properties.getProperty("SERVICE_URL_EN");
            }

            return properties.getProperty("SERVICE_URL_EN_INTL");
        }

        public String getMeetingFaqAddressCn() {
            return properties.getProperty("MEETING_FAQ_ADDRESS_CN");
        }

        public String getMeetingFaqAddressEn() {
            return properties.getProperty("MEETING_FAQ_ADDRESS_EN");
        }

        public String getPermissionManagementUrl() {
            return properties.getProperty("PERMISSION_MANAGEMENT_URL");
        }

        public String getPriceAddressCn() {
            return properties.getProperty("PRICE_ADDRESS_CN");
        }

        public String getPriceAddressEn() {
            return properties.getProperty("PRICE_ADDRESS_EN");
        }

        public String getLiveWebinarAddress() {
            return properties.getProperty("LIVE_WEBINAR_ADDRESS");
        }

        public String getExperienceConfVideoAddressCn() {
            return properties.getProperty("EXPERIENCE_CONF_VIDEO_ADDRESS_CN");
        }

        public String getExperienceConfVideoAddressEn() {
            return properties.getProperty("EXPERIENCE_CONF_VIDEO_ADDRESS_EN");
        }

        public String getThirdPartySdkUrl() {
            return properties.getProperty("THIRD_PARTY_SDK_URL");
        }

        public String getConfNssAddress() {
            return properties.getProperty("CONF_NSS_ADDRESS");
        }

        public String getVmrUsermanualAddressCn() {
            return properties.getProperty("VMR_USERMANUAL_ADDRESS_CN");
        }

        public String getVmrUsermanualAddressEn() {
            return properties.getProperty("VMR_USERMANUAL_ADDRESS_EN");
        }

        public String getCbgReportAddress() {
            return properties.getProperty("CBG_REPORT_ADDRESS");
        }

        public String getPersonalDataShareUrl() {
            return properties.getProperty("PERSONAL_DATA_SHARE_URL");
        }

        public String getThirdPartyDataShareUrl() {
            return properties.getProperty("THIRD_PARTY_DATA_SHARE_URL");
        }

        public String getCollectionDataUrl() {
            return properties.getProperty("COLLECTION_DATA_URL");
        }

        public String getBuyFlexusAddressCn() {
            return properties.getProperty("BUY_FLEXUS_ADDRESS_CN");
        }

        public String getBuyFlexusAddressEn() {
            return properties.getProperty("BUY_FLEXUS_ADDRESS_EN");
        }

        public String getIcpAddress() {
            return properties.getProperty("ICP_ADDRESS");
        }

        /**
         * An IOException while opening or reading the asset is logged as a warning and leaves the
         * set empty, so later lookups find no stored value for their key. A null application is
         * not caught here and makes creation of the singleton fail.
         */
        private void loadProperties() {
            properties = new DecodingProperties();
            String propertiesName = "hwmserver.properties";
            // try-with-resources closes the asset stream after loading, including when load
            // throws.
            try (InputStream inputStream = getApplication().getAssets().open(propertiesName)) {
                properties.load(inputStream);
            } catch (IOException exception) {
                ErrorLogHelper.logWarning(getTag(), "initServerProperties error");
            }
        }

        /**
         * Overrides getProperty so that all ServerConfig getters share one path: the key is
         * logged, then the stored value goes through DomainUtil.convertDomain before it is
         * returned.
         */
        private class DecodingProperties extends Properties {
            @Override
            public String getProperty(String key) {
                ErrorLogHelper.logError(getTag(), "getProperty key: " + key);
                String propertyStr = super.getProperty(key);
                return DomainUtil.convertDomain(propertyStr);
            }
        }
    }

    /**
     * Process-wide holder. initialized starts false, and sharedObject and sharedName stay null
     * until some caller assigns them.
     */
    public static class SharedState {
        public static TupResult sharedObject;
        public static AtomicBoolean initialized = new AtomicBoolean(false);
        public static String sharedName;
    }

    /**
     * Set by setApplication and read by getApplication and ServerConfig.loadProperties.
     */
    private static Application application;
    /**
     * Log tag used by createLogDir and, through getTag, by ServerConfig.
     */
    private static final String TAG = "gj1";


}
