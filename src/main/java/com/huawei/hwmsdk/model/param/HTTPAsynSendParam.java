/*
 * Bundles an HTTPConfigParam and an HTTPReqParam for one request. Both start null and are filled
 * by setters that return this.
 */
package com.huawei.hwmsdk.model.param;

public class HTTPAsynSendParam {

    private HTTPConfigParam configParam;

    private HTTPReqParam reqParam;

    public HTTPConfigParam getConfigParam() {
        return configParam;
    }

    public HTTPReqParam getReqParam() {
        return reqParam;
    }

    public HTTPAsynSendParam setConfigParam(HTTPConfigParam configParam) {
        this.configParam = configParam;
        return this;
    }

    public HTTPAsynSendParam setReqParam(HTTPReqParam reqParam) {
        this.reqParam = reqParam;
        return this;
    }
}
