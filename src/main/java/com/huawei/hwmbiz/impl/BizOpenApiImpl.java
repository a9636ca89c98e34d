/*
 * Translates caller requests into calls on the native SDK's conference, login, device, network and
 * share interfaces, and reshapes the SDK results for the caller. Most methods follow one path:
 * check readiness through UiSdkInitializer.isReady, check conference presence or null arguments,
 * build an SDK parameter object, then pass an SdkCallback that forwards success or failure to the
 * caller's callback, sometimes after mapping the SDKERR to an int with ErrorCodeConverter.
 * CallbackAdapter is the shared bridge from SdkCallback to FailureCallback. Incoming-call state
 * lives in ConfUiManager and is cleared once accept or reject has been dispatched. The only
 * per-instance state is the frame-push statistics kept by pushExternalVideoFrame.
 */
package com.huawei.hwmbiz.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmbiz.IBizOpenApi;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.CameraMirrorType;
import com.huawei.hwmsdk.enums.CameraPosition;
import com.huawei.hwmsdk.enums.ConfCreateMode;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ForbiddenScreenShotsEnableType;
import com.huawei.hwmsdk.enums.LoginClientType;
import com.huawei.hwmsdk.enums.LoginConfServerType;
import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.enums.PermissionPoint;
import com.huawei.hwmsdk.enums.PermissionScope;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.TargetLanguageType;
import com.huawei.hwmsdk.enums.VerifyMode;
import com.huawei.hwmsdk.enums.VideoFrameFormat;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.enums.WaterMarkEnableType;
import com.huawei.hwmsdk.model.param.AcceptConfParam;
import com.huawei.hwmsdk.model.param.CancelConfParam;
import com.huawei.hwmsdk.model.param.CancelCycleConfParam;
import com.huawei.hwmsdk.model.param.CancelSubCycleConfParam;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.param.CycleConfParam;
import com.huawei.hwmsdk.model.param.ModifyConfParam;
import com.huawei.hwmsdk.model.param.ModifyCycleConfParam;
import com.huawei.hwmsdk.model.param.ModifySubCycleConfParam;
import com.huawei.hwmsdk.model.param.ModifyVmrParam;
import com.huawei.hwmsdk.model.param.PermissionAnswerParam;
import com.huawei.hwmsdk.model.param.UtilsCustomParam;
import com.huawei.hwmsdk.model.param.VideoFrameParam;
import com.huawei.hwmsdk.model.result.AcceptConfResultInfo;
import com.huawei.hwmsdk.model.result.AddAttendeeList;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.CheckControllerSliderInfo;
import com.huawei.hwmsdk.model.result.CheckControllerSliderResult;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfDetail;
import com.huawei.hwmsdk.model.result.ConfPermissionMode;
import com.huawei.hwmsdk.model.result.DeployInfo;
import com.huawei.hwmsdk.model.result.DeviceExtensionInfo;
import com.huawei.hwmsdk.model.result.DeviceResource;
import com.huawei.hwmsdk.model.result.Forbidden;
import com.huawei.hwmsdk.model.result.GrantPermissionInfo;
import com.huawei.hwmsdk.model.result.GuaranteedIpAddress;
import com.huawei.hwmsdk.model.result.LoginStateInfo;
import com.huawei.hwmsdk.model.result.PermissionPointStruct;
import com.huawei.hwmsdk.model.result.RawAudioFrameSubscribeInfo;
import com.huawei.hwmsdk.model.result.RequestControllerSliderInfo;
import com.huawei.hwmsdk.model.result.RequestControllerSliderResult;
import com.huawei.hwmsdk.model.result.RequestPairInfo;
import com.huawei.hwmsdk.model.result.RequestPairResult;
import com.huawei.hwmsdk.model.result.ServerInfo;
import com.huawei.hwmsdk.model.result.SharingInfo;
import com.huawei.hwmsdk.model.result.SupportCapability;
import com.huawei.hwmsdk.model.result.VmrInfo;
import com.huawei.hwmsdk.model.result.VmrInfoList;
import com.huawei.hwmsdk.model.result.VoicePrompts;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import unnamed.AcceptConfRequest;
import unnamed.AddAttendeeState;
import unnamed.AppContextUtils;
import unnamed.FileUtil;
import unnamed.AttendeeAnswer;
import unnamed.AttendeeComparator;
import unnamed.AttendeeModel;
import unnamed.AttendeeRecord;
import unnamed.AvType;
import unnamed.AvatarTheme;
import com.huawei.hwmsdk.model.param.BookCycleConfParam;
import com.huawei.hwmsdk.model.param.BookConfParam;
import unnamed.CallConfig2;
import unnamed.ConfAudioVideoType;
import unnamed.ConfBookTask;
import org.greenrobot.eventbus.EventBus;
import unnamed.ConfInfo;
import unnamed.ConfInfoBase;
import unnamed.ConfMode;
import unnamed.ConfModeHelper;
import unnamed.ConfPermissionChecker;
import unnamed.ToolbarController;
import unnamed.ConfUiManager;
import unnamed.ConferenceInfo;
import unnamed.ConferenceParams;
import unnamed.ControllerSliderParam;
import unnamed.ControllerSliderRequest;
import unnamed.CycleEditParam;
import unnamed.DataSourceFactory;
import unnamed.DisplayUtils;
import unnamed.ApiException;
import unnamed.ErrorCodeConverter;
import unnamed.ErrorCodeMessages;
import unnamed.ErrorLogHelper;
import unnamed.FailureCallback;
import unnamed.FeatureType;
import unnamed.ImageCheckResult;
import unnamed.ImageFrame;
import unnamed.UpdateExternalInviteeEvent;
import unnamed.ItemListState;
import unnamed.ExperienceChecker;
import unnamed.LanguageConfigManager;
import unnamed.LocalMirrorType;
import unnamed.LoginInfoCache;
import unnamed.LoginSetting;
import unnamed.LoginStatusHolder;
import unnamed.PairRequestHelper;
import unnamed.ParticipantAvatarUtil;
import unnamed.PairRequest;
import unnamed.PermissionUtil;
import unnamed.PrivateSdkApi;
import unnamed.PstnPermissionHelper;
import unnamed.RenderManager;
import unnamed.RotationController;
import unnamed.ServerException;
import unnamed.ServiceErrorCode;
import unnamed.ServiceLocator2;
import unnamed.SdkConfig;
import unnamed.SettingsHolder;
import unnamed.SiteConfig;
import unnamed.StringHelper;
import unnamed.TokenPair;
import unnamed.UiSdkInitializer;
import unnamed.UtReporter;
import unnamed.UtReporter2;
import unnamed.VirtualBackgroundHelper;
import unnamed.VirtualBgDefaultParam;
import unnamed.VmrItem;
import unnamed.VrbkImageMode;
import unnamed.WatermarkMode;
import unnamed.ActivityStackManager;

/**
 * biz openApi实现层
 */
public class BizOpenApiImpl implements IBizOpenApi {
    /**
     * Log tag shared by every method here and by the static nested CallbackAdapter, which is why
     * it is static.
     */
    private static final String TAG = BizOpenApiImpl.class.getSimpleName();

    /**
     * 业务标签，所属业务接口
     */
    @SuppressWarnings("squid:S1192")
    public static final String AP_OFFLINE_BIND = "ap_offlineBind";

    /**
     * 最大 200K
     */
    private static final int MAX_AVATAR_SIZE = 200 * 1024;

    /**
     * Length of one statistics window in pushExternalVideoFrame: when pushTimes reaches a multiple
     * of 500, a failure ratio and the distinct error codes are logged and all three counters below
     * are reset.
     */
    private static final int MAX_LOG_LOOP_TIMES = 500;

    /**
     * Pushes that passed the argument and media checks in the current window; it runs from 1 up to
     * MAX_LOG_LOOP_TIMES and then returns to 0. The field is updated without synchronization on
     * the shared instance.
     */
    private int pushTimes = 0;

    /**
     * Failed pushes in the current window; divided by pushTimes to get the logged percentage, e.g.
     * 25 failures over 500 pushes gives 5.0.
     */
    private int pushFailTimes = 0;

    /**
     * Distinct error codes returned by setCaptureInput in the current window; being a Set, a code
     * seen many times is logged once, and it is cleared together with the counters.
     */
    private Set<SDKERR> pushRrrSet = new HashSet<>();

    /**
     * Keeps nothing from the Application; every method reaches the SDK and the UI state through
     * static accessors such as NativeSDK, PrivateSdkApi and ConfUiManager.
     */
    public BizOpenApiImpl(Application application) {
    }

    /**
     * Returns the instance held by ServiceLocator2 for this class, passing the application and
     * true to the locator and casting the result; the class-level lock serializes concurrent first
     * calls.
     */
    public synchronized static IBizOpenApi getInstance(Application application) {
        return (IBizOpenApi) ServiceLocator2.getInstance().getService(BizOpenApiImpl.class, application, true);
    }

    /**
     * Reads the corporate configuration from the login API on each call, so the answer follows the
     * current login; with no configuration it returns false.
     */
    @Override
    public boolean hasBookConfSmsPermission() {
        CorpConfigParam corpConfigInfo = NativeSDK.getLoginApi().getCorpConfigInfo();
        return corpConfigInfo != null && corpConfigInfo.getIsSMSEnable();
    }

    /**
     * Booking work is done by ConfBookTask, which receives the caller's callback and reports the
     * outcome itself.
     */
    @Override
    public void bookConf(BookConfParam confParam, FailureCallback callback) {
        new ConfBookTask(confParam, callback).execute();
    }

    /**
     * Splits the cycle request into its single-conference parameters and its recurrence parameters
     * and hands both to ConfBookTask; the argument is dereferenced directly, so it must not be
     * null.
     */
    @Override
    public void bookCycleConf(BookCycleConfParam bookCycleConfParam, FailureCallback callback) {
        new ConfBookTask(bookCycleConfParam.getConfParam(),
                callback, bookCycleConfParam.getCycleParam()).execute();
    }

    /**
     * Queries conference details by ID. The SDK result passes through CallbackAdapter, which
     * converts error codes, then through the inner FailureCallback, which turns ConfDetail into
     * ConferenceParams before calling hwmCallback. A null hwmCallback makes both branches no-ops.
     */
    @Override
    public void getConfDetail(String confID, FailureCallback hwmCallback) {
        SdkCallback<ConfDetail> callback = new CallbackAdapter(new FailureCallback<ConfDetail>() {
            @Override
            public void onSuccess(ConfDetail confDetail) {
                if (null != hwmCallback) {
                    ConferenceParams confResult = ConferenceParams.fromConfDetail(confDetail);

                    // The conference link is refreshed only when a biz configuration is present;
                    // the result is still delivered when it is absent.
                    if (SiteConfig.getBizConfig() != null) {
                        SiteConfig.getBizConfig().refreshConfLink();
                    }
                    ErrorLogHelper.logError(TAG, "HWMBizSdk.getBizSdkConfig().getConfLinkHandle() null");

                    hwmCallback.onSuccess(confResult);
                }
            }

            @Override
            public void onFailed(int reason, String desc) {
                if (null != hwmCallback) {
                    hwmCallback.onFailed(reason, desc);
                }
            }
        });
        // The query is asynchronous; hwmCallback is called from the SDK callback, not before this
        // method returns.
        NativeSDK.getConfMgrApi().queryConfInfo(confID, callback);
    }

    /**
     * Validates, then picks the media backend. Audio-only conferences always use MCU. Otherwise
     * MCU is kept when the login reports an MCU conference server or the caller already asked for
     * MCU; in every other case RTC is chosen. Example: server type not MCU and requested type RTC
     * gives RTC; server type MCU gives MCU whatever was requested.
     */
    @Override
    public void editConf(ConfInfoBase editConfParam, FailureCallback hwmCallback) {
        // A true result means the request was rejected and, where a callback exists, already
        // reported, so nothing more is sent.
        if (checkEditParamValid(editConfParam, hwmCallback)) {
            return;
        }

        // Audio conferences skip the login-state lookup entirely, so they can be edited even when
        // the server type is unknown.
        if (ConfAudioVideoType.CONF_AUDIO.equals(editConfParam.getConfType())) {
            ConfInfo editConf = new ConfInfo(editConfParam);
            editConf.setAvType(AvType.AV_TYPE_MCU);
            doEditConf(editConf, new CallbackAdapter(hwmCallback));
            return;
        }

        LoginStateInfo loginStateInfo = PrivateSdkApi.getLoginApi().getLoginStateInfo();
        // Without login state or server type the method stops after a warning; the caller's
        // callback is not called on this path.
        if (loginStateInfo == null || loginStateInfo.getConfServerType() == null) {
            ErrorLogHelper.logWarning(TAG, loginStateInfo == null
                    ? "loginStateInfo is null"
                    : "loginStateInfo.getConfServerType() is null");
            return;
        }

        // Starts from MCU and switches to RTC only when both conditions on the next line hold.
        AvType chooseAvType = AvType.AV_TYPE_MCU;
        if (loginStateInfo.getConfServerType() != LoginConfServerType.LOGIN_CONF_SERVER_TYPE_MCU &&
                !chooseAvType.equals(editConfParam.getAvType())) {
            chooseAvType = AvType.AV_TYPE_RTC;
        } else {
            ErrorLogHelper.logInfo(TAG, "select mcu");
        }

        // A new ConfInfo is built from the caller's object and carries the chosen AV type, so the
        // caller's parameter object is not given the new type by this method.
        ConfInfo confInfo = new ConfInfo(editConfParam);
        confInfo.setAvType(chooseAvType);
        doEditConf(confInfo, new CallbackAdapter(hwmCallback));
    }

   /**
    * Returns true when the edit must stop. A null parameter is reported as Common_Api_ArgsError if
    * a callback exists, and logged either way. A non-empty custom message that fails
    * StringHelper.isUtf8WithinLimit with limit 64 is reported as UISDK_ARGS_LENGTH_OVERRUN. A null
    * or empty custom message passes.
    */
   private boolean checkEditParamValid(ConfInfoBase editConfParam, FailureCallback callback) {
        if (editConfParam == null) {
            if (callback != null) {
                callback.onFailed(ServiceErrorCode.Common_Api_ArgsError.getCode(), "editConfParam is null");
            } else {
                ErrorLogHelper.logError(TAG, "editConf hwmCallback is null");
            }
            ErrorLogHelper.logError(TAG, "editConf editConfParam is null");
            return true;
        }

        String customMessage = editConfParam.getCustomMessage();
        // TextUtils.isEmpty is checked first, so a null message never reaches the length check.
        if (!TextUtils.isEmpty(customMessage) && !StringHelper.isUtf8WithinLimit(customMessage, 64)) {
            ErrorLogHelper.logWarning(TAG, "custom message length is too long");
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_ARGS_LENGTH_OVERRUN.getValue(),
                        "Args length overrun.:\u53c2\u6570\u957f\u5ea6\u8d85\u9650");
            }

            return true;
        }

        return false;
    }

    /**
     * Same backend choice as editConf, but the CycleEditParam travels along so the recurrence
     * settings are sent together with the modified conference fields.
     */
    @Override
    public void editCycleConf(CycleEditParam editParam, FailureCallback hwmCallback) {
        if (checkEditCycleParamValid(editParam, hwmCallback)) {
            return;
        }

        // Safe to dereference here because checkEditCycleParamValid has already rejected a null
        // param and a null conference info.
        ConfInfoBase editConfParam = editParam.getConfInfo();
        if (ConfAudioVideoType.CONF_AUDIO.equals(editConfParam.getConfType())) {
            ConfInfo editConf = new ConfInfo(editConfParam);
            editConf.setAvType(AvType.AV_TYPE_MCU);
            doEditCycleConf(editParam, editConf, new CallbackAdapter(hwmCallback));
            return;
        }

        LoginStateInfo loginStateInfo = PrivateSdkApi.getLoginApi().getLoginStateInfo();
        // As in editConf, missing login state ends the call with only a warning and no callback.
        if (loginStateInfo == null || loginStateInfo.getConfServerType() == null) {
            ErrorLogHelper.logWarning(TAG, loginStateInfo == null
                    ? "loginStateInfo is null"
                    : "loginStateInfo.getConfServerType() is null");
            return;
        }

        AvType chooseAvType = AvType.AV_TYPE_MCU;
        if (loginStateInfo.getConfServerType() !=  LoginConfServerType.LOGIN_CONF_SERVER_TYPE_MCU &&
                !chooseAvType.equals(editConfParam.getAvType())) {
            chooseAvType = AvType.AV_TYPE_RTC;
        } else {
            ErrorLogHelper.logInfo(TAG, "select mcu");
        }

        ConfInfo confInfo = new ConfInfo(editConfParam);
        confInfo.setAvType(chooseAvType);
        doEditCycleConf(editParam, confInfo, new CallbackAdapter(hwmCallback));
    }

    /**
     * Mirrors checkEditParamValid but also rejects a CycleEditParam whose getConfInfo is null,
     * because editCycleConf reads it immediately after this check; the custom message is taken
     * from that nested conference info.
     */
    private boolean checkEditCycleParamValid(CycleEditParam editParam, FailureCallback callback) {
        if (editParam == null || editParam.getConfInfo() == null) {
            if (callback != null) {
                callback.onFailed(ServiceErrorCode.Common_Api_ArgsError.getCode(), "editConfParam is null");
            } else {
                ErrorLogHelper.logError(TAG, "editConf hwmCallback is null");
            }
            ErrorLogHelper.logError(TAG, "editConf editConfParam is null");
            return true;
        }

        String customMessage = editParam.getConfInfo().getCustomMessage();
        if (!TextUtils.isEmpty(customMessage) && !StringHelper.isUtf8WithinLimit(customMessage, 64)) {
            ErrorLogHelper.logWarning(TAG, "custom message length is too long");
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_ARGS_LENGTH_OVERRUN.getValue(),
                        "Args length overrun.:\u53c2\u6570\u957f\u5ea6\u8d85\u9650");
            }

            return true;
        }

        return false;
    }

    /**
     * Applies the corporate watermark policy before conversion: FORBIDDEN_OPEN_WATERMARK forces
     * watermarking off, FORCE_OPEN_WATERMARK forces it on, and any other mode leaves the caller's
     * choice. Independently, when watermarks are not allowed at all, the allowed flag is cleared.
     */
    private void doEditConf(ConfInfo confInfo, SdkCallback<Integer> callback) {
        WatermarkMode watermarkMode = ConfPermissionChecker.getWatermarkMode();
        if (watermarkMode == WatermarkMode.FORBIDDEN_OPEN_WATERMARK) {
            confInfo.setWatermarkForced(false);
        } else if (watermarkMode == WatermarkMode.FORCE_OPEN_WATERMARK) {
            confInfo.setWatermarkForced(true);
        }

        if (!ConfPermissionChecker.isWatermarkAllowed()) {
            confInfo.setWatermarkAllowed(false);
        }

        // Conversion happens after the policy adjustments so the modify request carries them.
        ModifyConfParam modify = ConfInfo.toModifyParam(confInfo);
        // Adapts the SDK's Void result to the Integer callback expected here; success always
        // reports 0 and failure passes the SDKERR through unchanged, leaving conversion to
        // CallbackAdapter.
        SdkCallback<Void> wrappedCallback = new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                if (callback != null) {
                    callback.onSuccess(0);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        };
        NativeSDK.getConfMgrApi().modifyConf(modify, wrappedCallback);
    }

    /**
     * Packs the converted conference fields and the recurrence parameters into one
     * ModifyCycleConfParam and sends it in a single SDK call.
     */
    private void doEditCycleConf(CycleEditParam editParam, ConfInfo confInfo, CallbackAdapter callback) {
        ModifyConfParam modify = ConfInfo.toModifyParam(confInfo);
        CycleConfParam cycleParam = editParam.getCycleParam();
        ModifyCycleConfParam modifyCycle = new ModifyCycleConfParam();

        modifyCycle.setCycleParam(cycleParam);
        modifyCycle.setModifyConfParam(modify);

        // Same adaptation as doEditConf: 0 on success, the raw SDKERR on failure.
        SdkCallback<Void> wrappedCallback = new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                if (callback != null) {
                    callback.onSuccess(0);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        };
        NativeSDK.getConfMgrApi().modifyCycleConf(modifyCycle, wrappedCallback);
    }

    /**
     * Forwards the request unchanged; the wrapper only allows the caller to pass a null callback.
     */
    @Override
    public void editSubCycleConf(ModifySubCycleConfParam param, SdkCallback<Void> callback) {
        SdkCallback<Void> sdkCallback = new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (null != callback) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                if (null != callback) {
                    callback.onFailed(error);
                }
            }
        };

        NativeSDK.getConfMgrApi().modifySubCycleConf(param, sdkCallback);
    }

    /**
     * Accepts the pending incoming call or conference. A null request returns silently; with no
     * incoming info the callback gets CMS_CONF_DATA_NOT_FOUND. Media flags are worked out from the
     * incoming info, then the stored camera and microphone switches are combined with RxJava's zip
     * and the accept request is sent from inside the combiner, so it goes out only after both
     * switches have emitted.
     */
    @Override
    @SuppressLint("CheckResult")
    public void acceptConf(AcceptConfRequest acceptConfParam, SdkCallback<Void> callback) {
        if (acceptConfParam == null) {
            ErrorLogHelper.logWarning(TAG, " bizOpenApi acceptConf hwmAcceptConfParam is null ");
            return;
        }

        if (ConfUiManager.getIncomingInfo() == null) {
            ErrorLogHelper.logError(TAG, " bizOpenApi acceptConf, no incoming conf ");
            if (callback != null) {
                callback.onFailed(SDKERR.CMS_CONF_DATA_NOT_FOUND);
            }
            return;
        }

        // A call counts as point-to-point when the incoming info says so or when its immediate
        // start mode is CONF_CREATE_MODE_MMR_P2P.
        boolean isP2P = ConfUiManager.getIncomingInfo().getIsP2PConf() ||
                ConfUiManager.getIncomingInfo().getImmediatelyConfStartMode() == ConfCreateMode.CONF_CREATE_MODE_MMR_P2P;
        // Point-to-point calls are always treated as video, whatever media type the incoming info
        // reports.
        boolean isVideoConf = (ConfUiManager.getIncomingInfo().getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO)
                || isP2P;
        // For point-to-point the camera follows the incoming camera state (1 means enabled);
        // otherwise ExperienceChecker decides from whether the conference is video.
        final boolean isCamEnabled = isP2P ? ConfUiManager.getIncomingInfo().getCameraState() == 1
                : ExperienceChecker.isCameraEnabledForMedia(isVideoConf);
        // For point-to-point the caller can still turn the camera off: camera state 1 with
        // isCameraOff true gives false. For other calls the value equals isCamEnabled.
        final boolean isP2PCamOn = isP2P ? isCamEnabled && !acceptConfParam.isCameraOff() : isCamEnabled;
        ErrorLogHelper.logError(TAG, " bizOpenApi doAcceptConf isVideo : " + isCamEnabled + " , isP2PCamOn " +
                ": " + isP2PCamOn);
        // zip pairs the first value of each stream; if either stream errors, the error handler
        // below clears the incoming info and the accept request is never sent.
        Observable.zip(SiteConfig.getConfSysDao().isTurnOnCamera(), SiteConfig.getConfSysDao().isTurnOnMic(),
                (cameraSwitch, micSwitch) -> {
                    ErrorLogHelper.logError(TAG, "bizOpenApi doAcceptConf "
                            + "cameraSwitch "
                            + ": "
                            + cameraSwitch
                            + " , micSwitch : " + micSwitch);
                    // 点对点呼叫时摄像头取本地开关，麦克风默认打开
                    if (isP2P) {
                        // Point-to-point calls ignore the stored switches: the camera takes the
                        // computed P2P value and the microphone is forced on.
                        cameraSwitch = isP2PCamOn;
                        micSwitch = Boolean.TRUE;
                        ConfUiManager.getMeetingEventProvider();
                    } else {
                        ConfUiManager.getMeetingEventProvider();
                    }
                    // Runtime permissions have the last word: a stored camera switch of true with
                    // no camera permission becomes false, and likewise the microphone without
                    // audio permission.
                    cameraSwitch = cameraSwitch && PermissionUtil.hasCameraPermission();
                    micSwitch = micSwitch && PermissionUtil.hasPermission("AUDIO_PERMISSION");
                    ErrorLogHelper.logError(TAG, " bizOpenApi doAcceptConf switch final result cameraSwitch : "
                            + cameraSwitch
                            + " , micSwitch : " + micSwitch);
                    AcceptConfParam param = new AcceptConfParam();
                    // The speaker is always requested on in the SDK parameter; the caller's
                    // speaker-off choice is kept separately in CallConfig2.
                    param.setIsVideo(isVideoConf)
                            .setConfHandle(ConfUiManager.getIncomingInfo().getConfHandle())
                            .setIsCamOn(cameraSwitch)
                            .setIsMicOn(micSwitch)
                            .setIsSpkOn(true);

                    CallConfig2.setSpeakOff(acceptConfParam.isSpeakerOff());
                    SdkCallback<AcceptConfResultInfo> callbackWapper = new SdkCallback<AcceptConfResultInfo>() {
                        @Override
                        public void onSuccess(AcceptConfResultInfo acceptConfResultInfo) {
                            ErrorLogHelper.logError(TAG, " bizOpenApi acceptConf success, conf type "
                                    + acceptConfResultInfo.getConfMediaType());
                            if (callback != null) {
                                callback.onSuccess(null);
                            }
                            // The pending pair request is reset only when accepting succeeds.
                            PairRequestHelper.reset();
                        }

                        @Override
                        public void onFailed(SDKERR sdkerr) {
                            ErrorLogHelper.logWarning(TAG, "bizOpenApi acceptConf failed, err " + sdkerr.getValue());
                            if (callback != null) {
                                callback.onFailed(sdkerr);
                            }
                        }
                    };
                    // The conference handle is read from incoming info before it is cleared on the
                    // next line, so this ordering must be kept.
                    NativeSDK.getConfMgrApi().acceptConf(param, callbackWapper);
                    // Incoming info is cleared as soon as the request is dispatched, before the
                    // SDK answers; a second accept or reject then fails with
                    // CMS_CONF_DATA_NOT_FOUND.
                    ConfUiManager.setIncomingInfo(null);
                    // The combiner's return value only triggers the success log in the subscriber.
                    return true;
                }).subscribe(zipResult -> ErrorLogHelper.logError(TAG, " bizOpenApi doAcceptConf"), throwable -> {
            ConfUiManager.setIncomingInfo(null);
            ErrorLogHelper.logWarning(TAG, throwable.toString());
        });
    }

    /**
     * Rejects the pending incoming call or conference; with no incoming info the callback gets
     * CMS_CONF_DATA_NOT_FOUND and nothing is sent.
     */
    @Override
    public void rejectConf(SdkCallback<Void> callback) {
        if (ConfUiManager.getIncomingInfo() == null) {
            ErrorLogHelper.logError(TAG, " bizOpenApi rejectConf, no incoming conf ");
            if (callback != null) {
                callback.onFailed(SDKERR.CMS_CONF_DATA_NOT_FOUND);
            }
            return;
        }
        // The handle is captured first because incoming info is cleared right after the reject is
        // dispatched.
        int confHandle = ConfUiManager.getIncomingInfo().getConfHandle();
        SdkCallback<Void> cb = new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ErrorLogHelper.logError(TAG, " bizOpenApi rejectConf success ");
                if (callback != null) {
                    callback.onSuccess(aVoid);
                }
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logWarning(TAG, " bizOpenApi rejectConf failed, err " + sdkerr.getValue());
                if (callback != null) {
                    callback.onFailed(sdkerr);
                }
            }
        };
        NativeSDK.getConfMgrApi().rejectConf(confHandle, cb);
        // Cleared without waiting for the SDK result, as in acceptConf.
        ConfUiManager.setIncomingInfo(null);
    }

    /**
     * Invites attendees into the current conference. A callback is required; without one nothing
     * happens. The attendees are converted to base info, refused as a whole when any PSTN number
     * is present without corporate PSTN permission, sorted with AttendeeComparator, and sent in
     * one request. Success reports 0; failure reports the converted error code with the SDK
     * description.
     */
    @Override
    public void addAttendee(List<AttendeeModel> attendeeList, FailureCallback hwmCallback) {
        if (hwmCallback == null) {
            ErrorLogHelper.logWarning(TAG, "addAttendee hwmCallback is null");
            return;
        }

        List attendeeInfoList = AttendeeModel.toBaseInfoList(attendeeList);
        if (!PstnPermissionHelper.isAllowed(attendeeInfoList)) {
            hwmCallback.onFailed(SDKERR.UISDK_COMMON_ERROR.getValue(),
                    "attendee contain PSTN number, but your corp has no PSTN permission!:\u4e0e\u4f1a\u8005\u542b\u6709PSTN\u53f7\u7801\uff0c\u4f46\u662f\u6240\u5c5e\u4f01\u4e1a\u65e0PSTN\u6743\u9650");
            return;
        }

        AddAttendeeList addAttendeeList = new AddAttendeeList();
        // The size is set explicitly alongside the list, so the two must be kept in step if the
        // list is changed.
        addAttendeeList.setAttendeeSize(attendeeInfoList.size());
        addAttendeeList.setAttendees(attendeeInfoList);
        // Sorts the list held by addAttendeeList in place before sending, so the SDK receives
        // attendees in comparator order.
        Collections.sort(addAttendeeList.getAttendees(), new AttendeeComparator());
        // Both state flags are cleared before every request so a new invite starts from a clean
        // state.
        AddAttendeeState.getInstance().setPending(false);
        AddAttendeeState.getInstance().setConfirmed(false);

        NativeSDK.getEvvoVexApi().addAttendee(addAttendeeList, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                hwmCallback.onSuccess(0);
                ErrorLogHelper.logError(TAG, "addAttendee onSuccess");
            }

            @Override
            public void onFailed(SDKERR error) {
                ErrorLogHelper.logError(TAG, "addAttendee onFailed");
                // Converted code for the caller, while the description comes straight from the SDK
                // error.
                int errorCode = ErrorCodeConverter.convert(error.getValue());
                hwmCallback.onFailed(errorCode, error.getDescription());
            }
        });
    }

    /**
     * Requests the host role with the given password; outside a conference it fails at once with
     * SDK_CONF_NOT_IN_CONF and no request is sent.
     */
    @Override
    public void applyHostRole(String hostPassword, SdkCallback<Void> callback) {
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            ErrorLogHelper.logWarning(TAG, "bizOpenApi applyHostRole, failed, not in conf ");
            if (callback != null) {
                callback.onFailed(SDKERR.SDK_CONF_NOT_IN_CONF);
            }
            return;
        }

        ErrorLogHelper.logError(TAG, "bizOpenApi, applyHostRole start");
        NativeSDK.getEvvoVexApi().requestHostRole(hostPassword, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                ErrorLogHelper.logError(TAG, "bizOpenApi applyHostRole success.");
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                ErrorLogHelper.logWarning(TAG, "bizOpenApi applyHostRole failed, retCode = " + error);
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        });
    }

    /**
     * The toggle is reported with the inverted flag (disconnect true reports false) before the SDK
     * setting is applied; the SDK's result code is returned as is.
     */
    @Override
    public SDKERR setDisconnectAudioConfig(boolean isDisconnectAudio) {
        UtReporter.getReportListener().reportToggle("set_disconnect_audio", !isDisconnectAudio);
        return NativeSDK.getDeviceMgrApi().setDisconnectAudioConfig(isDisconnectAudio);
    }

    /**
     * The uuid is only logged; the SDK call takes no arguments and stops the current share.
     */
    @Override
    public void stopShare(String uuid) {
        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG, "stopShare error, UISDk has not been initialized");
            return;
        }
        ErrorLogHelper.logError(TAG, "stopShare: " + uuid);
        NativeSDK.getConfShareApi().stopShare();
    }

    /**
     * Builds the caller's VMR list: the account's own VMR first, added only when it converts to an
     * item with a non-empty ID, followed by every item converted from the VmrInfoList. Failures
     * pass the raw SDK value without ErrorCodeConverter, and a null error becomes
     * UISDK_COMMON_ERROR.
     */
    @Override
    public void getVmrList(FailureCallback hwmCallback) {
        NativeSDK.getConfMgrApi().queryVmrInfo(new SdkCallbackWithTwoSuccessData<VmrInfo, VmrInfoList>() {
            @Override
            public void onSuccess(VmrInfo vmrInfo, VmrInfoList vmrInfoList) {
                List<VmrItem> vmrItemList = new ArrayList<>();

                VmrItem vmrItem = VmrItem.fromVmrInfo(vmrInfo);
                if (vmrItem != null && !TextUtils.isEmpty(vmrItem.getVmrId())) {
                    vmrItemList.add(vmrItem);
                }

                List<VmrItem> guestVmrItemList = VmrItem.fromVmrInfoList(vmrInfoList);
                vmrItemList.addAll(guestVmrItemList);
                if (hwmCallback != null) {
                    hwmCallback.onSuccess(vmrItemList);
                }
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                if (null == hwmCallback) {
                    ErrorLogHelper.logWarning(TAG, " onFailed hwmCallback is null ");
                    return;
                }
                if (sdkerr == null) {
                    ErrorLogHelper.logWarning(TAG, " onFailed retCode is null");
                    hwmCallback.onFailed(SDKERR.UISDK_COMMON_ERROR.getValue(), SDKERR.UISDK_COMMON_ERROR.getDescription());
                    return;
                }
                hwmCallback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
            }
        });
    }

    /**
     * Same list as getVmrList, wrapped in an ItemListState whose enabled flag comes from the
     * VmrInfo share-VMR setting; error handling is identical.
     */
    @Override
    public void getVmrInfoList(FailureCallback hwmCallback) {
        NativeSDK.getConfMgrApi().queryVmrInfo(new SdkCallbackWithTwoSuccessData<VmrInfo, VmrInfoList>() {
            @Override
            public void onSuccess(VmrInfo vmrInfo, VmrInfoList vmrInfoList) {
                List<VmrItem> vmrInfos = new ArrayList<>();

                VmrItem vmrItem = VmrItem.fromVmrInfo(vmrInfo);
                if (vmrItem != null && !TextUtils.isEmpty(vmrItem.getVmrId())) {
                    vmrInfos.add(vmrItem);
                }

                List<VmrItem> vmrItems = VmrItem.fromVmrInfoList(vmrInfoList);
                vmrInfos.addAll(vmrItems);
                ItemListState<VmrItem> vmrInfoState = new ItemListState<>();
                vmrInfoState.setItems(vmrInfos);
                vmrInfoState.setEnabled(vmrInfo.getIsEnableShareVmr());
                if (hwmCallback != null) {
                    hwmCallback.onSuccess(vmrInfoState);
                }
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                if (null == hwmCallback) {
                    ErrorLogHelper.logWarning(TAG, " onFailed hwmCallback is null ");
                    return;
                }
                if (sdkerr == null) {
                    ErrorLogHelper.logWarning(TAG, " onFailed retCode is null");
                    hwmCallback.onFailed(SDKERR.UISDK_COMMON_ERROR.getValue(), SDKERR.UISDK_COMMON_ERROR.getDescription());
                    return;
                }
                hwmCallback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
            }
        });
    }

    /**
     * CallbackAdapter gives this call the converted error codes used by the edit methods.
     */
    @Override
    public void changeVmrInfo(ModifyVmrParam param, FailureCallback callback) {
        NativeSDK.getConfMgrApi().modifyVmrInfo(param, new CallbackAdapter(callback));
    }

    /**
     * Reports unlocked before initialization instead of calling the SDK.
     */
    @Override
    public boolean getConfIsLocked() {
        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG, "getConfIsLocked return false, UISDk has not been initialized");
            return false;
        }
        return NativeSDK.getConfStateApi().getConfIsLocked();
    }

    /**
     * In the main conference only the main attendee list is read; in any other mode the full
     * attendee list is used. Either way the entries are converted with their aliases.
     */
    @Override
    public List<AttendeeModel> getAttendeeList() {
        final List<AttendeeInfo> attendeeList;
        if (ConfModeHelper.getConfMode() == ConfMode.MODE_MAIN_CONF) {
            attendeeList = NativeSDK.getConfStateApi().getAttendeeList();
        } else {
            attendeeList = NativeSDK.getConfStateApi().getAllAttendeeList();
        }

        return transformAttendeeModels(attendeeList);
    }

    /**
     * Converts each audience entry with its alias, keeping the SDK order.
     */
    @Override
    public List<AttendeeModel> getAudienceList() {
        List<AttendeeInfo> attendeeInfoList = NativeSDK.getConfStateApi().getAudienceList();

        List<AttendeeModel> infoList = new LinkedList<>();
        for (int i = 0; i < attendeeInfoList.size(); i++) {
            infoList.add(AttendeeModel.fromAttendeeInfoWithAlias(attendeeInfoList.get(i)));
        }
        return infoList;
    }

    /**
     * A null input yields an empty list, so callers never receive null; order is preserved.
     */
    private List<AttendeeModel> transformAttendeeModels(List<AttendeeInfo> attendeeInfoList) {
        List<AttendeeModel> attendeeModels = new LinkedList<>();
        if (attendeeInfoList != null) {
            for (int i = 0; i < attendeeInfoList.size(); i++) {
                attendeeModels.add(AttendeeModel.fromAttendeeInfoWithAlias(attendeeInfoList.get(i)));
            }
        }
        return attendeeModels;
    }

    @Override
    public String getPairCode() {
        return "";
    }

    /**
     * Falls back to LOGIN_STATUS_UN_LOGIN both before initialization and when the login API has no
     * state.
     */
    @Override
    public LoginState getLoginState() {
        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG, "getLoginState error, UISDk has not been initialized");
            return LoginState.LOGIN_STATUS_UN_LOGIN;
        }
        LoginStateInfo loginStateInfo = PrivateSdkApi.getLoginApi().getLoginStateInfo();
        return loginStateInfo != null ? loginStateInfo.getLoginState() : LoginState.LOGIN_STATUS_UN_LOGIN;
    }

    /**
     * Forwards the SDK result; failures pass the raw SDKERR value and description without
     * conversion.
     */
    @Override
    public void getDeviceResource(FailureCallback hwmCallback) {
        SdkCallback<DeviceResource> sdkCallback = new SdkCallback<DeviceResource>() {
            @Override
            public void onSuccess(DeviceResource deviceResource) {
                ErrorLogHelper.logError(TAG, "getDeviceResource onSuccess");
                if (null != hwmCallback) {
                    hwmCallback.onSuccess(deviceResource);
                }
            }

            @Override
            public void onFailed(SDKERR retCode) {
                ErrorLogHelper.logWarning(TAG, "getDeviceResource error : " + retCode);
                if (hwmCallback != null) {
                    hwmCallback.onFailed(retCode.getValue(), retCode.getDescription());
                }
            }
        };
        PrivateSdkApi.getLoginApi().getDeviceResource2(sdkCallback);
    }

    /**
     * Copies frame metadata into a VideoFrameParam: width from getLength, height from getType,
     * rotation from the index of getInfo, and format from the index of getHeader through
     * VideoFrameFormat.enumOf. The whole data array is passed with its full length, and the SDK
     * result is returned synchronously.
     */
    private SDKERR setCaptureInput(ImageFrame frame) {
        VideoFrameParam videoFrameParam = new VideoFrameParam();
        videoFrameParam.setWidth(frame.getLength());
        videoFrameParam.setHeight(frame.getType());
        videoFrameParam.setRotation(frame.getInfo().getIndex());
        videoFrameParam.setFormat(VideoFrameFormat.enumOf(frame.getHeader().getIndex()));

        return NativeSDK.getDeviceMgrApi().setVideoCaptureInput(videoFrameParam,
                frame.getData(),
                frame.getData().length);
    }

    /**
     * Pushes one external video frame and reports the outcome synchronously through the callback.
     * A callback is required, a null frame fails with SDKERR_UNKOWN, and pushes outside video
     * media are refused. Accepted pushes feed the statistics window that is logged every
     * MAX_LOG_LOOP_TIMES calls.
     */
    @Override
    public void pushExternalVideoFrame(ImageFrame videoFrameParam, FailureCallback callback) {
        if (callback == null) {
            ErrorLogHelper.logWarning(TAG, "callback is null");
            return;
        }
        if (videoFrameParam == null) {
            ErrorLogHelper.logWarning(TAG, "videoFrameParam is null");
            callback.onFailed(SDKERR.SDKERR_UNKOWN.getValue(), " videoFrameParam is null ");
            return;
        }
        ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // Allowed when there is no meeting info at all, or when in a conference whose media type
        // is video; an in-conference audio meeting is refused.
        boolean isVideoConfOrCall = meetingInfo == null || (NativeSDK.getConfMgrApi().isInConf()
                && meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO);

        if (!isVideoConfOrCall) {
            callback.onFailed(SDKERR.SDKERR_UNKOWN.getValue(), " The current call or conference is not a video call or conference. ");
            ErrorLogHelper.logError(TAG, "no in video conf or call");
            return;
        }

        // Counted only after the checks, so refused pushes do not affect the ratio.
        pushTimes++;
        SDKERR setCaptureInput = setCaptureInput(videoFrameParam);
        if (setCaptureInput != SDKERR.SDKERR_SUCCESS) {
            callback.onFailed(setCaptureInput.getValue(), setCaptureInput.getDescription());
            pushRrrSet.add(setCaptureInput);
            pushFailTimes++;
        } else {
            callback.onSuccess(null);
        }

        // Example: on the 500th accepted push with 10 failures the log shows 2.0 and the distinct
        // codes, then counters and set restart from empty.
        if (pushTimes % MAX_LOG_LOOP_TIMES == 0) {
            ErrorLogHelper.logError(TAG, " pushExternalVideoFrame fail result ratio: " + (pushFailTimes * 100d / pushTimes));
            StringBuilder builder = new StringBuilder();
            builder.append("pushExternalVideoFrame errors:");
            for (SDKERR errSet : pushRrrSet) {
                builder.append(",");
                builder.append(errSet.getValue());
            }
            ErrorLogHelper.logError(TAG, builder.toString());

            pushFailTimes = 0;
            pushTimes = 0;
            pushRrrSet.clear();
        } else {
            ErrorLogHelper.logInfo(TAG, "if else check");
        }
    }

    @Override
    public void sendRawMessageToAll(byte[] rawData, FailureCallback callback) {

    }

    /**
     * Applies only to the front camera; the mirror type is mapped by index from LocalMirrorType to
     * CameraMirrorType.
     */
    @Override
    public void setLocalVideoMirrorType(LocalMirrorType localMirrorType) {
        if (localMirrorType == null) {
            ErrorLogHelper.logWarning(TAG, "mirrorType is null");
            return;
        }
        ErrorLogHelper.logError(TAG, " setLocalVideoMirrorType mirrorType: " + localMirrorType.getDescription());
        NativeSDK.getDeviceMgrApi().setCameraMirrorType(CameraPosition.CAMERA_POSITION_FRONT,
                CameraMirrorType.enumOf(localMirrorType.getIndex()));
    }

    /**
     * 接口文档见 IBizOpenApi
     */
    @Override
    public void saveSharingViewSnapshot(String savePath, FailureCallback hwmCallback) {
        // Guards run in order: empty path, SDK not initialized, not in a conference, screenshots
        // forbidden. The first that applies reports its own SDKERR and stops. Only then is the
        // snapshot saved, synchronously, through the data source from DataSourceFactory.
        if (TextUtils.isEmpty(savePath)) {
            ErrorLogHelper.logWarning(TAG, "saveSharingViewSnapshot filePath is null");
            if (null != hwmCallback) {
                hwmCallback.onFailed(SDKERR.UISDK_API_INVALID_PARAMETERS.getValue(),
                        SDKERR.UISDK_API_INVALID_PARAMETERS.getDescription());
            }
            return;
        }

        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG, "saveSharingViewSnapshot failed, sdk not init");
            if (null != hwmCallback) {
                hwmCallback.onFailed(SDKERR.UISDK_NOT_INITED_END.getValue(),
                        SDKERR.UISDK_NOT_INITED_END.getDescription());
            }
            return;
        }

        if (!NativeSDK.getConfMgrApi().isInConf()) {
            ErrorLogHelper.logWarning(TAG, "saveSharingViewSnapshot failed, not in conf");
            if (null != hwmCallback) {
                hwmCallback.onFailed(SDKERR.SDK_CONF_NOT_IN_CONF.getValue(),
                        SDKERR.SDK_CONF_NOT_IN_CONF.getDescription());
            }
            return;
        }

        ForbiddenScreenShotsEnableType enable = NativeSDK.getConfStateApi().getConfForbiddenScreenShotsEnable();
        // Both the ON and the FORCED_ON states block the snapshot.
        if (enable == ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_ON ||
                enable == ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_FORCED_ON) {
            ErrorLogHelper.logWarning(TAG, "saveSharingViewSnapshot failed, forbidden screen shots enabled");
            if (null != hwmCallback) {
                hwmCallback.onFailed(SDKERR.UISDK_SCREEN_CAPTURE_FORBIDDEN.getValue(),
                        SDKERR.UISDK_SCREEN_CAPTURE_FORBIDDEN.getDescription());
            }
            return;
        }

        SDKERR saveResult = DataSourceFactory.getDataSource().saveSnapshot(savePath);
        ErrorLogHelper.logError(TAG, "saveSharingViewSnapshot result: " + saveResult);
        if (null != hwmCallback) {
            // The save result decides the callback: success passes null, anything else passes the
            // SDK value and description.
            if (saveResult == SDKERR.SDKERR_SUCCESS) {
                hwmCallback.onSuccess(null);
            } else {
                hwmCallback.onFailed(saveResult.getValue(), saveResult.getDescription());
            }
        }
    }

    /**
     * Answers another attendee's request for the third-party audio recording permission; the
     * callback goes straight to the SDK, which reports the permission point on success.
     */
    @Override
    public void answerAudioRecordPermissionRequest(AttendeeAnswer answer, SdkCallback<PermissionPoint> hwmCallback) {
        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG, "answerAudioRecordPermissionRequest failed, sdk not init");
            if (null != hwmCallback) {
                hwmCallback.onFailed(SDKERR.UISDK_NOT_INITED_END);
            }
            return;
        }

        // Both the answer and its attendee info are required because the user ID is read from the
        // attendee info.
        if (answer == null || answer.getAttendeeInfo() == null) {
            if (null != hwmCallback) {
                hwmCallback.onFailed(SDKERR.UISDK_API_INVALID_PARAMETERS);
            }
            return;
        }

        PermissionAnswerParam permissionAnswer = new PermissionAnswerParam();
        permissionAnswer.setPoint(PermissionPoint.PERMISSION_POINT_FORBID_THIRD_AUDIO_RECORD);
        permissionAnswer.setUserId(answer.getAttendeeInfo().getUserId());
        permissionAnswer.setAnswerType(answer.getAnswerType());

        NativeSDK.getEvvoVexApi().answerPermissionRequest(permissionAnswer, hwmCallback);
    }

    /**
     * Asks for the third-party audio recording permission for oneself; the SDK reports through the
     * caller's callback.
     */
    @Override
    public void requestAudioRecordPermission(SdkCallback<PermissionPoint> hwmCallback) {
        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG, "requestAudioRecordPermission failed, sdk not init");
            if (null != hwmCallback) {
                hwmCallback.onFailed(SDKERR.UISDK_NOT_INITED_END);
            }
            return;
        }

        NativeSDK.getEvvoVexApi()
                .requestPermission(PermissionPoint.PERMISSION_POINT_FORBID_THIRD_AUDIO_RECORD, hwmCallback);
    }

    /**
     * Scans the own permission list for the third-party audio recording point and returns the
     * first matching entry's enable flag; null entries are skipped and false is returned when no
     * entry matches.
     */
    @Override
    public boolean getSelfHasAudioRecordPermission() {
        for (Forbidden forbidden : NativeSDK.getEvvoVexApi().getSelfPermissionList()) {
            if (forbidden != null && forbidden.getPoint() == PermissionPoint.PERMISSION_POINT_FORBID_THIRD_AUDIO_RECORD) {
                return forbidden.getEnable();
            }
        }
        return false;
    }

    /**
     * False before initialization or when the share API has no sharing info.
     */
    @Override
    public boolean getSelfShareState() {
        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG, "getSelfShareState error, UISDk has not been initialized");
            return false;
        }

        SharingInfo sharingInfo = NativeSDK.getConfShareApi().getSharingInfo();
        if (sharingInfo != null) {
            return sharingInfo.getIsSharing();
        }
        return false;
    }

    /**
     * True only for the host role; any other role, including none, gives false.
     */
    @Override
    public boolean isSelfChairMan() {
        return NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
    }

    /**
     * Spreads one flag to four places: the user-tracking reporter, the stored auto-collect-log
     * setting, key-log upload and the utils upload switch. The stored setting is written
     * asynchronously on the reporter's sub-thread scheduler and its result is only logged.
     */
    @Override
    public void setAllowMeetingUt(boolean isAllowMeetingUt) {
        ErrorLogHelper.logError(TAG, "setAllowMeetingUt allowMeetingUt: " + isAllowMeetingUt);
        UtReporter2.getInstance(AppContextUtils.getApplication()).setUserTrackAllowed(isAllowMeetingUt);

        SiteConfig.getDbSettingsUpdater().setAutoCollectLogUser(isAllowMeetingUt)
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(aBoolean -> ErrorLogHelper.logError(TAG, "setAllowMeetingUt setAutoCollectLogUser: " + isAllowMeetingUt), throwable -> ErrorLogHelper.logWarning(TAG, "setAllowMeetingUt setAutoCollectLogUser error " + throwable));

        PrivateSdkApi.getConfMgrApi().setUploadKeyLog2(isAllowMeetingUt);
        UtilsCustomParam param = new UtilsCustomParam();
        param.setUploadSwitch(isAllowMeetingUt);
        PrivateSdkApi.getUtilsApi().setCustomParam(param);
    }

    @Override
    public List<ConferenceInfo> getConfList() {
        return ConferenceInfo.fromItems(NativeSDK.getConfMgrApi().getConfListInfo());
    }

    /**
     * Reports the toggle, then maps true to AUDIO_STATE_CONNECTED and false to
     * AUDIO_STATE_DISCONNECTED and returns the SDK result.
     */
    @Override
    public SDKERR setAudioConnectState(boolean isAudioConnect) {
        UtReporter.getReportListener().reportToggle("update_inconf", isAudioConnect);
        return NativeSDK.getDeviceMgrApi().setAudioConnectState(isAudioConnect ?
                AudioState.AUDIO_STATE_CONNECTED : AudioState.AUDIO_STATE_DISCONNECTED);
    }


    /**
     * Returns an empty string before initialization or when the login cache cannot be obtained;
     * otherwise the cached login token.
     */
    @Override
    public final String getAccessToken() {
        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG, "getAccessToken error, UISDk has not been initialized");
            return "";
        }
        LoginInfoCache loginInfoCache = LoginInfoCache.getInstance(AppContextUtils.getApplication());
        if (loginInfoCache == null) {
            return "";
        }
        return loginInfoCache.getLoginToken();
    }

    /**
     * Only stores the flag in SettingsHolder; no SDK call is made.
     */
    @Override
    public void setShareScreenPermission(boolean isShowShareView) {
        ErrorLogHelper.logError(TAG, "setSharePermission hasPermission: " + isShowShareView);
        SettingsHolder.getInstance().setEnabled(isShowShareView);
    }

    /**
     * Always requests a forced cancel of the given conference; success reports 0 and failure
     * reports the converted error code.
     */
    @Override
    public void cancelConf(String confUuid, FailureCallback callback) {
        CancelConfParam cancelConfParam = new CancelConfParam().setConfId(confUuid).setIsForceCancel(true);

        SdkCallback<Void> sdkCallback = new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (null != callback) {
                    callback.onSuccess(0);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                if (null != callback) {
                    int errorCode = ErrorCodeConverter.convert(error.getValue());
                    callback.onFailed(errorCode, error.getDescription());
                }

            }
        };

        NativeSDK.getConfMgrApi().cancelConf(cancelConfParam, sdkCallback);
    }

    /**
     * Cancels the whole recurring series with the end-online-conference flag set; success reports
     * 0, failure the converted code.
     */
    @Override
    public void cancelCycleConf(String confUuid, FailureCallback callback) {
        CancelCycleConfParam cancelConfParam = new CancelCycleConfParam();
        cancelConfParam.setConfId(confUuid);
        cancelConfParam.setEndOnlineConf(true);
        SdkCallback<Void> sdkCallback = new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (null != callback) {
                    callback.onSuccess(0);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                if (null != callback) {
                    int errorCode = ErrorCodeConverter.convert(error.getValue());
                    callback.onFailed(errorCode, error.getDescription());
                }
            }
        };

        NativeSDK.getConfMgrApi().cancelCycleConf(cancelConfParam, sdkCallback);
    }

    /**
     * 取消周期会议中的某次会议
     */
    @SuppressWarnings("checkstyle:HiddenField")
    @Override
    public void cancelSubCycleConf(String confId, String subConfId, SdkCallback<Void> callback) {
        // Identifies one occurrence by series ID and sub-conference ID, with the
        // end-online-conference flag set; unlike cancelConf, failures are forwarded as the raw
        // SDKERR.
        CancelSubCycleConfParam cancelConfParam = new CancelSubCycleConfParam();
        cancelConfParam.setConfId(confId);
        cancelConfParam.setSubConfID(subConfId);
        cancelConfParam.setEndOnlineConf(true);
        SdkCallback<Void> sdkCallback = new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (null != callback) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                if (null != callback) {
                    callback.onFailed(error);
                }
            }
        };

        NativeSDK.getConfMgrApi().cancelSubCycleConf(cancelConfParam, sdkCallback);
    }

    /**
     * Switches one feature on or off. Null types, Rooms devices and an uninitialized SDK are
     * refused with a log. Each if below compares the same value, so at most one branch here acts,
     * and enableFeatureEx then runs for the remaining types. Breakout support changes the client
     * capability, which is sent back to the SDK; the other types only set flags on ConfUiManager
     * or CallConfig2.
     */
    @Override
    public void enableFeature(FeatureType hwmEnableFeatureType, boolean enable) {

        if (hwmEnableFeatureType == null) {
            ErrorLogHelper.logError(TAG, " enableFeature return, hwmEnableFeatureType null");
            return;
        }

        if (UtReporter.isRoomsDevice()) {
            ErrorLogHelper.logError(TAG, " enableFeature return, Rooms not support");
            return;
        }

        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG, "enableFeature: return, UISDk has not been initialized");
            return;
        }

        ErrorLogHelper.logError(TAG, "enableFeature " + hwmEnableFeatureType + " , isEnable " + enable);
        // The capability object is changed in place and sent again so the SDK sees the new value;
        // with no capability the change is only logged.
        if (hwmEnableFeatureType == FeatureType.HWM_FEATURE_TYPE_BREAKOUT_CONF) {
            SupportCapability supportCapability = ConfUiManager.getSupportCapability();
            if (supportCapability != null) {
                supportCapability.setIsSupportBreakoutConf(enable);
                NativeSDK.getConfMgrApi().setClientCapability(supportCapability);
            } else {
                ErrorLogHelper.logError(TAG, "enableFeature HWM_FEATURE_TYPE_BREAKOUT_CONF failed, supportCapability " +
                        "is null");
            }
        }
        if (hwmEnableFeatureType == FeatureType.HWM_FEATURE_TYPE_CONFIRM_RECORD) {
            ConfUiManager.setRecordingEnabled(enable);
        }

        if (hwmEnableFeatureType == FeatureType.HWM_FEATURE_TYPE_SAVE_NICK_NAME_WHEN_ANONYMOUS_JOIN) {
            ConfUiManager.setSpeakerOn(enable);
        }

        if (hwmEnableFeatureType == FeatureType.HWM_FEATURE_TYPE_CUSTOM_VIRTUALBG_IMAGE) {
            ConfUiManager.setAutoSaveEnabled(enable);
        }

        if (hwmEnableFeatureType == FeatureType.HWM_ENABLE_FEATURE_SUPPORT_DISCONNECT_AUDIO) {
            ConfUiManager.setAllowRecord(enable);
        }

        if (hwmEnableFeatureType == FeatureType.HWM_ENABLE_FEATURE_TYPE_VIRTUAL_BACKGROUND) {
            CallConfig2.setVirtualBackgroundSupported(enable);
        }

        if (hwmEnableFeatureType == FeatureType.ENABLE_TYPE_HIDE_INVITE_RESULT_TOAST) {
            ConfUiManager.setChatEnabled(enable);
        }

        if (hwmEnableFeatureType == FeatureType.HIDE_OFFLINE_PARTICIPANT_LIST) {
            ConfUiManager.setHandRaiseEnabled(enable);
        }

        enableFeatureEx(hwmEnableFeatureType, enable);
    }

    /**
     * A callback is required. Server address, port and the stored verify mode are pushed to the
     * network layer first, so the SSO authorization URL is requested against the current
     * configuration.
     */
    @Override
    public void getSsoAuthInfo(String state, FailureCallback hwmCallback) {
        if (null == hwmCallback) {
            ErrorLogHelper.logWarning(TAG, "getSsoAuthInfo hwmCallback is null");
            return;
        }
        ServerInfo serverInfo = new ServerInfo();
        serverInfo.setServerAddr(UiSdkInitializer.getConfig().getServerAddress());
        serverInfo.setServerPort(UiSdkInitializer.getConfig().getServerPort());
        NativeSDK.getNetworkApi().setServerAddress(serverInfo);

        // The verify mode stored by setVerifyMode is applied again here before the request.
        VerifyMode verify = SdkConfig.getVerifyMode();
        PrivateSdkApi.getNetworkApi().setVerifyMode(verify);

        SdkCallback<String> sdkCallback = new SdkCallback<String>() {
            @Override
            public void onSuccess(String result) {
                hwmCallback.onSuccess(result);
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logError(TAG, "getSSOAuthorizeUrl failed " + sdkerr.getValue());
                hwmCallback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
            }
        };

        PrivateSdkApi.getLoginApi().getSSOAuthorizeUrl2(state, sdkCallback);
    }

    /**
     * Checks readiness first, then null. The mode is stored in SdkConfig so getSsoAuthInfo can
     * apply it again, and it is also applied to the network API at once.
     */
    @Override
    public SDKERR setVerifyMode(VerifyMode verifyMode) {
        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG, "setVerifyMode failed, sdk not init");
            return SDKERR.UISDK_NOT_INITED_END;
        }

        if (verifyMode == null) {
            ErrorLogHelper.logWarning(TAG, "setVerifyMode failed, verifyMode is null");
            return SDKERR.UISDK_API_INVALID_PARAMETERS;
        }

        SdkConfig.setVerifyMode(verifyMode);
        PrivateSdkApi.getNetworkApi().setVerifyMode(verifyMode);
        ErrorLogHelper.logError(TAG, "setVerifyMode: " + verifyMode.toString());
        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * The render manager answers synchronously; success reports 0, failure the SDK value and
     * description.
     */
    @Override
    public void modifyRenderMode(VideoWndDisplayMode localRenderMode, VideoWndDisplayMode remoteRenderMode, FailureCallback callback) {
        SDKERR sdkerr = RenderManager.getInstance().setDisplayMode(localRenderMode, remoteRenderMode);
        if (null != callback) {
            if (sdkerr == SDKERR.SDKERR_SUCCESS) {
                callback.onSuccess(0);
            } else {
                callback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
            }
        }
    }

    /**
     * Returns UISDK_NOT_INITED_END before initialization, otherwise the SDK result.
     */
    @Override
    public SDKERR setAudioRawDataOutputConfig(RawAudioFrameSubscribeInfo info) {
        if (!UiSdkInitializer.isReady()) {
            return SDKERR.UISDK_NOT_INITED_END;
        }

        return NativeSDK.getDeviceMgrApi().setAudioRawDataOutputConfigEx(info);
    }

    @Override
    public SDKERR disableVoicePrompts(VoicePrompts voicePrompts) {
        return NativeSDK.getEvvoVexApi().disableVoicePrompts(voicePrompts);
    }

    /**
     * Sets the scope for the third-party audio recording permission through a one-element list;
     * before initialization it returns without calling the callback.
     */
    @Override
    public void setAudioRecordPermission(PermissionScope scope, SdkCallback<Void> callback) {
        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG, "setAudioRecordPermission failed, sdk not init");
            return;
        }

        List<ConfPermissionMode> permissionModeList = new ArrayList<>();
        ConfPermissionMode permissionMode = new ConfPermissionMode()
                .setPoint(PermissionPoint.PERMISSION_POINT_FORBID_THIRD_AUDIO_RECORD).setScope(scope);
        permissionModeList.add(permissionMode);
        NativeSDK.getEvvoVexApi().setConfPermissionMode(permissionModeList, callback);
    }

    /**
     * Sends the custom info as given; before initialization the callback gets
     * UISDK_NOT_INITED_END.
     */
    @Override
    public void setMeetingCustomInfo(String customInfoParam, SdkCallback<Void> callback) {
        ErrorLogHelper.logError(TAG, "bizOpenApi setMeetingCustomInfo start");
        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG, "setMeetingCustomInfo, UISDk has not been initialized");
            if (null != callback) {
                callback.onFailed(SDKERR.UISDK_NOT_INITED_END);
            }
            return;
        }

        SdkCallback<Void> sdkFailureCallBack = new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                ErrorLogHelper.logError(TAG, "bizOpenApi, setCustomInfo success");
                if (null != callback) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                ErrorLogHelper.logWarning(TAG, "bizOpenApi, setCustomInfo failed, error = " + error);
                if (null != callback) {
                    callback.onFailed(error);
                }
            }
        };

        NativeSDK.getEvvoVexApi().setCustomInfo(customInfoParam, sdkFailureCallBack);
    }

    /**
     * Applies deployment info to the network API and then saves it through LoginSetting; a null
     * info is logged as fatal and nothing changes. The server fields in the log fall back to empty
     * when there is no server info.
     */
    @Override
    public void setDeployInfo(DeployInfo info) {
        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG, "setDeployInfo error, UISDk has not been initialized");
            return;
        }
        if (info != null) {
            ErrorLogHelper.logError(TAG, "setDeployType:" + info.getDeployType() + ", serverAddr:" + (info.getServerInfo() == null ? "" : info.getServerInfo().getServerAddr()) + ", serverPort:" + (info.getServerInfo() == null ? "" : info.getServerInfo().getServerPort()));
            NativeSDK.getNetworkApi().setDeployInfo(info);
            LoginSetting.saveDeployInfo(info);
        } else {
            ErrorLogHelper.logFatal(TAG, "setDeployInfo error, deployInfo is null.");
        }
    }

    @Override
    public void setDeviceExtensionInfo(DeviceExtensionInfo deviceExtensionInfo) {
        ErrorLogHelper.logError(TAG, "setDeviceExtensionInfo called");
        PrivateSdkApi.getDeviceMgrApi().setDeviceExtensionInfo2(deviceExtensionInfo);
    }

    /**
     * The logged size is 0 for a null list; the list is forwarded unchanged.
     */
    @Override
    public SDKERR setGlobalGuaranteedIpAddresses(List<GuaranteedIpAddress> guaranteedIpAddresses) {
        ErrorLogHelper.logError(TAG, " setGlobalGuaranteedIP size: "
                + (guaranteedIpAddresses == null ? 0 : guaranteedIpAddresses.size()));
        return PrivateSdkApi.getNetworkApi().setGlobalGuaranteedIpAddresses(guaranteedIpAddresses);
    }

    @Override
    public SDKERR setGuaranteedIpAddresses(String addresses) {
        ErrorLogHelper.logError(TAG, " setGuaranteedIpAddresses addresses: " + addresses);
        return PrivateSdkApi.getNetworkApi().setGuaranteedIpAddresses(addresses);
    }

    /**
     * False before initialization, otherwise the conference's subtitle support.
     */
    @Override
    public boolean getConfIsSupportSubtitle() {
        ErrorLogHelper.logError(TAG, "bizOpenApi getConfIsSupportSubtitle");
        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG, "getConfIsSupportSubtitle, sdk not init");
            return false;
        }

        return NativeSDK.getConfStateApi().getConfIsSupportSubtitle();
    }

    /**
     * Each guard (not initialized, not in a conference, CallConfig2.isWatermarkEnabled false)
     * returns a new empty list instead of null.
     */
    @Override
    public List<TargetLanguageType> getSubtitleSupportLanguage() {
        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG, "getSubtitleSupportLanguage failed, sdk not init");
            return new ArrayList<>();
        }

        if (!NativeSDK.getConfMgrApi().isInConf()) {
            ErrorLogHelper.logWarning(TAG, "getSubtitleSupportLanguage failed, not in conf");
            return new ArrayList<>();
        }

        if (!CallConfig2.isWatermarkEnabled()) {
            ErrorLogHelper.logWarning(TAG, "getSubtitleSupportLanguage failed, corp is not supported");
            return new ArrayList<>();
        }

        return LanguageConfigManager.getInstance().getSupportedLanguages();
    }

    /**
     * The message is returned even when empty; that case is only logged with the code.
     */
    @Override
    public String getErrorMessage(int errorCode) {
        String msg = ErrorCodeMessages.getErrorMessage(errorCode);
        if (TextUtils.isEmpty(msg)) {
            ErrorLogHelper.logError(TAG, "getCloudMeetingErrorMessage msg is empty, errCode = " + errorCode);
        }
        return msg;
    }

    @Override
    public AudioState getAudioState() {
        return NativeSDK.getDeviceMgrApi().getAudioState();
    }

    /**
     * Before initialization the _BUTT value is returned instead of a real state.
     */
    @Override
    public ForbiddenScreenShotsEnableType getConfForbiddenScreenShotsEnable() {
        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG, "getConfForbiddenScreenShotsEnable error, UISDk has not been initialized");
            return ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_BUTT;
        }

        return NativeSDK.getConfStateApi().getConfForbiddenScreenShotsEnable();
    }

    /**
     * Same pattern as the screenshot query: _BUTT before initialization.
     */
    @Override
    public WaterMarkEnableType getConfWaterMarkEnable() {
        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG, "getConfWaterMarkEnable error, UISDk has not been initialized");
            return WaterMarkEnableType.WATER_MARK_ENABLE_TYPE_BUTT;
        }

        return NativeSDK.getConfStateApi().getConfWaterMarkEnable();
    }

    /**
     * Acts only when the current activity is InMeetingActivity with a ToolbarController; otherwise
     * it logs and returns. Hiding passes true to hideToolbar.
     */
    @Override
    public void showToolBar(boolean isShow) {
        ErrorLogHelper.logError(TAG, "bizOpenApi showToolBar, isShow : " + isShow);
        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG, "getSubtitleSupportLanguage failed, sdk not init");
            return;
        }

        Activity curActivity = ActivityStackManager.getInstance().getCurrentActivity();
        if (!(curActivity instanceof InMeetingActivity)) {
            ErrorLogHelper.logWarning(TAG, "bizOpenApi showToolBar, curActivity is not InMeetingActivity");
            return;
        }

        ToolbarController strategyContext = ((InMeetingActivity) curActivity).getToolbarController();
        if (strategyContext == null) {
            ErrorLogHelper.logWarning(TAG, "bizOpenApi showToolBar, ConfToolbarStrategyContext is null");
            return;
        }

        if (isShow) {
            strategyContext.showToolbar();
        } else {
            strategyContext.hideToolbar(true);
        }
    }


    /**
     * Bridges SdkCallback to FailureCallback. Success passes the result through; failure with a
     * null callback is logged, a null error becomes UISDK_COMMON_ERROR, and any other error is
     * converted with ErrorCodeConverter and paired with the SDK description. getConfDetail,
     * editConf, editCycleConf and changeVmrInfo rely on it.
     */
    @SuppressWarnings("squid:S1192")
    private static class CallbackAdapter implements SdkCallback {
        /**
         * Set once by the constructor; may be null, which both callbacks check.
         */
        FailureCallback callback;

        public CallbackAdapter(FailureCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(Object result) {
            if (null != callback) {
                callback.onSuccess(result);
            }
        }

        @Override
        public void onFailed(SDKERR error) {
            if (null == callback) {
                ErrorLogHelper.logWarning(TAG, " onFailed callback is null ");
                return;
            }
            if (error == null) {
                ErrorLogHelper.logWarning(TAG, " onFailed error is null ");
                callback.onFailed(SDKERR.UISDK_COMMON_ERROR.getValue(), SDKERR.UISDK_COMMON_ERROR.getDescription());
                return;
            }
            int errorCode = ErrorCodeConverter.convert(error.getValue());
            callback.onFailed(errorCode, error.getDescription());
        }
    }

    /**
     * Grants or withdraws the third-party audio recording permission for one attendee; permission
     * true or false becomes the grant operation.
     */
    @Override
    public void audioRecordGrantAttendee(AttendeeModel attendeeModel, boolean permission, SdkCallback<Void>
            hwmCallback) {
        if (!UiSdkInitializer.isReady()) {
            ErrorLogHelper.logWarning(TAG, "audioRecordGrantAttendee failed, sdk not init");
            if (null != hwmCallback) {
                hwmCallback.onFailed(SDKERR.UISDK_NOT_INITED_END);
            }
            return;
        }

        // The model is required because its user ID identifies who receives the grant.
        if (attendeeModel == null) {
            if (null != hwmCallback) {
                hwmCallback.onFailed(SDKERR.UISDK_API_INVALID_PARAMETERS);
            }
            return;
        }

        GrantPermissionInfo grant = new GrantPermissionInfo();
        grant.setUserId(attendeeModel.getUserId());
        grant.setOperation(permission);
        // A one-element permission list; the size field is set from the list, so it is 1.
        List<PermissionPointStruct> permissionList = new ArrayList<>();
        permissionList.add(new PermissionPointStruct()
                .setPermissionPoint(PermissionPoint.PERMISSION_POINT_FORBID_THIRD_AUDIO_RECORD));
        grant.setPermissionList(permissionList);
        grant.setPermissionSize(permissionList.size());

        NativeSDK.getEvvoVexApi().grantAttendeePermission(grant, hwmCallback);
    }

    @Override
    public Activity getActivityByName(String simpleName) {
        return ActivityStackManager.getActivityByName(simpleName);
    }

    /**
     * Uploads the own avatar. The checks run only when a callback is given, in this order:
     * ConfUiManager.getChatDisabled must be true, a user must be logged in, the name must end in
     * png or jpg, and the size must be at most 200 * 1024 = 204800 bytes. The upload result is
     * observed on the Android main thread.
     */
    @Override
    @SuppressLint("CheckResult")
    public void uploadSelfAvatar(String file, FailureCallback hwmCallback) {
        if (null != hwmCallback) {
            if (!ConfUiManager.getChatDisabled()) {
                hwmCallback.onFailed(SDKERR.UISDK_NOT_SUPPORT_CAPABILITY.getValue(),
                        SDKERR.UISDK_NOT_SUPPORT_CAPABILITY.getDescription());
                return;
            }

            if (!LoginStatusHolder.hasUser()) {
                hwmCallback.onFailed(SDKERR.UISDK_UNLOGIN_ERROR.getValue(),
                        SDKERR.UISDK_UNLOGIN_ERROR.getDescription());
                return;
            }

            // String.endsWith is case-sensitive, so photo.PNG is refused while photo.png passes.
            if (!file.endsWith("png") && !file.endsWith("jpg")) {
                hwmCallback.onFailed(SDKERR.UISDK_FILE_TYPE_ILLEGAL.getValue(),
                        SDKERR.UISDK_FILE_TYPE_ILLEGAL.getDescription());
                return;
            }

            long fileSize = FileUtil.getFileSize(file);
            // A file of exactly 204800 bytes passes; 204801 bytes is refused with
            // CMS_FILE_EXCEEDS_MAXIMUM_SIZE.
            if (fileSize > MAX_AVATAR_SIZE) {
                ErrorLogHelper.logError(TAG, "file size too big:" + fileSize);
                hwmCallback.onFailed(SDKERR.CMS_FILE_EXCEEDS_MAXIMUM_SIZE.getValue(),
                        SDKERR.CMS_FILE_EXCEEDS_MAXIMUM_SIZE.getDescription());
                return;
            }
        }

        // The emitted response value is ignored; success is reported in the completion handler.
        // ServerException and ApiException pass their own code and message, and any other error
        // becomes UISDK_COMMON_ERROR.
        SiteConfig.getHeadPortraitInfoApi().uploadHeadPortrait(file)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseUrl -> {
                    }, throwable -> {
                        if (null != hwmCallback) {
                            if (throwable instanceof ServerException) {
                                // 服务端错误
                                ServerException serverException = (ServerException) throwable;
                                hwmCallback.onFailed(serverException.getError().getCode(),
                                        serverException.getError().getMessage());
                            } else if (throwable instanceof ApiException) {
                                // 接口调用错误
                                ApiException apiException = (ApiException) throwable;
                                hwmCallback.onFailed(apiException.getError().getCode(),
                                        apiException.getError().getMessage());
                            } else {
                                // 未知错误
                                hwmCallback.onFailed(SDKERR.UISDK_COMMON_ERROR.getValue(),
                                        SDKERR.UISDK_COMMON_ERROR.getDescription());
                                ErrorLogHelper.logWarning(TAG, "throwable is " + throwable.toString());
                            }
                        } else {
                            ErrorLogHelper.logInfo(TAG, "callback is null");
                        }
                    }, () -> {
                        if (null != hwmCallback) {
                            hwmCallback.onSuccess(null);
                        }
                    }
                );
    }

    /**
     * Stores the list in ConfUIConfig before posting UpdateExternalInviteeEvent, so subscribers
     * read the new list; a null list is logged and reported as count 0.
     */
    @Override
    public void updateExternalInviteeList(List<AttendeeRecord> deleteInvitees) {
        ErrorLogHelper.logError(TAG, "updateExternalInviteeList size: " + (deleteInvitees != null ?
                deleteInvitees.size() : 0));
        ConfUIConfig.getInstance().setInviteList(deleteInvitees);
        EventBus.getDefault().post(new UpdateExternalInviteeEvent());
        UtReporter.getReportListener().reportCount(deleteInvitees != null ? deleteInvitees.size() : 0);
    }

    /**
     * Sets default virtual background images. Mode and image list are required. Only images whose
     * token passes VirtualBackgroundHelper.verifyImage are kept; if none do, nothing changes. The
     * survivors are cut to the maximum of the append mode for append and of the replace-all mode
     * for any other mode, written back into the caller's parameter, and handed to ConfUiManager.
     */
    @Override
    public void setVirtualBackgroundDefaultImages(VirtualBgDefaultParam virtualBgDefaultParam) {
        if (virtualBgDefaultParam == null || virtualBgDefaultParam.getMode() == null ||
                virtualBgDefaultParam.getImages() == null) {
            ErrorLogHelper.logWarning(TAG, "setVirtualBackgroundDefaultImages param is null");
            return;
        }

        List<TokenPair> imageInfoList = new ArrayList<>();
        List<TokenPair> originImageList = virtualBgDefaultParam.getImages();
        for (TokenPair image : originImageList) {
            if (VirtualBackgroundHelper.verifyImage(image.getToken()) == ImageCheckResult.RESULT_OK) {
                imageInfoList.add(image);
            }
        }

        if (imageInfoList.isEmpty()) {
            ErrorLogHelper.logWarning(TAG, "setVirtualBackgroundDefaultImages all image is invalid");
            return;
        }

        if (virtualBgDefaultParam.getMode() == VrbkImageMode.HwmSettingVrbkDefaultImageModeAppend) {
            // Keeps the first min(valid count, maximum) images; e.g. 7 valid images with a maximum
            // of 4 keep the first 4. subList returns a view backed by imageInfoList.
            virtualBgDefaultParam.setImages(imageInfoList.subList(0, Math.min(imageInfoList.size(),
                    VrbkImageMode.HwmSettingVrbkDefaultImageModeAppend.getMaxImageCount())));
        } else {
            virtualBgDefaultParam.setImages(imageInfoList.subList(0, Math.min(imageInfoList.size(),
                    VrbkImageMode.HwmSettingVrbkDefaultImageModeReplaceAll.getMaxImageCount())));
        }

        ErrorLogHelper.logError(TAG, "setVirtualBackgroundDefaultImages success. image list size: "
                + virtualBgDefaultParam.getImages().size() + " mode: " + virtualBgDefaultParam.getMode());
        ConfUiManager.setConfProvider(virtualBgDefaultParam);
    }

    /**
     * Copies point X, slide time and verification ID into the SDK request; a null callback ends
     * the call silently and a null parameter reports SDK_PARAM_ERROR.
     */
    @Override
    public void checkControllerSlider(ControllerSliderParam controllerSliderParam,
                                      SdkCallback<CheckControllerSliderResult> externalApiCallback) {
        if (externalApiCallback == null) {
            ErrorLogHelper.logWarning(TAG, "callback is null");
            return;
        }

        if (controllerSliderParam == null) {
            externalApiCallback.onFailed(SDKERR.SDK_PARAM_ERROR);
            return;
        }

        CheckControllerSliderInfo sliderInfo = new CheckControllerSliderInfo();
        sliderInfo.setPointX(controllerSliderParam.getPointX());
        sliderInfo.setSlideTime(controllerSliderParam.getSlideTime());
        sliderInfo.setVerificationId(controllerSliderParam.getVerificationId());
        PrivateSdkApi.getLoginApi().checkControllerSlider2(sliderInfo, externalApiCallback);
    }

    /**
     * The business field is always AP_OFFLINE_BIND; user key, height and width come from the
     * caller.
     */
    @Override
    public void requestControllerSlider(ControllerSliderRequest controllerSliderParam,
                                        SdkCallback<RequestControllerSliderResult> externalApiCallback) {
        if (externalApiCallback == null) {
            ErrorLogHelper.logWarning(TAG, "callback is null");
            return;
        }

        if (controllerSliderParam == null) {
            externalApiCallback.onFailed(SDKERR.SDK_PARAM_ERROR);
            return;
        }

        RequestControllerSliderInfo sliderInfo = new RequestControllerSliderInfo();
        sliderInfo.setBusiness(AP_OFFLINE_BIND);
        sliderInfo.setUserKey(controllerSliderParam.getUserKey());
        sliderInfo.setHeight(controllerSliderParam.getHeight());
        sliderInfo.setWidth(controllerSliderParam.getWidth());
        PrivateSdkApi.getLoginApi().requestControllerSlider2(sliderInfo, externalApiCallback);
    }

    /**
     * A callback is required. A null pair request still sends an empty RequestPairInfo; otherwise
     * pair code, force flag, token, device ID and verify code are copied, and the client type is
     * pad on tablets and mobile elsewhere. The request is recorded as pending before sending;
     * acceptConf resets it on success.
     */
    @Override
    public void requestPair(PairRequest pairParam, SdkCallback<RequestPairResult> externalApiCallback) {
        if (externalApiCallback == null) {
            ErrorLogHelper.logWarning(TAG, "callback is null");
            return;
        }

        RequestPairInfo pairParamsInfo = new RequestPairInfo();
        if (pairParam != null) {
            pairParamsInfo.setPairCode(pairParam.getPairCode());
            pairParamsInfo.setBForcePairing(pairParam.isForcePairing());
            pairParamsInfo.setClientType(DisplayUtils.isTablet(AppContextUtils.getApplication()) ? LoginClientType.LOGINLOGIC_E_TEMP_PAD
                    : LoginClientType.LOGINLOGIC_E_TEMP_MOBILE);
            pairParamsInfo.setToken(pairParam.getToken());
            pairParamsInfo.setDeviceId(pairParam.getDeviceId());
            pairParamsInfo.setVerifyCode(pairParam.getVerifyCode());
        }

        PairRequestHelper.setPending(pairParam);
        PrivateSdkApi.getLoginApi().requestPair2(pairParamsInfo, externalApiCallback);
    }

    @Override
    public boolean getWaitingRoomOpened() {
        return NativeSDK.getConfStateApi().getConfIsOpenWaitingRoom();
    }

    /**
     * Outside a conference it fails with SDK_CONF_NOT_IN_CONF; otherwise the SDK reports the
     * resulting open state on success.
     */
    @Override
    public void openWaitingRoom(boolean isOpen, SdkCallback<Boolean> callback) {
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            ErrorLogHelper.logWarning(TAG, "bizOpenApi openWaitingRoom, failed, not in conf ");
            if (callback != null) {
                callback.onFailed(SDKERR.SDK_CONF_NOT_IN_CONF);
            }
            return;
        }

        ErrorLogHelper.logError(TAG, "bizOpenApi, openWaitingRoom start, isOpen : " + isOpen);
        NativeSDK.getEvvoVexApi().openWaitingRoom(isOpen, new SdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isOpen) {
                ErrorLogHelper.logError(TAG, "bizOpenApi, openWaitingRoom success, isOpen = " + isOpen);
                if (callback != null) {
                    callback.onSuccess(isOpen);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                ErrorLogHelper.logWarning(TAG, "bizOpenApi, openWaitingRoom fail, error = " + error);
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        });
    }

    /**
     * Reports the camera state, then updates SettingsHolder. A negative phoneState only sets the
     * active flag to isCapture and skips rotation; e.g. -1 with capture true just marks active.
     * Otherwise capturing stores mode and count (from direction) and marks active, not capturing
     * marks inactive, and RotationController.apply runs with phoneState.
     */
    @Override
    public void setCameraOrient(int phoneState, int direction, boolean isCapture) {
        UtReporter.getReportListener().reportCameraState(phoneState, direction, isCapture);
        if (phoneState < 0) {
            SettingsHolder.getInstance().setActive(isCapture);
            return;
        }

        if (isCapture) {
            SettingsHolder.getInstance().setMode(phoneState);
            SettingsHolder.getInstance().setActive(true);
            SettingsHolder.getInstance().setCount(direction);
        } else {
            SettingsHolder.getInstance().setActive(false);
        }
        RotationController.apply(phoneState);
    }

    /**
     * 设置会议显示风格
     *
     * @param style 参与者弹框风格
     * @return SDKERR 错误码
     */
    @Override
    public SDKERR setParticipantAvatarStyle(AvatarTheme style) {
        // All four colors are required; if the style or any color is null,
        // UISDK_API_INVALID_PARAMETERS is returned and nothing is stored.
        if (style == null || style.getBackgroundColor() == null || style.getTextColor() == null
                || style.getBorderColor() == null || style.getIconColor() == null) {
            ErrorLogHelper.logWarning(TAG, " setParticipantAvatarStyle error, avatarStyle is illegal ");
            return SDKERR.UISDK_API_INVALID_PARAMETERS;
        }

        ErrorLogHelper.logError(TAG, " setParticipantAvatarStyle avatarStyle : " + style.toString());
        ParticipantAvatarUtil.setAvatarStyle(style);
        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * Continues the mapping from enableFeature for the remaining feature types; each if compares
     * the same value, so at most one branch acts. The audio recording type updates
     * SupportCapability and sends it to the SDK as breakout support does; the others only set
     * ConfUiManager flags.
     */
    private static void enableFeatureEx(FeatureType featureType, boolean enable) {
        if (featureType == FeatureType.HWM_FEATURE_TYPE_HIDE_VB_RISK_TIP) {
            ConfUiManager.setShareEnabled(enable);
        }
        if (featureType == FeatureType.HWM_FEATURE_TYPE_PERMISSION_USE_TIPS) {
            ConfUiManager.setHostAutoJoin(enable);
        }
        if (featureType == FeatureType.HWM_FEATURE_TYPE_CONF_END_HIDE_TIPS) {
            ConfUiManager.setSharingWindowOpen(enable);
        }
        if (featureType == FeatureType.HWM_FEATURE_TYPE_AUDIO_RECORD) {
            SupportCapability supportCapability = ConfUiManager.getSupportCapability();
            if (supportCapability != null) {
                supportCapability.setIsSupportThirdAudioRecordControl(enable);
                NativeSDK.getConfMgrApi().setClientCapability(supportCapability);
            } else {
                ErrorLogHelper.logError(TAG, "enableFeature HWM_FEATURE_TYPE_AUDIO_RECORD failed, supportCapability is null");
            }
        }
        if (featureType == FeatureType.HWM_FEATURE_TYPE_QUERY_CONTACT) {
            ConfUiManager.setRecordingAllowed(enable);
        }
        if (featureType == FeatureType.HWM_FEATURE_TYPE_QUERY_AVATAR) {
            ConfUiManager.setPstnEnabled(enable);
        }
        if (featureType == FeatureType.HWM_FEATURE_TYPE_UPLOAD_AVATAR) {
            ConfUiManager.setChatDisabled(enable);
        }
    }
}
