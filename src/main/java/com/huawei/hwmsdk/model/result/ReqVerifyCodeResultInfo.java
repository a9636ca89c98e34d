/*
 * Read-only verify-code reply: bound phone and email strings plus an int expire value, which is 0
 * on a new instance.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Req verify code result info.
 */
public class ReqVerifyCodeResultInfo {
    private String bindPhone;

    private String bindEmail;

    private int expire;

    public String getBindEmail() {
        return bindEmail;
    }

    public String getBindPhone() {
        return bindPhone;
    }

    public int getExpire() {
        return expire;
    }
}
