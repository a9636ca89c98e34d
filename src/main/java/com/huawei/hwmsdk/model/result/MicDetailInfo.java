package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.DevicesLocationInfo;
import com.huawei.hwmsdk.enums.PeripheralSoundDeviceType;

/**
 * mic 设备详情信息
 */
public class MicDetailInfo {
    /**
     * Primitive, so an unset device reads as not in use.
     */
    private boolean isUsing;

    private String deviceName;

    /**
     * deviceId, index and guid are stored separately; none is computed from another, so the caller
     * must fill each one.
     */
    private int deviceId;

    /**
     * False until set.
     */
    private boolean isWhiteListDevice;

    private int index;

    /**
     * hmeDeviceType and pnrDeviceType share one enum type but are set independently; nothing keeps
     * them equal.
     */
    private PeripheralSoundDeviceType hmeDeviceType;

    private PeripheralSoundDeviceType pnrDeviceType;

    /**
     * Null until set.
     */
    private DevicesLocationInfo locationInfo;

    /**
     * Kept under its own name; no check links it to guid.
     */
    private String szContainedID;

    private String guid;

    /**
     * 设置 {@link #isUsing}.
     *
     * @param isUsing boolean.
     * @return MicDetailInfo.
     */
    public MicDetailInfo setIsUsing(boolean isUsing) {
        // Like every setter here, returns this so calls can be chained in any order.
        this.isUsing = isUsing;
        return this;
    }

    /**
     * 设置 {@link #deviceName}.
     *
     * @param deviceName String.
     * @return MicDetailInfo.
     */
    public MicDetailInfo setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    /**
     * 设置 {@link #deviceId}.
     *
     * @param deviceId int.
     * @return MicDetailInfo.
     */
    public MicDetailInfo setDeviceId(int deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    /**
     * 设置 {@link #isWhiteListDevice}.
     *
     * @param whiteListDevice boolean.
     * @return MicDetailInfo.
     */
    public MicDetailInfo setIsWhiteListDevice(boolean whiteListDevice) {
        // The parameter drops the is prefix, so the bare assignment reaches the field; renaming it
        // to match would need this.
        isWhiteListDevice = whiteListDevice;
        return this;
    }

    /**
     * 设置 {@link #index}.
     *
     * @param index int.
     * @return MicDetailInfo.
     */
    public MicDetailInfo setIndex(int index) {
        this.index = index;
        return this;
    }

    /**
     * 设置 {@link #hmeDeviceType}.
     *
     * @param hmeDeviceType PeripheralSoundDeviceType.
     * @return MicDetailInfo.
     */
    public MicDetailInfo setHmeDeviceType(PeripheralSoundDeviceType hmeDeviceType) {
        this.hmeDeviceType = hmeDeviceType;
        return this;
    }

    /**
     * 设置 {@link #pnrDeviceType}.
     *
     * @param pnrDeviceType PeripheralSoundDeviceType.
     * @return MicDetailInfo.
     */
    public MicDetailInfo setPnrDeviceType(PeripheralSoundDeviceType pnrDeviceType) {
        this.pnrDeviceType = pnrDeviceType;
        return this;
    }

    /**
     * 设置 {@link #locationInfo}.
     *
     * @param locationInfo DevicesLocationInfo.
     * @return MicDetailInfo.
     */
    public MicDetailInfo setLocationInfo(DevicesLocationInfo locationInfo) {
        this.locationInfo = locationInfo;
        return this;
    }

    /**
     * 设置 {@link #szContainedID}.
     *
     * @param szContainedID String.
     * @return MicDetailInfo.
     */
    public MicDetailInfo setSzContainedID(String szContainedID) {
        this.szContainedID = szContainedID;
        return this;
    }

    /**
     * 设置 {@link #guid}.
     *
     * @param guid String.
     * @return MicDetailInfo.
     */
    public MicDetailInfo setGuid(String guid) {
        this.guid = guid;
        return this;
    }

    /**
     * 获取 {@link #isUsing}.
     *
     * @return boolean.
     */
    public boolean getIsUsing() {
        return isUsing;
    }

    /**
     * 获取 {@link #deviceName}.
     *
     * @return String.
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * 获取 {@link #deviceId}.
     *
     * @return int.
     */
    public int getDeviceId() {
        return deviceId;
    }

    /**
     * 获取 {@link #isWhiteListDevice}.
     *
     * @return boolean.
     */
    public boolean getIsWhiteListDevice() {
        return isWhiteListDevice;
    }

    /**
     * 获取 {@link #index}.
     *
     * @return int.
     */
    public int getIndex() {
        return index;
    }

    /**
     * 获取 {@link #hmeDeviceType}.
     *
     * @return PeripheralSoundDeviceType.
     */
    public PeripheralSoundDeviceType getHmeDeviceType() {
        return hmeDeviceType;
    }

    /**
     * 获取 {@link #pnrDeviceType}.
     *
     * @return PeripheralSoundDeviceType.
     */
    public PeripheralSoundDeviceType getPnrDeviceType() {
        return pnrDeviceType;
    }

    /**
     * 获取 {@link #locationInfo}.
     *
     * @return DevicesLocationInfo.
     */
    public DevicesLocationInfo getLocationInfo() {
        return locationInfo;
    }

    /**
     * 获取 {@link #szContainedID}.
     *
     * @return String.
     */
    public String getSzContainedID() {
        return szContainedID;
    }

    /**
     * 获取 {@link #guid}.
     *
     * @return String.
     */
    public String getGuid() {
        return guid;
    }
}
