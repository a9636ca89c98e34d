package unnamed;

/**
 * The phone-verification page of an anonymous join (phone number and country-code input), as its
 * presenter drives it.
 */
public interface PhoneCallView extends PhoneVerificationView {
    void showError(String errorType);

    void setMuted(boolean isMuted);

    void setVideoEnabled(boolean isEnable);

    void showNotice(String notice);

    void setCallType(int type);

    void onCallStateChanged(int state);

    void showEndCall();

    void showCallInfo(String confext, String countryCode, String phoneNum, boolean isOpenCamera, boolean isOpenMic);

    void goRouteAnonymousJoinConf(String confExt);

    String getCountryCode();

    String getPhoneNumber();

    void showProgress(int progress);

    void showLoadingDialog();

    void hideProgress();

    void hideSoftKeyboard();

    void finishActivity();
}
