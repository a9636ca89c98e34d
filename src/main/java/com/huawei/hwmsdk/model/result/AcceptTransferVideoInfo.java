package com.huawei.hwmsdk.model.result;

/**
 * Accept Transfer Video Info.
 */
public class AcceptTransferVideoInfo {
}
