/*
 * Implements the in-meeting view interface for an activity. Most callbacks are left empty for
 * subclasses to override, and a few are forwarded to the video page adapter and view pager
 * returned by getPageAdapter and getViewPager. Each forwarding method checks those for null first,
 * and several switch to the UI thread with runOnUiThread. The activity also keeps one
 * breakout-list popup in currentDialog and closes it on configuration changes. On each resume it
 * shows a pending connect message taken from a sticky EventBus event, either as a toast or as a
 * top tip that a main-thread timer hides after five seconds.
 */
package com.huawei.hwmconf.presentation.view.activity.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.huawei.hwmconf.presentation.adapter.VideoPageAdapter;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.presentation.view.component.ZoomViewPager;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutListView;
import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.util.List;

import unnamed.StateFlags;
import unnamed.ConnectParams;
import unnamed.GalleryLayoutType;
import unnamed.ErrorLogHelper;
import unnamed.HideInMeetingTopDialogEvent;
import unnamed.PopItemClickListener;
import unnamed.PopupDialogHelper;
import unnamed.DialogConfig;
import unnamed.MeetingInfoModel;
import unnamed.DataConfStreamStats;
import unnamed.PopItemClickListener2;
import org.greenrobot.eventbus.EventBus;
import unnamed.ToastHelper;
import unnamed.MeetingView3;
import unnamed.DialogHelper;
import unnamed.MeetingTipType;
import unnamed.NoticeDialogConfig;
import unnamed.TipsType;

/**
 * 会议中 UI 代理 Activity，多数视图接口为空实现，部分调用转发给视频分页适配器。
 */

public abstract class InMeetingUIDelegateActivity extends InMeetingBaseActivity implements MeetingView3 {

    /**
     * Bound to the main looper, so the delayed hide task runs on the UI thread whichever thread
     * scheduled it. showTopTip and the two dismiss listeners share it to schedule and cancel that
     * task.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the breakout-list popup opened by setScreenShare. dismissDialog closes it and resets
     * it to null, but only while it is still showing.
     */
    private Dialog currentDialog;


    /**
     * Posts an event on the default EventBus to hide the top meeting-message tip, identified by
     * its TipsType.
     */
    private static void postTopDialogTips() {
        EventBus.getDefault().post(new HideInMeetingTopDialogEvent(TipsType.MEETING_MSG_TOP_DIALOG_TIPS));
    }

    /**
     * Kept as a single instance because Handler.removeCallbacks matches by reference, and a new
     * method reference created per call would never be found and removed.
     */
    private Runnable dismissTipTask = InMeetingUIDelegateActivity::postTopDialogTips;
    /**
     * Moves the pager to the page index given as width, jumping without smooth scroll. It does
     * nothing while getViewPager returns null.
     */
    @Override
    public void setWidth(int width) {
        ZoomViewPager viewPager = getViewPager();

        if (viewPager != null) {
            viewPager.setCurrentItem(width, false);
        }
    }

    /**
     * Reports the pager's current page index, or 0 when there is no pager, so 0 stands both for
     * the first page and for no pager.
     */
    @Override
    public int getVolume() {
        if (getViewPager() != null)
            return getViewPager().getCurrentItem();
        return 0;
    }

    @Override
    public void finishActivity() {
    }

    @Override
    public int getPageCount() {
        return 0;
    }

    @Override
    public void setSelectedIndex(int index) {
    }

    /**
     * Returns the adapter's page count, or 0 while there is no adapter.
     */
    @Override
    public int getLayoutMode() {
        if (getPageAdapter() != null)
            return getPageAdapter().getCount();
        return 0;
    }

    @Override
    public void setSharing(boolean sharing) {
    }

    @Override
    public void refreshLayout() {
    }

    @Override
    public void setItemChecked(int index, boolean checked) {
    }

    @Override
    public void setRecording(boolean isRecord) {
    }

    @Override
    public void setRecordingEnabled(boolean recordingEnabled) {
    }

    @Override
    public void showSharePanel() {
    }

    @Override
    public void hideSharePanel() {
    }

    @Override
    public void setShareEnabled(boolean shareValue) {
    }

    @Override
    public void showParticipantList(NoticeDialogConfig noticeDialogConfig) {
    }

    @Override
    public void setPageNumber(int pageNumber) {
    }

    @Override
    public void setAudioFlags(boolean enabled, boolean enabled1) {
    }

    @Override
    public void setVideoFlags(boolean first, boolean second) {
    }

    @Override
    public void setTitle4(String waitingRoomHost) {
    }

    @Override
    public void setSubject(String conferenceSubject) {
    }

    @Override
    public void showMenu(DataConfStreamStats streamStats) {
    }

    @Override
    public void updateMenuItem(int item) {
    }

    /**
     * May be called off the UI thread. runOnUiThread runs the refresh at once when already on it
     * and posts it otherwise, so the adapter is only touched on the UI thread.
     */
    @Override
    public void refreshParticipants(List participants, GalleryLayoutType attType) {
        runOnUiThread(() -> refreshAttendees2(participants, attType));
    }

    /**
     * Hands the participant list and gallery layout type to the adapter's refreshViewPager, and is
     * skipped when there is no adapter.
     */
    private void refreshAttendees2(List attendees, GalleryLayoutType layoutType) {
        if (getPageAdapter() != null) {
            getPageAdapter().refreshViewPager(attendees, layoutType);
        }
    }

    @Override
    public void refreshAttendees(List participants, GalleryLayoutType layoutType) {
    }

    @Override
    public void showWaitingRoom() {
    }

    @Override
    public void resetState() {
    }

    @Override
    public void setVisible(boolean visible) {
    }

    @Override
    public void setRoleState(int state) {
    }

    @Override
    public void setVideoEnabled(boolean value) {
    }

    @Override
    public void setAudioEnabled(boolean value) {
    }

    @Override
    public void setIndex(int index) {
    }

    @Override
    public void setCount(int count) {
    }

    @Override
    public void setHandUp(boolean isOn) {
    }

    @Override
    public void setInterpretStatusVisibility(int visibility) {
    }

    @Override
    public void setMeetingState(int meetingState) {
    }

    @Override
    public void showMeetingInfo(MeetingInfo meetingInfo) {
    }

    @Override
    public void showShareEntry(DialogHelper.DialogButtonListener listener, String cloudDiskPath, boolean isSharing) {
    }

    @Override
    public Dialog createConfirmDialog2(String title, String hint, String okText, DialogHelper.DialogButtonListener okListener, String cancelText, DialogHelper.DialogButtonListener cancelListener) {
        return null;
    }

    @Override
    public void setLocked(boolean locked) {
    }

    @Override
    public void showAlertDialog(String title, String hint, String okStr, int okColorId, boolean enableCancel, DialogHelper.DialogButtonListener okListener, DialogHelper.DialogButtonListener cancelListener) {
    }

    @Override
    public void showInputDialog(String title, String hint, boolean isLower, int maxLength, DialogHelper.DialogButtonListener okListener) {
    }

    @Override
    public void showJoinInfo(String title, String message, String buttonText, boolean first, boolean second, boolean third) {
    }

    @Override
    public void showMemberList(List attendees, String type, boolean dialogShowing, PopItemClickListener2 menuListener) {
    }

    @Override
    public void setControlsVisible(boolean visible, boolean requestVideo) {
    }

    @Override
    public void setAudioLevel(int audioLevel) {
    }

    @Override
    public void setMaxPage(int pageNum) {
    }

    @Override
    public void setLayoutMode(int layoutMode) {
    }

    @Override
    public void hideDialogs() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setProgressVisibility(int progress) {
    }

    @Override
    public int getVideoMode() {
        return 0;
    }

    @Override
    public void setVolume(int index) {
    }

    @Override
    public void updateState(int state) {
    }

    @Override
    public void setProgressValue(int value) {
    }

    @Override
    public void setMode(int mode) {
    }

    @Override
    public void hideWaiting() {
    }

    @Override
    public void showErrorCode(int code) {
    }

    @Override
    public void setFullScreen(boolean enable) {
    }

    @Override
    public void setBackground(Bitmap image) {
    }

    @Override
    public void setProgressMax(int value) {
    }

    @Override
    public void setTabChecked(int index, boolean check) {
    }

    @Override
    public void showRecordTip() {
    }

    @Override
    public void setCameraEnabled(boolean enabled) {
    }

    @Override
    public void setAudioRouteSpeaker(boolean isSpeaker) {
    }

    @Override
    public void setSpeed(int value) {
    }

    @Override
    public void setOrientation(int visibility) {
    }

    @Override
    public void setLevel(int visibility) {
    }

    @Override
    public void setUserCount(int visibility) {
    }

    @Override
    public void showAudioRouteHint() {
    }

    @Override
    public void setRange(int startPosition, int pageSize) {
    }

    @Override
    public void updateRange(int startPosition, int endPosition) {
    }

    @Override
    public void setPageIndex(int pageIndex) {
    }

    @Override
    public void showCount(int count) {
    }

    @Override
    public void showPageNumber(int pageNumber) {
    }

    @Override
    public void setTabIndex(int index) {
    }

    @Override
    public void showHint() {
    }

    /**
     * The bottom tip of that kind; empty text clears it.
     */
    @Override
    public void showDuration(String duration, int timeUnit) {
        // Passes the text and unit straight to the inherited showTips on the calling thread,
        // without switching threads.
        showTips(duration, timeUnit);
    }

    @Override
    public void showExitDialog() {
    }

    @Override
    public void setRecordState(int recordState) {
    }

    @Override
    public void setPassword(String password) {
    }

    @Override
    public void setCaptionVisible(boolean visible) {
    }

    @Override
    public void setMeetingUiState(int state) {
    }

    @Override
    public void showPreview(Bitmap bitmap, String title, boolean saveToDrive) {
    }

    @Override
    public void showImage(Bitmap bitmap, String title, boolean visible) {
    }

    /**
     * The flag decides between closing and opening the breakout list. Any open popup is dismissed
     * first, so false just closes it and true replaces it with a new one.
     */
    @Override
    public void setScreenShare(boolean convert) {
        ErrorLogHelper.logError("showBreakoutListWindow", "showBreakoutListWindow " + convert);
        dismissDialog();
        if (!convert) {
            return;
        }
        // Orientation is read once here and applied to both the list view and the popup.
        // onConfigurationChanged closes the popup rather than laying it out again.
        boolean isLandspace = (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE);
        BreakoutListView remindList = new BreakoutListView(getActivity());
        remindList.setLandscape(isLandspace);
        PopupDialogHelper helper = new PopupDialogHelper(this, remindList);
        // Made non-cancelable through the helper. This class closes it through dismissDialog, on
        // the next setScreenShare call or on a configuration change.
        helper.setCancelable(false);
        helper.setLandscape(isLandspace);
        // Kept in currentDialog for dismissDialog and also registered through the inherited
        // addDialog.
        currentDialog = helper.show();
        addDialog(currentDialog);
    }

    @Override
    public void hideSettings() {

    }

    @Override
    public void setMirrorVideo(boolean isMirror) {
    }

    @Override
    public void startAnimation() {

    }

    @Override
    public void stopAnimation() {

    }

    @Override
    public void setAudioRoute(AudioRouteType type) {
    }

    @Override
    public void showTip() {
    }

    /**
     * Both dismiss listeners cancel the pending hide task, so a tip closed early does not post a
     * stale hide event when the five seconds run out.
     */
    private void onTipDismissed(DialogInterface dialog) {
        mainHandler.removeCallbacks(dismissTipTask);
    }

    private void onSecondaryTipDismissed(DialogInterface dialog) {
        mainHandler.removeCallbacks(dismissTipTask);
    }

    /**
     * Shows a top notice and schedules its automatic hide. Any earlier hide task is cancelled
     * first, so a new tip restarts the five-second window: a tip at 0 s followed by one at 3 s is
     * hidden at 8 s, not 5 s.
     */
    private void showTopTip(String message, String title) {
        mainHandler.removeCallbacks(dismissTipTask);
        NoticeDialogConfig dialogConfig = null;
        // A null title makes the message itself the title. Otherwise the title and message become
        // the notice's title and content.
        if (title == null) {
            dialogConfig = new NoticeDialogConfig.Builder()
                    .setTitle(message)
                    .setDismissListener(this::onTipDismissed)
                    .setType(TipsType.MEETING_MSG_TOP_DIALOG_TIPS)
                    .build();
        } else {
            dialogConfig = new NoticeDialogConfig.Builder()
                    .setTitle(title)
                    .setContent(message)
                    .setDismissListener(this::onSecondaryTipDismissed)
                    .setType(TipsType.MEETING_MSG_TOP_DIALOG_TIPS)
                    .build();
        }
        // The config is handed to showParticipantList, which is empty in this class, so the tip is
        // displayed only if a subclass overrides it.
        showParticipantList(dialogConfig);
        // After 5000 ms dismissTipTask runs on the main thread and posts the hide event, unless a
        // dismiss listener or a newer tip removes it first.
        mainHandler.postDelayed(dismissTipTask, 5000);
    }

    @Override
    public void showToast2(String content, int time, int type) {
    }

    @Override
    public void showToast(String content, int time, int type) {
    }

    @Override
    public void showTitle(String title) {
    }

    @Override
    public void setInviteVisible(boolean visible) {
    }

    @Override
    public void setStatus(int status) {
    }

    @Override
    public void setDisplayMode(int displayMode) {
    }

    @Override
    public void updateMeetingDetail(MeetingInfo info) {
    }

    @Override
    public void updateMeetingInfo(MeetingInfo info) {
    }

    /**
     * Consumes the connect message left as a sticky EventBus event. Removing it right away means
     * it is shown once and not again on the next resume.
     */
    private void showPendingTip() {
        ConnectParams connectParams = EventBus.getDefault().getStickyEvent(ConnectParams.class);
        if (connectParams != null) {
            EventBus.getDefault().removeStickyEvent(ConnectParams.class);
            // show pop message
            if (!TextUtils.isEmpty(connectParams.host)) {
                // A timeout of exactly 10 * 1000 = 10000 ms selects a centred toast with the host
                // text. Any other value, such as 5000, shows a top tip with host as the message
                // and path as the title, and a null path gives a title-only tip.
                if (connectParams.timeoutMs == 10 * 1000) {
                    ToastHelper.showMessage(connectParams.host, 0, Gravity.CENTER);
                } else {
                    this.showTopTip(connectParams.host, connectParams.path);
                }
            }
        }
    }

    @Override
    public void setWatermarkVisible(boolean visible) {
    }

    @Override
    public void setCurrentPage(int page) {
    }

    @Override
    public void dismissDialogs2() {
    }

    @Override
    public void setDelay(int delay) {
    }

    @Override
    public void setDuration(int duration) {
    }

    @Override
    public void showGridItems(DialogConfig dialogConfig, List gridItems, PopItemClickListener clickListener) {
    }

    @Override
    public void updateVideoCount(int count) {
    }

    @Override
    public void hideMenu() {
    }

    @Override
    public StateFlags getToolbarStateFlags() {
        return new StateFlags(); // 返回一个新 StateFlags 对象
    }

    @Override
    public void showAvatar(Bitmap avatarImage) {
    }

    @Override

    public void showAvatarName(String title, MeetingTipType meetingTipType) {
    }

    /**
     * Switches the pages to large-video-only on the UI thread, and does nothing without an
     * adapter.
     */
    @Override
    public void showNetworkError() {
        runOnUiThread(this::refreshPagerContent);
    }

    private void refreshPagerContent() {
        if (getPageAdapter() != null) {
            getPageAdapter().switchOnlyLargeVideo();
        }
    }

    @Override
    public void hideNetworkError() {
    }

    @Override
    public void showNetworkWarning() {
    }

    @Override
    public void showNotice(String message, int height, String title) {
    }

    /**
     * Forwards the selected position to the adapter on the UI thread.
     */
    @Override
    public void onPageSelected(int position) {
        runOnUiThread(() -> selectPage(position));
    }

    private void selectPage(int position) {
        if (getPageAdapter() != null) {
            getPageAdapter().onPageSelected(position);
        }
    }

    @Override
    public void clearSelection() {
    }

    /**
     * Returns null here. Every forwarding method in this class checks for null, so each one does
     * nothing, or returns 0 or null, until a subclass returns a real adapter.
     */
    public VideoPageAdapter getPageAdapter() {
        return null;
    }

    /**
     * Returns null here, so setWidth does nothing and getVolume returns 0 unless a subclass
     * supplies a pager.
     */
    public ZoomViewPager getViewPager() {
        return null;
    }

    /**
     * Delegates creation of the page fragment to the adapter's getItem, and returns null when
     * there is no adapter.
     */
    @Override
    public Fragment createFragment(int position) {
        if (getPageAdapter() != null) {
            return getPageAdapter().getItem(position);
        }
        return null;
    }

    @Override
    public void showEmptyView() {
    }

    /**
     * Returns the adapter's current fragment only if it is a BaseFragment. Any other fragment
     * type, or no adapter, gives null.
     */
    @Override
    public BaseFragment getBaseFragment() {
        if (getPageAdapter() != null) {
            Fragment fragment = getPageAdapter().getCurrentFragment();
            if (fragment instanceof BaseFragment) {
                return (BaseFragment) fragment;
            }
        }
        return null;
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void updateUserList(List speakerList, List sourceList) {
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void setTitleIndex(int index) {
    }

    @Override
    public void setMicMuted(boolean mute) {
    }

    @Override
    public void setSpeakerMuted(boolean mute) {
    }

    @Override
    public void setRecordingMuted(boolean mute) {
    }

    @Override
    public void showChatPanel() {
    }

    @Override
    public void hideAll() {
    }

    @Override
    public void showPopup(MeetingInfoModel popMenuItem) {
    }

    @Override
    public void showBanner(TipsType dialogType) {
    }

    @Override
    public void showRecordingTip() {
    }

    @Override
    public void hideRecordingTip() {
    }

    @Override
    public void showLoadingDialog() {
    }

    /**
     * Switches the pages to the webinar audience waiting room view. showHelp calls it directly,
     * not through runOnUiThread, so it runs on the caller's thread.
     */
    private void selectDialog() {
        if (getPageAdapter() != null) {
            getPageAdapter().switchOnlyWebinarAudienceWaitingRoom();
        }
    }

    @Override
    public void showHelp() {
        selectDialog();
    }

    @Override
    public void setSubtitleVisible(boolean visible) {
    }

    @Override
    public void showConfEnd(SDKERR errorCode, ConfEndInfo info) {
    }

    /**
     * Reads the field into a local before checking. A popup that is set but no longer showing
     * stays in the field until setScreenShare overwrites it.
     */
    private void dismissDialog() {
        Dialog dialog = currentDialog;
        if (dialog != null && dialog.isShowing()) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

    /**
     * Closes the popup because its landscape flag was fixed for the old orientation when it was
     * created.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        dismissDialog();
    }

    /**
     * Checked on each resume, so a connect message posted while the activity was in the background
     * appears once it returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showPendingTip();
    }

}
