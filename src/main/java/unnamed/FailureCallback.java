package unnamed;

public interface FailureCallback<T> extends SuccessCallback<T> {

    /**

     * 失败回调 callback when fail

     */

    void onFailed(int retCode, String errorMsg);
}
