package com.huawei.hwmsdk.model.param;

/**
 * Modify Breakout Sub Conf Param.
 */
public class ModifyBreakoutSubConfParam {
}
