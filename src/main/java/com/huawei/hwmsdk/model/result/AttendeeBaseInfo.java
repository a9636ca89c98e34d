package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.InviteMediaType;
import com.huawei.hwmsdk.enums.ThirdAccountStatus;

/**
 * Plain attendee record. Every setter stores its argument without checking or copying, accepts
 * null and returns this for chaining. String and enum fields left unset read as null.
 */
public class AttendeeBaseInfo {

    /**
     * accountId
     */
    private String accountId;

    /**
     * aliasCN
     */
    private String aliasCN;

    /**
     * aliasEN
     */
    private String aliasEN;

    /**
     * corpId
     */
    private String corpId;

    /**
     * email
     */
    private String email;

    /**
     * extendedField
     */
    private String extendedField;

    /**
     * inviteMediaType
     */
    private InviteMediaType inviteMediaType;

    /**
     * isAutoInvite
     */
    private boolean isAutoInvite;

    /**
     * isCollaborator
     */
    private boolean isCollaborator;

    /**
     * isMute
     */
    private boolean isMute;

    /**
     * isSelf
     */
    private boolean isSelf;

    /**
     * name
     */
    private String name;

    /**
     * number
     */
    private String number;

    /**
     * realNameAccount
     */
    private String realNameAccount;

    /**
     * role
     */
    private ConfRole role;

    /**
     * sms
     */
    private String sms;

    /**
     * thirdAccount
     */
    private String thirdAccount;

    /**
     * thirdAccountStatus
     */
    private ThirdAccountStatus thirdAccountStatus;

    /**
     * type
     */
    private AttendeeType type;

    /**
     * userAgent
     */
    private String userAgent;

    /**
     * userUuid
     */
    private String userUuid;

    /**
     *
     * @return accountId
     */
    public String getAccountId() {
        return this.accountId;
    }

    /**
     *
     * @return aliasCN
     */
    public String getAliasCN() {
        // aliasCN and aliasEN are separate fields. Neither getter falls back to the other alias or
        // to name, so an unset alias reads as null even when the other is set.
        return this.aliasCN;
    }

    /**
     *
     * @return aliasEN
     */
    public String getAliasEN() {
        return this.aliasEN;
    }

    /**
     *
     * @return corpId
     */
    public String getCorpId() {
        return this.corpId;
    }

    /**
     *
     * @return email
     */
    public String getEmail() {
        return this.email;
    }

    /**
     *
     * @return extendedField
     */
    public String getExtendedField() {
        return this.extendedField;
    }

    /**
     *
     * @return inviteMediaType
     */
    public InviteMediaType getInviteMediaType() {
        return this.inviteMediaType;
    }

    /**
     *
     * @return isAutoInvite
     */
    public boolean getIsAutoInvite() {
        // Primitive field, so it reads false until setIsAutoInvite is called. The same holds for
        // isCollaborator, isMute and isSelf. Their getters keep the get prefix, as getIsMute.
        return this.isAutoInvite;
    }

    /**
     *
     * @return isCollaborator
     */
    public boolean getIsCollaborator() {
        return this.isCollaborator;
    }

    /**
     *
     * @return isMute
     */
    public boolean getIsMute() {
        return this.isMute;
    }

    /**
     *
     * @return isSelf
     */
    public boolean getIsSelf() {
        return this.isSelf;
    }

    /**
     *
     * @return name
     */
    public String getName() {
        return this.name;
    }

    /**
     *
     * @return number
     */
    public String getNumber() {
        return this.number;
    }

    /**
     *
     * @return realNameAccount
     */
    public String getRealNameAccount() {
        return this.realNameAccount;
    }

    /**
     *
     * @return role
     */
    public ConfRole getRole() {
        // Null until setRole is called, since no ConfRole default is applied here.
        return this.role;
    }

    /**
     *
     * @return sms
     */
    public String getSms() {
        return this.sms;
    }

    /**
     *
     * @return thirdAccount
     */
    public String getThirdAccount() {
        return this.thirdAccount;
    }

    /**
     *
     * @return thirdAccountStatus
     */
    public ThirdAccountStatus getThirdAccountStatus() {
        return this.thirdAccountStatus;
    }

    /**
     *
     * @return type
     */
    public AttendeeType getType() {
        // Null until setType is called, since no AttendeeType default is applied here.
        return this.type;
    }

    /**
     *
     * @return userAgent
     */
    public String getUserAgent() {
        return this.userAgent;
    }

    /**
     *
     * @return userUuid
     */
    public String getUserUuid() {
        return this.userUuid;
    }

    /**
     *
     * @param accountId accountId
     * @return AttendeeBaseInfo 与会者基本信息
     */
    public AttendeeBaseInfo setAccountId(String accountId) {
        // Stored exactly as passed, with no trimming or format check. The same holds for email,
        // number, sms and the other string fields.
        this.accountId = accountId;
        return this;
    }

    /**
     *
     * @param aliasCN aliasCN
     * @return AttendeeBaseInfo 与会者基本信息
     */
    public AttendeeBaseInfo setAliasCN(String aliasCN) {
        this.aliasCN = aliasCN;
        return this;
    }

    /**
     *
     * @param aliasEN aliasEN
     * @return AttendeeBaseInfo 与会者基本信息
     */
    public AttendeeBaseInfo setAliasEN(String aliasEN) {
        this.aliasEN = aliasEN;
        return this;
    }

    /**
     *
     * @param corpId corpId
     * @return AttendeeBaseInfo 与会者基本信息
     */
    public AttendeeBaseInfo setCorpId(String corpId) {
        this.corpId = corpId;
        return this;
    }

    /**
     *
     * @param email email
     * @return AttendeeBaseInfo 与会者基本信息
     */
    public AttendeeBaseInfo setEmail(String email) {
        this.email = email;
        return this;
    }

    /**
     *
     * @param extendedField extendedField
     * @return AttendeeBaseInfo 与会者基本信息
     */
    public AttendeeBaseInfo setExtendedField(String extendedField) {
        this.extendedField = extendedField;
        return this;
    }

    /**
     *
     * @param inviteMediaType inviteMediaType
     * @return AttendeeBaseInfo 与会者基本信息
     */
    public AttendeeBaseInfo setInviteMediaType(InviteMediaType inviteMediaType) {
        this.inviteMediaType = inviteMediaType;
        return this;
    }

    /**
     *
     * @param isAutoInvite isAutoInvite
     * @return AttendeeBaseInfo 与会者基本信息
     */
    public AttendeeBaseInfo setIsAutoInvite(boolean isAutoInvite) {
        this.isAutoInvite = isAutoInvite;
        return this;
    }

    /**
     *
     * @param isCollaborator isCollaborator
     * @return AttendeeBaseInfo 与会者基本信息
     */
    public AttendeeBaseInfo setIsCollaborator(boolean isCollaborator) {
        this.isCollaborator = isCollaborator;
        return this;
    }

    /**
     *
     * @param isMute isMute
     * @return AttendeeBaseInfo 与会者基本信息
     */
    public AttendeeBaseInfo setIsMute(boolean isMute) {
        this.isMute = isMute;
        return this;
    }

    /**
     *
     * @param isSelf isSelf
     * @return AttendeeBaseInfo 与会者基本信息
     */
    public AttendeeBaseInfo setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
        return this;
    }

    /**
     *
     * @param name name
     * @return AttendeeBaseInfo 与会者基本信息
     */
    public AttendeeBaseInfo setName(String name) {
        this.name = name;
        return this;
    }

    /**
     *
     * @param number number
     * @return AttendeeBaseInfo 与会者基本信息
     */
    public AttendeeBaseInfo setNumber(String number) {
        this.number = number;
        return this;
    }

    /**
     *
     * @param realNameAccount realNameAccount
     * @return AttendeeBaseInfo 与会者基本信息
     */
    public AttendeeBaseInfo setRealNameAccount(String realNameAccount) {
        this.realNameAccount = realNameAccount;
        return this;
    }

    /**
     *
     * @param confRole role
     * @return AttendeeBaseInfo 与会者基本信息
     */
    public AttendeeBaseInfo setRole(ConfRole confRole) {
        // The parameter is named confRole, but it sets the role field that getRole returns.
        this.role = confRole;
        return this;
    }

    /**
     *
     * @param sms sms
     * @return AttendeeBaseInfo 与会者基本信息
     */
    public AttendeeBaseInfo setSms(String sms) {
        this.sms = sms;
        return this;
    }

    /**
     *
     * @param thirdAccount thirdAccount
     * @return AttendeeBaseInfo 与会者基本信息
     */
    public AttendeeBaseInfo setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
        return this;
    }

    /**
     *
     * @param thirdAccountStatus thirdAccountStatus
     * @return AttendeeBaseInfo 与会者基本信息
     */
    public AttendeeBaseInfo setThirdAccountStatus(ThirdAccountStatus thirdAccountStatus) {
        // Stored independently of thirdAccount. Setting one does not set or clear the other, so a
        // status can be present with a null account.
        this.thirdAccountStatus = thirdAccountStatus;
        return this;
    }

    /**
     *
     * @param attendeeType type
     * @return AttendeeBaseInfo 与会者基本信息
     */
    public AttendeeBaseInfo setType(AttendeeType attendeeType) {
        // The parameter is named attendeeType, but it sets the type field that getType returns.
        this.type = attendeeType;
        return this;
    }

    /**
     *
     * @param userAgent userAgent
     * @return AttendeeBaseInfo 与会者基本信息
     */
    public AttendeeBaseInfo setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    /**
     *
     * @param userUuid userUuid
     * @return AttendeeBaseInfo 与会者基本信息
     */
    public AttendeeBaseInfo setUserUuid(String userUuid) {
        this.userUuid = userUuid;
        return this;
    }
}
