/*
 * Implements ICloudLinkOpenApi by checking caller input, login state and conference state, then
 * handing the work to the native SDK, to action classes and to UI singletons. Each overload that
 * takes an Activity registers it with ActivityStackManager and wraps the caller's callback so the
 * activity is cleared again on cancel or failure. It then calls the matching overload without an
 * Activity, which usually wraps the callback in ConfCallbackWrapper. Leave and end requests are
 * posted to the main thread, and their results go through onLeaveOrEndConf, which tears down the
 * meeting UI. State is shared through LoginStatusHolder, ActivityStackManager, SubtitlesManager
 * and the floating-window preference keys.
 */
package com.huawei.cloudlink.openapi.api.impl;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.huawei.cloudlink.openapi.api.ICloudLinkOpenApi;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.presentation.view.activity.VirtualBackgroundActivity;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ClientType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.LoginClientType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.TargetLanguageType;
import com.huawei.hwmsdk.model.param.StartProjectionParam;
import com.huawei.hwmsdk.model.result.ClientInfo;
import com.huawei.hwmsdk.model.result.SSOAuthInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Locale;

import unnamed.LanguageUtil;
import unnamed.LoginParam;
import unnamed.CustomClientType;
import unnamed.InMeetingMenu;
import unnamed.PasswordSettings;
import unnamed.ActivityStackManager;
import unnamed.FailureCallback;
import unnamed.AuthChallenge;
import unnamed.SubviewPosition;
import unnamed.StartP2PConfAction;
import unnamed.ProjectionCallback;
import unnamed.UtReporter;
import unnamed.P2PConfParam;
import unnamed.CancelCallback;
import unnamed.UiSdkInitializer;
import unnamed.StartProjectionAction;
import unnamed.MyInfoCache;
import unnamed.AppContextUtils;
import unnamed.PreferenceUtil;
import unnamed.ErrorLogHelper;
import unnamed.ServiceErrorCode;
import unnamed.ConfAudioVideoType;
import unnamed.ConfCreateAction;
import unnamed.ScanPairJoiner;
import unnamed.UrlOpener;
import unnamed.ConfCreateRequest;
import unnamed.LoginInfoCache;
import unnamed.ScanPairParam;
import unnamed.LoginStatusHolder;
import unnamed.StringHelper;
import unnamed.ErrorCodeMessages;
import unnamed.LogoutResult;
import unnamed.SiteConfig;
import unnamed.AttendeeNameFormatter;
import unnamed.LinkJoinConfAction;
import unnamed.CtdConfStarter;
import unnamed.FloatWindowManager;
import unnamed.CtdConfParam;
import unnamed.AppStateHolder;
import unnamed.ConfUiManager;
import unnamed.MeetingView3;
import unnamed.DisplayNamedItem;
import unnamed.ConferenceJoinOptions;
import unnamed.VirtualBackgroundHelper;
import unnamed.HwmConfState;
import unnamed.DialogHelper;
import unnamed.ItemOption;
import unnamed.AppLinkInfo;
import unnamed.JoinConfHandler;
import unnamed.RandomSampleInfo;
import unnamed.PrivateSdkApi;
import unnamed.ErrorCodeConverter;
import unnamed.DisplayUtils;
import unnamed.CallConfig2;
import unnamed.ForegroundServiceManager;
import unnamed.SlideMenuHost;
import unnamed.CheckBoxDialog2;
import unnamed.HwmconfStringIds;
import unnamed.LanguageType;
import unnamed.AudioRecordingState;
import unnamed.ThirdPartyAuthInfo;

public class CloudLinkOpenApiImpl implements ICloudLinkOpenApi {

    /**
     * Sentinel position; only when both x and y equal it does setFloatWindowInitialPosition delete
     * the stored position instead of writing one.
     */
    private static final int INVALID_POS = -1;

    private final static String TAG = "CloudLinkOpenApiImpl";

    /**
     * Context passed to AccountLoginApi and used for every preference read or write in this class.
     */
    Application application;

    /**
     * Bound to the main looper, so the SDK leave and end calls, their UI teardown and the
     * not-logged-in logout failure all run on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    public CloudLinkOpenApiImpl(Application application) {
        this.application = application;
    }

    /**
     * Copies an ItemOption into a P2P conference parameter. Description goes to the
     * DisplayNamedItem constructor, value becomes the join URL, key the password and label the
     * display name. The selected flag picks video over audio. A null actionInfo yields an empty
     * parameter, and myInfo is read only when actionInfo is non-null.
     */
    private P2PConfParam buildStartP2PConfParam(ItemOption actionInfo, MyInfoModel myInfo) {
        P2PConfParam p2PConfParam = new P2PConfParam();
        if (actionInfo != null) {
            // The AppLinkInfo carries the caller's own name from the login cache, not the
            // callee's.
            p2PConfParam.setAppLinkInfo(new AppLinkInfo(myInfo.getName()));
            DisplayNamedItem displayNamedItem =
                new DisplayNamedItem(actionInfo.getDescription());
            displayNamedItem.setJoinUrl(actionInfo.getValue());
            displayNamedItem.setPassword(actionInfo.getKey());
            displayNamedItem.setDisplayName(actionInfo.getLabel());
            p2PConfParam.setMeetingInfo(displayNamedItem);
            // Selected means a video call; unselected means audio only.
            p2PConfParam.setConfType(actionInfo.isSelected()
                    ? ConfAudioVideoType.CONF_VIDEO : ConfAudioVideoType.CONF_AUDIO);
        }
        return p2PConfParam;
    }

    /**
     * Only logs a fatal message; the callback is never invoked, so a caller waiting on it gets no
     * result.
     */
    @Override
    public void activeByCode(String code, FailureCallback callback) {
        ErrorLogHelper.logFatal(TAG, " activeByCode api invalid");
    }

    /**
     * Requires a non-null callback, otherwise it returns after a warning, and a logged-in user.
     * The private config API then emits a boolean: true reports Boolean.TRUE, false reports the
     * common error code, and a stream error reports the throwable's text.
     */
    @Override
    public void changeInComingNotice(boolean vibration, boolean voice,
            FailureCallback callback) {
        if (callback == null) {
            ErrorLogHelper.logWarning(TAG, "changeInComingNotice callback is null");
            return;
        }
        if (!LoginStatusHolder.hasUser()) {
            callback.onFailed(SDKERR.UISDK_UNLOGIN_ERROR.getValue(),
                    SDKERR.UISDK_UNLOGIN_ERROR.getDescription());
            return;
        }

        // No scheduler is applied here, so the callback runs on whichever thread the observable
        // emits on.
        SiteConfig.getPrivateConfigApi().setCallComingVibrateAndRing(vibration, voice).subscribe(aBoolean -> {
            if (aBoolean) {
                callback.onSuccess(Boolean.TRUE);
            } else {
                //服务器异常，稍后重试
                callback.onFailed(ErrorCodeMessages.commonErrorCode,
                        SDKERR.UISDK_COMMON_ERROR.getDescription());
            }
        }, throwable -> {
            callback.onFailed(ErrorCodeMessages.commonErrorCode, throwable.toString());
        });
    }

    /**
     * A null activity fails fast with invalid parameters. Otherwise the activity is registered
     * before delegating, and it stays registered on success but is cleared on cancel or failure.
     */
    @Override
    public void createConf(Activity activity, ConfCreateRequest reserveInfo,
            CancelCallback callback) {
        if (activity == null) {
            ErrorLogHelper.logWarning(TAG, "CloudLinkOpenApi createConf, activity is null");
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_API_INVALID_PARAMETERS.getValue(),
                        SDKERR.UISDK_API_INVALID_PARAMETERS.getDescription());
            }
            return;
        }
        // Registration has to happen before the delegate runs, because the conference flow starts
        // inside that call.
        ActivityStackManager.getInstance().setUisdkActivity(activity);
        // The inner callback only clears the registered activity on terminal failure or cancel,
        // then forwards to the caller if one was given.
        createConf(reserveInfo, new CancelCallback<SlideMenuHost>() {
            @Override
            public void onCancel() {
                ActivityStackManager.getInstance().clearUisdkActivity();
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onFailed(int errorCode, String description) {
                ActivityStackManager.getInstance().clearUisdkActivity();
                if (callback != null) {
                    callback.onFailed(errorCode, description);
                }
            }

            @Override
            public void onSuccess(SlideMenuHost confInfo) {
                if (callback != null) {
                    callback.onSuccess(confInfo);
                }
            }
        });
    }

    /**
     * Like activeByCode, this only logs a fatal message and never calls the callback.
     */
    @Override
    public void deactivate(FailureCallback callback) {
        ErrorLogHelper.logFatal(TAG, " deactivate api invalid");
    }

    /**
     * Used only by logout. When in a conference it posts a native leave to the main thread, and it
     * clears conference UI resources on either outcome. It does not call onLeaveOrEndConf, so it
     * does not finish the meeting activity or stop the foreground service.
     */
    private void handleLeaveConf() {
        if (NativeSDK.getConfMgrApi().isInConf()) {
            mainHandler.post(() -> {
                NativeSDK.getEvvoVexApi().leaveConf(new SdkCallback<Void>() {
                    @Override
                    public void onSuccess(Void arg) {
                        ErrorLogHelper.logError(TAG, " leaveConf onSuccess ");
                        ConfUIConfig.getInstance().clearConfUIResource();
                    }

                    @Override
                    public void onFailed(SDKERR sdkerr) {
                        ErrorLogHelper.logWarning(TAG, " leaveConf onFailed ");
                        // The trailing false matches the other leave path; endConf reports this
                        // same event with true.
                        UtReporter.getInstance().reportEvent("ut_event_end_conf", sdkerr.getValue(), false);
                        ConfUIConfig.getInstance().clearConfUIResource();
                    }
                });
            });
        }
    }

    /**
     * Refuses when not in a conference, or when the local role is not host, and returns a
     * bilingual message for each. Otherwise it posts the native end to the main thread. Both
     * outcomes run onLeaveOrEndConf, so the UI is torn down even when ending fails.
     */
    @Override
    public void endConf(FailureCallback callback) {
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            ErrorLogHelper.logError(TAG, "endConf error : Conference not exist");
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_COMMON_ERROR.getValue(),
                    "Conference not exist" + ":" + "会议不存在");
            }
            return;
        }
        // Only the host may end the meeting for everyone; other roles must use leaveConf.
        if (NativeSDK.getConfStateApi().getSelfRole() != ConfRole.ROLE_HOST) {
            ErrorLogHelper.logError(TAG, "endConf error : no permission to end conf");
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_COMMON_ERROR.getValue(),
                    "no permission to end conf" + ":" + "没有结束会议的权限");
            }
            return;
        }
        mainHandler.post(() -> {
            NativeSDK.getEvvoVexApi().endConf(new SdkCallback<Void>() {
                @Override
                public void onSuccess(Void arg) {
                    onLeaveOrEndConf();
                    if (callback != null) {
                        // Success carries the integer 0 rather than a result object.
                        callback.onSuccess(0);
                    }
                }

                @Override
                public void onFailed(SDKERR sdkerr) {
                    // Failure is reported to UtReporter with true, while the leave paths pass
                    // false for the same event name.
                    UtReporter.getInstance().reportEvent("ut_event_end_conf", sdkerr.getValue(), true);
                    onLeaveOrEndConf();
                    if (callback != null) {
                        // Native SDK codes are mapped through ErrorCodeConverter before they reach
                        // the caller, as ConfCallbackWrapper also does.
                        int errorCode = ErrorCodeConverter.convert(sdkerr.getValue());
                        callback.onFailed(errorCode, sdkerr.getDescription());
                    }
                }
            });
        });
    }

    /**
     * end conf or leave conf
     */
    private void onLeaveOrEndConf() {
        // Posted again even when already on the main thread, so the teardown runs on a later loop
        // turn. Order: release conference UI resources, stop the foreground service, reset the
        // recording flag, then finish the meeting activity.
        mainHandler.post(() -> {
            ConfUIConfig.getInstance().clearConfUIResource();
            ForegroundServiceManager.stopForegroundService(AppContextUtils.getApplication(), false);
            AudioRecordingState.getInstance().setRecording(false);
            finishConfUI();
        });
    }

    /**
     * finish conf ui
     */
    private void finishConfUI() {
        // Finishes the top activity only if it is an InMeetingBaseActivity. Any other top
        // activity, or none, is left alone and logged.
        Activity topActiviyt = ActivityStackManager.getInstance().getCurrentActivity();
        if (topActiviyt != null && topActiviyt instanceof InMeetingBaseActivity) {
            topActiviyt.finish();
        } else {
            ErrorLogHelper.logError(TAG, "no need to finish ui since activity is " + topActiviyt);
        }
    }

    /**
     * Reports idle without querying the native SDK when the UI SDK is not ready. After that, being
     * in a conference is the only state that yields IN_CONF.
     */
    @Override
    public HwmConfState getHWMUserState() {
        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG,
                "getHWMUserState return idle, UISDk has not been initialized");
            return HwmConfState.HWM_STATE_IDLE;
        }
        HwmConfState state;
        if (NativeSDK.getConfMgrApi().isInConf()) {
            state = HwmConfState.HWM_STATE_IN_CONF;
        } else {
            state = HwmConfState.HWM_STATE_IDLE;
        }
        ErrorLogHelper.logError(TAG, "getHWMUserState state: " + state.getDescription());
        return state;
    }

    /**
     * Always returns an empty string.
     */
    @Override
    public String getPairCode() {
        return "";
    }

    /**
     * Reflects SubtitlesManager's enabled flag, which openSubtitle toggles, rather than checking
     * whether any page is on screen.
     */
    @Override
    public boolean getSubtitlePageOpened() {
        return SubtitlesManager.getInstance().isSubtitleEnabled();
    }

    /**
     * True only while the resumed activity is a VirtualBackgroundActivity; a null resumed activity
     * gives false.
     */
    @Override
    public boolean getVirtualBackgroundSettingPageOpened() {
        return ActivityStackManager.getInstance()
                .getResumeActivity() instanceof VirtualBackgroundActivity;
    }

    /**
     * Same pattern as the Activity overload of createConf: fail fast on a null activity, register
     * it, clear it on cancel or failure, and pass success through unchanged.
     */
    @Override
    public void joinConf(Activity activity, ConferenceJoinOptions option,
            CancelCallback callback) {
        if (activity == null) {
            ErrorLogHelper.logWarning(TAG, "CloudLinkOpenApi joinConf, activity is null");
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_API_INVALID_PARAMETERS.getValue(),
                        SDKERR.UISDK_API_INVALID_PARAMETERS.getDescription());
            }
            return;
        }
        ActivityStackManager.getInstance().setUisdkActivity(activity);
        joinConf(option, new CancelCallback<Void>() {
            @Override
            public void onCancel() {
                ActivityStackManager.getInstance().clearUisdkActivity();
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onFailed(int errorCode, String description) {
                ActivityStackManager.getInstance().clearUisdkActivity();
                if (callback != null) {
                    callback.onFailed(errorCode, description);
                }
            }

            @Override
            public void onSuccess(Void arg) {
                if (callback != null) {
                    callback.onSuccess(arg);
                }
            }
        });
    }

    /**
     * No cancel path exists here because the callback is a FailureCallback. The activity is
     * cleared on failure only.
     */
    @Override
    public void joinPairConf(Activity activity, ScanPairParam param, FailureCallback callback) {
        if (activity == null) {
            ErrorLogHelper.logWarning(TAG, "CloudLinkOpenApi joinPairConf, activity is null");
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_API_INVALID_PARAMETERS.getValue(),
                        SDKERR.UISDK_API_INVALID_PARAMETERS.getDescription());
            }
            return;
        }
        ActivityStackManager.getInstance().setUisdkActivity(activity);
        joinPairConf(param, new FailureCallback<Void>() {
            @Override
            public void onFailed(int errorCode, String description) {
                ActivityStackManager.getInstance().clearUisdkActivity();
                if (callback != null) {
                    callback.onFailed(errorCode, description);
                }
            }

            @Override
            public void onSuccess(Void arg) {
                if (callback != null) {
                    callback.onSuccess(arg);
                }
            }
        });
    }

    /**
     * Mirrors endConf without the host check. Both outcomes run onLeaveOrEndConf, and failure is
     * reported to UtReporter with false.
     */
    @Override
    public void leaveConf(FailureCallback callback) {
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            ErrorLogHelper.logError(TAG, "leaveConf error : Conference not exist");
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_COMMON_ERROR.getValue(),
                    "Conference not exist" + ":" + "会议不存在");
            }
            return;
        }
        mainHandler.post(() -> {
            NativeSDK.getEvvoVexApi().leaveConf(new SdkCallback<Void>() {
                @Override
                public void onSuccess(Void arg) {
                    onLeaveOrEndConf();
                    if (callback != null) {
                        callback.onSuccess(0);
                    }
                }

                @Override
                public void onFailed(SDKERR sdkerr) {
                    UtReporter.getInstance().reportEvent("ut_event_end_conf", sdkerr.getValue(), false);
                    onLeaveOrEndConf();
                    if (callback != null) {
                        int errorCode = ErrorCodeConverter.convert(sdkerr.getValue());
                        callback.onFailed(errorCode, sdkerr.getDescription());
                    }
                }
            });
        });
    }

    /**
     * Minimizing is done by sending a back press to the meeting activity, so the result depends on
     * how InMeetingActivity handles back. Nothing happens if the SDK is not ready, if no
     * conference is active, or if another activity is on top.
     */
    @Override
    public void minimizeMeetingWindow() {
        ErrorLogHelper.logError(TAG, "minimizeMeetingWindow clicked");
        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG, "minimizeMeetingWindow, sdk not init");
            return;
        }
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            ErrorLogHelper.logWarning(TAG, "minimizeMeetingWindow, not in conf");
            return;
        }
        Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        if (activity instanceof InMeetingActivity) {
            activity.onBackPressed();
        }
    }

    /**
     * Returns an empty string when every check passes, otherwise the message of the first failing
     * check. userId must be valid and at most 64 chars. nonce is required and must be 32 to 64
     * chars inclusive: 31 fails, 32 and 64 pass. corpId, email and phone are optional, with limits
     * of 64, 255 and 32 chars.
     */
    private String validateAppidAuthParam(ThirdPartyAuthInfo thirdPartyAuthInfo) {
        if (thirdPartyAuthInfo == null) {
            // A null argument gets the generic argument-error message from ServiceErrorCode
            // instead of a field message.
            return ServiceErrorCode.Common_Api_ArgsError.getMessage();
        }
        if (StringHelper.isInvalid(thirdPartyAuthInfo.getThirdUserId())
                || thirdPartyAuthInfo.getThirdUserId().length() > 64) {
            return "userId长度不合法";
        }
        if (thirdPartyAuthInfo.getNonce() == null || thirdPartyAuthInfo.getNonce().length() < 32
                || thirdPartyAuthInfo.getNonce().length() > 64) {
            return "nonce长度不合法";
        }
        if ((thirdPartyAuthInfo.getCorpId() != null)
                && (thirdPartyAuthInfo.getCorpId().length() > 64)) {
            return "userName长度不合法";
        }
        if ((thirdPartyAuthInfo.getUserEmail() != null)
                && (thirdPartyAuthInfo.getUserEmail().length() > 255)) {
            return "userEmail长度不合法";
        }
        if ((thirdPartyAuthInfo.getUserPhone() != null)
                && (thirdPartyAuthInfo.getUserPhone().length() > 32)) {
            return "userPhone长度不合法";
        }
        // An empty string signals success; loginByAppId tests the result with TextUtils.isEmpty.
        return "";
    }

    /**
     * Without a callback there is nowhere to report, so it only logs. A second login while a user
     * is stored is rejected. Results arrive through LoginCallbackWrapper, which clears the stored
     * user on failure.
     */
    @Override
    public void login(final LoginParam loginBaseParam, FailureCallback callback) {
        if (callback == null) {
            ErrorLogHelper.logWarning(TAG, "callback不能为空");
            return;
        }
        if (LoginStatusHolder.hasUser()) {
            callback.onFailed(SDKERR.UISDK_REPEATED_LOGIN_ERROR.getValue(),
                    SDKERR.UISDK_REPEATED_LOGIN_ERROR.getDescription());
            return;
        }
        //账号登录
        new AccountLoginApi(application, loginBaseParam, new LoginCallbackWrapper(callback)).login();
    }

    /**
     * Checks run in order: callback present, then app id set and at most 64 chars, then field
     * validation, then the repeated-login check. Bad parameters are therefore reported even when a
     * user is already logged in.
     */
    @Override
    public void loginByAppId(ThirdPartyAuthInfo thirdPartyAuthInfo, FailureCallback callback) {
        if (callback == null) {
            ErrorLogHelper.logWarning(TAG, "callback不能为空");
            return;
        }
        if (UtReporter.getAppId() == null || UtReporter.getAppId().length() > 64) {
            callback.onFailed(ServiceErrorCode.Common_Api_ArgsError.getCode(),
                    "The appid length is invalid.:appid长度不合法");
            return;
        }
        String errorMessage = validateAppidAuthParam(thirdPartyAuthInfo);
        if (!TextUtils.isEmpty(errorMessage)) {
            // The validator's message text is passed straight to the caller with the generic
            // argument-error code.
            callback.onFailed(ServiceErrorCode.Common_Api_ArgsError.getCode(), errorMessage);
            return;
        }
        if (LoginStatusHolder.hasUser()) {
            callback.onFailed(SDKERR.UISDK_REPEATED_LOGIN_ERROR.getValue(),
                    SDKERR.UISDK_REPEATED_LOGIN_ERROR.getDescription());
            return;
        }
        //appid登陆
        new AppIdAuthLogin(thirdPartyAuthInfo, new LoginCallbackWrapper(callback)).login();
    }

    /**
     * Only domain, code and auth server type are copied from the caller into a fresh SSOAuthInfo.
     * Client type and the privacy-sign flag are always set here, whatever the caller supplied.
     */
    @Override
    public void loginBySSO(SSOAuthInfo ssoParam, FailureCallback callback) {
        if (callback == null) {
            ErrorLogHelper.logWarning(TAG, "callback不能为空");
            return;
        }
        if (LoginStatusHolder.hasUser()) {
            callback.onFailed(SDKERR.UISDK_REPEATED_LOGIN_ERROR.getValue(),
                    SDKERR.UISDK_REPEATED_LOGIN_ERROR.getDescription());
            return;
        }
        SSOAuthInfo ssoAuthInfo = new SSOAuthInfo();
        ssoAuthInfo.setDomain(ssoParam.getDomain());
        ssoAuthInfo.setCode(ssoParam.getCode());
        ssoAuthInfo.setAuthServerType(ssoParam.getAuthServerType());
        // The client type follows whether the device is a tablet: pad type on tablets, mobile type
        // otherwise.
        LoginClientType clientType = (DisplayUtils.isTablet(AppContextUtils.getApplication()))
                ? LoginClientType.LOGINLOGIC_E_CLOUDLINK_PAD : LoginClientType.LOGINLOGIC_E_CLOUDLINK_MOBILE;
        ssoAuthInfo.setClientType(clientType);
        ssoAuthInfo.setIsSupportSignPrivacy(false);
        new SsoLoginApi(ssoAuthInfo, new LoginCallbackWrapper(callback)).login();
    }

    /**
     * When no user is stored, failure is posted to the main thread and the callback is used
     * without a null check. Otherwise the logout result is read from the cache first, any
     * conference leave is posted, and the native logout is issued.
     */
    @Override
    public void logout(FailureCallback callback) {
        if (!LoginStatusHolder.hasUser()) {
            // not login
            mainHandler.post(() -> {
                callback.onFailed(SDKERR.UISDK_UNLOGIN_ERROR.getValue(),
                    SDKERR.UISDK_UNLOGIN_ERROR.getDescription());
            });
            return;
        }
        // Read before logging out, then handed unchanged to the success callback.
        LogoutResult logoutResult = LoginInfoCache.getInstance(AppContextUtils.getApplication())
            .getLogoutResult();
        // This only posts the leave, so the native logout below is issued before the leave runs on
        // the main thread.
        handleLeaveConf();
        NativeSDK.getLoginApi().logout(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void arg) {
                // logout
                LoginStatusHolder.setUser(null);
                // The stored user is cleared before the success is posted, so a login started from
                // the callback passes the hasUser check.
                mainHandler.post(() -> notifySuccess(callback, logoutResult));
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                // On failure the stored user is kept, so the session still counts as logged in.
                mainHandler.post(() -> notifyFailure(callback, sdkerr));
            }

            private void notifySuccess(FailureCallback cb, LogoutResult logoutResult) {
                cb.onSuccess(logoutResult);
            }

            private void notifyFailure(FailureCallback cb, SDKERR err) {
                cb.onFailed(err.getValue(), err.getDescription());
            }
        });
    }

    /**
     * Requires an active conference. Closing subtitles while they are already off succeeds
     * immediately without touching SubtitlesManager. Otherwise the toggle's result updates the
     * resumed MeetingView3: page index 0 when opening, 8 when closing or on failure.
     */
    @Override
    public void openSubtitle(boolean isOpen, SdkCallback<Boolean> callback) {
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            ErrorLogHelper.logWarning(TAG, "bizOpenApi openSubtitle, failed, not in conf ");
            if (callback != null) {
                callback.onFailed(SDKERR.SDK_CONF_NOT_IN_CONF);
            }
            return;
        }

        ErrorLogHelper.logError(TAG, "bizOpenApi, openSubtitle start, isOpen : " + isOpen);
        // Only the close request has a shortcut; opening while already open still goes through
        // SubtitlesManager.
        if (!isOpen && !SubtitlesManager.getInstance().isSubtitleEnabled()) {
            ErrorLogHelper.logError(TAG, "bizOpenApi openSubtitle, "
                + "isOpen = false, showSubtitles is false, return");
            if (callback != null) {
                callback.onSuccess(true);
            }
            return;
        }

        SubtitlesManager.getInstance().setSubtitleEnabledWithCallback(isOpen, new RemindableSdkCallback<Boolean>() {
            // Remind notifications are dropped, so the caller sees only success or failure.
            @Override
            public void onRemind(SDKERR sdkerror) {
                //ignore
            }

            @Override
            public void onSuccess(Boolean res) {
                if (callback != null) {
                    callback.onSuccess(res);
                }

                // The resumed activity is used, not the current one, so a non-foreground meeting
                // screen is not updated.
                Activity activity = ActivityStackManager.getInstance().getResumeActivity();
                if (activity instanceof MeetingView3) {
                    ((MeetingView3) activity).setPageIndex(isOpen ? 0 : 8);
                }
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logWarning(TAG, "bizOpenApi "
                    + "openSubtitle failed, error = " + sdkerr);
                if (callback != null) {
                    callback.onFailed(sdkerr);
                }
                // After any failure the local flag is forced off, whether the request was to open
                // or to close.
                SubtitlesManager.getInstance().setSubtitleEnabledState(false);
                Activity activity = ActivityStackManager.getInstance().getResumeActivity();
                if (activity instanceof MeetingView3) {
                    ((MeetingView3) activity).setPageIndex(8);
                }
            }
        });
    }

    /**
     * Requires an active conference. When the tip is still effective and sharing is off, a
     * check-box dialog is shown first. Otherwise the virtual background URL opens at once. Success
     * is returned in both branches, so with the dialog the page opens only after the user presses
     * its cancel button.
     */
    @Override
    public SDKERR openVirtualBackgroundPage() {
        ErrorLogHelper.logError(TAG, "bizOpenApi, openVirtualBackgroundPage start");
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            ErrorLogHelper.logWarning(TAG, "bizOpenApi openVirtualBackgroundPage failed, not in conf");
            return SDKERR.SDK_CONF_NOT_IN_CONF;
        }
        if (VirtualBackgroundHelper.isTipsEffective() && !ConfUiManager.getShareEnabled()) {
            String title = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_prompt);
            String message = AppContextUtils.getContext().getString
                    (HwmconfStringIds.hwmconf_virtual_background_effective_immediately_tips);
            String checkMessage = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_secure_checkbos_message);
            // Both buttons store the inverse of the check box, so ticking it turns the tip off and
            // later calls skip the dialog.
            DialogHelper.DialogButtonListener okListener = (dialog, btnView, whichBtn) -> {
                if (dialog instanceof CheckBoxDialog2) {
                    VirtualBackgroundHelper.setTipsEffective(!((CheckBoxDialog2) dialog).isChecked());
                }
                // The OK button only dismisses the dialog and does not open the page.
                dialog.dismiss();
            };
            DialogHelper.DialogButtonListener cancelListener = (dialog, btnView, whichBtn) -> {
                if (dialog instanceof CheckBoxDialog2) {
                    VirtualBackgroundHelper.setTipsEffective(!((CheckBoxDialog2) dialog).isChecked());
                }
                dialog.dismiss();
                // Only the cancel button goes on to open the virtual background page.
                UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=virtualbg");
            };
            // The dialog is attached to the resumed activity, which must exist for it to show.
            ConfUiManager.getDialogFactory()
                    .showCheckBoxDialog(title, message, checkMessage, R.color.hwmconf_color_gray_666666, false, okListener, cancelListener,
                            ActivityStackManager.getInstance().getResumeActivity());
            return SDKERR.SDKERR_SUCCESS;
        } else {
            ErrorLogHelper.logError(TAG, "bizOpenApi openVirtualBackgroundPage success, do not show alert dialog");
            UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=virtualbg");
            return SDKERR.SDKERR_SUCCESS;
        }
    }

    /**
     * Checks run in order: SDK ready, then a non-null type. Mobile maps to CLIENT_ANDROID and pad
     * to CLIENT_ANDROID_PAD; any other value is rejected before the login API is called. The login
     * API's result is returned unchanged.
     */
    @Override
    public SDKERR setCustomClientType(CustomClientType clientType) {
        ErrorLogHelper.logError(TAG, "setCustomClientType: " + clientType);
        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG, "setCustomClientType failed, sdk not init");
            return SDKERR.UISDK_NOT_INITED_END;
        }
        if (clientType == null) {
            ErrorLogHelper.logWarning(TAG, "setCustomClientType failed, clientType is null");
            return SDKERR.UISDK_API_INVALID_PARAMETERS;
        }
        ClientInfo result = new ClientInfo();
        ClientType re = null;
        switch (clientType) {
            case CLIENT_TYPE_MOBILE:
                re = ClientType.CLIENT_ANDROID;
                break;
            case CLIENT_TYPE_PAD:
                re = ClientType.CLIENT_ANDROID_PAD;
                break;
            default:
                ErrorLogHelper.logWarning(TAG, "setCustomClientType failed, invalid clientType: " + clientType);
                return SDKERR.UISDK_API_INVALID_PARAMETERS;
        }
        result.setClientType(re);
        SDKERR sdkerr = PrivateSdkApi.getLoginApi().setClientType2(result);
        ErrorLogHelper.logError(TAG, "setCustomClientType result: " + sdkerr);
        return sdkerr;
    }

    /**
     * Stores the value without validation; any int is written under the orientation key.
     */
    @Override
    public void setFloatWindowInitialOrientation(int orientation) {
        PreferenceUtil.putInt("mjet_preferences",
                "floating_window_initial_orientation", orientation, application);
    }

    /**
     * Only the pair (-1, -1) removes both keys. Any other pair is stored as given, so (-1, 200)
     * writes x = -1 and y = 200.
     */
    @Override
    public void setFloatWindowInitialPosition(int x, int y) {
        if (x == INVALID_POS && y == INVALID_POS) {
            PreferenceUtil.remove("mjet_preferences", "floating_window_initial_x", application);
            PreferenceUtil.remove("mjet_preferences", "floating_window_initial_y", application);
        } else {
            PreferenceUtil.putInt("mjet_preferences", "floating_window_initial_x", x, application);
            PreferenceUtil.putInt("mjet_preferences", "floating_window_initial_y", y, application);
        }
    }

    /**
     * A null language returns before the name-formatter refresh. Each handled case sets the app
     * locale and the native SDK language tag. The customized case applies customCode to the app
     * but tells the native SDK en-US. Unlisted enum values change nothing except the refresh.
     */
    @Override
    public void setLanguage(LanguageType language, String customCode) {
        if (language == null) {
            ErrorLogHelper.logWarning(TAG, "languageType is null");
            return;
        }
        switch (language) {
            case LANGUAGE_TYPE_CUSTOMIZED: {
                LanguageUtil.setLocale(AppContextUtils.getApplication(), customCode);
                NativeSDK.getConfMgrApi().setLocalLanguage("en-US");
                break;
            }
            case LANGUAGE_TYPE_CN_ZH: {
                // Locale.SIMPLIFIED_CHINESE.getLanguage() gives only the language part "zh", while
                // the native SDK receives the full tag "zh-CN".
                LanguageUtil.setLocale(AppContextUtils.getApplication(), Locale.SIMPLIFIED_CHINESE.getLanguage());
                NativeSDK.getConfMgrApi().setLocalLanguage("zh-CN");
                break;
            }
            case LANGUAGE_TYPE_EN: {
                LanguageUtil.setLocale(AppContextUtils.getApplication(), Locale.US.getLanguage());
                NativeSDK.getConfMgrApi().setLocalLanguage("en-US");
                break;
            }
            default:
                break;
        }
        // Runs for every non-null language, including the unhandled ones, so formatted attendee
        // names pick up the new locale.
        AttendeeNameFormatter.refresh();
    }

    /**
     * menuId is read for the log before anything else, so it must be non-null. The visibility
     * change reaches only an InMeetingActivity on top, as VISIBLE or GONE; otherwise it is logged
     * and dropped.
     */
    @Override
    public void setMenuVisible(InMeetingMenu menuId, boolean isVisible) {
        ErrorLogHelper.logError(TAG, "setMenuVisible:" + menuId.getMenuId() + "; isVisible:"
                + isVisible);
        Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        if (activity instanceof InMeetingActivity) {
            ((InMeetingActivity)activity).setToolbarMenuVisibility(menuId.getMenuId(), isVisible
                    ? View.VISIBLE : View.GONE);
            return;
        }
        ErrorLogHelper.logWarning(TAG, "setMenuVisible while not in meeting");
    }

    /**
     * Applies only when an InMeetingActivity is the current activity; true maps to VISIBLE and
     * false to GONE.
     */
    @Override
    public void showConfToolBar(boolean isVisible) {
        ErrorLogHelper.logError(TAG, "show conf toolbar:" + isVisible);
        Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        if (activity instanceof InMeetingActivity) {
            ((InMeetingActivity) activity).changeToolbarVisibility(isVisible ? View.VISIBLE : View.GONE);
            return;
        }
        ErrorLogHelper.logWarning(TAG, "showConfToolBar while not in meeting");
    }

    /**
     * Same rule as showConfToolBar, but applied to the top bar.
     */
    @Override
    public void showConfTopBar(boolean isVisible) {
        ErrorLogHelper.logError(TAG, "show conf topbar:" + isVisible);
        Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        if (activity instanceof InMeetingActivity) {
            ((InMeetingActivity) activity).setTopBarVisible(isVisible ? View.VISIBLE : View.GONE);
            return;
        }
        ErrorLogHelper.logWarning(TAG, "showConfTopBar while not in meeting");
    }

    /**
     * Logs the connection state and returns to the conference whatever that state is; no
     * in-conference check is made here.
     */
    @Override
    public void showMeetingWindow() {
        ErrorLogHelper.logError(TAG, " user call showMeetingWindow, now inConf state: "
            + NativeSDK.getConfStateApi().getConfIsConnected());
        AppStateHolder.returnToConf();
    }

    /**
     * Builds a P2P call from an ItemOption, using the logged-in user's cached info. No activity is
     * registered here, and success reports null instead of the conference info.
     */
    @Override
    @Deprecated
    public void startCall(ItemOption actionParam, CancelCallback callback) {
        ErrorLogHelper.logError(TAG, "Start call with P2PConf mode!");
        // Key and value become password and join URL in buildStartP2PConfParam; either one alone
        // is enough, and only both empty is rejected.
        if (TextUtils.isEmpty(actionParam.getKey()) && TextUtils.isEmpty(actionParam.getValue())) {
            ErrorLogHelper.logWarning(TAG, "Start call with empty number and third account id");
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_API_INVALID_PARAMETERS.getValue(),
                        SDKERR.UISDK_API_INVALID_PARAMETERS.getDescription());
            }
            return;
        }
        // Results are moved onto the main thread, so startP2PConf and the caller's callbacks run
        // there.
        MyInfoCache.getInstance(AppContextUtils.getApplication()).observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myInfo -> {
                    // A missing cache entry is treated as not logged in.
                    if (myInfo == null) {
                        ErrorLogHelper.logWarning(TAG, "Start call with empty login cache");
                        if (callback != null) {
                            callback.onFailed(SDKERR.UISDK_UNLOGIN_ERROR
                                            .getValue(),
                                    SDKERR.UISDK_UNLOGIN_ERROR
                                            .getDescription());
                        }
                        return;
                    }

                    P2PConfParam p2pConfParam = buildStartP2PConfParam(actionParam, myInfo);

                    startP2PConf(p2pConfParam, new CancelCallback<SlideMenuHost>() {
                            @Override
                            public void onCancel() {
                                if (callback != null) {
                                    callback.onCancel();
                                }
                            }

                            @Override
                            public void onFailed(int errorCode, String description) {
                                if (callback != null) {
                                    callback.onFailed(errorCode, description);
                                }
                            }

                            @Override
                            public void onSuccess(SlideMenuHost confInfo) {
                                if (callback != null) {
                                    callback.onSuccess(null);
                                }
                            }
                        });
                }, throwable -> {
                    // Any error while reading the cache is also reported as not logged in.
                    ErrorLogHelper.logWarning(TAG, "Start call error while getting login cache"
                            + " : " + throwable);
                    if (callback != null) {
                        callback.onFailed(SDKERR.UISDK_UNLOGIN_ERROR
                                        .getValue(),
                                SDKERR.UISDK_UNLOGIN_ERROR
                                        .getDescription());
                    }
                });
    }

    /**
     * Same register-then-delegate pattern as createConf. The delegate passes the callback straight
     * to CtdConfStarter, so no ConfCallbackWrapper code conversion or data reset applies.
     */
    @Override
    public void startCtdConf(Activity activity, CtdConfParam ctdConfParam,
            CancelCallback callback) {
        if (activity == null) {
            ErrorLogHelper.logWarning(TAG, "CloudLinkOpenApi startCtdConf, activity is null");
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_API_INVALID_PARAMETERS.getValue(),
                        SDKERR.UISDK_API_INVALID_PARAMETERS.getDescription());
            }
            return;
        }
        ActivityStackManager.getInstance().setUisdkActivity(activity);
        startCtdConf(ctdConfParam, new CancelCallback<SlideMenuHost>() {
            @Override
            public void onCancel() {
                ActivityStackManager.getInstance().clearUisdkActivity();
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onFailed(int errorCode, String description) {
                ActivityStackManager.getInstance().clearUisdkActivity();
                if (callback != null) {
                    callback.onFailed(errorCode, description);
                }
            }

            @Override
            public void onSuccess(SlideMenuHost confInfo2) {
                if (callback != null) {
                    callback.onSuccess(confInfo2);
                }
            }
        });
    }

    /**
     * Same register-then-delegate pattern; the delegate then wraps the callback in
     * ConfCallbackWrapper.
     */
    @Override
    public void startP2PConf(Activity activity, P2PConfParam p2PConfParam,
            CancelCallback callback) {
        if (activity == null) {
            ErrorLogHelper.logWarning(TAG, "CloudLinkOpenApi startP2PConf, activity is null");
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_API_INVALID_PARAMETERS.getValue(),
                        SDKERR.UISDK_API_INVALID_PARAMETERS.getDescription());
            }
            return;
        }
        ActivityStackManager.getInstance().setUisdkActivity(activity);
        startP2PConf(p2PConfParam, new CancelCallback<SlideMenuHost>() {
            @Override
            public void onCancel() {
                ActivityStackManager.getInstance().clearUisdkActivity();
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onFailed(int errorCode, String description) {
                ActivityStackManager.getInstance().clearUisdkActivity();
                if (callback != null) {
                    callback.onFailed(errorCode, description);
                }
            }

            @Override
            public void onSuccess(SlideMenuHost confInfo2) {
                if (callback != null) {
                    callback.onSuccess(confInfo2);
                }
            }
        });
    }

    /**
     * No state checks are made here; all validation and reporting are left to
     * StartProjectionAction.
     */
    @Override
    public void startProjection(StartProjectionParam param, ProjectionCallback callback) {
        new StartProjectionAction(param, callback).startProjection3();
    }

    /**
     * Checks run in order: SDK ready, in a conference, conference supports subtitles, corporation
     * allows them. Unsubscribing reports success at once. If subtitles are still displayed it
     * stops there; otherwise it continues to the native call, and the same callback is invoked
     * again with that result.
     */
    @Override
    public void subscribeSubtitle(boolean isSubscribe, FailureCallback callback) {
        if (!UiSdkInitializer.isReady()) {
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_NOT_INITED_END.getValue(),
                        SDKERR.UISDK_NOT_INITED_END.getDescription());
            }
            ErrorLogHelper.logWarning(TAG, "bizOpenApi subscribeSubtitle failed, sdk not init");
            return;
        }
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            if (callback != null) {
                callback.onFailed(SDKERR.SDK_CONF_NOT_IN_CONF.getValue(),
                    SDKERR.SDK_CONF_NOT_IN_CONF.getDescription());
            }
            ErrorLogHelper.logWarning(TAG, "bizOpenApi subscribeSubtitle failed, not in conf");
            return;
        }
        if (!SubtitlesManager.getInstance().isSubtitleSupported()) {
            if (callback != null) {
                callback.onFailed(SDKERR.CMS_CONF_NOT_SUPPORT_REALTIME_SUBTITLE.getValue(),
                    SDKERR.CMS_CONF_NOT_SUPPORT_REALTIME_SUBTITLE.getDescription());
            }
            ErrorLogHelper.logWarning(TAG, "bizOpenApi subscribeSubtitle failed, "
                    + "conf not support realtime subtitle");
            return;
        }
        if (!SubtitlesManager.getInstance().isCorpSubtitleEnabled()) {
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_COMMON_ERROR.getValue(),
                        "Corporation is not supported this function");
            }
            ErrorLogHelper.logWarning(TAG, "bizOpenApi subscribeSubtitle failed, "
                    + "corp is not supported");
            return;
        }
        ErrorLogHelper.logError(TAG, "bizOpenApi subscribeSubtitle, isSubscribe: " + isSubscribe);
        if (!isSubscribe) {
            // The subscribing flag is cleared before the native call, while subscribing sets it
            // only after native success.
            SubtitlesManager.getInstance().setSubscribingSubtitle(false);
            if (callback != null) {
                callback.onSuccess(true);
            }
            if (SubtitlesManager.getInstance().isSubtitleEnabled()) {
                ErrorLogHelper.logError(TAG, "subscribeSubtitle isSubscribe is false, "
                        + "isShowSubtitles is true");
                return;
            }
        }
        // Runs before the native request in both the subscribe case and the
        // unsubscribe-while-hidden case.
        SubtitlesManager.getInstance().subscribeCurrentLanguage();
        NativeSDK.getEvvoVexApi().openSubtitle(isSubscribe, new SdkCallback<Boolean>() {
            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logError(TAG, "bizOpenApi subscribeSubtitle onFailed, "
                    + "error = " + sdkerr);
                if (callback != null) {
                    callback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
                }
            }

            @Override
            public void onSuccess(Boolean arg) {
                ErrorLogHelper.logError(TAG, "bizOpenApi subscribeSubtitle onSuccess");
                // Records the requested state only once the native side has confirmed it.
                SubtitlesManager.getInstance().setSubscribingSubtitle(isSubscribe);
                if (callback != null) {
                    callback.onSuccess(arg);
                }
            }
        });
    }

    /**
     * Synchronous counterpart of subscribeSubtitle's checks, returning the first failing code. The
     * language is saved and set as target only when the native call returns success, so a failed
     * call leaves the stored choice unchanged.
     */
    @Override
    public SDKERR subscribeSubtitleLanguage(TargetLanguageType type) {
        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG, "subscribeSubtitleLanguage failed, sdk not init");
            return SDKERR.UISDK_NOT_INITED_END;
        }
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            ErrorLogHelper.logWarning(TAG, "subscribeSubtitleLanguage failed, not in conf");
            return SDKERR.SDK_CONF_NOT_IN_CONF;
        }
        if (!SubtitlesManager.getInstance().isSubtitleSupported()) {
            return SDKERR.CMS_CONF_NOT_SUPPORT_REALTIME_SUBTITLE;
        }
        if (!SubtitlesManager.getInstance().isCorpSubtitleEnabled()) {
            ErrorLogHelper.logWarning(TAG, "subscribeSubtitleLanguage failed, "
                    + "corp is not supported");
            return SDKERR.UISDK_COMMON_ERROR;
        }
        SDKERR res = NativeSDK.getEvvoVexApi().subscribeSubtitleLang(type);
        ErrorLogHelper.logError(TAG, "subscribeSubtitleLanguage, res = " + res);
        if (res == SDKERR.SDKERR_SUCCESS) {
            SubtitlesManager.getInstance().saveSubtitleLanguage(type);
            SubtitlesManager.getInstance().setTargetLanguage(type);
        }
        return res;
    }

    /**
     * Passes the flag straight to FloatWindowManager with no SDK or conference check.
     */
    @Override
    public void updateFloatingWindowProtectionEnabled(boolean isEnabled) {
        FloatWindowManager.getInstance().setFloatingWindowProtection(isEnabled);
    }

    /**
     * Clears the custom sub view at the given position only when an InMeetingActivity is on top;
     * otherwise it logs a warning and does nothing.
     */
    @Override
    public void updateMeetingCustomSubView(SubviewPosition position) {
        ErrorLogHelper.logError(TAG, "updateMeetingCustomSubView: " + position);
        Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        if (activity instanceof InMeetingActivity) {
            ((InMeetingActivity) activity).clearCustomSubView(position);
            return;
        }
        ErrorLogHelper.logWarning(TAG, "updateMeetingCustomSubView while not in meeting");
    }

    /**
     * Always reports not activated, consistent with activeByCode and deactivate doing nothing.
     */
    @Override
    public boolean isActivated() {
        return false;
    }

    /**
     * Failure and cancel are routed through ConfCallbackWrapper, so codes are converted and
     * conference data is reset.
     */
    @Override
    public void createConf(ConfCreateRequest param, CancelCallback callback) {
        new ConfCreateAction(param, new ConfCallbackWrapper(callback)).start();
    }

    /**
     * Picks a join flow from the runtime type, checking RandomSampleInfo, then AuthChallenge, then
     * PasswordSettings; the first match wins. An AuthChallenge's primary value is passed as the
     * password, with null as the second argument. Any other type fails with invalid parameters.
     */
    @Override
    public void joinConf(ConferenceJoinOptions param, CancelCallback callback) {
        if (param instanceof RandomSampleInfo) {
            new LinkJoinConfAction(param, new ConfCallbackWrapper(callback)).join();
        } else if (param instanceof AuthChallenge) {
            String passWord = ((AuthChallenge) param).getPrimaryValue();
            new JoinConfHandler(param, null, passWord, new ConfCallbackWrapper(callback)).onUserClickJoin();
        } else if (param instanceof PasswordSettings) {
            new JoinConfHandler(param, new ConfCallbackWrapper(callback)).onUserClickJoin();
        } else {
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_API_INVALID_PARAMETERS.getValue(),
                        SDKERR.UISDK_API_INVALID_PARAMETERS.getDescription());
            }
            ErrorLogHelper.logError(TAG, "JoinConfParam is illegal!");
        }
    }

    /**
     * The callback goes to ScanPairJoiner unwrapped, so error codes are not converted and no
     * conference data reset happens.
     */
    @Override
    public void joinPairConf(ScanPairParam param, FailureCallback callback) {
        new ScanPairJoiner(param, callback).join();
    }

    /**
     * Passed through without ConfCallbackWrapper, unlike createConf and startP2PConf.
     */
    @Override
    public void startCtdConf(CtdConfParam param, CancelCallback callback) {
        new CtdConfStarter(param, callback).start();
    }

    /**
     * Wrapped, so failures are converted and cancel or failure resets conference data.
     */
    @Override
    public void startP2PConf(P2PConfParam param, CancelCallback callback) {
        new StartP2PConfAction(param, new ConfCallbackWrapper(callback)).start();
    }

    /**
     * 对外callback包装
     */
    private static class ConfCallbackWrapper implements CancelCallback {

        /**
         * Invoked without null checks, so the wrapped callback must be non-null.
         */
        CancelCallback callback;

        public ConfCallbackWrapper(CancelCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onCancel() {
            // The caller is notified before conference data is reset, so it can still read that
            // data inside onCancel.
            callback.onCancel();
            PrivateSdkApi.getEvvoVexApi().resetConfData();
        }

        @Override
        public void onFailed(int errorCode, String description) {
            // SDK codes are mapped to public codes before forwarding; onSuccess passes results
            // through with no reset.
            errorCode = ErrorCodeConverter.convert(errorCode);
            callback.onFailed(errorCode, description);
            PrivateSdkApi.getEvvoVexApi().resetConfData();
        }

        @Override
        public void onSuccess(Object result) {
            callback.onSuccess(result);
        }
    }

    /**
     * Adapts login results for the public callback. On failure it clears the stored user and
     * converts the error code. With a null callback both methods do nothing, and the stored user
     * is then not cleared either.
     */
    private static class LoginCallbackWrapper implements FailureCallback<LoginPrivateResultInfo> {

        FailureCallback callback;

        /**
         * Leaves callback null, which makes both methods no-ops.
         */
        public LoginCallbackWrapper() {

        }

        public LoginCallbackWrapper(final FailureCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailed(int errorCode, String description) {
            if (callback != null) {
                // Clearing the user after a failed login keeps hasUser false, so a retry is not
                // rejected as a repeated login.
                LoginStatusHolder.setUser(null);
                errorCode = ErrorCodeConverter.convert(errorCode);
                callback.onFailed(errorCode, description);
            }
        }

        @Override
        public void onSuccess(LoginPrivateResultInfo loginInfo) {
            if (callback != null) {
                // The login info is forwarded as is; this wrapper does not set the stored user on
                // success.
                callback.onSuccess(loginInfo);
            }
        }
    }
}
