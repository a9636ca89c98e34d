package com.huawei.hwmsdk.model.result;

/**
 * Auth Code Auth Info.
 */
public class AuthCodeAuthInfo {
}
