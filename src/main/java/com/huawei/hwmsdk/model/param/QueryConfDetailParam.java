/*
 * Names a conference by id and selects one page of its details through pageIndex and pageSize. The
 * setters return this for chaining.
 */
package com.huawei.hwmsdk.model.param;

/**
 * 查询会议信息参数结构，参与查询会议信息接口
 */
public class QueryConfDetailParam {
    /**
     * 会议ID
     */
    private String confId;
    /**
     * 页索引
     */
    private int pageIndex;
    /**
     * 页大小
     */
    private int pageSize;

    public String getConfId() {
        return confId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public QueryConfDetailParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    /**
     * Neither paging value is checked. Both default to 0, and negative or oversized values are
     * stored unchanged.
     */
    public QueryConfDetailParam setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public QueryConfDetailParam setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
