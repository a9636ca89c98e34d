/*
 * Reports how many large-stream and small-stream windows need creating, as two independent int
 * counts set through chained setters.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 创建窗口结果类
 */
public class CreateWndInfo {
    /**
     * 需要创建的大流窗口
     */
    private int needCreateBigWndCount;
    /**
     * 需要创建的小流窗口
     */
    private int needCreateCommonWndCount;


    public int getNeedCreateBigWndCount() {
        return needCreateBigWndCount;
    }

    public int getNeedCreateCommonWndCount() {
        return needCreateCommonWndCount;
    }

    /**
     * No range check is made, so a negative count is stored as given.
     */
    public CreateWndInfo setNeedCreateBigWndCount(int needCreateBigWndCount) {
        this.needCreateBigWndCount = needCreateBigWndCount;
        return this;
    }

    public CreateWndInfo setNeedCreateCommonWndCount(int needCreateCommonWndCount) {
        this.needCreateCommonWndCount = needCreateCommonWndCount;
        return this;
    }
}
