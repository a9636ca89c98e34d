/*
 * Declares the listener for conference sharing events. It has callbacks for remote control
 * permission status, share stop, application, monitor and whiteboard sharing details, whiteboard
 * render and stop, and annotation state changes. The interface keeps no state, and nothing in its
 * declarations fixes an order for the calls.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.model.result.AppSharingInfo;
import com.huawei.hwmsdk.model.result.MonitorSharingInfo;
import com.huawei.hwmsdk.model.result.RemoteControlStatusInfo;
import com.huawei.hwmsdk.model.result.WhiteBoardSharingInfo;

/**
 * Of the eight methods, four receive a result object from the model.result package and three take
 * no arguments. onShareAnnoStatusChange receives a conference id, a path string and an enable
 * flag.
 */
public interface IHwmConfServiceShareCallback {

    /**
     * 远程控制请求回调
     * @param remoteControlStatusInfo 远程控制权限状态信息
     */
    void onMonitorShareRemoteControlNotify(RemoteControlStatusInfo remoteControlStatusInfo);

    /**
     * 共享停止通知
     */
    void onShareStoppedNotify();

    /**
     * 应用共享通知
     * @param appSharingInfo app共享详情
     */
    void onAppSharingNotify(AppSharingInfo appSharingInfo);

    /**
     * 监控共享通知
     * @param monitorSharingInfo 监控共享详情回调
     */
    void onMonitorSharingNotify(MonitorSharingInfo monitorSharingInfo);

    /**
     * 停止白板共享回调通知
     */
    void onStopWhiteBoardNotify();

    /**
     * 文件共享白板渲染通知
     */
    void onWhiteBoardRenderNotify();

    /**
     * 白板共享通知
     * @param whiteBoardSharingInfo 白板共享详情
     */
    void onWhiteBoardSharingNotify(WhiteBoardSharingInfo whiteBoardSharingInfo);

    /**
     * 分享标注功能状态改变
     */
    void onShareAnnoStatusChange(int confId, String decompressObjectPathNoSuffix, boolean isEnable);

}
