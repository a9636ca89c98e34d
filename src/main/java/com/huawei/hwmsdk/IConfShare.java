package com.huawei.hwmsdk;

import android.content.Intent;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.ShareView;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.jni.callback.IHwmConfShareNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.SharingInfo;

/**
 * 会议共享API
 */
public abstract class IConfShare {
    /**
     * 添加共享通知回调
     */
    public abstract void addConfShareNotifyCallback(IHwmConfShareNotifyCallback callback);

    /**
     * 删除共享通知回调
     */
    public abstract void removeConfShareNotifyCallback(IHwmConfShareNotifyCallback callback);

    /**
     * 发起屏幕共享, data为屏幕录制授权的Intent
     */
    public abstract void startShareScreen(Intent data, SdkCallback<Void> sdkCallback);

    /**
     * 停止本端共享
     */
    public abstract SDKERR stopShare();

    /**
     * 本端共享信息
     */
    public abstract SharingInfo getSharingInfo();

    /**
     * 观看共享的状态
     */
    public abstract ShareWatchingStatus getWatchingShareStatus();

    /**
     * 共享组件的连接状态
     */
    public abstract ShareConnectStatus getShareConnectStatus();

    /**
     * 正在共享的与会者, 无人共享时为空的AttendeeInfo
     */
    public abstract AttendeeInfo getSharingUserInfo();

    /**
     * 显示共享内容的视图
     */
    public abstract ShareView getShareView();
}
