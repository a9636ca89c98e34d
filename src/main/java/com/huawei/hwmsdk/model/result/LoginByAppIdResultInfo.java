package com.huawei.hwmsdk.model.result;

/**
 * Login By App Id Result Info.
 */
public class LoginByAppIdResultInfo {
}
