/*
 * Holds a region IP string and a uuid string, each with a getter and a setter that returns this;
 * both stay null until set.
 */
package com.huawei.hwmsdk.model.result;

public class RegionInfo {
    private String regionIP;
    private String uuid;

    public String getRegionIP() {
        return this.regionIP;
    }

    public String getUuid() {
        return this.uuid;
    }

    public RegionInfo setRegionIP(String regionIP) {
        this.regionIP = regionIP;
        return this;
    }

    public RegionInfo setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }
}
