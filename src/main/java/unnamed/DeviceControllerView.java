package unnamed;

import java.util.List;

/**
 * The remote control screen of a paired room device, as DeviceControllerPresenter drives it.
 */
public interface DeviceControllerView {
    void updateMicState(boolean isMute);

    void updateCameraState(boolean isOpen);

    void updateSpeakerState(boolean isOpen);

    void setLeaveButtonVisible(boolean notShow);

    void initSpeakerSeekBar(int maxVolume);

    void updateSpeakerVolume(int progress);

    void showPopupMenu(List deviceInfos, String confId, boolean showCamera, PopItemClickListener2 itemClickListener);

    void showEndProjectionDialog(DialogHelper.DialogButtonListener buttonListener);

    void closePage();
}
