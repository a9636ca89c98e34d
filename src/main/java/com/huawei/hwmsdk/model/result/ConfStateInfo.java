/*
 * Holds a snapshot of a conference's state: lock, recording, mute, live and host flags, attendee
 * counts, identifiers, passwords, join links, times, media type, scheduler and record mode. Values
 * enter only through the setters, and each setter stores its argument unchanged and returns the
 * same instance, so calls chain, e.g. new ConfStateInfo().setConfId(id).setIsLock(true). Getters
 * return the stored values as they are, and nothing is derived, validated or cross-checked, so the
 * counts need not agree with each other. A field that was never set reads as null, false or 0.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.ConfState;

/**
 * 会议状态信息
 */
public class ConfStateInfo {

    /**
     * Enum state that stays null until setConfState is called, so callers switching on it must
     * handle null.
     */
    private ConfState confState;

    private boolean isLock;

    private boolean isRecord;

    private boolean isAllMute;

    private boolean allowUnmute;

    private boolean isLive;

    /**
     * Counts are plain ints with no range check, so a negative value is stored and returned as
     * given.
     */
    private int numOfAttendee;

    private boolean hasHost;

    /**
     * Standalone int that is not computed from any of the attendee counts below.
     */
    private int size;

    /**
     * A single string, so it holds one name at a time and a later call to setHandsupName replaces
     * it.
     */
    private String handsupName;

    private int numOfAudioAttendee;

    private int numOfVideoAttendee;

    private int numOfHandupAttendee;

    /**
     * Identifiers and join links are strings kept exactly as set; an empty string and null both
     * pass through unchanged.
     */
    private String confId;

    private String subject;

    private String groupUri;

    private String vmrId;

    private String hostPwd;

    private String guestPwd;

    private String hostJoinUri;

    private String guestJoinUri;

    /**
     * Start and end times are kept as strings and never parsed here, so their format is whatever
     * the setter received, and any ordering check is the caller's job.
     */
    private String startTime;

    private String endTime;

    private ConfMediaType confMediaType;

    /**
     * Scheduler name and account are set separately, and neither is filled in from the other.
     */
    private String scheduserName;

    private String scheduserAccount;

    private ConfRecordMode recordMode;


    /**
     * The no-argument constructor leaves every field at its default; the object is then filled
     * through the chained setters.
     */
    public ConfStateInfo() {
    }


    public ConfState getConfState() {
        return confState;
    }

    /**
     * Boolean accessors use the getIsX form rather than isX, so code that looks for isLock()-style
     * names will not find them.
     */
    public boolean getIsLock() {
        return isLock;
    }

    public boolean getIsRecord() {
        return isRecord;
    }

    public boolean getIsAllMute() {
        return isAllMute;
    }

    public boolean getAllowUnmute() {
        return allowUnmute;
    }

    public boolean getIsLive() {
        return isLive;
    }

    public int getNumOfAttendee() {
        return numOfAttendee;
    }

    public boolean getHasHost() {
        return hasHost;
    }

    public int getSize() {
        return size;
    }

    public String getHandsupName() {
        return handsupName;
    }

    public int getNumOfAudioAttendee() {
        return numOfAudioAttendee;
    }

    public int getNumOfVideoAttendee() {
        return numOfVideoAttendee;
    }

    public int getNumOfHandupAttendee() {
        return numOfHandupAttendee;
    }

    public String getConfId() {
        return confId;
    }

    public String getSubject() {
        return subject;
    }

    public String getGroupUri() {
        return groupUri;
    }

    public String getVmrId() {
        return vmrId;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public String getHostJoinUri() {
        return hostJoinUri;
    }

    public String getGuestJoinUri() {
        return guestJoinUri;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }


    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }

    public String getScheduserName() {
        return scheduserName;
    }

    public String getScheduserAccount() {
        return scheduserAccount;
    }

    public ConfRecordMode getRecordMode() {
        return recordMode;
    }

    /**
     * Each setter assigns and returns this to allow chaining; because the return type is not void,
     * these setters do not match the JavaBeans setter signature.
     */
    public ConfStateInfo setConfState(ConfState confState) {
        this.confState = confState;
        return this;
    }

    public ConfStateInfo setIsLock(boolean isLock) {
        this.isLock = isLock;
        return this;
    }

    public ConfStateInfo setIsRecord(boolean isRecord) {
        this.isRecord = isRecord;
        return this;
    }

    public ConfStateInfo setIsAllMute(boolean isAllMute) {
        this.isAllMute = isAllMute;
        return this;
    }

    public ConfStateInfo setAllowUnmute(boolean allowUnmute) {
        this.allowUnmute = allowUnmute;
        return this;
    }

    public ConfStateInfo setIsLive(boolean isLive) {
        this.isLive = isLive;
        return this;
    }

    public ConfStateInfo setNumOfAttendee(int numOfAttendee) {
        this.numOfAttendee = numOfAttendee;
        return this;
    }

    public ConfStateInfo setHasHost(boolean hasHost) {
        this.hasHost = hasHost;
        return this;
    }

    public ConfStateInfo setSize(int size) {
        this.size = size;
        return this;
    }

    public ConfStateInfo setHandsupName(String handsupName) {
        this.handsupName = handsupName;
        return this;
    }

    public ConfStateInfo setNumOfAudioAttendee(int numOfAudioAttendee) {
        this.numOfAudioAttendee = numOfAudioAttendee;
        return this;
    }

    public ConfStateInfo setNumOfVideoAttendee(int numOfVideoAttendee) {
        this.numOfVideoAttendee = numOfVideoAttendee;
        return this;
    }

    public ConfStateInfo setNumOfHandupAttendee(int numOfHandupAttendee) {
        this.numOfHandupAttendee = numOfHandupAttendee;
        return this;
    }

    public ConfStateInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public ConfStateInfo setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public ConfStateInfo setGroupUri(String groupUri) {
        this.groupUri = groupUri;
        return this;
    }

    public ConfStateInfo setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }

    /**
     * Password strings are stored by reference and returned unchanged.
     */
    public ConfStateInfo setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
        return this;
    }

    public ConfStateInfo setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public ConfStateInfo setHostJoinUri(String hostJoinUri) {
        this.hostJoinUri = hostJoinUri;
        return this;
    }

    public ConfStateInfo setGuestJoinUri(String guestJoinUri) {
        this.guestJoinUri = guestJoinUri;
        return this;
    }

    public ConfStateInfo setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public ConfStateInfo setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }


    public ConfStateInfo setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public ConfStateInfo setScheduserName(String scheduserName) {
        this.scheduserName = scheduserName;
        return this;
    }

    public ConfStateInfo setScheduserAccount(String scheduserAccount) {
        this.scheduserAccount = scheduserAccount;
        return this;
    }

    /**
     * recordMode is independent of the isRecord flag, and no setter here keeps the two consistent.
     */
    public ConfStateInfo setRecordMode(ConfRecordMode recordMode) {
        this.recordMode = recordMode;
        return this;
    }
}
