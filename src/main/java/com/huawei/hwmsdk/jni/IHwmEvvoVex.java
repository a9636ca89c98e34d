/*
 * Declares instance-level JNI methods that act on a conference: ending or leaving it, muting,
 * roles and permissions, waiting room, breakout sub-conferences, sharing, recording, live
 * streaming, chat, subtitles and similar controls. Every method forwards its arguments to native
 * code and returns native's result; all results are int except the String from
 * getSelfPermissionList. Nothing is validated, stored or ordered in Java, so any rule about call
 * order or argument values lives on the native side. Callers reach the methods through the shared
 * INSTANCE, and JNI binds each one by class, name and signature, so renames or signature changes
 * break the native link.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.enums.ClientRecordMode;
import com.huawei.hwmsdk.enums.CloudLiveType;
import com.huawei.hwmsdk.enums.CloudRecordType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.ControlBreakoutType;
import com.huawei.hwmsdk.enums.DigitalManState;
import com.huawei.hwmsdk.enums.EndProjectionConfMode;
import com.huawei.hwmsdk.enums.ForbiddenScreenShotsEnableType;
import com.huawei.hwmsdk.enums.IntelligentAssistantOperation;
import com.huawei.hwmsdk.enums.InterruptSharePermission;
import com.huawei.hwmsdk.enums.OnlyOpenCameraPermission;
import com.huawei.hwmsdk.enums.PermissionPoint;
import com.huawei.hwmsdk.enums.QuestionAnswerMode;
import com.huawei.hwmsdk.enums.SpeakingStatus;
import com.huawei.hwmsdk.enums.SubscribeConfNotifyType;
import com.huawei.hwmsdk.enums.TargetLanguageType;
import com.huawei.hwmsdk.enums.TelCallStatusType;
import com.huawei.hwmsdk.enums.TerminalType;
import com.huawei.hwmsdk.enums.WaterMarkEnableType;
import com.huawei.hwmsdk.model.param.AddBreakoutSubConfParam;
import com.huawei.hwmsdk.model.param.AnswerHelpParam;
import com.huawei.hwmsdk.model.param.AnswerParam;
import com.huawei.hwmsdk.model.param.AskHelpParam;
import com.huawei.hwmsdk.model.param.CreateBreakoutConfParam;
import com.huawei.hwmsdk.model.param.DeleteBreakoutSubConfParam;
import com.huawei.hwmsdk.model.param.GeneralWatchItemParam;
import com.huawei.hwmsdk.model.param.JoinBreakoutConfByIdParam;
import com.huawei.hwmsdk.model.param.LanguageChannelParam;
import com.huawei.hwmsdk.model.param.ModifyBreakoutSubConfParam;
import com.huawei.hwmsdk.model.param.PermissionAnswerParam;
import com.huawei.hwmsdk.model.param.RenameParam;
import com.huawei.hwmsdk.model.param.ReturnConfParam;
import com.huawei.hwmsdk.model.result.AddAttendeeList;
import com.huawei.hwmsdk.model.result.BreakoutConfBasicSetting;
import com.huawei.hwmsdk.model.result.ConfPermissionMode;
import com.huawei.hwmsdk.model.result.GrantPermissionInfo;
import com.huawei.hwmsdk.model.result.MoveBeforeBreakoutConfAttendeeList;
import com.huawei.hwmsdk.model.result.MoveBreakoutConfAttendeeInfo;
import com.huawei.hwmsdk.model.result.PictureLayoutConfig;
import com.huawei.hwmsdk.model.result.QueryChatMessageInfo;
import com.huawei.hwmsdk.model.result.SecondaryDialingInfo;
import com.huawei.hwmsdk.model.result.SendChatMessageInfo;
import com.huawei.hwmsdk.model.result.VoicePrompts;

import java.util.List;

public class IHwmEvvoVex {
    /**
     * Initialized with the class, so every getInstance caller shares this one object; it carries
     * no fields.
     */
    private static final IHwmEvvoVex INSTANCE = new IHwmEvvoVex();

    public static IHwmEvvoVex getInstance() {
        return INSTANCE;
    }

    /**
     * The long is forwarded unchanged; Java does not keep or check it, and
     * setEvvoVexResultCallback below behaves the same way.
     */
    public native int setEvvoVexNotifyCallback(long callback);

    public native int setEvvoVexResultCallback(long callback);

    public native int endConf();

    public native int leaveConf();

    public native int pauseConf(boolean isPause);

    public native int lockShare(boolean isLock);

    public native int rename(RenameParam param);

    public native int setCustomInfo(String info);

    public native int requestLocalRecordPermission();

    /**
     * AnswerParam is shared by this call, answerStartCloudRecordRequest and
     * answerInviteIntelligentAssistantRequest, so a change to that type affects all three native
     * bindings.
     */
    public native int answerLocalRecordPermissionRequest(AnswerParam param);

    /**
     * Identifies the member by participantId while calls such as grantHostRole use attendeeId;
     * both are plain ints and Java does not tell them apart.
     */
    public native int localRecordGrantAttendee(int participantId, boolean isAllow);

    public native int setLocalRecordMode(ClientRecordMode type);

    /**
     * Two independent booleans are passed; Java rejects neither both true nor both false, so
     * native code alone decides how each combination is treated.
     */
    public native int muteAllAttendee(boolean isAllExcludeHost, boolean isAllIncludeHost);

    public native int muteAttendee(int participantId, boolean isMute);

    public native int openWaitingRoom(boolean isOpen);

    public native int allowAttendeeUnMute(boolean isAllow);

    public native int allowAttendeeRename(boolean isAllow);

    public native int allowAttendeeOpenCamera(boolean isAllow);

    public native int allowAllWaitingAttendeeEnter();

    public native int removeAllWaitingAttendee();

    public native int grantHostRole(int attendeeId);

    public native int grantAttendeePermission(GrantPermissionInfo info);

    public native int allowAudienceSpeak(int attendeeId, boolean isAllow);

    public native int allowWaitingAttendeeEnter(int participantId, boolean isAllow);

    public native int setAutoMute(TerminalType type, boolean isMute);

    public native int switchProjectionToConf();

    public native int endProjectionConf(EndProjectionConfMode mode);

    public native int requestAnnotation(int attendeeId);

    /**
     * Splits the single flag of lockShare into two separate flags, each forwarded as given.
     */
    public native int lockShareEx(boolean messageShare, boolean otherShare);

    public native int moveToWaitingRoom(int attendeeId);

    public native int controlBreakoutConf(ControlBreakoutType type);

    public native int removeWaitingAttendee(int attendeeId);

    public native int setQuestionAnswerMode(QuestionAnswerMode mode);

    public native int setSpeakingState(SpeakingStatus speakingStatus);

    /**
     * Takes a type from the model.result package as input, as do grantAttendeePermission, the
     * attendee move calls, setBreakoutConfBasicSetting, disableVoicePrompts, the chat and
     * secondary dialing calls and setConfRecordPictureLayoutConfig.
     */
    public native int addAttendee(AddAttendeeList attendeelist);

    public native int removeAttendee(int participantId);

    public native int hangupAttendee(int participantId);

    public native int allowAudienceJoin(boolean isAllow);

    public native int switchRoleByHost(int participantId, ConfRole role);

    public native int modifyInterruptSharePermission(InterruptSharePermission interruptMode);

    public native int askHelp(AskHelpParam param);

    public native int answerHelp(AnswerHelpParam param);

    public native int answerStartCloudRecordRequest(AnswerParam param);

    public native int answerPermissionRequest(PermissionAnswerParam param);

    public native int requestPermission(PermissionPoint permissionPoint);

    public native int moveAttendeeBeforeBreakoutConf(MoveBeforeBreakoutConfAttendeeList param);

    public native int moveAttendeeInBreakoutConf(MoveBreakoutConfAttendeeInfo param);

    public native int returnMainconf(ReturnConfParam param);

    public native String getSelfPermissionList();

    public native int retrieveHostRole();

    public native int releaseHostRole();

    public native int disableVoicePrompts(VoicePrompts voicePrompts);

    public native int createBreakoutConf(CreateBreakoutConfParam param);

    public native int modifyBreakoutSubConf(ModifyBreakoutSubConfParam param);

    public native int setBreakoutConfBasicSetting(BreakoutConfBasicSetting setting);

    public native int addBreakoutSubConf(AddBreakoutSubConfParam param);

    public native int deleteBreakoutSubConf(DeleteBreakoutSubConfParam param);

    public native int joinBreakoutConfById(JoinBreakoutConfByIdParam param);

    public native int sendChatMessage(SendChatMessageInfo param);

    public native int queryChatMessage(QueryChatMessageInfo param);

    public native int interpreterConfirm(boolean isAccept);

    public native int callSecondaryDialing(SecondaryDialingInfo param);

    public native int inviteIntelligentAssistant();

    public native int operateIntelligentAssistant(IntelligentAssistantOperation param);

    public native int subscribeConfNotifys(SubscribeConfNotifyType type, boolean operate);

    public native int setLiveWebinarPullStreamResult(boolean param);

    public native int setForbiddenScreenShotsEnable(ForbiddenScreenShotsEnableType type);

    public native int setWaterMarkEnable(WaterMarkEnableType type);

    public native int requestStartCloudRecord();

    public native int setConfRecordPictureLayoutConfig(PictureLayoutConfig param);

    public native int setTelCallStatus(TelCallStatusType type);

    public native int updateAllowJoinUserType(ConfAllowJoinUserType type);

    public native int lockConf(boolean isLock);

    /**
     * Takes a raw String rather than a param object; Java checks neither null nor content, so its
     * format is whatever native code expects.
     */
    public native int requestHostRole(String param);

    public native int refuseOpenMic(int attendeeId);

    public native int refuseOpenCamera(int attendeeId);

    public native int inviteOpenCamera(int attendeeId, boolean isAudio);

    public native int inviteShare(int attendeeId, boolean isInvite);

    /**
     * Argument order is boolean then attendeeId, the reverse of inviteShare just above; because
     * the types differ, swapped arguments fail to compile rather than misbehave.
     */
    public native int answerInviteShare(boolean isAccept, int attendeeId);

    public native int setCameraPermission(OnlyOpenCameraPermission type);

    public native int operateCloudLive(CloudLiveType type);

    public native int operateCloudRecord(CloudRecordType cloudRecordType, boolean isReq);

    public native int attendeeHandsup(int attendeeId, boolean isHandup);

    public native int requestInviteIntelligentAssistant();

    public native int answerInviteIntelligentAssistantRequest(AnswerParam param);

    public native int applyCohostRight();
    public native int setCohostRight(int attendeeId, boolean isGrant);

    public native int supportMaxStream(boolean isSupport);

    /**
     * The list crosses JNI as a java.util.List; generic types are erased at runtime, so the
     * element type is not checked there, and size and order are exactly as the caller built them.
     */
    public native int generalWatch(List<GeneralWatchItemParam> paramlist);

    public native int setAsrSrcLanguage(ConfSupportLanguageType type);

    public native int setLanguageChannel(LanguageChannelParam param);

    public native int broadcastAttendee(int attendeeId, boolean isSubCall);

    public native int broadcastAuxPic(int attendeeId, boolean isBroadcast);

    /**
     * Same erasure applies: native code receives a plain List, with ConfPermissionMode enforced
     * only at compile time.
     */
    public native int setConfPermissionMode(List<ConfPermissionMode> list);

    public native int setDataGuardAudioEnable(boolean isOpen);

    public native int setDataGuardVideoEnable(boolean isOpen);

    /**
     * Three plain ints are forwarded with no range check in Java; their units and valid ranges are
     * set by native code.
     */
    public native int setShareQosInfo(int frameRate, int videoPixel, int audioPixel);

    /**
     * The DigitalManState enum object is passed through for native code to read; Java does not map
     * it to a number first.
     */
    public native int setShowDigitalMan(DigitalManState digitalManState);

    public native int openSubtitle(boolean isOpen);

    public native int subscribeSubtitleLang(TargetLanguageType language);
}
