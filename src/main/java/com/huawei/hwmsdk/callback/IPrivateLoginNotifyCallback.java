/*
 * Receives login-related notifications as JSON strings, turns each into a typed value and hands it
 * to every registered IHwmPrivateLoginNotifyCallback. Each handler parses its input on the calling
 * thread while holding this object's monitor, then posts a task through MainThreadHandler. That
 * task drops the event on a parse error or a missing object payload, and otherwise loops over the
 * shared listener list. Object payloads are pulled out with optJSONObject, re-serialized and
 * mapped with GsonUtils; scalar payloads use the org.json opt getters and their defaults. Only the
 * login-state handler does extra work, passing the state to ConfChatHelper before the listeners
 * run.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.ConfChatHelper;
import com.huawei.hwmsdk.enums.LoginCorpType;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateLoginNotifyCallback;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.param.UserConfigParam;
import com.huawei.hwmsdk.model.result.LoginConfNoticeNotifyInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.ProjectionCodeInfo;
import com.huawei.hwmsdk.model.result.ServerDomainStrategy;
import com.huawei.hwmsdk.model.result.ShareVmrInfo;
import com.huawei.hwmsdk.model.result.UserVmrConfigInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.GsonUtils;
import unnamed.MainThreadHandler;
import unnamed.ErrorLogHelper;

/**
 * Every public method follows the same parse-then-post pattern, so a new notification should copy
 * it, including the effectively final copies that the posted lambda needs.
 */
public class IPrivateLoginNotifyCallback extends BaseCallback {
    /**
     * Held by reference, not copied, so listeners the owner adds or removes later are seen by
     * later deliveries. Each posted task reads the list when it runs, not when the notification
     * arrived.
     */
    List<IHwmPrivateLoginNotifyCallback> callbacks;

    /**
     * Stores the caller's list without copying it; a null list would only fail later, when a
     * posted task's for-each loop tries to iterate it.
     */
    public IPrivateLoginNotifyCallback(List<IHwmPrivateLoginNotifyCallback> callbacks) {
        super("IHwmPrivateLoginNotifyCallback");
        this.callbacks = callbacks;
    }

    /**
     * Parses {"loginStatusInfo":{...}}: the inner object is re-serialized with toString and mapped
     * by GsonUtils. If the key is missing or is not an object, e.g. {"loginStatusInfo":5},
     * stateInfo stays null and the posted task only logs. Invalid JSON such as "abc" throws
     * JSONException, which is logged here and again in the task.
     */
    public synchronized void onLoginPrivateStateInfoChanged(String stateInfoStr) {
        LoginPrivateStateInfo stateInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(stateInfoStr);
            if (jsonObject.optJSONObject("loginStatusInfo") != null) {
                stateInfo = GsonUtils.fromJson(jsonObject.optJSONObject("loginStatusInfo").toString(),
                        LoginPrivateStateInfo.class);
            }
        } catch (JSONException e) {
            // Only JSONException is caught; the flag set below makes the posted task log a second
            // time and skip the listeners.
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        // Copies into effectively final locals because a Java lambda can only capture such
        // variables; hasJsonException and stateInfo are reassigned above, so they cannot be
        // captured directly.
        boolean finalHasJsonException = hasJsonException;
        LoginPrivateStateInfo finalStateInfo = stateInfo;
        // The synchronized block covers only parsing and posting; the task body runs later,
        // outside this monitor.
        MainThreadHandler.getInstance().post(() -> {
            // A parse failure suppresses delivery entirely, so listeners are never told that a
            // notification was lost.
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if (finalStateInfo == null) {
                ErrorLogHelper.logWarning("SDK", "loginStatusInfo is null ");
                return;
            }
            // ConfChatHelper is updated before any listener runs, so listeners see the helper
            // already holding this state. It is skipped whenever delivery is skipped.
            ConfChatHelper.login(finalStateInfo);
            // Listeners are called one after another in list order; an exception thrown by one
            // stops the rest in this task.
            for (IHwmPrivateLoginNotifyCallback callback : callbacks) {
                callback.onLoginPrivateStateInfoChanged(finalStateInfo);
            }
        });
    }

    /**
     * Same shape as the login-state handler, but for the "config" object mapped to
     * UserConfigParam; a missing or non-object "config" logs "config is null" and notifies nobody.
     */
    public synchronized void onUserConfigInfoChanged(String userConfigStr) {
        UserConfigParam userConfigInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(userConfigStr);
            if (jsonObject.optJSONObject("config") != null) {
                userConfigInfo = GsonUtils.fromJson(jsonObject.optJSONObject("config").toString(),
                        UserConfigParam.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        UserConfigParam finalUserConfigInfo = userConfigInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if (finalUserConfigInfo == null) {
                ErrorLogHelper.logWarning("SDK", "config is null ");
                return;
            }
            for (IHwmPrivateLoginNotifyCallback callback : callbacks) {
                callback.onUserConfigInfoChanged(finalUserConfigInfo);
            }
        });
    }

    /**
     * Unlike the object handlers, this passes the "config" value through as a string, with no null
     * check in the task.
     */
    public synchronized void onAppConfigChanged(String strConfig) {
        String config = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(strConfig);
            // optString returns a default instead of null when "config" is absent, and converts a
            // non-string value such as a number or nested object to its text. Listeners therefore
            // always receive a non-null string.
            config = jsonObject.optString("config");
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        String finalConfig = config;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmPrivateLoginNotifyCallback callback : callbacks) {
                callback.onAppConfigChanged(finalConfig);
            }
        });
    }

    /**
     * Reads the same "config" key as onAppConfigChanged and differs only in which listener method
     * it calls.
     */
    public synchronized void onConfigInfoChanged(String configStr) {
        String config = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(configStr);
            config = jsonObject.optString("config");
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        String finalConfig = config;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmPrivateLoginNotifyCallback callback : callbacks) {
                callback.onConfigInfoChanged(finalConfig);
            }
        });
    }

    /**
     * Carries no payload, so there is nothing to parse; the notification is only moved onto a
     * MainThreadHandler task and fanned out to the listeners.
     */
    public synchronized void onCaVerifyExpired() {
        MainThreadHandler.getInstance().post(() -> {
            if (false) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmPrivateLoginNotifyCallback callback : callbacks) {
                callback.onCaVerifyExpired();
            }
        });
    }

    /**
     * Maps the "pairCodeResult" object to ProjectionCodeInfo. As with the other object payloads,
     * an absent or non-object value logs "pairCodeResult is null" and stops delivery.
     */
    public synchronized void onRequestPairCodeNotify(String projectionCodeInfoStr) {
        ProjectionCodeInfo projectionCodeInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(projectionCodeInfoStr);
            if (jsonObject.optJSONObject("pairCodeResult") != null) {
                projectionCodeInfo = GsonUtils.fromJson(jsonObject.optJSONObject("pairCodeResult").toString(),
                        ProjectionCodeInfo.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        ProjectionCodeInfo finalProjectionCodeInfo = projectionCodeInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if (finalProjectionCodeInfo == null) {
                ErrorLogHelper.logWarning("SDK", "pairCodeResult is null ");
                return;
            }
            for (IHwmPrivateLoginNotifyCallback callback : callbacks) {
                callback.onRequestPairCodeNotify(finalProjectionCodeInfo);
            }
        });
    }

    /**
     * Forwards the "redirectHost" string, so {"redirectHost":"h1"} reaches listeners as "h1". A
     * missing key still yields optString's non-null default rather than skipping delivery.
     */
    public synchronized void onSiteSwitchNotify(String strRedirectHostName) {
        String redirectHostName = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(strRedirectHostName);
            redirectHostName = jsonObject.optString("redirectHost");
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        String finalRedirectHostName = redirectHostName;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmPrivateLoginNotifyCallback callback : callbacks) {
                callback.onSiteSwitchNotify(finalRedirectHostName);
            }
        });
    }

    /**
     * Reads "isCorpEnableInvitation" with optBoolean, which also accepts the strings "true" and
     * "false" in any case. A missing or unparsable value gives false, the same as an explicit
     * false, so listeners cannot tell the two apart.
     */
    public synchronized void onInvitationSettingChanged(String strSiginviteSwitch) {
        boolean siginviteSwitch = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(strSiginviteSwitch);
            siginviteSwitch = jsonObject.optBoolean("isCorpEnableInvitation");
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalSiginviteSwitch = siginviteSwitch;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmPrivateLoginNotifyCallback callback : callbacks) {
                callback.onInvitationSettingChanged(finalSiginviteSwitch);
            }
        });
    }

    /**
     * Maps "config" to CorpConfigParam. It reads the same key as the user config handler but into
     * a different target type, so the handler the caller invokes decides how the object is read.
     */
    public synchronized void onCorpConfigInfoChanged(String corpConfigInfoStr) {
        CorpConfigParam corpConfigInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(corpConfigInfoStr);
            if (jsonObject.optJSONObject("config") != null) {
                corpConfigInfo = GsonUtils.fromJson(jsonObject.optJSONObject("config").toString(),
                        CorpConfigParam.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        CorpConfigParam finalCorpConfigInfo = corpConfigInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if (finalCorpConfigInfo == null) {
                ErrorLogHelper.logWarning("SDK", "config is null ");
                return;
            }
            for (IHwmPrivateLoginNotifyCallback callback : callbacks) {
                callback.onCorpConfigInfoChanged(finalCorpConfigInfo);
            }
        });
    }

    /**
     * Maps the "domainStrategy" object to ServerDomainStrategy and delivers it only when that
     * object is present.
     */
    public synchronized void onServerDomainNameStrategyChanged(String serverDomainStrategyStr) {
        ServerDomainStrategy serverDomainStrategy = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(serverDomainStrategyStr);
            if (jsonObject.optJSONObject("domainStrategy") != null) {
                serverDomainStrategy = GsonUtils.fromJson(jsonObject.optJSONObject("domainStrategy").toString(),
                        ServerDomainStrategy.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        ServerDomainStrategy finalServerDomainStrategy = serverDomainStrategy;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if (finalServerDomainStrategy == null) {
                ErrorLogHelper.logWarning("SDK", "domainStrategy is null ");
                return;
            }
            for (IHwmPrivateLoginNotifyCallback callback : callbacks) {
                callback.onServerDomainNameStrategyChanged(finalServerDomainStrategy);
            }
        });
    }

    /**
     * Maps "vmrConfigInfo" to UserVmrConfigInfo; a null or non-object value stops delivery after a
     * warning.
     */
    public synchronized void onUserVmrConfigInfoChanged(String userVmrConfigInfoStr) {
        UserVmrConfigInfo userVmrConfigInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(userVmrConfigInfoStr);
            if (jsonObject.optJSONObject("vmrConfigInfo") != null) {
                userVmrConfigInfo = GsonUtils.fromJson(jsonObject.optJSONObject("vmrConfigInfo").toString(),
                        UserVmrConfigInfo.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        UserVmrConfigInfo finalUserVmrConfigInfo = userVmrConfigInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if (finalUserVmrConfigInfo == null) {
                ErrorLogHelper.logWarning("SDK", "vmrConfigInfo is null ");
                return;
            }
            for (IHwmPrivateLoginNotifyCallback callback : callbacks) {
                callback.onUserVmrConfigInfoChanged(finalUserVmrConfigInfo);
            }
        });
    }

    /**
     * Reads "corpType" with optInt, which parses numeric strings and yields 0 when the key is
     * absent or not numeric, so {"corpType":"2"} gives 2 and {} gives 0. Whatever
     * LoginCorpType.enumOf returns is forwarded without a null check.
     */
    public synchronized void onCorpTypeInfoChanged(String jsonStr) {
        LoginCorpType loginCorpType = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            int type = jsonObject.optInt("corpType");
            loginCorpType = LoginCorpType.enumOf(type);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        LoginCorpType finalLoginCorpType = loginCorpType;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmPrivateLoginNotifyCallback callback : callbacks) {
                callback.onCorpTypeInfoChanged(finalLoginCorpType);
            }
        });
    }

    /**
     * The key read here is "conNoticeInfo", the same spelling used in the warning; incoming JSON
     * must use exactly that key or listeners get nothing.
     */
    public synchronized void onConfNoticeNotify(String confNoticeInfoStr) {
        LoginConfNoticeNotifyInfo confNoticeNotifyInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(confNoticeInfoStr);
            if (jsonObject.optJSONObject("conNoticeInfo") != null) {
                confNoticeNotifyInfo = GsonUtils.fromJson(jsonObject.optJSONObject("conNoticeInfo").toString(),
                        LoginConfNoticeNotifyInfo.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        LoginConfNoticeNotifyInfo finalConfNoticeNotifyInfo = confNoticeNotifyInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if (finalConfNoticeNotifyInfo == null) {
                ErrorLogHelper.logWarning("SDK", "conNoticeInfo is null ");
                return;
            }
            for (IHwmPrivateLoginNotifyCallback callback : callbacks) {
                callback.onConfNoticeNotify(finalConfNoticeNotifyInfo);
            }
        });
    }

    /**
     * Maps the "shareVmrInfo" object to ShareVmrInfo. Like the other object handlers, delivery
     * needs both valid JSON and a non-null mapped value.
     */
    public synchronized void onShareVmrInfoNotify(String shareVmrInfoStr) {
        ShareVmrInfo shareVmrInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(shareVmrInfoStr);
            if (jsonObject.optJSONObject("shareVmrInfo") != null) {
                shareVmrInfo = GsonUtils.fromJson(jsonObject.optJSONObject("shareVmrInfo").toString(),
                        ShareVmrInfo.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        ShareVmrInfo finalShareVmrInfo = shareVmrInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if (finalShareVmrInfo == null) {
                ErrorLogHelper.logWarning("SDK", "shareVmrInfo is null ");
                return;
            }
            for (IHwmPrivateLoginNotifyCallback callback : callbacks) {
                callback.onShareVmrInfoNotify(finalShareVmrInfo);
            }
        });
    }

    /**
     * Carries no payload, like onCaVerifyExpired; posting keeps its delivery on the same
     * MainThreadHandler path as the parsed notifications.
     */
    public synchronized void onJoinCorpAuditing() {
        MainThreadHandler.getInstance().post(() -> {
            if (false) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmPrivateLoginNotifyCallback callback : callbacks) {
                callback.onJoinCorpAuditing();
            }
        });
    }
}
