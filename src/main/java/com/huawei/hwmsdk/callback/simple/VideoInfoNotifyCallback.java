/*
 * Do-nothing implementation of the audio and video stream notification callback interface. Every
 * handler takes the affected stream's int videoId as its first argument and ignores it along with
 * the new state. A subclass can therefore override only the stream changes it tracks.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.MergeRenderStatus;
import com.huawei.hwmsdk.enums.StreamType;
import com.huawei.hwmsdk.enums.TelCallStatusType;
import com.huawei.hwmsdk.jni.callback.IHwmVideoInfoNotifyCallback;

/**
 * 音视频相关回调
 */
public class VideoInfoNotifyCallback implements IHwmVideoInfoNotifyCallback {
    @Override
    public void onMergeRenderStatusNotify(int videoId, MergeRenderStatus mergeRenderStatus) {
        // 合并渲染状态变化的回调
    }

    @Override
    public void onRenderCreatedNotify(int videoId) {
        // renderView 创建完成回调
    }

    @Override
    public void onVideoCallStatusChanged(int videoId, TelCallStatusType telCallStatusType) {
        // 视频通话状态变化的回调
    }

    @Override
    public void onVideoIsHandupChanged(int videoId, boolean lowerHand) {
        // 举手的视音频流变更的回调
    }

    @Override
    public void onVideoIsLoadingChanged(int videoId, boolean isRefresh) {
        // 视频流加载状态变化的回调
    }

    @Override
    public void onVideoIsMaxSpeakerChanged(int videoId) {
        // 视频流成为最大发言人的回调
    }

    /**
     * Unlike the other handlers, this one receives two state values, a boolean and an AudioState,
     * and neither is used.
     */
    @Override
    public void onVideoIsMuteChanged(int videoId, boolean isMute, AudioState isAudioExplicit) {
        // 静音状态和指示是否显示静音状态发生变化的回调
    }

    @Override
    public void onVideoNameChanged(int videoId, String newName) {
        // 视频流名称发生变化的回调
    }

    /**
     * The quality arrives as a plain int and is not interpreted here.
     */
    @Override
    public void onVideoNetQualityChanged(int videoId, int newQuality) {
        // 视频流网络状态变化的回调
    }

    @Override
    public void onVideoStreamTypeChanged(int videoId, StreamType type) {
        // 视频流类型变化的回调
    }
}
