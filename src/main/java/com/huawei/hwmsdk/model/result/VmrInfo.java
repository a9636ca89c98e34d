package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LoginCorpType;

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

    public VmrInfo setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }
}
