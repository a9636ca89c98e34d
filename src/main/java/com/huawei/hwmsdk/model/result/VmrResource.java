package com.huawei.hwmsdk.model.result;

/**
 * Vmr Resource.
 */
public class VmrResource {
}
