package com.huawei.hwmsdk.model.result;

/**
 * Upload Info.
 */
public class UploadInfo {
}
