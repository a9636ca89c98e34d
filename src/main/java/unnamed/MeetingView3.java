/*
 * Declares the calls a presenter makes on the meeting screen: state setters, visibility and enable
 * updates, requests for dialogs and popups whose buttons report back through DialogHelper
 * listeners, routes to other screens, and getters the presenter reads back, such as volume, page
 * count and index, video and layout mode, display rotation and toolbar state flags. Related values
 * often travel in one call, so the view applies them together. Three members, showToast,
 * showTwoButtonDialog and showAlert, carry @Override and stay tied to the inherited declarations.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.util.List;

/**
 * Meeting screen view contract; it extends BaseView2, so any implementation must also provide
 * that interface's methods.
 */
public interface MeetingView3 extends BaseView2 {
    /**
     * Hands out the screen's BaseFragment itself, so a caller can work on the fragment directly
     * instead of through this contract's methods.
     */
    BaseFragment getBaseFragment();

    void setVideoEnabled(boolean enabled);

    /**
     * Takes an int orientation, as setScreenOrientation does; setMobileScreenOrientation takes no
     * argument at all.
     */
    void setOrientation(int orientation);

    void setAudioEnabled(boolean enabled);

    void setInviteVisible(boolean visible);

    void setBackground(Bitmap bitmap);

    /**
     * All join details arrive in one call, so the view gets the URI, ID, password and flags
     * together.
     */
    void showJoinInfo(String showMeetingUri, String confId, String accessPwd, boolean confEnable, boolean hasBroadcasted, boolean isLocked);

    /**
     * Read back from the view rather than pushed to it; setVolume further down passes a volume the
     * other way.
     */
    int getVolume();

    void updateVideoCount(int count);

    void setRoleState(int roleState);

    void showCount(int count);

    void hideProgress();

    void setPageIndex(int pageIndex);

    void showHint();

    void showWaitingRoom();

    void showPopup(MeetingInfoModel model);

    void setPageNumber(int pageNumber);

    void showLoadingDialog();

    void hideLoadingView();

    void setIndex(int index);

    void setCount(int count);

    void setScreenOrientation(int orientation);

    void setShareEnabled(boolean enabled);

    /**
     * The listener, password and new-message flag come in one call, so the share entry is drawn
     * from all three at once.
     */
    void showShareEntry(DialogHelper.DialogButtonListener listener, String pwd, boolean newMsg);

    /**
     * These lists are raw, so the compiler does not check element types; callers and implementers
     * must agree on what the lists hold.
     */
    void updateUserList(List attendees, List properties);

    /**
     * Takes a start and an end; updateRange further down takes the same pair.
     */
    void setRange(int start, int end);

    /**
     * Raw List, so the element type is unchecked, as with updateUserList.
     */
    void refreshParticipants(List items, GalleryLayoutType type);

    Fragment createFragment(int position);

    void setCurrentPage(int page);

    /**
     * Takes the SDK's AudioRouteType, while setAudioRouteSpeaker passes only a speaker flag.
     */
    void setAudioRoute(AudioRouteType audioRouteType);

    void showEmptyView();

    void setProgressValue(int value);

    void showSharePanel();

    /**
     * Same raw List and layout type as refreshParticipants; element types are unchecked.
     */
    void refreshAttendees(List items, GalleryLayoutType type);

    void resetState();

    /**
     * Gets the SDK's end error and its ConfEndInfo in one call, the same pair onConfEnd takes
     * further down.
     */
    void showConfEnd(SDKERR error, ConfEndInfo info);

    void setStatus(int status);

    void setMirrorVideo(boolean mirror);

    void setPassword(String pwd);

    void setFullScreen(boolean fullScreen);

    void hideAll();

    void setRecording(boolean recording);

    void setVisible(boolean visible);

    /**
     * Video-on and undecoded-video states are passed together, so both flags change in one step.
     */
    void setVideoFlags(boolean isVideoOn, boolean hasUndecodeVideo);

    /**
     * Read back from the view, as getLayoutMode and getPageCount are.
     */
    int getVideoMode();

    void setAudioRouteSpeaker(boolean speaker);

    void setInterpretStatusVisibility(int visibility);

    void showExitDialog();

    void showRaiseHand();

    void setUserCount(int count);

    void setDelay(int delay);

    void setHandUp(boolean handUp);

    void setSpeed(int speed);

    /**
     * Takes a TipsType, the same type dismissInMeetingTopDialog takes.
     */
    void showBanner(TipsType tipsType);

    void showTip();

    void refreshLayout();

    void showStatus(String message, int type, int delay);

    void showNetworkWarning();

    void setTabChecked(int tabIndex, boolean checked);

    int getPageCount();

    void hideNetworkError();

    void showMeetingInfo(MeetingInfo meetingInfo);

    void setLevel(int level);

    void showLoading();

    void updateMeetingInfo(MeetingInfo meetingInfo);

    void showNotice(String message, int type, String attendant);

    /**
     * Takes a DialogConfig and a PopItemClickListener, the same kinds MeetingPopupLayout builds
     * its popup from, with the items as a raw List; showPopupLayout has the same three parameters.
     */
    void showGridItems(DialogConfig dialogConfig, List items, PopItemClickListener listener);

    void setSubject(String subject);

    void finishActivity();

    void setSharing(boolean sharing);

    void setItemChecked(int itemId, boolean checked);

    @Override
    void showToast(String message, int duration, int gravity);

    void setWatermarkVisible(boolean visible);

    void setWidth(int width);

    void setVolume(int volume);

    void hideDialogs();

    void showAvatar(Bitmap bitmap);

    void showTitle(String title);

    void setCaptionVisible(boolean visible);

    /**
     * Returns the Dialog rather than showing it; the caller decides when to display it, for example
     * through showDialog.
     */
    Dialog createConfirmDialog(String title, String message, String subMessage, DialogHelper.DialogButtonListener handleListener,
            String label, DialogHelper.DialogButtonListener listener);

    void setRecordingEnabled(boolean enabled);

    void setProgressMax(int max);

    void hideSharePanel();

    void showErrorCode(int errorCode);

    void showDialog(Dialog dialog);

    /**
     * Shows the in-meeting top dialog (admission from the waiting room, howling, breakout notices).
     */
    void showParticipantList(NoticeDialogConfig config);

    /**
     * Redeclared from DialogHost (through BaseView2); the signature must keep matching the parent interface.
     */
    @Override
    void showTwoButtonDialog(String title, String message, DialogHelper.DialogButtonListener positiveListener, String positiveButton,
            DialogHelper.DialogButtonListener negativeListener);

    int getLayoutMode();

    /**
     * The positive and cancel buttons each get their own listener, beside a type and a
     * button-container flag, so both actions are fixed when the dialog is requested.
     */
    void showAlertDialog(String title, String content, String content2, int type, boolean isButtonContainer,
            DialogHelper.DialogButtonListener positiveListener, DialogHelper.DialogButtonListener cancelListener);

    void showChatPanel();

    void showHelp();

    /**
     * The title, placeholder, required flag and maximum length describe the input, and a single
     * DialogButtonListener handles its buttons.
     */
    void showInputDialog(String title, String placeholder, boolean required, int maxLength, DialogHelper.DialogButtonListener listener);

    void setTitle4(String uri);

    void setMaxPage(int maxPage);

    void updateRange(int start, int end);

    void setScreenShare(boolean screenShare);

    void setRecordState(int recordState);

    void showDuration(String duration, int type);

    void clearSelection();

    void showImage(Bitmap bitmap, String name, boolean sharing);

    void setSelectedIndex(int index);

    void setMobileScreenOrientation();

    void updateMeetingDetail(MeetingInfo meetingInfo);

    void updateMenuItem(int layoutMode);

    void setDisplayMode(int mode);

    void onPageSelected(int position);

    void setTabIndex(int tabIndex);

    /**
     * Audio presence and undecoded-audio states are set together, like setVideoFlags.
     */
    void setAudioFlags(boolean hasAudio, boolean hasUndecodeAudio);

    void onMeetingInfoChanged(MeetingInfo meetingInfo);

    void setControlsVisible(boolean visible, boolean filterControls);

    void setMeetingState(int meetingState);

    void showPreview(Bitmap bitmap, String name, boolean sharing);

    void registerOrientationObserver();

    void setTitleIndex(int index);

    /**
     * Raw List of ids; the element type is not checked here.
     */
    void showMemberList(List ids, String title, boolean desc, PopItemClickListener2 listener);

    void showNetworkError();

    void showRecordingTip();

    void hideRecordingTip();

    void stopAnimation();

    /**
     * Takes a DataConfStreamStats object, the same type onQosUpdated receives.
     */
    void showMenu(DataConfStreamStats stats);

    @Override
    void showAlert(String title, String message, DialogHelper.DialogButtonListener listener);

    void hideMenu();

    void startAnimation();

    void hideWaiting();

    void setAudioLevel(int level);

    void setLayoutMode(int layoutMode);

    void hideSettings();

    /**
     * Takes a MeetingTipType, the same type showBubbleTip takes.
     */
    void showAvatarName(String name, MeetingTipType tipType);

    // The meeting screen's own updates, implemented by InMeetingActivity.
    void setAudioPageMuteState(boolean isMute);
    void updateScreenShareMask(int visibility);
    void enableOrientationListener(boolean isEnable);
    void updateTopDialogCountdown(int time);
    void updateStatusDialog(boolean isHide);
    void updateP2PConfAvatar(Bitmap bitmap);
    /**
     * Six meeting values come in one call, so the incoming page is refreshed from one set of
     * values.
     */
    void updateIncomingPage(String confId, String number, String pwd, boolean hasCalendar, boolean joinByPwd, boolean controlVisible);
    int getCurrentPageIndex();
    void updateBulletScreenVisibility(int visibility);
    void setQuietSpaceVisibility(int visibility);
    void setCloudLiveVisibility(int visibility);
    void hideToolbarMenu();
    void exitMeetingPage();
    void setRotateScreenVisibility(int visibility);
    void minimizeMeeting();
    void dismissPopupHelper();
    void updateParticipantCount(int number);
    void goRouteLoginActivity();
    void stopScreenShare();
    void changeToolbarVisibility(int visibility);
    void updateShareBtnVisibility(int visibility);
    void updateHostState(boolean isHostConf);
    void updateVideoPageMode(int mode);
    void updateBottomChatTipsVisibility(boolean isVisible);
    void showEditNameDialog(DialogHelper.DialogButtonListener listener, String title, boolean isAnonymous);
    /**
     * Video and audio QoS arrive as two separate raw Lists in a single call.
     */
    void updateQosDetails(List videoQos, List audioQos);
    void setToolbarMenuVisibility(int menuId, int visibility);
    /**
     * A raw List of seats with a GalleryLayoutType, the pairing that refreshParticipants and
     * refreshAttendees also use.
     */
    void setVideoPages(List seatList, GalleryLayoutType videoZoomType);
    void updateP2PConfVisibility(int visibility);
    void updateVideoPageState(int state);
    void goRouteVirtualBackground();
    /**
     * Takes the SDK's result code and ConfEndInfo, matching showConfEnd above.
     */
    void onConfEnd(SDKERR resultCode, ConfEndInfo confEndInfo);
    void updateRecordingState(int state);
    void updateChatMenuState(boolean isHost);
    void setAttendeeBadge(String total);
    void showGuestPwd(boolean isShow);
    void refreshDeprecatedSdkHint();
    void updateCameraBtnEnable(boolean isEnable);
    void updateToolbarButtonsEnable(boolean isEnable);
    void updateHostFlags(boolean isHost, boolean isSupportUnmute);
    int getDisplayRotation();
    void onCameraStateChanged(boolean isCameraOn);
    void updateInterpretingVisibility(int visibility);
    void goRouteParticipantActivity();
    void showToolbarIfHidden();
    void updatePageIndex(int page);
    void updateIncomingVisibility(int visibility);
    void updateShareBtnEnable(boolean isEnable);
    void updateP2PIncomingVisibility(int visibility);
    void onQosUpdated(DataConfStreamStats qos);
    void showRecordingView();
    /**
     * Text, image and visibility arrive together, so the tip is shown or hidden with its content
     * in one step.
     */
    void setInterpretingTips(String tipsText, int tipsImage, int visibility);
    void switchToVideoPage();
    void updateParticipantBtnVisibility(int visibility, boolean isShow);
    void registerProximitySensor();
    void setCommonSlideListMenuBtnVisibility(int visibility);
    void updateConfInfo(MeetingInfo meetingInfo);
    /**
     * Conference number, type and time come in one call.
     */
    void showConfInfoDialog(String confNum, int confType, String time);
    void showPopupLayout(DialogConfig config, List items, PopItemClickListener listener);
    void onSwitchCameraClick();
    void updateParticipantBtnText(String text);
    void goRouteConfSettingActivity();
    void dismissStatusDialog();
    void setFinishAndRouteOthers(boolean routingOthers);
    void setToolbarVisibility(int visibility, boolean isAnimated);
    void updateExitBtnEnable(boolean isEnable);
    void updateExitBtnVisibility(int visibility);
    void updateMinimizeState(boolean state);
    void refreshVideoPageList();
    void updateP2PIncomingAvatar(Bitmap bitmap);
    void updateToolbarTitle(String title);
    void showChairPwd(boolean isShow);
    /**
     * Unlike most show methods this returns the Dialog, so the caller holds a reference to the
     * dialog it asked for; each button text comes with its own listener.
     */
    Dialog showPermissionDialog(String title, String description, String showNeverAskAgain, DialogHelper.DialogButtonListener showNeverAskListener, String cancelButtonText, DialogHelper.DialogButtonListener cancelListener);
    void showCloudLive();
    void updateCameraBtnVisibility(int visibility);
    void updateToolbarVisibleFlag(boolean toLandscape);
    void unregisterProximitySensor();
    void dismissPopupLayout();
    /**
     * The cancelable flag is passed with the single button's listener, so whether the dialog can
     * be cancelled is fixed per request.
     */
    void showSingleButtonDialog(String title, String content, boolean cancelable, int type, DialogHelper.DialogButtonListener listener);
    void updateChatBtnEnable(boolean isEnable);
    /**
     * Returns the toolbar's StateFlags object rather than single values, so its flags are read in
     * one call.
     */
    StateFlags getToolbarStateFlags();
    void updateAudioPageTitle(String name);
    void updateParticipantBtnImage(int resId);
    void updateSpeakerMenu(int speakerMenu, int speakerArea);
    void updateOptionShown(boolean isShow);
    void setBreakoutTipContainerVisibility(int visibility);
    void showTips(String content, int type);
    void showVoteBubble();
    void updateEncryptionImageVisibility(int visibility);
    void updateP2PIncomingPage(Bitmap bitmap, String name, boolean isSafe);
    void updatePageIndexVisibility(int visibility);
    void updateConfDetailVisibility(int visibility);
    void resetToolbar();
    void updateVoteBtnVisibility(boolean isVisible);
    void updateDeprecatedHintVisibility(int visibility);
    void updateQosVisibility(int visibility);
    void onMicStateChanged(boolean isMute);
    void updateSwitchRoleOverlay(int visibility);
    void showConfTips(boolean isMuteTipsVisible, boolean isHandsTipsVisible);
    void updateLayout(boolean isSubtitleShowing, boolean isUpdateTips);
    void updateAudioPageVisibility(int visibility);
    void updateP2PConfPage(Bitmap bitmap, String name, boolean isSafe);
    void clearVideoPages();
    void updateToolbarState(int state);
    /**
     * Items come as a raw List with a title, a show-title flag and a PopItemClickListener2, the
     * same listener type showMemberList takes.
     */
    void showPopWindowList(List popListItems, String title, boolean showTitle, PopItemClickListener2 listener);
    void goRouteConfMsgActivity();
    void reloadSpeakerBtn();
    void goRouteLanguageChannel();
    void updateMessageNum(int num);
    void refreshCurrentPage();
    void updateBottomChatText(MeetingInfoModel meetingInfoModel);
    /**
     * Takes a TipsType, as showBanner does.
     */
    void dismissInMeetingTopDialog(TipsType type);
    void refreshAllPages();
    void toggleToolbar();
    void updateLayoutMode(int mode);
    void moveMeetingToBackground();
    /**
     * Pairs the text with a MeetingTipType, like showAvatarName.
     */
    void showBubbleTip(String str, MeetingTipType reminderType);
    void updateSwitchEnabled(boolean isEnable);
    /**
     * 0 disables the toolbar's audience-join button, anything else enables it.
     */
    void setAudienceJoinStatus(int audienceJoinStatus);
    void updateSubtitlesLayout();
    void showAudioRouteHint();
    /**
     * Two button labels, each followed by its own listener, so the argument order pairs every
     * label with its action.
     */
    void showInviteTipDialog(String title, String message, String firstButtonText, DialogHelper.DialogButtonListener firstListener,
            String secondButtonText, DialogHelper.DialogButtonListener secondListener);
    void endProjection();
    void refreshMoreMenu();
    void setWaitingRoomTipVisibility(int visibility);

    // Empty by default in InMeetingUIDelegateActivity.
    Dialog createConfirmDialog2(String title, String hint, String okText, DialogHelper.DialogButtonListener okListener, String cancelText,
            DialogHelper.DialogButtonListener cancelListener);
    void setLocked(boolean locked);
    void hideLoading();
    void updateState(int state);
    void setMode(int mode);
    void showRecordTip();
    void setCameraEnabled(boolean enabled);
    void showPageNumber(int pageNumber);
    void setMeetingUiState(int state);
    /**
     * Takes content, time and type, not the message, duration and gravity of the inherited
     * showToast, so the two are not interchangeable by argument position.
     */
    void showToast2(String content, int time, int type);
    void dismissDialogs2();
    void setDuration(int duration);
    void showLoadingView();
    /**
     * This and the next two setters each take one mute flag, so microphone, speaker and recording
     * mute are set separately.
     */
    void setMicMuted(boolean mute);
    void setSpeakerMuted(boolean mute);
    void setRecordingMuted(boolean mute);
    void setSubtitleVisible(boolean visible);
    /**
     * Takes an int visibility like the other visibility setters here, not a boolean as
     * setSubtitleVisible does.
     */
    void setProgressVisibility(int visibility);
}
