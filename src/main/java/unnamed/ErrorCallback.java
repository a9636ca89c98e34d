package unnamed;

/**
 * 失败回调
 */
public interface ErrorCallback
{
    /**
     * 失败回调
     *
     * @param e 异常
     */
    void onError(Exception e);
}
