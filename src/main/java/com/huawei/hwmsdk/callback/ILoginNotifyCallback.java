/*
 * Decodes JSON notification strings into typed values and delivers them to registered login
 * listeners on the main thread. Each public method parses under the instance lock and copies the
 * results into final locals. It then posts a task that logs a parse failure, logs a missing
 * required object, or calls the same-named method on every listener in list order. The deprecated
 * SDK check, download progress, login state and net-dial progress events are dropped when their
 * nested object is absent. Kickout, login-invalid, waiting-room and corp-info events are forwarded
 * whenever the text parses, with org.json defaults filling in missing fields.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.enums.KickoutReason;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.UserCorpInfoNotifyType;
import com.huawei.hwmsdk.jni.callback.IHwmLoginNotifyCallback;
import com.huawei.hwmsdk.model.result.DeprecatedSDKCheckResult;
import com.huawei.hwmsdk.model.result.DownloadProgressInfo;
import com.huawei.hwmsdk.model.result.LoginStateInfo;
import com.huawei.hwmsdk.model.result.NetDialProgressInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;
import unnamed.MainThreadHandler;

/**
 * Every public method is synchronized, so notifications to one instance are parsed one at a time
 * and posted in the order they took the lock; delivery itself happens later, outside the lock.
 */
public class ILoginNotifyCallback extends BaseCallback {
    /**
     * Listener list kept as the reference the constructor received, so changes made to that list
     * elsewhere are visible when a posted task iterates it on the main thread.
     */
    List<IHwmLoginNotifyCallback> callbacks;

    public ILoginNotifyCallback(List<IHwmLoginNotifyCallback> callbacks) {
        super("IHwmLoginNotifyCallback");
        this.callbacks = callbacks;
    }

    /**
     * Expects an int "result" and an object "pDeprecatedSDKCheckResult"; listeners are called only
     * when the text parses and that object is present.
     */
    public synchronized void onDeprecatedSDKCheckNotify(String json) {
        boolean hasJsonException = false;
        DeprecatedSDKCheckResult deprecatedSDKCheckResult = null;
        SDKERR sdkerr = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt yields 0 when "result" is missing or not numeric, so a payload like {} still
            // gives SDKERR.enumOf(0) rather than an error.
            sdkerr = SDKERR.enumOf(jsonObject.optInt("result"));
            // optJSONObject returns null for a missing key or a non-object value, which leaves the
            // result null so the posted task logs and drops the event.
            if (jsonObject.optJSONObject("pDeprecatedSDKCheckResult") != null) {
                deprecatedSDKCheckResult = GsonUtils.fromJson(jsonObject.optJSONObject("pDeprecatedSDKCheckResult").toString(), DeprecatedSDKCheckResult.class);
            }
        } catch (JSONException e) {
            // Malformed text makes the JSONObject constructor throw; the flag carries that outcome
            // into the posted task instead of returning here.
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        // A lambda may only capture effectively final locals, and the originals are reassigned
        // inside try, so their values are copied into final variables before posting.
        boolean finalHasJsonException = hasJsonException;
        DeprecatedSDKCheckResult finalCheckResult = deprecatedSDKCheckResult;
        SDKERR finalSdkerr = sdkerr;
        // Listeners run on the main thread after this method has returned, so the caller never
        // waits for them.
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
            } else if (finalCheckResult == null) {
                ErrorLogHelper.logWarning("SDK", "pDeprecatedSDKCheckResult is null ");
            } else {
                // Every listener receives the same result object in list order, so a listener that
                // changes it affects the ones after it.
                for (IHwmLoginNotifyCallback callback : this.callbacks) {
                    callback.onDeprecatedSDKCheckNotify(finalSdkerr, finalCheckResult);
                }
            }
        });
    }

    /**
     * Same parse, check and post sequence as the deprecated SDK check, with the nested object
     * under "progressInfo"; a progress event without it is logged and dropped.
     */
    public synchronized void onDownloadUpgradeFileProgressNotify(String json) {
        boolean hasJsonException = false;
        DownloadProgressInfo downloadProgressInfo = null;
        SDKERR sdkerr = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            sdkerr = SDKERR.enumOf(jsonObject.optInt("result"));
            if (jsonObject.optJSONObject("progressInfo") != null) {
                downloadProgressInfo = GsonUtils.fromJson(jsonObject.optJSONObject("progressInfo").toString(), DownloadProgressInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        DownloadProgressInfo finalProgressInfo = downloadProgressInfo;
        SDKERR finalSdkerr = sdkerr;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
            } else if (finalProgressInfo == null) {
                ErrorLogHelper.logWarning("SDK", "progressInfo is null ");
            } else {
                for (IHwmLoginNotifyCallback callback : this.callbacks) {
                    callback.onDownloadUpgradeFileProgressNotify(finalSdkerr, finalProgressInfo);
                }
            }
        });
    }

    /**
     * Unlike the object-carrying notifications, a kickout is forwarded whenever the text parses:
     * {} still reaches listeners with KickoutReason.enumOf(0).
     */
    public synchronized void onKickoutNotify(String json) {
        boolean hasJsonException = false;
        KickoutReason kickoutReason = null;
        String reasonDesc = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            kickoutReason = KickoutReason.enumOf(jsonObject.optInt("reason"));
            // optString returns "" rather than null when "reasonDesc" is absent, so listeners get
            // a non-null description whenever parsing succeeded.
            reasonDesc = jsonObject.optString("reasonDesc");
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        KickoutReason finalKickoutReason = kickoutReason;
        String finalReasonDesc = reasonDesc;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                // Ends the task without calling any listener.
                return;
            }
            for (IHwmLoginNotifyCallback callback : this.callbacks) {
                callback.onKickoutNotify(finalKickoutReason, finalReasonDesc);
            }
        });
    }

    /**
     * Forwards "result" and "reasonDesc" with the same defaults as the kickout path; only
     * malformed text stops delivery.
     */
    public synchronized void onLoginInvalidNotify(String json) {
        boolean hasJsonException = false;
        SDKERR sdkerr = null;
        String reasonDesc = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            sdkerr = SDKERR.enumOf(jsonObject.optInt("result"));
            reasonDesc = jsonObject.optString("reasonDesc");
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        SDKERR finalSdkerr = sdkerr;
        String finalReasonDesc = reasonDesc;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmLoginNotifyCallback callback : this.callbacks) {
                callback.onLoginInvalidNotify(finalSdkerr, finalReasonDesc);
            }
        });
    }

    /**
     * Carries no result code, so whether listeners hear of the change depends only on the
     * "loginStateInfo" object being present.
     */
    public synchronized void onLoginStateInfoChanged(String json) {
        boolean hasJsonException = false;
        LoginStateInfo loginStateInfo = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optJSONObject("loginStateInfo") != null) {
                loginStateInfo = GsonUtils.fromJson(jsonObject.optJSONObject("loginStateInfo").toString(), LoginStateInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        LoginStateInfo finalLoginStateInfo = loginStateInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
            } else if (finalLoginStateInfo == null) {
                ErrorLogHelper.logWarning("SDK", "loginStateInfo is null ");
            } else {
                for (IHwmLoginNotifyCallback callback : this.callbacks) {
                    callback.onLoginStateInfoChanged(finalLoginStateInfo);
                }
            }
        });
    }

    /**
     * Reads the same "progressInfo" key as the download-progress path but maps it to
     * NetDialProgressInfo and calls the net-dial listener method.
     */
    public synchronized void onNetDialTestProgressNotify(String json) {
        boolean hasJsonException = false;
        NetDialProgressInfo netDialProgressInfo = null;
        SDKERR sdkerr = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            sdkerr = SDKERR.enumOf(jsonObject.optInt("result"));
            if (jsonObject.optJSONObject("progressInfo") != null) {
                netDialProgressInfo = GsonUtils.fromJson(jsonObject.optJSONObject("progressInfo").toString(), NetDialProgressInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        NetDialProgressInfo finalProgressInfo = netDialProgressInfo;
        SDKERR finalSdkerr = sdkerr;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
            } else if (finalProgressInfo == null) {
                ErrorLogHelper.logWarning("SDK", "progressInfo is null ");
            } else {
                for (IHwmLoginNotifyCallback callback : this.callbacks) {
                    callback.onNetDialTestProgressNotify(finalSdkerr, finalProgressInfo);
                }
            }
        });
    }

    public synchronized void onSupportWaitingRoomChanged(String json) {
        boolean hasJsonException = false;
        boolean supportWaitingRoom = false;
        try {
            // optBoolean gives false when "supportWaitingRoom" is missing or not a boolean, so {}
            // reaches listeners as false.
            supportWaitingRoom = new JSONObject(json).optBoolean("supportWaitingRoom");
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalSupportWaitingRoom = supportWaitingRoom;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmLoginNotifyCallback callback : this.callbacks) {
                callback.onSupportWaitingRoomChanged(finalSupportWaitingRoom);
            }
        });
    }

    /**
     * Both enums come from optInt, so a missing field maps through enumOf(0); the event is
     * forwarded whenever the text parses.
     */
    public synchronized void onUserCorpInfoNotify(String json) {
        boolean hasJsonException = false;
        UserCorpInfoNotifyType userCorpInfoNotifyType = null;
        SDKERR sdkerr = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            sdkerr = SDKERR.enumOf(jsonObject.optInt("result"));
            // The notify type is read from its own int field, independent of "result".
            userCorpInfoNotifyType = UserCorpInfoNotifyType.enumOf(jsonObject.optInt("userCorpInfoNotifyType"));
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        SDKERR finalSdkerr = sdkerr;
        UserCorpInfoNotifyType finalNotifyType = userCorpInfoNotifyType;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmLoginNotifyCallback callback : this.callbacks) {
                callback.onUserCorpInfoNotify(finalSdkerr, finalNotifyType);
            }
        });
    }
}
