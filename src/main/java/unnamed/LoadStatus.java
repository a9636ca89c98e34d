package unnamed;

/**
 * 加载状态
 */
public enum LoadStatus {
    /**
     * 加载中
     */
    STATUS_LOADING,

    /**
     * 加载成功
     */
    STATUS_SUCCESS,

    /**
     * 加载失败
     */
    STATUS_FAIL,
}
