package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmConfCallNotifyCallback;
import java.util.List;

/**
 * Call notifications, delivered to every registered listener on the main thread.
 */
public class IConfCallNotifyCallback extends BaseCallback {
    List<IHwmConfCallNotifyCallback> callbacks;

    public IConfCallNotifyCallback(List<IHwmConfCallNotifyCallback> callbacks) {
        super("IHwmConfCallNotifyCallback");
        this.callbacks = callbacks;
    }
}
