/*
 * Plain bean of layout flags with JSON conversion through GsonUtils. For each of the custom video,
 * custom data, presenter, gallery and Pip layouts it holds a visibility flag and an enable flag.
 * It also holds a message-visibility flag, a switch-enabled flag and a selected layout index. By
 * default presenter, gallery and Pip are visible and enabled, the two custom layouts are hidden
 * and disabled, switching is enabled and selectedViewLayout is 0. Every setter returns this so
 * that calls chain. fromJson builds a new object instead of updating an existing one.
 */
package com.huawei.cloudlink.harmony.bean;

import unnamed.BaseModel;
import unnamed.GsonUtils;

public class ConnectionLayoutInfo extends BaseModel {


    /**
     * Visibility flags, one per layout. The custom video layout's flag is named
     * isCustomViewLayoutVisible, without "Video", and its getter and setter follow that name,
     * while its enable flag below does include "Video".
     */
    private boolean isCustomViewLayoutVisible = false;
    private boolean isCustomDataViewLayoutVisible = false;
    private boolean isPresenterViewLayoutVisible = true;
    private boolean isGalleryViewLayoutVisible = true;
    private boolean isPipViewLayoutVisible = true;

    /**
     * Enable flags, kept apart from visibility. Nothing in this class ties the two together, so a
     * layout can be visible yet disabled, or enabled yet hidden.
     */
    private boolean isCustomVideoViewLayoutEnable = false;
    private boolean isCustomDataViewLayoutEnable = false;
    private boolean isPresenterViewLayoutEnable = true;
    private boolean isGalleryViewLayoutEnable = true;
    private boolean isPipViewLayoutEnable = true;

    private boolean isCustomViewMessageVisible = false;
    /**
     * Default true, unlike the two custom layout flags above it, so switching is allowed even
     * though no custom layout is shown.
     */
    private boolean isCustomViewLayoutSwitchEnabled = true;
    /**
     * Stored as given without any range check; any int, negative ones included, is accepted by the
     * setter and written to JSON.
     */
    private int selectedViewLayout = 0;

    /**
     * Returns a separate object and does not update any existing instance, so callers must replace
     * their reference to see the parsed flags.
     */
    public static ConnectionLayoutInfo fromJson(String json) {
        return GsonUtils.fromJson(json, ConnectionLayoutInfo.class);
    }

    /**
     * Takes the object to serialise as an argument, unlike ConnectionConfInfo.toJson, which always
     * reads its singleton.
     */
    public static String toJson(ConnectionLayoutInfo connectionLayoutInfo) {
        return GsonUtils.toJson(connectionLayoutInfo);
    }

    public int getSelectedViewLayout() {
        return selectedViewLayout;
    }

    public boolean isCustomDataViewLayoutEnable() {
        return isCustomDataViewLayoutEnable;
    }

    public boolean isCustomDataViewLayoutVisible() {
        return isCustomDataViewLayoutVisible;
    }

    public boolean isCustomVideoViewLayoutEnable() {
        return isCustomVideoViewLayoutEnable;
    }

    public boolean isCustomViewLayoutSwitchEnabled() {
        return isCustomViewLayoutSwitchEnabled;
    }

    public boolean isCustomViewLayoutVisible() {
        return isCustomViewLayoutVisible;
    }

    public boolean isCustomViewMessageVisible() {
        return isCustomViewMessageVisible;
    }

    public boolean isGalleryViewLayoutEnable() {
        return isGalleryViewLayoutEnable;
    }

    public boolean isGalleryViewLayoutVisible() {
        return isGalleryViewLayoutVisible;
    }

    public boolean isPipViewLayoutEnable() {
        return isPipViewLayoutEnable;
    }

    public boolean isPipViewLayoutVisible() {
        return isPipViewLayoutVisible;
    }

    public boolean isPresenterViewLayoutEnable() {
        return isPresenterViewLayoutEnable;
    }

    public boolean isPresenterViewLayoutVisible() {
        return isPresenterViewLayoutVisible;
    }

    /**
     * Each setter writes one field and returns this; for example,
     * info.setPipViewLayoutVisible(false).setPipViewLayoutEnable(false) hides and disables Pip in
     * one expression.
     */
    public ConnectionLayoutInfo setCustomDataViewLayoutEnable(boolean isCustomDataViewLayoutEnable) {
        this.isCustomDataViewLayoutEnable = isCustomDataViewLayoutEnable;
        return this;
    }

    public ConnectionLayoutInfo setCustomDataViewLayoutVisible(boolean isCustomDataViewLayoutVisible) {
        this.isCustomDataViewLayoutVisible = isCustomDataViewLayoutVisible;
        return this;
    }

    public ConnectionLayoutInfo setCustomVideoViewLayoutEnable(boolean isCustomVideoViewLayoutEnable) {
        this.isCustomVideoViewLayoutEnable = isCustomVideoViewLayoutEnable;
        return this;
    }

    public ConnectionLayoutInfo setCustomViewLayoutSwitchEnabled(boolean isCustomViewLayoutSwitchEnabled) {
        this.isCustomViewLayoutSwitchEnabled = isCustomViewLayoutSwitchEnabled;
        return this;
    }

    public ConnectionLayoutInfo setCustomViewLayoutVisible(boolean isCustomViewLayoutVisible) {
        this.isCustomViewLayoutVisible = isCustomViewLayoutVisible;
        return this;
    }

    public ConnectionLayoutInfo setCustomViewMessageVisible(boolean isCustomViewMessageVisible) {
        this.isCustomViewMessageVisible = isCustomViewMessageVisible;
        return this;
    }

    public ConnectionLayoutInfo setGalleryViewLayoutEnable(boolean isGalleryViewLayoutEnable) {
        this.isGalleryViewLayoutEnable = isGalleryViewLayoutEnable;
        return this;
    }

    public ConnectionLayoutInfo setGalleryViewLayoutVisible(boolean isGalleryViewLayoutVisible) {
        this.isGalleryViewLayoutVisible = isGalleryViewLayoutVisible;
        return this;
    }

    public ConnectionLayoutInfo setPipViewLayoutEnable(boolean isPipViewLayoutEnable) {
        this.isPipViewLayoutEnable = isPipViewLayoutEnable;
        return this;
    }

    public ConnectionLayoutInfo setPipViewLayoutVisible(boolean isPipViewLayoutVisible) {
        this.isPipViewLayoutVisible = isPipViewLayoutVisible;
        return this;
    }

    public ConnectionLayoutInfo setPresenterViewLayoutEnable(boolean isPresenterViewLayoutEnable) {
        this.isPresenterViewLayoutEnable = isPresenterViewLayoutEnable;
        return this;
    }

    public ConnectionLayoutInfo setPresenterViewLayoutVisible(boolean isPresenterViewLayoutVisible) {
        this.isPresenterViewLayoutVisible = isPresenterViewLayoutVisible;
        return this;
    }

    /**
     * The value is taken as is; nothing here checks it against the visibility or enable flags of
     * the layout it might select.
     */
    public ConnectionLayoutInfo setSelectedViewLayout(int selectedViewLayout) {
        this.selectedViewLayout = selectedViewLayout;
        return this;
    }

    @Override
    public String toString() {
        // Prints every field in plain form with nothing masked, unlike
        // ConnectionConfInfoInner.toString, which hides or masks some values.
        return "ConnectionLayoutInfo{isCustomViewLayoutVisible=" + this.isCustomViewLayoutVisible
            + ", isCustomDataViewLayoutVisible=" + this.isCustomDataViewLayoutVisible
            + ", isPresenterViewLayoutVisible=" + this.isPresenterViewLayoutVisible
            + ", isGalleryViewLayoutVisible=" + this.isGalleryViewLayoutVisible
            + ", isPipViewLayoutVisible=" + this.isPipViewLayoutVisible
            + ", isCustomVideoViewLayoutEnable=" + this.isCustomVideoViewLayoutEnable
            + ", isCustomDataViewLayoutEnable=" + this.isCustomDataViewLayoutEnable
            + ", isPresenterViewLayoutEnable=" + this.isPresenterViewLayoutEnable
            + ", isGalleryViewLayoutEnable=" + this.isGalleryViewLayoutEnable
            + ", isPipViewLayoutEnable=" + this.isPipViewLayoutEnable
            + ", isCustomViewMessageVisible=" + this.isCustomViewMessageVisible
            + ", isCustomViewLayoutSwitchEnabled=" + this.isCustomViewLayoutSwitchEnabled
            + ", selectedViewLayout=" + this.selectedViewLayout + '}';
    }
}
