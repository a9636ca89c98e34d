/*
 * Turns JSON strings about private conference state into typed values and passes each to a list of
 * IHwmPrivateConfStateNotifyCallback listeners. Each public method except the payload-free
 * chip-encryption one parses its input on the calling thread under this object's lock, copies the
 * results into final locals, then posts a lambda to MainThreadHandler that loops over the shared
 * callbacks list. A parse failure is logged and kept in a flag instead of being thrown, and the
 * posted task then skips every listener.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.enums.AnnotationPermission;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfStateNotifyCallback;
import com.huawei.hwmsdk.model.result.VoteInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;
import unnamed.MainThreadHandler;

public class IPrivateConfStateNotifyCallback extends BaseCallback {

    /**
     * Stored by reference, not copied, so changes the owner makes to the list later are seen when
     * each posted task iterates it.
     */
    List<IHwmPrivateConfStateNotifyCallback> callbacks;

    public IPrivateConfStateNotifyCallback(
        List<IHwmPrivateConfStateNotifyCallback> callbacks) {
        // Passes the listener interface name as a string to BaseCallback.
        super("IHwmPrivateConfStateNotifyCallback");
        this.callbacks = callbacks;
    }

    /**
     * 会议标注权限变化
     *
     * @param permission permission
     */
    public synchronized void onAnnotationPermissionChanged(String permission) {
        boolean hasJsonException = false;
        AnnotationPermission permissionInfo = null;
        boolean isConfLevelInfo = false;
        try {
            JSONObject permissionObj = new JSONObject(permission);
            // optInt gives 0 when permission is absent or not numeric, so {"isConfLevel":true}
            // reaches enumOf with 0 and sets isConfLevelInfo to true.
            permissionInfo = (AnnotationPermission.enumOf(permissionObj.optInt("permission")));
            isConfLevelInfo = permissionObj.optBoolean("isConfLevel");
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            // Input such as "abc", which is not a JSON object, makes the JSONObject constructor
            // throw; the flag lets the caller return normally and the notification is dropped
            // later.
            hasJsonException = true;
        }

        // The lambda can capture only effectively final locals, and these three are reassigned
        // above, so they are copied first.
        final boolean hasJsonExceptionNew = hasJsonException;
        final AnnotationPermission permissionInfoFinal = permissionInfo;
        final boolean isConfLevel = isConfLevelInfo;
        MainThreadHandler.getInstance().post(() -> {
                // Parse failure: a second warning is logged here and no listener runs.
                if (hasJsonExceptionNew) {
                    ErrorLogHelper.logWarning("SDK", "hasJsonException");
                    return;
                }

                for (IHwmPrivateConfStateNotifyCallback callback : callbacks) {
                    callback.onAnnotationPermissionChanged(permissionInfoFinal, isConfLevel);
                }
            });
    }

    /**
     * 芯片加密状态不一致通知
     */
    public synchronized void onChipEncryptInconsistentNotify() {
        // There is no payload to parse, and this flag is never reassigned, so the lambda can
        // capture it without a final copy.
        boolean hasJsonException = false;
        MainThreadHandler.getInstance().post(() -> {
                if (hasJsonException) {
                    ErrorLogHelper.logWarning("SDK", "hasJsonException");
                    return;
                }

                for (IHwmPrivateConfStateNotifyCallback callback : callbacks) {
                    callback.onChipEncryptInconsistentNotify();
                }
            });
    }

    /**
     * 会议事件信息通知
     *
     * @param confEventInfo confEventInfo
     */
    public synchronized void onConfEventInfoNotify(String confEventInfo) {
        boolean hasJsonException = false;
        String eventInfo = null;
        try {
            JSONObject eventInfoObj = new JSONObject(confEventInfo);
            // A missing eventInfo key yields an empty string, not null, for listeners.
            eventInfo = eventInfoObj.optString("eventInfo");
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        final boolean hasJsonExceptionNew = hasJsonException;
        final String eventInfoFinal = eventInfo;
        MainThreadHandler.getInstance().post(() -> {
                if (hasJsonExceptionNew) {
                    ErrorLogHelper.logWarning("SDK", "hasJsonException");
                    return;
                }

                for (IHwmPrivateConfStateNotifyCallback callback : callbacks) {
                    callback.onConfEventInfoNotify(eventInfoFinal);
                }
            });
    }


    /**
     * 会议是否支持AI录制变化通知
     *
     * @param aiJson aiJson
     */
    public synchronized void onConfSupportAiRecordChanged(String aiJson) {
        boolean hasJsonException = false;
        boolean supportAiRecord = false;
        try {
            JSONObject aiObj = new JSONObject(aiJson);
            // An absent supportAiRecord key gives false, the same value listeners get for an
            // explicit false.
            supportAiRecord = aiObj.optBoolean("supportAiRecord");
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        final boolean hasJsonExceptionNew = hasJsonException;
        final boolean supportAiRecordFinal = supportAiRecord;
        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionNew) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfStateNotifyCallback callback : callbacks) {
                callback.onConfSupportAiRecordChanged(supportAiRecordFinal);
            }
        });
    }

    /**
     * 投票更新通知
     *
     * @param voteInfoStr voteInfoStr
     */
    public synchronized void onVoteInfoNotify(String voteInfoStr) {
        boolean hasJsonException = false;
        VoteInfo voteInfoTem = null;
        try {
            JSONObject voteObj = new JSONObject(voteInfoStr);
            // optJSONObject returns null for a missing or non-object voteInfo, e.g.
            // {"voteInfo":3}; nothing is thrown, so voteInfoTem stays null and the null check in
            // the posted task, not the exception flag, drops the notification.
            if (null != voteObj.optJSONObject("voteInfo")) {
                String voteInfoJsonStr = voteObj.optJSONObject("voteInfo").toString();
                // The nested object is serialized back to text so GsonUtils can map it onto
                // VoteInfo.
                voteInfoTem = GsonUtils.fromJson(voteInfoJsonStr, VoteInfo.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        final boolean hasJsonExceptionNew = hasJsonException;
        final VoteInfo voteInfo = voteInfoTem;
        MainThreadHandler.getInstance().post(() -> {
                if (hasJsonExceptionNew) {
                    ErrorLogHelper.logWarning("SDK", "hasJsonException");
                    return;
                }
                // Listeners are never called with a null VoteInfo.
                if (voteInfo == null) {
                    ErrorLogHelper.logWarning("SDK", "voteInfo is null ");
                    return;
                }

                for (IHwmPrivateConfStateNotifyCallback callback : callbacks) {
                    callback.onVoteInfoNotify(voteInfo);
                }
            });
    }
}
