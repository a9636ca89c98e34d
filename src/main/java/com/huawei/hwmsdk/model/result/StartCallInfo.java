package com.huawei.hwmsdk.model.result;

/**
 * Start Call Info.
 */
public class StartCallInfo {
}
