/*
 * Holds seven int view indices: one large view and six ordered slots. Each index is set and read
 * on its own, and the setters return this for chaining. Nothing checks range or uniqueness, so two
 * slots may hold the same index.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 手机遥控分享界面操作信息
 */
public class MobileRemoteViewHandleInfo {

    /**
     * Every index defaults to 0 when unset, and that default cannot be told apart from an explicit
     * 0.
     */
    private int remoteLargeViewIdx;
    private int remoteFirstViewIdx;
    private int remoteSecondViewIdx;
    private int remoteThirdViewIdx;
    private int remoteFourthViewIdx;
    private int remoteFifthViewIdx;
    private int remoteSixthViewIdx;

    /**
     * Accessors are ordered alphabetically by ordinal name rather than by slot, so the first
     * getter here reads the fifth slot, not the large view.
     */
    public int getRemoteFifthViewIdx() {
        return remoteFifthViewIdx;
    }

    public int getRemoteFirstViewIdx() {
        return remoteFirstViewIdx;
    }

    public int getRemoteFourthViewIdx() {
        return remoteFourthViewIdx;
    }

    public int getRemoteLargeViewIdx() {
        return remoteLargeViewIdx;
    }

    public int getRemoteSecondViewIdx() {
        return remoteSecondViewIdx;
    }

    public int getRemoteSixthViewIdx() {
        return remoteSixthViewIdx;
    }

    public int getRemoteThirdViewIdx() {
        return remoteThirdViewIdx;
    }

    /**
     * Setters follow the same alphabetical order; each one writes only its own field, and none
     * shifts or reorders the other slots.
     */
    public MobileRemoteViewHandleInfo setRemoteFifthViewIdx(int remoteFifthViewIdx) {
        this.remoteFifthViewIdx = remoteFifthViewIdx;
        return this;
    }

    public MobileRemoteViewHandleInfo setRemoteFirstViewIdx(int remoteFirstViewIdx) {
        this.remoteFirstViewIdx = remoteFirstViewIdx;
        return this;
    }

    public MobileRemoteViewHandleInfo setRemoteFourthViewIdx(int remoteFourthViewIdx) {
        this.remoteFourthViewIdx = remoteFourthViewIdx;
        return this;
    }

    public MobileRemoteViewHandleInfo setRemoteLargeViewIdx(int remoteLargeViewIdx) {
        this.remoteLargeViewIdx = remoteLargeViewIdx;
        return this;
    }

    public MobileRemoteViewHandleInfo setRemoteSecondViewIdx(int remoteSecondViewIdx) {
        this.remoteSecondViewIdx = remoteSecondViewIdx;
        return this;
    }

    public MobileRemoteViewHandleInfo setRemoteSixthViewIdx(int remoteSixthViewIdx) {
        this.remoteSixthViewIdx = remoteSixthViewIdx;
        return this;
    }

    public MobileRemoteViewHandleInfo setRemoteThirdViewIdx(int remoteThirdViewIdx) {
        this.remoteThirdViewIdx = remoteThirdViewIdx;
        return this;
    }
}
