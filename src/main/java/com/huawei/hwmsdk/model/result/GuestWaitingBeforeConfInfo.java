package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.JoinFailureReason;
import com.huawei.hwmsdk.enums.SDKERR;

/**
 * GuestWaitingBeforeConfInfo
 */
public class GuestWaitingBeforeConfInfo {
    /**
     * result and failureReason both start null. Reading either before it is set yields null rather
     * than a default code.
     */
    private SDKERR result;
    /**
     * startTime and startTimeStamp are separate longs set by separate setters. Nothing here
     * converts one to the other or checks that they agree.
     */
    private long startTime;
    private long startTimeStamp;
    private boolean allowGuestStartConf;
    private JoinFailureReason failureReason;
    /**
     * allowGuestStartConfTime is kept even when allowGuestStartConf is false, since nothing links
     * the two.
     */
    private int allowGuestStartConfTime;
    /**
     * Camera, speaker and microphone states default to false until set.
     */
    private boolean isCamOn;
    private boolean isSpkOn;
    private boolean isMicOn;

    /**
     * getAllowGuestStartConf.
     *
     * @return boolean
     */
    public boolean getAllowGuestStartConf() {
        return allowGuestStartConf;
    }

    /**
     * getAllowGuestStartConfTime.
     *
     * @return int
     */
    public int getAllowGuestStartConfTime() {
        return allowGuestStartConfTime;
    }

    /**
     * getFailureReason.
     *
     * @return failureReason
     */
    public JoinFailureReason getFailureReason() {
        return failureReason;
    }

    /**
     * getIsCamOn.
     *
     * @return boolean
     */
    public boolean getIsCamOn() {
        return isCamOn;
    }

    /**
     * getIsMicOn.
     *
     * @return boolean
     */
    public boolean getIsMicOn() {
        return isMicOn;
    }

    /**
     * getIsSpkOn.
     *
     * @return boolean
     */
    public boolean getIsSpkOn() {
        return isSpkOn;
    }

    /**
     * getResult.
     *
     * @return SDKERR
     */
    public SDKERR getResult() {
        return result;
    }

    /**
     * getStartTime.
     *
     * @return long
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * getStartTimeStamp.
     *
     * @return long
     */
    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    /**
     * setAllowGuestStartConf.
     *
     * @param allowGuestStartConf 是否允许游客入会
     * @return the GuestWaitingBeforeConfInfo
     */
    public GuestWaitingBeforeConfInfo setAllowGuestStartConf(boolean allowGuestStartConf) {
        this.allowGuestStartConf = allowGuestStartConf;
        return this;
    }

    /**
     * setAllowGuestStartConfTime.
     *
     * @param allowGuestStartConfTime 允许游客入会时间
     * @return the GuestWaitingBeforeConfInfo
     */
    public GuestWaitingBeforeConfInfo setAllowGuestStartConfTime(int allowGuestStartConfTime) {
        this.allowGuestStartConfTime = allowGuestStartConfTime;
        return this;
    }

    /**
     * setFailureReason.
     *
     * @param failureReason 加入失败原因
     * @return the GuestWaitingBeforeConfInfo
     */
    public GuestWaitingBeforeConfInfo setFailureReason(JoinFailureReason failureReason) {
        this.failureReason = failureReason;
        return this;
    }

    /**
     * setIsCamOn.
     *
     * @param isCamOn isCamOn
     * @return the GuestWaitingBeforeConfInfo
     */
    public GuestWaitingBeforeConfInfo setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    /**
     * setIsMicOn.
     *
     * @param isMicOn isMicOn
     * @return the GuestWaitingBeforeConfInfo
     */
    public GuestWaitingBeforeConfInfo setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    /**
     * setIsSpkOn.
     *
     * @param isSpkOn isSpkOn
     * @return the GuestWaitingBeforeConfInfo
     */
    public GuestWaitingBeforeConfInfo setIsSpkOn(boolean isSpkOn) {
        this.isSpkOn = isSpkOn;
        return this;
    }

    /**
     * setResult.
     *
     * @param result 结果
     * @return the GuestWaitingBeforeConfInfo
     */
    public GuestWaitingBeforeConfInfo setResult(SDKERR result) {
        // Setters return this, so the whole record can be filled in one chained call.
        this.result = result;
        return this;
    }

    /**
     * setStartTime.
     *
     * @param startTime 会议开始时间
     * @return the GuestWaitingBeforeConfInfo
     */
    public GuestWaitingBeforeConfInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    /**
     * setStartTimeStamp.
     *
     * @param startTimeStamp 会议开始时间戳
     * @return the GuestWaitingBeforeConfInfo
     */
    public GuestWaitingBeforeConfInfo setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
        return this;
    }
}
