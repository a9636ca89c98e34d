package com.huawei.hwmsdk.model.param;

/**
 * User Info Param.
 */
public class UserInfoParam {
}
