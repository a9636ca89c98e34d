/*
 * Pairs a flag for maximum bandwidth detection with a bitrate value. The setters chain by
 * returning this.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 封装会议扩展配置类，用于配置会议带宽的信息
 */
public class ConfExtendConfig {
    private boolean enableDetectMaxBWE;            /**< 是否需要探测最大带宽 */
    /**
     * Kept independently of the flag, with no range check. A value of 0 (the default) or a
     * negative value is stored as given.
     */
    private int maxBitrateValue;             /**< 模拟最大带宽码率值 */

    public boolean getEnableDetectMaxBWE() {
        return enableDetectMaxBWE;
    }

    public int getMaxBitrateValue() {
        return maxBitrateValue;
    }

    public ConfExtendConfig setEnableDetectMaxBWE(boolean enableDetectMaxBWE) {
        this.enableDetectMaxBWE = enableDetectMaxBWE;
        return this;
    }

    public ConfExtendConfig setMaxBitrateValue(int maxBitrateValue) {
        this.maxBitrateValue = maxBitrateValue;
        return this;
    }

}
