/*
 * Forwards the result of starting a screen share to CallbackManager on the main thread, under the
 * name "startShareScreen" and with an action that does nothing.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.ActionRunnable;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.jni.callback.IHwmConfShareResultCallback;

import java.util.List;

import unnamed.MainThreadHandler;

public class IConfShareResultCallback extends BaseCallback {
    List<IHwmConfShareResultCallback> callbacks;

    public IConfShareResultCallback(List<IHwmConfShareResultCallback> callbacks) {
        super("IHwmConfShareResultCallback");
        this.callbacks = callbacks;
    }

    public synchronized void onStartShareScreenResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            // The action is empty, so success changes no local state; the result is only forwarded
            // to CallbackManager.
            ActionRunnable confShareStartScreenSuccess = id -> {
            };
            CallbackManager.getInstance()
                    .doCallbackWithResult("startShareScreen", result, confShareStartScreenSuccess,
                            null);
        });
    }
}
