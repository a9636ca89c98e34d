/*
 * Groups the connection settings for an HTTP call: proxy details, TLS details and a request
 * timeout. It is used by HTTPAsynSendParam, HTTPDownloadFileParam and HTTPUploadFileParam as their
 * configParam.
 */
package com.huawei.hwmsdk.model.param;

public class HTTPConfigParam {
    /**
     * 代理信息
     */
    private HTTPProxyParam proxyParam;

    /**
     * tls信息
     */
    private HTTPTlsParam tlsParam;

    /**
     * 请求超时时间
     */
    private int reqTimeout;

    public HTTPProxyParam getProxyParam() {
        return proxyParam;
    }

    public int getReqTimeout() {
        return reqTimeout;
    }

    public HTTPTlsParam getTlsParam() {
        return tlsParam;
    }

    public HTTPConfigParam setProxyParam(HTTPProxyParam proxyParam) {
        this.proxyParam = proxyParam;
        return this;
    }

    /**
     * The timeout is stored unchecked, with no unit attached here, and it reads 0 until set.
     */
    public HTTPConfigParam setReqTimeout(int reqTimeout) {
        this.reqTimeout = reqTimeout;
        return this;
    }

    public HTTPConfigParam setTlsParam(HTTPTlsParam tlsParam) {
        this.tlsParam = tlsParam;
        return this;
    }
}
