package com.huawei.hwmsdk.model.result;

/**
 * Refresh View Param Info.
 */
public class RefreshViewParamInfo {
}
