/*
 * Holds two plain int codes, module and operation, each 0 until set, with no range checks.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Video control param.
 */
public class VideoControlParam {
    private int module;

    private int operation;

    public VideoControlParam setModule(int module) {
        this.module = module;
        return this;
    }

    public VideoControlParam setOperation(int operation) {
        this.operation = operation;
        return this;
    }
}
