package com.huawei.hwmsdk.model.result;

/**
 * Pair Universal Info.
 */
public class PairUniversalInfo {
}
