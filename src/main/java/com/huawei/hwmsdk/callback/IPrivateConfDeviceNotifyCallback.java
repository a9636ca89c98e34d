package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;

import java.util.List;

/**
 * Only keeps the listener list; no private device notification is dispatched from here.
 */
public class IPrivateConfDeviceNotifyCallback extends BaseCallback {
    List<Object> callbacks;

    public IPrivateConfDeviceNotifyCallback(List<Object> callbacks) {
        super("IHwmPrivateConfDeviceNotifyCallback");
        this.callbacks = callbacks;
    }
}
