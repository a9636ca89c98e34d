/*
 * Gathers Android app settings into one object: identity, version, device, client type, abilities,
 * folder paths, multi-picture mode, logging and feature switches. It is filled by chained setters,
 * each assigning a single field and returning this. Only the client type can be read back from
 * within this class. No setter validates its argument, and unset fields keep Java defaults: null
 * for objects, false for flags, 0 for numbers.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ClientType;
import com.huawei.hwmsdk.enums.ServerMultiPicType;

/**
 * Android app info param private.
 */
public class AndroidAppInfoParamPrivate {
    private String appId;

    private String appVersion;

    private String deviceModel;

    private String osName;

    /**
     * Enum-typed; cfgClientType below is a separate String, and nothing here keeps the two in
     * step.
     */
    private ClientType clientType;

    private boolean isWelink;

    private String cfgClientType;

    /**
     * Holds the reference handed to setAndroidAbility, so later changes to that object are seen
     * through this one.
     */
    private AndroidAppAbilityPrivate androidAbility;

    private boolean enableExternalCapture;

    /**
     * The folder and file path fields are plain strings with no check that the paths exist or end
     * in a separator.
     */
    private String userDataFolderPath;

    private String logFolderPath;

    private String ringFolderPath;

    private String defaultAvatarFilePath;

    private ServerMultiPicType serverMultipicType;

    private String deviceGuid;

    /**
     * A long, so it holds any 64-bit value; it is 0 when setPublishTimestamp is never called.
     */
    private long publishTimestamp;

    private String channelPartner;

    /**
     * No lower bound is enforced; 0 or negative values are stored as given.
     */
    private int logKeepDays;

    /**
     * The flags isWelink, enableExternalCapture, enableRtc, isSupportMultiAppLogin and
     * enableRecordConfInfoToDb all start false and change only through their setters.
     */
    private boolean enableRtc;

    private boolean isSupportMultiAppLogin;

    private String terminalType;

    private boolean enableRecordConfInfoToDb;

    /**
     * The only getter here; it returns whatever setClientType last stored, or null.
     */
    public ClientType getClientType() {
        return clientType;
    }

    public AndroidAppInfoParamPrivate setAndroidAbility(AndroidAppAbilityPrivate androidAbility) {
        this.androidAbility = androidAbility;
        return this;
    }

    public AndroidAppInfoParamPrivate setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public AndroidAppInfoParamPrivate setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public AndroidAppInfoParamPrivate setCfgClientType(String cfgClientType) {
        this.cfgClientType = cfgClientType;
        return this;
    }

    public AndroidAppInfoParamPrivate setChannelPartner(String channelPartner) {
        this.channelPartner = channelPartner;
        return this;
    }

    public AndroidAppInfoParamPrivate setClientType(ClientType clientType) {
        this.clientType = clientType;
        return this;
    }

    public AndroidAppInfoParamPrivate setDefaultAvatarFilePath(String defaultAvatarFilePath) {
        this.defaultAvatarFilePath = defaultAvatarFilePath;
        return this;
    }

    public AndroidAppInfoParamPrivate setDeviceGuid(String deviceGuid) {
        this.deviceGuid = deviceGuid;
        return this;
    }

    public AndroidAppInfoParamPrivate setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public AndroidAppInfoParamPrivate setEnableExternalCapture(boolean enableExternalCapture) {
        this.enableExternalCapture = enableExternalCapture;
        return this;
    }

    public AndroidAppInfoParamPrivate setEnableRecordConfInfoToDb(boolean enableRecordConfInfoToDb) {
        this.enableRecordConfInfoToDb = enableRecordConfInfoToDb;
        return this;
    }

    public AndroidAppInfoParamPrivate setTerminalType(String terminalType) {
        this.terminalType = terminalType;
        return this;
    }

    public AndroidAppInfoParamPrivate setEnableRtc(boolean enableRtc) {
        this.enableRtc = enableRtc;
        return this;
    }

    public AndroidAppInfoParamPrivate setIsSupportMultiAppLogin(boolean isSupportMultiAppLogin) {
        this.isSupportMultiAppLogin = isSupportMultiAppLogin;
        return this;
    }

    public AndroidAppInfoParamPrivate setIsWelink(boolean isWelink) {
        this.isWelink = isWelink;
        return this;
    }

    public AndroidAppInfoParamPrivate setLogFolderPath(String logFolderPath) {
        this.logFolderPath = logFolderPath;
        return this;
    }

    public AndroidAppInfoParamPrivate setLogKeepDays(int logKeepDays) {
        this.logKeepDays = logKeepDays;
        return this;
    }

    public AndroidAppInfoParamPrivate setOsName(String osName) {
        this.osName = osName;
        return this;
    }

    public AndroidAppInfoParamPrivate setPublishTimestamp(long publishTimestamp) {
        this.publishTimestamp = publishTimestamp;
        return this;
    }

    public AndroidAppInfoParamPrivate setRingFolderPath(String ringFolderPath) {
        this.ringFolderPath = ringFolderPath;
        return this;
    }

    public AndroidAppInfoParamPrivate setServerMultipicType(ServerMultiPicType serverMultipicType) {
        this.serverMultipicType = serverMultipicType;
        return this;
    }

    public AndroidAppInfoParamPrivate setUserDataFolderPath(String userDataFolderPath) {
        this.userDataFolderPath = userDataFolderPath;
        return this;
    }
}
