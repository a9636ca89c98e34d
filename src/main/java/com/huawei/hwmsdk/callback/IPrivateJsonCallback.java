/*
 * Parses a generic JSON message into an integer command and a text payload and delivers the pair
 * to every IHwmPrivateJsonCallback listener, with parsing done under this object's lock and
 * delivery posted through MainThreadHandler.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateJsonCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.MainThreadHandler;

public class IPrivateJsonCallback extends BaseCallback {

    List<IHwmPrivateJsonCallback> callbacks;

    public IPrivateJsonCallback(
        List<IHwmPrivateJsonCallback> callbacks) {
        super("IHwmPrivateJsonCallback");
        this.callbacks = callbacks;
    }

    /**
     * 消息接收通知
     *
     * @param msg msg
     */
    public synchronized void notifyMsgFunPtr(String msg) {
        boolean hasJsonException = false;
        int cmd = 0;
        String msgInfo = null;
        try {
            JSONObject msgObj = new JSONObject(msg);
            // Missing keys do not fail the parse: {"msg":"x"} gives cmd 0, and {"cmd":5} gives msg
            // as an empty string, so listeners get (5, "").
            cmd = msgObj.optInt("cmd");
            msgInfo = msgObj.optString("msg");
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            // Malformed input is only logged and flagged; the posted task then returns before any
            // listener is called.
            hasJsonException = true;
        }

        final boolean hasJsonExceptionNew = hasJsonException;
        final int cmdFinal = cmd;
        final String msgFinal = msgInfo;
        MainThreadHandler.getInstance().post(() -> {
                if (hasJsonExceptionNew) {
                    ErrorLogHelper.logWarning("SDK", "hasJsonException");
                    return;
                }

                for (IHwmPrivateJsonCallback callback : callbacks) {
                    callback.notifyMsgFunPtr(cmdFinal, msgFinal);
                }
            });
    }
}
