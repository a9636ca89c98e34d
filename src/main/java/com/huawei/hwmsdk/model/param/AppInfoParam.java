/*
 * Carries app-level settings as eight independent fields: an app id and version, a device id, a
 * log level and four file or folder paths. Every setter stores its argument unchanged and returns
 * this object, so a caller can fill it in one chain such as new
 * AppInfoParam().setAppId(id).setLevel(level). Nothing ties the fields to each other or checks
 * them, so any field left unset reads back as null.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.LogLevel;

public class AppInfoParam {
    private String appId;

    private String appVer;

    /**
     * Stored as a plain string; the class neither checks that the path exists nor joins it with
     * the folder paths below.
     */
    private String defaultAvatarFilePath;

    private String deviceGuid;

    private LogLevel level;

    private String logFolderPath;

    private String ringFolderPath;

    private String userDataFolderPath;

    public String getAppId() {
        return appId;
    }

    public String getAppVer() {
        return appVer;
    }

    public String getDefaultAvatarFilePath() {
        return defaultAvatarFilePath;
    }

    public String getDeviceGuid() {
        return deviceGuid;
    }

    public LogLevel getLevel() {
        return level;
    }

    public String getLogFolderPath() {
        return logFolderPath;
    }

    public String getRingFolderPath() {
        return ringFolderPath;
    }

    public String getUserDataFolderPath() {
        return userDataFolderPath;
    }

    public AppInfoParam setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public AppInfoParam setAppVer(String appVer) {
        this.appVer = appVer;
        return this;
    }

    public AppInfoParam setDefaultAvatarFilePath(String defaultAvatarFilePath) {
        this.defaultAvatarFilePath = defaultAvatarFilePath;
        return this;
    }

    public AppInfoParam setDeviceGuid(String deviceGuid) {
        this.deviceGuid = deviceGuid;
        return this;
    }

    public AppInfoParam setLevel(LogLevel level) {
        this.level = level;
        return this;
    }

    public AppInfoParam setLogFolderPath(String logFolderPath) {
        this.logFolderPath = logFolderPath;
        return this;
    }

    public AppInfoParam setRingFolderPath(String ringFolderPath) {
        this.ringFolderPath = ringFolderPath;
        return this;
    }

    public AppInfoParam setUserDataFolderPath(String userDataFolderPath) {
        this.userDataFolderPath = userDataFolderPath;
        return this;
    }
}
