package com.huawei.hwmsdk.model.result;

/**
 * Point.
 */
public class Point {
}
