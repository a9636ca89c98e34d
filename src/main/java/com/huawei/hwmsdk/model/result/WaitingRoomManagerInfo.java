/*
 * Holds one record of account, naming, device, role and capability data, filled through chained
 * setters and read back through plain getters. Each setter stores its argument unchanged and
 * returns the same instance, so a caller can build a record in one expression. There is no
 * validation, no derived state and no required order of calls. Fields never set keep Java
 * defaults: null for the strings and the two enum fields, and false for the four flags.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfRole;

/**
 * Every getter is a direct field read, so values come back exactly as last set, including null;
 * code that shows the name or aliases has to handle null itself.
 */
public class WaitingRoomManagerInfo {
    private String accountId;

    private String aliasCN;

    private String aliasEN;

    /**
     * Left null when never set, like role, so a switch over either enum throws
     * NullPointerException unless the value is checked first.
     */
    private ClientDeviceType clientDeviceType;

    private String extendedField;

    /**
     * The four boolean flags start as false, so a record built without their setters reports none
     * of these capabilities and not anonymous.
     */
    private boolean hasCIMCapability;

    private boolean hasModifyCustomInfoInConfCapability;

    private boolean hasWaitingRoomChatCapability;

    private boolean isAnonymous;

    private String name;

    private String orgID;

    private String realNameAccount;

    private ConfRole role;

    private String thirdAccount;

    private String userAgent;

    private String userUuid;

    public String getAccountId() {
        return this.accountId;
    }

    public String getAliasCN() {
        return this.aliasCN;
    }

    public String getAliasEN() {
        return this.aliasEN;
    }

    public ClientDeviceType getClientDeviceType() {
        return this.clientDeviceType;
    }

    public String getExtendedField() {
        return this.extendedField;
    }

    /**
     * Boolean getters keep the get prefix, as in getHasCIMCapability and getIsAnonymous, to match
     * the setHas and setIs setters rather than using an is prefix.
     */
    public boolean getHasCIMCapability() {
        return this.hasCIMCapability;
    }

    public boolean getHasModifyCustomInfoInConfCapability() {
        return this.hasModifyCustomInfoInConfCapability;
    }

    public boolean getHasWaitingRoomChatCapability() {
        return this.hasWaitingRoomChatCapability;
    }

    public boolean getIsAnonymous() {
        return this.isAnonymous;
    }

    public String getName() {
        return this.name;
    }

    public String getOrgID() {
        return this.orgID;
    }

    public String getRealNameAccount() {
        return this.realNameAccount;
    }

    public ConfRole getRole() {
        return this.role;
    }

    public String getThirdAccount() {
        return this.thirdAccount;
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    public String getUserUuid() {
        return this.userUuid;
    }

    /**
     * Returns this rather than a copy: new WaitingRoomManagerInfo().setAccountId("a").setName("b")
     * yields one object with both fields set, and later setter calls on that reference change it
     * in place.
     */
    public WaitingRoomManagerInfo setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public WaitingRoomManagerInfo setAliasCN(String aliasCN) {
        this.aliasCN = aliasCN;
        return this;
    }

    public WaitingRoomManagerInfo setAliasEN(String aliasEN) {
        this.aliasEN = aliasEN;
        return this;
    }

    public WaitingRoomManagerInfo setClientDeviceType(ClientDeviceType clientDeviceType) {
        this.clientDeviceType = clientDeviceType;
        return this;
    }

    public WaitingRoomManagerInfo setExtendedField(String extendedField) {
        this.extendedField = extendedField;
        return this;
    }

    public WaitingRoomManagerInfo setHasCIMCapability(boolean hasCIMCapability) {
        this.hasCIMCapability = hasCIMCapability;
        return this;
    }

    public WaitingRoomManagerInfo setHasModifyCustomInfoInConfCapability(
            boolean hasModifyCustomInfoInConfCapability) {
        this.hasModifyCustomInfoInConfCapability = hasModifyCustomInfoInConfCapability;
        return this;
    }

    public WaitingRoomManagerInfo setHasWaitingRoomChatCapability(
            boolean hasWaitingRoomChatCapability) {
        this.hasWaitingRoomChatCapability = hasWaitingRoomChatCapability;
        return this;
    }

    public WaitingRoomManagerInfo setIsAnonymous(boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
        return this;
    }

    public WaitingRoomManagerInfo setName(String name) {
        this.name = name;
        return this;
    }

    public WaitingRoomManagerInfo setOrgID(String orgID) {
        this.orgID = orgID;
        return this;
    }

    public WaitingRoomManagerInfo setRealNameAccount(String realNameAccount) {
        this.realNameAccount = realNameAccount;
        return this;
    }

    public WaitingRoomManagerInfo setRole(ConfRole role) {
        this.role = role;
        return this;
    }

    public WaitingRoomManagerInfo setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
        return this;
    }

    public WaitingRoomManagerInfo setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public WaitingRoomManagerInfo setUserUuid(String userUuid) {
        this.userUuid = userUuid;
        return this;
    }
}
