/*
 * Callbacks for when a conference join starts, fails, is cancelled or finishes.
 */
package unnamed;

public interface ConfCallback {

    // 入会开始
    void onJoinStart();

    // 入会失败
    void onJoinError(String info);

    // 取消回调
    void onCancel();

    void onFinish();
}
