/*
 * Takes a controller message notification as JSON, extracts its "resultInfo" string on the calling
 * thread, and posts a task to the main thread that passes the string to every listener. A parse
 * failure is logged twice, once with the exception and once in the task, and no listener is
 * called.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmConfUsgNotifyCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.MainThreadHandler;

public class IConfUsgNotifyCallback extends BaseCallback {
    List<IHwmConfUsgNotifyCallback> callbacks;

    public IConfUsgNotifyCallback(List<IHwmConfUsgNotifyCallback> callbacks) {
        super("IHwmConfUsgNotifyCallback");
        this.callbacks = callbacks;
    }

    public synchronized void onRecvMsgFromControllerNotify(String notifyInfo) {
        boolean hasJsonException = false;
        // Starts as an empty string so that the final copy is always assigned, even if parsing
        // fails before "resultInfo" is read.
        String resultInfo = "";
        try {
            JSONObject object = new JSONObject(notifyInfo);
            // optString returns an empty string when "resultInfo" is absent, so listeners get ""
            // rather than null in that case.
            resultInfo = object.optString("resultInfo");
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        // Effectively final copies, because the posted lambda cannot capture the reassigned
        // locals.
        boolean finalHasJsonException = hasJsonException;
        String finalResultInfo = resultInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfUsgNotifyCallback callback : callbacks) {
                callback.onRecvMsgFromControllerNotify(finalResultInfo);
            }
        });
    }
}
