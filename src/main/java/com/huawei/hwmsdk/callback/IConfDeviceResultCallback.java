package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmConfDeviceResultCallback;
import java.util.List;

/**
 * Only keeps the listener list; the device API has no asynchronous results of its own.
 */
public class IConfDeviceResultCallback extends BaseCallback {
    List<IHwmConfDeviceResultCallback> callbacks;

    public IConfDeviceResultCallback(List<IHwmConfDeviceResultCallback> callbacks) {
        super("IHwmConfDeviceResultCallback");
        this.callbacks = callbacks;
    }
}
