package com.huawei.hwmfoundation.hook.api;

/**
 * Base of the service APIs that stay registered for the whole process
 */
public interface UnClearableApi {
}
