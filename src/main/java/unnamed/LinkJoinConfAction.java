/*
 * Joins a conference from a link, using a conference ID plus a random parameter, and reports each
 * outcome through the CancelCallback. join() stops if a conference or call already exists, saves
 * the mic and camera preferences, and validates the ID and the random string before asking
 * ConfDetailLoader for the network state. When connected, startJoin() builds a
 * ConfJoinByRandomParam, resets shared SDK state and loads login settings. joinWithLoginSettings()
 * then picks the server, sets the call state to CALLING_OUT and calls joinConfByRandom2 with a
 * JoinCallback. That callback routes the SDK result to handleJoinFailed or handleJoinSuccess,
 * which report a statistics event and notify the callback.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VerifyMode;
import com.huawei.hwmsdk.model.param.ConfJoinByRandomParam;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * link 入会
 */
public class LinkJoinConfAction {
    private static final String TAG = JoinConfHandler.class.getSimpleName();
    private final RandomSampleInfo confInfo;
    private final boolean isNewUi;
    private final CancelCallback callback;

    public LinkJoinConfAction(ConferenceJoinOptions conferenceJoinOptions, CancelCallback callback) {
        // The options must be a RandomSampleInfo; any other ConferenceJoinOptions makes this cast
        // throw ClassCastException.
        this.confInfo = (RandomSampleInfo) conferenceJoinOptions;
        this.callback = callback;
        // Read once, at construction, so later changes to the flag do not affect this action; it
        // selects statistics event id 6 when true and 3 otherwise.
        this.isNewUi = LoginStatusHolder.isEnabled();
    }

    /**
     * 通过 随机参数 入会
     */
    public void join() {
        // An existing conference or call ends the join at once; unlike the later failures, this
        // one reaches the callback directly on the calling thread instead of being posted to the
        // main thread.
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        if (isInConf) {
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_ALREADY_EXIST_CONF_OR_CALL.getValue(), "conf or call has existed:已存在会议或呼叫");
            }

            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf", ConfErrorType.JOIN_CONF_CONF_OR_CALL_EXISTED.getErrorCode(), ConfErrorType.JOIN_CONF_CONF_OR_CALL_EXISTED.getErrorDesc());
            ErrorLogHelper.logError(TAG, "LinkJoinConfAction join conf failed since conf or call has existed");
            return;
        }

        // Both preferences are stored as "1" or "0" before any validation, so they are saved even
        // when the ID or random string is then rejected; the subscriptions only log the result.
        SiteConfig.getConfSysDao().setIsTurnOnMic(confInfo.isMicOn() ? "1" : "0").subscribe(LinkJoinConfAction::logTurnOnMic, LinkJoinConfAction::logTurnOnMicFailure);
        SiteConfig.getConfSysDao().setIsTurnOnCamera(confInfo.isCameraOn() ? "1" : "0").subscribe(LinkJoinConfAction::logTurnOnCam, LinkJoinConfAction::logTurnOnMicError);
        ErrorLogHelper.logError(TAG, " userClick enter conf by id confId: " + StringHelper.maskGeneric(confInfo.getConfId()));
        PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_common_join_conf");
        // Conference IDs must pass the digit check; anything else ends in an argument error posted
        // to the main thread.
        if (!StringHelper.isDigits(confInfo.getConfId())) {
            ErrorLogHelper.logError(TAG, "confId contain other character");
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf", ConfErrorType.JOIN_CONF_CONF_ID_INVALID.getErrorCode(), ConfErrorType.JOIN_CONF_CONF_ID_INVALID.getErrorDesc());
            notifyInvalidConfId();
        } else {
            // 进一步判断 随机参数
            String pwd = confInfo.getSample();
            // Only a non-empty value that fails the alphanumeric check is rejected; an empty
            // random string goes straight on to the network check.
            if (!StringHelper.isAlphanumeric(pwd) && !TextUtils.isEmpty(pwd)) {
                ErrorLogHelper.logError(TAG, "random contains illegal character!");
                UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf", ConfErrorType.JOIN_CONF_INVALID_RANDOM.getErrorCode(), ConfErrorType.JOIN_CONF_INVALID_RANDOM.getErrorDesc());
                notifyInvalidRandom();
            } else {
                subscribeNetworkState();
            }
        }
    }

    /**
     * 通知输入的会议Id有问题
     */
    private void notifyInvalidConfId() {
        MainThreadHandler.getInstance().post(() -> {
            if (callback != null) {
                callback.onFailed(ServiceErrorCode.Common_Api_ArgsError.getCode(), ConfErrorType.JOIN_CONF_CONF_ID_INVALID.getErrorDesc());
            }
        });
    }

    /**
     * random 字符串有问题，入会失败
     */
    private void notifyInvalidRandom() {
        MainThreadHandler.getInstance().post(() -> {
            if (callback != null) {
                callback.onFailed(ServiceErrorCode.Common_Api_ArgsError.getCode(), "Random只能由字母或数字组成！");
            }
        });
    }

    private void subscribeNetworkState() {
        // The network check gets a null argument and its result is observed on the main thread; an
        // error from it ends in UISDK_COMMON_ERROR through onJoinByRandomError.
        ConfDetailLoader.getInstance().checkNetwork(null).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNetworkChecked, this::onJoinByRandomError);
    }

    private void onNetworkChecked(Boolean isConnected) {
        // A null result counts as disconnected, the same as false.
        if (isConnected != null && isConnected) {
            startJoin();
        } else {
            ErrorLogHelper.logError(TAG, "no network!");
            MainThreadHandler.getInstance().post(this::notifyNetworkDisconnected);
            // The disconnect is reported with an empty code and event id 6 or 3, depending on
            // isNewUi.
            int eventId = isNewUi ? 6 : 3;
            UtReporter.getReportListener().reportEventWithCode(confInfo.getConfId(), eventId, "", "检查网络连接失败");
        }
    }

    private void notifyNetworkDisconnected() {
        if (callback != null) {
            callback.onFailed(ServiceErrorCode.Common_Network_Disconnected.getCode(), ServiceErrorCode.Common_Network_Disconnected.getMessage());
        }
    }

    private void startJoin() {
        ConfJoinByRandomParam joinConfParam = new ConfJoinByRandomParam();
        // Camera and mic are requested only when the caller asked for them and the matching
        // permission is granted. The speaker is always on, and force-downgrade follows whether the
        // WebView lacks live webinar support.
        joinConfParam.setConfPwdMapVal(confInfo.getSample())
                .setHasLogined(LoginStatusHolder.isLoggedIn())
                .setDomain(confInfo.getTag())
                .setIsCamOn(confInfo.isCameraOn() && PermissionUtil.hasCameraPermission())
                .setIsMicOn(confInfo.isMicOn() && PermissionUtil.hasPermission("AUDIO_PERMISSION"))
                .setIsSpkOn(true)
                .setNickname(NickNameUtils.getDefaultNickName(confInfo.getNickname()))
                .setCorpTrustAppId(confInfo.getExtraInfo())
                .setAliasCN(confInfo.getAliasCN())
                .setAliasEN(confInfo.getAliasEN())
                .setConfId(confInfo.getConfId())
                .setExtendedField(confInfo.getExtendedField())
                .setForceDownGrade(ConfUiManager.getWebViewVersionInfo().isUnSupportLiveWebinar());
        // The speaker flag and the TupManager and SiteConfig resets happen before the login
        // settings query, so they take effect even if that query fails.
        CallConfig2.setSpeakOff(confInfo.isSpeakerOff());
        TupManager.getInstance().reset();
        SiteConfig.getInstance().reset();
        // Login settings are read asynchronously and handled on the main thread; a query error
        // ends in the generic common error through onJoinFlowError.
        LoginSettingCache.getInstance(AppContextUtils.getApplication()).queryLoginSetting().observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        loginSetting -> joinWithLoginSettings(joinConfParam, loginSetting),
                        this::onJoinFlowError);
    }

    private void joinWithLoginSettings(ConfJoinByRandomParam joinConfParam, LoginSetting loginSetting) {
        ErrorLogHelper.logError(TAG, " handleLinkJoinConfByRandom loginSetting ");
        VerifyMode mode = SdkConfig.getVerifyMode();
        PrivateSdkApi.getNetworkApi().setVerifyMode(mode);
        // serverName is the site's default address, China or default. If the SDK's configured
        // address differs from it, the configured address and port are used. If they are equal,
        // the login settings supply the address and a port parsed from its string; for example, a
        // configured address equal to the default means the login settings decide both.
        String serverName = SiteConfig.getDbSettingsUpdater().isChinaSite() ? LoginSetting.getChinaServerAddress() : LoginSetting.getDefaultServerAddress();
        if (!TextUtils.equals(UiSdkInitializer.getConfig().getServerAddress(), serverName)) {
            joinConfParam.setServerPort(UiSdkInitializer.getConfig().getServerPort());
            joinConfParam.setServerUrl(UiSdkInitializer.getConfig().getServerAddress());
        } else {
            joinConfParam.setServerPort(StringHelper.parseInt(loginSetting.getServerPort()));
            joinConfParam.setServerUrl(loginSetting.getServerAddress());
            ErrorLogHelper.logError(TAG, "[joinConfByRandom] loginSetting ServerUrl: " +
                    StringHelper.maskUrl(loginSetting.getServerAddress()));

        }
        joinConfParam.setIsNeedSmsVerify(ConfUiManager.getAutoRegisterConfig().isAutoRegister());
        // The call state moves to CALLING_OUT before the SDK call; JoinCallback sets it back to
        // IDLE only on failure, so a successful join does not reset it here.
        ConfStateManager.setCallState(CallState.CALLING_OUT);
        PrivateSdkApi.getConfMgrApi().joinConfByRandom2(joinConfParam, new JoinCallback(this));
    }

    private void onJoinByRandomError(Throwable t) {
        ErrorLogHelper.logWarning(TAG, "link join conf by random failed: " + t.toString());
        MainThreadHandler.getInstance().post(this::notifyCommonError);
    }

    private void onJoinFlowError(Throwable t) {
        ErrorLogHelper.logError(TAG, " joinConfByRandom error ");
        MainThreadHandler.getInstance().post(this::notifyJoinCommonError);
    }

    private void notifyCommonError() {
        if (callback != null) {
            SDKERR commonError = SDKERR.UISDK_COMMON_ERROR;
            callback.onFailed(commonError.getValue(), commonError.getDescription());
        }
    }

    private void notifyJoinCommonError() {
        if (callback != null) {
            SDKERR commonError = SDKERR.UISDK_COMMON_ERROR;
            callback.onFailed(commonError.getValue(), commonError.getDescription());
        }
    }

    /**
     * Static adapter that holds a strong reference to its action and forwards the SDK's onSuccess
     * and onFailed to the action's handlers.
     */
    private static class JoinCallback implements SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> {
        final LinkJoinConfAction action;

        JoinCallback(LinkJoinConfAction action) {
            this.action = action;
        }

        public void onJoinFailed(SDKERR sdkerr, JoinConfFailedInfo joinConfFailedInfo) {
            ErrorLogHelper.logError(TAG, "joinConfByRandom failed: " + sdkerr);
            action.handleJoinFailed(sdkerr, joinConfFailedInfo);
            ConfStateManager.setCallState(CallState.IDLE);
        }

        public void onJoinSuccess(JoinConfResultInfo joinConfResultInfo) {
            ErrorLogHelper.logError(TAG, " joinConfByRandom success");
            action.handleJoinSuccess(joinConfResultInfo);
        }

        @Override
        public void onSuccess(JoinConfResultInfo data) {
            onJoinSuccess(data);
        }

        @Override
        public void onFailed(SDKERR error, JoinConfFailedInfo errorData) {
            onJoinFailed(error, errorData);
        }
    }

    /**
     * Reports the failure under failedInfo's conference ID, or an empty ID when failedInfo is
     * null, then posts the notice to the callback and finally reacts to two specific codes.
     */
    private void handleJoinFailed(SDKERR retCode, JoinConfFailedInfo failedInfo) {

        ErrorLogHelper.logError(TAG, " handleLinkJoinConfByRandomFailed retCode: " + retCode);
        int eventId = isNewUi ? 6 : 3;
        UtReporter.getReportListener().reportEventWithCode(failedInfo != null ? failedInfo.getConfId() : "", eventId,
                String.valueOf(retCode.getValue()), retCode.getDescription());
        if (callback != null) {
            // The callback receives failedInfo's errMsg when one is present and an empty string
            // otherwise, never the SDK description.
            String errMsg = "";
            if (failedInfo != null && !TextUtils.isEmpty(failedInfo.getErrMsg())) {
                errMsg = failedInfo.getErrMsg();
            }
            // Copied into an effectively final local so that the posted lambda can capture it.
            String finalErrMsg = errMsg;
            MainThreadHandler.getInstance().post(() -> notifyFailed(retCode, finalErrMsg));
        }

        // An invalid UUID opens the phone-verification page through UrlOpener; an online
        // conference in communal hands failedInfo to ConfJoinConflictHandler; other codes get
        // nothing further.
        if (retCode == SDKERR.CMS_AUTH_INVALID_UUID) {
            UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=phoneverification");
        } else {
            if (retCode == SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL) {
                ConfJoinConflictHandler.joinConflictFromFailure(failedInfo);
            }
        }
    }

    /**
     * Has no null check of its own; it is posted only after handleJoinFailed has found the final
     * callback non-null.
     */
    private void notifyFailed(SDKERR sdkerr, String erroMsg) {
        callback.onFailed(sdkerr.getValue(), erroMsg);
    }

    /**
     * Reports success with code "0", notifies the callback with a null payload, then passes the
     * SDK result on to AppStateHolder.
     */
    private void handleJoinSuccess(JoinConfResultInfo resultInfo) {
        ErrorLogHelper.logError(TAG, " handleLinkConfByRandomSuccess ");
        int eventId = isNewUi ? 6 : 3;
        UtReporter.getReportListener().reportEventWithCode(resultInfo != null ? resultInfo.getConfId() : "", eventId, "0", "");
        if (callback != null) {
            callback.onSuccess(null);
        }
        dispatchResult(resultInfo);
    }

    private void dispatchResult(JoinConfResultInfo resultInfo) {
        if (isNewUi) {
            AppStateHolder.handleJoinResult(resultInfo);
        } else {
            AppStateHolder.handleJoinResult(resultInfo);
        }
    }

    private static void logTurnOnMicError(Throwable t) {
        ErrorLogHelper.logWarning(TAG, "LinkJoinConfAction setIsTurnOnMic error:" + t.toString());
    }

    private static void logTurnOnMic(Boolean b) {
        ErrorLogHelper.logError(TAG, "setIsTurnOnMic: " + b);
    }

    private static void logTurnOnMicFailure(Throwable t) {
        ErrorLogHelper.logWarning(TAG, "LinkJoinConfAction setIsTurnOnMic error:" + t.toString());
    }

    private static void logTurnOnCam(Boolean b) {
        ErrorLogHelper.logError(TAG, "setIsTurnOnCam: " + b);
    }
}
