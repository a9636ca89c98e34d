/*
 * Holds one attendee record as plain mutable fields, each read and written through its own getter
 * and setter, with no checks or conversions.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

/**
 * Extends com.huawei.k.c.a_2; nothing in this class overrides or calls into it.
 */
public class CkAttendee extends com.huawei.k.c.a_2 {
    private String acountId;
    private String email;
    /**
     * isAutoInvite and isMute are ints rather than booleans: their setters accept any int, and a
     * fresh instance holds 0 for them, as for role and type, while every String field starts as
     * null.
     */
    private int isAutoInvite;
    private int isMute;
    private String name;
    private String number;
    private int role;
    private String sms;
    private int type;
    private String userAccount;

    public String getAcountId() {
        return acountId;
    }

    public void setAcountId(String acountId) {
        this.acountId = acountId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getIsAutoInvite() {
        return isAutoInvite;
    }

    public void setIsAutoInvite(int isAutoInvite) {
        this.isAutoInvite = isAutoInvite;
    }

    public int getIsMute() {
        return isMute;
    }

    public void setIsMute(int isMute) {
        this.isMute = isMute;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getSms() {
        return sms;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
}
