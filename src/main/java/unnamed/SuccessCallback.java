package unnamed;

/**
 * 查询方法成功回调
 */
public interface SuccessCallback<T> extends Callback2 {
    /**
     * 成功
     *
     * @param t 返回数据
     */
    void onSuccess(T t);
}
