/*
 * View-side contract for showing lists, errors, empty and progress states, counts, messages,
 * dialogs, status codes and password errors, plus access to the Activity behind the view.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

public interface MeetingView2 {
    void showList(List items);

    void showError(int code);

    void showEmpty();

    void hideEmpty();

    void showProgress();

    void hideProgress();

    void refresh();

    void setVisible(boolean visible);

    void showMessage(String message, DialogHelper.DialogButtonListener listener);

    void showCount(int count);

    void showDialog(String message, int value, int extra);

    void dismissDialog();

    void showStatus(int status);

    void showPasswordError(String message, boolean flag);

    Activity getActivity();
}
