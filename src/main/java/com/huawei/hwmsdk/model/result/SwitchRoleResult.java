package com.huawei.hwmsdk.model.result;

/**
 * Switch Role Result.
 */
public class SwitchRoleResult {
}
