/*
 * Turns JSON notification strings about conference sharing (screen and app share, annotation,
 * whiteboard, audio share, key frames, screen data) into typed values and hands them to a list of
 * listeners. Each method parses its payload under the object's lock and copies the results into
 * final locals. It then posts a task through MainThreadHandler. That task stops on a parse failure
 * and, for events carrying a nested object, on a missing object; otherwise it calls the same-named
 * method on every listener in callbacks. The listener list comes from the constructor and is read
 * when the posted task runs, not when the event arrives. A parse failure is logged twice: once
 * where it is caught and again when the posted task skips delivery.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareAudioState;
import com.huawei.hwmsdk.enums.StartAnnotationResult;
import com.huawei.hwmsdk.enums.StartAnnotationResultRole;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfShareNotifyCallback;
import com.huawei.hwmsdk.model.result.ScreenShareInfo;
import com.huawei.hwmsdk.model.result.ScreenShareInfoList;
import com.huawei.hwmsdk.model.result.StopShareInfo;
import com.huawei.hwmsdk.model.result.WhiteBoardInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;
import unnamed.MainThreadHandler;

public class IPrivateConfShareNotifyCallback extends BaseCallback {
    /**
     * Stores the caller's list itself, not a copy, so listeners later added to or removed from
     * that list are seen by every task that runs afterwards. The string given to BaseCallback is
     * the listener interface's name.
     */
    public IPrivateConfShareNotifyCallback(List<IHwmPrivateConfShareNotifyCallback> callbacks) {
        super("IHwmPrivateConfShareNotifyCallback");
        this.callbacks = callbacks;
    }

    /**
     * Package-private and non-final, and read inside each posted task, so it must be non-null by
     * the time any task runs or the for-each loop throws NullPointerException.
     */
    List<IHwmPrivateConfShareNotifyCallback> callbacks;

    /**
     * Expects an object with a nested sharingInfo object, e.g. '{"sharingInfo":{...}}', which is
     * mapped to ScreenShareInfo. For '{}', or when sharingInfo is a string or array, the value
     * stays null and the event is dropped after a warning.
     */
    public synchronized void onDataSharingNotify(final String data) {
        boolean hasJsonException = false;
        ScreenShareInfo sharingInfo;
        try {
            JSONObject jsonObject = new JSONObject(data);
            // optJSONObject returns null both for a missing key and for a value that is not a JSON
            // object, so only an object reaches GsonUtils.
            if (jsonObject.optJSONObject("sharingInfo") != null) {
                // The nested object is turned back into text with toString, so GsonUtils, not
                // org.json, maps its fields onto ScreenShareInfo.
                sharingInfo = GsonUtils.fromJson(jsonObject.optJSONObject("sharingInfo").toString(),
                    ScreenShareInfo.class);
            } else {
                sharingInfo = null;
            }
        } catch (JSONException e) {
            hasJsonException = true;
            sharingInfo = null;
            // This warning carries the exception text; the posted task later logs a second,
            // generic warning for the same failure.
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        // Copied into final locals because the lambda can capture only effectively final
        // variables, and the originals are assigned on both the try and the catch path.
        final boolean l_hasJsonException = hasJsonException;
        final ScreenShareInfo l_sharingInfo = sharingInfo;
        // Listeners are called later by the posted task, after this synchronized method has
        // returned and released the lock, so the lock covers parsing and posting but not the
        // listener calls.
        MainThreadHandler.getInstance().post(() -> {
            if (l_hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            // Reached when the text parsed but held no sharingInfo object; listeners get nothing
            // rather than a null argument.
            if (l_sharingInfo == null) {
                ErrorLogHelper.logWarning("SDK", "sharingInfo is null ");
                return;
            }

            // Iterates the live field, so the listeners called are those present when the task
            // runs.
            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onDataSharingNotify(l_sharingInfo);
            }
        });
    }

    /**
     * Same shape as onDataSharingNotify with the nested key stopShareInfo mapped to StopShareInfo;
     * a payload without that object produces only a warning.
     */
    public synchronized void onShareStoppedNotify(final String data) {
        boolean hasJsonException = false;
        StopShareInfo stopShareInfo;
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.optJSONObject("stopShareInfo") != null) {
                stopShareInfo = GsonUtils.fromJson(jsonObject.optJSONObject("stopShareInfo").toString(),
                    StopShareInfo.class);
            } else {
                stopShareInfo = null;
            }
        } catch (JSONException e) {
            hasJsonException = true;
            stopShareInfo = null;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean l_hasJsonException = hasJsonException;
        final StopShareInfo l_stopShareInfo = stopShareInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (l_hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            // Absent stopShareInfo ends the task here, so listeners never receive null.
            if (l_stopShareInfo == null) {
                ErrorLogHelper.logWarning("SDK", "stopShareInfo is null ");
                return;
            }

            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onShareStoppedNotify(l_stopShareInfo);
            }
        });
    }

    /**
     * The parameter holds JSON text, not a flag. Missing fields fall back to defaults, so
     * '{"shareUserId":7}' reaches listeners as (7, false) and '{}' as (0, false); no field being
     * absent stops delivery here.
     */
    public synchronized void onAuxAnnoStatusChange(final String isOpenAnnotation) {
        boolean hasJsonException = false;
        int shareUserId;
        boolean openAnnotation;
        try {
            JSONObject jsonObject = new JSONObject(isOpenAnnotation);
            // optInt and optBoolean never throw for a missing key, so the catch below covers only
            // malformed text, not absent fields.
            shareUserId = jsonObject.optInt("shareUserId");
            openAnnotation = jsonObject.optBoolean("isOpenAnnotation");
        } catch (JSONException e) {
            hasJsonException = true;
            shareUserId = 0;
            openAnnotation = false;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean l_hasJsonException = hasJsonException;
        final int l_shareUserId = shareUserId;
        final boolean l_isOpenAnnotation = openAnnotation;
        MainThreadHandler.getInstance().post(() -> {
            if (l_hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onAuxAnnoStatusChange(l_shareUserId, l_isOpenAnnotation);
            }
        });
    }

    /**
     * Only isOpenAnnotation is read; a missing value arrives as false, so listeners cannot tell an
     * explicit false from an absent field.
     */
    public synchronized void onShareAnnoStatusChange(final String isOpenAnnotation) {
        boolean hasJsonException = false;
        boolean openAnnotation;
        try {
            JSONObject jsonObject = new JSONObject(isOpenAnnotation);
            openAnnotation = jsonObject.optBoolean("isOpenAnnotation");
        } catch (JSONException e) {
            hasJsonException = true;
            openAnnotation = false;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean l_hasJsonException = hasJsonException;
        final boolean l_isOpenAnnotation = openAnnotation;
        MainThreadHandler.getInstance().post(() -> {
            if (l_hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onShareAnnoStatusChange(l_isOpenAnnotation);
            }
        });
    }

    /**
     * result is an integer code turned into StartAnnotationResult through enumOf; a missing result
     * becomes code 0 before mapping. userId defaults to 0, and both are delivered either way.
     */
    public synchronized void onAuxStartAnnotationNotify(final String auxAnnotation) {
        boolean hasJsonException = false;
        StartAnnotationResult result;
        int userId;
        try {
            JSONObject jsonObject = new JSONObject(auxAnnotation);
            result = StartAnnotationResult.enumOf(jsonObject.optInt("result"));
            userId = jsonObject.optInt("userId");
        } catch (JSONException e) {
            // These placeholders are never delivered, because the posted task returns on the flag;
            // they exist only so every local is definitely assigned.
            result = null;
            hasJsonException = true;
            userId = 0;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean l_hasJsonException = hasJsonException;
        final StartAnnotationResult l_result = result;
        final int l_userId = userId;
        MainThreadHandler.getInstance().post(() -> {
            if (l_hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onAuxStartAnnotationNotify(l_result, l_userId);
            }
        });
    }

    /**
     * Pairs a result code with a role code from "role", each mapped through its own enumOf; both
     * read as code 0 when absent and are still delivered.
     */
    public synchronized void onStartAnnotationNotify(final String annotation) {
        boolean hasJsonException = false;
        StartAnnotationResult result;
        StartAnnotationResultRole role;
        try {
            JSONObject jsonObject = new JSONObject(annotation);
            result = StartAnnotationResult.enumOf(jsonObject.optInt("result"));
            role = StartAnnotationResultRole.enumOf(jsonObject.optInt("role"));
        } catch (JSONException e) {
            result = null;
            role = null;
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean l_hasJsonException = hasJsonException;
        final StartAnnotationResult l_result = result;
        final StartAnnotationResultRole l_role = role;
        MainThreadHandler.getInstance().post(() -> {
            if (l_hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onStartAnnotationNotify(l_result, l_role);
            }
        });
    }

    /**
     * Reads a nested sharingInfoList object into ScreenShareInfoList. A JSON array under that key
     * is not an object, so optJSONObject yields null and the event is dropped.
     */
    public synchronized void onAuxDataSharingNotify(final String data) {
        boolean hasJsonException = false;
        ScreenShareInfoList sharingInfoList;
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.optJSONObject("sharingInfoList") != null) {
                sharingInfoList = GsonUtils.fromJson(
                    jsonObject.optJSONObject("sharingInfoList").toString(), ScreenShareInfoList.class);
            } else {
                sharingInfoList = null;
            }
        } catch (JSONException e) {
            hasJsonException = true;
            sharingInfoList = null;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean l_hasJsonException = hasJsonException;
        final ScreenShareInfoList l_sharingInfoList = sharingInfoList;
        MainThreadHandler.getInstance().post(() -> {
            if (l_hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            // Absent or non-object sharingInfoList stops the task before any listener runs.
            if (l_sharingInfoList == null) {
                ErrorLogHelper.logWarning("SDK", "sharingInfoList is null ");
                return;
            }

            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onAuxDataSharingNotify(l_sharingInfoList);
            }
        });
    }

    /**
     * Forwards the userId of a key-frame notice: '{"userId":42}' gives 42, and a missing userId
     * gives 0, which is still delivered.
     */
    public synchronized void onRecvKeyFrameNotify(final String data) {
        boolean hasJsonException = false;
        int userId;
        try {
            JSONObject jsonObject = new JSONObject(data);
            userId = jsonObject.optInt("userId");
        } catch (JSONException e) {
            hasJsonException = true;
            userId = 0;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean l_hasJsonException = hasJsonException;
        final int l_userId = userId;
        MainThreadHandler.getInstance().post(() -> {
            if (l_hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onRecvKeyFrameNotify(l_userId);
            }
        });
    }

    /**
     * Carries a result code, reason text and the shared app's ScreenShareInfo. Delivery depends
     * only on appShareResultInfo: if that object is absent, the whole event, result and reasonDesc
     * included, is dropped with a warning whatever the result code.
     */
    public synchronized void onStartDataShareNotify(final String data) {
        boolean hasJsonException = false;
        SDKERR result;
        String reasonDesc;
        ScreenShareInfo appShareResultInfo;
        try {
            JSONObject jsonObject = new JSONObject(data);
            result = SDKERR.enumOf(jsonObject.optInt("result"));
            // optString returns an empty string, not null, when reasonDesc is missing, so null
            // appears only on the parse-failure path, which is never delivered.
            reasonDesc = jsonObject.optString("reasonDesc");
            if (jsonObject.optJSONObject("appShareResultInfo") != null) {
                appShareResultInfo = GsonUtils.fromJson(
                    jsonObject.optJSONObject("appShareResultInfo").toString(), ScreenShareInfo.class);
            } else {
                appShareResultInfo = null;
            }
        } catch (JSONException e) {
            hasJsonException = true;
            result = null;
            reasonDesc = null;
            appShareResultInfo = null;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean l_hasJsonException = hasJsonException;
        final SDKERR l_result = result;
        final String l_reasonDesc = reasonDesc;
        final ScreenShareInfo l_appShareResultInfo = appShareResultInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (l_hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            // This check is what ties delivery of the result to the presence of
            // appShareResultInfo.
            if (l_appShareResultInfo == null) {
                ErrorLogHelper.logWarning("SDK", "appShareResultInfo is null ");
                return;
            }

            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onStartDataShareNotify(l_result, l_reasonDesc, l_appShareResultInfo);
            }
        });
    }

    /**
     * isSender defaults to false and errorCode to the mapping of code 0 when their keys are
     * absent; both are forwarded whenever the text parses.
     */
    public synchronized void onDataShareErrorNotify(final String data) {
        boolean hasJsonException = false;
        boolean isSender;
        SDKERR errorCode;
        try {
            JSONObject jsonObject = new JSONObject(data);
            isSender = jsonObject.optBoolean("isSender");
            errorCode = SDKERR.enumOf(jsonObject.optInt("errorCode"));
        } catch (JSONException e) {
            isSender = false;
            errorCode = null;
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean l_hasJsonException = hasJsonException;
        final boolean l_isSender = isSender;
        final SDKERR l_errorCode = errorCode;
        MainThreadHandler.getInstance().post(() -> {
            if (l_hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onDataShareErrorNotify(l_isSender, l_errorCode);
            }
        });
    }

    /**
     * Parses five fields with opt defaults (code 0, false, empty string, handle 0) and forwards
     * all of them; none of them being absent stops delivery.
     */
    public synchronized void onJoinConfShareNotify(final String data) {
        boolean hasJsonException = false;
        SDKERR result;
        boolean isAux;
        String reasonDesc;
        int confHandle;
        boolean isSupportShareStrategy;
        try {
            JSONObject jsonObject = new JSONObject(data);
            result = SDKERR.enumOf(jsonObject.optInt("result"));
            isAux = jsonObject.optBoolean("isAux");
            reasonDesc = jsonObject.optString("reasonDesc");
            confHandle = jsonObject.optInt("confHandle");
            isSupportShareStrategy = jsonObject.optBoolean("isSupportShareStrategy");
        } catch (JSONException e) {
            result = null;
            isAux = false;
            reasonDesc = null;
            confHandle = 0;
            isSupportShareStrategy = false;
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean l_hasJsonException = hasJsonException;
        final SDKERR l_result = result;
        final boolean l_isAux = isAux;
        final String l_reasonDesc = reasonDesc;
        final int l_confHandle = confHandle;
        final boolean l_isSupportShareStrategy = isSupportShareStrategy;
        MainThreadHandler.getInstance().post(() -> {
            if (l_hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                // Argument order here is result, reasonDesc, confHandle, isSupportShareStrategy,
                // isAux, unlike the parse order; the two booleans would still compile if swapped,
                // so keep this matched to the listener signature.
                callback.onJoinConfShareNotify(l_result, l_reasonDesc, l_confHandle, l_isSupportShareStrategy,
                    l_isAux);
            }
        });
    }

    /**
     * As in onStartDataShareNotify, result and reasonDesc reach listeners only when a wbInfo
     * object is present; otherwise a warning is logged and nothing is delivered.
     */
    public synchronized void onStartWhiteBoardNotify(final String data) {
        boolean hasJsonException = false;
        SDKERR result;
        String reasonDesc;
        WhiteBoardInfo wbInfo;
        try {
            JSONObject jsonObject = new JSONObject(data);
            result = SDKERR.enumOf(jsonObject.optInt("result"));
            reasonDesc = jsonObject.optString("reasonDesc");
            if (jsonObject.optJSONObject("wbInfo") != null) {
                wbInfo = GsonUtils.fromJson(jsonObject.optJSONObject("wbInfo").toString(),
                    WhiteBoardInfo.class);
            } else {
                wbInfo = null;
            }
        } catch (JSONException e) {
            hasJsonException = true;
            result = null;
            reasonDesc = null;
            wbInfo = null;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean l_hasJsonException = hasJsonException;
        final SDKERR l_result = result;
        final String l_reasonDesc = reasonDesc;
        final WhiteBoardInfo l_wbInfo = wbInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (l_hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (l_wbInfo == null) {
                ErrorLogHelper.logWarning("SDK", "wbInfo is null ");
                return;
            }

            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onStartWhiteBoardNotify(l_result, l_reasonDesc, l_wbInfo);
            }
        });
    }

    /**
     * Only isSender is read; '{}' is delivered as false.
     */
    public synchronized void onStopWhiteBoardNotify(final String data) {
        boolean hasJsonException = false;
        boolean isSender;
        try {
            JSONObject jsonObject = new JSONObject(data);
            isSender = jsonObject.optBoolean("isSender");
        } catch (JSONException e) {
            isSender = false;
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean l_hasJsonException = hasJsonException;
        final boolean l_isSender = isSender;
        MainThreadHandler.getInstance().post(() -> {
            if (l_hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onStopWhiteBoardNotify(l_isSender);
            }
        });
    }

    /**
     * Uses the same wbInfo parsing as onStartWhiteBoardNotify but has no result code; an absent
     * wbInfo drops the event.
     */
    public synchronized void onReceiveWhiteBoardNotify(final String data) {
        boolean hasJsonException = false;
        WhiteBoardInfo wbInfo;
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.optJSONObject("wbInfo") != null) {
                wbInfo = GsonUtils.fromJson(jsonObject.optJSONObject("wbInfo").toString(),
                    WhiteBoardInfo.class);
            } else {
                wbInfo = null;
            }
        } catch (JSONException e) {
            hasJsonException = true;
            wbInfo = null;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean l_hasJsonException = hasJsonException;
        final WhiteBoardInfo l_wbInfo = wbInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (l_hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (l_wbInfo == null) {
                ErrorLogHelper.logWarning("SDK", "wbInfo is null ");
                return;
            }

            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onReceiveWhiteBoardNotify(l_wbInfo);
            }
        });
    }

    /**
     * Takes no payload, so there is nothing to parse; the posted task just calls every listener.
     */
    public synchronized void onWhiteBoardRenderNotify() {
        final boolean hasJsonException = false;
        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onWhiteBoardRenderNotify();
            }
        });
    }

    /**
     * Both values are integer codes mapped through their enums' enumOf; absent keys are mapped
     * from 0, and the pair is always forwarded after a successful parse.
     */
    public synchronized void onShareAudioNotify(final String data) {
        boolean hasJsonException = false;
        SDKERR result;
        ShareAudioState shareAudioState;
        try {
            JSONObject jsonObject = new JSONObject(data);
            result = SDKERR.enumOf(jsonObject.optInt("result"));
            shareAudioState = ShareAudioState.enumOf(jsonObject.optInt("shareAudioState"));
        } catch (JSONException e) {
            result = null;
            shareAudioState = null;
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean l_hasJsonException = hasJsonException;
        final SDKERR l_result = result;
        final ShareAudioState l_shareAudioState = shareAudioState;
        MainThreadHandler.getInstance().post(() -> {
            if (l_hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onShareAudioNotify(l_result, l_shareAudioState);
            }
        });
    }

    /**
     * A missing isClearAndSmoothMode is delivered as false, the same as an explicit false.
     */
    public synchronized void onShareClearAndSmoothModeChangeNotify(final String data) {
        boolean hasJsonException = false;
        boolean isClearAndSmoothMode;
        try {
            JSONObject jsonObject = new JSONObject(data);
            isClearAndSmoothMode = jsonObject.optBoolean("isClearAndSmoothMode");
        } catch (JSONException e) {
            isClearAndSmoothMode = false;
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean l_hasJsonException = hasJsonException;
        final boolean l_isClearAndSmoothMode = isClearAndSmoothMode;
        MainThreadHandler.getInstance().post(() -> {
            if (l_hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onShareClearAndSmoothModeChangeNotify(l_isClearAndSmoothMode);
            }
        });
    }

    /**
     * Forwards two sizes as ints: '{"updateInfoSize":3,"dataSize":2048}' gives (3, 2048). optInt
     * also converts numeric strings and truncates doubles, and absent keys give 0.
     */
    public synchronized void onScreenDataChangedNotify(final String data) {
        boolean hasJsonException = false;
        int updateInfoSize;
        int dataSize;
        try {
            JSONObject jsonObject = new JSONObject(data);
            updateInfoSize = jsonObject.optInt("updateInfoSize");
            dataSize = jsonObject.optInt("dataSize");
        } catch (JSONException e) {
            hasJsonException = true;
            updateInfoSize = 0;
            dataSize = 0;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean l_hasJsonException = hasJsonException;
        final int l_updateInfoSize = updateInfoSize;
        final int l_dataSize = dataSize;
        MainThreadHandler.getInstance().post(() -> {
            if (l_hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onScreenDataChangedNotify(l_updateInfoSize, l_dataSize);
            }
        });
    }

    /**
     * Like onWhiteBoardRenderNotify, this is a payload-free notice posted straight to the
     * listeners.
     */
    public synchronized void onRecvDataShareFailedNotify() {
        final boolean hasJsonException = false;
        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onRecvDataShareFailedNotify();
            }
        });
    }
}
