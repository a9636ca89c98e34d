/*
 * Presenter for the in-meeting screen: it turns toolbar and menu clicks, permission results, SDK
 * notifications and activity lifecycle calls into calls on the native SDK, on the MeetingView3 it
 * was given, and on the components returned by the ComponentProvider. The constructor starts those
 * components and registers two SDK callbacks. onDestroyed stops the components, drops the view and
 * helper references and unregisters the callbacks, so later calls find those fields null. Setup
 * runs through initPresenter, initViews and initConfViews, which choose a start path from the
 * intent action. Mic and camera permissions are worked out from stored preferences, conference
 * mute rules and the self role, then requested and applied through handlePermissionGranted.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.adapter.VideoPageAdapter;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.presentation.view.component.RemoteControlConfToolbar;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;
import com.huawei.hwmconf.presentation.view.fragment.DataFragment;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.EvvoVexNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessDataWrapper;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.AudioIOType;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.AutoMuteType;
import com.huawei.hwmsdk.enums.CommercialStatusType;
import com.huawei.hwmsdk.enums.ConfCreateMode;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.EndProjectionConfMode;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.NonceType;
import com.huawei.hwmsdk.enums.OnlyOpenCameraShowState;
import com.huawei.hwmsdk.enums.RenameType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SimultaneousInterpretType;
import com.huawei.hwmsdk.model.param.RenameParam;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfEndNotifyInfo;
import com.huawei.hwmsdk.model.result.InviteShareResult;
import com.huawei.hwmsdk.model.result.LatestChatMessageInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.NameInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public class InMeetingPresenter extends MeetingInviteController implements ToolbarListener, SimCallCameraHelper.SimCallListener, RemoteControlConfToolbar.ToolbarListener {

    /**
     * Log tag used by every log call in this class and handed out through getTag().
     */
    private static final String TAG = "a04";

    /**
     * Created in initPresenter and unregistered in onDestroyed. It stays null when initPresenter
     * receives a null intent, which is why onDestroyed checks it.
     */
    private InMeetingEventSubscriber subPresenter;
    /**
     * Static, so one value is shared by every presenter instance. setInMeetingVisible writes it
     * and onDestroyed resets it to false.
     */
    static boolean inMeetingVisible = false;
    /**
     * When true, requestLeaveConf first shows a confirmation dialog that leads to goToContacts.
     * When false, it dismisses popups and invites the current attendees straight away. Set through
     * setShowLeaveConfirm.
     */
    private boolean showLeaveConfirm;
    /**
     * Read from the "isPush" intent extra in initPresenter. onViewStart uses it to report a push
     * statistic through the push API when that API exists.
     */
    private boolean isPush;
    /**
     * Intent action saved by initViews. handleMeetingInfoChanged uses it to run the automatic
     * permission check once and then sets it to null, so later meeting-info changes skip the
     * check.
     */
    private String action;
    /**
     * Guarded by synchronized(this) in ensureFragmentAttached, so the page index and fragment are
     * stored only once per attach. onFragmentDetached resets it so the next pause records them
     * again.
     */
    private boolean fragmentAttached = false;
    /**
     * Set to true in onViewStart and also written by setShowingState and setForeground.
     */
    private boolean visible = true;
    /**
     * These four flags are set from the intent in initViews. checkMicAndCamera reads them inside
     * the permission-check stream that requestPermissionCheck subscribes on a worker scheduler.
     */
    private final AtomicBoolean isVideoConf = new AtomicBoolean(false);
    private final AtomicBoolean isP2PConf = new AtomicBoolean(false);
    private final AtomicBoolean isAnonymousJoinConf = new AtomicBoolean(false);
    private final AtomicBoolean isAnonymousTransferToLoginJoinConf = new AtomicBoolean(false);

    /**
     * Set to null in onDestroyed, which is why most methods check it before use.
     */
    private MeetingView3 inMeetingView;
    /**
     * Supplies the components that the constructor starts and onDestroyed stops. It is set to null
     * at the end of teardown.
     */
    private ComponentProvider inMeetingHelper;
    /**
     * Set once a mic click gets past all of its guards. After that, handleMeetingInfoChanged no
     * longer starts the automatic permission check.
     */
    private boolean micClicked = false;

    // 全员静音导致未申请麦克风权限时置位，成为主持人后重新检查权限
    private volatile boolean pendingPermissionRecheck = false;
    /**
     * Time in milliseconds when getRequestPermissionType skipped the mic request because the whole
     * conference was muted. handleSelfRoleChanged re-checks permissions only if the host role
     * arrives within 1000 ms of this time.
     */
    private volatile long lastAllMutedTime = 0;

    /**
     * Filled by the login-setting query started in initViews. It stays empty until that query
     * succeeds.
     */
    private String sharerName = "";
    /**
     * Last rotation index accepted by handleRotateScreen, starting at 0. It changes only when a
     * turn passes the angle test there.
     */
    private int lastRotation = 0;
    /**
     * Registered in the constructor. On each join status change it refreshes the meeting data held
     * by the getLogger() component.
     */
    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onJoinStatusChanged(JoinStatusType joinStatusType) {
            handleJoinStatusChanged(joinStatusType);
        }
    };
    /**
     * On each chat message refresh notification, the unread count shown on the view is updated
     * through refreshLayoutMode.
     */
    private final EvvoVexNotifyCallback evvoVexCallback = new EvvoVexNotifyCallback() {
        @Override
        public void onChatMessageRefreshNotify(LatestChatMessageInfo chatMessageInfo) {
            refreshLayoutMode();
        }
    };

    /**
     * The view also goes to the superclass. The identity component starts only when chat is
     * enabled, and onDestroyed stops it under the same condition, so the two checks must stay in
     * step if either changes.
     */
    public InMeetingPresenter(@NonNull MeetingView3 inMeetingView, @NonNull ComponentProvider inMeetingHelper) {
        super(inMeetingView);
        this.inMeetingView = inMeetingView;
        this.inMeetingHelper = inMeetingHelper;

        this.inMeetingHelper.getLogger().addListener();
        this.inMeetingHelper.getTransport().onStart();
        this.inMeetingHelper.getCache().start();
        this.inMeetingHelper.getScheduler().start();
        this.inMeetingHelper.getTracker().initialize();
        this.inMeetingHelper.getDispatcher().start();
        this.inMeetingHelper.getCrypto().init();
        this.inMeetingHelper.getSettings().addListener();
        this.inMeetingHelper.getStorage().init();
        this.inMeetingHelper.getNetwork().init();
        if (SdkConfig.isChatEnabled()) {
            this.inMeetingHelper.getIdentity().start();
        }
        // The presenter becomes the sim-call listener. onDestroyed clears the listener so the
        // helper does not keep calling into a destroyed presenter.
        SimCallCameraHelper.getInstance().setSimCallListener(this);
        ConfUIConfig.getInstance().setPendingAction(null);
        // Paired with removeConfStateNotifyCallback and removeEvvoVexNotifyCallback at the end of
        // onDestroyed.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        NativeSDK.getEvvoVexApi().addEvvoVexNotifyCallback(evvoVexCallback);
    }

    // 获得麦克风权限后按会议状态打开麦克风
    private void handleMicPermissionGrant() {
        // Runs after the mic permission is granted. It gives up when ConfUIConfig reports
        // isRecordStarted, when not in a conference, or when a webinar audience member sees a
        // paused conference or may not speak. Otherwise it enables audio input and unmutes.
        if (ConfUIConfig.getInstance().isRecordStarted()) {
            ErrorLogHelper.logFatal(TAG, " handleMicPermissionGrant now is in sim call ");
            return;
        }
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            ErrorLogHelper.logError(TAG, "isSetMicOn true and has permission, is InConf is false");
            return;
        }
        boolean isWebinar = ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR;
        boolean isAudi = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE;
        boolean isAttendViewDisable = NativeSDK.getConfStateApi().getConfIsPaused();
        boolean isCanSpeak = NativeSDK.getConfStateApi().getSelfAllowSpeak();
        if (isWebinar && isAudi && isAttendViewDisable) {
            ErrorLogHelper.logError(TAG, "isSetMicOn true and has permission, but Microphone is unavailable because attendee view has been disabled.");
            return;
        }
        if (isWebinar && isAudi && !isCanSpeak) {
            ErrorLogHelper.logError(TAG, "isSetMicOn true and has permission, but Microphone is unavailable because isAllowSpeak is false.");
            return;
        }
        NativeSDK.getDeviceMgrApi().enableLocalAudio(AudioIOType.AUDIO_IO_TYPE_INPUT, true);
        List<AttendeeInfo> attendeeInfos = NativeSDK.getConfStateApi().getAttendeeList();
        // Unmuting goes through the conference with muteSelf only when in a conference with a
        // non-empty attendee list. Otherwise only the cache component's local mute state changes,
        // for example before the attendee list has arrived.
        if (NativeSDK.getConfMgrApi().isInConf() && attendeeInfos != null && attendeeInfos.size() != 0) {
            inMeetingHelper.getLogger().muteSelf(false);
        } else {
            inMeetingHelper.getCache().setLocalMicMute(false);
        }
    }

    /**
     * Acts once per raised flag: the simultaneous-interpretation changed flag is cleared first.
     * Then, with AI interpretation on and a selected ASR count below zero, the source language
     * picker is shown. Called from onViewResume and from the main-thread post in
     * handleOnConfIsSimuInterpretOpenedChanged.
     */
    private void handleSimulInterpretChanged() {
        if (ConfUIConfig.getInstance().isSimuInterpretChanged()) {
            ConfUIConfig.getInstance().setSimuInterpretChanged(false);
            boolean isAi = NativeSDK.getConfStateApi().getSimultaneousInterpretationType() == SimultaneousInterpretType.INTERPRET_TYPE_AI;
            boolean isUnSelectedAsrSrcLanguage = AsrLanguageManager.getInstance().getSelectedAsrCount() < 0;
            ErrorLogHelper.logError(TAG, " handleOnConfIsSimuInterpretOpenedChanged isAiInterpret:=" + isAi +
                    ", isUnSelectedAsrSrcLanguage=" + isUnSelectedAsrSrcLanguage);
            if (isAi && isUnSelectedAsrSrcLanguage) {
                AsrLanguageManager.getInstance().showSrcLanguage(inMeetingView);
            }
        }
    }

    /**
     * Called from confStateCallback. It reads the current meeting info instead of using the status
     * value, and does nothing after teardown because the helper is null then.
     */
    private void handleJoinStatusChanged(JoinStatusType joinStatusType) {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (inMeetingHelper != null && inMeetingHelper.getLogger() != null && meetingInfo != null) {
            inMeetingHelper.getLogger().refreshMeetingInfo(meetingInfo);
        }
    }

    // 分发pop项
    private boolean handleCallMenuItem(PopWindowItem def, int selfUserId) {
        // Third step of the menu chain, after handleSwitchCamera and handleAttendeeMenuItem. It
        // returns true for each id it recognises and passes anything else to handleAudioMenuItem.
        // For hands up, the inverse of the item's isPlaying() is sent as the new hand state.
        if (def.getId() == ViewIds.hwmconf_inmeeting_hands_up_toast) {
            inMeetingHelper.getLogger().handsUp(selfUserId, !def.isPlaying());
            return true;
        } else if (def.getId() == ViewIds.hwmconf_inmeeting_recording_start) {
            inMeetingHelper.getCrypto().onClickRecord();
            return true;
        } else if (def.getId() == ViewIds.hwmconf_subtitle_btn) {
            inMeetingHelper.getLogger().toggleSubtitle();
            return true;
        } else if (def.getId() == ViewIds.hwmconf_inmeeting_cloud_live) {
            inMeetingHelper.getLogger().onClickCloudLive();
            return true;
        } else if (def.getId() == ViewIds.hwmconf_inmeeting_invite_btn) {
            if (ConfUiManager.getInviteEnabled()) {
                shareInvite(ShareScene.SHARE_IN_CONF);
                ErrorLogHelper.logError(TAG, "isSupportShareInvite true");
            } else {
                requestLeaveConf();
            }
            return true;
        } else if (def.getId() == ViewIds.hwmconf_inmeeting_virtual_bg) {
            handleVirtualBackground();
            return true;
        } else if (def.getId() == ViewIds.hwmconf_inmeeting_conf_setting) {
            inMeetingView.goRouteConfSettingActivity();
            return true;
        } else if (def.getId() == ViewIds.hwmconf_menu_share_conf_link) {
            onClickShareConfLink();
            return true;
        } else if (def.getId() == ViewIds.hwmconf_inmeeting_vote) {
            showVoteActivity();
            return true;
        }
        return handleAudioMenuItem(def, selfUserId);
    }

    // 检查并请求相机权限
    private void checkAndRequestCameraPermission(SuccessCallback<Boolean> successCallback) {
        // Three outcomes. In a conference where attendees may not open cameras and self is neither
        // host nor cohost, a dialog offers to raise or lower the hand instead. When the meeting
        // forbids opening cameras, a toast is shown. Otherwise the front camera permission is
        // requested. successCallback may be null and runs only after a grant that actually opens
        // the camera.
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        if (NativeSDK.getConfMgrApi().isInConf()
                && !NativeSDK.getConfStateApi().getIsAllowOpenCamera()
                && selfRole != ConfRole.ROLE_COHOST && selfRole != ConfRole.ROLE_HOST) {
            // The right button text and the confirm action both follow the hand state read here,
            // when the dialog is built.
            boolean isHandsUpOn = NativeSDK.getConfStateApi().getSelfHandup();
            String rightBtn = AppContextUtils.getContext().getString(isHandsUpOn ? HwmconfStringIds.hwmconf_put_hands_down :
                    HwmconfStringIds.hwmconf_handup);
            inMeetingView.showTwoButtonDialog(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_host_not_allow_open_video),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_text),
                    (dialog, btn, type) -> onCancelUnallowCamera(dialog, btn, type),
                    rightBtn,
                    (dialog, btn, type) -> onConfirmUnallowCamera(isHandsUpOn, dialog, btn, type));
            return;
        }
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (confBaseInfo != null && confBaseInfo.getForbiddenOpenCamera() && inMeetingView != null) {
            inMeetingView.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_forbidden_open_camera),
                    0, Gravity.CENTER);
            return;
        }
        PermissionUtil.requestPermissionIfNeeded(inMeetingView.getActivity(),
                "FRONT_CAMERA_PERMISSION", new PermissionCallback() {
                    @Override
                    public void onDeny() {
                        ErrorLogHelper.logWarning(TAG, "checkAndRequestPermission onDeny");
                    }

                    @Override
                    public void onGrant() {
                        ErrorLogHelper.logError(TAG, "checkAndRequestPermission onGrant");
                        // With low video bandwidth, the camera stays closed and successCallback is
                        // not called.
                        if (ConfUIConfig.getInstance().isLowVideoBw()) {
                            inMeetingView.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_enable_camera_failed),
                                    2000, Gravity.CENTER);
                        } else {
                            inMeetingHelper.getCache().openCamera2(true);
                            if (successCallback != null) {
                                successCallback.onSuccess(Boolean.TRUE);
                            }
                        }
                    }
                });
    }

    // 处理与语音相关的菜单项，例如连接音频等
    private boolean handleAudioMenuItem(PopWindowItem def, int selfUserId) {
        // Last step of the menu chain. Returning false means no handler matched.
        if (def.getId() == ViewIds.hwmconf_inmeeting_disconnect_audio
                || def.getId() == ViewIds.hwmconf_inmeeting_connect_audio) {
            return handleAudioConnectItem(def);
        } else if (def.getId() == ViewIds.hwmconf_inmeeting_dial_btn) {
            inMeetingHelper.getNetwork().dial();
            return true;
        }
        return false;
    }

    // 处理权限请求结果
    private void handlePermissionGranted(String permissionType) {
        // 相机权限判断是否需要打开视频
        if (!TextUtils.equals(permissionType, "AUDIO_PERMISSION")
                && PermissionUtil.hasPermission("CAMERA_PERMISSION")) {
            // Called for both grant and deny results, so it checks the real permission state
            // instead of trusting the callback. Any type other than AUDIO_PERMISSION may open the
            // camera, and any type other than CAMERA_PERMISSION may open the mic. For example,
            // "AUDIO_AND_CAMERA_PERMISSION" with both granted runs both steps.
            checkCameraAutoOpen();
        }
        // 麦克判断是否设置麦克风
        if (!TextUtils.equals(permissionType, "CAMERA_PERMISSION")
                && PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
            handleMicPermissionGrant();
        }
    }

    /**
     * isAllowRename comes from the menu item's isPlaying state. When renaming is allowed, the edit
     * dialog is told whether the join was anonymous, and renameAudience uses the same flag to
     * choose which nickname record to save.
     */
    private void handleRenameAttendee(boolean isAllowRename, int userId, String oldName) {
        if (inMeetingView != null) {
            if (!isAllowRename) {
                inMeetingView.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_not_allow_participant_rename),
                        2000, Gravity.CENTER);
                return;
            }
            boolean isAnonymous = AppStateHolder.ACTION_ANONYMOUS_JOIN.equals(AppStateHolder.getJoinConfType());
            inMeetingView.showEditNameDialog((dialog, btn, type) ->
                            renameAudience(isAnonymous, userId, dialog, btn, type),
                    oldName,
                    isAnonymous);
        }
    }

    // 处理旋转屏幕逻辑
    private void handleRotateScreen(int rotation) {
        // Compares rotation indexes from DeviceOrientation with lastRotation. Sensor orientation
        // is unlocked only when the raw angle has passed the boundary for the direction of turn.
        // For example, index 0 to 1 is clockwise (diff 1) and needs an angle above 90; index 0 to
        // 3 is anticlockwise (diff 3) and needs an angle below 270.
        int needRotation = DeviceOrientation.orientationToRotation(rotation);
        // Same index as last time: nothing to do, and lastRotation is left as it is.
        if (needRotation == lastRotation) {
            return;
        }
        int direction = checkRotation(needRotation, lastRotation);
        boolean needOpenRotate = false;
        if (direction == ConfErrorCodes.ScreenRotation.SCREEN_ROTATION_ANTICLOCKWISE.getTypeCode()) {
            // 逆时针旋转
            needOpenRotate = (needRotation == 0 && rotation > 315 && rotation < 359)
                    || (needRotation == 1 && rotation < 90)
                    || (needRotation == 2 && rotation < 180)
                    || (needRotation == 3 && rotation < 270);
        } else if (direction == ConfErrorCodes.ScreenRotation.SCREEN_ROTATION_CLOCKWISE.getTypeCode()) {
            // 顺时针旋转
            needOpenRotate = (needRotation == 0 && rotation > 0 && rotation < 45)
                    || (needRotation == 1 && rotation > 90)
                    || (needRotation == 2 && rotation > 180)
                    || (needRotation == 3 && rotation > 270);
        }

        if (needOpenRotate) {
            ErrorLogHelper.logError(TAG, "handleRotateScreenStateChanged needOpenRotate is true" +
                    ", rotation = " + needRotation +
                    ", lastRotation = " + lastRotation);
            if (inMeetingView == null) {
                return;
            }
            inMeetingView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            // lastRotation moves only when the orientation is actually unlocked, so a rejected
            // turn is tested again against the old index with the next angle.
            lastRotation = needRotation;
        }
    }

    // 处理虚拟背景选项
    private void handleVirtualBackground() {
        // The tips dialog is skipped when tips are off or when ConfUiManager.getShareEnabled() is
        // true; in both cases the virtual background page opens directly. Both dialog buttons
        // store the inverse of the checkbox, so ticking it turns the tips off. Only the right
        // button goes on to open the page.
        boolean shouldShowVirtualBgTips = VirtualBackgroundHelper.isTipsEffective();
        boolean isHiddenRiskTip = ConfUiManager.getShareEnabled();
        boolean shouldSkipDialog = !shouldShowVirtualBgTips || isHiddenRiskTip;
        ErrorLogHelper.logError(TAG, "handleVirtualBg, shouldSkipDialog=" + shouldSkipDialog
                + ", needShowTips=" + shouldShowVirtualBgTips
                + ", isHiddenVBRiskTip=" + isHiddenRiskTip);

        if (shouldSkipDialog) {
            onVirtualBgReady();
            return;
        }

        String title = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_prompt);
        String tips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_virtual_background_effective_immediately_tips);
        String checkboxText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_secure_checkbos_message);

        DialogHelper.DialogButtonListener leftListener = (dialog, btn, type) -> saveVirtualBgTipChoice(dialog, btn, type);
        DialogHelper.DialogButtonListener rightListener = (dialog, btn, type) -> onVirtualBgTipConfirmed(dialog, btn, type);

        ErrorLogHelper.logError(TAG, "handleVirtualBg, show virtual background tips dialog");
        inMeetingView.showAlertDialog(title, tips, checkboxText,
                R.color.hwmconf_color_gray_666666, false, leftListener, rightListener);
    }

    // 请求权限，根据指定的权限类型处理权限请求逻辑
    private void requestPermissions(final String requestPermissionType) {
        // Requests that include audio show the microphone tip first. Grant and deny are handled
        // alike: handlePermissionGranted applies whatever is actually granted, then
        // onNextRequestPermission is called.
        if (inMeetingView == null) {
            ErrorLogHelper.logWarning(TAG, "mInMeetingView is null");
            return;
        }
        // 判断并处理音频权限请求
        if (TextUtils.equals(requestPermissionType, "AUDIO_PERMISSION") ||
                TextUtils.equals(requestPermissionType, "AUDIO_AND_CAMERA_PERMISSION")) {
            PermissionTipManager.showTip(inMeetingView.getActivity(), PermissionType2.MICROPHONE_MEETING);
        }
        ErrorLogHelper.logError(TAG, " requestPermissions requestPermissionType : " + requestPermissionType);
        // 发起权限请求
        PermissionUtil.checkPermissionAndRequest(inMeetingView.getActivity(), requestPermissionType, false, new PermissionCallback() {
            @Override
            public void onDeny() {
                handlePermissionGranted(requestPermissionType);
                onNextRequestPermission();
            }

            @Override
            public void onGrant() {
                handlePermissionGranted(requestPermissionType);
                onNextRequestPermission();
            }
        });
    }

    // 根据不同意图初始化会议相关视图，并处理会议连接状态
    private boolean initConfViews(Intent intent) {
        // Returns true when the intent was handled here and initViews must stop. Returns false to
        // let initViews fall back to its own in-conference check. Without an intent action,
        // nothing is set up and false is returned.
        if ((intent == null) || (intent.getAction() == null)) {
            ErrorLogHelper.logWarning(TAG, " initConfViews intent or intent.getAction() is null ");
            return false;
        }
        // 显示视频和参会者按钮
        inMeetingView.setToolbarMenuVisibility(ViewIds.hwmconf_inmeeting_video_btn, View.VISIBLE);
        inMeetingView.setToolbarMenuVisibility(ViewIds.hwmconf_inmeeting_participants_btn, View.VISIBLE);

        String action = intent.getAction();
        // An already connected conference takes priority over the action: the screen is restored
        // from existing data and the dispatcher is paused, whatever action started the screen.
        if (NativeSDK.getConfStateApi().getConfIsConnected()) {
            // 如果会议已连接
            ErrorLogHelper.logError(TAG, " initConfViews conf is connected ");
            inMeetingHelper.getLogger().returnConfInitData(intent);
            inMeetingHelper.getDispatcher().pause();
            inMeetingHelper.getCrypto().returnConfInitData();
            DynamicModelDialog.showDynamicDownloadDialog(inMeetingView.getActivity());
            return true;
        }

        // Each action picks an init path on the getLogger() component. Join, create and join-by-id
        // also resume the dispatcher. Call-out resumes it only when already in a conference. P2P
        // and anonymous joins share createConfInitData.
        if (action.equals(AppStateHolder.ACTION_P2P)) {
            inMeetingHelper.getLogger().createConfInitData(intent);
            return true;
        } else if (action.equals(AppStateHolder.ACTION_INCOMING_CALL)) {
            inMeetingHelper.getLogger().incomingConfInitData(intent);
            return true;
        } else if (action.equals(AppStateHolder.ACTION_JOIN_CONF) || action.equals(AppStateHolder.ACTION_CREATE_CONF)
                || action.equals(AppStateHolder.ACTION_JOIN_CONF_BY_ID)) {
            inMeetingHelper.getLogger().joinConfInitData(intent);
            inMeetingHelper.getDispatcher().resume();
            return true;
        } else if (handleSpecialAction(intent, action)) {
            return true;
        } else if (action.equals(AppStateHolder.ACTION_CALL_OUT)) {
            inMeetingHelper.getLogger().startConfInitData(intent);
            if (NativeSDK.getConfMgrApi().isInConf()) {
                inMeetingHelper.getDispatcher().resume();
            }
            return true;
        } else if (action.equals(AppStateHolder.ACTION_ANONYMOUS_JOIN)) {
            inMeetingHelper.getLogger().createConfInitData(intent);
            return true;
        } else if (!NativeSDK.getConfMgrApi().isInConf()) {
            // 如果没有在会议中，关闭视图
            if (inMeetingView != null) {
                // The intent still counts as handled, so initViews does not run its own exit path
                // as well.
                inMeetingView.exitMeetingPage();
            }
            return true;
        }

        // Reached only for an unrecognised action while in a conference that is not yet connected.
        return false;
    }

    // 刷新聊天未读数
    private void refreshLayoutMode() {
        // Called from the chat callback, onViewResume and onClickMore. It does nothing when chat
        // is disabled or after teardown.
        if (inMeetingView == null || !SdkConfig.isChatEnabled()) {
            return;
        }
        int unReadNum = ImChatManager.getInstance().getUnreadCount();
        inMeetingView.updateMessageNum(unReadNum);
    }

    /**
     * Package-level accessors that take an instance. showVoteActivity's callback reads the view
     * through getView, so it sees null once the presenter is torn down.
     */
    static ComponentProvider getHelper(InMeetingPresenter instance) {
        return instance.inMeetingHelper;
    }

    static MeetingView3 getView(InMeetingPresenter instance) {
        return instance.inMeetingView;
    }

    static void requestPermissionsFor(InMeetingPresenter instance, String requestPermissionType) {
        instance.requestPermissions(requestPermissionType);
    }

    // 初始化扬声器按钮
    private void initSpeakerBtn() {
        // Syncs the speaker button with the SDK's current audio route. Used at start-up and when
        // the toolbar is refreshed.
        if (inMeetingView != null) {
            AudioRouteType audioRouteType = NativeSDK.getDeviceMgrApi().getAudioRoute();
            ErrorLogHelper.logError(TAG, " initSpeakerBtn audioRouteType: " + audioRouteType);
            this.inMeetingView.setAudioRoute(audioRouteType);
        }
    }

    // 初始化并配置会议相关的视图、状态和事件监听
    private void initViews(Intent intent) {
        // Starts the login-setting query, initialises the speaker button, posts a sticky
        // deprecated-SDK hint, records the intent's flags, may start the permission check, and
        // then lets initConfViews pick a start path. If initConfViews does not handle the intent,
        // float windows are removed and the screen either restores the current conference or
        // closes.
        if (inMeetingHelper == null) {
            ErrorLogHelper.logWarning(TAG, " initViews mInMeetingHelper is null ");
            return;
        }
        // The query result only fills sharerName. A failure is logged and otherwise ignored.
        LoginSettingCache.getInstance(AppContextUtils.getApplication())
                .queryLoginSetting()
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(this::updateSharerName, InMeetingPresenter::logLoginSettingError);
        initSpeakerBtn();
        EventBus.getDefault().postSticky(new DeprecatedSdkHintNotify());
        if (intent != null && intent.getAction() != null) {
            action = intent.getAction();
            isAnonymousJoinConf.set(TextUtils.equals(action, AppStateHolder.ACTION_ANONYMOUS_JOIN)); // 加入匿名会议
            isP2PConf.set(TextUtils.equals(action, AppStateHolder.ACTION_P2P)); // 加入P2P会议
            // A missing "isVideo" extra counts as a video conference.
            isVideoConf.set(intent.getBooleanExtra("isVideo", true)); // 判断是否为视频会议
            isAnonymousTransferToLoginJoinConf.set(intent.getBooleanExtra("isAnonymousTransferToLogin", false)); // 匿名用户变登录用户

            ErrorLogHelper.logError(TAG, " initViews actionForCheckPermission : " + action
                    + " , isAnonymousJoinConf : " + isAnonymousJoinConf.get()
                    + " , isAnonymousTransferToLoginJoinConf : " + isAnonymousTransferToLoginJoinConf.get()
                    + " , isVideoConf : " + isVideoConf.get()
                    + " , isP2PConf : " + isP2PConf);

            // Only create, join-by-id, P2P, anonymous-join and anonymous-to-login flows check
            // permissions here. Other actions rely on handleMeetingInfoChanged.
            if (AppStateHolder.ACTION_CREATE_CONF.equals(this.action)
                    || AppStateHolder.ACTION_JOIN_CONF_BY_ID.equals(this.action)
                    || isP2PConf.get()
                    || isAnonymousJoinConf.get()
                    || isAnonymousTransferToLoginJoinConf.get()) {

                requestPermissionCheck();
            }

            // A resumed conference skips onStart and the ready event; every other action runs
            // them.
            if (!AppStateHolder.ACTION_RESUME_CONF.equals(action)) {
                onStart();
                EventBus.getDefault().post(new MeetingReadyEvent());
            }
        }
        if (initConfViews(intent)) {
            return;
        }

        // Reached when initConfViews returned false, which includes a null intent or a null
        // action.
        FloatWindowManager.getInstance().removeAllFloatWindows(AppContextUtils.getApplication());

        if (NativeSDK.getConfMgrApi().isInConf()) {
            inMeetingHelper.getLogger().returnConfInitData(intent);
            inMeetingHelper.getDispatcher().pause();
            inMeetingHelper.getCrypto().returnConfInitData();
        } else {
            // 既没在呼叫中又没在会议中，finish掉界面
            if (inMeetingView != null) {
                ErrorLogHelper.logFatal(TAG, " not in call or conf , finish ");
                inMeetingView.exitMeetingPage();
            }
        }
    }

    /**
     * Sends a hand state through handsUp with the self user id, using 0 when the SDK has no self
     * info. Does nothing after teardown.
     */
    private void setRecordingEnabledByHand(boolean enable) {
        if (inMeetingHelper != null) {
            SelfConstantInfo selfInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
            int selfUserId = selfInfo != null ? selfInfo.getUserId() : 0;
            inMeetingHelper.getLogger().handsUp(selfUserId, enable);
        }
    }

    /**
     * Error handler of the permission-check stream. The error is logged and the check ends without
     * a request.
     */
    private static void logTagOnly(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "checkPermission:" + e.toString());
    }

    // 提交权限请求任务
    private void handleSelfHandupRequest(String permissionType) {
        // 如果权限请求类型为空，直接返回
        if (TextUtils.isEmpty(permissionType)) {
            // An empty type means getRequestPermissionType found nothing to ask for, so no task is
            // created.
            ErrorLogHelper.logError(TAG, "requestPermissionType is empty");
            return;
        }

        // The request runs through the inherited doRequestPermission, with a PermissionTask bound
        // to this presenter and the chosen type.
        doRequestPermission(new PermissionTask(this, permissionType));
    }

    /**
     * Left-button handler of the join-audio dialog. It only closes the dialog, leaving audio
     * disconnected.
     */
    private static void closeDialog(Dialog dialog, Button btn, int type) {
        dialog.dismiss();
    }

    /**
     * Reconnects audio, then refreshes the mic icon from the new mic state and reloads the speaker
     * button before closing. The statistic reports the connected state as true.
     */
    private void connectMobileAudio(Dialog dialog, Button btn, int type) {
        NativeSDK.getDeviceMgrApi().setAudioConnectState(AudioState.AUDIO_STATE_CONNECTED);
        inMeetingView.onMicStateChanged(!NativeSDK.getDeviceMgrApi().getMicState());
        inMeetingView.reloadSpeakerBtn();
        dialog.dismiss();
        UtReporter.getInstance().reportEvent("ut_event_state", "update_inconf", true);
    }

    // 展示邀请共享对话框
    private void showInviteShareDialog() {
        // Used when an invite to share needs confirmation. Reject sends a refusal to the SDK
        // through onCancelScreenShareRequest. Accept goes through onConfirmScreenShareRequest to
        // onAskedToShare.
        if (inMeetingView != null) {
            inMeetingView.hideProgress();
            inMeetingView.showInviteTipDialog("",
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_invited_to_share),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_invited_to_share_reject),
                    (dialog, btn, type) -> onCancelScreenShareRequest(dialog, btn, type),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_invited_to_share_accept),
                    (dialog, btn, type) -> onConfirmScreenShareRequest(dialog, btn, type));
        }
    }

    // 上报用户点击事件并记录状态
    private void reportClickUt(String resName, boolean isOpen) {
        // Reports a click with status "1" or "0". The resource name loses its "hwmconf_" prefix,
        // so hwmconf_inmeeting_mic_btn is reported as inmeeting_mic_btn. A JSON failure is only
        // logged.
        try {
            JSONObject param = new JSONObject();
            param.put("status", isOpen ? "1" : "0");
            UtReporter.getInstance().reportEvent("InMeeting", resName.replace("hwmconf_", ""), param);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "addUTUiUserClickWithStatus JSONException");
        }
    }

    // 获取需要请求的权限类型
    private String getRequestPermissionType(Boolean isSetMicOn, Boolean isSetCameraOn) {
        // Null preferences count as on. Audio is requested when the mic should be on, its
        // permission is missing, audio is connected, and either no all-mute or auto-mute applies
        // or self is host. Camera is requested when it should be on, its permission is missing and
        // self is not audience. Example: mic and camera on, neither granted, conference all-muted,
        // attendee role: audio is skipped, the recheck flag is set, and the result is
        // "CAMERA_PERMISSION".
        MicCameraState checkResult = checkMicAndCamera(isSetMicOn == null || isSetMicOn, isSetCameraOn == null || isSetCameraOn);
        ErrorLogHelper.logError(TAG, " getRequestPermissionType isSetMicOn : " + checkResult.micOn + " , isSetCameraOn : " + checkResult.cameraOn);

        boolean isConfAllMuted = NativeSDK.getConfStateApi().getConfIsAllMuted();
        ErrorLogHelper.logError(TAG, "isConfAllMuted " + isConfAllMuted);
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isAutoMute = (confBaseInfo != null && confBaseInfo.getAutoMuteMode() == AutoMuteType.AUTO_MUTE_TYPE_MUTE);
        ErrorLogHelper.logError(TAG, "isAutoMute " + isAutoMute);

        // 检查自己的会议角色
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        ErrorLogHelper.logError(TAG, "selfRole " + confRole);

        // 未被全员静音/自动静音（或为主持人）且需要开麦但无权限时才请求麦克风权限
        boolean isSetAudioPermissionGranted = ((!isConfAllMuted && !isAutoMute) || (confRole == ConfRole.ROLE_HOST)) &&
                checkResult.micOn && !PermissionUtil.hasPermission("AUDIO_PERMISSION");

        // Records the case where only the all-mute blocked the mic request, so
        // handleSelfRoleChanged can retry if self becomes host within a second. Auto-mute on its
        // own does not set the flag.
        if (!isSetAudioPermissionGranted && checkResult.micOn && !PermissionUtil.hasPermission("AUDIO_PERMISSION") && isConfAllMuted) {
            lastAllMutedTime = System.currentTimeMillis();
            pendingPermissionRecheck = true;
        }

        // A disconnected audio state cancels the audio request. The recheck flag set just above is
        // not changed.
        if (NativeSDK.getDeviceMgrApi().getAudioState() == AudioState.AUDIO_STATE_DISCONNECTED) {
            isSetAudioPermissionGranted = false;
        }

        boolean isSetCameraPermissionGranted = checkResult.cameraOn && !PermissionUtil.hasPermission("CAMERA_PERMISSION") && confRole != ConfRole.ROLE_AUDIENCE;

        // 根据权限状态确定需要请求的权限类型
        String permissionTypeResult;
        if (isSetAudioPermissionGranted && isSetCameraPermissionGranted) {
            permissionTypeResult = "AUDIO_AND_CAMERA_PERMISSION";
        } else if (isSetAudioPermissionGranted) {
            permissionTypeResult = "AUDIO_PERMISSION";
        } else if (isSetCameraPermissionGranted) {
            permissionTypeResult = "CAMERA_PERMISSION";
        } else {
            permissionTypeResult = "";
        }

        ErrorLogHelper.logError(TAG, " getRequestPermissionType result : " + permissionTypeResult);

        return permissionTypeResult;
    }

    // 处理被邀请共享的逻辑
    private void onAskedToShare() {
        // When isAuxDataConf() is true, the transport component's onStop is called. Otherwise a
        // share starts through onClickShare.
        boolean isAux = DataConfSDK.getPrivateDataConfApi().isAuxDataConf();
        ErrorLogHelper.logError(TAG, " askedToShare isAux: " + isAux);
        if (isAux) {
            if (inMeetingHelper != null) {
                inMeetingHelper.getTransport().onStop();
            }
        } else {
            onClickShare();
        }
    }

    /**
     * Confirm handler of the leave dialog shown by requestLeaveConf.
     */
    private void confirmLeaveConf(Dialog dialog, Button btn, int type) {
        goToContacts();
        dialog.dismiss();
    }

    // 取消所有观看请求
    private void cancelWatchRequests() {
        // An empty watch list cancels every watch request, unless the video float window or the
        // virtual background page is showing. Called from onViewPause and when the screen share
        // mask changes.
        ErrorLogHelper.logError(TAG, "in meeting view is invisible, cancel all watch requests " + inMeetingView.getActivity() + " " + this);
        if (!(FloatWindowManager.getInstance().isVideoFloatWindowShown() || VirtualBackgroundHelper.isVirtualBackgroundPageShowing())) {
            NativeSDK.getEvvoVexApi().generalWatch(new ArrayList<>());
        } else {
            ErrorLogHelper.logError(TAG, " no need to cancel watch.");
        }
    }

    // 处理同声传译开启状态变化
    private void onSimulInterpretOpenedChanged() {
        // Runs on the main thread, posted by handleOnConfIsSimuInterpretOpenedChanged.
        handleSimulInterpretChanged();
    }

    // 触发共享邀请，根据场景决定邀请方式和界面显示
    private void shareInvite(ShareScene shareScene) {
        // In a webinar, a user with conference control picks guest or audience from a menu. Other
        // webinar users share audience details, with the guest password and URI blanked. Outside
        // webinars, a confirm view is shown, and its click calls requestLeaveConf only if
        // hasConfControl was true when the view was shown.
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        SlideMenuHost confInfo2 = SlideMenuHost.fromMeetingInfo(meetingInfo);
        if (ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR) {
            if (hasConfControl()) {
                showWebinarShareMenu(confInfo2);
            } else {
                confInfo2.setGuestPwd("");
                confInfo2.setGuestJoinUri("");
                inMeetingView.showShareContent(confInfo2, ShareScene.SHARE_IN_WEBINAR_AUDIENCE);
            }
        } else {
            boolean shouldFollow = hasConfControl();
            inMeetingView.showConfirm(confInfo2, shareScene, shouldFollow, view -> onShareInviteClick(shouldFollow, view));
        }
    }

    // 重命名与会者
    private void renameAudience(boolean isAnonymous, final int userId, Dialog dialog, Button btn, int type) {
        // The nickname record is saved before the empty check, as the anonymous or the normal
        // record depending on the join type. The SDK rename is sent only for a non-empty name, and
        // its result goes to a RenameCallback bound to this presenter.
        String newName = ((EditDialog) dialog).getInputText();
        if (isAnonymous) {
            NickNameUtils.saveAnonymousNickNameRecord(newName);
        } else {
            NickNameUtils.saveNickNameRecord(newName);
        }
        dialog.dismiss();
        if (!TextUtils.isEmpty(newName)) {
            RenameParam param = new RenameParam();
            param.setUserId(userId);
            param.setNewName(newName);
            param.setRenameType(RenameType.RENAME_TYPE_IN_CONF);
            NativeSDK.getEvvoVexApi().rename(param, new SdkCallbackWrapper<>(new RenameCallback(this)));
        } else {
            ErrorLogHelper.logWarning(TAG, " handleRenameAudience nickName is null! ");
        }
    }

    // 检查麦克风和摄像头状态，根据当前会议模式进行调整
    private MicCameraState checkMicAndCamera(boolean isSetMicOn, boolean isSetCameraOn) {
        // Starts from the stored preferences. Anonymous and anonymous-to-login flows replace both
        // values with those in the sticky JoinConfRetryEvent when it exists. P2P then forces the
        // mic on, and the camera on for video calls. Example: a P2P video call with both
        // preferences off still yields mic on and camera on.
        ErrorLogHelper.logError(TAG, " checkMicAndCamera default isSetMicOn : " + isSetMicOn + " , isSetCameraOn : " + isSetCameraOn);
        JoinConfRetryEvent anonymousJoinConfInfoState = (JoinConfRetryEvent) EventBus.getDefault().getStickyEvent(JoinConfRetryEvent.class);
        // 如果是匿名会议流程或匿名变登录流程
        if ((isAnonymousJoinConf.get() || isAnonymousTransferToLoginJoinConf.get()) && anonymousJoinConfInfoState != null) {
            isSetMicOn = anonymousJoinConfInfoState.isAudioOn();
            isSetCameraOn = anonymousJoinConfInfoState.isVideoOn();
            ErrorLogHelper.logError(TAG, " checkMicAndCamera anonymousJoinConfInfoState isSetMicOn : " + isSetMicOn + " , isSetCameraOn : " + isSetCameraOn);
        }
        if (isP2PConf.get()) {
            ErrorLogHelper.logError(TAG, " checkMicAndCamera isP2PConf isSetMicOn : true ");
            isSetMicOn = true;
            if (isVideoConf.get()) {
                ErrorLogHelper.logError(TAG, " checkMicAndCamera isVideoConf isSetCameraOn : true ");
                isSetCameraOn = true;
            }
        }
        return new MicCameraState(isSetMicOn, isSetCameraOn);
    }

    // 根据复选框状态保存虚拟背景提示选择
    private static void saveVirtualBgTipChoice(Dialog dialog, Button btn, int type) {
        // Left button of the tips dialog: stores the checkbox choice, then only closes.
        if (dialog instanceof CheckBoxDialog2) {
            // 没有选中时显示下次提示
            VirtualBackgroundHelper.setTipsEffective(!((CheckBoxDialog2) dialog).isChecked());
        }
        dialog.dismiss();
    }

    /**
     * Combines the mic and camera preferences into a permission type. The result is handled on the
     * main thread by handleSelfHandupRequest; errors are only logged. Called from initViews,
     * handleMeetingInfoChanged and handleSelfRoleChanged.
     */
    private void requestPermissionCheck() {
        observeAudioCameraState().observeOn(AndroidSchedulers.mainThread()) // 切换到主线程
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule()) // 订阅操作在子线程执行
                .subscribe(permissionType -> handleSelfHandupRequest((String) permissionType), InMeetingPresenter::logTagOnly);
    }

    // 保存提示选择后打开虚拟背景
    private void onVirtualBgTipConfirmed(Dialog dialog, Button btn, int type) {
        // Right button: stores the choice the same way as saveVirtualBgTipChoice, then opens the
        // virtual background page.
        if (dialog instanceof CheckBoxDialog2) {
            VirtualBackgroundHelper.setTipsEffective(!((CheckBoxDialog2) dialog).isChecked());
        }
        dialog.dismiss();
        onVirtualBgReady();
    }

    private void showWebinarShareMenu(SlideMenuHost confInfo2) {
        // Each menu pick goes to handleWebinarShareItem with this SlideMenuHost, which that method
        // changes in place.
        inMeetingView.onEvent((menu, position) -> handleWebinarShareItem(confInfo2, menu, position));
    }

    /**
     * Success handler of the login-setting query started in initViews.
     */
    private void updateSharerName(LoginSetting loginSetting) {
        sharerName = loginSetting.getSharerName();
    }

    // 检查旋转方向并判断旋转类型
    private int checkRotation(int needRotation, int lastRotation) {
        // Indexes wrap at 4, so a diff of -1 or 3 is one step anticlockwise and 1 or -3 is one
        // step clockwise; for example, 3 to 0 gives -3, which is clockwise. A two-step jump such
        // as 0 to 2 is logged and returned as unknown, and handleRotateScreen then does not
        // unlock.
        int diff = needRotation - lastRotation;
        if (diff == -1 || diff == 3) {
            // 逆时针旋转
            return ConfErrorCodes.ScreenRotation.SCREEN_ROTATION_ANTICLOCKWISE.getTypeCode();
        } else if (diff == 1 || diff == -3) {
            // 顺时针旋转
            return ConfErrorCodes.ScreenRotation.SCREEN_ROTATION_CLOCKWISE.getTypeCode();
        } else {
            ErrorLogHelper.logWarning(TAG, "checkRotation error， " +
                    "newRotation = " + needRotation +
                    ", lastRotation = " + lastRotation);
            return ConfErrorCodes.ScreenRotation.SCREEN_ROTATION_UNKNOWN.getTypeCode();
        }
    }

    /**
     * Error handler of the login-setting query; sharerName keeps its previous value.
     */
    private static void logLoginSettingError(Throwable e) {
        ErrorLogHelper.logError(TAG, "failed to get loginSetting");
    }

    /**
     * Cancel handler of the warning dialog in onConfPasswordSwitch: it only closes.
     */
    private static void closeDialogOnCancel(Dialog dialog, Button btn, int type) {
        dialog.dismiss();
    }

    /**
     * Shown when audio is disconnected. The left button keeps it disconnected; the right button
     * reconnects through connectMobileAudio.
     */
    private void showJoinAudioDialog() {
        inMeetingView.showTwoButtonDialog(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_conf_audio_use_mobile),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_keep_disconnect_audio),
                (dialog, btn, type) -> closeDialog(dialog, btn, type),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_use_mobile_audio),
                (dialog, btn, type) -> connectMobileAudio(dialog, btn, type));
    }

    /**
     * Confirm handler in onConfPasswordSwitch: shows the guest password even though a share is
     * active.
     */
    private void confirmShareControl(Dialog dialog, Button btn, int type) {
        inMeetingView.showGuestPwd(true);
        dialog.dismiss();
    }

    /**
     * Does nothing after teardown. The statistic sends the route value, or -1 for a null route.
     * isSetSpeakerOn tells whether the route was the speaker before the SDK change. Unless
     * checkWithConfSetting holds, a hint is shown when it was the speaker and popups are dismissed
     * otherwise. Missing meeting info counts as a video conference.
     */
    private void switchAudioRoute(boolean isSetSpeakerOn, AudioRouteType audioRouteType) {
        if (inMeetingHelper == null || inMeetingView == null) {
            return;
        }

        UtReporter.getInstance().reportEvent("ut_event_audio_route", audioRouteType != null ? audioRouteType.getValue() : -1, 0);
        NativeSDK.getDeviceMgrApi().changeAudioRouter(); // 改变音频路由

        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isVideoConf = (confBaseInfo == null) || (confBaseInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO);

        if (MeetingUiHelper.checkWithConfSetting(isVideoConf)) {
            ErrorLogHelper.logError(TAG, "isAudio: false");
        } else {
            if (isSetSpeakerOn) {
                inMeetingView.showAudioRouteHint();
            } else {
                inMeetingView.dismissPopupHelper();
            }
        }
    }

    /**
     * Cancel handler of the warning dialog in onHostPasswordSwitch: it only closes.
     */
    private static void closeDialogIgnore(Dialog dialog, Button btn, int type) {
        dialog.dismiss();
    }

    // 隐藏工具栏提示
    private void hideToolbarHint() {
        // Hides the option hint on the view when a view is present.
        if (inMeetingView != null) {
            inMeetingView.updateOptionShown(false);
        }
    }

    /**
     * Confirm handler in onHostPasswordSwitch: shows the host password even though a share is
     * active.
     */
    private void handleShareControlAllowed(Dialog dialog, Button btn, int type) {
        inMeetingView.showChairPwd(true);
        dialog.dismiss();
    }

    /**
     * Refreshes the cache component's state only while in a conference. Called on each resume.
     */
    private void updateMicFromMeeting() {
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        if (inMeetingHelper != null && isInConf) {
            inMeetingHelper.getCache().updateRecordingState();
        }
    }

    // 处理取消不允许相机的操作
    private static void onCancelUnallowCamera(Dialog dialog, Button btn, int type) {
        // Cancel on the camera-not-allowed dialog: reports the choice and closes without changing
        // the hand state.
        UtReporter.getInstance().reportEvent("InMeeting", "unallow_open_camera_cancel", null);
        dialog.dismiss();
    }

    // 处理确认不允许相机的操作
    private void onConfirmUnallowCamera(boolean isHandsUpOn, Dialog dialog, Button btn, int type) {
        // Confirm flips the hand state that was captured when the dialog was built, not the state
        // at click time.
        UtReporter.getInstance().reportEvent("InMeeting", "unallow_open_camera_confirm", null);
        setRecordingEnabledByHand(!isHandsUpOn);
        dialog.dismiss();
    }

    // 处理退出回到首页的操作
    private void onExitToHome(Dialog dialog, Button btn, int type) {
        // Confirm handler of the float-window alert in goToContacts: asks for float window
        // permission for the meeting activity, then closes.
        if (inMeetingView != null) {
            FloatWindowManager.getInstance().applyFloatWindowPermission(inMeetingView.getActivity(), 117);
        } else {
            ErrorLogHelper.logWarning(TAG, " exit mInMeetingBaseView is null ");
        }

        dialog.dismiss();
    }

    // 构建弹窗参数，根据设备类型调整弹窗的大小和显示方式
    private DialogConfig buildPopupParams() {
        // Folded screens get a full-width popup that back or an outside touch can cancel. Other
        // devices get a 248 dp wide popup that cannot be cancelled that way.
        boolean isFolded = DisplayUtils.isFoldedScreen();
        DialogConfig params = new DialogConfig();
        params.setWidth(isFolded ? ViewGroup.LayoutParams.MATCH_PARENT : DensityUtil.dpToPx(248.0F));
        params.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        params.setCancelable(isFolded);
        params.setCanceledOnTouchOutside(isFolded);
        return params;
    }

    /**
     * Reject handler of the share invite. The dialog may be null, so closing it is guarded, and
     * the SDK refusal is sent after the report.
     */
    private void onCancelScreenShareRequest(Dialog dialog, Button btn, int type) {
        if (dialog != null) {
            dialog.dismiss();
        }
        UtReporter.getInstance().reportEvent("Participant", "item_answer_screen_share_cancel", null);
        doRejectInviteShare();
    }

    /**
     * Gives the toast text for a speaker press during a sim call. Speaker and Bluetooth routes
     * have their own text. Any other route, including null, uses the earpiece text. The map is
     * rebuilt on each call.
     */
    private String getSpeakerRouteName() {
        // 获取当前音频路由类型
        AudioRouteType audioRouteType = NativeSDK.getDeviceMgrApi().getAudioRoute();
        // 使用 Map 映射音频路由类型到对应的字符串 ID
        Map<AudioRouteType, Integer> audioRouteMap = new HashMap<>();
        audioRouteMap.put(AudioRouteType.AUDIO_ROUTE_SPEAK, HwmconfStringIds.hwmconf_simcall_speaker_disabled);
        audioRouteMap.put(AudioRouteType.AUDIO_ROUTE_BLUETOOTH, HwmconfStringIds.hwmconf_simcall_bluetooth_disabled);
        audioRouteMap.put(AudioRouteType.AUDIO_ROUTE_EARPIECE, HwmconfStringIds.hwmconf_simcall_earpiece_disabled);
        Integer stringId = audioRouteMap.get(audioRouteType);
        if (stringId == null) {
            // 其他类型等同于听筒类型
            stringId = HwmconfStringIds.hwmconf_simcall_earpiece_disabled;
        }
        return AppContextUtils.getContext().getString(stringId);
    }

    /**
     * Accept handler of the share invite: after closing and reporting, onAskedToShare chooses
     * between the isAuxDataConf path and starting a share.
     */
    private void onConfirmScreenShareRequest(Dialog dialog, Button btn, int type) {
        if (dialog != null) {
            dialog.dismiss();
        }
        UtReporter.getInstance().reportEvent("Participant", "item_answer_screen_share_confirm", null);
        onAskedToShare();
    }

    /**
     * Pairs one emission from each preference source. If either source completes without a value,
     * nothing is emitted and no permission check takes place.
     */
    private Observable<String> observeAudioCameraState() {
        return Observable.zip(SiteConfig.getConfSysDao().isTurnOnMic(), // 麦克风状态
                SiteConfig.getConfSysDao().isTurnOnCamera(),  // 摄像头状态
                (isSetMicOn, isSetCameraOn) -> getRequestPermissionType(isSetMicOn, isSetCameraOn));  // 获取权限类型
    }

    /**
     * Builds an AttendeeInfo for self from SDK data and sends it down the menu chain. When the SDK
     * has no self info, the number is "", the user id is 0 and no names are set.
     */
    private void onSelfMenuItemClicked(PopWindowItem def, int type) {
        if (inMeetingHelper != null && inMeetingHelper.getLogger() != null) {
            String number = "";
            NameInfo selfInfo = null;
            int selfId = 0;

            SelfConstantInfo selfConstantInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
            if (selfConstantInfo != null) {
                number = selfConstantInfo.getNumber();
                selfInfo = NativeSDK.getConfStateApi().getSelfName();
                selfId = NativeSDK.getConfStateApi().getSelfConstantInfo().getUserId();
            }

            AttendeeInfo attendeeInfo = new AttendeeInfo();
            attendeeInfo.setNumber(number);
            if (selfInfo != null) {
                attendeeInfo.setName(selfInfo.getName());
                attendeeInfo.setAliasCN(selfInfo.getAliasCN());
                attendeeInfo.setAliasEN(selfInfo.getAliasEN());
            }
            attendeeInfo.setUserId(selfId);
            dispatchMenuItem(def, attendeeInfo);
        }
    }

    /**
     * Click handler of the confirm view from shareInvite. It acts only when conference control was
     * held.
     */
    private void onShareInviteClick(boolean isFollowAppointment, View view) {
        if (isFollowAppointment) {
            requestLeaveConf();
        }
    }

    /**
     * Click handler of the webinar confirm view from handleWebinarShareItem. It acts only for
     * guest invites.
     */
    private void onGuestInviteClick(boolean isFollowAppointment, View view) {
        if (isFollowAppointment) {
            requestLeaveConf();
        }
    }

    /**
     * Lets other package classes log under the same tag.
     */
    static String getTag() {
        return TAG;
    }

    // 当虚拟背景准备好时的操作
    private void onVirtualBgReady() {
        // Last step before the virtual background page. It is reached directly or after the tips
        // dialog, and does nothing after teardown.
        if (inMeetingView != null) {
            inMeetingView.goRouteVirtualBackground();
        }
    }

    private void handleWebinarShareItem(SlideMenuHost confInfo2, PopWindowItem menu, int position) {
        // A guest invite while getSelfCanSwitchToAudience() is true goes to requestLeaveConf
        // instead of sharing. Otherwise the other role's password and join URI are blanked, so a
        // guest share carries only guest details and an audience share only audience details.
        boolean inviteGuest = menu.getId() == ViewIds.hwmconf_inmeeting_invite_guest_btn;
        if (inviteGuest && NativeSDK.getConfStateApi().getSelfCanSwitchToAudience()) {
            requestLeaveConf();
            return;
        }

        ShareScene type;
        if (inviteGuest) {
            type = ShareScene.SHARE_IN_WEBINAR_GUEST;
            confInfo2.setAudiencePwd("");
            confInfo2.setAudienceJoinUri("");
        } else {
            type = ShareScene.SHARE_IN_WEBINAR_AUDIENCE;
            confInfo2.setGuestPwd("");
            confInfo2.setGuestJoinUri("");
        }

        inMeetingView.showConfirm(confInfo2, type, inviteGuest, view -> onGuestInviteClick(inviteGuest, view));
    }

    /**
     * Success handler of the privacy version upload; only a fixed message is logged.
     */
    private static void logUploadSignSuccess(String result) {
        ErrorLogHelper.logWarning(TAG, "[uploadSignVersion] success: ");
    }

    /**
     * Handles a resumed conference that is still active by restoring screen data and pausing the
     * dispatcher. Returns false for anything else, so initConfViews keeps testing the remaining
     * actions.
     */
    private boolean handleSpecialAction(Intent intent, String action) {
        if (action.equals(AppStateHolder.ACTION_RESUME_CONF) && NativeSDK.getConfMgrApi().isInConf()) {
            inMeetingHelper.getLogger().returnConfInitData(intent);
            inMeetingHelper.getDispatcher().pause();
            return true;
        }
        return false;
    }

    /**
     * Failure handler of the privacy version upload; the error is logged and nothing is retried.
     */
    private static void logUploadSignFailure(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "[uploadSignVersion] failed: " + e.toString());
    }

    // 处理呼叫控制
    private boolean handleSwitchCamera(PopWindowItem def) {
        // First step of the menu chain; it handles only the camera switch item. A null helper
        // returns false, and handleAttendeeMenuItem then returns false for the same reason.
        if (inMeetingHelper == null) {
            ErrorLogHelper.logWarning(TAG, " handleCallControl mInMeetingHelper is null ");
            return false;
        } else if (def.getId() == ViewIds.hwmconf_more_menu_switch_camera) {
            UtReporter.getInstance().reportEvent("InMeeting", "video_swap", null);
            inMeetingHelper.getCache().switchCamera2(); // 切换摄像头
            return true;
        }
        return false;
    }

    // 获得相机权限后根据条件自动打开相机
    private void checkCameraAutoOpen() {
        // Runs after a camera grant. It skips when not in a conference, when cameras are not
        // allowed and self is neither host nor cohost, with low video bandwidth, or when the
        // meeting forbids opening cameras. Otherwise it opens the camera.
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            ErrorLogHelper.logError(TAG, "isSetCameraOn true and has permission, is InConf is false");
            return;
        }
        ConfRole realSelfRole = NativeSDK.getConfStateApi().getSelfRole();
        if (!NativeSDK.getConfStateApi().getIsAllowOpenCamera()
                && realSelfRole != ConfRole.ROLE_COHOST && realSelfRole != ConfRole.ROLE_HOST) {
            ErrorLogHelper.logError(TAG, "isSetCameraOn true and has permission, but IsAllowOpenCamera is false");
            return;
        }
        if (ConfUIConfig.getInstance().isLowVideoBw()) {
            ErrorLogHelper.logError(TAG, "isSetCameraOn true and has permission, but in lowVideoBw");
            return;
        }

        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (confBaseInfo != null && confBaseInfo.getForbiddenOpenCamera()) {
            ErrorLogHelper.logError(TAG, " join conf grant camera permission, meetingInfo.getForbiddenOpenCamera() is true ");
        } else {
            inMeetingHelper.getCache().openCamera2(true);  // 打开相机
        }
    }

    // 处理参会者菜单项，根据不同的菜单项执行对应的操作
    private boolean handleAttendeeMenuItem(PopWindowItem def, AttendeeInfo attendeeInfo) {
        // Second step of the menu chain. The user id of the given AttendeeInfo is self's, as built
        // in onSelfMenuItemClicked.
        if (inMeetingView == null || inMeetingHelper == null) {
            return false;
        }

        int selfUserId = attendeeInfo.getUserId();

        if (def.getId() == ViewIds.hwmconf_menu_rename) {
            // 触发重命名操作
            String oldName = AttendeeNameFormatter.format(attendeeInfo);
            handleRenameAttendee(def.isPlaying(), selfUserId, oldName);
            return true;
        } else if (def.getId() == ViewIds.hwmconf_inmeeting_chat_btn) {
            // 打开聊天界面
            inMeetingView.goRouteConfMsgActivity();

            // Opening chat also clears the private-chat reminder flag stored in shared
            // preferences.
            PreferenceUtil.putBoolean("mjet_preferences", "private_chat_new_remind", false,
                    AppContextUtils.getApplication());
            return true;
        } else if (def.getId() == ViewIds.hwmconf_more_menu_start_or_stop_share) {
            inMeetingHelper.getTransport().onResume(); // 启动或停止共享
            return true;
        } else if (def.getId() == ViewIds.hwmconf_inmeeting_simul_interpret) {
            // The simultaneous-interpretation "new" flag in ConfUIConfig is cleared before the
            // language channel page opens.
            ConfUIConfig.getInstance().setSimulInterpretNew(false);
            inMeetingView.goRouteLanguageChannel(); // 打开同声传译
            return true;
        }

        return handleCallMenuItem(def, selfUserId);
    }

    // 根据菜单项分发具体事件
    private void dispatchMenuItem(final PopWindowItem def, AttendeeInfo selfInfo) {
        // Each handler returns true once it has acted, so later handlers in the chain are not
        // tried.
        if (!handleSwitchCamera(def) && !handleAttendeeMenuItem(def, selfInfo)) {
            MeetingInfo confInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            SlideMenuHost.fromMeetingInfo(confInfo);
            ConfUiManager.getMeetingEventProvider();
        }
    }

    /**
     * During a sim call, both items only show a toast, yet still return true so the chain stops.
     * Disconnecting takes effect at once; connecting goes through the confirm dialog.
     */
    private boolean handleAudioConnectItem(final PopWindowItem def) {
        if (def.getId() == ViewIds.hwmconf_inmeeting_disconnect_audio) {
            if (SimCallCameraHelper.isInSimCall()) {
                ErrorLogHelper.logError(TAG, " handleConnectOrDisconnectAudioBtn isInSimCall true ");
                ToastHelper.getInstance().setContext(inMeetingView.getActivity()).setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_simcall_audio_setting_disabled)).show();
                return true;
            }
            NativeSDK.getDeviceMgrApi().setAudioConnectState(AudioState.AUDIO_STATE_DISCONNECTED);
            inMeetingView.reloadSpeakerBtn();
            ToastHelper.getInstance().setContext(inMeetingView.getActivity()).setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_already_disconnect_audio)).show();

            UtReporter.getInstance().reportEvent("ut_event_state", "update_inconf", false);
            return true;
        } else if (def.getId() == ViewIds.hwmconf_inmeeting_connect_audio) {
            if (SimCallCameraHelper.isInSimCall()) {
                ErrorLogHelper.logError(TAG, " handleConnectOrDisconnectAudioBtn isInSimCall true ");
                ToastHelper.getInstance().setContext(inMeetingView.getActivity()).setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_simcall_audio_setting_disabled)).show();
                return true;
            } else {
                showJoinAudioDialog();
                return true;
            }
        }
        return false;
    }

    private void requestLeaveConf() {
        // With leave confirmation on, a dialog leads to confirmLeaveConf and goToContacts.
        // Otherwise popups are dismissed and the current attendees are invited from the activity.
        // Several invite and share paths call this.
        if (showLeaveConfirm && inMeetingView != null) {
            inMeetingView.showDialogCallback((dialog, btn, type) -> confirmLeaveConf(dialog, btn, type));
        } else {
            if (inMeetingView != null) {
                inMeetingView.dismissPopupHelper();
                AttendeeInviter.inviteCurrentAttendees(inMeetingView.getActivity());
            } else {
                ErrorLogHelper.logError(TAG, "handleConfControl run else");
            }
        }
    }

    // 会议即将结束通知
    @Override
    protected void handleExtendConfNotify(ConfEndNotifyInfo notifyInfo) {
        // Null notices are ignored.
        if (notifyInfo == null) {
            return;
        }
        // Converts the gap into whole minutes, treating it as milliseconds: 299,000 ms is 4.98
        // minutes and rounds to 5. Math.round on a double returns a long, which fills the string
        // format.
        long remainingTime = Math.round((notifyInfo.getFinalEndTime() - notifyInfo.getServerCurrentTime()) / 1000.0 / 60.0);
        int uiReturnCode = notifyInfo.getUiReturnCode();
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isBreakoutSubConf = meetingInfo != null && meetingInfo.getIsBreakoutSubConf();
        String confTips = "";
        // Main-conference notices are shown only outside breakout sub-conferences, and breakout
        // notices only inside them. Any other combination leaves the text empty, so no dialog
        // appears.
        if (uiReturnCode == SDKERR.CMS_MAIN_CONF_END_NOTIFYCATION.getValue() && !isBreakoutSubConf) {
            confTips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_free_conf_remaining_duration_tip,
                    remainingTime);
        } else if (uiReturnCode == SDKERR.CMS_BREAKOUT_CONF_END_NOTIFICATION.getValue() && isBreakoutSubConf) {
            confTips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakout_conf_remaining_duration_tip,
                    remainingTime);
        }
        if (inMeetingView != null && !TextUtils.isEmpty(confTips)) {
            Dialog dialogInfoInstance = ConfUiManager.getDialogFactory()
                    .showMessageDialogWithGravity(confTips,
                            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_end_i_know),
                            false, Gravity.CENTER, null, inMeetingView.getActivity());
            inMeetingView.showDialog(dialogInfoInstance);
        }
    }

    /**
     * The page change goes to the tracker component and is posted on the event bus. The event is
     * posted even after teardown.
     */
    public void onPageSelected3(int position) {
        if (inMeetingHelper != null) {
            inMeetingHelper.getTracker().onPageSelected(position);
        }
        EventBus.getDefault().post(new VideoPageSelectedEvent(position));
    }

    /**
     * Asks the view to refresh its current page, which restarts watching there.
     */
    public void onViewVisible() {
        // 当视图可见时，启动所有观看请求
        if (inMeetingView != null) {
            ErrorLogHelper.logError(TAG, "in meeting view is visible, start watch request on page " + inMeetingView.getCurrentPageIndex());
            inMeetingView.refreshCurrentPage();
        }
    }

    /**
     * Both the adapter and the view must be present. Watches are cancelled and fragments released
     * on every change; the view is reloaded only when the mask is not visible.
     */
    public void onScreenShareMaskVisibilityChanged(int visibility, VideoPageAdapter videoPageAdapter) {
        if (videoPageAdapter == null) {
            ErrorLogHelper.logWarning(TAG, " onScreenShareMaskVisibleChanged videoPageAdapter is null ");
            return;
        }
        if (inMeetingView == null) {
            ErrorLogHelper.logWarning(TAG, " onScreenShareMaskVisibleChanged mInMeetingView is null ");
            return;
        }
        ErrorLogHelper.logError(TAG, " onScreenShareMaskVisibleChanged visibility : " + visibility + " (GONE : 8 , VISIBLE : 0) ");

        // 取消所有观看请求
        cancelWatchRequests();

        videoPageAdapter.releaseFragments();

        if (visibility != View.VISIBLE) {
            inMeetingHelper.getLogger().reloadView();
        }
    }

    // 处理旋转事件
    public void handleOrientationChanged(int rotation) {
        // Sensor angles are used only when system auto-rotate is on (value 1). The cache component
        // still receives every angle, including when the setting cannot be read.
        try {
            if (Settings.System.getInt(AppContextUtils.getApplication().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1) {
                handleRotateScreen(rotation);
            }
        } catch (Settings.SettingNotFoundException e) {
            ErrorLogHelper.logWarning(TAG, "handleOrientationChanged error : " + e.getMessage());
        }
        if (inMeetingHelper != null) {
            inMeetingHelper.getCache().onRotationChanged(rotation);
        }
    }

    // 视图开始时处理逻辑
    public void onViewStart() {
        // Shows the audio route hint in a connected conference whose route is not the speaker,
        // unless checkWithConfSetting holds. Then it marks the UI visible, reports push starts,
        // and uploads the privacy version for anonymous joins. The last float window mode sets the
        // page width, and the mode is then reset to NONE so it is used only once. A sticky start
        // event is posted last.
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isVideoConf = (confBaseInfo == null) || (confBaseInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO);
        if (!MeetingUiHelper.checkWithConfSetting(isVideoConf)
                && NativeSDK.getConfStateApi().getConfIsConnected()
                && NativeSDK.getDeviceMgrApi().getAudioRoute() != AudioRouteType.AUDIO_ROUTE_SPEAK) {
            inMeetingView.showAudioRouteHint();
        }
        visible = true;
        ConfUIConfig.getInstance().setInMeetingUiVisible(true);
        if (isPush) {
            if (SdkConfig.getPushApi() != null) {
                SdkConfig.getPushApi().addUTPush();
            }
        }
        if (AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_ANONYMOUS_JOIN)) {
            uploadPrivacySignVersion();
        }

        ErrorLogHelper.logError(TAG, "onStart getFloatWindowType " + ConfUIConfig.getInstance().getConfMediaMode());
        // Coming back from a video float window sets width 1 when page 0 is a DataFragment and 0
        // otherwise. Data, waiting-room and live webinar modes set 0.
        if (ConfUIConfig.getInstance().getConfMediaMode() == ConfErrorCodes.FloatWindowType.VIDEO) {
            if (inMeetingView.createFragment(0) instanceof DataFragment) {
                inMeetingView.setWidth(1);
            } else {
                inMeetingView.setWidth(0);
            }
        }

        List<ConfErrorCodes.FloatWindowType> resetViews = new ArrayList<>();
        resetViews.add(ConfErrorCodes.FloatWindowType.DATA);
        resetViews.add(ConfErrorCodes.FloatWindowType.WAIT_ROOM);
        resetViews.add(ConfErrorCodes.FloatWindowType.LIVE_WEBINAR);
        if (resetViews.contains(ConfUIConfig.getInstance().getConfMediaMode())) {
            inMeetingView.setWidth(0);
        }
        ConfUIConfig.getInstance().setConfMediaMode(ConfErrorCodes.FloatWindowType.NONE);

        EventBus.getDefault().postSticky(new InMeetingStartEvent());
    }

    // 打开麦克风和音频输入
    public void openMicAndAudioInput() {
        // Works as a toggle: isOpenMic is the mic state before the click. Input is enabled only
        // when the mic was off, and the mute call receives isOpenMic, so an open mic is muted and
        // a closed one unmuted. The report carries the state before the click.
        boolean isOpenMic = NativeSDK.getDeviceMgrApi().getMicState();
        List<AttendeeInfo> attendeeInfoList = NativeSDK.getConfStateApi().getAttendeeList();
        if (!isOpenMic) {
            ErrorLogHelper.logError(TAG, "open mic and enable audio input");
            NativeSDK.getDeviceMgrApi().enableLocalAudio(AudioIOType.AUDIO_IO_TYPE_INPUT, true);
        }
        reportClickUt(AppContextUtils.getApplication().getResources()
                .getResourceEntryName(ViewIds.hwmconf_inmeeting_mic_btn), isOpenMic);
        //设置麦克风状态
        if (NativeSDK.getConfMgrApi().isInConf() && attendeeInfoList != null && attendeeInfoList.size() != 0) {
            // The conference path is used only with a non-empty attendee list; before that, the
            // cache component holds the local mute state.
            inMeetingHelper.getLogger().muteSelf(isOpenMic);
        } else {
            inMeetingHelper.getCache().setLocalMicMute(isOpenMic);
        }
    }

    // 处理会议信息变更
    @Override
    protected void handleMeetingInfoChanged(MeetingInfo meetingInfo) {
        // Refreshes the toolbar and view, then runs the one-time permission check for the start
        // action. Resume and incoming-call actions never run it here. After the check, action
        // becomes null so later changes skip it. A mic click beforehand prevents the check and
        // leaves action set.
        ErrorLogHelper.logError(TAG, " handleMeetingInfoChanged conf id: " + meetingInfo.getConfId());
        ConfUIConfig.getInstance().setChipEncryptCall(meetingInfo.getIsChipEncryptCall());
        updateToolbarState(); // 更新工具栏
        if (inMeetingView != null) {
            this.inMeetingView.updateMeetingInfo(meetingInfo); // 更新会议信息
        }
        if (action == null) {
            ErrorLogHelper.logWarning(TAG, "actionForCheckPermission is null");
            return;
        }

        List<String> actionList = new ArrayList<>();
        actionList.add(AppStateHolder.ACTION_RESUME_CONF);
        actionList.add(AppStateHolder.ACTION_INCOMING_CALL);
        if (actionList.contains(action)) {
            ErrorLogHelper.logError(TAG, "actionForCheckPermission is one of above");
            return;
        }

        if (!micClicked) {
            ErrorLogHelper.logError(TAG, "check Permission:" + action);
            requestPermissionCheck();
            action = null;
        }
    }

    // 记录当前页面和 Fragment
    public void ensureFragmentAttached() {
        // Stores the current page and fragment in ConfUIConfig once. The flag is set only when a
        // view exists, so a call after teardown leaves it false.
        synchronized (this) {
            if (!fragmentAttached) {
                if (inMeetingView != null) {
                    ConfUIConfig.getInstance().setRestorePageIndex(inMeetingView.getCurrentPageIndex()); // 记录当前页面
                    BaseFragment frag = inMeetingView.getBaseFragment();
                    ConfUIConfig.getInstance().setContentMode(frag);
                    fragmentAttached = true;
                }
            }
        }
    }

    // 监听同声传译状态变化，并触发对应的处理方法
    @Override
    protected void handleOnConfIsSimuInterpretOpenedChanged(boolean isOpen) {
        // The work runs later on the main thread through MainThreadHandler. isOpen is not passed
        // on; handleSimulInterpretChanged reads its own flag from ConfUIConfig.
        MainThreadHandler.getInstance().post(() -> onSimulInterpretOpenedChanged());
    }

    // 更新工具栏状态
    public void updateToolbarState() {
        // Acts only when ConfUIConfig asks for a refresh. In a conference, the toolbar is reset
        // and the mic, speaker and buttons are synced. Outside one, the toolbar is hidden.
        if (ConfUIConfig.getInstance().isToolbarRefreshNeeded()) {
            if (NativeSDK.getConfMgrApi().isInConf()) {
                inMeetingView.resetToolbar();
                inMeetingView.onMicStateChanged(!NativeSDK.getDeviceMgrApi().getMicState());
                initSpeakerBtn();
                inMeetingView.updateIncomingVisibility(View.GONE);
                inMeetingView.updateToolbarButtonsEnable(true);
                if (ConfUIConfig.getInstance().isExtraBtnEnabled()) {
                    inMeetingView.updateExitBtnVisibility(View.VISIBLE);
                }
            } else {
                inMeetingView.setToolbarVisibility(View.GONE, false);
            }
        }
    }

    // 处理参会者角色变化
    @Override
    protected void handleSelfRoleChanged(ConfRole role) {
        // For the audience role, any invite tip dialog on the current meeting activity is closed.
        // Becoming host within 1000 ms of an all-mute skip reruns the permission check and clears
        // the flag. Example: muted at time t and host at t+800 ms rechecks, while host at t+1500
        // ms only logs and leaves the flag set.
        ErrorLogHelper.logError(TAG, " handleSelfRoleChanged conf confRole: " + role);
        if (role == ConfRole.ROLE_AUDIENCE) {
            Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
            if (activity instanceof InMeetingBaseActivity) {
                InMeetingBaseActivity meetingActivity = (InMeetingBaseActivity) activity;
                meetingActivity.dismissInviteTipDialog();
            }

        }
        if (role == ConfRole.ROLE_HOST && pendingPermissionRecheck) {
            if (System.currentTimeMillis() - lastAllMutedTime > 1000L) {
                ErrorLogHelper.logError(TAG, "ROLE_HOST late for max delay");
            } else {
                ErrorLogHelper.logError(TAG, "check Permission while  inForbiddenAudioForAllMuteReasonState");
                requestPermissionCheck();
                pendingPermissionRecheck = false;
            }
        }
        // The meeting data on getLogger() is refreshed on every role change, whatever the role.
        MeetingInfo confInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (inMeetingHelper != null && inMeetingHelper.getLogger() != null && confInfo != null) {
            inMeetingHelper.getLogger().refreshMeetingInfo(confInfo);
        }
    }

    /**
     * With the speak state off, both speaker menus are hidden. With it on and in a conference, one
     * of the two is shown, chosen by checkWithConfSetting. Outside a conference, nothing changes.
     */
    public void updateSpeakState() {
        if (!NativeSDK.getDeviceMgrApi().getSpeakState()) {
            inMeetingView.updateSpeakerMenu(View.GONE, View.GONE);
        } else {
            if (NativeSDK.getConfMgrApi().isInConf()) {
                ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
                boolean isVideoConf = (confBaseInfo == null) || (confBaseInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO);
                if (MeetingUiHelper.checkWithConfSetting(isVideoConf)) {
                    inMeetingView.updateSpeakerMenu(View.GONE, View.VISIBLE);
                } else {
                    inMeetingView.updateSpeakerMenu(View.VISIBLE, View.GONE);
                }
            }
        }
    }

    /**
     * Starts a share through the transport component's onResume. toggleShare, the share menu item
     * and onAskedToShare reach the same call.
     */
    @Override
    public void onClickShare() {
        if (inMeetingHelper != null) {
            inMeetingHelper.getTransport().onResume();
        }
    }

    // 关闭过时的提示
    public void closeDeprecatedHint() {
        // Only reports that the deprecated-SDK hint was closed.
        UtReporter.getInstance().reportEvent("deprecated_sdk_hint", "close", null);
    }

    public void refreshDeprecatedSdkHint() {
        if (inMeetingView != null) {
            inMeetingView.refreshDeprecatedSdkHint();
        }
    }

    public void setDeprecatedHintVisibility(int visibility) {
        if (inMeetingView != null) {
            inMeetingView.updateDeprecatedHintVisibility(visibility);
        }
    }

    /**
     * The intent is handled by ConfUiManager's share session handler.
     */
    public void routeIntent(Intent intent) {
        ConfUiManager.getInstance();
        ConfUiManager.getShareSessionHandler().handleIntent(intent);
    }

    /**
     * Expects the view to be an InMeetingActivity, since it is cast below. It posts the toolbar
     * state as a sticky event. The page index shows only while the toolbar is hidden, and the
     * layout and status bar follow the toolbar.
     */
    @Override
    public void onToolbarVisibilityChanged(boolean isShow, boolean isFullScreen) {
        if (inMeetingView == null) {
            ErrorLogHelper.logError(TAG, "onToolbarVisibilityChanged mInMeetingView null");
            return;
        }
        InMeetingActivity activity = (InMeetingActivity) inMeetingView;
        EventBus.getDefault().postSticky(new StateFlags(isShow, isFullScreen, activity.isDestroyed()));
        inMeetingView.updatePageIndexVisibility(isShow ? View.GONE : View.VISIBLE);
        inMeetingView.updateLayout(SubtitlesManager.getInstance().isSubtitleEnabled(), true);
        DisplayUtils.setStatusBarVisibility(inMeetingView.getActivity(), isShow);
    }

    public void showMeetingTip(TipsType meetingTipType) {
        if (inMeetingView != null) {
            inMeetingView.showBanner(meetingTipType);
        }
    }

    /**
     * Passes the position to the cache component's applyRotation. There is no null check here, so
     * it must not be called after onDestroyed.
     */
    public void setVideoLayout(int position) {
        inMeetingHelper.getCache().applyRotation(position);
    }

    /**
     * Decides from the camera state before the click. Off means turning the camera on through the
     * permission check. On means turning it off, unless the meeting forces cameras open for
     * non-hosts; then a 5000 ms toast is shown and the camera stays on. The pending tip is cleared
     * first.
     */
    @Override
    public void onClickCamera() {
        if (inMeetingHelper != null) {
            ConfUIConfig.getInstance().setPendingTip(null);
            ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
            boolean isSetCameraOn = (NativeSDK.getDeviceMgrApi().getCameraState() != DeviceStatus.DEVICE_ON);
            reportClickUt(AppContextUtils.getApplication().getResources()
                    .getResourceEntryName(ViewIds.hwmconf_inmeeting_video_btn), !isSetCameraOn);
            if (isSetCameraOn) {
                checkAndRequestCameraPermission(null);
            } else {
                if (NativeSDK.getConfStateApi().getOnlyOpenCameraShowState()
                        == OnlyOpenCameraShowState.ONLY_OPEN_CAMERA_FORCE && selfRole != ConfRole.ROLE_HOST
                        && selfRole != ConfRole.ROLE_COHOST) {
                    int duration = 5000;
                    String text = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_require_all_attendees_to_open_camera);
                    ToastHelper.getInstance().setContext(AppContextUtils.getApplication())
                            .setText(text)
                            .setDuration(duration)
                            .show();
                } else {
                    // isSetCameraOn is false on this path, so this call closes the camera.
                    inMeetingHelper.getCache().openCamera2(isSetCameraOn);
                }
            }
        }
    }

    public void setMobileScreenOrientation(int orientation) {
        if (inMeetingView != null) {
            inMeetingView.setScreenOrientation(orientation);
        }
    }

    /**
     * 麦克风按钮被点击Callback
     */
    @Override
    public void onClickMic() {
        // Checks run in order. isRecordStarted shows a toast and stops. Disconnected audio opens
        // the join-audio dialog. A webinar audience member facing a paused conference or denied
        // speech gets a toast. Otherwise the mic toggles, asking for permission first when it is
        // missing.
        ErrorLogHelper.logError(TAG, " userClick mic ");
        if (ConfUIConfig.getInstance().isRecordStarted()) {
            ErrorLogHelper.logFatal(TAG, " onClickMic now is in sim call ");
            String text = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_simcall_mic_disabled);
            if (NativeSDK.getDeviceMgrApi().getAudioState() == AudioState.AUDIO_STATE_DISCONNECTED) {
                text = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_simcall_audio_setting_disabled);
            }
            ToastHelper.getInstance().setContext(AppContextUtils.getApplication())
                    .setText(text)
                    .setDuration(2000)
                    .show();
            UtReporter.getInstance().reportEvent("ut_event_interrupt", "func_interrupt_join_conf_ctrl", ConfErrorType.MIC_IN_SIM_CALL.getErrorCode(),
                    ConfErrorType.MIC_IN_SIM_CALL.getErrorDesc());
            return;
        }

        if (NativeSDK.getDeviceMgrApi().getAudioState() == AudioState.AUDIO_STATE_DISCONNECTED) {
            showJoinAudioDialog();
            return;
        }

        ConfUIConfig.getInstance().setPendingTip(null);

        boolean isWebinar = ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR;
        boolean isAudi = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE;
        boolean isAttendViewDisable = NativeSDK.getConfStateApi().getConfIsPaused();
        boolean isCanSpeak = NativeSDK.getConfStateApi().getSelfAllowSpeak();
        if (isWebinar && isAudi && isAttendViewDisable) {
            ToastHelper.getInstance().setContext(AppContextUtils.getApplication())
                    .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_webinar_pause_and_unable_mic))
                    .setDuration(5000)
                    .show();
            UtReporter.getInstance().reportEvent("ut_event_interrupt", "func_interrupt_join_conf_ctrl", ConfErrorType.MIC_WEBINAR_PAUSED.getErrorCode(),
                    ConfErrorType.MIC_WEBINAR_PAUSED.getErrorDesc());
            return;
        }

        if (isWebinar && isAudi && !isCanSpeak) {
            ToastHelper.getInstance().setContext(AppContextUtils.getApplication())
                    .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_webinar_disabled_mic))
                    .setDuration(5000)
                    .show();
            // A denied-speech webinar audience member also ends a pending howling mute hint: the
            // speaker is unmuted, the buttons are refreshed and a banner is shown.
            if (BreakoutConfUiState.getInstance().isHowlingMuteHint()) {
                BreakoutConfUiState.getInstance().setHowlingMuteHint(false);
                ErrorLogHelper.logError(TAG, "open speaker by toolbar button " + NativeSDK.getDeviceMgrApi().muteSpeaker(false));
                inMeetingView.onMicStateChanged(!NativeSDK.getDeviceMgrApi().getMicState());
                inMeetingView.reloadSpeakerBtn();
                inMeetingView.showBanner(TipsType.MEETING_HOWLING_MUTE_TIPS);
            }
            UtReporter.getInstance().reportEvent("ut_event_interrupt", "func_interrupt_join_conf_ctrl", ConfErrorType.MIC_WEBINAR_DISABLED.getErrorCode(),
                    ConfErrorType.MIC_WEBINAR_DISABLED.getErrorDesc());
            return;
        }
        // With a null helper, nothing happens here, but micClicked is still set below.
        if (inMeetingHelper != null) {
            if (PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
                openMicAndAudioInput();
            } else {
                PermissionTipManager.showTip(inMeetingView.getActivity(), PermissionType2.MICROPHONE_MEETING);
                PermissionUtil.requestPermissionIfNeeded(inMeetingView.getActivity(),
                        "AUDIO_PERMISSION", new PermissionCallback() {
                            @Override
                            public void onDeny() {
                                ErrorLogHelper.logWarning(TAG, "checkAndRequestPermission onDeny");
                                UtReporter.getInstance().reportEvent("ut_event_interrupt", "func_interrupt_join_conf_ctrl", ConfErrorType.MIC_PERMISSION_DENIED.getErrorCode(),
                                        ConfErrorType.MIC_PERMISSION_DENIED.getErrorDesc());
                            }

                            @Override
                            public void onGrant() {
                                ErrorLogHelper.logError(TAG, "checkAndRequestPermission granted");
                                openMicAndAudioInput();
                            }
                        });
            }
        }
        // Reached only after every guard above passed. It stops the automatic permission check in
        // handleMeetingInfoChanged.
        micClicked = true;
    }

    /**
     * Null intents are ignored, so subPresenter and isPush stay unset and initViews does not run.
     */
    public void initPresenter(Intent intent) {
        if (intent == null) {
            return;
        }
        subPresenter = new InMeetingEventSubscriber(this);
        isPush = intent.getBooleanExtra("isPush", false);
        initViews(intent);
    }

    public void setInMeetingVisible(boolean inMeetingVisible) {
        InMeetingPresenter.inMeetingVisible = inMeetingVisible;
    }

    /**
     * 点击离开按钮时回调
     */
    @Override
    public void onClickLeave() {
        // Does nothing after teardown.
        ErrorLogHelper.logError(TAG, " userClick leave conf");
        if (inMeetingHelper == null) {
            ErrorLogHelper.logWarning(TAG, " onClickLeave mInMeetingHelper is null ");
            return;
        }
        // the leave menu: leave, or end the meeting as its host
        inMeetingHelper.getLogger().onClickLeave();
    }

    /**
     * Writes the same visible flag as setForeground and onViewStart.
     */
    public void setShowingState(boolean state) {
        this.visible = state;
    }

    @Override
    public void onClickRemoteControl() {
    }

    public void setForeground(boolean isForeground) {
        visible = isForeground;
    }

    /**
     * 点击会议信息
     */
    @Override
    public void onClickConfInfo() {
        // When meeting info reports getIsCtd(), the details stay hidden. Otherwise the toolbar is
        // shown and the details opened with both passwords hidden.
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null && meetingInfo.getIsCtd()) {
            ErrorLogHelper.logError(TAG, "In CTD conf, do not show conf detail");
            return;
        }
        if (inMeetingView != null) {
            inMeetingView.showToolbarIfHidden();
            inMeetingView.updateConfDetailVisibility(View.VISIBLE);
            inMeetingView.showGuestPwd(false);
            inMeetingView.showChairPwd(false);
        }
    }

    public void setShowLeaveConfirm(boolean showLeaveConfirm) {
        this.showLeaveConfirm = showLeaveConfirm;
    }

    @Override
    public void onRemoteControlStateChanged(boolean isSetSpeakerOn) {
    }

    /**
     * Ends projection through the storage component, in the sender-with-two-members mode.
     */
    public void endProjectionSender() {
        if (inMeetingHelper != null) {
            inMeetingHelper.getStorage().endProjection(EndProjectionConfMode.END_PROJECTION_MODE_BY_SENDER_WITH_TWO_MEMBERS);
        }
    }

    @Override
    public void onClickStopRemoteControl() {
    }

    public void setScreenOrientation(int orientation) {
        inMeetingView.setScreenOrientation(orientation);
    }

    @Override
    public void onClickMinimize() {
        if (inMeetingHelper == null) {
            return;
        }
        inMeetingHelper.getLogger().exit();
    }

    /**
     * Forwards the flag to the view's setScreenShare.
     */
    public void setKeepScreenOn(boolean isKeepScreenOn) {
        if (inMeetingView != null) {
            inMeetingView.setScreenShare(isKeepScreenOn);
        }
    }

    /**
     * 分享会议链接
     */
    @Override
    public void onClickShareConfLink() {
        // Webinars share audience details with the guest password and URI blanked; other
        // conferences share the full details.
        SlideMenuHost confInfo2 = SlideMenuHost.fromMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
        if (inMeetingView != null) {
            if (ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR) {
                confInfo2.setGuestPwd("");
                confInfo2.setGuestJoinUri("");
                inMeetingView.showShareContent(confInfo2, ShareScene.SHARE_IN_WEBINAR_AUDIENCE);
            } else {
                inMeetingView.showShareContent(confInfo2, ShareScene.SHARE_IN_CONF);
            }
        }
    }

    public void setFloatingState(NoticeDialogConfig state) {
        if (inMeetingView != null) {
            inMeetingView.showParticipantList(state);
        }
    }

    @Override
    public void onClickVote() {
        showVoteActivity();
    }

    /**
     * Mutes or unmutes through getLogger(), then refreshes all pages and the video page list when
     * a view exists.
     */
    public void setMicMuted(boolean isMuted) {
        if (inMeetingHelper != null) {
            inMeetingHelper.getLogger().muteSelf(isMuted);
            if (inMeetingView != null) {
                inMeetingView.refreshAllPages();
                inMeetingView.refreshVideoPageList();
            }
        }
    }

    @Override
    public void onClickHideChat() {
        if (inMeetingView != null) {
            inMeetingView.updateBottomChatTipsVisibility(false);
        }
    }

    @Override
    public void onClickParticipants() {
        if (inMeetingView != null) {
            inMeetingView.goRouteParticipantActivity();
        }
    }

    /**
     * Local-projection conferences go to handleLocalProjection. Others show the projection tip
     * only while isProjectionTipShown() is false.
     */
    public void showProjectionConfTip() {
        if (inMeetingHelper == null) {
            return;
        }
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (confBaseInfo == null) {
            return;
        }
        ErrorLogHelper.logError(TAG, "showProjectionConfTip ImmediatelyConfStartMode: " + confBaseInfo.getImmediatelyConfStartMode());
        if (confBaseInfo.getImmediatelyConfStartMode() == ConfCreateMode.CONF_CREATE_MODE_LOCAL_PROJECT) {
            inMeetingHelper.getStorage().handleLocalProjection();
        } else if (!ConfUIConfig.getInstance().isProjectionTipShown()) {
            inMeetingHelper.getStorage().showProjectionTip();
        }
    }

    @Override
    public void onConfPasswordSwitch(boolean isSetSpeakerOn) {
        // The flag decides whether the guest password is shown. While a share is active, showing
        // it first needs confirmation. Hiding it, or showing it without a share, applies at once.
        if (isSetSpeakerOn && NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            inMeetingView.showTwoButtonDialog(AppContextUtils.getContext()
                            .getString(HwmconfStringIds.hwmconf_show_chair_password_tip),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_text),
                    (dialog, btn, type) -> closeDialogOnCancel(dialog, btn, type),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str),
                    (dialog, btn, type) -> confirmShareControl(dialog, btn, type));
        } else {
            inMeetingView.showGuestPwd(isSetSpeakerOn);
        }
    }

    public void startReconnectHint() {
        if (inMeetingView != null) {
            inMeetingView.showToast(
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_share_reconnect),
                    2000,
                    Gravity.CENTER);
        }
    }

    @Override
    public void onClickConfSetting() {
        inMeetingView.goRouteConfSettingActivity();
    }

    @Override
    public void onHostPasswordSwitch(boolean isSetSpeakerOn) {
        // Same rule for the host password: while sharing, showing it first goes through the
        // confirm dialog.
        if (isSetSpeakerOn && NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            inMeetingView.showTwoButtonDialog(AppContextUtils.getContext()
                            .getString(HwmconfStringIds.hwmconf_show_chair_password_tip),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_text),
                    (dialog, btn, type) -> closeDialogIgnore(dialog, btn, type),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str),
                    (dialog, btn, type) -> handleShareControlAllowed(dialog, btn, type));
        } else {
            inMeetingView.showChairPwd(isSetSpeakerOn);
        }
    }

    public void switchSpeaker() {
        // Does nothing during a detected phone call. For apps targeting Android 12 or later,
        // detection needs READ_PHONE_STATE; for older targets, the call check always runs. On a
        // tablet with no wired, Bluetooth or headset output, leaving the speaker is refused with a
        // toast.
        if (((AppContextUtils.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S
                && ContextCompat.checkSelfPermission(AppContextUtils.getApplication(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                || AppContextUtils.getApplication().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.S)
                && DeviceUtils.isInCall(AppContextUtils.getApplication())) {
            ErrorLogHelper.logFatal(TAG, " onClickSpeaker now is in sim call ");
            return;
        }
        AudioRouteType route = NativeSDK.getDeviceMgrApi().getAudioRoute();
        boolean audioOn = (route == AudioRouteType.AUDIO_ROUTE_SPEAK);

        if (DisplayUtils.isTablet(AppContextUtils.getApplication())
                && !((AudioManager) AppContextUtils.getApplication().getSystemService(Context.AUDIO_SERVICE)).isWiredHeadsetOn()
                && !AudioRecordingState.getInstance().isBluetoothConnected()
                && !AudioRecordingState.getInstance().isHeadsetConnected()
                && audioOn) {

            ErrorLogHelper.logError(TAG, " pad and no HeadSetOrBluetoothConnect not deal ");
            if (inMeetingView != null) {
                inMeetingView.showToast(
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_convert_redio_fail),
                        2000,
                        Gravity.CENTER);
            }
            return;
        }
        // The report and switchAudioRoute both receive whether the speaker was the route before
        // the switch.
        reportClickUt(AppContextUtils.getApplication().getResources()
                .getResourceEntryName(ViewIds.hwmconf_inmeeting_speaker_btn), audioOn);
        switchAudioRoute(audioOn, route);
    }

    public void hideDialogsView() {
        if (inMeetingView != null) {
            inMeetingView.hideDialogs();
        }
    }

    /**
     * "邀请参会"Toolbar
     */
    @Override
    public void onClickInvite() {
        // With invite enabled, the invite goes through shareInvite. Otherwise the share content is
        // shown directly for the address-invite scene.
        SlideMenuHost confInfo2 = SlideMenuHost.fromMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
        if (inMeetingView != null) {
            if (ConfUiManager.getInviteEnabled()) {
                shareInvite(ShareScene.SHARE_IN_ADDRESS_INVITE);
                ErrorLogHelper.logError(TAG, "isSupportShareInvite true");
            } else {
                inMeetingView.showShareContent(confInfo2, ShareScene.SHARE_IN_ADDRESS_INVITE);
            }
        }
    }

    public void setFloatingWindowShown() {
        if (inMeetingView != null) {
            inMeetingView.updateVoteBtnVisibility(true);
        }
    }

    @Override
    public void onClickQrInvite() {
        // Webinars blank the guest password and URI, so the QR invite carries only audience
        // details.
        QrInvite qrInvite = new QrInvite();
        SlideMenuHost confInfo = SlideMenuHost.fromMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
        if (confInfo.getType() == ConfType.WEBINAR) {
            confInfo.setGuestPwd("");
            confInfo.setGuestJoinUri("");
        }
        qrInvite.setConfInfo(confInfo);
        qrInvite.show(AppContextUtils.getApplication());
    }

    @Override
    public void onDestroyed() {
        // Superclass teardown runs first. Then each component is stopped or destroyed, with the
        // identity component only when chat is enabled. Afterwards the view and helper fields are
        // null.
        super.onDestroy();
        ConfUIConfig.getInstance().setPendingTip(null);
        ConfUIConfig.getInstance().setInMeetingUiVisible(false);
        if (inMeetingHelper != null) {
            inMeetingHelper.getLogger().removeListener();
            inMeetingHelper.getLogger().destroy();
            inMeetingHelper.getTransport().onPause();
            inMeetingHelper.getTransport().destroy();
            inMeetingHelper.getCache().stop();
            inMeetingHelper.getCache().destroy();
            inMeetingHelper.getScheduler().stop();
            inMeetingHelper.getScheduler().destroy();
            inMeetingHelper.getTracker().stop();
            inMeetingHelper.getTracker().destroy();
            if (SdkConfig.isChatEnabled()) {
                inMeetingHelper.getIdentity().stop();
                inMeetingHelper.getIdentity().destroy();
            }
            inMeetingHelper.getDispatcher().stop();
            inMeetingHelper.getCrypto().destroy();
            inMeetingHelper.getCrypto().resetRecordRequestStatus();
            inMeetingHelper.getSettings().removeListener();
            inMeetingHelper.getSettings().destroy();
            inMeetingHelper.getStorage().stop();
            inMeetingHelper.getStorage().destroy();
            inMeetingHelper.getNetwork().stop();
        }
        if (inMeetingView != null) {
            // The mask is hidden and popups are dismissed before the view reference is dropped.
            inMeetingView.updateScreenShareMask(View.GONE);
            inMeetingView.dismissPopupHelper();
            inMeetingView = null;
        }
        inMeetingVisible = false;
        hideToolbarHint();
        inMeetingHelper = null;
        CacheManager.getInstance().removeEntry("contactSelected");
        if (subPresenter != null) {
            subPresenter.unregister();
        }
        // The sim-call listener and both SDK callbacks are removed last, so their notifications
        // stop reaching this presenter.
        SimCallCameraHelper.getInstance().setSimCallListener(null);
        // If a howling mute hint is active, its finish time is recorded.
        if (BreakoutConfUiState.getInstance().isHowlingMuteHint()) {
            BreakoutConfUiState.getInstance().setShowHowlingMuteFinishTime(System.currentTimeMillis());
        }
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
        NativeSDK.getEvvoVexApi().removeEvvoVexNotifyCallback(evvoVexCallback);
    }

    /**
     * Reloads the view through getLogger(); does nothing after teardown.
     */
    @Override
    public void onClickRefresh() {
        if (inMeetingHelper == null) {
            return;
        }
        inMeetingHelper.getLogger().reloadView();
    }

    @Override
    public void onClickSwitchPage() {
        // Clears the tracker component's cache when the page switch button is pressed.
        if (inMeetingHelper != null) {
            inMeetingHelper.getTracker().clearCache();
        }
    }

    /**
     * Calls the transport component's onSaveState when ending a share.
     */
    public void endShare() {
        if (inMeetingHelper != null) {
            inMeetingHelper.getTransport().onSaveState();
        }
    }

    public void handleShareIntent(Intent intent) {
        if (inMeetingHelper != null) {
            inMeetingHelper.getTransport().onNewIntent(intent);
        }
    }

    @Override
    public void onCopyConfId(String conformId) {
        // Spaces are removed before copying, so "123 456 789" becomes "123456789". A null id is
        // passed on as null.
        String id = conformId;
        if (id != null) {
            id = conformId.replace(" ", "");
        }
        ClipboardUtils.copyToClipboard(id, AppContextUtils.getApplication());
        if (inMeetingView != null) {
            inMeetingView.showToast(
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_id_copied),
                    2000,
                    Gravity.CENTER);
        }
    }

    @Override
    public void onFragmentDetached() {
        // Lets the next ensureFragmentAttached store the page and fragment again, and marks the
        // view detached in ConfUIConfig.
        fragmentAttached = false;
        ConfUIConfig.getInstance().setViewDetached(true);
    }

    public void showSharePanel() {
        if (inMeetingView != null) {
            inMeetingView.showSharePanel();
        }
    }

    @Override
    public void onClickChat() {
        if (inMeetingView != null) {
            inMeetingView.goRouteConfMsgActivity();
        }
    }

    public void onPageCleared() {
        if (inMeetingHelper != null) {
            inMeetingHelper.getTracker().refresh();
        }
    }

    public void setVideoSize() {
        if (inMeetingView != null) {
            inMeetingView.updateQosVisibility(View.GONE);
        }
    }

    /**
     * 切换摄像头
     */
    @Override
    public void onClickSwitchCamera() {
        if (inMeetingHelper != null) {
            inMeetingHelper.getCache().switchCamera2();
        }
    }

    public void handleInviteShareState(InviteShareState inviteShareState) {
        if (inMeetingView == null) {
            ErrorLogHelper.logError(TAG, " subscribeInviteShareState mInMeetingView is null ");
        } else {
            // Invited without confirmation shares at once. Invited with confirmation shows the
            // dialog. Not invited does nothing.
            if (inviteShareState.isInvited() && !inviteShareState.isNeedConfirm()) {
                onAskedToShare();
            } else if (inviteShareState.isInvited()) {
                showInviteShareDialog();
            }
        }
    }

    @Override
    public void onClickHandsUp() {
        // Sends the inverse of the SDK's current hand state.
        setRecordingEnabledByHand(!NativeSDK.getConfStateApi().getSelfHandup());
    }

    @Override
    public void onViewResume() {
        // On resume, the settings and storage components resume. In a conference, the participant
        // button icon follows the lock state, and a pending share starts once. Then the mic state,
        // webinar audience size, unread count, interpretation switch and interpretation check are
        // refreshed. UI state init and the superclass resume run even after teardown.
        if (inMeetingHelper != null && inMeetingView != null) {
            inMeetingHelper.getSettings().onResume();
            inMeetingHelper.getStorage().onResume();
            if (NativeSDK.getConfMgrApi().isInConf()) {
                if (ConfUIConfig.getInstance().isParticipantLocked()) {
                    inMeetingView.updateParticipantBtnImage(ResourceIds3.hwmconf_toolbar_btn_participan_lock);
                } else {
                    inMeetingView.updateParticipantBtnImage(ResourceIds3.hwmconf_toolbar_btn_participant);
                }
                inMeetingView.updateParticipantBtnText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_toolbar_btn_participant_str));
                if (ConfUIConfig.getInstance().isPendingShare()) {
                    ConfUIConfig.getInstance().setPendingShare(false);
                    onClickShare();
                }
            }
            updateMicFromMeeting();
            if (ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR) {
                ShowAudienceSizeInfo audienceSizeInfo = NativeSDK.getConfStateApi().getAudienceSizeInfo();
                ConfRoleHandlers.getSelfRoleHandler().handleAudienceSizeChanged(inMeetingView, audienceSizeInfo);
            }
            refreshLayoutMode();
            // The interpretation switch is disabled when the commercial status is inactive and
            // interpretation is enabled without a speaking language chosen.
            if (NativeSDK.getConfStateApi().getCommercialStatus() == CommercialStatusType.COMMERCIAL_STATUS_INACTIVE
                    && ConfUIConfig.getInstance().isSimuInterpretEnabled() && !ConfUIConfig.getInstance().isSpeakingLanguageSelected()) {
                inMeetingView.updateSwitchEnabled(false);
            }
            handleSimulInterpretChanged();
        }

        MeetingUiHelper.initConfUiState();
        super.onResume();
    }

    public void showMeetingControlBar() {
        inMeetingView.changeToolbarVisibility(View.VISIBLE);
    }

    @Override
    public void onClickSpeaker() {
        // During a sim call, only a toast naming the current route is shown. Otherwise, on Android
        // 12 or later with Bluetooth enabled, BLUETOOTH_CONNECT is requested first; either answer
        // is recorded in AudioRecordingState before switchSpeaker runs.
        if (SimCallCameraHelper.isInSimCall()) {
            if (inMeetingView != null) {
                String text = getSpeakerRouteName();
                inMeetingView.showToast(text, 2000, Gravity.CENTER);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && DeviceUtils.isBluetoothEnabled(AppContextUtils.getApplication())) {
                PermissionUtil.requestPermissionForCurrentActivity(Manifest.permission.BLUETOOTH_CONNECT, 1000000,
                        true, new PermissionCallback() {

                            @Override
                            public void onDeny() {
                                ErrorLogHelper.logError(TAG, "request Permission deny: " + Manifest.permission.BLUETOOTH_CONNECT);
                                AudioRecordingState.getInstance().onPermissionChecked(Manifest.permission.BLUETOOTH_CONNECT, -1);
                                switchSpeaker();
                            }

                            @Override
                            public void onGrant() {
                                ErrorLogHelper.logError(TAG, "request Permission grant: " + Manifest.permission.BLUETOOTH_CONNECT);
                                AudioRecordingState.getInstance().onPermissionChecked(Manifest.permission.BLUETOOTH_CONNECT, PackageManager.PERMISSION_GRANTED);
                                switchSpeaker();
                            }
                        });
            } else {
                switchSpeaker();
            }
        }
    }

    @Override
    public void onViewPause() {
        // Records the fragment first. Watches are cancelled only when no other activity is resumed
        // and this view is the current meeting activity.
        ensureFragmentAttached();
        if (ActivityStackManager.getInstance().getResumeActivity() != null) {
            return;
        }
        if (inMeetingView != null && !BreakoutConfUiState.getInstance().isCurrentActivity((Activity) inMeetingView)) {
            ErrorLogHelper.logWarning(TAG, "not latest meeting ui, just return");
            return;
        }
        cancelWatchRequests();
    }

    @Override
    public void onClickBackPage() {
        // Pauses the tracker component; there is no null check, so it must not run after teardown.
        inMeetingHelper.getTracker().pause();
    }

    public void onRejectClick() {
        if (inMeetingHelper == null) {
            ErrorLogHelper.logWarning(TAG, " onClickReject mInMeetingHelper is null ");
            return;
        }
        // Rejects the conference through getLogger(); does nothing after teardown.
        inMeetingHelper.getLogger().rejectConf();
    }

    public void toggleShare() {
        if (inMeetingHelper != null) {
            inMeetingHelper.getTransport().onResume();
        }
    }

    /**
     * 更多菜单的点击
     */
    @Override
    public void onClickMore(View view) {
        // Menu items come from the tracker component, and an empty list shows nothing. The popup
        // uses buildPopupParams, each pick goes through onSelfMenuItemClicked, and the unread
        // count is refreshed afterwards.
        if (inMeetingView == null || inMeetingHelper == null) {
            ErrorLogHelper.logWarning(TAG, " showMoreMenu mInMeetingView or mInMeetingHelper is null ");
            return;
        }

        List<PopWindowItem> itemList = inMeetingHelper.getTracker().getItems();
        if (itemList == null || itemList.size() == 0) {
            ErrorLogHelper.logError(TAG, "showMoreMenu itemList == null");
            return;
        }

        DialogConfig params = buildPopupParams();
        inMeetingView.showPopupLayout(params, itemList, (def, type) -> onSelfMenuItemClicked(def, type));

        refreshLayoutMode();
    }

    public void doRejectInviteShare() {
        ErrorLogHelper.logError(TAG, "doRejectInviteShare");
        // Sends the refusal. onRemind shows the SDK's message, or the default rejection text when
        // that message is empty; a timeout replaces either with the timeout text. The toast lasts
        // 5000 ms. Success and failure are only logged.
        NativeSDK.getEvvoVexApi().answerInviteShare(false, 0,
                new SdkCallbackWrapper<>(new RemindableSdkCallback<InviteShareResult>() {
                    @Override
                    public void onSuccess(InviteShareResult result) {
                        ErrorLogHelper.logError(TAG, "answerInviteShare success isAccept: false");
                    }

                    @Override
                    public void onRemind(SDKERR sdkerr) {
                        String errorMessage = ErrorCodeMessages.getErrorMessage(sdkerr);
                        String errorInfo = TextUtils.isEmpty(errorMessage)
                                ? AppContextUtils.getContext().getString(
                                HwmconfStringIds.hwmconf_reject_invited_share_fail_tips)
                                : errorMessage;
                        if (sdkerr == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                            errorInfo = AppContextUtils.getContext().getString(
                                    HwmconfStringIds.hwmconf_reject_invited_share_timeout_tips);
                        }

                        ToastHelper.getInstance().setContext(AppContextUtils.getApplication())
                                .setText(errorInfo)
                                .setDuration(5000)
                                .show();
                    }

                    @Override
                    public void onFailed(SDKERR sdkerr) {
                        ErrorLogHelper.logError(TAG, "answerInviteShare failed isAccept: false");
                    }

                }));
    }

    public void uploadPrivacySignVersion() {
        // Uploads the locally stored privacy version as a mobile privacy statement. Both outcomes
        // are only logged.
        String privacyVersion = PreferenceUtil.getString("mjet_preferences",
                "privacy_version",
                "",
                AppContextUtils.getApplication());

        SiteConfig.getPrivacyApi().uploadSignVersion(privacyVersion, true, PrivacyType.MOBILE_PRIVACY_STATEMENT)
                .subscribe(result -> logUploadSignSuccess(result),
                        error -> logUploadSignFailure(error));
    }

    @Override
    public void onCheckNetworkClick() {
        // Opens the network detection page through UrlOpener.
        UrlOpener.openUrl("cloudlink://hwmeeting/networkdetection");
    }

    @Override
    public void onAudienceJoinClick() {
        ErrorLogHelper.logError(TAG, " onAudienceJoinClick ");
        // Forwards the audience join click to getLogger(); there is no null check here.
        inMeetingHelper.getLogger().onClickAudienceJoin();
    }

    @Override
    public void onBubbleClick() {
        ErrorLogHelper.logError(TAG, " onBubbleClick ");
    }

    @Override
    public void onConfDetailVisibilityChanged(boolean isShow) {
        ErrorLogHelper.logError(TAG, " onConfDetailVisibilityChanged isShow: " + isShow);
    }

    @Override
    public void goToContacts() {
        // Without float window permission, an alert leads to the permission request and the method
        // stops. Otherwise the meeting is minimised, a contacts-tab event is posted, and the home
        // page opens on the contacts tab.
        if (!FloatWindowManager.getInstance().checkFloatWindowPermission(AppContextUtils.getApplication())) {
            String message = AppContextUtils.getContext().getString(PermissionUtil.getFloatWindowPermissionTip());
            inMeetingView.showAlert(message,
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str),
                    (dialog, btn, type) -> onExitToHome(dialog, btn, type));
            return;
        }

        onClickMinimize();
        EventBus.getDefault().post(new ContactNavigationEvent(ContactNavigationEvent.Tab.CONTACT));
        UrlOpener.openUrl("cloudlink://hwmeeting/homePage?flag=clearTop&action=goContactTab");
    }

    public void onLeaveClick2() {
        // Returns to the conference from the float window through getLogger(); there is no null
        // check here.
        inMeetingHelper.getLogger().floatWindowReturnConf();
    }

    /**
     * 刷新麦克风、摄像头和扬声器按钮状态
     */
    @Override
    public void onStateChanged() {
        // Syncs the three toolbar icons with the SDK. The mic icon receives the inverse of
        // getMicState, the camera icon whether the camera is DEVICE_ON, and the speaker icon the
        // current route.
        if (inMeetingView != null) {
            inMeetingView.onMicStateChanged(!NativeSDK.getDeviceMgrApi().getMicState());
            inMeetingView.onCameraStateChanged(NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON);
            inMeetingView.setAudioRoute(NativeSDK.getDeviceMgrApi().getAudioRoute());
        }
    }

    public void onShowChat() {
        if (inMeetingView != null) {
            inMeetingView.goRouteConfMsgActivity();
        }
    }

    public void onHideChat() {
        if (inMeetingView != null) {
            inMeetingView.updateBottomChatTipsVisibility(false);
        }
    }

    /**
     * Needs meeting info, then queries a vote-type nonce. On success, the role maps to 1 for host
     * and cohost, 2 for attendee and 3 for audience. Other roles, or a view already gone, only
     * log. Remind and failure results are ignored.
     */
    public void showVoteActivity() {
        ErrorLogHelper.logError(TAG, "go vote activity");
        UtReporter.getInstance().reportEvent("InMeeting", "vote_btn", null);
        if (NativeSDK.getConfStateApi().getMeetingInfo() == null) {
            ErrorLogHelper.logWarning(TAG, "MeetingInfo is null when start Vote Activity");
            return;
        }
        PrivateSdkApi.getConfMgrApi().queryNonceByType2(NonceType.QUERY_NONCE_VOTE,
                new SdkCallbackWithTwoSuccessDataWrapper<>(new RemindableSdkCallbackWithTwoSuccessData<String, String>() {
                    @Override
                    public void onSuccess(String nonce, String nonceType) {
                        ErrorLogHelper.logError(TAG, "receive nonce successfully");
                        ConfRole realSelfRole = NativeSDK.getConfStateApi().getSelfRole();
                        int selfRole;
                        switch (realSelfRole) {
                            case ROLE_HOST:
                            case ROLE_COHOST:
                                selfRole = 1;
                                break;
                            case ROLE_ATTENDEE:
                                selfRole = 2;
                                break;
                            case ROLE_AUDIENCE:
                                selfRole = 3;
                                break;
                            default:
                                selfRole = -1;
                                break;
                        }
                        if (selfRole != -1 && getView(InMeetingPresenter.this) != null) {
                            // The language check is case-insensitive, so "zh-CN" and "ZH_tw" give
                            // Chinese, while "en-US" gives English.
                            String language = LanguageUtil.getLanguage2(AppContextUtils.getApplication()).toLowerCase().startsWith("zh") ? EmptyResult.Language.Chinese.getLanguage() :
                                    EmptyResult.Language.English.getLanguage();
                            getView(InMeetingPresenter.this).showConfInfoDialog(nonceType, selfRole, language);
                        } else {
                            ErrorLogHelper.
                                    logWarning(TAG, "Cannot get correct selfRole when start Vote Activity");
                        }
                    }

                    @Override
                    public void onRemind(SDKERR sdkerr) {
                    }

                    @Override
                    public void onFailed(SDKERR sdkerr) {
                    }
                }));

    }

    /**
     * Forwards the activity result to ConfUiManager's share session handler.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        ConfUiManager.getInstance();
        ConfUiManager.getShareSessionHandler().onActivityResult(requestCode, resultCode, data);
    }

    public void handleBackPressed() {
        ErrorLogHelper.logError(TAG, " onBackPressed ");
        // An anonymous join that is still logged in anonymously treats back as leave. Every other
        // case hands back to getLogger() when the helper exists.
        if (AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_ANONYMOUS_JOIN) && PrivateSdkApi.getLoginApi().getLoginStateInfo().getIsAnonymousConfLogin()) {
            ErrorLogHelper.logError(TAG, " now is anonymous, redirect to leave click ");
            onClickLeave();
        } else {
            if (inMeetingHelper != null) {
                inMeetingHelper.getLogger().onBackPressed();
            }
        }
    }

    public void handleCancelShareInProjection() {
        if (inMeetingHelper == null) {
            return;
        }
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (confBaseInfo == null) {
            return;
        }
        ErrorLogHelper.logError(TAG, "handleCancelShareInProjectionConf ImmediatelyConfStartMode: " + confBaseInfo.getImmediatelyConfStartMode());
        // Local-projection conferences go to handleLocalProjection; others cancel the share
        // through getLogger().
        if (confBaseInfo.getImmediatelyConfStartMode() == ConfCreateMode.CONF_CREATE_MODE_LOCAL_PROJECT) {
            inMeetingHelper.getStorage().handleLocalProjection();
        } else {
            inMeetingHelper.getLogger().cancelShare();
        }
    }

    public void onHowlingMuteChanged(int type) {
        ErrorLogHelper.logError(TAG, "howling mute.");
        // Only type 2 acts here: the tips are updated, the howling mute tip flag is cleared, and
        // the mic is unmuted through the conference when connected, or locally otherwise.
        if (inMeetingHelper == null || inMeetingView == null) {
            ErrorLogHelper.logError(TAG, "mInMeetingHelper is null");
            return;
        }

        if (type == 2) {
            inMeetingView.showTips("", 2);
            ConfUIConfig.getInstance().setHowlingMuteTip(false);
            if (NativeSDK.getConfStateApi().getConfIsConnected()) {
                inMeetingHelper.getLogger().muteSelf(false);
            } else {
                inMeetingHelper.getCache().setLocalMicMute(false);
            }
        }
    }

    public void onJustLeaveClick() {
        ErrorLogHelper.logError(TAG, " userClick onClickJustLeave ");
        if (inMeetingHelper == null) {
            ErrorLogHelper.logWarning(TAG, " onClickJustLeave mInMeetingHelper is null ");
            return;
        }
        // Inside a conference, the share is cancelled through getLogger(); outside one, nothing
        // happens.
        if (NativeSDK.getConfMgrApi().isInConf()) {
            inMeetingHelper.getLogger().cancelShare();
        }
    }

    public void handleConfigurationChanged(Configuration config) {
        // Relays the new configuration: the subtitles layout first, then the cache, crypto,
        // tracker and network components when the helper exists.
        if (inMeetingView != null) {
            inMeetingView.updateSubtitlesLayout();
        }
        if (inMeetingHelper != null) {
            inMeetingHelper.getCache().checkRotation();
            inMeetingHelper.getCrypto().onConfigurationChanged(config);
            inMeetingHelper.getTracker().resume();
            inMeetingHelper.getNetwork().updateConfig();
        }
    }

    @Override
    public void handleConfEnded(SDKERR result, ConfEndInfo confEndInfo) {
        // The SDK result and end info are passed to getLogger(); nothing happens after teardown.
        ErrorLogHelper.logError(TAG, " handleConfEnded result: " + result);
        if (inMeetingHelper != null && inMeetingHelper.getLogger() != null) {
            inMeetingHelper.getLogger().handleConfEnded(result, confEndInfo);
        }
    }

    public void setAudioCapture(boolean isOpen) {
        if (inMeetingHelper != null) {
            // isOpen is passed unchanged as the muteSelf argument.
            inMeetingHelper.getLogger().muteSelf(isOpen);
        }
    }

    public void onPageScrollChanged(int state) {
        if (inMeetingHelper == null) {
            return;
        }
        // Forwards the view pager scroll state to the tracker component; ignored after teardown.
        inMeetingHelper.getTracker().onPageScrollStateChanged(state);
    }

    /**
     * 麦克风和摄像头状态
     */
    private static class MicCameraState {
        /**
         * Result of checkMicAndCamera: whether the mic and camera should be on, before any
         * permission or role check.
         */
        public final boolean micOn;
        public final boolean cameraOn;

        public MicCameraState(boolean micOn, boolean cameraOn) {
            this.micOn = micOn;
            this.cameraOn = cameraOn;
        }
    }
}
