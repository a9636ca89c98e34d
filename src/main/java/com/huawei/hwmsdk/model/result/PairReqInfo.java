package com.huawei.hwmsdk.model.result;

/**
 * Pair Req Info.
 */
public class PairReqInfo {
}
