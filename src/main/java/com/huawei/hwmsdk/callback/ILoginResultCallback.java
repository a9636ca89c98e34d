/*
 * Hands login-related result JSON strings to CallbackManager on the main thread, each tagged with
 * the name of the operation it answers. Every method posts a task that passes the operation name,
 * the unparsed JSON, an empty lambda and null. onQueryNonceResult is the one method that uses
 * doCallbackWithTwoSuccessResult; the rest use doCallbackWithResult.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.jni.callback.IHwmLoginResultCallback;

import java.util.List;

import unnamed.MainThreadHandler;

/**
 * Methods are synchronized, but the lock covers only the post; the CallbackManager call runs later
 * on the main thread.
 */
public class ILoginResultCallback extends BaseCallback {
    List<IHwmLoginResultCallback> callbacks;

    public ILoginResultCallback(List<IHwmLoginResultCallback> callbacks) {
        super("IHwmLoginResultCallback");
        this.callbacks = callbacks;
    }

    public synchronized void onCancelDownloadUpgradeResult(String json) {
        // The json parameter is effectively final, so the lambda captures it directly without a
        // copy.
        MainThreadHandler.getInstance().post(() -> {
            // The first argument names the operation CallbackManager receives with the JSON; the
            // lambda ignores its result and the last argument is null.
            CallbackManager.getInstance().doCallbackWithResult("cancelDownloadUpgrade", json, result -> {
            }, null);
        });
    }

    public synchronized void onDownloadUpgradeFileResult(String json) {
        MainThreadHandler.getInstance().post(() -> {
            CallbackManager.getInstance().doCallbackWithResult("downloadUpgradeFile", json, result -> {
            }, null);
        });
    }

    public synchronized void onLoginByAppIdResult(String json) {
        MainThreadHandler.getInstance().post(() -> {
            CallbackManager.getInstance().doCallbackWithResult("loginByAppId", json, result -> {
            }, null);
        });
    }

    public synchronized void onLogoutResult(String json) {
        MainThreadHandler.getInstance().post(() -> {
            CallbackManager.getInstance().doCallbackWithResult("logout", json, result -> {
            }, null);
        });
    }

    public synchronized void onQueryNonceInfoByTypeResult(String json) {
        MainThreadHandler.getInstance().post(() -> {
            CallbackManager.getInstance().doCallbackWithResult("queryNonceInfoByType", json, result -> {
            }, null);
        });
    }

    /**
     * Routed through doCallbackWithTwoSuccessResult under "queryNonce", unlike the other result
     * methods here.
     */
    public synchronized void onQueryNonceResult(String json) {
        MainThreadHandler.getInstance().post(() -> {
            CallbackManager.getInstance().doCallbackWithTwoSuccessResult("queryNonce", json, result -> {
            }, null);
        });
    }

    public synchronized void onQueryUserInfoResult(String json) {
        MainThreadHandler.getInstance().post(() -> {
            CallbackManager.getInstance().doCallbackWithResult("queryUserInfo", json, result -> {
            }, null);
        });
    }

    public synchronized void onQueryVersionInfoResult(String json) {
        MainThreadHandler.getInstance().post(() -> {
            CallbackManager.getInstance().doCallbackWithResult("queryVersionInfo", json, result -> {
            }, null);
        });
    }

    public synchronized void onRequestUploadInfoResult(String json) {
        MainThreadHandler.getInstance().post(() -> {
            CallbackManager.getInstance().doCallbackWithResult("requestUploadInfo", json, result -> {
            }, null);
        });
    }
}
