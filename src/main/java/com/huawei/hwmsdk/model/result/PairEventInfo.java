package com.huawei.hwmsdk.model.result;

/**
 * Pair Event Info.
 */
public class PairEventInfo {
}
