/*
 * Wraps a single address-type string, null until set, with a getter and a chaining setter.
 */
package com.huawei.hwmsdk.model.result;

public class LiveAddrTypeInfo {
    /**
     * 直播地址类型
     */
    private String liveAddrType;

    public String getLiveAddrType() {
        return liveAddrType;
    }

    public LiveAddrTypeInfo setLiveAddrType(String liveAddrType) {
        this.liveAddrType = liveAddrType;
        return this;
    }
}
