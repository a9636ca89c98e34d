package com.huawei.hwmsdk.model.result;

/**
 * Point Info.
 */
public class PointInfo {
}
