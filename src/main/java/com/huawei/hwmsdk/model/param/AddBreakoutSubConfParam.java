package com.huawei.hwmsdk.model.param;

/**
 * Add Breakout Sub Conf Param.
 */
public class AddBreakoutSubConfParam {
}
