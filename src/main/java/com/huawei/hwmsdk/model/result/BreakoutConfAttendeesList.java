package com.huawei.hwmsdk.model.result;

/**
 * Breakout Conf Attendees List.
 */
public class BreakoutConfAttendeesList {
}
