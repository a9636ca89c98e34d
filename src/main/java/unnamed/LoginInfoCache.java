/*
 * Takes each login state snapshot passed to updateLoginInfo, writes server addresses into the
 * login settings and proxy setup, and posts sticky EventBus events for status, tokens, uuid and
 * server data. The same data is applied to the cached LoginInfoModel while the caller waits at
 * most one second for the cache to emit. After that, a chain on a private HandlerThread saves
 * login info, checks the private database, stores an encrypted login record, applies push settings
 * and does one-time crash-id and debug-info work. Readers use plain getters, or observe-based
 * Observables that, when a token, uuid or port is still missing, register a one-shot sticky
 * EventBus subscriber and emit when the matching event arrives. onClear quits the handler thread,
 * after which postTask drops new work, and blanks the stored server addresses.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmfoundation.hook.api.ClearableApi;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AccessAddrType;
import com.huawei.hwmsdk.enums.LoginConfServerType;
import com.huawei.hwmsdk.enums.LoginCorpType;
import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.NetWorkModeInfo;
import com.huawei.hwmsdk.model.result.NonceAuthInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginInfoCache extends BaseCache<LoginInfoModel> implements ClearableApi {
    /**
     * Log tag shared with LoginTokenWaiter and JwtTokenWaiter through getLogTag().
     */
    private static final String TAG = "jn4";

    private final Application application;
    /**
     * Background thread whose looper runs the update chains posted by postTask; releaseHandler
     * quits it and nulls the field.
     */
    private HandlerThread handlerThread;
    /**
     * Handler on that thread; postTask treats null as closed and drops the task after logging a
     * warning.
     */
    private Handler handler;
    /**
     * Set at the start of updateDbMicAndCamera, so finishUpdateInfo starts the mic and camera
     * update at most once per instance, whether or not that update succeeds.
     */
    private boolean dbConfigUpdated;

    /**
     * Read and written only inside the synchronized setCrashReporterUserId; it is set even when no
     * crash reporter is present.
     */
    private boolean crashUserIdSet; // 是否已经设置crash的userId，设置成功之后不再设置

    /**
     * Gates debugInfoPrint: the print goes ahead only when tryAcquire succeeds, and each way the
     * print ends calls markBusy.
     */
    private ActionLock debugInfoPrintLock = new ActionLock("debugInfoPrintLock");

    /**
     * Last non-null snapshot given to updateLoginInfo, which forceLoad turns into a model;
     * volatile makes the latest write visible to whichever thread runs forceLoad.
     */
    private volatile LoginPrivateStateInfo loginPrivateStateInfo;

    /**
     * Looks the instance up through ServiceLocator2 by class and application; the method is
     * synchronized on the class, so concurrent lookups run one at a time.
     */
    public static synchronized LoginInfoCache getInstance(Application application) {
        return (LoginInfoCache) ServiceLocator2.getInstance().getService(LoginInfoCache.class, application);
    }

    /**
     * Starts the HandlerThread at once so postTask has a live looper to post to; the thread keeps
     * running until releaseHandler quits it.
     */
    public LoginInfoCache(Application application) {
        super("loadLoginInfo");
        ErrorLogHelper.logError(TAG, " new LoginInfoCache: " + this);
        this.application = application;
        this.handlerThread = new HandlerThread("LoginInfoCache");
        this.handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Package-level access to TAG so the waiter classes log under the same tag.
     */
    static String getLogTag() {
        return TAG;
    }

    /**
     * Forwards to onLoginInfoLoaded, an empty hook here that a subclass can override.
     */
    @Override
    protected void onDataLoaded(LoginInfoModel data) {
        onLoginInfoLoaded(data);
    }

    protected void onLoginInfoLoaded(LoginInfoModel data) {

    }

    /**
     * Builds the model from loginPrivateStateInfo as last stored by updateLoginInfo; until the
     * first update that field is still null, and the outcome then rests on
     * LoginInfoModel.fromLoginStateInfo.
     */
    @Override
    protected Observable forceLoad() {
        ErrorLogHelper.logError(TAG, "forceLoad");
        return Observable.just(LoginInfoModel.fromLoginStateInfo(loginPrivateStateInfo));
    }

    /**
     * False when no model is cached yet; otherwise the model's own loggedIn flag.
     */
    public boolean isLoggedIn() {
        LoginInfoModel value = getValue();
        return value != null && value.isLoggedIn();
    }

    /**
     * Clear callback: stops the background handler and blanks the login server settings through
     * releaseHandler.
     */
    @Override
    public void onClear() {
        ErrorLogHelper.logError(TAG, " enter onClear ");
        releaseHandler();
    }

    /**
     * Synchronized with releaseHandler, so a post cannot interleave with the handler being nulled.
     * removeCallbacksAndMessages(null) drops any update still queued, so only the newest LoginData
     * waits to run; a task already executing is not interrupted. The Observable is only built here
     * and is subscribed when the posted Runnable runs on the handler thread.
     */
    private synchronized void postTask(final LoginData loginData) {
        if (handler == null) {
            ErrorLogHelper.logWarning(TAG, "postTask, handler is null");
            return;
        }
        final Observable observable = createUpdateInfoTask(loginData);
        handler.removeCallbacksAndMessages(null);
        ErrorLogHelper.logError(TAG, "post updateInfoData task " + observable);
        handler.post(() -> runUpdateInfoTask(observable));
    }

    /**
     * Subscribes on the handler thread. If no item arrives within 10000 ms of subscribing, or of
     * the previous item, the chain is disposed and the fallback source, which just calls
     * onComplete on its observer, takes over, so logUpdateTaskComplete runs instead of the error
     * handler.
     */
    private static void runUpdateInfoTask(Observable observable) {
        ErrorLogHelper.logError(TAG, "execute updateInfoData task " + observable);
        // on timeout the task just completes
        observable.timeout(10000L,
                TimeUnit.MILLISECONDS, Observer::onComplete)
                .subscribe(o -> logUpdateTaskFinished(o),
                        ex -> logUpdateTaskError(ex),
                        LoginInfoCache::logUpdateTaskComplete);
    }

    private static void logUpdateTaskComplete() {
        ErrorLogHelper.logError(TAG, "execute updateInfoData task onComplete");
    }

    private static void logUpdateTaskError(Object ex) {
        ErrorLogHelper.logError(TAG, "execute updateInfoData task , exception: " + ex.toString());
    }

    private static void logUpdateTaskFinished(Object o) {
        ErrorLogHelper.logError(TAG, "execute updateInfoData task finished :");
    }

    /**
     * Deferred: the chain does not start until runUpdateInfoTask subscribes, which happens on the
     * handler thread.
     */
    private Observable<Boolean> createUpdateInfoTask(final LoginData loginData) {
        return Observable.create(emitter ->
                runUpdateInfoChain(loginData, emitter));
    }

    /**
     * Each stage waits for the one before it but ignores its value: the saveLoginInfo result, the
     * private DB check and the login-record result only set the order, and only the push flag
     * reaches finishUpdateInfo. An error in any stage skips the rest and goes to
     * emitUpdateInfoError. The outer emitter gets true and then completion after the first value
     * from finishUpdateInfo.
     */
    private void runUpdateInfoChain(LoginData loginData,
                                    ObservableEmitter<Boolean> emitter) {
        ErrorLogHelper.logError(TAG, " updateInfoData enter."
                + " isAnonymousConfLogin:" + loginData.isAnonymousConfLogin
                + " isNonceConfLogin:" + loginData.isNonceConfLogin);

        LoginInfoStore.getInstance(application)
                .saveLoginInfo(loginData.uuid, buildLoginInfoArray(loginData))
                .flatMap(saved -> checkPrivateDbInit(loginData, saved))
                .flatMap(inited -> continueWithLoginRecord(loginData, inited))
                .flatMap(saved -> queryEnablePush(saved))
                .map(pushEnabled -> finishUpdateInfo(loginData, pushEnabled))
                .subscribe(
                        value -> emitUpdateInfoSuccess(emitter, value),
                        throwable -> emitUpdateInfoError(emitter, throwable),
                        LoginInfoCache::logUpdateInfoCompleted);
    }

    private static void logUpdateInfoCompleted() {
        ErrorLogHelper.logWarning(TAG, " updateInfoData total comlete ");
    }

    /**
     * Forwards the failure to the task Observable, whose subscriber in runUpdateInfoTask only logs
     * it.
     */
    private static void emitUpdateInfoError(ObservableEmitter<Boolean> emitter, Throwable value) {
        ErrorLogHelper.logWarning(TAG, " updateInfoData total failed "
                + value.toString());
        emitter.onError(value);
    }

    /**
     * The string from finishUpdateInfo is ignored; success goes out as true followed by
     * completion, so any later value from the chain has no effect on this emitter.
     */
    private static void emitUpdateInfoSuccess(ObservableEmitter<Boolean> emitter, String value) {
        ErrorLogHelper.logError(TAG, " updateInfoData total finished");
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * Runs the post-save side effects in order: mic and camera settings (first run only), push
     * registration, crash reporter id, debug info, then a sticky CallEnableStateEvent when the
     * login data allows calls. The results of the started subscriptions are only logged and do not
     * change the return value, an empty string that emitUpdateInfoSuccess ignores.
     */
    private String finishUpdateInfo(LoginData loginData, Boolean isEnalbePush) {
        ErrorLogHelper.logError(TAG, " updateInfoData isEnablePush finished."
                + " isEnablePush: " + isEnalbePush);
        if (!dbConfigUpdated) {
            updateDbMicAndCamera();
        } else {
            ErrorLogHelper.logInfo(TAG, "dbConfigUpdated no needUpdate");
        }

        // initPush
        updatePushState(loginData, isEnalbePush);

        ErrorLogHelper.logError(TAG, " updateInfoData initPush finished");
        // set crash user id
        setCrashReporterUserId(loginData.uuid);
        ErrorLogHelper.logError(TAG, " updateInfoData setCrashUserId finished");

        // 输出uuid等debug信息
        debugInfoPrint(loginData.uuid);
        ErrorLogHelper.logError(TAG, " updateInfoData debugInfoPrint finished");

        // Only a true flag posts the event; a false flag posts nothing, so an earlier sticky
        // CallEnableStateEvent stays as it was.
        if (loginData.isCallEnable) {
            EventBus.getDefault().postSticky(new CallEnableStateEvent(true));
        }
        return "";
    }

    /**
     * Three outcomes: with no push API or an unsupported one nothing happens; with no push
     * platform yet it only calls register and skips the login check; otherwise, for a successful
     * login, it registers or unregisters push according to isEnalbePush. Any other login status
     * leaves push untouched.
     */
    private void updatePushState(LoginData loginData, Boolean isEnalbePush) {
        if (SdkConfig.getPushApi() == null
                || !SdkConfig.getPushApi().isSupport()) {
            ErrorLogHelper.logError(TAG, "not support push");
            return;
        }

        if (!SdkConfig.getPushApi().hasPushPlatform()) {
            ErrorLogHelper.logError(TAG, "push platform is null, get regId first!");
            SdkConfig.getPushApi().register();
        } else {
            // loginStatus holds a LoginState ordinal and is compared with the ordinal of
            // LoginState2.LOGIN_SUCCESS, so the two enums must keep their constants at matching
            // positions.
            boolean isLoginSuccess =
                    loginData.loginStatus == LoginInfoModel.LoginState2.LOGIN_SUCCESS.ordinal();
            ErrorLogHelper.logError(TAG, "isLoginSuccess: " + isLoginSuccess
                    + " isEnablePush: " + isEnalbePush);
            // 登录成功后初始化push
            if (isLoginSuccess) {
                if (isEnalbePush) {
                    SdkConfig.getPushApi().registerPush()
                            .subscribe(
                                    aBoolean -> logRegisterPushResult(aBoolean),
                                    throwable -> logRegisterPushError(throwable));
                } else {
                    SdkConfig.getPushApi().unRegisterPush()
                            .subscribe(
                                    aBoolean -> logUnRegisterPushResult(aBoolean),
                                    throwable -> logUnRegisterPushError(throwable));
                }
            }
        }
    }

    private static void logUnRegisterPushError(Throwable throwable) {
        ErrorLogHelper.logError(TAG, " unRegisterPush error: " + throwable);
    }

    private static void logUnRegisterPushResult(Boolean aBoolean) {
        ErrorLogHelper.logError(TAG, " unRegisterPush result: " + aBoolean);
    }

    private static void logRegisterPushError(Throwable throwable) {
        ErrorLogHelper.logError(TAG, " registerPush error: " + throwable);
    }

    private static void logRegisterPushResult(Boolean aBoolean) {
        ErrorLogHelper.logError(TAG, " registerPush result: " + aBoolean);
    }

    /**
     * Used only by debugInfoPrint. A true flag returns all stored login records; a false flag
     * marks the debug lock busy and returns an empty source, so the zip in debugInfoPrint emits
     * nothing and only its completion handler runs.
     */
    private ObservableSource<List<LoginInfo>>
    queryLoginRecordsForDebug(final Boolean isSaveSuccess) {
        ErrorLogHelper.logError(TAG, " debugInfoPrint isUserLogin: " + isSaveSuccess);
        if (isSaveSuccess) {
            return LoginSettingImpl.getInstance(application)
                    .queryAllLoginRecord();
        } else {
            ErrorLogHelper.logWarning(TAG, "print debugInfo isUserLogin: " + isSaveSuccess);
            debugInfoPrintLock.markBusy();
            return Observable.empty();
        }
    }

    /**
     * The save result is ignored; the push flag comes from the private config API alone.
     */
    private static ObservableSource<Boolean>
    queryEnablePush(Boolean isSaveSuccess) {
        ErrorLogHelper.logError(TAG, " updateInfoData saveLoginRecord finished");
        return SiteConfig.getPrivateConfigApi().isEnablePush();
    }

    private void logDbMicUpdateFailed(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[updateDbMic] failed: " + throwable.toString());
    }

    private static void logDbMicUpdated(Boolean aBoolean) {
        ErrorLogHelper.logError(TAG, "[updateDbMic] success. updated : " + aBoolean);
    }

    /**
     * The flag is set before subscribing, so a failing update is not retried by later
     * finishUpdateInfo calls. The camera and mic updates are independent subscriptions and their
     * results are only logged.
     */
    private void updateDbMicAndCamera() {
        ErrorLogHelper.logError(TAG, "enter updateDbMicAndCamera");
        dbConfigUpdated = true;
        DbSettingsUpdater.getInstance(application).
                updateDbCamera()
                .subscribe(
                        aBoolean -> logDbCameraUpdated(aBoolean),
                        throwable -> logDbCameraUpdateFailed(throwable));

        DbSettingsUpdater.getInstance(application).
                updateDbMic()
                .subscribe(
                        aBoolean -> logDbMicUpdated(aBoolean),
                        throwable -> logDbMicUpdateFailed(throwable));
    }

    private void logDbCameraUpdateFailed(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "[updateDbCamera] failed: " + e.toString());
    }

    private static void logDbCameraUpdated(Boolean aBoolean) {
        ErrorLogHelper.logError(TAG, "[updateDbCamera] success.updated : " + aBoolean);
    }

    /**
     * Neither argument is used; the step only queries whether the private DB is initialised, and
     * continueWithLoginRecord ignores that answer too.
     */
    private ObservableSource<Boolean>
    checkPrivateDbInit(final LoginData loginData, Boolean isSaveSuccess) throws JSONException {
        ErrorLogHelper.logError(TAG, " updateInfoData checkinitPrivateDb finished");
        return PrivateDbApiImpl.getInstance().isPrivateDBInit();
    }

    /**
     * 保存最新登录
     */
    private ObservableSource<Boolean>
    continueWithLoginRecord(final LoginData loginData, Boolean isPrivateDBInit) {
        // Whether a record is written depends only on loginData and global state, not on the
        // private DB answer passed in.
        ErrorLogHelper.logError(TAG, " updateInfoData saveLoginInfo finished");
        return createSaveLoginRecordObservable(loginData);
    }

    /**
     * Synchronized with postTask. Queued work is dropped before the thread quits, while a task
     * already running finishes. The trailing updateLoginSetting call blanks both server addresses,
     * and since both ports are 0 they are stored as empty strings.
     */
    private synchronized void releaseHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
        updateLoginSetting("", 0, "", 0);
    }

    /**
     * Blocks the calling thread up to 1000 ms until observe() delivers a model and applyLoginInfo
     * has run. If no model arrives in time the method returns anyway, the subscription stays
     * active, and applyLoginInfo may run later, after postTask has queued the background chain. An
     * observe() error is only logged and leaves the latch closed, so the caller waits the full
     * second.
     */
    private void applyLoginDataSync(LoginData loginData) {
        ErrorLogHelper.logError(TAG, " updateInfoDataSync checkLoadData start");
        final CountDownLatch latch = new CountDownLatch(1);
        observe().subscribe(loginInfoModel -> applyLoginDataSyncStep(loginData, latch, loginInfoModel),
                throwable -> logLoadDataSyncError(throwable));
        try {
            // The boolean from await is not checked, so a timeout and a normal release carry on
            // the same way.
            latch.await(1000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            ErrorLogHelper.logWarning(TAG, "update login cache data failed");
        }
        ErrorLogHelper.logError(TAG, " updateInfoDataSync end");
    }

    private static void logLoadDataSyncError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.getMessage());
    }

    /**
     * countDown comes after applyLoginInfo, so a caller released from await sees the model already
     * updated.
     */
    private void applyLoginDataSyncStep(LoginData loginData, CountDownLatch latch, LoginInfoModel loginInfoModel) {
        applyLoginInfo(loginData);
        latch.countDown();
        ErrorLogHelper.logError(TAG, " updateInfoDataSync checkLoadData end");
    }

    /**
     * 内部调用，封装LoginData用于各个环节更新缓存数据
     */
    class LoginData {
        /**
         * Non-empty whenever a LoginData exists, because updateLoginInfo returns before building
         * one for an empty uuid.
         */
        String uuid;
        /**
         * Ordinal of the native LoginState; applyLoginInfo uses it as an index into LoginState2
         * and compares it with 2.
         */
        int loginStatus;
        boolean isFreeUser;
        String accessToken;
        String jwtToken;
        private String confServerAddr;
        private int confServerPort;
        String pushServerUrl;
        boolean isCallEnable;
        String authServerAddr;
        int authServerPort;
        String sipNumber;
        boolean isBindPhone;
        LoginConfServerType confServerType;
        boolean isGrayUser;
        LoginCorpType corpType;
        /**
         * Encrypted through KmcClient before it goes into the login record; an empty value means
         * no record is saved.
         */
        String refreshToken;
        /**
         * Either this flag or isNonceConfLogin makes saveLoginRecordIfNeeded skip the record.
         */
        boolean isAnonymousConfLogin;
        boolean isNonceConfLogin;
        String account;
        String userName;
        String thirdAccount;
        String ctdServerUrl;
        boolean imDisable;

        LoginData() {
        }
    }

    /**
     * Entry point for each login state report; a null argument is ignored entirely. The snapshot
     * is stored first so forceLoad sees it, then settings and proxies are updated, and the
     * LoginStatusEvent is posted even when the uuid is empty. Only with a uuid does it build
     * LoginData, apply it to the model synchronously and then queue the background chain, so the
     * model is updated first when observe() emits within the one-second wait.
     */
    public void updateLoginInfo(final LoginPrivateStateInfo loginPrivateStateInfo) {
        if (loginPrivateStateInfo == null) {
            return;
        }

        this.loginPrivateStateInfo = loginPrivateStateInfo;

        ErrorLogHelper.logError(TAG, " updateLoginInfoV1 "
                + loginPrivateStateInfo.getLoginState());

        int loginStatus = loginPrivateStateInfo.getLoginState().ordinal();

        // Only the logged-in state is written here; other states reach LoginStatusHolder through
        // the empty-uuid branch or through applyLoginInfo.
        if (loginPrivateStateInfo.getLoginState() == LoginState.LOGIN_STATUS_LOGINED) {
            LoginStatusHolder.setLoginStatus(LoginInfoModel.LoginState2.LOGIN_SUCCESS);
        }

        updateLoginSetting(loginPrivateStateInfo.getAuthServerAddr(),
                loginPrivateStateInfo.getAuthServerPort(),
                loginPrivateStateInfo.getConfServerAddr(),
                loginPrivateStateInfo.getConfServerPort());
        // Called for the auth address and then for the conf address, and each call ends by
        // applying its own address, so the conf address is applied last.
        updateProxySetting(loginPrivateStateInfo.getAuthServerAddr());
        updateProxySetting(loginPrivateStateInfo.getConfServerAddr());

        String uuid = loginPrivateStateInfo.getUuid();
        // 通知登录状态变化
        EventBus.getDefault().postSticky(new LoginStatusEvent(uuid, loginStatus));
        // With no uuid the status is still copied into LoginStatusHolder by ordinal position, but
        // no LoginData is built, and neither the model nor the background chain is touched.
        if (TextUtils.isEmpty(uuid)) {
            ErrorLogHelper.logWarning(TAG, "uuid is empty");
            if (loginPrivateStateInfo.getLoginState() != null) {
                LoginStatusHolder.setLoginStatus(LoginInfoModel.LoginState2.values()[loginPrivateStateInfo.getLoginState().ordinal()]);
            }
            return;
        }

        ErrorLogHelper.logError(TAG, "<loginstatus>: " + loginStatus
                + ", isCallEnable: " + loginPrivateStateInfo.getIsCallEnable());
        final LoginData loginData = new LoginData();
        loginData.uuid = uuid;
        loginData.loginStatus = loginStatus;
        loginData.isFreeUser = loginPrivateStateInfo.getIsFreeUser();
        loginData.accessToken = loginPrivateStateInfo.getAccessToken();
        loginData.jwtToken = loginPrivateStateInfo.getJwtToken();
        loginData.pushServerUrl = loginPrivateStateInfo.getPushServerUrl();
        loginData.isCallEnable = loginPrivateStateInfo.getIsCallEnable();
        loginData.authServerAddr = loginPrivateStateInfo.getAuthServerAddr();
        loginData.authServerPort = loginPrivateStateInfo.getAuthServerPort();
        loginData.sipNumber = loginPrivateStateInfo.getSipNumber();
        loginData.isBindPhone = loginPrivateStateInfo.getIsBindPhone();
        loginData.confServerType = loginPrivateStateInfo.getConfServerType();
        loginData.isGrayUser = loginPrivateStateInfo.getIsGrayUser();
        loginData.corpType = loginPrivateStateInfo.getCorpType();
        loginData.refreshToken = loginPrivateStateInfo.getRefreshToken();
        loginData.isAnonymousConfLogin = loginPrivateStateInfo.getIsAnonymousConfLogin();
        loginData.isNonceConfLogin = loginPrivateStateInfo.getIsNonceConfLogin();
        loginData.account = loginPrivateStateInfo.getAccount();
        loginData.userName = loginPrivateStateInfo.getUserName();
        loginData.thirdAccount = loginPrivateStateInfo.getThirdAccount();
        loginData.ctdServerUrl = loginPrivateStateInfo.getCtdServerUrl();
        loginData.imDisable = loginPrivateStateInfo.getImDisable();
        loginData.confServerAddr = loginPrivateStateInfo.getConfServerAddr();
        loginData.confServerPort = loginPrivateStateInfo.getConfServerPort();

        // The model is updated before the chain is queued; createRecordInfo in that chain reads
        // getValue().
        applyLoginDataSync(loginData);
        postTask(loginData);
        if (loginPrivateStateInfo.getLoginState() == LoginState.LOGIN_STATUS_LOGINED) {
            initMyInfoCacheIfNeeded();
        }
    }

    /**
     * Loads MyInfoCache on UtReporter's sub-thread scheduler only when no info is cached and
     * LoginSetting reports not loaded; the outcome is only logged.
     */
    private void initMyInfoCacheIfNeeded() {
        if (MyInfoCache.getInstance(AppContextUtils.getApplication()).getCachedMyInfo() == null
                && !LoginSetting.isLoaded()) {
            MyInfoCache.getInstance(AppContextUtils.getApplication()).observe()
                    .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                    .subscribe(LoginInfoCache::logMyInfoCacheInitialized, LoginInfoCache::logMyInfoCacheInitFailed);
        }
    }

    private static void logMyInfoCacheInitFailed(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "initMyInfoCache failed " + throwable.getMessage());
    }

    private static void logMyInfoCacheInitialized(MyInfoModel myInfoModel) {
        ErrorLogHelper.logError(TAG, "initMyInfoCache end");
    }

    /**
     * Writes into the shared LoginSetting object, storing ports as strings and turning any port of
     * 0 or below into an empty string. Example: (addr, 443, confAddr, -1) stores "443" for auth
     * and "" for conf. A null LoginSetting is logged as fatal and nothing is written.
     */
    private void updateLoginSetting(String authAddress, int authPort, String confAddress, int confPort) {
        LoginSetting loginSetting = LoginSettingCache.getInstance(application).getLoginSetting();
        if (loginSetting == null) {
            ErrorLogHelper.logFatal(TAG, "updateLoginSetting, loginSetting is null.");
            return;
        }
        ErrorLogHelper.logError(TAG, " updateLoginInfoV1 address:" + authAddress
                + "  port:" + authPort
                + " ,confServerAddress:" + confAddress
                + "  ,confServerPort:" + confPort);
        loginSetting.setAuthServerAddr(authAddress);
        String authServerPort = authPort <= 0 ? "" : String.valueOf(authPort);
        loginSetting.setAuthServerPort(authServerPort);

        loginSetting.setConfServerAddr(confAddress);
        String confServerPort = confPort <= 0 ? "" : String.valueOf(confPort);
        loginSetting.setConfServerPort(confServerPort);

    }

    /**
     * Walks every AccessAddrType, skips types with no mode info or an empty access address, and
     * hands each remaining access address to UtReporter and ProxyConfigurator. serverAddress is
     * applied after the loop, and is also given to ProxyUrlGenerator; an empty serverAddress is
     * applied as well.
     */
    private void updateProxySetting(final String serverAddress) {
        for (AccessAddrType accessAddressType : AccessAddrType.values()) {
            NetWorkModeInfo netWorkModeInfo = NativeSDK.getNetworkApi().getNetworkModeInfo(accessAddressType);
            if (netWorkModeInfo == null || TextUtils.isEmpty(netWorkModeInfo.getAccessAddr())) {
                continue;
            }

            final String accessAddress = netWorkModeInfo.getAccessAddr();
            ErrorLogHelper.logError(TAG, " updateProxySetting"
                    + " address : " + ActivityNavigator.mask(accessAddress)
                    + " , type : " + accessAddressType
                    + " , accessType : " + netWorkModeInfo.getAccessType());

            UtReporter.setAccessAddress(accessAddress);
            ProxyConfigurator.configure(accessAddress);
        }

        UtReporter.setAccessAddress(serverAddress);
        ProxyConfigurator.configure(serverAddress);
        ProxyUrlGenerator.injectCustomServerAddress(serverAddress);
    }

    /**
     * Runs on whatever thread observe() emits on and uses getValue() without a null check, so the
     * cached model must exist by then. Events go out first (tokens, push URL, uuid and server),
     * then the corp type and the personal-user preference, then the model fields.
     */
    private void applyLoginInfo(LoginData loginData) {
        // Maps the LoginState ordinal to LoginState2 by position; an ordinal beyond LoginState2's
        // constants throws ArrayIndexOutOfBoundsException.
        LoginStatusHolder.setLoginStatus(LoginInfoModel.LoginState2.values()[loginData.loginStatus]);
        postTokenChange(loginData);
        postPushUrlSticky(loginData);
        postLoginEvents(loginData);

        ErrorLogHelper.logError(TAG, "corpType:" + loginData.corpType);
        EventBus.getDefault().postSticky(new CorpTypeInfo(loginData.corpType));
        // The preference is true only for LOGIN_CORP_TYPE_PUBLIC_REGISTER; any other corp type,
        // including null, writes false.
        PreferenceUtil.putBoolean("mjet_preferences",
                "is_personal_user", (loginData.corpType == LoginCorpType.LOGIN_CORP_TYPE_PUBLIC_REGISTER),
                AppContextUtils.getApplication());

        updateCachedLoginData(loginData);
        ErrorLogHelper.logError(TAG, "check in getLoginToken: " + StringHelper.maskTruncated(loginData.accessToken));
        // 保证token更新
        if (!TextUtils.isEmpty(loginData.accessToken)) {
            // The old token is read only to log a refresh; the incoming token replaces it in
            // either case.
            String oldToken = getValue().getAccessToken();
            if (!TextUtils.isEmpty(oldToken) && !oldToken.equals(loginData.accessToken)) {
                ErrorLogHelper.logError(TAG, "token Refreshed. old token:" + StringHelper.maskTruncated(oldToken));
            }
            getValue().setAccessToken(loginData.accessToken);
        }
        if (!TextUtils.isEmpty(loginData.uuid)) {
            getValue().setUuid(loginData.uuid);
        }
        if (!TextUtils.isEmpty(loginData.sipNumber)) {
            // 更新sipNumber
            getValue().setSipNumber(loginData.sipNumber);
        }

        // Worked cases: status 2, flag false, server type MCU gives false; status 2, flag false,
        // any other type or null gives true; any status other than 2 gives false whatever the
        // flags.
        boolean isCallEnable = (loginData.loginStatus == 2
                && (loginData.isCallEnable || loginData.confServerType != LoginConfServerType.LOGIN_CONF_SERVER_TYPE_MCU));
        getValue().setCallEnable(isCallEnable);
        EventBus.getDefault().postSticky(new EnabledHolder2(isCallEnable));

        boolean loggedIn = loginData.loginStatus == 2;
        // Carries the bare status-2 test, without the call conditions used for EnabledHolder2.
        EventBus.getDefault().postSticky(new BooleanHolder2(loggedIn));

        ErrorLogHelper.logError(TAG, " updateLoginInfo isCallEnable\uff1a " + loginData.isCallEnable + "; confServerType:" + loginData.confServerType + "; loginStatus:" + loginData.loginStatus);

        // Address and port are overwritten only by non-empty and positive values, while the
        // setters after them copy the login data as it is, nulls included.
        if (!TextUtils.isEmpty(loginData.authServerAddr)) {
            getValue().setServerUri(loginData.authServerAddr);
        }
        if (loginData.authServerPort > 0) {
            getValue().setServerPort(loginData.authServerPort);
        }
        getValue().setConfServerType(loginData.confServerType);
        getValue().setBindPhone(loginData.isBindPhone);
        getValue().setAccount(loginData.account);
        getValue().setUserName(loginData.userName);
        getValue().setThirdAccount(loginData.thirdAccount);
        getValue().setLoggedIn(loginData.imDisable);

    }

    /**
     * A non-empty push URL is both stored on the model and posted sticky; an empty one leaves the
     * previous URL and event in place.
     */
    private void postPushUrlSticky(LoginData loginData) {
        if (!TextUtils.isEmpty(loginData.pushServerUrl)) {
            ErrorLogHelper.logError(TAG, "event post sticky pushUrl: " + StringHelper.maskGeneric(loginData.pushServerUrl));
            getValue().setPushUrl(loginData.pushServerUrl);
            EventBus.getDefault().postSticky(new PushUrlEvent(loginData.pushServerUrl));
        }
    }

    /**
     * Each sticky event is posted only for a usable value, so subscribers keep the previous uuid,
     * address or port when the new one is empty or not positive. The LabeledFlag posted here is
     * what waitForUserUuid listens for.
     */
    private void postLoginEvents(LoginData loginData) {
        ErrorLogHelper.logError(TAG, "post uuid: " + StringHelper.maskGeneric(loginData.uuid));
        if (!TextUtils.isEmpty(loginData.uuid)) {
            EventBus.getDefault().postSticky(new LabeledFlag(loginData.uuid));
        }

        if (!TextUtils.isEmpty(loginData.authServerAddr)) {
            EventBus.getDefault().postSticky(new TextWrapper(loginData.authServerAddr));
        } else {
            ErrorLogHelper.logError(TAG, "serverUri empty" + loginData.authServerAddr);
        }

        if (loginData.authServerPort > 0) {
            EventBus.getDefault().postSticky(new ServerPortChangeEvent(loginData.authServerPort));
        } else {
            ErrorLogHelper.logError(TAG, "serverPort empty" + loginData.authServerPort);
        }
    }

    /**
     * Both events go out when either token is non-empty, so one of them may carry an empty value:
     * with access token "a" and jwt "", a NameHolder2 with an empty name is posted and a waiting
     * JwtTokenWaiter forwards that empty name. Nothing is posted when both tokens are empty.
     */
    private void postTokenChange(LoginData loginData) {
        ErrorLogHelper.logError(TAG, "post change getLoginToken: " + StringHelper.maskTruncated(loginData.accessToken)
                + ", getJwtToken: " + StringHelper.maskTruncated(loginData.jwtToken));
        if (!TextUtils.isEmpty(loginData.accessToken) || !TextUtils.isEmpty(loginData.jwtToken)) {
            // token可能不更新，每次都发送
            EventBus.getDefault().postSticky(new LoginTokenEvent(loginData.accessToken));
            EventBus.getDefault().postSticky(new NameHolder2(loginData.jwtToken));
        }
    }

    /**
     * Only non-empty values overwrite the model, so an update without a token keeps the previous
     * one. The ctd server URL goes only into a sticky AddressHolder event, not into the model.
     */
    private void updateCachedLoginData(LoginData loginData) {
        ErrorLogHelper.logError(TAG, "update cache getLoginToken: " + StringHelper.maskTruncated(loginData.accessToken));
        // 保证token更新
        if (!TextUtils.isEmpty(loginData.accessToken)) {
            String oldToken = getValue().getAccessToken();
            if (!TextUtils.isEmpty(oldToken) && !oldToken.equals(loginData.accessToken)) {
                ErrorLogHelper.logError(TAG, "token Refreshed. old token:" + StringHelper.maskTruncated(oldToken));
            }
            getValue().setAccessToken(loginData.accessToken);
        }
        if (!TextUtils.isEmpty(loginData.uuid)) {
            getValue().setUuid(loginData.uuid);
        }
        if (!TextUtils.isEmpty(loginData.sipNumber)) {
            // 更新sipNumber
            getValue().setSipNumber(loginData.sipNumber);
        }

        // 更新ctdServerUrl
        if (!TextUtils.isEmpty(loginData.ctdServerUrl)) {
            EventBus.getDefault().postSticky(new AddressHolder(loginData.ctdServerUrl));
        }

        if (!TextUtils.isEmpty(loginData.jwtToken)) {
            getValue().setJwtToken(loginData.jwtToken);
            ErrorLogHelper.logError(TAG, "setJwtToken: " + StringHelper.maskTruncated(loginData.jwtToken));
        }
    }

    /**
     * Handles LabeledFlag events with a non-empty label by emitting the label. holder[0] is the
     * object passed to EventBus.getDefault().register below, so the callback hands exactly that instance to EventBus.getDefault().unregister.
     */
    private void waitForUserUuid(final ObservableEmitter<String> emitter) {
        final Object[] holder = new Object[1];
        holder[0] = new Object() {
            @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
            public void subscriberUserUuid(LabeledFlag userUuid) {
                if (userUuid == null || TextUtils.isEmpty(userUuid.getLabel())) {
                    return;
                }
                ErrorLogHelper.logError(TAG, " subscriberUserUuid isTempUuid : " + userUuid.isEnabled());
                // A failing onNext is only logged, and the callback still goes on to EventBus.getDefault().unregister.
                try {
                    emitter.onNext(userUuid.getLabel());
                } catch (Exception e) {
                    ErrorLogHelper.logWarning(TAG, "getUserUuidBlock, not valid userUuid");
                }
                EventBus.getDefault().unregister(holder[0]);
            }
        };
        // Registering a sticky subscriber delivers an already posted LabeledFlag straight away on
        // the main thread, so a uuid posted earlier is picked up without waiting; an event with an
        // empty label leaves the subscriber registered.
        EventBus.getDefault().register(holder[0]);
    }

    /**
     * An empty uuid yields an empty Observable that completes with no value. Otherwise work starts
     * on subscription: the uuid and free-user flag go into the model, an empty JSON array is saved
     * for that uuid, and each save result is emitted without a completion signal.
     */
    public Observable<Boolean> updateLoginCompletedAsync(final String userUuid, final boolean isFreeUser) {
        if (TextUtils.isEmpty(userUuid)) {
            return Observable.empty();
        }
        return Observable.create(emitter -> updateLoginCompletedAndSave(userUuid, isFreeUser, emitter));
    }

    private void updateLoginCompletedAndSave(String userUuid, boolean isFreeUser,
                                             ObservableEmitter<Boolean> emitter) {
        observe()
                .map(loginInfoModel -> applyLoginCompleted(userUuid, isFreeUser, loginInfoModel))
                .flatMap(jsonArray -> saveLoginInfoToDb(userUuid, jsonArray))
                .subscribe(
                        aBoolean -> emitSaveLoginInfoResult(emitter, aBoolean),
                        throwable -> emitLoginCompletedError(emitter, throwable));
    }

    /**
     * Forwards the failure of the model update or the save to the caller's Observable.
     */
    private static void emitLoginCompletedError(ObservableEmitter<Boolean> emitter,
                                                Throwable throwable) {
        ErrorLogHelper.logError(TAG, "updateLoginCompletedResult failed: " + throwable.toString());
        emitter.onError(throwable);
    }

    /**
     * Emits the save result but does not complete, so the caller's Observable stays open.
     */
    private static void emitSaveLoginInfoResult(ObservableEmitter<Boolean> emitter, Boolean aBoolean) {
        ErrorLogHelper.logError(TAG, "saveLoginInfo success" + aBoolean);
        emitter.onNext(aBoolean);
    }

    /**
     * Posts the uuid as a sticky LabeledFlag, which also releases any subscriber from
     * waitForUserUuid, and updates the model from getValue() rather than the one passed in. The
     * returned array is always empty.
     */
    private JSONArray applyLoginCompleted(String userUuid, boolean isFreeUser, LoginInfoModel loginInfoModel) {
        JSONArray data = new JSONArray();
        ErrorLogHelper.logError(TAG, "[updateLoginCompletedResult]  uuid : " + StringHelper.maskGeneric(userUuid));
        if (!TextUtils.isEmpty(userUuid)) {
            EventBus.getDefault().postSticky(new LabeledFlag(userUuid));
            getValue().setUuid(userUuid);
        }
        getValue().setFreeUser(isFreeUser);
        return data;
    }

    /**
     * Hands the uuid and array to LoginInfoStore; its Boolean result flows to
     * emitSaveLoginInfoResult.
     */
    private ObservableSource<Boolean> saveLoginInfoToDb(String userUuid, JSONArray jsonArray) {
        return LoginInfoStore.getInstance(application)
                .saveLoginInfo(userUuid, jsonArray);
    }

    /**
     * Encodes the login data as key/value objects. Server address and port are added only when
     * non-empty and positive, while conf_server_type and isBindPhone are added every time.
     * Example: empty address and port 0 give a two-entry array. If a put throws JSONException, the
     * entries added so far are returned.
     */
    private JSONArray buildLoginInfoArray(LoginData loginData) {
        JSONArray array = new JSONArray();
        try {
            if (!TextUtils.isEmpty(loginData.authServerAddr)) {
                JSONObject serverUri = new JSONObject()
                        .put("key", "serverUri")
                        .put("value", loginData.authServerAddr);
                array.put(serverUri);
            }
            if (loginData.authServerPort > 0) {
                JSONObject serverPortJson = new JSONObject()
                        .put("key", "serverPort")
                        .put("value", loginData.authServerPort);

                array.put(serverPortJson);
            }
            JSONObject confServerType = new JSONObject()
                    .put("key", "conf_server_type")
                    .put("value", loginData.confServerType);
            array.put(confServerType);

            JSONObject isBindPhone = new JSONObject()
                    .put("key", "isBindPhone")
                    .put("value", loginData.isBindPhone);
            array.put(isBindPhone);

        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "buildJsonDataFromLoginData json exception " + e.getMessage());
        }
        return array;
    }

    /**
     * Deferred, so the record logic runs only when the flatMap in runUpdateInfoChain subscribes.
     */
    private ObservableSource<Boolean> createSaveLoginRecordObservable(final LoginData loginData) {
        return Observable.create(emitter -> saveLoginRecordIfNeeded(loginData, emitter));
    }


    /**
     * Each skip emits false so the chain moves on to queryEnablePush; only the chat-disabled skip
     * also completes. Records are skipped for nonce-auth users, when chat is disabled, for
     * anonymous or nonce conference logins, and when the uuid or refresh token is empty. Otherwise
     * the refresh token is encrypted and the record saved, and a failure in either step is also
     * reported as false.
     */
    private void saveLoginRecordIfNeeded(final LoginData loginData, ObservableEmitter emitter) {
        ErrorLogHelper.logError(TAG, "[saveLoginRecord] uuid:" + StringHelper.maskGeneric(loginData.uuid)
                + " refreshToken:" + StringHelper.maskTruncated(loginData.refreshToken));

        if (LoginStatusHolder.getUser() instanceof NonceAuthInfo) {
            ErrorLogHelper.logError(TAG, "[saveLoginRecord] not save record");
            emitter.onNext(false);
            return;
        }
        if (!SdkConfig.isChatEnabled()) {
            ErrorLogHelper.logError(TAG, "do not save login record.");
            emitter.onNext(false);
            emitter.onComplete();
            return;
        }
        if (loginData.isAnonymousConfLogin
                || loginData.isNonceConfLogin
                || TextUtils.isEmpty(loginData.uuid)
                || TextUtils.isEmpty(loginData.refreshToken)) {
            ErrorLogHelper.logError(TAG, "[saveLoginRecord] not save record");
            emitter.onNext(false);
            return;
        }

        KmcClient.getInstance(AppContextUtils.getApplication())
                .encryptPassword(loginData.refreshToken)
                .subscribe(
                        cryptoParams -> saveLoginRecordToDb(loginData, emitter, cryptoParams),
                        throwable -> emitFalseOnEncryptError(emitter, throwable));
    }

    /**
     * Reports an encryption failure as false so the update chain carries on; the throwable is not
     * used.
     */
    private static void emitFalseOnEncryptError(ObservableEmitter emitter, Throwable throwable) {
        emitter.onNext(false);
    }

    /**
     * Saves the record built from the encryption output and passes the save result, or false on
     * error, back to the chain.
     */
    private void saveLoginRecordToDb(LoginData loginData,
                                     ObservableEmitter emitter,
                                     CryptoParams cryptoParams) throws JSONException {
        LoginSettingImpl.getInstance(application)
                .saveLoginRecord(createRecordInfo(loginData, cryptoParams))
                .subscribe(
                        aBoolean -> emitSaveResult(emitter, aBoolean),
                        throwable -> emitFalseOnRecordError(emitter, throwable));
    }

    /**
     * A failed save is turned into false, the same value as a skipped record.
     */
    private static void emitFalseOnRecordError(ObservableEmitter emitter, Throwable throwable) {
        emitter.onNext(false);
    }

    private static void emitSaveResult(ObservableEmitter emitter, Boolean aBoolean) {
        emitter.onNext(aBoolean);
    }

    /**
     * account is the uuid and displayaccount is the model's userId, or "" when that is null.
     * refreshToken, userrandom and useriv come from cryptoParams, not from loginData, and
     * timestamp is the current epoch milliseconds as text. Remember-password and auto-login are
     * set true; the other fields are fixed blanks or false.
     */
    private JSONObject createRecordInfo(LoginData loginData, CryptoParams cryptoParams) throws JSONException {
        ErrorLogHelper.logError(TAG, "[createRecordInfo] display name:" +
                StringHelper.maskGeneric(getValue().getUserId()));
        return new JSONObject()
                .put("displayaccount",
                        getValue().getUserId() == null ? "" : getValue().getUserId())
                .put("account", loginData.uuid)
                .put("tenantcn", "")
                .put("tenanten", "")
                .put("thirdaccount", "")
                .put("tenantid", "")
                .put("thirdcertype", false)
                .put("userpwd", "")
                .put("isrememberpwd", true)
                .put("isautologin", true)
                .put("userrandom", cryptoParams.getUserRandom())
                .put("isMaxhubWorkplace", false)
                .put("timestamp", String.valueOf(System.currentTimeMillis()))
                .put("maxhubMiddleEndAddress", "")
                .put("setPasswordToken", "")
                .put("useriv", cryptoParams.getUserIv())
                .put("refreshToken", cryptoParams.getRefreshToken());
    }

    /*debug信息输出*/

    private void debugInfoPrint(final String userUuid) {
        // A refused tryAcquire ends the call after marking the lock busy.
        if (!debugInfoPrintLock.tryAcquire()) {
            ErrorLogHelper.logError(TAG, "debugInfoPrint has done");
            // have already done this action
            debugInfoPrintLock.markBusy();
            return;
        }
        // Zips each login-record list with the nickname: an empty list falls back to the masked
        // nickname, otherwise the first record's display account is used. The name is then written
        // with the uuid through FileUtil.writeFile.
        observeUserLogin()
                .flatMap(aBoolean -> queryLoginRecordsForDebug(aBoolean))
                .zipWith(ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).getNickName(),
                        new BiFunction<List<LoginInfo>, String, String>() {
                            @Override
                            public String apply(List<LoginInfo> loginRecords, String userId) {
                                String displayName;
                                if (loginRecords.isEmpty()) {
                                    ErrorLogHelper.logWarning(TAG, "loginRecords isEmpty");
                                    displayName = ActivityNavigator.mask(userId);
                                } else {
                                    displayName = loginRecords.get(0).getDisplayAccount();
                                }
                                return displayName;
                            }
                        })
                .subscribe(
                        displayName -> saveDebugInfo(userUuid, displayName),
                        throwable -> logDebugInfoFailed(throwable),
                        () -> logDebugInfoCompleted());
    }

    private void logDebugInfoCompleted() {
        ErrorLogHelper.logError(TAG, "print debugInfo completed");
        debugInfoPrintLock.markBusy();
    }

    private void logDebugInfoFailed(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "print debugInfo failed: " + throwable.toString());
        debugInfoPrintLock.markBusy();
    }

    /**
     * Value, error and completion each mark the lock busy, so the print ends in the same lock
     * state however it finishes.
     */
    private void saveDebugInfo(String userUuid, String displayName) {
        FileUtil.writeFile(application, displayName, userUuid);
        debugInfoPrintLock.markBusy();
    }

    /**
     * Synchronized so concurrent chains set the id once per instance. The flag is set even when no
     * crash reporter exists, and later calls then skip the reporter.
     */
    private synchronized void setCrashReporterUserId(String userUuid) {
        if (!crashUserIdSet) {
            if (UtReporter.getCrashReporter() != null) {
                UtReporter.getCrashReporter().onStatus(userUuid);
            }
            ErrorLogHelper.logError(TAG, "after login set CrashReporter user id: " + StringHelper.maskGeneric(userUuid));
            crashUserIdSet = true;
        } else {
            ErrorLogHelper.logError(TAG, "crash user id has been set.");
        }
    }

    /**
     * Emits one Boolean per model from observe(): false for a null model, otherwise
     * LoginStatusHolder's flag rather than the model's. Errors are only logged, so subscribers get
     * neither error nor completion from this path.
     */
    public Observable<Boolean> observeUserLogin() {
        return Observable.create(emitter -> subscribeUserLogin(emitter));
    }

    private void subscribeUserLogin(final ObservableEmitter<Boolean> emitter) {
        observe().subscribe(
                loginInfoModel -> emitUserLogin(emitter, loginInfoModel),
                throwable -> logUserLoginError(throwable));
    }

    private static void logUserLoginError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private static void emitUserLogin(ObservableEmitter<Boolean> emitter, LoginInfoModel loginInfoModel) {
        if (loginInfoModel == null) {
            emitter.onNext(false);
        } else {
            emitter.onNext(LoginStatusHolder.isLoggedIn());
        }
    }

    /**
     * Never returns null: with no cached model it returns an empty LogoutResult after a warning.
     */
    public LogoutResult getLogoutResult() {
        LoginInfoModel loginInfoModel = getValue();
        LogoutResult logoutResult = new LogoutResult();
        if (loginInfoModel != null) {
            logoutResult.setUuid(loginInfoModel.getUuid());
            logoutResult.setAccount(loginInfoModel.getAccount());
            logoutResult.setThirdAccount(loginInfoModel.getThirdAccount());
        } else {
            ErrorLogHelper.logWarning(TAG, "loginInfoModel is null when getLogoutResultSyn");
        }
        return logoutResult;
    }

    /**
     * A null model gives ""; otherwise the stored push URL, which may itself be empty, with no
     * waiting for an update.
     */
    public Observable<String> observePushUrl() {
        return Observable.create(emitter -> subscribePushUrl(emitter));
    }

    private void subscribePushUrl(final ObservableEmitter<String> emitter) {
        observe().subscribe(
                loginInfoModel -> emitPushUrl(emitter, loginInfoModel),
                throwable -> logPushUrlError(throwable));
    }

    private static void logPushUrlError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[getPushUrl] failed:" + throwable.toString());
    }

    private static void emitPushUrl(ObservableEmitter<String> emitter, LoginInfoModel loginInfoModel) {
        if (loginInfoModel == null) {
            ErrorLogHelper.logError(TAG, "[getPushUrl] loginInfoModel is null");
            emitter.onNext("");
        } else {
            emitter.onNext(loginInfoModel.getPushUrl());
        }
    }

    /**
     * Reads the cached model directly; "" only when no model is cached.
     */
    public String getPushUrl() {
        LoginInfoModel loginInfoModel = getValue();
        if (loginInfoModel != null) {
            return loginInfoModel.getPushUrl();
        } else {
            return "";
        }
    }

    /**
     * Emits the cached port, or, when it is 0 or less, the port of the next ServerPortChangeEvent.
     */
    public Observable<Integer> observeServerPort() {
        return Observable.create(emitter -> subscribeServerPort(emitter));
    }

    private void subscribeServerPort(final ObservableEmitter<Integer> emitter) {
        observe().subscribe(
                loginInfoModel -> emitServerPortOrWait(emitter, loginInfoModel),
                throwable -> logServerPortError(throwable));
    }

    private static void logServerPortError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "getServerPortBlock failed:" + throwable.toString());
    }

    /**
     * Emits the cached port when it is positive; otherwise it waits for a ServerPortChangeEvent. The
     * model must be non-null here.
     */
    private void emitServerPortOrWait(ObservableEmitter<Integer> emitter, LoginInfoModel loginInfoModel) {
        if (loginInfoModel.getServerPort() > 0) {
            emitter.onNext(loginInfoModel.getServerPort());
        } else {
            waitForServerPort(emitter);
        }
    }

    /**
     * One-shot sticky subscriber: a ServerPortChangeEvent already posted is delivered on register
     * on the main thread, and the subscriber unregisters after its first non-null event even when
     * onNext throws.
     */
    private void waitForServerPort(final ObservableEmitter<Integer> emitter) {
        final Object[] holder = new Object[1];
        holder[0] = new Object() {
            @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
            public void subscriberServerPortState(ServerPortChangeEvent serverPortEvent) {
                ErrorLogHelper.logError(TAG, "subscriberServerPortState");
                if (serverPortEvent != null) {
                    try {
                        emitter.onNext(serverPortEvent.getServerPort());
                    } catch (Exception e) {
                        ErrorLogHelper.logWarning(TAG, "getServerPort, not valide port");
                    }
                    EventBus.getDefault().unregister(holder[0]);
                }
            }
        };
        EventBus.getDefault().register(holder[0]);

    }

    /**
     * Emits the cached access token or, when it is empty, the token of the next LoginTokenEvent
     * through a LoginTokenWaiter; that event can carry an empty token because postTokenChange also
     * posts it when only the jwt is set.
     */
    public Observable<String> observeLoginToken() {
        return Observable.create(emitter -> subscribeLoginToken(emitter));
    }

    private void subscribeLoginToken(final ObservableEmitter<String> emitter) {
        observe().subscribe(
                loginInfoModel -> emitLoginTokenOrWait(emitter, loginInfoModel),
                throwable -> logLoginTokenError(throwable));
    }

    private static void logLoginTokenError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "getTokenBlock failed:" + throwable.toString());
    }

    private void emitLoginTokenOrWait(ObservableEmitter<String> emitter, LoginInfoModel loginInfoModel) {
        if (!TextUtils.isEmpty(loginInfoModel.getAccessToken())) {
            emitter.onNext(loginInfoModel.getAccessToken());
        } else {
            waitForLoginToken(emitter);
        }
    }

    /**
     * LoginTokenWaiter receives the holder array so it can unregister the exact object registered
     * here; because it subscribes sticky, a token posted earlier arrives at once.
     */
    private void waitForLoginToken(final ObservableEmitter<String> emitter) {
        final Object[] holder = new Object[1];
        holder[0] = new LoginTokenWaiter(this, emitter, holder);
        EventBus.getDefault().register(holder[0]);
    }

    /**
     * Returns the token as stored on the model; "" only when no model is cached.
     */
    public String getLoginToken() {
        LoginInfoModel loginInfoModel = getValue();
        if (loginInfoModel != null) {
            return loginInfoModel.getAccessToken();
        } else {
            return "";
        }
    }

    /**
     * Returns the uuid as stored on the model; "" only when no model is cached.
     */
    public String getUserUuid() {
        LoginInfoModel loginInfoModel = getValue();
        if (loginInfoModel != null) {
            return loginInfoModel.getUuid();
        } else {
            return "";
        }
    }

    /**
     * Same pattern as observeLoginToken, but for the jwt token, with a JwtTokenWaiter listening
     * for NameHolder2.
     */
    public Observable<String> observeJwtToken() {
        return Observable.create(emitter -> subscribeJwtToken(emitter));
    }

    private void subscribeJwtToken(final ObservableEmitter<String> emitter) {
        observe().subscribe(
                loginInfoModel -> emitJwtTokenOrWait(emitter, loginInfoModel),
                throwable -> logJwtTokenError(throwable));
    }

    private static void logJwtTokenError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "getJwtTokenBlock failed:" + throwable.toString());
    }

    private void emitJwtTokenOrWait(ObservableEmitter<String> emitter, LoginInfoModel loginInfoModel) {
        if (!TextUtils.isEmpty(loginInfoModel.getJwtToken())) {
            emitter.onNext(loginInfoModel.getJwtToken());
        } else {
            waitForJwtToken(emitter);
        }
    }

    private void waitForJwtToken(final ObservableEmitter<String> emitter) {
        final Object[] holder = new Object[1];
        holder[0] = new JwtTokenWaiter(this, emitter, holder);
        EventBus.getDefault().register(holder[0]);
    }

    /**
     * Unlike observeUserUuid this never waits: a missing model or an empty uuid gives "" at once.
     */
    public Observable<String> observeCachedUserUuid() {
        return Observable.create(emitter -> subscribeCachedUserUuid(emitter));
    }

    private void subscribeCachedUserUuid(final ObservableEmitter<String> emitter) {
        observe().subscribe(
                loginInfoModel -> emitCachedUserUuid(emitter, loginInfoModel),
                throwable -> logCachedUserUuidError(throwable));
    }

    private static void logCachedUserUuidError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private static void emitCachedUserUuid(ObservableEmitter<String> emitter, LoginInfoModel loginInfoModel) {
        if (loginInfoModel == null || TextUtils.isEmpty(loginInfoModel.getUuid())) {
            emitter.onNext("");
        } else {
            emitter.onNext(loginInfoModel.getUuid());
        }
    }

    /**
     * With no cached model yet, the userId is applied to the model that observe() delivers;
     * otherwise it is set directly. It sets userId, not uuid, and createRecordInfo later uses that
     * value as displayaccount.
     */
    public void setCachedUserUuid(final String userId) {
        if (getValue() == null) {
            observe().subscribe(
                    loginInfoModel -> applyUserUuid(userId, loginInfoModel),
                    throwable -> logCheckLoadDataError(throwable));
        } else {
            getValue().setUserId(userId);
        }
    }

    private static void applyUserUuid(String userId, LoginInfoModel loginInfoModel) {
        loginInfoModel.setUserId(userId);
    }

    private static void logCheckLoadDataError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "checkLoadData exception");
    }

    /**
     * Emits 0 for a null model, otherwise LoginStatusHolder's login status instead of a value from
     * the model.
     */
    public Observable<Integer> observeCachedLoginType() {
        return Observable.create(emitter -> subscribeCachedLoginType(emitter));
    }

    private void subscribeCachedLoginType(final ObservableEmitter<Integer> emitter) {
        observe().subscribe(
                loginInfoModel -> emitCachedLoginType(emitter, loginInfoModel),
                throwable -> logCachedLoginTypeError(throwable));
    }

    private static void logCachedLoginTypeError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private static void emitCachedLoginType(ObservableEmitter<Integer> emitter, LoginInfoModel loginInfoModel) {
        if (loginInfoModel == null) {
            emitter.onNext(0);
        } else {
            emitter.onNext(LoginStatusHolder.getLoginStatus());
        }
    }

    /**
     * Emits the cached uuid, or, when it is empty, waits through waitForUserUuid for the next
     * LabeledFlag with a non-empty label.
     */
    public Observable<String> observeUserUuid() {
        return Observable.create(emitter -> subscribeUserUuid(emitter));
    }

    private void subscribeUserUuid(final ObservableEmitter<String> emitter) {
        observe().subscribe(
                loginInfoModel -> emitUserUuidOrWait(emitter, loginInfoModel),
                throwable -> logUserUuidBlockError(throwable));
    }

    private static void logUserUuidBlockError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "getUserUuidBlock failed:" + throwable.toString());
    }

    private void emitUserUuidOrWait(ObservableEmitter<String> emitter, LoginInfoModel loginInfoModel) {
        if (!TextUtils.isEmpty(loginInfoModel.getUuid())) {
            emitter.onNext(loginInfoModel.getUuid());
        } else {
            waitForUserUuid(emitter);
        }
    }
}
