package com.huawei.hwmsdk.model.result;

/**
 * Utils Device Guid.
 */
public class UtilsDeviceGuid {
}
