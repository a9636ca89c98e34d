/*
 * Holds one member's identity and remote-control state as a mutable value object. Each setter
 * stores its argument and returns this, so a caller can fill an instance in one chained
 * expression, and each getter returns the stored value unchanged. Fields never set keep Java
 * defaults: null for the strings, 0 for the ids and device type, and false for the flags.
 */
package com.huawei.hwmsdk.model.result;

/**
 * DataMemberInfo
 */
public class DataMemberInfo {
    private String userUri;
    private String userName;
    /**
     * Two separate integer ids are kept, dataUserId and videoUserId, and nothing here links them
     * or checks one against the other.
     */
    private int dataUserId;
    private int videoUserId;
    private boolean isSelf;
    private int deviceType;
    /**
     * The two remote-control flags are set independently, and the class does not require
     * isControlling to be false when hasRemoteControlCapacity is false.
     */
    private boolean hasRemoteControlCapacity;
    private boolean isControlling;

    public String getUserUri() {
        return userUri;
    }

    public String getUserName() {
        return userName;
    }

    public int getDataUserId() {
        return dataUserId;
    }

    public int getVideoUserId() {
        return videoUserId;
    }

    public boolean getIsSelf() {
        return isSelf;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public boolean getHasRemoteControlCapacity() {
        return hasRemoteControlCapacity;
    }

    public boolean getIsControlling() {
        return isControlling;
    }

    public DataMemberInfo setUserUri(String userUri) {
        this.userUri = userUri;
        return this;
    }

    public DataMemberInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public DataMemberInfo setDataUserId(int dataUserId) {
        this.dataUserId = dataUserId;
        return this;
    }

    public DataMemberInfo setVideoUserId(int videoUserId) {
        this.videoUserId = videoUserId;
        return this;
    }

    public DataMemberInfo setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
        return this;
    }

    public DataMemberInfo setDeviceType(int deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public DataMemberInfo setHasRemoteControlCapacity(boolean hasRemoteControlCapacity) {
        this.hasRemoteControlCapacity = hasRemoteControlCapacity;
        return this;
    }

    public DataMemberInfo setIsControlling(boolean isControlling) {
        this.isControlling = isControlling;
        return this;
    }
}
