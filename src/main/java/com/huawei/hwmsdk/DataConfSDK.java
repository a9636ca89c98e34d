package com.huawei.hwmsdk;

import unnamed.PrivateDataConfWrapper;

/**
 * 数据会议API的入口: hands out the one private data conference API (PrivateDataConfWrapper).
 */
public class DataConfSDK {
    private static PrivateDataConfWrapper privateDataConf;

    public static synchronized PrivateDataConfWrapper getPrivateDataConfApi() {
        if (privateDataConf == null) {
            privateDataConf = new PrivateDataConfWrapper();
        }
        return privateDataConf;
    }
}
