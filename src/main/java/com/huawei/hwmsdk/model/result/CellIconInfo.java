package com.huawei.hwmsdk.model.result;

/**
 * 列表项图标信息
 *
 */
public class CellIconInfo {
    /**
     * 列表项窗口句柄
     */
    private int cellHwnd;
    /**
     * 图标状态
     */
    private int iconState;

    /**
     * 获取窗口句柄
     *
     * @return 窗口句柄
     */
    public int getCellHwnd() {
        return this.cellHwnd;
    }

    /**
     * 获取图标状态
     *
     * @return 图标状态
     */
    public int getIconState() {
        return this.iconState;
    }

    /**
     * 设置窗口句柄
     *
     * @param cellHwnd 窗口句柄
     * @return 列表项图标信息
     */
    public CellIconInfo setCellHwnd(int cellHwnd) {
        this.cellHwnd = cellHwnd;

        return this;
    }

    /**
     * 设置图标状态
     *
     * @param iconState 图标状态
     * @return 列表项图标信息
     */
    public CellIconInfo setIconState(int iconState) {
        // The state is an unchecked int; zero is both a possible value and the default before any
        // set.
        this.iconState = iconState;

        return this;
    }
}
