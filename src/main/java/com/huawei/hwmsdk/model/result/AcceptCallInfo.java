package com.huawei.hwmsdk.model.result;

/**
 * Accept Call Info.
 */
public class AcceptCallInfo {
}
