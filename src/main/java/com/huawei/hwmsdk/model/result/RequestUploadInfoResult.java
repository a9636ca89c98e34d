package com.huawei.hwmsdk.model.result;

/**
 * Request Upload Info Result.
 */
public class RequestUploadInfoResult {
}
