/*
 * Joins a conference in one of three ways: by conference id, by nonce, or anonymously.
 * onUserClickJoin validates the parameters, stores the mic and camera choices, and runs a network
 * check. On success, checkLogoutBeforeJoin may log out first and then calls doJoinConf, which
 * picks the path. Each path builds SDK parameters from joinParam, sets the call state to
 * CALLING_OUT and calls the native SDK. Results go to joinListener and to usage reports. The
 * instance registers with EventBus at construction and unregisters on a failed validation, after
 * the network check, or on a permission-cancel event. serverAddress and serverPort are shared
 * state that configureServer reads.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.LoginClientType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VerifyMode;
import com.huawei.hwmsdk.model.param.AnonymousJoinConfParam;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.param.NonceJoinConfParam;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.ServerInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 入会处理者，核对权限后入会
 */
public class JoinConfHandler {
    /**
     * Log tag used by most log calls in this class.
     */
    private static final String logTag = "r64";

    /**
     * Holds the caller's options, cast to PasswordSettings; an AuthChallenge instance adds a
     * random, auth info and server values. joinWithNickname overwrites its nickname.
     */
    private PasswordSettings joinParam;

    /**
     * Receives success, failure and cancel results; most call sites null-check it before use.
     */
    private CancelCallback joinListener;

    /**
     * A null nonce keeps doJoinConf off the nonce path.
     */
    private String nonce;

    /**
     * If empty, configureServer falls back to the UI SDK config address; joinAnonymously
     * overwrites it for AuthChallenge params.
     */
    private String serverAddress;

    /**
     * Assigned only in joinAnonymously from an AuthChallenge; otherwise configureServer uses the
     * configured port.
     */
    private String serverPort;

    /**
     * Recorded only for AuthChallenge params in onUserClickJoin and passed to JoinTimeReporter on
     * anonymous success; otherwise it stays 0.
     */
    private long startTime;

    /**
     * Passes null nonce and server address, so from this constructor doJoinConf chooses only the
     * id path or the anonymous path.
     */
    public JoinConfHandler(ConferenceJoinOptions conferenceJoinOptions, CancelCallback callback) {
        this(conferenceJoinOptions, null, null, callback);
    }

    /**
     * The options must be a PasswordSettings, or the cast throws ClassCastException.
     */
    public JoinConfHandler(ConferenceJoinOptions conferenceJoinOptions, String nonce, String serverAddress, CancelCallback callback) {
        this.joinParam = (PasswordSettings) conferenceJoinOptions;
        this.joinListener = callback;
        this.nonce = nonce;
        this.serverAddress = serverAddress;

        ErrorLogHelper.logError(logTag, "on init with param : " + conferenceJoinOptions.toString());

        // Registration is required for subscriberPermissionCancel to receive
        // PermissionResultEvent.
        EventBus.getDefault().register(this);
    }

    /**
     * Builds the anonymous join request from joinParam. If the nickname is invalid, it first
     * fetches a stored nickname asynchronously, then continues through joinWithNickname; otherwise
     * it joins at once.
     */
    private void joinAnonymously() {
        PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_common_join_conf");

        ErrorLogHelper.logError(logTag, " anonymousJoinConf id: " + joinParam.getConfId());

        AnonymousJoinConfParam anonymousJoinConfParam = new AnonymousJoinConfParam();
        anonymousJoinConfParam.setNickname(joinParam.getNickname());
        anonymousJoinConfParam.setCorpTrustAppId(joinParam.getExtraInfo());
        anonymousJoinConfParam.setAliasCN(joinParam.getAliasCN());
        anonymousJoinConfParam.setAliasEN(joinParam.getAliasEN());
        // SMS verification is requested exactly when auto-register is configured.
        anonymousJoinConfParam.setIsNeedSmsVerify(ConfUiManager.getAutoRegisterConfig().isAutoRegister());
        anonymousJoinConfParam.setConfId(joinParam.getConfId());
        anonymousJoinConfParam.setConfPassword(joinParam.getPassword());
        //相机权限没有打开时无法打开摄像头，要按照界面上操作来
        anonymousJoinConfParam.setIsCamOn(joinParam.isCameraOn() && PermissionUtil.hasCameraPermission());
        // The speaker is turned on for every anonymous join.
        anonymousJoinConfParam.setIsSpkOn(true);
        // The mic is on only if both requested and granted; for example, isMicOn true without
        // AUDIO_PERMISSION sends false.
        anonymousJoinConfParam.setIsMicOn(joinParam.isMicOn() && PermissionUtil.hasPermission("AUDIO_PERMISSION"));
        anonymousJoinConfParam.setExtendedField(joinParam.getExtendedField());
        anonymousJoinConfParam.setForceDownGrade(ConfUiManager.getWebViewVersionInfo().isUnSupportLiveWebinar());

        // This local refers to the same object as the field.
        PasswordSettings joinParam = this.joinParam;
        if (joinParam instanceof AuthChallenge) {
            AuthChallenge authChallengeParam = (AuthChallenge) joinParam;
            anonymousJoinConfParam.setConfRandom(authChallengeParam.getRandom());
            anonymousJoinConfParam.setAppAuthInfo(authChallengeParam.getAuthInfo());
            // These assignments must happen before doAnonymousJoin, because configureServer reads
            // both fields.
            serverAddress = authChallengeParam.getPrimaryValue();
            serverPort = authChallengeParam.getSecondaryValue();
        }

        CallConfig2.setSpeakOff(joinParam.isSpeakerOff());
        SiteConfig.getInstance().reset();
        // The fetched nickname arrives on the main thread. A fetch error goes to onNickNameError,
        // which fails the join through anonymousJoinCallback.
        if (StringHelper.isInvalid(joinParam.getNickname())) {
            //昵称为空时先获取昵称再入会
            ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).getNickName()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(newNickname -> joinWithNickname(anonymousJoinConfParam, newNickname), this::onNickNameError);
        } else {
            doAnonymousJoin(anonymousJoinConfParam, anonymousJoinCallback);
        }
    }

    /**
     * Saves the nickname without waiting, points the SDK at the server, arms the join timeout
     * presenter and marks the call CALLING_OUT before the native anonymous join. The outcome is
     * then forwarded to callback.
     */
    private void doAnonymousJoin(AnonymousJoinConfParam param, FailureCallback callback) {
        ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).saveNickName(param.getNickname()).subscribe(
                JoinConfHandler::onAnonNickNameSaved, JoinConfHandler::onAnonNickNameError);
        // Must run before the SDK join so the join uses the chosen server.
        configureServer();

        // Armed before the call; the failure branch ends it with onConfEnded.
        JoinConfTimeoutPresenter.getInstance().prepare();

        ConfStateManager.setCallState(CallState.CALLING_OUT);

        NativeSDK.getConfMgrApi().joinConfAnonymouslyById(param, new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
            @Override
            public void onFailed(SDKERR retCode, JoinConfFailedInfo errorData) {
                handleFailure(retCode, errorData);
            }

            private void handleFailure(SDKERR retCode, JoinConfFailedInfo errorData) {
                ErrorLogHelper.logError(logTag, " anonymousEnterConfWithConfId failed");
                // Clears any stored join result so no stale success remains after a failure.
                ConfCallbackManager.getInstance().setJoinResult(null);
                // Report type 2 is shared by the anonymous success and failure reports below.
                UtReporter.getReportListener().reportEventWithCode(param.getConfId(), 2, String.valueOf(retCode.getValue()), retCode.getDescription());
                // errorData can be null; the conference id is then passed as null.
                JoinConfTimeoutPresenter.getInstance().onConfEnded(2, retCode,
                        (errorData != null ? errorData.getConfId() : null));
                callback.onFailed(retCode.getValue(), retCode.getDescription());
                // Only failure resets the state to IDLE; success leaves it at CALLING_OUT.
                ConfStateManager.setCallState(CallState.IDLE);
            }

            @Override
            public void onSuccess(JoinConfResultInfo data) {
                handleSuccess(data);
            }

            private void handleSuccess(JoinConfResultInfo data) {
                ErrorLogHelper.logError(logTag, " anonymousEnterConfWithConfId success");
                // The frozen detector is armed only when the configured app id differs from this
                // fixed value.
                if (!TextUtils.equals("HUAWEI CLOUD Meeting", UiSdkInitializer.getConfig().getAppId())) {
                    JoinConfFrozenDetector.getInstance().prepare();
                }

                // Publishes the result through ConfCallbackManager for other readers.
                ConfCallbackManager.getInstance().setJoinResult(data);
                UtReporter.getReportListener().reportEventWithCode((data != null ? data.getConfId() : ""),
                        2, "0", "");
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Follows the anonymous flow without the timeout presenter or the frozen detector. The
     * nickname to save comes from the wrapped base parameters, and results are reported with type
     * 8.
     */
    private void doNonceJoin(NonceJoinConfParam nonceJoinConfParam, FailureCallback callback) {
        ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).saveNickName(
                        nonceJoinConfParam.getBaseJoinConfParam().getNickname()).
                subscribe(JoinConfHandler::onNonceNickNameSaved, JoinConfHandler::onNonceNickNameError);
        configureServer();

        ConfStateManager.setCallState(CallState.CALLING_OUT);

        PrivateSdkApi.getConfMgrApi().joinConfByNonce2(nonceJoinConfParam, new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
            @Override
            public void onFailed(SDKERR retCode, JoinConfFailedInfo errorData) {
                handleFailure(retCode, errorData);
            }

            private void handleFailure(SDKERR retCode, JoinConfFailedInfo errorData) {
                ErrorLogHelper.logError(logTag, " NonceEnterConfWithConfId failed");
                UtReporter.getReportListener().reportEventWithCode(errorData.getConfId(), 8, String.valueOf(retCode.getValue()), retCode.getDescription());
                callback.onFailed(retCode.getValue(), retCode.getDescription());
                ConfStateManager.setCallState(CallState.IDLE);
            }

            @Override
            public void onSuccess(JoinConfResultInfo data) {
                handleSuccess(data);
            }

            private void handleSuccess(JoinConfResultInfo data) {
                ErrorLogHelper.logError(logTag, " nonceEnterConfWithConfId success");
                UtReporter.getReportListener().reportEventWithCode((data != null ? data.getConfId() : ""),
                        8, "0", "");
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Chooses the join path. A non-zero login intent from the private login state counts as
     * needing login, even when no user is present yet.
     */
    private void doJoinConf() {
        LoginPrivateStateInfo privateStateInfo = PrivateSdkApi.getLoginApi().getLoginPrivateStateInfo2();
        boolean needLogin = false;
        if (privateStateInfo != null && privateStateInfo.getLoginIntent() != 0) {
            needLogin = true;
        }

        ErrorLogHelper.logError(logTag, "enter doJoinConf needLogin : " + needLogin);

        // 有用户登录场景
        if (LoginStatusHolder.isLoggedIn() || LoginStatusHolder.hasUser() || needLogin) {
            joinConfById();

        } else if (nonce != null) {           //未登录但有nonce时使用nonce入会
            joinConfByNonce();
        } else {  // 未登录
            joinAnonymously();
        }
    }

    /**
     * Handles both anonymous join results and nickname-fetch failures, since onNickNameFailed also
     * routes through it.
     */
    private FailureCallback anonymousJoinCallback = new FailureCallback<JoinConfResultInfo>() {
        @Override
        public void onSuccess(JoinConfResultInfo data) {
            handleSuccess(data);
        }

        private void handleSuccess(JoinConfResultInfo data) {
            ErrorLogHelper.logError(logTag, " anonymousJoinConf onSuccess ");
            // Without a listener, time tracking, app state updates and the retry event are all
            // skipped.
            if (joinListener != null) {
                joinListener.onSuccess(null);
                JoinTimeReporter.getInstance().startTracking(startTime, joinParam.getExtendedField());

                AppStateHolder.onAnonymousConfJoined(data);

                // The sticky retry event is posted only in UI SDK mode.
                if (joinParam == null || !ConfUiManager.getUiSdk()) {
                    return;
                }

                ErrorLogHelper.logError(logTag, " anonymousJoinConfCallback isUiSdk : true , isCameraOn : " + joinParam.isCameraOn()
                        + " , isMicOn : " + joinParam.isMicOn());
                // Sticky posting lets subscribers that register later still receive the event.
                EventBus.getDefault().postSticky(new JoinConfRetryEvent(joinParam.getConfId(), joinParam.getNickname(),
                        joinParam.isCameraOn(), joinParam.isMicOn(), ""));
            }
        }

        @Override
        public void onFailed(int retCode, String desc) {
            // Failures share handleAnonymousJoinFailed with the nonce path.
            handleAnonymousJoinFailed(retCode, desc);
        }
    };

    /**
     * Rejects cascading or cross-corp requests when the corp config disables them. For example,
     * isCascadingConf true with self cascading off fails with UISDK_API_INVALID_PARAMETERS before
     * any SDK call. Otherwise it builds JoinConfByIdParam and joins through the native SDK.
     */
    private void joinConfById() {
        ErrorLogHelper.logError(logTag, "enter joinConfById " + StringHelper.formatWithSpaces(joinParam.getConfId()));
        boolean enableSelfJoinCascading = CorpConfigUtils.isSelfCascadingMeetingEnabled();
        boolean enableOtherJoinCascading = CorpConfigUtils.isCrossCorpCascadingEnabled();
        if (!enableSelfJoinCascading && joinParam.isCascadingConf()) {
            if (joinListener != null) {
                joinListener.onFailed(SDKERR.UISDK_API_INVALID_PARAMETERS.getValue(), "入会参数有误，请检查");
            }
            return;
        }

        if (!enableOtherJoinCascading && !TextUtils.isEmpty(joinParam.getCorpPrefixCode())) {
            if (joinListener != null) {
                joinListener.onFailed(SDKERR.UISDK_API_INVALID_PARAMETERS.getValue(), "入会参数有误，请检查");
            }
            return;
        }

        JoinConfByIdParam joinConfByIdParam = new JoinConfByIdParam();
        // The conflict-conference flag is taken from isPasswordRequired.
        joinConfByIdParam.setConfPassword(joinParam.getPassword())
                .setIsStopConflictConf(joinParam.isPasswordRequired())
                .setConfId(joinParam.getConfId())
                .setIsCamOn(joinParam.isCameraOn() && PermissionUtil.hasCameraPermission())
                .setIsMicOn(joinParam.isMicOn() && PermissionUtil.hasPermission("AUDIO_PERMISSION"))
                //默认打开外放
                .setIsSpkOn(true)
                .setNickname(NickNameUtils.getDefaultNickName(joinParam.getNickname()))
                .setCorpTrustAppId(joinParam.getExtraInfo())
                .setAliasCN(joinParam.getAliasCN())
                .setAliasEN(joinParam.getAliasEN())
                .setConfPrefix(joinParam.getCorpPrefixCode())
                .setIsCascadingMeeting(joinParam.isCascadingConf())
                .setExtendedField(joinParam.getExtendedField())
                .setForceDownGrade(ConfUiManager.getWebViewVersionInfo().isUnSupportLiveWebinar());
        // Armed before the join; the failure callback ends it with onConfEnded type 0.
        JoinConfTimeoutPresenter.getInstance().prepare();

        CallConfig2.setSpeakOff(joinParam.isSpeakerOff());

        // Overrides the built params after the gates above. For example, self cascading off,
        // cross-corp on and prefix "123" passes the check at 246, but the prefix is cleared to
        // null here.
        if (!enableSelfJoinCascading) {
            joinConfByIdParam.setIsCascadingMeeting(false);
            joinConfByIdParam.setConfPrefix(null);
        }
        if (!enableOtherJoinCascading) {
            joinConfByIdParam.setConfPrefix(null);
        }
        // The local recording flag mirrors the final cascading flag. handleJoinConfSuccess reads
        // it to choose the conference id source, and a failure resets it to false.
        ConfUIConfig.getInstance().setLocalRecording(joinConfByIdParam.getIsCascadingMeeting());

        ConfStateManager.setCallState(CallState.CALLING_OUT);

        NativeSDK.getConfMgrApi().joinConfById(joinConfByIdParam, new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
            @Override
            public void onSuccess(JoinConfResultInfo data) {
                handleSuccess(data);
            }

            private void handleSuccess(JoinConfResultInfo data) {
                handleJoinConfSuccess(joinConfByIdParam, data);
            }

            @Override
            public void onFailed(SDKERR retCode, JoinConfFailedInfo errorData) {
                handleFailure(retCode, errorData);
            }

            private void handleFailure(SDKERR retCode, JoinConfFailedInfo errorData) {
                ErrorLogHelper.logError(logTag, " enterConfById onFailed retCode: " + retCode);
                // The reported conference id comes from the request, not from errorData.
                String confId = joinConfByIdParam != null ? joinConfByIdParam.getConfId() : "";
                UtReporter.getReportListener().reportEventWithCode(confId, 0, String.valueOf(retCode.getValue()),
                        retCode.getDescription());
                JoinConfTimeoutPresenter.getInstance().onConfEnded(0, retCode, confId);

                ConfUIConfig.getInstance().setLocalRecording(false);
                // 需要密码
                if (retCode == SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD) {
                    handleJoinConfNeedPassword();
                    return;
                } else if (retCode == SDKERR.CMS_CONF_DATA_NOT_FOUND || retCode == SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED) {
                    handleJoinConfPwdError();
                    return;
                }

                if (joinListener != null) {
                    joinListener.onFailed(retCode.getValue(), retCode.getDescription());
                }
                ConfStateManager.setCallState(CallState.IDLE);
            }
        });
    }

    /**
     * Maps anonymous and nonce failures to listener results. An invalid UUID finishes the resumed
     * activity and opens an in-app phone verification link without notifying the listener. A
     * password requirement sends a localized message. Any other code uses its mapped message, and
     * desc is only logged.
     */
    private void handleAnonymousJoinFailed(int retCode, String desc) {
        ErrorLogHelper.logError(logTag, " handleAnonymousJoinConfFailed retCode: " + retCode + ", desc:" + desc);

        if (retCode == SDKERR.CMS_AUTH_INVALID_UUID.getValue()) {
            // 没绑手机，需要绑定
            ActivityStackManager.getInstance().getResumeActivity().finish();
            UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=phoneverification");
            return;
        }

        if (retCode == SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD.getValue()) {
            if (joinListener != null) {

                joinListener.onFailed(SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD.getValue(),
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_id_psd_not_exist));
            }
            return;
        }

        // If a code has no mapped message, the generic join-failed tip is used.
        String toastContent = ErrorCodeMessages.getErrorMessage(retCode);
        if (TextUtils.isEmpty(toastContent)) {
            toastContent = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_fail_tip);
        }

        if (joinListener != null) {
            joinListener.onFailed(retCode, toastContent);
        }
    }

    /**
     * Reports success with the request's conference id when local recording, and so cascading, is
     * on, and with the result's id otherwise. Missing values become an empty string.
     */
    private void handleJoinConfSuccess(JoinConfByIdParam joinConfByIdParam, JoinConfResultInfo data) {
        ErrorLogHelper.logError(logTag, " enterConfById onSuccess ");
        if (joinListener != null) {
            joinListener.onSuccess(null);
            String confId = ConfUIConfig.getInstance().isLocalRecording() ? (joinConfByIdParam != null ? joinConfByIdParam.getConfId() : "")
                    : (data != null ? data.getConfId() : "");
            UtReporter.getReportListener().reportEventWithCode(confId, 0, "0", "");
            AppStateHolder.onJoinConfSuccess(data);
        }
    }

    /**
     * With no password entered, UISDK_JOINCONF_NEED_PASSWORD is reported so a prompt can follow.
     * With a password that the server still demands, the failure is reported as a wrong id or
     * password.
     */
    private void handleJoinConfNeedPassword() {
        ErrorLogHelper.logError(logTag, " handleJoinConfNeedPwdNotify ");
        if (TextUtils.isEmpty(joinParam.getPassword())) {
            if (joinListener != null) {
                joinListener.onFailed(SDKERR.UISDK_JOINCONF_NEED_PASSWORD.getValue(),
                        SDKERR.UISDK_JOINCONF_NEED_PASSWORD.getDescription());
            }
        } else {
            if (joinListener != null) {
                joinListener.onFailed(SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED.getValue(),
                        "会议id或者密码错误");
            }
        }
    }

    private void handleJoinConfPwdError() {
        ErrorLogHelper.logError(logTag, " handleJoinConfPwdErrorNotify ");
        if (joinListener != null) {
            joinListener.onFailed(SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED.getValue(), "会议ID或密码错误");
        }
    }

    /**
     * This is the first two conditions of doJoinConf without the login-intent check.
     */
    private boolean isLoginBusy() {
        return LoginStatusHolder.isLoggedIn() || LoginStatusHolder.hasUser();
    }

    /**
     * The handlers for persisting mic and camera choices only log; the join never waits on them.
     */
    private static void onMicTurnOn(Boolean result) {
        ErrorLogHelper.logError(logTag, "setIsTurnOnMic: " + result);
    }

    private static void onMicTurnOnError(Throwable error) {
        ErrorLogHelper.logWarning(logTag, "JoinConfAction setIsTurnOnMic error:" + error.toString());
    }

    private static void onCamTurnOn(Boolean result) {
        ErrorLogHelper.logError(logTag, "setIsTurnOnCam: " + result);
    }

    private static void onCamTurnOnError(Throwable error) {
        ErrorLogHelper.logWarning(logTag, "JoinConfAction setIsTurnOnMic error:" + error.toString());
    }

    /**
     * Entry point for a user-initiated join. AuthChallenge params fail only when both the random
     * and the conference id are empty. Other params need an all-digit id, so "123 456" is
     * rejected. A rejection unregisters from EventBus and reports Common_Api_ArgsError; otherwise
     * the network check decides whether to continue.
     */
    public void onUserClickJoin() {
        PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_common_join_conf");

        if (joinParam instanceof AuthChallenge) {
            startTime = System.currentTimeMillis();
            if (TextUtils.isEmpty(((AuthChallenge) joinParam).getRandom()) && TextUtils.isEmpty(joinParam.getConfId())) {
                ErrorLogHelper.logWarning("TAG", "lack of ConfId and conf Random");
                UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf",
                        ConfErrorType.JOIN_CONF_CONF_ID_INVALID.getErrorCode(),
                        ConfErrorType.JOIN_CONF_CONF_ID_INVALID.getErrorDesc());
                EventBus.getDefault().unregister(this);
                joinListener.onFailed(ServiceErrorCode.Common_Api_ArgsError.getCode(), ConfErrorType.JOIN_CONF_CONF_ID_INVALID.getErrorDesc());
                return;
            }
        } else {
            ErrorLogHelper.logError(logTag, " userClick enter conf by id confId: " + StringHelper.maskGeneric(joinParam.getConfId()));
            if (!StringHelper.isDigits(joinParam.getConfId())) {
                ErrorLogHelper.logError(logTag, "confId contain other character");
                UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf",
                        ConfErrorType.JOIN_CONF_CONF_ID_INVALID.getErrorCode(),
                        ConfErrorType.JOIN_CONF_CONF_ID_INVALID.getErrorDesc());
                EventBus.getDefault().unregister(this);
                joinListener.onFailed(ServiceErrorCode.Common_Api_ArgsError.getCode(), ConfErrorType.JOIN_CONF_CONF_ID_INVALID.getErrorDesc());
                return;
            }
        }

        //设置麦克和摄像头状态
        SiteConfig.getConfSysDao().setIsTurnOnMic(joinParam.isMicOn() ? "1" : "0").subscribe(
                JoinConfHandler::onMicTurnOn, JoinConfHandler::onMicTurnOnError);
        SiteConfig.getConfSysDao().setIsTurnOnCamera(joinParam.isCameraOn() ? "1" : "0").subscribe(
                JoinConfHandler::onCamTurnOn, JoinConfHandler::onCamTurnOnError);

        // The network check runs against the resumed activity, and its result is observed on the
        // main thread.
        Activity activity = ActivityStackManager.getInstance().getResumeActivity();
        ConfDetailLoader.getInstance()
                .checkNetwork(activity).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPermissionResult, this::onJoinPermissionError);

    }

    /**
     * A null result counts as no permission. Unregistration happens in both branches, so a later
     * PermissionResultEvent no longer reaches this instance.
     */
    private void onPermissionResult(Boolean hasPermission) {
        if (hasPermission != null && hasPermission) {
            checkLogoutBeforeJoin();
        } else {
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf",
                    ConfErrorType.CONFID_NETWORK_ERROR.getErrorCode(),
                    ConfErrorType.CONFID_NETWORK_ERROR.getErrorDesc());
            // 在主线程通知取消入会
            MainThreadHandler.getInstance().post(() -> notifyCancel());
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * A check error is treated like a denied check: unregister, report a network error, then
     * cancel on the main thread.
     */
    private void onJoinPermissionError(Throwable throwable) {
        EventBus.getDefault().unregister(this);
        UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf",
                ConfErrorType.CONFID_NETWORK_ERROR.getErrorCode(),
                ConfErrorType.CONFID_NETWORK_ERROR.getErrorDesc());
        // 在主线程通知取消入会
        MainThreadHandler.getInstance().post(() -> notifyCancelAfterError());
        ErrorLogHelper.logWarning(logTag, "join conf failed: " + throwable.toString());
    }

    private void notifyCancel() {
        if (joinListener != null) {
            joinListener.onCancel();
        }
    }

    private void notifyCancelAfterError() {
        if (joinListener != null) {
            joinListener.onCancel();
        }
    }

    /**
     * An empty fetched nickname falls back to the device name. The name is also written to
     * joinParam, so the success retry event carries it.
     */
    private void joinWithNickname(AnonymousJoinConfParam anonymousJoinConfParam, String newNickName) {
        if (TextUtils.isEmpty(newNickName)) {
            newNickName = DeviceUtils.getDeviceName(AppContextUtils.getApplication());
        }
        anonymousJoinConfParam.setNickname(newNickName);
        joinParam.setNickname(newNickName);
        doAnonymousJoin(anonymousJoinConfParam, anonymousJoinCallback);
    }

    /**
     * The description passed here is only logged by handleAnonymousJoinFailed; the user sees the
     * mapped message for UISDK_COMMON_ERROR or the generic tip.
     */
    private void onNickNameFailed() {
        if (anonymousJoinCallback != null) {
            anonymousJoinCallback.onFailed(SDKERR.UISDK_COMMON_ERROR.getValue(), "getNickName failed:获取昵称失败");
        }
    }

    private void onNickNameError(Throwable error) {
        ErrorLogHelper.logWarning(logTag, error.toString());
        UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf",
                ConfErrorType.JOIN_CONF_GET_NICKNAME_FAILED.getErrorCode(),
                ConfErrorType.JOIN_CONF_GET_NICKNAME_FAILED.getErrorDesc());
        MainThreadHandler.getInstance().post(() -> onNickNameFailed());
    }

    private static void onAnonNickNameSaved(Boolean result) {
        ErrorLogHelper.logError(logTag, "saveNickName");
    }

    private static void onAnonNickNameError(Throwable error) {
        ErrorLogHelper.logWarning(logTag, error.toString());
    }

    /**
     * On success, hands the result to AppStateHolder.handleJoinResult; failures reuse the
     * anonymous failure mapping.
     */
    private FailureCallback nonceJoinCallback = new FailureCallback<JoinConfResultInfo>() {
        @Override
        public void onSuccess(JoinConfResultInfo data) {
            handleSuccess(data);
        }

        private void handleSuccess(JoinConfResultInfo data) {
            ErrorLogHelper.logError(logTag, "nonceJoinConf onSuccess ");
            if (joinListener != null) {
                joinListener.onSuccess(null);
                AppStateHolder.handleJoinResult(data);
            }
        }

        @Override
        public void onFailed(int retCode, String desc) {
            handleAnonymousJoinFailed(retCode, desc);
        }
    };

    private static void onNonceNickNameSaved(Boolean result) {
        ErrorLogHelper.logError(logTag, "saveNickName");
    }

    private static void onNonceNickNameError(Throwable error) {
        ErrorLogHelper.logWarning(logTag, error.toString());
    }

    /**
     * Delivered on the main thread; cancels the join and stops further event delivery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberPermissionCancel(PermissionResultEvent event) {
        ErrorLogHelper.logError(logTag, "subscriberPermissionCancel ：" + event.getReason());
        if (joinListener != null) {
            joinListener.onCancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Wraps a JoinConfByIdParam, without cascading or prefix fields, together with the nonce and
     * the mobile client type. It persists the server address before joining.
     */
    private void joinConfByNonce() {
        ErrorLogHelper.logError(logTag, " nonceJoinConf id: " + joinParam.getConfId());
        NonceJoinConfParam nonceJoinConfParam = new NonceJoinConfParam();
        JoinConfByIdParam joinConfByIdParam = new JoinConfByIdParam();

        joinConfByIdParam.setNickname(NickNameUtils.getDefaultNickName(joinParam.getNickname()));
        joinConfByIdParam.setCorpTrustAppId(joinParam.getExtraInfo());
        joinConfByIdParam.setAliasCN(joinParam.getAliasCN());
        joinConfByIdParam.setAliasEN(joinParam.getAliasEN());
        joinConfByIdParam.setConfId(joinParam.getConfId());
        joinConfByIdParam.setConfPassword(joinParam.getPassword());
        joinConfByIdParam.setIsStopConflictConf(joinParam.isPasswordRequired());
        joinConfByIdParam.setIsCamOn(joinParam.isCameraOn() && PermissionUtil.hasCameraPermission());
        joinConfByIdParam.setIsSpkOn(true);
        joinConfByIdParam.setIsMicOn(joinParam.isMicOn() && PermissionUtil.hasPermission("AUDIO_PERMISSION"));
        joinConfByIdParam.setExtendedField(joinParam.getExtendedField());
        joinConfByIdParam.setForceDownGrade(ConfUiManager.getWebViewVersionInfo().isUnSupportLiveWebinar());
        CallConfig2.setSpeakOff(joinParam.isSpeakerOff());
        nonceJoinConfParam.setClientType(LoginClientType.LOGINLOGIC_E_CLOUDLINK_MOBILE);
        nonceJoinConfParam.setNonce(nonce);
        nonceJoinConfParam.setBaseJoinConfParam(joinConfByIdParam);

        // Saving runs asynchronously; doNonceJoin does not wait, because configureServer reads the
        // serverAddress field directly.
        updateServerAddress(serverAddress);
        SiteConfig.getInstance().reset();
        doNonceJoin(nonceJoinConfParam, nonceJoinCallback);
    }

    /**
     * After the cache save succeeds, the address is applied to both LoginSetting and the UI SDK
     * config.
     */
    private static void onLoginSettingUpdated(String serverAddress, LoginSetting loginSetting) {
        LoginSetting.setServerAddress(serverAddress);
        UiSdkInitializer.getConfig().setServerAddress(serverAddress);
        ErrorLogHelper.logError(logTag, "updateLoginSetting success.");
    }

    private static void onLoginSettingError(Throwable error) {
        ErrorLogHelper.logWarning(logTag, "updateLoginSetting " + error.toString());
    }

    /**
     * Non-AuthChallenge params, or a missing current LoginSetting, join directly. AuthChallenge
     * params skip logout only when enabled, settings are not loaded and a user is logged in.
     * Otherwise the client logs out first and joins whether the logout succeeds or fails.
     */
    private void checkLogoutBeforeJoin() {
        if (!(joinParam instanceof AuthChallenge) || LoginSetting.getCurrent() == null) {
            doJoinConf();
            return;
        }

        AuthChallenge authChallenge = (AuthChallenge) joinParam;
        if (authChallenge.isEnabled() && !LoginSetting.isLoaded() && isLoginBusy()) {
            doJoinConf();
        } else {
            NativeSDK.getLoginApi().logout(new SdkCallback<Void>() {
                @Override
                public void onFailed(SDKERR retCode) {
                    ErrorLogHelper.logError(logTag, "logout onFailed, retCode:" + retCode);
                    doJoinConf();
                }

                @Override
                public void onSuccess(Void data) {
                    handleSuccess(data);
                }

                private void handleSuccess(Void data) {
                    ErrorLogHelper.logError(logTag, "logout onSuccess, doJoinConf");
                    doJoinConf();
                }
            });
        }
    }

    /**
     * Prefers the instance values and falls back to the UI SDK config; for example, serverPort
     * "443" is parsed to 443, and an empty port uses the configured one. It then applies the SDK
     * config's verify mode.
     */
    private void configureServer() {
        ServerInfo serverInfo = new ServerInfo();
        serverInfo.setServerAddr(TextUtils.isEmpty(serverAddress)
                ? UiSdkInitializer.getConfig().getServerAddress() : serverAddress);
        serverInfo.setServerPort(TextUtils.isEmpty(serverPort)
                ? UiSdkInitializer.getConfig().getServerPort() : StringHelper.parseInt(serverPort));
        NativeSDK.getNetworkApi().setServerAddress(serverInfo);

        VerifyMode verifyMode = SdkConfig.getVerifyMode();
        PrivateSdkApi.getNetworkApi().setVerifyMode(verifyMode);
    }

    /**
     * An empty address is logged and leaves the settings unchanged. Otherwise it saves
     * [{"key":"serverAddress","value":addr}] on the report sub-thread scheduler.
     */
    private void updateServerAddress(String confServerAddr) {
        if (TextUtils.isEmpty(confServerAddr)) {
            ErrorLogHelper.logFatal(logTag, "updateLoginSetting, confServerAddr is empty");
            return;
        }

        try {
            LoginSettingCache.getInstance(AppContextUtils.getApplication())
                    .saveLoginSettings(new JSONArray().put(new JSONObject().put("key", "serverAddress")
                            .put("value", confServerAddr)))
                    .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                    .subscribe(setting -> onLoginSettingUpdated(confServerAddr, setting), JoinConfHandler::onLoginSettingError);
        } catch (JSONException e) {
            // Only the JSONObject put calls can throw this; the save is then skipped.
            ErrorLogHelper.logWarning(logTag, "updateLoginSetting JSONException. ");
        }
    }
}
