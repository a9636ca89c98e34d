/*
 * Maps integer waiting state codes to constants: 0 means still waiting, and 1 means admitted and
 * joining the meeting.
 */
package com.huawei.hwmsdk.enums;

/**
 * 等候状态
 */
public enum WaitingState {
    WAITING_STATE_WAITING(0, "Indicates the waiting state:等候中"),
    WAITING_STATE_JOINING(1, "Indicates the joining state:已准入，正在入会");

    private int value;

    private String description;

    private WaitingState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Scans the constants in order and returns null when no code matches, for example for 2.
     */
    public static WaitingState enumOf(int value) {
        for (WaitingState waitingState : values()) {
            if (waitingState.value == value) {
                return waitingState;
            }
        }

        return null;
    }

    public String getDescription() {
        return this.description;
    }

    public int getValue() {
        return this.value;
    }
}
