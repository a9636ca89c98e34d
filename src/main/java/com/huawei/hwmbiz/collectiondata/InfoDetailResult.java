/*
 * Gson model sent back to the page with the collectionCount and collectionInfoType keys.
 * getInfoDetail sets count to "0" or "1", and sets type to jump or to the field's own type.
 */
package com.huawei.hwmbiz.collectiondata;

import com.google.gson.annotations.SerializedName;
import unnamed.BaseModel;

public class InfoDetailResult extends BaseModel {
    @SerializedName("collectionCount")
    private String collectionCount;
    @SerializedName("collectionInfoType")
    private String collectionInfoType;

    public String getCollectionCount() {
        return this.collectionCount;
    }

    public String getCollectionInfoType() {
        return this.collectionInfoType;
    }

    public void setCollectionCount(String collectionCount) {
        this.collectionCount = collectionCount;
    }

    public void setCollectionInfoType(String collectionInfoType) {
        this.collectionInfoType = collectionInfoType;
    }
}
