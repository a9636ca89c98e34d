package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.model.result.MediaFrameBuffer;

/**
 * IHwmPrivateE2EENotifyCallback: native notifications and results handed on by the SDK callback bridges.
 */
public interface IHwmPrivateE2EENotifyCallback {
    void onE2EEAudioDecryptNotify(MediaFrameBuffer buffer);

    void onE2EEAudioEncryptNotify(MediaFrameBuffer buffer);

    void onE2EEVideoDecryptNotify(MediaFrameBuffer buffer);

    void onE2EEVideoEncryptNotify(MediaFrameBuffer buffer);
}
