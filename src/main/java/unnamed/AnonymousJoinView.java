/*
 * View contract for an anonymous call-join screen. It receives call info, progress, errors, call
 * state, mute, call type and video flags, and it gives back the entered phone number and country
 * code.
 */
package unnamed;

public interface AnonymousJoinView extends BaseView {
    void showCallInfo(String number, String displayName, String dialNumber, boolean isSpeakerMute, boolean isSpeakerOn);

    void showProgress(int errorCode);

    void showError(String errorCode2);

    void showEndCall();

    void onCallStateChanged(int state);

    void setMuted(boolean isMute);

    void setCallType(int callType);

    void setVideoEnabled(boolean isVideo);

    void hideSoftKeyboard();

    void showNotice(String showContent);

    String getPhoneNumber();

    String getCountryCode();
}
