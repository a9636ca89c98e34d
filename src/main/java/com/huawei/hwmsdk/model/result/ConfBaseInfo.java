/*
 * Holds a snapshot of one conference's settings and state as plain fields: identifiers, subject,
 * times, role, passwords and join links, media and share types, mute modes, and many capability
 * flags. Every field starts at the Java default (null, false or 0) and changes only through its
 * setter. There is no constructor logic, validation or derived value, so no field is ever computed
 * from another. Each setter assigns the value as given and returns the same instance, which lets a
 * producer fill the object in one chained expression, while each getter hands the stored value
 * back unchanged. Nothing here locks, so an instance filled on one thread and read on another
 * relies on the caller to pass it over with proper synchronization.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AutoMuteType;
import com.huawei.hwmsdk.enums.ConfCreateMode;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.ConfState;
import com.huawei.hwmsdk.enums.ConferenceType;
import com.huawei.hwmsdk.enums.MultiShareType;
import com.huawei.hwmsdk.enums.ShareState;
import com.huawei.hwmsdk.enums.SummaryState;
import com.huawei.hwmsdk.model.param.CycleConfParam;
import com.huawei.hwmsdk.model.param.SubCycleConfParam;

import java.util.List;

/**
 * No equals, hashCode or toString is overridden, so two instances holding identical values are
 * unequal under equals and print only the class name and hash code.
 */
public class ConfBaseInfo {
    /**
     * confServerType and confStateType stay null until set; a switch on a null enum throws
     * NullPointerException, so readers must check for null first.
     */
    private ConfServerType confServerType;

    private ConfState confStateType;

    /**
     * confSubject, confId and confUuid are independent strings; setting one never fills or checks
     * the others, so having confId does not mean confUuid is present.
     */
    private String confSubject;

    private String confId;

    private String confUuid;

    /**
     * startTime, endTime, startTimeStamp and endTimeStamp are four separate longs with no
     * conversion between them; each is filled only by its own setter, and one never set reads as 0
     * rather than null, so 0 is the only sign it was left empty.
     */
    private long startTime;

    private long endTime;

    private long startTimeStamp;

    private long endTimeStamp;

    /**
     * serverCurrentTime keeps the value passed to its setter and is never refreshed, so any
     * difference taken against startTime is only as current as that call.
     */
    private long serverCurrentTime;

    /**
     * The three passwords are ordinary String fields kept for the object's lifetime and returned
     * unchanged by their getters.
     */
    private String hostPwd;

    private String guestPwd;

    private String audiencePwd;

    /**
     * Host, guest and audience join URIs parallel the three passwords: one field per role, none
     * derived from another.
     */
    private String hostJoinUri;

    private String guestJoinUri;

    private String audienceJoinUri;

    /**
     * shareState, multiShareType and supportMultiShare are separate fields; setting one leaves the
     * others at their previous values.
     */
    private ShareState shareState;

    private String scheduserName;

    private String scheduserUuid;

    private String timeZone;

    private ConfRole selfConfRole;

    private ConfMediaType mediaType;

    /**
     * recordLiveType is a String rather than an enum, so any text is accepted without being
     * checked against a fixed set of values.
     */
    private String recordLiveType;

    private String accessNumber;

    /**
     * Boolean fields such as isHighResolution, forbiddenOpenCamera and isCreator start at false,
     * so an instance whose setter was never called looks the same as one explicitly set to false.
     */
    private boolean isHighResolution;

    private boolean forbiddenOpenCamera;

    private boolean isCreator;

    private MultiShareType multiShareType;

    private ConferenceType conferenceType;

    private String vmrConfId;

    /**
     * cycleParam is null unless set; the class never creates a default CycleConfParam.
     */
    private CycleConfParam cycleParam;

    /**
     * subConfParam holds the very list passed to setSubConfParam, and getSubConfParam returns that
     * same reference, so changes made through the caller's handle or the returned list appear in
     * this object.
     */
    private List<SubCycleConfParam> subConfParam;

    private boolean isSupportE2E;

    private boolean isWebinar;

    /**
     * autoMuteMode, hardTerminalAutoMuteMode and inviteMobileAutoMuteMode are three independent
     * AutoMuteType values. enableInviteMobileAutoMuteControl is stored beside them, but no code
     * here ties that flag to inviteMobileAutoMuteMode.
     */
    private AutoMuteType autoMuteMode;

    private AutoMuteType hardTerminalAutoMuteMode;

    private AutoMuteType inviteMobileAutoMuteMode;

    private boolean enableInviteMobileAutoMuteControl;

    private boolean isUseEvvovexTempToken;

    /**
     * breakoutConfLimit and concurrentParticipants are plain ints with no range check. Negative
     * values are stored as given, and 0 is both an accepted value and the default of a fresh
     * instance.
     */
    private int breakoutConfLimit;

    private String breakoutID;

    private String openCustomPara;

    private boolean isExperienceConf;

    private boolean supportWebinarGallery;

    private boolean audienceSupportMaxSpeaker;

    private boolean audienceSupportSubtitles;

    private int concurrentParticipants;

    /**
     * The corp-prefixed flags sit beside conference-level flags with similar names, such as
     * corpEnableWatermark next to supportWatermark and corpEnableDataGuardAudio next to
     * enableDataGuardAudio. The class never combines them, so a reader that needs both must query
     * each getter itself.
     */
    private boolean corpEnableForbidScreenShots;
    private boolean corpEnableWatermark;
    private boolean supportWatermark;
    /**
     * confExtendConfig stays null until set, and getConfExtendConfig returns the stored object
     * itself rather than a copy.
     */
    private ConfExtendConfig confExtendConfig;

    private boolean enableDataGuardAudio;
    private boolean enableDataGuardVideo;

    private boolean corpEnableDataGuardAudio;
    private boolean corpEnableDataGuardVideo;

    private boolean supportSummary;
    private boolean autoPublishSummary;
    private String appAttribute;
    /**
     * subConfSize is its own int and is not computed from subConfParam; for example, after
     * setSubConfParam with a three-element list and no call to setSubConfSize, getSubConfSize
     * still returns 0.
     */
    private int subConfSize;
    private boolean enableCollaborate;
    private ConfCreateMode immediatelyConfStartMode;

    private boolean supportIntelligentVoiceAssistant;
    /**
     * intelligentVoiceAssistantState is a raw int, not an enum, so the class accepts any number
     * and attaches no meaning to it.
     */
    private int intelligentVoiceAssistantState;

    private boolean isP2PConf;
    private boolean isChipEncryptCall;

    private boolean supportMultiShare;

    private String liveRoomAddress;

    /**
     * scheduleDuration is separate from the start and end fields and is not recalculated when they
     * change, so it can disagree with endTime minus startTime.
     */
    private int scheduleDuration;

    /**
     * defaultSummaryState, like supportSummary and autoPublishSummary, is stored independently and
     * is null until set.
     */
    private SummaryState defaultSummaryState;

    /**
     * Getters return fields directly with no copy, default or null check; reference-typed getters
     * return null for any field never set.
     */
    public String getAccessNumber() {
        return accessNumber;
    }

    public String getAppAttribute() {
        return appAttribute;
    }

    public String getAudienceJoinUri() {
        return audienceJoinUri;
    }

    public String getAudiencePwd() {
        return audiencePwd;
    }

    /**
     * Boolean getters use a get prefix rather than is, so JavaBeans-style introspection names each
     * property after the text following get, for example isWebinar for getIsWebinar.
     */
    public boolean getAudienceSupportMaxSpeaker() {
        return audienceSupportMaxSpeaker;
    }

    public boolean getAudienceSupportSubtitles() {
        return audienceSupportSubtitles;
    }

    public AutoMuteType getAutoMuteMode() {
        return autoMuteMode;
    }

    public boolean getAutoPublishSummary() {
        return autoPublishSummary;
    }

    public int getBreakoutConfLimit() {
        return breakoutConfLimit;
    }

    public String getBreakoutID() {
        return breakoutID;
    }

    public int getConcurrentParticipants() {
        return concurrentParticipants;
    }

    public ConfExtendConfig getConfExtendConfig() {
        return confExtendConfig;
    }

    public String getConfId() {
        return confId;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }

    public ConfState getConfStateType() {
        return confStateType;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public String getConfUuid() {
        return confUuid;
    }

    public ConferenceType getConferenceType() {
        return conferenceType;
    }

    public boolean getCorpEnableDataGuardAudio() {
        return corpEnableDataGuardAudio;
    }

    public boolean getCorpEnableDataGuardVideo() {
        return corpEnableDataGuardVideo;
    }

    public boolean getCorpEnableForbidScreenShots() {
        return corpEnableForbidScreenShots;
    }

    public boolean getCorpEnableWatermark() {
        return corpEnableWatermark;
    }

    public CycleConfParam getCycleParam() {
        return cycleParam;
    }

    public SummaryState getDefaultSummaryState() {
        return defaultSummaryState;
    }

    public boolean getEnableCollaborate() {
        return enableCollaborate;
    }

    public boolean getEnableDataGuardAudio() {
        return enableDataGuardAudio;
    }

    public boolean getEnableDataGuardVideo() {
        return enableDataGuardVideo;
    }

    public boolean getEnableInviteMobileAutoMuteControl() {
        return enableInviteMobileAutoMuteControl;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public boolean getForbiddenOpenCamera() {
        return forbiddenOpenCamera;
    }

    public String getGuestJoinUri() {
        return guestJoinUri;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public AutoMuteType getHardTerminalAutoMuteMode() {
        return hardTerminalAutoMuteMode;
    }

    public String getHostJoinUri() {
        return hostJoinUri;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    public ConfCreateMode getImmediatelyConfStartMode() {
        return immediatelyConfStartMode;
    }

    public int getIntelligentVoiceAssistantState() {
        return intelligentVoiceAssistantState;
    }

    public AutoMuteType getInviteMobileAutoMuteMode() {
        return inviteMobileAutoMuteMode;
    }

    public boolean getIsChipEncryptCall() {
        return isChipEncryptCall;
    }

    public boolean getIsCreator() {
        return isCreator;
    }

    public boolean getIsExperienceConf() {
        return isExperienceConf;
    }

    public boolean getIsHighResolution() {
        return isHighResolution;
    }

    public boolean getIsP2PConf() {
        return isP2PConf;
    }

    public boolean getIsSupportE2E() {
        return isSupportE2E;
    }

    public boolean getIsUseEvvovexTempToken() {
        return isUseEvvovexTempToken;
    }

    public boolean getIsWebinar() {
        return isWebinar;
    }

    public String getLiveRoomAddress() {
        return liveRoomAddress;
    }

    public ConfMediaType getMediaType() {
        return mediaType;
    }

    public MultiShareType getMultiShareType() {
        return multiShareType;
    }

    public String getOpenCustomPara() {
        return openCustomPara;
    }

    public String getRecordLiveType() {
        return recordLiveType;
    }

    public int getScheduleDuration() {
        return scheduleDuration;
    }

    public String getScheduserName() {
        return scheduserName;
    }

    public String getScheduserUuid() {
        return scheduserUuid;
    }

    public ConfRole getSelfConfRole() {
        return selfConfRole;
    }

    public long getServerCurrentTime() {
        return serverCurrentTime;
    }

    public ShareState getShareState() {
        return shareState;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    /**
     * Returns the stored list itself, which is null on an instance whose setSubConfParam was never
     * called, so iterating it needs a null check first.
     */
    public List<SubCycleConfParam> getSubConfParam() {
        return subConfParam;
    }

    public int getSubConfSize() {
        return subConfSize;
    }

    public boolean getSupportIntelligentVoiceAssistant() {
        return supportIntelligentVoiceAssistant;
    }

    public boolean getSupportMultiShare() {
        return supportMultiShare;
    }

    public boolean getSupportSummary() {
        return supportSummary;
    }

    public boolean getSupportWatermark() {
        return supportWatermark;
    }

    public boolean getSupportWebinarGallery() {
        return supportWebinarGallery;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getVmrConfId() {
        return vmrConfId;
    }

    /**
     * Each setter assigns its argument and returns this, so calls chain on one instance: new
     * ConfBaseInfo().setConfId(id).setIsWebinar(true) yields that same object with both fields
     * filled. Because the return type is not void, strict JavaBeans introspection does not treat
     * these methods as property writers.
     */
    public ConfBaseInfo setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
        return this;
    }

    public ConfBaseInfo setAppAttribute(String appAttribute) {
        this.appAttribute = appAttribute;
        return this;
    }

    public ConfBaseInfo setAudienceJoinUri(String audienceJoinUri) {
        this.audienceJoinUri = audienceJoinUri;
        return this;
    }

    public ConfBaseInfo setAudiencePwd(String audiencePwd) {
        this.audiencePwd = audiencePwd;
        return this;
    }

    public ConfBaseInfo setAudienceSupportMaxSpeaker(boolean audienceSupportMaxSpeaker) {
        this.audienceSupportMaxSpeaker = audienceSupportMaxSpeaker;
        return this;
    }

    public ConfBaseInfo setAudienceSupportSubtitles(boolean audienceSupportSubtitles) {
        this.audienceSupportSubtitles = audienceSupportSubtitles;
        return this;
    }

    public ConfBaseInfo setAutoMuteMode(AutoMuteType autoMuteMode) {
        this.autoMuteMode = autoMuteMode;
        return this;
    }

    public ConfBaseInfo setAutoPublishSummary(boolean autoPublishSummary) {
        this.autoPublishSummary = autoPublishSummary;
        return this;
    }

    public ConfBaseInfo setBreakoutConfLimit(int breakoutConfLimit) {
        this.breakoutConfLimit = breakoutConfLimit;
        return this;
    }

    public ConfBaseInfo setBreakoutID(String breakoutID) {
        this.breakoutID = breakoutID;
        return this;
    }

    public ConfBaseInfo setConcurrentParticipants(int concurrentParticipants) {
        this.concurrentParticipants = concurrentParticipants;
        return this;
    }

    public ConfBaseInfo setConfExtendConfig(ConfExtendConfig confExtendConfig) {
        this.confExtendConfig = confExtendConfig;
        return this;
    }

    /**
     * No setter rejects null or empty input; setConfId(null) clears an id stored earlier.
     */
    public ConfBaseInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public ConfBaseInfo setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public ConfBaseInfo setConfStateType(ConfState confStateType) {
        this.confStateType = confStateType;
        return this;
    }

    public ConfBaseInfo setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public ConfBaseInfo setConfUuid(String confUuid) {
        this.confUuid = confUuid;
        return this;
    }

    public ConfBaseInfo setConferenceType(ConferenceType conferenceType) {
        this.conferenceType = conferenceType;
        return this;
    }

    public ConfBaseInfo setCorpEnableDataGuardAudio(boolean corpEnableDataGuardAudio) {
        this.corpEnableDataGuardAudio = corpEnableDataGuardAudio;
        return this;
    }

    public ConfBaseInfo setCorpEnableDataGuardVideo(boolean corpEnableDataGuardVideo) {
        this.corpEnableDataGuardVideo = corpEnableDataGuardVideo;
        return this;
    }

    public ConfBaseInfo setCorpEnableForbidScreenShots(boolean corpEnableForbidScreenShots) {
        this.corpEnableForbidScreenShots = corpEnableForbidScreenShots;
        return this;
    }

    public ConfBaseInfo setCorpEnableWatermark(boolean corpEnableWatermark) {
        this.corpEnableWatermark = corpEnableWatermark;
        return this;
    }

    public ConfBaseInfo setCycleParam(CycleConfParam cycleParam) {
        this.cycleParam = cycleParam;
        return this;
    }

    public ConfBaseInfo setDefaultSummaryState(SummaryState defaultSummaryState) {
        this.defaultSummaryState = defaultSummaryState;
        return this;
    }

    public ConfBaseInfo setEnableCollaborate(boolean enableCollaborate) {
        this.enableCollaborate = enableCollaborate;
        return this;
    }

    public ConfBaseInfo setEnableDataGuardAudio(boolean enableDataGuardAudio) {
        this.enableDataGuardAudio = enableDataGuardAudio;
        return this;
    }

    public ConfBaseInfo setEnableDataGuardVideo(boolean enableDataGuardVideo) {
        this.enableDataGuardVideo = enableDataGuardVideo;
        return this;
    }

    public ConfBaseInfo setEnableInviteMobileAutoMuteControl(boolean enableInviteMobileAutoMuteControl) {
        this.enableInviteMobileAutoMuteControl = enableInviteMobileAutoMuteControl;
        return this;
    }

    /**
     * setEndTime does not compare its value with startTime, so an end earlier than the start is
     * stored as given.
     */
    public ConfBaseInfo setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public ConfBaseInfo setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
        return this;
    }

    public ConfBaseInfo setForbiddenOpenCamera(boolean forbiddenOpenCamera) {
        this.forbiddenOpenCamera = forbiddenOpenCamera;
        return this;
    }

    public ConfBaseInfo setGuestJoinUri(String guestJoinUri) {
        this.guestJoinUri = guestJoinUri;
        return this;
    }

    public ConfBaseInfo setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public ConfBaseInfo setHardTerminalAutoMuteMode(AutoMuteType hardTerminalAutoMuteMode) {
        this.hardTerminalAutoMuteMode = hardTerminalAutoMuteMode;
        return this;
    }

    public ConfBaseInfo setHostJoinUri(String hostJoinUri) {
        this.hostJoinUri = hostJoinUri;
        return this;
    }

    public ConfBaseInfo setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
        return this;
    }

    public ConfBaseInfo setImmediatelyConfStartMode(ConfCreateMode immediatelyConfStartMode) {
        this.immediatelyConfStartMode = immediatelyConfStartMode;
        return this;
    }

    public ConfBaseInfo setIntelligentVoiceAssistantState(int intelligentVoiceAssistantState) {
        this.intelligentVoiceAssistantState = intelligentVoiceAssistantState;
        return this;
    }

    public ConfBaseInfo setInviteMobileAutoMuteMode(AutoMuteType inviteMobileAutoMuteMode) {
        this.inviteMobileAutoMuteMode = inviteMobileAutoMuteMode;
        return this;
    }

    public ConfBaseInfo setIsChipEncryptCall(boolean isChipEncryptCall) {
        this.isChipEncryptCall = isChipEncryptCall;
        return this;
    }

    public ConfBaseInfo setIsCreator(boolean isCreator) {
        this.isCreator = isCreator;
        return this;
    }

    public ConfBaseInfo setIsExperienceConf(boolean isExperienceConf) {
        this.isExperienceConf = isExperienceConf;
        return this;
    }

    public ConfBaseInfo setIsHighResolution(boolean isHighResolution) {
        this.isHighResolution = isHighResolution;
        return this;
    }

    public ConfBaseInfo setIsP2PConf(boolean isP2PConf) {
        this.isP2PConf = isP2PConf;
        return this;
    }

    public ConfBaseInfo setIsSupportE2E(boolean isSupportE2E) {
        this.isSupportE2E = isSupportE2E;
        return this;
    }

    public ConfBaseInfo setIsUseEvvovexTempToken(boolean isUseEvvovexTempToken) {
        this.isUseEvvovexTempToken = isUseEvvovexTempToken;
        return this;
    }

    public ConfBaseInfo setIsWebinar(boolean isWebinar) {
        this.isWebinar = isWebinar;
        return this;
    }

    public ConfBaseInfo setLiveRoomAddress(String liveRoomAddress) {
        this.liveRoomAddress = liveRoomAddress;
        return this;
    }

    public ConfBaseInfo setMediaType(ConfMediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public ConfBaseInfo setMultiShareType(MultiShareType multiShareType) {
        this.multiShareType = multiShareType;
        return this;
    }

    public ConfBaseInfo setOpenCustomPara(String openCustomPara) {
        this.openCustomPara = openCustomPara;
        return this;
    }

    public ConfBaseInfo setRecordLiveType(String recordLiveType) {
        this.recordLiveType = recordLiveType;
        return this;
    }

    public ConfBaseInfo setScheduleDuration(int scheduleDuration) {
        this.scheduleDuration = scheduleDuration;
        return this;
    }

    public ConfBaseInfo setScheduserName(String scheduserName) {
        this.scheduserName = scheduserName;
        return this;
    }

    public ConfBaseInfo setScheduserUuid(String scheduserUuid) {
        this.scheduserUuid = scheduserUuid;
        return this;
    }

    public ConfBaseInfo setSelfConfRole(ConfRole selfConfRole) {
        this.selfConfRole = selfConfRole;
        return this;
    }

    public ConfBaseInfo setServerCurrentTime(long serverCurrentTime) {
        this.serverCurrentTime = serverCurrentTime;
        return this;
    }

    public ConfBaseInfo setShareState(ShareState shareState) {
        this.shareState = shareState;
        return this;
    }

    public ConfBaseInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public ConfBaseInfo setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
        return this;
    }

    /**
     * The list is stored by reference, not copied: pass a list of two, add a third element
     * afterwards, and getSubConfParam reports three entries.
     */
    public ConfBaseInfo setSubConfParam(List<SubCycleConfParam> subConfParam) {
        this.subConfParam = subConfParam;
        return this;
    }

    public ConfBaseInfo setSubConfSize(int subConfSize) {
        this.subConfSize = subConfSize;
        return this;
    }

    public ConfBaseInfo setSupportIntelligentVoiceAssistant(boolean supportIntelligentVoiceAssistant) {
        this.supportIntelligentVoiceAssistant = supportIntelligentVoiceAssistant;
        return this;
    }

    public ConfBaseInfo setSupportMultiShare(boolean supportMultiShare) {
        this.supportMultiShare = supportMultiShare;
        return this;
    }

    public ConfBaseInfo setSupportSummary(boolean supportSummary) {
        this.supportSummary = supportSummary;
        return this;
    }

    public ConfBaseInfo setSupportWatermark(boolean supportWatermark) {
        this.supportWatermark = supportWatermark;
        return this;
    }

    public ConfBaseInfo setSupportWebinarGallery(boolean supportWebinarGallery) {
        this.supportWebinarGallery = supportWebinarGallery;
        return this;
    }

    public ConfBaseInfo setTimeZone(String timeZone) {
        this.timeZone = timeZone;
        return this;
    }

    /**
     * Setters overwrite unconditionally; calling setVmrConfId twice keeps only the second value.
     */
    public ConfBaseInfo setVmrConfId(String vmrConfId) {
        this.vmrConfId = vmrConfId;
        return this;
    }
}
