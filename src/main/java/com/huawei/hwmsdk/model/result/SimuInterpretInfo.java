package com.huawei.hwmsdk.model.result;

/**
 * Simu Interpret Info.
 */
public class SimuInterpretInfo {
}
