package com.huawei.commonkit.utils;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;

import unnamed.AppContextUtils;
import unnamed.NotificationHelper2;

/**
 * A page's message notifications, one per owner: a new message of the owner replaces its last one.
 */
public final class NotificationUtil {
    private NotificationUtil() {
    }

    /**
     * Shows the message, unless the app is in the foreground and the page asked not to show it then.
     */
    public static void show(Context context, int notifyType, String owner, String title, String content,
            boolean showOnForeground, int icon) {
        if (!showOnForeground && isForeground(context)) {
            return;
        }
        NotificationHelper2.showChatNotification(context, owner.hashCode(), null, title, content, false, icon);
    }

    public static void cancel(int id) {
        NotificationManager manager = (NotificationManager) AppContextUtils.getContext()
            .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }

    private static boolean isForeground(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
