package unnamed;

public interface FailureCallback extends SuccessCallback {

    /**

     * 失败回调 callback when fail

     */

    void onFailed(int retCode, String errorMsg);
}
