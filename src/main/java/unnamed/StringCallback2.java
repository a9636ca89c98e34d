package unnamed;

/**
 * 字符串回调接口。
 * 该接口提供了处理成功、失败和取消操作的回调方法。
 */
public interface StringCallback2 {
    /**
     * 当操作成功时调用。
     *
     * @param result 操作成功后的结果。
     */
    void onSuccess(String result);

    /**
     * 当操作失败时调用。
     *
     * @param errorMessage 操作失败时的错误信息。
     */
    void onFailure(String errorMessage);

    /**
     * 当操作被取消时调用。
     *
     * @param info 操作被取消时的信息。
     */
    void onCancel(String info);
}
