/*
 * Pairs an int handle with an SDKERR result, with setters that return this; the handle starts at 0
 * and the result at null.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * HTTPResult
 */
public class HTTPResult {
    private int handle;
    private SDKERR result;

    public int getHandle() {
        return handle;
    }

    public SDKERR getResult() {
        return result;
    }

    public HTTPResult setHandle(int handle) {
        this.handle = handle;
        return this;
    }

    public HTTPResult setResult(SDKERR result) {
        this.result = result;
        return this;
    }
}
