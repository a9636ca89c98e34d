/*
 * Drives the board home page's conference controls: joining a listed or typed conference, opening
 * conference details, and creating a new conference in the user's meeting room. List selections
 * and create clicks share one chain. joinConf checks the network, checkPermissionThenJoin asks for
 * media permissions, and handleJoinItem disables the controls, shows loading and branches on the
 * item, where a null item means create. A join reads the camera and mic preferences and calls the
 * SDK join by ID. A create loads the user's own info, builds fixed parameters and sends them only
 * when a meeting room is known. VMR data comes from the login-status subscriber and the time zone
 * index from refreshOnResume, and a create uses whatever values they hold at that moment.
 */
package com.huawei.cloudlink.board;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.huawei.CloudLink.R;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmconf.sdk.util.timezone.TimeZoneUtil;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfPromptLanguageType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.Timezone;
import com.huawei.hwmsdk.enums.VmrIdType;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfDeviceConfig;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfListInfo;
import com.huawei.hwmsdk.model.result.ConfListItem;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.LoginStateInfo;
import com.huawei.hwmsdk.model.result.VmrInfo;
import com.huawei.hwmsdk.model.result.VmrInfoList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.NetworkType;
import unnamed.NetworkUtils2;
import unnamed.LanguageUtil;
import unnamed.ConfDetailLoader;
import unnamed.ConfJoinConflictHandler;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FailureCallback;
import unnamed.UtReporter;
import unnamed.MyInfoCache;
import unnamed.AppContextUtils;
import unnamed.PermissionUtil;
import unnamed.PreferenceUtil;
import unnamed.ConfListBuilder;
import unnamed.ErrorLogHelper;
import unnamed.LoginStatusEvent;
import unnamed.FeedbackType;
import unnamed.ConfControlListener;
import unnamed.ErrorCodeMessages;
import unnamed.RemoteErrorChecker;
import unnamed.SiteConfig;
import unnamed.ConfErrorCodes;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppStateHolder;
import unnamed.VmrQueryState;
import unnamed.OperationResult2;
import unnamed.PrivateSdkApi;
import unnamed.JoinStateEvent;
import unnamed.PermissionCallback;
import unnamed.ConfJoinPresenter;
import unnamed.LoginInfoModel;
import unnamed.LoginStatusHolder;
import com.huawei.mmrallplatform.network.NetworkUtils;

/**
 * Implements three view listener interfaces, so the view routes typed-ID input, create clicks and
 * list selections here. confInfoList, clearConfId, deleteConfHistory, loadConfHistory and
 * userJoinConfCloud are not declared in this class and come from its supertypes.
 */
public class BoardConfJoinPresenter extends ConfJoinPresenter implements BoardJoinConf.BoardJoinConfListener, BoardCreateConf.CreateConfListener, ConfList.ConfListListener {
    /**
     * One tag shared by every log line written here.
     */
    private static final String TAG = "c";
    private ConfControlListener mBoardHomePageView;
    /**
     * Last text of the conference ID field, kept by onConfIdTextChanged. setJoinUiEnabled(true)
     * turns the join button back on only while this is non-empty, so an empty field keeps the
     * button off after a conference ends.
     */
    private String inputText = "";
    /**
     * Cloud meeting rooms from the last successful VMR query. saveVmrInfo replaces the whole list.
     * buildCreateConfParam uses only the first entry as a fixed room ID, and an empty list leaves
     * the VMR fields unset.
     */
    private List<VmrInfo> vmrInfos = new ArrayList<>();
    /**
     * Default zone index, set in refreshOnResume. Until the first resume it stays 0, so a create
     * before then passes index 0 to getZoneNumericId.
     */
    private int timezone;
    /**
     * Starts as an empty VmrInfo and is overwritten by saveVmrInfo with whatever the query
     * returns, null included; createConfWithVmr tests it for null and for a conference ID.
     */
    private VmrInfo personalVmrInfo = new VmrInfo();
    /**
     * UNKNOWN until a login-success event arrives, LOADING while the VMR query runs, then SUCCESS
     * or FAILED. Only LOADING and FAILED block a create, so UNKNOWN lets a create go ahead with
     * whatever VMR data is held.
     */
    private VmrQueryState vmrQueryState = VmrQueryState.UNKNOWN;
    /**
     * SDK notifications: a connected conference disables the join controls, an ended one
     * re-enables them, and a list change redraws the conference list.
     */
    private ConfMgrNotifyCallback confMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            if (mBoardHomePageView != null) {
                setJoinUiEnabled(false);
            }
        }

        @Override
        public void onConfEndedNotify(SDKERR result, String errorMessage, ConfEndInfo confInfo) {
            if (mBoardHomePageView != null) {
                setJoinUiEnabled(true);
            }
        }

        @Override
        public void onConfListInfoChanged(ConfListInfo confListInfo) {
            // A null list info is ignored, so the shown list keeps its last contents.
            if (confListInfo != null) {
                onConfListLoaded(confListInfo.getConfListItem());
            }
        }
    };

    /**
     * Registers with EventBus.getDefault() and with the SDK notify callbacks. unregisterCallbacks must undo
     * both, or the presenter stays reachable after the view is gone.
     */
    public BoardConfJoinPresenter(ConfControlListener viewListener) {
        super(viewListener);
        mBoardHomePageView = viewListener;
        EventBus.getDefault().register(BoardConfJoinPresenter.this);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrNotifyCallback);
        ErrorLogHelper.logError(TAG, " BoardConfJoinPresenter " + BoardConfJoinPresenter.this);
    }

    /**
     * Runs after the network and permission checks for a create. It refuses while the VMR query is
     * loading or has failed. Otherwise it loads the user's own info and continues on the main
     * thread in onMyInfoLoaded, or in onMyInfoError when loading fails.
     */
    private void actionCreateConf() {
        if (isVmrUnavailable()) {
            showVmrQueryToast();
            return;
        }

        ErrorLogHelper.logError(TAG, "enter actionCreateConf " + BoardConfJoinPresenter.this);
        MyInfoCache.getInstance(AppContextUtils.getApplication()).observe()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(model -> onMyInfoLoaded(model), error -> onMyInfoError(error));
    }

    /**
     * Builds the create request with fixed choices: video, anyone may join, guests need a
     * password, no recording or auto-record, camera off, mic and speaker on. Only the time zone,
     * prompt language, subject, host and room vary.
     */
    private CreateConfParam buildCreateConfParam(MyInfoModel meInfoModel) {
        CreateConfParam createConfParam = new CreateConfParam();
        ConfCommonParam conf = new ConfCommonParam();
        conf.setConfMediaType(ConfMediaType.CONF_MEDIA_VIDEO);
        conf.setConfAllowJoinUser(ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE);
        conf.setIsGuestJoinConfWithoutPwd(false);
        // The language code is lowercased before the test, so any code starting with zh picks the
        // Chinese prompt. For example "ZH-hk" becomes "zh-hk" and matches, while "en" or "fr" fall
        // to the English prompt.
        if (LanguageUtil.getLanguage2(AppContextUtils.getApplication()).toLowerCase().startsWith("zh")) {
            conf.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_ZH_CN);
        } else {
            conf.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_EN_US);
        }
        conf.setIsAutoRecord(false);
        ConfDeviceConfig device = new ConfDeviceConfig();
        device.setIsCamOn(false);
        device.setIsMicOn(true);
        device.setIsSpkOn(true);
        createConfParam.setDevice(device);
        conf.setRecordMode(ConfRecordMode.CONF_RECORD_DISABLE);
        // The stored zone index is mapped to a numeric zone ID and then to the SDK Timezone enum.
        conf.setTimezone(Timezone.enumOf(TimeZoneUtil.getInstance().getZoneNumericId(timezone)));
        conf.setSubject(buildSubject(meInfoModel));
        List<AttendeeBaseInfo> attendeeList = new ArrayList<>();
        // The user is the only attendee, so the count set below is always 1.
        attendeeList.add(buildHostAttendee(meInfoModel));
        conf.setAttendees(attendeeList);
        conf.setNumOfAttendee(attendeeList.size());
        // With several rooms only the first is used; personalVmrInfo is not consulted here.
        if (!vmrInfos.isEmpty()) {
            conf.setVmrFlag(true);
            conf.setVmrId(vmrInfos.get(0).getVmrId());
            conf.setVmrIdType(VmrIdType.FIXED_ID);
        }
        createConfParam.setConfCommonParam(conf);
        return createConfParam;
    }

    /**
     * Describes the current user as a self, unmuted, normal host. A null or empty mobile number
     * becomes "", so the SMS field never holds null.
     */
    private AttendeeBaseInfo buildHostAttendee(MyInfoModel meInfoModel) {
        AttendeeBaseInfo host = new AttendeeBaseInfo();
        host.setAccountId(meInfoModel.getAccount());
        host.setEmail(meInfoModel.getEmail());
        host.setIsMute(false);
        host.setName(meInfoModel.getName());
        host.setNumber(meInfoModel.getBindNum());
        host.setRole(ConfRole.ROLE_HOST);
        host.setSms(TextUtils.isEmpty(meInfoModel.getMobile()) ? "" : meInfoModel.getMobile());
        host.setType(AttendeeType.ATTENDEE_TYPE_NORMAL);
        host.setIsSelf(true);
        return host;
    }

    /**
     * Clearing first makes each query replace the list instead of appending to it. A null list, or
     * a null room list inside it, leaves vmrInfos empty.
     */
    private void saveVmrInfo(VmrInfo vmrInfo, VmrInfoList vmrInfoList) {
        vmrInfos.clear();
        personalVmrInfo = vmrInfo;
        if (vmrInfoList != null && vmrInfoList.getVmrs() != null) {
            vmrInfos.addAll(vmrInfoList.getVmrs());
        }
    }

    /**
     * Shared entry for joining a listed item and for creating, where item is null. It reports a
     * usage index, then checks the network against the view's activity, so mBoardHomePageView must
     * be non-null here. The result is handled on the main thread. An error is only logged, and the
     * user sees nothing.
     */
    private void joinConf(ConfListItem item) {
        PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_common_join_conf");
        ConfDetailLoader.getInstance().checkNetwork(mBoardHomePageView.getActivity()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            aBoolean -> {
                onJoinPrecheckResult(item, aBoolean);
            }, BoardConfJoinPresenter::logJoinError);
    }

    /**
     * True only while the query is loading or after it failed; UNKNOWN and SUCCESS both allow a
     * create.
     */
    private boolean isVmrUnavailable() {
        return vmrQueryState == VmrQueryState.LOADING || vmrQueryState == VmrQueryState.FAILED;
    }

    /**
     * Sends the create request through the SDK. On success onCreateConfSuccess hides loading. On
     * failure loading is hidden and the join controls come back. A remind code shows its error
     * text through showCreateConfError.
     */
    private void createConf2(CreateConfParam param) {
        NativeSDK.getConfMgrApi().createConf(param, new SdkCallbackWrapper<>(new RemindableSdkCallback<CreateConfResult>() {
            @Override
            public void onSuccess(CreateConfResult createConfResult) {
                onCreateConfSuccess(param);
            }

            @Override
            public void onFailed(SDKERR retCode) {
                ErrorLogHelper.logError(TAG, " handleCreateConfFailed retCode: " + retCode);
                if (mBoardHomePageView != null) {
                    mBoardHomePageView.hideLoading();
                    setJoinUiEnabled(true);
                }
            }

            @Override
            public void onRemind(SDKERR retCode) {
                BoardConfJoinPresenter.this.showCreateConfError(retCode);
            }
        }));
    }

    /**
     * Sends the request only when the personal room has a non-empty conference ID or at least one
     * cloud room is known. Otherwise it stops, hides loading and re-enables the controls that
     * handleJoinItem disabled.
     */
    private void createConfWithVmr(CreateConfParam confCreate) {
        boolean personVmr = personalVmrInfo != null && !TextUtils.isEmpty(personalVmrInfo.getConfId());
        if (personVmr || !vmrInfos.isEmpty()) {
            createConf2(confCreate);
        } else {
            ErrorLogHelper.logError(TAG, "personalVmrModel and mVmrCloudRoomModels is empty");
            if (mBoardHomePageView != null) {
                mBoardHomePageView.hideLoading();
            }
            setJoinUiEnabled(true);
        }
    }

    /**
     * Final step of the shared chain: it disables the join controls and shows loading before
     * branching. A non-null item joins and a null item creates. Nothing happens when the view is
     * gone.
     */
    private void handleJoinItem(ConfListItem item) {
        if (mBoardHomePageView != null) {
            setJoinUiEnabled(false);
            mBoardHomePageView.showLoading();
            if (item != null) {
                checkMediaAndJoin(item);
            } else {
                actionCreateConf();
            }
        }
    }

    /**
     * An empty or null name falls back to the account. For example, name "" and account "user01"
     * put "user01" into the default subject template.
     */
    private String buildSubject(CorporateContactInfoModel model) {
        String name = model.getName();
        if (TextUtils.isEmpty(name)) {
            name = model.getAccount();
        }
        return String.format(AppContextUtils.getContext().getString(R.string.hwmconf_default_subject), name);
    }

    /**
     * The first non-empty list clears the first-use flag; the flag is written only while it is
     * still true. During a conference the camera control is switched off before the list is
     * rebuilt and handed to the view.
     */
    private void onConfListLoaded(List<ConfListItem> items) {
        if (items != null && !items.isEmpty()) {
            if (PreferenceUtil.getBoolean("mjet_preferences", "conf_is_first_use", true, AppContextUtils.getApplication())) {
                PreferenceUtil.putBoolean("mjet_preferences", "conf_is_first_use", false, AppContextUtils.getApplication());
            }
        }
        if (mBoardHomePageView != null) {
            if (NativeSDK.getConfMgrApi().isInConf()) {
                mBoardHomePageView.onCameraChanged(false);
            }
            mBoardHomePageView.onListUpdated(new ConfListBuilder().build(items, true));
        }
    }

    /**
     * Timeout and access errors have their own strings; other codes are looked up. When the lookup
     * gives nothing, the generic text goes out as a feedback event through EventBus.getDefault() instead of to
     * the view. A join conflict code is never shown in the view.
     */
    private void showCreateConfError(SDKERR retCode) {
        String result;
        if (retCode == SDKERR.SDK_EVVOVEX_TIMEOUT) {
            result = AppContextUtils.getContext().getString(R.string.hwmconf_poor_network_create_conf_timeout);
        } else if (retCode == SDKERR.SDK_ACCESS_ERROR) {
            result = AppContextUtils.getContext().getString(R.string.hwmconf_sip_disconnect_create_error);
        } else {
            result = ErrorCodeMessages.getErrorMessage(retCode);
        }

        if (TextUtils.isEmpty(result)) {
            ErrorCodeMessages.reportError("ut_event_create_conf_fail_common_prompt", retCode.getValue());
            result = AppContextUtils.getContext().getString(R.string.hwmconf_create_error);
            EventBus.getDefault().postSticky(new OperationResult2(result, FeedbackType.QUICK_FEEDBACK_CREATE_CONF_FAIL, result, retCode));
        } else {
            if (mBoardHomePageView != null && retCode != SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL) {
                mBoardHomePageView.onResult(result, null);
            }
        }
    }

    /**
     * Hides loading and reports the subject to AppStateHolder, along with whether the media type
     * is video and the camera and mic flags from the request itself. With the defaults above that
     * is video, camera off and mic on. Nothing is reported when the view is gone.
     */
    private void onCreateConfSuccess(CreateConfParam param) {
        ConfCommonParam evvoVex = param.getConfCommonParam();
        ErrorLogHelper.logError(TAG, " handleCreateConfSuccess " + evvoVex.getConfMediaType());
        ConfControlListener viewListener = mBoardHomePageView;
        if (viewListener != null) {
            viewListener.hideLoading();
            AppStateHolder.onConfCreated(evvoVex.getSubject(), evvoVex.getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO,
                param.getDevice().getIsCamOn(), param.getDevice().getIsMicOn());
        }
    }

    /**
     * Joins by conference ID. The camera is on only if the preference is on and camera permission
     * is held, and the speaker is always on. It returns true as soon as the request is sent; the
     * real outcome arrives in the callback.
     */
    private Boolean joinConfById3(ConfListItem evvoVex, Boolean setting, Boolean audioSetting) {
        boolean isCameraOn = setting && PermissionUtil.hasCameraPermission();
        String hostPwd = evvoVex.getHostPwd();
        String guestPwd = evvoVex.getGuestPwd();
        CorporateContactInfoModel loginInfo = MyInfoCache.getInstance(AppContextUtils.getApplication()).getCachedMyInfoModel();
        JoinConfByIdParam param = new JoinConfByIdParam();
        // The host password wins over the guest password. For example, host "" and guest "123"
        // send "123". The nickname is "" when no own info is cached.
        param.setConfPassword(TextUtils.isEmpty(hostPwd) ? guestPwd : hostPwd).setNickname(loginInfo == null ? "" : loginInfo.getName())
            .setConfId(evvoVex.getConfId()).setIsCamOn(isCameraOn).setIsMicOn(audioSetting).setIsSpkOn(true);
        NativeSDK.getConfMgrApi().joinConfById(param, new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
            @Override
            public void onSuccess(JoinConfResultInfo resultInfo) {
                ErrorLogHelper.logError(TAG, " joinConfOneKey onSuccess ");
                UtReporter.getInstance().reportEvent("ut_event_join_conf_result", resultInfo != null ? resultInfo.getConfId() : "", 0, "0", "");
                if (mBoardHomePageView != null) {
                    mBoardHomePageView.hideLoading();
                }
                AppStateHolder.onJoinConfSuccess(resultInfo);
            }

            @Override
            public void onFailed(SDKERR retCode, JoinConfFailedInfo resultInfo) {
                ErrorLogHelper.logError(TAG, " joinConfOneKey onFailed retCode: " + retCode);
                // The failure report carries the requested conference ID, the numeric code and its
                // description.
                UtReporter.getInstance().reportEvent("ut_event_join_conf_result", param != null ? param.getConfId() : "", 0, String.valueOf(retCode.getValue()),
                    retCode.getDescription());
                // Posted sticky, so a subscriber that registers later still receives this
                // join-state change.
                EventBus.getDefault().postSticky(new JoinStateEvent(true));
                String errorMessage = ErrorCodeMessages.getErrorMessage(retCode);
                // Codes with no mapped text fall back to the generic join-failure tip.
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = AppContextUtils.getContext().getString(R.string.hwmconf_join_fail_tip);
                }
                if (mBoardHomePageView != null) {
                    mBoardHomePageView.hideLoading();
                    // The camera control is re-enabled after any failure.
                    mBoardHomePageView.onCameraChanged(true);
                    // Conflict codes go to ConfJoinConflictHandler with the failure info instead
                    // of any message. Codes matched by the remote error table show nothing
                    // locally. Codes in CONF_ERRORS get a dialog. Every other code gets a centered
                    // toast.
                    if (retCode == SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL) {
                        ConfJoinConflictHandler.joinConflictFromFailure(resultInfo);
                    } else {
                        if (RemoteErrorChecker.isRemoteError(retCode.getValue())) {
                            ErrorLogHelper.logError(TAG, "find match error code from remote json, do not show local message!");
                        } else {
                            if (ConfErrorCodes.CONF_ERRORS.contains(retCode)) {
                                mBoardHomePageView.onResult(errorMessage, (dialog, button, which) -> dismissDialog(dialog, button, which));
                            } else {
                                mBoardHomePageView.showToast(errorMessage, 3000, Gravity.CENTER);
                            }
                        }
                    }
                }
            }

            // Only closes the dialog; the button and which arguments are not read.
            private void dismissDialog(Dialog dialog, Button button, int which) {
                dialog.dismiss();
            }
        });
        return true;
    }

    /**
     * Zips the camera and mic preferences, so both must emit before the join starts. If either
     * source errors, no join happens and only a warning is logged.
     */
    private void checkMediaAndJoin(ConfListItem evvoVex) {
        if (mBoardHomePageView != null) {
            Observable.zip(SiteConfig.getConfSysDao().isTurnOnCamera(), SiteConfig.getConfSysDao().isTurnOnMic(),
                (cameraOn, micOn) -> BoardConfJoinPresenter.this.joinConfWithMedia(evvoVex, cameraOn, micOn)).subscribe(
                BoardConfJoinPresenter::logJoinResult, BoardConfJoinPresenter::logJoinFailure);
        }
    }

    /**
     * Passes the preferences through to joinConfById3, camera first, then mic.
     */
    private Boolean joinConfWithMedia(ConfListItem evvoVex, Boolean cameraOn, Boolean micOn) {
        return joinConfById3(evvoVex, cameraOn, micOn);
    }

    /**
     * Logs a failed network pre-check; the user is told nothing.
     */
    private static void logJoinError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, "enter conf failed: " + error.toString());
    }

    /**
     * Logs a fixed line; the Boolean from the join is not read.
     */
    private static void logJoinResult(Boolean joinResult) {
        ErrorLogHelper.logError(TAG, "joinConfInConfList");
    }

    /**
     * Logs an error from either preference source or from the join call in the combiner.
     */
    private static void logJoinFailure(Throwable joinResult) {
        ErrorLogHelper.logWarning(TAG, joinResult.toString());
    }

    private void onMyInfoLoaded(MyInfoModel meInfoModel) {
        ErrorLogHelper.logError(TAG, " actionCreateConf get myInfo success ");
        CreateConfParam confCreate = buildCreateConfParam(meInfoModel);
        createConfWithVmr(confCreate);
    }

    /**
     * Hides loading, re-enables the join controls and shows the SIP-disconnect create error
     * through onResult with no click handler.
     */
    private void onMyInfoError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, " actionCreateConf getMyInfo error ");

        ConfControlListener viewListener = mBoardHomePageView;
        if (viewListener != null) {
            viewListener.hideLoading();
            setJoinUiEnabled(true);
            mBoardHomePageView.onResult(AppContextUtils.getContext().getString(R.string.hwmconf_sip_disconnect_create_error), null);
        }
    }

    /**
     * Only an explicit true continues. False or null stops silently, and since loading has not
     * been shown yet at this point there is nothing to undo.
     */
    private void onJoinPrecheckResult(ConfListItem item, Boolean apkOfficial) {
        if (apkOfficial != null && apkOfficial) {
            checkPermissionThenJoin(item);
        }
    }

    /**
     * An audio-only item asks for audio permission alone. A video item, or a null item for a
     * create, asks for audio and camera.
     */
    private void checkPermissionThenJoin(ConfListItem item) {
        ErrorLogHelper.logError(TAG, " preCheck ");
        String type = item != null && item.getMediaType() == ConfMediaType.CONF_MEDIA_AUDIO ? "AUDIO_PERMISSION" : "AUDIO_AND_CAMERA_PERMISSION";
        PermissionUtil.checkPermissionAndRequest(mBoardHomePageView.getActivity(), type, false, new PermissionCallback() {
            @Override
            public void onGrant() {
                // Granting continues only when audio permission is actually held.
                if (PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
                    BoardConfJoinPresenter.this.handleJoinItem(item);
                }
            }

            @Override
            public void onDeny() {
                // A denial still continues; the camera flag is then cut by the permission test in
                // joinConfById3.
                BoardConfJoinPresenter.this.handleJoinItem(item);
            }
        });
    }

    /**
     * Enabling turns on the headset and camera controls, and the join button only while inputText
     * is non-empty. Disabling turns off all three.
     */
    private void setJoinUiEnabled(boolean isEnabled) {
        if (mBoardHomePageView != null) {
            if (isEnabled) {
                if (!TextUtils.isEmpty(inputText)) {
                    mBoardHomePageView.setJoinConfBtnEnable(true);
                }
                mBoardHomePageView.onHeadsetChanged(true);
                mBoardHomePageView.onCameraChanged(true);
            } else {
                mBoardHomePageView.setJoinConfBtnEnable(false);
                mBoardHomePageView.onHeadsetChanged(false);
                mBoardHomePageView.onCameraChanged(false);
            }
        }
    }

    /**
     * LOADING shows the requesting text; any other state, in practice FAILED, shows the failure
     * text.
     */
    private void showVmrQueryToast() {
        ErrorLogHelper.logError(TAG, " show Query VmrInfo Status Toast:" + vmrQueryState);
        if (mBoardHomePageView != null) {
            String toastMessage = AppContextUtils.getContext().getString(R.string.hwmconf_query_vmr_Info_request_failed);
            if (vmrQueryState == VmrQueryState.LOADING) {
                toastMessage = AppContextUtils.getContext().getString(R.string.hwmconf_query_vmr_Info_requesting);
            }
            mBoardHomePageView.showToast(toastMessage, 0, Gravity.CENTER);
        }
    }

    @Override
    public void onJoinConf(ConfListItem evvoVex) {
        if (mBoardHomePageView != null) {
            NetworkType networkType = NetworkUtils.getNetworkType(AppContextUtils.getApplication());
            if (networkType == NetworkType.NETWORK_NO) {
                mBoardHomePageView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_network_error), 3000,
                    Gravity.CENTER);
            } else {
                mBoardHomePageView.showLoading();
                ConfDetailLoader.getInstance().enterConfDetail(LoginStatusHolder.getAccount(), new FailureCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        ErrorLogHelper.logError(TAG, "enterConfDetailPage success");
                        if (mBoardHomePageView != null) {
                            mBoardHomePageView.hideLoading();
                            // The selected item is posted through EventBus.getDefault() only after the detail
                            // page has opened.
                            EventBus.getDefault().postSticky(evvoVex);
                            mBoardHomePageView.setParticipantMuted(evvoVex.getConfId(), evvoVex.getIsWebinar());
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        ErrorLogHelper.logError(TAG, "enterConfDetailPage failed");
                        if (mBoardHomePageView != null) {
                            mBoardHomePageView.hideLoading();
                            mBoardHomePageView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_network_is_abnormal),
                                2000, Gravity.CENTER);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onEmptyConfId() {
        deleteConfHistory();
    }

    @Override
    public void onClearClick() {
        if (mBoardHomePageView == null) {
            ErrorLogHelper.logWarning(TAG, "mBoardHomePageView is null");
            return;
        }
        clearConfId();
    }

    @Override
    public void onEditFocusChange(EditText editText1, boolean hasFocus) {
        if (mBoardHomePageView != null && editText1 != null) {
            if (editText1.getText().length() == 0) {
                if (confInfoList != null && confInfoList.size() > 0) {
                    mBoardHomePageView.setConfHistoryBtnVisibility(View.VISIBLE);
                }
                mBoardHomePageView.setClearConfIdBtnVisibility(View.GONE);
            } else {
                mBoardHomePageView.setConfHistoryBtnVisibility(View.GONE);
                if (hasFocus) {
                    mBoardHomePageView.setClearConfIdBtnVisibility(View.VISIBLE);
                } else {
                    mBoardHomePageView.setClearConfIdBtnVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onConfIdTextChanged(EditText editText1) {
        if (mBoardHomePageView != null && editText1 != null) {
            inputText = editText1.getText().toString();
            if (editText1.getText().length() == 0) {
                if (confInfoList != null && confInfoList.size() > 0) {
                    mBoardHomePageView.setConfHistoryBtnVisibility(View.VISIBLE);
                }
                mBoardHomePageView.setClearConfIdBtnVisibility(View.GONE);
                mBoardHomePageView.setJoinConfBtnEnable(false);
            } else {
                mBoardHomePageView.setConfHistoryBtnVisibility(View.GONE);
                mBoardHomePageView.setClearConfIdBtnVisibility(View.VISIBLE);
                if (NativeSDK.getConfMgrApi().isInConf()) {
                    mBoardHomePageView.setJoinConfBtnEnable(false);
                } else {
                    mBoardHomePageView.setJoinConfBtnEnable(true);
                }
            }
        }
    }

    @Override
    public void observeMediaSwitches(Intent intent) {
        ConfControlListener view1 = mBoardHomePageView;
        if (view1 != null) {
            view1.setJoinConfBtnEnable(false);
            mBoardHomePageView.setConfHistoryBtnVisibility(View.GONE);
        }
        LoginStateInfo info = PrivateSdkApi.getLoginApi().getLoginStateInfo();
        if (info != null && info.getConfServerType() != null) {
            ErrorLogHelper.logError(TAG, "confServerType: " + info.getConfServerType());
        }
        onConfListLoaded(NativeSDK.getConfMgrApi().getConfListInfo());
    }

    @Override
    public void onItemSelected(ConfListItem evvoVex) {
        ErrorLogHelper.logError(TAG, " userClick join conf btn in conf list confId: " + evvoVex.getConfId());
        joinConf(evvoVex);
    }

    @Override
    public void onJoinClick(String confItemId) {
        ErrorLogHelper.logError(TAG, " userClick enter conf by id confId: " + confItemId);
        if (mBoardHomePageView != null) {
            userJoinConfCloud(confItemId, "");
        }
    }

    @Override
    public void onCreateConfClick() {
        ErrorLogHelper.logError(TAG, "userClick create conf");
        joinConf(null);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberLoginStatus(LoginStatusEvent loginStatusEvent) {
        ErrorLogHelper.logError(TAG, "Subscriber loginStatus: " + loginStatusEvent.getStatus());
        if (LoginInfoModel.LoginState2.LOGIN_SUCCESS.ordinal() == loginStatusEvent.getStatus()) {
            // Set before the query so a create in the meantime is refused with the requesting
            // toast.
            vmrQueryState = VmrQueryState.LOADING;
            NativeSDK.getConfMgrApi().queryVmrInfo(new SdkCallbackWithTwoSuccessData<VmrInfo, VmrInfoList>() {
                @Override
                public void onSuccess(VmrInfo vmrInfo, VmrInfoList vmrInfoList) {
                    ErrorLogHelper.logError(TAG, "queryVmrInfo success");
                    saveVmrInfo(vmrInfo, vmrInfoList);
                    vmrQueryState = VmrQueryState.SUCCESS;
                }

                @Override
                public void onFailed(SDKERR sdkerr) {
                    ErrorLogHelper.logError(TAG, "queryVmrInfo failed: " + sdkerr);
                    vmrQueryState = VmrQueryState.FAILED;
                }
            });
        }
    }

    /**
     * Undoes both constructor registrations.
     */
    public void unregisterCallbacks() {
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrNotifyCallback);
        EventBus.getDefault().unregister(BoardConfJoinPresenter.this);
    }


    /**
     * Disabling first and re-enabling only outside a conference leaves the controls off during
     * one. It then refreshes the zone index used by the next create and reloads the history.
     */
    public void refreshOnResume() {
        if (mBoardHomePageView != null) {
            setJoinUiEnabled(false);
            if (!NativeSDK.getConfMgrApi().isInConf()) {
                setJoinUiEnabled(true);
            }
        }
        timezone = TimeZoneUtil.getInstance().getDefaultZoneIndex();
        loadConfHistory();
    }
}
