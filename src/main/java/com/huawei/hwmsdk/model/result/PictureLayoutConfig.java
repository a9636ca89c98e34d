/*
 * Combines a PictureLayoutMode, a LayoutConfigRange and a boolean flag into a chained-setter bean.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LayoutConfigRange;
import com.huawei.hwmsdk.enums.PictureLayoutMode;

/**
 * 画面分布配置
 */
public class PictureLayoutConfig {

    private PictureLayoutMode picMode;

    private LayoutConfigRange range;

    /**
     * auxIncludeVas defaults to false, so a config that had only its mode and range set still
     * reads false here. Its getter is getAuxIncludeVas, not an is-prefixed name.
     */
    private boolean auxIncludeVas;

    public boolean getAuxIncludeVas() {
        return auxIncludeVas;
    }

    public PictureLayoutMode getPicMode() {
        return picMode;
    }

    public LayoutConfigRange getRange() {
        return range;
    }

    public PictureLayoutConfig setAuxIncludeVas(boolean auxIncludeVas) {
        this.auxIncludeVas = auxIncludeVas;
        return this;
    }

    public PictureLayoutConfig setPicMode(PictureLayoutMode picMode) {
        this.picMode = picMode;
        return this;
    }

    public PictureLayoutConfig setRange(LayoutConfigRange range) {
        this.range = range;
        return this;
    }
}
