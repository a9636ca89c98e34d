/*
 * Turns conference-management results that arrive as strings into calls on CallbackManager, each
 * made on the main thread through MainThreadHandler. Each handler posts a task that passes the
 * result to CallbackManager under one or more operation names, such as "createConf" or
 * "joinConfById", along with an action for that outcome. Most of these actions are empty. Create
 * and join success set up rendering, pause ModelDownloadManager and put audio into call mode, and
 * join failure reverses those steps. The synchronized lock covers only the posting, so the posted
 * task runs later, outside the lock.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.ActionRunnable;
import com.huawei.hwmsdk.common.AudioRouteHelper;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.DataConfHelper;
import com.huawei.hwmsdk.common.RenderHelper;
import com.huawei.hwmsdk.jni.callback.IHwmConfMgrResultCallback;

import java.util.List;

import unnamed.MainThreadHandler;
import unnamed.ModelDownloadManager;

public class IConfMgrResultCallback extends BaseCallback {
    List<IHwmConfMgrResultCallback> callbacks;

    public IConfMgrResultCallback(List<IHwmConfMgrResultCallback> callbacks) {
        // Passes the listener interface name to BaseCallback; the list is stored by reference, not
        // copied.
        super("IHwmConfMgrResultCallback");
        this.callbacks = callbacks;
    }

    public synchronized void onCreateConfResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            // Runs for both create and P2P start, so both paths leave rendering, downloads and
            // audio routing in the same in-call state as a successful join.
            ActionRunnable confMgrCreateSuccess = id -> {
                RenderHelper.init(id);
                ModelDownloadManager.getInstance().pause();
                AudioRouteHelper.setInCall();
                // Audio is marked as in call before the route is reset for this id; keep this
                // order if the routing code depends on that flag.
                AudioRouteHelper.resetAudioRoute(id);
            };
            // The same result is passed under two operation names, because one native create
            // result can answer either a "createConf" or a "startP2PConf" request.
            CallbackManager.getInstance().doCallbackWithResult("createConf", result, confMgrCreateSuccess, null);
            CallbackManager.getInstance().doCallbackWithResult("startP2PConf", result, confMgrCreateSuccess, null);
        });
    }

    public synchronized void onBookConfResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            // The action is empty, so a successful booking only forwards the result, with no local
            // state changes.
            ActionRunnable confMgrBookSuccess = id -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("bookConf", result, confMgrBookSuccess, null);
        });
    }

    public synchronized void onBookCycleConfResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable confMgrBookCycleSuccess = id -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("bookCycleConf", result, confMgrBookCycleSuccess, null);
        });
    }

    public synchronized void onQueryConfInfoResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable confMgrQueryConfInfoSuccess = id -> {
            };
            CallbackManager.getInstance()
                    .doCallbackWithResult("queryConfInfo", result, confMgrQueryConfInfoSuccess,
                            null);
        });
    }

    public synchronized void onQueryVmrInfoResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable confMgrQueryVmrSuccess = id -> {
            };
            // Unlike the other query results, this one goes through
            // doCallbackWithTwoSuccessResult.
            CallbackManager.getInstance()
                    .doCallbackWithTwoSuccessResult("queryVmrInfo", result, confMgrQueryVmrSuccess,
                            null);
        });
    }

    public synchronized void onModifyConfResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable confMgrModifyConf = id -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("modifyConf", result, confMgrModifyConf, null);
        });
    }

    public synchronized void onModifyCycleConfResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable confMgrModifyCycleConf = id -> {
            };
            CallbackManager.getInstance()
                    .doCallbackWithResult("modifyCycleConf", result, confMgrModifyCycleConf,
                            null);
        });
    }

    public synchronized void onModifySubCycleConfResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable confMgrModifySubCycleConf = id -> {
            };
            CallbackManager.getInstance()
                    .doCallbackWithResult("modifySubCycleConf", result, confMgrModifySubCycleConf,
                            null);
        });
    }

    public synchronized void onModifyVmrInfoResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable confMgrModifyVmrSuccess = id -> {
            };
            CallbackManager.getInstance()
                    .doCallbackWithResult("modifyVmrInfo", result, confMgrModifyVmrSuccess,
                            null);
        });
    }

    public synchronized void onCancelConfResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable confMgrCancelSuccess = id -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("cancelConf", result, confMgrCancelSuccess, null);
        });
    }

    public synchronized void onCancelCycleConfResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable confMgrCancelCycleSuccess = id -> {
            };
            CallbackManager.getInstance()
                    .doCallbackWithResult("cancelCycleConf", result, confMgrCancelCycleSuccess,
                            null);
        });
    }

    public synchronized void onCancelSubCycleConfResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable confMgrCancelSubCycleSuccess = id -> {
            };
            CallbackManager.getInstance()
                    .doCallbackWithResult("cancelSubCycleConf", result, confMgrCancelSubCycleSuccess,
                            null);
        });
    }

    public synchronized void onAcceptConfResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable confMgrAcceptSuccess = id -> {
                // Accepting only resets the audio route; unlike create and join, it does not init
                // rendering or pause downloads here.
                AudioRouteHelper.resetAudioRoute(id);
            };
            CallbackManager.getInstance().doCallbackWithResult("acceptConf", result, confMgrAcceptSuccess, null);
        });
    }

    public synchronized void onRejectConfResult(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable confMgrRejectSuccess = id -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("rejectConf", result, confMgrRejectSuccess, null);
        });
    }

    /**
     * Join success arrives as a separate entry point from failure, so doCallbackSuccess is used
     * here rather than doCallbackWithResult.
     */
    public synchronized void onJoinConfSuccess(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable confMgrJoinSuccess = id -> {
                RenderHelper.init(id);
                ModelDownloadManager.getInstance().pause();
                AudioRouteHelper.setInCall();
                AudioRouteHelper.resetAudioRoute(id);
            };
            // The same action is passed under both the by-id and anonymous join names, so
            // whichever of the two requests is waiting gets the same in-call setup.
            CallbackManager.getInstance().doCallbackSuccess("joinConfById", result, confMgrJoinSuccess, null);
            CallbackManager.getInstance()
                    .doCallbackSuccess("joinConfAnonymouslyById", result, confMgrJoinSuccess, null);
        });
    }

    public synchronized void onJoinConfFailed(String result) {
        MainThreadHandler.getInstance().post(() -> {
            // Undoes the join setup step by step: leaves any data conference, unInits rendering,
            // resumes model downloads and switches audio out of call mode.
            ActionRunnable confMgrJoinFail = id -> {
                DataConfHelper.leaveDataConf();
                RenderHelper.unInit();
                ModelDownloadManager.getInstance().resume();
                AudioRouteHelper.setOutCall();
            };
            // Failure is passed under four names, covering breakout joins and returning to the
            // main conference as well as both join requests, although success passes only the
            // first two.
            CallbackManager.getInstance().doCallbackFailed("joinConfById", result, confMgrJoinFail, null);
            CallbackManager.getInstance().doCallbackFailed("joinConfAnonymouslyById", result, confMgrJoinFail, null);
            CallbackManager.getInstance().doCallbackFailed("joinBreakoutConfById", result, confMgrJoinFail, null);
            CallbackManager.getInstance().doCallbackFailed("returnMainconf", result, confMgrJoinFail, null);
        });
    }

    public synchronized void onStartProjectionSuccess(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable confMgrProjectionSuccess = id -> {
            };
            // The projection handlers only forward success or failure; neither outcome changes
            // local state.
            CallbackManager.getInstance().doCallbackSuccess("startProjection", result, confMgrProjectionSuccess, null);
        });
    }

    public synchronized void onStartProjectionFailed(String result) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable confMgrProjectionFail = id -> {
            };
            CallbackManager.getInstance().doCallbackFailed("startProjection", result, confMgrProjectionFail, null);
        });
    }
}
