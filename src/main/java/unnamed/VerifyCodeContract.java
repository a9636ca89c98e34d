/*
 * View contract for a verification-code screen. To its two parent interfaces it adds code input,
 * messages, info and button dialogs, input clearing and enabling, a countdown and keyboard hiding.
 */
package unnamed;

import com.huawei.hwmcommonui.ui.view.verifycode.VerifyCodeView;

public interface VerifyCodeContract extends PhoneVerificationView, DialogHost
{
    void setOnInputListener(VerifyCodeView.InputCompleteListener listener);

    String getVerifyCode();

    void showMessage(String message);

    void showInfo(String title, String message);

    void showDialog(String title, String message, int positiveButton, DialogHelper.DialogButtonListener dialogButtonListener);

    void clearInput();

    void setInputEnabled(boolean enable);

    void showCountdown(int time);

    void hideKeyboard();
}
