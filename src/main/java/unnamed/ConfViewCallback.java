/*
 * Declares what the join-conference view must do: page navigation, confirm and choice dialogs,
 * toasts, and control state such as the mic switch, join button, scan button and conference ID
 * text.
 */
package unnamed;

import android.app.Activity;

/**
 * Implementations must also provide every NickNameView method, since this interface extends it.
 */
public interface ConfViewCallback extends NickNameView {
    void goRouteLoginActivity();

    void setMicSwitchChecked(boolean checked);

    /**
     * The two listener arguments are handed to the dialog unchanged, one for each button.
     */
    void showConfirmDialog(String str, String str2, String str3, DialogHelper.DialogButtonListener dialogButtonListener, DialogHelper.DialogButtonListener dialogButtonListener2);

    void setConfIdText(String confId);

    Activity getActivity();

    void showToast(String str, int i, int i2);

    void dismissAll();

    void refreshView();

    void showTwoButtonDialog(String str, String str2, DialogHelper.DialogButtonListener dialogButtonListener, String str3, DialogHelper.DialogButtonListener dialogButtonListener2);

    void setJoinConfBtnEnable(boolean enable);

    void showMessage(String str, DialogHelper.DialogButtonListener dialogButtonListener);

    void setScanBtnVisibility(int i);

    void showTip(String str, String str2, int i, DialogHelper.DialogButtonListener dialogButtonListener);

    void setVisible(boolean z);

    void closePage();

    void showChoice(String str, String str2, DialogHelper.DialogButtonListener firstPopupItemName, DialogHelper.DialogButtonListener secondPopupItemName);

    void goRoutePhoneVerificationActivity(boolean isInputCountryCode);
}
