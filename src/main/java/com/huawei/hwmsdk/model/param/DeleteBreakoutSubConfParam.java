package com.huawei.hwmsdk.model.param;

/**
 * Delete Breakout Sub Conf Param.
 */
public class DeleteBreakoutSubConfParam {
}
