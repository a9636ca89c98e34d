/*
 * Wraps a QueryRegionInfoParam, the one with confId and hostPwd, together with a nonce type;
 * setters return this, and the nested object is held by reference, so later changes to it show
 * through getRegionInfoParam.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.QueryNonceType;

public class QueryRegionControlInfoParam {
    private QueryNonceType nonceType;
    private QueryRegionInfoParam regionInfoParam;

    public QueryNonceType getNonceType() {
        return this.nonceType;
    }

    public QueryRegionInfoParam getRegionInfoParam() {
        return this.regionInfoParam;
    }

    public QueryRegionControlInfoParam setNonceType(QueryNonceType nonceType) {
        this.nonceType = nonceType;
        return this;
    }

    public QueryRegionControlInfoParam setRegionInfoParam(QueryRegionInfoParam regionInfoParam) {
        this.regionInfoParam = regionInfoParam;
        return this;
    }
}
