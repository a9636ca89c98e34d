package com.huawei.hwmsdk.model.result;

/**
 * Sdk Info.
 */
public class SdkInfo {
}
