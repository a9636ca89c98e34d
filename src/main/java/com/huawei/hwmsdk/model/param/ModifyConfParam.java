/*
 * Describes changes to a scheduled conference in a mutable bean with chained setters, keyed by
 * confId, with shared settings placed in a nested ConfCommonParam. Every setter assigns its field
 * directly and returns this; no setter checks ranges, nulls or how fields relate, so keeping them
 * consistent is left to whoever reads the object.
 */
package com.huawei.hwmsdk.model.param;

/**
 * 修改预约会议参数结构体
 */
public class ModifyConfParam {
    /**
     * allowGuestStartConf and allowGuestStartConfTime are stored separately; setting the time does
     * not turn the flag on, and the time stays 0 if never set.
     */
    private boolean allowGuestStartConf;
    private int allowGuestStartConfTime;
    private String applicationsAttribute;
    /**
     * Held by reference: changes made later through the same ConfCommonParam instance show through
     * getConfCommonParam, and it stays null if never set.
     */
    private ConfCommonParam confCommonParam;
    private String confId;
    /**
     * An int with no unit or bound enforced here; a negative value is stored as given.
     */
    private int confLen;
    private boolean forbiddenScreenShots;
    private boolean isSendCalendarNotify;
    private boolean isUseServerAutoInvite;
    private String openCustomPara;
    /**
     * startTime and startTimeStamp are two independent longs; setting one neither derives nor
     * updates the other, so a caller that fills only one leaves the other at 0.
     */
    private long startTime;
    private long startTimeStamp;

    public boolean getAllowGuestStartConf() {
        return this.allowGuestStartConf;
    }

    public int getAllowGuestStartConfTime() {
        return this.allowGuestStartConfTime;
    }

    public String getApplicationsAttribute() {
        return this.applicationsAttribute;
    }

    public ConfCommonParam getConfCommonParam() {
        return this.confCommonParam;
    }

    public String getConfId() {
        return this.confId;
    }

    public int getConfLen() {
        return this.confLen;
    }

    public boolean getForbiddenScreenShots() {
        return this.forbiddenScreenShots;
    }

    public boolean getIsSendCalendarNotify() {
        return this.isSendCalendarNotify;
    }

    public boolean getIsUseServerAutoInvite() {
        return this.isUseServerAutoInvite;
    }

    public String getOpenCustomPara() {
        return this.openCustomPara;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getStartTimeStamp() {
        return this.startTimeStamp;
    }

    public ModifyConfParam setAllowGuestStartConf(boolean allowGuestStartConf) {
        this.allowGuestStartConf = allowGuestStartConf;
        return this;
    }

    public ModifyConfParam setAllowGuestStartConfTime(int allowGuestStartConfTime) {
        this.allowGuestStartConfTime = allowGuestStartConfTime;
        return this;
    }

    public ModifyConfParam setApplicationsAttribute(String applicationsAttribute) {
        this.applicationsAttribute = applicationsAttribute;
        return this;
    }

    public ModifyConfParam setConfCommonParam(ConfCommonParam confCommonParam) {
        this.confCommonParam = confCommonParam;
        return this;
    }

    public ModifyConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public ModifyConfParam setConfLen(int confLen) {
        this.confLen = confLen;
        return this;
    }

    public ModifyConfParam setForbiddenScreenShots(boolean forbiddenScreenShots) {
        this.forbiddenScreenShots = forbiddenScreenShots;
        return this;
    }

    public ModifyConfParam setIsSendCalendarNotify(boolean isSendCalendarNotify) {
        this.isSendCalendarNotify = isSendCalendarNotify;
        return this;
    }

    public ModifyConfParam setIsUseServerAutoInvite(boolean isUseServerAutoInvite) {
        this.isUseServerAutoInvite = isUseServerAutoInvite;
        return this;
    }

    public ModifyConfParam setOpenCustomPara(String openCustomPara) {
        this.openCustomPara = openCustomPara;
        return this;
    }

    public ModifyConfParam setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public ModifyConfParam setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
        return this;
    }
}
