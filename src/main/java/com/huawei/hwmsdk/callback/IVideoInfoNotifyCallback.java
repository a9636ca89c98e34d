package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.MergeRenderStatus;
import com.huawei.hwmsdk.enums.StreamType;
import com.huawei.hwmsdk.enums.TelCallStatusType;
import com.huawei.hwmsdk.jni.callback.IHwmVideoInfoNotifyCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.MainThreadHandler;

public class IVideoInfoNotifyCallback extends BaseCallback {
    /**
     * The constructor keeps the caller's list reference, so posted tasks iterate whatever the list
     * holds when they run, not when the notification arrived.
     */
    List<IHwmVideoInfoNotifyCallback> callbacks;

    public IVideoInfoNotifyCallback(List<IHwmVideoInfoNotifyCallback> callback) {
        super("IHwmVideoInfoNotifyCallback");
        this.callbacks = callback;
    }

    /**
     * Reads userId and a numeric status, so {"userId":5,"status":1} gives user 5 and
     * MergeRenderStatus.enumOf(1), and listeners receive both.
     */
    public synchronized void onMergeRenderStatusNotify(String userInfoNotify) {
        // Defaults are set before parsing so every local has a value even when the constructor
        // throws, and the failure flag, not these values, decides whether listeners run.
        boolean hasJsonException = false;
        // 解析数据
        int userId = 0;
        MergeRenderStatus status = null;
        try {
            JSONObject root = new JSONObject(userInfoNotify);
            userId = root.optInt("userId");
            status = MergeRenderStatus.enumOf(root.optInt("status"));
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, because the opt getters return
            // defaults for missing or mistyped keys.
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        // 避免lambda中使用普通变量报错
        final int finalUserId = userId;
        final MergeRenderStatus finalStatus = status;
        final boolean finalHasJsonException = hasJsonException;

        // The lock held by this synchronized method covers parsing and posting, and the posted
        // task's own code takes no lock.
        MainThreadHandler.getInstance().post(() -> {
            // A parse failure is logged twice, once with the exception text and once here, and no
            // listener is told anything.
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            // The status is not checked before delivery, so listeners get enumOf's result for
            // whatever code arrived, including the default 0 when the key is absent.
            for (IHwmVideoInfoNotifyCallback callback : callbacks) {
                callback.onMergeRenderStatusNotify(finalUserId, finalStatus);
            }
        });
    }

    /**
     * This message carries only a user id, so {"userId":7} makes each listener receive 7, and a
     * missing key sends 0.
     */
    public synchronized void onRenderCreatedNotify(String userInfoNotify) {
        boolean hasJsonException = false;
        // 解析数据
        int userId = 0;
        try {
            JSONObject root = new JSONObject(userInfoNotify);
            userId = root.optInt("userId");
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        // 避免lambda中使用普通变量报错
        final int finalUserId = userId;
        final boolean finalHasJsonException = hasJsonException;

        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            // Every listener receives the same value, one after another, inside a single posted
            // task.
            for (IHwmVideoInfoNotifyCallback callback : callbacks) {
                callback.onRenderCreatedNotify(finalUserId);
            }
        });
    }

    /**
     * This has the same shape as the merge-render path, with the code read from "callStatusType"
     * and mapped by TelCallStatusType.enumOf.
     */
    public synchronized void onVideoCallStatusChanged(String videoCallStatusChanged) {
        boolean hasJsonException = false;
        // 解析数据
        int userId = 0;
        TelCallStatusType callStatusType = null;
        try {
            JSONObject root = new JSONObject(videoCallStatusChanged);
            userId = root.optInt("userId");
            callStatusType = TelCallStatusType.enumOf(root.optInt("callStatusType"));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        // 避免lambda中使用普通变量报错
        final int finalUserId = userId;
        final TelCallStatusType finalCallStatusType = callStatusType;
        final boolean finalHasJsonException = hasJsonException;

        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmVideoInfoNotifyCallback callback : callbacks) {
                callback.onVideoCallStatusChanged(finalUserId, finalCallStatusType);
            }
        });
    }

    /**
     * optBoolean accepts a real boolean or the strings "true" and "false" in any case, and
     * anything else, or no key, gives false, so an unreadable flag is reported as not raised.
     */
    public synchronized void onVideoIsHandupChanged(String userInfoNotify) {
        boolean hasJsonException = false;
        // 解析数据
        int userId = 0;
        boolean isHandup = false;
        try {
            JSONObject root = new JSONObject(userInfoNotify);
            userId = root.optInt("userId");
            isHandup = root.optBoolean("isHandup");
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        // 避免lambda中使用普通变量报错
        final int finalUserId = userId;
        final boolean finalIsHandup = isHandup;
        final boolean finalHasJsonException = hasJsonException;

        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmVideoInfoNotifyCallback callback : callbacks) {
                callback.onVideoIsHandupChanged(finalUserId, finalIsHandup);
            }
        });
    }

    /**
     * Parsing matches the hand-up path with the flag read from "isLoading", so
     * {"userId":3,"isLoading":true} delivers (3, true).
     */
    public synchronized void onVideoIsLoadingChanged(String userInfoNotify) {
        boolean hasJsonException = false;
        // 解析数据
        int userId = 0;
        boolean isLoading = false;
        try {
            JSONObject root = new JSONObject(userInfoNotify);
            userId = root.optInt("userId");
            isLoading = root.optBoolean("isLoading");
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        // 避免lambda中使用普通变量报错
        final int finalUserId = userId;
        final boolean finalIsLoading = isLoading;
        final boolean finalHasJsonException = hasJsonException;

        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmVideoInfoNotifyCallback callback : callbacks) {
                callback.onVideoIsLoadingChanged(finalUserId, finalIsLoading);
            }
        });
    }

    /**
     * Only the user id is forwarded, and any other fields in the message are ignored.
     */
    public synchronized void onVideoIsMaxSpeakerChanged(String userInfoNotify) {
        boolean hasJsonException = false;
        // 解析数据
        int userId = 0;
        try {
            JSONObject root = new JSONObject(userInfoNotify);
            userId = root.optInt("userId");
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        // 避免lambda中使用普通变量报错
        final int finalUserId = userId;
        final boolean finalHasJsonException = hasJsonException;

        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmVideoInfoNotifyCallback callback : callbacks) {
                callback.onVideoIsMaxSpeakerChanged(finalUserId);
            }
        });
    }

    /**
     * Three fields are read, so {"userId":2,"isMute":true,"state":1} delivers user 2, muted, and
     * AudioState.enumOf(1). Because isMute and state are read separately, nothing here keeps the
     * two consistent with each other.
     */
    public synchronized void onVideoIsMuteChanged(String userInfoNotify) {
        boolean hasJsonException = false;
        // 解析数据
        int userId = 0;
        boolean isMute = false;
        AudioState state = null;
        try {
            JSONObject root = new JSONObject(userInfoNotify);
            userId = root.optInt("userId");
            isMute = root.optBoolean("isMute");
            state = AudioState.enumOf(root.optInt("state"));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        // 避免lambda中使用普通变量报错
        final int finalUserId = userId;
        final boolean finalIsMute = isMute;
        final AudioState finalState = state;
        final boolean finalHasJsonException = hasJsonException;

        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmVideoInfoNotifyCallback callback : callbacks) {
                callback.onVideoIsMuteChanged(finalUserId, finalIsMute, finalState);
            }
        });
    }

    /**
     * name is null only until parsing succeeds, since optString then returns a non-null default
     * even when the key is missing. On failure the null never reaches listeners, because the task
     * returns first.
     */
    public synchronized void onVideoNameChanged(String userInfoNotify) {
        boolean hasJsonException = false;
        // 解析数据
        int userId = 0;
        String name = null;
        try {
            JSONObject root = new JSONObject(userInfoNotify);
            userId = root.optInt("userId");
            name = root.optString("name");
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        // 避免lambda中使用普通变量报错
        final int finalUserId = userId;
        final String finalName = name;
        final boolean finalHasJsonException = hasJsonException;

        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmVideoInfoNotifyCallback callback : callbacks) {
                callback.onVideoNameChanged(finalUserId, finalName);
            }
        });
    }

    /**
     * level is passed through as a raw integer with no range check, and a missing key sends 0.
     */
    public synchronized void onVideoNetQualityChanged(String userInfoNotify) {
        boolean hasJsonException = false;
        // 解析数据
        int userId = 0;
        int level = 0;
        try {
            JSONObject root = new JSONObject(userInfoNotify);
            userId = root.optInt("userId");
            level = root.optInt("level");
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        // 避免lambda中使用普通变量报错
        final int finalUserId = userId;
        final int finalLevel = level;
        final boolean finalHasJsonException = hasJsonException;

        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmVideoInfoNotifyCallback callback : callbacks) {
                callback.onVideoNetQualityChanged(finalUserId, finalLevel);
            }
        });

    }

    /**
     * The "streamType" code is mapped with StreamType.enumOf, and as on the other enum paths the
     * result is delivered unchecked.
     */
    public synchronized void onVideoStreamTypeChanged(String userInfoNotify) {
        boolean hasJsonException = false;
        int userId = 0;
        StreamType streamType = null;
        try {
            JSONObject root = new JSONObject(userInfoNotify);
            userId = root.optInt("userId");
            streamType = StreamType.enumOf(root.optInt("streamType"));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        // 避免lambda中使用普通变量报错
        final int finalUserId = userId;
        final StreamType finalStreamType = streamType;
        final boolean finalHasJsonException = hasJsonException;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmVideoInfoNotifyCallback callback : callbacks) {
                callback.onVideoStreamTypeChanged(finalUserId, finalStreamType);
            }
        });
    }
}
