/*
 * Declares what a call screen must support: showing, updating and hiding call details, the keypad,
 * status, messages and errors, refreshing, and switching several layout sections and the popup
 * menu on or off by an int visibility.
 */
package unnamed;

public interface CallInfoView {
    void showCallInfo(String remoteNumber, int remoteDisplay, int remoteVideo, boolean incomingCall);

    void updateCallInfo(String remoteName, int callType, int callId);

    void hideCallInfo();

    void showKeypad();

    void clearDisplay();

    void showStatus(int statusListener);

    void refresh();

    void showMessage(String msg);

    void showError(String error);

    void setCheckBoxVisibility(int visibility);

    void setChronometerLayoutVisibility(int visibility);

    void setHeadsetCheckLayoutVisibility(int visibility);

    void setPopupMenuVisibility(int visibility);

    void setQuietSpaceButtonLayoutVisibility(int visibility);
}
