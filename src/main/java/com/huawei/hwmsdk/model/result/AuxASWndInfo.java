package com.huawei.hwmsdk.model.result;

public class AuxASWndInfo {

    /**
     * bChecked reads false until set. hWnd and hSmallIcon are plain ints that read 0 until set, so
     * 0 cannot tell an unset field from one set to 0.
     */
    private boolean bChecked;
    private int hWnd;
    private int hSmallIcon;

    /**
     * bChecked
     *
     * @return 指示应用程序或者屏幕是否为被共享状态
     */
    public boolean getBChecked() {
        return bChecked;
    }

    /**
     * hSmallIcon
     *
     * @return 共享窗口图标
     */
    public int getHSmallIcon() {
        return hSmallIcon;
    }

    /**
     * hWnd
     *
     * @return 共享窗口ID
     */
    public int getHWnd() {
        return hWnd;
    }

    /**
     * setBChecked
     *
     * @param bChecked 指示应用程序或者屏幕是否为被共享状态
     * @return AuxASWndInfo
     */
    public AuxASWndInfo setBChecked(boolean bChecked) {
        this.bChecked = bChecked;
        return this;
    }

    /**
     * setHSmallIcon
     *
     * @param hSmallIcon 共享窗口图标
     * @return AuxASWndInfo
     */
    public AuxASWndInfo setHSmallIcon(int hSmallIcon) {
        this.hSmallIcon = hSmallIcon;
        return this;
    }

    /**
     * setHWnd
     *
     * @param hWnd 共享窗口ID
     * @return AuxASWndInfo
     */
    public AuxASWndInfo setHWnd(int hWnd) {
        this.hWnd = hWnd;
        return this;
    }
}
