package com.huawei.om.p2p;

/**
 * 处理结果常量
 */
public interface Constant {
    /** 处理成功 */
    int ON_SUCCESS = 0;

    /** 处理失败 */
    int ON_ERROR = 1;
}
