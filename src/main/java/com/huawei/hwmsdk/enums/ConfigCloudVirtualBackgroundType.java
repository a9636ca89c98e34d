/*
 * Ties each cloud virtual background setting to an integer code, and enumOf turns a code back into
 * its constant.
 */
package com.huawei.hwmsdk.enums;

public enum ConfigCloudVirtualBackgroundType {
    CONFIG_CLOUD_VIRTUAL_BACKGROUND_TYPE_ENABLE(0, " TODO "),
    CONFIG_CLOUD_VIRTUAL_BACKGROUND_TYPE_DISABLE(1, " TODO "),
    CONFIG_CLOUD_VIRTUAL_BACKGROUND_TYPE_FORCE_ENABLE(2, " TODO ");

    private int value;
    private String description;

    private ConfigCloudVirtualBackgroundType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Scans values() in order and returns the first constant whose value equals the argument. For
     * example, enumOf(2) yields FORCE_ENABLE, while an unknown code such as 3 or -1 yields null,
     * so callers must check the result.
     */
    public static ConfigCloudVirtualBackgroundType enumOf(int value) {
        ConfigCloudVirtualBackgroundType[] types = values();
        int count = types.length;

        for(int index = 0; index < count; ++index) {
            ConfigCloudVirtualBackgroundType type = types[index];
            if (type.getValue() == value) {
                return type;
            }
        }

        return null;
    }

    public String getDescription() {
        return this.description;
    }

    public int getValue() {
        return this.value;
    }
}
