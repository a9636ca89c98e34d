package unnamed;

/**
 * 调试信息回调接口
 */
public interface ErrorListener {
    /**
     * 调试信息接口
     *
     * @param description 调试信息
     */
    void onMessage(String description);

    /**
     * 错误信息接口
     *
     * @param description 错误描述信息
     * @param error       错误
     */
    void onError(String description, Throwable error);
}
