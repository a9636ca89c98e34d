/*
 * Declares the callbacks an in-meeting toolbar sends to its handler. They cover button clicks,
 * changes in the visibility of the toolbar and its detail panel, remote-control state, and the
 * lifecycle of the view that hosts the toolbar. Each is a plain notification with no return value.
 */
package unnamed;

import android.view.View;

/**
 * Clicks and state changes of the in-meeting toolbar (ConfToolbar), handled by InMeetingPresenter.
 */
public interface ToolbarListener {
    void onToolbarVisibilityChanged(boolean isShow, boolean isFullScreen);

    void onClickShare();

    void onClickCamera();

    void onClickMic();

    void onClickSpeaker();

    void onClickLeave();

    void onClickMinimize();

    void onClickMore(View view);

    void onClickConfInfo();

    /**
     * Carries the meeting id to be copied, so the handler needs no lookup of its own.
     */
    void onCopyConfId(String confId);

    void onConfPasswordSwitch(boolean isShow);

    void onHostPasswordSwitch(boolean isShow);

    void onClickQrInvite();

    void onClickShareConfLink();

    void onClickInvite();

    void onCheckNetworkClick();

    void onAudienceJoinClick();

    void onBubbleClick();

    void onConfDetailVisibilityChanged(boolean isShow);

    void onClickChat();

    void onClickHideChat();

    void onClickParticipants();

    void onClickHandsUp();

    void onClickVote();

    void onClickConfSetting();

    void onClickSwitchCamera();

    void onClickSwitchPage();

    void onClickBackPage();

    void onClickRefresh();

    void onClickRemoteControl();

    void onClickStopRemoteControl();

    void onRemoteControlStateChanged(boolean isOn);

    void goToContacts();

    /**
     * These last four report the lifecycle of the hosting view rather than user actions.
     */
    void onFragmentDetached();

    void onViewResume();

    void onViewPause();

    void onDestroyed();
}
