/*
 * Describes a screen share: the shared window and its original size, the sharer's name, URI, user
 * id and number, the local user id, and flags for annotation and remote control. Each setter
 * overwrites one field without checks and returns this, so the many fields can be filled in one
 * chain. Ints and longs read 0, booleans false and references null until set.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ShareType;

public class ScreenShareInfo {
    /**
     * Pairs with orginalWidth below; both are plain ints with no positivity check, so 0 can mean
     * unset as well as a zero size.
     */
    private int originalHeight;

    private String shareOwnerName;

    private int confHandle;

    private ShareType shareType;

    /**
     * selfUserId and shareUserId are stored independently, and nothing here compares them or
     * derives isRecvShare from them.
     */
    private int selfUserId;

    private int shareWnd;

    private boolean isSupportShareStrategy;

    /**
     * shareUserNo is a long while shareUserId is an int, so the two identifiers do not share the
     * same value range.
     */
    private long shareUserNo;

    private int orginalWidth;

    private boolean isRecvShare;

    private String shareOwnerUri;

    private boolean isAppShare;

    private int shareUserId;

    /**
     * hasAnno and isAnnoForbidden are independent flags, so both can be true at once; the same
     * holds for hasRemoteControlCapacity and isControlForbidden.
     */
    private boolean hasAnno;

    private boolean isControlForbidden;

    private boolean hasRemoteControlCapacity;

    private boolean isAnnoForbidden;

    private int shareDeviceType;

    /**
     * A long that reads 0 until set; this class fixes neither its unit nor its clock.
     */
    private long timeStamp;

    public int getOriginalHeight() {
        return originalHeight;
    }

    public String getShareOwnerName() {
        return shareOwnerName;
    }

    public int getConfHandle() {
        return confHandle;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public int getSelfUserId() {
        return selfUserId;
    }

    public int getShareWnd() {
        return shareWnd;
    }

    public boolean getIsSupportShareStrategy() {
        return isSupportShareStrategy;
    }

    public long getShareUserNo() {
        return shareUserNo;
    }

    public int getOrginalWidth() {
        return orginalWidth;
    }

    public boolean getIsRecvShare() {
        return isRecvShare;
    }

    public String getShareOwnerUri() {
        return shareOwnerUri;
    }

    public boolean getIsAppShare() {
        return isAppShare;
    }

    public int getShareUserId() {
        return shareUserId;
    }

    public boolean getHasAnno() {
        return hasAnno;
    }

    public boolean getIsControlForbidden() {
        return isControlForbidden;
    }

    public boolean getHasRemoteControlCapacity() {
        return hasRemoteControlCapacity;
    }

    public boolean getIsAnnoForbidden() {
        return isAnnoForbidden;
    }

    public int getShareDeviceType() {
        return shareDeviceType;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public ScreenShareInfo setOriginalHeight(int originalHeight) {
        this.originalHeight = originalHeight;
        return this;
    }

    public ScreenShareInfo setShareOwnerName(String shareOwnerName) {
        this.shareOwnerName = shareOwnerName;
        return this;
    }

    public ScreenShareInfo setConfHandle(int confHandle) {
        this.confHandle = confHandle;
        return this;
    }

    /**
     * Accepts null and stores the enum as given.
     */
    public ScreenShareInfo setShareType(ShareType shareType) {
        this.shareType = shareType;
        return this;
    }

    public ScreenShareInfo setSelfUserId(int selfUserId) {
        this.selfUserId = selfUserId;
        return this;
    }

    public ScreenShareInfo setShareWnd(int shareWnd) {
        this.shareWnd = shareWnd;
        return this;
    }

    /**
     * The setter parameters carry a b prefix while the fields use is or has; each parameter maps
     * to the field its setter names, e.g. bRecvShare sets isRecvShare.
     */
    public ScreenShareInfo setIsSupportShareStrategy(
        boolean bIsSupportShareStrategy) {
        this.isSupportShareStrategy = bIsSupportShareStrategy;
        return this;
    }

    public ScreenShareInfo setShareUserNo(long shareUserNo) {
        this.shareUserNo = shareUserNo;
        return this;
    }

    public ScreenShareInfo setOrginalWidth(int orginalWidth) {
        this.orginalWidth = orginalWidth;
        return this;
    }

    public ScreenShareInfo setIsRecvShare(boolean bRecvShare) {
        this.isRecvShare = bRecvShare;
        return this;
    }

    public ScreenShareInfo setShareOwnerUri(String shareOwnerUri) {
        this.shareOwnerUri = shareOwnerUri;
        return this;
    }

    public ScreenShareInfo setIsAppShare(boolean bIsAppShare) {
        this.isAppShare = bIsAppShare;
        return this;
    }

    public ScreenShareInfo setShareUserId(int shareUserId) {
        this.shareUserId = shareUserId;
        return this;
    }

    public ScreenShareInfo setHasAnno(boolean bHasAnno) {
        this.hasAnno = bHasAnno;
        return this;
    }

    public ScreenShareInfo setIsControlForbidden(boolean bIsControlForbidden) {
        this.isControlForbidden = bIsControlForbidden;
        return this;
    }

    public ScreenShareInfo setHasRemoteControlCapacity(
        boolean bHasRemoteControlCapacity) {
        this.hasRemoteControlCapacity = bHasRemoteControlCapacity;
        return this;
    }

    public ScreenShareInfo setIsAnnoForbidden(boolean bIsAnnoForbidden) {
        this.isAnnoForbidden = bIsAnnoForbidden;
        return this;
    }

    public ScreenShareInfo setShareDeviceType(int shareDeviceType) {
        this.shareDeviceType = shareDeviceType;
        return this;
    }

    public ScreenShareInfo setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }
}
