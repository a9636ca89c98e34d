/*
 * Provides a base implementation of the data conference notification callback in which every
 * method body is empty, so each notification about annotation, screen sharing permission, share
 * user, receiving state, disconnect and reconnect is accepted and ignored.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmconf.sdk.model.conf.share.ShareReceivingState;
import com.huawei.hwmconf.sdk.model.conf.share.ShareUser;
import com.huawei.hwmsdk.jni.callback.IHwmDataConfNotifyCallback;

public class DataConfNotifyCallback implements IHwmDataConfNotifyCallback {

    @Override
    public void onCanDoAnnotationChanged(boolean canDoAnnotation) {

    }

    @Override
    public void onCanShareScreenChanged(boolean canShareScreen) {

    }

    @Override
    public void onShareUserChanged(ShareUser shareUser) {

    }

    @Override
    public void onShareReceivingStateChanged(ShareReceivingState shareReceivingState) {

    }

    @Override
    public void onDisconnect() {

    }

    @Override
    public void onReconnect() {

    }

    @Override
    public void onReconnectTimeout() {

    }
}
