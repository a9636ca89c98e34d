package com.huawei.hwmsdk.model.param;

/**
 * Log Param.
 */
public class LogParam {
}
