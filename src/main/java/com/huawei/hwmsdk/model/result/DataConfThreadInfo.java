/*
 * Pairs a CustomThreadType enum value with an int threadNum. customThreadType starts null and
 * threadNum starts 0 until set, and the setters return this so both can be set in one chained
 * call.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CustomThreadType;

public class DataConfThreadInfo {
    private CustomThreadType customThreadType;
    private int threadNum;

    public CustomThreadType getCustomThreadType() {
        return this.customThreadType;
    }

    public int getThreadNum() {
        return this.threadNum;
    }

    public DataConfThreadInfo setCustomThreadType(CustomThreadType customThreadType) {
        this.customThreadType = customThreadType;
        return this;
    }

    public DataConfThreadInfo setThreadNum(int threadNum) {
        this.threadNum = threadNum;
        return this;
    }
}
