/*
 * Holds a device's activation details: serial number, purchase channel, type, version and size.
 * One newInstance copies them from an SDK DeviceActiveInfo, the other reads the
 * "deviceActivationInfo" string of a TUP result, and toJson writes the five fields under their own
 * names. Empty or failed TUP reads give an empty instance.
 */
package com.huawei.hwmconf.sdk.dao.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.hwmsdk.model.result.DeviceActiveInfo;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseModel;
import unnamed.ErrorLogHelper;
import unnamed.TupHelper;
import unnamed.TupResult;
import unnamed.ie6;
import unnamed.qi2;

public class IdeaHubDeviceInfo extends BaseModel {
    private static final String TAG = "IdeaHubDeviceInfo";

    public static final String TUP_STR_KEY = "deviceActivationInfo";

    private String sn;
    private String purchaseChannel;
    private String deviceType;
    private String deviceVersion;
    private String deviceSize;

    @NonNull
    public static IdeaHubDeviceInfo newInstance(@NonNull DeviceActiveInfo deviceActiveInfo) {
        IdeaHubDeviceInfo ideaHubDeviceInfo = new IdeaHubDeviceInfo();
        if (deviceActiveInfo.getSn() != null) {
            ideaHubDeviceInfo.setSn(deviceActiveInfo.getSn().trim());
        }
        if (deviceActiveInfo.getDeviceChannel() != null) {
            ideaHubDeviceInfo.setPurchaseChannel(deviceActiveInfo.getDeviceChannel().trim());
        }
        if (deviceActiveInfo.getDeviceModel() != null) {
            ideaHubDeviceInfo.setDeviceType(deviceActiveInfo.getDeviceModel().trim());
        }
        if (deviceActiveInfo.getDeviceVersion() != null) {
            ideaHubDeviceInfo.setDeviceVersion(deviceActiveInfo.getDeviceVersion().trim());
        }
        ideaHubDeviceInfo.setDeviceSize(String.valueOf(deviceActiveInfo.getDeviceSize()));
        return ideaHubDeviceInfo;
    }

    public String getDeviceSize() {
        return deviceSize;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getPurchaseChannel() {
        return purchaseChannel;
    }

    public String getSn() {
        return sn;
    }

    public void setDeviceSize(String deviceSize) {
        this.deviceSize = deviceSize;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setPurchaseChannel(String purchaseChannel) {
        this.purchaseChannel = purchaseChannel;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * A null field is left out of the result, since JSONObject.put drops the key for a null value;
     * the error log appends this object through toString.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("sn", sn);
            json.put("purchaseChannel", purchaseChannel);
            json.put("deviceType", deviceType);
            json.put("deviceVersion", deviceVersion);
            json.put("deviceSize", deviceSize);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, " toJson error : " + e + " , src : " + this);
        }

        return json;
    }

    @Override
    public String toString() {
        // Only sn is passed through a helper before it is printed; the other fields appear as
        // stored.
        return "IdeaHubDeviceInfo{" +
                "sn='" + ie6.c(sn) + '\'' +
                ", purchaseChannel='" + purchaseChannel + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceVersion='" + deviceVersion + '\'' +
                ", deviceSize='" + deviceSize + '\'' +
                '}';
    }

    /**
     * Unlike DeviceAccountInfoModel, this reads its string with true as the third argument to
     * TupHelper.getStringParam. A null or empty string, or any exception while reading or
     * converting, gives an empty instance.
     */
    public static IdeaHubDeviceInfo newInstance(TupResult result) {
        try {
            String info = TupHelper.getStringParam(result, TUP_STR_KEY, true);
            if (TextUtils.isEmpty(info)) {
                return new IdeaHubDeviceInfo();
            }

            return new qi2().l(info, IdeaHubDeviceInfo.class);
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, " newInstance error : " + e);
            return new IdeaHubDeviceInfo();
        }
    }
}
