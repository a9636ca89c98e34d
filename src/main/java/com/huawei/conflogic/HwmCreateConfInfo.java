/*
 * Collects the settings for creating a conference: attendees, media, recording, password and
 * camera options. Four of them (language, user type, conference type and encryption mode) enter as
 * typed objects through the constructor and setters. They are stored, and read back, as the ints
 * those objects' getIndex returns, so their getters and setters differ in type. Every other field
 * is stored and returned as passed, without checks.
 */
package com.huawei.conflogic;

import java.util.List;

public class HwmCreateConfInfo {
    /**
     * Kept by reference. numOfAttendee is a separate field that nothing here keeps equal to
     * attendee.size(), so after setAttendee with 4 entries the count still reads whatever was
     * stored before.
     */
    private List<HwmAttendeeInfo> attendee;
    private int recordAuxStream;
    private int recordType;
    /**
     * Holds the result of getIndex() on the HwmLanguageType passed in, not the object itself, so
     * getLanguage returns an int, and that int cannot be passed back to setLanguage.
     */
    private int language;
    private int userType;
    private int mediaxConfType;
    private int callId;
    private int numOfAttendee;
    private int mediaType;
    private int isMicClose;
    private HwmExtraConfigInfo exConfigInfo;
    private String groupUri;
    private int multiStreamFlag;
    private HwmCameraDeviceSet camDeviceSet;
    private int isSpkClose;
    /**
     * Follows the same pattern as language: stores confEncryptMode.getIndex() as an int.
     */
    private int confEncryptMode;
    private int noPassword;
    private String timeZone;
    private int vmrFlag;
    private String vmrId;
    private String subject;
    private int callInRestrictionType;
    private int isAutoRecord;
    private int vmrIdType;
    private String guestPwd;
    private String audiencePwd;

    /**
     * Leaves all ints at 0, including the four converted fields, without calling getIndex on
     * anything, and leaves every reference null.
     */
    public HwmCreateConfInfo() {
    }

    /**
     * Calls getIndex() on language, userType, mediaxConfType and confEncryptMode, so a null for
     * any of them throws NullPointerException and the constructor does not complete. Every other
     * reference is stored even when null.
     */
    public HwmCreateConfInfo(List<HwmAttendeeInfo> attendee, int recordAuxStream, int recordType, HwmLanguageType language, HwmConfUserType userType, HwmMediaxConfType mediaxConfType, int callId, int numOfAttendee, int mediaType, int isMicClose, HwmExtraConfigInfo exConfigInfo, String groupUri, int multiStreamFlag, HwmCameraDeviceSet camDeviceSet, int isSpkClose, HwmEncryptMode confEncryptMode, int noPassword, String timeZone, int vmrFlag, String vmrId, String subject, int callInRestrictionType, int isAutoRecord, int vmrIdType, String guestPwd, String audiencePwd) {
        this.attendee = attendee;
        this.recordAuxStream = recordAuxStream;
        this.recordType = recordType;
        this.language = language.getIndex();
        this.userType = userType.getIndex();
        this.mediaxConfType = mediaxConfType.getIndex();
        this.callId = callId;
        this.numOfAttendee = numOfAttendee;
        this.mediaType = mediaType;
        this.isMicClose = isMicClose;
        this.exConfigInfo = exConfigInfo;
        this.groupUri = groupUri;
        this.multiStreamFlag = multiStreamFlag;
        // camDeviceSet and exConfigInfo are kept by reference, so later changes the caller makes
        // to those objects are visible here.
        this.camDeviceSet = camDeviceSet;
        this.isSpkClose = isSpkClose;
        this.confEncryptMode = confEncryptMode.getIndex();
        this.noPassword = noPassword;
        this.timeZone = timeZone;
        this.vmrFlag = vmrFlag;
        this.vmrId = vmrId;
        this.subject = subject;
        this.callInRestrictionType = callInRestrictionType;
        this.isAutoRecord = isAutoRecord;
        this.vmrIdType = vmrIdType;
        this.guestPwd = guestPwd;
        this.audiencePwd = audiencePwd;
    }

    public List<HwmAttendeeInfo> getAttendee() {
        return this.attendee;
    }

    public int getRecordAuxStream() {
        return this.recordAuxStream;
    }

    public int getRecordType() {
        return this.recordType;
    }

    public int getLanguage() {
        return this.language;
    }

    /**
     * Returns the stored index, not an HwmConfUserType.
     */
    public int getUserType() {
        return this.userType;
    }

    public int getMediaxConfType() {
        return this.mediaxConfType;
    }

    public int getCallId() {
        return this.callId;
    }

    public int getNumOfAttendee() {
        return this.numOfAttendee;
    }

    public int getMediaType() {
        return this.mediaType;
    }

    public int getIsMicClose() {
        return this.isMicClose;
    }

    public HwmExtraConfigInfo getExConfigInfo() {
        return this.exConfigInfo;
    }

    public String getGroupUri() {
        return this.groupUri;
    }

    public int getMultiStreamFlag() {
        return this.multiStreamFlag;
    }

    public HwmCameraDeviceSet getCamDeviceSet() {
        return this.camDeviceSet;
    }

    public int getIsSpkClose() {
        return this.isSpkClose;
    }

    public int getConfEncryptMode() {
        return this.confEncryptMode;
    }

    public int getNoPassword() {
        return this.noPassword;
    }

    public String getTimeZone() {
        return this.timeZone;
    }

    public int getVmrFlag() {
        return this.vmrFlag;
    }

    public String getVmrId() {
        return this.vmrId;
    }

    public String getSubject() {
        return this.subject;
    }

    public int getCallInRestrictionType() {
        return this.callInRestrictionType;
    }

    public int getIsAutoRecord() {
        return this.isAutoRecord;
    }

    public int getVmrIdType() {
        return this.vmrIdType;
    }

    public String getGuestPwd() {
        return this.guestPwd;
    }

    public String getAudiencePwd() {
        return this.audiencePwd;
    }

    public void setAttendee(List<HwmAttendeeInfo> attendee) {
        this.attendee = attendee;
    }

    public void setRecordAuxStream(int recordAuxStream) {
        this.recordAuxStream = recordAuxStream;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    /**
     * Dereferences language before assigning, so a null argument throws NullPointerException and
     * leaves the previous value in place.
     */
    public void setLanguage(HwmLanguageType language) {
        this.language = language.getIndex();
    }

    public void setUserType(HwmConfUserType userType) {
        this.userType = userType.getIndex();
    }

    /**
     * The parameter is named mediaType, but only mediaxConfType is written; the separate mediaType
     * field changes only through setMediaType or the constructor.
     */
    public void setMediaxConfType(HwmMediaxConfType mediaType) {
        this.mediaxConfType = mediaType.getIndex();
    }

    public void setCallId(int callId) {
        this.callId = callId;
    }

    public void setNumOfAttendee(int numOfAttendee) {
        this.numOfAttendee = numOfAttendee;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setIsMicClose(int isMicClose) {
        this.isMicClose = isMicClose;
    }

    public void setExConfigInfo(HwmExtraConfigInfo exConfigInfo) {
        this.exConfigInfo = exConfigInfo;
    }

    public void setGroupUri(String groupUri) {
        this.groupUri = groupUri;
    }

    public void setMultiStreamFlag(int multiStreamFlag) {
        this.multiStreamFlag = multiStreamFlag;
    }

    public void setCamDeviceSet(HwmCameraDeviceSet camDeviceSet) {
        this.camDeviceSet = camDeviceSet;
    }

    public void setIsSpkClose(int isSpkClose) {
        this.isSpkClose = isSpkClose;
    }

    /**
     * Converts through getIndex like the constructor does; a null argument throws and keeps the
     * old value.
     */
    public void setConfEncryptMode(HwmEncryptMode confEncryptMode) {
        this.confEncryptMode = confEncryptMode.getIndex();
    }

    /**
     * An int independent of guestPwd and audiencePwd; setting it neither clears nor checks those
     * fields.
     */
    public void setNoPassword(int noPassword) {
        this.noPassword = noPassword;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setVmrFlag(int vmrFlag) {
        this.vmrFlag = vmrFlag;
    }

    public void setVmrId(String vmrId) {
        this.vmrId = vmrId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setCallInRestrictionType(int callInRestrictionType) {
        this.callInRestrictionType = callInRestrictionType;
    }

    public void setIsAutoRecord(int isAutoRecord) {
        this.isAutoRecord = isAutoRecord;
    }

    public void setVmrIdType(int vmrIdType) {
        this.vmrIdType = vmrIdType;
    }

    public void setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
    }

    /**
     * Stores the String as passed, null or empty included.
     */
    public void setAudiencePwd(String audiencePwd) {
        this.audiencePwd = audiencePwd;
    }
}
