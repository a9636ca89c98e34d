/*
 * Collects a participant's conference status: whether the conference has a creator and whether
 * this user is that creator, whether the user is host, and whether recording is on along with its
 * mode. Each setter returns this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfRecordMode;

/**
 * 会议Collect返回信息
 *
 */
public class ConfCollectInfo {
    /**
     * 是否有创建者
     */
    private boolean hasCreator;
    /**
     * 是否在录制
     */
    private boolean hasRecord;
    /**
     * 是否为创建者
     */
    private boolean isCreator;
    /**
     * 是否为主持人
     */
    private boolean isHost;
    /**
     * 录制模式
     */
    private ConfRecordMode recordMode;

    /**
     * hasCreator and isCreator are independent flags, and nothing stops isCreator being true while
     * hasCreator is false.
     */
    public boolean getHasCreator() {
        return this.hasCreator;
    }

    public boolean getHasRecord() {
        return this.hasRecord;
    }

    public boolean getIsCreator() {
        return this.isCreator;
    }

    public boolean getIsHost() {
        return this.isHost;
    }

    public ConfRecordMode getRecordMode() {
        return this.recordMode;
    }

    public ConfCollectInfo setHasCreator(boolean hasCreator) {
        this.hasCreator = hasCreator;

        return this;
    }

    public ConfCollectInfo setHasRecord(boolean hasRecord) {
        this.hasRecord = hasRecord;

        return this;
    }

    public ConfCollectInfo setIsCreator(boolean isCreator) {
        this.isCreator = isCreator;

        return this;
    }

    public ConfCollectInfo setIsHost(boolean isHost) {
        this.isHost = isHost;

        return this;
    }

    /**
     * recordMode is stored regardless of hasRecord and stays null until set.
     */
    public ConfCollectInfo setRecordMode(ConfRecordMode recordMode) {
        this.recordMode = recordMode;

        return this;
    }
}
