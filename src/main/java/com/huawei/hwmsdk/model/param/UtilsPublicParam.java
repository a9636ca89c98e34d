/*
 * Gathers device, operating system, app, network and tenant description strings into one chainable
 * bean. Each of the eighteen fields is a String that starts as null. Each setter stores its
 * argument as given and returns this, so a caller can fill only the fields it knows, in any order.
 * No field is parsed, trimmed or checked, so empty strings and nulls reach the getters unchanged.
 */
package com.huawei.hwmsdk.model.param;

/**
 * 工具包公共数据结构体
 */
public class UtilsPublicParam {
    /**
     * access and accessSubtype are stored independently; setting accessSubtype neither requires
     * nor changes access.
     */
    private String access;
    private String accessSubtype;
    private String appId;
    private String appVersion;
    private String brand;
    private String carrier;
    private String channelId;
    private String cpu;
    private String deviceId;
    private String deviceModel;
    private String gpu;
    private String language;
    /**
     * macAddr is an ordinary String; no format such as separators or letter case is enforced.
     */
    private String macAddr;
    private String osName;
    private String osVersion;
    /**
     * Kept as a single String rather than separate width and height numbers, so any format the
     * caller chooses is stored verbatim.
     */
    private String resolution;
    private String tenantId;
    /**
     * version is a separate field from appVersion and osVersion; each setter touches only its own
     * field.
     */
    private String version;

    public String getAccess() {
        return this.access;
    }

    public String getAccessSubtype() {
        return this.accessSubtype;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getBrand() {
        return this.brand;
    }

    public String getCarrier() {
        return this.carrier;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public String getCpu() {
        return this.cpu;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public String getGpu() {
        return this.gpu;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getMacAddr() {
        return this.macAddr;
    }

    public String getOsName() {
        return this.osName;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public String getResolution() {
        return this.resolution;
    }

    public String getTenantId() {
        return this.tenantId;
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * Returns the same instance, so a fill such as new
     * UtilsPublicParam().setOsName(name).setOsVersion(v) ends with both fields set on one object.
     */
    public UtilsPublicParam setAccess(String access) {
        this.access = access;
        return this;
    }

    public UtilsPublicParam setAccessSubtype(String accessSubtype) {
        this.accessSubtype = accessSubtype;
        return this;
    }

    public UtilsPublicParam setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public UtilsPublicParam setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public UtilsPublicParam setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public UtilsPublicParam setCarrier(String carrier) {
        this.carrier = carrier;
        return this;
    }

    public UtilsPublicParam setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public UtilsPublicParam setCpu(String cpu) {
        this.cpu = cpu;
        return this;
    }

    public UtilsPublicParam setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public UtilsPublicParam setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public UtilsPublicParam setGpu(String gpu) {
        this.gpu = gpu;
        return this;
    }

    public UtilsPublicParam setLanguage(String language) {
        this.language = language;
        return this;
    }

    public UtilsPublicParam setMacAddr(String macAddr) {
        this.macAddr = macAddr;
        return this;
    }

    public UtilsPublicParam setOsName(String osName) {
        this.osName = osName;
        return this;
    }

    public UtilsPublicParam setOsVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    public UtilsPublicParam setResolution(String resolution) {
        this.resolution = resolution;
        return this;
    }

    /**
     * tenantId, like the other fields, may be left null; this class does not require any field to
     * be set before it is read.
     */
    public UtilsPublicParam setTenantId(String tenantId) {
        this.tenantId = tenantId;
        return this;
    }

    public UtilsPublicParam setVersion(String version) {
        this.version = version;
        return this;
    }
}
