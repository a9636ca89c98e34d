package unnamed;

import java.util.List;

/**
 * The cast screen as ProjectionPresenter drives it: the connect pages, the pairing bar, the
 * remote meeting controls and the service hooks. It is also the slider captcha's screen.
 */
public interface CastView extends JoinConfView {
    /**
     * The controller pairing screen, where a code goes to requestPair instead of the cast service.
     */
    boolean isNativeController();

    void handleVoiceAssistant();

    void onNetworkDisconnected();

    void onDeviceOffline();

    void onConnectError();

    void onProjectionFail(String message);

    void onCastNotSupported();

    void onDeviceConnected();

    void setConnectedSubtitle(String text);

    void showCastingPage();

    void onEndMeetingFail();

    void onConnecting();

    void showConnectionInterrupted();

    void setSharingState(boolean isSharing);

    void initConfControl(RemoteStatus status);

    void updateMicState(boolean isMicOn);

    void updateCameraState(boolean isOn);

    void updateSpeakerState(boolean isOn);

    void setVolumeEnabled(boolean isShowAudio);

    boolean isVolumeTouching();

    void updateVolume(int volume);

    void setVolumeMax(int value);

    void setLeaveButtonVisibility(int visible);

    void hideConfControl();

    void showBottomPopup(List mapItems, String title, boolean isSingleChoice, PopItemClickListener2 callback);

    void showPairingBar(boolean isShow);

    void jumpToCheckSmartRoomCode(String token, String pairCode, boolean forceBind);

    void closePage();

    void clearInput();
}
