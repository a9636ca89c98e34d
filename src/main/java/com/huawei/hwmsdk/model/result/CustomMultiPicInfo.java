/*
 * Describes a custom multi-picture layout: a list of CustomMultiPicItemInfo items with a picture
 * count, an active index, overall width and height, a background name and three flags. The fields
 * are independent values filled by chainable setters. Nothing here checks the index against the
 * list or the count against the list's size.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class CustomMultiPicInfo {
    /**
     * activeIndex starts at 0, so an unset value looks the same as index 0.
     */
    private int activeIndex;
    private String backgroundName;
    private boolean isBroadCasting;
    private boolean isChairViewMultiPic;
    /**
     * Stored by reference; picNum is set separately and is not derived from this list's size.
     */
    private List<CustomMultiPicItemInfo> picInfoList;
    private int picNum;
    /**
     * totalHeight and totalWidth are plain ints with no unit or range enforced here; both stay 0
     * until set.
     */
    private int totalHeight;
    private int totalWidth;
    /**
     * vasFlag defaults to false, like the other two flags.
     */
    private boolean vasFlag;

    public int getActiveIndex() {
        return this.activeIndex;
    }

    public String getBackgroundName() {
        return this.backgroundName;
    }

    public boolean getIsBroadCasting() {
        return this.isBroadCasting;
    }

    public boolean getIsChairViewMultiPic() {
        return this.isChairViewMultiPic;
    }

    public List<CustomMultiPicItemInfo> getPicInfoList() {
        return this.picInfoList;
    }

    public int getPicNum() {
        return this.picNum;
    }

    public int getTotalHeight() {
        return this.totalHeight;
    }

    public int getTotalWidth() {
        return this.totalWidth;
    }

    public boolean getVasFlag() {
        return this.vasFlag;
    }

    public CustomMultiPicInfo setActiveIndex(int activeIndex) {
        this.activeIndex = activeIndex;
        return this;
    }

    public CustomMultiPicInfo setBackgroundName(String backgroundName) {
        this.backgroundName = backgroundName;
        return this;
    }

    public CustomMultiPicInfo setIsBroadCasting(boolean isBroadCasting) {
        this.isBroadCasting = isBroadCasting;
        return this;
    }

    public CustomMultiPicInfo setIsChairViewMultiPic(boolean isChairViewMultiPic) {
        this.isChairViewMultiPic = isChairViewMultiPic;
        return this;
    }

    public CustomMultiPicInfo setPicInfoList(List<CustomMultiPicItemInfo> picInfoList) {
        this.picInfoList = picInfoList;
        return this;
    }

    public CustomMultiPicInfo setPicNum(int picNum) {
        this.picNum = picNum;
        return this;
    }

    public CustomMultiPicInfo setTotalHeight(int totalHeight) {
        this.totalHeight = totalHeight;
        return this;
    }

    public CustomMultiPicInfo setTotalWidth(int totalWidth) {
        this.totalWidth = totalWidth;
        return this;
    }

    public CustomMultiPicInfo setVasFlag(boolean vasFlag) {
        this.vasFlag = vasFlag;
        return this;
    }
}
