/*
 * Snapshot of CPU, GPU, disk, memory, handle and page-file figures, filled one field at a time
 * through setters that return this. Numeric fields read 0 until set, and no setter checks ranges
 * or any relation between fields.
 */
package com.huawei.hwmsdk.model.result;

public class ResourceUsageInfo {
    /**
     * The float fields carry fractional values such as frequencies and ratios; the class fixes
     * neither their units nor their scale.
     */
    private float cpuCurFrequence;

    private float totalCPUUsageRatio;

    private float appCPUUsageRatio;

    private float cpuStandardFrequence;

    private float gpuTotalUsageRate;

    /**
     * The int fields cap at Integer.MAX_VALUE, while the three memory figures use long, so they
     * can hold values above 2^31 - 1 without overflow.
     */
    private int coreCount;

    private float diskUsageRate;

    /**
     * Nothing ties totalMemUsage to totalMem or appMemUsage; the setters accept any values,
     * including a usage larger than the total.
     */
    private long totalMemUsage;

    private int sysHandleCount;

    private long totalMem;

    /**
     * Unlike the float ratios, this ratio is an int, so any fractional part is gone before the
     * value reaches this field.
     */
    private int pageFileUsageRatio;

    private long appMemUsage;

    public float getCpuCurFrequence() {
        return cpuCurFrequence;
    }

    public float getTotalCPUUsageRatio() {
        return totalCPUUsageRatio;
    }

    public float getAppCPUUsageRatio() {
        return appCPUUsageRatio;
    }

    public float getCpuStandardFrequence() {
        return cpuStandardFrequence;
    }

    public float getGpuTotalUsageRate() {
        return gpuTotalUsageRate;
    }

    public int getCoreCount() {
        return coreCount;
    }

    public float getDiskUsageRate() {
        return diskUsageRate;
    }

    public long getTotalMemUsage() {
        return totalMemUsage;
    }

    public int getSysHandleCount() {
        return sysHandleCount;
    }

    public long getTotalMem() {
        return totalMem;
    }

    public int getPageFileUsageRatio() {
        return pageFileUsageRatio;
    }

    public long getAppMemUsage() {
        return appMemUsage;
    }

    /**
     * Stores the value as given, so NaN or negative values pass through unchanged.
     */
    public ResourceUsageInfo setCpuCurFrequence(float cpuCurFrequence) {
        this.cpuCurFrequence = cpuCurFrequence;
        return this;
    }

    public ResourceUsageInfo setTotalCPUUsageRatio(float totalCPUUsageRatio) {
        this.totalCPUUsageRatio = totalCPUUsageRatio;
        return this;
    }

    public ResourceUsageInfo setAppCPUUsageRatio(float appCPUUsageRatio) {
        this.appCPUUsageRatio = appCPUUsageRatio;
        return this;
    }

    public ResourceUsageInfo setCpuStandardFrequence(float cpuStandardFrequence) {
        this.cpuStandardFrequence = cpuStandardFrequence;
        return this;
    }

    public ResourceUsageInfo setGpuTotalUsageRate(float gpuTotalUsageRate) {
        this.gpuTotalUsageRate = gpuTotalUsageRate;
        return this;
    }

    public ResourceUsageInfo setCoreCount(int coreCount) {
        this.coreCount = coreCount;
        return this;
    }

    public ResourceUsageInfo setDiskUsageRate(float diskUsageRate) {
        this.diskUsageRate = diskUsageRate;
        return this;
    }

    public ResourceUsageInfo setTotalMemUsage(long totalMemUsage) {
        this.totalMemUsage = totalMemUsage;
        return this;
    }

    public ResourceUsageInfo setSysHandleCount(int sysHandleCount) {
        this.sysHandleCount = sysHandleCount;
        return this;
    }

    public ResourceUsageInfo setTotalMem(long totalMem) {
        this.totalMem = totalMem;
        return this;
    }

    public ResourceUsageInfo setPageFileUsageRatio(int pageFileUsageRatio) {
        this.pageFileUsageRatio = pageFileUsageRatio;
        return this;
    }

    public ResourceUsageInfo setAppMemUsage(long appMemUsage) {
        this.appMemUsage = appMemUsage;
        return this;
    }
}
