/*
 * Pairs a GuaranteedIpAddress object with an int count, both set by chained setters that return
 * this.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.model.result.GuaranteedIpAddress;

public class GuaranteedIpAddressesParam {

    /**
     * 地址列表
     */
    private GuaranteedIpAddress addressList;

    /**
     * 地址列表长度
     */
    private int addressListSize;

    public GuaranteedIpAddress getAddressList() {
        return addressList;
    }

    public int getAddressListSize() {
        return addressListSize;
    }

    public GuaranteedIpAddressesParam setAddressList(GuaranteedIpAddress addressList) {
        this.addressList = addressList;
        return this;
    }

    /**
     * The count is stored apart from addressList and is never derived from it, so it reads 0 until
     * set.
     */
    public GuaranteedIpAddressesParam setAddressListSize(int addressListSize) {
        this.addressListSize = addressListSize;
        return this;
    }
}
