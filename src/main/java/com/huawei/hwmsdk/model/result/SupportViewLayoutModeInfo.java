/*
 * Lists layout modes as ViewLayoutMode values together with a separate mode count. The count is
 * not checked against the list, and setters return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ViewLayoutMode;

import java.util.List;

public class SupportViewLayoutModeInfo {
    private List<ViewLayoutMode> modeList;
    private int numOfMode;

    public List<ViewLayoutMode> getModeList() {
        return modeList;
    }

    public int getNumOfMode() {
        return numOfMode;
    }

    public SupportViewLayoutModeInfo setModeList(List<ViewLayoutMode> modeList) {
        this.modeList = modeList;
        return this;
    }

    public SupportViewLayoutModeInfo setNumOfMode(int numOfMode) {
        this.numOfMode = numOfMode;
        return this;
    }
}
