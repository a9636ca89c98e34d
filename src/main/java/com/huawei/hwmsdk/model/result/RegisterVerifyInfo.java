/*
 * Registration verification data built by chaining setters: account, verify type, slider token,
 * country code and language.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LanguageType;
import com.huawei.hwmsdk.enums.VerifyType;

/**
 * Register verify info.
 */
public class RegisterVerifyInfo {
    private String account;

    private VerifyType verifyType;

    private String sliderToken;

    private String countryCode;

    private LanguageType language;

    /**
     * Setters may be called in any order; each one only assigns its own field and returns this,
     * e.g. new RegisterVerifyInfo().setAccount(a).setCountryCode(c).
     */
    public RegisterVerifyInfo setAccount(String account) {
        this.account = account;
        return this;
    }

    public RegisterVerifyInfo setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public RegisterVerifyInfo setLanguage(LanguageType language) {
        this.language = language;
        return this;
    }

    public RegisterVerifyInfo setSliderToken(String sliderToken) {
        this.sliderToken = sliderToken;
        return this;
    }

    public RegisterVerifyInfo setVerifyType(VerifyType verifyType) {
        this.verifyType = verifyType;
        return this;
    }
}
