package unnamed;

/**
 * The peer-OS side's state as ConfDataManager reports it to the control pad.
 */
public interface ControlPadStateListener {
    void onApplicationStateChange(AppStateEvent.AppState state);

    void onMicStateChange(boolean isMicOn);

    void onCameraStateChange(boolean isCameraOn);

    void onCastCodeRequestChange(String castCode);

    void onVolumeStateChange(int volumeProgress);

    void onVideoSignalLevelChange(int signalLevel);

    void onContinuationStateChange(boolean isContinuationDone);

    void onSignalForCheckArrived();
}
