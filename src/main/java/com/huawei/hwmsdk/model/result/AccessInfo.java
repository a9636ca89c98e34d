package com.huawei.hwmsdk.model.result;

/**
 * Access Info.
 */
public class AccessInfo {
}
