/*
 * Plain model for one entry of the time zone list: four strings that TimeZoneUtil fills from a
 * JSON asset through Gson and then reads by list position.
 */
package com.huawei.hwmconf.sdk.util.timezone;

import unnamed.BaseModel;

/**
 * 时区信息
 *
 */
public class TimeZoneInfo extends BaseModel {

    /** 时区描述 */
    private String timeZoneDesc;
    /** 时区ID */
    private String timeZoneID;
    /** 时区Name */
    private String timeZoneName;
    /**
     * No comment describes this value; TimeZoneUtil.getZoneValue returns it for a position, while
     * the other three fields back the description, numeric ID and zone-name lookups.
     */
    private String timeZone;

    public String getTimeZone() {
        return timeZone;
    }

    public String getTimeZoneDesc() {
        return timeZoneDesc;
    }

    public String getTimeZoneID() {
        return timeZoneID;
    }

    public String getTimeZoneName() {
        return timeZoneName;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTimeZoneDesc(String timeZoneDesc) {
        this.timeZoneDesc = timeZoneDesc;
    }

    public void setTimeZoneID(String timeZoneID) {
        this.timeZoneID = timeZoneID;
    }

    public void setTimeZoneName(String timeZoneName) {
        this.timeZoneName = timeZoneName;
    }
}
