/*
 * Carries three values for an attendee: a corp id, a number and a relay flag. Each setter returns
 * this for chaining, and unset fields read back as null or false.
 */
package com.huawei.hwmsdk.model.result;

public class QrCodeAttendeeInfo {
    private String corpId;
    private boolean isRelay;
    private String number;

    public String getCorpId() {
        return corpId;
    }

    public boolean getIsRelay() {
        return isRelay;
    }

    public String getNumber() {
        return number;
    }

    public QrCodeAttendeeInfo setCorpId(String corpId) {
        this.corpId = corpId;
        return this;
    }

    public QrCodeAttendeeInfo setIsRelay(boolean isRelay) {
        this.isRelay = isRelay;
        return this;
    }

    public QrCodeAttendeeInfo setNumber(String number) {
        this.number = number;
        return this;
    }
}
