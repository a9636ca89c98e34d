/*
 * Turns JSON call notifications from the native side into typed values and delivers them to the
 * registered listeners. Each method parses on the calling thread while holding this object's lock,
 * then posts one task to MainThreadHandler, so listener calls happen later and in post order. A
 * parse failure, or a missing nested object for the Gson-mapped events, ends the posted task with
 * an error log instead of a listener call. Incoming, connected and accepted calls set up
 * rendering, pause downloads or mark audio in-call, and end call reverses all three.
 */
package com.huawei.hwmsdk.callback;

import unnamed.ModelDownloadManager;
import com.huawei.hwmsdk.common.AudioRouteHelper;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.RenderHelper;
import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfCallNotifyCallback;
import com.huawei.hwmsdk.model.result.CallInComingInfo;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.RefreshViewParamInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MainThreadHandler;
import unnamed.GsonUtils;
import unnamed.ErrorLogHelper;

/**
 * Parses call notifications from JSON and fans typed results out to every listener on
 * the main thread. The list is kept as passed in, so the owner's later changes are seen by later
 * dispatches.
 */
public class IPrivateConfCallNotifyCallback extends BaseCallback {

    List<IHwmPrivateConfCallNotifyCallback> callbacks;

    public IPrivateConfCallNotifyCallback(List<IHwmPrivateConfCallNotifyCallback> callbacks) {
        super("IHwmPrivateConfCallNotifyCallback");
        this.callbacks = callbacks;
    }

    /**
     * Maps the nested callBasicInfo object with GsonUtils; if the key is absent or not an object,
     * incomingInfo stays null and the posted task logs and returns before touching rendering or
     * listeners.
     */
    public synchronized void onCallIncomingNotify(String jsonCallInComingInfo) {
        boolean hasJsonException = false;
        CallInComingInfo incomingInfo = null;
        try {
            // A string that is not a JSON object throws JSONException here, which only sets the
            // flag; the exception does not propagate to the native caller.
            JSONObject jsonObject = new JSONObject(jsonCallInComingInfo);
            if (jsonObject.optJSONObject("callBasicInfo") != null) {
                incomingInfo = GsonUtils.fromJson(jsonObject.optJSONObject("callBasicInfo").toString(), CallInComingInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logError("SDK", " error: " + e.toString());
        }
        // The try block reassigns these locals, so they are copied into finals that the lambda can
        // capture.
        final boolean finalHasJsonException = hasJsonException;
        final CallInComingInfo finalIncomingInfo = incomingInfo;
        // Checks run in order: parse error first, then missing callBasicInfo, and only a fully
        // parsed event reaches render init and the listeners.
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logError("SDK", "hasJsonException");
                return;
            }
            if (finalIncomingInfo == null) {
                ErrorLogHelper.logError("SDK", "callBasicInfo is null ");
                return;
            }
            // Render state is initialized before listeners run, so they see a ready renderer.
            // ModelDownloadManager is paused only after RenderHelper.init.
            RenderHelper.init(finalIncomingInfo);
            ModelDownloadManager.getInstance().pause();
            for (IHwmPrivateConfCallNotifyCallback callback : callbacks) {
                callback.onCallIncomingNotify(finalIncomingInfo);
            }
        });
    }

    /**
     * Reads the callConnectInfo object into a CallRecordInfo, which then drives both the audio
     * route and the listeners.
     */
    public synchronized void onCallConnectedNotify(String notifyJson) {
        boolean hasJsonException = false;
        CallRecordInfo callRecordinfo = null;
        try {
            // Example: an input whose callConnectInfo is an object yields a record, while {}
            // leaves it null, so the task sets in-call audio, logs and returns.
            JSONObject jsonObject = new JSONObject(notifyJson);
            if (jsonObject.optJSONObject("callConnectInfo") != null) {
                callRecordinfo = GsonUtils.fromJson(jsonObject.optJSONObject("callConnectInfo").toString(), CallRecordInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logError("SDK", " error: " + e.toString());
        }
        final boolean finalHasJsonException = hasJsonException;
        final CallRecordInfo finalCallRecordinfo = callRecordinfo;
        MainThreadHandler.getInstance().post(() -> {
            // Sits before both early returns, so the audio state is marked in-call for every
            // connected notification, even one whose JSON failed to parse or lacked
            // callConnectInfo.
            AudioRouteHelper.setInCall();
            if (finalHasJsonException) {
                ErrorLogHelper.logError("SDK", "hasJsonException");
                return;
            }
            if (finalCallRecordinfo == null) {
                ErrorLogHelper.logError("SDK", "callConnectInfo is null ");
                return;
            }
            // Needs the parsed record, so only the route reset is skipped on bad input; it runs
            // before the listeners are told.
            AudioRouteHelper.resetAudioRoute(finalCallRecordinfo);
            for (IHwmPrivateConfCallNotifyCallback callback : callbacks) {
                callback.onCallConnectedNotify(finalCallRecordinfo);
            }
        });
    }

    /**
     * Parses the end record from the callRecordInfo key, a different key from the callConnectInfo
     * used by onCallConnectedNotify, into the same CallRecordInfo type.
     */
    public synchronized void onEndCallNotify(String notifyJson) {
        boolean hasJsonException = false;
        CallRecordInfo callRecordinfo = null;
        try {
            JSONObject jsonObject = new JSONObject(notifyJson);
            if (jsonObject.optJSONObject("callRecordInfo") != null) {
                callRecordinfo = GsonUtils.fromJson(jsonObject.optJSONObject("callRecordInfo").toString(), CallRecordInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logError("SDK", " error: " + e.toString());
        }
        final boolean finalHasJsonException = hasJsonException;
        final CallRecordInfo finalCallRecordinfo = callRecordinfo;
        MainThreadHandler.getInstance().post(() -> {
            // 释放渲染句柄
            RenderHelper.unInit();
            // Teardown undoes the render init and download pause from incoming calls and the
            // setInCall from connected and accepted calls. It comes before the checks below, so it
            // happens even when the end notification is malformed.
            ModelDownloadManager.getInstance().resume();
            AudioRouteHelper.setOutCall();
            if (finalHasJsonException) {
                ErrorLogHelper.logError("SDK", "hasJsonException");
                return;
            }
            // A missing callRecordInfo still leaves the teardown done; only the listener call is
            // skipped.
            if (finalCallRecordinfo == null) {
                ErrorLogHelper.logError("SDK", "callRecordInfo is null ");
                return;
            }
            for (IHwmPrivateConfCallNotifyCallback callback : callbacks) {
                callback.onEndCallNotify(finalCallRecordinfo);
            }
        });
    }

    /**
     * Missing keys give defaults rather than errors: optInt yields 0 for result and optString an
     * empty string for reasonDesc. reasonDesc stays null only when parsing failed, and then no
     * listener sees it.
     */
    public synchronized void onAcceptCallNotify(String notifyJson) {
        boolean hasJsonException = false;
        int result = 0;
        String reasonDesc = null;
        try {
            // Example: {"result":1} yields result 1 and reasonDesc "", and {} yields 0 and "".
            JSONObject jsonObject = new JSONObject(notifyJson);
            result = jsonObject.optInt("result");
            reasonDesc = jsonObject.optString("reasonDesc");
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logError("SDK", " error: " + e.toString());
        }
        final boolean finalHasJsonException = hasJsonException;
        final int finalResult = result;
        final String finalReasonDesc = reasonDesc;

        MainThreadHandler.getInstance().post(() -> {
            // As in onCallConnectedNotify, the in-call audio state is set before the parse check,
            // so it applies even to a malformed accept notification.
            AudioRouteHelper.setInCall();
            if (finalHasJsonException) {
                ErrorLogHelper.logError("SDK", "hasJsonException");
                return;
            }
            for (IHwmPrivateConfCallNotifyCallback callback : callbacks) {
                callback.onAcceptCallNotify(finalResult, finalReasonDesc);
            }
        });
    }

    /**
     * Only callId is read; a missing callId reaches listeners as 0.
     */
    public synchronized void onRingBackNotify(String notifyJson) {
        boolean hasJsonException = false;
        int callId = 0;
        try {
            JSONObject jsonObject = new JSONObject(notifyJson);
            callId = jsonObject.optInt("callId");
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logError("SDK", " error: " + e.toString());
        }
        final boolean finalHasJsonException = hasJsonException;
        final int finalCallId = callId;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logError("SDK", "hasJsonException");
                return;
            }
            for (IHwmPrivateConfCallNotifyCallback callback : callbacks) {
                callback.onRingBackNotify(finalCallId);
            }
        });
    }

    /**
     * Carries no payload, so there is nothing to parse; the posted task simply calls each
     * listener.
     */
    public synchronized void onStopCallRingingNotify() {
        MainThreadHandler.getInstance().post(() -> {
            boolean hasJsonException = false;
            if (hasJsonException) {
                ErrorLogHelper.logError("SDK", "hasJsonException");
                return;
            }
            for (IHwmPrivateConfCallNotifyCallback callback : callbacks) {
                callback.onStopCallRingingNotify();
            }
        });
    }

    /**
     * Parsed like onAcceptCallNotify, with the same 0 and empty-string defaults, but with no audio
     * or render side effects.
     */
    public synchronized void onAddVideoNotify(String notifyJson) {
        boolean hasJsonException = false;
        int result = 0;
        String reasonDesc = null;
        try {
            JSONObject jsonObject = new JSONObject(notifyJson);
            result = jsonObject.optInt("result");
            reasonDesc = jsonObject.optString("reasonDesc");
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logError("SDK", " error: " + e.toString());
        }
        final boolean finalHasJsonException = hasJsonException;
        final int finalResult = result;
        final String finalReasonDesc = reasonDesc;

        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logError("SDK", "hasJsonException");
                return;
            }
            for (IHwmPrivateConfCallNotifyCallback callback : callbacks) {
                callback.onAddVideoNotify(finalResult, finalReasonDesc);
            }
        });
    }

    /**
     * Payload-free like onStopCallRingingNotify; it only relays the event on the main thread.
     */
    public synchronized void onDelVideoNotify() {
        MainThreadHandler.getInstance().post(() -> {
            boolean hasJsonException = false;
            if (hasJsonException) {
                ErrorLogHelper.logError("SDK", "hasJsonException");
                return;
            }
            for (IHwmPrivateConfCallNotifyCallback callback : callbacks) {
                callback.onDelVideoNotify();
            }
        });
    }

    /**
     * A missing callType is read as 0 and passed to CallType.enumOf; there is no null check on the
     * result, so listeners get whatever enumOf returns for that number.
     */
    public synchronized void onCallSessionModifyNotify(String notifyJson) {
        boolean hasJsonException = false;
        CallType callType = null;
        try {
            JSONObject jsonObject = new JSONObject(notifyJson);
            callType = CallType.enumOf(jsonObject.optInt("callType"));
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logError("SDK", " error: " + e.toString());
        }
        final boolean finalHasJsonException = hasJsonException;
        final CallType finalCallType = callType;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logError("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfCallNotifyCallback callback : callbacks) {
                callback.onCallSessionModifyNotify(finalCallType);
            }
        });
    }

    /**
     * Needs the nested refreshViewInfo object; without it the posted task logs and returns, so
     * listeners are never called with a null value.
     */
    public synchronized void onRefreshViewNotify(String notifyJson) {
        boolean hasJsonException = false;
        RefreshViewParamInfo refreshViewInfo = null;
        try {
            // Example: an input whose refreshViewInfo is an object is mapped by Gson, while
            // {"refreshViewInfo":5} is not an object, so optJSONObject returns null and nothing is
            // delivered.
            JSONObject jsonObject = new JSONObject(notifyJson);
            if (jsonObject.optJSONObject("refreshViewInfo") != null) {
                refreshViewInfo = GsonUtils.fromJson(jsonObject.optJSONObject("refreshViewInfo").toString(), RefreshViewParamInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logError("SDK", " error: " + e.toString());
        }
        final boolean finalHasJsonException = hasJsonException;
        final RefreshViewParamInfo finalRefreshViewInfo = refreshViewInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logError("SDK", "hasJsonException");
                return;
            }
            if (finalRefreshViewInfo == null) {
                ErrorLogHelper.logError("SDK", "refreshViewInfo is null ");
                return;
            }
            for (IHwmPrivateConfCallNotifyCallback callback : callbacks) {
                callback.onRefreshViewNotify(finalRefreshViewInfo);
            }
        });
    }

    /**
     * Only logPath is read, and a missing key reaches listeners as an empty string, not null.
     */
    public synchronized void onMediaTracelogNotify(String notifyJson) {
        boolean hasJsonException = false;
        String logPath = null;
        try {
            JSONObject jsonObject = new JSONObject(notifyJson);
            logPath = jsonObject.optString("logPath");
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logError("SDK", " error: " + e.toString());
        }
        final boolean finalHasJsonException = hasJsonException;
        final String finalLogPath = logPath;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logError("SDK", "hasJsonException");
                return;
            }
            for (IHwmPrivateConfCallNotifyCallback callback : callbacks) {
                callback.onMediaTracelogNotify(finalLogPath);
            }
        });
    }

    /**
     * Maps the confInfo object into ConfConnectedInfo; like the other Gson-mapped events, a
     * missing object stops delivery after an error log.
     */
    public synchronized void onCallTransToConfNotify(String notifyJson) {
        boolean hasJsonException = false;
        ConfConnectedInfo confInfo = null;
        try {
            JSONObject jsonObject = new JSONObject(notifyJson);
            if (jsonObject.optJSONObject("confInfo") != null) {
                confInfo = GsonUtils.fromJson(jsonObject.optJSONObject("confInfo").toString(), ConfConnectedInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logError("SDK", " error: " + e.toString());
        }
        final boolean finalHasJsonException = hasJsonException;
        final ConfConnectedInfo finalConfInfo = confInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logError("SDK", "hasJsonException");
                return;
            }
            if (finalConfInfo == null) {
                ErrorLogHelper.logError("SDK", "confInfo is null ");
                return;
            }
            for (IHwmPrivateConfCallNotifyCallback callback : callbacks) {
                callback.onCallTransToConfNotify(finalConfInfo);
            }
        });
    }

    /**
     * Remote video rendering is refreshed on the main thread first, and only then are listeners
     * told that decoding succeeded.
     */
    public synchronized void onDecodeSuccessNotify() {
        MainThreadHandler.getInstance().post(() -> {
            RenderHelper.refreshRemoteVideo();
            boolean hasJsonException = false;
            if (hasJsonException) {
                ErrorLogHelper.logError("SDK", "hasJsonException");
                return;
            }
            for (IHwmPrivateConfCallNotifyCallback callback : callbacks) {
                callback.onDecodeSuccessNotify();
            }
        });
    }

}
