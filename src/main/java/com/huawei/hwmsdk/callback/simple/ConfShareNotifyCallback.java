/*
 * Implements the four share notifications of IHwmConfShareNotifyCallback as void methods with
 * empty bodies and declares no fields, so the methods share no state and none calls another; an
 * instance used as is drops each notification, and a subclass changes only the ones it overrides.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.hwmsdk.jni.callback.IHwmConfShareNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Empty IHwmConfShareNotifyCallback: listeners override only the notifications they need.
 */
public class ConfShareNotifyCallback implements IHwmConfShareNotifyCallback {
    @Override
    public void onShareConnectStatusChanged(ShareConnectStatus connectStatus) {
    }

    @Override
    public void onSharingStoppedNotify(SharingStopReason sharingStopReason) {
    }

    @Override
    public void onSharingUserInfoChanged(AttendeeInfo sharingUser) {
    }

    @Override
    public void onWatchingShareStatusChanged(ShareWatchingStatus watchStatus) {
    }
}
