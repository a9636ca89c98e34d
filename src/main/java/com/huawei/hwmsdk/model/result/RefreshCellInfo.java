/*
 * Describes a refresh of grid cells through three icon kinds (hands-up, mute and signal), each
 * with a show flag, a count and a list of CellIconInfo entries, plus a highlight flag and an int
 * highlight value. All setters store their argument and return this, so an object is built by one
 * chain of calls. The object only holds data: it does not compute counts or decide which icons are
 * shown.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class RefreshCellInfo {
    /**
     * Each count is stored apart from its list and nothing here keeps them in step; for example,
     * setHandsupCount(3) with a two-entry handsupHwnd list reads back 3 while the list holds 2.
     */
    private int handsupCount;
    /**
     * Lists are kept by reference: the setter stores the caller's list and the getter returns that
     * same list, so later edits to it through either side show up here.
     */
    private List<CellIconInfo> handsupHwnd;
    private int highlightHwnd;
    private boolean isHighlightCell;
    private boolean isShowHandsupIcon;
    private boolean isShowMuteIcon;
    private boolean isShowSignalIcon;
    private int muteCount;
    private List<CellIconInfo> muteHwnd;
    private int signalCount;
    private List<CellIconInfo> signalHwnd;

    public int getHandsupCount() {
        return handsupCount;
    }

    public List<CellIconInfo> getHandsupHwnd() {
        return handsupHwnd;
    }

    public int getHighlightHwnd() {
        return highlightHwnd;
    }

    public boolean getIsHighlightCell() {
        return isHighlightCell;
    }

    public boolean getIsShowHandsupIcon() {
        return isShowHandsupIcon;
    }

    public boolean getIsShowMuteIcon() {
        return isShowMuteIcon;
    }

    public boolean getIsShowSignalIcon() {
        return isShowSignalIcon;
    }

    public int getMuteCount() {
        return muteCount;
    }

    public List<CellIconInfo> getMuteHwnd() {
        return muteHwnd;
    }

    public int getSignalCount() {
        return signalCount;
    }

    public List<CellIconInfo> getSignalHwnd() {
        return signalHwnd;
    }

    public RefreshCellInfo setHandsupCount(int handsupCount) {
        this.handsupCount = handsupCount;
        return this;
    }

    public RefreshCellInfo setHandsupHwnd(List<CellIconInfo> handsupHwnd) {
        this.handsupHwnd = handsupHwnd;
        return this;
    }

    public RefreshCellInfo setHighlightHwnd(int highlightHwnd) {
        this.highlightHwnd = highlightHwnd;
        return this;
    }

    public RefreshCellInfo setIsHighlightCell(boolean isHighlightCell) {
        this.isHighlightCell = isHighlightCell;
        return this;
    }

    public RefreshCellInfo setIsShowHandsupIcon(boolean isShowHandsupIcon) {
        this.isShowHandsupIcon = isShowHandsupIcon;
        return this;
    }

    public RefreshCellInfo setIsShowMuteIcon(boolean isShowMuteIcon) {
        this.isShowMuteIcon = isShowMuteIcon;
        return this;
    }

    public RefreshCellInfo setIsShowSignalIcon(boolean isShowSignalIcon) {
        this.isShowSignalIcon = isShowSignalIcon;
        return this;
    }

    public RefreshCellInfo setMuteCount(int muteCount) {
        this.muteCount = muteCount;
        return this;
    }

    public RefreshCellInfo setMuteHwnd(List<CellIconInfo> muteHwnd) {
        this.muteHwnd = muteHwnd;
        return this;
    }

    public RefreshCellInfo setSignalCount(int signalCount) {
        this.signalCount = signalCount;
        return this;
    }

    public RefreshCellInfo setSignalHwnd(List<CellIconInfo> signalHwnd) {
        this.signalHwnd = signalHwnd;
        return this;
    }
}
