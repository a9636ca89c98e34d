/*
 * Runs the in-meeting screen: it finds the toolbar, a paged video area with its page indicator, a
 * small-video container and the meeting id label. It hands user actions, lifecycle steps,
 * orientation readings and activity results to a HiCarInMeetingPresenter created in initData. The
 * presenter calls back through InMeetingView methods, and most of those move onto the UI thread
 * before touching the toolbar, so they may be called from any thread. initView must run before
 * initData, because initData gives the presenter to the toolbar that initView finds. Closing
 * through finish reports to the presenter; closing through finishSafely does not.
 */
package com.huawei.hwmconf.presentation.hicar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import unnamed.DialogHelper;
import unnamed.ToastHelper;
import com.huawei.hwmconf.presentation.adapter.VideoPageAdapter;
import app.core.conf.ui.interactor.InMeetingInteractor;
import app.core.conf.ui.presenter.HiCarInMeetingPresenter;
import unnamed.ThreadPoolMonitor;
import unnamed.DisplayUtils;
import unnamed.QrCodeSaver;
import unnamed.StringHelper;
import unnamed.ActivityStackManager;
import com.huawei.CloudLink.R;

import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.presentation.view.component.ZoomViewPager;
import unnamed.FloatWindowManager;
import unnamed.AppContext;
import unnamed.AppContextUtils;
import com.huawei.hwmsdk.SDK;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.model.result.AudioStatsInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.VideoStatsInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;

import java.util.List;
import org.greenrobot.eventbus.EventBus;
import unnamed.ErrorLogHelper;

/**
 * In-meeting screen for HiCar. The real work is delegated to HiCarInMeetingPresenter; the many
 * empty callbacks below mean those events change nothing on this screen.
 */
public class HiCarInMeetingActivity extends InMeetingBaseActivity implements InMeetingView {
    /**
     * Tag for every log line written by this screen.
     */
    private static final String logTag = HiCarInMeetingActivity.class.getSimpleName();
    private ZoomViewPager viewPager;
    private VideoPageAdapter pagerAdapter;
    private LinearLayout pageIndexLayout;
    /**
     * Created in initData and switched on or off only through enableOrientationListener; null
     * until initData has run.
     */
    private OrientationEventListener orientationListener;
    private HiCarConfToolbar toolbar;
    /**
     * Presenter that receives the screen's events; null until initData, which is why most
     * callbacks check it first.
     */
    private HiCarInMeetingPresenter meetingController;
    /**
     * Set to true by finishWithFlag and reset by onStart; finish passes its current value to the
     * presenter's handleFinish.
     */
    private boolean finishRequested = false;
    /**
     * Container handed to the presenter through getSmallVideoContainer and emptied by
     * clearSmallVideoContainer; null before initView.
     */
    private FrameLayout smallVideoContainer;
    private boolean restartAllowed = true;
    /**
     * Label filled by setConfigId with the meeting id.
     */
    private TextView confIdText;

    /**
     * Added to the pager in setupPageListener; it forwards only page selection and scroll state to
     * the presenter and ignores scroll progress.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (meetingController != null) {
                meetingController.onPageChanged(position);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // ViewPager passes the scroll state (idle, dragging or settling) here despite the
        // parameter name, and it is forwarded unchanged.
        @Override
        public void onPageScrollStateChanged(int position) {
            if (meetingController != null) {
                meetingController.onPageStateChanged(position);
            }
        }
    };

    protected boolean isLandscapeOnly() {
        return false;
    }

    /**
     * Fixed value 3 reported to callers of getViewType; it never changes at runtime.
     */
    public int getViewType() {
        return 3;
    }

    /**
     * Locks the activity to the side it is currently shown on. It reads the configuration
     * orientation and the display rotation and picks the matching fixed or reverse orientation:
     * landscape with rotation 270 gives reverse landscape, and portrait with rotation 180 gives
     * reverse portrait. A tablet whose model contains "AGS" is locked as it stands with
     * SCREEN_ORIENTATION_LOCKED. An undefined orientation falls back to plain landscape and logs a
     * warning.
     */
    public void updateScreenOrientation() {
        if (Build.MODEL.contains("AGS") && DisplayUtils.isTablet(this)) {
            ErrorLogHelper.logInfo(logTag, " honor pad setCurrentScreenOrientation ");
            setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            return;
        }

        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int currentOrientation = getResources().getConfiguration().orientation;
        ErrorLogHelper.logInfo(logTag, "current Screen orientation: " + currentOrientation + " rotation: " + rotation);
        int orientation;
        switch(currentOrientation) {
        case Configuration.ORIENTATION_LANDSCAPE:
            orientation = (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            break;
        case Configuration.ORIENTATION_PORTRAIT:
            orientation = (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270) ?
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            break;
        default:
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            ErrorLogHelper.logWarning(logTag, "setCurrentScreenOrientation, currentOrientation is not "
                + "ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE");
            break;
        }
        setScreenOrientation(orientation);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_hicar_activity_in_meeting_layout;
    }

    /** A tap on the meeting screen shows or hides the toolbar instead: the screen has no field to clear. */
    @Override
    protected boolean isClickToClearFocusEnabled() {
        return false;
    }

    /**
     * Only source of the toolbar's view id, used by initView.
     */
    private int getToolbarId() {
        return R.id.conf_toolbar;
    }

    /**
     * Does nothing when initData has not created the listener yet or the device has no sensor that
     * can report orientation, so enabling is not guaranteed to take effect.
     */
    @Override
    public void enableOrientationListener(boolean enable) {
        ErrorLogHelper.logInfo(logTag, " enableOrientationListener enable : " + enable);
        if (orientationListener != null && orientationListener.canDetectOrientation()) {
            if (enable) {
                orientationListener.enable();
            } else {
                orientationListener.disable();
            }
        }
    }

    /**
     * Must run after initView, because the toolbar found there receives the new presenter as its
     * listener. The orientation listener samples at UI rate. It forwards the raw angle in degrees,
     * or ORIENTATION_UNKNOWN when the device lies flat, to handleOrientationChanged.
     */
    @Override
    public void initData() {
        meetingController = new HiCarInMeetingPresenter(this, new InMeetingInteractor(this));
        toolbar.setListener(meetingController);

        orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_UI) {

            @Override
            public void onOrientationChanged(int orientation) {
                if (meetingController != null) {
                    meetingController.handleOrientationChanged(orientation);
                }
            }
        };
    }

    /**
     * Looks up the views in getLayoutId's layout, keeps the soft keyboard hidden and connects the
     * pager to a VideoPageAdapter on the support fragment manager. A tap anywhere on the meeting
     * screen goes to the presenter's onClickScreen.
     */
    @Override
    public void initView() {
        ErrorLogHelper.logInfo(logTag, " enter initView ");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        toolbar = (HiCarConfToolbar) findViewById(getToolbarId());
        toolbar.setVisibility(View.VISIBLE);
        pageIndexLayout = (LinearLayout) findViewById(R.id.page_index);
        viewPager = (ZoomViewPager) findViewById(R.id.view_pager);
        smallVideoContainer = (FrameLayout) findViewById(R.id.video_small_hide);
        confIdText = (TextView) findViewById(R.id.conf_id_text);
        findViewById(R.id.hicar_meeting_screen).setOnClickListener(v -> meetingController.onClickScreen());
        pagerAdapter = new VideoPageAdapter(getSupportFragmentManager());
        pagerAdapter.setViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        setupPageListener();
    }

    private void setupPageListener() {
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Returns 0 before initView has built the adapter.
     */
    public int getPageCount() {
        if (pagerAdapter != null) {
            return pagerAdapter.getCount();
        }
        return 0;
    }

    /**
     * Rebuilds the indicator from scratch on the UI thread at each call; page is zero-based. With
     * one page or none the row stays empty. Up to five pages get one dot each, and the dot at page
     * uses the current-page shape. Six or more pages get a text instead, such as "3/7" for page 2
     * of 7. Each item has 8 dp margins on the left and right.
     */
    @Override
    public void updatePageIndicator(final int page) {
        runOnUiThread(() -> {
            pageIndexLayout.removeAllViews();
            int totalPage = pagerAdapter.getCount();
            ErrorLogHelper.logInfo(logTag, "totalPage: " + totalPage + ", currentPage:" + (page + 1));
            if (totalPage < 2) {
                ErrorLogHelper.logInfo(logTag, "pageNum is smaller than two");
                return;
            }

            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = (int) (DisplayUtils.dpToPx(this, 8));
            params.leftMargin = (int) (DisplayUtils.dpToPx(this, 8));
            if (totalPage > 5) {
                TextView textView = new TextView(this);
                textView.setText((page + 1) + "/" + totalPage);
                textView.setTextColor(Color.WHITE);
                textView.setLayoutParams(params);
                pageIndexLayout.addView(textView);
            } else {
                for (int i = 0; i < totalPage; i++) {
                    ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(params);
                    imageView.setImageDrawable(
                        getResources().getDrawable(
                            (i == page) ? R.drawable.hwmconf_hicar_current_page_shape
                                : R.drawable.hwmconf_hicar_other_page_shape));
                    pageIndexLayout.addView(imageView);
                }
            }
        });
    }

    /**
     * Takes an android.view.View visibility constant; ignored before initView.
     */
    public void setPageIndexVisibility(int visibility) {
        if (pageIndexLayout != null) {
            pageIndexLayout.setVisibility(visibility);
        }
    }

    /**
     * Jumps without the smooth-scroll animation; if the page actually changes, pageChangeListener
     * still reports it to the presenter.
     */
    public void setCurrentPage(int page) {
        if (viewPager != null) {
            viewPager.setCurrentItem(page, false);
        }
    }

    public int getCurrentPage() {
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        }
        return 0;
    }

    /**
     * The toolbar setters from here on post to the UI thread, so the presenter may call them from
     * any thread; each one is skipped if the toolbar has not been found yet.
     */
    public void enableSpeakerButton(boolean enable) {
        runOnUiThread(() -> {
            if (toolbar != null) {
                toolbar.setSpeakerBtnEnable(enable);
            }
        });
    }

    public void enableCameraButton(boolean enable) {
        runOnUiThread(() -> {
            if (toolbar != null) {
                toolbar.setCameraBtnEnable(enable);
            }
        });
    }

    public void setCameraVisibility(int visibility) {
        runOnUiThread(() -> {
            if (toolbar != null) {
                toolbar.setCameraBtnVisibility(visibility);
            }
        });
    }

    @Override
    public void setAudioRoute(AudioRouteType audioRouteType) {
        runOnUiThread(() -> {
            if (toolbar != null) {
                toolbar.updateAudioRoute(audioRouteType);
            }
        });
    }

    @Override
    public void updateMicState(boolean on) {
        runOnUiThread(() -> {
            if (toolbar != null) {
                toolbar.setMicMuted(on);
            }
        });
    }

    /**
     * Showing the toolbar also brings it to the front so it is drawn above the video pages; any
     * value other than VISIBLE hides it.
     */
    @Override
    public void updateToolbarVisibility(final int visibility) {
        runOnUiThread(() -> {
            if (toolbar != null) {
                if (visibility == View.VISIBLE) {
                    toolbar.showToolbar();
                    toolbar.bringToFront();
                } else {
                    toolbar.hideToolbar();
                }
            }
        });
    }

    /**
     * Subscribes this activity to the default EventBus; calls must be paired with
     * unregisterListener, since EventBus throws if the same object is registered twice.
     */
    public void registerListener() {
        EventBus.getDefault().register(this);
    }

    public void unregisterListener() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets the camera, mic and speaker buttons together, unlike the single-button setters above.
     */
    public void setToolbarButtonsEnabled(boolean enabled) {
        runOnUiThread(() -> {
            if (toolbar != null) {
                toolbar.setCameraBtnEnable(enabled);
                toolbar.setMicBtnEnable(enabled);
                toolbar.setSpeakerBtnEnable(enabled);
            }
        });
    }

    /**
     * Reads the toolbar state on the calling thread, so it reflects the state at the moment of the
     * call; false before initView.
     */
    public boolean isToolbarShowing() {
        if (toolbar != null) {
            return toolbar.isToolbarShown();
        }
        return false;
    }

    /**
     * The flag goes to the toolbar's setCameraOn on the UI thread.
     */
    @Override
    public void setToolbarVisible(final boolean visibility) {
        runOnUiThread(() -> {
            if (toolbar != null) {
                toolbar.setCameraOn(visibility);
            }
        });
    }

    /**
     * Toggles the toolbar rather than forcing a state, so the result depends on whether the
     * toolbar is shown when the posted task runs.
     */
    public void resetToolbar() {
        runOnUiThread(() -> {
            if (toolbar != null) {
                toolbar.toggleToolbar();
            }
        });
    }

    public void clearSmallVideoContainer() {
        if (smallVideoContainer != null) {
            smallVideoContainer.removeAllViews();
        }
    }

    public FrameLayout getSmallVideoContainer() {
        if (smallVideoContainer != null) {
            return smallVideoContainer;
        }
        return null;
    }

    /**
     * Super is not called, so the back key does not close the screen by itself; the presenter
     * decides what happens.
     */
    @Override
    public void onBackPressed() {
        if (meetingController != null) {
            meetingController.handleBackPressed();
        }
    }

    /**
     * finish runs first and already calls handleFinish with the flag's earlier value. The flag is
     * then set and handleFinish is called again with true, so the presenter sees two calls on this
     * path. Any later finish on this instance also reports true until onStart clears the flag.
     */
    @Override
    public void finishWithFlag() {
        runOnUiThread(() -> {
            finish();
            finishRequested = true;
            meetingController.handleFinish(true);
        });
    }

    /**
     * The presenter's handleStop runs after the platform's onStop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        ErrorLogHelper.logInfo(logTag, " start onStop " + this + " task no: " + getTaskId());
        if (meetingController != null) {
            meetingController.handleStop();
        }
    }

    /**
     * Calls the superclass finish directly and skips this class's override, so the presenter's
     * handleFinish is not called on this path.
     */
    public void finishSafely() {
        runOnUiThread(() -> super.finish());
    }

    @Override
    protected void onPause() {
        super.onPause();
        ErrorLogHelper.logInfo(logTag, " start onPause " + this + " task no: " + getTaskId());
        if (meetingController != null) {
            meetingController.handlePause();
        }
    }

    /**
     * The stack manager records the current activity on a pool thread rather than on the main
     * thread. On screens that are not large, the presenter's layout mode is set to 3 before the
     * view is refreshed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ErrorLogHelper.logInfo(logTag, " start onResume " + this + " task no: " + getTaskId());
        ThreadPoolMonitor.getInstance().getExecutor().execute(() -> ActivityStackManager.getInstance().setCurrentActivity(this));
        if (meetingController != null) {
            meetingController.handleResume();
            if (!DisplayUtils.isLargeScreen(AppContext.getApplication())) {
                meetingController.updateLayoutMode(3);
            }
            meetingController.refreshViewAfterResume();
        }
    }

    /**
     * Clears finishRequested so that a finish after returning to the foreground reports false.
     * Also stops any screen share still running when the screen comes back.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ErrorLogHelper.logInfo(logTag, " start onStart " + this + " task no: " + getTaskId());
        finishRequested = false;
        if (meetingController != null) {
            meetingController.handleStart();
        }
        if (SDK.getScreenShareApi().isSharing()) {
            SDK.getScreenShareApi().stopShareScreen();
        }
    }

    /**
     * Every finish that reaches this override reports to the presenter with the current
     * finishRequested value, after the platform finish has been requested.
     */
    @Override
    public void finish() {
        super.finish();
        meetingController.handleFinish(finishRequested);
    }

    /**
     * Every launch from this activity first switches the stack manager's marking to restartAllowed,
     * as InMeetingActivity does, so the screens it opens are marked. The field is only ever true in
     * this class.
     */
    @Override
    public void startActivity(Intent intent) {
        ActivityStackManager.getInstance().setMarkingEnabled(restartAllowed);
        super.startActivity(intent);
    }

    /**
     * The same marking step as startActivity applies to both result-returning launch variants,
     * including the screen capture request.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        ActivityStackManager.getInstance().setMarkingEnabled(restartAllowed);
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        ActivityStackManager.getInstance().setMarkingEnabled(restartAllowed);
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Every result first goes to the presenter's processActivityResult. The request codes handled
     * here are then tried in turn, and the first one that claims the code ends the chain.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ErrorLogHelper.logInfo(logTag, " onActivityResult: " + requestCode + " resultCode: " + resultCode);
        if (meetingController != null) {
            meetingController.processActivityResult(requestCode, resultCode, data);
        }
        if (handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        if (handleMediaKey(requestCode)) {
            return;
        }
    }

    /**
     * Returns false, leaving the code to handleMediaKey, when no data came back or the presenter
     * does not exist yet. Code 116 passes the data to handleResultData whatever the result code.
     * Code 115, which requestScreenSharePermission launches with, starts screen sharing only on
     * RESULT_OK.
     */
    private boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null || meetingController == null) {
            return false;
        }
        if (requestCode == 116) {
            meetingController.handleResultData(data);
            return true;
        }
        if (requestCode == 115
            && Activity.RESULT_OK == resultCode) {
            meetingController.startScreenShare(data);
            return true;
        }
        return false;
    }

    /**
     * Receives the request code despite its parameter name. Codes 117 and 118 go to the
     * presenter's float window callbacks, but only when the float window permission is granted at
     * the moment the result arrives; otherwise nothing happens.
     */
    private boolean handleMediaKey(int keyCode) {
        if (meetingController == null) {
            return false;
        }
        if (FloatWindowManager.getInstance().checkFloatWindowPermission(AppContext.getApplication())) {
            if (keyCode == 117) {
                meetingController.onFloatWindowPermissionResult();
                return true;
            } else if (keyCode == 118) {
                meetingController.onFloatWindowSettingsResult();
                return true;
            }
        }
        return false;
    }

    /**
     * On Android 8.1 and later the screen can show above the lock screen. If the system recreates
     * it from saved state while there is neither a meeting nor a call, it finishes at once. Any
     * InMeetingActivity still in the stack is closed, so that screen and this one are not both
     * open.
     */
    @Override
    protected void callOnCreate(final Bundle savedInstanceState) {
        ErrorLogHelper.logInfo(logTag, " start onCreate " + this + " task no: " + getTaskId());
        super.callOnCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        }
        if (savedInstanceState != null && (!SDK.getConfMgrApi().isInConf())
            && (!SDK.getCallApi().isInCall())) {
            finish();
        }
        if (ActivityStackManager.isActivityInStack(InMeetingActivity.class.getSimpleName())) {
            ActivityStackManager.getInstance().finishActivitiesByName(InMeetingActivity.class.getSimpleName());
        }
    }

    /**
     * The presenter gets the new configuration after the platform has applied it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ErrorLogHelper.logInfo(logTag, " onConfigurationChanged orientation: " + newConfig.orientation);
        if (meetingController != null) {
            meetingController.handleConfigurationChanged(newConfig);
        }
    }

    /**
     * Sets the toolbar's speaker menu visibility on the UI thread; skipped before initView.
     */
    public void updateSpeakerMenu(int visibility, int volume) {
        runOnUiThread(() -> {
            if (toolbar != null) {
                toolbar.setSpeakerMenuVisibility(visibility);
            }
        });
    }

    /**
     * Fills the label from a format string resource, with the meeting id grouped by
     * StringHelper.formatWithSpaces. A null meeting or a missing label leaves the text unchanged.
     */
    @Override
    public void setConfigId(final MeetingInfo conf) {
        runOnUiThread(() -> {
            if (confIdText == null || conf == null) {
                return;
            }
            confIdText.setText(String.format(AppContextUtils.getContext()
                .getString(com.huawei.cloudlink.res.R.string.hwmconf_tool_bar_conf_id),
                StringHelper.formatWithSpaces(conf.getConfId())));
        });
    }

    /**
     * Posts to the two-argument showMessage that takes a button listener, which is a different
     * overload from showMessage(String, int) below.
     */
    public void showDialog(String msg, DialogHelper.DialogButtonListener posClickListener) {
        runOnUiThread(() -> showMessage(msg, posClickListener));
    }

    /**
     * Asks the system for screen capture consent. The capture intent is limited to this app's
     * package and is launched only if something resolves it. The answer comes back to
     * onActivityResult under code 115. A failure to launch is logged and otherwise ignored, so the
     * caller gets no signal.
     */
    public void requestScreenSharePermission() {
        MediaProjectionManager mediaProjectionManager =
            (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (mediaProjectionManager != null) {
            Intent intent = mediaProjectionManager.createScreenCaptureIntent();
            intent.setPackage(getPackageName());
            if (QrCodeSaver.isIntentResolvable(this, intent)) {
                try {
                    startActivityForResult(intent, 115);
                } catch (Exception exception) {
                    ErrorLogHelper.logError(logTag, " requestScreenSharePermission failed");
                }
            }
        }
    }

    /**
     * Screen sharing on this screen starts through requestScreenSharePermission and the
     * presenter's startScreenShare, not through the share callbacks here.
     */
    public void onAirPlayResult(int airPlayResult) {

    }

    public void showSharePrompt(String prompt) {

    }

    public void onShareError(int errorResult) {

    }

    public void showRecordPrompt(String prompt) {

    }

    public void onShareStopped() {

    }

    public void hideRecordPrompt() {

    }

    public void onCameraSwitched() {

    }

    public void showHandsUpPrompt(String prompt) {

    }

    public void updateAttendeeCount(int count) {

    }

    public void onRecordError(int error) {

    }

    public void onLiveError(int error) {

    }

    public void showChatEntry(boolean show) {

    }

    public void onConfLocked() {

    }

    public void onConfUnlocked() {

    }

    public void updateNetworkQuality(int quality) {

    }

    public void updateSignalLevel(int level) {

    }

    public void onShareStarted() {

    }

    public void showInviteView() {

    }

    public void updateHandsUpCount(int count) {

    }

    public void hideInviteView() {

    }

    public void onInviteError(int error) {

    }

    public void updateWaitingRoomInfo(final WaitingRoomInfo info) {

    }

    /**
     * Builds the toast through ToastHelper's chain on the UI thread with no ellipsizing;
     * messageType is passed on as the duration and security as the gravity.
     */
    @Override
    public void showToast(String msg, int messageType, int security) {
        runOnUiThread(() -> ToastHelper.getInstance()
            .setContext(this)
            .setText(msg)
            .setEllipsize((TextUtils.TruncateAt) null)
            .setDuration(messageType)
            .setGravity(security)
            .show());
    }

    public void showConfirmWithCheckBox(String msg, String posBtnTxt, boolean hasNegBtn, boolean hasCheckBox) {

    }

    public void showCheckBoxDialog(String msg, String checkText, boolean isChecked, boolean hasNegBtn, boolean hasCheckBox) {

    }

    public void showProgress(String prompt, int percent) {

    }

    public void showTypedDialog(String title, String desc, int type, DialogHelper.DialogButtonListener onPosBtnClickListener) {

    }

    public void showCheckBoxConfirmDialog(String msg, String checkBoxText, DialogHelper.DialogButtonListener checkBoxListener,
        String successCheckBoxText, DialogHelper.DialogButtonListener successListener) {

    }

    public void updateBrandView(boolean brandOverlap, boolean isBrandImg) {

    }

    public void hideWaitingView() {

    }

    public void onLeaveError(int error) {

    }

    /**
     * This overload, which takes a message type, has no body; messages with a button listener go
     * through showDialog instead.
     */
    public void showMessage(String msg, int messageType) {

    }

    public void onEndError(int error) {

    }

    public void onCallError(int errorResult) {

    }

    public void updateLayoutType(int layoutType) {

    }

    public void onLockError(int error) {

    }

    public void showWaitingView() {

    }

    public void showChairmanPrompt(String prompt) {

    }

    public void showHostPrompt(String prompt) {

    }

    public void hideChatView() {

    }

    public void updateUnreadCount(int count) {

    }

    public void updateRecordState(int state) {

    }

    public void updateLiveState(int state) {

    }

    public void onHandsUpError(int error) {

    }

    public void updateShareState(int state) {

    }

    public void showInterpretPrompt(String prompt) {

    }

    public void showChatView() {

    }

    public void refreshParticipants() {

    }

    public void showChatMessage(String message) {

    }

    public void resetLayout(boolean backToDefault) {

    }

    public void hideSubtitle() {

    }

    public void onRollCallError(int error) {

    }

    public void showLivePrompt(String prompt) {

    }

    public void refreshSpeakerBar(boolean arrangeSpeakerBar) {

    }

    public void showWaitingRoomPrompt(String prompt) {

    }

    public void showLoading(boolean show) {

    }

    public void hideLoading() {

    }

    public void onShareFailed() {

    }

    public void updateUploadProgress(int percent) {

    }

    public void onSwitchRoleError(int error) {

    }

    public void onReconnected() {

    }

    public void showReconnectPrompt(String prompt) {

    }

    public void showReconnectView(boolean show) {

    }

    public void updateVolume(int volume) {

    }


    public void setSpeakerBarArranged(boolean arrangeSpeakerBar) {

    }

    public void setBlackBackground(boolean isBlack) {

    }

    public void showNetworkTip(boolean show) {

    }

    public void showSubtitle(boolean show) {

    }

    public void showLockTip(boolean show) {

    }

    public void showWatermark(boolean show) {

    }

    public void onMuteAllResult(boolean result) {

    }

    public void onArrangeResult(boolean arrangeResult) {

    }

    public void setAppShareMode(boolean isAppShare) {

    }

    public void showSnapshot(Bitmap snapshot) {

    }

    public void updateStatsInfo(List<VideoStatsInfo> videoStatsInfos, List<AudioStatsInfo> audioStatsInfos) {

    }

    public void onRecordResult(int error, boolean result) {

    }

    public void showProgressWithTimeout(String title, int percent, int timeout) {

    }

}
