/*
 * Carries the settings of one VMR as plain fields: identifiers, corporate type, a sharing flag,
 * guest and host passwords, duration, a party limit, a name, guest-start and join rules, the
 * waiting room flag and the meeting ID type. Every field has a getter. Only guestPwd has a setter,
 * so the other fields keep their Java defaults (null, 0 or false) unless code outside this class
 * writes them.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.LoginCorpType;
import com.huawei.hwmsdk.enums.MeetingIdType;

/**
 * Vmr info.
 */
public class VmrInfo {
    private String vmrId;

    private String confId;

    private LoginCorpType corpType;

    private boolean isEnableShareVmr;

    private String guestPwd;

    private int duration;

    private int maxParties;

    private String name;

    private String hostPwd;

    private boolean allowGuestStartConf;

    private ConfAllowJoinUserType confAllowJoinUser;

    private boolean isOpenWaitingRoom;

    private MeetingIdType meetingIdType;

    public String getName() {
        return name;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    /**
     * Boolean getters here use the get prefix rather than is, so bean-style tools see properties
     * named allowGuestStartConf, isOpenWaitingRoom and isEnableShareVmr.
     */
    public boolean getAllowGuestStartConf() {
        return allowGuestStartConf;
    }

    public ConfAllowJoinUserType getConfAllowJoinUser() {
        return confAllowJoinUser;
    }

    public boolean getIsOpenWaitingRoom() {
        return isOpenWaitingRoom;
    }

    public MeetingIdType getMeetingIdType() {
        return meetingIdType;
    }

    public String getConfId() {
        return confId;
    }

    public LoginCorpType getCorpType() {
        return corpType;
    }

    public int getDuration() {
        return duration;
    }

    public boolean getIsEnableShareVmr() {
        return isEnableShareVmr;
    }

    public int getMaxParties() {
        return maxParties;
    }

    public String getVmrId() {
        return vmrId;
    }

    /**
     * Returns this so the call can follow construction in one expression, as in new
     * VmrInfo().setGuestPwd(pwd).
     */
    public VmrInfo setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }
}
