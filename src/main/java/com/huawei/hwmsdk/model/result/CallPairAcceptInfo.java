package com.huawei.hwmsdk.model.result;

/**
 * Call Pair Accept Info.
 */
public class CallPairAcceptInfo {
}
