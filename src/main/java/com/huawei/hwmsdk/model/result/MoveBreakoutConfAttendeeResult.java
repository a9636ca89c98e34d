package com.huawei.hwmsdk.model.result;

/**
 * Move Breakout Conf Attendee Result.
 */
public class MoveBreakoutConfAttendeeResult {
}
