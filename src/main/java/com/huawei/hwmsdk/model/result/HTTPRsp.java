/*
 * Carries an HTTP response: a status code, an HTTPRspAuthMode with an auth name, a redirect URL,
 * and a header list and body list, each list with its own int length. Setters return this, so a
 * response can be filled in one chain.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.HTTPRspAuthMode;

import java.util.List;

/**
 * HTTPRsp
 */
public class HTTPRsp {
    private int statusCode;
    private HTTPRspAuthMode enAuthMode;
    private String realAuthName;
    private String redirectUrl;
    private List<HTTPHeader> header;
    /**
     * headerLen and bodyLen are set separately from the header and body lists; the class neither
     * computes them nor checks them against list sizes, so they can differ.
     */
    private int headerLen;
    /**
     * The body is a list of strings rather than one string, and both lists are kept by reference,
     * so later changes the caller makes to them show through the getters.
     */
    private List<String> body;
    private int bodyLen;

    public List<String> getBody() {
        return body;
    }

    public int getBodyLen() {
        return bodyLen;
    }

    public HTTPRspAuthMode getEnAuthMode() {
        return enAuthMode;
    }

    public List<HTTPHeader> getHeader() {
        return header;
    }

    public int getHeaderLen() {
        return headerLen;
    }

    public String getRealAuthName() {
        return realAuthName;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public HTTPRsp setBody(List<String> body) {
        this.body = body;
        return this;
    }

    public HTTPRsp setBodyLen(int bodyLen) {
        this.bodyLen = bodyLen;
        return this;
    }

    public HTTPRsp setEnAuthMode(HTTPRspAuthMode enAuthMode) {
        this.enAuthMode = enAuthMode;
        return this;
    }

    public HTTPRsp setHeader(List<HTTPHeader> header) {
        this.header = header;
        return this;
    }

    public HTTPRsp setHeaderLen(int headerLen) {
        this.headerLen = headerLen;
        return this;
    }

    public HTTPRsp setRealAuthName(String realAuthName) {
        this.realAuthName = realAuthName;
        return this;
    }

    public HTTPRsp setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
        return this;
    }

    public HTTPRsp setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        return this;
    }
}
