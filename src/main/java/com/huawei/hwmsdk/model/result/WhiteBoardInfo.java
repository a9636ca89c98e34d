/*
 * Carries numeric ids, two flags, owner name and URI strings and a timestamp, written through
 * setters that return the same instance and read back by getters that add nothing. No field
 * depends on another and nothing checks ranges, so zero, negative or mismatched ids pass through
 * untouched. Unset ints and longs read as 0, flags as false and the two strings as null.
 */
package com.huawei.hwmsdk.model.result;

public class WhiteBoardInfo {
    private int confHandle;

    private int docId;

    private boolean isRecvShare;

    private boolean isSender;

    private int pageId;

    private int selfUserId;

    private int shareDeviceType;

    private String shareOwnerName;

    private String shareOwnerUri;

    private int shareUserId;

    /**
     * shareUserNo and timeStamp are long while the other numeric ids are int; a long given to
     * setShareUserId or setDocId needs an explicit narrowing cast, which keeps only the low 32
     * bits.
     */
    private long shareUserNo;

    private long timeStamp;

    public int getConfHandle() {
        return this.confHandle;
    }

    public int getDocId() {
        return this.docId;
    }

    /**
     * isRecvShare and isSender are separate flags; the class does not stop both from being true or
     * both false.
     */
    public boolean getIsRecvShare() {
        return this.isRecvShare;
    }

    public boolean getIsSender() {
        return this.isSender;
    }

    public int getPageId() {
        return this.pageId;
    }

    public int getSelfUserId() {
        return this.selfUserId;
    }

    public int getShareDeviceType() {
        return this.shareDeviceType;
    }

    public String getShareOwnerName() {
        return this.shareOwnerName;
    }

    public String getShareOwnerUri() {
        return this.shareOwnerUri;
    }

    public int getShareUserId() {
        return this.shareUserId;
    }

    public long getShareUserNo() {
        return this.shareUserNo;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public WhiteBoardInfo setConfHandle(int confHandle) {
        this.confHandle = confHandle;
        return this;
    }

    public WhiteBoardInfo setDocId(int docId) {
        this.docId = docId;
        return this;
    }

    public WhiteBoardInfo setIsRecvShare(boolean isRecvShare) {
        this.isRecvShare = isRecvShare;
        return this;
    }

    public WhiteBoardInfo setIsSender(boolean isSender) {
        this.isSender = isSender;
        return this;
    }

    public WhiteBoardInfo setPageId(int pageId) {
        this.pageId = pageId;
        return this;
    }

    public WhiteBoardInfo setSelfUserId(int selfUserId) {
        this.selfUserId = selfUserId;
        return this;
    }

    public WhiteBoardInfo setShareDeviceType(int shareDeviceType) {
        this.shareDeviceType = shareDeviceType;
        return this;
    }

    public WhiteBoardInfo setShareOwnerName(String shareOwnerName) {
        this.shareOwnerName = shareOwnerName;
        return this;
    }

    public WhiteBoardInfo setShareOwnerUri(String shareOwnerUri) {
        this.shareOwnerUri = shareOwnerUri;
        return this;
    }

    public WhiteBoardInfo setShareUserId(int shareUserId) {
        this.shareUserId = shareUserId;
        return this;
    }

    public WhiteBoardInfo setShareUserNo(long shareUserNo) {
        this.shareUserNo = shareUserNo;
        return this;
    }

    public WhiteBoardInfo setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }
}
