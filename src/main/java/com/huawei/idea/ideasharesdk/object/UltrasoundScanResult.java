package com.huawei.idea.ideasharesdk.object;

/**
 * Result of an ultrasound scan for nearby room devices (XML from the SDK).
 */
public class UltrasoundScanResult {
}
