package com.huawei.videoengine;

/**
 * Status codes: 0 success, 1 error, 2 wait.
 */
public class PublicConst {
    public static final int VOS_OK = 0;
    public static final int VOS_ERR = 1;
    public static final int VOS_WAIT = 2;

}
