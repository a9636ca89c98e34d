package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * What a join-by-id presenter (ConfJoinPresenter) needs of its page: the id input with its
 * history, the join button, loading and dialogs.
 */
public interface BaseJoinConfView {
    Activity getActivity();

    void setConfHistoryBtnVisibility(int visibility);

    void setClearConfIdBtnVisibility(int visibility);

    void resetInputLayout();

    void showInputHistory(List roomList);

    void setJoinConfBtnEnable(boolean enable);

    void setLoadingDialogVisible(boolean cancelable);

    void dismissLoadingDialogSafely();

    void closePage();

    void showToast(String message, int offsetY, int gravity);

    void showTwoButtonDialog(String message, String firstButtonText, DialogHelper.DialogButtonListener firstListener,
        String secondButtonText, DialogHelper.DialogButtonListener secondListener);
}
