/*
 * Turns native utility notifications into calls on registered IHwmPrivateUtilsNotifyCallback
 * listeners. The net-detect path parses a JSON string and maps its nested object to
 * UtilsNetDetectResult with GsonUtils. It then posts a task to MainThreadHandler that hands the
 * result to every listener in the shared list. The thread-blocked path carries no payload and only
 * posts that hand-off.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateUtilsNotifyCallback;
import com.huawei.hwmsdk.model.result.UtilsNetDetectResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;
import unnamed.MainThreadHandler;

public class IPrivateUtilsNotifyCallback extends BaseCallback {
    List<IHwmPrivateUtilsNotifyCallback> callbacks;

    public IPrivateUtilsNotifyCallback(List<IHwmPrivateUtilsNotifyCallback> callback) {
        super("IHwmPrivateUtilsNotifyCallback");
        this.callbacks = callback;
    }

    public synchronized void onNetDetectInfoNotify(String netDetectInfoNotify) {
        boolean hasJsonException = false;
        UtilsNetDetectResult utilsNetDetectResult = null;

        try {
            JSONObject root = new JSONObject(netDetectInfoNotify);
            // A missing key, or a value that is not an object, leaves the result null, and the
            // posted task then delivers nothing.
            if (null != root.optJSONObject("utilsNetDetectResult")) {
                utilsNetDetectResult = GsonUtils.fromJson(
                        root.optJSONObject("utilsNetDetectResult").toString(), UtilsNetDetectResult.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            // A string that is not a JSON object is logged here and again in the posted task, and
            // no listener is called.
            hasJsonException = true;
        }

        // 避免lambda中使用普通变量报错
        final UtilsNetDetectResult finalUtilsNetDetectResult = utilsNetDetectResult;
        final boolean finalHasJsonException = hasJsonException;

        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            // Listeners never receive null, because parse failures and an absent nested object
            // both stop here.
            if (null == finalUtilsNetDetectResult) {
                ErrorLogHelper.logWarning("SDK", "utilsNetDetectResult is null ");
                return;
            }

            for (IHwmPrivateUtilsNotifyCallback callback : callbacks) {
                callback.onNetDetectInfoNotify(finalUtilsNetDetectResult);
            }
        });
    }

    /**
     * There is no input to parse, so each listener is simply told that a blocked thread was
     * reported.
     */
    public synchronized void onThreadBlockedNotify() {

        boolean hasJsonException = false;

        // 避免lambda中使用普通变量报错
        final boolean finalHasJsonException = hasJsonException;

        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateUtilsNotifyCallback callback : callbacks) {
                callback.onThreadBlockedNotify();
            }
        });
    }
}
