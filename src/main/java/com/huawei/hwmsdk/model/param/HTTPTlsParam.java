/*
 * Holds the TLS options for an HTTP call: the CRL check method, the client key file path and its
 * password, the TLS verification mode and the server verification mode. It is attached to
 * HTTPConfigParam through setTlsParam. Its setters return this for chaining.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.HTTPVerifyCrlCheck;
import com.huawei.hwmsdk.enums.HTTPVerifyMode;
import com.huawei.hwmsdk.enums.HTTPVerifyServerMode;

public class HTTPTlsParam {

    /**
     * crl校验(证书吊销列表)方式
     */
    private HTTPVerifyCrlCheck checkCrl;

    /**
     * 客户端密钥路径
     */
    private String clientKeyPath;

    /**
     * 客户端密钥密码
     */
    private String clientKeyPwd;

    /**
     * tls校验模式
     */
    private HTTPVerifyMode tlsMode;

    /**
     * 服务端校验模式
     */
    private HTTPVerifyServerMode verifyServerMode;

    public HTTPVerifyCrlCheck getCheckCrl() {
        return checkCrl;
    }

    public String getClientKeyPath() {
        return clientKeyPath;
    }

    /**
     * Returns the key password as the stored String, or null if setClientKeyPwd was never called.
     */
    public String getClientKeyPwd() {
        return clientKeyPwd;
    }

    public HTTPVerifyMode getTlsMode() {
        return tlsMode;
    }

    public HTTPVerifyServerMode getVerifyServerMode() {
        return verifyServerMode;
    }

    /**
     * Enum fields start null, and nothing here supplies a default mode when one is left unset.
     */
    public HTTPTlsParam setCheckCrl(HTTPVerifyCrlCheck checkCrl) {
        this.checkCrl = checkCrl;
        return this;
    }

    public HTTPTlsParam setClientKeyPath(String clientKeyPath) {
        this.clientKeyPath = clientKeyPath;
        return this;
    }

    public HTTPTlsParam setClientKeyPwd(String clientKeyPwd) {
        this.clientKeyPwd = clientKeyPwd;
        return this;
    }

    public HTTPTlsParam setTlsMode(HTTPVerifyMode tlsMode) {
        this.tlsMode = tlsMode;
        return this;
    }

    public HTTPTlsParam setVerifyServerMode(HTTPVerifyServerMode verifyServerMode) {
        this.verifyServerMode = verifyServerMode;
        return this;
    }
}
