/*
 * Takes the native conference manager's results as strings and passes each one to CallbackManager
 * under the name of the request it answers, such as "joinConfDirect" or "queryHistoryConflist".
 * Each handler posts its work to MainThreadHandler. Inside the posted task it builds an
 * ActionRunnable and gives it to CallbackManager together with the result. Only the two join
 * handlers attach real side effects. Success sets up rendering, pauses model downloads and moves
 * audio into call mode, while failure undoes those steps. Every other handler passes an empty
 * action, so only the result itself is delivered.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.ActionRunnable;
import com.huawei.hwmsdk.common.AudioRouteHelper;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.DataConfHelper;
import com.huawei.hwmsdk.common.RenderHelper;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfMgrResultCallback;

import java.util.List;

import unnamed.MainThreadHandler;
import unnamed.ModelDownloadManager;

/**
 * 会议管理
 */
public class IPrivateConfMgrResultCallback extends BaseCallback {

    /**
     * Listener list received at construction; the assignment keeps the reference as given rather
     * than copying it.
     */
    List<IHwmPrivateConfMgrResultCallback> callbacks;

    public IPrivateConfMgrResultCallback(List<IHwmPrivateConfMgrResultCallback> callbacks){
        // The name given to BaseCallback is the same as the simple name of the JNI callback
        // interface this class answers for.
        super("IHwmPrivateConfMgrResultCallback");
        this.callbacks = callbacks;
    }

    /**
     * The method is synchronized on this instance, but the lock covers only the call to post. The
     * lambda body is not guarded by it unless post runs it at once.
     */
    public synchronized void onJoinConfSuccess(String result) {
        MainThreadHandler.getInstance().post(() -> {
            // One action is shared by all five join keys. Rendering is set up and downloads are
            // paused before audio changes, and the audio route reset is requested only after call
            // mode is set.
            ActionRunnable<Object> runnable = data -> {
                RenderHelper.init(data);
                ModelDownloadManager.getInstance().pause();

                // 切换到通话模式下
                AudioRouteHelper.setInCall();

                // 再次请求切换音频路由
                AudioRouteHelper.resetAudioRoute(data);
            };
            // The same result and action go out under each join key, so whichever join variant the
            // caller used is answered. There is no branch here on which variant it was.
            CallbackManager.getInstance().doCallbackSuccess("joinConfByVerifyCode", result, runnable,
                    null);

            CallbackManager.getInstance().doCallbackSuccess("joinConfDirect", result, runnable,
                    null);

            CallbackManager.getInstance().doCallbackSuccess("joinConfByLink", result, runnable,
                    null);

            CallbackManager.getInstance().doCallbackSuccess("joinConfByNonce", result, runnable,
                    null);
            CallbackManager.getInstance().doCallbackSuccess("joinConfByRandom", result,
                    runnable, null);
        });
    }

    public synchronized void onJoinConfFailed(String result) {
        MainThreadHandler.getInstance().post(() -> {
            // Undoes the success action: it leaves the data conference, tears down rendering,
            // resumes model downloads and leaves call mode. Unlike the success path, no audio
            // route reset follows.
            ActionRunnable<Object> runnable = data -> {
                DataConfHelper.leaveDataConf();
                RenderHelper.unInit();

                ModelDownloadManager.getInstance().resume();

                // 切换到非通话模式下
                AudioRouteHelper.setOutCall();
            };
            // Failure fans out to the same five keys as success, through doCallbackFailed instead
            // of doCallbackSuccess.
            CallbackManager.getInstance().doCallbackFailed("joinConfByVerifyCode", result, runnable,
                    null);

            CallbackManager.getInstance().doCallbackFailed("joinConfDirect", result, runnable,
                    null);

            CallbackManager.getInstance().doCallbackFailed("joinConfByLink", result, runnable,
                    null);

            CallbackManager.getInstance().doCallbackFailed("joinConfByNonce", result, runnable,
                    null);

            CallbackManager.getInstance().doCallbackFailed("joinConfByRandom", result,
                    runnable, null);
        });
    }

    public synchronized void onJoinPairConfResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            // Empty action: this result has no local side effect here and is only delivered.
            ActionRunnable<Object> runnable = data -> {
            };
            // doCallbackWithResult takes the result with no success or failure split, unlike the
            // join handlers. The query and pairing handlers below follow this pattern with their
            // own keys.
            CallbackManager.getInstance().doCallbackWithResult("joinPairConf", result, runnable,
                    null);
        });
    }

    public synchronized void onQueryBasicConfInfoResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable<Object> runnable = data -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("queryBasicConfInfo", result,
                    runnable, null);
        });
    }

    public synchronized void onStartQrCodePairResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable<Object> runnable = data -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("startQrCodePair", result, runnable,
                    null);
        });
    }

    public synchronized void onStartQrCodePairForceResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable<Object> runnable = data -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("startQrCodePairForce", result,
                    runnable, null);
        });
    }

    /**
     * Ending pairing is delivered as a plain result too; nothing local is torn down here, unlike
     * the join failure path.
     */
    public synchronized void onEndQrCodePairResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable<Object> runnable = data -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("endQrCodePair", result, runnable,
                    null);
        });
    }

    public synchronized void onBookCtdConfResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable<Object> runnable = data -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("bookCtdConf", result, runnable,
                    null);
        });
    }

    public synchronized void onRequestVerifycodeResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable<Object> runnable = data -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("requestVerifycode", result, runnable,
                    null);
        });
    }

    public synchronized void onQueryHistoryConflistResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable<Object> runnable = data -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("queryHistoryConflist", result,
                    runnable, null);
        });
    }

    public synchronized void onQueryLocalHistoryConflistResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable<Object> runnable = data -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("queryLocalHistoryConflist",
                    result, runnable, null);
        });
    }

    public synchronized void onQueryHistoryConfAttendeeResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable<Object> runnable = data -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("queryHistoryConfAttendee", result,
                    runnable, null);
        });
    }

    public synchronized void onQueryHistoryConfRecordFileResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable<Object> runnable = data -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("queryHistoryConfRecordFile",
                    result, runnable, null);
        });
    }

    public synchronized void onCheckNeedSliderAuthResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable<Object> runnable = data -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("checkNeedSliderAuth", result,
                    runnable, null);
        });
    }

    /**
     * As with checkNeedSliderAuth above, no local state changes and the result is passed through
     * as received.
     */
    public synchronized void onRefreshSliderResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable<Object> runnable = data -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("refreshSlider", result, runnable,
                    null);
        });
    }

    public synchronized void onQueryNonceByTypeResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable<Object> runnable = data -> {
            };
            // This is the only handler routed through doCallbackWithTwoSuccessResult rather than
            // doCallbackWithResult.
            CallbackManager.getInstance().doCallbackWithTwoSuccessResult("queryNonceByType",
                    result, runnable, null);
        });
    }
}
