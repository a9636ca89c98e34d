/*
 * Receives conference-manager notifications as JSON strings, decodes each into enum values, text
 * or model objects, and passes them to every listener in the shared IHwmConfMgrNotifyCallback
 * list. Each handler parses on the calling thread while holding this object's lock, stores the
 * results and a parse-failure flag in final locals, and posts a task through MainThreadHandler
 * that does the delivery. Several posted tasks also drive shared helpers: chat logout, audio
 * routing, leaving the data conference, render setup or teardown, and pausing or resuming model
 * downloads. A failed parse, or a missing nested object where one is required, is logged and stops
 * the listener loop.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmsdk.common.AudioRouteHelper;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.ConfChatHelper;
import com.huawei.hwmsdk.common.DataConfHelper;
import com.huawei.hwmsdk.common.RenderHelper;
import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmConfMgrNotifyCallback;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;
import com.huawei.hwmsdk.model.result.ConfListInfo;
import com.huawei.hwmsdk.model.result.ConfServiceAuditTaskResult;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.TmpUserInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomDynamicInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomManagerList;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;
import unnamed.MainThreadHandler;
import unnamed.ModelDownloadManager;

public class IConfMgrNotifyCallback extends BaseCallback {
    /**
     * Holds the list passed to the constructor, not a copy. Posted tasks read it when they run, so
     * listeners added to or removed from that same list later change who receives later
     * deliveries.
     */
    List<IHwmConfMgrNotifyCallback> callbacks;

    public IConfMgrNotifyCallback(List<IHwmConfMgrNotifyCallback> callbacks) {
        // The name given to BaseCallback matches the simple name of the listener interface this
        // class forwards to.
        super("IHwmConfMgrNotifyCallback");
        this.callbacks = callbacks;
    }

    /**
     * Forwards a result code and reason text. The synchronized modifier guards only the parsing
     * done here. The posted task is not covered by this lock.
     */
    public synchronized void onAnonyJoinConfLogoutNotify(String jsonString) {
        boolean hasJsonException = false;
        SDKERR result = null;
        String reasonDesc = null;
        try {
            JSONObject jObject = new JSONObject(jsonString);
            // optInt and optString do not throw for a missing key. An absent result reaches enumOf
            // as 0, and an absent reasonDesc becomes the empty string. So only a jsonString that
            // cannot be parsed as a JSON object sets the flag.
            result = SDKERR.enumOf(jObject.optInt("result"));
            reasonDesc = jObject.optString("reasonDesc");
        } catch (JSONException JniAttribute) {
            //walk to here if any key or value missed
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + JniAttribute.toString());
        }
        // The lambda can capture only effectively final variables, and the originals are
        // reassigned inside the try block. Final copies are therefore needed.
        final boolean finalHasJsonException = hasJsonException;
        final SDKERR finalResult = result;
        final String finalReasonDesc = reasonDesc;
        MainThreadHandler.getInstance().post(() -> {
            // Chat logout runs before the failure check, so it happens even when the payload could
            // not be parsed.
            ConfChatHelper.logout();
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            // Walks the shared list when the task runs, in list order. Every listener receives the
            // same decoded values.
            for (final IHwmConfMgrNotifyCallback callback : callbacks) {
                callback.onAnonyJoinConfLogoutNotify(finalResult, finalReasonDesc);
            }
        });
    }

    public synchronized void onAuditTaskNotify(String jsonString) {
        boolean hasJsonException = false;
        ConfServiceAuditTaskResult auditTaskResult = null;
        try {
            JSONObject jObject = new JSONObject(jsonString);
            // optJSONObject returns null both when the key is absent and when its value is not an
            // object. For example, {"auditTaskResult":"x"} leaves auditTaskResult null, logs the
            // null warning and calls no listener.
            if (null != jObject.optJSONObject("auditTaskResult")) {
                auditTaskResult = GsonUtils.fromJson(jObject.optJSONObject("auditTaskResult").toString(),
                        ConfServiceAuditTaskResult.class);
            }
        } catch (JSONException JniAttribute) {
            //walk to here if any key or value missed
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + JniAttribute.toString());
        }
        final boolean finalHasJsonException = hasJsonException;
        final ConfServiceAuditTaskResult finalAuditTaskResult = auditTaskResult;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            // This check comes after the flag check because a parse failure also leaves the object
            // null. It catches a payload that parsed correctly but lacks the nested object.
            if (null == finalAuditTaskResult) {
                ErrorLogHelper.logWarning("SDK", "auditTaskResult is null ");
                return;
            }
            for (final IHwmConfMgrNotifyCallback callback : callbacks) {
                callback.onAuditTaskNotify(finalAuditTaskResult);
            }
        });
    }

    /**
     * Hands a decoded ConfConnectedInfo to listeners, but only when the payload contains a
     * confConnectedInfo object.
     */
    public synchronized void onConfConnectedNotify(String jsonString) {
        boolean hasJsonException = false;
        ConfConnectedInfo confConnectedInfo = null;
        try {
            JSONObject jObject = new JSONObject(jsonString);
            if (null != jObject.optJSONObject("confConnectedInfo")) {
                confConnectedInfo = GsonUtils.fromJson(jObject.optJSONObject("confConnectedInfo").toString(),
                        ConfConnectedInfo.class);
            }
        } catch (JSONException JniAttribute) {
            //walk to here if any key or value missed
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + JniAttribute.toString());
        }
        final boolean finalHasJsonException = hasJsonException;
        final ConfConnectedInfo finalConfConnectedInfo = confConnectedInfo;
        MainThreadHandler.getInstance().post(() -> {
            // The audio route is marked in-call before any check. A malformed payload, or one
            // without confConnectedInfo, still switches routing even though no listener is told.
            AudioRouteHelper.setInCall();
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if (null == finalConfConnectedInfo) {
                ErrorLogHelper.logWarning("SDK", "confConnectedInfo is null ");
                return;
            }
            for (final IHwmConfMgrNotifyCallback callback : callbacks) {
                callback.onConfConnectedNotify(finalConfConnectedInfo);
            }
        });
    }

    /**
     * Decodes a result, a reason and a ConfEndInfo. Listeners receive all three only when
     * confEndInfo is present. For example, {"result":5} alone reaches the cleanup steps but no
     * listener.
     */
    public synchronized void onConfEndedNotify(String jsonString) {
        boolean hasJsonException = false;
        SDKERR result = null;
        String reasonDesc = null;
        ConfEndInfo confEndInfo = null;
        try {
            JSONObject jObject = new JSONObject(jsonString);
            // Both the result and the reason are read whether or not confEndInfo exists. They are
            // simply dropped if the later null check fails.
            result = SDKERR.enumOf(jObject.optInt("result"));
            reasonDesc = jObject.optString("reasonDesc");
            if (null != jObject.optJSONObject("confEndInfo")) {
                confEndInfo = GsonUtils.fromJson(jObject.optJSONObject("confEndInfo").toString(), ConfEndInfo.class);
            }
        } catch (JSONException JniAttribute) {
            //walk to here if any key or value missed
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + JniAttribute.toString());
        }
        final boolean finalHasJsonException = hasJsonException;
        final ConfEndInfo finalConfEndInfo = confEndInfo;
        final SDKERR finalResult = result;
        final String finalReasonDesc = reasonDesc;
        MainThreadHandler.getInstance().post(() -> {
            // These four cleanup steps run before validation, whatever the payload. They pair with
            // the setup done elsewhere in this class: render init and download pause in
            // onConfIncomingNotify, and in-call audio in onConfConnectedNotify.
            DataConfHelper.leaveDataConf();
            RenderHelper.unInit();
            ModelDownloadManager.getInstance().resume();
            AudioRouteHelper.setOutCall();
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if (null == finalConfEndInfo) {
                ErrorLogHelper.logWarning("SDK", "confEndInfo is null ");
                return;
            }
            for (final IHwmConfMgrNotifyCallback callback : callbacks) {
                callback.onConfEndedNotify(finalResult, finalReasonDesc, finalConfEndInfo);
            }
        });
    }

    /**
     * Unlike the handlers that carry an object, this one has no null check. Listeners get whatever
     * enumOf returns for the code, plus an empty reason when that key is absent.
     */
    public synchronized void onConfIncomingErrorNotify(String jsonString) {
        boolean hasJsonException = false;
        SDKERR result = null;
        String reasonDesc = null;
        try {
            JSONObject jObject = new JSONObject(jsonString);
            result = SDKERR.enumOf(jObject.optInt("result"));
            reasonDesc = jObject.optString("reasonDesc");
        } catch (JSONException JniAttribute) {
            //walk to here if any key or value missed
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + JniAttribute.toString());
        }
        final boolean finalHasJsonException = hasJsonException;
        final SDKERR finalResult = result;
        final String finalReasonDesc = reasonDesc;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (final IHwmConfMgrNotifyCallback callback : callbacks) {
                callback.onConfIncomingErrorNotify(finalResult, finalReasonDesc);
            }
        });
    }

    /**
     * Requires a confIncomingInfo object. Without it, nothing besides the warning happens.
     */
    public synchronized void onConfIncomingNotify(String jsonString) {
        boolean hasJsonException = false;
        ConfIncomingInfo confIncomingInfo = null;
        try {
            JSONObject jObject = new JSONObject(jsonString);
            if (null != jObject.optJSONObject("confIncomingInfo")) {
                confIncomingInfo = GsonUtils.fromJson(jObject.optJSONObject("confIncomingInfo").toString(),
                        ConfIncomingInfo.class);
            }
        } catch (JSONException JniAttribute) {
            //walk to here if any key or value missed
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + JniAttribute.toString());
        }
        final boolean finalHasJsonException = hasJsonException;
        final ConfIncomingInfo finalConfIncomingInfo = confIncomingInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if (null == finalConfIncomingInfo) {
                ErrorLogHelper.logWarning("SDK", "confIncomingInfo is null ");
                return;
            }
            // Render initialisation and the download pause run only after both checks pass, so a
            // bad payload leaves them untouched. Both are reversed by unInit and resume in
            // onConfEndedNotify.
            RenderHelper.init(finalConfIncomingInfo);
            ModelDownloadManager.getInstance().pause();
            for (final IHwmConfMgrNotifyCallback callback : callbacks) {
                callback.onConfIncomingNotify(finalConfIncomingInfo);
            }
        });
    }

    public synchronized void onConfListInfoChanged(String jsonString) {
        boolean hasJsonException = false;
        ConfListInfo confListInfo = null;
        try {
            JSONObject jObject = new JSONObject(jsonString);
            // The payload key is confListParam even though the decoded type is ConfListInfo. The
            // null warning below quotes the key name.
            if (null != jObject.optJSONObject("confListParam")) {
                confListInfo = GsonUtils.fromJson(jObject.optJSONObject("confListParam").toString(), ConfListInfo.class);
            }
        } catch (JSONException JniAttribute) {
            //walk to here if any key or value missed
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + JniAttribute.toString());
        }
        final boolean finalHasJsonException = hasJsonException;
        final ConfListInfo finalConfListInfo = confListInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if (null == finalConfListInfo) {
                ErrorLogHelper.logWarning("SDK", "confListParam is null ");
                return;
            }
            for (final IHwmConfMgrNotifyCallback callback : callbacks) {
                callback.onConfListInfoChanged(finalConfListInfo);
            }
        });
    }

    /**
     * Passes a result, a reason and a JoinConfFailedInfo to listeners, all three together.
     */
    public synchronized void onJoinBreakoutConfFailedNotify(String jsonString) {
        boolean hasJsonException = false;
        SDKERR result = null;
        String reasonDesc = null;
        JoinConfFailedInfo joinBreakoutConfFailed = null;
        try {
            JSONObject jObject = new JSONObject(jsonString);
            result = SDKERR.enumOf(jObject.optInt("result"));
            reasonDesc = jObject.optString("reasonDesc");
            if (null != jObject.optJSONObject("joinBreakoutConfFailed")) {
                joinBreakoutConfFailed = GsonUtils.fromJson(jObject.optJSONObject("joinBreakoutConfFailed").toString(),
                        JoinConfFailedInfo.class);
            }
        } catch (JSONException JniAttribute) {
            //walk to here if any key or value missed
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + JniAttribute.toString());
        }
        final boolean finalHasJsonException = hasJsonException;
        final JoinConfFailedInfo finalJoinBreakoutConfFailed = joinBreakoutConfFailed;
        final SDKERR finalResult = result;
        final String finalReasonDesc = reasonDesc;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            // A missing joinBreakoutConfFailed object stops delivery completely. The parsed result
            // and reason are then discarded as well.
            if (null == finalJoinBreakoutConfFailed) {
                ErrorLogHelper.logWarning("SDK", "joinBreakoutConfFailed is null ");
                return;
            }
            for (final IHwmConfMgrNotifyCallback callback : callbacks) {
                callback.onJoinBreakoutConfFailedNotify(finalResult, finalReasonDesc, finalJoinBreakoutConfFailed);
            }
        });
    }

    /**
     * Carries no payload, so there is nothing to parse and the flag keeps its initial value. The
     * task always leaves the data conference and then reaches the listener loop.
     */
    public synchronized void onNoStreamLeaveConfNotify() {
        boolean hasJsonException = false;
        MainThreadHandler.getInstance().post(() -> {
            DataConfHelper.leaveDataConf();
            if (hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (final IHwmConfMgrNotifyCallback callback : callbacks) {
                callback.onNoStreamLeaveConfNotify();
            }
        });
    }

    public synchronized void onReJoinConfSuccessNotify(String jsonString) {
        boolean hasJsonException = false;
        LeaveConfMode reJoinConfReason = null;
        try {
            JSONObject jObject = new JSONObject(jsonString);
            // A missing reJoinConfReason key reaches enumOf as 0. There is no null check on the
            // outcome, so listeners get whatever enumOf returns.
            reJoinConfReason = LeaveConfMode.enumOf(jObject.optInt("reJoinConfReason"));
        } catch (JSONException JniAttribute) {
            //walk to here if any key or value missed
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + JniAttribute.toString());
        }
        final boolean finalHasJsonException = hasJsonException;
        final LeaveConfMode finalReJoinConfReason = reJoinConfReason;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (final IHwmConfMgrNotifyCallback callback : callbacks) {
                callback.onReJoinConfSuccessNotify(finalReJoinConfReason);
            }
        });
    }

    /**
     * Decodes the same reJoinConfReason field as onReJoinConfSuccessNotify but also does local
     * work before telling listeners.
     */
    public synchronized void onStartReJoinConfNotify(String jsonString) {
        boolean hasJsonException = false;
        LeaveConfMode reJoinConfReason = null;
        try {
            JSONObject jObject = new JSONObject(jsonString);
            reJoinConfReason = LeaveConfMode.enumOf(jObject.optInt("reJoinConfReason"));
        } catch (JSONException JniAttribute) {
            //walk to here if any key or value missed
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + JniAttribute.toString());
        }
        final boolean finalHasJsonException = hasJsonException;
        final LeaveConfMode finalReJoinConfReason = reJoinConfReason;
        MainThreadHandler.getInstance().post(() -> {
            // Before validation, the screen-share audio switch is updated first and then the data
            // conference is left. Both steps run even when parsing failed.
            ScreenShareManager.getInstance().updateRejoinAudioSwitch();
            DataConfHelper.leaveDataConf();
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (final IHwmConfMgrNotifyCallback callback : callbacks) {
                callback.onStartReJoinConfNotify(finalReJoinConfReason);
            }
        });
    }

    /**
     * Requires a tmpInfo object. Without it the listeners are not called.
     */
    public synchronized void onTmpUserInfoNotify(String jsonString) {
        boolean hasJsonException = false;
        TmpUserInfo tmpInfo = null;
        try {
            JSONObject jObject = new JSONObject(jsonString);
            if (null != jObject.optJSONObject("tmpInfo")) {
                tmpInfo = GsonUtils.fromJson(jObject.optJSONObject("tmpInfo").toString(), TmpUserInfo.class);
            }
        } catch (JSONException JniAttribute) {
            //walk to here if any key or value missed
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + JniAttribute.toString());
        }
        final boolean finalHasJsonException = hasJsonException;
        final TmpUserInfo finalTmpInfo = tmpInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if (null == finalTmpInfo) {
                ErrorLogHelper.logWarning("SDK", "tmpInfo is null ");
                return;
            }
            for (final IHwmConfMgrNotifyCallback callback : callbacks) {
                callback.onTmpUserInfoNotify(finalTmpInfo);
            }
        });
    }

    /**
     * Reads the same waitingRoomInfo key as onWaitingRoomInfoNotify but decodes it as
     * WaitingRoomDynamicInfo. Which type is used depends only on which notification method was
     * invoked.
     */
    public synchronized void onWaitingRoomDynamicInfoNotify(String jsonString) {
        boolean hasJsonException = false;
        WaitingRoomDynamicInfo waitingRoomInfo = null;
        try {
            JSONObject jObject = new JSONObject(jsonString);
            if (null != jObject.optJSONObject("waitingRoomInfo")) {
                waitingRoomInfo = GsonUtils.fromJson(jObject.optJSONObject("waitingRoomInfo").toString(),
                        WaitingRoomDynamicInfo.class);
            }
        } catch (JSONException JniAttribute) {
            //walk to here if any key or value missed
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + JniAttribute.toString());
        }
        final boolean finalHasJsonException = hasJsonException;
        final WaitingRoomDynamicInfo finalWaitingRoomInfo = waitingRoomInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if (null == finalWaitingRoomInfo) {
                ErrorLogHelper.logWarning("SDK", "waitingRoomInfo is null ");
                return;
            }
            for (final IHwmConfMgrNotifyCallback callback : callbacks) {
                callback.onWaitingRoomDynamicInfoNotify(finalWaitingRoomInfo);
            }
        });

    }

    /**
     * Decodes waitingRoomInfo as the WaitingRoomInfo type. It otherwise follows the same checks as
     * the dynamic variant above.
     */
    public synchronized void onWaitingRoomInfoNotify(String jsonString) {
        boolean hasJsonException = false;
        WaitingRoomInfo waitingRoomInfo = null;
        try {
            JSONObject jObject = new JSONObject(jsonString);
            if (null != jObject.optJSONObject("waitingRoomInfo")) {
                waitingRoomInfo = GsonUtils.fromJson(jObject.optJSONObject("waitingRoomInfo").toString(),
                        WaitingRoomInfo.class);
            }
        } catch (JSONException JniAttribute) {
            //walk to here if any key or value missed
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + JniAttribute.toString());
        }
        final boolean finalHasJsonException = hasJsonException;
        final WaitingRoomInfo finalWaitingRoomInfo = waitingRoomInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if (null == finalWaitingRoomInfo) {
                ErrorLogHelper.logWarning("SDK", "waitingRoomInfo is null ");
                return;
            }
            for (final IHwmConfMgrNotifyCallback callback : callbacks) {
                callback.onWaitingRoomInfoNotify(finalWaitingRoomInfo);
            }
        });
    }

    public synchronized void onWaitingRoomManagerListChangedNotify(String jsonString) {
        boolean hasJsonException = false;
        WaitingRoomManagerList waitingRoomManagerList = null;
        try {
            JSONObject jObject = new JSONObject(jsonString);
            // The key is waitingRoomManager and the decoded type is WaitingRoomManagerList. The
            // null warning quotes the key name.
            if (null != jObject.optJSONObject("waitingRoomManager")) {
                waitingRoomManagerList = GsonUtils.fromJson(jObject.optJSONObject("waitingRoomManager").toString(),
                        WaitingRoomManagerList.class);
            }
        } catch (JSONException JniAttribute) {
            //walk to here if any key or value missed
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + JniAttribute.toString());
        }
        final boolean finalHasJsonException = hasJsonException;
        final WaitingRoomManagerList finalWaitingRoomManagerList = waitingRoomManagerList;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if (null == finalWaitingRoomManagerList) {
                ErrorLogHelper.logWarning("SDK", "waitingRoomManager is null ");
                return;
            }
            for (final IHwmConfMgrNotifyCallback callback : callbacks) {
                callback.onWaitingRoomManagerListChangedNotify(finalWaitingRoomManagerList);
            }
        });
    }

    /**
     * Carries no payload, like onNoStreamLeaveConfNotify, but calls no helpers. The posted task
     * only notifies each listener in list order.
     */
    public synchronized void onWebsocketAuthFail() {
        boolean hasJsonException = false;
        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (final IHwmConfMgrNotifyCallback callback : callbacks) {
                callback.onWebsocketAuthFail();
            }
        });
    }
}
