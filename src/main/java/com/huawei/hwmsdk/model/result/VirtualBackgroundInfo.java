package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.VirtualBackgroundMode;

/**
 * Virtual background info.
 */
public class VirtualBackgroundInfo {
    private VirtualBackgroundMode mode;

    public VirtualBackgroundInfo setMode(VirtualBackgroundMode mode) {
        this.mode = mode;
        return this;
    }
}
