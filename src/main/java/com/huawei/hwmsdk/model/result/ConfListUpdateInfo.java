/*
 * Describes one update to a conference list: the list of conference base infos, a count and the
 * kind of update. Setters return this so all three can be set in a chain.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfListUpdateType;

import java.util.List;

/**
 * 会议列表更新信息
 *
 */
public class ConfListUpdateInfo {
    /**
     * 会议列表
     */
    private List<ConfBaseInfo> confInfoList;
    /**
     * 会议数
     */
    private int numOfConfInfo;
    /**
     * 更新类型
     */
    private ConfListUpdateType updateType;

    public List<ConfBaseInfo> getConfInfoList() {
        return this.confInfoList;
    }

    public int getNumOfConfInfo() {
        return this.numOfConfInfo;
    }

    public ConfListUpdateType getUpdateType() {
        return this.updateType;
    }

    /**
     * The list is stored by reference and numOfConfInfo is not recomputed, so a caller must set
     * both so that they agree.
     */
    public ConfListUpdateInfo setConfInfoList(List<ConfBaseInfo> confInfoList) {
        this.confInfoList = confInfoList;

        return this;
    }

    public ConfListUpdateInfo setNumOfConfInfo(int numOfConfInfo) {
        this.numOfConfInfo = numOfConfInfo;

        return this;
    }

    public ConfListUpdateInfo setUpdateType(ConfListUpdateType updateType) {
        this.updateType = updateType;

        return this;
    }
}
