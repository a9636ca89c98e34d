package com.huawei.hwmsdk.model.result;

/**
 * Upload Key Log Info.
 */
public class UploadKeyLogInfo {
}
