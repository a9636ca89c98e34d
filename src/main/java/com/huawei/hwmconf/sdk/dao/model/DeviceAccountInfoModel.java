/*
 * Holds one key/value pair of device account data, read from the "deviceAccountInfo" string of a
 * TUP result and written out with toJson.
 */
package com.huawei.hwmconf.sdk.dao.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.StringHelper;
import unnamed.TupHelper;
import unnamed.TupResult;
import unnamed.BaseModel;
import unnamed.qi2;

public class DeviceAccountInfoModel extends BaseModel {
    private static final String TAG = "DeviceAccountInfoModel";

    public static final String TUP_STR_KEY = "deviceAccountInfo";

    private String key;
    private String value;

    /**
     * A missing or empty string gives an empty model, and any exception while reading or
     * converting is logged and also gives an empty model, so callers see no Exception from here.
     */
    public static DeviceAccountInfoModel newInstance(TupResult result) {
        try {
            String info = TupHelper.getStringParam(result, TUP_STR_KEY, false);
            if (TextUtils.isEmpty(info)) {
                return new DeviceAccountInfoModel();
            }

            return new qi2().l(info, DeviceAccountInfoModel.class);
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, " newInstance error : " + e);
            return new DeviceAccountInfoModel();
        }
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * A null key or value is left out of the object, since JSONObject.put drops the key for a null
     * value.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("key", key);
            json.put("value", value);
        } catch (JSONException e) {
            // The log appends this object, which prints through toString and its StringHelper
            // calls.
            ErrorLogHelper.logWarning(TAG, " toJson error : " + e + " , scr : " + this);
        }

        return json;
    }

    @NonNull
    @Override
    public String toString() {
        return "DeviceAccountInfoModel{" +
                "key='" + StringHelper.maskContact(key) + '\'' +
                ", value='" + StringHelper.maskTruncated(value) + '\'' +
                '}';
    }
}
