package unnamed;

/**
 * 投屏主界面
 */
public interface ProjectionView {

    /**
     * 设置投屏id
     */
    void setPairCode(String pairCode);

    /**
     * 刷新界面
     */
    void refreshView();

    /**
     * 显示toast
     *
     * @param text     提示文字
     * @param duration toast显示时间
     */
    void showToast(String text, int duration);

    /**
     * 隐藏loading
     */
    void dismissLoadingDialogSafely();

    /**
     * 隐藏对话框
     */
    void dismissDialog();
}
