/*
 * Posts the AR assist start result to the main thread and hands the unparsed JSON to
 * CallbackManager.doCallbackWithResult under "startArAssist", with an empty lambda and null.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfArAssistResultCallback;

import java.util.List;

import unnamed.MainThreadHandler;

public class IPrivateConfArAssistResultCallback extends BaseCallback {
    List<IHwmPrivateConfArAssistResultCallback> callbacks;

    public IPrivateConfArAssistResultCallback(List<IHwmPrivateConfArAssistResultCallback> callbacks) {
        super("IHwmPrivateConfArAssistResultCallback");
        this.callbacks = callbacks;
    }

    public synchronized void onStartArAssistResult(String json) {
        // Posting moves the CallbackManager call out of the synchronized method onto the main
        // thread.
        MainThreadHandler.getInstance().post(() -> {
            CallbackManager.getInstance().doCallbackWithResult("startArAssist", json, result -> {
            }, null);
        });
    }
}
