/*
 * Gathers the settings for booking a conference: flags, a length, two start-time longs, two
 * free-form strings and a nested ConfCommonParam that holds the larger set of conference options.
 * Each setter assigns one field and returns this object so calls chain. None of them validates its
 * argument or derives one field from another.
 */
package com.huawei.hwmsdk.model.param;

public class BookConfParam {
    private boolean allowGuestStartConf;

    /**
     * An int kept apart from allowGuestStartConf. Setting it does not turn that flag on, and it is
     * still stored when the flag is false.
     */
    private int allowGuestStartConfTime;

    private String applicationsAttribute;

    /**
     * Stored by reference, so later changes a caller makes through the same ConfCommonParam object
     * show up here; null until it is set.
     */
    private ConfCommonParam confCommonParam;

    /**
     * Read back exactly as given; it is 0 if setConfLen is never called, and negative values are
     * accepted.
     */
    private int confLen;

    private boolean forbiddenScreenShots;

    private boolean isSendCalendarNotify;

    private boolean isUseServerAutoInvite;

    private String openCustomPara;

    /**
     * startTime and startTimeStamp are two separate longs. Setting one leaves the other at its
     * previous value, which is 0 if it was never set.
     */
    private long startTime;

    private long startTimeStamp;

    public boolean getAllowGuestStartConf() {
        return allowGuestStartConf;
    }

    public int getAllowGuestStartConfTime() {
        return allowGuestStartConfTime;
    }

    public String getApplicationsAttribute() {
        return applicationsAttribute;
    }

    public ConfCommonParam getConfCommonParam() {
        return confCommonParam;
    }

    public int getConfLen() {
        return confLen;
    }

    public boolean getForbiddenScreenShots() {
        return forbiddenScreenShots;
    }

    public boolean getIsSendCalendarNotify() {
        return isSendCalendarNotify;
    }

    public boolean getIsUseServerAutoInvite() {
        return isUseServerAutoInvite;
    }

    public String getOpenCustomPara() {
        return openCustomPara;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public BookConfParam setAllowGuestStartConf(boolean allowGuestStartConf) {
        this.allowGuestStartConf = allowGuestStartConf;
        return this;
    }

    public BookConfParam setAllowGuestStartConfTime(int allowGuestStartConfTime) {
        this.allowGuestStartConfTime = allowGuestStartConfTime;
        return this;
    }

    public BookConfParam setApplicationsAttribute(String applicationsAttribute) {
        this.applicationsAttribute = applicationsAttribute;
        return this;
    }

    public BookConfParam setConfCommonParam(ConfCommonParam confCommonParam) {
        this.confCommonParam = confCommonParam;
        return this;
    }

    public BookConfParam setConfLen(int confLen) {
        this.confLen = confLen;
        return this;
    }

    public BookConfParam setForbiddenScreenShots(boolean forbiddenScreenShots) {
        this.forbiddenScreenShots = forbiddenScreenShots;
        return this;
    }

    public BookConfParam setIsSendCalendarNotify(boolean isSendCalendarNotify) {
        this.isSendCalendarNotify = isSendCalendarNotify;
        return this;
    }

    public BookConfParam setIsUseServerAutoInvite(boolean isUseServerAutoInvite) {
        this.isUseServerAutoInvite = isUseServerAutoInvite;
        return this;
    }

    public BookConfParam setOpenCustomPara(String openCustomPara) {
        this.openCustomPara = openCustomPara;
        return this;
    }

    public BookConfParam setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public BookConfParam setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
        return this;
    }
}
