/*
 * Holds the options a conference request shares, each in its own field: the subject, passwords and
 * attendee list, plus media, recording, mute, summary, virtual-room and language settings.
 * BookConfParam embeds it through setConfCommonParam, so one instance can be built and then
 * attached. Every setter assigns a single field, returns this object for chaining and checks
 * nothing. No field is computed from another, so nothing here keeps related pairs such as
 * numOfAttendee and attendees, or vmrFlag and vmrId, in step. Fields never set read back as 0,
 * false or null.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.AutoMuteType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfPromptLanguageType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.ConfResType;
import com.huawei.hwmsdk.enums.SummaryState;
import com.huawei.hwmsdk.enums.Timezone;
import com.huawei.hwmsdk.enums.VmrIdType;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

import java.util.List;

public class ConfCommonParam {
    /**
     * Held by reference, not copied. setAttendees keeps the caller's list and getAttendees hands
     * that same list back, so adding to it after the call changes what this object holds. Null
     * until it is set.
     */
    private List<AttendeeBaseInfo> attendees;

    /**
     * autoMuteMode and hardTerminalAutoMuteMode are two separate AutoMuteType fields; setting one
     * does not change the other.
     */
    private AutoMuteType autoMuteMode;

    private boolean autoPublishSummary;

    /**
     * An int with no bound checked here; it is 0 if never set.
     */
    private int concurrentParticipants;

    /**
     * Null until it is set; stored independently of isGuestJoinConfWithoutPwd and guestPwd.
     */
    private ConfAllowJoinUserType confAllowJoinUser;

    /**
     * confMediaType and confResType are separate enums; choosing one places no limit on the other.
     */
    private ConfMediaType confMediaType;

    private ConfResType confResType;

    /**
     * Kept as given, even when isGuestJoinConfWithoutPwd is true; the two fields are not checked
     * against each other.
     */
    private String guestPwd;

    private AutoMuteType hardTerminalAutoMuteMode;

    private boolean isAutoRecord;

    private boolean isGuestJoinConfWithoutPwd;

    /**
     * Like the other boolean options it starts false, so it reads back false for a caller that
     * never calls setIsOpenWaitingRoom.
     */
    private boolean isOpenWaitingRoom;

    private boolean isSendEmail;

    private boolean isSendSms;

    private boolean isSupportE2E;

    /**
     * Not derived from attendees.size(). With a five-entry list and setNumOfAttendee(3),
     * getNumOfAttendee() returns 3 and the list still holds five entries.
     */
    private int numOfAttendee;

    /**
     * isAutoRecord and recordMode are stored separately; setting the mode does not set the flag,
     * or the reverse.
     */
    private ConfRecordMode recordMode;

    private String subject;

    /**
     * The audio and video data-guard flags are independent booleans, so either can be true alone.
     */
    private boolean supportDataGuardAudio;

    private boolean supportDataGuardVideo;

    private boolean supportMultiShare;

    /**
     * supportSummary, autoPublishSummary and defaultSummaryState are three independent fields. For
     * instance, autoPublishSummary can be true while supportSummary stays false, and the class
     * accepts that.
     */
    private boolean supportSummary;

    private boolean supportWatermark;

    /**
     * Null until setTimezone is called; no default zone is chosen here.
     */
    private Timezone timezone;

    /**
     * vmrFlag, vmrId and vmrIdType are set one by one and never checked together, so vmrId can be
     * present while vmrFlag is false.
     */
    private boolean vmrFlag;

    private String vmrId;

    private VmrIdType vmrIdType;

    private boolean isExperienceConf;

    /**
     * Null unless setPromptLanguage is called; the class supplies no fallback language.
     */
    private ConfPromptLanguageType promptLanguage;

    private SummaryState defaultSummaryState;

    public List<AttendeeBaseInfo> getAttendees() {
        return attendees;
    }

    public AutoMuteType getAutoMuteMode() {
        return autoMuteMode;
    }

    public boolean getAutoPublishSummary() {
        return autoPublishSummary;
    }

    public int getConcurrentParticipants() {
        return concurrentParticipants;
    }

    public ConfAllowJoinUserType getConfAllowJoinUser() {
        return confAllowJoinUser;
    }

    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }

    public ConfResType getConfResType() {
        return confResType;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public AutoMuteType getHardTerminalAutoMuteMode() {
        return hardTerminalAutoMuteMode;
    }

    public boolean getIsAutoRecord() {
        return isAutoRecord;
    }

    public boolean getIsGuestJoinConfWithoutPwd() {
        return isGuestJoinConfWithoutPwd;
    }

    public boolean getIsOpenWaitingRoom() {
        return isOpenWaitingRoom;
    }

    public boolean getIsSendEmail() {
        return isSendEmail;
    }

    public boolean getIsSendSms() {
        return isSendSms;
    }

    public boolean getIsSupportE2E() {
        return isSupportE2E;
    }

    public int getNumOfAttendee() {
        return numOfAttendee;
    }

    public ConfRecordMode getRecordMode() {
        return recordMode;
    }

    public String getSubject() {
        return subject;
    }

    public boolean getSupportDataGuardAudio() {
        return supportDataGuardAudio;
    }

    public boolean getSupportDataGuardVideo() {
        return supportDataGuardVideo;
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

    public Timezone getTimezone() {
        return timezone;
    }

    public boolean getVmrFlag() {
        return vmrFlag;
    }

    public String getVmrId() {
        return vmrId;
    }

    public VmrIdType getVmrIdType() {
        return vmrIdType;
    }

    public boolean getIsExperienceConf() {
        return isExperienceConf;
    }

    public ConfPromptLanguageType getPromptLanguage() {
        return promptLanguage;
    }

    public SummaryState getDefaultSummaryState() {
        return defaultSummaryState;
    }

    /**
     * Assigns the list itself. Passing null clears any earlier list, and later edits to the passed
     * list are visible through getAttendees.
     */
    public ConfCommonParam setAttendees(List<AttendeeBaseInfo> attendees) {
        this.attendees = attendees;
        return this;
    }

    public ConfCommonParam setAutoMuteMode(AutoMuteType autoMuteMode) {
        this.autoMuteMode = autoMuteMode;
        return this;
    }

    public ConfCommonParam setAutoPublishSummary(boolean autoPublishSummary) {
        this.autoPublishSummary = autoPublishSummary;
        return this;
    }

    public ConfCommonParam setConcurrentParticipants(int concurrentParticipants) {
        this.concurrentParticipants = concurrentParticipants;
        return this;
    }

    public ConfCommonParam setConfAllowJoinUser(ConfAllowJoinUserType confAllowJoinUser) {
        this.confAllowJoinUser = confAllowJoinUser;
        return this;
    }

    public ConfCommonParam setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public ConfCommonParam setConfResType(ConfResType confResType) {
        this.confResType = confResType;
        return this;
    }

    public ConfCommonParam setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public ConfCommonParam setHardTerminalAutoMuteMode(AutoMuteType hardTerminalAutoMuteMode) {
        this.hardTerminalAutoMuteMode = hardTerminalAutoMuteMode;
        return this;
    }

    public ConfCommonParam setIsAutoRecord(boolean isAutoRecord) {
        this.isAutoRecord = isAutoRecord;
        return this;
    }

    public ConfCommonParam setIsGuestJoinConfWithoutPwd(boolean isGuestJoinConfWithoutPwd) {
        this.isGuestJoinConfWithoutPwd = isGuestJoinConfWithoutPwd;
        return this;
    }

    public ConfCommonParam setIsOpenWaitingRoom(boolean isOpenWaitingRoom) {
        this.isOpenWaitingRoom = isOpenWaitingRoom;
        return this;
    }

    public ConfCommonParam setIsSendEmail(boolean isSendEmail) {
        this.isSendEmail = isSendEmail;
        return this;
    }

    public ConfCommonParam setIsSendSms(boolean isSendSms) {
        this.isSendSms = isSendSms;
        return this;
    }

    public ConfCommonParam setIsSupportE2E(boolean isSupportE2E) {
        this.isSupportE2E = isSupportE2E;
        return this;
    }

    public ConfCommonParam setNumOfAttendee(int numOfAttendee) {
        this.numOfAttendee = numOfAttendee;
        return this;
    }

    public ConfCommonParam setRecordMode(ConfRecordMode recordMode) {
        this.recordMode = recordMode;
        return this;
    }

    public ConfCommonParam setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public ConfCommonParam setSupportDataGuardAudio(boolean supportDataGuardAudio) {
        this.supportDataGuardAudio = supportDataGuardAudio;
        return this;
    }

    public ConfCommonParam setSupportDataGuardVideo(boolean supportDataGuardVideo) {
        this.supportDataGuardVideo = supportDataGuardVideo;
        return this;
    }

    public ConfCommonParam setSupportMultiShare(boolean supportMultiShare) {
        this.supportMultiShare = supportMultiShare;
        return this;
    }

    public ConfCommonParam setSupportSummary(boolean supportSummary) {
        this.supportSummary = supportSummary;
        return this;
    }

    public ConfCommonParam setSupportWatermark(boolean supportWatermark) {
        this.supportWatermark = supportWatermark;
        return this;
    }

    public ConfCommonParam setTimezone(Timezone timezone) {
        this.timezone = timezone;
        return this;
    }

    public ConfCommonParam setVmrFlag(boolean vmrFlag) {
        this.vmrFlag = vmrFlag;
        return this;
    }

    public ConfCommonParam setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }

    public ConfCommonParam setVmrIdType(VmrIdType vmrIdType) {
        this.vmrIdType = vmrIdType;
        return this;
    }

    public ConfCommonParam setIsExperienceConf(boolean isExperienceConf) {
        this.isExperienceConf = isExperienceConf;
        return this;
    }

    public ConfCommonParam setPromptLanguage(ConfPromptLanguageType promptLanguage) {
        this.promptLanguage = promptLanguage;
        return this;
    }

    /**
     * The parameter is named summaryState but fills defaultSummaryState; this setter is the only
     * way to set that private field.
     */
    public ConfCommonParam setDefaultSummaryState(SummaryState summaryState) {
        this.defaultSummaryState = summaryState;
        return this;
    }

}
