/*
 * Pairs a manager count with a list of manager records; the count is stored on its own, not
 * computed from the list.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class WaitingRoomManagerList {
    private int managerCount;

    private List<WaitingRoomManagerInfo> managerInfos;

    public int getManagerCount() {
        return this.managerCount;
    }

    public List<WaitingRoomManagerInfo> getManagerInfos() {
        return this.managerInfos;
    }

    public WaitingRoomManagerList setManagerCount(int managerCount) {
        this.managerCount = managerCount;
        return this;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through getManagerInfos.
     */
    public WaitingRoomManagerList setManagerInfos(List<WaitingRoomManagerInfo> managerInfos) {
        this.managerInfos = managerInfos;
        return this;
    }
}
