/*
 * Turns JSON notifications into listener calls on the main thread and routes one result through
 * CallbackManager. The notify methods parse under the instance lock and copy the results into
 * final locals. Each then posts a task that logs a parse error or calls every listener in list
 * order. onExtendConfNotify also drops the event when its "confEndNotifyInfo" object is absent.
 * onEndBreakoutConfNotify has no payload and always reaches listeners. onStartAudioMixResult does
 * no parsing and passes the raw JSON under "startAudioMix" to CallbackManager.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateEvvoVexNotifyCallback;
import com.huawei.hwmsdk.model.result.ConfEndNotifyInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;
import unnamed.MainThreadHandler;

public class IPrivateEvvoVexNotifyCallback extends BaseCallback {
    List<IHwmPrivateEvvoVexNotifyCallback> callbacks;

    public IPrivateEvvoVexNotifyCallback(List<IHwmPrivateEvvoVexNotifyCallback> callbacks) {
        super("IHwmPrivateEvvoVexNotifyCallback");
        this.callbacks = callbacks;
    }

    public synchronized void onApplicationNotify(String json) {
        boolean hasJsonException = false;
        String applicationJsonInfo = null;
        try {
            // optString returns "" when "applicationJsonInfo" is missing, and returns the text
            // form of a non-string value, so listeners get a string whenever the outer text
            // parses.
            applicationJsonInfo = new JSONObject(json).optString("applicationJsonInfo");
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        String finalApplicationJsonInfo = applicationJsonInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            // The extracted string is passed on unparsed; listeners receive it as text.
            for (IHwmPrivateEvvoVexNotifyCallback callback : this.callbacks) {
                callback.onApplicationNotify(finalApplicationJsonInfo);
            }
        });
    }

    public synchronized void onEndBreakoutConfNotify() {
        // No payload to parse, so there is never a JSON error here
        boolean hasJsonException = false;
        // hasJsonException is never reassigned, so the lambda captures it directly without the
        // copy the other methods make.
        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            // Listeners are called with no arguments, in list order.
            for (IHwmPrivateEvvoVexNotifyCallback callback : this.callbacks) {
                callback.onEndBreakoutConfNotify();
            }
        });
    }

    public synchronized void onExtendConfNotify(String json) {
        boolean hasJsonException = false;
        ConfEndNotifyInfo confEndNotifyInfo = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing or non-object "confEndNotifyInfo" leaves the value null, and the posted
            // task logs that instead of notifying.
            if (jsonObject.optJSONObject("confEndNotifyInfo") != null) {
                confEndNotifyInfo = GsonUtils.fromJson(jsonObject.optJSONObject("confEndNotifyInfo").toString(), ConfEndNotifyInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        ConfEndNotifyInfo finalConfEndNotifyInfo = confEndNotifyInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
            } else if (finalConfEndNotifyInfo == null) {
                ErrorLogHelper.logWarning("SDK", "confEndNotifyInfo is null ");
            } else {
                // Every listener receives the same ConfEndNotifyInfo object, so changes one makes
                // are seen by the ones after it.
                for (IHwmPrivateEvvoVexNotifyCallback callback : this.callbacks) {
                    callback.onExtendConfNotify(finalConfEndNotifyInfo);
                }
            }
        });
    }

    public synchronized void onStartAudioMixResult(String json) {
        // Result path rather than notify path: no listener here is called; the JSON goes to
        // CallbackManager under "startAudioMix" with an empty lambda and null.
        MainThreadHandler.getInstance().post(() -> {
            CallbackManager.getInstance().doCallbackWithResult("startAudioMix", json, result -> {
            }, null);
        });
    }
}
