package unnamed;

/**
 * 状态下发回调
 */
public interface ConfStateCallback {
    /**
     * 状态下发回调
     *
     * @param baseEntity 下发的状态数据
     */
    void onStateChanged(BaseReport baseEntity);

    /**
     * 重置状态
     */
    void onStateReset();
}
