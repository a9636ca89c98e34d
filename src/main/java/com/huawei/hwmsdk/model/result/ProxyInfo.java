package com.huawei.hwmsdk.model.result;

/**
 * Proxy Info.
 */
public class ProxyInfo {
}
