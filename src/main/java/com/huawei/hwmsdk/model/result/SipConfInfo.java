package com.huawei.hwmsdk.model.result;

/**
 * Sip Conf Info.
 */
public class SipConfInfo {
}
