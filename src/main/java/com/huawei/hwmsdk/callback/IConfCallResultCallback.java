package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmConfCallResultCallback;
import java.util.List;

/**
 * Native results of the call API, handed to CallbackManager by API name on the main thread.
 */
public class IConfCallResultCallback extends BaseCallback {
    List<IHwmConfCallResultCallback> callbacks;

    public IConfCallResultCallback(List<IHwmConfCallResultCallback> callbacks) {
        super("IHwmConfCallResultCallback");
        this.callbacks = callbacks;
    }
}
