/*
 * Describes one page: its index, an origin point (orgX, orgY), a width and height, and a zoom
 * percentage held as a float. Setters return this so all six values can be set in one chain.
 */
package com.huawei.hwmsdk.model.result;

public class SDKPageInfo {
    private int height;
    private int orgX;
    private int orgY;
    private int pageIndex;
    private int width;
    /**
     * Stored as given with no scaling applied here; width, height and origin are not adjusted when
     * the zoom value changes.
     */
    private float zoomPercent;

    public int getHeight() {
        return height;
    }

    public int getOrgX() {
        return orgX;
    }

    public int getOrgY() {
        return orgY;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getWidth() {
        return width;
    }

    public float getZoomPercent() {
        return zoomPercent;
    }

    public SDKPageInfo setHeight(int height) {
        this.height = height;
        return this;
    }

    public SDKPageInfo setOrgX(int orgX) {
        this.orgX = orgX;
        return this;
    }

    public SDKPageInfo setOrgY(int orgY) {
        this.orgY = orgY;
        return this;
    }

    public SDKPageInfo setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public SDKPageInfo setWidth(int width) {
        this.width = width;
        return this;
    }

    public SDKPageInfo setZoomPercent(float zoomPercent) {
        this.zoomPercent = zoomPercent;
        return this;
    }
}
