package com.huawei.hwmsdk.model.param;

/**
 * Create Breakout Conf Param.
 */
public class CreateBreakoutConfParam {
}
