package com.huawei.hwmsdk.model.result;

/**
 * Login Info Private.
 */
public class LoginInfoPrivate {
}
