package unnamed;

import java.util.List;

public interface ConfControlListener extends BaseView {
    void onCameraChanged(boolean z);

    void onHeadsetChanged(boolean z);

    /**
     * The list is raw, so its element type is not checked here.
     */
    void onListUpdated(List list);

    void onResult(String str, DialogHelper.DialogButtonListener dialogButtonListener);

    void setParticipantMuted(String str, boolean z);
}
