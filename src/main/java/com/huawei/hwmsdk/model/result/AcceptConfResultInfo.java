/*
 * Exposes a conference media type; no setter exists here, so it starts null.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;

/**
 * Accept conf result info.
 */
public class AcceptConfResultInfo {
    private ConfMediaType confMediaType;

    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }
}
