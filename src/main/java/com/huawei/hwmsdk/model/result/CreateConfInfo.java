/*
 * Collects the parameters used to create a conference: subject, time zone, recording and mute
 * options, attendee data, media and password settings, personal meeting ID, camera set, call id,
 * language and media encryption mode. Each property has a getter and a setter, and each setter
 * stores its argument unchanged and returns this, so a request can be assembled as one chain. No
 * field is validated or derived from another, so a combination such as noPassword together with a
 * guestPwd passes through as given. Unset object fields read as null, flags as false and numbers
 * as 0.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfUserType;
import com.huawei.hwmsdk.enums.EncryptMode;
import com.huawei.hwmsdk.enums.LanguageType;
import com.huawei.hwmsdk.enums.MediaxConfType;

/**
 * A plain mutable holder with no copy logic, so reusing one instance for several requests carries
 * every later change into all of them.
 */
public class CreateConfInfo {
    private String groupUri;// 组会议URI
    private String subject;// 会议主题
    private String timeZone;// 会议时区
    private ExtraConfigInfo exConfigInfo;// 会议扩展属性
    private boolean isAutoRecord;// 是否自动录制
    private boolean isMicClose;// 创会者是否默认静音
    private boolean isSpkClose;// 创会者是否默认关闭扬声器
    private ConfUserType userType;// 参会者用户类型
    private int numOfAttendee;// 预测参会人数
    private MediaxConfType mediaxConfType;// VCM会议类型
    private AttendeeInfoBefore attendee;// 会议参会者模型结构体
    /**
     * recordType, mediaType and vmrIdType are raw ints while neighbouring options use enums, so
     * their values are not checked at compile time or here.
     */
    private int recordType;// 会议录制类型
    private boolean noPassword;// 是否无密码
    private boolean vmrFlag;// 是否是个人会议ID
    private boolean recordAuxStream;// 是否录制辅流
    private int mediaType;// 会议媒体类型
    private boolean multiStreamFlag;// 是否开启多视频模式
    private String guestPwd;// 来宾密码
    private String vmrId;// 个人会议ID号
    private int vmrIdType;// 个人会议ID类型
    private String audiencePwd;// 观众密码
    /**
     * Object fields such as camDeviceSet, attendee and exConfigInfo are held by reference, so
     * changing the passed object after setting it also changes what the getter returns.
     */
    private CameraDeviceSet camDeviceSet;// 摄像头信息
    private int callId;// CallId
    private LanguageType language;// 语言类型
    private EncryptMode confEncryptMode;//会议媒体加密模式

    /**
     * Leaves every option at its default; no field has to be set before a getter is called.
     */
    public CreateConfInfo() {
    }

    public String getGroupUri() {
        return groupUri;
    }

    /**
     * @param groupUri 组会议URI
     */
    public CreateConfInfo setGroupUri(String groupUri) {
        this.groupUri = groupUri;
        return this;
    }


    public String getSubject() {
        return subject;
    }

    /**
     * @param subject 会议主题
     */
    public CreateConfInfo setSubject(String subject) {
        this.subject = subject;
        return this;
    }


    public String getTimeZone() {
        return timeZone;
    }

    /**
     * @param timeZone 会议时区
     */
    public CreateConfInfo setTimeZone(String timeZone) {
        this.timeZone = timeZone;
        return this;
    }

    public ExtraConfigInfo getExConfigInfo() {
        return exConfigInfo;
    }

    /**
     * @param exConfigInfo 会议扩展属性
     */
    public CreateConfInfo setExConfigInfo(ExtraConfigInfo exConfigInfo) {
        this.exConfigInfo = exConfigInfo;
        return this;
    }


    public boolean getIsAutoRecord() {
        return isAutoRecord;
    }

    /**
     * @param autoRecord 是否自动录制
     */
    public CreateConfInfo setIsAutoRecord(boolean autoRecord) {
        // The parameter name differs from the field, which is why this assignment can omit this;
        // renaming the parameter to isAutoRecord would turn the line into a self-assignment, and
        // the setter would silently do nothing.
        isAutoRecord = autoRecord;
        return this;
    }


    public boolean getIsMicClose() {
        return isMicClose;
    }

    /**
     * @param micClose 创会者是否默认静音
     */
    public CreateConfInfo setIsMicClose(boolean micClose) {
        // Same pattern as setIsAutoRecord: the bare assignment works only because micClose differs
        // from the field name.
        isMicClose = micClose;
        return this;
    }

    public boolean getIsSpkClose() {
        return isSpkClose;
    }

    /**
     * @param spkClose 创会者是否默认关闭扬声器
     */
    public CreateConfInfo setIsSpkClose(boolean spkClose) {
        // Same reliance on the parameter name spkClose differing from the field isSpkClose.
        isSpkClose = spkClose;
        return this;
    }

    public ConfUserType getUserType() {
        return userType;
    }

    /**
     * @param userType 参会者用户类型
     */
    public CreateConfInfo setUserType(ConfUserType userType) {
        this.userType = userType;
        return this;
    }

    /**
     * numOfAttendee defaults to 0 and accepts any int, including negatives.
     */
    public int getNumOfAttendee() {
        return numOfAttendee;
    }

    /**
     * @param numOfAttendee 预测参会人数
     */
    public CreateConfInfo setNumOfAttendee(int numOfAttendee) {
        this.numOfAttendee = numOfAttendee;
        return this;
    }

    public MediaxConfType getMediaxConfType() {
        return mediaxConfType;
    }

    /**
     * @param mediaxConfType VCM会议类型
     */
    public CreateConfInfo setMediaxConfType(MediaxConfType mediaxConfType) {
        this.mediaxConfType = mediaxConfType;
        return this;
    }

    public AttendeeInfoBefore getAttendee() {
        return attendee;
    }

    public CreateConfInfo setAttendee(AttendeeInfoBefore attendee) {
        this.attendee = attendee;
        return this;
    }

    public int getRecordType() {
        return recordType;
    }

    public CreateConfInfo setRecordType(int recordType) {
        this.recordType = recordType;
        return this;
    }

    public boolean getNoPassword() {
        return noPassword;
    }

    /**
     * noPassword is independent of guestPwd and audiencePwd; setting the flag does not clear
     * either password.
     */
    public CreateConfInfo setNoPassword(boolean noPassword) {
        this.noPassword = noPassword;
        return this;
    }

    public boolean getVmrFlag() {
        return vmrFlag;
    }

    /**
     * vmrFlag, vmrId and vmrIdType are set separately and never checked against one another here.
     */
    public CreateConfInfo setVmrFlag(boolean vmrFlag) {
        this.vmrFlag = vmrFlag;
        return this;
    }

    public boolean getRecordAuxStream() {
        return recordAuxStream;
    }

    public CreateConfInfo setRecordAuxStream(boolean recordAuxStream) {
        this.recordAuxStream = recordAuxStream;
        return this;
    }

    public int getMediaType() {
        return mediaType;
    }

    public CreateConfInfo setMediaType(int mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public boolean getMultiStreamFlag() {
        return multiStreamFlag;
    }

    public CreateConfInfo setMultiStreamFlag(boolean multiStreamFlag) {
        this.multiStreamFlag = multiStreamFlag;
        return this;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public CreateConfInfo setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public String getVmrId() {
        return vmrId;
    }

    public CreateConfInfo setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }

    public int getVmrIdType() {
        return vmrIdType;
    }

    public CreateConfInfo setVmrIdType(int vmrIdType) {
        this.vmrIdType = vmrIdType;
        return this;
    }


    public String getAudiencePwd() {
        return audiencePwd;
    }

    public CreateConfInfo setAudiencePwd(String audiencePwd) {
        this.audiencePwd = audiencePwd;
        return this;
    }

    public CameraDeviceSet getCamDeviceSet() {
        return camDeviceSet;
    }

    public CreateConfInfo setCamDeviceSet(CameraDeviceSet camDeviceSet) {
        this.camDeviceSet = camDeviceSet;
        return this;
    }

    public int getCallId() {
        return callId;
    }

    /**
     * callId is an int that defaults to 0, so an unset call id cannot be told apart from an
     * explicit 0.
     */
    public CreateConfInfo setCallId(int callId) {
        this.callId = callId;
        return this;
    }



    public LanguageType getLanguage() {
        return language;
    }

    public CreateConfInfo setLanguage(LanguageType language) {
        this.language = language;
        return this;
    }

    public EncryptMode getConfEncryptMode() {
        return confEncryptMode;
    }

    /**
     * Like the other setters, this one accepts null and returns this.
     */
    public CreateConfInfo setConfEncryptMode(EncryptMode confEncryptMode) {
        this.confEncryptMode = confEncryptMode;
        return this;
    }

}
