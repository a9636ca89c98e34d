/*
 * Holds a guid string and a camera start error type. Both start null, and each setter returns the
 * same object so that calls can be chained.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CameraStartErrorType;

public class CameraStartErrorInfo {
    private String guid;
    private CameraStartErrorType cameraStartErrorType;

    public CameraStartErrorType getCameraStartErrorType() {
        return cameraStartErrorType;
    }

    public String getGuid() {
        return guid;
    }

    /**
     * Stores the type as given, with no null check.
     */
    public CameraStartErrorInfo setCameraStartErrorType(CameraStartErrorType cameraStartErrorType) {
        this.cameraStartErrorType = cameraStartErrorType;
        return this;
    }

    public CameraStartErrorInfo setGuid(String guid) {
        this.guid = guid;
        return this;
    }
}
