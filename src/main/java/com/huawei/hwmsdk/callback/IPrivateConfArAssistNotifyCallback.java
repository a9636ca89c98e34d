/*
 * Decodes AR assist state notifications from JSON and delivers them to registered listeners on the
 * main thread. Both methods read the int field "arAssistState" and convert it with
 * ArAssistState.enumOf. They differ only in which listener method they call:
 * onConfArAssistStateChanged or onSelfArAssistStateChanged. Parsing runs under the instance lock,
 * and the decoded value is copied to a final local for the posted task. That task either logs a
 * JSON error and stops, or calls every listener in list order.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.enums.ArAssistState;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfArAssistNotifyCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.MainThreadHandler;

public class IPrivateConfArAssistNotifyCallback extends BaseCallback {
    List<IHwmPrivateConfArAssistNotifyCallback> callbacks;

    public IPrivateConfArAssistNotifyCallback(List<IHwmPrivateConfArAssistNotifyCallback> callbacks) {
        super("IHwmPrivateConfArAssistNotifyCallback");
        this.callbacks = callbacks;
    }

    public synchronized void onConfArAssistStateChanged(String json) {
        boolean hasJsonException = false;
        ArAssistState arAssistState = null;
        try {
            // optInt yields 0 for a missing or non-numeric field, so {} still produces
            // ArAssistState.enumOf(0) and is forwarded to listeners.
            arAssistState = ArAssistState.enumOf(new JSONObject(json).optInt("arAssistState"));
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        ArAssistState finalArAssistState = arAssistState;
        MainThreadHandler.getInstance().post(() -> {
            // Only malformed text stops delivery; there is no null check on the decoded state.
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmPrivateConfArAssistNotifyCallback callback : this.callbacks) {
                callback.onConfArAssistStateChanged(finalArAssistState);
            }
        });
    }

    public synchronized void onSelfArAssistStateChanged(String json) {
        boolean hasJsonException = false;
        ArAssistState arAssistState = null;
        try {
            // Same decoding as the conference path; only the listener method called afterwards
            // differs.
            arAssistState = ArAssistState.enumOf(new JSONObject(json).optInt("arAssistState"));
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        ArAssistState finalArAssistState = arAssistState;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmPrivateConfArAssistNotifyCallback callback : this.callbacks) {
                callback.onSelfArAssistStateChanged(finalArAssistState);
            }
        });
    }
}
