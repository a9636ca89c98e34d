package com.huawei.hwmsdk.model.param;

/**
 * Create Vmr Conf Param.
 */
public class CreateVmrConfParam {
}
