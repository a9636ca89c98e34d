/*
 * Mutable description of one auxiliary-stream sharer: user id, display name, share type,
 * annotation permission, watching status, resolution and document and page position. Static
 * transform methods build lists of it from SDK screen-share and whiteboard info lists, skipping
 * null entries. newInstance and copy move every field between instances, and reset blanks them.
 * isSameSharer treats screen, program and camera shares as one kind and whiteboard as another, so
 * two entries match when the user id agrees and both fall in the same group.
 */
package com.huawei.hwmsdk.common;

import androidx.annotation.NonNull;

import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.model.result.ScreenShareInfo;
import com.huawei.hwmsdk.model.result.ScreenShareInfoList;
import com.huawei.hwmsdk.model.result.WhiteBoardInfo;
import com.huawei.hwmsdk.model.result.WhiteBoardInfoList;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;

/**
 * AuxSharer
 */
public class AuxSharer {
    /**
     * Compared by isSameSharer and set to 0 by reset.
     */
    private int userId;

    private String name;

    /**
     * Decides the screen versus whiteboard grouping; it is null after reset, which makes both
     * isScreenShare and isWhiteBoardShare false.
     */
    private ShareType shareType;

    /**
     * Set to true for every whiteboard entry built by transform and left false for screen entries.
     */
    private boolean isCanDoAnnotation;

    private ShareWatchingStatus watchingStatus;

    public long getShareUserNo() {
        return shareUserNo;
    }

    public void setShareUserNo(long shareUserNo) {
        this.shareUserNo = shareUserNo;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Copied by newInstance and copy, and zeroed by reset along with timeStamp.
     */
    private long shareUserNo;

    private long timeStamp;

    // 共享窗口的分辨率
    private int width;

    private int height;

    // 当前共享文档ID（文档共享才有）
    private int docId;

    // 当前共享页面ID（文档共享才有）
    private int pageId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }

    public boolean isCanDoAnnotation() {
        return isCanDoAnnotation;
    }

    public void setCanDoAnnotation(boolean canDoAnnotation) {
        isCanDoAnnotation = canDoAnnotation;
    }

    public ShareWatchingStatus getWatchingStatus() {
        return watchingStatus;
    }

    public void setWatchingStatus(ShareWatchingStatus watchingStatus) {
        this.watchingStatus = watchingStatus;
    }

    public void setDocId(int docId) {
        this.docId = docId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public int getDocId() {
        return docId;
    }

    public int getPageId() {
        return pageId;
    }

    /**
     * Never returns null. A null argument gives a fresh instance with zero, false and null fields;
     * otherwise all eleven fields are copied, with strings and enums shared by reference.
     */
    @NonNull
    public static AuxSharer newInstance(AuxSharer auxSharer) {
        AuxSharer newAuxSharer = new AuxSharer();
        if (auxSharer == null) {
            return newAuxSharer;
        }
        newAuxSharer.setName(auxSharer.getName());
        newAuxSharer.setUserId(auxSharer.getUserId());
        newAuxSharer.setShareType(auxSharer.getShareType());
        newAuxSharer.setCanDoAnnotation(auxSharer.isCanDoAnnotation());
        newAuxSharer.setWatchingStatus(auxSharer.getWatchingStatus());
        newAuxSharer.setShareUserNo(auxSharer.getShareUserNo());
        newAuxSharer.setTimeStamp(auxSharer.getTimeStamp());
        newAuxSharer.setWidth(auxSharer.getWidth());
        newAuxSharer.setHeight(auxSharer.getHeight());
        newAuxSharer.setPageId(auxSharer.getPageId());
        newAuxSharer.setDocId(auxSharer.getDocId());
        return newAuxSharer;
    }

    /**
     * Overwrites this instance in place; a null source delegates to reset instead of leaving the
     * old values.
     */
    public void copy(AuxSharer auxSharer) {
        if (auxSharer == null) {
            reset();
            return;
        }
        this.setName(auxSharer.getName());
        this.setUserId(auxSharer.getUserId());
        this.setShareType(auxSharer.getShareType());
        this.setCanDoAnnotation(auxSharer.isCanDoAnnotation());
        this.setWatchingStatus(auxSharer.getWatchingStatus());
        this.setShareUserNo(auxSharer.getShareUserNo());
        this.setTimeStamp(auxSharer.getTimeStamp());
        this.setWidth(auxSharer.getWidth());
        this.setHeight(auxSharer.getHeight());
        this.setPageId(auxSharer.getPageId());
        this.setDocId(auxSharer.getDocId());
    }

    /**
     * Because && binds tighter than ||, this means equal userId and either both screen-type or
     * both whiteboard. For example, user 5 sharing a screen matches user 5 sharing a camera but
     * not user 5 sharing a whiteboard, and two entries with a null share type never match.
     */
    public boolean isSameSharer(AuxSharer auxSharer) {
        if (auxSharer == null) {
            return false;
        }

        return (this.userId == auxSharer.getUserId()) && (auxSharer.isScreenShare() && this.isScreenShare() ||
                auxSharer.isWhiteBoardShare() && this.isWhiteBoardShare());
    }

    /**
     * The name becomes an empty string rather than null, and watchingStatus is not touched, so it
     * keeps its previous value.
     */
    public void reset() {
        this.name = "";
        this.userId = 0;
        this.shareUserNo = 0;
        this.isCanDoAnnotation = false;
        this.timeStamp = 0;
        this.width = 0;
        this.height = 0;
        this.docId = 0;
        this.pageId = 0;
        this.shareType = null;
    }

    /**
     * Program and camera shares count as screen shares here.
     */
    public boolean isScreenShare() {
        return (this.shareType == ShareType.SHARE_TYPE_SCREEN ||
                this.shareType == ShareType.SHARE_TYPE_PROGRAM ||
                this.shareType == ShareType.SHARE_TYPE_CAMERA
        );
    }

    public boolean isWhiteBoardShare() {
        return this.shareType == ShareType.SHARE_TYPE_WHITEBOARD;
    }

    /**
     * Returns a new, possibly empty list for a null wrapper, a null inner list or an empty list,
     * so callers never get null.
     */
    public static List<AuxSharer> transform(ScreenShareInfoList screenShareInfoList) {
        List<AuxSharer> auxSharerList = new ArrayList<>();
        if (screenShareInfoList == null || screenShareInfoList.getScreenShareInfo() == null ||
                screenShareInfoList.getScreenShareInfo().isEmpty()) {
            return auxSharerList;
        }
        for (ScreenShareInfo screenShareInfo : screenShareInfoList.getScreenShareInfo()) {
            if (screenShareInfo != null) {
                auxSharerList.add(transform(screenShareInfo));
            }
        }
        return auxSharerList;
    }

    @NonNull
    private static AuxSharer transform(ScreenShareInfo screenShareInfo) {
        AuxSharer auxSharer = new AuxSharer();
        auxSharer.setShareType(screenShareInfo.getShareType());
        auxSharer.setUserId(screenShareInfo.getShareUserId());
        auxSharer.setShareUserNo(screenShareInfo.getShareUserNo());
        auxSharer.setTimeStamp(screenShareInfo.getTimeStamp());
        auxSharer.setWidth(screenShareInfo.getOrginalWidth());
        auxSharer.setHeight(screenShareInfo.getOriginalHeight());
        return auxSharer;
    }

    /**
     * Same null and empty handling as the screen list version.
     */
    public static List<AuxSharer> transform(WhiteBoardInfoList whiteBoardInfoList) {
        List<AuxSharer> auxSharerList = new ArrayList<>();
        if (whiteBoardInfoList == null || whiteBoardInfoList.getWhiteBoardInfo() == null ||
                whiteBoardInfoList.getWhiteBoardInfo().isEmpty()) {
            return auxSharerList;
        }
        for (WhiteBoardInfo whiteBoardInfo : whiteBoardInfoList.getWhiteBoardInfo()) {
            if (whiteBoardInfo != null) {
                auxSharerList.add(transform(whiteBoardInfo));
            }
        }
        return auxSharerList;
    }

    @NonNull
    public static AuxSharer transform(WhiteBoardInfo whiteBoardInfo) {
        AuxSharer auxSharer = new AuxSharer();
        auxSharer.setShareType(ShareType.SHARE_TYPE_WHITEBOARD);
        auxSharer.setUserId(whiteBoardInfo.getShareUserId());
        auxSharer.setShareUserNo(whiteBoardInfo.getShareUserNo());
        auxSharer.setTimeStamp(whiteBoardInfo.getTimeStamp());
        auxSharer.setDocId(whiteBoardInfo.getDocId());
        auxSharer.setPageId(whiteBoardInfo.getPageId());
        auxSharer.setCanDoAnnotation(true);
        return auxSharer;
    }

    @Override
    @NonNull
    public String toString() {
        // The name goes through ActivityNavigator.mask instead of being printed directly; all
        // other fields appear as they are.
        return "AuxSharer{" +
                "userId=" + userId +
                ", name='" + ActivityNavigator.mask(name) + '\'' +
                ", shareType=" + shareType +
                ", isCanDoAnnotation=" + isCanDoAnnotation +
                ", watchingStatus=" + watchingStatus +
                ", shareUserNo=" + shareUserNo +
                ", timeStamp=" + timeStamp +
                ", width=" + width +
                ", height=" + height +
                ", docId=" + docId +
                ", pageId=" + pageId +
                '}';
    }
}
