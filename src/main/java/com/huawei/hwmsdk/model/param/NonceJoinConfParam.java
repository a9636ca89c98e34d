/*
 * Wraps a join-by-ID parameter with a client type and a nonce; setters chain, and only the wrapped
 * base parameter can be read back.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.LoginClientType;

/**
 * Nonce join conf param.
 */
public class NonceJoinConfParam {
    private JoinConfByIdParam baseJoinConfParam;

    private LoginClientType clientType;

    private String nonce;

    /**
     * Returns the same object reference that setBaseJoinConfParam stored, so changes to it are
     * shared.
     */
    public JoinConfByIdParam getBaseJoinConfParam() {
        return baseJoinConfParam;
    }

    public NonceJoinConfParam setBaseJoinConfParam(JoinConfByIdParam baseJoinConfParam) {
        this.baseJoinConfParam = baseJoinConfParam;
        return this;
    }

    public NonceJoinConfParam setClientType(LoginClientType clientType) {
        this.clientType = clientType;
        return this;
    }

    public NonceJoinConfParam setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }
}
