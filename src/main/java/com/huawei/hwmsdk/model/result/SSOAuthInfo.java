/*
 * Collects the inputs of an SSO authorization: the auth server type, domain, code, client type and
 * two privacy-signing flags. Each setter stores its argument unchecked and returns this for
 * chaining. References start null and the flags start false.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AuthServerType;
import com.huawei.hwmsdk.enums.LoginClientType;

public class SSOAuthInfo {
    private AuthServerType authServerType;

    private String domain;

    private String code;

    private LoginClientType clientType;

    /**
     * The two flags are independent: setting isAgreedSignPrivacy to true leaves
     * isSupportSignPrivacy unchanged, and nothing here rejects agreed true together with support
     * false.
     */
    private boolean isAgreedSignPrivacy;

    private boolean isSupportSignPrivacy;

    public AuthServerType getAuthServerType() {
        return authServerType;
    }

    public String getDomain() {
        return domain;
    }

    public String getCode() {
        return code;
    }

    public LoginClientType getClientType() {
        return clientType;
    }

    public boolean getIsAgreedSignPrivacy() {
        return isAgreedSignPrivacy;
    }

    public boolean getIsSupportSignPrivacy() {
        return isSupportSignPrivacy;
    }

    public SSOAuthInfo setAuthServerType(AuthServerType authServerType) {
        this.authServerType = authServerType;
        return this;
    }

    public SSOAuthInfo setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    /**
     * Overwrites any earlier code, so the object keeps only the latest one.
     */
    public SSOAuthInfo setCode(String code) {
        this.code = code;
        return this;
    }

    public SSOAuthInfo setClientType(LoginClientType clientType) {
        this.clientType = clientType;
        return this;
    }

    public SSOAuthInfo setIsAgreedSignPrivacy(boolean isAgreed) {
        this.isAgreedSignPrivacy = isAgreed;
        return this;
    }

    public SSOAuthInfo setIsSupportSignPrivacy(boolean isSupport) {
        this.isSupportSignPrivacy = isSupport;
        return this;
    }
}
