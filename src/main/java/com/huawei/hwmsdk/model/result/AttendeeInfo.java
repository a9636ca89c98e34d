package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AiAttendeeType;
import com.huawei.hwmsdk.enums.ArAssistState;
import com.huawei.hwmsdk.enums.AskHelpStateType;
import com.huawei.hwmsdk.enums.AudioRecordState;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.DigitalManState;
import com.huawei.hwmsdk.enums.LocalRecordState;
import com.huawei.hwmsdk.enums.ParticipantCameraState;
import com.huawei.hwmsdk.enums.ProjectionRole;
import com.huawei.hwmsdk.enums.TelCallStatusType;
import com.huawei.hwmsdk.enums.WaitingState;

/**
 * Snapshot of one attendee's state, on top of the fields of MeetingAttendeeBaseInfo. Every setter
 * assigns one field with no check and returns this, so calls can be chained. Fields that are never
 * set keep Java defaults: false for booleans, 0 for ints, and null for the enum fields and
 * interpreInfo.
 */
public class AttendeeInfo extends MeetingAttendeeBaseInfo {

    /**
     * askHelpStatus and the other enum fields stay null until their setter runs, so a reader must
     * handle null as well as each enum constant.
     */
    private AskHelpStateType askHelpStatus;
    /**
     * isInviteShare, isRollCall, allowSpeaking and isRinging all read false until set. False
     * therefore also stands for "not yet reported".
     */
    private boolean isInviteShare;
    private boolean isRollCall;
    private boolean allowSpeaking;
    private boolean isRinging;
    private AudioRecordState audioRecordState;
    private TelCallStatusType callStatusType;
    /**
     * canBeSetAsCohost and canBeSetAsAudience are separate flags. Both may be true or both false,
     * since nothing here ties them together.
     */
    private boolean canBeSetAsCohost;
    private boolean canBeSetAsAudience;
    private ConfMediaType confMediaType;
    /**
     * Chat mute is kept as an int, not a boolean. It reads 0 until set, and no range check is made
     * on write.
     */
    private int forbidden;

    private String orgId;

    /**
     * The has* flags are set one by one, and none is derived from another. Each reads false until
     * set, so false alone does not tell an unsupported capability from one not yet reported.
     */
    private boolean hasInviteShareCapability;
    private boolean hasRequestAnnotationCapability;
    private boolean hasMoveWaitRoomCapability;
    private boolean hasPrivateChatCapability;
    private boolean hasAudioRecordControlCapability;
    private boolean hasInviteOpenMicCapability;
    private boolean hasInviteOpenCamCapability;
    private boolean hasCIMCapability;
    private boolean hasLocalRecordCapability;
    /**
     * hasLocalRecordPermission is separate from hasLocalRecordCapability above. Either can be true
     * while the other is false, as nothing here links them.
     */
    private boolean hasLocalRecordPermission;
    private boolean hasBreakoutConfCapability;
    /**
     * Documented as true once the capability notice has arrived. Read it alongside the has* flags
     * to tell a reported false from an unset one.
     */
    private boolean hasReceiveCapabilityNotify;
    private boolean hasChipEncryptCapability;
    private boolean hasWaitingRoomChatCapability;
    private boolean hasSecondaryDialingCapability;
    private boolean hasModifyCustomInfoInConfCapability;
    /**
     * Holds the InterpreterInfo reference as given, without a copy, so later changes made through
     * that object show in this attendee. Null until set.
     */
    private InterpreterInfo interpreInfo;
    private LocalRecordState localRecordState;
    /**
     * isBroadcasted and isBroadcastedAuxPic are independent flags. Both may be true at once, since
     * nothing here clears one when the other is set.
     */
    private boolean isBroadcasted;
    private boolean isBroadcastedAuxPic;
    private boolean isSharing;
    private ProjectionRole projectionRole;
    private DigitalManState showDigitalMan;
    /**
     * Layout priority is a raw int. It reads 0 until set and is stored with no range check.
     */
    private int viewPriority;
    private WaitingState waitingState;
    private AudioState audioState;
    private ParticipantCameraState cameraState;
    private AiAttendeeType aiAttendeeType;
    private ArAssistState arAssistState;

    /**
     * aiAttendeeType
     *
     * @return 与会者的ai类型
     */
    public AiAttendeeType getAiAttendeeType() {
        // Returns null if setAiAttendeeType was never called.
        return aiAttendeeType;
    }

    /**
     * allowSpeaking
     *
     * @return 与会者发言权限
     */
    public boolean getAllowSpeaking() {
        return allowSpeaking;
    }

    /**
     * arAssistState
     *
     * @return AR协助状态
     */
    public ArAssistState getArAssistState() {
        return arAssistState;
    }

    /**
     * askHelpStatus
     *
     * @return 上报举手状态
     */
    public AskHelpStateType getAskHelpStatus() {
        return askHelpStatus;
    }

    /**
     * audioRecordState
     *
     * @return 录音状态
     */
    public AudioRecordState getAudioRecordState() {
        return audioRecordState;
    }

    /**
     * audioState
     *
     * @return 与会者音频状态
     */
    public AudioState getAudioState() {
        return audioState;
    }

    /**
     * callStatusType
     *
     * @return 电话状态
     */
    public TelCallStatusType getCallStatusType() {
        return callStatusType;
    }

    /**
     * cameraState
     *
     * @return 与会者是否开启摄像头
     */
    public ParticipantCameraState getCameraState() {
        // Returns null if setCameraState was never called, so a null check must come before
        // comparing constants.
        return cameraState;
    }

    /**
     * canBeSetAsAudience
     *
     * @return true 可以转听众
     */
    public boolean getCanBeSetAsAudience() {
        return canBeSetAsAudience;
    }

    /**
     * canBeSetAsCohost
     *
     * @return true 可以设为联席主持人
     */
    public boolean getCanBeSetAsCohost() {
        return canBeSetAsCohost;
    }

    /**
     * confMediaType
     *
     * @return 与会者上报的真实的mediactype
     */
    public ConfMediaType getConfMediaType() {
        // Null if setConfMediaType was never called.
        return confMediaType;
    }

    /**
     * forbidden
     *
     * @return 聊天禁言
     */
    public int getForbidden() {
        return forbidden;
    }

    public String getOrgId() {
        return orgId;
    }

    /**
     * hasAudioRecordControlCapability
     *
     * @return true 具备录音录像权限
     */
    public boolean getHasAudioRecordControlCapability() {
        return hasAudioRecordControlCapability;
    }

    /**
     * hasBreakoutConfCapability
     *
     * @return true 具备开启子会议权限
     */
    public boolean getHasBreakoutConfCapability() {
        return hasBreakoutConfCapability;
    }

    /**
     * hasCIMCapability
     *
     * @return true 具备CIM权限
     */
    public boolean getHasCIMCapability() {
        return hasCIMCapability;
    }

    /**
     * hasChipEncryptCapability
     *
     * @return true 支持芯片加密
     */
    public boolean getHasChipEncryptCapability() {
        return hasChipEncryptCapability;
    }

    /**
     * hasInviteOpenCamCapability
     *
     * @return true 具备邀请并打开摄像头功能
     */
    public boolean getHasInviteOpenCamCapability() {
        return hasInviteOpenCamCapability;
    }

    /**
     * hasInviteOpenMicCapability
     *
     * @return true 具备邀请并打开麦克风功能
     */
    public boolean getHasInviteOpenMicCapability() {
        return hasInviteOpenMicCapability;
    }

    /**
     * hasInviteShareCapability
     *
     * @return true 具备开启共享邀请功能
     */
    public boolean getHasInviteShareCapability() {
        return hasInviteShareCapability;
    }

    /**
     * hasLocalRecordCapability
     *
     * @return true 支持本地录制
     */
    public boolean getHasLocalRecordCapability() {
        return hasLocalRecordCapability;
    }

    /**
     * hasLocalRecordPermission
     *
     * @return 是否可以录制
     */
    public boolean getHasLocalRecordPermission() {
        return hasLocalRecordPermission;
    }

    /**
     * hasModifyCustomInfoInConfCapability
     *
     * @return true 修改会中昵称权限
     */
    public boolean getHasModifyCustomInfoInConfCapability() {
        return hasModifyCustomInfoInConfCapability;
    }

    /**
     * hasMoveWaitRoomCapability
     *
     * @return 具备移入等候室权限
     */
    public boolean getHasMoveWaitRoomCapability() {
        return hasMoveWaitRoomCapability;
    }

    /**
     * hasPrivateChatCapability
     *
     * @return true 具备聊天权限
     */
    public boolean getHasPrivateChatCapability() {
        return hasPrivateChatCapability;
    }

    /**
     * hasReceiveCapabilityNotify
     *
     * @return true 已收到能力项通知
     */
    public boolean getHasReceiveCapabilityNotify() {
        return hasReceiveCapabilityNotify;
    }

    /**
     * hasRequestAnnotationCapability
     *
     * @return true 具备发起标注权限
     */
    public boolean getHasRequestAnnotationCapability() {
        return hasRequestAnnotationCapability;
    }

    /**
     * hasSecondaryDialingCapability
     *
     * @return true 具备二次拨号权限
     */
    public boolean getHasSecondaryDialingCapability() {
        return hasSecondaryDialingCapability;
    }

    /**
     * hasWaitingRoomChatCapability
     *
     * @return true 支持等候室聊天
     */
    public boolean getHasWaitingRoomChatCapability() {
        return hasWaitingRoomChatCapability;
    }

    /**
     * interpreInfo
     *
     * @return 同声传译角色和语言信息
     */
    public InterpreterInfo getInterpreInfo() {
        return interpreInfo;
    }

    /**
     * isBroadcasted
     *
     * @return 是否正在广播
     */
    public boolean getIsBroadcasted() {
        return isBroadcasted;
    }

    /**
     * isBroadcastedAuxPic
     *
     * @return 是否正在辅流广播
     */
    public boolean getIsBroadcastedAuxPic() {
        return isBroadcastedAuxPic;
    }

    /**
     * isInviteShare
     *
     * @return true 是否被邀请共享
     */
    public boolean getIsInviteShare() {
        return isInviteShare;
    }

    /**
     * isRinging
     *
     * @return 是否处于振铃状态
     */
    public boolean getIsRinging() {
        return isRinging;
    }

    /**
     * isRollCall
     *
     * @return true 被点名
     */
    public boolean getIsRollCall() {
        return isRollCall;
    }

    /**
     * isSharing
     *
     * @return 是否正在共享
     */
    public boolean getIsSharing() {
        return isSharing;
    }

    /**
     * localRecordState
     *
     * @return 本地录制状态
     */
    public LocalRecordState getLocalRecordState() {
        return localRecordState;
    }

    /**
     * projectionRole
     *
     * @return 投影角色信息
     */
    public ProjectionRole getProjectionRole() {
        return projectionRole;
    }

    /**
     * showDigitalMan
     *
     * @return 入会默认是否显示数字人
     */
    public DigitalManState getShowDigitalMan() {
        return showDigitalMan;
    }

    /**
     * viewPriority
     *
     * @return 会议布局优先级
     */
    public int getViewPriority() {
        return viewPriority;
    }

    /**
     * waitingState
     *
     * @return 等待状态
     */
    public WaitingState getWaitingState() {
        return waitingState;
    }

    /**
     * setAiAttendeeType
     *
     * @param aiAttendeeType 与会者的ai类型
     * @return AttendeeInfo
     */
    public AttendeeInfo setAiAttendeeType(AiAttendeeType aiAttendeeType) {
        // Assigns without a null check, so passing null returns the field to its unset state.
        // Returning this allows chains such as setAiAttendeeType(t).setAllowSpeaking(true).
        this.aiAttendeeType = aiAttendeeType;
        return this;
    }

    /**
     * setAllowSpeaking
     *
     * @param allowSpeaking 与会者发言权限
     * @return AttendeeInfo
     */
    public AttendeeInfo setAllowSpeaking(boolean allowSpeaking) {
        this.allowSpeaking = allowSpeaking;
        return this;
    }

    /**
     * setArAssistState
     *
     * @param arAssistState AR协助状态
     * @return AttendeeInfo
     */
    public AttendeeInfo setArAssistState(ArAssistState arAssistState) {
        this.arAssistState = arAssistState;
        return this;
    }

    /**
     * setAskHelpStatus
     *
     * @param askHelpStatus 上报举手状态
     * @return AttendeeInfo
     */
    public AttendeeInfo setAskHelpStatus(AskHelpStateType askHelpStatus) {
        this.askHelpStatus = askHelpStatus;
        return this;
    }

    /**
     * setAudioRecordState
     *
     * @param audioRecordState 录音状态
     * @return AttendeeInfo
     */
    public AttendeeInfo setAudioRecordState(AudioRecordState audioRecordState) {
        this.audioRecordState = audioRecordState;
        return this;
    }

    /**
     * setAudioState
     *
     * @param audioState 与会者音频状态
     * @return AttendeeInfo
     */
    public AttendeeInfo setAudioState(AudioState audioState) {
        this.audioState = audioState;
        return this;
    }

    /**
     * setCallStatusType
     *
     * @param callStatusType 电话状态
     * @return AttendeeInfo
     */
    public AttendeeInfo setCallStatusType(TelCallStatusType callStatusType) {
        this.callStatusType = callStatusType;
        return this;
    }

    /**
     * setCameraState
     *
     * @param cameraState 与会者是否开启摄像头
     * @return AttendeeInfo
     */
    public AttendeeInfo setCameraState(ParticipantCameraState cameraState) {
        this.cameraState = cameraState;
        return this;
    }

    /**
     * setCanBeSetAsAudience
     *
     * @param canBeSetAsAudience true 可以转听众
     * @return AttendeeInfo
     */
    public AttendeeInfo setCanBeSetAsAudience(boolean canBeSetAsAudience) {
        this.canBeSetAsAudience = canBeSetAsAudience;
        return this;
    }

    /**
     * setCanBeSetAsCohost
     *
     * @param canBeSetAsCohost true 可以设为联席主持人
     * @return AttendeeInfo
     */
    public AttendeeInfo setCanBeSetAsCohost(boolean canBeSetAsCohost) {
        this.canBeSetAsCohost = canBeSetAsCohost;
        return this;
    }

    /**
     * setConfMediaType
     *
     * @param confMediaType 与会者上报的真实的mediactype
     * @return AttendeeInfo
     */
    public AttendeeInfo setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    /**
     * setForbidden
     *
     * @param forbidden 聊天禁言
     * @return AttendeeInfo
     */
    public AttendeeInfo setForbidden(int forbidden) {
        // Any int is accepted, including negative values.
        this.forbidden = forbidden;
        return this;
    }

    /**
     * setHasAudioRecordControlCapability
     *
     * @param hasAudioRecordControlCapability true 具备录音录像权限
     * @return AttendeeInfo
     */
    public AttendeeInfo setHasAudioRecordControlCapability(boolean hasAudioRecordControlCapability) {
        this.hasAudioRecordControlCapability = hasAudioRecordControlCapability;
        return this;
    }

    /**
     * setHasBreakoutConfCapability
     *
     * @param hasBreakoutConfCapability true 具备开启子会议权限
     * @return AttendeeInfo
     */
    public AttendeeInfo setHasBreakoutConfCapability(boolean hasBreakoutConfCapability) {
        this.hasBreakoutConfCapability = hasBreakoutConfCapability;
        return this;
    }

    /**
     * setHasCIMCapability
     *
     * @param hasCIMCapability true 具备CIM权限
     * @return AttendeeInfo
     */
    public AttendeeInfo setHasCIMCapability(boolean hasCIMCapability) {
        this.hasCIMCapability = hasCIMCapability;
        return this;
    }

    /**
     * setHasChipEncryptCapability
     *
     * @param hasChipEncryptCapability true 支持芯片加密
     * @return AttendeeInfo
     */
    public AttendeeInfo setHasChipEncryptCapability(boolean hasChipEncryptCapability) {
        this.hasChipEncryptCapability = hasChipEncryptCapability;
        return this;
    }

    /**
     * setHasInviteOpenCamCapability
     *
     * @param hasInviteOpenCamCapability true 具备邀请并打开摄像头功能
     * @return AttendeeInfo
     */
    public AttendeeInfo setHasInviteOpenCamCapability(boolean hasInviteOpenCamCapability) {
        this.hasInviteOpenCamCapability = hasInviteOpenCamCapability;
        return this;
    }

    /**
     * setHasInviteOpenMicCapability
     *
     * @param hasInviteOpenMicCapability true 具备邀请并打开麦克风功能
     * @return AttendeeInfo
     */
    public AttendeeInfo setHasInviteOpenMicCapability(boolean hasInviteOpenMicCapability) {
        this.hasInviteOpenMicCapability = hasInviteOpenMicCapability;
        return this;
    }

    /**
     * setHasInviteShareCapability
     *
     * @param hasInviteShareCapability true 具备开启共享邀请功能
     * @return AttendeeInfo
     */
    public AttendeeInfo setHasInviteShareCapability(boolean hasInviteShareCapability) {
        this.hasInviteShareCapability = hasInviteShareCapability;
        return this;
    }

    /**
     * setHasLocalRecordCapability
     *
     * @param hasLocalRecordCapability true 支持本地录制
     * @return AttendeeInfo
     */
    public AttendeeInfo setHasLocalRecordCapability(boolean hasLocalRecordCapability) {
        this.hasLocalRecordCapability = hasLocalRecordCapability;
        return this;
    }

    /**
     * setHasLocalRecordPermission
     *
     * @param hasLocalRecordPermission 是否可以录制
     * @return AttendeeInfo
     */
    public AttendeeInfo setHasLocalRecordPermission(boolean hasLocalRecordPermission) {
        // Setting this flag leaves hasLocalRecordCapability unchanged, and the reverse holds too.
        this.hasLocalRecordPermission = hasLocalRecordPermission;
        return this;
    }

    /**
     * setHasModifyCustomInfoInConfCapability
     *
     * @param hasModifyCustomInfoInConfCapability true 修改会中昵称权限
     * @return AttendeeInfo
     */
    public AttendeeInfo setHasModifyCustomInfoInConfCapability(boolean hasModifyCustomInfoInConfCapability) {
        this.hasModifyCustomInfoInConfCapability = hasModifyCustomInfoInConfCapability;
        return this;
    }

    /**
     * setHasMoveWaitRoomCapability
     *
     * @param hasMoveWaitRoomCapability 具备移入等候室权限
     * @return AttendeeInfo
     */
    public AttendeeInfo setHasMoveWaitRoomCapability(boolean hasMoveWaitRoomCapability) {
        this.hasMoveWaitRoomCapability = hasMoveWaitRoomCapability;
        return this;
    }

    /**
     * setHasPrivateChatCapability
     *
     * @param hasPrivateChatCapability true 具备聊天权限
     * @return AttendeeInfo
     */
    public AttendeeInfo setHasPrivateChatCapability(boolean hasPrivateChatCapability) {
        this.hasPrivateChatCapability = hasPrivateChatCapability;
        return this;
    }

    /**
     * setHasReceiveCapabilityNotify
     *
     * @param hasReceiveCapabilityNotify true 已收到能力项通知
     * @return AttendeeInfo
     */
    public AttendeeInfo setHasReceiveCapabilityNotify(boolean hasReceiveCapabilityNotify) {
        // Changing this flag does not set or reset any of the has* capability flags.
        this.hasReceiveCapabilityNotify = hasReceiveCapabilityNotify;
        return this;
    }

    /**
     * setHasRequestAnnotationCapability
     *
     * @param hasRequestAnnotationCapability true 具备发起标注权限
     * @return AttendeeInfo
     */
    public AttendeeInfo setHasRequestAnnotationCapability(boolean hasRequestAnnotationCapability) {
        this.hasRequestAnnotationCapability = hasRequestAnnotationCapability;
        return this;
    }

    /**
     * setHasSecondaryDialingCapability
     *
     * @param hasSecondaryDialingCapability true 具备二次拨号权限
     * @return AttendeeInfo
     */
    public AttendeeInfo setHasSecondaryDialingCapability(boolean hasSecondaryDialingCapability) {
        this.hasSecondaryDialingCapability = hasSecondaryDialingCapability;
        return this;
    }

    /**
     * setHasWaitingRoomChatCapability
     *
     * @param hasWaitingRoomChatCapability true 支持等候室聊天
     * @return AttendeeInfo
     */
    public AttendeeInfo setHasWaitingRoomChatCapability(boolean hasWaitingRoomChatCapability) {
        this.hasWaitingRoomChatCapability = hasWaitingRoomChatCapability;
        return this;
    }

    /**
     * setInterpreInfo
     *
     * @param interpreInfo 同声传译角色和语言信息
     * @return AttendeeInfo
     */
    public AttendeeInfo setInterpreInfo(InterpreterInfo interpreInfo) {
        // Stores the reference itself. Passing null clears it.
        this.interpreInfo = interpreInfo;
        return this;
    }

    /**
     * setIsBroadcasted
     *
     * @param isBroadcasted 是否正在广播
     * @return AttendeeInfo
     */
    public AttendeeInfo setIsBroadcasted(boolean isBroadcasted) {
        // Does not touch isBroadcastedAuxPic.
        this.isBroadcasted = isBroadcasted;
        return this;
    }

    /**
     * setIsBroadcastedAuxPic
     *
     * @param isBroadcastedAuxPic 是否正在辅流广播
     * @return AttendeeInfo
     */
    public AttendeeInfo setIsBroadcastedAuxPic(boolean isBroadcastedAuxPic) {
        this.isBroadcastedAuxPic = isBroadcastedAuxPic;
        return this;
    }

    /**
     * setIsInviteShare
     *
     * @param isInviteShare true 是否被邀请共享
     * @return AttendeeInfo
     */
    public AttendeeInfo setIsInviteShare(boolean isInviteShare) {
        // isInviteShare is separate from hasInviteShareCapability; setting one does not change the
        // other.
        this.isInviteShare = isInviteShare;
        return this;
    }

    /**
     * setIsRinging
     *
     * @param isRinging 是否处于振铃状态
     * @return AttendeeInfo
     */
    public AttendeeInfo setIsRinging(boolean isRinging) {
        this.isRinging = isRinging;
        return this;
    }

    /**
     * setIsRollCall
     *
     * @param isRollCall true 被点名
     * @return AttendeeInfo
     */
    public AttendeeInfo setIsRollCall(boolean isRollCall) {
        this.isRollCall = isRollCall;
        return this;
    }

    /**
     * setIsSharing
     *
     * @param isSharing 是否正在共享
     * @return AttendeeInfo
     */
    public AttendeeInfo setIsSharing(boolean isSharing) {
        // Sharing state is independent of isInviteShare, and nothing here sets one from the other.
        this.isSharing = isSharing;
        return this;
    }

    /**
     * setLocalRecordState
     *
     * @param localRecordState 本地录制状态
     * @return AttendeeInfo
     */
    public AttendeeInfo setLocalRecordState(LocalRecordState localRecordState) {
        this.localRecordState = localRecordState;
        return this;
    }

    /**
     * setProjectionRole
     *
     * @param projectionRole 投影角色信息
     * @return AttendeeInfo
     */
    public AttendeeInfo setProjectionRole(ProjectionRole projectionRole) {
        this.projectionRole = projectionRole;
        return this;
    }

    /**
     * setShowDigitalMan
     *
     * @param showDigitalMan 入会默认是否显示数字人
     * @return AttendeeInfo
     */
    public AttendeeInfo setShowDigitalMan(DigitalManState showDigitalMan) {
        // showDigitalMan holds a DigitalManState enum. Null is accepted and leaves it unset.
        this.showDigitalMan = showDigitalMan;
        return this;
    }

    /**
     * setViewPriority
     *
     * @param viewPriority 会议布局优先级
     * @return AttendeeInfo
     */
    public AttendeeInfo setViewPriority(int viewPriority) {
        // Stored as given; negative and large values are not clamped.
        this.viewPriority = viewPriority;
        return this;
    }

    /**
     * setWaitingState
     *
     * @param waitingState 等待状态
     * @return AttendeeInfo
     */
    public AttendeeInfo setWaitingState(WaitingState waitingState) {
        this.waitingState = waitingState;
        return this;
    }
}
