package unnamed;

/**
 * 可勾选
 *
 */
public interface CheckableView {
    /**
     * 设置勾选状态
     *
     * @param checked true if the view should be in checked state
     */
    void setChecked(boolean checked);

    /**
     * qu勾选状态
     *
     * @return true if the view is in checked state
     */
    boolean isChecked();
}
