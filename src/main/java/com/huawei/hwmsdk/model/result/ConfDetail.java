/*
 * Holds the settings and state of one conference, on top of what ConfBaseInfo carries, as a plain
 * mutable value with no logic beyond storing and returning fields. Every setter assigns its
 * argument unchanged and returns this, so calls can be chained in one expression. No setter checks
 * ranges, nulls or how one field relates to another. A field that is never set keeps the Java
 * default: false for the flags, 0 for the counts and the duration, and null for the enums, strings
 * and attendee list.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.VmrIdType;

/**
 * Inherits all members of ConfBaseInfo. The fluent setters declared here return ConfDetail, so a
 * chain made only of these setters keeps the subclass type.
 */
public class ConfDetail extends ConfBaseInfo {
    private ConfAllowJoinUserType confAllowJoinUserType;
    private boolean isGuestJoinConfWithoutPwd;
    private boolean allowGuestStartConf;
    /**
     * Independent of allowGuestStartConf. Setting that flag to false leaves this value as it was,
     * so the two can disagree, and a reader has to check the flag itself.
     */
    private int allowGuestStartConfTime;
    private boolean isOpenWaitingRoom;
    private boolean isMailOn;
    private boolean isEmailCalenderOn;
    private boolean isSmsOn;
    /**
     * isAutoRecord, isRecordOn and recordMode are three separate fields. Setting one never changes
     * another, so recording can be on while recordMode is still null.
     */
    private boolean isAutoRecord;
    private boolean isRecordOn;
    private ConfRecordMode recordMode;
    /**
     * vmrId, vmrIdType and isVmr are stored apart and none is derived from the others. Setting
     * vmrId does not set isVmr to true or fill vmrIdType.
     */
    private String vmrId;
    private VmrIdType vmrIdType;
    private boolean isVmr;
    private boolean forbiddenScreenShots;
    /**
     * A plain int taken as given. It reads 0 when no duration was ever set, and a negative value
     * is stored without complaint.
     */
    private int durationMinutes;
    private int maxAttendeeSize;
    /**
     * Kept by reference. It is null until setAttendeeList is called.
     */
    private AddAttendeeList attendeeList;

    public boolean getAllowGuestStartConf() {
        return allowGuestStartConf;
    }

    public int getAllowGuestStartConfTime() {
        return allowGuestStartConfTime;
    }

    public ConfAllowJoinUserType getConfAllowJoinUserType() {
        return confAllowJoinUserType;
    }

    /**
     * 获取预约会议持续时长，单位：分钟
     *
     * @return 时长(分钟)
     */
    public int getDurationMinutes() {
        return durationMinutes;
    }

    public boolean getIsVmr() {
        return isVmr;
    }

    public boolean getForbiddenScreenShots() {
        return forbiddenScreenShots;
    }

    public boolean getIsAutoRecord() {
        return isAutoRecord;
    }

    public boolean getIsEmailCalenderOn() {
        return isEmailCalenderOn;
    }

    public boolean getIsGuestJoinConfWithoutPwd() {
        return isGuestJoinConfWithoutPwd;
    }

    public boolean getIsMailOn() {
        return isMailOn;
    }

    public boolean getIsOpenWaitingRoom() {
        return isOpenWaitingRoom;
    }

    public boolean getIsRecordOn() {
        return isRecordOn;
    }

    public boolean getIsSmsOn() {
        return isSmsOn;
    }

    public int getMaxAttendeeSize() {
        return maxAttendeeSize;
    }

    public ConfRecordMode getRecordMode() {
        return recordMode;
    }

    /**
     * 获取会议ID类型
     *
     * @return {@link VmrIdType}
     */
    public VmrIdType getVmrIdType() {
        return vmrIdType;
    }

    /**
     * 获取VmrId
     *
     * @return VmrId
     */
    public String getVmrId() {
        return vmrId;
    }

    /**
     * 获取邀请的与会方列表
     *
     * @return {@link AddAttendeeList}
     */
    public AddAttendeeList getAttendeeList() {
        return attendeeList;
    }

    public ConfDetail setAllowGuestStartConf(boolean allowGuestStartConf) {
        this.allowGuestStartConf = allowGuestStartConf;
        return this;
    }

    public ConfDetail setAllowGuestStartConfTime(int allowGuestStartConfTime) {
        this.allowGuestStartConfTime = allowGuestStartConfTime;
        return this;
    }

    /**
     * Stores the object it is given, not a copy, so later changes made through the caller's
     * reference show up here. Passing null clears the list.
     */
    public ConfDetail setAttendeeList(AddAttendeeList attendeeList) {
        this.attendeeList = attendeeList;
        return this;
    }

    public ConfDetail setConfAllowJoinUserType(ConfAllowJoinUserType confAllowJoinUserType) {
        this.confAllowJoinUserType = confAllowJoinUserType;
        return this;
    }

    public ConfDetail setDurationMinutes(int durationMinutes) {
        this.durationMinutes = durationMinutes;
        return this;
    }

    public ConfDetail setForbiddenScreenShots(boolean forbiddenScreenShots) {
        this.forbiddenScreenShots = forbiddenScreenShots;
        return this;
    }

    /**
     * The boolean accessors keep the Is prefix in both directions (setIsAutoRecord,
     * getIsAutoRecord) instead of the usual isX getter form. Code that looks up accessors by name
     * must use these exact names.
     */
    public ConfDetail setIsAutoRecord(boolean autoRecord) {
        isAutoRecord = autoRecord;
        return this;
    }

    public ConfDetail setIsEmailCalenderOn(boolean emailCalenderOn) {
        isEmailCalenderOn = emailCalenderOn;
        return this;
    }

    public ConfDetail setIsGuestJoinConfWithoutPwd(boolean guestJoinConfWithoutPwd) {
        isGuestJoinConfWithoutPwd = guestJoinConfWithoutPwd;
        return this;
    }

    public ConfDetail setIsMailOn(boolean mailOn) {
        isMailOn = mailOn;
        return this;
    }

    public ConfDetail setIsOpenWaitingRoom(boolean openWaitingRoom) {
        isOpenWaitingRoom = openWaitingRoom;
        return this;
    }

    public ConfDetail setIsRecordOn(boolean recordOn) {
        isRecordOn = recordOn;
        return this;
    }

    public ConfDetail setIsSmsOn(boolean smsOn) {
        isSmsOn = smsOn;
        return this;
    }

    public ConfDetail setIsVmr(boolean vmr) {
        isVmr = vmr;
        return this;
    }

    public ConfDetail setMaxAttendeeSize(int maxAttendeeSize) {
        this.maxAttendeeSize = maxAttendeeSize;
        return this;
    }

    public ConfDetail setRecordMode(ConfRecordMode recordMode) {
        this.recordMode = recordMode;
        return this;
    }

    /**
     * Only the string changes. isVmr and vmrIdType keep their current values, so callers that
     * change the identifier must update them separately if needed.
     */
    public ConfDetail setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }

    public ConfDetail setVmrIdType(VmrIdType vmrIdType) {
        this.vmrIdType = vmrIdType;
        return this;
    }
}
