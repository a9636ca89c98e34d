/*
 * Holds the details of one speaker-type sound device as a mutable value object: a caller fills it
 * through chained setters that each store one field and return this, and readers get the same
 * values back through the matching getters. Nothing is validated or derived, so string and enum
 * fields stay null and int and boolean fields stay 0 or false until they are set.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.DevicesLocationInfo;
import com.huawei.hwmsdk.enums.PeripheralSoundDeviceType;

public class SpkDetailInfo {

    private String guid;

    /**
     * Plain int with a default of 0, so an index that was never set cannot be told apart from an
     * explicit 0.
     */
    private int index;

    /**
     * 附加属性，数据含义iDevice
     */
    private int deviceId;

    private String deviceName;

    private DevicesLocationInfo locationInfo;

    /**
     * Defaults to false and is read through getIsUsing rather than an is-prefixed accessor.
     */
    private boolean isUsing;

    /**
     * 本端硬件类型
     */
    private PeripheralSoundDeviceType hmeDeviceType;

    /**
     * Kept separate from hmeDeviceType; the two setters are independent and nothing ties their
     * values together.
     */
    private PeripheralSoundDeviceType pnrDeviceType;

    private String szContainedID;

    private boolean isWhiteListDevice;


    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getGuid() {
        return guid;
    }

    public PeripheralSoundDeviceType getHmeDeviceType() {
        return hmeDeviceType;
    }

    public int getIndex() {
        return index;
    }

    public boolean getIsUsing() {
        return isUsing;
    }

    public boolean getIsWhiteListDevice() {
        return isWhiteListDevice;
    }

    public DevicesLocationInfo getLocationInfo() {
        return locationInfo;
    }

    public PeripheralSoundDeviceType getPnrDeviceType() {
        return pnrDeviceType;
    }

    public String getSzContainedID() {
        return szContainedID;
    }

    /**
     * Like every setter here it returns this, so calls can be chained in any order, for example
     * new SpkDetailInfo().setIndex(2).setIsUsing(true).
     */
    public SpkDetailInfo setDeviceId(int deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public SpkDetailInfo setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    public SpkDetailInfo setGuid(String guid) {
        this.guid = guid;
        return this;
    }

    public SpkDetailInfo setHmeDeviceType(PeripheralSoundDeviceType hmeDeviceType) {
        this.hmeDeviceType = hmeDeviceType;
        return this;
    }

    public SpkDetailInfo setIndex(int index) {
        this.index = index;
        return this;
    }

    public SpkDetailInfo setIsUsing(boolean isUsing) {
        this.isUsing = isUsing;
        return this;
    }

    public SpkDetailInfo setIsWhiteListDevice(boolean isWhiteListDevice) {
        this.isWhiteListDevice = isWhiteListDevice;
        return this;
    }

    public SpkDetailInfo setLocationInfo(DevicesLocationInfo locationInfo) {
        this.locationInfo = locationInfo;
        return this;
    }

    public SpkDetailInfo setPnrDeviceType(PeripheralSoundDeviceType pnrDeviceType) {
        this.pnrDeviceType = pnrDeviceType;
        return this;
    }

    public SpkDetailInfo setSzContainedID(String szContainedID) {
        this.szContainedID = szContainedID;
        return this;
    }
}
