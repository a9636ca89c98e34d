/*
 * Pairs asynchronous SDK responses, which arrive as JSON strings keyed by API name, with callbacks
 * registered through putCallback. Each public do* method first checks that the name has an entry
 * and parses the string. It then takes only the oldest callback (for names in WHITE_LIST) or
 * drains the whole list. Each callback goes to a handler that acts only on the callback type it
 * expects, wrapped by optional preExec and postExec hooks. Callbacks are removed when delivered,
 * even if their type is not handled, so one registration answers one response. doCallbackFailed
 * and the two-data handler post to the main thread; the other paths run on the caller's thread.
 */
package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.callback.ApiCallbackType;
import com.huawei.hwmsdk.enums.SDKERR;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Callback2;
import unnamed.ErrorLogHelper;
import unnamed.MainThreadHandler;

/**
 * CallbackManager
 * Sdk api 回调管理类
 */
public class CallbackManager {
    private static final String TAG = "CallbackManager";

    /**
     * Responses for these API names are answered one callback at a time, oldest first, so several
     * pending requests each get their own result. For any other name, one response goes to every
     * pending callback.
     */
    private final List<String> WHITE_LIST = Arrays.asList("queryActiveQrCode", "sendChatMessage", "uploadAuditFile",
            "requestAnnotation");
    private static final int SUCCESS = 0;

    /**
     * Maps each API name to its pending callbacks in registration order. The LinkedList values are
     * changed only inside synchronized methods.
     */
    private final Map<String, List<Callback2>> callBacks = new ConcurrentHashMap<>();
    /**
     * Created eagerly when the class loads.
     */
    static CallbackManager instance;
    static {
        instance = new CallbackManager();
    }

    /**
     * 获取CallbackManager
     *
     * @return CallbackManager
     */
    public static synchronized CallbackManager getInstance() {
        return instance;
    }

    /**
     * Result path for SdkCallback: result 0 calls onSuccess with the parsed object, and any other
     * value calls onFailed.
     */
    private void callWithResult(String apiName, String callBackStr, ActionRunnable preExec,
                                     ActionRunnable postExec) {
        try {
            JSONObject object = new JSONObject(callBackStr);
            // optInt yields 0 when "result" is missing or not numeric, so such a response is
            // treated as success.
            int retValue = object.optInt("result");
            if (WHITE_LIST.contains(apiName)) {
                Callback2 callback = getHeadCallback(apiName);
                if (null == callback) {
                    ErrorLogHelper.logWarning(TAG, "callWithResult callback is null");
                    return;
                }
                handleCallWithTwoSuccessResult(apiName, preExec, postExec, object, retValue, callback);
            } else {
                List<Callback2> callbackList = getCallbacksAndClear(apiName);
                if (null == callbackList) {
                    ErrorLogHelper.logInfo(TAG, "callWithResult callbackList null");
                    return;
                }
                for (Callback2 item : callbackList) {
                    handleCallWithTwoSuccessResult(apiName, preExec, postExec, object, retValue, item);
                }
            }
        } catch (JSONException e) {
            // A string that is not valid JSON is logged and dropped. No callback is consumed,
            // because parsing happens before the lookup.
            ErrorLogHelper.logError("SDK", " doCallbackWithResult error " + e.toString());
        }
    }

    /**
     * Failure path for SdkCallbackWithErrorData, run on the main thread through doCallbackFailed.
     */
    private void callbackFailed(String apiName, String callBackStr, ActionRunnable preExec,
                                     ActionRunnable postExec) {
        try {
            JSONObject object = new JSONObject(callBackStr);
            int retValue = object.optInt("result");

            if (WHITE_LIST.contains(apiName)) {
                Callback2 callback = getHeadCallback(apiName);
                if (null == callback) {
                    ErrorLogHelper.logWarning(TAG, "callbackFailed callback is null");
                    return;
                }
                handleCallbackFailed(apiName, callBackStr, preExec, object, retValue, callback);
            } else {
                List<Callback2> callbackList = getCallbacksAndClear(apiName);
                if (null == callbackList) {
                    ErrorLogHelper.logInfo(TAG, "callbackFailed callbackList null");
                    return;
                }
                for (Callback2 item : callbackList) {
                    handleCallbackFailed(apiName, callBackStr, preExec, object, retValue, item);
                }
            }

        } catch (JSONException e) {
            ErrorLogHelper.logError("SDK", " doCallbackFailed error " + e.toString());
        }
    }

    /**
     * Success path for SdkCallbackWithErrorData. The four-argument handleCallbackFailed overload
     * runs preExec and then onSuccess, and postExec runs only for callbacks of that type. The
     * result code is not read, so the response is treated as success whatever it holds.
     */
    private void callbackSuccess(String apiName, String callBackStr, ActionRunnable preExec,
                                      ActionRunnable postExec) {
        try {
            JSONObject object = new JSONObject(callBackStr);
            if (WHITE_LIST.contains(apiName)) {
                Callback2 callback = getHeadCallback(apiName);
                if (null == callback) {
                    ErrorLogHelper.logWarning(TAG, "callbackSuccess callback is null");
                    return;
                }
                handleCallbackFailed(apiName, preExec, object, callback);
                if (postExec != null && callback instanceof SdkCallbackWithErrorData) {
                    // postExec gets the result of its own getCallbackSuccessObject call, made
                    // after onSuccess has returned.
                    postExec.run(ApiCallbackType.getCallbackSuccessObject(apiName, object));
                }
            } else {
                List<Callback2> callbackList = getCallbacksAndClear(apiName);
                if (null == callbackList) {
                    ErrorLogHelper.logInfo(TAG, "callbackSuccess callbackList null");
                    return;
                }
                for (Callback2 item : callbackList) {
                    handleCallbackFailed(apiName, preExec, object, item);
                    if (postExec != null && item instanceof SdkCallbackWithErrorData) {
                        postExec.run(ApiCallbackType.getCallbackSuccessObject(apiName, object));
                    }
                }
            }
        } catch (JSONException e) {
            ErrorLogHelper.logError("SDK", " doCallbackSuccess error " + e.toString());
        }
    }

    /**
     * Dispatch for SdkCallbackWithTwoSuccessData; the result code picks success or failure inside
     * the task posted per callback.
     */
    private void callbackWithTwoSuccessResult(String apiName, String callBackStr, ActionRunnable preExec,
                                                       ActionRunnable postExec) {
        try {
            JSONObject object = new JSONObject(callBackStr);
            int retValue = object.optInt("result");
            if (WHITE_LIST.contains(apiName)) {
                Callback2 callback = getHeadCallback(apiName);
                if (null == callback) {
                    ErrorLogHelper.logWarning(TAG, "callbackWithTwoSuccessResult callback is null");
                    return;
                }
                handleCallWithTwoSuccessResult(apiName, object, retValue, callback);
            } else {
                List<Callback2> callbackList = getCallbacksAndClear(apiName);
                if (null == callbackList) {
                    ErrorLogHelper.logInfo(TAG, "callbackWithTwoSuccessResult callbackList null");
                    return;
                }

                for (Callback2 item : callbackList) {
                    handleCallWithTwoSuccessResult(apiName, object, retValue, item);
                }
            }
        } catch (JSONException e) {
            ErrorLogHelper.logError("SDK", " doCallbackWithTwoSuccessResult error " + e.toString());
        }
    }

    /**
     * Returns a copy and empties the stored list. The key stays in place, so do* calls still find
     * it and a later putCallback refills the same list.
     */
    private synchronized List<Callback2> getCallbacksAndClear(final String apiName) {
        List<Callback2> list = callBacks.get(apiName);
        if (null != list) {
            // Copying before clearing lets callers invoke the callbacks outside the lock, while
            // new registrations land in the emptied list.
            List<Callback2> callbackList = new LinkedList<>(list);
            list.clear();
            return callbackList;
        }
        return null;
    }

    /**
     * Removes and returns the oldest callback, or null when the list is empty or absent. Example:
     * with A then B registered, the first response goes to A and the next to B.
     */
    private synchronized Callback2 getHeadCallback(final String apiName) {
        List<Callback2> list = callBacks.get(apiName);
        if (null != list && 0 < list.size()) {
            Callback2 callback = list.get(0);
            list.remove(0);
            return callback;
        }
        return null;
    }

    private void handleCallWithTwoSuccessResult(String apiName, ActionRunnable preExec,
                                                       ActionRunnable postExec, JSONObject object, int retValue, Callback2 item) {
        // Items of another type have already been removed from the list and are skipped without
        // notice.
        if (!(item instanceof SdkCallback)) {
            return;
        }
        SdkCallback callback = (SdkCallback) item;
        if (retValue == SUCCESS) {
            // One success object is built and shared by preExec, onSuccess and postExec, which run
            // in that order.
            Object param = ApiCallbackType.getCallbackSuccessObject(apiName, object);

            if (preExec != null) {
                preExec.run(param);
            }
            callback.onSuccess(param);
            if (postExec != null) {
                postExec.run(param);
            }
        } else {
            // Non-zero result codes are mapped through SDKERR.enumOf, and postExec does not run on
            // failure.
            callback.onFailed(SDKERR.enumOf(retValue));
        }
    }

    private void handleCallbackFailed(String apiName, ActionRunnable preExec, JSONObject object, Callback2 item) {
        if (item instanceof SdkCallbackWithErrorData) {
            SdkCallbackWithErrorData callbackWithErrorData = (SdkCallbackWithErrorData) item;
            Object successObject = ApiCallbackType.getCallbackSuccessObject(apiName, object);
            if (preExec != null) {
                preExec.run(successObject);
            }
            callbackWithErrorData.onSuccess(successObject);
        }

    }

    /**
     * doCallbackFailed
     *
     * @param apiName       接口名，用于之后解析数据
     * @param callBackStr   回调字符串
     * @param preExec       预处理方法
     * @param postExec      回调后处理方法
     */
    public void doCallbackFailed(final String apiName, final String callBackStr, ActionRunnable preExec,
                                 final ActionRunnable postExec) {
        // Checked on the caller's thread before posting, so an unknown name costs no main-thread
        // task.
        if (!callBacks.containsKey(apiName)) {
            ErrorLogHelper.logInfo(TAG, "doCallbackFailed callbacks no key" + apiName);
            return;
        }

        // joinBreakoutConfById 失败时不执行预处理
        if ("joinBreakoutConfById".equals(apiName)) {
            preExec = null;
        }

        final ActionRunnable finalPreCallable = preExec;

        // Dispatch is deferred to the main thread, so the callback runs after this method returns
        // and sees the list as it is at that time.
        MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                invokeCallbackFailed(CallbackManager.this, apiName, callBackStr, finalPreCallable, postExec);
            }
        });

    }

    /**
     * doCallbackSuccess
     *
     * @param apiName       接口名，用于之后解析数据
     * @param callBackStr   回调字符串
     * @param preExec       预处理方法
     * @param postExec      回调后处理方法
     */
    public void doCallbackSuccess(final String apiName, final String callBackStr, final ActionRunnable preExec,
                                  final ActionRunnable postExec) {

        // Unlike doCallbackFailed, this dispatches on the caller's thread.
        if (callBacks.containsKey(apiName)) {
            callbackSuccess(apiName, callBackStr, preExec, postExec);
        } else {
            ErrorLogHelper.logInfo(TAG, "doCallbackSuccess callbacks no key" + apiName);
        }
    }

    /**
     * doCallbackWithResult
     *
     * @param apiName       接口名，用于之后解析数据
     * @param callBackStr   回调字符串
     * @param preExec       预处理方法
     * @param postExec      回调后处理方法
     */
    public void doCallbackWithResult(final String apiName, final String callBackStr, final ActionRunnable preExec,
                                     final ActionRunnable postExec) {

        if (callBacks.containsKey(apiName)) {
            callWithResult(apiName, callBackStr, preExec, postExec);
        } else {
            ErrorLogHelper.logInfo(TAG, "doCallbackWithResult callbacks no key" + apiName);
        }
    }

    /**
     * 带两个成功数据的回调
     * @param apiName       接口名，用于之后解析数据
     * @param callBackStr   回调字符串
     * @param preExec       预处理方法
     * @param postExec      回调后处理方法
     */
    public void doCallbackWithTwoSuccessResult(final String apiName, final String callBackStr,
                                               final ActionRunnable preExec,
                                               final ActionRunnable postExec) {
        if (callBacks.containsKey(apiName)) {
            callbackWithTwoSuccessResult(apiName, callBackStr, preExec, postExec);
        } else {
            ErrorLogHelper.logInfo(TAG, "doCallbackWithTwoSuccessResult callbacks no key" + apiName);
        }
    }

    /**
     * Null callbacks are ignored, and the list for a name is created on first use.
     */
    public synchronized void putCallback(final String apiName, final Callback2 callback) {
        if (null == callback) {
            return;
        }

        List<Callback2> list = callBacks.get(apiName);
        if (null == list) {
            list = new LinkedList<>();
            callBacks.put(apiName, list);
        }
        // A callback instance is queued only once per name; a second registration is just logged.
        if (!list.contains(callback)) {
            list.add(callback);
        } else {
            ErrorLogHelper.logInfo(TAG, "used same callback : " + callback);
        }
    }

    /**
     * Takes the callback first and the API name second. Removing the callback means it receives no
     * later response.
     */
    public synchronized void removeCallback(final Callback2 callback, final String apiName) {
        if (callback == null || null == apiName || !callBacks.containsKey(apiName)) {
            ErrorLogHelper.logInfo(TAG, "removeCallback callback null or no key found");
            return;
        }

        List<Callback2> list = callBacks.get(apiName);
        if (null != list) {
            list.remove(callback);
        }
    }

    /**
     * Drops the whole entry; until putCallback runs again, every do* call for this name logs and
     * returns.
     */
    public synchronized void removeCallbacks(String apiName) {
        if (null == apiName || !callBacks.containsKey(apiName)) {
            ErrorLogHelper.logInfo(TAG, "removeCallbacks no key found");
            return;
        }

        ErrorLogHelper.logInfo(TAG, "removeCallbacks " + apiName);
        callBacks.remove(apiName);
    }

    private static void invokeCallbackFailed(CallbackManager callbackManager, String apiName, String callBackStr, ActionRunnable preExec, ActionRunnable postExec) {
        callbackManager.callbackFailed(apiName, callBackStr, preExec, postExec);
    }

    /**
     * preExec here receives the unparsed response string, not a parsed object, and runs before
     * onFailed.
     */
    private void handleCallbackFailed(String apiName, String callBackStr, ActionRunnable preExec, JSONObject object, int retValue, Callback2 item) {
        if (item instanceof SdkCallbackWithErrorData) {
            if (preExec != null) {
                preExec.run(callBackStr);
            }
            SdkCallbackWithErrorData callbackWithErrorData = (SdkCallbackWithErrorData) item;
            callbackWithErrorData.onFailed(SDKERR.enumOf(retValue), ApiCallbackType.getCallbackFailedObject(apiName, object));
        }

    }

    /**
     * Captures the parsed JSON and the result for a task posted to the main thread, so the
     * callback runs later, after the lookup has already removed it.
     */
    private void handleCallWithTwoSuccessResult(String apiName, JSONObject jsonObject, int result,
                                                final Callback2 item) {
        if (!(item instanceof SdkCallbackWithTwoSuccessData)) {
            return;
        }
        final SdkCallbackWithTwoSuccessData callbackWithTwoSuccessData = (SdkCallbackWithTwoSuccessData) item;
        MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (result == SUCCESS) {
                    ApiCallbackType.doCallbackSuccessWithTwoData(callbackWithTwoSuccessData, apiName, jsonObject);
                } else {
                    callbackWithTwoSuccessData.onFailed(SDKERR.enumOf(result));
                }
            }
        });

    }
}
