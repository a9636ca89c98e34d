package com.huawei.hwmsdk;

import android.content.Intent;

import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.ShareView;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.jni.callback.IHwmConfShareNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.SharingInfo;

import unnamed.DataConfStreamStats;

/**
 * Serves the share API from the data conference (DataConfManager) and the screen sharer
 * (ScreenShareManager), like IRenderImpl serves the render API from RenderManager; it holds no
 * state of its own.
 */
public class IConfShareImpl extends IConfShare {
    @Override
    public void addConfShareNotifyCallback(IHwmConfShareNotifyCallback callback) {
        DataConfManager.getIns().addListener(callback);
    }

    @Override
    public void removeConfShareNotifyCallback(IHwmConfShareNotifyCallback callback) {
        DataConfManager.getIns().removeListener(callback);
    }

    @Override
    public void startShareScreen(Intent data, SdkCallback<Void> sdkCallback) {
        ScreenShareManager.getInstance().startCastWithIntent(data, sdkCallback);
    }

    @Override
    public SDKERR stopShare() {
        return ScreenShareManager.getInstance().stopShareScreen();
    }

    @Override
    public SharingInfo getSharingInfo() {
        // Only this side's screen share counts as sharing.
        return new SharingInfo().setIsSharing(ScreenShareManager.getInstance().isSharing())
                .setShareType(ShareType.SHARE_TYPE_SCREEN);
    }

    @Override
    public ShareWatchingStatus getWatchingShareStatus() {
        return DataConfManager.getIns().getWatchShareStatus();
    }

    @Override
    public ShareConnectStatus getShareConnectStatus() {
        // The same events that send onShareConnectStatusChanged: component loaded, and not cut off.
        DataConfManager manager = DataConfManager.getIns();
        return manager.isAsComponentLoaded() && !manager.isDisconnected()
                ? ShareConnectStatus.SHARE_CONNECTED_SUCCESS : ShareConnectStatus.SHARE_CONNECTED_FAILED;
    }

    @Override
    public AttendeeInfo getSharingUserInfo() {
        return DataConfManager.getIns().getShareUser();
    }

    @Override
    public ShareView getShareView() {
        return DataConfManager.getIns().getShareView();
    }

    /**
     * 获取数据会议的QoS
     */
    public void getDataQos(SdkCallback<DataConfStreamStats> callback) {
        DataConfManager.getIns().getDataQos(callback);
    }
}
