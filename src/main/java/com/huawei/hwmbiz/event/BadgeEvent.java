package com.huawei.hwmbiz.event;

/**
 * Event: the number of unread items a page shows on the app's icon has changed.
 */
public class BadgeEvent {
    private final int badgeNum;

    public BadgeEvent(int badgeNum) {
        this.badgeNum = badgeNum;
    }
}
