package com.huawei.hwmsdk.model.result;

/**
 * Query User Result Info.
 */
public class QueryUserResultInfo {
}
