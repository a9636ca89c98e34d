/*
 * Process-wide holder for a custom Notification and the id to post it with, defaulting to 19421;
 * the setters and getters have no further logic.
 */
package com.huawei.idea.ideasharesdk.utils;

import android.app.Notification;

/**
 * StatusKeeper单例
 */
public final class StatusKeeper {

    /**
     * The nested class is initialized only on the first getInstance call, and JVM class
     * initialization creates exactly one instance even when first calls race.
     */
    private static class InstanceHolder {
        private static final StatusKeeper INSTANCE = new StatusKeeper();

        static StatusKeeper getInstance() {
            return INSTANCE;
        }
    }

    private int notificationId = 19421;
    private Notification customNotification;

    public static StatusKeeper getInstance() {
        return InstanceHolder.getInstance();
    }

    public Notification getCustomNotification() {
        return customNotification;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setCustomNotification(Notification customNotification) {
        this.customNotification = customNotification;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    private StatusKeeper() {
    }
}
