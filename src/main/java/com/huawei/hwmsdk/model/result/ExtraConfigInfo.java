/*
 * Collects extra conference options: whether to send email, SMS and calendar notices, whether
 * guests skip a password, whether a waiting room opens, terminal support, and a
 * ConfAllowJoinUserType limiting who may call in. Setters return this, so the options can be set
 * in one chain.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;

/**
 * ExtraConfigInfo
 */
public class ExtraConfigInfo {
    /**
     * All six boolean options default to false, so an instance whose setters were never called
     * reads every one of them as false.
     */
    private boolean isSendEmail;
    private boolean isSendSms;
    private boolean isGuestFreePwd;
    /**
     * callInRestriction is the only reference field and stays null until setCallInRestriction is
     * called, so a reader gets null, not a default ConfAllowJoinUserType.
     */
    private ConfAllowJoinUserType callInRestriction;
    private boolean isSendCalendarNotify;
    private boolean supportTerminal;
    private boolean isOpenWaitingRoom;

    public ConfAllowJoinUserType getCallInRestriction() {
        return callInRestriction;
    }

    public boolean getIsGuestFreePwd() {
        return isGuestFreePwd;
    }

    public boolean getIsOpenWaitingRoom() {
        return isOpenWaitingRoom;
    }

    public boolean getIsSendCalendarNotify() {
        return isSendCalendarNotify;
    }

    public boolean getIsSendEmail() {
        return isSendEmail;
    }

    public boolean getIsSendSms() {
        return isSendSms;
    }

    public boolean getSupportTerminal() {
        return supportTerminal;
    }

    public ExtraConfigInfo setCallInRestriction(ConfAllowJoinUserType callInRestriction) {
        this.callInRestriction = callInRestriction;
        return this;
    }

    public ExtraConfigInfo setIsGuestFreePwd(boolean isGuestFreePwd) {
        this.isGuestFreePwd = isGuestFreePwd;
        return this;
    }

    public ExtraConfigInfo setIsOpenWaitingRoom(boolean isOpenWaitingRoom) {
        this.isOpenWaitingRoom = isOpenWaitingRoom;
        return this;
    }

    public ExtraConfigInfo setIsSendCalendarNotify(boolean isSendCalendarNotify) {
        this.isSendCalendarNotify = isSendCalendarNotify;
        return this;
    }

    public ExtraConfigInfo setIsSendEmail(boolean isSendEmail) {
        this.isSendEmail = isSendEmail;
        return this;
    }

    public ExtraConfigInfo setIsSendSms(boolean isSendSms) {
        this.isSendSms = isSendSms;
        return this;
    }

    public ExtraConfigInfo setSupportTerminal(boolean supportTerminal) {
        this.supportTerminal = supportTerminal;
        return this;
    }
}
