package com.huawei.hwmsdk.model.result;

/**
 * 当前窗口信息
 *
 */
public class AppWndInfo {
    /**
     * 窗口句柄
     */
    private int hwnd;

    /**
     * 小图标句柄
     */
    private int smallIconHwnd;
    /**
     * 窗口标题
     */
    private String title;

    /**
     * 获取窗口句柄
     *
     * @return 窗口句柄
     */
    public int getHwnd() {
        return this.hwnd;
    }

    /**
     * 获取小图标句柄
     *
     * @return 小图标句柄
     */
    public int getSmallIconHwnd() {
        return this.smallIconHwnd;
    }

    /**
     * 获取窗口标题
     *
     * @return 窗口标题
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * 设置窗口句柄
     *
     * @param hwnd 窗口句柄
     * @return 窗口对象
     */
    public AppWndInfo setHwnd(int hwnd) {
        // Handles are plain ints and not checked here; zero is also the value before any set.
        this.hwnd = hwnd;

        return this;
    }

    /**
     * 设置小图标句柄
     *
     * @param smallIconHwnd 小图标句柄
     * @return 窗口对象
     */
    public AppWndInfo setSmallIconHwnd(int smallIconHwnd) {
        this.smallIconHwnd = smallIconHwnd;

        return this;
    }

    /**
     * 设置窗口标题
     *
     * @param title 窗口标题
     * @return 窗口对象
     */
    public AppWndInfo setTitle(String title) {
        // Stores the title as given, which may be null or empty.
        this.title = title;

        return this;
    }
}
