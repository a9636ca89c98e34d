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
    BaseFragment getBaseFragment();

    void setVideoEnabled(boolean enabled);

    void setOrientation(int orientation);

    void setAudioEnabled(boolean enabled);

    void setInviteVisible(boolean visible);

    void setBackground(Bitmap bitmap);

    /**
     * All join details arrive in one call, so the view gets the URI, ID, password and flags
     * together.
     */
    void showJoinInfo(String showMeetingUri, String confId, String accessPwd, boolean confEnable, boolean hasBroadcasted, boolean isLocked);

    int getVolume();

    void updateVideoCount(int count);

    void setRoleState(int roleState);

    void showCount(int count);

    void initialize();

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

    void setChatEnabled(boolean enabled);

    void setScreenOrientation(int orientation);

    void setShareEnabled(boolean enabled);

    void showShareEntry(DialogHelper.DialogButtonListener listener, String pwd, boolean newMsg);

    /**
     * These lists are raw, so the compiler does not check element types; callers and implementers
     * must agree on what the lists hold.
     */
    void updateUserList(List attendees, List properties);

    void setRange(int start, int end);

    /**
     * Raw List, so the element type is unchecked, as with updateUserList.
     */
    void refreshParticipants(List items, GalleryLayoutType type);

    Fragment createFragment(int position);

    void setCurrentPage(int page);

    void setAudioRoute(AudioRouteType audioRouteType);

    void showEmptyView();

    void setProgressValue(int value);

    void showSharePanel();

    /**
     * Same raw List and layout type as refreshParticipants; element types are unchecked.
     */
    void refreshAttendees(List items, GalleryLayoutType type);

    void resetState();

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

    int getVideoMode();

    void setAudioRouteSpeaker(boolean speaker);

    void setStatusCode(int statusCode);

    void showExitDialog();

    void showRaiseHand();

    void setUserCount(int count);

    void setDelay(int delay);

    void setHandUp(boolean handUp);

    void setSpeed(int speed);

    void showBanner(TipsType tipsType);

    void showTip();

    void refreshLayout();

    void showStatus(String message, int type, int delay);

    void showNetworkWarning();

    void setTabChecked(int tabIndex, boolean checked);

    int getPageCount();

    void hideNetworkError();

    void showMeetingInfo();

    void setLevel(int level);

    void showLoading();

    void updateMeetingInfo(MeetingInfo meetingInfo);

    void showNotice(String message, int type, String attendant);

    void showGridItems(DialogConfig dialogConfig, List items, PopItemClickListener listener);

    void showNetworkFailed();

    void setSubject(String subject);

    void finishActivity();

    void hideDialog();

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
     * Returns the Dialog rather than showing it, unlike showDetailConfirmDialog with the same
     * parameters; the caller decides when to display it, for example through showDialog.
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

    void setShowChatPanel(boolean show);

    void showAlertDialog(String title, String content, String content2, int type, boolean isButtonContainer,
            DialogHelper.DialogButtonListener positiveListener, DialogHelper.DialogButtonListener cancelListener);

    void showChatPanel();

    void showHelp();

    void showInputDialog(String title, String placeholder, boolean required, int maxLength, DialogHelper.DialogButtonListener listener);

    void changeOrientation(boolean isLandscape);

    MeetingPresenter getMeetingPresenter();

    void setTitle4(String uri);

    void setMaxPage(int maxPage);

    void updateRange(int start, int end);

    void setScreenShare(boolean screenShare);

    void setRecordState(int recordState);

    void showDuration(String duration, int type);

    void clearSelection();

    void setSharePageFront(int page);

    void showImage(Bitmap bitmap, String name, boolean sharing);

    void rotateScreen(int degrees);

    void setSelectedIndex(int index);

    void setMobileScreenOrientation();

    void setShowDialog(boolean show);

    void updateMeetingDetail(MeetingInfo meetingInfo);

    void updateMenuItem(int layoutMode);

    void showDetailConfirmDialog(String title, String message, String subMessage, DialogHelper.DialogButtonListener handleListener,
            String label, DialogHelper.DialogButtonListener listener);

    void setDisplayMode(int mode);

    void onPageSelected(int position);

    void setSignInVisible(boolean visible);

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

    void showMessage(String message, int type, int delay);

    void setTitleIndex(int index);

    /**
     * Raw List of ids; the element type is not checked here.
     */
    void showMemberList(List ids, String title, boolean desc, MemberItemClickListener listener);

    void showNetworkError();

    void showRecordingTip();

    void hideRecordingTip();

    void setVtrPolicy(int vtrPolicy);

    void stopAnimation();

    void showTypePanel(MeetingCallType callType);

    void showMenu(DataConfStreamStats stats);

    @Override
    void showAlert(String title, String message, DialogHelper.DialogButtonListener listener);

    void hideMenu();

    void startAnimation();

    void hideWaiting();

    void setAudioLevel(int level);

    void setLayoutMode(int layoutMode);

    void hideSettings();

    void showAvatarName(String name, MeetingTipType tipType);

    void setPasswordPolicyVisible(boolean visible);
}
