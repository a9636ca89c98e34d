/*
 * Holds one model file path, set through a setter that returns this so calls can chain.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Virtual background model paths.
 */
public class VirtualBackgroundModelPaths {
    private String mnnModelPath;

    public VirtualBackgroundModelPaths setMnnModelPath(String mnnModelPath) {
        this.mnnModelPath = mnnModelPath;
        return this;
    }
}
