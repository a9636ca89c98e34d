/*
 * Holds a list of address-type entries together with a separate size field. Getters and chaining
 * setters pass both through unchanged.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class LiveAddrTypeInfoList {
    /**
     * 直播地址类型列表
     */
    private List<LiveAddrTypeInfo> liveAddrTypeInfo;

    /**
     * 表示liveAddrTypeInfo列表的大小
     */
    private int liveAddrTypeSize;

    public List<LiveAddrTypeInfo> getLiveAddrTypeInfo() {
        return liveAddrTypeInfo;
    }

    public int getLiveAddrTypeSize() {
        return liveAddrTypeSize;
    }

    public LiveAddrTypeInfoList setLiveAddrTypeInfo(List<LiveAddrTypeInfo> liveAddrTypeInfo) {
        this.liveAddrTypeInfo = liveAddrTypeInfo;
        return this;
    }

    /**
     * The size is set independently: neither setter updates the other, so liveAddrTypeSize matches
     * the list length only if the caller sets both to agree.
     */
    public LiveAddrTypeInfoList setLiveAddrTypeSize(int liveAddrTypeSize) {
        this.liveAddrTypeSize = liveAddrTypeSize;
        return this;
    }
}
