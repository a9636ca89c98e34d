package com.huawei.hwmconf.sdk;

import com.huawei.common.callback.ResultCallback;

/**
 * Declares device controls for camera, microphone, audio route, beauty filter and orientation or
 * phone-state notifications. Only setAudioRouter and openBeauty report completion through a
 * ResultCallback; getCameraNum returns a count and the rest return nothing.
 */
public interface DeviceApi {
    int getCameraNum();

    void addListener(DeviceListener deviceListener);

    void removeListener(DeviceListener deviceListener);

    void setAudioRouter(int route, ResultCallback<Integer> callback);

    void setMicMute(boolean isMuted);

    void openCamera(boolean isOpen);

    void openBeauty(boolean isOpen, ResultCallback<Integer> callback);

    void mobileOrientationChanged(int mobileOrientation);

    void phoneStateChanged(int phoneState);

    void switchCamera();
}
