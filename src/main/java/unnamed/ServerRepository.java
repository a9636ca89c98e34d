/*
 * Caches the login settings and turns changes in them into app-wide effects. forceLoad queries all
 * stored settings, and each loaded value goes through applyLoginSetting. That method sets HTTP CA
 * certificate checking and posts EventBus events for the CA state, CA info, server address and
 * login type. updateLoginSettingAndPrivacy saves new settings from JSON, then on the main thread
 * invalidates the cache, optionally starts a privacy latest-version request, and returns the
 * cache's observed stream.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import org.json.JSONArray;
import org.greenrobot.eventbus.EventBus;

public class ServerRepository extends BaseCache<LoginSetting> {

    private static final String TAG = "xo4";

    private final Application application;

    public ServerRepository(Application application) {
        // The key string is handed to the base cache.
        super("loadLoginSetting");
        this.application = application;
        ErrorLogHelper.logError(TAG, " new LoginSettingCache " + this);
    }

    public static ServerRepository getInstance(Application application) {
        // Instances come from ServiceLocator2, looked up by this class and the application.
        return (ServerRepository) ServiceLocator2.getInstance().getService(ServerRepository.class, application);
    }

    private static void onLatestVersionSuccess(EmptyResult emptyResult) {
        ErrorLogHelper.logError(ServerRepository.TAG, "getLatestVersion success");
    }

    private static void onLatestVersionError(Throwable throwable) {
        ErrorLogHelper.logWarning(ServerRepository.TAG, throwable.toString());
    }

    private ObservableSource<LoginSetting> fetchLatestVersionIfNeeded(final boolean needGetLatestPrivacy,
                                                                      Boolean saveResult) {
        this.invalidate();
        this.invalidate();
        // The privacy request is not chained into the returned stream; its outcome is only logged.
        if (needGetLatestPrivacy) {
            SiteConfig.getPrivacyApi().getLatestVersion().subscribe(ServerRepository::onLatestVersionSuccess,
                ServerRepository::onLatestVersionError);
        }
        return this.observe();
    }

    @Override
    protected void onDataLoaded(LoginSetting loginSetting) {
        applyLoginSetting(loginSetting);
    }

    @Override
    protected Observable<LoginSetting> forceLoad() {
        return LoginSettingImpl.getInstance(application).queryAllLoginSetting();
    }

    /**
     * With no value held yet, every setting is applied and announced. Otherwise an event is posted
     * only when the new field is non-null and differs from the held one. CA checking is on only
     * when the setting is exactly "1".
     */
    protected void applyLoginSetting(LoginSetting loginSetting) {
        if (loginSetting == null) {
            return;
        }

        //CA证书状态
        boolean enable = TextUtils.equals(loginSetting.getCaCertCheck(), "1");
        if (this.getValue() == null) {
            ErrorLogHelper.logError(TAG, "IsSupportCACertCheckState: " + loginSetting.getCaCertCheck());
            HttpClient.setCaCertCheckEnabled(enable);
            EventBus.getDefault().post(new EnabledHolder(enable));
            EventBus.getDefault().post(new TextHolder2(loginSetting.getCaCertInfo()));
            EventBus.getDefault().post(new TextHolder(loginSetting.getServerAddress()));
            try {
                // A login type that is not an integer string is logged and gets no event; the
                // events above have already been posted.
                EventBus.getDefault().post(new LoginTypeEvent(Integer.valueOf(loginSetting.getLoginType())));
            } catch (NumberFormatException e) {
                ErrorLogHelper.logWarning(TAG, "setLoginSetting error : " + e);
            }
        } else {
            if (loginSetting.getCaCertCheck() != null && !loginSetting.getCaCertCheck().equals(
                this.getValue().getCaCertCheck())) {
                ErrorLogHelper.logError(TAG, "IsSupportCACertCheckState: " + loginSetting.getCaCertCheck());
                HttpClient.setCaCertCheckEnabled(enable);
                EventBus.getDefault().post(new EnabledHolder(enable));
                EventBus.getDefault().post(new TextHolder2(loginSetting.getCaCertInfo()));
            }

            //服务器地址设置
            if (loginSetting.getServerAddress() != null && !loginSetting.getServerAddress().equals(
                this.getValue().getServerAddress())) {
                ErrorLogHelper.logError(TAG, "ServerAddressState: " + loginSetting.getServerAddress());
                EventBus.getDefault().post(new TextHolder(loginSetting.getServerAddress()));
            }
            if (loginSetting.getLoginType() != null && !loginSetting.getLoginType().equals(
                this.getValue().getLoginType())) {
                try {
                    EventBus.getDefault().post(new LoginTypeEvent(Integer.valueOf(loginSetting.getLoginType())));
                } catch (NumberFormatException e) {
                    ErrorLogHelper.logWarning(ServerRepository.TAG, "setLoginSetting error : " + e);
                }
            }
        }
    }

    public LoginSetting getLoginSetting() {
        return this.getValue();
    }

    public Observable<LoginSetting> updateLoginSetting(JSONArray jsonArray) {
        // Always requests the latest privacy version.
        return updateLoginSettingAndPrivacy(true, jsonArray);
    }

    public Observable<LoginSetting> updateLoginSettingAndPrivacy(boolean needGetLatestPrivacy, JSONArray jsonArray) {
        ErrorLogHelper.logError(TAG, " updateLoginSetting needGetLatestPrivacy: " + needGetLatestPrivacy);
        return LoginSettingImpl.getInstance(this.application).saveLoginSettings(jsonArray)
            .observeOn(AndroidSchedulers.mainThread()).flatMap((value) -> {
                return this.fetchLatestVersionIfNeeded(needGetLatestPrivacy, (Boolean) value);
            });
    }
}
