package com.huawei.idea.ideasharesdk.utils;

/**
 * TODO
 */
public class RemoteDeviceStatusUtil {

}
