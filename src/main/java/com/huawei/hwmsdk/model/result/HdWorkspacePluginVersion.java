/*
 * Holds four int version codes: the current and latest version of a plugin, and the current and
 * latest version of a plugin SDK. Setters return this, so all four can be set in one chain.
 */
package com.huawei.hwmsdk.model.result;

/**
 * HdWorkspacePluginVersion
 */
public class HdWorkspacePluginVersion {
    /**
     * No comparison between current and latest codes is made here, and an unset code reads as 0,
     * so a reader comparing them must tell 0 apart from a real code.
     */
    private int pluginLatestVersionCode;
    private int pluginSdkLatestVersionCode;
    private int pluginSdkVersionCode;
    private int pluginVersionCode;

    public int getPluginLatestVersionCode() {
        return pluginLatestVersionCode;
    }

    public int getPluginSdkLatestVersionCode() {
        return pluginSdkLatestVersionCode;
    }

    public int getPluginSdkVersionCode() {
        return pluginSdkVersionCode;
    }

    public int getPluginVersionCode() {
        return pluginVersionCode;
    }

    public HdWorkspacePluginVersion setPluginLatestVersionCode(int pluginLatestVersionCode) {
        this.pluginLatestVersionCode = pluginLatestVersionCode;
        return this;
    }

    public HdWorkspacePluginVersion setPluginSdkLatestVersionCode(int pluginSdkLatestVersionCode) {
        this.pluginSdkLatestVersionCode = pluginSdkLatestVersionCode;
        return this;
    }

    public HdWorkspacePluginVersion setPluginSdkVersionCode(int pluginSdkVersionCode) {
        this.pluginSdkVersionCode = pluginSdkVersionCode;
        return this;
    }

    public HdWorkspacePluginVersion setPluginVersionCode(int pluginVersionCode) {
        this.pluginVersionCode = pluginVersionCode;
        return this;
    }
}
