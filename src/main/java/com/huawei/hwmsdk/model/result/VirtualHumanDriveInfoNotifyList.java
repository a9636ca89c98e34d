package com.huawei.hwmsdk.model.result;

/**
 * Virtual Human Drive Info Notify List.
 */
public class VirtualHumanDriveInfoNotifyList {
}
