/*
 * Drives a conference-list screen through a MeetingView2: it shows the current conference list and
 * join-control state, joins a listed conference, opens conference details, shows or hides a vmr
 * count bar from corporate configuration, and re-logs in once when a stored user is not logged in.
 * onCreate registers an SDK login callback, an SDK conference-manager callback and this object on
 * the default EventBus, and onDestroy removes all three and clears mainView, so the asynchronous
 * callbacks check mainView before touching the view. Joining runs through a network check, stored
 * camera and microphone preferences, and a joinConfById callback whose failure branch picks
 * exactly one error presentation. Re-login chains stored login settings and login records in
 * RxJava into a token or password authentication.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.setting.api.impl.PrivateConfigImpl;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.component.ConfMain;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateLoginNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.AdminType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateLoginNotifyCallback;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.CommonConfig;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfListInfo;
import com.huawei.hwmsdk.model.result.ConfListItem;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.MiddleTokenAuthInfo;
import com.huawei.hwmsdk.model.result.ServerInfo;
import com.huawei.hwmsdk.model.result.UsgTokenAuthInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.huawei.mmrallplatform.network.NetworkUtils;

public class ConfMainPresenter implements ConfMain.ConfMainListener {
    /**
     * Log tag shared by every log call in this class, including the static logging helpers.
     */
    private static final String TAG = "ir0";

    /**
     * mConfMainView
     */
    private MeetingView2 mainView;
    /**
     * Set only by autoReLoginIfNeeded and never cleared, so each presenter instance attempts
     * re-login at most once.
     */
    private boolean reLoginStarted = false;

    /**
     * Hides the view while a conference is connected, shows it again when one ends, and re-renders
     * the list whenever the SDK reports a new conference list; null list info is ignored.
     */
    private ConfMgrNotifyCallback confMgrCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfConnectedNotify(ConfConnectedInfo inConfData) {
            if (mainView != null) {
                mainView.setVisible(false);
            }
        }

        @Override
        public void onConfEndedNotify(SDKERR uiErr, String dataId, ConfEndInfo inConfData) {
            if (mainView != null) {
                mainView.setVisible(true);
            }
        }

        @Override
        public void onConfListInfoChanged(ConfListInfo info) {
            if (info != null) {
                showConfList(info.getConfListItem());
            }
        }
    };



    /**
     * 企业配置变化回调监听器
     */
    private IHwmPrivateLoginNotifyCallback privateLoginCallback = new PrivateLoginNotifyCallback() {
        @Override
        public void onCorpConfigInfoChanged(CorpConfigParam config) {
            // A null config is only logged here: the outgoing number list is still reloaded, and
            // applyCorpConfig then returns early on the null.
            if (config == null) {
                ErrorLogHelper.logWarning(TAG, " config is null.");
            }
            ConfUIConfig.getInstance().loadOutgoingNumberList();
            //获取失败不加载vmr相关
            applyCorpConfig(config);
        }
    };

    /**
     * Only stores the view; callback and EventBus registration wait for onCreate.
     */
    public ConfMainPresenter(MeetingView2 mConfMainView) {
        ErrorLogHelper.logError(TAG, " ConfMainPresenter" + " " + this);
        this.mainView = mConfMainView;
    }

    /**
     * A non-empty list clears the first-use flag and swaps the error view for the status view,
     * while the join-control refresh and list rebuild also run for null and empty lists whenever
     * mainView is set.
     */
    private void showConfList(List<ConfListItem> confList) {

        if (confList != null && !confList.isEmpty()) {
            //第一次入会，刷入数据，关闭第一次标签
            if (PreferenceUtil.getBoolean("mjet_preferences", "conf_is_first_use", true, AppContextUtils.getApplication())) {
                PreferenceUtil.putBoolean("mjet_preferences", "conf_is_first_use", false, AppContextUtils.getApplication());
            }
            //已存在会议时，刷入数据，进行显示
            if (mainView != null) {
                mainView.showError(View.GONE);
                mainView.showStatus(View.VISIBLE);
            }
        }
        if (mainView != null) {
            refreshJoinButton();
            ConfListBuilder confListBuilder = new ConfListBuilder();
            mainView.showList(confListBuilder.buildConfList(confList, true));
        }
    }

    /**
     * Callbacks are registered before the current corp config is read and applied, so a change
     * that arrives after the read still reaches applyCorpConfig; registering on EventBus also
     * delivers any stored sticky JoinStateEvent, LoginStatusEvent2 or FlagHolder right away.
     */
    public void onCreate(Bundle savedInstanceState) {
        PrivateSdkApi.getLoginApi().addNotifyCallback(privateLoginCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrCallback);
        //注册eventBus
        EventBus.getDefault().register(this);

        //企业配置信息
        ConfMainPresenter.this.applyCorpConfig(NativeSDK.getLoginApi().getCorpConfigInfo());
    }


    /**
     * Resets the view to its status state, re-renders the list from the SDK's current conference
     * list, then may start the one-time re-login.
     */
    public void onResume() {
        if (mainView != null) {
            mainView.showError(View.GONE);
            mainView.showStatus(View.VISIBLE);
        }

        showConfList(NativeSDK.getConfMgrApi().getConfListInfo());

        autoReLoginIfNeeded();
    }

    /**
     * 需要时只自动重新登录一次
     */
    private void autoReLoginIfNeeded() {
        // A user who was logged in but is no longer needs the re-login.
        if (LoginStatusHolder.hasUser() && !LoginStatusHolder.isLoggedIn() && !reLoginStarted) {
            // Set before reLogin runs, so a later onResume never starts a second attempt, even if
            // this one fails.
            reLoginStarted = true;
            reLogin();
        }
    }

    /**
     * Undoes everything onCreate registered; clearing mainView makes late SDK and Rx callbacks
     * return without touching the destroyed view.
     */
    public void onDestroy() {
        PrivateSdkApi.getLoginApi().removeNotifyCallback(privateLoginCallback);
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrCallback);
        mainView = null;

        EventBus.getDefault().unregister(this);
    }

    public void onRefresh() {
        refreshJoinButton();
    }

    /**
     * Only becoming visible refreshes the join control; becoming hidden leaves it as it is.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ErrorLogHelper.logError(TAG, " setUserVisibleHint isVisibleToUser: " + isVisibleToUser);
        if (isVisibleToUser) {
            refreshJoinButton();
        }
    }

    /**
     * With no network only a network-error dialog is shown and no detail request is made;
     * otherwise any open dialog is dismissed and the detail loader is called with the current
     * account, and both outcomes refresh the view if it still exists.
     */
    @Override
    public void onItemDetail(final ConfListItem confListItem) {
        if (mainView == null) {
            return;
        }
        if (NetworkUtils.getNetworkType(AppContextUtils.getApplication()) == NetworkType.NETWORK_NO) {
            mainView.showDialog(AppContextUtils.getContext().getString(
                    HwmconfStringIds.hwmconf_network_error), 3000, Gravity.CENTER);
            return;
        }
        mainView.dismissDialog();
        ConfDetailLoader.getInstance().enterConfDetail(LoginStatusHolder.getAccount(), new FailureCallback<Integer>() {
            @Override
            public void onFailed(final int errorCode, String errorDesc) {
                ErrorLogHelper.logError(TAG, "enterConfDetailPage failed");
                if (mainView == null) {
                    return;
                }
                mainView.refresh();
                mainView.showDialog(AppContextUtils.getContext().getString(
                        HwmconfStringIds.hwmconf_network_is_abnormal), 2000, Gravity.CENTER);
            }

            @Override
            public void onSuccess(Integer integer) {
                ErrorLogHelper.logError(TAG, "enterConfDetailPage success");
                if (mainView == null) {
                    return;
                }
                mainView.refresh();
                // Posted sticky so a subscriber that registers after this call still receives the
                // selected item.
                EventBus.getDefault().postSticky(confListItem);
                mainView.showPasswordError(confListItem.getConfId(), confListItem.getIsWebinar());
            }
        });
    }

    /**
     * Reports the join click, then either returns to the already connected conference or checks
     * the network; the check result is handled on the Android main thread by onNetworkChecked, and
     * an error from the check is only logged.
     */
    @Override
    public void onItemStart(ConfListItem listItem) {
        ErrorLogHelper.logError(TAG,
                " userClick join conf btn in conf list confId: " + StringHelper.maskGeneric(listItem.getConfId()));
        // 快速入会
        PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_common_join_conf");
        if (NativeSDK.getConfStateApi().getConfIsConnected()) {
            //跳回会议页面
            AppStateHolder.returnToConf();
            return;
        }

        ConfDetailLoader.getInstance().checkNetwork(mainView.getActivity()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> onNetworkChecked(listItem, aBoolean),
                        ConfMainPresenter::logJoinInConfListError);
    }

    private static void logJoinInConfListError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "join conf in conf main failed: " + e.toString());
    }

    private void onNetworkChecked(ConfListItem listItem, Boolean isNetAvailable) {
        // A null result counts as no network: no join is attempted and the failure is reported
        // with result 1.
        if (isNetAvailable != null && isNetAvailable) {
            joinConfFromList(listItem);
        } else {
            UtReporter.getInstance().reportEvent("ut_event_join_conf_result", "", 1, "", "检查网络连接失败");
        }
    }

    /**
     * Hides the join control before joining; zip waits for one value from both the camera and
     * microphone settings and calls joinConfInternal once with the pair, so no join starts if
     * either source completes without a value.
     */
    private void joinConfFromList(ConfListItem listItem) {
        if (mainView == null) {
            return;
        }
        mainView.dismissDialog();
        mainView.setVisible(false);
        Observable.zip(SiteConfig.getConfSysDao().isTurnOnCamera(), SiteConfig.getConfSysDao().isTurnOnMic(),
                (isTurnCam, isTurnMic) -> joinConfInternal(listItem, isTurnCam, isTurnMic))
                .subscribe(aBoolean -> logJoinSuccess(aBoolean),
                        ConfMainPresenter::logJoinError);
    }

    /**
     * The argument is ignored; only a fixed marker is logged.
     */
    private static void logJoinSuccess(Boolean AB) {
        ErrorLogHelper.logError(TAG, "joinConfInConfList");
    }

    private static void logJoinError(Throwable T) {
        ErrorLogHelper.logWarning(TAG, T.toString());
    }

    private Boolean joinConfInternal(ConfListItem listItem, Boolean isCamOn, Boolean isMicOn) {
        return joinConfById4(listItem, isCamOn, isMicOn);
    }

    /**
     * Returns true right after starting the SDK join; the real outcome arrives only through the
     * callback below.
     */
    private Boolean joinConfById4(ConfListItem listItem, Boolean isCamOn, Boolean isMicOn) {

        // A stored on preference counts only when the matching runtime permission is granted, e.g.
        // camera preference true without camera permission gives isCamOn false.
        isCamOn = isCamOn && PermissionUtil.hasCameraPermission();
        isMicOn = isMicOn && PermissionUtil.hasPermission("AUDIO_PERMISSION");

        // The host password wins; the guest password is used when the host one is null or empty.
        String codeNumber = listItem.getHostPwd();
        if (TextUtils.isEmpty(codeNumber)) {
            codeNumber = listItem.getGuestPwd();
        }
        // With no cached contact the nickname is sent as an empty string.
        CorporateContactInfoModel contact = MyInfoCache.getInstance(AppContextUtils.getApplication()).getCachedMyInfoModel();
        JoinConfByIdParam param = new JoinConfByIdParam();
        param.setConfPassword(codeNumber).setNickname(contact == null ? "" : contact.getName()).setConfId(listItem.getConfId())
                .setIsCamOn(isCamOn).setIsMicOn(isMicOn).setIsSpkOn(true);
        // Prepared before the join call; the failure branch later reports the ended join to it
        // through onConfEnded.
        JoinConfTimeoutPresenter.getInstance().prepare();
        NativeSDK.getConfMgrApi().joinConfById(param, new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
            @Override
            public void onSuccess(JoinConfResultInfo paramResult) {
                ErrorLogHelper.logError(TAG, " joinConfOneKey onSuccess ");
                // Success is reported with result 0 and code "0"; a null result leaves the
                // conference id empty.
                UtReporter.getInstance().reportEvent("ut_event_join_conf_result", paramResult != null ? paramResult.getConfId() : "", 0, "0", "");
                if (mainView != null) {
                    mainView.refresh();
                }
                AppStateHolder.onJoinConfSuccess(paramResult);
            }

            @Override
            public void onFailed(SDKERR uiErr, JoinConfFailedInfo errData) {
                ErrorLogHelper.logError(TAG, " joinConfOneKey onFailed error: " + uiErr);
                // Reporting, the timeout notice and the sticky event all happen before the
                // mainView check, so they still run after the presenter is destroyed.
                String confId = param != null ? param.getConfId() : "";
                UtReporter.getInstance().reportEvent("ut_event_join_conf_result", confId, 0, String.valueOf(uiErr.getValue()), uiErr.getDescription());
                JoinConfTimeoutPresenter.getInstance().onConfEnded(0, uiErr, confId);

                // Sticky, so subscriberCallState shows the join control again, now or on the next
                // registration.
                EventBus.getDefault().postSticky(new JoinStateEvent(true));
                // Falls back to the generic join-failure text when no message is mapped for this
                // error.
                String error = ErrorCodeMessages.getErrorMessage(uiErr);
                if (TextUtils.isEmpty(error)) {
                    error = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_fail_tip);
                }
                if (mainView == null) {
                    return;
                }
                mainView.refresh();
                mainView.setVisible(true);

                // These cases are checked in order and each returns, so only one presentation is
                // used: token failure raises TokenInvalidEvent, a conflicting online conference
                // goes to the conflict handler, an error matched by the remote list shows nothing
                // locally, the external-corporation case gets its own dialog, and only then is the
                // mapped text shown.
                if (uiErr == SDKERR.CMS_USER_TOKEN_AUTH_FAILED) {
                    ErrorLogHelper.logError(TAG, "handleJoinConfFailed token invalid");
                    EventBus.getDefault().post(new TokenInvalidEvent(""));
                    return;
                }

                if (uiErr == SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL) {
                    ConfJoinConflictHandler.joinConflictFromFailure(errData);
                    return;
                }

                if (RemoteErrorChecker.isRemoteError(uiErr.getValue())) {
                    ErrorLogHelper.logError(TAG, "find match error code from remote json, do not show local message!");
                    return;
                }

                if (uiErr == SDKERR.CMS_NOT_ALLOW_JOIN_EXTERNAL_CROP_CONF) {
                    ConfConflictDialogs.showNotAllowJoinExternalConfDialog();
                    return;
                }

                // Errors in CONF_ERRORS get a message the user must dismiss with its button; all
                // others get a timed dialog.
                if (ConfErrorCodes.CONF_ERRORS.contains(uiErr)) {
                    mainView.showMessage(error, ((dialog, button, clickPos) -> dialog.dismiss()));
                } else {
                    mainView.showDialog(error, 3000, Gravity.CENTER);
                }
            }
        });
        return true;
    }

    /**
     * Looks for a common config keyed enableShareVmr whose value Boolean.parseBoolean reads as
     * true (case-insensitive "true"); the first match hides the count bar and returns true so
     * applyCorpConfig stops, and mainView and config must already be non-null.
     */
    private boolean handleShareVmr(CorpConfigParam config) {
        //开启共享vmr时隐藏vmr提示栏
        List<CommonConfig> commonConfigs = config.getCommonConfigs();
        if (commonConfigs != null) {
            for (CommonConfig commonConfig : commonConfigs) {
                if (TextUtils.equals("enableShareVmr", commonConfig.getKey())
                        && Boolean.parseBoolean(commonConfig.getValue())) {
                    mainView.showCount(View.GONE);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 应用企业配置信息
     */
    private void applyCorpConfig(final CorpConfigParam config) {
        if (mainView == null || config == null) {
            ErrorLogHelper.logWarning(TAG, "mConfMainView or config is null");
            return;
        }
        if (handleShareVmr(config)) {
            return;
        }

        // The bar is hidden unless there are vmr packages, none are used yet, and the admin type
        // is default or normal; e.g. package count 3, used 0 and ADMIN_NORMAL go on to the
        // close-time check, while used 1 hides it.
        if (config.getVmrPkgCount() <= 0 || config.getVmrPkgUsedCount() > 0 || !(
                config.getAdminType() == AdminType.ADMIN_DEFAULT || config.getAdminType() == AdminType.ADMIN_NORMAL)) {
            mainView.showCount(View.GONE);
            return;
        }
        // The stored close time is read asynchronously and handled on the main thread; a read
        // error is only logged and leaves the bar as it was.
        PrivateConfigImpl.getInstance(AppContextUtils.getApplication()).getVmrConfigBarCloseTime()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isBarClosed -> refreshVmrTip(isBarClosed),
                        ConfMainPresenter::logVmrTipError);
    }

    //vmr提示栏关闭超过一天后重新显示
    private void refreshVmrTip(String closeTime) {
        // An empty close time keeps the bar hidden; otherwise it shows only when more than
        // 86,400,000 ms have passed, e.g. closed 25 hours ago gives 90,000,000 > 86,400,000 and
        // the bar reappears, while 23 hours ago keeps it hidden.
        boolean isEmpty = TextUtils.isEmpty(closeTime);
        boolean expired;
        if (!isEmpty) {
            long closeTimeMillis = StringHelper.parseLong(closeTime);
            expired = System.currentTimeMillis() - closeTimeMillis > 86400000L;
        } else {
            expired = false;
        }
        if (mainView != null) {
            mainView.showCount(expired ? View.VISIBLE : View.GONE);
        }
    }

    private static void logVmrTipError(Throwable T) {
        ErrorLogHelper.logWarning(TAG, T.toString());
    }

    /**
     * reLogin
     */
    private int reLogin() {
        // Always returns 0, so the result says nothing about login; a cached middle-token user is
        // authenticated directly, otherwise the chain below starts on UtReporter's sub-thread
        // scheduler and any step that yields an empty stream ends it without authenticating.
        ErrorLogHelper.logError(TAG, "relogin");

        //缓存的是MiddleToken鉴权信息时直接用其登录
        if (LoginStatusHolder.getUser() instanceof MiddleTokenAuthInfo) {
            SiteConfig.getLoginApi().authByMiddleToken((MiddleTokenAuthInfo) LoginStatusHolder.getUser(), null);
            return 0;
        }

        //step1: get the last login setting
        ErrorLogHelper.logError(TAG, "<reLogin> step1");
        LoginSettingCache.getInstance(AppContextUtils.getApplication()).queryLoginSetting()
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                //step2: apply the last server info
                .flatMap(this::startReLoginWithServer)
                //step3: get the last login account
                .flatMap(this::buildAuthFromRecords)
                .subscribe(ConfMainPresenter::completeReLogin, ConfMainPresenter::logReLoginError);
        return 0;
    }

    private static void logReLoginError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "[reLogin]: " + e.toString());
    }

    /**
     * A missing setting yields an empty stream, so no account lookup or authentication follows;
     * otherwise the server address is applied before the login records are queried.
     */
    private ObservableSource<List<LoginInfo>> startReLoginWithServer(LoginSetting loginSetting) {
        if (loginSetting == null) {
            return Observable.empty();
        }
        ErrorLogHelper.logError(TAG, "<reLogin> step2");
        applyServerInfo(loginSetting);

        return LoginSettingImpl.getInstance(AppContextUtils.getApplication()).queryAllLoginRecord();
    }

    private ObservableSource<Object> buildAuthFromRecords(List<LoginInfo> accounts) {
        return createAuthInfoFromRecords(accounts);
    }

    /**
     * Integer.parseInt throws NumberFormatException for a non-numeric port; inside the flatMap
     * that ends the chain through logReLoginError.
     */
    private void applyServerInfo(LoginSetting loginSetting) {
        if (loginSetting != null) {
            ServerInfo serverInfo = new ServerInfo();
            serverInfo.setServerAddr(loginSetting.getServerAddress());
            serverInfo.setServerPort(Integer.parseInt(loginSetting.getServerPort()));
            NativeSDK.getNetworkApi().setServerAddress(serverInfo);
            PrivateSdkApi.getNetworkApi().setVerifyMode(SdkConfig.getVerifyMode());
        }
    }

    /**
     * A non-empty refresh token yields a token auth info at once; otherwise the stored password is
     * decrypted with its random and iv values and wrapped as an account auth info, and a null or
     * empty record list gives an empty stream.
     */
    private Observable createAuthInfoFromRecords(List<LoginInfo> loginRecords) {
        ErrorLogHelper.logError(TAG, "<auto_login> step4");
        if (loginRecords != null && loginRecords.size() > 0) {
            LoginInfo account = pickLoginRecord(loginRecords);
            if (account == null) {
                return Observable.empty();
            }
            String refreshToken = account.getRefreshToken();
            if (!TextUtils.isEmpty(refreshToken)) {
                ErrorLogHelper.logError(TAG, "[createAuthInfo] by refresh token");
                UsgTokenAuthInfo authInfo = new UsgTokenAuthInfo();
                authInfo.setUsgToken(refreshToken);
                authInfo.setAccount(account.getDisplayAccount());
                return Observable.just(authInfo);
            } else {
                ErrorLogHelper.logError(TAG, "[createAuthInfo] by password");
                return KmcClient.getInstance(AppContextUtils.getApplication())
                        .decryptPassword(account.getUserPwd(), account.getUserRandom(), account.getUserIv())
                        .flatMap(pwd -> createPasswordAuthInfo(account, pwd));
            }
        } else {
            ErrorLogHelper.logWarning(TAG, "<auto_login> empty login record");
        }
        return Observable.empty();
    }

    private static ObservableSource createPasswordAuthInfo(LoginInfo account, String pwd) {
        AccountAuthInfo passwordAuth = new AccountAuthInfo();
        passwordAuth.setAccount(account.getDisplayAccount());
        passwordAuth.setPassword(String.valueOf(pwd));
        return Observable.just(passwordAuth);
    }

    /**
     * Takes the first record flagged for auto login, else the last record; e.g. [A, B(auto),
     * C(auto)] gives B and [A, B] with no flag gives B, and only a null or empty list gives null.
     */
    private LoginInfo pickLoginRecord(List<LoginInfo> loginRecords) {
        LoginInfo account = null;
        if (loginRecords != null && loginRecords.size() > 0) {
            for (int i = 0; i < loginRecords.size(); i++) {
                if (loginRecords.get(i).isAutoLogin()) {
                    account = loginRecords.get(i);
                    break;
                }
            }
            if (account == null) {
                account = loginRecords.get(loginRecords.size() - 1);
            }
        }
        return account;
    }

    /**
     * Dispatches on the concrete auth type built by createAuthInfoFromRecords; any other type is
     * only logged.
     */
    private static void completeReLogin(Object authInfo) {
        ErrorLogHelper.logError(TAG, "<reLogin> step3");
        if (authInfo instanceof UsgTokenAuthInfo) {
            SiteConfig.getLoginApi().authByUsgToken((UsgTokenAuthInfo) authInfo, null);
        } else if (authInfo instanceof AccountAuthInfo) {
            SiteConfig.getLoginApi().authByAccount((AccountAuthInfo) authInfo, null);
        } else {
            ErrorLogHelper.logError(TAG, " unsupport type ");
        }
    }

    /**
     * Sticky and on the main thread, so the latest JoinStateEvent also applies at registration in
     * onCreate; its flag sets the join control visibility directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberCallState(JoinStateEvent event) {
        ErrorLogHelper.logError(TAG, " subscriberCallState ");
        mainView.setVisible(event.isJoinEnabled());
    }

    /**
     * 更新加入会议按钮的打开关闭状态
     */
    private void refreshJoinButton() {
        if (mainView == null) {
            ErrorLogHelper.logWarning(TAG, " mConfMainView is null ");
            return;
        }

        // The SDK's in-conference flag decides: inside a conference the control is hidden,
        // otherwise shown.
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        ErrorLogHelper.logError(TAG, " updateJoinConfBtn isInConf: " + isInConf);
        if (isInConf) {
            mainView.setVisible(false);
        } else {
            mainView.setVisible(true);
        }
    }

    /**
     * Any non-null event hides the vmr count bar, whatever it holds.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberLoginStatusBarShowState(LoginStatusEvent2 event) {
        if (event == null || mainView == null) {
            return;
        }
        //vm 配置栏隐藏
        mainView.showCount(View.GONE);
    }

    /**
     * Only logs; the FlagHolder is not read.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberSignatureUpload(FlagHolder change) {
        ErrorLogHelper.logError(TAG, " subscriberSignatureUpload ");
    }

    /**
     * Each of these four callbacks maps to one view call (create shows empty, join hides empty,
     * book shows progress, history hides progress) and does nothing after onDestroy.
     */
    @Override
    public void onCreateConf() {
        if (mainView != null) {
            mainView.showEmpty();
        }
    }

    @Override
    public void onJoinConf() {
        if (mainView != null) {
            mainView.hideEmpty();
        }
    }

    @Override
    public void onBookConf() {
        if (mainView != null) {
            mainView.showProgress();
        }
    }

    @Override
    public void onHistoryClick() {
        if (mainView != null) {
            mainView.hideProgress();
        }
    }
}
