/*
 * Holds the settings of a conference as a mutable bean that only carries values and checks none of
 * them. Five settings arrive as objects: language, conference type, media conference type, user
 * type and encryption mode. Each of these is kept only as the int from its getIndex(), so their
 * getters return plain ints rather than the objects the setters accept. Other fields pass through
 * unchanged, and no field is kept consistent with another.
 */
package com.huawei.conflogic;

import java.util.List;

public class HwmModifyConfInfo {
    private String confid;
    /**
     * Stored as the caller's reference, not a copy, so later changes the caller makes to the list
     * are seen through getAttendee.
     */
    private List<HwmAttendeeInfo> attendee;//成员列表
    /**
     * Kept apart from attendee; nothing here derives it from the list's size, so the two can
     * disagree when set independently.
     */
    private int numOfAttendee;//与会人员数量
    private int recordAuxStream;//是否录制辅流
    private int recordType;//录制类型
    /**
     * Holds HwmLanguageType.getIndex(), not the object; confType, mediaxConfType, userType and
     * confEncryptMode hold indices the same way.
     */
    private int language;//语言类型
    private int confLen;
    private int confType;//会议类型
    private int mediaType;//会议模式
    private int mediaxConfType;
    private HwmExtraConfigInfo exConfigInfo;
    private int userType;
    private int multiStreamFlag;
    /**
     * Kept as a raw String with no parsing or format check; timeZone is likewise stored as given.
     */
    private String startTime;
    private int confEncryptMode;
    private int noPassword;

    private String timeZone;
    private String subject;//会议名称
    private int vmrFlag;
    private String vmrId;//VMR号
    private int size;//会议容量
    private int callInRestrictionType;
    private int isAutoRecord;//是否自动录制
    private int vmrIdType;//VMR类型
    private String guestPwd;//来宾密码
    private String audiencePwd;//观众密码



    public List<HwmAttendeeInfo> getAttendee() {
        return attendee;
    }

    public String getAudiencePwd() {
        return audiencePwd;
    }

    public int getCallInRestrictionType() {
        return callInRestrictionType;
    }

    public int getConfEncryptMode() {
        return confEncryptMode;
    }

    public int getConfLen() {
        return confLen;
    }

    public int getConfType() {
        return confType;
    }

    public String getConfid() {
        return confid;
    }

    public HwmExtraConfigInfo getExConfigInfo() {
        return exConfigInfo;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public int getIsAutoRecord() {
        return isAutoRecord;
    }

    public int getLanguage() {
        return language;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getMediaxConfType() {
        return mediaxConfType;
    }

    public int getMultiStreamFlag() {
        return multiStreamFlag;
    }

    public int getNoPassword() {
        return noPassword;
    }

    public int getNumOfAttendee() {
        return numOfAttendee;
    }

    public int getRecordAuxStream() {
        return recordAuxStream;
    }

    public int getRecordType() {
        return recordType;
    }

    public int getSize() {
        return size;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubject() {
        return subject;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public int getUserType() {
        return userType;
    }

    public int getVmrFlag() {
        return vmrFlag;
    }

    public String getVmrId() {
        return vmrId;
    }

    public int getVmrIdType() {
        return vmrIdType;
    }

    public void setAttendee(List<HwmAttendeeInfo> attendee) {
        this.attendee = attendee;
    }

    public void setAudiencePwd(String audiencePwd) {
        this.audiencePwd = audiencePwd;
    }

    public void setCallInRestrictionType(int callInRestrictionType) {
        this.callInRestrictionType = callInRestrictionType;
    }

    /**
     * Only the index survives, so the int from getConfEncryptMode cannot be passed back here. A
     * null argument throws NullPointerException at getIndex() before the field changes.
     */
    public void setConfEncryptMode(HwmEncryptMode confEncryptMode) {
        this.confEncryptMode = confEncryptMode.getIndex();
    }

    public void setConfLen(int confLen) {
        this.confLen = confLen;
    }

    public void setConfType(HwmConfType confType) {
        this.confType = confType.getIndex();
    }

    public void setConfid(String confid) {
        this.confid = confid;
    }

    public void setExConfigInfo(HwmExtraConfigInfo exConfigInfo) {
        this.exConfigInfo = exConfigInfo;
    }

    public void setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
    }

    public void setIsAutoRecord(int isAutoRecord) {
        this.isAutoRecord = isAutoRecord;
    }

    public void setLanguage(HwmLanguageType language) {
        this.language = language.getIndex();
    }

    /**
     * Takes a raw int, unlike the index-converted mediaxConfType, so any value is accepted.
     */
    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaxConfType(HwmMediaxConfType mediaxConfType) {
        this.mediaxConfType = mediaxConfType.getIndex();
    }

    public void setMultiStreamFlag(int multiStreamFlag) {
        this.multiStreamFlag = multiStreamFlag;
    }

    public void setNoPassword(int noPassword) {
        this.noPassword = noPassword;
    }

    /**
     * Does not touch attendee, and setAttendee does not update this count.
     */
    public void setNumOfAttendee(int numOfAttendee) {
        this.numOfAttendee = numOfAttendee;
    }

    public void setRecordAuxStream(int recordAuxStream) {
        this.recordAuxStream = recordAuxStream;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Same index-only storage as the encryption mode; copying userType between instances needs the
     * HwmConfUserType object, not the getter's int.
     */
    public void setUserType(HwmConfUserType userType) {
        this.userType = userType.getIndex();
    }

    public void setVmrFlag(int vmrFlag) {
        this.vmrFlag = vmrFlag;
    }

    public void setVmrId(String vmrId) {
        this.vmrId = vmrId;
    }

    public void setVmrIdType(int vmrIdType) {
        this.vmrIdType = vmrIdType;
    }

    /**
     * Leaves every int at 0 and every reference null, so getters called before any setter return
     * those defaults.
     */
    public HwmModifyConfInfo() {
    }

    /**
     * Parameter order differs from field order (numOfAttendee comes before attendee), so
     * positional callers must follow this signature. The language, confType, mediaxConfType,
     * userType and confEncryptMode arguments must be non-null because getIndex() is called on
     * each. The attendee list and exConfigInfo are stored as passed.
     */
    public HwmModifyConfInfo(String confid, int numOfAttendee, List<HwmAttendeeInfo> attendee, int recordAuxStream, int recordType, HwmLanguageType language, int confLen, HwmConfType confType, int mediaType, HwmMediaxConfType mediaxConfType, HwmExtraConfigInfo exConfigInfo, HwmConfUserType userType, int multiStreamFlag, String startTime, HwmEncryptMode confEncryptMode, int noPassword, String timeZone, String subject, int vmrFlag, String vmrId, int size, int callInRestrictionType, int isAutoRecord, int vmrIdType, String guestPwd, String audiencePwd) {
        this.confid = confid;
        this.numOfAttendee = numOfAttendee;
        this.attendee = attendee;
        this.recordAuxStream = recordAuxStream;
        this.recordType = recordType;
        this.language = language.getIndex();
        this.confLen = confLen;
        this.confType = confType.getIndex();
        this.mediaType = mediaType;
        this.mediaxConfType = mediaxConfType.getIndex();
        this.exConfigInfo = exConfigInfo;
        this.userType = userType.getIndex();
        this.multiStreamFlag = multiStreamFlag;
        this.startTime = startTime;
        this.confEncryptMode = confEncryptMode.getIndex();
        this.noPassword = noPassword;
        this.timeZone = timeZone;
        this.subject = subject;
        this.vmrFlag = vmrFlag;
        this.vmrId = vmrId;
        this.size = size;
        this.callInRestrictionType = callInRestrictionType;
        this.isAutoRecord = isAutoRecord;
        this.vmrIdType = vmrIdType;
        this.guestPwd = guestPwd;
        this.audiencePwd = audiencePwd;
    }
}
