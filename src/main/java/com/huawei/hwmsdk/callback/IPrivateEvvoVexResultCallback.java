/*
 * Receives private operation results as raw strings and hands each one to
 * CallbackManager.doCallbackWithResult under a fixed operation key, from a runnable posted through
 * MainThreadHandler. No handler parses the string; the raw text is passed on unchanged, together
 * with an empty consumer and null as the last two arguments. Handlers differ only in the key
 * string they pass.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateEvvoVexResultCallback;

import java.util.List;

import unnamed.MainThreadHandler;

public class IPrivateEvvoVexResultCallback extends BaseCallback {

    List<IHwmPrivateEvvoVexResultCallback> callbacks;

    public IPrivateEvvoVexResultCallback(List<IHwmPrivateEvvoVexResultCallback> callbacks) {
        // The string handed to BaseCallback matches the name of the
        // IHwmPrivateEvvoVexResultCallback interface.
        super("IHwmPrivateEvvoVexResultCallback");
        this.callbacks = callbacks;
    }

    /**
     * The parameter is named cause, but it is forwarded exactly like the result strings of the
     * other handlers, under the key aiConfRecord.
     */
    synchronized public void onAiConfRecordResult(String cause) {
        // The consumer passed here does nothing, so any handling of the result string happens
        // inside CallbackManager.
        MainThreadHandler.getInstance().post(() -> CallbackManager.getInstance()
                .doCallbackWithResult("aiConfRecord",
                        cause,
                        t -> {
                        },
                        null));
    }

    /**
     * Only the post runs on the calling thread, so this object's lock is held just long enough to
     * queue the runnable.
     */
    synchronized public void onInviteHardTerminalByScanQRCodeResult(String result) {
        MainThreadHandler.getInstance().post(() -> CallbackManager.getInstance()
                .doCallbackWithResult("inviteHardTerminalByScanQRCode",
                        result,
                        t -> {
                        },
                        null));
    }

    synchronized public void onSetAnnotationPermissionResult(String result) {
        MainThreadHandler.getInstance().post(() -> CallbackManager.getInstance()
                .doCallbackWithResult("setAnnotationPermission",
                        result,
                        t -> {
                        },
                        null));
    }

    synchronized public void onSetChatPermissionResult(String result) {
        MainThreadHandler.getInstance().post(() -> CallbackManager.getInstance()
                .doCallbackWithResult("setChatPermission",
                        result,
                        t -> {
                        },
                        null));
    }

    synchronized public void onSetExtendConfDurationResult(String result) {
        MainThreadHandler.getInstance().post(() -> CallbackManager.getInstance()
                .doCallbackWithResult("setExtendConfDuration",
                        result,
                        t -> {
                        },
                        null));
    }

    /**
     * The key is setMultiShareType, and the result string is forwarded unchanged like the other
     * handlers.
     */
    synchronized public void onSetMultiShareTypeResult(String result) {
        MainThreadHandler.getInstance().post(() -> CallbackManager.getInstance()
                .doCallbackWithResult("setMultiShareType",
                        result,
                        t -> {
                        },
                        null));
    }
}
