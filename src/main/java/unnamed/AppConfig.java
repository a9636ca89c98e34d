/*
 * Holds process-wide static settings: two boolean flags with plain getters and setters, a lazily
 * created AppConfig instance, and a lazily created branding object.
 */
package unnamed;

public class AppConfig {
    /**
     * featureEnabled starts true and skipOnboarding starts false; neither flag is guarded by a
     * lock.
     */
    private static boolean featureEnabled = true;
    private static boolean skipOnboarding;

    private static volatile AppConfig instance;
    private static AppBranding appBranding;

    /**
     * The method already holds the class lock, so the inner block re-enters the same lock and
     * creation happens at most once.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Built on the first call and reused after that; it returns fixed launcher icon and app name
     * resource ids.
     */
    public static synchronized AppBranding getAppBranding() {
        if (appBranding == null) {
            appBranding = new AppBranding() {
                @Override
                public int getIconResId() {
                    return HwmconfDrawableIds.hwmconf_ic_launcher;
                }

                @Override
                public int getAppNameResId() {
                    return HwmconfStringIds.hwmconf_new_app_name;
                }
            };
        }
        return appBranding;
    }

    public static boolean isSkipOnboarding() {
        return skipOnboarding;
    }

    public static boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public static void setFeatureEnabled(boolean featureEnabled) {
        AppConfig.featureEnabled = featureEnabled;
    }

    public static void setSkipOnboarding(boolean skipOnboarding) {
        AppConfig.skipOnboarding = skipOnboarding;
    }
}
