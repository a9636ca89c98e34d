/*
 * Holds a set of sharing values: three permission flags, an annotation flag, an int device type,
 * the source's original width and height, and the owning attendee. Each setter stores its argument
 * and returns the same instance, so a caller can fill the object in one chained expression.
 * Getters hand the stored values back unchanged, and any field left unset keeps its Java default
 * of false, 0 or null.
 */
package com.huawei.hwmsdk.model.result;

public class MonitorSharingInfo {
    private boolean allowAnnotation;
    private boolean allowRemoteCtrl;
    private boolean allowSetShareStrategy;
    private int deviceType;
    private boolean hasAnnotation;
    /**
     * Width and height are stored as given and nothing here keeps them in proportion or checks
     * their range, so an unset pair simply reads back as 0 by 0.
     */
    private int originalHeight;
    private int originalWidth;
    private AttendeeInfo owner;

    public boolean getAllowAnnotation() {
        return allowAnnotation;
    }

    public boolean getAllowRemoteCtrl() {
        return allowRemoteCtrl;
    }

    public boolean getAllowSetShareStrategy() {
        return allowSetShareStrategy;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public boolean getHasAnnotation() {
        return hasAnnotation;
    }

    public int getOriginalHeight() {
        return originalHeight;
    }

    public int getOriginalWidth() {
        return originalWidth;
    }

    /**
     * Returns the same AttendeeInfo reference that was passed to setOwner, or null if it was never
     * set.
     */
    public AttendeeInfo getOwner() {
        return owner;
    }

    public MonitorSharingInfo setAllowAnnotation(boolean allowAnnotation) {
        this.allowAnnotation = allowAnnotation;
        return this;
    }

    public MonitorSharingInfo setAllowRemoteCtrl(boolean allowRemoteCtrl) {
        this.allowRemoteCtrl = allowRemoteCtrl;
        return this;
    }

    public MonitorSharingInfo setAllowSetShareStrategy(boolean allowSetShareStrategy) {
        this.allowSetShareStrategy = allowSetShareStrategy;
        return this;
    }

    public MonitorSharingInfo setDeviceType(int deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public MonitorSharingInfo setHasAnnotation(boolean hasAnnotation) {
        this.hasAnnotation = hasAnnotation;
        return this;
    }

    public MonitorSharingInfo setOriginalHeight(int originalHeight) {
        this.originalHeight = originalHeight;
        return this;
    }

    public MonitorSharingInfo setOriginalWidth(int originalWidth) {
        this.originalWidth = originalWidth;
        return this;
    }

    public MonitorSharingInfo setOwner(AttendeeInfo owner) {
        this.owner = owner;
        return this;
    }
}
