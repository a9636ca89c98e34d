package com.huawei.hwmsdk.model.result;

/**
 * Middle Token Auth Info.
 */
public class MiddleTokenAuthInfo {
}
