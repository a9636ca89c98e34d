/*
 * Holds a snapshot of one conference's state as plain mutable fields: mostly int codes and counts,
 * Strings for identifiers, join URIs, passwords and times, and a list of language channel entries.
 * Values come in through the all-arguments constructor or the individual setters. They go out
 * through getters that return each field unchanged. No method checks ranges, nulls or whether
 * related counts agree, so whatever a caller stores is exactly what later readers see. Nothing is
 * synchronized or volatile, so a write made on one thread is not guaranteed to be visible on
 * another without outside locking.
 */
package com.huawei.conflogic;

import java.util.List;

public class HwmConfStateInfo {
    /**
     * Role code stored as a raw int; neither the constructor nor the setter maps it to a named
     * value or rejects unknown codes.
     */
    private int confRole;
    private int recordType;
    /**
     * Kept as an int in whatever unit the caller supplies; nothing here counts it down, so it
     * changes only when the constructor or setRemainningTime writes it.
     */
    private int remainningTime;
    private String confKey;
    /**
     * The two lock codes are separate fields; setting one never touches the other.
     */
    private int lockState;
    private int lockShareState;
    /**
     * audioMemCount and videoMemCount are independent of numOfParticipant and audienceCount, and
     * no method recomputes one from another, so their sum need not match any total.
     */
    private int audioMemCount;
    private int recordStatus;
    private String vmrId;
    private int numOfParticipant;
    private String subject;
    private String guestJoinUri;
    private String audienceJoinUri;
    /**
     * Each password String is held and returned exactly as passed, including null or empty, with
     * no transformation in this class.
     */
    private String generalPwd;
    private String chairmanPwd;
    private String audiencePwd;
    private int audienceCount;
    private int mediaType;
    /**
     * Flags such as isAllMute, isSelfMute, isWebinar and isPause are ints rather than booleans, so
     * any value, not only 0 and 1, can be stored and read back.
     */
    private int isAllMute;
    /**
     * Set only through the constructor or setSize and never derived from languageChannel or from
     * the count fields.
     */
    private int size;
    private int selfHandState;
    private int hasChairman;
    private int handsupCount;
    private int isSelfMute;
    private String chairJoinUri;
    /**
     * Start and end times stay unparsed Strings, so nothing checks that startTime comes before
     * endTime or that either is well formed.
     */
    private String startTime;
    private int videoMemCount;
    private String confId;
    private String endTime;
    /**
     * A single name sits independent of handsupCount; a count of 3 can sit beside one name or
     * beside null.
     */
    private String handsupName;
    private String createor;
    private int allowUnmute;
    private int aiRecState;
    private String orgId;
    private String confIMGroupId;
    private int forbiddenChat;
    private int isWebinar;
    private int simuInterpretState;
    /**
     * The constructor and setter store the caller's list reference directly, and the getter
     * returns it directly, so later changes to that list on either side show up on the other; it
     * is null on a default-constructed object.
     */
    private List<HwmConfLanguageChannelInfo> languageChannel;
    /**
     * audienceHandsupCount and attendeeHandsupCount are not summed into handsupCount; each is
     * written only by its own setter or by the constructor.
     */
    private int audienceHandsupCount;
    private int attendeeHandsupCount;
    private int allowAudience;
    private int isPause;
    private int supportWatermark;
    private int audienceLayoutType;
    private int supportCohost;
    private int clientRecMode;
    private int supportClientRecord;
    private int clientRecState;

    /**
     * Leaves every int field at 0 and every String and the list at null, so getters on a fresh
     * instance return those defaults until setters run.
     */
    public HwmConfStateInfo() {
    }

    /**
     * Assigns the 49 arguments to fields in declaration order. Many neighbouring parameters share
     * a type, so swapping two ints or two Strings still compiles and silently stores values in the
     * wrong fields. For example, passing 5 and 2 in swapped order for lockState and lockShareState
     * makes getLockState() return 2.
     */
    public HwmConfStateInfo(int confRole, int recordType, int remainningTime, String confKey, int lockState, int lockShareState, int audioMemCount, int recordStatus, String vmrId, int numOfParticipant, String subject, String guestJoinUri, String audienceJoinUri, String generalPwd, String chairmanPwd, String audiencePwd, int audienceCount, int mediaType, int isAllMute, int size, int selfHandState, int hasChairman, int handsupCount, int isSelfMute, String chairJoinUri, String startTime, int videoMemCount, String confId, String endTime, String handsupName, String createor, int allowUnmute, int aiRecState, String orgId, String confIMGroupId, int forbiddenChat, int isWebinar, int simuInterpretState, List<HwmConfLanguageChannelInfo> languageChannel, int audienceHandsupCount, int attendeeHandsupCount, int allowAudience, int isPause, int supportWatermark, int audienceLayoutType, int supportCohost, int clientRecMode, int supportClientRecord, int clientRecState) {
        this.confRole = confRole;
        this.recordType = recordType;
        this.remainningTime = remainningTime;
        this.confKey = confKey;
        this.lockState = lockState;
        this.lockShareState = lockShareState;
        this.audioMemCount = audioMemCount;
        this.recordStatus = recordStatus;
        this.vmrId = vmrId;
        this.numOfParticipant = numOfParticipant;
        this.subject = subject;
        this.guestJoinUri = guestJoinUri;
        this.audienceJoinUri = audienceJoinUri;
        this.generalPwd = generalPwd;
        this.chairmanPwd = chairmanPwd;
        this.audiencePwd = audiencePwd;
        this.audienceCount = audienceCount;
        this.mediaType = mediaType;
        this.isAllMute = isAllMute;
        this.size = size;
        this.selfHandState = selfHandState;
        this.hasChairman = hasChairman;
        this.handsupCount = handsupCount;
        this.isSelfMute = isSelfMute;
        this.chairJoinUri = chairJoinUri;
        this.startTime = startTime;
        this.videoMemCount = videoMemCount;
        this.confId = confId;
        this.endTime = endTime;
        this.handsupName = handsupName;
        this.createor = createor;
        this.allowUnmute = allowUnmute;
        this.aiRecState = aiRecState;
        this.orgId = orgId;
        this.confIMGroupId = confIMGroupId;
        this.forbiddenChat = forbiddenChat;
        this.isWebinar = isWebinar;
        this.simuInterpretState = simuInterpretState;
        // Stores the caller's list itself, not a copy.
        this.languageChannel = languageChannel;
        this.audienceHandsupCount = audienceHandsupCount;
        this.attendeeHandsupCount = attendeeHandsupCount;
        this.allowAudience = allowAudience;
        this.isPause = isPause;
        this.supportWatermark = supportWatermark;
        this.audienceLayoutType = audienceLayoutType;
        this.supportCohost = supportCohost;
        this.clientRecMode = clientRecMode;
        this.supportClientRecord = supportClientRecord;
        this.clientRecState = clientRecState;
    }

    public int getConfRole() {
        return this.confRole;
    }

    public int getRecordType() {
        return this.recordType;
    }

    public int getRemainningTime() {
        return this.remainningTime;
    }

    public String getConfKey() {
        return this.confKey;
    }

    public int getLockState() {
        return this.lockState;
    }

    public int getLockShareState() {
        return this.lockShareState;
    }

    public int getAudioMemCount() {
        return this.audioMemCount;
    }

    public int getRecordStatus() {
        return this.recordStatus;
    }

    public String getVmrId() {
        return this.vmrId;
    }

    public int getNumOfParticipant() {
        return this.numOfParticipant;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getGuestJoinUri() {
        return this.guestJoinUri;
    }

    public String getAudienceJoinUri() {
        return this.audienceJoinUri;
    }

    public String getGeneralPwd() {
        return this.generalPwd;
    }

    public String getChairmanPwd() {
        return this.chairmanPwd;
    }

    public String getAudiencePwd() {
        return this.audiencePwd;
    }

    public int getAudienceCount() {
        return this.audienceCount;
    }

    public int getMediaType() {
        return this.mediaType;
    }

    public int getIsAllMute() {
        return this.isAllMute;
    }

    public int getSize() {
        return this.size;
    }

    public int getSelfHandState() {
        return this.selfHandState;
    }

    public int getHasChairman() {
        return this.hasChairman;
    }

    public int getHandsupCount() {
        return this.handsupCount;
    }

    public int getIsSelfMute() {
        return this.isSelfMute;
    }

    public String getChairJoinUri() {
        return this.chairJoinUri;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public int getVideoMemCount() {
        return this.videoMemCount;
    }

    public String getConfId() {
        return this.confId;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getHandsupName() {
        return this.handsupName;
    }

    public String getCreateor() {
        return this.createor;
    }

    public int getAllowUnmute() {
        return this.allowUnmute;
    }

    public int getAiRecState() {
        return this.aiRecState;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public String getConfIMGroupId() {
        return this.confIMGroupId;
    }

    public int getForbiddenChat() {
        return this.forbiddenChat;
    }

    public int getIsWebinar() {
        return this.isWebinar;
    }

    public int getSimuInterpretState() {
        return this.simuInterpretState;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * object's state; returns null if the list was never set.
     */
    public List<HwmConfLanguageChannelInfo> getLanguageChannel() {
        return this.languageChannel;
    }

    public int getAudienceHandsupCount() {
        return this.audienceHandsupCount;
    }

    public int getAttendeeHandsupCount() {
        return this.attendeeHandsupCount;
    }

    public int getAllowAudience() {
        return this.allowAudience;
    }

    public int getIsPause() {
        return this.isPause;
    }

    public int getSupportWatermark() {
        return this.supportWatermark;
    }

    public int getAudienceLayoutType() {
        return this.audienceLayoutType;
    }

    public int getSupportCohost() {
        return this.supportCohost;
    }

    public int getClientRecMode() {
        return this.clientRecMode;
    }

    public int getSupportClientRecord() {
        return this.supportClientRecord;
    }

    public int getClientRecState() {
        return this.clientRecState;
    }

    /**
     * Each setter changes exactly one field, so updating related values such as the hand-raise
     * counts takes separate calls, and between those calls the fields can disagree.
     */
    public void setConfRole(int confRole) {
        this.confRole = confRole;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setRemainningTime(int remainningTime) {
        this.remainningTime = remainningTime;
    }

    public void setConfKey(String confKey) {
        this.confKey = confKey;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }

    public void setLockShareState(int lockShareState) {
        this.lockShareState = lockShareState;
    }

    public void setAudioMemCount(int audioMemCount) {
        this.audioMemCount = audioMemCount;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setVmrId(String vmrId) {
        this.vmrId = vmrId;
    }

    public void setNumOfParticipant(int numOfParticipant) {
        this.numOfParticipant = numOfParticipant;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setGuestJoinUri(String guestJoinUri) {
        this.guestJoinUri = guestJoinUri;
    }

    public void setAudienceJoinUri(String audienceJoinUri) {
        this.audienceJoinUri = audienceJoinUri;
    }

    public void setGeneralPwd(String generalPwd) {
        this.generalPwd = generalPwd;
    }

    public void setChairmanPwd(String chairmanPwd) {
        this.chairmanPwd = chairmanPwd;
    }

    public void setAudiencePwd(String audiencePwd) {
        this.audiencePwd = audiencePwd;
    }

    public void setAudienceCount(int audienceCount) {
        this.audienceCount = audienceCount;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setIsAllMute(int isAllMute) {
        this.isAllMute = isAllMute;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSelfHandState(int selfHandState) {
        this.selfHandState = selfHandState;
    }

    public void setHasChairman(int hasChairman) {
        this.hasChairman = hasChairman;
    }

    public void setHandsupCount(int handsupCount) {
        this.handsupCount = handsupCount;
    }

    public void setIsSelfMute(int isSelfMute) {
        this.isSelfMute = isSelfMute;
    }

    public void setChairJoinUri(String chairJoinUri) {
        this.chairJoinUri = chairJoinUri;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setVideoMemCount(int videoMemCount) {
        this.videoMemCount = videoMemCount;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHandsupName(String handsupName) {
        this.handsupName = handsupName;
    }

    public void setCreateor(String createor) {
        this.createor = createor;
    }

    public void setAllowUnmute(int allowUnmute) {
        this.allowUnmute = allowUnmute;
    }

    public void setAiRecState(int aiRecState) {
        this.aiRecState = aiRecState;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setConfIMGroupId(String confIMGroupId) {
        this.confIMGroupId = confIMGroupId;
    }

    public void setForbiddenChat(int forbiddenChat) {
        this.forbiddenChat = forbiddenChat;
    }

    public void setIsWebinar(int isWebinar) {
        this.isWebinar = isWebinar;
    }

    public void setSimuInterpretState(int simuInterpretState) {
        this.simuInterpretState = simuInterpretState;
    }

    /**
     * Replaces only the reference; entries of the previous list are left as they were, and passing
     * null clears the field.
     */
    public void setLanguageChannel(List<HwmConfLanguageChannelInfo> languageChannel) {
        this.languageChannel = languageChannel;
    }

    public void setAudienceHandsupCount(int audienceHandsupCount) {
        this.audienceHandsupCount = audienceHandsupCount;
    }

    public void setAttendeeHandsupCount(int attendeeHandsupCount) {
        this.attendeeHandsupCount = attendeeHandsupCount;
    }

    public void setAllowAudience(int allowAudience) {
        this.allowAudience = allowAudience;
    }

    public void setIsPause(int isPause) {
        this.isPause = isPause;
    }

    public void setSupportWatermark(int supportWatermark) {
        this.supportWatermark = supportWatermark;
    }

    public void setAudienceLayoutType(int audienceLayoutType) {
        this.audienceLayoutType = audienceLayoutType;
    }

    public void setSupportCohost(int supportCohost) {
        this.supportCohost = supportCohost;
    }

    public void setClientRecMode(int clientRecMode) {
        this.clientRecMode = clientRecMode;
    }

    public void setSupportClientRecord(int supportClientRecord) {
        this.supportClientRecord = supportClientRecord;
    }

    /**
     * Like every setter here, overwrites with no validation or notification, and all other fields
     * stay as they were.
     */
    public void setClientRecState(int clientRecState) {
        this.clientRecState = clientRecState;
    }
}
