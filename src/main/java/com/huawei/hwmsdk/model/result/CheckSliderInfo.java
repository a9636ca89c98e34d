/*
 * Collects the data for a slider check: account, country code, client type, check type, token, the
 * x position and the slide time. Each setter assigns one field and returns this.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LoginClientType;
import com.huawei.hwmsdk.enums.SliderCheckType;

/**
 * Check slider info.
 */
public class CheckSliderInfo {
    private String account;

    private SliderCheckType checkType;

    private LoginClientType clientType;

    private String countryCode;

    /**
     * pointX and slideTime are plain ints stored without range checks; no unit is applied or
     * converted here.
     */
    private int pointX;

    private int slideTime;

    private String token;

    public CheckSliderInfo setAccount(String account) {
        this.account = account;
        return this;
    }

    public CheckSliderInfo setCheckType(SliderCheckType checkType) {
        this.checkType = checkType;
        return this;
    }

    public CheckSliderInfo setClientType(LoginClientType clientType) {
        this.clientType = clientType;
        return this;
    }

    public CheckSliderInfo setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public CheckSliderInfo setPointX(int pointX) {
        this.pointX = pointX;
        return this;
    }

    public CheckSliderInfo setSlideTime(int slideTime) {
        this.slideTime = slideTime;
        return this;
    }

    public CheckSliderInfo setToken(String token) {
        this.token = token;
        return this;
    }
}
