package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.AskHelpStateType;
import com.huawei.hwmsdk.enums.AudienceLayoutType;
import com.huawei.hwmsdk.enums.AudioRecordState;
import com.huawei.hwmsdk.enums.BreakoutConfStatus;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.CloudLiveStatus;
import com.huawei.hwmsdk.enums.CommercialStatusType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfLiveType;
import com.huawei.hwmsdk.enums.ConfModeType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfShareMode;
import com.huawei.hwmsdk.enums.ForbiddenScreenShotsEnableType;
import com.huawei.hwmsdk.enums.IntelligentAssistantState;
import com.huawei.hwmsdk.enums.InterruptSharePermission;
import com.huawei.hwmsdk.enums.InviteOpenCameraReason;
import com.huawei.hwmsdk.enums.InviteOpenMicType;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.LayoutConfigRange;
import com.huawei.hwmsdk.enums.LocalRecordState;
import com.huawei.hwmsdk.enums.MultiShareType;
import com.huawei.hwmsdk.enums.OnlyOpenCameraShowState;
import com.huawei.hwmsdk.enums.PermissionChangeReason;
import com.huawei.hwmsdk.enums.QuestionAnswerMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SimultaneousInterpretType;
import com.huawei.hwmsdk.enums.SummaryState;
import com.huawei.hwmsdk.enums.WaterMarkEnableType;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.AudienceWaitingInfo;
import com.huawei.hwmsdk.model.result.AudioQualityInfo;
import com.huawei.hwmsdk.model.result.BroadcastAuxPicInfo;
import com.huawei.hwmsdk.model.result.BroadcastInfo;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.ConfHandupInfo;
import com.huawei.hwmsdk.model.result.ConfPermissionModeList;
import com.huawei.hwmsdk.model.result.ConfSubtitleLanguageInfoList;
import com.huawei.hwmsdk.model.result.CustomMultiPicInfo;
import com.huawei.hwmsdk.model.result.ForbiddenList;
import com.huawei.hwmsdk.model.result.GuestWaitingBeforeConfInfo;
import com.huawei.hwmsdk.model.result.InterpreterInfo;
import com.huawei.hwmsdk.model.result.LiveAddrTypeInfoList;
import com.huawei.hwmsdk.model.result.LiveWebinarInfo;
import com.huawei.hwmsdk.model.result.LiveWebinarShareInfo;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.RecordTaskInfo;
import com.huawei.hwmsdk.model.result.RollCallInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;
import com.huawei.hwmsdk.model.result.SelfNameChangedInfo;
import com.huawei.hwmsdk.model.result.SensitiveWordList;
import com.huawei.hwmsdk.model.result.ServerMultiPicInfo;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;
import com.huawei.hwmsdk.model.result.SimuInterpretInfo;
import com.huawei.hwmsdk.model.result.SpeakerList;
import com.huawei.hwmsdk.model.result.TransferChairManResultInfo;
import com.huawei.hwmsdk.model.result.VideoResolutionList;

/**
 * interface of conf state notify to upper app
 *
 */
public interface IHwmConfStateNotifyCallback {
    /**
     * Conference Conference information change reminder
     *
     * @param info
     */
    void onMeetingInfoChanged(MeetingInfo info);

    /**
     * SDK auxiliary stream receive brocast
     *
     * @param info
     */
    void onCustomMultiPictureInfoChanged(CustomMultiPicInfo info);

    /**
     * Multiple streaming broadcast change
     *
     * @param info
     */
    void onConfBroadcastInfoChanged(BroadcastInfo info);

    /**
     * Multiple streaming auxiliary broadcast change
     *
     * @param info
     */
    void onConfBroadcastAuxPicInfoChanged(BroadcastAuxPicInfo info);

    /**
     * Conference personal information change reminder
     *
     * @param info
     */
    void onSelfConstantInfoChanged(SelfConstantInfo info);

    /**
     * Speaker list change
     *
     * @param info
     */
    void onSpeakerListChanged(SpeakerList info);

    /**
     * Conference list change
     *
     * @param info
     */
    void onAttendeeListChanged(AttendeeList info);

    /**
     * Video attendee list change
     *
     * @param info
     */
    void onVideoAttendeeListChanged(AttendeeList info);

    /**
     * Audience list change
     *
     * @param info
     */
    void onAudienceListChanged(AttendeeList info);

    /**
     * Waiting room list change
     *
     * @param info
     */
    void onWaitingListChanged(AttendeeList info);

    /**
     * Reports the new audience list limit as a plain int; this interface sets no range for it.
     */
    void onAudienceListLimitChanged(int limit);

    /**
     * Audience size details arrive as a ShowAudienceSizeInfo; onConfAudienceSizeChanged separately
     * reports an audience count as a plain int.
     */
    void onAudienceInfoSizeChanged(ShowAudienceSizeInfo info);

    /**
     * Carries an AudienceWaitingInfo; the waiting room attendee list arrives as an AttendeeList
     * through onWaitingListChanged instead.
     */
    void onAudienceWaitingInfoChanged(AudienceWaitingInfo info);

    /**
     * Audio quality report delivered as an AudioQualityInfo object.
     */
    void onAudioQualityNotify(AudioQualityInfo info);

    /**
     * The attendee list and data helper changes when displey mode changed
     *
     * @param type {@link MultiShareType}
     */
    void onMultiShareTypeChanged(MultiShareType type);

    /**
     * Personal conference role changes
     *
     * @param role {@link ConfRole}
     */
    void onSelfRoleChanged(ConfRole role);

    /**
     * Authority change reminder for signal conference
     *
     * @param typeList list of ForbiddenType
     * @param r        {@link PermissionChangeReason}
     */
    void onSelfPermissionListChanged(ForbiddenList typeList,
        PermissionChangeReason r);

    /**
     * Received Push Name Modification
     *
     * @param info
     */
    void onSelfNameChanged(SelfNameChangedInfo info);

    /**
     * Interpreter language received push change
     *
     * @param info
     */
    void onSelfInterpreterChanged(InterpreterInfo info);

    /**
     * Microphone authorization granted
     *
     * @param IsOpenMic 是否允许开启麦克风，true：主持人同意，允许使用麦克风;false: 主持人取消授权
     */
    void onInviteOpenMicChanged(boolean IsOpenMic);

    /**
     * Status of sharing for personal conference
     *
     * @param sharing Sharing status：true - working sharing；false - not working sharing。
     */
    void onSelfShareStateChanged(boolean sharing);

    /**
     * Is mobile user invited to share
     *
     * @param IsSelfInviteShare true - invited  to share；false - not invited to share。
     */
    void onSelfIsInviteShareChanged(boolean IsSelfInviteShare);

    /**
     * mobile viewing sharing status change
     *
     * @param forBidden If mobile viewing sharing is forbidden
     */
    void onForbiddenMobileViewShareStateChangedNotify(boolean forBidden);

    /**
     * Mobile viewing sharing status change
     *
     * @param isInterruptShare true - viewing mobile share；false - stop viewing mobile share。
     */
    void onViewShareStateChangedNotify(boolean isInterruptShare);

    /**
     * Personal local recording status change reminder
     * <p>User needs to refresh the internal  data according to the report.</p>
     *
     * @param info {@link LocalRecordState}
     */
    void onSelfLocalRecordStateChanged(LocalRecordState info);

    /**
     * Recordable  of shared screen aux stream
     *
     * @param enable Recording status：true - supported recording；false - not supported recording。
     */
    void onRecordShareVideoChanged(boolean enable);

    /**
     * Send recording aux picture change
     *
     * @param addVideoPic true - add video information to aux pictures. false - cancel adding video information to aux pictures.
     * @param range       Scope of recording aux picture, reference {@link LayoutConfigRange}.
     */
    void onRecordAuxAddVideoPicChanged(boolean addVideoPic, LayoutConfigRange range);

    /**
     * Multiple streaming display of picture change
     *
     * @param info {@link ServerMultiPicInfo}.
     */
    void onServerMultiPicChanged(ServerMultiPicInfo info);

    /**
     * Conference self hand down push
     *
     * @param upLimit {@link ConfHandupInfo}
     */
    void onConfHandupInfoChanged(ConfHandupInfo upLimit);

    /**
     * Live type change; cloud live status is reported separately through onConfCloudLiveChanged.
     */
    void onConfLiveTypeChanged(ConfLiveType liveType);

    /**
     * Meeting Minutes Supported Status Notification
     *
     * @param type {@link CloudRecordInfo}
     */
    void onConfCloudRecordChanged(CloudRecordInfo type);

    /**
     * Cloud record failure with an SDKERR code and a text description; the record info itself
     * comes through onConfCloudRecordChanged.
     */
    void onConfCloudRecordErrorNotify(SDKERR error, String errorDesc);

    /**
     * Local record info for the conference, apart from onSelfLocalRecordStateChanged, which
     * carries only a LocalRecordState.
     */
    void onConfLocalRecordChanged(LocalRecordInfo info);

    /**
     * Screen sharing permission change
     *
     * @param shareLocked Screen sharing permission: true - screen sharing lock; false - screen sharing unlock
     */
    void onConfIsShareLockedChanged(boolean shareLocked);

    /**
     * Permission change for banning conference communication
     *
     * @param permission
     */
    void onChatPermissionChanged(ChatPermission permission);

    /**
     * Report of resolution list of collaboration
     *
     * @param info
     */
    void onConfVideoResolutionChanged(VideoResolutionList info);

    /**
     * For cloud live broacasting notify
     *
     * @param ststus {@link CloudLiveStatus}
     */
    void onConfCloudLiveChanged(CloudLiveStatus ststus);

    /**
     * Attendence information notify
     *
     * @param info
     */
    void onConfAttendeeSizeChanged(AttendeeSizeInfo info);

    /**
     * Conference locking status change
     *
     * @param lock return true if the conference is locked, else return false.
     */
    void onConfIsLockedChanged(boolean lock);

    /**
     * Conference not allowed banning status change
     *
     * @param unmute false: Allow to unmute, true: forbid to unmute.
     */
    void onConfIsAllowUnmuteChanged(boolean unmute);

    /**
     * Conference muting status change
     *
     * @param mute Return true, if  all attendees are muted, else return false.
     */
    void onConfIsAllMutedChanged(boolean mute);

    /**
     * Whether the host exists in the conference
     *
     * @param value
     */
    void onConfHasHostChanged(boolean value);

    /**
     * Whether there is a co-chaired person in the conference
     *
     * @param value
     */
    void onConfHasCoHostChanged(boolean value);

    /**
     * New host given by int user id, the same key type that onMainVideoUserIdChanged uses.
     */
    void onConfHostChanged(int userId);

    /**
     * Video data guard flag; the audio flag arrives on its own through
     * onConfDataGuardAudioEnableChanged.
     */
    void onConfDataGuardVideoEnableChanged(boolean enable);

    /**
     * Audio counterpart of onConfDataGuardVideoEnableChanged.
     */
    void onConfDataGuardAudioEnableChanged(boolean enable);

    /**
     * Screenshot prohibit
     *
     * @param isForbidden
     */
    void onConfForbiddenScreenShotsChanged(boolean isForbidden);

    /**
     * Whether to allow renaming in the conference
     *
     * @param isAllowReName
     */
    void onConfIsAllowRenameChanged(boolean isAllowReName);

    /**
     * Whether to activate the auto-mute function
     *
     * @param isAutoMute
     */
    void onConfIsAutoMuteChanged(boolean isAutoMute);

    /**
     * Whether to hard excute mute when self join VC conference
     *
     * @param isMute
     */
    void onConfIsHardTerminalAutoMuteChanged(boolean isMute);

    /**
     * One of three separate auto-mute flags, beside onConfIsAutoMuteChanged and
     * onConfIsHardTerminalAutoMuteChanged; each arrives on its own callback.
     */
    void onConfIsInviteMobileAutoMuteChanged(boolean isAutoMute);

    /**
     * Whether to allow audiences to join the conference
     *
     * @param isAllowAudienceJoin
     */
    void onConfIsAllowAudienceJoinChanged(boolean isAllowAudienceJoin);

    /**
     * The number of audiences in a webinar
     *
     * @param count the number of audiences
     */
    void onConfAudienceSizeChanged(int count);

    /**
     * Audience video layout, given as an AudienceLayoutType rather than a flag.
     */
    void onConfAudienceVideoLayoutChanged(AudienceLayoutType type);

    /**
     * Whether simultaneous interpretation is opened
     *
     * @param isOpened
     */
    void onConfIsSimuInterpretOpenedChanged(boolean isOpened);

    /**
     * Support for simultaneous interpretation; whether it is opened is reported by
     * onConfIsSimuInterpretOpenedChanged.
     */
    void onConfSupportSimuInterpretChanged(boolean isSupport);

    /**
     * Interpretation details as a SimuInterpretInfo.
     */
    void onConfSimuInterpretChanged(SimuInterpretInfo info);

    /**
     * Interpretation mode given as a SimultaneousInterpretType.
     */
    void onSimultaneousInterpretationTypeChanged(SimultaneousInterpretType type);

    void onEnableOriginVoiceChanged(boolean enable);

    /**
     * Active cut of audio for members in conference
     *
     * @param subscribeNone
     */
    void onConfAudioSubscribeControlChanged(boolean subscribeNone);

    /**
     * Audio recording state change
     */
    void onConfAudioRecordStateChanged(AudioRecordState state);

    /**
     * Whether to allow turning camera on
     *
     * @param openCamera
     */
    void onEnableAllowOpenCameraChanged(boolean openCamera);

    /**
     * Support to open camera
     *
     * @param openCamera
     */
    void onIsAllowOpenCameraChanged(boolean openCamera);

    /**
     * Force-close camera flag, distinct from the allow-open flags in
     * onEnableAllowOpenCameraChanged and onIsAllowOpenCameraChanged.
     */
    void onEnableForceCloseCameraChanged(boolean enable);

    /**
     * When  attendee cannot open camera, the prompt box will be hidden
     *
     * @param onlyOpenCameraShowState
     */
    void onOnlyOpenCameraShowStateChanged(OnlyOpenCameraShowState onlyOpenCameraShowState);

    /**
     * Does the conference only support open camera
     *
     * @param isSupport
     */
    void onConfOnlyAllowOpenCameraChanged(boolean isSupport);

    /**
     * Conference is paused
     *
     * @param isPause
     */
    void onConfIsPausedChanged(boolean isPause);

    /**
     * Voice change
     *
     * @param enable true - can speak.
     */
    void onSelfAllowSpeakChanged(boolean enable);

    /**
     * Conference cut status change
     *
     * @param type {@link BreakoutConfStatus}
     */
    void onBreakoutConfStateChanged(BreakoutConfStatus type);

    /**
     * When Conference Chairman is replaced by other attendee in host room (only single room is supported).
     * Notification helps connecting to the host room again.
     *
     * @param info transfer chairman result
     */
    void onTransferChairManNotify(TransferChairManResultInfo info);

    /**
     * No-stream notification
     *
     * @param overTime: how long does the system reminds of no-stream
     */
    void onConfNoStreamNotify(int overTime);

    /**
     * Whether cancelling the share is enabled
     *
     * @param isEnabled
     */
    void onConfEnableCancelShareChanged(boolean isEnabled);

    /**
     * Main video user id change
     *
     * @param id main video stream user id
     */
    void onMainVideoUserIdChanged(int id);

    /**
     * Host refused to open the microphone
     *
     * @param attendeeId
     */
    void onRefuseOpenMicNotify(int attendeeId);

    /**
     * Host requested self or attendees to enable microphones
     *
     * @param attendeeId
     */
    void onInviteOpenMicNotify(boolean isAllAttendee, InviteOpenMicType type, int attendeeId);

    /**
     * Host invited you and other participants to speak
     *
     * @param isAllAttendee
     * @param atteendeeId
     */
    void onInvitedOpenMicAsChairNotify(boolean isAllAttendee, int atteendeeId);

    /**
     * Host rejected you and other participants to speak
     *
     * @param attendeeId
     */
    void onRefuseOpenCameraNotify(int attendeeId);

    /**
     * Host required self or attendees to enable the camera
     *
     * @param isVoiceOpen Host requested to enable microphones on {@link InviteOpenMicType}
     * @param attendeeId  attendee id
     * @param reason      {@link InviteOpenCameraReason}
     */
    void onInviteOpenCameraNotify(boolean isVoiceOpen, int attendeeId, InviteOpenCameraReason reason);

    /**
     * Self share mode changed
     *
     * @param type
     */
    void onSelfShareModeChanged(ConfShareMode type);

    /**
     * Conference multi-stream configs support broadcast pictures
     *
     * @param info
     */
    void onRecordPictureLayoutAbilitiesChanged(RecordTaskInfo info);

    /**
     * Interruption conference authority change
     *
     * @param permission
     */
    void onInterruptSharePermissionChanged(InterruptSharePermission permission);

    /**
     * Conference Forbid Screenshot Status
     *
     * @param type
     */
    void onConfForbiddenScreenShotsEnableChanged(ForbiddenScreenShotsEnableType type);

    /**
     * The watermark setting is a WaterMarkEnableType rather than a boolean; support is reported
     * separately by onConfSupportWatermarkChanged.
     */
    void onConfWaterMarkEnableChanged(WaterMarkEnableType enable);

    void onConfSupportWatermarkChanged(boolean isSupport);

    void onCommercialStatusChanged(CommercialStatusType type);

    /**
     * Who may join, as a ConfAllowJoinUserType.
     */
    void onConfAllowJoinTypeChanged(ConfAllowJoinUserType type);

    /**
     * Takes no arguments; connection state is reported with a flag through onEvvoVexStateNotify.
     */
    void onEvvoVexFirstEstablishNotify();

    /**
     * true when conference control is connected, false when not.
     */
    void onEvvoVexStateNotify(boolean isConnected);

    /**
     * Whether the intelligent assistant is opened; support is reported separately by
     * onConfIsSupportIntelligentAssistantChanged.
     */
    void onConfIsIntelligentAssistantOpenedChanged(boolean isOpened);

    void onConfIsSupportIntelligentAssistantChanged(boolean isSupport);

    /**
     * Intelligent assistant failure as an SDKERR code only, without the description string that
     * the other error callbacks pass.
     */
    void onIntelligentAssistantErrorNotify(SDKERR error);

    void onIntelligentAssistantStateNotify(IntelligentAssistantState state);

    /**
     * Whether the waiting room is open; support is reported separately by
     * onConfSupportWaitingRoomChanged.
     */
    void onConfIsOpenWaitingRoomChanged(boolean isOpen);

    void onConfSupportWaitingRoomChanged(boolean isSupport);

    void onConfIsSupportCloudVirtualBackgroundChanged(boolean isSupport);

    void onConfIsSupportSubtitleChanged(boolean isSupport);

    /**
     * Source subtitle languages; target languages arrive through onConfSubtitleLanguageDstChanged
     * with the same list type.
     */
    void onConfSubtitleLanguageSrcChanged(ConfSubtitleLanguageInfoList info);

    /**
     * Target subtitle languages, the counterpart of onConfSubtitleLanguageSrcChanged.
     */
    void onConfSubtitleLanguageDstChanged(ConfSubtitleLanguageInfoList info);

    void onConfModeTypeChanged(ConfModeType type);

    /**
     * Permission modes arrive together as one ConfPermissionModeList.
     */
    void onConfPermissionChanged(ConfPermissionModeList info);

    void onConfRollCallInfoChanged(RollCallInfo info);

    void onConfSupportCohostChanged(boolean isSupport);

    void onConfSupportInviteShareChanged(boolean isSupport);

    /**
     * Maximum duration as a plain int; this interface sets no unit for it.
     */
    void onConfVmrMaxDurationChanged(int maxDuration);

    /**
     * Annotation settings come as three separate flags: dynamic background, request annotation,
     * and permission support.
     */
    void onEnableAnnotatorDynamicBackgroundNotify(boolean enable);

    void onEnableRequestAnnotationNotify(boolean enable);

    void onSupportAnnotationPermissionChanged(boolean isSupport);

    void onGuestWaitingBeforeConfInfoChanged(GuestWaitingBeforeConfInfo info);

    void onJoinStatusChanged(JoinStatusType type);

    void onLiveAddrTypeChanged(LiveAddrTypeInfoList info);

    void onLiveWebinarAudienceInfo(LiveWebinarInfo info);

    void onShareStateForLiveWebinarAudience(LiveWebinarShareInfo info);

    /**
     * Both this and onParticipantReachMaxNumNotify pass an SDKERR code with a text description, as
     * onConfCloudRecordErrorNotify does.
     */
    void onOperateNetworkErrNotify(SDKERR error, String errorDesc);

    void onParticipantReachMaxNumNotify(SDKERR error, String errorDesc);

    void onQuestionAnswerModeChangedNotify(QuestionAnswerMode mode);

    void onSelfAskHelpStatusChange(AskHelpStateType type);

    /**
     * The self permission callbacks below each carry their own flag, so one can change without the
     * others.
     */
    void onSelfCanSwitchToAudienceChanged(boolean canSwitch);

    void onSelfHandupChanged(boolean isHandup);

    void onSelfHasCloudLivePermissionChanged(boolean hasPermission);

    void onSelfHasCloudRecordPermissionChanged(boolean hasPermission);

    /**
     * Two flags, the permission itself and isApply, are delivered together in one call.
     */
    void onSelfHasLocalRecordPermissionChanged(boolean hasPermission, boolean isApply);

    void onSelfHasRetrieveHostPermissionChanged(boolean hasPermission);

    void onSensitiveWordChanged(SensitiveWordList info);

    void onSummaryStateChangedNotify(SummaryState state);

    void onSupportSecondaryDialingNotify(boolean isSupport);

    void onVirtualHumanDriveStateChanged(boolean isDriving);
}
