/*
 * Describes one window by a user id, a LocalRecordWndType and two int markers, with getters and
 * setters that return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LocalRecordWndType;

public class RecordWndInfo {
    /**
     * isAvc and isShared are ints, not booleans, so any value, such as 2 or -1, is stored as given
     * with no check.
     */
    private int isAvc;
    private int isShared;
    private int userId;
    private LocalRecordWndType wndType;

    public int getIsAvc() {
        return this.isAvc;
    }

    public int getIsShared() {
        return this.isShared;
    }

    public int getUserId() {
        return this.userId;
    }

    public LocalRecordWndType getWndType() {
        return this.wndType;
    }

    public RecordWndInfo setIsAvc(int isAvc) {
        this.isAvc = isAvc;
        return this;
    }

    public RecordWndInfo setIsShared(int isShared) {
        this.isShared = isShared;
        return this;
    }

    public RecordWndInfo setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public RecordWndInfo setWndType(LocalRecordWndType wndType) {
        this.wndType = wndType;
        return this;
    }
}
