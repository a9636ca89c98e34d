/*
 * Describes windows to destroy as a count plus a list of Integer ids; the setters return this for
 * chaining.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class DestoryWndInfo {
    /**
     * 需要销毁的窗口数量
     */
    private int needDestoryWndCount;
    /**
     * 需要销毁的窗口
     */
    private List<Integer> needDestoryWndList;


    /**
     * The count is stored separately and never derived from the list's size, so the two can
     * disagree.
     */
    public int getNeedDestoryWndCount() {
        return needDestoryWndCount;
    }

    public List<Integer> getNeedDestoryWndList() {
        return needDestoryWndList;
    }

    public DestoryWndInfo setNeedDestoryWndCount(int needDestoryWndCount) {
        this.needDestoryWndCount = needDestoryWndCount;
        return this;
    }

    /**
     * The list reference is kept as passed, so later changes to the caller's list show up through
     * the getter.
     */
    public DestoryWndInfo setNeedDestoryWndList(List<Integer> needDestoryWndList) {
        this.needDestoryWndList = needDestoryWndList;
        return this;
    }
}
