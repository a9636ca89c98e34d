/*
 * Gathers an auth token, corporation name, address, industry and channel partner. Each setter
 * stores its value and returns this, so a request can be built in one chained expression.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.EnterpriseIndustry;

/**
 * Register corp param.
 */
public class RegisterCorpParam {
    private String authToken;

    private String corpAddress;

    /**
     * Typed as an enum, unlike the other fields, so only EnterpriseIndustry constants or null can
     * be stored.
     */
    private EnterpriseIndustry corpIndustry;

    private String corpName;

    private String channelPartner;

    public RegisterCorpParam setAuthToken(String authToken) {
        this.authToken = authToken;
        return this;
    }

    public RegisterCorpParam setChannelPartner(String channelPartner) {
        this.channelPartner = channelPartner;
        return this;
    }

    public RegisterCorpParam setCorpAddress(String corpAddress) {
        this.corpAddress = corpAddress;
        return this;
    }

    public RegisterCorpParam setCorpIndustry(EnterpriseIndustry corpIndustry) {
        this.corpIndustry = corpIndustry;
        return this;
    }

    public RegisterCorpParam setCorpName(String corpName) {
        this.corpName = corpName;
        return this;
    }
}
