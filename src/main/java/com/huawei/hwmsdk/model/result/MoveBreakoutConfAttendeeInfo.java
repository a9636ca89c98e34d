/*
 * Read-only move details for a breakout attendee: the target breakout id and name plus a
 * MoveGroupType, each exposed by a getter.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.MoveGroupType;

/**
 * Move breakout conf attendee info.
 */
public class MoveBreakoutConfAttendeeInfo {
    private String targetBreakoutName;

    private String targetBreakoutId;

    private MoveGroupType moveType;

    public MoveGroupType getMoveType() {
        return moveType;
    }

    public String getTargetBreakoutId() {
        return targetBreakoutId;
    }

    public String getTargetBreakoutName() {
        return targetBreakoutName;
    }
}
