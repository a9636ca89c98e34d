/*
 * Holds one product model's device capabilities: platform and model strings, hardware codec
 * settings, 1080p, screen sharing and remote control support, and per-layout video view limits.
 * Most accessors only get or set a field. getDataHardCodecMode is the one derived value: it falls
 * back to hardCodecMode when dataHardCodecMode is 0. The class is Serializable, so instances can
 * go through Java serialization, and toString prints every field, including the raw
 * dataHardCodecMode.
 */
package com.huawei.hwmbiz.login.model.config;

import java.io.Serializable;

import unnamed.BaseModel;

/**
 * 产品能力配置
 */

public class ProductAbilityConfig extends BaseModel implements Serializable {
    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 7518782451079830865L;
    /**
     * 平台类型
     */
    private String platform;
    /**
     * 能力归属的产品型号
     */
    private String model;
    /**
     * 设备是否强制硬解
     */
    private boolean isHardCodecForced;
    /**
     * 设备的硬解能力
     */
    private int hardCodecMode;
    /**
     * 设备的数据硬解能力，为0时取硬解能力
     */
    private int dataHardCodecMode;
    /**
     * 是否支持 1080P分辨率
     */
    private boolean is1080pSupported;
    /**
     * 是否支持共享屏幕的能力
     */
    private boolean isScreenShareSupported;
    /**
     * 最大自定义布局流数
     */
    private int maxCustomVideoViewCount;
    /**
     * 最大演讲者布局流数
     */
    private int maxPresenterVideoViewCount;
    /**
     * 最大画廊布局流数
     */
    private int maxGalleryVideoViewCount;
    /**
     * 会议中控制端是否支持发起远程遥控
     */
    private boolean isRemoteControlSupported;

    /**
     * 0 is treated as unset, so hardCodecMode is returned instead. For example, dataHardCodecMode
     * 0 with hardCodecMode 2 yields 2, while dataHardCodecMode 3 yields 3 whatever hardCodecMode
     * is. A data mode of 0 therefore cannot be told apart from the fallback.
     */
    public int getDataHardCodecMode() {
        return dataHardCodecMode == 0 ? hardCodecMode : dataHardCodecMode;
    }

    /**
     * Stores the raw value; passing 0 turns the fallback to hardCodecMode in getDataHardCodecMode
     * back on.
     */
    public void setDataHardCodecMode(int dataHardCodecMode) {
        this.dataHardCodecMode = dataHardCodecMode;
    }

    public int getHardCodecMode() {
        return hardCodecMode;
    }

    /**
     * Also changes what getDataHardCodecMode returns while dataHardCodecMode is 0.
     */
    public void setHardCodecMode(int hardCodecMode) {
        this.hardCodecMode = hardCodecMode;
    }

    public int getMaxCustomVideoViewCount() {
        return maxCustomVideoViewCount;
    }

    public void setMaxCustomVideoViewCount(int maxCustomVideoViewCount) {
        this.maxCustomVideoViewCount = maxCustomVideoViewCount;
    }

    public int getMaxGalleryVideoViewCount() {
        return maxGalleryVideoViewCount;
    }

    public void setMaxGalleryVideoViewCount(int maxGalleryVideoViewCount) {
        this.maxGalleryVideoViewCount = maxGalleryVideoViewCount;
    }

    public int getMaxPresenterVideoViewCount() {
        return maxPresenterVideoViewCount;
    }

    public void setMaxPresenterVideoViewCount(int maxPresenterVideoViewCount) {
        this.maxPresenterVideoViewCount = maxPresenterVideoViewCount;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public boolean isHardCodecForced() {
        return isHardCodecForced;
    }

    public void setHardCodecForced(boolean hardCodecForced) {
        isHardCodecForced = hardCodecForced;
    }

    /**
     * The field's is prefix is kept, giving the getter the name isIs1080pSupported; callers must
     * use that exact name.
     */
    public boolean isIs1080pSupported() {
        return is1080pSupported;
    }

    public void setIs1080pSupported(boolean is1080pSupported) {
        this.is1080pSupported = is1080pSupported;
    }

    public boolean isScreenShareSupported() {
        return isScreenShareSupported;
    }

    public void setScreenShareSupported(boolean screenShareSupported) {
        isScreenShareSupported = screenShareSupported;
    }

    public boolean isRemoteControlSupported() {
        return isRemoteControlSupported;
    }

    public void setRemoteControlSupported(boolean remoteControlSupported) {
        this.isRemoteControlSupported = remoteControlSupported;
    }

    @Override
    public String toString() {
        // Prints dataHardCodecMode as stored, not the fallback from getDataHardCodecMode, so a 0
        // here next to a nonzero hardCodecMode is expected.
        return "ProductAbilityConfig{" +
                "platform='" + platform + '\'' +
                ", model='" + model + '\'' +
                ", isHardCodecForced=" + isHardCodecForced +
                ", hardCodecMode=" + hardCodecMode +
                ", dataHardCodecMode=" + dataHardCodecMode +
                ", is1080pSupported=" + is1080pSupported +
                ", isScreenShareSupported=" + isScreenShareSupported +
                ", maxCustomVideoViewCount=" + maxCustomVideoViewCount +
                ", maxPresenterVideoViewCount=" + maxPresenterVideoViewCount +
                ", maxGalleryVideoViewCount=" + maxGalleryVideoViewCount +
                ", isRemoteControlSupported=" + isRemoteControlSupported +
                '}';
    }
}
