/*
 * Slider request parameters: account, slider check type, login client type and country code, each
 * set by a setter that returns this, so a request can be built in one chained expression.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LoginClientType;
import com.huawei.hwmsdk.enums.SliderCheckType;

/**
 * Request slider info.
 */
public class RequestSliderInfo {
    private String account;

    private SliderCheckType checkType;

    /**
     * Uses LoginClientType, not the ClientType enum used by ClientInfo.
     */
    private LoginClientType clientType;

    private String countryCode;

    public RequestSliderInfo setAccount(String account) {
        this.account = account;
        return this;
    }

    public RequestSliderInfo setCheckType(SliderCheckType checkType) {
        this.checkType = checkType;
        return this;
    }

    public RequestSliderInfo setClientType(LoginClientType clientType) {
        this.clientType = clientType;
        return this;
    }

    public RequestSliderInfo setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }
}
