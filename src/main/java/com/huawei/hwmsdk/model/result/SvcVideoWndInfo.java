/*
 * Pairs the int hwnd value with a WndCellType cell type; both are stored as given, read back as 0
 * and null when unset, and each setter returns this.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.WndCellType;

public class SvcVideoWndInfo {
    private WndCellType cellType;
    private int hwnd;

    public WndCellType getCellType() {
        return cellType;
    }

    public int getHwnd() {
        return hwnd;
    }

    public SvcVideoWndInfo setCellType(WndCellType cellType) {
        this.cellType = cellType;
        return this;
    }

    public SvcVideoWndInfo setHwnd(int hwnd) {
        this.hwnd = hwnd;
        return this;
    }
}
