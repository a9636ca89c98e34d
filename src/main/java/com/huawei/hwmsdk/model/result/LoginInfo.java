package com.huawei.hwmsdk.model.result;

/**
 * Login info.
 */
public class LoginInfo {
}
