/*
 * Declares the contract a screen implements to host dialogs, prompts, share content and toasts for
 * callers, with button events reported through DialogHelper.DialogButtonListener and click
 * listeners. It has no state or behavior of its own; each implementation supplies the dialogs and
 * their lifecycle.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public interface DialogHost {
    Activity getActivity();
    void dismissAll();
    Dialog createDialog(String message, String title, int type, DialogHelper.DialogButtonListener dialogButtonListener);
    void showMessage(String message, DialogHelper.DialogButtonListener listener);
    void showDialogCallback(DialogHelper.DialogButtonListener listener);
    void showAlert(String title, String message, DialogHelper.DialogButtonListener listener);
    void showConfirm(SlideMenuHost broadcast, ShareScene shareScene, boolean nullSshFlag, View.OnClickListener itemClickListenerResInfo);
    void showShareContent(SlideMenuHost restConfInfo2, ShareScene shareScene);
    void showTwoButtonDialog(String title, String boldContent, DialogHelper.DialogButtonListener listener, String strong, final DialogHelper.DialogButtonListener listener2);
    void onEvent(PopItemClickListener t);
    void refreshView();
    void showToast(String string, int position, int numColumn);
}
