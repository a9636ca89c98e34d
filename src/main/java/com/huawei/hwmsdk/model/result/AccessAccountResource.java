package com.huawei.hwmsdk.model.result;

/**
 * Access Account Resource.
 */
public class AccessAccountResource {
}
