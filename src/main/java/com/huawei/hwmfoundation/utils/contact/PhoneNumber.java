package com.huawei.hwmfoundation.utils.contact;

import com.google.gson.annotations.SerializedName;
import unnamed.BaseModel;

/**
 * One phone number of a contact, as stored on the device.
 */
public class PhoneNumber extends BaseModel {
    @SerializedName("number") private final String numberStr;

    PhoneNumber(String numberStr) {
        this.numberStr = numberStr;
    }

    public String getNumber() {
        return numberStr;
    }
}
