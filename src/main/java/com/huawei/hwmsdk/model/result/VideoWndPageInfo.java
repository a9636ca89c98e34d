/*
 * Holds a current page and a total page count as ints; nothing checks that currentPage lies within
 * totalPage, and setters return this.
 */
package com.huawei.hwmsdk.model.result;

public class VideoWndPageInfo {
    private int currentPage;
    private int totalPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public VideoWndPageInfo setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public VideoWndPageInfo setTotalPage(int totalPage) {
        this.totalPage = totalPage;
        return this;
    }
}
