/*
 * Holds an application id and executable path, each limited to 1 to 128 characters, plus an
 * optional LogInfo. The constructor never throws: if either argument is invalid, it falls back to
 * built-in defaults for both fields. The setters instead reject invalid input with
 * InvalidParameterException.
 */
package com.huawei.idea.ideasharesdk.object;

import java.security.InvalidParameterException;

/**
 *
 * 应用基本信息
 *
 */
public class AppInfo {
    /**
     * Upper length limit for both strings; a truncated appid is cut so that it plus SUFFIX comes
     * to exactly this length.
     */
    static final int MAX_STRING_LEN = 128;
    static final String SUFFIX = "...";

    private String appid;
    private String exepath;
    private LogInfo logInfo;

    /**
     * 应用基本信息
     * @param appid
     * appid: 应用appid
     * @param exepath
     * exepath: 应用路径
     */
    public AppInfo(String appid, String exepath) {
        // If either value fails the check, both fields take the defaults, so a valid appid is
        // replaced even when only exepath is bad.
        if (!isValidStr(appid) || !isValidStr(exepath)) {
            this.appid = "BelteRex Android";
            this.exepath = "exePath";
            // An over-long appid keeps its first 125 characters followed by "...", 128 characters
            // in all; a null or empty appid keeps the default.
            if (appid != null && appid.length() > MAX_STRING_LEN) {
                this.appid = appid.substring(0, MAX_STRING_LEN - SUFFIX.length()) + SUFFIX;
            }
        } else {
            this.appid = appid;
            this.exepath = exepath;
        }
    }

    /**
     * A string is valid when it is non-null and its length is from 1 to MAX_STRING_LEN inclusive.
     */
    private boolean isValidStr(String value) {
        if (value == null || value.length() == 0 || value.length() > MAX_STRING_LEN) {
            return false;
        } else {
            return true;
        }
    }

    public String getAppid() {
        return this.appid;
    }

    public String getExepath() {
        return this.exepath;
    }

    public LogInfo getLogInfo() {
        return this.logInfo;
    }

    public void setAppid(String appid) {
        if (!isValidStr(appid)) {
            throw new InvalidParameterException("invalid parameters...");
        } else {
            this.appid = appid;
        }
    }

    public void setExepath(String exepath) {
        if (!isValidStr(exepath)) {
            throw new InvalidParameterException("invalid parameters...");
        } else {
            this.exepath = exepath;
        }
    }

    public void setLogInfo(LogInfo logInfo) {
        this.logInfo = logInfo;
    }
}
