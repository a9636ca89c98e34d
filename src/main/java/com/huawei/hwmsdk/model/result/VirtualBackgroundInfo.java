/*
 * Virtual background setting: a mode plus an image path, each with a getter and a setter that
 * returns this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.VirtualBackgroundMode;

/**
 * Virtual background info.
 */
public class VirtualBackgroundInfo {
    private VirtualBackgroundMode mode;
    /**
     * The path is independent of the mode; nothing here checks it against the chosen mode.
     */
    private String imagePath;

    public VirtualBackgroundMode getMode() {
        return mode;
    }

    public VirtualBackgroundInfo setMode(VirtualBackgroundMode mode) {
        this.mode = mode;
        return this;
    }

    public String getImagePath() {
        return imagePath;
    }

    public VirtualBackgroundInfo setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }
}
