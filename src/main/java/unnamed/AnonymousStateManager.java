/*
 * Tears down a signed-in session. logout clears in-memory login state at once, then runs a chain
 * of asynchronous cleanup steps, and each step's result feeds the next. The chain ends by
 * restarting shared services and posting a logout event. The on... handlers are the links of that
 * chain: each one logs the previous step's result and starts the next step, so their order in
 * logoutInner sets the cleanup order. A LogoutListener hears when the run starts, and when it ends
 * after success or after the first failing step.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;

import org.json.JSONException;
import org.greenrobot.eventbus.EventBus;

public class AnonymousStateManager {

    private static final String TAG = "wq4";

    /**
     * Runs only after the whole chain succeeds. ServiceLocator2 is restarted here after uninitDb
     * stopped it, and the second reset happens just before LogoutEvent is posted.
     */
    private static void onLogoutCleared() {
        // deleteLoginRecord has already read this flag earlier in the chain, so turning it off
        // here does not change whether the login record was deleted.
        if (SdkConfig.isPushEnabled()) {
            SdkConfig.setPushEnabled(false);
        }

        EventBus.getDefault().removeAllStickyEvents();
        LoginStatusHolder.logout();
        if (SdkConfig.isShareEnabled()) {
            ServiceLocator2.getInstance().start();
        }

        EventBus.getDefault().removeAllStickyEvents();
        // Sticky: a logout reports success only after this, so a waiter registered on that success
        // still receives it.
        EventBus.getDefault().postSticky(new LogoutEvent());
    }


    /**
     * Account directories are deleted only when deleteUserFiles is true and the account is
     * non-empty. In the logout chain that flag is the result of deleteLoginRecord, so files go
     * only when a login record was deleted; clearTmpData passes true. The UserData path puts a
     * slash before the account, but the cache and files paths append the account directly.
     */
    private static Observable resetPrivateDb(String account, Boolean deleteUserFiles) throws JSONException {
        if (deleteUserFiles && !TextUtils.isEmpty(account)) {
            FileUtil.deleteFile(AppContext.getDataPath(SiteConfig.getApplication()) + "/UserData/" + account);
            FileUtil.deleteFile(AppUtils.getCachePath(SiteConfig.getApplication()) + account);
            FileUtil.deleteFile(AppUtils.getFilesPath(SiteConfig.getApplication()) + account);
        }
        return PrivateDbApiImpl.getInstance().resetPrivateDBInit();
    }

    /**
     * 注销推送
     *
     * @return 执行结果
     */
    public static Observable unregisterPushIfSupported() {
        // Emits true when no push API is configured or it reports no support, so callers always
        // get one value.
        return SdkConfig.getPushApi() != null && SdkConfig.getPushApi().isSupport()
                ? SdkConfig.getPushApi().unRegisterPush() : Observable.just(true);
    }


    private static Observable cancelAutoLogin(List list) {
        return LoginSettingImpl.getInstance(AppContext.getApplication()).cancelAutoLogin(list);
    }

    /**
     * Synchronous part of logout, run before any asynchronous step. This state is therefore
     * already cleared even if the chain fails later.
     */
    private static void clearLoginState() {
        SdkConfig.setAppId(null);
        LoginStatusHolder.setUser(null);
        LoginStatusHolder.setBusy(false);
        LoginStatusHolder.setEnabled(true);
        PreferenceUtil.putBoolean("mjet_preferences", "is_auto_login", false, AppContext.getApplication().getApplicationContext());
        ModelDownloadManager.getInstance().clear();
        VersionChecker.getInstance(AppContext.getApplication()).stopDownloadFile();
    }

    /**
     * The cached avatar file is deleted immediately. The returned value is -1 when no user uuid is
     * cached, and otherwise the repository query result; onHeadPortraitDeleted only logs it.
     */
    private static Observable deleteHeadPortraitInfo(String account) {
        FileUtil.deleteFile(
                HeadPortraitInfoImpl.getInstance(AppContext.getApplication()).getAvatarPathSyn(account));
        String uuid = LoginInfoCache.getInstance(AppContext.getApplication()).getUserUuid();
        return TextUtils.isEmpty(uuid) ? Observable.just(-1)
                : HeadPortraitRepositoryImpl.getInstance(AppContext.getApplication())
                        .queryMeetingInfo(account);
    }

    private static Observable deleteLoginRecord(String account) {
        ErrorLogHelper.logError(TAG, " deleteLoginRecord issUserDelete : " + SdkConfig.isPushEnabled());
        // Emits false rather than an error, so the chain continues but resetPrivateDb skips file
        // deletion.
        if (SdkConfig.isPushEnabled() && !TextUtils.isEmpty(account)) {
            ErrorLogHelper.logError(TAG, " deleteLoginRecord deleteLoginRecord ");
            return LoginSettingImpl.getInstance(SiteConfig.getApplication()).deleteLoginRecord(account);
        } else {
            return Observable.just(false);
        }
    }

    /**
     * The incoming num is not used; the token is deleted whatever the previous step emitted.
     */
    private static Observable deleteRefreshToken(Integer num) {
        return ConfSysDaoImpl.getInstance(AppContext.getApplication()).deleteRefreshToken();
    }

    private static ObservableSource onLoginRecordsQueried(List list) {
        ErrorLogHelper.logError(TAG, " logoutClearData queryAllLoginRecord done ");
        return cancelAutoLogin(list);
    }

    private static ObservableSource onAutoLoginCanceled(String account, Boolean result) {
        ErrorLogHelper.logError(TAG, " logoutClearData cancelAutoLogin done result : " + result);
        return deleteHeadPortraitInfo(account);
    }

    private static ObservableSource onHeadPortraitDeleted(Integer result) {
        ErrorLogHelper.logError(TAG, " logoutClearData deleteHeadPortraitInfo done result : " + result);
        return deleteRefreshToken(result);
    }

    private static ObservableSource onRefreshTokenDeleted(Boolean result) throws JSONException {
        ErrorLogHelper.logError(TAG, " logoutClearData deleteRefreshToken done result : " + result);
        return uninitDb();
    }

    private static ObservableSource onDbUninited(String account, TupResult result) {
        ErrorLogHelper.logError(TAG, " logoutClearData uninitSQLiteDB done result : " + result);
        return deleteLoginRecord(account);
    }

    private static ObservableSource onLoginRecordDeleted(String account, Boolean result) throws JSONException {
        ErrorLogHelper.logError(TAG, " logoutClearData deleteLoginRecord done result : " + result);
        return resetPrivateDb(account, result);
    }

    private static void onPrivateDbReset(LogoutListener listener, Boolean result) {
        ErrorLogHelper.logError(TAG, " logoutClearData resetPrivateDBInit done result : " + result);
        onLogoutCleared();
        if (listener != null) {
            listener.onFinished();
        }

    }

    /**
     * Reached when any step errors, and later steps are skipped. onLogoutCleared does not run, so
     * no LogoutEvent is posted, but the listener still gets onFinished.
     */
    private static void onLogoutError(LogoutListener listener, Throwable error) {
        ErrorLogHelper.logWarning(TAG, " logoutClearData error : " + error);
        if (listener != null) {
            listener.onFinished();
        }

    }

    /**
     * 退出登录清除数据
     */
    public static void logout() {
        logout(null);
    }

    public static void logout(final LogoutListener listener) {
        final CorporateContactInfoModel model =
                MyInfoCache.getInstance(AppContext.getApplication()).getCachedMyInfoModel();
        // With no cached profile the account is empty, so deleteLoginRecord emits false and no
        // account files are deleted.
        String account = model == null ? "" : model.getAccount();
        logoutInner(account, listener);
    }

    private static void logoutInner(final String account, final LogoutListener listener) {
        ErrorLogHelper.logError(TAG, " logoutClearDataInner account : " + account + " , listener : " + listener);
        if (listener != null) {
            listener.onStart();
        }
        clearLoginState();
        // Each flatMap starts only after the previous Observable emits, so the steps run strictly
        // in this order. The casts restore types lost by the raw Observable returns. No scheduler
        // is set here.
        LoginSettingImpl.getInstance(AppContext.getApplication()).queryAllLoginRecord()
                .flatMap(list -> onLoginRecordsQueried(list))
                .flatMap(b -> onAutoLoginCanceled(account, (Boolean) b))
                .flatMap(integer -> onHeadPortraitDeleted((Integer) integer))
                .flatMap(b -> onRefreshTokenDeleted((Boolean) b))
                .flatMap(tupResult -> onDbUninited(account, (TupResult) tupResult))
                .flatMap(b -> onLoginRecordDeleted(account, (Boolean) b))
                .subscribe(b -> onPrivateDbReset(listener, (Boolean) b),
                        e -> onLogoutError(listener, (Throwable) e));
    }

    public static void clearTmpData(String account) {
        ErrorLogHelper.logError(TAG, " logoutClearTmpData account : " + account);
        // The avatar and directory deletions happen synchronously inside these helpers, so they
        // take effect without the logout chain. A JSONException from the reset is only logged.
        deleteHeadPortraitInfo(account);
        try {
            resetPrivateDb(account, true);
        } catch (JSONException e) {
            ErrorLogHelper.logError(TAG, " logoutClearTmpData resetPrivateDBInit error ");
        }
    }

    /**
     * 关闭数据库
     *
     * @return 关闭结果
     * @throws JSONException
     */
    private static Observable uninitDb() throws JSONException {
        // Gated by the same share flag that onLogoutCleared checks before it starts the locator,
        // so stop and start stay paired.
        if (SdkConfig.isShareEnabled()) {
            ServiceLocator2.getInstance().stop();
        }
        return PublicDbServiceImpl.getInstance(AppContext.getApplication()).uninitSQliteDB();
    }

    /**
     * LogoutListener 退出回调
     */
    public interface LogoutListener {
        /**
         * 结束退出登录流程(不管失败还是成功都会触发此回调)
         */
        void onFinished();

        /**
         * 开始退出登录流程
         */
        void onStart();
    }

}
