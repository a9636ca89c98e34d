/*
 * Do-nothing implementation of the in-meeting control callback interface: its three handlers
 * ignore application events, breakout endings and meeting extension notices, so subclasses
 * override only what they need.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.jni.callback.IHwmPrivateEvvoVexNotifyCallback;
import com.huawei.hwmsdk.model.result.ConfEndNotifyInfo;

/**
 * 会中的一些控制 回调
 */
public class PrivateEvvoVexNotifyCallback implements IHwmPrivateEvvoVexNotifyCallback {
    @Override
    public void onApplicationNotify(String strEventFlag) {
        // 应用事件通知的回调
    }

    @Override
    public void onEndBreakoutConfNotify() {
        // 分组讨论结束的回调
    }

    @Override
    public void onExtendConfNotify(ConfEndNotifyInfo confEndNotifyInfo) {
        // 延长会议时的回调
    }
}
