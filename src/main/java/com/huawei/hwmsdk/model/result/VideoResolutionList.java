package com.huawei.hwmsdk.model.result;

/**
 * Video Resolution List.
 */
public class VideoResolutionList {
}
