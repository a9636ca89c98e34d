package com.huawei.hwmsdk.model.result;

/**
 * Move Before Breakout Conf Attendee List.
 */
public class MoveBeforeBreakoutConfAttendeeList {
}
