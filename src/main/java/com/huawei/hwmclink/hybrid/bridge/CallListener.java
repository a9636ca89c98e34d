package com.huawei.hwmclink.hybrid.bridge;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import unnamed.ErrorLogHelper;

/**
 * The answer to one call of a page's script, sent to the script's callback function: a success with
 * its result, a failure with its message, or a state the page watches.
 */
public class CallListener {
    private static final String TAG = "CallListener";

    private final JsBridge bridge;

    private final String callback;

    public CallListener(JsBridge bridge, String callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    public void success() {
        success(null);
    }

    public void success(Object result) {
        answer(0, "result", result, null);
    }

    public void fail(String message) {
        answer(-1, "message", message, null);
    }

    /**
     * A watched state has changed: the script's callback gets the state's name and value, and may get
     * more of them later.
     */
    public void notifyState(String state, Object value) {
        answer(0, "result", value, state);
    }

    /**
     * The listener that a later event (the result of a page this call opened) answers.
     */
    public CallListener getResultHandler() {
        return this;
    }

    private void answer(int code, String key, Object value, String state) {
        try {
            bridge.answer(callback, new JSONObject().put("code", code).putOpt("state", state).putOpt(key, toJson(value)));
        } catch (JSONException e) {
            ErrorLogHelper.logError(TAG, "answer failed: " + e.toString());
        }
    }

    /**
     * JSON and plain values stay as they are; other objects (maps, lists, models) become JSON by
     * their fields.
     */
    private static Object toJson(Object value) throws JSONException {
        if (value == null || value instanceof JSONObject || value instanceof JSONArray || value instanceof String
                || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        return new JSONTokener(new Gson().toJson(value)).nextValue();
    }
}
