package com.huawei.hwmsdk.model.param;

/**
 * Query User Info Param.
 */
public class QueryUserInfoParam {
}
