package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmUtilsNotifyCallback;
import java.util.List;

/**
 * Utility notifications, delivered to every registered listener on the main thread.
 */
public class IUtilsNotifyCallback extends BaseCallback {
    List<IHwmUtilsNotifyCallback> callbacks;

    public IUtilsNotifyCallback(List<IHwmUtilsNotifyCallback> callbacks) {
        super("IHwmUtilsNotifyCallback");
        this.callbacks = callbacks;
    }
}
