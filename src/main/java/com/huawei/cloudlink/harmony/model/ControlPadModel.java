package com.huawei.cloudlink.harmony.model;

import android.content.Context;

import com.huawei.cloudlink.cast.service.ManagerService;

import unnamed.CastStateCallback;
import unnamed.ErrorLogHelper;

/**
 * The control pad's cast state: it turns the page's requests into the callback's start and stop,
 * and tells the page whether a cast is running.
 */
public class ControlPadModel {
    private static final String TAG = "ControlPadModel";

    /**
     * ManagerService's castState while projecting.
     */
    private static final int STATE_CASTING = 1;

    private final Context context;

    private CastStateCallback callback;

    private boolean isCasting;

    public ControlPadModel(Context context) {
        this.context = context;
    }

    public void attach(CastStateCallback callback) {
        this.callback = callback;
    }

    public void startCast() {
        ErrorLogHelper.logDebug(TAG, " startCast ");
        if (callback != null) {
            isCasting = true;
            callback.onCastStartClicked();
            callback.onCastStateChanged(true);
        }
    }

    public void requestStopCast() {
        ErrorLogHelper.logDebug(TAG, " requestStopCast ");
        if (callback != null) {
            callback.onCastStopClicked();
        }
    }

    public void resetCastState() {
        isCasting = false;
        if (callback != null) {
            callback.onCastStateChanged(false);
        }
    }

    /**
     * The cast may have started or ended while the page was away, so the service's state is read
     * again.
     */
    public void onResume() {
        isCasting = ManagerService.castState == STATE_CASTING;
        if (callback != null) {
            callback.onCastStateChanged(isCasting);
        }
    }

    public void onStop() {
        ErrorLogHelper.logDebug(TAG, " onStop isCasting : " + isCasting);
    }

    public void release() {
        callback = null;
    }
}
