/*
 * Pairs a list of board records with a separate count; setters chain and store the given values as
 * they are, so the count does not follow later changes to the list.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class WhiteBoardInfoList {
    private List<WhiteBoardInfo> whiteBoardInfo;

    private int whiteBoardInfoCount;

    public List<WhiteBoardInfo> getWhiteBoardInfo() {
        return this.whiteBoardInfo;
    }

    public int getWhiteBoardInfoCount() {
        return this.whiteBoardInfoCount;
    }

    public WhiteBoardInfoList setWhiteBoardInfo(List<WhiteBoardInfo> whiteBoardInfo) {
        this.whiteBoardInfo = whiteBoardInfo;
        return this;
    }

    public WhiteBoardInfoList setWhiteBoardInfoCount(int whiteBoardInfoCount) {
        this.whiteBoardInfoCount = whiteBoardInfoCount;
        return this;
    }
}
