package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmUtilsResultCallback;
import java.util.List;

/**
 * Native results of the utility API, handed to CallbackManager by API name on the main thread.
 */
public class IUtilsResultCallback extends BaseCallback {
    List<IHwmUtilsResultCallback> callbacks;

    public IUtilsResultCallback(List<IHwmUtilsResultCallback> callbacks) {
        super("IHwmUtilsResultCallback");
        this.callbacks = callbacks;
    }
}
