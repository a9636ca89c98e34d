package unnamed;

import java.util.List;

/**
 * The screen that invites a meeting room device into a meeting, as InviteMaxHubPresenter drives
 * it.
 */
public interface InviteMaxHubView {
    void updateListData(List list);

    void setControllerButtonVisibility(int visibility);

    void showInviteSuccess();

    void jumpToConfDetail(String confId, boolean isOwner);

    void joinPairConf(AccountInfo accountInfo);

    void showScanTimeoutDialog();

    void showToast(String message, int offsetY, int gravity);

    void setLoadingDialogVisible(boolean cancelable);

    void dismissLoadingDialogSafely();

    void finish();

    void overridePendingTransition(int enterAnim, int exitAnim);
}
