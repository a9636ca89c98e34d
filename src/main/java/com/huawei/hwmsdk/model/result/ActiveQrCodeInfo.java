package com.huawei.hwmsdk.model.result;

/**
 * Active Qr Code Info.
 */
public class ActiveQrCodeInfo {
}
