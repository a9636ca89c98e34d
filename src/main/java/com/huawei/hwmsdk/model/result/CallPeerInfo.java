package com.huawei.hwmsdk.model.result;

/**
 * Call Peer Info.
 */
public class CallPeerInfo {
}
