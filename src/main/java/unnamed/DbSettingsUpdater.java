package unnamed;

import android.content.Context;

import io.reactivex.rxjava3.core.Observable;

/**
 * The app's own settings in the "mjet_preferences" store: the site edition the user picked (or the
 * first start chose), the version of the assets copied out, and whether this user lets logs be
 * collected automatically.
 */
public class DbSettingsUpdater {
    private static final String PREFERENCES = "mjet_preferences";

    private final Context context;

    public DbSettingsUpdater(Context context) {
        this.context = context;
    }

    public static DbSettingsUpdater getInstance(Context context) {
        return (DbSettingsUpdater) ServiceLocator2.getInstance().getService(DbSettingsUpdater.class, context, false);
    }

    /**
     * An edition not chosen yet counts as the China site.
     */
    public boolean isChinaSite() {
        String edition = PreferenceUtil.getString(PREFERENCES, "app_edition",
                ResponseData.SITE_TYPE_HEC_CN.getDescription(), context);
        return ResponseData.SITE_TYPE_HEC_CN.getDescription().equals(edition);
    }

    public int getAssetsVersion() {
        return PreferenceUtil.getInt(PREFERENCES, "assets_version", 0, context);
    }

    public void setAssetsVersion(int version) {
        PreferenceUtil.putInt(PREFERENCES, "assets_version", version, context);
    }

    /**
     * Carries the camera switch of the device-wide settings into the signed-in user's settings.
     */
    public Observable<Boolean> updateDbCamera() {
        return SiteConfig.getConfSysDao().isTurnOnCamera()
                .flatMap(isOn -> SiteConfig.getPrivateConfigApi().setIsTurnOnCamera(isOn ? 1 : 0));
    }

    /**
     * Carries the microphone switch of the device-wide settings into the signed-in user's settings.
     */
    public Observable<Boolean> updateDbMic() {
        return SiteConfig.getConfSysDao().isTurnOnMic()
                .flatMap(isOn -> SiteConfig.getPrivateConfigApi().setIsTurnOnMic(isOn ? 1 : 0));
    }

    public Observable<Boolean> isAutoCollectLogUser() {
        return Observable.fromCallable(() -> PreferenceUtil.getBoolean(PREFERENCES, "auto_collect_log_user", false, context));
    }

    public Observable<Boolean> setAutoCollectLogUser(boolean enabled) {
        return Observable.fromCallable(() -> {
            PreferenceUtil.putBoolean(PREFERENCES, "auto_collect_log_user", enabled, context);
            return true;
        });
    }

    /**
     * When the deprecated-SDK hint was last shown on this device, as milliseconds since the epoch;
     * empty if never.
     */
    public Observable<String> getLastTimeShowDeprecatedHint() {
        return Observable.fromCallable(() -> PreferenceUtil.getString(PREFERENCES, "show_deprecated_sdk_hint_time", "", context));
    }

    public Observable<Boolean> setLastTimeShowDeprecatedHint() {
        return Observable.fromCallable(() -> {
            PreferenceUtil.putString(PREFERENCES, "show_deprecated_sdk_hint_time", String.valueOf(System.currentTimeMillis()), context);
            return true;
        });
    }
}
