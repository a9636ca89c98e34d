package com.huawei.hwmsdk.model.result;

/**
 * User Vmr Config Info.
 */
public class UserVmrConfigInfo {
}
