package com.huawei.hwmbiz.collectiondata;

import unnamed.AltName;
import unnamed.BaseModel;

/**
 * Reply model with two string fields. collectionInfoType is a field's type or "jump", and
 * collectionCount is "1" or "0".
 */
public class InfoDetailResult extends BaseModel {
    @AltName("collectionCount")
    private String collectionCount;
    @AltName("collectionInfoType")
    private String collectionInfoType;

    public String getCollectionCount() {
        return this.collectionCount;
    }

    public String getCollectionInfoType() {
        return this.collectionInfoType;
    }

    public void setCollectionCount(String str) {
        this.collectionCount = str;
    }

    public void setCollectionInfoType(String str) {
        this.collectionInfoType = str;
    }
}
