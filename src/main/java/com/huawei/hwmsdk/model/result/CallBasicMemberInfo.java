/*
 * Holds basic identity and contact details for one call member. These are account, corp and uuid
 * identifiers, a third account string, a name and number, two aliases, email and sms strings, an
 * extended field and an AttendeeType. Every field is set by a setter that returns this, so a
 * member can be built in one chain, and each is read back unchanged.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AttendeeType;

public class CallBasicMemberInfo {

    /**
     * All twelve fields are references, so each reads as null until set; no setter rejects null or
     * empty strings.
     */
    private String accountId;
    private String aliasCN;
    private String aliasEN;
    private String corpId;
    private String email;
    /**
     * extendedField is an opaque string here; the class neither parses it nor checks its format.
     */
    private String extendedField;
    private String name;
    private String number;
    private String sms;
    private String thirdAccount;
    /**
     * type is an AttendeeType enum, unlike the other fields, so only its defined constants or null
     * can be stored.
     */
    private AttendeeType type;
    /**
     * uuid and accountId are separate identifiers, and nothing here keeps them consistent.
     */
    private String uuid;

    public String getAccountId() {
        return accountId;
    }

    public String getAliasCN() {
        return aliasCN;
    }

    public String getAliasEN() {
        return aliasEN;
    }

    public String getCorpId() {
        return corpId;
    }

    public String getEmail() {
        return email;
    }

    public String getExtendedField() {
        return extendedField;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getSms() {
        return sms;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    public AttendeeType getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public CallBasicMemberInfo setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public CallBasicMemberInfo setAliasCN(String aliasCN) {
        this.aliasCN = aliasCN;
        return this;
    }

    public CallBasicMemberInfo setAliasEN(String aliasEN) {
        this.aliasEN = aliasEN;
        return this;
    }

    public CallBasicMemberInfo setCorpId(String corpId) {
        this.corpId = corpId;
        return this;
    }

    public CallBasicMemberInfo setEmail(String email) {
        this.email = email;
        return this;
    }

    public CallBasicMemberInfo setExtendedField(String extendedField) {
        this.extendedField = extendedField;
        return this;
    }

    public CallBasicMemberInfo setName(String name) {
        this.name = name;
        return this;
    }

    public CallBasicMemberInfo setNumber(String number) {
        this.number = number;
        return this;
    }

    public CallBasicMemberInfo setSms(String sms) {
        this.sms = sms;
        return this;
    }

    public CallBasicMemberInfo setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
        return this;
    }

    public CallBasicMemberInfo setType(AttendeeType type) {
        this.type = type;
        return this;
    }

    public CallBasicMemberInfo setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }
}
