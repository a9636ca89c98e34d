package com.huawei.hwmsdk.model.result;

/**
 * Rect.
 */
public class Rect {
}
