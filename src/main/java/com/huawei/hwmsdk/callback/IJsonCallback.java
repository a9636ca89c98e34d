/*
 * Relays generic JSON messages from the native side to every registered IHwmJsonCallback as an
 * integer command plus a message string, delivered on the main thread. The listener list is kept
 * as given, so the owner's later changes reach later dispatches. On malformed JSON the error is
 * logged on the calling thread, then logged again on the main thread, and no listener runs.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmJsonCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.MainThreadHandler;

public class IJsonCallback extends BaseCallback {

    List<IHwmJsonCallback> callbacks;

    public IJsonCallback(List<IHwmJsonCallback> callbacks) {
        super("IHwmJsonCallback");
        this.callbacks = callbacks;
    }


    /**
     * C调SDK回调json接口
     */
    public synchronized void notifyMsgFunPtr(String jsonstr) {
        // Parsing runs on the calling thread and only the listener fan-out is posted to
        // the main thread. A missing "cmd" becomes 0 and a missing "msg" becomes an empty string.
        boolean hasJsonException = false;
        int cmd = 0;
        String msg = null;
        try {
            JSONObject jsonobj = new JSONObject(jsonstr);
            cmd = jsonobj.optInt("cmd");
            msg = jsonobj.optString("msg");
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logError("SDK", " error: " + e.toString());
        }
        // Copies into finals because cmd, msg and the flag are reassigned above, and a lambda may
        // only capture effectively final locals.
        final boolean finalHasJsonException = hasJsonException;
        final int finalCmd = cmd;
        final String finalMsg = msg;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logError("SDK", "hasJsonException");
                return;
            }
            for (IHwmJsonCallback callback : callbacks) {
                callback.notifyMsgFunPtr(finalCmd, finalMsg);
            }
        });
    }
}
