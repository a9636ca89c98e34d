/*
 * Parses conference screen-share notifications from JSON strings on the calling thread, then posts
 * a task to the main thread that hands the typed value to every listener in callbacks. If the JSON
 * fails to parse, a warning with the exception is logged right away and a second warning is logged
 * on the main thread, and no listener is called. The parsed value and the error flag are copied
 * into final locals because the posted lambda can capture only effectively final variables. The
 * listener list is read when the task runs, not when it is posted.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.hwmsdk.jni.callback.IHwmConfShareNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;
import unnamed.MainThreadHandler;

public class IConfShareNotifyCallback extends BaseCallback {
    List<IHwmConfShareNotifyCallback> callbacks;

    public IConfShareNotifyCallback(List<IHwmConfShareNotifyCallback> callbacks) {
        super("IHwmConfShareNotifyCallback");
        this.callbacks = callbacks;
    }

    public synchronized void onWatchingShareStatusChanged(String state) {
        boolean hasJsonException = false;
        ShareWatchingStatus watchStatus = null;
        try {
            JSONObject object = new JSONObject(state);
            // optInt yields 0 when "status" is missing or not a number, so enumOf is still called
            // and listeners still get its result.
            watchStatus = ShareWatchingStatus.enumOf(object.optInt("status"));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        // A failed parse cannot be reported by throwing, because delivery happens later in the
        // posted task, so the flag carries the failure across.
        boolean finalHasJsonException = hasJsonException;
        ShareWatchingStatus finalWatchStatus = watchStatus;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            // Listeners are called in list order on the main thread; the list object is the one
            // passed to the constructor.
            for (IHwmConfShareNotifyCallback callback : callbacks) {
                callback.onWatchingShareStatusChanged(finalWatchStatus);
            }
        });
    }

    public synchronized void onShareConnectStatusChanged(String state) {
        boolean hasJsonException = false;
        ShareConnectStatus connectStatus = null;
        try {
            JSONObject object = new JSONObject(state);
            // The key here is "state", not "status" as in the watching handler; a missing key
            // again yields 0.
            connectStatus = ShareConnectStatus.enumOf(object.optInt("state"));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        ShareConnectStatus finalConnectStatus = connectStatus;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfShareNotifyCallback callback : callbacks) {
                callback.onShareConnectStatusChanged(finalConnectStatus);
            }
        });
    }

    public synchronized void onSharingUserInfoChanged(String userInfo) {
        boolean hasJsonException = false;
        AttendeeInfo sharingUser = null;
        try {
            JSONObject object = new JSONObject(userInfo);
            // A missing or non-object "sharingUser" leaves sharingUser null; it is not a parse
            // error.
            if (object.optJSONObject("sharingUser") != null) {
                // The nested object is turned back into a string so that GsonUtils can map it onto
                // AttendeeInfo.
                sharingUser = GsonUtils.fromJson(object.optJSONObject("sharingUser").toString(), AttendeeInfo.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        AttendeeInfo finalSharingUser = sharingUser;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            // Listeners never receive a null user: a notification without "sharingUser" is logged
            // and dropped.
            if (finalSharingUser == null) {
                ErrorLogHelper.logWarning("SDK", "sharingUser is null ");
                return;
            }
            for (IHwmConfShareNotifyCallback callback : callbacks) {
                callback.onSharingUserInfoChanged(finalSharingUser);
            }
        });
    }

    public synchronized void onSharingStoppedNotify(String reason) {
        boolean hasJsonException = false;
        SharingStopReason sharingStopReason = null;
        try {
            JSONObject object = new JSONObject(reason);
            // A missing "reason" key yields 0, which is passed to enumOf like any other code.
            sharingStopReason = SharingStopReason.enumOf(object.optInt("reason"));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        SharingStopReason finalSharingStopReason = sharingStopReason;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfShareNotifyCallback callback : callbacks) {
                callback.onSharingStoppedNotify(finalSharingStopReason);
            }
        });
    }
}
