/*
 * Holds the outcome of switching a list of media capabilities on or off; its only entry is the
 * virtual background result, read and written through a chainable getter and setter.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Function：打开、关闭媒体能力列表执行结果
 */
public class MediaCapListControlResult {
    /**
     * 虚拟背景执行结果
     */
    private MediaCapControlResult virtualBackgroundResult;

    /**
     * Returns null until the setter has been called, because the field has no initializer.
     */
    public MediaCapControlResult getVirtualBackgroundResult() {
        return virtualBackgroundResult;
    }

    /**
     * 设置{@link #virtualBackgroundResult}
     *
     * @param virtualBackgroundResult 虚拟背景执行结果
     * @return 对象实例
     */
    public MediaCapListControlResult setVirtualBackgroundResult(MediaCapControlResult virtualBackgroundResult) {
        // Stores the given reference as is, null included.
        this.virtualBackgroundResult = virtualBackgroundResult;
        // Returning this lets callers chain further setters on the same instance.
        return this;
    }
}
