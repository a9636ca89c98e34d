/*
 * Holds the list of share-result listeners and registers it with BaseCallback under the listener
 * interface's name; it defines no dispatch methods of its own.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfShareResultCallback;

import java.util.List;

public class IPrivateConfShareResultCallback extends BaseCallback {
    public IPrivateConfShareResultCallback(List<IHwmPrivateConfShareResultCallback> callback) {
        super("IHwmPrivateConfShareResultCallback");
        this.callbacks = callback;
    }

    List<IHwmPrivateConfShareResultCallback> callbacks;
}
