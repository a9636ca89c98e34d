/*
 * Reports a conference that has no media stream: an invite mode, flags for whether to leave or
 * re-enter the conference, a leave mode and a count of seconds. Each setter returns this for
 * chaining.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.InviteConfMode;
import com.huawei.hwmsdk.enums.LeaveConfMode;

/**
 * 会议无码流信息
 *
 */
public class ConfNoStreamInfo {
    /**
     * 会议邀请模式
     */
    private InviteConfMode inviteMode;
    /**
     * 是否需要离开会议
     */
    private boolean isNeedLeaveConf;
    /**
     * 是否需要重新入会
     */
    private boolean isNeedReEnterConf;
    /**
     * 会议离开模式
     */
    private LeaveConfMode leaveMode;
    /**
     * 秒数
     */
    private int second;

    public InviteConfMode getInviteMode() {
        return this.inviteMode;
    }

    /**
     * The leave and re-enter flags are independent, and nothing here prevents both being true or
     * both false.
     */
    public boolean getIsNeedLeaveConf() {
        return this.isNeedLeaveConf;
    }

    public boolean getIsNeedReEnterConf() {
        return this.isNeedReEnterConf;
    }

    public LeaveConfMode getLeaveMode() {
        return this.leaveMode;
    }

    /**
     * A plain int count with no range check, which is 0 when never set.
     */
    public int getSecond() {
        return this.second;
    }

    public ConfNoStreamInfo setInviteMode(InviteConfMode inviteMode) {
        this.inviteMode = inviteMode;

        return this;
    }

    public ConfNoStreamInfo setIsNeedLeaveConf(boolean isNeedLeaveConf) {
        this.isNeedLeaveConf = isNeedLeaveConf;

        return this;
    }

    public ConfNoStreamInfo setIsNeedReEnterConf(boolean isNeedReEnterConf) {
        this.isNeedReEnterConf = isNeedReEnterConf;

        return this;
    }

    /**
     * The leave mode is stored whether or not isNeedLeaveConf is true, and it stays null until
     * set.
     */
    public ConfNoStreamInfo setLeaveMode(LeaveConfMode leaveMode) {
        this.leaveMode = leaveMode;

        return this;
    }

    public ConfNoStreamInfo setSecond(int second) {
        this.second = second;

        return this;
    }
}
