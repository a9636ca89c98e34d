package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.model.result.MediaFrameBuffer;

/**
 * IHwmPrivateE2EENotifyCallback: native notifications and results handed on by the SDK callback bridges.
 */
public interface IHwmPrivateE2EENotifyCallback {
    void onE2EEAudioDecryptNotify(MediaFrameBuffer mediaFrameBuffer);

    void onE2EEAudioEncryptNotify(MediaFrameBuffer mediaFrameBuffer);

    void onE2EEVideoDecryptNotify(MediaFrameBuffer mediaFrameBuffer);

    void onE2EEVideoEncryptNotify(MediaFrameBuffer mediaFrameBuffer);
}
