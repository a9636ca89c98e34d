package com.huawei.hwmsdk.model.result;

/**
 * Switch Call Type Param Info.
 */
public class SwitchCallTypeParamInfo {
}
