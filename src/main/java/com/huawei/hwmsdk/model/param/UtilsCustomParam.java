/*
 * Holds one upload switch flag, false until setUploadSwitch changes it; the setter chains.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Utils custom param.
 */
public class UtilsCustomParam {
    private boolean uploadSwitch;

    public UtilsCustomParam setUploadSwitch(boolean uploadSwitch) {
        this.uploadSwitch = uploadSwitch;
        return this;
    }
}
