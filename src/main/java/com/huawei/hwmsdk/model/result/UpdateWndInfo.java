/*
 * Holds window counts for an update: how many big windows and how many common windows to create,
 * how many to destroy, and a list of Integer values for the destroy side. Setters store their
 * values and return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class UpdateWndInfo {
    private int needCreateBigWndCount;
    private int needCreateCommonWndCount;
    /**
     * The destroy count and the destroy list are set independently; a list of two values with the
     * count left unset reads back as count 0.
     */
    private int needDestoryWndCount;
    private List<Integer> needDestoryWndList;

    public int getNeedCreateBigWndCount() {
        return needCreateBigWndCount;
    }

    public int getNeedCreateCommonWndCount() {
        return needCreateCommonWndCount;
    }

    public int getNeedDestoryWndCount() {
        return needDestoryWndCount;
    }

    public List<Integer> getNeedDestoryWndList() {
        return needDestoryWndList;
    }

    public UpdateWndInfo setNeedCreateBigWndCount(int needCreateBigWndCount) {
        this.needCreateBigWndCount = needCreateBigWndCount;
        return this;
    }

    public UpdateWndInfo setNeedCreateCommonWndCount(int needCreateCommonWndCount) {
        this.needCreateCommonWndCount = needCreateCommonWndCount;
        return this;
    }

    public UpdateWndInfo setNeedDestoryWndCount(int needDestoryWndCount) {
        this.needDestoryWndCount = needDestoryWndCount;
        return this;
    }

    public UpdateWndInfo setNeedDestoryWndList(List<Integer> needDestoryWndList) {
        this.needDestoryWndList = needDestoryWndList;
        return this;
    }
}
