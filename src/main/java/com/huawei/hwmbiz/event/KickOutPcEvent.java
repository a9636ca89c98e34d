package com.huawei.hwmbiz.event;

/**
 * Event: the result of signing the user's computer out, from the several-devices page.
 */
public class KickOutPcEvent {
    private final boolean kickOutSuccess;

    public KickOutPcEvent(boolean kickOutSuccess) {
        this.kickOutSuccess = kickOutSuccess;
    }

    public boolean isKickOutSuccess() {
        return kickOutSuccess;
    }
}
