/*
 * Reports changes in a share session from native code. Each method receives a single value: an
 * enum state, a stop reason, or the AttendeeInfo of the current sharer.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * IHwmConfShareNotifyCallback: native notifications and results handed on by the SDK callback bridges.
 */
public interface IHwmConfShareNotifyCallback {
    void onShareConnectStatusChanged(ShareConnectStatus connectStatus);

    void onSharingStoppedNotify(SharingStopReason sharingStopReason);

    void onSharingUserInfoChanged(AttendeeInfo sharingUser);

    void onWatchingShareStatusChanged(ShareWatchingStatus watchStatus);
}
