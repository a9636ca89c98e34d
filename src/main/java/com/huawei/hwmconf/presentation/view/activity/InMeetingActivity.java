/*
 * Runs the in-meeting screen. initView finds the toolbar, video pager, tip, chat, subtitle and
 * overlay views. initObservers then builds an InMeetingPresenter and attaches it as listener to
 * those views; it calls confQos.setListener directly, so it needs initView to have run first.
 * initData registers with the event bus and both SDK state callbacks and starts the presenter. The
 * presenter drives the screen through the MeetingView3 methods, most of which move to the UI
 * thread with runOnUiThread and call a private helper that null-checks its view. finish and the
 * finishAndRouteOthers flag decide whether leaving also removes the task, and logDestroy undoes
 * the registrations made in initData.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.huawei.hwmbiz.collectiondata.CollectionDataHelper;
import com.huawei.hwmchat.view.widget.BulletScreenLayout;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.contact.view.GradationLayout;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.adapter.VideoPageAdapter;
import com.huawei.hwmconf.presentation.view.activity.base.InMeetingUIDelegateActivity;
import com.huawei.hwmconf.presentation.view.component.BottomChatTips;
import com.huawei.hwmconf.presentation.view.component.BottomTips;
import com.huawei.hwmconf.presentation.view.component.ConfAudioPage;
import com.huawei.hwmconf.presentation.view.component.ConfIncoming;
import com.huawei.hwmconf.presentation.view.component.ConfQos;
import com.huawei.hwmconf.presentation.view.component.ConfTips;
import com.huawei.hwmconf.presentation.view.component.ConfToolbar;
import com.huawei.hwmconf.presentation.view.component.OverlayFrame;
import com.huawei.hwmconf.presentation.view.component.P2PConf;
import com.huawei.hwmconf.presentation.view.component.P2PConfIncoming;
import com.huawei.hwmconf.presentation.view.component.RemoteControlConfToolbar;
import com.huawei.hwmconf.presentation.view.component.WebinarToolbar;
import com.huawei.hwmconf.presentation.view.component.ZoomViewPager;
import com.huawei.hwmconf.presentation.view.component.customsubview.CustomBottomCenterSubViewComponent;
import com.huawei.hwmconf.presentation.view.component.customsubview.CustomBottomRightSubViewComponent;
import com.huawei.hwmconf.presentation.view.component.customsubview.CustomTopLeftSubViewComponent;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesComponent;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.DeprecatedSDKPolicy;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.VoteInfo;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.HideInMeetingTopDialogEvent;
import unnamed.ActivityNavigator;
import unnamed.ActivityStackManager;
import unnamed.AppContextUtils;
import unnamed.BottomTipsPresenterAdapter;
import unnamed.BreakoutConfUiState;
import unnamed.MeetingTipType;
import unnamed.CallConfig2;
import unnamed.CameraMirrorController;
import unnamed.ChatTipsPresenterAdapter;
import unnamed.HwmconfStringIds;
import unnamed.ConfType;
import unnamed.ConfUiManager;
import unnamed.RotateScreenEvent;
import unnamed.DensityUtil;
import unnamed.DeprecatedSdkHintModel;
import unnamed.DeviceUtils;
import unnamed.DialogConfig;
import unnamed.DialogHelper;
import unnamed.DisplayUtils;
import unnamed.MultiWindowModeUtils;
import unnamed.DrawableResources;
import unnamed.DialogBuilder5;
import unnamed.ErrorCodeMessages;
import unnamed.EventDispatcher;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FloatWindowManager;
import unnamed.InMeetingFinishEvent;
import unnamed.InMeetingModel;
import unnamed.InMeetingPresenter;
import unnamed.InMeetingQosListener;
import unnamed.MeetingView3;
import unnamed.IncomingPresenterAdapter;
import unnamed.InputPopupWindow;
import unnamed.LanguageUtil;
import unnamed.MainThreadHandler;
import unnamed.MeetingInfoModel;
import unnamed.MeetingPopupLayout;
import unnamed.MeetingTopDialog;
import unnamed.MeetingUiHelper;
import unnamed.PopWindowBuilder;
import unnamed.NickNameUtils;
import unnamed.PermissionType2;
import unnamed.PermissionTipManager;
import unnamed.PermissionUtil;
import unnamed.PopItemClickListener2;
import unnamed.PopItemClickListener;
import unnamed.PopupDialogHelper;
import unnamed.PrivateChatManager;
import unnamed.PrivateSdkApi;
import unnamed.ProximitySensorTracker;
import unnamed.PreferenceUtil;
import unnamed.DataConfStreamStats;
import unnamed.ScreenShareError;
import unnamed.SdkConfig;
import unnamed.SiteConfig;
import unnamed.StateFlags;
import unnamed.StatusTipDialog;
import unnamed.SubviewPosition;
import unnamed.ToastHelper;
import unnamed.ToolbarController;
import unnamed.NoticeDialogConfig;
import unnamed.TipsType;
import unnamed.UrlOpener;
import unnamed.GalleryLayoutType;
import unnamed.ViewIds;
import unnamed.VolumeChangeHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.ErrorLogHelper;

public class InMeetingActivity extends InMeetingUIDelegateActivity implements MeetingView3 {
    private static final String TAG = "InMeetingActivity";

    /**
     * Root of the inflated layout; initView passes it to the InputPopupWindow as that window's
     * parent view.
     */
    View rootView;
    /**
     * Menu built by showPopupLayoutOnUi. Its dismiss listener sets this field back to null, so
     * updateMessageNum and dismissPopupLayout only reach a layout that has not been dismissed.
     */
    MeetingPopupLayout popupLayout;
    private ConfQos confQos;
    private View screenShareMask;
    /**
     * initView assigns only one of confToolbar and remoteControlToolbar, chosen by
     * ConfUiManager.getNoPasswordShare, so every use of either one has to allow for null.
     */
    private ConfToolbar confToolbar;
    private RemoteControlConfToolbar remoteControlToolbar;
    /**
     * Created in initObservers and set to null in releaseViews, so every use checks it for null
     * first, including callbacks that may arrive after teardown.
     */
    private InMeetingPresenter inMeetingPresenter;
    private P2PConf p2pConf;
    private ConfAudioPage audioPage;
    private ConfIncoming confIncoming;
    private P2PConfIncoming p2pConfIncoming;
    private VideoPageAdapter videoPageAdapter;
    private ZoomViewPager viewPager;
    private LinearLayout pageIndexLayout;
    /**
     * Holds video views that releaseViews removes during teardown.
     */
    private FrameLayout videoSmallHideLayout;
    private LinearLayout deprecatedSdkHintLayout;
    private TextView deprecatedSdkHintText;
    private Button deprecatedSdkHintClose;
    /**
     * Built in initObservers but not enabled there; enableOrientationListener switches it on and
     * off at the presenter's request.
     */
    private OrientationEventListener orientationListener2;
    /**
     * At most one nickname dialog is kept: showVoteDialog dismisses and drops the previous one
     * before creating the next.
     */
    private DialogBuilder5 nickNameDialog;
    private ConfTips confTips;
    private CustomTopLeftSubViewComponent topLeftSubView;
    private CustomBottomCenterSubViewComponent bottomCenterSubView;
    private CustomBottomRightSubViewComponent bottomRightSubView;
    private BottomChatTips bottomChatTips;
    private BottomTips bottomTips;
    private OverlayFrame switchRoleOverlay;
    private MeetingTopDialog inMeetingDialog;
    private GradationLayout dataMask;
    private View topMask;
    private BulletScreenLayout bulletScreenLayout;
    private RelativeLayout bulletScreenContainer;
    /**
     * When true, finish calls plain finish instead of finishAndRemoveTask, so the task stays for
     * the screen being opened next. finish sets it back to false after every call, so a value set
     * here applies to one finish only.
     */
    private boolean finishAndRouteOthers;
    /**
     * Created lazily by toggleSubDialog and dismissed in logDestroy.
     */
    private StatusTipDialog subDialog;
    private InputPopupWindow inputPopupWindow;
    private SubtitlesComponent subtitlesComponent;
    /**
     * Rotate-screen button visibility saved when multi-window mode is entered and put back when it
     * is left.
     */
    private int savedToolbarVisibility;
    /**
     * Registered in initData, unregistered in logDestroy; its volume callbacks keep isMainDisplay
     * current.
     */
    private VolumeChangeHelper screenOrientationHelper;
    private int initialOrientation;
    /**
     * True while the volume reported by screenOrientationHelper equals the value stored in
     * initialOrientation. showDisconnectAudioTipIfNeeded requires it.
     */
    private boolean isMainDisplay;
    /**
     * Shared show/hide logic for whichever toolbar is live. initView and updateMeetingToolbar call
     * setToolbar again whenever the live toolbar changes.
     */
    private final ToolbarController toolbarController = new ToolbarController();
    /**
     * Dismissed and reset to null by dismissPopupHelper and clearVideoPages.
     */
    private PopupDialogHelper popupHelper = null;
    /**
     * exitMeeting sets this flag only after its own finish call, so that finish reports the
     * previous value and exitMeeting then reports true itself. onStart clears it when the screen
     * comes back.
     */
    private boolean isExiting = false;
    /**
     * Passed to ActivityStackManager.setMarkingEnabled before each startActivity and
     * startActivityForResult call.
     */
    private boolean isNavigationEnabled = true;

    // 会中状态回调
    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onChatPermissionChanged(ChatPermission permission) {
            // The chat input closes only if it is open and the everyone target is no longer valid
            // under the new permission. The forbidden bubble on the bullet screen is hidden on
            // every permission change.
            PrivateChatManager chatManager = PrivateChatManager.INSTANCE;
            boolean isCancel = !chatManager.isValidityTargetInPermission(chatManager.getEveryone());
            if (inputPopupWindow != null && inputPopupWindow.isShowing() && isCancel) {
                inputPopupWindow.dismiss();
            }
            if (bulletScreenLayout != null) {
                bulletScreenLayout.hideForbiddenBubble();
            }
        }
    };

    /**
     * Added in initData and removed in releaseViews. It reacts to vote notifications from the
     * private SDK API.
     */
    private PrivateConfStateNotifyCallback privateConfStateCallback = new PrivateConfStateNotifyCallback() {
        @Override
        public void onVoteInfoNotify(VoteInfo voteInfo) {
            ErrorLogHelper.logInfo(TAG, "handle voteinfo notify");
            // updateVoteState decides whether a vote is showing. Only the audience role has its
            // toolbar vote button toggled here. Any role reaches showVoteBubble when a vote shows,
            // and that method does its own role and already-shown filtering.
            boolean isShowVote = MeetingUiHelper.updateVoteState(voteInfo);
            ErrorLogHelper.logInfo(TAG, "isShowVote:" + isShowVote);
            if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
                InMeetingActivity.this.updateVoteBtnVisibility(isShowVote);
            }
            if (isShowVote) {
                InMeetingActivity.this.showVoteBubble();
            }
        }
    };

    /**
     * A null type dismisses the top dialog whatever it shows. Otherwise the dialog is dismissed
     * only when its current type matches, so a request about one tip cannot close a dialog showing
     * another.
     */
    private void dismissTopDialog(TipsType type) {
        if (inMeetingDialog != null && (type == null || inMeetingDialog.getDialogType() == type)) {
            inMeetingDialog.dismiss();
        }
    }

    private void updateToolbarMenuVisibility(int menuId, int visibility) {
        if (confToolbar != null) {
            confToolbar.setToolbarMenuVisibility(menuId, visibility);
        }
    }

    /**
     * Hides the banner and stores HIDE_HINT in the shared model. A later updateDeprecatedSdkHint
     * returns early unless the state is SHOW_HINT, so the banner stays hidden after rotations. The
     * presenter is told as well.
     */
    private void onDeprecatedSdkHintClosed(View v) {
        deprecatedSdkHintLayout.setVisibility(View.GONE);
        DeprecatedSdkHintModel deprecatedModel = ConfUIConfig.getInstance().getDeprecatedSdkHintModel();
        if (deprecatedModel != null) {
            deprecatedModel.setHintState(DeprecatedSdkHintModel.HintState.HIDE_HINT);
        }
        if (inMeetingPresenter != null) {
            inMeetingPresenter.closeDeprecatedHint();
        }
    }

    /**
     * VISIBLE shows the toolbar, restarts its auto-hide timer and gives the remote-control toolbar
     * focus. Any other value hides it, with or without animation. Either way the conf tips adjust
     * their top margin to the new toolbar state.
     */
    private void updateControlMode(int visibility, boolean isAnimated) {
        if (visibility == View.VISIBLE) {
            toolbarController.showToolbar();
            toolbarController.resetAutoHide();
            if (remoteControlToolbar != null) {
                remoteControlToolbar.getFocus();
            }
        } else {
            toolbarController.hideToolbar(isAnimated);
        }
        if (confTips != null) {
            confTips.updateTopMargin(visibility == View.VISIBLE);
        }
    }

    /**
     * The SDK values are read and logged before the null check, so the log shows them even when
     * there is no chat tips view.
     */
    private void updateBulletMessageDisplayTime() {
        int messageDisplayTime = NativeSDK.getLoginApi().getCorpConfigInfo().getMessageDisplayTime();
        boolean selfIsAnonymous = NativeSDK.getConfStateApi().getSelfIsAnonymous();
        ErrorLogHelper.logInfo(TAG, "updateBulletMessageDisplayTime is : " + messageDisplayTime + ", isAnonymous = "
                + selfIsAnonymous);
        if (bottomChatTips == null) {
            ErrorLogHelper.logInfo(TAG, "mBottomChatTips is null,so return!");
            return;
        }
        // Anonymous users always get 8. Others get the corporate setting when it is zero or more.
        // A negative setting leaves the previous display time as it was. Example: setting 5, not
        // anonymous, gives 5; setting -1 keeps whatever was set before.
        if (selfIsAnonymous) {
            bottomChatTips.setMessageDisplayTime(8);
        } else if (messageDisplayTime >= 0) {
            ErrorLogHelper.logInfo(TAG, "updateBulletMessageDisplayTime success!");
            bottomChatTips.setMessageDisplayTime(messageDisplayTime);
        } else {
            ErrorLogHelper.logInfo(TAG, "messageDisplayTime < 0!");
        }
    }

    /**
     * A tap on the screen-share mask goes through toggleToolbar, so it is ignored while the QoS
     * panel is visible.
     */
    private void onScreenShareMaskClick(View v) {
        toggleToolbar();
    }

    private void updateToolbarMode(int audienceJoinStatus) {
        if (confToolbar != null) {
            // Any nonzero audience join status passes true; only 0 passes false.
            confToolbar.updateParticipantMenu(audienceJoinStatus != 0);
        }
    }

    /**
     * Replaces the toolbar when the meeting's webinar flag disagrees with the class of the current
     * one. The replacement view is picked by getToolbarLayoutId from ConfUIConfig's conference
     * type, not from meetingInfo. The new toolbar is bound to the controller and presenter again
     * and given the current camera, mic and audio-route state before it is shown.
     */
    private void updateMeetingToolbar(MeetingInfo meetingInfo) {
        if (meetingInfo == null) {
            ErrorLogHelper.logError(TAG, "meetingInfo is null");
            return;
        }
        // instanceof yields a boolean, so this compares "the current toolbar is a WebinarToolbar"
        // with "the meeting is a webinar". With confToolbar null, instanceof is false and the
        // inner null check skips the swap.
        if (confToolbar instanceof WebinarToolbar != meetingInfo.getIsWebinar()) {
            if (confToolbar != null) {
                confToolbar.setVisibility(View.GONE);
                confToolbar = (ConfToolbar) findViewById(getToolbarLayoutId());
                toolbarController.setToolbar(confToolbar);
                confToolbar.reloadMenu();
                confToolbar.setVisibility(View.VISIBLE);
                confToolbar.setListener(inMeetingPresenter);
                confToolbar.updateCameraButton(NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON);
                // The mic button receives the inverse of getMicState.
                confToolbar.updateMicButton(!NativeSDK.getDeviceMgrApi().getMicState());
                confToolbar.updateAudioRouteIcon(NativeSDK.getDeviceMgrApi().getAudioRoute());
                toolbarController.showToolbar();
            }
        }
    }

    private void dismissBubbleTips() {
        // Passed to the InputPopupWindow in initView as its chat input state listener.
        inputPopupWindow.dismiss();
    }

    private void setVoteBtnVisible(boolean isVisible) {
        if (confToolbar != null) {
            confToolbar.setVoteBtnVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Centres a fixed-width banner. The top margin is 45dp + 8dp + the status bar height, and the
     * start margin is (window width − 359dp) / 2. Example: an 800px window at density 2 gives a
     * banner of 718px and a start margin of (800 − 718) / 2 = 41px.
     */
    private void showDeprecatedHintInLandscape() {
        if (getResources() != null) {
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) deprecatedSdkHintLayout.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_45)
                    + getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_8)
                    + DisplayUtils.getStatusBarHeight(this);
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_359);
            layoutParams.setMarginStart((DisplayUtils.getWindowWidth(this)
                    - getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_359)) / 2);
            deprecatedSdkHintLayout.setLayoutParams(layoutParams);
            deprecatedSdkHintLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Full-width banner with an 8dp start margin. The top margin is 50dp + 8dp + the status bar
     * height, 5dp more than in landscape.
     */
    private void showDeprecatedHintInPortrait() {
        if (getResources() != null) {
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) deprecatedSdkHintLayout.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_50)
                    + getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_8)
                    + DisplayUtils.getStatusBarHeight(this);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_8));
            deprecatedSdkHintLayout.setLayoutParams(layoutParams);
            deprecatedSdkHintLayout.setVisibility(View.VISIBLE);
        }
    }

    private void updateVideoPages(List seatList, GalleryLayoutType videoZoomType) {
        if (videoPageAdapter != null) {
            videoPageAdapter.refreshViewPager(seatList, videoZoomType);
        }
    }

    private void showMessageDialog(String title, String content, boolean cancelable, int type,
            DialogHelper.DialogButtonListener listener) {
        // createPopDialog takes content before title, the opposite order of this method's
        // parameters.
        createPopDialog(content, title, cancelable, type, listener);
    }

    /**
     * finish runs first and reads isExiting while it is still false. The flag is set afterwards,
     * and the presenter is then told the showing state is true.
     */
    private void exitMeeting() {
        finish();
        isExiting = true;
        if (inMeetingPresenter != null) {
            inMeetingPresenter.setShowingState(true);
        }
    }

    /**
     * Empty or null tips are ignored. Otherwise the toolbar is scheduled to hide after 10000 ms
     * and the tip is attached to it.
     */
    private void showToastTip(String tip, MeetingTipType reminderType) {
        if (confToolbar != null && !TextUtils.isEmpty(tip)) {
            confToolbar.scheduleHideToolbar(10000);
            confToolbar.showPendingAudioTip(tip, reminderType);
        }
    }

    private void setDataMaskVisible(boolean isShare) {
        if (dataMask != null) {
            if (isShare) {
                dataMask.showGradation();
            } else {
                dataMask.hideGradation();
            }
        }
    }

    private void showConfirmDialog(String title, String content, String tip, int type, boolean cancelable,
            DialogHelper.DialogButtonListener positiveListener,
            DialogHelper.DialogButtonListener negativeListener) {
        // The check-box dialog comes from ConfUiManager's dialog factory, with this activity as
        // owner.
        ConfUiManager.getInstance();
        ConfUiManager.getDialogFactory().showCheckBoxDialog(title, content, tip, type, cancelable, positiveListener,
                negativeListener, this);
    }

    private void refreshVideoPages() {
        if (videoPageAdapter != null) {
            videoPageAdapter.notifyDataSetChanged();
        }
    }

    private void onConfEnded(SDKERR resultCode, ConfEndInfo confEndInfo) {
        showConfEndDialog(resultCode, confEndInfo);
    }

    /**
     * Rebuilds the indicator from scratch on every call. Fewer than 2 pages: no indicator, and
     * single-page state is recorded. 2 to 5 pages: one dot per page, with the current page drawn
     * in a different shape. More than 5 pages: a single text label. Example: index 5 of 7 pages
     * shows "6/7"; index 1 of 3 pages shows three dots with the second one highlighted.
     */
    private void updatePageIndicator(int page) {
        pageIndexLayout.removeAllViews();
        int totalPage = videoPageAdapter.getCount();
        int currentPage = page + 1;
        ErrorLogHelper.logInfo(TAG, "totalPage: " + totalPage + ", currentPage:" + currentPage);
        if (totalPage < 2) {
            // The zero-based page index is recorded, not the one-based number used for the label.
            updatePageCount(false, totalPage, page);
            return;
        }
        updatePageCount(true, totalPage, page);
        LinearLayout.LayoutParams pageIndexLayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each indicator child gets 5dp of horizontal margin on both sides, whether it is the text
        // label or a dot.
        pageIndexLayoutParams.rightMargin = (int) DisplayUtils.dpToPx(this, 5.0F);
        pageIndexLayoutParams.leftMargin = (int) DisplayUtils.dpToPx(this, 5.0F);
        if (totalPage > 5) {
            TextView pageTextView = new TextView(this);
            pageTextView.setText(currentPage + "/" + totalPage);
            pageTextView.setTextColor(Color.WHITE);
            pageTextView.setTextSize(14.0F);
            pageTextView.setLayoutParams(pageIndexLayoutParams);
            pageIndexLayout.addView(pageTextView);
            return;
        }
        // Dot i is highlighted when it equals the zero-based page index.
        for (int i = 0; i < totalPage; i++) {
            ImageView pageImg = new ImageView(this);
            pageImg.setLayoutParams(pageIndexLayoutParams);
            pageImg.setImageDrawable(getResources().getDrawable(i == page
                    ? DrawableResources.hwmconf_current_page_shape : DrawableResources.hwmconf_other_page_shape));
            pageIndexLayout.addView(pageImg);
        }
    }

    private void updateAudioPageMute(boolean isMute) {
        if (audioPage != null) {
            audioPage.updateMuteState(isMute);
        }
    }

    private void resetToolbarState() {
        // Reached only through resetToolbar, which checks confToolbar before posting this call.
        confToolbar.reloadMenu();
    }

    /**
     * If the top dialog is already showing, its content is cleared and it is reused; otherwise a
     * new dialog is built. Buttons are added only when at least two are configured: the first as
     * the left button, the second as the right, and any further ones are ignored. show and
     * addDialog run only when the dialog was not already showing, so a reused dialog is not added
     * twice.
     */
    private void showTopDialog(NoticeDialogConfig params) {
        if (inMeetingDialog != null && inMeetingDialog.isShowing()) {
            inMeetingDialog.resetContent();
        } else {
            inMeetingDialog = new MeetingTopDialog(this);
        }
        inMeetingDialog.setTitle(params.getTitle());
        inMeetingDialog.setContent(params.getContent());
        inMeetingDialog.setCheckBoxVisible(params.isCancelable());
        if (params.getButtons() != null && params.getButtons().size() >= 2) {
            inMeetingDialog.addButton(params.getButtons().get(0).text,
                    R.style.hwmconf_InMeetingTopDialogLeftBtn,
                    params.getButtons().get(0).id,
                    params.getButtons().get(0).listener);
            inMeetingDialog.addButton(params.getButtons().get(1).text,
                    R.style.hwmconf_InMeetingTopDialogRightBtn,
                    params.getButtons().get(1).id,
                    params.getButtons().get(1).listener);
        }
        // The sender of a message to all is shown only for BREAKOUT_RECEIVE_ALL_MSG_TIPS.
        if (params.getDialogType() == TipsType.BREAKOUT_RECEIVE_ALL_MSG_TIPS) {
            inMeetingDialog.showChatName(params.getExtraContent());
        }
        inMeetingDialog.setOnDismissListener(params.getOnDismissListener());
        inMeetingDialog.setDialogType(params.getDialogType());
        if (!inMeetingDialog.isShowing()) {
            inMeetingDialog.show();
            addDialog(inMeetingDialog);
        }
    }

    /**
     * Null or empty text hides the attendee badge; any other text shows it with that text.
     */
    private void updateAttendeeBadge(String total) {
        if (confToolbar != null) {
            if (!TextUtils.isEmpty(total)) {
                confToolbar.setAttendeeMenuBadgeVisibility(View.VISIBLE);
                confToolbar.setAttendeeMenuBadgeText(total);
            } else {
                confToolbar.setAttendeeMenuBadgeVisibility(View.GONE);
            }
        }
    }

    private void setToolbarFlag(boolean isHost) {
        if (confToolbar != null) {
            confToolbar.updateChatMenu(isHost);
        }
    }

    private void setAudioPageVisibility(int visibility) {
        if (audioPage != null) {
            audioPage.setVisibility(visibility);
        }
    }

    /**
     * Reached through toggleToolbar, for example from a tap on the screen-share mask.
     */
    private void toggleQosVisibility() {
        // As QoS hint is visible, toggling this view is not expected
        if (confQos != null && confQos.getVisibility() == View.VISIBLE) {
            ErrorLogHelper.logInfo(TAG, "onCloseQosLayout");
            return;
        }
        ErrorLogHelper.logInfo(TAG, "showOrHideToolbar");
        toolbarController.toggleToolbar();
    }

    private void setAudioPageTitle(String name) {
        if (audioPage != null) {
            audioPage.setAudioConfTitle(name);
        }
    }

    /**
     * Does nothing while the conference details are visible. Otherwise it shows the toolbar and
     * schedules it to hide after 5000 ms.
     */
    private void hideConfDetailIfNeeded() {
        if (confToolbar != null) {
            if (confToolbar.getConfDetailVisibility() == View.VISIBLE) {
                return;
            }
            confToolbar.showToolbar();
            confToolbar.scheduleHideToolbar(5000);
        }
    }

    private void setBottomChatTipsVisible(boolean isVisible) {
        if (bottomChatTips != null) {
            bottomChatTips.setBottomChatTipsShow(isVisible);
        }
    }

    /**
     * Restarts the 5000 ms toolbar auto-hide that showPopupLayoutOnUi cancelled, and drops the
     * reference so later message counts and dismiss calls skip the closed layout.
     */
    private void onPopupLayoutDismissed() {
        if (confToolbar != null) {
            confToolbar.scheduleHideToolbar(5000);
        }
        popupLayout = null;
    }

    private void showBottomChatText(MeetingInfoModel meetingInfoModel) {
        if (bottomChatTips != null) {
            // The display time is refreshed before each message, so a change in anonymity or
            // corporate setting applies to the next message shown.
            updateBulletMessageDisplayTime();
            bottomChatTips.setBottomChatText(meetingInfoModel);
        }
    }

    /**
     * Each call builds a new MeetingPopupLayout from the DialogConfig and replaces the field.
     * Toolbar auto-hide is cancelled while the menu is open; the dismiss listener restarts it.
     */
    private void showPopupLayoutOnUi(List items, PopItemClickListener listener, DialogConfig config,
            int orientation) {
        if (confToolbar != null) {
            confToolbar.cancelHideToolbar();
        }
        popupLayout = new MeetingPopupLayout(this, R.style.hwmconf_popupLayout_dialog, items);
        // Anchored at the right side in landscape, at the bottom otherwise
        popupLayout.setItemClickListener(listener).setOnDismissListener(() -> onPopupLayoutDismissed())
                .setTitle(config.getTitle()).setSubTitle(config.getSubTitle())
                .setShowCancel(config.isFootVisible()).setAnchorView(config.getAnchorView())
                .setShowTitle(config.isShowTitleBar()).setTitleIcon(config.getTitleIcon())
                .setMaxHeight(config.getMaxHeight()).setBackgroundColor(config.getBackgroundColor())
                .setShowMessageNum(config.isShowMessageNum()).setItemHeight(config.getItemHeight())
                .setCancelText(config.getFootText())
                .setGravity(orientation == Configuration.ORIENTATION_LANDSCAPE ? Gravity.RIGHT : Gravity.BOTTOM);
    }

    private void updateBottomTips(String content, int type, int width) {
        if (bottomTips != null) {
            // When ConfUIConfig disables bottom tips, hideTips(-1) is called and the new content
            // is not used at all.
            if (ConfUIConfig.getInstance().isBottomTipsDisabled()) {
                if (bottomTips != null) {
                    bottomTips.hideTips(-1);
                }
                return;
            }
            // Nothing changes unless showTips reports a change. Empty content hides that
            // type; other content first refreshes the layout for subtitles, then shows the tip.
            if (bottomTips.showTips(content, type, width)) {
                if (TextUtils.isEmpty(content)) {
                    if (bottomTips != null) {
                        bottomTips.hideTips(type);
                    }
                } else {
                    updateLayout(SubtitlesManager.getInstance().isSubtitleEnabled(), false);
                    if (bottomTips != null) {
                        bottomTips.showTipsAnimated(type);
                    }
                }
            }
        }
    }

    /**
     * Stores the confirmed name as an anonymous record or a regular nickname record, depending on
     * the flag captured when the dialog was opened.
     */
    private static void saveNickName(boolean isAnonymous, String name) {
        if (isAnonymous) {
            NickNameUtils.saveAnonymousNickNameRecord(name);
        } else {
            NickNameUtils.saveNickNameRecord(name);
        }
    }

    private void setBulletScreenVisibility(int visibility) {
        if (bulletScreenContainer != null) {
            bulletScreenContainer.setVisibility(visibility);
        }
    }

    /**
     * Dismisses any earlier nickname dialog so only one is live. The input starts with the current
     * nickname, and the callback saves a confirmed name under isAnonymous. A null or empty title
     * keeps the dialog's own title.
     */
    private void showVoteDialog(DialogHelper.DialogButtonListener listener, boolean isAnonymous, String title) {
        if (nickNameDialog != null) {
            nickNameDialog.dismiss();
            nickNameDialog = null;
        }
        nickNameDialog = MeetingUiHelper.showNicknameDialog(listener, this);
        nickNameDialog.setInputText(NickNameUtils.getCurrentNickName(),
                name -> saveNickName(isAnonymous, name));
        if (!TextUtils.isEmpty(title)) {
            nickNameDialog.setTitle(title);
        }
        nickNameDialog.showDialog();
    }

    private void setCameraBtnEnabled(boolean isOn) {
        if (confToolbar != null) {
            confToolbar.setCameraBtnEnable(isOn);
        }
    }

    private static void showTipMessage(String content, int type, int duration) {
        ToastHelper.showMessage(content, type, duration);
    }

    private void setCameraBtnVisibility(int visibility) {
        if (confToolbar != null) {
            confToolbar.setCameraBtnVisibility(visibility);
        }
    }

    /**
     * Marks the vote bubble as shown in ConfUIConfig; showVoteBubble runs this 1000 ms after
     * showing the attendee tip.
     */
    private static void markAttendeeVoteTipsShown() {
        ConfUIConfig.getInstance().setVoteBubbleShown(true);
    }

    private void setChairPwdShow(boolean isShow) {
        if (confToolbar != null) {
            confToolbar.setChairPwdShow(isShow);
        }
    }

    /**
     * Sets the same ConfUIConfig flag as markAttendeeVoteTipsShown; it is posted from the audience
     * branch of showVoteBubble.
     */
    private static void markAudienceVoteTipsShown() {
        ConfUIConfig.getInstance().setVoteBubbleShown(true);
    }

    private void setChatBtnEnabled(boolean isOn) {
        if (confToolbar != null) {
            confToolbar.setChatBtnEnable(isOn);
        }
    }

    private void hideAudienceVoteBubble() {
        if (confToolbar != null) {
            confToolbar.hideVoteBubble();
        }
    }

    private void showCloudLiveTips() {
        if (confTips != null) {
            confTips.setCloudLiveView();
        }
    }

    private void setVideoPageMode(int mode) {
        if (videoPageAdapter != null) {
            videoPageAdapter.switchByMode(mode);
        }
    }

    private void setToolbarTitle(String title) {
        if (confToolbar != null) {
            confToolbar.setTitle(title);
        }
    }

    /**
     * true selects the landscape toolbar layout and false the portrait one.
     */
    private void setToolbarVisibleFlag(boolean toLandscape) {
        if (confToolbar != null) {
            confToolbar.updateRotateLayout(toLandscape
                    ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Applies one enabled state to every toolbar button this screen controls, such as camera, mic,
     * share-free actions, exit and vote.
     */
    private void setToolbarButtonsEnabled(boolean isEnable) {
        if (confToolbar != null) {
            confToolbar.setCameraBtnEnable(isEnable);
            confToolbar.setInviteBtnEnable(isEnable);
            confToolbar.setExitBtnEnable(isEnable);
            confToolbar.setMicBtnEnable(isEnable);
            confToolbar.setMoreBtnEnable(isEnable);
            confToolbar.setParticipantBtnEnable(isEnable);
            confToolbar.setSpeakerBtnEnable(isEnable);
            confToolbar.setHandsBtnEnable(isEnable);
            confToolbar.setAudienceJoinBtnEnable(isEnable);
            confToolbar.setVoteBtnEnable(isEnable);
        }
    }

    private void setVideoPageState(int state) {
        if (videoPageAdapter != null) {
            videoPageAdapter.switchByMode(state);
        }
    }

    private void setDeprecatedHintVisibility(int visibility) {
        deprecatedSdkHintLayout.setVisibility(visibility);
    }

    /**
     * Only the first flag is used here: it drives the quiet-space tip in confTips.
     */
    private void updateConfTips(boolean isMuteTipsVisible, boolean isHandsTipsVisible) {
        if (confTips != null) {
            confTips.setQuietSpaceVisibility(isMuteTipsVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void setConfDetailVisibility(int visibility) {
        if (confToolbar != null) {
            confToolbar.setConfDetailVisibility(visibility);
        }
    }

    /**
     * Reads the toolbar state flags once and passes the same snapshot to every tip and overlay, so
     * their margins all match one toolbar state. topMask and the switch-camera button follow the
     * video-on flag, which getToolbarStateFlags fills from toolbar visibility.
     */
    private void updateLayoutForOrientation(boolean isSubtitleShowing, boolean isUpdateTips) {
        StateFlags stateFlag = getToolbarStateFlags();
        int orientation = getResources().getConfiguration().orientation;
        confTips.updateTopMargin(stateFlag.isVideoOn());
        if (bottomTips != null) {
            bottomTips.updateBottomMargin(stateFlag, isSubtitleShowing, isUpdateTips);
        }
        if (bottomChatTips != null) {
            bottomChatTips.updateBottomMargin(stateFlag, isSubtitleShowing);
        }
        if (topMask != null) {
            topMask.setVisibility(stateFlag.isVideoOn() ? View.VISIBLE : View.GONE);
            setSwitchCameraVisibility(stateFlag.isVideoOn() ? View.VISIBLE : View.GONE);
        }
        if (bulletScreenLayout != null) {
            bulletScreenLayout.updateAreaLayout(stateFlag, SubtitlesManager.getInstance().isSubtitleEnabled(),
                    orientation);
        }
        if (subtitlesComponent != null) {
            subtitlesComponent.updateMargins(stateFlag, orientation);
        }
    }

    private void setEncryptionImageVisibility(int visibility) {
        if (audioPage != null) {
            audioPage.setEncryptionConfImageVisibility(visibility);
        }
    }

    /**
     * The switch-camera button follows the camera state. Turning the camera on without camera
     * permission shows the meeting camera permission tip.
     */
    private void updateCameraState(boolean isCameraOn) {
        toolbarController.updateCameraState(isCameraOn);
        setSwitchCameraVisibility(isCameraOn ? View.VISIBLE : View.GONE);
        if (isCameraOn && confToolbar != null && !PermissionUtil.hasPermission("CAMERA_PERMISSION")) {
            PermissionTipManager.showTip(confToolbar.getContext(), PermissionType2.CAMERA_MEETING);
        }
    }

    private void setExitBtnEnabled(boolean isOn) {
        if (confToolbar != null) {
            confToolbar.setExitBtnEnable(isOn);
        }
    }

    /**
     * Only false has an effect: it hides the toolbar's bubble view. true leaves the bubble as it
     * is.
     */
    private void setToolbarOptionShown(boolean shown) {
        if (confToolbar != null) {
            if (!shown) {
                confToolbar.hideBubbleView();
            }
        }
    }

    private void setExitBtnVisibility(int visibility) {
        if (confToolbar != null) {
            confToolbar.setExitBtnVisibility(visibility);
        }
    }

    /**
     * The toolbar swap runs before the controller is updated, so the controller receives the new
     * info with the correct toolbar already attached.
     */
    private void onMeetingInfoUpdated(MeetingInfo meetingInfo) {
        updateMeetingToolbar(meetingInfo);
        toolbarController.updateMeetingInfo(meetingInfo);
        MeetingUiHelper.handleBackgroundProcess();
        // When getIsCtd is true, every bullet-screen view is removed from its container.
        if (meetingInfo.getIsCtd()) {
            bulletScreenContainer.removeAllViews();
        }
    }

    private void setGuestPwdShow(boolean isShow) {
        if (confToolbar != null) {
            confToolbar.setGuestPwdShow(isShow);
        }
    }

    private void updateToolbarInfo(MeetingInfo meetingInfo) {
        if (confToolbar != null) {
            confToolbar.updateConfInfo(meetingInfo);
        }
    }

    /**
     * Forwards scroll-state changes and page selections to the presenter, checking it for null
     * each time because it may already be released. Scroll offsets are ignored.
     */
    private void setupPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (inMeetingPresenter != null) {
                    inMeetingPresenter.onPageScrollChanged(state);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (inMeetingPresenter != null) {
                    inMeetingPresenter.onPageSelected3(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    private void setIncomingPage(String confId, String num, String pwd, boolean hasCalendar,
            boolean joinByPwd, boolean controlVisible) {
        if (confIncoming != null) {
            confIncoming.setIncomingPage(confId, num, pwd, hasCalendar, joinByPwd, controlVisible);
        }
    }

    /**
     * Raw stream statistics go to the QoS panel; updateQosLists carries the per-stream video and
     * audio lists.
     */
    private void updateQos(DataConfStreamStats qos) {
        if (confQos != null) {
            confQos.postQosInfo(qos);
        }
    }

    /**
     * Shows the disconnect-audio tip at most once while ConfUIConfig keeps its shown flag. It
     * needs isMainDisplay and a pop-window item with the disconnect-audio id. The flag is set
     * before the toolbar shows the tip. Called on every volume change and on each volume-down key
     * press.
     */
    private void showDisconnectAudioTipIfNeeded() {
        if (isMainDisplay && !ConfUIConfig.getInstance().isDisconnectAudioTipShown() && hasDisconnectAudioItem()) {
            ConfUIConfig.getInstance().setDisconnectAudioTipShown(true);
            if (confToolbar != null) {
                confToolbar.showDisconnectAudioTip();
            }
        }
    }

    private void setIncomingVisibility(int visibility) {
        if (confIncoming != null) {
            confIncoming.setVisibility(visibility);
        }
    }

    /**
     * No model: the layout is left as it is. State other than SHOW_HINT, or policy NO_PROMPT:
     * hidden. FORCE_ALERT: no close button and an 8dp end margin on the text. Any other policy:
     * close button and a 16dp end margin. The layout then shows using the current orientation's
     * placement.
     */
    private void updateDeprecatedSdkHint() {
        DeprecatedSdkHintModel hintModel = ConfUIConfig.getInstance().getDeprecatedSdkHintModel();
        if (hintModel == null) {
            ErrorLogHelper.logInfo(TAG, "DeprecatedSDKHintModel is not initialized.");
            return;
        }
        if (hintModel.getHintState() != DeprecatedSdkHintModel.HintState.SHOW_HINT) {
            deprecatedSdkHintLayout.setVisibility(View.GONE);
            return;
        }
        DeprecatedSDKPolicy policy = hintModel.getPolicy();
        if (policy == DeprecatedSDKPolicy.DEPRECATED_SDK_POLICY_NO_PROMPT) {
            deprecatedSdkHintLayout.setVisibility(View.GONE);
            return;
        }
        if (policy == DeprecatedSDKPolicy.DEPRECATED_SDK_POLICY_FORCE_ALERT) {
            deprecatedSdkHintClose.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams layoutParams =
                    (LinearLayout.LayoutParams) deprecatedSdkHintText.getLayoutParams();
            layoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_8));
            deprecatedSdkHintText.setLayoutParams(layoutParams);
        } else {
            deprecatedSdkHintClose.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams =
                    (LinearLayout.LayoutParams) deprecatedSdkHintText.getLayoutParams();
            layoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_16));
            deprecatedSdkHintText.setLayoutParams(layoutParams);
        }
        // The app language is lowercased before the check, so for example "zh-CN" picks the
        // Chinese hint and "en-US" the English one.
        String hintText = LanguageUtil.getLanguage2(AppContextUtils.getApplication()).toLowerCase().startsWith("zh")
                ? hintModel.getChineseHint() : hintModel.getEnglishHint();
        deprecatedSdkHintText.setText(hintText);
        if (DisplayUtils.getOrientation(this) == Configuration.ORIENTATION_LANDSCAPE) {
            showDeprecatedHintInLandscape();
        } else {
            showDeprecatedHintInPortrait();
        }
    }

    private void updateInterpretingTips(String tipsText, int tipsImage, int visibility) {
        if (confTips != null) {
            // Null becomes the empty string, so the tips view never receives null text.
            confTips.setInterpretingTipsText(TextUtils.isEmpty(tipsText) ? "" : tipsText);
            confTips.setInterpretingTipsImage(tipsImage);
            confTips.setInterpretingTv(visibility);
        }
    }

    private void setSwitchToolbarEnabled(boolean isEnable) {
        if (confToolbar != null) {
            confToolbar.setSwitchEnabled(isEnable);
        }
    }

    /**
     * Sets the routing flag before finish, because finish reads it to choose between plain finish
     * and finishAndRemoveTask.
     */
    private void finishRouting(boolean finishAndRouteOthers) {
        this.finishAndRouteOthers = finishAndRouteOthers;
        finish();
    }

    private void setInterpretingVisibility(int visibility) {
        if (confTips != null) {
            confTips.setInterpretingViewVisibility(visibility);
        }
    }

    private void setToolbarState(int state) {
        if (confToolbar != null) {
            confToolbar.reloadMenu();
        }
    }

    private void setP2PConfIncomingPage(Bitmap avatar, String name, boolean isSafe) {
        if (p2pConfIncoming != null) {
            p2pConfIncoming.setP2PConfIncomingPage(avatar, name, isSafe);
        }
    }

    /**
     * Only the three known positions are handled; any other value leaves all sub views untouched.
     */
    private void resetCustomSubView(SubviewPosition subViewType) {
        if (subViewType == SubviewPosition.HWM_CUSTOM_SUBVIEW_POSITION_TOP_LEFT) {
            if (topLeftSubView != null) {
                topLeftSubView.reset();
            }
        } else if (subViewType == SubviewPosition.HWM_CUSTOM_SUBVIEW_POSITION_BOTTOM_CENTER) {
            if (bottomCenterSubView != null) {
                bottomCenterSubView.reset();
            }
        } else if (subViewType == SubviewPosition.HWM_CUSTOM_SUBVIEW_POSITION_BOTTOM_RIGHT) {
            if (bottomRightSubView != null) {
                bottomRightSubView.reset();
            }
        }
    }

    /**
     * Reports GONE when there is no confToolbar, for example in remote-control mode;
     * onMultiWindowModeChanged saves this value.
     */
    private int getRotateScreenVisibility() {
        if (confToolbar != null) {
            return confToolbar.getRotateScreenVisibility();
        }
        return View.GONE;
    }

    private void setP2PIncomingAvatar(Bitmap avatar) {
        if (p2pConfIncoming != null) {
            p2pConfIncoming.setP2PConfIncomingAvatar(avatar);
        }
    }

    private void setToolbarMeetingInfo(MeetingInfo meetingInfo) {
        if (confToolbar != null && meetingInfo != null) {
            confToolbar.updateMeetingInfo(meetingInfo);
        }
    }

    /**
     * A WEBINAR conference type selects the webinar toolbar's view id; every other type selects
     * the standard toolbar.
     */
    private int getToolbarLayoutId() {
        return ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR
                ? ViewIds.webinar_toolbar : ViewIds.conf_toolbar;
    }

    private void setP2PIncomingVisibility(int visibility) {
        if (p2pConfIncoming != null) {
            p2pConfIncoming.setVisibility(visibility);
        }
    }

    /**
     * Unmuting (isMute false) without audio permission shows the meeting microphone permission
     * tip. The toolbar controller receives the mic state in every case.
     */
    private void setAudioPermission(boolean isMute) {
        toolbarController.updateMicState(isMute);
        if (!isMute && confToolbar != null && !PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
            PermissionTipManager.showTip(confToolbar.getContext(), PermissionType2.MICROPHONE_MEETING);
        }
    }

    private void setP2PConfPage(Bitmap avatar, String name, boolean isSafe) {
        if (p2pConf != null) {
            p2pConf.setP2PConfPage(avatar, name, isSafe);
        }
    }

    private void setToolbarCount(int number) {
        if (confToolbar != null) {
            confToolbar.setAttendeeMenuBadgeText(String.valueOf(number));
        }
    }

    /**
     * Runs only when handleMediaProjectionResult did not consume the result. Request code 117
     * minimizes the meeting, but only if float-window permission is now granted. Request code 118
     * makes the presenter cancel sharing in projection. Other codes are ignored here.
     */
    private void handleActivityResultCode(int requestCode) {
        if (inMeetingPresenter != null) {
            if (requestCode == 117
                    && FloatWindowManager.getInstance().checkFloatWindowPermission(AppContextUtils.getApplication())) {
                inMeetingPresenter.setShowingState(false);
                inMeetingPresenter.onClickMinimize();
            } else if (requestCode == 118) {
                inMeetingPresenter.handleCancelShareInProjection();
            }
        }
    }

    private void setP2PConfAvatar(Bitmap avatar) {
        if (p2pConf != null) {
            p2pConf.setP2PConfAvatar(avatar);
        }
    }

    private void updateQosLists(List videoQos, List audioQos) {
        if (confQos != null) {
            confQos.postStreamInfo(videoQos, audioQos);
        }
    }

    /**
     * Returns true when it consumed the result. 116 with data: the intent is routed through the
     * presenter. 115 with RESULT_OK and data: sharing starts with that intent. 115 without
     * success, with share-reject notification enabled: the invite is rejected. Any other 115 case,
     * including RESULT_OK with null data, reports a permission-rejected error and returns false.
     */
    private boolean handleMediaProjectionResult(int requestCode, int resultCode, Intent data) {
        if (inMeetingPresenter != null) {
            if (requestCode == 116 && data != null) {
                inMeetingPresenter.routeIntent(data);
                return true;
            }
            if (requestCode == 115) {
                if (RESULT_OK == resultCode && data != null) {
                    inMeetingPresenter.handleShareIntent(data);
                    return true;
                }
                if (RESULT_OK != resultCode && ConfUIConfig.getInstance().isShareRejectNotifyEnabled()) {
                    inMeetingPresenter.doRejectInviteShare();
                    return true;
                }
                ErrorCodeMessages.reportError(TAG, ScreenShareError.MEDIA_PROJECTION_PERMISSION_REJECTED.getErrorCode());
            }
        }
        return false;
    }

    /**
     * bringToFront lifts the point-to-point page above its sibling views after each visibility
     * change.
     */
    private void setP2PConfVisibility(int visibility) {
        if (p2pConf != null) {
            p2pConf.setVisibility(visibility);
            p2pConf.bringToFront();
        }
    }

    /**
     * The status dialog is created on first use. It is shown or hidden only when its state
     * actually changes, so repeated calls with the same flag do nothing.
     */
    private void toggleSubDialog(boolean isHide) {
        if (subDialog == null) {
            subDialog = new StatusTipDialog(getActivity(), this);
        }
        if (isHide) {
            if (subDialog.isShowing()) {
                subDialog.hideDialog();
            }
        } else if (!subDialog.isShowing()) {
            subDialog.showDialog();
        }
    }

    private void initDeprecatedHint() {
        deprecatedSdkHintLayout = findViewById(ViewIds.deprecated_sdk_hint_layout);
        deprecatedSdkHintText = findViewById(ViewIds.deprecated_sdk_hint_text);
        deprecatedSdkHintClose = findViewById(ViewIds.deprecated_sdk_hint_close);
        // The close button exists in every layout, but updateDeprecatedSdkHint hides it under the
        // force-alert policy.
        deprecatedSdkHintClose.setOnClickListener(v -> onDeprecatedSdkHintClosed(v));
    }

    private void setPageIndexVisibility(int visibility) {
        if (pageIndexLayout != null) {
            pageIndexLayout.setVisibility(visibility);
        }
    }

    private void setToolbarFlags(boolean isHost, boolean isSupportUnmute) {
        if (confToolbar != null) {
            confToolbar.reloadMenu();
        }
    }

    /**
     * Builds a fresh PopWindowBuilder on every call and scans its items for the vote id. The
     * result reflects the current item set, not a cached one.
     */
    private boolean hasVoteItem() {
        for (PopWindowItem item : (List<PopWindowItem>) new PopWindowBuilder(this).getItems()) {
            if (item.getId() == ViewIds.hwmconf_inmeeting_vote) {
                return true;
            }
        }
        return false;
    }

    private void setParticipantBtnImage(int resId) {
        if (confToolbar != null) {
            confToolbar.setParticipantBtnImg(resId);
        }
    }

    /**
     * Reloads the toolbar menu and passes the mode to confTips as its tips state.
     */
    private void setToolbarAndTipsState(int state) {
        if (confToolbar != null) {
            confToolbar.reloadMenu();
        }
        if (confTips != null) {
            confTips.setTipsState(state);
        }
    }

    /**
     * Same fresh scan as hasVoteItem, looking for the disconnect-audio id.
     */
    private boolean hasDisconnectAudioItem() {
        for (PopWindowItem item : (List<PopWindowItem>) new PopWindowBuilder(this).getItems()) {
            if (item.getId() == ViewIds.hwmconf_inmeeting_disconnect_audio) {
                return true;
            }
        }
        return false;
    }

    private void setParticipantBtnText(String text) {
        if (confToolbar != null) {
            confToolbar.setParticipantBtnText(text);
        }
    }

    private void updateAudioRoute(AudioRouteType type) {
        if (confToolbar != null) {
            confToolbar.updateAudioRouteIcon(type);
        }
    }

    private void dismissSubDialog() {
        if (subDialog != null && subDialog.isShowing()) {
            subDialog.hideDialog();
        }
    }

    /**
     * The visibility is applied only when isShow is true; otherwise the participant button is left
     * as it is.
     */
    private void setParticipantBtnVisibility(boolean isShow, int visibility) {
        if (isShow) {
            if (confToolbar != null) {
                confToolbar.setParticipantBtnVisibility(visibility);
            }
        }
    }

    /**
     * When ConfUIConfig places recording tips in confTips, the recording view is shown there and
     * the toolbar menu is not reloaded.
     */
    private void setTipsOrToolbarState(int state) {
        if (confTips != null && ConfUIConfig.getInstance().isRecordTipsInConfTips()) {
            confTips.setRecordingView();
            return;
        }
        if (confToolbar != null) {
            confToolbar.reloadMenu();
        }
    }

    /**
     * Marks the next finish as routing elsewhere but does not finish; the fade-in animation plays
     * for the opened page.
     */
    private void openWebPage(String url) {
        finishAndRouteOthers = true;
        UrlOpener.openUrl(url);
        overridePendingTransition(R.anim.hwmconf_enter_alpha, 0);
    }

    /**
     * Showing first resets the scroll and the right-to-left initial position, so the panel opens
     * at its start each time.
     */
    private void setQosVisibility(int visibility) {
        if (confQos != null) {
            if (visibility == View.VISIBLE) {
                confQos.resetScroll();
                confQos.setRTLInitialPos();
            }
            confQos.setVisibility(visibility);
        }
    }

    /**
     * finishRouting(true) keeps the task alive: finish takes the plain branch instead of
     * finishAndRemoveTask, so the settings route opens in the same task.
     */
    private void openConfSettings() {
        finishRouting(true);
        UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=confsetting");
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    private void setRecordingView() {
        if (confTips != null) {
            confTips.setRecordingView();
        }
    }

    /**
     * Unlike the other routes, this one does not finish the meeting screen.
     */
    private void openLanguageChannel() {
        UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=languagechannel");
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    /**
     * Skips the call when the visibility is unchanged or there is no presenter, so the presenter
     * hears only real changes, together with the current page adapter.
     */
    private void setScreenShareMaskVisibility(int visibility) {
        if (screenShareMask != null && inMeetingPresenter != null
                && visibility != screenShareMask.getVisibility()) {
            screenShareMask.setVisibility(visibility);
            inMeetingPresenter.onScreenShareMaskVisibilityChanged(visibility, videoPageAdapter);
        }
    }

    /**
     * Pushes the new configuration to each component that is present. Conf tips take their top
     * margin from the toolbar's current visibility, and the bullet screen and subtitles get a
     * fresh toolbar state snapshot with the new orientation.
     */
    private void applyConfiguration(Configuration newConfig) {
        if (confQos != null) {
            confQos.updateLayoutByOrientation(newConfig.orientation);
        }
        if (confToolbar != null) {
            confToolbar.updateRotateLayout(newConfig.orientation);
        }
        if (inMeetingPresenter != null) {
            inMeetingPresenter.handleConfigurationChanged(newConfig);
        }
        if (audioPage != null) {
            audioPage.onConfigurationChanged(newConfig);
        }
        if (confTips != null && confToolbar != null) {
            confTips.updateTopMargin(confToolbar.isToolbarVisible());
            confTips.onConfigurationChanged(newConfig);
        }
        if (inMeetingDialog != null) {
            inMeetingDialog.onConfigurationChanged(newConfig);
        }
        if (bulletScreenLayout != null && confToolbar != null) {
            bulletScreenLayout.updateAreaLayout(getToolbarStateFlags(),
                    SubtitlesManager.getInstance().isSubtitleEnabled(), newConfig.orientation);
        }
        if (subDialog != null && confToolbar != null) {
            subDialog.updateOrientation(newConfig.orientation);
        }
        if (subtitlesComponent != null) {
            subtitlesComponent.onConfigurationChanged(newConfig);
            subtitlesComponent.updateMargins(getToolbarStateFlags(), newConfig.orientation);
        }
    }

    private void openLoginPage() {
        finishRouting(true);
        UrlOpener.openUrl("cloudlink://hwmeeting/login?action=loginpage");
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    private void setShareBtnEnabled(boolean isOn) {
        if (confToolbar != null) {
            confToolbar.setShareBtnEnable(isOn);
        }
    }

    /**
     * 300dp in portrait and any other orientation, 160dp in landscape, read from the application's
     * resources.
     */
    private void updateDataMaskHeight(int orientation) {
        int height = AppContextUtils.getApplication().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_300);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            height = AppContextUtils.getApplication().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_160);
        }
        if (dataMask != null) {
            ViewGroup.LayoutParams layoutParams = dataMask.getLayoutParams();
            layoutParams.height = height;
            dataMask.setLayoutParams(layoutParams);
        }
    }

    /**
     * Webinars open the webinar participant route; every other type opens the regular participant
     * route.
     */
    private void openParticipantPage() {
        finishRouting(true);
        if (ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR) {
            UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=webinarconfparticipant");
        } else {
            UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=confparticipant");
        }
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    private void setShareBtnVisibility(int visibility) {
        if (confToolbar != null) {
            confToolbar.setShareBtnVisibility(visibility);
        }
    }

    private void openSubtitlesRecord() {
        finishRouting(true);
        UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=subtitlesRecord");
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    /**
     * While the toolbar is hidden, the speaker area can be hidden but not shown; while it is
     * visible, any value applies. Example: hidden toolbar with VISIBLE leaves the area unchanged,
     * while hidden toolbar with GONE hides it.
     */
    private void updateSpeakerState(int menuVisibility, int areaVisibility) {
        if (confToolbar != null) {
            confToolbar.setSpeakerMenuVisibility(menuVisibility);
            if (confToolbar.isToolbarVisible()) {
                confToolbar.setSpeakerAreaVisibility(areaVisibility);
            } else if (areaVisibility != View.VISIBLE) {
                confToolbar.setSpeakerAreaVisibility(areaVisibility);
            }
        }
    }

    /**
     * Stores the page state in ConfUIConfig, where other code can read it.
     */
    private void updatePageCount(boolean isMultiPage, int totalPage, int currentPage) {
        ConfUIConfig.getInstance().setPageIndexState(isMultiPage, totalPage, currentPage);
    }

    private void openVirtualBackground() {
        finishRouting(true);
        UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=virtualbg");
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    private void setSubtitlesVisibility(int visibility) {
        if (subtitlesComponent != null) {
            subtitlesComponent.setVisibility(visibility);
        }
    }

    private void setSwitchCameraVisibility(int visibility) {
        if (confToolbar != null) {
            confToolbar.setSwitchCameraVisibility(visibility);
        }
    }

    private void closeToolbarMenu() {
        if (confToolbar != null) {
            confToolbar.hideBubbleView();
        }
    }

    /**
     * The overlay's switch-start flag is true exactly when the overlay becomes visible.
     */
    private void setSwitchRoleOverlay(int visibility) {
        if (switchRoleOverlay != null) {
            switchRoleOverlay.setVisibility(visibility);
            switchRoleOverlay.setIsSwitchStart(visibility == View.VISIBLE);
        }
    }

    /**
     * Like most view updates here, this uses runOnUiThread. It runs at once when called on the UI
     * thread and is posted otherwise, so the presenter may call it from any thread.
     */
    @Override
    public void setAudioPageMuteState(boolean isMute) {
        runOnUiThread(() -> updateAudioPageMute(isMute));
    }

    public void setVideoPlayerTipVisibility(int visibility) {
        if (confTips != null) {
            confTips.setVideoPlayerTipViewVisibility(visibility);
        }
    }

    @Override
    public void updateScreenShareMask(int visibility) {
        runOnUiThread(() -> setScreenShareMaskVisibility(visibility));
    }

    /**
     * Does nothing before initObservers has built the listener, or when the device cannot detect
     * orientation.
     */
    @Override
    public void enableOrientationListener(boolean isEnable) {
        ErrorLogHelper.logInfo(TAG, " enableOrientationListener isEnable : " + isEnable);
        if (orientationListener2 != null && orientationListener2.canDetectOrientation()) {
            if (isEnable) {
                orientationListener2.enable();
            } else {
                orientationListener2.disable();
            }
        }
    }

    @Override
    public void updateTopDialogCountdown(int time) {
        if (inMeetingDialog != null) {
            inMeetingDialog.updateCountdown(time);
        }
    }

    @Override
    public void updateStatusDialog(boolean isHide) {
        runOnUiThread(() -> toggleSubDialog(isHide));
    }

    @Override
    public void updateP2PConfAvatar(Bitmap bitmap) {
        runOnUiThread(() -> setP2PConfAvatar(bitmap));
    }

    @Override
    public void updateIncomingPage(String confId, String number, String pwd, boolean hasCalendar,
            boolean joinByPwd, boolean controlVisible) {
        runOnUiThread(() -> setIncomingPage(confId, number, pwd, hasCalendar, joinByPwd, controlVisible));
    }

    /**
     * Returns 0 when the adapter is gone, for example after releaseViews.
     */
    @Override
    public int getCurrentPageIndex() {
        if (videoPageAdapter != null) {
            return videoPageAdapter.getCurrentGalleryPosition();
        }
        return 0;
    }

    @Override
    public void updateBulletScreenVisibility(int visibility) {
        runOnUiThread(() -> setBulletScreenVisibility(visibility));
    }

    @Override
    public void setQuietSpaceVisibility(int visibility) {
        if (confTips != null) {
            confTips.setQuietSpaceVisibility(visibility);
        }
    }

    @Override
    public void setCloudLiveVisibility(int visibility) {
        if (confTips != null) {
            confTips.setCloudLiveVisibility(visibility);
        }
    }

    public void clearCustomSubView(SubviewPosition subViewType) {
        // Resets the custom sub view at the given position on the UI thread.
        runOnUiThread(() -> resetCustomSubView(subViewType));
    }

    /**
     * Runs on the UI thread; does nothing when there is no confToolbar.
     */
    public void setTopBarVisible(int visibility) {
        runOnUiThread(() -> {
            if (confToolbar != null) {
                confToolbar.setTopBarVisibility(visibility);
            }
        });
    }

    @Override
    public void hideToolbarMenu() {
        runOnUiThread(() -> closeToolbarMenu());
    }

    @Override
    public void exitMeetingPage() {
        runOnUiThread(() -> exitMeeting());
    }

    @Override
    public void setRotateScreenVisibility(int visibility) {
        if (confToolbar != null) {
            confToolbar.setRotateScreenVisibility(visibility);
        }
    }

    /**
     * Uses the same presenter path as the request code 117 result in handleActivityResultCode.
     */
    @Override
    public void minimizeMeeting() {
        if (inMeetingPresenter != null) {
            inMeetingPresenter.onClickMinimize();
        }
    }

    public void updateSubtitlesLayout() {
        subtitlesComponent.updateMargins(getToolbarStateFlags(), getResources().getConfiguration().orientation);
    }

    /**
     * Dismisses and drops the helper, so a second call does nothing.
     */
    @Override
    public void dismissPopupHelper() {
        if (popupHelper != null) {
            popupHelper.dismiss();
            popupHelper = null;
        }
    }

    /**
     * Null params are rejected before anything is posted to the UI thread; valid ones open or
     * refresh the top dialog.
     */
    @Override
    public void showParticipantList(NoticeDialogConfig params) {
        if (params == null) {
            ErrorLogHelper.logError(TAG, "params invalid");
            return;
        }
        runOnUiThread(() -> showTopDialog(params));
    }

    @Override
    public void updateParticipantCount(int number) {
        // The count is shown as its decimal text on the attendee badge.
        runOnUiThread(() -> setToolbarCount(number));
    }

    /**
     * finishRouting(true) runs on the UI thread before the login route opens, so the task
     * survives.
     */
    @Override
    public void goRouteLoginActivity() {
        ErrorLogHelper.logInfo(TAG, " goRouteLoginActivity ");
        runOnUiThread(() -> openLoginPage());
    }

    @Override
    public void stopScreenShare() {
        if (inMeetingPresenter != null) {
            inMeetingPresenter.endShare();
        }
    }

    /**
     * Always animated; it uses the same UI-thread path as setToolbarVisibility.
     */
    @Override
    public void changeToolbarVisibility(int visibility) {
        setToolbarVisibility(visibility, true);
    }

    @Override
    public void updateShareBtnVisibility(int visibility) {
        runOnUiThread(() -> setShareBtnVisibility(visibility));
    }

    @Override
    public void setSubtitleVisible(boolean visible) {
        if (confToolbar != null) {
            confToolbar.updateHandsButton(visible);
        }
    }

    /**
     * The flag is not read; the toolbar menu is reloaded.
     */
    @Override
    public void updateHostState(boolean isHostConf) {
        if (confToolbar != null) {
            confToolbar.reloadMenu();
        }
    }

    @Override
    public void updateVideoPageMode(int mode) {
        runOnUiThread(() -> setVideoPageMode(mode));
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_in_meeting_layout;
    }

    @Override
    public void updateBottomChatTipsVisibility(boolean isVisible) {
        runOnUiThread(() -> setBottomChatTipsVisible(isVisible));
    }

    @Override
    public void showEditNameDialog(DialogHelper.DialogButtonListener listener, String title, boolean isAnonymous) {
        runOnUiThread(() -> showVoteDialog(listener, isAnonymous, title));
    }

    /**
     * Registers this activity with BreakoutConfUiState; logDestroy clears it again with
     * clearActivity.
     */
    @Override
    protected void callOnCreate(Bundle savedInstanceState) {
        BreakoutConfUiState.getInstance().setActivity(this);
    }

    @Override
    public VideoPageAdapter getPageAdapter() {
        return videoPageAdapter;
    }

    @Override
    public void updateQosDetails(List videoQos, List audioQos) {
        runOnUiThread(() -> updateQosLists(videoQos, audioQos));
    }

    @Override
    public void setToolbarMenuVisibility(int menuId, int visibility) {
        runOnUiThread(() -> updateToolbarMenuVisibility(menuId, visibility));
    }

    @Override
    public void setVideoPages(List seatList, GalleryLayoutType videoZoomType) {
        runOnUiThread(() -> updateVideoPages(seatList, videoZoomType));
    }

    @Override
    public ZoomViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void updateP2PConfVisibility(int visibility) {
        runOnUiThread(() -> setP2PConfVisibility(visibility));
    }

    @Override
    public void setAudioRoute(AudioRouteType type) {
        runOnUiThread(() -> updateAudioRoute(type));
    }

    @Override
    public void updateVideoPageState(int state) {
        runOnUiThread(() -> setVideoPageState(state));
    }

    /**
     * Teardown clears the breakout registration, runs the base teardown, releases the screen-on
     * lock, releases views and SDK callbacks, closes the status dialog and removes the event-bus
     * and volume listeners.
     */
    @Override
    public void logDestroy() {
        BreakoutConfUiState.getInstance().clearActivity(this);
        super.logDestroy();
        ErrorLogHelper.logInfo(TAG, " start onDestroy  task no: " + getTaskId());
        DisplayUtils.releaseScreenOn(this);
        releaseViews();
        if (subDialog != null) {
            subDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        if (screenOrientationHelper != null) {
            screenOrientationHelper.unregisterListener();
        }
    }

    /**
     * The presenter is told the screen is no longer showing before the route is opened on the UI
     * thread.
     */
    @Override
    public void goRouteVirtualBackground() {
        if (inMeetingPresenter != null) {
            inMeetingPresenter.setShowingState(false);
        }
        runOnUiThread(() -> openVirtualBackground());
    }

    @Override
    public void onConfEnd(SDKERR resultCode, ConfEndInfo confEndInfo) {
        runOnUiThread(() -> onConfEnded(resultCode, confEndInfo));
    }

    @Override
    public void updateRecordingState(int state) {
        runOnUiThread(() -> setTipsOrToolbarState(state));
    }

    @Override
    public void updateChatMenuState(boolean isHost) {
        runOnUiThread(() -> setToolbarFlag(isHost));
    }

    /**
     * A positive custom orientation from ConfUIConfig overrides the base class choice; 0 or a
     * negative value falls back to it.
     */
    @Override
    protected int getScreenOrientation() {
        if (ConfUIConfig.getInstance().getCustomOrientation() > 0) {
            return ConfUIConfig.getInstance().getCustomOrientation();
        }
        return super.getScreenOrientation();
    }

    @Override
    public void setAttendeeBadge(String total) {
        runOnUiThread(() -> updateAttendeeBadge(total));
    }

    @Override
    public void showGuestPwd(boolean isShow) {
        runOnUiThread(() -> setGuestPwdShow(isShow));
    }

    @Override
    public void refreshDeprecatedSdkHint() {
        runOnUiThread(() -> updateDeprecatedSdkHint());
    }

    @Override
    public void updateCameraBtnEnable(boolean isEnable) {
        runOnUiThread(() -> setCameraBtnEnabled(isEnable));
    }

    /**
     * With in-meeting UI enabled the screen is fixed to portrait; otherwise it follows the sensor.
     */
    @Override
    protected int getDefaultOrientation() {
        return MeetingUiHelper.isInMeetingUiEnabled() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR;
    }

    @Override
    public void updateToolbarButtonsEnable(boolean isEnable) {
        runOnUiThread(() -> setToolbarButtonsEnabled(isEnable));
    }

    @Override
    public void updateHostFlags(boolean isHost, boolean isSupportUnmute) {
        // The flags are not read; the posted call reloads the toolbar menu.
        runOnUiThread(() -> setToolbarFlags(isHost, isSupportUnmute));
    }

    @Override
    public int getDisplayRotation() {
        return DisplayUtils.getDisplayRotation(this);
    }

    @Override
    public void onCameraStateChanged(boolean isCameraOn) {
        runOnUiThread(() -> updateCameraState(isCameraOn));
    }

    @Override
    public void updateInterpretingVisibility(int visibility) {
        runOnUiThread(() -> setInterpretingVisibility(visibility));
    }

    /**
     * Same routing pattern as the other goRoute methods: mark not showing, then finish and open
     * the route on the UI thread.
     */
    @Override
    public void goRouteParticipantActivity() {
        if (inMeetingPresenter != null) {
            inMeetingPresenter.setShowingState(false);
        }
        runOnUiThread(() -> openParticipantPage());
    }

    @Override
    public void showToolbarIfHidden() {
        runOnUiThread(() -> hideConfDetailIfNeeded());
    }

    @Override
    public void updatePageIndex(int page) {
        runOnUiThread(() -> updatePageIndicator(page));
    }

    @Override
    public void updateIncomingVisibility(int visibility) {
        runOnUiThread(() -> setIncomingVisibility(visibility));
    }

    /**
     * Registers with the event bus and both conference-state callbacks before the presenter
     * starts, so notifications caused by initPresenter can reach this screen. The vote button
     * starts hidden.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        PrivateSdkApi.getConfStateApi().addCallback(privateConfStateCallback);
        updateVoteBtnVisibility(false);
        if (inMeetingPresenter != null) {
            inMeetingPresenter.initPresenter(getIntent());
        }
        PrivateSdkApi.getDeviceMgrApi().setCameraOrient(DeviceUtils.toCameraOrient(CallConfig2.getCameraType()));
        // When an external capture source is configured, it is stopped and external video capture
        // is turned off before the meeting uses its own camera.
        if (SiteConfig.getExternalCapture() != null) {
            SiteConfig.getExternalCapture().stop();
            PrivateSdkApi.getDeviceMgrApi().enableExternalVideoCapture(false);
        }
        CollectionDataHelper.refreshDeviceInfo();
        CollectionDataHelper.refreshSensor();
        // isMainDisplay starts as "current volume equals the minimum volume" and is recomputed on
        // every volume change, which also re-checks the disconnect-audio tip.
        screenOrientationHelper = new VolumeChangeHelper(this);
        screenOrientationHelper.setStreamType(0);
        initialOrientation = screenOrientationHelper.getMinVolume();
        isMainDisplay = screenOrientationHelper.getVolume() == initialOrientation;
        screenOrientationHelper.registerListener(new VolumeChangeHelper.VolumeListener() {
            @Override
            public void onVolumeChanged(int volume) {
                isMainDisplay = volume == initialOrientation;
                showDisconnectAudioTipIfNeeded();
            }

            @Override
            public void onVolumeMuted(boolean isMuted) {
            }
        });
    }

    @Override
    public void updateShareBtnEnable(boolean isEnable) {
        runOnUiThread(() -> setShareBtnEnabled(isEnable));
    }

    @Override
    public void setControlsVisible(boolean visible, boolean filterControls) {
        // The share button shows whether this device shares, and a lock when it may not.
        if (confToolbar != null) {
            confToolbar.updateShareButton(visible, filterControls);
        }
    }

    @Override
    public void updateP2PIncomingVisibility(int visibility) {
        runOnUiThread(() -> setP2PIncomingVisibility(visibility));
    }

    @Override
    public void onQosUpdated(DataConfStreamStats qos) {
        runOnUiThread(() -> updateQos(qos));
    }

    @Override
    public void showRecordingView() {
        runOnUiThread(() -> setRecordingView());
    }

    @Override
    public void setInterpretingTips(String tipsText, int tipsImage, int visibility) {
        runOnUiThread(() -> updateInterpretingTips(tipsText, tipsImage, visibility));
    }

    /**
     * Switches the pager to the video fragment and hides the audio page.
     */
    @Override
    public void switchToVideoPage() {
        if (videoPageAdapter != null) {
            videoPageAdapter.switchVideoFragment();
        }
        updateAudioPageVisibility(View.GONE);
    }

    @Override
    public void updateParticipantBtnVisibility(int visibility, boolean isShow) {
        runOnUiThread(() -> setParticipantBtnVisibility(isShow, visibility));
    }

    @Override
    public void registerProximitySensor() {
        ProximitySensorTracker.getInstance().registerSensor(this);
    }

    @Override
    public void setCommonSlideListMenuBtnVisibility(int visibility) {
        if (confToolbar != null) {
            confToolbar.setCommonSlideListMenuBtnVisibility(visibility);
        }
    }

    @Override
    public void updateConfInfo(MeetingInfo meetingInfo) {
        runOnUiThread(() -> updateToolbarInfo(meetingInfo));
    }

    @Override
    public void showConfInfoDialog(String confNum, int confType, String time) {
        MeetingUiHelper.startVoteActivity(confNum, confType, time, this);
    }

    /**
     * With in-meeting UI enabled the popup is laid out as portrait. Otherwise the current
     * orientation is used, and any value other than portrait or landscape drops the request.
     */
    @Override
    public void showPopupLayout(DialogConfig config, List items, PopItemClickListener listener) {
        int orientation = MeetingUiHelper.isInMeetingUiEnabled()
                ? Configuration.ORIENTATION_PORTRAIT : getResources().getConfiguration().orientation;
        ErrorLogHelper.logInfo(TAG, "showPopupLayout, rotation:" + orientation);
        if (orientation != Configuration.ORIENTATION_PORTRAIT && orientation != Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }
        runOnUiThread(() -> showPopupLayoutOnUi(items, listener, config, orientation));
    }

    @Override
    public void onSwitchCameraClick() {
        if (inMeetingPresenter != null) {
            inMeetingPresenter.onClickSwitchCamera();
        }
    }

    @Override
    public void updateParticipantBtnText(String text) {
        runOnUiThread(() -> setParticipantBtnText(text));
    }

    @Override
    public void goRouteConfSettingActivity() {
        if (inMeetingPresenter != null) {
            inMeetingPresenter.setShowingState(false);
        }
        ErrorLogHelper.logInfo(TAG, " goRouteConfSettingActivity ");
        runOnUiThread(() -> openConfSettings());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving state is delegated to MeetingUiHelper.
        MeetingUiHelper.onSaveInstanceState(this);
    }

    @Override
    public void dismissStatusDialog() {
        runOnUiThread(() -> dismissSubDialog());
    }

    @Override
    public void setFinishAndRouteOthers(boolean routingOthers) {
        // The value is used by the next finish call, which then resets it to false.
        ErrorLogHelper.logInfo(TAG, "setFinishAndRouteOthers:" + routingOthers);
        finishAndRouteOthers = routingOthers;
    }

    @Override
    public void setToolbarVisibility(int visibility, boolean isAnimated) {
        runOnUiThread(() -> updateControlMode(visibility, isAnimated));
    }

    @Override
    public void showToast(String content, int type, int duration) {
        runOnUiThread(() -> showTipMessage(content, type, duration));
    }

    @Override
    public void updateExitBtnEnable(boolean isEnable) {
        runOnUiThread(() -> setExitBtnEnabled(isEnable));
    }

    @Override
    public void updateExitBtnVisibility(int visibility) {
        runOnUiThread(() -> setExitBtnVisibility(visibility));
    }

    @Override
    public void updateMinimizeState(boolean state) {
        // Only stores the state in ConfUIConfig; no view changes here.
        ConfUIConfig.getInstance().setMinimizeState(state);
    }

    @Override
    public void setPageIndex(int visibility) {
        // The visibility is applied to the subtitles component.
        runOnUiThread(() -> setSubtitlesVisibility(visibility));
    }

    @Override
    public void refreshVideoPageList() {
        runOnUiThread(() -> refreshVideoPages());
    }

    @Override
    public void updateP2PIncomingAvatar(Bitmap bitmap) {
        runOnUiThread(() -> setP2PIncomingAvatar(bitmap));
    }

    @Override
    public void updateToolbarTitle(String title) {
        runOnUiThread(() -> setToolbarTitle(title));
    }

    @Override
    public void showChairPwd(boolean isShow) {
        runOnUiThread(() -> setChairPwdShow(isShow));
    }

    /**
     * In no-password share mode with a remote-control toolbar, every key event goes to that
     * toolbar. The activity's own dispatch, including onKeyDown and its volume-down check, is
     * skipped.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (ConfUiManager.getNoPasswordShare() && remoteControlToolbar != null) {
            return remoteControlToolbar.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Every touch first closes an open toolbar menu bubble and hides the soft keyboard, then
     * dispatch continues as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (confToolbar != null && confToolbar.isMenuShowing()) {
            confToolbar.hideBubbleView();
        }
        hideSoftKeyboard();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Dialog showPermissionDialog(String title, String description, String showNeverAskAgain,
            DialogHelper.DialogButtonListener showNeverAskListener,
            String cancelButtonText, DialogHelper.DialogButtonListener cancelListener) {
        return createConfirmDialog(title, description, showNeverAskAgain, showNeverAskListener, cancelButtonText,
                cancelListener);
    }

    @Override
    public void showCloudLive() {
        runOnUiThread(() -> showCloudLiveTips());
    }

    @Override
    public void updateCameraBtnVisibility(int visibility) {
        runOnUiThread(() -> setCameraBtnVisibility(visibility));
    }

    @Override
    protected boolean isDarkFontEnabled() {
        return false;
    }

    /**
     * When no route is pending and this is the task root, finishAndRemoveTask removes the whole
     * task; otherwise plain finish keeps the task for other screens. The flag is reset after each
     * call, and the presenter receives isExiting as its showing state.
     */
    @Override
    public void finish() {
        String tag = TAG;
        ErrorLogHelper.logInfo(tag, " start finish ");
        if (finishAndRouteOthers || !isTaskRoot()) {
            super.finish();
        } else {
            finishAndRemoveTask();
            ErrorLogHelper.logInfo(tag, "finishAndRemoveTask since isTaskRoot == true");
        }
        finishAndRouteOthers = false;
        if (inMeetingPresenter != null) {
            inMeetingPresenter.setShowingState(isExiting);
        }
    }

    @Override
    public void updateToolbarVisibleFlag(boolean toLandscape) {
        runOnUiThread(() -> setToolbarVisibleFlag(toLandscape));
    }

    @Override
    public void showAlertDialog(String title, String content, String tip, int type, boolean cancelable,
            DialogHelper.DialogButtonListener positiveListener,
            DialogHelper.DialogButtonListener negativeListener) {
        runOnUiThread(() -> showConfirmDialog(title, content, tip, type, cancelable, positiveListener,
                negativeListener));
    }

    /**
     * Clears listeners and drops the views that hold them, destroys the presenter and adapter
     * fragments, stops the bullet screen and destroys any open popup. The SDK callbacks added in
     * initData are removed last.
     */
    public void releaseViews() {
        if (videoSmallHideLayout != null) {
            videoSmallHideLayout.removeAllViews();
        }
        if (confQos != null) {
            confQos.clearListener();
            confQos = null;
        }
        if (confIncoming != null) {
            confIncoming.clearListener();
            confIncoming = null;
        }
        if (bottomTips != null) {
            bottomTips.clearListener();
            bottomTips = null;
        }
        if (bottomChatTips != null) {
            bottomChatTips.clearListener();
            bottomChatTips.cancelHide();
            bottomChatTips = null;
        }
        if (inMeetingPresenter != null) {
            inMeetingPresenter.onDestroyed();
            inMeetingPresenter = null;
        }
        if (videoPageAdapter != null) {
            videoPageAdapter.releaseFragments();
            videoPageAdapter = null;
        }
        if (bulletScreenLayout != null) {
            bulletScreenLayout.stopBulletScreen();
        }
        if (popupLayout != null) {
            popupLayout.destroy();
        }
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
        PrivateSdkApi.getConfStateApi().removeCallback(privateConfStateCallback);
    }

    @Override
    public void unregisterProximitySensor() {
        ProximitySensorTracker.getInstance().unregisterSensor(this);
    }

    @Override
    public void dismissPopupLayout() {
        if (popupLayout != null) {
            popupLayout.dismiss();
        }
    }

    @Override
    public void showSingleButtonDialog(String title, String content, boolean cancelable, int type,
            DialogHelper.DialogButtonListener listener) {
        runOnUiThread(() -> showMessageDialog(title, content, cancelable, type, listener));
    }

    @Override
    public void updateChatBtnEnable(boolean isEnable) {
        runOnUiThread(() -> setChatBtnEnabled(isEnable));
    }

    /**
     * Builds a new StateFlags on each call. setVideoOn gets whether the toolbar is visible and
     * setAudioOn whether its more menu is showing; without confToolbar both keep StateFlags
     * defaults. setSharing gets isDestroyed().
     */
    @Override
    public StateFlags getToolbarStateFlags() {
        StateFlags flag = new StateFlags();
        if (confToolbar != null) {
            flag.setVideoOn(confToolbar.isToolbarVisible());
            flag.setAudioOn(confToolbar.isMoreMenuShowing());
        }
        flag.setSharing(isDestroyed());
        return flag;
    }

    @Override
    public void updateAudioPageTitle(String name) {
        runOnUiThread(() -> setAudioPageTitle(name));
    }

    @Override
    public void updateParticipantBtnImage(int resId) {
        runOnUiThread(() -> setParticipantBtnImage(resId));
    }

    public ToolbarController getToolbarController() {
        return toolbarController;
    }

    /**
     * Keeps the screen on, sets a black navigation bar and a hidden, resizing soft keyboard. It
     * then applies the camera mirror preference, which defaults to enabled, before looking up any
     * view.
     */
    @Override
    public void initView() {
        ErrorLogHelper.logInfo(TAG, " enter initView ");
        DisplayUtils.keepScreenOn(this);
        setStatusBarDarkFont(false);
        getWindow().setNavigationBarColor(Color.BLACK);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // mirror is enabled by default
        CameraMirrorController.controlCameraMirrorType(
                PreferenceUtil.getBoolean("mjet_preferences", "ENABLE_OR_DISABLE_MIRROR", true, this));

        confQos = findViewById(ViewIds.conf_qos);
        // No-password share uses the remote-control toolbar alone, so confToolbar and topMask stay
        // null on that path.
        if (ConfUiManager.getNoPasswordShare()) {
            remoteControlToolbar = (RemoteControlConfToolbar) findViewById(ViewIds.remote_control_conf_toolbar);
            toolbarController.setToolbar(remoteControlToolbar);
        } else {
            confToolbar = (ConfToolbar) findViewById(getToolbarLayoutId());
            // Both toolbars start hidden; the one for the meeting's type shows.
            confToolbar.setVisibility(View.VISIBLE);
            toolbarController.setToolbar(confToolbar);
            topMask = findViewById(ViewIds.hwmconf_top_mask);
            topMask.setVisibility(View.VISIBLE);
        }
        // The controller is initialised and its auto-hide restarted only after a toolbar is
        // attached in either branch.
        toolbarController.initState(0);
        toolbarController.resetAutoHide();
        screenShareMask = findViewById(ViewIds.screen_share_mask);
        screenShareMask.setOnClickListener(v -> onScreenShareMaskClick(v));

        rootView = findViewById(ViewIds.hwmconf_inmeeting_rootview);
        pageIndexLayout = findViewById(ViewIds.page_index);
        viewPager = findViewById(ViewIds.view_pager);
        videoSmallHideLayout = findViewById(ViewIds.video_small_hide);
        confIncoming = findViewById(ViewIds.conf_incoming);
        p2pConfIncoming = findViewById(ViewIds.conf_p2p_conf_incoming);
        p2pConf = findViewById(ViewIds.conf_p2p_conf);
        audioPage = findViewById(ViewIds.conf_audio_page);
        bottomTips = findViewById(ViewIds.bottom_tips);
        bottomChatTips = findViewById(ViewIds.bottom_chat_tips);
        bulletScreenContainer = findViewById(ViewIds.bullet_screen_layout_container);
        bulletScreenLayout = findViewById(ViewIds.bullet_screen_layout);
        // Tapping the bullet screen hides the toolbar without animation and opens the chat input
        // with empty text.
        bulletScreenLayout.setmBulletScreenLayoutClickCallback(new BulletScreenLayout.ChatClickCallback() {
            @Override
            public void onChatClick() {
                if (inputPopupWindow != null) {
                    InMeetingActivity.this.setToolbarVisibility(View.GONE, false);
                    inputPopupWindow.showInput("", false);
                }
            }
        });
        inputPopupWindow = new InputPopupWindow(this, rootView);
        inputPopupWindow.setChatInputStateListener(InMeetingActivity.this::dismissBubbleTips);
        // When chat is disabled in SdkConfig, all bullet-screen views are removed from their
        // container.
        if (!SdkConfig.isChatEnabled()) {
            bulletScreenContainer.removeAllViews();
        }
        subtitlesComponent = findViewById(ViewIds.subtitles_component_layout);
        subtitlesComponent.setSubtitlesView(new SubtitlesComponent.SubtitlesComponentListener() {
            @Override
            public void onSubtitlesClick() {
                openSubtitlesRecordPage();
            }
        });
        confTips = findViewById(ViewIds.tips_container);
        switchRoleOverlay = findViewById(ViewIds.switch_role_loading_overlay);
        confTips.updateTopMargin(true);

        // Each custom sub view reports to its neighbour: top-left to confTips, bottom-centre to
        // bottomTips and bottom-right to confToolbar, which is null in remote-control mode.
        topLeftSubView = findViewById(ViewIds.custom_sub_view_top_left_container);
        topLeftSubView.setCustomSubViewListener(confTips);
        bottomCenterSubView = findViewById(ViewIds.custom_sub_view_bottom_center_container);
        bottomCenterSubView.setCustomSubViewListener(bottomTips);
        bottomRightSubView = findViewById(ViewIds.custom_sub_view_bottom_right_container);
        bottomRightSubView.setCustomSubViewListener(confToolbar);

        // The adapter is given the pager before it becomes the pager's adapter, and the page
        // listener is attached after that.
        videoPageAdapter = new VideoPageAdapter(getSupportFragmentManager());
        videoPageAdapter.setViewPager(viewPager);
        viewPager.setAdapter(videoPageAdapter);

        setupPageChangeListener();

        // A top dialog exists from the start, so dismissTopDialog and updateTopDialogCountdown
        // have an object to act on.
        inMeetingDialog = new MeetingTopDialog(this);
        dataMask = findViewById(ViewIds.hwmconf_data_mask);
        // The data mask is drawn as a gradient that starts transparent; setDataMaskVisible and
        // updateDataMaskHeight control it later.
        dataMask.setAlpha(255);
        dataMask.setColorStart(Color.TRANSPARENT);
        dataMask.setColorEnd(0x77000000);
        initDeprecatedHint();
    }

    /**
     * When the speaker is off, both the menu and the area are forced to GONE, whatever the caller
     * passed. The final copies are needed because the lambda can only capture effectively final
     * locals.
     */
    @Override
    public void updateSpeakerMenu(int speakerMenu, int speakerArea) {
        if (!NativeSDK.getDeviceMgrApi().getSpeakState()) {
            ErrorLogHelper.logInfo(TAG, "getSpeakState is mute");
            speakerMenu = View.GONE;
            speakerArea = View.GONE;
        }
        int finalSpeakerMenu = speakerMenu;
        int finalSpeakerArea = speakerArea;
        runOnUiThread(() -> updateSpeakerState(finalSpeakerMenu, finalSpeakerArea));
    }

    @Override
    public void updateOptionShown(boolean isShow) {
        runOnUiThread(() -> setToolbarOptionShown(isShow));
    }

    @Override
    public void setBreakoutTipContainerVisibility(int visibility) {
        if (confToolbar != null) {
            confToolbar.setBreakoutTipContainerVisibility(visibility);
        }
    }

    /**
     * Type 2 gets the window width minus 168dp; every other type wraps its content. Example: a
     * 1080px window at density 3 gives 1080 − 504 = 576px.
     */
    @Override
    public void showTips(String content, int type) {
        showStatus(content, type, type == 2
                ? DisplayUtils.getWindowWidth(AppContextUtils.getContext()) - DensityUtil.dpToPx(168.0F)
                : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Does nothing once ConfUIConfig records the bubble as shown. Attendees get a toolbar tip only
     * if the vote item exists, but the shown flag is set after 1000 ms either way and the menu
     * closes after 5000 ms. The audience gets the toolbar's vote bubble, hidden again after 5000
     * ms. Other roles are only logged.
     */
    @Override
    public void showVoteBubble() {
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        Handler handler = new Handler();
        if (!ConfUIConfig.getInstance().isVoteBubbleShown()) {
            ErrorLogHelper.logInfo(TAG, "show bubble");
            if (selfRole == ConfRole.ROLE_ATTENDEE) {
                if (hasVoteItem()) {
                    showBubbleTip(getResources().getString(HwmconfStringIds.hwmconf_vote_guest_tips),
                            MeetingTipType.VOTE_ATTENDEE);
                }
                handler.postDelayed(() -> markAttendeeVoteTipsShown(), 1000L);
                handler.postDelayed(this::hideToolbarMenu, 5000L);
            } else if (selfRole == ConfRole.ROLE_AUDIENCE) {
                if (confToolbar != null) {
                    confToolbar.showVoteBubble();
                }
                handler.postDelayed(() -> markAudienceVoteTipsShown(), 1000L);
                handler.postDelayed(() -> hideAudienceVoteBubble(), 5000L);
            } else {
                ErrorLogHelper.logInfo(TAG, "No need to show bubble since your role is :" + selfRole);
            }
        }
    }

    @Override
    public void updateEncryptionImageVisibility(int visibility) {
        runOnUiThread(() -> setEncryptionImageVisibility(visibility));
    }

    @Override
    public void updateP2PIncomingPage(Bitmap bitmap, String name, boolean isSafe) {
        runOnUiThread(() -> setP2PConfIncomingPage(bitmap, name, isSafe));
    }

    @Override
    public void updatePageIndexVisibility(int visibility) {
        runOnUiThread(() -> setPageIndexVisibility(visibility));
    }

    /**
     * Called when the subtitles view is clicked; like the goRoute methods, it marks the screen not
     * showing before routing.
     */
    public void openSubtitlesRecordPage() {
        if (inMeetingPresenter != null) {
            inMeetingPresenter.setShowingState(false);
        }
        ErrorLogHelper.logInfo(TAG, " goRouteSubtitlesRecordActivity ");
        runOnUiThread(() -> openSubtitlesRecord());
    }

    @Override
    public void updateConfDetailVisibility(int visibility) {
        runOnUiThread(() -> setConfDetailVisibility(visibility));
    }

    /**
     * Does nothing when there is no confToolbar, so the ConfUIConfig flag stays set in
     * remote-control mode.
     */
    @Override
    public void resetToolbar() {
        if (confToolbar != null) {
            // The refresh the conference state asked for is marked done right away; the reset
            // runs later on the UI thread.
            if (inMeetingPresenter != null) {
                ConfUIConfig.getInstance().setToolbarRefreshNeeded(false);
            }
            runOnUiThread(() -> resetToolbarState());
        }
    }

    @Override
    public void updateVoteBtnVisibility(boolean isVisible) {
        runOnUiThread(() -> setVoteBtnVisible(isVisible));
    }

    @Override
    protected boolean isMobileAutoRotationEnabled() {
        return !MeetingUiHelper.isInMeetingUiEnabled();
    }

    @Override
    public void updateMeetingInfo(MeetingInfo meetingInfo) {
        runOnUiThread(() -> setToolbarMeetingInfo(meetingInfo));
    }

    @Override
    public void updateDeprecatedHintVisibility(int visibility) {
        runOnUiThread(() -> setDeprecatedHintVisibility(visibility));
    }

    @Override
    public void endProjection() {
        if (inMeetingPresenter != null) {
            inMeetingPresenter.endProjectionSender();
        }
    }

    @Override
    public void refreshMoreMenu() {
        runOnUiThread(() -> {
            if (confToolbar != null) {
                confToolbar.reloadMenu();
            }
        });
    }

    /**
     * Visible puts the waiting room's page in place of the video pages.
     */
    @Override
    public void setWaitingRoomTipVisibility(int visibility) {
        runOnUiThread(() -> {
            if (visibility == View.VISIBLE && videoPageAdapter != null) {
                videoPageAdapter.switchOnlyAttendeeWaitingRoom();
            }
        });
    }

    @Override
    public void updateQosVisibility(int visibility) {
        runOnUiThread(() -> setQosVisibility(visibility));
    }

    /**
     * The presenter sees every result first. Media projection codes are then handled, and only
     * unconsumed results reach handleActivityResultCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ErrorLogHelper.logInfo(TAG, " onActivityResult: " + requestCode + " resultCode: " + resultCode);
        if (inMeetingPresenter != null) {
            inMeetingPresenter.handleActivityResult(requestCode, resultCode, data);
        }
        if (handleMediaProjectionResult(requestCode, resultCode, data)) {
            return;
        }
        handleActivityResultCode(requestCode);
    }

    /**
     * The system back action is not passed to super, so the presenter decides what back does. It
     * is ignored while the annotation toolbar is shown.
     */
    @Override
    public void onBackPressed() {
        if (!FloatWindowManager.getInstance().isAnnotToolbarShown()) {
            if (inMeetingPresenter != null) {
                inMeetingPresenter.handleBackPressed();
            }
        } else {
            ErrorLogHelper.logInfo(TAG, "onBackPressed, isAnnotationToolbarVisible is true");
        }
    }

    /**
     * After the components are updated, the data mask height and deprecated hint are redone for
     * the new orientation. Any open chat input is dismissed, and RotateScreenEvent is posted for
     * other subscribers.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ErrorLogHelper.logInfo(TAG, " onConfigurationChanged orientation: " + newConfig.orientation + " " + newConfig);
        applyConfiguration(newConfig);
        MeetingUiHelper.onConfigurationChanged(this);
        updateDataMaskHeight(newConfig.orientation);
        refreshDeprecatedSdkHint();
        if (inputPopupWindow != null && inputPopupWindow.isShowing()) {
            inputPopupWindow.dismiss();
        }
        EventBus.getDefault().post(new RotateScreenEvent());
    }

    /**
     * Volume-down also re-checks the disconnect-audio tip. The key still goes to super, so the
     * volume changes as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            showDisconnectAudioTipIfNeeded();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Entering multi-window saves the rotate-screen button state and hides it; leaving restores
     * the saved value.
     */
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        setMultiWindowMode(isInMultiWindowMode);
        if (isInMultiWindowMode) {
            // Hide the rotate screen button
            savedToolbarVisibility = getRotateScreenVisibility();
            setRotateScreenVisibility(View.GONE);
        } else {
            // Restore the rotate screen button
            setRotateScreenVisibility(savedToolbarVisibility);
        }
    }

    /**
     * The bullet screen area is hidden while paused; onResume shows it again. The requested
     * orientation is set again to its current value.
     */
    @Override
    protected void onPause() {
        ErrorLogHelper.logInfo(TAG, " start onPause  task no: " + getTaskId());
        super.onPause();
        if (inMeetingPresenter != null) {
            inMeetingPresenter.onPause();
        }
        if (bulletScreenLayout != null) {
            bulletScreenLayout.setBulletScreenAreaShow(false);
        }
        setRequestedOrientation(getRequestedOrientation());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ErrorLogHelper.logInfo(TAG, "onRestart: " + this + " task no: " + getTaskId());
        if (inMeetingPresenter != null) {
            inMeetingPresenter.onViewVisible();
        }
    }

    /**
     * Finishing the marked activities is posted to the main thread, so it runs after this callback
     * returns. The presenter gets the display rotation only outside multi-window mode, and its
     * resume hooks run before super.onResume.
     */
    @Override
    protected void onResume() {
        MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ActivityStackManager.getInstance().finishMarkedActivities(InMeetingActivity.this);
            }
        });
        ErrorLogHelper.logInfo(TAG, " start onResume  task no: " + getTaskId());
        int rotation = DisplayUtils.getDisplayRotation(getActivity());
        if (inMeetingPresenter != null) {
            inMeetingPresenter.onLeaveClick2();
            if (MultiWindowModeUtils.isNotInMultiWindowMode()) {
                inMeetingPresenter.handleOrientationChanged(rotation);
            }
            inMeetingPresenter.onViewResume();
        }
        if (bulletScreenLayout != null) {
            bulletScreenLayout.setBulletScreenAreaShow(true);
        }
        super.onResume();
    }

    /**
     * Clears isExiting so a screen that returns after an exit attempt reports normal showing state
     * on its next finish.
     */
    @Override
    protected void onStart() {
        ErrorLogHelper.logInfo(TAG, " start onStart  task no: " + getTaskId());
        isExiting = false;
        if (inMeetingPresenter != null) {
            inMeetingPresenter.onViewStart();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        ErrorLogHelper.logInfo(TAG, " start onStop  task no: " + getTaskId());
        super.onStop();
        if (inMeetingPresenter != null) {
            inMeetingPresenter.onStop();
        }
    }

    /**
     * Updates the mic state and, when unmuting, checks microphone permission on the UI thread.
     */
    @Override
    public void onMicStateChanged(boolean isMute) {
        runOnUiThread(() -> setAudioPermission(isMute));
    }

    @Override
    public void updateSwitchRoleOverlay(int visibility) {
        runOnUiThread(() -> setSwitchRoleOverlay(visibility));
    }

    @Override
    public void showConfTips(boolean isMuteTipsVisible, boolean isHandsTipsVisible) {
        runOnUiThread(() -> updateConfTips(isMuteTipsVisible, isHandsTipsVisible));
    }

    @Override
    public void onMeetingInfoChanged(MeetingInfo meetingInfo) {
        runOnUiThread(() -> onMeetingInfoUpdated(meetingInfo));
    }

    @Override
    public void updateLayout(boolean isSubtitleShowing, boolean isUpdateTips) {
        runOnUiThread(() -> updateLayoutForOrientation(isSubtitleShowing, isUpdateTips));
    }

    @Override
    public void updateAudioPageVisibility(int visibility) {
        runOnUiThread(() -> setAudioPageVisibility(visibility));
    }

    @Override
    public void updateP2PConfPage(Bitmap bitmap, String name, boolean isSafe) {
        runOnUiThread(() -> setP2PConfPage(bitmap, name, isSafe));
    }

    /**
     * Clears the adapter on the calling thread, then dismisses and drops the popup helper.
     */
    @Override
    public void clearVideoPages() {
        videoPageAdapter.clearAdapter();
        if (popupHelper != null) {
            popupHelper.dismiss();
            popupHelper = null;
        }
    }

    @Override
    public void showStatus(String content, int type, int width) {
        runOnUiThread(() -> updateBottomTips(content, type, width));
    }

    @Override
    public void updateToolbarState(int state) {
        runOnUiThread(() -> setToolbarState(state));
    }

    /**
     * A screen recreated from saved state while no conference is running finishes at once.
     */
    @Override
    public void restoreView(Bundle savedInstanceState) {
        super.restoreView(savedInstanceState);
        if (savedInstanceState != null && !NativeSDK.getConfMgrApi().isInConf()) {
            finish();
        }
    }

    @Override
    public void showPopWindowList(List popListItems, String title, boolean showTitle,
            PopItemClickListener2 listener) {
        MeetingUiHelper.showListPopup(popListItems, title, showTitle, listener, getActivity());
    }

    /**
     * true shows the gradient mask and false hides it, on the UI thread.
     */
    public void showDataMask(boolean isShare) {
        runOnUiThread(() -> setDataMaskVisible(isShare));
    }

    /**
     * Each start call first passes isNavigationEnabled to ActivityStackManager as its marking
     * setting, then starts the activity.
     */
    @Override
    public void startActivity(Intent intent) {
        ActivityStackManager.getInstance().setMarkingEnabled(isNavigationEnabled);
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        ActivityStackManager.getInstance().setMarkingEnabled(isNavigationEnabled);
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Delivered on the main thread; the event's flag decides whether the task survives this
     * finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeInMeetingFinishEvent(InMeetingFinishEvent event) {
        if (event != null) {
            finishRouting(event.finishAndRouteOthers);
        }
    }

    /**
     * The event's tips type picks which top dialog to close; a null type closes any.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeHideInMeetingTopDialogEvent(HideInMeetingTopDialogEvent event) {
        dismissTopDialog(event.tipsType);
    }

    @Override
    public void goRouteConfMsgActivity() {
        if (inMeetingPresenter != null) {
            inMeetingPresenter.setShowingState(false);
        }
        // The message route opens without finishing this screen; it only marks the next finish as
        // routing elsewhere.
        runOnUiThread(() -> openWebPage("cloudlink://hwmeeting/conf?action=confmsg"));
    }

    @Override
    public void reloadSpeakerBtn() {
        // Logs the speaker state, then asks the presenter to refresh from the current state.
        ErrorLogHelper.logInfo(TAG, "reloadSpeakerBtn " + NativeSDK.getDeviceMgrApi().getSpeakState());
        if (inMeetingPresenter != null) {
            inMeetingPresenter.onStateChanged();
        }
    }

    public void moveToBack() {
        moveTaskToBack(true);
    }

    @Override
    public void goRouteLanguageChannel() {
        if (inMeetingPresenter != null) {
            inMeetingPresenter.setShowingState(false);
        }
        runOnUiThread(() -> openLanguageChannel());
    }

    /**
     * Updates the message count on an open popup layout and on the toolbar, whichever is present.
     */
    @Override
    public void updateMessageNum(int num) {
        if (popupLayout != null) {
            popupLayout.setMessageNum(num);
        }
        if (confToolbar != null) {
            confToolbar.setMessageNum(num);
        }
    }

    @Override
    public void refreshCurrentPage() {
        if (videoPageAdapter != null) {
            videoPageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateBottomChatText(MeetingInfoModel meetingInfoModel) {
        runOnUiThread(() -> showBottomChatText(meetingInfoModel));
    }

    @Override
    public void dismissInMeetingTopDialog(TipsType type) {
        runOnUiThread(() -> dismissTopDialog(type));
    }

    /**
     * Dismisses the top dialog of the given type on the UI thread.
     */
    @Override
    public void showBanner(TipsType type) {
        dismissInMeetingTopDialog(type);
    }

    @Override
    public void refreshAllPages() {
        if (videoPageAdapter != null) {
            videoPageAdapter.notifyDataSetChanged();
        }
    }

    public void setMultiWindowMode(boolean isInMultiWindowMode) {
        if (confToolbar != null) {
            confToolbar.setMultiWindowMode(isInMultiWindowMode);
        }
    }

    @Override
    public void toggleToolbar() {
        runOnUiThread(() -> toggleQosVisibility());
    }

    @Override
    public void updateLayoutMode(int mode) {
        runOnUiThread(() -> setToolbarAndTipsState(mode));
    }

    /**
     * As task root, a PC freeform window moves the task back, and other modes start the home
     * screen in a new task, so the meeting keeps running. Outside task root the meeting screen is
     * finished instead.
     */
    @Override
    public void moveMeetingToBackground() {
        if (isTaskRoot()) {
            if (DisplayUtils.isPcFreeformMode(AppContextUtils.getApplication())) {
                ErrorLogHelper.logInfo(TAG, " pc mode move task to background ");
                moveToBack();
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityNavigator.startActivity(AppContextUtils.getApplication(), intent);
            }
        } else {
            exitMeetingPage();
        }
    }

    @Override
    public void showBubbleTip(String tip, MeetingTipType reminderType) {
        runOnUiThread(() -> showToastTip(tip, reminderType));
    }

    /**
     * Every presenter-facing view is wired through the new presenter; the incoming, bottom tips
     * and chat tips views get adapter wrappers. confQos is used without a null check, so initView
     * must run first.
     */
    @Override
    public void initObservers() {
        InMeetingPresenter presenter = new InMeetingPresenter(this, new InMeetingModel(this));
        inMeetingPresenter = presenter;
        confQos.setListener(new InMeetingQosListener(presenter));
        if (confToolbar != null) {
            confToolbar.setListener(inMeetingPresenter);
        }
        if (remoteControlToolbar != null) {
            remoteControlToolbar.setListener(inMeetingPresenter);
        }
        if (confIncoming != null) {
            confIncoming.setListener(new IncomingPresenterAdapter(inMeetingPresenter));
        }
        if (bottomTips != null) {
            bottomTips.setListener(new BottomTipsPresenterAdapter(inMeetingPresenter));
        }
        if (bottomChatTips != null) {
            bottomChatTips.setListener(new ChatTipsPresenterAdapter(inMeetingPresenter));
        }
        // The listener reports degrees or ORIENTATION_UNKNOWN and forwards each value to the
        // presenter; it stays disabled until enableOrientationListener(true).
        orientationListener2 = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (inMeetingPresenter != null) {
                    inMeetingPresenter.handleOrientationChanged(orientation);
                }
            }
        };
    }

    @Override
    public void updateSwitchEnabled(boolean isEnable) {
        runOnUiThread(() -> setSwitchToolbarEnabled(isEnable));
    }

    /**
     * Posts the audience join status to the toolbar on the UI thread; any nonzero value enables
     * the participant menu option.
     */
    public void setAudienceJoinStatus(int audienceJoinStatus) {
        runOnUiThread(() -> updateToolbarMode(audienceJoinStatus));
    }

    /**
     * Same marking setting as the two-argument overload, applied before a start that carries an
     * options bundle.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle bundle) {
        ActivityStackManager.getInstance().setMarkingEnabled(isNavigationEnabled);
        super.startActivityForResult(intent, requestCode, bundle);
    }
}
