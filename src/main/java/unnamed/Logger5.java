package unnamed;

/**
 * Offers only debug, info and error levels; there is no warning method.
 */
public interface Logger5 {
    /**
     * 调试
     *
     * @param tag 标签
     * @param message 信息
     */
    void d(String tag, String message);

    /**
     * 信息
     *
     * @param tag 标签
     * @param message 信息
     */
    void i(String tag, String message);

    /**
     * 错误
     *
     * @param tag 标签
     * @param message 信息
     */
    void e(String tag, String message);
}
