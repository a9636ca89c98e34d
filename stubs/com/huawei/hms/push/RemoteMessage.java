/*
 * Stand-in for the vendor's push kit: a pushed message, its data (the text the sender put in) and
 * the notification part that a notification message has. See HmsMessageService.
 */
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;

    private final Notification notification;

    public RemoteMessage(String data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    public String getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final int notifyId;

        public Notification(int notifyId) {
            this.notifyId = notifyId;
        }

        public int getNotifyId() {
            return notifyId;
        }
    }
}
