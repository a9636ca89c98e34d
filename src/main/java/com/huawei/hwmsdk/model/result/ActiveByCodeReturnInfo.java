/*
 * Collects the values returned for an activation code: account and device credentials, several
 * server addresses, and a redirect host with its RedirectType. It is a plain bean whose setters
 * store the argument and return this, so the object can be filled in one chain. Any field the
 * filler skips stays null. No field depends on another, so redirectType and redirectHost can be
 * set or left unset separately.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.RedirectType;

/**
 * 根据激活码获取激活信息
 */
public class ActiveByCodeReturnInfo {
    private String account;
    private String deviceAccount;
    /**
     * deviceAccount and devicePassword form a second pair, stored apart from account and password;
     * setting one pair leaves the other untouched.
     */
    private String devicePassword;
    private String meetingAddress;
    private String password;
    private String redirectHost;
    private RedirectType redirectType;
    /**
     * sssAddress, meetingAddress and terminalManagementAddress are raw Strings with no format
     * check, so whatever text the filler supplies is returned as is.
     */
    private String sssAddress;
    private String terminalManagementAddress;

    public String getAccount() {
        return this.account;
    }

    public String getDeviceAccount() {
        return this.deviceAccount;
    }

    public String getDevicePassword() {
        return this.devicePassword;
    }

    public String getMeetingAddress() {
        return this.meetingAddress;
    }

    public String getPassword() {
        return this.password;
    }

    public String getRedirectHost() {
        return this.redirectHost;
    }

    public RedirectType getRedirectType() {
        return this.redirectType;
    }

    public String getSssAddress() {
        return this.sssAddress;
    }

    public String getTerminalManagementAddress() {
        return this.terminalManagementAddress;
    }

    public ActiveByCodeReturnInfo setAccount(String account) {
        this.account = account;
        return this;
    }

    public ActiveByCodeReturnInfo setDeviceAccount(String deviceAccount) {
        this.deviceAccount = deviceAccount;
        return this;
    }

    public ActiveByCodeReturnInfo setDevicePassword(String devicePassword) {
        this.devicePassword = devicePassword;
        return this;
    }

    public ActiveByCodeReturnInfo setMeetingAddress(String meetingAddress) {
        this.meetingAddress = meetingAddress;
        return this;
    }

    public ActiveByCodeReturnInfo setPassword(String password) {
        this.password = password;
        return this;
    }

    public ActiveByCodeReturnInfo setRedirectHost(String redirectHost) {
        this.redirectHost = redirectHost;
        return this;
    }

    public ActiveByCodeReturnInfo setRedirectType(RedirectType redirectType) {
        this.redirectType = redirectType;
        return this;
    }

    public ActiveByCodeReturnInfo setSssAddress(String sssAddress) {
        this.sssAddress = sssAddress;
        return this;
    }

    public ActiveByCodeReturnInfo setTerminalManagementAddress(String terminalManagementAddress) {
        this.terminalManagementAddress = terminalManagementAddress;
        return this;
    }
}
