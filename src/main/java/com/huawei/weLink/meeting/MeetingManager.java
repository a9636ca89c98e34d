package com.huawei.weLink.meeting;

/**
 * The meeting view state of the older screens: which of the call's screens is in front (3 the
 * call, 6 a share chooser).
 */
public final class MeetingManager {
    private static final MeetingManager INSTANCE = new MeetingManager();

    private volatile int viewState;

    private MeetingManager() {
    }

    public static MeetingManager getInstance() {
        return INSTANCE;
    }

    public void setViewState(int viewState) {
        this.viewState = viewState;
    }
}
