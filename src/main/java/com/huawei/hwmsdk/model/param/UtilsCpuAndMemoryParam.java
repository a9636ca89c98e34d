/*
 * Carries CPU details: core count, thread count, frequency and process name. The three counts are
 * ints that default to 0, and the name is a String that defaults to null. The getters and setters
 * are arranged alphabetically rather than in field order, each setter returns this, and no value
 * is range checked.
 */
package com.huawei.hwmsdk.model.param;

/**
 * CPU及内存信息参数
 */
public class UtilsCpuAndMemoryParam {

    /**
     * CPU核数目
     */
    private int cpuCoreCount;
    /**
     * CPU线程数目
     */
    private int cpuThreadCount;
    /**
     * CPU频率
     */
    private int cpuFrequency;
    /**
     * 进程名
     */
    private String cpuProcessName;

    public int getCpuCoreCount() {
        return cpuCoreCount;
    }

    public int getCpuFrequency() {
        return cpuFrequency;
    }

    public String getCpuProcessName() {
        return cpuProcessName;
    }

    public int getCpuThreadCount() {
        return cpuThreadCount;
    }

    /**
     * A fully filled object can be built as new
     * UtilsCpuAndMemoryParam().setCpuCoreCount(8).setCpuThreadCount(16), continuing with the
     * frequency and process name.
     */
    public UtilsCpuAndMemoryParam setCpuCoreCount(int cpuCoreCount) {
        this.cpuCoreCount = cpuCoreCount;
        return this;
    }

    public UtilsCpuAndMemoryParam setCpuFrequency(int cpuFrequency) {
        this.cpuFrequency = cpuFrequency;
        return this;
    }

    public UtilsCpuAndMemoryParam setCpuProcessName(String cpuProcessName) {
        this.cpuProcessName = cpuProcessName;
        return this;
    }

    public UtilsCpuAndMemoryParam setCpuThreadCount(int cpuThreadCount) {
        this.cpuThreadCount = cpuThreadCount;
        return this;
    }
}
