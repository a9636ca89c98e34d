/*
 * Declares notifications that carry an application info string, the end of a breakout conference,
 * and conference extension info.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.model.result.ConfEndNotifyInfo;

/**
 * conf ctrl notify interface
 *
 */
public interface IHwmPrivateEvvoVexNotifyCallback {
    void onApplicationNotify(String info);

    void onEndBreakoutConfNotify();

    void onExtendConfNotify(ConfEndNotifyInfo confEndNotifyInfo);
}
