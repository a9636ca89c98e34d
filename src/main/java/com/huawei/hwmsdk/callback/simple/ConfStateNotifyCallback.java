/*
 * Gives an empty implementation of every conference-state notification in
 * IHwmConfStateNotifyCallback, covering roles, attendee and audience lists, recording, live
 * streaming, sharing, interpretation, subtitles and assistant state. Each method drops its
 * arguments and returns, so the class keeps no state and needs no call order. A subclass overrides
 * only what it handles, and an override needs no super call because the inherited body does
 * nothing. A bare instance accepts every notification and reacts to none.
 */
package com.huawei.hwmsdk.callback.simple;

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
import com.huawei.hwmsdk.jni.callback.IHwmConfStateNotifyCallback;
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
 * No fields and no declared constructor, so the default constructor applies and one instance can
 * back any number of registrations without one call affecting another.
 */
public class ConfStateNotifyCallback implements IHwmConfStateNotifyCallback {
    /**
     * Nothing remembers the status passed in. A subclass that needs to know whether the breakout
     * state really differs from before must keep the previous value itself.
     */
    @Override
    public void onBreakoutConfStateChanged(BreakoutConfStatus breakoutConfStatus) {
    }

    /**
     * Delivers a bare int user id, as onConfHostChanged does. This class records neither id, so a
     * subclass that relates the main video user to the host must store both.
     */
    @Override
    public void onMainVideoUserIdChanged(int userId) {

    }

    /**
     * Permission flags such as this one arrive as primitive booleans, so they can never be null
     * and an override can use them directly in conditions.
     */
    @Override
    public void onSelfHasCloudRecordPermissionChanged(boolean isSelfHasCloudRecordPermission) {

    }

    @Override
    public void onSelfHasRetrieveHostPermissionChanged(boolean isSelfHasRetrieveHostPermission) {

    }

    @Override
    public void onCustomMultiPictureInfoChanged(CustomMultiPicInfo customMultiPicInfo) {

    }

    @Override
    public void onServerMultiPicChanged(ServerMultiPicInfo serverMultiPicInfo) {

    }

    /**
     * Four methods take an AttendeeList: this one, onWaitingListChanged,
     * onVideoAttendeeListChanged and onAudienceListChanged. An override must tell the lists apart
     * by which method was called, not by the argument type, and overriding one leaves the other
     * three empty.
     */
    @Override
    public void onAttendeeListChanged(AttendeeList attendeeList) {

    }

    @Override
    public void onWaitingListChanged(AttendeeList attendeeList) {

    }

    @Override
    public void onSpeakerListChanged(SpeakerList speakerList) {

    }

    @Override
    public void onVideoAttendeeListChanged(AttendeeList attendeeList) {

    }

    /**
     * The ConfRole reference is not read, so a null role causes no exception here. An override
     * that switches on it would throw a NullPointerException for null.
     */
    @Override
    public void onSelfRoleChanged(ConfRole confRole) {

    }

    @Override
    public void onSelfHandupChanged(boolean isSelfHandup) {

    }

    @Override
    public void onInviteOpenMicNotify(boolean isReplyAllowd, InviteOpenMicType inviteOpenMicType, int inviterId) {

    }

    /**
     * Carries an inviter id like onInviteOpenMicNotify but with a boolean instead of an enum. The
     * two methods are separate, so handling one does not cover the other.
     */
    @Override
    public void onInvitedOpenMicAsChairNotify(boolean isInvited, int inviterId) {

    }

    @Override
    public void onSelfAllowSpeakChanged(boolean isAllowed) {

    }

    @Override
    public void onConfAudioRecordStateChanged(AudioRecordState audioRecordState) {

    }

    @Override
    public void onConfAudioSubscribeControlChanged(boolean enableAudioControl) {

    }

    /**
     * The stream id is not checked, so zero or negative values reach an override unchanged.
     */
    @Override
    public void onConfNoStreamNotify(int streamId) {

    }

    @Override
    public void onConfCloudLiveChanged(CloudLiveStatus cloudLiveStatus) {

    }

    @Override
    public void onConfCloudRecordChanged(CloudRecordInfo cloudRecordInfo) {

    }

    @Override
    public void onConfLocalRecordChanged(LocalRecordInfo localRecordInfo) {

    }

    @Override
    public void onSelfNameChanged(SelfNameChangedInfo selfNameChangeInfo) {

    }

    @Override
    public void onEnableRequestAnnotationNotify(boolean enableApp) {

    }

    @Override
    public void onEnableForceCloseCameraChanged(boolean isForceOpen) {

    }

    @Override
    public void onEnableAllowOpenCameraChanged(boolean isAllowOpen) {

    }

    @Override
    public void onRecordShareVideoChanged(boolean isSendContentVideoToRecorder) {

    }

    /**
     * Pairs a flag with a LayoutConfigRange. Neither is read, so a null range causes no exception
     * here, but an override that dereferences it has to deal with that case.
     */
    @Override
    public void onRecordAuxAddVideoPicChanged(boolean enableFlag, LayoutConfigRange layoutConfigRange) {

    }

    @Override
    public void onRecordPictureLayoutAbilitiesChanged(RecordTaskInfo recordTaskInfo) {

    }

    @Override
    public void onConfHostChanged(int newOwnerId) {

    }

    @Override
    public void onConfHasHostChanged(boolean isHasHost) {

    }

    @Override
    public void onConfHasCoHostChanged(boolean isHasCoHost) {

    }

    @Override
    public void onJoinStatusChanged(JoinStatusType joinStatusType) {

    }

    @Override
    public void onMeetingInfoChanged(MeetingInfo meetingInfo) {

    }

    @Override
    public void onChatPermissionChanged(ChatPermission chatPermission) {

    }

    /**
     * Mute settings come through several separate methods (all muted, allow unmute, auto mute,
     * hard terminal auto mute, mobile auto mute), each with only its own boolean. A subclass that
     * needs the combined mute policy must collect and store them.
     */
    @Override
    public void onConfIsAllMutedChanged(boolean isAllMuteForApp) {

    }

    @Override
    public void onConfIsInviteMobileAutoMuteChanged(boolean autoMute) {

    }

    @Override
    public void onEvvoVexFirstEstablishNotify() {

    }

    @Override
    public void onEvvoVexStateNotify(boolean isCtrlConnected) {

    }

    /**
     * Shares the shape SDKERR plus attendee UUID string with onParticipantReachMaxNumNotify and
     * onOperateNetworkErrNotify. A subclass that handles errors the same way can route all three
     * to one helper, and it must override each one.
     */
    @Override
    public void onConfCloudRecordErrorNotify(SDKERR sdkerr, String attendeeUUID) {

    }

    @Override
    public void onSelfShareStateChanged(boolean isSelfSharing) {

    }

    @Override
    public void onSelfShareModeChanged(ConfShareMode confShareMode) {

    }

    @Override
    public void onSelfLocalRecordStateChanged(LocalRecordState selfLocalRecordState) {

    }

    @Override
    public void onConfIsAllowUnmuteChanged(boolean isAllowUnmuteForApp) {

    }

    @Override
    public void onConfAttendeeSizeChanged(AttendeeSizeInfo attendeeSizeInfo) {

    }

    /**
     * An int with no range check here, so zero or negative sizes pass straight through. An
     * override that uses the size for arithmetic or to size a collection must bound it first.
     */
    @Override
    public void onConfAudienceSizeChanged(int audienceSize) {

    }

    @Override
    public void onConfLiveTypeChanged(ConfLiveType confLiveType) {

    }

    @Override
    public void onAudienceListChanged(AttendeeList audienceList) {

    }

    @Override
    public void onSelfIsInviteShareChanged(boolean isShareMine) {

    }

    @Override
    public void onAudienceListLimitChanged(int audienceListLimitForApp) {

    }

    @Override
    public void onAudienceInfoSizeChanged(ShowAudienceSizeInfo showAudienceSizeInfo) {

    }

    @Override
    public void onAudienceWaitingInfoChanged(AudienceWaitingInfo audienceWaitingInfo) {

    }

    @Override
    public void onSelfCanSwitchToAudienceChanged(boolean isSelfCanSwitchToAudience) {

    }

    @Override
    public void onConfEnableCancelShareChanged(boolean isAllowCancelShareForApp) {

    }

    @Override
    public void onIsAllowOpenCameraChanged(boolean isAllowOpenCameraForApp) {

    }

    @Override
    public void onSupportAnnotationPermissionChanged(boolean enableAnnotation) {

    }

    @Override
    public void onConfSupportWatermarkChanged(boolean enable) {

    }

    @Override
    public void onConfWaterMarkEnableChanged(WaterMarkEnableType waterMarkEnableType) {

    }

    @Override
    public void onConfModeTypeChanged(ConfModeType modeType) {

    }

    @Override
    public void onConfIsAutoMuteChanged(boolean isHostControlUpmuteForApp) {

    }

    @Override
    public void onConfIsHardTerminalAutoMuteChanged(boolean isAutoMuteNotInterestedTerminalForApp) {

    }

    @Override
    public void onConfIsOpenWaitingRoomChanged(boolean openWaitingRoom) {

    }

    @Override
    public void onConfSupportWaitingRoomChanged(boolean supportWaitingRoom) {

    }

    @Override
    public void onAudioQualityNotify(AudioQualityInfo audioQualityInfo) {

    }

    @Override
    public void onInviteOpenCameraNotify(boolean bSetCameraOn, int inInviterId, InviteOpenCameraReason reason) {

    }

    @Override
    public void onRefuseOpenCameraNotify(int userId) {

    }

    @Override
    public void onRefuseOpenMicNotify(int userId) {

    }

    @Override
    public void onParticipantReachMaxNumNotify(SDKERR sdkerr, String attendeeUUID) {

    }

    /**
     * Two independent booleans arrive together, so an override can receive any of four
     * combinations. This body treats them all alike by ignoring both.
     */
    @Override
    public void onSelfHasLocalRecordPermissionChanged(boolean isSelfHasLocalRecordPermission, boolean isLocalRecordAllowed) {

    }

    @Override
    public void onOperateNetworkErrNotify(SDKERR sdkerr, String attendeeUUID) {

    }

    @Override
    public void onConfIsShareLockedChanged(boolean enableShareLock) {

    }

    @Override
    public void onConfIsPausedChanged(boolean conferencePause) {

    }

    @Override
    public void onConfDataGuardVideoEnableChanged(boolean mediaPublishBitRate) {

    }

    @Override
    public void onConfDataGuardAudioEnableChanged(boolean mediaPublishBitRate) {

    }

    @Override
    public void onSelfInterpreterChanged(InterpreterInfo interpreterInfo) {

    }

    @Override
    public void onMultiShareTypeChanged(MultiShareType multiShareType) {

    }

    @Override
    public void onConfSimuInterpretChanged(SimuInterpretInfo simuInterpretInfo) {

    }

    @Override
    public void onConfVideoResolutionChanged(VideoResolutionList videoResolutionList) {

    }

    /**
     * Receives a whole permission mode list in one call. An override that keeps it holds whatever
     * object reference it was given, since nothing here copies it.
     */
    @Override
    public void onConfPermissionChanged(ConfPermissionModeList confPermissionModeList) {

    }

    @Override
    public void onConfIsSimuInterpretOpenedChanged(boolean isOpenSimuInterpret) {

    }

    @Override
    public void onConfRollCallInfoChanged(RollCallInfo rollCallInfo) {

    }

    @Override
    public void onInviteOpenMicChanged(boolean bIsSetSpeaker) {

    }

    @Override
    public void onQuestionAnswerModeChangedNotify(QuestionAnswerMode questionAnswerMode) {

    }

    @Override
    public void onConfForbiddenScreenShotsChanged(boolean isForbiddenScreenShots) {

    }

    @Override
    public void onConfForbiddenScreenShotsEnableChanged(ForbiddenScreenShotsEnableType confForbiddenScreenShotsState) {

    }

    @Override
    public void onConfOnlyAllowOpenCameraChanged(boolean conferenceOnlyOpenCamera) {

    }

    @Override
    public void onConfBroadcastInfoChanged(BroadcastInfo broadcastInfo) {

    }

    @Override
    public void onSimultaneousInterpretationTypeChanged(SimultaneousInterpretType simultaneousInterpretType) {

    }

    /**
     * Both the forbidden list and the reason are dropped. An override can act on the list alone or
     * branch on permissionChangeReason, and nothing runs before the override, so no earlier
     * handling of either value can be assumed.
     */
    @Override
    public void onSelfPermissionListChanged(ForbiddenList forbiddenList, PermissionChangeReason permissionChangeReason) {
    }

    @Override
    public void onSummaryStateChangedNotify(SummaryState summaryState) {

    }

    @Override
    public void onViewShareStateChangedNotify(boolean isViewShare) {

    }

    @Override
    public void onForbiddenMobileViewShareStateChangedNotify(boolean isForbiddenMobileViewShare) {

    }

    /**
     * Carries an int duration that is not checked here. An override that does arithmetic with it
     * must choose its own bounds.
     */
    @Override
    public void onConfVmrMaxDurationChanged(int vmrMaxDuration) {

    }

    @Override
    public void onConfBroadcastAuxPicInfoChanged(BroadcastAuxPicInfo broadcastAuxPicInfo) {

    }

    @Override
    public void onTransferChairManNotify(TransferChairManResultInfo resultInfo) {

    }

    @Override
    public void onConfSupportInviteShareChanged(boolean isSupportInviteShareForApp) {

    }

    @Override
    public void onConfIsSupportSubtitleChanged(boolean isSupportOrOpenSubtitle) {

    }

    @Override
    public void onConfIsSupportIntelligentAssistantChanged(boolean useBotIcon) {

    }

    /**
     * State and errors for the assistant arrive through two methods, this one and
     * onIntelligentAssistantErrorNotify. Both are empty, so overriding only one leaves the other
     * notification silently dropped.
     */
    @Override
    public void onIntelligentAssistantStateNotify(IntelligentAssistantState intelligentAssistantState) {

    }

    @Override
    public void onIntelligentAssistantErrorNotify(SDKERR sdkerr) {

    }

    /**
     * Source and destination subtitle languages share the ConfSubtitleLanguageInfoList type. Only
     * the method called, this one or onConfSubtitleLanguageDstChanged, tells them apart.
     */
    @Override
    public void onConfSubtitleLanguageSrcChanged(ConfSubtitleLanguageInfoList languageInfo) {

    }

    @Override
    public void onConfSubtitleLanguageDstChanged(ConfSubtitleLanguageInfoList languageInfo) {

    }

    @Override
    public void onOnlyOpenCameraShowStateChanged(OnlyOpenCameraShowState onlyOpenCameraShowStateType) {

    }

    @Override
    public void onConfIsIntelligentAssistantOpenedChanged(boolean isOpenIntelligentAssistant) {

    }

    @Override
    public void onInterruptSharePermissionChanged(InterruptSharePermission permission) {

    }

    @Override
    public void onEnableOriginVoiceChanged(boolean isOpenAudioNoDevice) {

    }

    @Override
    public void onEnableAnnotatorDynamicBackgroundNotify(boolean isSelf) {

    }

    @Override
    public void onConfSupportCohostChanged(boolean isSupport) {

    }

    @Override
    public void onConfHandupInfoChanged(ConfHandupInfo confHandupInfo) {

    }

    @Override
    public void onConfSupportSimuInterpretChanged(boolean bSupport) {

    }

    @Override
    public void onConfIsLockedChanged(boolean isConfLocked) {

    }
    @Override
    public void onSelfAskHelpStatusChange(AskHelpStateType askHelpStateType) {

    }

    @Override
    public void onConfIsSupportCloudVirtualBackgroundChanged(boolean isContentConfSupport) {

    }

    @Override
    public void onLiveAddrTypeChanged(LiveAddrTypeInfoList liveAddrTypeInfoList) {

    }

    /**
     * Ignored like the rest. An override is the only place this info object can be kept.
     */
    @Override
    public void onSelfConstantInfoChanged(SelfConstantInfo selfConstantInfo) {

    }

    @Override
    public void onSelfHasCloudLivePermissionChanged(boolean isSelfHasCareLivePermission) {

    }

    @Override
    public void onConfIsAllowRenameChanged(boolean allowRename) {

    }

    @Override
    public void onConfIsAllowAudienceJoinChanged(boolean isAllowAudienceJoin) {

    }

    @Override
    public void onConfAllowJoinTypeChanged(ConfAllowJoinUserType confAllowJoinUserType) {

    }

    @Override
    public void onConfAudienceVideoLayoutChanged(AudienceLayoutType audienceLayoutType) {

    }

    @Override
    public void onSupportSecondaryDialingNotify(boolean isSupport) {

    }

    @Override
    public void onLiveWebinarAudienceInfo(LiveWebinarInfo liveWebinarInfo) {

    }

    @Override
    public void onShareStateForLiveWebinarAudience(LiveWebinarShareInfo shareInfo) {

    }

    /**
     * The commercial status enum is not read, so null passes here without effect. Code that
     * switches on it in an override must handle null.
     */
    @Override
    public void onCommercialStatusChanged(CommercialStatusType commercialStatusType) {

    }

    @Override
    public void onGuestWaitingBeforeConfInfoChanged(GuestWaitingBeforeConfInfo guestWaitingBeforeConfInfo) {

    }

    @Override
    public void onSensitiveWordChanged(SensitiveWordList sensitiveWordList) {

    }

    /**
     * The last notification in the class. A method added to the interface without a default body
     * needs an empty override here as well, or this class and every subclass stop compiling.
     */
    @Override
    public void onVirtualHumanDriveStateChanged(boolean isDriving) {

    }
}
