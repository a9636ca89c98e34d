/*
 * Collects an organization ID, number, number type, conference ID and conference password for
 * inviting a hardware terminal, through chainable setters.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Invite hard terminal param.
 */
public class InviteHardTerminalParam {
    private String orgId;

    private String number;

    /**
     * Plain int with no range check here; it stays 0 until setNumberType is called.
     */
    private int numberType;

    private String confId;

    private String confPwd;

    public InviteHardTerminalParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public InviteHardTerminalParam setConfPwd(String confPwd) {
        this.confPwd = confPwd;
        return this;
    }

    public InviteHardTerminalParam setNumber(String number) {
        this.number = number;
        return this;
    }

    public InviteHardTerminalParam setNumberType(int numberType) {
        this.numberType = numberType;
        return this;
    }

    public InviteHardTerminalParam setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }
}
