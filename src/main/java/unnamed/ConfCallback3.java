/*
 * Join-conference view callback that also receives errors, set results and count changes.
 */
package unnamed;

import com.huawei.hwmsdk.enums.SDKERR;

public interface ConfCallback3 extends JoinConfView {
    void onError(SDKERR error, String errorMessage);
    void onSetResult(boolean success);
    void onCountChanged(int count);
}
