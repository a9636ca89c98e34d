package com.huawei.hwmsdk.model.result;

/**
 * Sensitive Word Info.
 */
public class SensitiveWordInfo {
}
