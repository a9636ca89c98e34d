/*
 * Holds display and annotation settings for a data conference in a plain mutable bean with eight
 * fields, a getter for each field and a setter for each field. Each setter stores its argument and
 * returns the same instance, so calls can be chained. No field is checked or derived from another,
 * so any int, including zero or a negative, is kept as given. Until a setter runs, the int fields
 * read 0 and annoPath reads null, which are Java's field defaults.
 */
package com.huawei.hwmsdk.model.result;

public class MobileDataConfParams {

    private int bgColor;
    private String annoPath;
    /**
     * Horizontal and vertical DPI are stored separately, so a device can report a different
     * density on each axis.
     */
    private int devXDpi;
    private int devYDpi;
    private int clientDeviceType;
    private int ideahubRenderMethod;
    private int ideahubAnnotationMethod;
    private int screenShareMethod;

    public String getAnnoPath() {
        return annoPath;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getClientDeviceType() {
        return clientDeviceType;
    }

    public int getDevXDpi() {
        return devXDpi;
    }

    public int getDevYDpi() {
        return devYDpi;
    }

    public int getIdeahubAnnotationMethod() {
        return ideahubAnnotationMethod;
    }

    public int getIdeahubRenderMethod() {
        return ideahubRenderMethod;
    }

    public int getScreenShareMethod() {
        return screenShareMethod;
    }

    public MobileDataConfParams setAnnoPath(String annoPath) {
        this.annoPath = annoPath;
        return this;
    }

    public MobileDataConfParams setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public MobileDataConfParams setClientDeviceType(int clientDeviceType) {
        this.clientDeviceType = clientDeviceType;
        return this;
    }

    public MobileDataConfParams setDevXDpi(int devXDpi) {
        this.devXDpi = devXDpi;
        return this;
    }

    public MobileDataConfParams setDevYDpi(int devYDpi) {
        this.devYDpi = devYDpi;
        return this;
    }

    public MobileDataConfParams setIdeahubAnnotationMethod(int ideahubAnnotationMethod) {
        this.ideahubAnnotationMethod = ideahubAnnotationMethod;
        return this;
    }

    public MobileDataConfParams setIdeahubRenderMethod(int ideahubRenderMethod) {
        this.ideahubRenderMethod = ideahubRenderMethod;
        return this;
    }

    public MobileDataConfParams setScreenShareMethod(int screenShareMethod) {
        this.screenShareMethod = screenShareMethod;
        return this;
    }
}
