/*
 * Holds user settings for device howling detection and dual monitors as a mutable bean whose
 * setters return the same object for chaining.
 */
package com.huawei.hwmsdk.model.param;

public class UserSettingParam {

    /**
     * Each enable flag has a matching has flag; the setters store them independently, and all
     * fields start as false or 0 until set.
     */
    private boolean hasDeviceHowlingDetection;
    private boolean enableDeviceHowlingDetection;
    private boolean hasDualMonitorParam;
    private boolean enableDualMonitor;
    /**
     * Stored as given without range checks, so 0 or a negative number is kept as is.
     */
    private int monitorNumber;

    public boolean getEnableDeviceHowlingDetection() {
        return enableDeviceHowlingDetection;
    }

    public boolean getEnableDualMonitor() {
        return enableDualMonitor;
    }

    public boolean getHasDeviceHowlingDetection() {
        return hasDeviceHowlingDetection;
    }

    public boolean getHasDualMonitorParam() {
        return hasDualMonitorParam;
    }

    public int getMonitorNumber() {
        return monitorNumber;
    }


    public UserSettingParam setEnableDeviceHowlingDetection(boolean enableDeviceHowlingDetection) {
        this.enableDeviceHowlingDetection = enableDeviceHowlingDetection;
        return this;
    }

    public UserSettingParam setEnableDualMonitor(boolean enableDualMonitor) {
        this.enableDualMonitor = enableDualMonitor;
        return this;
    }

    public UserSettingParam setHasDeviceHowlingDetection(boolean hasDeviceHowlingDetection) {
        this.hasDeviceHowlingDetection = hasDeviceHowlingDetection;
        return this;
    }

    public UserSettingParam setHasDualMonitorParam(boolean hasDualMonitorParam) {
        this.hasDualMonitorParam = hasDualMonitorParam;
        return this;
    }

    /**
     * Chaining example:
     * setHasDualMonitorParam(true).setEnableDualMonitor(true).setMonitorNumber(2) leaves all three
     * dual monitor fields set on one instance.
     */
    public UserSettingParam setMonitorNumber(int monitorNumber) {
        this.monitorNumber = monitorNumber;
        return this;
    }
}
