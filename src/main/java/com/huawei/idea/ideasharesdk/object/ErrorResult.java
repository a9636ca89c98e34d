package com.huawei.idea.ideasharesdk.object;

/**
 * An error event of the SDK (XML): errcode is a JniCallbackError ordinal.
 */
public class ErrorResult {
    private String errcode;

    public String getErrcode() {
        return errcode;
    }
}
