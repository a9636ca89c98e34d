/*
 * Pairs a list of AppNotifyInfo entries with a separate count, each set through a chainable setter
 * that returns this.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class AppNotifyList {

    /**
     * appNotifyInfos
     */
    private List<AppNotifyInfo> appNotifyInfos;

    /**
     * notifySize
     */
    private int notifySize;

    /**
     *
     * @return appNotifyInfos
     */
    public List<AppNotifyInfo> getAppNotifyInfos() {
        return this.appNotifyInfos;
    }

    /**
     *
     * @return notifySize
     */
    public int getNotifySize() {
        return this.notifySize;
    }

    /**
     *
     * @param appNotifyInfos appNotifyInfos
     * @return notifyList Model层用到的Notify数组
     */
    public AppNotifyList setAppNotifyInfos(List<AppNotifyInfo> appNotifyInfos) {
        // Keeps the caller's list reference, so later changes to that list show through
        // getAppNotifyInfos. notifySize is not updated here, so callers set both.
        this.appNotifyInfos = appNotifyInfos;
        return this;
    }

    /**
     *
     * @param notifySize notifySize
     * @return notifyList Model层用到的Notify数组
     */
    public AppNotifyList setNotifySize(int notifySize) {
        this.notifySize = notifySize;
        return this;
    }
}
