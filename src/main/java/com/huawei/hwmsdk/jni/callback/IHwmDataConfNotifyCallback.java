package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmconf.sdk.callback.BaseCallback;
import com.huawei.hwmconf.sdk.model.conf.share.ShareReceivingState;
import com.huawei.hwmconf.sdk.model.conf.share.ShareUser;

/**
 * 数据会回调接口
 *
 */
public interface IHwmDataConfNotifyCallback extends BaseCallback {

    /**
     * 批注功能更新通知接口
     *
     * @param canDoAnnotation 是否可批注
     */
    void onCanDoAnnotationChanged(boolean canDoAnnotation);

    /**
     * 共享通知接口,是否可共享
     *
     * @param canShareScreen 是否允许共享
     */
    void onCanShareScreenChanged(boolean canShareScreen);

    /**
     * 共享用户变化通知接口
     *
     * @param shareUser 共享用户信息
     */
    void onShareUserChanged(ShareUser shareUser);

    /**
     * 查看共享状态通知接口
     *
     * @param shareReceivingState 数据会共享状态
     */
    void onShareReceivingStateChanged(ShareReceivingState shareReceivingState);

    /**
     * 共享断链通知
     */
    void onDisconnect();

    /**
     * 共享重连通知
     */
    void onReconnect();

    /**
     * 共享重连超时通知
     */
    void onReconnectTimeout();
}
