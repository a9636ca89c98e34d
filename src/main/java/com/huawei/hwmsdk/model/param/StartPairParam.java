/*
 * Holds a pair code, device UUID and file path; setters chain and store values unchanged, null
 * included.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Start pair param.
 */
public class StartPairParam {
    private String pairCode;

    private String deviceUuid;

    private String filePath;

    public StartPairParam setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
        return this;
    }

    public StartPairParam setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public StartPairParam setPairCode(String pairCode) {
        this.pairCode = pairCode;
        return this;
    }
}
