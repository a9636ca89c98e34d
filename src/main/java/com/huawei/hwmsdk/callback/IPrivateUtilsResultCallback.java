package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.ActionRunnable;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateUtilsResultCallback;

import java.util.List;

import unnamed.MainThreadHandler;

public class IPrivateUtilsResultCallback extends BaseCallback {
    List<IHwmPrivateUtilsResultCallback> callbacks;

    public IPrivateUtilsResultCallback(List<IHwmPrivateUtilsResultCallback> callback) {
        super("IHwmPrivateUtilsResultCallback");
        this.callbacks = callback;
    }

    public synchronized void onGetProxyResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            // The success action is empty and null fills the last argument, so this class adds no
            // handling of its own beyond routing by key.
            ActionRunnable onSuccess = res -> {
            };
            // The same result is delivered under two keys, so whatever waits on either a proxy
            // query or a network change receives this one string.
            CallbackManager.getInstance().doCallbackWithResult("getProxy", result, onSuccess, null);
            CallbackManager.getInstance().doCallbackWithResult("networkChange", result, onSuccess, null);
        });
    }

    /**
     * This result goes only to the "netDetect" key, and the three audit methods below follow the
     * same one-key pattern with their own keys.
     */
    public synchronized void onNetDetectResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable onSuccess = res -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("netDetect", result, onSuccess, null);
        });
    }

    public synchronized void onQueryAuditTaskResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable onSuccess = res -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("queryAuditTask", result, onSuccess, null);
        });
    }

    public synchronized void onReportAuditTaskResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable onSuccess = res -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("reportAuditTask", result, onSuccess, null);
        });
    }

    public synchronized void onUploadAuditFileResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable onSuccess = res -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("uploadAuditFile", result, onSuccess, null);
        });
    }
}
