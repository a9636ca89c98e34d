/*
 * Describes one video window: its display mode and window type as enums, plus int index and render
 * values. Setters store arguments as given and return this; VideoWndSet holds a list of these.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.enums.VideoWndType;

public class VideoWndInfo {
    private VideoWndDisplayMode displayMode;
    /**
     * Index starts at 0 when unset, so an unset index reads the same as an explicit 0.
     */
    private int index;
    private int render;
    private VideoWndType wndType;

    public VideoWndDisplayMode getDisplayMode() {
        return displayMode;
    }

    public int getIndex() {
        return index;
    }

    public int getRender() {
        return render;
    }

    public VideoWndType getWndType() {
        return wndType;
    }

    public VideoWndInfo setDisplayMode(VideoWndDisplayMode displayMode) {
        this.displayMode = displayMode;
        return this;
    }

    public VideoWndInfo setIndex(int index) {
        this.index = index;
        return this;
    }

    public VideoWndInfo setRender(int render) {
        this.render = render;
        return this;
    }

    public VideoWndInfo setWndType(VideoWndType wndType) {
        this.wndType = wndType;
        return this;
    }
}
