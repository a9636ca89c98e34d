/*
 * Describes one HTTP request: URL, request type, request ID, auth info, headers and body, with a
 * separate length field for the headers and the body. It is used as the reqParam of
 * HTTPAsynSendParam, HTTPDownloadFileParam and HTTPUploadFileParam. Setters store each value and
 * return this, so a request is assembled by chained calls.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.HTTPRequestType;
import com.huawei.hwmsdk.model.result.HTTPAuthInfo;
import com.huawei.hwmsdk.model.result.HTTPHeader;

import java.util.List;

public class HTTPReqParam {

    private HTTPAuthInfo authInfo;

    /**
     * 请求体
     */
    private List<String> body;

    /**
     * 请求体大小
     */
    private int bodyLen;

    /**
     * 标头
     */
    private List<HTTPHeader> header;

    /**
     * 标头大小
     */
    private int headerLen;

    /**
     * 请求ID
     */
    private String requestId;

    /**
     * 请求类型
     */
    private HTTPRequestType type;

    /**
     * 请求地址
     */
    private String url;

    public HTTPAuthInfo getAuthInfo() {
        return authInfo;
    }

    /**
     * Returns the same list instance given to setBody, so edits made through either reference are
     * seen by both.
     */
    public List<String> getBody() {
        return body;
    }

    public int getBodyLen() {
        return bodyLen;
    }

    public List<HTTPHeader> getHeader() {
        return header;
    }

    public int getHeaderLen() {
        return headerLen;
    }

    public String getRequestId() {
        return requestId;
    }

    public HTTPRequestType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public HTTPReqParam setAuthInfo(HTTPAuthInfo authInfo) {
        this.authInfo = authInfo;
        return this;
    }

    public HTTPReqParam setBody(List<String> body) {
        this.body = body;
        return this;
    }

    /**
     * bodyLen is never derived from body. A three-element body leaves bodyLen at 0 unless
     * setBodyLen is also called.
     */
    public HTTPReqParam setBodyLen(int bodyLen) {
        this.bodyLen = bodyLen;
        return this;
    }

    public HTTPReqParam setHeader(List<HTTPHeader> header) {
        this.header = header;
        return this;
    }

    /**
     * Like bodyLen, headerLen is not computed from the header list and stays 0 unless set.
     */
    public HTTPReqParam setHeaderLen(int headerLen) {
        this.headerLen = headerLen;
        return this;
    }

    public HTTPReqParam setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public HTTPReqParam setType(HTTPRequestType type) {
        this.type = type;
        return this;
    }

    public HTTPReqParam setUrl(String url) {
        this.url = url;
        return this;
    }
}
