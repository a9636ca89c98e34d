/*
 * Receives private conference-manager notifications as JSON strings and passes each one to every
 * registered IHwmPrivateConfMgrNotifyCallback. Each handler parses the string on the calling
 * thread while holding this object's lock. It then copies the parsed values into effectively final
 * locals and posts a runnable through MainThreadHandler that does the delivery. The posted
 * runnable drops the event if parsing threw, and for object payloads it also drops the event when
 * the expected sub-object was absent. Two handlers act on shared helpers before notifying
 * listeners: the anonymous-join logout calls ConfChatHelper.logout, and the share-conference
 * handler calls DataConfHelper.joinDataConf.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.ConfChatHelper;
import com.huawei.hwmsdk.common.DataConfHelper;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfMgrNotifyCallback;
import com.huawei.hwmsdk.model.result.AbnormalLeaveMeetingInfo;
import com.huawei.hwmsdk.model.result.JoinShareConfParamInfo;
import com.huawei.hwmsdk.model.result.P2PConfRecordInfo;
import com.huawei.hwmsdk.model.result.PairEventInfo;
import com.huawei.hwmsdk.model.result.PairReqInfo;
import com.huawei.hwmsdk.model.result.PairUniversalInfo;
import com.huawei.hwmsdk.model.result.UploadKeyLogInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;
import unnamed.MainThreadHandler;

public class IPrivateConfMgrNotifyCallback extends BaseCallback {

    /**
     * The listener list is kept as the reference given to the constructor. It is iterated inside
     * posted runnables, so it is read later than the notify call that triggered it and not under
     * this object's lock.
     */
    List<IHwmPrivateConfMgrNotifyCallback> callbacks;

    /**
     * The string handed to BaseCallback matches the name of the IHwmPrivateConfMgrNotifyCallback
     * interface.
     */
    public IPrivateConfMgrNotifyCallback(List<IHwmPrivateConfMgrNotifyCallback> callbacks) {
        super("IHwmPrivateConfMgrNotifyCallback");
        this.callbacks = callbacks;
    }

    /**
     * Expects JSON such as {"abnormalLeaveMeetingInfo":{...}}; the nested object is turned back
     * into text and converted by GsonUtils into AbnormalLeaveMeetingInfo.
     */
    synchronized public void onAbnormalLeaveMeetingNotify(String result) {
        boolean hasJsonException = false;
        AbnormalLeaveMeetingInfo abnormalLeaveMeetingInfo = null;
        try {
            // Only this constructor can throw JSONException here, because the org.json opt
            // accessors return null or defaults instead of throwing. A well-formed string without
            // the key therefore leaves the info null rather than setting the flag.
            JSONObject data = new JSONObject(result);
            if (null != data.optJSONObject("abnormalLeaveMeetingInfo")) {
                abnormalLeaveMeetingInfo = GsonUtils.fromJson(data.optJSONObject("abnormalLeaveMeetingInfo").toString(),
                        AbnormalLeaveMeetingInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        // Lambdas can capture only effectively final locals, so the values assigned inside try are
        // copied here; every handler below repeats this step.
        boolean finalHasJsonException = hasJsonException;
        AbnormalLeaveMeetingInfo finalAbnormalLeaveMeetingInfo = abnormalLeaveMeetingInfo;
        // Parsing ran synchronously under the lock, but delivery happens later in the posted
        // runnable, after this method has returned.
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            // A missing key, or one whose value is not an object, arrives here as null and is only
            // logged, so listeners never receive a null info.
            if (finalAbnormalLeaveMeetingInfo == null) {
                ErrorLogHelper.logWarning("SDK", "abnormalLeaveMeetingInfo is null ");
                return;
            }

            for (IHwmPrivateConfMgrNotifyCallback callback : callbacks) {
                callback.onAbnormalLeaveMeetingNotify(finalAbnormalLeaveMeetingInfo);
            }
        });
    }

    /**
     * The payload carries an int result code and a reasonDesc string, with no nested object.
     */
    synchronized public void onAnonyJoinConfLogoutNotify(String result) {
        boolean hasJsonException = false;
        SDKERR enResult = null;
        String reasonDesc = null;
        try {
            JSONObject data = new JSONObject(result);
            // optInt yields 0 when result is absent or not numeric, so a missing code maps the
            // same as an explicit 0. optString yields an empty string, not null, for a missing
            // reasonDesc.
            enResult = SDKERR.enumOf(data.optInt("result"));
            reasonDesc = data.optString("reasonDesc");
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        SDKERR finalEnResult = enResult;
        String finalReasonDesc = reasonDesc;
        MainThreadHandler.getInstance().post(() -> {
            // This call runs before the exception check, so the chat logout happens even when the
            // payload was malformed; only the listener calls are skipped.
            ConfChatHelper.logout();
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfMgrNotifyCallback callback : callbacks) {
                callback.onAnonyJoinConfLogoutNotify(finalEnResult, finalReasonDesc);
            }
        });
    }

    /**
     * The payload key is joinShareConfParamInfo, and it is converted into JoinShareConfParamInfo
     * in the same way as the other object payloads.
     */
    synchronized public void onJoinShareConfParamNotify(String result) {
        boolean hasJsonException = false;
        JoinShareConfParamInfo joinShareConfParamInfo = null;
        try {
            JSONObject data = new JSONObject(result);
            if (null != data.optJSONObject("joinShareConfParamInfo")) {
                joinShareConfParamInfo =
                        GsonUtils.fromJson(data.optJSONObject("joinShareConfParamInfo").toString(),
                                JoinShareConfParamInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        JoinShareConfParamInfo finalJoinShareConfParamInfo = joinShareConfParamInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalJoinShareConfParamInfo == null) {
                ErrorLogHelper.logWarning("SDK", "joinShareConfParamInfo is null ");
                return;
            }

            // The data conference is joined with the parsed parameters before any listener is
            // told, so listeners are notified only after joinDataConf has returned.
            DataConfHelper.joinDataConf(finalJoinShareConfParamInfo);
            for (IHwmPrivateConfMgrNotifyCallback callback : callbacks) {
                callback.onJoinShareConfParamNotify(finalJoinShareConfParamInfo);
            }
        });
    }

    /**
     * The payload is a single integer, so there is no presence check beyond JSON parsing.
     */
    synchronized public void onMediaTransModeNotify(String result) {
        boolean hasJsonException = false;
        int mediaTransMode = 0;
        try {
            JSONObject data = new JSONObject(result);
            // A missing mediaTransMode key yields 0, which listeners cannot tell apart from a sent
            // 0; for example, {} and {"mediaTransMode":0} both deliver 0.
            mediaTransMode = data.optInt("mediaTransMode");
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        int finalMediaTransMode = mediaTransMode;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfMgrNotifyCallback callback : callbacks) {
                callback.onMediaTransModeNotify(finalMediaTransMode);
            }
        });
    }

    synchronized public void onP2PConfRecordNotify(String result) {
        boolean hasJsonException = false;
        SDKERR enResult = null;
        String reasonDesc = null;
        P2PConfRecordInfo p2PConfRecordInfo = null;
        try {
            JSONObject data = new JSONObject(result);
            // The result code and reason are read independently of recordInfo, but the null check
            // on recordInfo discards them as well. For example, {"result":0,"reasonDesc":"x"} with
            // no recordInfo delivers nothing.
            enResult = SDKERR.enumOf(data.optInt("result"));
            reasonDesc = data.optString("reasonDesc");
            if (null != data.optJSONObject("recordInfo")) {
                p2PConfRecordInfo = GsonUtils.fromJson(data.optJSONObject("recordInfo").toString(),
                        P2PConfRecordInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        P2PConfRecordInfo finalP2PConfRecordInfo = p2PConfRecordInfo;
        SDKERR finalEnResult = enResult;
        String finalReasonDesc = reasonDesc;
        // All three values are delivered together, and only when both the parse succeeded and
        // recordInfo was present.
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalP2PConfRecordInfo == null) {
                ErrorLogHelper.logWarning("SDK", "recordInfo is null ");
                return;
            }

            for (IHwmPrivateConfMgrNotifyCallback callback : callbacks) {
                callback.onP2PConfRecordNotify(finalEnResult, finalReasonDesc, finalP2PConfRecordInfo);
            }
        });
    }

    synchronized public void onPairRequestNotify(String result) {
        boolean hasJsonException = false;
        PairReqInfo pairReqInfo = null;
        try {
            JSONObject data = new JSONObject(result);
            // The key is pairReqInfo; as with the other object payloads, a missing key means
            // nothing is delivered.
            if (null != data.optJSONObject("pairReqInfo")) {
                pairReqInfo = GsonUtils.fromJson(data.optJSONObject("pairReqInfo").toString(),
                        PairReqInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        PairReqInfo finalPairReqInfo = pairReqInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalPairReqInfo == null) {
                ErrorLogHelper.logWarning("SDK", "pairReqInfo is null ");
                return;
            }

            for (IHwmPrivateConfMgrNotifyCallback callback : callbacks) {
                callback.onPairRequestNotify(finalPairReqInfo);
            }
        });
    }

    synchronized public void onPairUniversalInfoNotify(String result) {
        boolean hasJsonException = false;
        PairUniversalInfo pairUniversalInfo = null;
        try {
            JSONObject data = new JSONObject(result);
            // The key is pairUniversalInfo; a missing or non-object value leaves the info null and
            // the event is dropped after logging.
            if (null != data.optJSONObject("pairUniversalInfo")) {
                pairUniversalInfo = GsonUtils.fromJson(data.optJSONObject("pairUniversalInfo").toString(),
                        PairUniversalInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        PairUniversalInfo finalPairUniversalInfo = pairUniversalInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalPairUniversalInfo == null) {
                ErrorLogHelper.logWarning("SDK", "pairUniversalInfo is null ");
                return;
            }

            for (IHwmPrivateConfMgrNotifyCallback callback : callbacks) {
                callback.onPairUniversalInfoNotify(finalPairUniversalInfo);
            }
        });
    }

    synchronized public void onPairedOrCanceledNotify(String result) {
        boolean hasJsonException = false;
        PairEventInfo pairEventInfo = null;
        try {
            JSONObject data = new JSONObject(result);
            // The key is pairEventInfo, and a single listener method receives both paired and
            // canceled events.
            if (null != data.optJSONObject("pairEventInfo")) {
                pairEventInfo = GsonUtils.fromJson(data.optJSONObject("pairEventInfo").toString(),
                        PairEventInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        PairEventInfo finalPairEventInfo = pairEventInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalPairEventInfo == null) {
                ErrorLogHelper.logWarning("SDK", "pairEventInfo is null ");
                return;
            }

            for (IHwmPrivateConfMgrNotifyCallback callback : callbacks) {
                callback.onPairedOrCanceledNotify(finalPairEventInfo);
            }
        });
    }

    /**
     * Unlike the object payloads, this handler has no presence check: only a successful parse is
     * required. Missing fields reach listeners as the opt defaults, so {} delivers
     * SDKERR.enumOf(0), "" and "".
     */
    synchronized public void onSiteInfoNotify(String result) {
        boolean hasJsonException = false;
        SDKERR enResult = null;
        String reasonDesc = null;
        String siteInfo = null;
        try {
            JSONObject data = new JSONObject(result);
            enResult = SDKERR.enumOf(data.optInt("result"));
            reasonDesc = data.optString("reasonDesc");
            siteInfo = data.optString("siteInfo");
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        SDKERR finalEnResult = enResult;
        String finalReasonDesc = reasonDesc;
        String finalSiteInfo = siteInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfMgrNotifyCallback callback : callbacks) {
                callback.onSiteInfoNotify(finalEnResult, finalReasonDesc, finalSiteInfo);
            }
        });
    }

    synchronized public void onUploadKeyLogNotify(String result) {
        boolean hasJsonException = false;
        UploadKeyLogInfo uploadKeyLogInfo = null;
        try {
            JSONObject data = new JSONObject(result);
            // The JSON key is keyLogInfo, not uploadKeyLogInfo. A payload that uses the longer
            // name leaves the info null and is dropped with a log.
            if (null != data.optJSONObject("keyLogInfo")) {
                uploadKeyLogInfo = GsonUtils.fromJson(data.optJSONObject("keyLogInfo").toString(),
                        UploadKeyLogInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        UploadKeyLogInfo finalUploadKeyLogInfo = uploadKeyLogInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalUploadKeyLogInfo == null) {
                ErrorLogHelper.logWarning("SDK", "keyLogInfo is null ");
                return;
            }

            // Listeners are called in list order on the posted runnable. An exception from one
            // listener stops the loop before the remaining listeners are called.
            for (IHwmPrivateConfMgrNotifyCallback callback : callbacks) {
                callback.onUploadKeyLogNotify(finalUploadKeyLogInfo);
            }
        });
    }
}
