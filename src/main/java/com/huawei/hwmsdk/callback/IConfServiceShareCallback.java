/*
 * Receives sharing events as JSON strings, turns them into listener calls, and fans each one out
 * to every IHwmConfServiceShareCallback in the list given at construction. Each public method
 * wraps its work in a lambda handed to b_2.a().a, so parsing and dispatch happen inside that
 * lambda rather than directly in the method. Notify methods that carry data pull one nested object
 * out of the JSON, pass its text and a result class to o.a, and skip dispatch when that yields
 * null. Result methods do not parse at all; they forward the raw string under a fixed key to
 * CallbackManager.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.ActionRunnable;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.jni.callback.IHwmConfServiceShareCallback;
import com.huawei.hwmsdk.model.result.AppSharingInfo;
import com.huawei.hwmsdk.model.result.MonitorSharingInfo;
import com.huawei.hwmsdk.model.result.RemoteControlStatusInfo;
import com.huawei.hwmsdk.model.result.WhiteBoardSharingInfo;
import com.huawei.k.b_2;
import com.huawei.k.l.o;
import com.huawei.l.a_2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IConfServiceShareCallback extends SdkCallback {

    /**
     * Held by reference, not copied, so listeners the owner later adds to or removes from this
     * list are seen by later notifications; each lambda reads the list as it is when the lambda
     * runs.
     */
    List<IHwmConfServiceShareCallback> callbacks;

    public IConfServiceShareCallback(List<IHwmConfServiceShareCallback> callbacks) {
        // The name passed to SdkCallback matches the listener interface this class dispatches to.
        super("IHwmConfServiceShareCallback");
        this.callbacks = callbacks;
    }

    /**
     * synchronized covers only handing the lambda to b_2.a().a; whether the body then runs under
     * this object's lock depends on when that call invokes it. The same holds for every method
     * below.
     */
    public synchronized void onAppSharingNotify(final String result) {
        b_2.a().a(() -> {
            try {
                JSONObject json = new JSONObject(result);

                AppSharingInfo info = null;
                // optJSONObject returns null both when sharingInfo is absent and when it is not an
                // object, so {"sharingInfo":5} ends at the null check below with no listener
                // called.
                if (json.optJSONObject("sharingInfo") != null) {
                    info = o.a(json.optJSONObject("sharingInfo").toString(), AppSharingInfo.class);
                }

                // Listeners are never called with a null info; the event is dropped after a
                // message goes to a_2.c.
                if (info == null) {
                    a_2.c("SDK", "sharingInfo is null ");
                    return;
                }

                // Only JSONException from parsing result is caught; an exception thrown by a
                // listener is not, and it ends this loop before later listeners run.
                for (IHwmConfServiceShareCallback callback : callbacks) {
                    callback.onAppSharingNotify(info);
                }

            } catch (JSONException e) {
                a_2.c("SDK", " error: " + e.toString());
            }
        });
    }

    public synchronized void onJoinConfShareResult(final String result) {
        b_2.a().a(() -> {
            // The ActionRunnable ignores its argument; the raw result string goes unparsed to
            // CallbackManager with the key joinConfShare and a null last argument. The three
            // start*Result methods below follow the same shape with their own keys.
            ActionRunnable callback = (ActionRunnable) (m) -> { };
            CallbackManager.getInstance().doCallbackWithResult("joinConfShare", result, callback, null);
        });
    }

    public synchronized void onMonitorShareRemoteControlNotify(final String result) {
        b_2.a().a(() -> {
            try {
                JSONObject json = new JSONObject(result);
                RemoteControlStatusInfo info = null;
                // Same guard as onAppSharingNotify, but the nested object is keyed statusInfo and
                // becomes a RemoteControlStatusInfo.
                if (json.optJSONObject("statusInfo") != null) {
                    info = o.a(json.optJSONObject("statusInfo").toString(), RemoteControlStatusInfo.class);
                }
                if (info == null) {
                    a_2.c("SDK", "statusInfo is null ");
                    return;
                }

                for (IHwmConfServiceShareCallback callback : callbacks) {
                    callback.onMonitorShareRemoteControlNotify(info);
                }

            } catch (JSONException e) {
                a_2.c("SDK", " error: " + e.toString());
            }
        });
    }

    public synchronized void onMonitorSharingNotify(final String result) {
        b_2.a().a(() -> {
            try {
                JSONObject json = new JSONObject(result);

                MonitorSharingInfo info = null;
                if (json.optJSONObject("sharingInfo") != null) {
                    info = o.a(json.optJSONObject("sharingInfo").toString(), MonitorSharingInfo.class);
                }

                if (info == null) {
                    a_2.c("SDK", "sharingInfo is null ");
                    return;
                }

                for (IHwmConfServiceShareCallback callback : callbacks) {
                    callback.onMonitorSharingNotify(info);
                }

            } catch (JSONException e) {
                a_2.c("SDK", " error: " + e.toString());
            }
        });
    }

    public synchronized void onShareAnnoStatusChange(final String result) {
        b_2.a().a(() -> {
            try {
                JSONObject json = new JSONObject(result);
                // No null check applies here: optInt, optString and optBoolean fall back to 0, an
                // empty string and false, so {"result":3} reaches listeners as (3, "", false).
                int cmd = json.optInt("result");
                String reasonDesc = json.optString("reasonDesc");
                boolean am = json.optBoolean("isAnnotation");
                for (IHwmConfServiceShareCallback callback : callbacks) {
                    callback.onShareAnnoStatusChange(cmd,reasonDesc,am);
                }
            } catch (JSONException e) {
                a_2.c("SDK", " error: " + e.toString());
            }
        });
    }

    public synchronized void onShareStoppedNotify() {
        b_2.a().a(() -> {
            // There is no payload to parse, so listeners are always called once the lambda runs;
            // the two white board notifications below work the same way.
            for (IHwmConfServiceShareCallback callback : callbacks) {
                callback.onShareStoppedNotify();
            }
        });
    }

    public synchronized void onStartAppShareResult(final String result) {
        b_2.a().a(() -> {
            ActionRunnable callback = (ActionRunnable) (m) -> { };
            CallbackManager.getInstance().doCallbackWithResult("startAppShare", result, callback, null);
        });
    }

    public synchronized void onStartMonitorShareResult(final String result) {
        b_2.a().a(() -> {
            ActionRunnable callback = (ActionRunnable) (m) -> { };
            CallbackManager.getInstance().doCallbackWithResult("startMonitorShare", result, callback, null);
        });
    }

    public synchronized void onStartWhiteBoardResult(final String result) {
        b_2.a().a(() -> {
            ActionRunnable callback = (ActionRunnable) (m) -> { };
            CallbackManager.getInstance().doCallbackWithResult("startWhiteBoard", result, callback, null);
        });
    }

    public synchronized void onStopWhiteBoardNotify() {
        b_2.a().a(() -> {
            for (IHwmConfServiceShareCallback callback : callbacks) {
                callback.onStopWhiteBoardNotify();
            }
        });
    }

    public synchronized void onWhiteBoardRenderNotify() {
        b_2.a().a(() -> {
            for (IHwmConfServiceShareCallback callback : callbacks) {
                callback.onWhiteBoardRenderNotify();
            }
        });
    }

    public synchronized void onWhiteBoardSharingNotify(final String result) {
        b_2.a().a(() -> {
            try {
                JSONObject json = new JSONObject(result);

                WhiteBoardSharingInfo info = null;
                // Same pattern as onAppSharingNotify, but the nested object is keyed wbInfo.
                if (json.optJSONObject("wbInfo") != null) {
                    info = o.a(json.optJSONObject("wbInfo").toString(), WhiteBoardSharingInfo.class);
                }

                if (info == null) {
                    a_2.c("SDK", "wbInfo is null ");
                    return;
                }

                for (IHwmConfServiceShareCallback callback : callbacks) {
                    callback.onWhiteBoardSharingNotify(info);
                }

            } catch (JSONException e) {
                a_2.c("SDK", " error: " + e.toString());
            }
        });
    }
}
