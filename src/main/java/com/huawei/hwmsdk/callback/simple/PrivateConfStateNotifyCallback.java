/*
 * Do-nothing implementation of the in-meeting state notification callback interface. All five
 * handlers ignore their arguments and return, so it can serve as a default listener or be
 * subclassed to override only the events a caller needs.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.AnnotationPermission;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfStateNotifyCallback;
import com.huawei.hwmsdk.model.result.VoteInfo;

/**
 * 会中的一些状态变化 回调
 */
public class PrivateConfStateNotifyCallback implements IHwmPrivateConfStateNotifyCallback {
    @Override
    public void onAnnotationPermissionChanged(AnnotationPermission type, boolean isAuthorize) {
        // 标注权限变化的回调
    }

    @Override
    public void onChipEncryptInconsistentNotify() {
        // 会议加密芯片协商不一致的回调
    }

    @Override
    public void onConfEventInfoNotify(String strInfo) {
        // 会议事件信息的回调
    }

    @Override
    public void onConfSupportAiRecordChanged(boolean isSupportAiRecord) {
        // 会议是否支持AI录制变化的回调
    }

    /**
     * Vote updates are ignored like the other events.
     */
    @Override
    public void onVoteInfoNotify(VoteInfo voteInfo) {
    }
}
