/*
 * Reports the outcome of inviting one attendee: the attendee's number, corpId, thirdUserId and
 * extendedField, together with an SDKERR result. Setters return this for chaining, and result
 * stays null until set.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * 邀与会者是否成功
 */
public class AddAttendeeInfo {
    private String corpId;
    private String extendedField;
    /**
     * number is a String, so leading zeros or symbols in it are kept as given.
     */
    private String number;
    /**
     * result is the only per-attendee status field; AddAttendeeResultList holds a list of these
     * objects, each carrying its own result.
     */
    private SDKERR result;
    private String thirdUserId;

    public String getCorpId() {
        return this.corpId;
    }

    public String getExtendedField() {
        return this.extendedField;
    }

    public String getNumber() {
        return this.number;
    }

    public SDKERR getResult() {
        return this.result;
    }

    public String getThirdUserId() {
        return this.thirdUserId;
    }

    public AddAttendeeInfo setCorpId(String corpId) {
        this.corpId = corpId;
        return this;
    }

    public AddAttendeeInfo setExtendedField(String extendedField) {
        this.extendedField = extendedField;
        return this;
    }

    public AddAttendeeInfo setNumber(String number) {
        this.number = number;
        return this;
    }

    public AddAttendeeInfo setResult(SDKERR result) {
        this.result = result;
        return this;
    }

    public AddAttendeeInfo setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
        return this;
    }
}
