/*
 * Gives an empty body to each of the eight IHwmConfServiceShareCallback methods it overrides, so
 * an instance ignores every share event and a subclass can override only the events it cares
 * about.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.jni.callback.IHwmConfServiceShareCallback;
import com.huawei.hwmsdk.model.result.AppSharingInfo;
import com.huawei.hwmsdk.model.result.MonitorSharingInfo;
import com.huawei.hwmsdk.model.result.RemoteControlStatusInfo;
import com.huawei.hwmsdk.model.result.WhiteBoardSharingInfo;

public class ConfServiceShareCallback implements IHwmConfServiceShareCallback {
    @Override
    public void onShareStoppedNotify() {
    }

    @Override
    public void onAppSharingNotify(AppSharingInfo appInfo) {

    }

    @Override
    public void onMonitorSharingNotify(MonitorSharingInfo wbInfo) {

    }

    @Override
    public void onMonitorShareRemoteControlNotify(RemoteControlStatusInfo statusInfo) {

    }

    @Override
    public void onStopWhiteBoardNotify() {

    }

    @Override
    public void onWhiteBoardRenderNotify() {

    }

    @Override
    public void onWhiteBoardSharingNotify(WhiteBoardSharingInfo wbInfo) {

    }

    @Override
    public void onShareAnnoStatusChange(int cmd, String reasonDesc, boolean am) {

    }
}
