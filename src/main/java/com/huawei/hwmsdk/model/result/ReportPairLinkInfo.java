/*
 * Carries a bind count and a list of LinkBindInfo, each with a getter and a chaining setter.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class ReportPairLinkInfo {
    /**
     * bindCount is set apart from bindList, so it may differ from the list's size.
     */
    private int bindCount;
    private List<LinkBindInfo> bindList;

    public int getBindCount() {
        return this.bindCount;
    }

    public List<LinkBindInfo> getBindList() {
        return this.bindList;
    }

    public ReportPairLinkInfo setBindCount(int bindCount) {
        this.bindCount = bindCount;
        return this;
    }

    public ReportPairLinkInfo setBindList(List<LinkBindInfo> bindList) {
        this.bindList = bindList;
        return this;
    }
}
