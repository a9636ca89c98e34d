/*
 * Declares per-video notifications in which every method takes an int id first, so an
 * implementation tracks each change by that id. The updates cover net quality, stream type,
 * loading, hand-up, mute, max speaker, name, call status, merge render status and render creation.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.MergeRenderStatus;
import com.huawei.hwmsdk.enums.StreamType;
import com.huawei.hwmsdk.enums.TelCallStatusType;

/**
 * video info notify to app
 *
 */
public interface IHwmVideoInfoNotifyCallback {
    void onVideoNetQualityChanged(int id, int netQuality);

    void onVideoStreamTypeChanged(int id, StreamType streamType);

    void onVideoIsLoadingChanged(int id, boolean isLoading);

    void onVideoIsHandupChanged(int id, boolean isHandup);

    /**
     * Mute state arrives both as a boolean and as an AudioState in the same call.
     */
    void onVideoIsMuteChanged(int id, boolean isMute, AudioState audioState);

    void onVideoIsMaxSpeakerChanged(int id);

    void onVideoNameChanged(int id, String name);

    void onVideoCallStatusChanged(int id, TelCallStatusType type);

    void onMergeRenderStatusNotify(int id, MergeRenderStatus mergeRenderStatus);

    void onRenderCreatedNotify(int id);
}
