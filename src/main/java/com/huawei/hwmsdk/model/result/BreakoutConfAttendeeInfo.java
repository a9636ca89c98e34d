/*
 * Describes one attendee in breakout-room handling. It holds identity strings, the id and name of
 * the room they belong to, a conference role, a breakout status and a help-request state. It also
 * holds device and organisation strings, two alias names, and flags for anonymity and breakout
 * support. Each setter stores its argument and returns this for chaining, and getters return
 * stored values unchanged, so unset references read as null and unset booleans as false.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AskHelpStateType;
import com.huawei.hwmsdk.enums.BreakoutAttendeeStatus;
import com.huawei.hwmsdk.enums.ConfRole;

/**
 *breakout meeting attendee information
 */
public class BreakoutConfAttendeeInfo {

    /**
     * userUuid and breakoutID are plain separate strings; nothing in this class links the attendee
     * to a BreakoutMainConfInfo or checks that the named room exists.
     */
    private String userName;

    private String userUuid;

    private String breakoutID;

    private String breakoutName;

    /**
     * role uses ConfRole while BasicConfInfo uses BasicConfRole, so the two role values are
     * distinct types and cannot be assigned to each other without a mapping.
     */
    private ConfRole role;

    private BreakoutAttendeeStatus breakoutAttendeeStatus;

    /**
     * getIsAnonymous and setIsAnonymous read and write this flag; it is false until set.
     */
    private boolean isAnonymous;

    private String callNumber;

    /**
     * askHelpStatus is null until set, so readers must handle a missing help state.
     */
    private AskHelpStateType askHelpStatus;

    private String userAgent;

    private String orgID;

    /**
     * aliasCN and aliasEN are stored independently; neither is filled from userName or from the
     * other.
     */
    private String aliasCN;

    private String aliasEN;

    private boolean supportBreakoutConf;

    /*
    Extra information
     */
    private String extendedField;

    /**
     * Kept apart from userName and userUuid; nothing here copies one into another.
     */
    private String realNameAccount;

    public String getAliasCN() {
        return aliasCN;
    }

    public String getAliasEN() {
        return aliasEN;
    }

    public AskHelpStateType getAskHelpStatus() {
        return askHelpStatus;
    }

    public BreakoutAttendeeStatus getBreakoutAttendeeStatus() {
        return breakoutAttendeeStatus;
    }

    public String getBreakoutID() {
        return breakoutID;
    }

    public String getBreakoutName() {
        return breakoutName;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public String getExtendedField() {
        return extendedField;
    }

    public boolean getIsAnonymous() {
        return isAnonymous;
    }

    public String getOrgID() {
        return orgID;
    }

    public String getRealNameAccount() {
        return realNameAccount;
    }

    public ConfRole getRole() {
        return role;
    }

    public boolean getSupportBreakoutConf() {
        return supportBreakoutConf;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public BreakoutConfAttendeeInfo setAliasCN(String aliasCN) {
        this.aliasCN = aliasCN;
        return this;
    }

    public BreakoutConfAttendeeInfo setAliasEN(String aliasEN) {
        this.aliasEN = aliasEN;
        return this;
    }

    public BreakoutConfAttendeeInfo setAskHelpStatus(AskHelpStateType askHelpStatus) {
        this.askHelpStatus = askHelpStatus;
        return this;
    }

    public BreakoutConfAttendeeInfo setBreakoutAttendeeStatus(BreakoutAttendeeStatus breakoutAttendeeStatus) {
        this.breakoutAttendeeStatus = breakoutAttendeeStatus;
        return this;
    }

    public BreakoutConfAttendeeInfo setBreakoutID(String breakoutID) {
        this.breakoutID = breakoutID;
        return this;
    }

    public BreakoutConfAttendeeInfo setBreakoutName(String breakoutName) {
        this.breakoutName = breakoutName;
        return this;
    }

    public BreakoutConfAttendeeInfo setCallNumber(String callNumber) {
        this.callNumber = callNumber;
        return this;
    }

    public BreakoutConfAttendeeInfo setExtendedField(String extendedField) {
        this.extendedField = extendedField;
        return this;
    }

    /**
     * Assigns to isAnonymous without this because the parameter name anonymous does not shadow the
     * field.
     */
    public BreakoutConfAttendeeInfo setIsAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
        return this;
    }

    public BreakoutConfAttendeeInfo setOrgID(String orgID) {
        this.orgID = orgID;
        return this;
    }

    public BreakoutConfAttendeeInfo setRealNameAccount(String realNameAccount) {
        this.realNameAccount = realNameAccount;
        return this;
    }

    public BreakoutConfAttendeeInfo setRole(ConfRole role) {
        this.role = role;
        return this;
    }

    public BreakoutConfAttendeeInfo setSupportBreakoutConf(boolean supportBreakoutConf) {
        this.supportBreakoutConf = supportBreakoutConf;
        return this;
    }

    public BreakoutConfAttendeeInfo setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public BreakoutConfAttendeeInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public BreakoutConfAttendeeInfo setUserUuid(String userUuid) {
        this.userUuid = userUuid;
        return this;
    }
}
