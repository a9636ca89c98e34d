/*
 * Holds extra start-up settings layered on top of AppInfoParam: version and device strings,
 * enum-typed client, device-level and multi-picture choices, boolean switches, a log retention
 * count, a publish timestamp and a set of path strings. Every setter stores its argument unchanged
 * and returns this, so one instance can be built through a chain of calls in any order. Each
 * getter hands back exactly what was stored. No field has an initializer, so unset values read as
 * null, false or 0.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ClientType;
import com.huawei.hwmsdk.enums.DevicePerformanceLevel;
import com.huawei.hwmsdk.enums.ServerMultiPicType;
import com.huawei.hwmsdk.model.param.AppInfoParam;

/**
 * Because this extends AppInfoParam, it can be passed wherever the base type is expected, while
 * code that knows the subclass reaches the extra fields through the getters below.
 */
public class AppInfoParamPrivate extends AppInfoParam {
    private String appVersion;

    private String cfgClientType;

    private ClientType clientType;

    private DevicePerformanceLevel deviceLevel;

    private String deviceModel;

    /**
     * This and the other boolean switches start as false, so any switch a caller never sets reads
     * false through its get-prefixed getter.
     */
    private boolean enableRecordConfInfoToDb;

    private boolean enableRtc;

    private boolean enableVerifyTrust;

    /**
     * The path strings from here on are only stored; nothing in the class checks that they are
     * non-null, non-empty or point to existing files.
     */
    private String frameworksPath;

    private boolean isSupportMultiAppLogin;

    private boolean isWelink;

    /**
     * No range check is applied. A value of 0 comes back both when it was never set and when 0 was
     * set explicitly, so the two cases cannot be told apart here.
     */
    private int logKeepDays;

    private String osName;

    private String pcBsMoudleCpuPath;

    private String pcBsMoudlePath;

    private String pcSegCoordPath;

    private String pcSegProcPath;

    /**
     * A plain long with no unit enforced here; it reads 0 until setPublishTimestamp is called.
     */
    private long publishTimestamp;

    private String rtcLibPath;

    private ServerMultiPicType serverMultipicType;

    private String terminalType;

    private String videoExtraProcessPath;

    private String virtualBackgroundPluginModelPath;

    private String workspacePluginZipPath;

    public String getAppVersion() {
        return appVersion;
    }

    public String getCfgClientType() {
        return cfgClientType;
    }

    public ClientType getClientType() {
        return clientType;
    }

    public DevicePerformanceLevel getDeviceLevel() {
        return deviceLevel;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public boolean getEnableRecordConfInfoToDb() {
        return enableRecordConfInfoToDb;
    }

    public boolean getEnableRtc() {
        return enableRtc;
    }

    public boolean getEnableVerifyTrust() {
        return enableVerifyTrust;
    }

    public String getFrameworksPath() {
        return frameworksPath;
    }

    /**
     * Boolean getters keep the get prefix plus the full field name, so callers must use
     * getIsSupportMultiAppLogin and getIsWelink exactly.
     */
    public boolean getIsSupportMultiAppLogin() {
        return isSupportMultiAppLogin;
    }

    public boolean getIsWelink() {
        return isWelink;
    }

    public int getLogKeepDays() {
        return logKeepDays;
    }

    public String getOsName() {
        return osName;
    }

    public String getPcBsMoudleCpuPath() {
        return pcBsMoudleCpuPath;
    }

    public String getPcBsMoudlePath() {
        return pcBsMoudlePath;
    }

    public String getPcSegCoordPath() {
        return pcSegCoordPath;
    }

    public String getPcSegProcPath() {
        return pcSegProcPath;
    }

    public long getPublishTimestamp() {
        return publishTimestamp;
    }

    public String getRtcLibPath() {
        return rtcLibPath;
    }

    public ServerMultiPicType getServerMultipicType() {
        return serverMultipicType;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public String getVideoExtraProcessPath() {
        return videoExtraProcessPath;
    }

    public String getVirtualBackgroundPluginModelPath() {
        return virtualBackgroundPluginModelPath;
    }

    public String getWorkspacePluginZipPath() {
        return workspacePluginZipPath;
    }

    /**
     * Returning this rather than void is what allows chaining. Calling the same setter twice keeps
     * only the last value.
     */
    public AppInfoParamPrivate setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public AppInfoParamPrivate setCfgClientType(String cfgClientType) {
        this.cfgClientType = cfgClientType;
        return this;
    }

    public AppInfoParamPrivate setClientType(ClientType clientType) {
        this.clientType = clientType;
        return this;
    }

    /**
     * The parameter name differs from the field, but the value lands in deviceLevel and is read
     * back by getDeviceLevel.
     */
    public AppInfoParamPrivate setDeviceLevel(DevicePerformanceLevel devicePerformanceLevel) {
        this.deviceLevel = devicePerformanceLevel;
        return this;
    }

    public AppInfoParamPrivate setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public AppInfoParamPrivate setEnableRecordConfInfoToDb(boolean enableRecordConfInfoToDb) {
        this.enableRecordConfInfoToDb = enableRecordConfInfoToDb;
        return this;
    }

    public AppInfoParamPrivate setEnableRtc(boolean enableRtc) {
        this.enableRtc = enableRtc;
        return this;
    }

    public AppInfoParamPrivate setEnableVerifyTrust(boolean enableVerifyTrust) {
        this.enableVerifyTrust = enableVerifyTrust;
        return this;
    }

    public AppInfoParamPrivate setFrameworksPath(String frameworksPath) {
        this.frameworksPath = frameworksPath;
        return this;
    }

    public AppInfoParamPrivate setIsSupportMultiAppLogin(boolean isSupportMultiAppLogin) {
        this.isSupportMultiAppLogin = isSupportMultiAppLogin;
        return this;
    }

    public AppInfoParamPrivate setIsWelink(boolean isWelink) {
        this.isWelink = isWelink;
        return this;
    }

    /**
     * Accepts any int, including negative values, without adjustment.
     */
    public AppInfoParamPrivate setLogKeepDays(int logKeepDays) {
        this.logKeepDays = logKeepDays;
        return this;
    }

    public AppInfoParamPrivate setOsName(String osName) {
        this.osName = osName;
        return this;
    }

    public AppInfoParamPrivate setPcBsMoudleCpuPath(String pcBsMoudleCpuPath) {
        this.pcBsMoudleCpuPath = pcBsMoudleCpuPath;
        return this;
    }

    public AppInfoParamPrivate setPcBsMoudlePath(String pcBsMoudlePath) {
        this.pcBsMoudlePath = pcBsMoudlePath;
        return this;
    }

    public AppInfoParamPrivate setPcSegCoordPath(String pcSegCoordPath) {
        this.pcSegCoordPath = pcSegCoordPath;
        return this;
    }

    public AppInfoParamPrivate setPcSegProcPath(String pcSegProcPath) {
        this.pcSegProcPath = pcSegProcPath;
        return this;
    }

    public AppInfoParamPrivate setPublishTimestamp(long publishTimestamp) {
        this.publishTimestamp = publishTimestamp;
        return this;
    }

    public AppInfoParamPrivate setRtcLibPath(String rtcLibPath) {
        this.rtcLibPath = rtcLibPath;
        return this;
    }

    /**
     * The value is stored in serverMultipicType, with a lowercase p, and read back by
     * getServerMultipicType.
     */
    public AppInfoParamPrivate setServerMultipicType(ServerMultiPicType serverMultiPicType) {
        this.serverMultipicType = serverMultiPicType;
        return this;
    }

    public AppInfoParamPrivate setTerminalType(String terminalType) {
        this.terminalType = terminalType;
        return this;
    }

    public AppInfoParamPrivate setVideoExtraProcessPath(String videoExtraProcessPath) {
        this.videoExtraProcessPath = videoExtraProcessPath;
        return this;
    }

    public AppInfoParamPrivate setVirtualBackgroundPluginModelPath(String virtualBackgroundPluginModelPath) {
        this.virtualBackgroundPluginModelPath = virtualBackgroundPluginModelPath;
        return this;
    }

    /**
     * Like the others, this setter neither validates nor copies, so the reference passed in is
     * what getWorkspacePluginZipPath returns.
     */
    public AppInfoParamPrivate setWorkspacePluginZipPath(String workspacePluginZipPath) {
        this.workspacePluginZipPath = workspacePluginZipPath;
        return this;
    }
}
