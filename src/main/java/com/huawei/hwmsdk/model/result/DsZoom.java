/*
 * Describes a zoom on a document through its id, a factor, a zoom type, redraw and sync flags, and
 * a ComponentIID. Each setter stores its value and returns this.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ComponentIID;

/**
 * DsZoom
 */
public class DsZoom {
    private int docId;
    /**
     * factor and zoomType are ints passed through with no range or enum check, so any int,
     * including 0 or a negative value, is kept as is.
     */
    private int factor;
    private boolean redraw;
    private int zoomType;
    private boolean sync;
    private ComponentIID ciid;

    public ComponentIID getCiid() {
        return ciid;
    }

    public int getDocId() {
        return docId;
    }

    public int getFactor() {
        return factor;
    }

    public boolean getRedraw() {
        return redraw;
    }

    public boolean getSync() {
        return sync;
    }

    public int getZoomType() {
        return zoomType;
    }

    public DsZoom setCiid(ComponentIID ciid) {
        this.ciid = ciid;
        return this;
    }

    public DsZoom setDocId(int docId) {
        this.docId = docId;
        return this;
    }

    public DsZoom setFactor(int factor) {
        this.factor = factor;
        return this;
    }

    public DsZoom setRedraw(boolean redraw) {
        this.redraw = redraw;
        return this;
    }

    public DsZoom setSync(boolean sync) {
        this.sync = sync;
        return this;
    }

    public DsZoom setZoomType(int zoomType) {
        this.zoomType = zoomType;
        return this;
    }
}
