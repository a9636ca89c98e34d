/*
 * Holds one breakdown of memory figures as eleven int fields. Each field has a plain getter and
 * setter pair that stores and returns the value as given, with no range checks, unit conversion or
 * derived values. Fields never set read as 0.
 */
package com.huawei.hwmfoundation.utils.memory;

import unnamed.BaseModel;

/**
 * 内存细分数据
 */
public class TotalMemoryInfo extends BaseModel {
    /**
     * 操作码
     */
    private int code;

    /**
     * 内存细分中的总和
     */
    private int total;

    /**
     * 系统内存
     */
    private int system;

    /**
     * 堆内存
     */
    private int javaHeap;

    /**
     * native 堆
     */
    private int nativeHeap;

    /**
     * 其他内存
     */
    private int other;

    /**
     * 线程栈空间
     */
    private int stack;

    /**
     * Graphics渲染的内存
     */
    private int graphics;

    /**
     * 设备最大内存上限
     */
    private int deviceMaxMemory;

    /**
     * 设备最大剩余可用内存
     */
    private int deviceAvailMemory;

    /**
     * 虚拟机获取的最大堆内存
     */
    private int vmMaxMemory;

    /**
     * The operation code is kept as it is; nothing here interprets its value.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The device figures and vmMaxMemory are independent fields as well, so no relation between
     * them, such as available not exceeding max, is enforced here.
     */
    public int getDeviceAvailMemory() {
        return deviceAvailMemory;
    }

    public void setDeviceAvailMemory(int deviceAvailMemory) {
        this.deviceAvailMemory = deviceAvailMemory;
    }

    public int getDeviceMaxMemory() {
        return deviceMaxMemory;
    }

    public void setDeviceMaxMemory(int deviceMaxMemory) {
        this.deviceMaxMemory = deviceMaxMemory;
    }

    public int getGraphics() {
        return graphics;
    }

    public void setGraphics(int graphics) {
        this.graphics = graphics;
    }

    public int getJavaHeap() {
        return javaHeap;
    }

    public void setJavaHeap(int javaHeap) {
        this.javaHeap = javaHeap;
    }

    public int getNativeHeap() {
        return nativeHeap;
    }

    public void setNativeHeap(int nativeHeap) {
        this.nativeHeap = nativeHeap;
    }

    public int getOther() {
        return other;
    }

    public void setOther(int other) {
        this.other = other;
    }

    public int getStack() {
        return stack;
    }

    public void setStack(int stack) {
        this.stack = stack;
    }

    public int getSystem() {
        return system;
    }

    public void setSystem(int system) {
        this.system = system;
    }

    /**
     * Returns the stored total as the caller set it. It is not computed from system, javaHeap,
     * nativeHeap, other, stack or graphics, so it matches their sum only if whoever fills the
     * object makes it so.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getVmMaxMemory() {
        return vmMaxMemory;
    }

    public void setVmMaxMemory(int vmMaxMemory) {
        this.vmMaxMemory = vmMaxMemory;
    }
}
