package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;

import java.util.List;

/**
 * Native results of the private device API, handed to CallbackManager by API name on the main thread.
 */
public class IPrivateConfDeviceResultCallback extends BaseCallback {
    List<Object> callbacks;

    public IPrivateConfDeviceResultCallback(List<Object> callbacks) {
        super("IHwmPrivateConfDeviceResultCallback");
        this.callbacks = callbacks;
    }
}
