package com.huawei.hwmsdk.model.result;

/**
 * Attendee Info Before.
 */
public class AttendeeInfoBefore {
}
