/*
 * Holds the caller and callee numbers for starting a CTD call. Both are kept as plain strings
 * without format checks, and the setters chain.
 */
package com.huawei.hwmsdk.model.param;

/**
 * 启动CTD呼叫参数结构，参与呼叫接口
 */
public class StartCtdCallParam {
    /**
     * 主叫号码
     */
    private String caller;
    /**
     * 被叫号码
     */
    private String callee;

    public String getCallee() {
        return callee;
    }

    public String getCaller() {
        return caller;
    }

    public StartCtdCallParam setCallee(String callee) {
        this.callee = callee;
        return this;
    }

    public StartCtdCallParam setCaller(String caller) {
        this.caller = caller;
        return this;
    }
}
