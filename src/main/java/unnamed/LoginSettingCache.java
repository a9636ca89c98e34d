package unnamed;

import android.app.Application;

import io.reactivex.rxjava3.core.Observable;

import org.json.JSONArray;

/**
 * Keeps the last LoginSetting read from the local database, so that code on any thread can read
 * it at once; reads and writes go through LoginSettingImpl.
 */
public class LoginSettingCache {
    private static final String TAG = "LoginSettingCache";

    private static LoginSettingCache instance;

    private final Application application;

    private volatile LoginSetting loginSetting;

    private LoginSettingCache(Application application) {
        this.application = application;
    }

    public static synchronized LoginSettingCache getInstance(Application application) {
        if (instance == null) {
            instance = new LoginSettingCache(application);
        }
        return instance;
    }

    /**
     * The setting last read, or null before the first read has finished.
     */
    public LoginSetting getLoginSetting() {
        return loginSetting;
    }

    /**
     * Reads the setting from the database, keeps it, and emits it.
     */
    public Observable<LoginSetting> queryLoginSetting() {
        return ((Observable<?>) LoginSettingImpl.getInstance(application).queryAllLoginSetting())
                .map(result -> (LoginSetting) result)
                .doOnNext(result -> loginSetting = result);
    }

    /**
     * Saves [{"key":..., "value":...}] entries, then emits the setting read back. The save starts
     * at once, whether or not the caller subscribes.
     */
    public Observable<LoginSetting> saveLoginSettings(JSONArray settings) {
        Observable<LoginSetting> saved = ((Observable<?>) LoginSettingImpl.getInstance(application).saveLoginSettings(settings))
                .flatMap(result -> queryLoginSetting())
                .take(1)
                .cache();
        saved.subscribe(result -> ErrorLogHelper.logError(TAG, "login setting saved"),
                throwable -> ErrorLogHelper.logWarning(TAG, "save login setting failed: " + throwable));
        return saved;
    }
}
