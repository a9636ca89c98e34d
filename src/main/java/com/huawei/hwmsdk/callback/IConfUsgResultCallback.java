/*
 * Registers the "IHwmConfUsgResultCallback" name with BaseCallback and stores the listener list it
 * is given, but defines no result handlers.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmConfUsgResultCallback;

import java.util.List;

public class IConfUsgResultCallback extends BaseCallback {
    List<IHwmConfUsgResultCallback> callbacks;

    public IConfUsgResultCallback(List<IHwmConfUsgResultCallback> callbacks) {
        super("IHwmConfUsgResultCallback");
        this.callbacks = callbacks;
    }
}
