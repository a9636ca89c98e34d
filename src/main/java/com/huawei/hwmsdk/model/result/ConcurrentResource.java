package com.huawei.hwmsdk.model.result;

/**
 * Concurrent Resource.
 */
public class ConcurrentResource {
}
