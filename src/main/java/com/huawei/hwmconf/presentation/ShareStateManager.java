package com.huawei.hwmconf.presentation;

/**
 * Whether the meeting counts as sharing, including a room board's own projection that the SDK
 * does not know of (BoardProjectionReceiver).
 */
public final class ShareStateManager {
    private static final ShareStateManager INSTANCE = new ShareStateManager();

    private volatile boolean sharing;

    private ShareStateManager() {
    }

    public static ShareStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isSharing() {
        return sharing;
    }

    public void setSharing(boolean sharing) {
        this.sharing = sharing;
    }
}
