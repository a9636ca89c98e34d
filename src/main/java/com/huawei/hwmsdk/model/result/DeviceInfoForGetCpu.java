/*
 * Describes a device's CPU and memory figures as plain values: model and name, CPU brand and
 * frequency, logical and physical core counts, memory and thread count. Setters store each value
 * unchecked and return this for chaining, and getters return what was stored.
 */
package com.huawei.hwmsdk.model.result;

/**
 * DeviceInfoForGetCpu
 */
public class DeviceInfoForGetCpu {
    private int deviceModel;
    private String deviceName;
    /**
     * cpuFrequency and memory are plain ints with no unit attached in this class, and an unset
     * value reads as 0.
     */
    private int cpuFrequency;
    private String cpuBrand;
    /**
     * logicCore and physicalCore are set separately and never compared, so nothing here guarantees
     * the logical count is at least the physical count.
     */
    private int logicCore;
    private int physicalCore;
    private int memory;
    private int threadNum;

    public String getCpuBrand() {
        return cpuBrand;
    }

    public int getCpuFrequency() {
        return cpuFrequency;
    }

    public int getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getLogicCore() {
        return logicCore;
    }

    public int getMemory() {
        return memory;
    }

    public int getPhysicalCore() {
        return physicalCore;
    }

    public int getThreadNum() {
        return threadNum;
    }

    public DeviceInfoForGetCpu setCpuBrand(String cpuBrand) {
        this.cpuBrand = cpuBrand;
        return this;
    }

    public DeviceInfoForGetCpu setCpuFrequency(int cpuFrequency) {
        this.cpuFrequency = cpuFrequency;
        return this;
    }

    public DeviceInfoForGetCpu setDeviceModel(int deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public DeviceInfoForGetCpu setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    public DeviceInfoForGetCpu setLogicCore(int logicCore) {
        this.logicCore = logicCore;
        return this;
    }

    public DeviceInfoForGetCpu setMemory(int memory) {
        this.memory = memory;
        return this;
    }

    public DeviceInfoForGetCpu setPhysicalCore(int physicalCore) {
        this.physicalCore = physicalCore;
        return this;
    }

    public DeviceInfoForGetCpu setThreadNum(int threadNum) {
        this.threadNum = threadNum;
        return this;
    }
}
