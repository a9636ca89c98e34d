/*
 * Wraps a QueryRegionInfoExParam with a nonce type, mirroring QueryRegionControlInfoParam but
 * using the nested type that carries password instead of hostPwd; the nested object is held by
 * reference.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.QueryNonceType;

public class QueryRegionControlInfoExParam {
    private QueryNonceType nonceType;
    private QueryRegionInfoExParam regionInfoParam;

    public QueryNonceType getNonceType() {
        return this.nonceType;
    }

    public QueryRegionInfoExParam getRegionInfoParam() {
        return this.regionInfoParam;
    }

    public QueryRegionControlInfoExParam setNonceType(QueryNonceType nonceType) {
        this.nonceType = nonceType;
        return this;
    }

    public QueryRegionControlInfoExParam setRegionInfoParam(QueryRegionInfoExParam regionInfoParam) {
        this.regionInfoParam = regionInfoParam;
        return this;
    }
}
