package com.huawei.hwmsdk.model.result;

/**
 * Create Vmr Conf Result.
 */
public class CreateVmrConfResult {
}
