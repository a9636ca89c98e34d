/*
 * Mutable bean for meeting parameters. Its setters return this typed as ConfInfoBase, so a chain
 * that starts with a base setter must be cast before a subclass's own setters can be called.
 * Nothing is checked or copied: lists are held by reference, and fields read 0, false or null
 * until they are set. Related fields are stored separately, so keeping them consistent falls to
 * the caller.
 */
package unnamed;

import com.huawei.hwmsdk.enums.AutoMuteType;
import com.huawei.hwmsdk.enums.SummaryState;

import java.util.List;

/**
 * A meeting as the open API books and edits it: subject, time, media, attendees and the
 * settings of the meeting. ConfInfo adds what the edit sends beyond these.
 */
public class ConfInfoBase {
    private String confId;

    /**
     * vmr, vmrId and vmrInfo are stored independently; no setter keeps them in step, so a caller
     * must set them consistently itself.
     */
    private boolean vmr;

    private String vmrId;

    private VmrItem vmrInfo;

    private String confSubject;

    /**
     * startTime and startTimeStamp are separate fields with no conversion between them; setting
     * one does not update the other.
     */
    private long startTime;

    private long startTimeStamp;

    /**
     * No range or sign check; zero until set.
     */
    private int duration;

    /**
     * Null unless set; ConfAudioVideoType carries the SDK media id through getId.
     */
    private ConfAudioVideoType confType;

    private boolean guestJoinWithoutPwd;

    /**
     * Raw List, so any element type is accepted at compile time; a reader must cast the elements,
     * and a wrong type fails only at that cast.
     */
    private List attendees;

    /**
     * Zero unless set, so an unset time zone cannot be told apart from a zone whose code is 0.
     */
    private int timeZone;

    /**
     * Null unless set; the PERMIT_EVERYONE fallback of ConfAllowJoinType.valueOf(int) does not
     * apply to an unset field.
     */
    private ConfAllowJoinType allowJoinType;

    /**
     * recordOn and autoRecord are separate flags; neither setter changes the other.
     */
    private boolean recordOn;

    private boolean liveOn;

    private boolean autoRecord;

    private SummaryState defaultSummaryState;

    private boolean autoPublishSummary;

    private boolean mailOn;

    private boolean smsOn;

    private boolean emailCalenderOn;

    /**
     * Held apart from confType; no setter keeps the two in step.
     */
    private AvType avType;

    private boolean allowGuestStartConf;

    /**
     * Kept even when allowGuestStartConf is false; the two values are not checked against each
     * other.
     */
    private int allowGuestStartConfTime;

    private boolean openWaitingRoom;

    /**
     * Held separately from guestJoinWithoutPwd, so a password may be stored while guests join
     * without one; nothing here checks the pair.
     */
    private String guestPwd;

    /**
     * Opaque to this class and stored as given.
     */
    private String openCustomPara;

    /**
     * Zero unless set, with no range check.
     */
    private int concurrentParticipants;

    /**
     * This mode and hardTerminalAutoMuteMode are independent, and each is null until set.
     */
    private AutoMuteType autoMuteMode;

    private AutoMuteType hardTerminalAutoMuteMode;

    /**
     * Only a flag here; nothing in this class enforces it.
     */
    private boolean forbiddenScreenShots;

    /**
     * supportWatermark, watermarkForced and watermarkAllowed are three independent flags. For
     * example, forced true with allowed false is accepted as it is.
     */
    private boolean supportWatermark;

    /**
     * Stored as given, with no length or content limit applied here.
     */
    private String customMessage;

    private boolean watermarkForced;

    private boolean watermarkAllowed;

    public String getConfId() {
        return confId;
    }

    public ConfInfoBase setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public boolean isVmr() {
        return vmr;
    }

    public ConfInfoBase setVmr(boolean vmr) {
        this.vmr = vmr;
        return this;
    }

    public String getVmrId() {
        return vmrId;
    }

    public ConfInfoBase setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }

    public VmrItem getVmrInfo() {
        return vmrInfo;
    }

    public ConfInfoBase setVmrInfo(VmrItem vmrInfo) {
        this.vmrInfo = vmrInfo;
        return this;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public ConfInfoBase setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public ConfInfoBase setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public ConfInfoBase setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    public ConfInfoBase setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public ConfAudioVideoType getConfType() {
        return confType;
    }

    public ConfInfoBase setConfType(ConfAudioVideoType confType) {
        this.confType = confType;
        return this;
    }

    public boolean isGuestJoinWithoutPwd() {
        return guestJoinWithoutPwd;
    }

    public ConfInfoBase setGuestJoinWithoutPwd(boolean guestJoinWithoutPwd) {
        this.guestJoinWithoutPwd = guestJoinWithoutPwd;
        return this;
    }

    public List getAttendees() {
        return attendees;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getAttendees.
     */
    public ConfInfoBase setAttendees(List attendees) {
        this.attendees = attendees;
        return this;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public ConfInfoBase setTimeZone(int timeZone) {
        this.timeZone = timeZone;
        return this;
    }

    public ConfAllowJoinType getAllowJoinType() {
        return allowJoinType;
    }

    public ConfInfoBase setAllowJoinType(ConfAllowJoinType allowJoinType) {
        this.allowJoinType = allowJoinType;
        return this;
    }

    public boolean isRecordOn() {
        return recordOn;
    }

    public ConfInfoBase setRecordOn(boolean recordOn) {
        this.recordOn = recordOn;
        return this;
    }

    public boolean isLiveOn() {
        return liveOn;
    }

    public ConfInfoBase setLiveOn(boolean liveOn) {
        this.liveOn = liveOn;
        return this;
    }

    public boolean isAutoRecord() {
        return autoRecord;
    }

    public ConfInfoBase setAutoRecord(boolean autoRecord) {
        this.autoRecord = autoRecord;
        return this;
    }

    public SummaryState getDefaultSummaryState() {
        return defaultSummaryState;
    }

    public ConfInfoBase setDefaultSummaryState(SummaryState defaultSummaryState) {
        this.defaultSummaryState = defaultSummaryState;
        return this;
    }

    public boolean getAutoPublishSummary() {
        return autoPublishSummary;
    }

    public ConfInfoBase setAutoPublishSummary(boolean autoPublishSummary) {
        this.autoPublishSummary = autoPublishSummary;
        return this;
    }

    public boolean isMailOn() {
        return mailOn;
    }

    public ConfInfoBase setMailOn(boolean mailOn) {
        this.mailOn = mailOn;
        return this;
    }

    public boolean isSmsOn() {
        return smsOn;
    }

    public ConfInfoBase setSmsOn(boolean smsOn) {
        this.smsOn = smsOn;
        return this;
    }

    public boolean isEmailCalenderOn() {
        return emailCalenderOn;
    }

    public ConfInfoBase setEmailCalenderOn(boolean emailCalenderOn) {
        this.emailCalenderOn = emailCalenderOn;
        return this;
    }

    public AvType getAvType() {
        return avType;
    }

    public ConfInfoBase setAvType(AvType avType) {
        this.avType = avType;
        return this;
    }

    public boolean getAllowGuestStartConf() {
        return allowGuestStartConf;
    }

    public ConfInfoBase setAllowGuestStartConf(boolean allowGuestStartConf) {
        this.allowGuestStartConf = allowGuestStartConf;
        return this;
    }

    public int getAllowGuestStartConfTime() {
        return allowGuestStartConfTime;
    }

    public ConfInfoBase setAllowGuestStartConfTime(int allowGuestStartConfTime) {
        this.allowGuestStartConfTime = allowGuestStartConfTime;
        return this;
    }

    public boolean isOpenWaitingRoom() {
        return openWaitingRoom;
    }

    public ConfInfoBase setOpenWaitingRoom(boolean openWaitingRoom) {
        this.openWaitingRoom = openWaitingRoom;
        return this;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public ConfInfoBase setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public String getOpenCustomPara() {
        return openCustomPara;
    }

    public ConfInfoBase setOpenCustomPara(String openCustomPara) {
        this.openCustomPara = openCustomPara;
        return this;
    }

    public int getConcurrentParticipants() {
        return concurrentParticipants;
    }

    public ConfInfoBase setConcurrentParticipants(int concurrentParticipants) {
        this.concurrentParticipants = concurrentParticipants;
        return this;
    }

    public AutoMuteType getAutoMuteMode() {
        return autoMuteMode;
    }

    public ConfInfoBase setAutoMuteMode(AutoMuteType autoMuteMode) {
        this.autoMuteMode = autoMuteMode;
        return this;
    }

    public AutoMuteType getHardTerminalAutoMuteMode() {
        return hardTerminalAutoMuteMode;
    }

    public ConfInfoBase setHardTerminalAutoMuteMode(AutoMuteType hardTerminalAutoMuteMode) {
        this.hardTerminalAutoMuteMode = hardTerminalAutoMuteMode;
        return this;
    }

    public boolean isForbiddenScreenShots() {
        return forbiddenScreenShots;
    }

    public ConfInfoBase setForbiddenScreenShots(boolean forbiddenScreenShots) {
        this.forbiddenScreenShots = forbiddenScreenShots;
        return this;
    }

    public boolean isSupportWatermark() {
        return supportWatermark;
    }

    public ConfInfoBase setSupportWatermark(boolean supportWatermark) {
        this.supportWatermark = supportWatermark;
        return this;
    }

    public String getCustomMessage() {
        return customMessage;
    }

    public ConfInfoBase setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
        return this;
    }

    public boolean isWatermarkForced() {
        return watermarkForced;
    }

    public ConfInfoBase setWatermarkForced(boolean watermarkForced) {
        this.watermarkForced = watermarkForced;
        return this;
    }

    public boolean isWatermarkAllowed() {
        return watermarkAllowed;
    }

    public ConfInfoBase setWatermarkAllowed(boolean watermarkAllowed) {
        this.watermarkAllowed = watermarkAllowed;
        return this;
    }
}
