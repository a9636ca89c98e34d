/*
 * Target type for the JSON the report page passes to afterSubmit; only the complainReasonType key
 * is read, and it goes into the submit-success event.
 */
package com.huawei.cloudlink.cbgreport;

import com.google.gson.annotations.SerializedName;
import unnamed.BaseModel;

public class ComplainJsCallback extends BaseModel {
    @SerializedName("complainReasonType")
    private String complainReasonType;

    public String getComplainReasonType() {
        return complainReasonType;
    }

    public void setComplainReasonType(String complainReasonType) {
        this.complainReasonType = complainReasonType;
    }
}
