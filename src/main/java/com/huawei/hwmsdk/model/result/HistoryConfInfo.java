/*
 * Describes one past conference as a flat record: identifiers, subject, organizer name, start
 * time, media and recording details, and a nested ExtraConfigInfo. Values are only stored and
 * returned, and each setter returns this so one chained expression can fill a whole record. No
 * field depends on another, and unset fields stay at null, 0 or false.
 */
package com.huawei.hwmsdk.model.result;

public class HistoryConfInfo {
    /**
     * confId and confUUID are separate strings; neither setter derives one from the other.
     */
    private String confId;
    private String confUUID;
    private ExtraConfigInfo exConfigInfo;
    /**
     * Kept as a raw int with no range check, so getImmediatelyConfStartMode returns whatever value
     * was last set.
     */
    private int immediatelyConfStartMode;
    /**
     * The three isHas flags default to false, so a record where they were never set reads as
     * having no cloud, local or summary file.
     */
    private boolean isHasCloudRecordFile;
    private boolean isHasLocalRecordFile;
    private boolean isHasSummaryFile;
    /**
     * Kept apart from isHasLocalRecordFile: setting the path does not set the flag, and the flag
     * can be true while this stays null.
     */
    private String localRecordFile;
    /**
     * mediaType and recordAuthType are unchecked ints; a default-built record reports 0 for both.
     */
    private int mediaType;
    private int recordAuthType;
    private String scheduserName;
    /**
     * startTime is text and startTimeStamp a long; each setter updates only its own field, so the
     * two disagree if only one is set.
     */
    private String startTime;
    private long startTimeStamp;
    private String subject;
    /**
     * Stored separately from the start fields; nothing here converts startTime or startTimeStamp
     * with it.
     */
    private String timeZone;
    private String userUUID;
    private String vmrConferenceId;

    public String getConfId() {
        return this.confId;
    }

    public String getConfUUID() {
        return this.confUUID;
    }

    public ExtraConfigInfo getExConfigInfo() {
        return this.exConfigInfo;
    }

    public int getImmediatelyConfStartMode() {
        return this.immediatelyConfStartMode;
    }

    public boolean getIsHasCloudRecordFile() {
        return this.isHasCloudRecordFile;
    }

    public boolean getIsHasLocalRecordFile() {
        return this.isHasLocalRecordFile;
    }

    public boolean getIsHasSummaryFile() {
        return this.isHasSummaryFile;
    }

    public String getLocalRecordFile() {
        return this.localRecordFile;
    }

    public int getMediaType() {
        return this.mediaType;
    }

    public int getRecordAuthType() {
        return this.recordAuthType;
    }

    public String getScheduserName() {
        return this.scheduserName;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public long getStartTimeStamp() {
        return this.startTimeStamp;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getTimeZone() {
        return this.timeZone;
    }

    public String getUserUUID() {
        return this.userUUID;
    }

    public String getVmrConferenceId() {
        return this.vmrConferenceId;
    }

    public HistoryConfInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public HistoryConfInfo setConfUUID(String confUUID) {
        this.confUUID = confUUID;
        return this;
    }

    /**
     * Stores the reference as given, so later changes to that ExtraConfigInfo are seen through
     * getExConfigInfo.
     */
    public HistoryConfInfo setExConfigInfo(ExtraConfigInfo exConfigInfo) {
        this.exConfigInfo = exConfigInfo;
        return this;
    }

    public HistoryConfInfo setImmediatelyConfStartMode(int immediatelyConfStartMode) {
        this.immediatelyConfStartMode = immediatelyConfStartMode;
        return this;
    }

    public HistoryConfInfo setIsHasCloudRecordFile(boolean isHasCloudRecordFile) {
        this.isHasCloudRecordFile = isHasCloudRecordFile;
        return this;
    }

    public HistoryConfInfo setIsHasLocalRecordFile(boolean isHasLocalRecordFile) {
        this.isHasLocalRecordFile = isHasLocalRecordFile;
        return this;
    }

    public HistoryConfInfo setIsHasSummaryFile(boolean isHasSummaryFile) {
        this.isHasSummaryFile = isHasSummaryFile;
        return this;
    }

    public HistoryConfInfo setLocalRecordFile(String localRecordFile) {
        this.localRecordFile = localRecordFile;
        return this;
    }

    public HistoryConfInfo setMediaType(int mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public HistoryConfInfo setRecordAuthType(int recordAuthType) {
        this.recordAuthType = recordAuthType;
        return this;
    }

    public HistoryConfInfo setScheduserName(String scheduserName) {
        this.scheduserName = scheduserName;
        return this;
    }

    public HistoryConfInfo setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    /**
     * Takes any long, including 0 or a negative value; no unit or conversion is applied here.
     */
    public HistoryConfInfo setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
        return this;
    }

    public HistoryConfInfo setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public HistoryConfInfo setTimeZone(String timeZone) {
        this.timeZone = timeZone;
        return this;
    }

    public HistoryConfInfo setUserUUID(String userUUID) {
        this.userUUID = userUUID;
        return this;
    }

    public HistoryConfInfo setVmrConferenceId(String vmrConferenceId) {
        this.vmrConferenceId = vmrConferenceId;
        return this;
    }
}
