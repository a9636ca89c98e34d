package unnamed;

import java.util.List;

/**
 * The board home page as its presenter sees it: the join-by-id page, plus loading and the board's
 * create, schedule and media controls.
 */
public interface ConfControlListener extends BaseView, BaseJoinConfView {
    void showLoading();

    void hideLoading();

    void onCameraChanged(boolean z);

    void onHeadsetChanged(boolean z);

    /**
     * The list is raw, so its element type is not checked here.
     */
    void onListUpdated(List list);

    void onResult(String str, DialogHelper.DialogButtonListener dialogButtonListener);

    void setParticipantMuted(String str, boolean z);
}
