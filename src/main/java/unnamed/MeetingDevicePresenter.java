package unnamed;

/**
 * The device part of the meeting screen (InMeetingDevicePresenter): microphone, camera and screen
 * rotation. InMeetingPresenter reaches it through ComponentProvider.getCache().
 */
public interface MeetingDevicePresenter {
    void start();

    void stop();

    void destroy();

    void setLocalMicMute(boolean micMuted);

    void openCamera2(boolean isOpen);

    void switchCamera2();

    void onRotationChanged(int rotation);

    void checkRotation();

    void applyRotation(int pageCount);

    void updateRecordingState();
}
