/*
 * Exposes native conference state through instance-level JNI getters, plus five setters that
 * register long callback values for local, major, normal and share video info and for conference
 * state. Getters return primitives or Strings produced by native code; nothing is cached in Java,
 * so every call crosses the JNI boundary, and values read in separate calls are not made
 * consistent with each other by this class. Several getters take a user id with an
 * isCompositeStream flag and forward both as given. Many results are raw ints even where other
 * classes use enums, so conversion is left to callers. Callers reach the methods through the
 * shared INSTANCE.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.enums.RecordType;

public class IHwmConfState {
    /**
     * Created once at class initialization; getInstance hands every caller this object, which has
     * no fields of its own.
     */
    private static final IHwmConfState INSTANCE = new IHwmConfState();

    public static IHwmConfState getInstance() {
        return INSTANCE;
    }
    /**
     * Each callback setter passes its long to native code unchanged and returns native's int; Java
     * keeps no record of the registered value.
     */
    public native int setLocalVideoInfoNotifyCallback(long callback);

    public native int setConfStateNotifyCallback(long callback);

    public native int setShareVideoInfoNotifyCallback(long callback);

    public native int setMajorVideoInfoNotifyCallback(long callback);
    public native int setNormalVideoInfoNotifyCallback(long callback);
    /**
     * Returns a String, while getConfAudienceSize below returns an int; callers wanting a number
     * from this one must decode it themselves.
     */
    public native String getAudienceSizeInfo();

    /**
     * userId and isCompositeStream are forwarded as given; Java does no lookup or range check, so
     * an unknown id reaches native code unchanged.
     */
    public native int getVideoStreamTypeByUserId(int userId, boolean isCompositeStream);

    public native boolean getVideoIsHandupByUserId(int userId, boolean isCompositeStream);

    public native boolean getVideoIsLoadingByUserId(int userId, boolean isCompositeStream);

    public native String getAllAttendeeList();

    /**
     * Returns a raw int rather than an enum, so any mapping to named layouts happens in the
     * caller.
     */
    public native int getConfAudienceVideoLayout();

    public native String getQOSInfo();

    public native int getConfHost();

    public native String getAudienceList();

    public native String getAudioQOSInfo();

    public native String getDataConfQOSInfo();

    public native int getJoinStatus();

    public native boolean getEvvoVexState();

    public native boolean getEnableOriginVoice();

    public native boolean getViewShareState();

    public native boolean getForbiddenMobileViewShareState();

    /**
     * Returns int although IHwmEvvoVex.setQuestionAnswerMode takes a QuestionAnswerMode, so code
     * comparing a read value with a set value must convert between the two.
     */
    public native int getQuestionAnswerMode();

    public native int getConfModeType();

    public native String getBreakoutConfInfo();

    public native int getBreakoutConfState();

    public native String getWaitingList();

    public native int getChatPermission();

    public native boolean getRecordShareVideo();

    public native String getServerMultiPictureInfo();

    public native String getLiveWebinarInfo();

    public native String getLiveWebinarShareInfo();

    public native int getSummaryState();

    public native String getSpeakerList();

    public native String getSelfInterpreter();

    public native int getSimultaneousInterpretationType();

    public native String getSensitiveWordInfo();

    public native String getConfConnectedInfo();

    public native boolean getSelfIsAnonymous();

    public native String getConfSubtitleLanguageSrc();

    public native String getConfSubtitleLanguageDst();

    public native int getCommercialStatus();

    public native String getAttendeesListBeforeBreakoutConf();

    public native String getSubConfListBeforeBreakoutConf();

    public native String getSubConfListInBreakoutConf();

    public native String getSelfBreakoutConfInfo();

    public native String getGuestWaitingBeforeConfInfo();

    public native boolean getEnableForceCloseCamera();

    public native int getIntelligentAssistantState();

    public native boolean getConfIsSupportIntelligentAssistant();

    public native int getSelfShareMode();

    /**
     * attendeeId is forwarded unchanged and the attendee comes back as a String whose structure
     * the caller decodes.
     */
    public native String getAttendeeByUserId(int attendeeId);

    public native boolean getSelfShareState();

    public native boolean getIsAllowOpenCamera();

    public native boolean getSupportInviteCamera();

    public native int getOnlyOpenCameraShowState();

    public native boolean getSupportInviteMic();

    public native String getSelfLocalRecord();

    public native String getConfLocalRecord();

    public native int getConfLiveType();

    public native String getCustomMultiPictureInfo();

    public native boolean getEnableRequestAnnotation();

    public native boolean getSelfHasLocalRecordPermission();

    public native boolean getSelfHasCloudRecordPermission();

    public native String getConfBroadcastInfo();

    public native String getConfRollCallInfo();

    public native String getVideoAttendeeList();

    public native String getSelfConstantInfo();
    public native int getConfAudienceSize();
    public native int getConfVmrMaxDuration();
    public native boolean getConfIsIntelligentAssistantOpened();
    public native boolean getConfEnableDataGuardVideo();
    public native boolean getConfEnableDataGuardAudio();
    public native boolean getConfCorpEnableDataGuardVideo();
    public native boolean getConfCorpEnableDataGuardAudio();
    public native boolean getConfCorpSupportWaterMark();
    public native boolean getConfCorpForcedEnableWaterMark();
    /**
     * Returns int, while IHwmEvvoVex.setWaterMarkEnable takes a WaterMarkEnableType, so reading
     * back a set value needs a conversion in the caller.
     */
    public native int getConfWaterMarkEnable();
    public native boolean getConfSupportWatermark();
    public native boolean getConfCorpSupportForbiddenScreenShots();
    /**
     * Same split as the watermark pair: an int is read here but ForbiddenScreenShotsEnableType is
     * written through IHwmEvvoVex.setForbiddenScreenShotsEnable.
     */
    public native int getConfForbiddenScreenShotsEnable();

    public native boolean getConfForbiddenScreenShots();

    /**
     * Returns one String, whereas IHwmEvvoVex.setConfPermissionMode takes a List of
     * ConfPermissionMode, so the shapes read and written differ.
     */
    public native String getConfPermissionMode();
    /**
     * Returns int; the matching setter IHwmEvvoVex.modifyInterruptSharePermission takes an
     * InterruptSharePermission enum.
     */
    public native int getInterruptSharePermission();
    /**
     * Returns int; IHwmEvvoVex.updateAllowJoinUserType writes the same setting as a
     * ConfAllowJoinUserType.
     */
    public native int getConfAllowJoinUserType();
    /**
     * Despite the size in its name this returns a String, not a number, so it cannot be used as a
     * count without decoding.
     */
    public native String getConfAttendeeSize();
    public native int getWaitingAttendeeSize();
    public native String getLiveAddrTypeList();
    public native boolean getConfEnableCancelShare();
    public native boolean getIsInviteOpenMic();
    public native boolean getSelfCanSwitchToAudience();
    public native boolean getSupportSummary();
    public native int getConfCloudLive();
    public native int getConfAudioRecordState();
    public native boolean getConfIsAllowUnmute();
    public native boolean getConfHasCoHost();
    public native boolean getConfSupportCohost();
    public native String getSelfName();
    public native int getSelfRole();
    public native boolean getConfIsAllMuted();
    public native boolean getConfIsLocked();
    public native boolean getConfIsAllowRename();
    public native boolean getConfIsOpenWaitingRoom();
    public native boolean getConfIsAllowAudienceJoin();
    public native boolean getConfHasHost();
    public native boolean getEnableAllowOpenCamera();
    public native String getAttendeeList();
    public native String getRecordPictureLayoutAbilities();
    public native boolean getConfIsConnected();
    public native boolean getSelfHandup();
    public native boolean getEnableAnnotatorDynamicBackground();
    public native boolean getSelfAllowSpeak();
    public native String getWaitingRoomInfo();
    public native boolean getConfIsPaused();
    public native boolean getConfBarrageSwitch();
    public native String getBroadcastAuxPicInfo();
    public native String getVideoQOSInfo();
    public native String getRecordAuxAddVideoPic();
    /**
     * This getter and the three below it take the same userId and isCompositeStream pair as
     * getVideoStreamTypeByUserId and forward both unchanged.
     */
    public native String getVideoNameByUserId(int userId, boolean isCompositeStream);
    public native boolean getVideoIsMuteByUserId(int userId, boolean isCompositeStream);
    public native int getVideoNetQualityByUserId(int userId, boolean isCompositeStream);
    public native int getVideoAudioStateByUserId(int userId, boolean isCompositeStream);
    /**
     * Takes only userId, unlike the neighbouring per-user getters, so no composite or
     * non-composite choice is passed to native code here.
     */
    public native int getVideoCallStatusByUserId(int userId);
    public native boolean getVideoIsMaxSpeakerByUserId(int userId);
    public native boolean getLocalVideoIsMute();
    public native String getLocalVideoName();
    public native int getLocalVideoNetQuality();
    public native int getLocalVideoAudioState();
    public native boolean getQualityPromptEnable();
    public native boolean getLocalVideoIsHighLight();
    public native boolean getLocalVideoIsHandup();
    public native boolean getLocalVideoIsLoading();
    public native boolean getLocalVideoIsCoverImage();
    public native int getMajorVideoUserId();
    public native boolean getConfIsSimuInterpretOpened();
    public native boolean getConfSupportSimuInterpret();
    public native String getConfSimuInterpret();
    public native boolean getConfSupportWaitingRoom();
    public native String getAudienceWaitingInfo();

    public native boolean getConfSupportSecondaryDialing();
    public native boolean getConfIsSupportSubtitle();

    public native boolean getSupportConfAudioSubscribeControl();

    public native boolean getConfIsShareLocked();

    public native boolean getSelfIsInvitedShare();

    public native boolean getSelfHasCloudLivePermission();
    public native boolean getConfSupportInviteShare();
    public native int getAudienceListLimit();
    public native String getAttendeeListInBreakoutConf();
    public native String getAttendeeListSupportBreakoutConf();
    public native String getOnlineAttendeeListInBreakoutConf();
    public native String getBreakoutConfSetting();
    public native boolean getSelfHasRetrieveHostPermission();
    public native boolean getSupportForbiddenMobileViewShare();
    public native boolean getSupportForbiddenScreenShots();
    public native String getInviteOpenCameraInfo();
    public native String getMeetingInfo();
    public native String getConfCloudRecord();
    public native boolean getVirtualHumanDriveState();

    /**
     * The RecordType enum object itself is passed to native code, which reads it; the answer comes
     * back as a String.
     */
    public native String getRecordAbility(RecordType type);

    public native String getConfHandupInfo();
}
