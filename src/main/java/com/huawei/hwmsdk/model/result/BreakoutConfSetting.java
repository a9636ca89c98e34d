package com.huawei.hwmsdk.model.result;

/**
 * Breakout Conf Setting.
 */
public class BreakoutConfSetting {
}
