/*
 * Keeps the meeting screens' UI state in one process-wide instance, created on first use, and also
 * provides static hooks that attendee lists use for the organisation tag, portrait loading and
 * name styling. Screens and SDK callbacks write flags through plain setters and read them back
 * through getters. A few methods work out their answer from the SDK, the login state or the clock
 * instead of a stored field. resetConfUIConfig restores most per-meeting fields to their defaults.
 * It runs once from the constructor and again from clearConfUIResource, which also resets several
 * other singletons and posts float-window cleanup to the message handler. Two loaders fetch
 * corporate settings asynchronously and store them when the result arrives, and the chosen virtual
 * background is saved as JSON in shared preferences under a key built from the account.
 */
package com.huawei.hwmconf.presentation;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundItem;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutConfHelper;
import com.huawei.hwmconf.presentation.view.fragment.DataFragment;
import com.huawei.hwmconf.presentation.view.fragment.LiveWebinarFragment;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.AuxSharer;
import com.huawei.hwmsdk.enums.AskHelpType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.enums.InviteOpenCameraReason;
import com.huawei.hwmsdk.enums.InviteOpenMicType;
import com.huawei.hwmsdk.enums.SwitchRoleStatusType;
import com.huawei.hwmsdk.model.param.AskHelpParam;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.BroadcastAuxPicInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfEndNotifyInfo;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;
import com.huawei.hwmsdk.model.result.MoveBreakoutConfAttendeeInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AppContextUtils;
import unnamed.AppStateHolder;
import unnamed.BreakoutConfUiState;
import unnamed.CallConfig2;
import unnamed.ConfErrorCodes;
import unnamed.ConfMessageHandler;
import unnamed.ConfMode;
import unnamed.ConfModeHelper;
import unnamed.ConfType;
import unnamed.DeprecatedSdkHintModel;
import unnamed.DialManager;
import unnamed.DisplayNamedItem;
import unnamed.DynamicModelDialog;
import unnamed.EnabledFlag2;
import unnamed.ErrorLogHelper;
import unnamed.EventDispatcher;
import unnamed.FloatWindowManager;
import unnamed.GsonUtils;
import unnamed.ImChatManager;
import com.google.gson.Gson;
import unnamed.LoginStatusHolder;
import unnamed.PageState;
import unnamed.PermissionTask;
import unnamed.PoorNetworkTipState;
import unnamed.ParticipantModel;
import unnamed.PreferenceUtil;
import unnamed.AvatarDownloadPolicy;
import unnamed.StringHelper;
import unnamed.TitleSubtitlePair;
import unnamed.UsgConfigImpl;
import unnamed.VirtualBackgroundHelper;
import org.greenrobot.eventbus.EventBus;

/**
 * Only the instance reference, avatarDownloadPolicy, transferring and recordingInProgress are
 * volatile. Every other field is plain and has no locking, and getInstance is the only
 * synchronized member.
 */
public class ConfUIConfig {
    private static final String LOG_TAG = "ConfUIConfig";

    /**
     * Whether attendee lists hide the external-organisation tag; they show it by default.
     */
    public interface OrgTagHandle {
        boolean isHidden();
    }

    /**
     * Loads an attendee's head portrait; it throws when there is none, and the list then draws one.
     */
    public interface AvatarLoader {
        /**
         * The only implementation here, AVATAR_LOADER, ignores all three identifiers and never
         * returns a bitmap.
         */
        Bitmap loadAvatar(String userUuid, String thirdAccount, String number) throws Exception;
    }

    /**
     * Dresses an attendee's name view; it leaves it as it is by default.
     */
    public interface DisplayNameDecorator {
        void decorate(TextView view);
    }

    /**
     * Always returns false, so the tag stays visible. getOrgTagHandle hands out this single shared
     * lambda on every call.
     */
    private static final OrgTagHandle ORG_TAG_HANDLE = () -> false;

    /**
     * Does nothing to the view. One stateless instance is shared by every caller of
     * getDisplayNameDecorator.
     */
    private static final DisplayNameDecorator DISPLAY_NAME_DECORATOR = view -> { };

    /**
     * Volatile so that a value set through setAvatarDownloadStrategy on one thread is seen by a
     * load on another. Here it only goes into the exception message of AVATAR_LOADER and does not
     * change any loading behaviour.
     */
    private static volatile AvatarDownloadPolicy avatarDownloadPolicy = AvatarDownloadPolicy.DOWNLOAD_WHEN_NO_CACHE;

    /**
     * With no downloaded portrait in this app, every load throws and the drawn portrait is shown.
     */
    private static final AvatarLoader AVATAR_LOADER = (userUuid, thirdAccount, number) -> {
        // The policy is read when the exception is thrown, so a strategy set after the loader was
        // handed out still appears in the message. Callers have to catch this checked exception to
        // fall back to the drawn portrait.
        throw new java.io.FileNotFoundException("no head portrait, policy " + avatarDownloadPolicy);
    };

    public static OrgTagHandle getOrgTagHandle() {
        return ORG_TAG_HANDLE;
    }

    /**
     * Only changes the text of the exception AVATAR_LOADER throws. The loader still throws on
     * every call whatever the policy is.
     */
    public static void setAvatarDownloadStrategy(AvatarDownloadPolicy policy) {
        avatarDownloadPolicy = policy;
    }

    public static AvatarLoader getAvatarLoader() {
        return AVATAR_LOADER;
    }

    public static DisplayNameDecorator getDisplayNameDecorator() {
        return DISPLAY_NAME_DECORATOR;
    }
    /**
     * Created under the class lock in getInstance and never reassigned afterwards.
     * clearConfUIResource therefore resets this same object in place instead of replacing it.
     */
    private static volatile ConfUIConfig instance;

    /**
     * Written only by applyLockShareResult. It is true only when the config source reports 1, and
     * resetConfUIConfig leaves it alone.
     */
    private boolean lockShareAllowed; // 锁定共享开关
    private boolean fullScreenMode;
    private boolean screenShareActive;
    private boolean auxShareEnabled;
    private boolean supportGuestInvite;
    private boolean chatEnabled;
    private AuxSharer auxSharer;
    private BroadcastAuxPicInfo broadcastAuxPicInfo;
    private String shareTitle;
    private long confStartTime;
    private long lastPageChangeTime;
    private long lastSyncTime;
    /**
     * Wall-clock time of the last setAudioMuteSwitching call. isRecentAudioMute uses it to limit
     * how long the switching flag counts.
     */
    private long muteToggleTime;
    private boolean waitingForAnswer;
    private boolean recordingStarted;
    private ConfEndNotifyInfo confEndNotifyInfo;
    private PageState pageIndexState;
    private boolean localVideoMuted;
    private String meetingSubject;
    /**
     * Package-private and stored by reference in setParticipants, so later changes to the caller's
     * list show through here. resetConfUIConfig does not clear it.
     */
    List participants;
    private boolean mediaAvailable;
    private String currentPageTitle;
    private boolean checkingNetwork;
    private boolean shareRequested;
    private boolean signalingReady;
    private int restorePageIndex;
    private int pageIndex;
    private boolean talkbackActive;
    private boolean initialized;
    private int pageSize;
    private CpuLevel cpuLevel;
    private boolean recordingAllowed;
    private int qualityLevel;
    private boolean qualityPromptEnabled;
    private int connectionState;
    /**
     * Holds whatever PoorNetworkTipState setSharingManager last stored. It is cleared to null on
     * reset.
     */
    private PoorNetworkTipState sharingManager;
    private String shareName;
    private boolean micMuted;
    private boolean pendingRejoin;
    private ConfIncomingInfo incomingInfo;
    private int totalPages;
    /**
     * setIncomingInfo sets this together with incomingInfo, but clearIncomingState leaves it
     * alone, so it still holds the last incoming call after the active one is cleared. Only
     * resetConfUIConfig sets it back to null.
     */
    private ConfIncomingInfo lastIncomingInfo;
    private int currentPageNumber;
    private TitleSubtitlePair meetingInfoCache;
    private boolean loggedIn;
    private int pendingRequests;
    private boolean hostLocked;
    private boolean audioOnly;
    private boolean selfMuted;
    private PermissionTask broadcastCallback;
    /**
     * Volatile, unlike most fields, so a write from one thread is seen by a later read on another.
     * The same holds for recordingInProgress just below.
     */
    private volatile boolean transferring;
    private volatile boolean recordingInProgress;
    private DisplayNamedItem conferenceStatus;
    private boolean resetDone = false;
    private boolean audioEnabled = true;
    private boolean speakerOn = false;
    private boolean screenLocked = false;
    private boolean encryptCall = false;
    private boolean handRaised = false;
    /**
     * setContentMode derives this from the current fragment. resetConfUIConfig does not touch it,
     * so the last screen's mode carries over into the next meeting.
     */
    private ConfErrorCodes.FloatWindowType contentMode = ConfErrorCodes.FloatWindowType.VIDEO;
    private boolean screenOn = false;
    /**
     * pstnNumber and secondaryNumber start empty and are filled by applyCorpConfig.
     * resetConfUIConfig leaves both as they are, so the numbers outlast a meeting.
     */
    private String pstnNumber = "";
    private String secondaryNumber = "";
    private ConfType confType = ConfType.NORMAL;
    private ConfRole role = ConfRole.ROLE_ATTENDEE;
    private boolean muteAllowed = false;
    private boolean allowAudio = true;
    private boolean allowVideo = true;
    private boolean handUp = false;
    private boolean webinarPlaybackOn = false;
    private boolean chatActive = false;
    private boolean muteNotice = false;
    private SwitchRoleStatusType switchRoleStatus;
    /**
     * The chained assignment also sets switchRoleStatus, which has no initializer of its own. Both
     * fields therefore start at SWITCH_ROLE_BUTT, because field initializers run in declaration
     * order.
     */
    private SwitchRoleStatusType switchRoleTarget = switchRoleStatus = SwitchRoleStatusType.SWITCH_ROLE_BUTT;
    private boolean speakerLocked = false;
    private boolean shareCompleted = false;
    private boolean cameraLocked = false;
    private boolean audioMuteSwitching = false;
    private boolean sharingEnabled = false;
    private boolean secureCall = false;
    private boolean videoEnabled = true;
    private boolean sharePaused = false;
    private InviteOpenMicType inviteMicType = null;
    private InviteOpenMicType inviteMicTypeFallback = null;
    private boolean inviteCameraPending = false;
    private InviteOpenCameraReason inviteCameraReason = InviteOpenCameraReason.INVITE_OPEN_CAMERA_COMMOM;
    private boolean inviteMicRequested = false;
    private boolean inviteSpeakerRequested = false;
    private boolean breakoutChecked = false;
    private MoveBreakoutConfAttendeeInfo moveBreakoutInfo = null;
    private AskHelpParam askHelpParam = null;
    private boolean inviteOpened = false;
    private boolean recordStarted = false;
    private boolean videoDefault = true;
    private boolean cameraDefault = true;
    private ConfErrorCodes.FloatWindowType confMediaMode = ConfErrorCodes.FloatWindowType.NONE;
    private ConfErrorCodes.P2pConfType p2pType = ConfErrorCodes.P2pConfType.NOT_P2P_CONF;
    private boolean waitingP2P = false;
    private boolean acceptingP2P = false;
    private boolean muteAllEnabled = false;
    private boolean stateChanged = false;
    private int waitingCount = 0;
    private DeprecatedSdkHintModel breakoutManager = null;
    /**
     * A final list that setInviteList refills in place. Anyone who holds the list from
     * getInviteList sees later updates to it instead of a snapshot.
     */
    private final List inviteList = new ArrayList();
    private int breakoutCount = 0;
    private boolean unmuteRequested = false;
    private ConfMediaType mediaType = ConfMediaType.CONF_MEDIA_VIDEO;
    private boolean localRecording = false;
    private boolean sharingChanged = false;
    private boolean mutedBySelf = false;
    private boolean cameraSwitching = false;
    private String aliasName = "";
    /**
     * None of the flags from here down to speakingLanguageSelected, attendeeSize and
     * highResolution among them, are touched by resetConfUIConfig. They keep their values across
     * clearConfUIResource until they are set again.
     */
    private boolean windowSwitched;
    private boolean timerTipClosed;
    private boolean inviteBubbleShown;
    private boolean voteBubbleShown;
    private boolean disconnectAudioTipShown;
    private boolean hostAloneHandled;
    private boolean openCameraAfterSimCall;
    private boolean pendingShare;
    private boolean recall;
    private boolean simuInterpretChanged;
    private boolean simuInterpretEnabled;
    private boolean inMeetingUiVisible;
    private boolean foreground;
    private boolean inSimCall;
    private boolean cameraOnBeforeBackground;
    private boolean confLocked;
    private boolean noMoreNotify;
    private boolean waitingDialogPending;
    private boolean hostHangupPending;
    private boolean audienceSpeaking;
    private boolean toolbarRefreshNeeded;
    private boolean chipEncryptCall;
    private boolean selfHost;
    private boolean viewDetached;
    private boolean minimizeState;
    private boolean howlingMuteTip;
    private boolean simulInterpretNew;
    private boolean cascadingMeeting;
    private boolean highResolution;
    private int attendeeSize;
    private boolean attendeeCallAllowed;
    private boolean bottomTipsDisabled;
    private boolean cameraSwitchDisabled;
    private boolean chatDisabled;
    private boolean chatHidden;
    /**
     * The only one of these customization flags that starts true. Nothing in this class assigns it
     * afterwards.
     */
    private boolean commercialStatusEnabled = true;
    private boolean confInfoHidden;
    private boolean externalLabelHidden;
    private boolean extraBtnEnabled;
    private boolean floatWindowMode;
    private boolean hostAloneCheckSkipped;
    private boolean lowVideoBw;
    private boolean participantLocked;
    private boolean projectionTipShown;
    private boolean recordTipsInConfTips;
    private boolean selfShareRevoked;
    private boolean shareRejectNotifyEnabled;
    private boolean shareTipEnabled;
    private boolean speakerTipHidden;
    private boolean speakingLanguageSelected;

    /**
     * Private, so getInstance is the only way to obtain an object. Building one runs the same
     * reset that clearConfUIResource uses, which also logs the reset.
     */
    private ConfUIConfig() {
        resetConfUIConfig();
    }

    /**
     * Removes every float window and every screen-share float window for the application, then
     * passes a fixed orientation value to the window manager. clearConfUIResource posts this to
     * the message handler instead of calling it inline.
     */
    private static void initSdkConfig() {
        FloatWindowManager.getInstance()
                .removeAllFloatWindows(AppContextUtils.getApplication());
        FloatWindowManager.getInstance()
                .removeAllScreenShareFloatWindow(AppContextUtils.getApplication());
        FloatWindowManager.getInstance().setWindowOrientation(8);
    }

    /**
     * The corporate PSTN number from the login API wins when it is present. Only a list of exactly
     * two entries is used: its first entry becomes pstnNumber when the corporate number is empty
     * or the config is null, and its second entry always becomes secondaryNumber. For example, an
     * empty corporate number with list [A, B] gives A and B, while corporate number C with the
     * same list keeps C and sets secondaryNumber to B. Any other list size leaves secondaryNumber
     * unchanged, and with a null config it also leaves pstnNumber unchanged.
     */
    private void applyCorpConfig(List list){
        CorpConfigParam corpConfigInfo = NativeSDK.getLoginApi().getCorpConfigInfo();
        String tempPstnNumber = "";
        if (corpConfigInfo != null) {
            tempPstnNumber = corpConfigInfo.getPstnNumber();
            pstnNumber = tempPstnNumber;
        }
        if (list.size() == 2) {
            pstnNumber = TextUtils.isEmpty(tempPstnNumber) ? (String) list.get(0) : tempPstnNumber;
            secondaryNumber = (String) list.get(1);
        }
    }

    /**
     * Error path of loadOutgoingNumberList. It only logs, so both numbers keep whatever values
     * they held before.
     */
    private static void logPstnError(Throwable e){
        ErrorLogHelper.logWarning(LOG_TAG, "getOutgoingShowNumberList error: " + e.toString());
    }

    /**
     * Auto-unboxes the emitted value. A value of 1 sets lockShareAllowed, and any other number
     * clears it.
     */
    private void applyLockShareResult(Integer integer){
        lockShareAllowed = integer == 1;
    }

    /**
     * Logs the failure only. lockShareAllowed keeps its previous value.
     */
    private static void logLockShareError(Throwable e){
        ErrorLogHelper.logWarning(LOG_TAG, e.toString());
    }

    /**
     * Restores per-meeting defaults field by field. Some of the restored values differ from what a
     * fresh field holds: hostLocked becomes true, connectionState becomes -1, and initialized and
     * resetDone become true. Fields left out of this list survive a reset, including pstnNumber,
     * micMuted, muteAllEnabled, recordingStarted, pendingRejoin, restorePageIndex, cpuLevel,
     * contentMode and participants.
     */
    private void resetConfUIConfig() {
        ErrorLogHelper.logError(LOG_TAG, " resetConfUIConfig ");
        initialized = true;
        checkingNetwork = false;
        shareName = "";
        // -1 differs from the 0 a new int field holds, so a read made before any
        // setConnectionState call returns -1.
        connectionState = -1;
        recordingAllowed = true;
        pendingRequests = 0;
        handRaised = false;
        incomingInfo = null;
        lastIncomingInfo = null;
        loggedIn = false;
        encryptCall = false;
        confType = ConfType.NORMAL;
        role = ConfRole.ROLE_ATTENDEE;
        allowVideo = true;
        speakerOn = false;
        hostLocked = true;
        selfMuted = false;
        audioOnly = false;
        transferring = false;
        recordingInProgress = false;
        resetDone = true;
        webinarPlaybackOn = false;
        // Resets both role-switch fields together, using the same chained form as their
        // declaration.
        switchRoleStatus = switchRoleTarget = SwitchRoleStatusType.SWITCH_ROLE_BUTT;
        speakerLocked = false;
        confStartTime = 0L;
        audioMuteSwitching = false;
        meetingInfoCache = null;
        chatActive = false;
        muteNotice = false;
        shareCompleted = false;
        cameraLocked = false;
        secureCall = false;
        videoEnabled = true;
        localVideoMuted = false;
        mediaAvailable = false;
        shareRequested = false;
        sharePaused = false;
        pageIndex = 0;
        pageSize = 0;
        inviteMicType = null;
        inviteMicTypeFallback = null;
        inviteCameraPending = false;
        inviteCameraReason = InviteOpenCameraReason.INVITE_OPEN_CAMERA_COMMOM;
        inviteMicRequested = false;
        inviteSpeakerRequested = false;
        breakoutChecked = false;
        inviteOpened = false;
        moveBreakoutInfo = null;
        askHelpParam = null;
        currentPageNumber = 0;
        totalPages = 0;
        confMediaMode = ConfErrorCodes.FloatWindowType.NONE;
        recordStarted = false;
        videoDefault = true;
        cameraDefault = true;
        p2pType = ConfErrorCodes.P2pConfType.NOT_P2P_CONF;
        waitingP2P = false;
        conferenceStatus = null;
        acceptingP2P = false;
        broadcastCallback = null;
        stateChanged = false;
        waitingCount = 0;
        breakoutManager = null;
        fullScreenMode = false;
        // Cleared in place rather than replaced, because the list is final and callers of
        // getInviteList may still hold it.
        inviteList.clear();
        screenShareActive = false;
        auxShareEnabled = false;
        breakoutCount = 0;
        unmuteRequested = false;
        supportGuestInvite = false;
        chatEnabled = false;
        mediaType = ConfMediaType.CONF_MEDIA_VIDEO;
        shareTitle = "";
        auxSharer = null;
        broadcastAuxPicInfo = null;
        localRecording = false;
        lastPageChangeTime = 0L;
        lastSyncTime = 0L;
        sharingChanged = false;
        mutedBySelf = false;
        cameraSwitching = false;
        confEndNotifyInfo = null;
        waitingForAnswer = false;
        pageIndexState = null;
        screenLocked = false;
        meetingSubject = "";
        currentPageTitle = "";
        talkbackActive = false;
        aliasName = "";
        qualityLevel = 0;
        qualityPromptEnabled = false;
        sharingManager = null;
    }

    /**
     * Lazy singleton. The synchronized method guards creation, so concurrent first calls still
     * build only one instance, and every later call also takes the class lock.
     */
    public static synchronized ConfUIConfig getInstance() {
        if (instance == null) {
            instance = new ConfUIConfig();
        }
        return instance;
    }

    public InviteOpenCameraReason getInviteCameraReason() {
        return inviteCameraReason;
    }

    public boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    public void setSelfMuted(boolean value) {
        selfMuted = value;
    }

    public void setSpeakerOn(boolean value) {
        speakerOn = value;
    }

    public InviteOpenMicType getInviteMicType() {
        return inviteMicType;
    }

    public boolean isMediaAvailable() {
        return mediaAvailable;
    }

    public void setCheckingNetwork(boolean value) {
        checkingNetwork = value;
    }

    public void setMuteNotice(boolean value) {
        muteNotice = value;
    }

    public int getCurrentPageNumber() {
        return currentPageNumber;
    }

    public boolean isTalkbackActive() {
        return talkbackActive;
    }

    public void setParticipants(List participants) {
        this.participants = participants;
    }

    public void setSpeakerLocked(boolean value) {
        speakerLocked = value;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public boolean isInviteCameraPending() {
        return inviteCameraPending;
    }

    /**
     * pageIndex goes back to 0 on reset but restorePageIndex does not, so a restore target
     * survives clearConfUIResource.
     */
    public void setPageIndex(int index) {
        pageIndex = index;
    }

    public void setFullScreenMode(boolean mode) {
        fullScreenMode = mode;
    }

    public InviteOpenMicType getInviteMicTypeFallback() {
        return inviteMicTypeFallback;
    }

    public boolean isInviteOpened() {
        return inviteOpened;
    }

    /**
     * Serializes the item with Gson and stores it in the mjet_preferences file under a key made of
     * the account id followed by virtual_background_status. A null item is logged and nothing is
     * stored. getBackgroundStatus builds the same key to read the item back.
     */
    public void saveBackgroundStatus(VirtualBackgroundItem vbItem) {
        ErrorLogHelper.logError(LOG_TAG, " setBackgroundStatus start.");

        if (null == vbItem) {
            ErrorLogHelper.logError(LOG_TAG, " setBackgroundStatus item == null!");
            return;
        }
        String accountID = getAccountId();
        if (TextUtils.isEmpty(accountID)) {
            ErrorLogHelper.logError(LOG_TAG, " setBackgroundStatus accountID = null, so anonymous conf!");
            // getAccountId returns an empty string for anonymous joins or when there is no login
            // state. Every such meeting therefore shares this one saved background.
            accountID = "anonymous_account_id";
        }
        // Must match the key built in getBackgroundStatus, or a saved choice will not be found
        // again.
        String preferenceStringName = accountID + "virtual_background_status";

        Gson jsonConverter = new Gson();
        String backgroundStatusJson = jsonConverter.toJson(vbItem);
        PreferenceUtil.putString(
                "mjet_preferences",
                preferenceStringName,
                backgroundStatusJson, AppContextUtils.getApplication()
        );
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getQualityLevel() {
        return qualityLevel;
    }

    public boolean isInviteMicRequested() {
        return inviteMicRequested;
    }

    /**
     * Logs the info through its string form before storing it. A null value is stored as given.
     */
    public void setBroadcastAuxPicInfo(BroadcastAuxPicInfo picInfo) {
        ErrorLogHelper.logError(LOG_TAG, " setBroadcastAuxPicInfo : " + picInfo);
        broadcastAuxPicInfo = picInfo;
    }

    public void setScreenLocked(boolean value) {
        screenLocked = value;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLocalRecording(boolean value) {
        localRecording = value;
    }

    public void setMicMuted(boolean value) {
        micMuted = value;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public boolean isMuteAllEnabled() {
        return muteAllEnabled;
    }

    public void setRecordingStarted(boolean value) {
        recordingStarted = value;
    }

    public void setSignalingReady(boolean value) {
        signalingReady = value;
    }

    public String getPstnNumber() {
        return pstnNumber;
    }

    public boolean isMutedBySelf() {
        return mutedBySelf;
    }

    public void setRecordingInProgress(boolean value) {
        recordingInProgress = value;
    }

    public void setRecordingAllowed(boolean value) {
        recordingAllowed = value;
    }

    public String getSecondaryNumber() {
        return secondaryNumber;
    }

    public boolean isSecureCall() {
        return secureCall;
    }

    public void setSharePaused(boolean value) {
        sharePaused = value;
    }

    public void setInitialized(boolean value) {
        initialized = value;
    }

    public ConfErrorCodes.P2pConfType getP2pType() {
        return p2pType;
    }

    public boolean isAllowAudio() {
        return allowAudio;
    }

    public void setConfEndNotifyInfo(ConfEndNotifyInfo confEndNotifyInfo) {
        this.confEndNotifyInfo = confEndNotifyInfo;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public DisplayNamedItem getConferenceStatus() {
        return conferenceStatus;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public void setMeetingSubject(String meetingSubject) {
        this.meetingSubject = meetingSubject;
    }

    public void setP2pType(ConfErrorCodes.P2pConfType type) {
        ErrorLogHelper.logError(LOG_TAG, "setP2PConf : " + type);
        p2pType = type;
    }

    /**
     * Never returns null. Before setPageIndexState is called, and again after a reset, each call
     * returns a fresh default PageState, so changes made to that object are not kept.
     */
    public PageState getPageIndexState() {
        return pageIndexState == null ? new PageState() : pageIndexState;
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }

    /**
     * Records the switch time along with the flag so that isRecentAudioMute can expire it. It then
     * posts an EnabledFlag2 event with the new value on the default EventBus, and
     * clearIncomingState posts the matching false event.
     */
    public void setAudioMuteSwitching(boolean value) {
        audioMuteSwitching = value;
        muteToggleTime = System.currentTimeMillis();
        EventBus.getDefault().post(new EnabledFlag2(value));
    }

    public void setConferenceStatus(DisplayNamedItem conferenceStatus) {
        this.conferenceStatus = conferenceStatus;
    }

    public PoorNetworkTipState getSharingManager() {
        return sharingManager;
    }

    public boolean isMuteNotice() {
        return muteNotice;
    }

    /**
     * Sets both incomingInfo and lastIncomingInfo. Only incomingInfo is cleared later by
     * clearIncomingState.
     */
    public void setIncomingInfo(ConfIncomingInfo info) {
        incomingInfo = info;
        lastIncomingInfo = info;
    }

    /**
     * Builds a new PageState on every call instead of changing the old one, so objects handed out
     * earlier by getPageIndexState keep their old values.
     */
    public void setPageIndexState(boolean isShow, int totalPage, int currentPage) {
        ErrorLogHelper.logError(LOG_TAG, " setPageIndexState isShow : " + isShow
                + " , totalPage : " + totalPage + " , currentPage : " + currentPage);
        pageIndexState = new PageState(isShow, totalPage, currentPage);
    }

    public PermissionTask getBroadcastCallback() {
        return broadcastCallback;
    }

    public boolean isSpeakerLocked() {
        return speakerLocked;
    }

    public void setLastPageChangeTime(long lastPageChangeTime) {
        this.lastPageChangeTime = lastPageChangeTime;
    }

    public void setSharingEnabled(boolean value) {
        sharingEnabled = value;
    }

    public AskHelpParam getAskHelpParam() {
        return askHelpParam;
    }

    public boolean isFullScreenMode() {
        return fullScreenMode;
    }

    public void setAudioOnly(boolean value) {
        audioOnly = value;
    }

    public void setSharingManager(PoorNetworkTipState sharingManager) {
        this.sharingManager = sharingManager;
    }

    public MoveBreakoutConfAttendeeInfo getMoveBreakoutInfo() {
        return moveBreakoutInfo;
    }

    public boolean isScreenLocked() {
        return screenLocked;
    }

    public void setMediaType(ConfMediaType type) {
        mediaType = type;
    }

    public void setBroadcastCallback(PermissionTask broadcastCallback) {
        this.broadcastCallback = broadcastCallback;
    }

    public int getRestorePageIndex() {
        return restorePageIndex;
    }

    public boolean isMicMuted() {
        return micMuted;
    }

    public void setRole(ConfRole role) {
        this.role = role;
    }

    public void setScreenShareActive(boolean value) {
        screenShareActive = value;
    }

    public String getShareName() {
        return shareName;
    }

    public boolean isSignalingReady() {
        return signalingReady;
    }

    public void setConfType(ConfType confType) {
        this.confType = confType;
    }

    public void setHandRaised(boolean value) {
        handRaised = value;
    }

    /**
     * Reads -1 after a reset until setConnectionState stores a value.
     */
    public int getConnectionState() {
        return connectionState;
    }

    public boolean isRecordingAllowed() {
        return recordingAllowed;
    }

    public void setCpuLevel(CpuLevel level) {
        cpuLevel = level;
    }

    public void setCameraSwitching(boolean value) {
        cameraSwitching = value;
    }

    public long getConfStartTime() {
        return confStartTime;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public DeprecatedSdkHintModel getBreakoutManager() {
        return breakoutManager;
    }

    public void setBreakoutManager(DeprecatedSdkHintModel breakoutManager) {
        this.breakoutManager = breakoutManager;
    }

    /**
     * A cancel request clears the stored help request only when one is stored and
     * BreakoutConfHelper.isSameAskHelpParam matches it. For example, stored X followed by a cancel
     * of X leaves null, while a cancel of Y leaves X in place. Any request that is not a cancel
     * replaces the stored value, and so does null, which clears it.
     */
    public void updateAskHelp(AskHelpParam askHelpParam) {
        if (askHelpParam != null && askHelpParam.getAskHelpType() == AskHelpType.ASK_TYPE_CANCEL) {
            if (this.askHelpParam != null
                    && BreakoutConfHelper.isSameAskHelpParam(this.askHelpParam, askHelpParam)) {
                this.askHelpParam = null;
                ErrorLogHelper.logError(LOG_TAG, "cancel breakout ask help tips");
            }
        } else {
            this.askHelpParam = askHelpParam;
        }
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    /**
     * True only for the audio and video point-to-point types. NOT_P2P_CONF and any other value
     * give false.
     */
    public boolean isP2pCall() {
        return p2pType == ConfErrorCodes.P2pConfType.AUDIO_P2P_CONF
                || p2pType == ConfErrorCodes.P2pConfType.VIDEO_P2P_CONF;
    }

    public void setChatActive(boolean chatActive) {
        this.chatActive = chatActive;
    }

    public void setMoveBreakoutInfo(MoveBreakoutConfAttendeeInfo moveBreakoutInfo) {
        this.moveBreakoutInfo = moveBreakoutInfo;
    }

    public SwitchRoleStatusType getSwitchRoleTarget() {
        return switchRoleTarget;
    }

    public boolean isSharingEnabled() {
        return sharingEnabled;
    }

    public void setVideoDefault(boolean videoDefault) {
        this.videoDefault = videoDefault;
    }

    public void setBreakoutChecked(boolean value) {
        breakoutChecked = value;
    }

    public SwitchRoleStatusType getSwitchRoleStatus() {
        return switchRoleStatus;
    }

    public boolean isScreenShareActive() {
        return screenShareActive;
    }

    /**
     * Turning encryption on also switches the global conference mode to MODE_ENCRYPT_CONF. Turning
     * it off leaves that mode as it was, and resetConfUIConfig clears only this flag.
     */
    public void setEncryptCall(boolean encryptCall) {
        ErrorLogHelper.logError(LOG_TAG, "setEncryptCall " + encryptCall);
        this.encryptCall = encryptCall;
        if (encryptCall) {
            ConfModeHelper.setConfMode(ConfMode.MODE_ENCRYPT_CONF);
        }
    }

    public void setScreenOn(boolean value) {
        screenOn = value;
    }

    public int getBreakoutCount() {
        return breakoutCount;
    }

    public boolean isQualityPromptEnabled() {
        return qualityPromptEnabled;
    }

    /**
     * Copies the given entries into the final list, so later changes to the caller's list do not
     * show here. Passing null empties the list.
     */
    public void setInviteList(List inviteList) {
        this.inviteList.clear();
        if (inviteList != null) {
            this.inviteList.addAll(inviteList);
        }
    }

    public void setInviteSpeakerRequested(boolean value) {
        inviteSpeakerRequested = value;
    }

    public ConfErrorCodes.FloatWindowType getContentMode() {
        return contentMode;
    }

    public boolean isHandRaisedState() {
        return handRaised;
    }

    public void setAllowVideo(boolean allowVideo) {
        this.allowVideo = allowVideo;
    }

    public void setRestorePageIndex(int index) {
        ErrorLogHelper.logError(LOG_TAG, " setRestorePageIndex restorePageIndex: " + index);
        restorePageIndex = index;
    }

    public String getCurrentPageTitle() {
        return currentPageTitle;
    }

    public boolean isCameraSwitching() {
        return cameraSwitching;
    }

    public void setCameraDefault(boolean value) {
        cameraDefault = value;
    }

    public void setTransferring(boolean transferring) {
        this.transferring = transferring;
    }

    public int getWaitingCount() {
        return waitingCount;
    }

    public boolean isBreakoutChecked() {
        return breakoutChecked;
    }

    public void setConfMediaMode(ConfErrorCodes.FloatWindowType type) {
        confMediaMode = type;
    }

    /**
     * The log line goes through ActivityNavigator.mask, while the field stores the name unmasked.
     */
    public void setShareName(String shareName) {
        ErrorLogHelper.logError(LOG_TAG, " setShareName : " + ActivityNavigator.mask(shareName));
        this.shareName = shareName;
    }

    public int getPendingRequests() {
        return pendingRequests;
    }

    public boolean isScreenOn() {
        return screenOn;
    }

    public void setPendingRejoin(boolean rejoin) {
        pendingRejoin = rejoin;
    }

    public void setConnectionState(int state) {
        connectionState = state;
    }

    public AuxSharer getAuxSharer() {
        return auxSharer;
    }

    public boolean isInviteSpeakerRequested() {
        return inviteSpeakerRequested;
    }

    public void setMuteAllowed(boolean muteAllowed) {
        this.muteAllowed = muteAllowed;
    }

    public void setCameraLocked(boolean value) {
        cameraLocked = value;
    }

    public String getAliasName() {
        return aliasName;
    }

    public boolean isTransferring() {
        return transferring;
    }

    public void setLocalVideoMuted(boolean value) {
        localVideoMuted = value;
    }

    public void setVideoEnabled(boolean value) {
        videoEnabled = value;
    }

    /**
     * Resets this object first, then the breakout UI state, the dialog shown flag, the dial
     * manager, the virtual background init flag and the login flag. The float-window cleanup is
     * posted to the message handler, so it runs after this method returns and on that handler's
     * thread. IM chat resources are cleared only when CallConfig2 reports hardware acceleration as
     * enabled.
     */
    public void clearConfUIResource() {
        ErrorLogHelper.logError(LOG_TAG, " clearConfUIResource ");
        resetConfUIConfig();
        BreakoutConfUiState.getInstance().resetConfUiState();
        DynamicModelDialog.resetShownFlag();
        ConfMessageHandler.getInstance().getHandler().post(() -> initSdkConfig());
        if (CallConfig2.isHardwareAccelerationEnabled()) {
            ImChatManager.getInstance().clearResources();
        }
        DialManager.getInstance().reset();
        VirtualBackgroundHelper.resetInitFlag();
        LoginStatusHolder.setWeworkLogin(false);
    }

    public boolean isShareRequested() {
        return shareRequested;
    }

    public boolean isCameraLocked() {
        return cameraLocked;
    }

    public void setMediaAvailable(boolean value) {
        mediaAvailable = value;
    }

    public void setHandUp(boolean value) {
        handUp = value;
    }

    /**
     * Clears the active incoming call and the mute-switching flag, then posts a false EnabledFlag2
     * event. This matches setAudioMuteSwitching(false) except that muteToggleTime is not updated,
     * and lastIncomingInfo is kept.
     */
    public void clearIncomingState() {
        incomingInfo = null;
        audioMuteSwitching = false;
        EventBus.getDefault().post(new EnabledFlag2(false));
    }

    public boolean isUnmuteRequested() {
        return unmuteRequested;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public void setShareRequested(boolean shareRequested) {
        this.shareRequested = shareRequested;
    }

    public void setRecordStarted(boolean recordStarted) {
        this.recordStarted = recordStarted;
    }

    /**
     * Returns the logged-in user's UUID. It returns an empty string when the join type is the
     * anonymous join or the login API has no state info. Both the save and the load of the virtual
     * background build their key from this value.
     */
    public String getAccountId() {
        ErrorLogHelper.logError(LOG_TAG, " getAccountID start. ");
        String account = "";
        if (!AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_ANONYMOUS_JOIN)
                && NativeSDK.getLoginApi().getLoginStateInfo() != null) {
            account = NativeSDK.getLoginApi().getLoginStateInfo().getUuid();
        }
        ErrorLogHelper.logError(LOG_TAG, " getAccountID account = " + account);

        return account;
    }

    public boolean isAuxShareEnabled() {
        return auxShareEnabled;
    }

    public boolean isHandUp() {
        return handUp;
    }

    public void setSharingChanged(boolean value) {
        sharingChanged = value;
    }

    public void setWebinarPlaybackOn(boolean webinarPlaybackOn) {
        this.webinarPlaybackOn = webinarPlaybackOn;
    }

    /**
     * Returns the same list object that setParticipants stored, or null if it was never set.
     */
    public List getParticipants() {
        return participants;
    }

    public boolean isAcceptingP2P() {
        return acceptingP2P;
    }

    public boolean isRecordStarted() {
        return recordStarted;
    }

    public void setUnmuteRequested(boolean unmuteRequested) {
        this.unmuteRequested = unmuteRequested;
    }

    public void setConfStartTime(long time) {
        confStartTime = time;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isSelfMuted() {
        return selfMuted;
    }

    public boolean isWebinarPlaybackOn() {
        return webinarPlaybackOn;
    }

    public void setAuxShareEnabled(boolean value) {
        auxShareEnabled = value;
    }

    public void setLastSyncTime(long time) {
        lastSyncTime = time;
    }

    /**
     * Reads the JSON that saveBackgroundStatus stored under the same account-based key, using an
     * empty string when nothing is stored. It returns null when StringHelper.isInvalid rejects the
     * stored text, and otherwise parses the text into a VirtualBackgroundItem through GsonUtils.
     */
    public VirtualBackgroundItem getBackgroundStatus() {
        ErrorLogHelper.logError(LOG_TAG, " getBackgroundStatus start.");
        String accountID = getAccountId();
        if (TextUtils.isEmpty(accountID)) {
            ErrorLogHelper.logError(LOG_TAG, " getBackgroundStatus accountID = null, so anonymous conf!");
            accountID = "anonymous_account_id";
        }
        String preferenceStringName = accountID + "virtual_background_status";
        String backgroundStatusJson = PreferenceUtil
                .getString("mjet_preferences",
                        preferenceStringName, "", AppContextUtils.getApplication());
        if (StringHelper.isInvalid(backgroundStatusJson)) {
            ErrorLogHelper.logError(LOG_TAG, " getBackgroundStatus is null!");
            return null;
        } else {
            // The anonymous TypeToken subclass captures VirtualBackgroundItem as the target type
            // for the parser.
            Type type = new TypeToken<VirtualBackgroundItem>() {

            }.getType();
            return GsonUtils.fromJson(backgroundStatusJson, type);
        }
    }

    public boolean isCheckingNetwork() {
        return checkingNetwork;
    }

    public boolean isSupportGuestInvite() {
        return supportGuestInvite;
    }

    public void setTalkbackActive(boolean value) {
        talkbackActive = value;
    }

    public void setSupportGuestInvite(boolean supportGuestInvite) {
        ErrorLogHelper.logError(LOG_TAG, " isSupportGuestInviteAttendee:" + supportGuestInvite);
        this.supportGuestInvite = supportGuestInvite;
    }

    public BroadcastAuxPicInfo getBroadcastAuxPicInfo() {
        return broadcastAuxPicInfo;
    }

    /**
     * Uses the stored confType and role, so it reflects the last values set here. isWebinarHost
     * asks the SDK instead.
     */
    public boolean isWebinarAudience() {
        boolean isWebinar = confType == ConfType.WEBINAR;
        return role == ConfRole.ROLE_AUDIENCE && isWebinar;
    }

    public boolean isWaitingForAnswer() {
        return waitingForAnswer;
    }

    public void setInviteCameraPending(boolean value) {
        inviteCameraPending = value;
    }

    public void setSwitchRoleTarget(SwitchRoleStatusType switchRoleTarget) {
        this.switchRoleTarget = switchRoleTarget;
    }

    public ConfEndNotifyInfo getConfEndNotifyInfo() {
        return confEndNotifyInfo;
    }

    public boolean isStateChanged() {
        return stateChanged;
    }

    public boolean isWaitingP2P() {
        return waitingP2P;
    }

    public void setInviteCameraReason(InviteOpenCameraReason reason) {
        inviteCameraReason = reason;
    }

    public void setSwitchRoleStatus(SwitchRoleStatusType switchRoleStatus) {
        this.switchRoleStatus = switchRoleStatus;
    }

    public String getMeetingSubject() {
        return meetingSubject;
    }

    public boolean isLocalRecording() {
        return localRecording;
    }

    public boolean isWebinar() {
        return confType == ConfType.WEBINAR;
    }

    public void setInviteOpened(boolean inviteOpened) {
        this.inviteOpened = inviteOpened;
    }

    public void setWaitingForAnswer(boolean value) {
        waitingForAnswer = value;
    }

    public ConfIncomingInfo getIncomingInfo() {
        return incomingInfo;
    }

    /**
     * recordingStarted is a separate field from recordStarted. Only recordStarted is cleared by
     * resetConfUIConfig.
     */
    public boolean isRecordingStarted() {
        return recordingStarted;
    }

    /**
     * Asks the SDK for the live meeting info and the self role instead of reading the stored
     * confType and role, so its answer can differ from isWebinar. A null meeting info counts as
     * not a webinar.
     */
    public boolean isWebinarHost() {
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isWebinar = confBaseInfo != null && confBaseInfo.getIsWebinar();
        boolean isHost = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
        return isWebinar && isHost;
    }

    public void setInviteMicType(InviteOpenMicType inviteMicType) {
        this.inviteMicType = inviteMicType;
    }

    public void setBreakoutCount(int breakoutCount) {
        this.breakoutCount = breakoutCount;
    }

    public ConfIncomingInfo getLastIncomingInfo() {
        return lastIncomingInfo;
    }

    public boolean isRecordingInProgress() {
        return recordingInProgress;
    }

    public boolean isShareCompleted() {
        return shareCompleted;
    }

    public void setInviteMicRequested(boolean value) {
        inviteMicRequested = value;
    }

    /**
     * A DataFragment maps to DATA and a LiveWebinarFragment to LIVE_WEBINAR. Any other fragment,
     * including null, maps to VIDEO.
     */
    public void setContentMode(Fragment fragment) {
        if (fragment instanceof DataFragment) {
            contentMode = ConfErrorCodes.FloatWindowType.DATA;
        } else if (fragment instanceof LiveWebinarFragment) {
            contentMode = ConfErrorCodes.FloatWindowType.LIVE_WEBINAR;
        } else {
            contentMode = ConfErrorCodes.FloatWindowType.VIDEO;
        }
    }

    public long getLastPageChangeTime() {
        return lastPageChangeTime;
    }

    public boolean isSharePaused() {
        return sharePaused;
    }

    public void setCurrentPageNumber(int currentPageNumber) {
        this.currentPageNumber = currentPageNumber;
    }

    public void setCurrentPageTitle(String title) {
        currentPageTitle = title;
    }

    public ConfMediaType getMediaType() {
        return mediaType;
    }

    /**
     * True only while the switching flag is set and fewer than 30000 ms have passed since the last
     * setAudioMuteSwitching call. For example, a switch at time T reads true at T+29999 and false
     * from T+30000 on, even though the flag itself stays set.
     */
    public boolean isRecentAudioMute() {
        return audioMuteSwitching && System.currentTimeMillis() - muteToggleTime < 30000L;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setWaitingCount(int waitingCount) {
        this.waitingCount = waitingCount;
    }

    public ConfRole getRole() {
        return role;
    }

    public boolean isAudioOnly() {
        return audioOnly;
    }

    public void setInviteMicTypeFallback(InviteOpenMicType inviteMicTypeFallback) {
        this.inviteMicTypeFallback = inviteMicTypeFallback;
    }

    public void setWaitingP2P(boolean waitingP2P) {
        ErrorLogHelper.logError(LOG_TAG, "setWaitingP2PConf : " + waitingP2P);
        this.waitingP2P = waitingP2P;
    }

    public ConfType getConfType() {
        return confType;
    }

    public boolean isChatActive() {
        return chatActive;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setPendingRequests(int pendingRequests) {
        this.pendingRequests = pendingRequests;
    }

    /**
     * cpuLevel has no initializer and is not reset, so this returns null until setCpuLevel is
     * called.
     */
    public CpuLevel getCpuLevel() {
        return cpuLevel;
    }

    public boolean isVideoDefault() {
        return videoDefault;
    }

    public void setQualityLevel(int qualityLevel) {
        this.qualityLevel = qualityLevel;
    }

    public void setAuxSharer(AuxSharer auxSharer) {
        ErrorLogHelper.logError(LOG_TAG, " setWatchLockedAuxSharer : " + auxSharer);
        this.auxSharer = auxSharer;
    }

    /**
     * Returns the same breakoutManager field that getBreakoutManager returns.
     */
    public DeprecatedSdkHintModel getDeprecatedSdkHintModel() {
        return breakoutManager;
    }

    public boolean isEncryptCall() {
        return encryptCall;
    }

    /**
     * Asynchronous. Results are delivered on the Android main thread and passed to
     * applyCorpConfig, and errors go to logPstnError. The numbers change only when that result
     * arrives.
     */
    public void loadOutgoingNumberList() {
        UsgConfigImpl.getInstance(AppContextUtils.getApplication()).getOutgoingShowNumberList()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                list -> applyCorpConfig(list), e -> logPstnError(e));
    }

    public void setMuteAllEnabled(boolean value) {
        muteAllEnabled = value;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    /**
     * Returns the internal list itself, not a copy, so a caller that modifies it changes this
     * state directly.
     */
    public List getInviteList() {
        return inviteList;
    }

    public boolean isAllowVideo() {
        return allowVideo;
    }

    /**
     * Reads the setting synchronously from the SDK. The stored value changes only when this method
     * is called again.
     */
    public void loadQualityPromptEnable() {
        qualityPromptEnabled = NativeSDK.getConfStateApi().getQualityPromptEnable();
    }

    public void setMutedBySelf(boolean value) {
        mutedBySelf = value;
    }

    public void setShareCompleted(boolean value) {
        shareCompleted = value;
    }

    public ConfErrorCodes.FloatWindowType getConfMediaMode() {
        return confMediaMode;
    }

    public boolean isCameraDefault() {
        return cameraDefault;
    }

    /**
     * Unlike loadOutgoingNumberList, this does not switch to the main thread. applyLockShareResult
     * therefore runs on whatever thread the source emits on.
     */
    public void loadLockShareAllowed() {
        UsgConfigImpl.getInstance(AppContextUtils.getApplication()).isLockShareAllowed()
                .subscribe(
                        integer -> applyLockShareResult(integer), e -> logLockShareError(e));
    }

    public void setSecureCall(boolean value) {
        secureCall = value;
    }

    public boolean isSharingChanged() {
        return sharingChanged;
    }

    /**
     * pendingRejoin is not reset, so it keeps its last value across clearConfUIResource.
     */
    public boolean isPendingRejoin() {
        return pendingRejoin;
    }

    public void setAllowAudio(boolean allowAudio) {
        this.allowAudio = allowAudio;
    }

    public boolean isMuteAllowed() {
        return muteAllowed;
    }

    public void setAcceptingP2P(boolean acceptingP2P) {
        ErrorLogHelper.logError(LOG_TAG, "setAcceptingP2PConf : " + acceptingP2P);
        this.acceptingP2P = acceptingP2P;
    }

    public void setChatEnabled(boolean chatEnabled) {
        this.chatEnabled = chatEnabled;
    }

    public boolean isWindowSwitched() {
        return windowSwitched;
    }

    public void setWindowSwitched(boolean value) {
        windowSwitched = value;
    }

    public boolean isTimerTipClosed() {
        return timerTipClosed;
    }

    public void setTimerTipClosed(boolean value) {
        timerTipClosed = value;
    }

    public boolean isInviteBubbleShown() {
        return inviteBubbleShown;
    }

    public void setInviteBubbleShown(boolean value) {
        inviteBubbleShown = value;
    }

    public boolean isVoteBubbleShown() {
        return voteBubbleShown;
    }

    public void setVoteBubbleShown(boolean value) {
        voteBubbleShown = value;
    }

    public boolean isDisconnectAudioTipShown() {
        return disconnectAudioTipShown;
    }

    public void setDisconnectAudioTipShown(boolean value) {
        disconnectAudioTipShown = value;
    }

    public boolean isHostAloneHandled() {
        return hostAloneHandled;
    }

    public void setHostAloneHandled(boolean value) {
        hostAloneHandled = value;
    }

    public boolean isOpenCameraAfterSimCall() {
        return openCameraAfterSimCall;
    }

    public void setOpenCameraAfterSimCall(boolean value) {
        openCameraAfterSimCall = value;
    }

    public boolean isPendingShare() {
        return pendingShare;
    }

    public void setPendingShare(boolean value) {
        pendingShare = value;
    }

    public boolean isRecall() {
        return recall;
    }

    public void setRecall(boolean value) {
        recall = value;
    }

    public boolean isSimuInterpretChanged() {
        return simuInterpretChanged;
    }

    public void setSimuInterpretChanged(boolean value) {
        simuInterpretChanged = value;
    }

    public boolean isSimuInterpretEnabled() {
        return simuInterpretEnabled;
    }

    public void setSimuInterpretEnabled(boolean value) {
        simuInterpretEnabled = value;
    }

    public boolean isInMeetingUiVisible() {
        return inMeetingUiVisible;
    }

    public void setInMeetingUiVisible(boolean value) {
        inMeetingUiVisible = value;
    }

    public boolean isForeground() {
        return foreground;
    }

    public void setForeground(boolean value) {
        foreground = value;
    }

    public boolean isInSimCall() {
        return inSimCall;
    }

    public void setInSimCall(boolean value) {
        inSimCall = value;
    }

    public boolean isCameraOnBeforeBackground() {
        return cameraOnBeforeBackground;
    }

    public void setCameraOnBeforeBackground(boolean value) {
        cameraOnBeforeBackground = value;
    }

    public boolean isConfLocked() {
        return confLocked;
    }

    public void setConfLocked(boolean value) {
        confLocked = value;
    }

    public boolean isNoMoreNotify() {
        return noMoreNotify;
    }

    public void setNoMoreNotify(boolean value) {
        noMoreNotify = value;
    }

    public boolean isWaitingDialogPending() {
        return waitingDialogPending;
    }

    public void setWaitingDialogPending(boolean value) {
        waitingDialogPending = value;
    }

    public boolean isHostHangupPending() {
        return hostHangupPending;
    }

    public void setHostHangupPending(boolean value) {
        hostHangupPending = value;
    }

    public boolean isAudienceSpeaking() {
        return audienceSpeaking;
    }

    public void setAudienceSpeaking(boolean value) {
        audienceSpeaking = value;
    }

    public boolean isToolbarRefreshNeeded() {
        return toolbarRefreshNeeded;
    }

    public void setToolbarRefreshNeeded(boolean value) {
        toolbarRefreshNeeded = value;
    }

    public void setChipEncryptCall(boolean value) {
        chipEncryptCall = value;
    }

    public void setSelfHost(boolean value) {
        selfHost = value;
    }

    public void setViewDetached(boolean value) {
        viewDetached = value;
    }

    public void setMinimizeState(boolean value) {
        minimizeState = value;
    }

    public void setHowlingMuteTip(boolean value) {
        howlingMuteTip = value;
    }

    public void setSimulInterpretNew(boolean value) {
        simulInterpretNew = value;
    }

    public void setIsCascadingMeeting(boolean value) {
        cascadingMeeting = value;
    }

    /**
     * The high-resolution setting; without it the large view is watched at smooth resolution.
     */
    public void setHighResolution(boolean value) {
        highResolution = value;
    }

    /**
     * The inverse of the stored setting, so it reads true until setHighResolution(true) is called.
     */
    public boolean isSmoothResolution() {
        return !highResolution;
    }

    /**
     * The number of video attendees the meeting screen last counted.
     */
    public int getAttendeeSize() {
        return attendeeSize;
    }

    public void setAttendeeSize(int value) {
        attendeeSize = value;
    }

    // Customizations an embedding app may set through the UI SDK. Nothing in this app sets them,
    // so they keep their defaults.

    public boolean isAttendeeCallAllowed() {
        return attendeeCallAllowed;
    }

    public boolean isBottomTipsDisabled() {
        return bottomTipsDisabled;
    }

    public boolean isCameraSwitchDisabled() {
        return cameraSwitchDisabled;
    }

    public boolean isChatDisabled() {
        return chatDisabled;
    }

    public boolean isChatHidden() {
        return chatHidden;
    }

    public boolean isCommercialStatusEnabled() {
        return commercialStatusEnabled;
    }

    public boolean isConfInfoHidden() {
        return confInfoHidden;
    }

    public boolean isExternalLabelHidden() {
        return externalLabelHidden;
    }

    public boolean isExtraBtnEnabled() {
        return extraBtnEnabled;
    }

    public boolean isFloatWindowMode() {
        return floatWindowMode;
    }

    public boolean isHostAloneCheckSkipped() {
        return hostAloneCheckSkipped;
    }

    public boolean isLowVideoBw() {
        return lowVideoBw;
    }

    public boolean isParticipantLocked() {
        return participantLocked;
    }

    public boolean isProjectionTipShown() {
        return projectionTipShown;
    }

    public boolean isRecordTipsInConfTips() {
        return recordTipsInConfTips;
    }

    public boolean isSelfShareRevoked() {
        return selfShareRevoked;
    }

    public boolean isShareRejectNotifyEnabled() {
        return shareRejectNotifyEnabled;
    }

    public boolean isShareTipEnabled() {
        return shareTipEnabled;
    }

    public boolean isSpeakerTipHidden() {
        return speakerTipHidden;
    }

    public boolean isSpeakingLanguageSelected() {
        return speakingLanguageSelected;
    }

    /**
     * The screen orientation the integrator fixes for the meeting screen; 0 keeps the default.
     */
    private int customOrientation;

    /**
     * The tip and the action waiting for the meeting screen; the screen clears them.
     */
    private String pendingTip;

    private Runnable pendingAction;

    /**
     * The callee of an outgoing point-to-point call, kept while the call is not yet answered.
     */
    private ParticipantModel calleeInfo;

    /**
     * Nothing in this class assigns the field, so this returns its default of 0.
     */
    public int getCustomOrientation() {
        return customOrientation;
    }

    /**
     * The pending tip and pending action are not cleared by resetConfUIConfig. They outlast
     * clearConfUIResource until they are reassigned.
     */
    public void setPendingTip(String pendingTip) {
        this.pendingTip = pendingTip;
    }

    public void setPendingAction(Runnable pendingAction) {
        this.pendingAction = pendingAction;
    }

    public ParticipantModel getCalleeInfo() {
        return calleeInfo;
    }

    /**
     * calleeInfo is also left out of resetConfUIConfig, so a previous callee stays here until it
     * is replaced or set to null.
     */
    public void setCalleeInfo(ParticipantModel calleeInfo) {
        this.calleeInfo = calleeInfo;
    }
}
