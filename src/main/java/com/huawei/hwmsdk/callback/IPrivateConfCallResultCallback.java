/*
 * Relays operation results from the native side to CallbackManager on the main thread, each under
 * a fixed operation name and always with null as the last argument. Start-call, accept-call,
 * switch-call-type and accept-transfer-video results attach side effects that set up rendering,
 * pause ModelDownloadManager or mark audio in-call. The CTD call, end call, transfer-to-conference
 * and audio-mix results attach an empty runnable, and the raw result string is passed through
 * unparsed.
 */
package com.huawei.hwmsdk.callback;

import unnamed.ModelDownloadManager;
import com.huawei.hwmsdk.common.ActionRunnable;
import com.huawei.hwmsdk.common.AudioRouteHelper;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.RenderHelper;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfCallResultCallback;

import java.util.List;

import unnamed.MainThreadHandler;

/**
 * Result callbacks: each method posts to the main thread and passes the raw JSON, under an
 * operation name, to CallbackManager. The ActionRunnable carries this layer's side effects for
 * that result.
 */
public class IPrivateConfCallResultCallback extends BaseCallback {

    List<IHwmPrivateConfCallResultCallback> callbacks;

    public IPrivateConfCallResultCallback(List<IHwmPrivateConfCallResultCallback> callbacks) {
        super("IHwmPrivateConfCallResultCallback");
        this.callbacks = callbacks;
    }

    /**
     * The runnable's argument o comes from CallbackManager, and the same value feeds both render
     * init and the audio route reset.
     */
    public synchronized void onStartCallResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            // Same order as onCallIncomingNotify and onCallConnectedNotify: render init before the
            // ModelDownloadManager pause, and setInCall before the audio route reset.
            ActionRunnable actionRunnable = (o) -> {
                // 初始化渲染句柄
                RenderHelper.init(o);
                ModelDownloadManager.getInstance().pause();
                AudioRouteHelper.setInCall();
                AudioRouteHelper.resetAudioRoute(o);
            };
            CallbackManager.getInstance().doCallbackWithResult("startCall", result, actionRunnable, null);
        });
    }

    /**
     * Touches audio state only; no render init or download pause is done for an accepted call
     * here.
     */
    public synchronized void onAcceptCallResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable actionRunnable = (o) -> {
                AudioRouteHelper.setInCall();
                AudioRouteHelper.resetAudioRoute(o);
            };
            CallbackManager.getInstance().doCallbackWithResult("acceptCall", result, actionRunnable, null);
        });
    }

    /**
     * Empty runnable: CallbackManager still gets the result, but this layer adds no side effect.
     */
    public synchronized void onStartCtdCallResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable actionRunnable = (o) -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("startCtdCall", result, actionRunnable, null);
        });
    }


    /**
     * No teardown here; rendering release, download resume and out-of-call audio are handled in
     * onEndCallNotify.
     */
    public synchronized void onEndCallResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable actionRunnable = (o) -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("endCall", result, actionRunnable, null);
        });
    }

    /**
     * Sets up rendering and pauses downloads but, unlike startCall, leaves the audio route alone.
     */
    public synchronized void onSwitchCallTypeResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable actionRunnable = (o) -> {
                // 初始化渲染句柄
                RenderHelper.init(o);
                ModelDownloadManager.getInstance().pause();
            };
            CallbackManager.getInstance().doCallbackWithResult("switchCallType", result, actionRunnable, null);
        });
    }
    /**
     * Passes the result on with no side effect of its own.
     */
    public synchronized void onCallTransferToConfResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable actionRunnable = (o) -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("callTransferToConf", result, actionRunnable, null);
        });
    }

    public synchronized void onAcceptTransferVideoResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            // Render state is set up again for the accepted video, with ModelDownloadManager told
            // afterwards.
            ActionRunnable actionRunnable = (o) -> {
                // 初始化渲染句柄
                RenderHelper.init(o);
                ModelDownloadManager.getInstance().pause();
            };
            CallbackManager.getInstance().doCallbackWithResult("acceptTransferVideo", result, actionRunnable, null);
        });
    }

    /**
     * Another empty-runnable result; only the operation name differs.
     */
    public synchronized void onStartAudioMixResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable actionRunnable = (o) -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("startAudioMix", result, actionRunnable, null);
        });

    }
}
