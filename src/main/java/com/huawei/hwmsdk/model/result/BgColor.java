/*
 * Records a background colour for one page of a document, together with a sync flag and a
 * component enum; setters return this so values chain.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ComponentIID;

public class BgColor {

    private int docId;

    private int pageId;

    /**
     * The colour is stored as a single int exactly as passed in; this class does not split it into
     * channels or check its range.
     */
    private int bgColor;

    private boolean sync;

    private ComponentIID ciid;

    public int getBgColor() {
        return bgColor;
    }

    public ComponentIID getCiid() {
        return ciid;
    }

    public int getDocId() {
        return docId;
    }

    public int getPageId() {
        return pageId;
    }

    public boolean getSync() {
        return sync;
    }

    public BgColor setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public BgColor setCiid(ComponentIID ciid) {
        this.ciid = ciid;
        return this;
    }

    public BgColor setDocId(int docId) {
        this.docId = docId;
        return this;
    }

    public BgColor setPageId(int pageId) {
        this.pageId = pageId;
        return this;
    }

    public BgColor setSync(boolean sync) {
        this.sync = sync;
        return this;
    }
}
