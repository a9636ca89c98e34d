/*
 * Collects the fields of a user registration: account, name, password, country data, invitation
 * details, language, channel partner and a plan flag. Each setter assigns one field and returns
 * this for chaining.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.LanguageType;

/**
 * User reg param.
 */
public class UserRegParam {
    /**
     * Stays false unless setIsJoinUserExperienceImprovementPlan is called.
     */
    private boolean isJoinUserExperienceImprovementPlan;

    private String account;

    /**
     * country and countryCode are separate fields; setting one leaves the other null.
     */
    private String country;

    private String name;

    private String password;

    private String countryCode;

    /**
     * inviteId and inviteCode are likewise independent and may each stay null.
     */
    private String inviteId;

    private String inviteCode;

    /**
     * Unlike the String language in ReqVerifyCodeParam, this is a LanguageType enum.
     */
    private LanguageType language;

    private String channelPartner;

    public UserRegParam setAccount(String account) {
        this.account = account;
        return this;
    }

    public UserRegParam setChannelPartner(String channelPartner) {
        this.channelPartner = channelPartner;
        return this;
    }

    public UserRegParam setCountry(String country) {
        this.country = country;
        return this;
    }

    public UserRegParam setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public UserRegParam setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
        return this;
    }

    public UserRegParam setInviteId(String inviteId) {
        this.inviteId = inviteId;
        return this;
    }

    public UserRegParam setIsJoinUserExperienceImprovementPlan(boolean isJoinUserExperienceImprovementPlan) {
        this.isJoinUserExperienceImprovementPlan = isJoinUserExperienceImprovementPlan;
        return this;
    }

    public UserRegParam setLanguage(LanguageType language) {
        this.language = language;
        return this;
    }

    public UserRegParam setName(String name) {
        this.name = name;
        return this;
    }

    public UserRegParam setPassword(String password) {
        this.password = password;
        return this;
    }
}
