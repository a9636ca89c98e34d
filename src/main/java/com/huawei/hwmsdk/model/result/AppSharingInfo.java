/*
 * Describes an ongoing application share: who started it, from what device type, whether
 * annotation is allowed or active, whether a share strategy may be set, and the original window
 * size. Fields start at false, 0 or null and are filled only through chained setters, each
 * returning the same instance.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ClientDeviceType;

public class AppSharingInfo {

    /**
     * 是否允许标注
     */
    private boolean allowAnnotation;

    /**
     * 是否允许设置共享策略
     */
    private boolean allowSetShareStrategy;

    /**
     * 发起共享者的设备类型
     */
    private ClientDeviceType deviceType;

    /**
     * 是否有在标注
     */
    private boolean hasAnnotation;

    /**
     * 原始的窗口高度
     */
    private int originalHeight;

    /**
     * 原始的窗口宽度
     */
    private int originalWidth;

    /**
     * 发起共享的人
     */
    private AttendeeInfo owner;

    /**
     * Boolean getters use the get prefix rather than is, so the property names match the setters
     * such as setAllowAnnotation.
     */
    public boolean getAllowAnnotation() {
        return this.allowAnnotation;
    }

    public boolean getAllowSetShareStrategy() {
        return this.allowSetShareStrategy;
    }

    public ClientDeviceType getDeviceType() {
        return this.deviceType;
    }

    public boolean getHasAnnotation() {
        return this.hasAnnotation;
    }

    public int getOriginalHeight() {
        return this.originalHeight;
    }

    public int getOriginalWidth() {
        return this.originalWidth;
    }

    public AttendeeInfo getOwner() {
        return this.owner;
    }

    public AppSharingInfo setAllowAnnotation(boolean allowAnnotation) {
        this.allowAnnotation = allowAnnotation;

        return this;
    }

    public AppSharingInfo setAllowSetShareStrategy(boolean allowSetShareStrategy) {
        this.allowSetShareStrategy = allowSetShareStrategy;

        return this;
    }

    public AppSharingInfo setDeviceType(ClientDeviceType deviceType) {
        this.deviceType = deviceType;

        return this;
    }

    public AppSharingInfo setHasAnnotation(boolean hasAnnotation) {
        this.hasAnnotation = hasAnnotation;

        return this;
    }

    /**
     * Width and height are set independently. Nothing here checks that both are positive or that
     * both were set, so a reader may see one of them at its default of 0.
     */
    public AppSharingInfo setOriginalHeight(int originalHeight) {
        this.originalHeight = originalHeight;

        return this;
    }

    public AppSharingInfo setOriginalWidth(int originalWidth) {
        this.originalWidth = originalWidth;

        return this;
    }

    /**
     * Keeps the AttendeeInfo reference itself, so later changes to that object show through this
     * one.
     */
    public AppSharingInfo setOwner(AttendeeInfo owner) {
        this.owner = owner;

        return this;
    }
}
