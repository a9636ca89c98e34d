/*
 * Builds and drives the in-meeting toolbar: it inflates one layout into this FrameLayout, then
 * manages a top bar, a bottom menu bar, a slide menu, a conference detail panel and several tip
 * bubbles. Host code registers a ToolbarListener and pushes state through the update and set
 * methods, which mostly read current values from the SDK singletons. Clicks pass through onClick's
 * chain of handlers and go out as listener callbacks. Visibility runs through showOrHideToolbar,
 * which restarts an auto-hide Runnable posted on this view. While the view is attached, a global
 * layout listener reports the bottom-right anchor's screen position over EventBus.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutCountDownTipView;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutConfHelper;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.CommonConfig;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ToolbarListener;
import unnamed.ConfModeHelper;
import unnamed.ToolbarCallback;
import unnamed.ViewIds;
import unnamed.SimCallCameraHelper;
import unnamed.SubviewPosition;
import unnamed.UtReporter;
import unnamed.AppContextUtils;
import unnamed.MainThreadHandler;
import unnamed.ErrorLogHelper;
import unnamed.CheckableItem;
import unnamed.CpuLevelChecker;
import unnamed.StringHelper;
import unnamed.SiteConfig;
import unnamed.ProjectionConfUtil;
import unnamed.EventDispatcher;
import unnamed.MeetingUiHelper;
import unnamed.AppStateHolder;
import unnamed.ConfUiManager;
import unnamed.MultiWindowModeUtils;
import unnamed.PrivateSdkApi;
import unnamed.DisplayUtils;
import unnamed.SignalIconResolver;
import unnamed.DrawableResources;
import unnamed.CallConfig2;
import unnamed.MeetingTipType;
import unnamed.ItemListener;
import unnamed.SlideMenuHost;
import unnamed.MicVolumeDrawable;
import unnamed.PageParams;
import unnamed.ImChatManager;
import unnamed.BreakoutConfUiState;
import unnamed.HwmconfStringIds;
import unnamed.ConfMode;
import unnamed.WebinarRoleChecker;
import org.greenrobot.eventbus.EventBus;

public class ConfToolbar extends FrameLayout implements View.OnClickListener, ToolbarCallback, ItemListener {
    private static final String TAG = "ConfToolbar";

    View rootView;

    ToolbarListener listener;

    ViewGroup topBar;

    View bottomBar;

    protected SlideListMenu slideMenu;

    FrameLayout speakerArea;

    MultiShareBar multiShareBar;

    ConfToolbarLayout menuLayout;

    /**
     * Starts muted. updateMicButton keeps this in step, and updateMicIcon changes the icon with
     * the volume only while it is false.
     */
    boolean micMuted = true;

    /**
     * Set by showOrHideToolbar. isToolbarVisible returns it, updateMicIcon checks it, and
     * toggleDetailView flips the toolbar from it.
     */
    private boolean toolbarShown = true;

    /**
     * Built in a field initializer, which runs after the super constructor, so getContext() is
     * already usable. updateMicIcon asks it for the icon that matches a volume level.
     */
    private MicVolumeDrawable micIconHelper = new MicVolumeDrawable(getContext(), 0);

    /**
     * Read from the configuration once in initViews and replaced by updateRotateLayout.
     * createAnimation and refreshMenuState choose landscape or portrait behaviour from it.
     */
    int orientation;

    /**
     * Set true by showPendingAudioTip and false by hideBubbleView. Both isToolbarShown and
     * isMenuShowing return this flag.
     */
    private boolean bubbleShown = false;

    /**
     * Loaded once in initViews and shared by every show or hide, so a listener set on one of them
     * replaces the one set by the previous caller.
     */
    private Animation enterTopAnim;
    private Animation exitTopAnim;
    private Animation enterRightAnim;
    private Animation exitRightAnim;
    private Animation enterAlphaAnim;
    private Animation exitAlphaAnim;

    /**
     * Type of the last tip passed to showPendingAudioTip. The five-second timeout from
     * showDisconnectAudioTip hides the bubble only while this is DISCONNECT_AUDIO.
     */
    private MeetingTipType pendingAudioState;

    private LinearLayout confInfoLayout;
    private TextView titleText;
    private TextView confIdText;
    private ImageView lockImage;
    private ViewGroup topBarContainer;
    private LinearLayout participantBubbleLayout;
    private TextView confRightDesc;
    private LinearLayout subjectLayout;
    private TextView subjectText;

    private LinearLayout participantBubbleArea;

    LinearLayout voteBubbleArea;

    FrameLayout switchCameraArea;
    private SwitchCameraComponent switchCameraButton;

    private TextView leaveButton;

    private LinearLayout extArea;

    private RelativeLayout securityLayout;

    private ImageView encryptionImage;

    LinearLayout lockLayout;

    TextView confPwdText;

    TextView chairPwdText;

    LinearLayout chairPwdLayout;

    LinearLayout confPwdLayout;

    RelativeLayout checkNetworkArea;

    ImageView signalImage;

    private ImageView signalImage2;

    private View toolbarMulch;

    private ScrollView detailScroll;

    private ConfTitlebarPopwindow titlebarPopup;

    private View detailQrView;

    LinearLayout picEnhancedLayout;

    ConstraintLayout confIdLayout;

    private TextView confIdView;

    private ImageView meetingIdCopyButton;

    private FrameLayout bubbleLayout;

    private TextView bubbleText;

    private TextView timerTipDesc;

    private TextView subjectLabel;

    Context context;

    private FrameLayout closeTipLayout;

    View hostPasswordButton;

    private ImageView minimizeButton;

    private TextView freeTimeLimitTip;

    private TextView premiumTimeLimitTip;

    private BreakoutCountDownTipView breakoutTipView;

    private ImageView speakerButton;

    /**
     * Latch for the timer tip. It starts at -1, becomes 0 once an update sees no extension, then
     * takes the first positive extension. So the tip fires for a one-time extension only after a
     * zero-extension update has armed it.
     */
    private long limitMinutes = -1L;

    private ViewGroup minimizeLayout;

    /**
     * Last non-empty subject. adjustSubjectTextSize measures it.
     */
    private String confSubject;

    String guestPwd;

    /**
     * Raw host password. setChairPwdShow shows it either plain or with its digits masked.
     */
    String hostPwd;

    /**
     * Turned on and off by onItemAdded and onItemRemoved for the bottom-right subview position.
     * reportSubviewPosition posts nothing while it is false.
     */
    private boolean positionListening = false;

    private LinearLayout timerTipArea;


    /**
     * Screen position last posted by reportSubviewPosition. The (-1, -1) start makes the first
     * measured location other than (-1, -1) count as a change.
     */
    private final int[] lastPosition = new int[] { -1, -1 };

    private View customSubviewAnchor;
    /**
     * Non-null exactly while registered by addLayoutListener. That lets repeated attaches skip
     * registering it again and lets detach remove the same instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Held as one instance so that removeCallbacks in cancelHideToolbar can find what
     * scheduleHideToolbar posted.
     */
    Runnable hideToolbarTask = this::hideToolbarByTimer;

    Runnable hideMenuTask = this::hideToolbarQuickly;

    /**
     * Read once during construction from the corporate config. It gates the auto-extension tips in
     * updateFreeLimitTip, updatePremiumLimitTip and updateTimerTip.
     */
    private boolean autoExtendedTips = false;

    /**
     * Raw map from audio route to the sim-call speaker drawable. getSimCallIconRes falls back to
     * the earpiece drawable for any route not listed here.
     */
    private static final Map ROUTE_ICON_MAP = new HashMap() {
        {
            put(AudioRouteType.AUDIO_ROUTE_SPEAK, DrawableResources.hwmconf_topbar_btn_speaker_simcall);
            put(AudioRouteType.AUDIO_ROUTE_BLUETOOTH, DrawableResources.hwmconf_topbar_btn_bluetooth_simcall);
            put(AudioRouteType.AUDIO_ROUTE_EARPIECE, DrawableResources.hwmconf_topbar_btn_earpiece_simcall);
        }
    };

    /**
     * Every constructor runs initViews, so a toolbar made from code and one inflated from XML get
     * the same view tree and listeners.
     */
    public ConfToolbar(Context context) {
        super(context);
        initViews(context);
    }

    public ConfToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ConfToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * In landscape the detail panel slides from the right; otherwise it slides from the top. The
     * Animation instances are shared. Setting a listener on the returned object replaces the
     * listener set by the previous caller.
     */
    private Animation createAnimation(int orientation, int visibility) {
        if (visibility == View.VISIBLE) {
            return orientation == Configuration.ORIENTATION_LANDSCAPE ? enterRightAnim : enterTopAnim;
        } else {
            return orientation == Configuration.ORIENTATION_LANDSCAPE ? exitRightAnim : exitTopAnim;
        }
    }

    /**
     * Can only make the QR entry visible; it never hides it. initDetailViews starts it hidden, and
     * setConfDetailVisibility hides it again. It shows when the camera is on, a guest or audience
     * join URI exists, and both conf ID and subject are non-empty.
     */
    private void showRequestArea(MeetingInfo meetingInfo) {
        if (null == meetingInfo || null == detailQrView) {
            return;
        }

        if (!ConfUiManager.getCameraOn()) {
            return;
        }

        boolean qrCodeVisible = !TextUtils.isEmpty(meetingInfo.getGuestJoinUri())
                || !TextUtils.isEmpty(meetingInfo.getAudienceJoinUri());

        boolean isQrCodeValid = !TextUtils.isEmpty(meetingInfo.getConfId())
                && !TextUtils.isEmpty(meetingInfo.getConfSubject());
        if (qrCodeVisible && isQrCodeValid) {
            detailQrView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Formats an extension given in minutes behind the auto-prolong prefix. For example, 45 gives
     * the prefix plus the minutes string for 45. 90 splits into 1 hour and 30 minutes and uses
     * both strings. 120 gives 2 hours with no minute part. Zero or negative gives an empty string.
     */
    private String buildProlongText(long limitDuration) {
        if (limitDuration <= 0) {
            return "";
        }
        if (limitDuration < 60) {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_auto_prolong_by)
                    + AppContextUtils.getContext()
                    .getString(HwmconfStringIds.hwmconf_shorthand_min, limitDuration);
        }

        int durationInt = (int) limitDuration;
        int hoursPart = durationInt / 60;
        int minutesPart = durationInt % 60;

        if (minutesPart > 0) {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_auto_prolong_by)
                    + AppContextUtils.getContext()
                    .getString(HwmconfStringIds.hwmconf_shorthand_h, hoursPart)
                    + AppContextUtils.getContext()
                    .getString(HwmconfStringIds.hwmconf_shorthand_min, minutesPart);
        }

        return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_auto_prolong_by)
                + AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_shorthand_h,
                hoursPart);
    }

    /**
     * Called from onAttachedToWindow. Without an anchor view nothing is registered, and the
     * non-null field check stops a second attach from adding a duplicate listener.
     */
    private void addLayoutListener() {
        if (customSubviewAnchor == null) {
            return;
        }
        if (globalLayoutListener != null) {
            return;
        }
        globalLayoutListener = this::reportSubviewPosition;
        customSubviewAnchor.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * Menu buttons are recreated by reloadMenu, so this and the other button setters look the
     * button up by ID on each call instead of caching it. Each does nothing while that item is not
     * in the menu.
     */
    @Override
    public void updateCameraButton(boolean isCameraOn) {
        ConfToolbarButton cameraButton = findViewById(ViewIds.hwmconf_inmeeting_video_btn);
        if (cameraButton != null) {
            cameraButton.setImageResource(
                    isCameraOn ? DrawableResources.hwmconf_toolbar_btn_camera
                            : DrawableResources.hwmconf_toolbar_btn_camera_close);
            cameraButton.setImageContentDescription(isCameraOn ? "openCamera" : "closeCamera");
        }
    }

    /**
     * During a sim call the icon comes from ROUTE_ICON_MAP. Otherwise speaker and bluetooth get
     * their own icons, and every other route, null included, gets the earpiece icon.
     */
    private int getSpeakerIconRes(AudioRouteType audioRouteType) {
        if (SimCallCameraHelper.isInSimCall()) {
            return getSimCallIconRes(audioRouteType);
        }
        if (audioRouteType == AudioRouteType.AUDIO_ROUTE_SPEAK) {
            return DrawableResources.hwmconf_topbar_btn_speaker;
        } else if (audioRouteType == AudioRouteType.AUDIO_ROUTE_BLUETOOTH) {
            return DrawableResources.hwmconf_topbar_btn_bluetooth;
        } else {
            return DrawableResources.hwmconf_topbar_btn_earpiece;
        }
    }

    /**
     * Returns an Integer that getSpeakerIconRes unboxes. A route missing from the map gives the
     * earpiece sim-call drawable, so the result is never null.
     */
    private static Integer getSimCallIconRes(AudioRouteType audioRouteType) {
        Integer resId = (Integer) ROUTE_ICON_MAP.get(audioRouteType);
        return null == resId ? DrawableResources.hwmconf_topbar_btn_earpiece_simcall : resId;
    }

    /**
     * Reads the live meeting info on each call. When getIsCtd is true, the share-screen, invite,
     * recording-start and participants items are left out of the menu; otherwise nothing is
     * hidden.
     */
    private static boolean isHiddenMenuItem(CheckableItem item) {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        return meetingInfo != null && meetingInfo.getIsCtd() &&
                (item.getId() == ViewIds.hwmconf_inmeeting_share_screen ||
                item.getId() == ViewIds.hwmconf_inmeeting_invite_btn ||
                item.getId() == ViewIds.hwmconf_inmeeting_recording_start ||
                item.getId() == ViewIds.hwmconf_inmeeting_participants_btn);
    }

    /**
     * Uses the same three-way split as getSpeakerIconRes, so an unknown or null route is labelled
     * earpiece.
     */
    private int getSpeakerTextRes(AudioRouteType audioRouteType) {
        if (audioRouteType == AudioRouteType.AUDIO_ROUTE_SPEAK) {
            return HwmconfStringIds.hwmconf_speaker;
        } else if (audioRouteType == AudioRouteType.AUDIO_ROUTE_BLUETOOTH) {
            return HwmconfStringIds.hwmconf_bluetooth;
        } else {
            return HwmconfStringIds.hwmconf_earpiece;
        }
    }

    private void hideBubble() {
        if (participantBubbleArea != null) {
            participantBubbleArea.setVisibility(View.GONE);
        }
    }

    /**
     * The enhancement row shows only when the device reports super-resolution support and
     * checkWithConfSetting passes. That check is given true for a video meeting or when no meeting
     * info exists yet. picEnhancedLayout must already be found, so initDetailViews calls this
     * after assigning it.
     */
    private void updateSuperResolutionVisibility() {
        boolean isSupportSuperResolution = PrivateSdkApi.getDeviceMgrApi().getIsEnableSuperResolution2();
        ErrorLogHelper.logError(TAG, "getEnableSuperResolution: " + isSupportSuperResolution);

        ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isSuperResolutionEnable = MeetingUiHelper.checkWithConfSetting(meetingInfo == null
                || meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO) && isSupportSuperResolution;
        picEnhancedLayout.setVisibility(isSuperResolutionEnable ? View.VISIBLE : View.GONE);
    }

    private void initViews(Context context) {
        this.context = context;
        // Must run first. It adds rootView under this view, and the findViewById calls in the init
        // steps below only resolve after that.
        inflateToolbar(context);
        // Runs before updateDetailLayout further down, which uses detailScroll without a null
        // check.
        initDetailViews();
        initTopBar(context);
        initBubbleViews();
        initBottomBar();
        initSpeakerButton();
        initSwitchCamera();
        initTipsLayout();

        // Looked up after initBottomBar. hideMenuViews and showMenuViews detach and re-add
        // bottomBar from this container.
        topBarContainer = rootView.findViewById(ViewIds.toolbar_container);

        // 加载动画
        enterTopAnim = AnimationUtils.loadAnimation(AppContextUtils.getApplication(),
                R.anim.hwmconf_enter_top);
        exitTopAnim = AnimationUtils.loadAnimation(AppContextUtils.getApplication(),
                R.anim.hwmconf_exit_top);
        enterRightAnim = AnimationUtils.loadAnimation(AppContextUtils.getApplication(),
                R.anim.hwmconf_enter_right);
        exitRightAnim = AnimationUtils.loadAnimation(AppContextUtils.getApplication(),
                R.anim.hwmconf_exit_right);
        enterAlphaAnim = AnimationUtils.loadAnimation(AppContextUtils.getApplication(),
                R.anim.hwmconf_enter_alpha);
        exitAlphaAnim = AnimationUtils.loadAnimation(AppContextUtils.getApplication(),
                R.anim.hwmconf_exit_alpha);
        // Because exitAlphaAnim is shared, every fade-out of the mulch overlay ends with it GONE.
        // Callers only start the animation and rely on this listener to remove the view from
        // layout.
        exitAlphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                toolbarMulch.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        orientation = context.getResources().getConfiguration().orientation;
        ErrorLogHelper.logError(TAG, "init orientation " + orientation);
        // Sets the detail panel's size and side to the starting orientation; updateRotateLayout
        // repeats this on each rotation.
        updateDetailLayout(orientation);

        initParticipantBubble();
        initVoteBubble();
        initSlideMenu();

        customSubviewAnchor = findViewById(ViewIds.custom_sub_view_bottom_right_position);
        // Read once here. A later change to the corporate config does not reach the tips until a
        // new toolbar is built.
        autoExtendedTips = getEnableAutoExtendedTips();
    }

    /**
     * A click on the bubble goes through onClick to handleMenuClick, which hides the bubble before
     * calling onBubbleClick.
     */
    private void initBubbleViews() {
        bubbleLayout = findViewById(ViewIds.conf_bubble_layout);
        bubbleText = findViewById(ViewIds.conf_bubble_text);
        if (bubbleLayout != null) {
            bubbleLayout.setOnClickListener(this);
        }
    }

    /**
     * The flag comes from isSlideMenuEnabled, which is protected so a subclass can switch the
     * slide menu off. reloadMenu rebuilds it with the same flag.
     */
    private void initSlideMenu() {
        slideMenu = findViewById(ViewIds.hwmconf_slide_list_menu);
        if (slideMenu != null) {
            slideMenu.rebuildMenu(isSlideMenuEnabled());
        }
    }

    /**
     * Posting defers showVoteBubble until the layout callback that called it has returned. By then
     * setX has been applied, so its x <= 0 check sees the new position.
     */
    private void scheduleVoteBubbleUpdate() {
        MainThreadHandler.getInstance().post(this::showVoteBubble);
    }

    /**
     * In breakout mode with auto-stop by timeout, the countdown tip appears, the conf info block
     * gets 98 dp right and 112 dp left margins, and the title drops to 8 sp. The else branch only
     * hides the tip and leaves margins and text size as they are.
     */
    private void updateBreakoutTip() {
        if (breakoutTipView != null) {
            if (ConfModeHelper.getConfMode() == ConfMode.MODE_BREAK_OUT_CONF
                    && BreakoutConfHelper.isAutoStopByTimeout()) {
                breakoutTipView.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) confInfoLayout.getLayoutParams();
                params.rightMargin = DisplayUtils.dpToPxInt(AppContextUtils.getContext(), 98.0f);
                params.leftMargin = DisplayUtils.dpToPxInt(AppContextUtils.getContext(), 112.0f);
                confInfoLayout.setLayoutParams(params);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.0f);
            } else {
                breakoutTipView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clicks go to handleMenuClick, which asks for an invite and then hides the toolbar with
     * animation.
     */
    private void initParticipantBubble() {
        participantBubbleArea =
                findViewById(ViewIds.hwmconf_toolbar_participant_invite_bubble);
        if (participantBubbleArea != null) {
            participantBubbleArea.setOnClickListener(this);
        }
    }

    /**
     * Each tap restarts the five-second auto-hide before forwarding, so using the speaker button
     * keeps the toolbar on screen.
     */
    private void initSpeakerButton() {
        speakerArea = findViewById(ViewIds.conf_toolbar_speaker_area);
        speakerButton = findViewById(ViewIds.btn_speaker);
        if (speakerButton != null) {
            speakerButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    scheduleHideToolbar(5000);
                    if (listener != null) {
                        listener.onClickSpeaker();
                    }
                }
            });
        }
    }

    /**
     * With fewer than two cameras the whole switch area is hidden. switchCameraArea must exist in
     * the layout because it is used without a null check.
     */
    private void initSwitchCamera() {
        switchCameraArea = findViewById(ViewIds.conf_toolbar_switch_camera_area);
        if (Camera.getNumberOfCameras() < 2) {
            switchCameraArea.setVisibility(View.GONE);
        } else {
            switchCameraArea.setVisibility(View.VISIBLE);
        }

        switchCameraButton = findViewById(ViewIds.btn_switch_camera);
    }

    /**
     * Used for security mode. It removes the bottom bar and speaker area from their parents rather
     * than hiding them, so later visibility calls on those views cannot bring them back until
     * showMenuViews re-adds them. It also drops the subject's expand arrow and makes the conf info
     * block unclickable.
     */
    private void hideMenuViews() {
        if (bottomBar != null && topBarContainer != null) {
            topBarContainer.removeView(bottomBar);
        }
        if (speakerArea != null && topBar != null) {
            topBar.removeView(speakerArea);
        }
        if (subjectText != null) {
            subjectText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        if (confInfoLayout != null) {
            confInfoLayout.setClickable(false);
        }
    }

    /**
     * The indexOfChild checks stop re-adding a view that is still attached, since adding a view
     * that already has a parent throws. Re-added views go to the end of their parent's child list.
     */
    private void showMenuViews() {
        if (bottomBar != null && topBarContainer != null) {
            if (topBarContainer.indexOfChild(bottomBar) == -1) {
                topBarContainer.addView(bottomBar);
            }
        }
        if (speakerArea != null && topBar != null) {
            if (topBar.indexOfChild(speakerArea) == -1) {
                topBar.addView(speakerArea);
            }
        }
        if (subjectText != null) {
            subjectText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getDrawable(DrawableResources.hwmconf_topbar_btn_extend), null);
        }
        if (confInfoLayout != null) {
            confInfoLayout.setClickable(true);
        }
        if (minimizeLayout != null) {
            // An anonymous joiner gets no minimize button unless the conference is locked; every
            // other join type gets it.
            if (AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_ANONYMOUS_JOIN)
                    && !ConfUiManager.getConfLocked()) {
                minimizeLayout.setVisibility(View.GONE);
            } else {
                minimizeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clearing the field lets the next attach register again through addLayoutListener.
     */
    private void removeLayoutListener() {
        if (customSubviewAnchor != null) {
            customSubviewAnchor.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
    }

    /**
     * The title shows unless the user is waiting or the breakout countdown is visible. The short
     * conf ID shows only while waiting, so it takes the title's place. The VMR conf ID is used
     * when non-empty, otherwise the plain conf ID, and it is spaced by formatWithSpaces.
     */
    private void updateConfIdView(MeetingInfo meetingInfo) {
        if (titleText != null) {
            titleText.setVisibility(!isGuestWaiting() && !isBreakoutTipShown()
                    ? View.VISIBLE
                    : View.GONE);
        }

        if (confIdText == null || meetingInfo == null) {
            return;
        }

        String confIdToUse = TextUtils.isEmpty(meetingInfo.getVmrConfId())
                ? meetingInfo.getConfId()
                : meetingInfo.getVmrConfId();
        confIdText.setVisibility(isGuestWaiting() ? View.VISIBLE : View.GONE);
        confIdText.setText(StringHelper.formatWithSpaces(confIdToUse));
    }

    /**
     * Needs topBar to be found before setLayoutParams, which reads its layout params without a
     * null check. The lock image starts from the locked flag in ConfUIConfig.
     */
    private void initTopBar(Context context) {
        topBar = findViewById(ViewIds.top_bar);
        confInfoLayout = findViewById(ViewIds.hwmconf_inmeeting_conf_info);
        minimizeButton = findViewById(ViewIds.hwmconf_inmeeting_window_minimize);
        minimizeLayout = findViewById(ViewIds.hwmconf_minimize_layout);
        leaveButton = findViewById(ViewIds.hwmconf_inmeeting_leave_btn);
        extArea = findViewById(ViewIds.conf_ext_area);
        ConfUiManager.getMeetingRoomProvider();
        signalImage = findViewById(ViewIds.signal_image);

        if (confInfoLayout != null) {
            confInfoLayout.setOnClickListener(this);
        }
        if (minimizeButton != null) {
            minimizeButton.setOnClickListener(this);
        }
        if (leaveButton != null) {
            leaveButton.setOnClickListener(this);
        }

        setLayoutParams(context);

        lockImage = findViewById(ViewIds.conf_lock_image);
        if (ConfUIConfig.getInstance().isConfLocked()) {
            updateLockImageVisibility(View.VISIBLE);
        } else {
            updateLockImageVisibility(View.GONE);
        }
        titleText = findViewById(ViewIds.conf_title);
        confIdText = findViewById(ViewIds.toolbar_conf_id);
        freeTimeLimitTip = findViewById(ViewIds.hwmconf_conf_time_limit_tip_free_user);
        premiumTimeLimitTip = findViewById(ViewIds.hwmconf_conf_time_limit_tip_premium_user);
        timerTipArea = findViewById(ViewIds.conf_timer_tip_area);
        timerTipDesc = findViewById(ViewIds.conf_timer_tip_desc);
        closeTipLayout = findViewById(ViewIds.hwmconf_bg_conf_close_tip_desc);
        if (closeTipLayout != null) {
            closeTipLayout.setOnClickListener(this);
        }
        breakoutTipView = findViewById(ViewIds.breakout_title_countdown_tip_view);
        // Runs only after confInfoLayout and titleText are assigned above, since updateBreakoutTip
        // changes both.
        updateBreakoutTip();
        subjectText = findViewById(ViewIds.hwmconf_conf_subject);
        encryptionImage = findViewById(ViewIds.conf_encryption_image);

        if (topBar != null) {
            topBar.setOnClickListener(this);
        }
        updateConfIdView(NativeSDK.getConfStateApi().getMeetingInfo());
    }

    private void initVoteBubble() {
        voteBubbleArea = findViewById(ViewIds.hwmconf_toolbar_vote_bubble);
        if (voteBubbleArea != null) {
            voteBubbleArea.setOnClickListener(this);
        }
    }

    /**
     * Extension in minutes = (end - start) / 60 - scheduled duration. For example, start 0, end
     * 7200 and schedule 90 give 120 - 90 = 30. The row hides when isVmrFreeUser holds with no
     * extension, in a breakout sub-conference, or when tips are off. Otherwise isVmrFreeUser shows
     * the prolong text, for 30 "prolonged by 30 min", and the other case shows the max-duration
     * text.
     */
    private void updateFreeLimitTip(MeetingInfo meetingInfo) {
        if (confRightDesc == null || participantBubbleLayout == null || meetingInfo == null
                || meetingInfo.getScheduleDuration() == 0) {
            return;
        }

        long startTimeStamp = meetingInfo.getStartTime();
        long currentDuration =
                (meetingInfo.getEndTime() - startTimeStamp) / 60L
                        - meetingInfo.getScheduleDuration();

        if ((isVmrFreeUser() && currentDuration == 0) || meetingInfo.getIsBreakoutSubConf() ||
                !autoExtendedTips) {
            participantBubbleLayout.setVisibility(View.GONE);
        } else {
            participantBubbleLayout.setVisibility(View.VISIBLE);
            String defaultFreeText = AppContextUtils.getContext().getString(
                    HwmconfStringIds.hwmconf_free_conf_limit_time,
                    NativeSDK.getConfStateApi().getConfVmrMaxDuration());
            confRightDesc.setText(
                    isVmrFreeUser() ? buildProlongText(currentDuration) : defaultFreeText);
        }
    }

    /**
     * The free-limit tip shows whenever isVmrFreeUser is false and the user is neither waiting nor
     * in a breakout sub-conference. The premium tip is only ever shown here, never hidden. That
     * needs isVmrFreeUser, an actual length above the schedule (120 > 90 minutes qualifies), a
     * present view and tips turned on, and it first widens the conf info margins.
     */
    private void updatePremiumLimitTip(MeetingInfo meetingInfo) {
        if (meetingInfo == null || meetingInfo.getScheduleDuration() == 0) {
            return;
        }

        long durationInMinutes =
                (meetingInfo.getEndTime() - meetingInfo.getStartTime()) / 60L;
        boolean durationExceeded = durationInMinutes > meetingInfo.getScheduleDuration();

        if (freeTimeLimitTip != null) {
            freeTimeLimitTip.setVisibility(
                    (!isVmrFreeUser() && !isGuestWaiting() && !meetingInfo.getIsBreakoutSubConf())
                            ? View.VISIBLE
                            : View.GONE);
        }

        if (isVmrFreeUser() && durationExceeded && premiumTimeLimitTip != null && autoExtendedTips) {
            adjustLeftMargin();
            premiumTimeLimitTip.setVisibility(isGuestWaiting() || meetingInfo.getIsBreakoutSubConf()
                    ? View.GONE
                    : View.VISIBLE);
        }
    }

    /**
     * True during the animated hide. hideToolbarInternal makes the slide menu GONE at once while
     * the bottom bar fades for 200 ms before becoming GONE.
     */
    private boolean isSlideMenuHiding() {
        return (slideMenu != null && bottomBar != null && slideMenu.getVisibility() == View.GONE
                && bottomBar.getVisibility() == View.VISIBLE);
    }

    /**
     * Uses the *TimeStamp getters. With limitMinutes at -1, an update with extension 0 arms it to
     * 0. A later update with 30 sets it to 30 and flags display once, and the next update with 30
     * no longer flags. The tip shows whenever isVmrFreeUser is false, otherwise only on that one
     * flagged update with tips on. The hide is scheduled after 10 s or 30 s.
     */
    private void updateTimerTip(MeetingInfo meetingInfo) {
        if (timerTipDesc == null || timerTipArea == null || meetingInfo == null
                || meetingInfo.getScheduleDuration() == 0) {
            return;
        }
        if (!shouldShowTimerTip()) {
            timerTipArea.setVisibility(View.GONE);
            return;
        }

        long duration =
                (meetingInfo.getEndTimeStamp() - meetingInfo.getStartTimeStamp()) / 60L
                        - meetingInfo.getScheduleDuration();

        if (duration == 0) {
            limitMinutes = 0;
        }

        boolean shouldDisplay = false;
        if (limitMinutes == 0 && duration > 0) {
            limitMinutes = duration;
            shouldDisplay = true;
        }

        boolean shouldBubbleShow =
                shouldDisplay && isVmrFreeUser() && autoExtendedTips;

        boolean shouldTimerTipShow = (!isVmrFreeUser()) || shouldBubbleShow;

        timerTipArea.setVisibility(shouldTimerTipShow ? View.VISIBLE : View.GONE);

        if (shouldTimerTipShow) {
            // The delayed hideTimerTip also sets the closed flag, so after this auto-hide
            // shouldShowTimerTip returns false for good.
            int hideDelay = isVmrFreeUser() ? 10000 : 30000;
            hideBubbleDelayed(hideDelay);
        }

        String defaultFreeText = AppContextUtils.getContext()
                .getString(HwmconfStringIds.hwmconf_using_free_conf_resource,
                        NativeSDK.getConfStateApi().getConfVmrMaxDuration());

        // The text is set even when the area was just hidden, so it is already current when the
        // area is shown.
        timerTipDesc.setText(isVmrFreeUser() ? AppContextUtils.getContext()
                .getString(HwmconfStringIds.hwmconf_vip_conf_auto_prolong_tip) : defaultFreeText);
    }

    /**
     * confMenuList holds the secondary list and secondaryMenuList the primary list. Only the
     * secondary list is skipped when chat is disabled; a chat item in the primary list still
     * returns true. No registry means false.
     */
    public static boolean hasChatButton() {
        if (ConfUiManager.getSourceRegistry() != null) {
            List<CheckableItem> confMenuList = ConfUiManager.getSourceRegistry().getSecondaryList();
            List<CheckableItem> secondaryMenuList = ConfUiManager.getSourceRegistry().getPrimaryList();
            if (confMenuList != null && !ConfUIConfig.getInstance().isChatDisabled()) {
                for (CheckableItem checkableItem : confMenuList) {
                    if (checkableItem.getId() == ViewIds.hwmconf_inmeeting_chat_btn) {
                        return true;
                    }
                }
            }
            if (secondaryMenuList != null) {
                for (CheckableItem checkableItem : secondaryMenuList) {
                    if (checkableItem.getId() == ViewIds.hwmconf_inmeeting_chat_btn) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Only the primary list is searched. A participants item anywhere else, or a missing registry,
     * gives false.
     */
    public static boolean hasParticipantsButton() {
        if (ConfUiManager.getSourceRegistry() != null) {
            List<CheckableItem> secondaryMenuList =
                    ConfUiManager.getSourceRegistry().getPrimaryList();
            if (secondaryMenuList != null) {
                for (CheckableItem checkableItem : secondaryMenuList) {
                    if (checkableItem.getId() == ViewIds.hwmconf_inmeeting_participants_btn) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void refreshConfState() {
        ConfUiManager.getMeetingRoomProvider();
    }

    /**
     * Uses the conference state API's join status and counts the waiting room and
     * guest-waiting-before-conference. isGuestWaiting reads BreakoutConfUiState instead and also
     * counts audience waiting.
     */
    private boolean isInWaitingRoom() {
        JoinStatusType joinStatusType = NativeSDK.getConfStateApi().getJoinStatus();
        ErrorLogHelper.logError(TAG,
                "isInWaitingRoomOrWaitingBeforeConf joinStatusType: " + joinStatusType);
        return joinStatusType == JoinStatusType.JOIN_STATUS_WAITINGROOM
                || joinStatusType == JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF;
    }

    /**
     * Sets both margins to 110 dp whatever the name says, leaving room beside the conf info block
     * for the premium tip.
     */
    private void adjustLeftMargin() {
        if (confInfoLayout != null) {
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) confInfoLayout.getLayoutParams();
            params.rightMargin =
                    DisplayUtils.dpToPxInt(AppContextUtils.getContext(), 110.0F);
            params.leftMargin =
                    DisplayUtils.dpToPxInt(AppContextUtils.getContext(), 110.0F);
            confInfoLayout.setLayoutParams(params);
        }
    }

    private boolean isBreakoutTipShown() {
        return breakoutTipView != null && breakoutTipView.getVisibility() == View.VISIBLE;
    }

    /**
     * Decided entirely by the SDK's VMR max duration: 0 gives true, any other value gives false.
     */
    private boolean isVmrFreeUser() {
        return NativeSDK.getConfStateApi().getConfVmrMaxDuration() == 0;
    }

    /**
     * No config, an empty list or no matching key gives false. Null entries are skipped, the first
     * enableAutoExtendedTips entry decides, and its value must equal "true" ignoring case.
     */
    private boolean getEnableAutoExtendedTips() {
        CorpConfigParam corpConfigParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        if (corpConfigParam == null) {
            ErrorLogHelper.logError(TAG, " getEnableAutoExtendedTips corpConfigParam is null, return false ");
            return false;
        }
        List<CommonConfig> commonConfigs = corpConfigParam.getCommonConfigs();
        if (commonConfigs == null || commonConfigs.isEmpty()) {
            ErrorLogHelper.logError(TAG, "commonConfigs is null or empty");
            return false;
        }
        for (CommonConfig item : commonConfigs) {
            if (item == null) {
                continue;
            }
            if ("enableAutoExtendedTips".equals(item.getKey())) {
                return "true".equalsIgnoreCase(item.getValue());
            }
        }
        return false;
    }

    /**
     * The closed flag lives in the shared ConfUIConfig instance. Once set, shouldShowTimerTip
     * returns false and updateTimerTip keeps the area hidden.
     */
    private void hideTimerTip() {
        if (timerTipArea != null) {
            timerTipArea.setVisibility(View.GONE);
            ConfUIConfig.getInstance().setTimerTipClosed(true);
        }
    }

    /**
     * v is the last menu button, the audio anchor, and the bubble's right margin becomes half that
     * button's width minus 32 dp. For example, a 200 px button at density 2 gives 100 - 64 = 36
     * px. The edges are compared only to skip layouts that did not move or resize the button.
     */
    private void layoutBubbleOnChange(View v, View v1, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean positionChanged = (left != oldLeft) || (top != oldTop);
        boolean sizeChanged = (right != oldRight) || (bottom != oldBottom);
        if (bubbleLayout != null && (positionChanged || sizeChanged)) {
            int paddingBottom = (int) (v.getWidth() / 2
                    - (32 * getContext().getResources().getDisplayMetrics().density));
            RelativeLayout.LayoutParams bubbleLayoutParams =
                    (RelativeLayout.LayoutParams) bubbleLayout.getLayoutParams();
            bubbleLayoutParams.rightMargin = paddingBottom;
            bubbleLayout.setLayoutParams(bubbleLayoutParams);
        }
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, so the bubble reports its natural width. It is then
     * centered on the button: left 300, right 400 and width 160 give x = (700 - 160) / 2 = 270.
     */
    private void layoutParticipantBubble(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean positionChanged = (left != oldLeft) || (top != oldTop);
        boolean sizeChanged = (right != oldRight) || (bottom != oldBottom);
        if (participantBubbleArea != null && (positionChanged || sizeChanged)) {
            participantBubbleArea.measure(0, 0);
            participantBubbleArea.setX(
                    ((left + right) - participantBubbleArea.getMeasuredWidth()) / 2);
        }
    }

    /**
     * In security mode the encryption, signal and lock icons are all hidden. Outside it, the
     * signal icon is still hidden for a live webinar audience member, and the lock icon follows
     * the locked flag.
     */
    private void updateLockViews(boolean isSecurity) {
        if (encryptionImage != null) {
            encryptionImage.setVisibility(isSecurity ? View.GONE : View.VISIBLE);
        }
        if (signalImage != null) {
            boolean isAudience = WebinarRoleChecker.isLiveWebinarAudience();
            signalImage.setVisibility(isAudience ? View.GONE : (isSecurity ? View.GONE : View.VISIBLE));
        }
        if (lockImage != null) {
            lockImage.setVisibility(!isSecurity && ConfUIConfig.getInstance()
                    .isConfLocked() ? View.VISIBLE : View.GONE);
        }
    }

    private void hideToolbarByTimer() {
        showOrHideToolbarWithDelay(false);
    }

    private void hideToolbarQuickly() {
        showOrHideToolbarWithDelay(true);
    }

    /**
     * Runs on every global layout of the tree. A moved anchor is posted on EventBus as PageParams
     * for the bottom-right position, with x in pageNum and y in pageSize. During the slide-menu
     * hide it returns before lastPosition is updated, so the next layout after the hide still
     * posts the new spot.
     */
    private void reportSubviewPosition() {
        if (customSubviewAnchor == null || !positionListening) {
            return;
        }
        int[] position = new int[2];
        customSubviewAnchor.getLocationOnScreen(position);

        if (position[0] != lastPosition[0] || position[1] != lastPosition[1]) {
            if (isSlideMenuHiding()) {
                ErrorLogHelper.logError(TAG, "is doing hide animate");
                return;
            }

            if (positionListening) {
                lastPosition[0] = position[0];
                lastPosition[1] = position[1];

                PageParams pageParams = new PageParams(
                        SubviewPosition.HWM_CUSTOM_SUBVIEW_POSITION_BOTTOM_RIGHT);
                pageParams.setPageNum(position[0]);
                pageParams.setPageSize(position[1]);
                EventBus.getDefault().post(pageParams);
            }
        }
    }

    private void disconnectAudioTipTimeout() {
        if (pendingAudioState == MeetingTipType.DISCONNECT_AUDIO) {
            hideBubbleView();
        }
    }

    /**
     * Centers the vote bubble on the vote button like layoutParticipantBubble. It then queues
     * showVoteBubble, so every move or resize of the vote button can reveal the bubble and the
     * toolbar.
     */
    private void layoutVoteBubble(View v, int left, int top, int right, int bottom, int oldLeft,
            int oldTop, int oldRight, int oldBottom) {
        boolean positionChanged = (left != oldLeft) || (top != oldTop);
        boolean sizeChanged = (right != oldRight) || (bottom != oldBottom);
        if (voteBubbleArea != null && (positionChanged || sizeChanged)) {
            voteBubbleArea.measure(0, 0);
            ErrorLogHelper.logError(TAG,
                    "left:" + left + ";right:" + right + "; measuredWidth:"
                            + voteBubbleArea.getMeasuredWidth());
            voteBubbleArea.setX(((left + right) - voteBubbleArea.getMeasuredWidth()) / 2);
            scheduleVoteBubbleUpdate();
        }
    }

    /**
     * Buttons are added in list order, and initBottomBar relies on that by treating the last child
     * as the audio anchor. Camera, share, more and speaker get their own dispatcher, and the rest
     * go to onClick. Items hidden by isHiddenMenuItem are built but never added. The vote button
     * is added GONE, so only setVoteBtnVisibility or setToolbarMenuVisibility can show it.
     */
    private void addMenuItems() {
        List<CheckableItem> confMenuList = getConfMenuList();
        ErrorLogHelper.logError(TAG,
                " addMenu size : " + (confMenuList == null ? 0 : confMenuList.size()));
        if (confMenuList != null && confMenuList.size() > 0) {
            for (CheckableItem item : confMenuList) {
                ConfToolbarButton confToolbarButton =
                        createMenuButton(item.getId(), item.getImage(), item.getTextRes());
                if (item.getId() == ViewIds.hwmconf_inmeeting_video_btn
                        || item.getId() == ViewIds.hwmconf_inmeeting_share_screen
                        || item.getId() == ViewIds.hwmconf_inmeeting_more_btn
                        || item.getId() == ViewIds.hwmconf_inmeeting_speaker_btn) {
                    setThrottleOnclickListener(confToolbarButton);
                } else {
                    confToolbarButton.setOnClickListener(this);
                }

                if (isHiddenMenuItem(item)) {
                    continue;
                }
                if (item.getId() == ViewIds.hwmconf_inmeeting_vote_btn) {
                    confToolbarButton.setVisibility(View.GONE);
                }
                confToolbarButton.setClickable(true);
                menuLayout.addView(confToolbarButton);
            }
        }
    }

    /**
     * An x of 0 or less means the layout listener has not positioned the bubble yet, so nothing is
     * shown. Showing it also opens the toolbar with a 10-second auto-hide instead of the default
     * five.
     */
    public void showVoteBubble() {
        if (voteBubbleArea != null) {
            if (voteBubbleArea.getX() <= 0) {
                ErrorLogHelper.logError(TAG, "mVoteBubbleArea position Error");
                return;
            }
            UtReporter.getInstance().reportEvent("ut_event_show_vote_bubble", "");
            showToolbar(10000);
            voteBubbleArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the raw guest password and shows it spaced, or the no-password string when empty. The
     * row is made visible either way. confPwdText is used without a null check.
     */
    private void setConfGuestPwd(MeetingInfo meetingInfo) {
        // 会议密码
        guestPwd = meetingInfo.getGuestPwd();
        if (!TextUtils.isEmpty(meetingInfo.getGuestPwd())) {
            confPwdText.setText(StringHelper.formatWithSpaces(meetingInfo.getGuestPwd()));
        } else {
            confPwdText.setText(HwmconfStringIds.hwmconf_no_pwd);
        }
        if (confPwdLayout != null) {
            confPwdLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When conf info is hidden by config, the title and short ID are cleared from the top bar and
     * the detail panel's ID is left unfilled. Otherwise the detail ID row appears only for a
     * non-empty ID, preferring the VMR ID.
     */
    private void setConfId(MeetingInfo meetingInfo) {
        if (meetingInfo == null) {
            ErrorLogHelper.logWarning(TAG, "meetingInfo is null");
            return;
        }
        if (ConfUIConfig.getInstance().isConfInfoHidden()) {
            if (titleText != null) {
                titleText.setVisibility(View.GONE);
            }

            if (confIdText != null) {
                confIdText.setVisibility(View.GONE);
            }
            return;
        }
        String confId = TextUtils.isEmpty(meetingInfo.getVmrConfId()) ? meetingInfo.getConfId()
                : meetingInfo.getVmrConfId();

        if (!TextUtils.isEmpty(confId) && confIdView != null) {
            confIdView.setText(StringHelper.formatWithSpaces(confId));
            if (confIdLayout != null) {
                confIdLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Height is the hwmconf_dp_50 dimension in portrait, otherwise hwmconf_dp_45, plus the status
     * bar height outside multi-window mode. For example, 150 px and a 72 px status bar give 222
     * px, and 150 px in multi-window. A non-Activity context leaves the current params untouched
     * and only reapplies them.
     */
    private void setLayoutParams(Context context) {
        // 设置 top bar 布局
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) topBar.getLayoutParams();
        if (getResources() != null && context instanceof Activity) {
            int orientation = DisplayUtils.getOrientation((Activity) context);
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                layoutParams.height = getResources()
                        .getDimensionPixelSize(R.dimen.hwmconf_dp_50)
                        + (MultiWindowModeUtils.isInMultiWindowMode() ? 0
                        : DisplayUtils.getStatusBarHeight(context));
            } else {
                layoutParams.height = getResources()
                        .getDimensionPixelSize(R.dimen.hwmconf_dp_45)
                        + (MultiWindowModeUtils.isInMultiWindowMode() ? 0
                        : DisplayUtils.getStatusBarHeight(context));
            }
        }
        ErrorLogHelper.logError(TAG,
                " setLayoutParams height : " + (layoutParams == null ? "invalid"
                        : layoutParams.height));
        topBar.setLayoutParams(layoutParams);
    }

    /**
     * Restarts the five-second auto-hide, then dispatches by button ID straight to the listener,
     * skipping onClick's chain. The more button passes itself, found again by ID, so the listener
     * can anchor a popup to it.
     */
    private void setThrottleOnclickListener(ConfToolbarButton confToolbarButton) {
        confToolbarButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                scheduleHideToolbar(5000);
                if (listener == null) {
                    ErrorLogHelper.logWarning(TAG,
                            "confToolbarButton clicked mListener is null");
                    return;
                }

                int id = view.getId();
                if (id == ViewIds.hwmconf_inmeeting_video_btn) {
                    listener.onClickCamera();
                } else if (id == ViewIds.hwmconf_inmeeting_share_screen) {
                    listener.onClickShare();
                } else if (id == ViewIds.hwmconf_inmeeting_speaker_btn) {
                    listener.onClickSpeaker();
                } else if (id == ViewIds.hwmconf_inmeeting_more_btn) {
                    listener.onClickMore(
                            ConfToolbar.this.findViewById(ViewIds.hwmconf_inmeeting_more_btn));
                }
            }
        });
    }

    /**
     * Each call posts a new lambda that nothing keeps, so cancelHideToolbar does not remove it,
     * and every updateTimerTip that shows the tip schedules its own hide.
     */
    private void hideBubbleDelayed(int delayMillis) {
        postDelayed(() -> hideTimerTip(), delayMillis);
    }

    /**
     * A null listener returns false before any ID check, so even the close-tip click needs a
     * listener. A security click calls onClickSwitchPage but returns false and so continues down
     * onClick's chain. The host-password toggle requests the opposite of the current selected
     * state, which setChairPwdShow updates later. Copying passes the displayed ID, including the
     * spaces formatWithSpaces inserted.
     */
    private boolean handleTopClick(View v) {
        int id = v.getId();
        if (listener == null) {
            return false;
        }
        if (id == ViewIds.hwmconf_inmeeting_conf_info) {
            listener.onClickConfInfo();
            return true;
        } else if (id == ViewIds.hwmconf_inmeeting_window_minimize) {
            listener.onClickMinimize();
            return true;
        }
        if (id == ViewIds.conf_inmeeting_security) {
            listener.onClickSwitchPage();
        }
        if (id == ViewIds.hwmconf_inmeeting_check_network) {
            listener.onCheckNetworkClick();
            return true;
        } else if (id == ViewIds.hwmconf_inmeeting_leave_btn) {
            listener.onClickLeave();
            return true;
        } else if (id == ViewIds.hwmconf_inmeeting_host_password) {
            boolean selected = v.isSelected();
            listener.onHostPasswordSwitch(!selected);
            return true;
        } else if (id == ViewIds.hwmconf_inmeeting_meeting_ID_copy) {
            String confId = confIdView != null ? confIdView.getText().toString() : null;
            listener.onCopyConfId(confId);
            return true;
        } else if (id == ViewIds.hwmconf_conf_detail_qr) {
            listener.onClickQrInvite();
            return true;
        } else if (id == ViewIds.hwmconf_bg_conf_close_tip_desc) {
            if (timerTipArea != null) {
                timerTipArea.setVisibility(View.GONE);
                ConfUIConfig.getInstance().setTimerTipClosed(true);
            }
        }
        return false;
    }

    /**
     * Second handler in onClick's chain; handles camera switching, mic, participants and settings.
     */
    private boolean handleWindowClick(View v) {
        int id = v.getId();
        if (listener == null) {
            return false;
        }
        if (id == ViewIds.hwmconf_more_menu_switch_camera) {
            listener.onClickSwitchCamera();
            return true;
        } else if (id == ViewIds.hwmconf_inmeeting_mic_btn) {
            listener.onClickMic();
            return true;
        } else if (id == ViewIds.hwmconf_inmeeting_participants_btn) {
            listener.onClickParticipants();
            return true;
        } else if (id == ViewIds.hwmconf_inmeeting_conf_setting) {
            listener.onClickConfSetting();
            return true;
        }
        return false;
    }

    /**
     * LayoutParams here is FrameLayout.LayoutParams, inherited by this class, with wrap-content in
     * both directions. The ID set here is what the ID-based setters and click handlers later look
     * up.
     */
    private ConfToolbarButton createMenuButton(int viewId, int imageId, int textId) {
        ConfToolbarButton confToolbarButton = new ConfToolbarButton(this.getContext());
        confToolbarButton.setLayoutParams(
                new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        confToolbarButton.setFocusable(true);
        confToolbarButton.setId(viewId);
        confToolbarButton.setImageResource(imageId);
        confToolbarButton.setText(textId);
        return confToolbarButton;
    }

    /**
     * Last handler in onClick's chain. The invite bubble both requests an invite and hides the
     * toolbar with animation. The vote button hides its bubble before calling onClickVote, and the
     * audio bubble is hidden before onBubbleClick.
     */
    private boolean handleMenuClick(View v) {
        int id = v.getId();
        if (listener == null) {
            return false;
        }
        if (id == ViewIds.hwmconf_menu_invite) {
            listener.onClickInvite();
            return true;
        } else if (id == ViewIds.hwmconf_inmeeting_chat_btn) {
            listener.onClickChat();
            return true;
        } else if (id == ViewIds.hwmconf_menu_hands) {
            listener.onClickHandsUp();
            return true;
        } else if (id == ViewIds.hwmconf_menu_share_conf_link) {
            listener.onClickShareConfLink();
            return true;
        } else if (id == ViewIds.hwmconf_menu_audience_join) {
            listener.onAudienceJoinClick();
            return true;
        } else if (id == ViewIds.conf_bubble_layout) {
            hideBubbleView();
            listener.onBubbleClick();
            return true;
        } else if (id == ViewIds.hwmconf_toolbar_participant_invite_bubble) {
            listener.onClickInvite();
            showOrHideToolbarWithDelay(false);
            return true;
        } else if (id == ViewIds.hwmconf_inmeeting_vote_btn) {
            hideVoteBubble();
            listener.onClickVote();
            return true;
        }
        return false;
    }

    /**
     * Estimates lines by measuring the subject at 22 sp and dividing by the label width, rounding
     * up. For example, 900 px of text in a 400 px label gives ceil(2.25) = 3 lines, so 16 sp. 700
     * px gives 2 lines and keeps 22 sp. It returns false before the label has a width or while no
     * subject is known, which keeps the listener from initDetailViews in place.
     */
    private boolean adjustSubjectTextSize() {
        if (subjectLabel.getWidth() == 0 || TextUtils.isEmpty(confSubject)) {
            return false;
        }
        Rect bounds = new Rect();
        Paint textPaint = new Paint();
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22.0F,
                context.getResources().getDisplayMetrics()));
        textPaint.getTextBounds(confSubject, 0, confSubject.length(), bounds);
        int maxLines = (int) Math.ceil((float) bounds.width() / subjectLabel.getWidth());
        ErrorLogHelper.logError(TAG,
                "max lines: " + maxLines + " width: " + subjectLabel.getWidth() + " bounds: "
                        + bounds.width());
        subjectLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                maxLines > 2 ? 16.0F : 22.0F);
        return true;
    }

    /**
     * Recomputes the top-bar height with the same formula as setLayoutParams. It repositions the
     * detail panel, caps the subject width in landscape, updates the rotate-screen icon and resets
     * the slide-menu margin for the new orientation.
     */
    public void updateRotateLayout(int updateOrientation) {
        if (getResources() == null || context == null) {
            return;
        }
        this.orientation = updateOrientation;
        boolean isLandscape = (updateOrientation == Configuration.ORIENTATION_LANDSCAPE);
        if (topBar != null) {
            ViewGroup.LayoutParams params = topBar.getLayoutParams();
            params.height = (updateOrientation == Configuration.ORIENTATION_PORTRAIT
                    ? getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_50)
                    + (MultiWindowModeUtils.isInMultiWindowMode() ? 0
                    : DisplayUtils.getStatusBarHeight(context))
                    : getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_45)
                            + (MultiWindowModeUtils.isInMultiWindowMode() ? 0
                            : DisplayUtils.getStatusBarHeight(context)));
            topBar.setLayoutParams(params);
        }
        if (detailScroll != null) {
            updateDetailLayout(updateOrientation);
        }

        if (subjectText != null) {
            if (isLandscape) {
                subjectText.setMaxWidth(
                        getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_410));
            } else {
                subjectText.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

        ErrorLogHelper.logError(TAG, " updateRotateLayout: isLandscape = " + isLandscape);

        if (slideMenu != null && slideMenu.getRotateScreenMenuButton() != null) {
            slideMenu.getRotateScreenMenuButton().updateOrientationIcon(isLandscape);
        }

        updateSlideMenuMargin(
                SubtitlesManager.getInstance().isSubtitleEnabled(),
                updateOrientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Protected so a subclass can change the rule. Returning true tells updateMicButton to stop,
     * so the select-audio icon and text are not overwritten by the mute icons.
     */
    protected boolean updateAudioStateButton(AudioState audioState, ConfToolbarButton audioMenu) {
        if (ConfUiManager.getAllowRecord() &&
                audioState == AudioState.AUDIO_STATE_DISCONNECTED) {
            audioMenu.setImageResource(SimCallCameraHelper.isInSimCall()
                    ? DrawableResources.hwmconf_toolbar_btn_howling_mic_mute_simcall
                    : DrawableResources.hwmconf_toolbar_btn_howling_mic_mute);
            audioMenu.setText(HwmconfStringIds.hwmconf_conf_select_audio);
            return true;
        }
        return false;
    }

    /**
     * updateChatMenu treats the chat entry as present only when chat is available, the SDK reports
     * being in a conference, and chat is not disabled by config.
     */
    private boolean isMeetingShareAllowed() {
        return ImChatManager.getInstance().isChatAvailable()
                && NativeSDK.getConfMgrApi().isInConf()
                && !ConfUIConfig.getInstance().isChatDisabled();
    }

    /**
     * Timestamps below 1000 count as unset. The tip needs either isVmrFreeUser or a host or
     * co-host role, and is refused for breakout sub-conferences, the audience role, waiting users,
     * or once the user has closed it.
     */
    private boolean shouldShowTimerTip() {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo == null || ConfUIConfig.getInstance().isTimerTipClosed()
                || (meetingInfo.getStartTimeStamp() < 1000L)
                || (meetingInfo.getEndTimeStamp() < 1000L)) {
            return false;
        }
        ConfRole confRole = ConfUIConfig.getInstance().getRole();
        boolean isHostOrCohost =
                confRole == ConfRole.ROLE_HOST || confRole == ConfRole.ROLE_COHOST;
        boolean shouldShowBasedOnRole =
                isVmrFreeUser() || isHostOrCohost;

        if (!shouldShowBasedOnRole || meetingInfo.getIsBreakoutSubConf()) {
            return false;
        }
        if (confRole == ConfRole.ROLE_AUDIENCE) {
            return false;
        }
        if (isGuestWaiting()) {
            return false;
        }

        return true;
    }

    /**
     * Landscape makes the panel full-height and half the real screen width, pinned right. Portrait
     * makes it wrap-content height and full width, pinned left. Each branch removes the opposite
     * rule so the left and right alignments never both apply.
     */
    private void updateDetailLayout(int orientation) {
        boolean isLandscape = (orientation == Configuration.ORIENTATION_LANDSCAPE);

        RelativeLayout.LayoutParams scrollLayoutParams =
                (RelativeLayout.LayoutParams) detailScroll.getLayoutParams();
        if (isLandscape) {
            scrollLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            scrollLayoutParams.width =
                    DisplayUtils.getRealSizeWidth(AppContextUtils.getApplication()) / 2;
            scrollLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            scrollLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            scrollLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            scrollLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            scrollLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            scrollLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        detailScroll.setLayoutParams(scrollLayoutParams);
    }

    /**
     * Removes every menu button and rebuilds from the current lists, so the ID-based setters must
     * be called again to restore their state. The layout listeners added by initBottomBar and
     * initVoteButtonListener were attached to the removed button views.
     */
    public void reloadMenu() {
        ErrorLogHelper.logError(TAG, " reloadMenu ");
        if (menuLayout != null) {
            menuLayout.removeAllViews();
            addMenuItems();
            if (slideMenu != null) {
                slideMenu.rebuildMenu(isSlideMenuEnabled());
            }
        }
    }

    /**
     * Needs the more button to be in the menu and a non-empty tip, besides the bubble views.
     * Otherwise nothing changes, neither pendingAudioState nor bubbleShown.
     */
    public void showPendingAudioTip(String audioTip, MeetingTipType type) {
        ConfToolbarButton audioMenu =
                findViewById(ViewIds.hwmconf_inmeeting_more_btn);
        if (audioMenu == null || TextUtils.isEmpty(audioTip) || bubbleLayout == null
                || bubbleText == null) {
            return;
        }
        pendingAudioState = type;
        bubbleShown = true;
        bubbleLayout.setVisibility(View.VISIBLE);
        bubbleText.setText(audioTip);
    }

    /**
     * INVISIBLE rather than GONE keeps the bubble's space in layout, so the right margin set by
     * layoutBubbleOnChange still applies when it reappears.
     */
    public void hideBubbleView() {
        if (bubbleLayout != null) {
            bubbleShown = false;
            bubbleLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called on every show. It restores the slide menu and top bar, and shows the bottom bar
     * except in the waiting room. The speaker area follows the device speak state when
     * checkWithConfSetting passes. A lone host gets the invite bubble once, tracked by the flag in
     * ConfUIConfig.
     */
    void refreshMenuState() {
        boolean subTitleOpen =
                SubtitlesManager.getInstance().isSubtitleEnabled();
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        updateSlideMenuMargin(subTitleOpen, isLandscape);

        if (slideMenu != null) {
            slideMenu.setVisibility(View.VISIBLE);
        }
        if (topBar != null) {
            topBar.setVisibility(View.VISIBLE);
        }
        if (bottomBar != null) {
            // Stops a fade-out still running from hideToolbarInternal.
            bottomBar.animate().cancel();
            if (isInWaitingRoom()) {
                bottomBar.setVisibility(View.GONE);
            } else {
                bottomBar.setVisibility(View.VISIBLE);
                // A listener set on a ViewPropertyAnimator stays for its later animations.
                // Clearing it keeps the hide listener from hideToolbarInternal from setting GONE
                // when this fade-in ends.
                bottomBar.animate().alpha(1f).setDuration(250).setListener(null);
            }
        }
        ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isNotAudioConf = meetingInfo == null
                || meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        if (MeetingUiHelper.checkWithConfSetting(isNotAudioConf)) {
            setSpeakerAreaVisibility(NativeSDK.getDeviceMgrApi().getSpeakState()
                    ? View.VISIBLE
                    : View.GONE);
        }
        if (!ConfUIConfig.getInstance().isInviteBubbleShown()) {
            ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
            boolean isHost = (selfRole == ConfRole.ROLE_HOST);
            if (ConfUIConfig.getInstance().getAttendeeSize() == 1 && isHost) {
                ErrorLogHelper.logError(TAG, " showConfToolbar isHost and attendeeSize is 1");
                showParticipantBubble();
                ConfUIConfig.getInstance().setInviteBubbleShown(true);
            }
        }
    }

    /**
     * The slide menu and top bar go at once. The bottom bar either fades to alpha 0 over 200 ms
     * before becoming GONE, or goes at once. The speaker area and all three bubbles are hidden in
     * both cases.
     */
    void hideToolbarInternal(boolean needAnimate) {
        if (slideMenu != null) {
            slideMenu.setVisibility(View.GONE);
        }

        if (topBar != null) {
            topBar.setVisibility(View.GONE);
        }

        if (bottomBar != null) {
            if (needAnimate) {
                // 隐藏会议底部栏，带动画
                bottomBar.animate().alpha(0f).setDuration(200)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                bottomBar.setVisibility(View.GONE);
                            }
                        });
            } else {
                bottomBar.setVisibility(View.GONE);
            }
        }

        setSpeakerAreaVisibility(GONE);
        hideBubbleView();
        hideBubble();
        hideVoteBubble();

    }

    /**
     * Hiding the top bar also closes an open detail panel and its popup without animation. Making
     * it visible does not reopen them.
     */
    public void setTopBarVisibility(int visibility) {
        if (topBar != null) {
            topBar.setVisibility(visibility);
        }
        if (detailScroll != null) {
            if (detailScroll.getVisibility() == VISIBLE && visibility == GONE) {
                detailScroll.setVisibility(GONE);
                titlebarPopup.setVisibility(GONE);
            }
        }
    }

    /**
     * Opens the toolbar for five seconds, shows the tip and hides the invite bubble. After five
     * seconds on the main handler it hides the audio bubble, provided the pending tip is still the
     * disconnect one.
     */
    public void showDisconnectAudioTip() {
        showToolbar(5000);
        showPendingAudioTip(
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_disconnect_audio_tips),
                MeetingTipType.DISCONNECT_AUDIO);
        hideBubble();
        MainThreadHandler.getInstance().postDelayed(() -> disconnectAudioTipTimeout(), 5000);
    }

    public void hideVoteBubble() {
        if (voteBubbleArea != null) {
            voteBubbleArea.setVisibility(View.GONE);
        }
    }

    /**
     * The red dot on the more button needs all of these: the feature flag, unread messages, a chat
     * item in the secondary list with isMeetingShareAllowed true, and hasNewMsg. Any other case
     * clears it.
     */
    public void updateChatMenu(boolean hasNewMsg) {
        boolean hasChatMenu = false;
        boolean shouldShowRedPot = false;
        List<CheckableItem> confMenuList =
                ConfUiManager.getSourceRegistry().getSecondaryList();
        if (confMenuList != null) {
            for (CheckableItem item : confMenuList) {
                if (item.getId() == ViewIds.hwmconf_inmeeting_chat_btn) {
                    hasChatMenu = isMeetingShareAllowed();
                }
            }
        }
        if (CallConfig2.isChatRedPointEnabled()
                && ImChatManager.getInstance().getUnreadMessageCount() > 0 && hasChatMenu
                && hasNewMsg) {
            shouldShowRedPot = true;
        }
        ConfToolbarButton moreButton = findViewById(ViewIds.hwmconf_inmeeting_more_btn);
        if (moreButton != null) {
            moreButton.setRedPointVisible(shouldShowRedPot);
        }
    }

    /**
     * Inflates with attachToRoot false and then adds the result, so rootView is the layout's own
     * root view and not this FrameLayout.
     */
    void inflateToolbar(Context context) {
        rootView =
                LayoutInflater.from(context).inflate(R.layout.hwmconf_toolbar_layout, this, false);
        addView(rootView);
    }

    /**
     * Only the first delay is used, and none means 5000 ms. Showing schedules the auto-hide before
     * refreshing the views; hiding cancels it first. The listener learns the new state together
     * with isBottomBarVisible.
     */
    void showOrHideToolbar(boolean isShow, boolean needAnimate, int... delay) {
        ErrorLogHelper.logError(TAG,
                " showOrHideToolbar isShow : " + isShow + " ,  needAnimate : " + needAnimate);
        if (isShow) {
            scheduleHideToolbar(delay.length == 0 ? 5000 : delay[0]);
            toolbarShown = true;
            refreshMenuState();
            if (SiteConfig.getInstance() != null) {
                SiteConfig.getInstance().refresh();
            }
        } else {
            cancelHideToolbar();
            toolbarShown = false;
            hideToolbarInternal(needAnimate);
            if (SiteConfig.getInstance() != null) {
                SiteConfig.getInstance().refresh();
            }
        }
        if (listener != null) {
            listener.onToolbarVisibilityChanged(isShow, isBottomBarVisible());
        }
    }

    /**
     * After addMenuItems, the last menu child is taken as the audio anchor for the bubble. With no
     * items, getChildAt(-1) returns null and no listener is added. The participants listener is
     * attached only if that item was added, so CTD meetings get none.
     */
    void initBottomBar() {
        ErrorLogHelper.logError(TAG, " initBottomBar ");
        bottomBar = findViewById(ViewIds.bottom_bar);
        multiShareBar = bottomBar.findViewById(ViewIds.multi_share_bar);
        menuLayout = bottomBar.findViewById(ViewIds.conf_menu_content);
        addMenuItems();
        View audioMenu = menuLayout.getChildAt(menuLayout.getChildCount() - 1);
        if (audioMenu != null) {
            audioMenu.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop,
                    oldRight, oldBottom) -> layoutBubbleOnChange(audioMenu, view, left, top, right,
                    bottom, oldLeft, oldTop, oldRight, oldBottom));
        }
        View participantsButton = findViewById(ViewIds.hwmconf_inmeeting_participants_btn);
        if (participantsButton != null) {
            participantsButton.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft,
                    oldTop, oldRight, oldBottom) -> layoutParticipantBubble(view,
                    left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        }
    }

    void showOrHideToolbarWithDelay(boolean isShow, int... delay) {
        showOrHideToolbar(isShow, true, delay);
    }

    /**
     * Appears only when video is enabled and layoutParticipantBubble has already given the bubble
     * a positive x.
     */
    public void showParticipantBubble() {
        if (participantBubbleArea != null && ConfUiManager.getVideoEnabled()) {
            if (participantBubbleArea.getX() <= 0) {
                ErrorLogHelper.logError(TAG, "mParticipantBubbleArea position Error");
                return;
            }
            UtReporter.getInstance().reportEvent("ut_event_show_invite_bubble", "");
            participantBubbleArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must be called after the menu holds the vote button. A reloadMenu creates a new button that
     * has no listener until this runs again.
     */
    public void initVoteButtonListener() {
        View voteButton = findViewById(ViewIds.hwmconf_inmeeting_vote_btn);
        if (voteButton != null) {
            voteButton.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop,
                    oldRight, oldBottom) -> layoutVoteBubble(view, left, top, right, bottom,
                    oldLeft, oldTop, oldRight, oldBottom));
        }
    }

    /**
     * titlebarPopup, subjectLabel, meetingIdCopyButton and hostPasswordButton are used without
     * null checks, so the layout must contain them. The popup is padded below the status bar
     * except in multi-window mode.
     */
    void initDetailViews() {
        detailScroll = findViewById(ViewIds.toolbar_conf_detail);
        toolbarMulch = findViewById(ViewIds.toolbar_mulch);
        titlebarPopup = findViewById(ViewIds.conf_titlebar_popwindow_content);
        titlebarPopup.setPadding(0, MultiWindowModeUtils.isInMultiWindowMode() ? 0
                : DisplayUtils.getStatusBarHeight(AppContextUtils.getApplication()), 0, 0);
        titlebarPopup.setVisibility(GONE);
        subjectLabel = findViewById(ViewIds.conf_subject);
        subjectLabel.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself only after a successful sizing, so it keeps
                        // firing on each layout until the label has a width and a subject is
                        // known.
                        if (adjustSubjectTextSize()) {
                            subjectLabel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
        detailQrView = findViewById(ViewIds.hwmconf_conf_detail_qr);
        if (detailQrView != null) {
            detailQrView.setVisibility(View.GONE);
            detailQrView.setOnClickListener(this);
        }
        subjectLayout = findViewById(ViewIds.conf_subject_layout);
        picEnhancedLayout = findViewById(ViewIds.conf_pic_enhanced_layout);
        updateSuperResolutionVisibility();

        confIdLayout = findViewById(ViewIds.conf_id_layout);
        confIdView = findViewById(ViewIds.conf_id);
        meetingIdCopyButton = findViewById(ViewIds.hwmconf_inmeeting_meeting_ID_copy);
        meetingIdCopyButton.setOnClickListener(this);
        chairPwdText = findViewById(ViewIds.conf_chairman_pwd);
        hostPasswordButton = findViewById(ViewIds.hwmconf_inmeeting_host_password);
        hostPasswordButton.setOnClickListener(this);
        chairPwdLayout = findViewById(ViewIds.conf_chairman_pwd_layout);
        confPwdText = findViewById(ViewIds.conf_pwd);
        confPwdLayout = findViewById(ViewIds.conf_pwd_layout);
        lockLayout = findViewById(ViewIds.conf_lock_layout);

        securityLayout = findViewById(ViewIds.conf_inmeeting_security);
        if (securityLayout != null) {
            securityLayout.setOnClickListener(this);
        }

        checkNetworkArea = findViewById(ViewIds.hwmconf_inmeeting_check_network);
        if (checkNetworkArea != null) {
            checkNetworkArea.setOnClickListener(this);
        }

        signalImage2 = findViewById(ViewIds.signal_image_2);

        participantBubbleLayout =
                titlebarPopup.findViewById(ViewIds.conf_right_layout);
        confRightDesc = titlebarPopup.findViewById(ViewIds.hwmconf_conf_detail_conf_right_desc);
    }

    /**
     * Cancelling first keeps at most one auto-hide pending, and the new delay replaces any earlier
     * one.
     */
    public void scheduleHideToolbar(int delay) {
        cancelHideToolbar();
        postDelayed(hideToolbarTask, delay);
    }

    public void cancelHideToolbar() {
        removeCallbacks(hideToolbarTask);
    }

    /**
     * Security mode detaches the bottom bar and speaker area, and hides the encryption, signal and
     * lock icons.
     */
    public void setSecurityMode(boolean securityMode) {
        if (securityMode) {
            hideMenuViews();
        } else {
            showMenuViews();
        }
        updateLockViews(securityMode);
    }

    void initTipsLayout() {
        // do nothing
        ErrorLogHelper.logInfo(TAG, " initTipsLayout do nothing ");
    }

    public void updateParticipantMenu(boolean isShow) {

    }

    public void updateChatMenuStatus(boolean isHide) {
        ErrorLogHelper.logInfo(TAG, " updateChatMenuStatus do nothing ");
    }

    public boolean isToolbarShown() {
        return bubbleShown;
    }

    /**
     * Turning listening on does not reset lastPosition, so an anchor that has not moved since its
     * last post is not posted again.
     */
    @Override
    public void onItemAdded(SubviewPosition position) {
        if (position == SubviewPosition.HWM_CUSTOM_SUBVIEW_POSITION_BOTTOM_RIGHT) {
            positionListening = true;
        }
    }

    /**
     * Runs the timer tip, the premium and free limit tips, then the conf ID view, each reading the
     * same meeting info.
     */
    public void updateTipViews(MeetingInfo meetingInfo) {
        if (meetingInfo == null) {
            return;
        }
        updateTimerTip(meetingInfo);
        updatePremiumLimitTip(meetingInfo);
        updateFreeLimitTip(meetingInfo);
        updateConfIdView(meetingInfo);
    }

    @Override
    public void onItemRemoved(SubviewPosition position) {
        if (position == SubviewPosition.HWM_CUSTOM_SUBVIEW_POSITION_BOTTOM_RIGHT) {
            positionListening = false;
        }
    }

    /**
     * Judged from the multi-share bar inside the bottom bar, not from the bottom bar's own
     * visibility.
     */
    public boolean isBottomBarVisible() {
        return multiShareBar != null && multiShareBar.getVisibility() == VISIBLE;
    }

    /**
     * A raised hand shows the hands-down icon and the put-hands-down label, which is the action
     * the next tap performs.
     */
    public void updateHandsButton(boolean isHandsOn) {
        ConfToolbarButton handsButton = findViewById(ViewIds.hwmconf_menu_hands);
        if (handsButton != null) {
            handsButton.setImageResource(
                    isHandsOn ? DrawableResources.hwmconf_toolbar_btn_hands_down
                            : DrawableResources.hwmconf_toolbar_btn_hands_up);
            handsButton.setImageContentDescription(
                    isHandsOn ? "HandsUp" : "HandsDown");
            handsButton.setText(
                    isHandsOn ? HwmconfStringIds.hwmconf_put_hands_down : HwmconfStringIds.hwmconf_handup);
        }
    }

    /**
     * Also switches the participants button between its locked and normal icons.
     */
    public void updateLockImageVisibility(int visibility) {
        ErrorLogHelper.logError(TAG, "updateLockImageVisibility  visibility : " + visibility);
        if (lockImage != null) {
            lockImage.setVisibility(visibility);
        }
        if (lockLayout != null) {
            lockLayout.setVisibility(visibility);
        }
        updateParticipantLockIcon(visibility == View.VISIBLE);
    }

    /**
     * ConfModeHelper may hand back a different info object, and null stops here. For a CTD meeting
     * the menu is rebuilt so isHiddenMenuItem applies, and the new mic and route buttons are
     * refreshed from device state. The mic is passed as muted when getMicState is false.
     */
    public void updateMeetingInfo(MeetingInfo info) {
        MeetingInfo meetingInfo = ConfModeHelper.getInstance().updateMeetingInfo(info);
        if (meetingInfo == null) {
            ErrorLogHelper.logWarning(TAG, "updateMeetingInfo, meetingInfo is null");
            return;
        }
        ErrorLogHelper.logError(TAG, "updateMeetingInfo");
        setConfId(meetingInfo);

        if (meetingInfo.getIsCtd()) {
            reloadMenu();
            updateMicButton(!NativeSDK.getDeviceMgrApi().getMicState());
            updateAudioRouteIcon(NativeSDK.getDeviceMgrApi().getAudioRoute());
        }

        if (!TextUtils.isEmpty(meetingInfo.getConfSubject())) {
            confSubject = meetingInfo.getConfSubject();
            subjectText.setText(ConfModeHelper.getInstance().getDisplayName(confSubject));
        }
        updateTipViews(meetingInfo);
    }

    protected boolean isSlideMenuEnabled() {
        return true;
    }

    /**
     * Changes with volume only while unmuted, with the toolbar shown, outside a sim call and with
     * the mic button in the menu.
     */
    public void updateMicIcon(int volume) {
        ConfToolbarButton micButton = findViewById(ViewIds.hwmconf_inmeeting_mic_btn);
        if (micButton != null && !micMuted && toolbarShown && !SimCallCameraHelper.isInSimCall()
                && micIconHelper != null) {
            micButton.setImageResource(micIconHelper.getIconResource(volume));
        }
    }

    public int getConfDetailVisibility() {
        return detailScroll != null ? detailScroll.getVisibility() : GONE;
    }

    /**
     * Package-private so a subclass can supply a different list. No registry gives an empty list,
     * which adds no buttons.
     */
    List<CheckableItem> getConfMenuList() {
        if (ConfUiManager.getSourceRegistry() != null) {
            return ConfUiManager.getSourceRegistry().getPrimaryList();
        }
        return Collections.emptyList();
    }

    public int getRotateScreenVisibility() {
        return slideMenu != null ? slideMenu.getRotateScreenVisibility() : GONE;
    }

    public boolean isToolbarVisible() {
        return toolbarShown;
    }

    public boolean isMenuShowing() {
        return bubbleShown;
    }

    public boolean isMoreMenuShowing() {
        return slideMenu != null && slideMenu.getVisibility() == View.VISIBLE;
    }

    public void setSwitchEnabled(boolean isEnable) {
        if (switchCameraButton != null) {
            switchCameraButton.setEnabled(isEnable);
        }
    }

    public void updateParticipantLockIcon(boolean locked) {
        ErrorLogHelper.logError(TAG, "conf tool participant lock : " + locked);
        ConfToolbarButton participantButton = findViewById(ViewIds.hwmconf_inmeeting_participants_btn);
        if (participantButton != null) {
            participantButton.setImageResource(
                    locked ? DrawableResources.hwmconf_toolbar_btn_participan_lock
                            : DrawableResources.hwmconf_toolbar_btn_participant);
        }
    }

    /**
     * Reads the join status from BreakoutConfUiState and counts guest waiting before the
     * conference, the waiting room and audience waiting.
     */
    protected boolean isGuestWaiting() {
        JoinStatusType type = BreakoutConfUiState.getInstance().getJoinStatus();
        return type == JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF
                || type == JoinStatusType.JOIN_STATUS_WAITINGROOM
                || type == JoinStatusType.JOIN_STATUS_AUDIENCE_WAITING;
    }

    /**
     * An active share takes precedence: the lock flag picks between the locked and plain share
     * icons only when not sharing.
     */
    public void updateShareButton(boolean shareOn, boolean isShareLock) {
        ConfToolbarButton sharesScreenButton = findViewById(ViewIds.hwmconf_inmeeting_share_screen);
        if (sharesScreenButton == null) {
            return;
        }
        if (shareOn) {
            sharesScreenButton.setImageResource(DrawableResources.hwmconf_toolbar_btn_sharing);
            sharesScreenButton.setText(HwmconfStringIds.hwmconf_toolbar_btn_stop_share_str);
        } else {
            sharesScreenButton.setImageResource(isShareLock
                    ? DrawableResources.hwmconf_toolbar_btn_sharing_locked
                    : DrawableResources.hwmconf_toolbar_btn_share);
            sharesScreenButton.setText(HwmconfStringIds.hwmconf_toolbar_btn_share_str);
        }
    }

    /**
     * signalImage gets the plain icon and signalImage2 the style variant, with true as the second
     * argument, for the same network class.
     */
    public void updateNetworkSignal(int netClass) {
        int signalIcon = SignalIconResolver.getSignalIcon(netClass);
        int signalIconTint = SignalIconResolver.getSignalIconByStyle(netClass, true);
        if (signalImage != null) {
            signalImage.setImageDrawable(getResources().getDrawable(signalIcon));
        }
        if (signalImage2 != null) {
            signalImage2.setImageDrawable(getResources().getDrawable(signalIconTint));
        }
    }

    /**
     * Updates both the top-bar speaker button and the menu speaker item from one route. Content
     * descriptions follow the same fallback, so any route other than speaker or bluetooth reads
     * "earpiece".
     */
    public void updateAudioRouteIcon(AudioRouteType audioRouteType) {
        String backgroundDesc = (audioRouteType == AudioRouteType.AUDIO_ROUTE_SPEAK) ? "speaker"
                : ((audioRouteType == AudioRouteType.AUDIO_ROUTE_BLUETOOTH) ? "bluetooth" : "earpiece");
        if (speakerButton != null) {
            speakerButton.setImageResource(getSpeakerIconRes(audioRouteType));
            speakerButton.setContentDescription(backgroundDesc);
        }

        ConfToolbarButton speakerMenu = findViewById(ViewIds.hwmconf_inmeeting_speaker_btn);
        if (speakerMenu != null) {
            speakerMenu.setImageResource(getSpeakerIconRes(audioRouteType));
            speakerMenu.setText(getSpeakerTextRes(audioRouteType));
            speakerMenu.setImageContentDescription(backgroundDesc);
        }
    }

    /**
     * Landscape always uses hwmconf_dp_16 as the bottom margin. Portrait uses hwmconf_dp_104 while
     * subtitles are on, otherwise hwmconf_dp_16.
     */
    public void updateSlideMenuMargin(boolean subTitleOpen, boolean isLandscape) {
        if (slideMenu == null) {
            return;
        }
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) slideMenu.getLayoutParams();
        if (isLandscape) {
            params.bottomMargin =
                    getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_16);
        } else {
            params.bottomMargin = subTitleOpen
                    ? getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_104)
                    : getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_16);
        }
        slideMenu.setLayoutParams(params);
    }

    public void onRotationChanged(int rotation) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addLayoutListener();
    }

    /**
     * The auto-hide timer restarts before any dispatch. Handlers run in order: top bar, window,
     * then menu. The first one that returns true claims the click; unclaimed clicks end at the audio provider.
     */
    @Override
    public void onClick(View v) {
        scheduleHideToolbar(5000);
        if (handleTopClick(v)) {
            return;
        }

        if (handleWindowClick(v)) {
            return;
        }

        if (handleMenuClick(v)) {
            return;
        }

        SlideMenuHost.fromMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
        ConfUiManager.getAudioProvider();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeLayoutListener();
    }

    /**
     * Later steps override earlier ones. A disconnected audio state with recording allowed shows
     * select-audio and stops. Otherwise the mute or mic icon is set, then muted with the speaker
     * off becomes the howling icon with the enable-audio label, and a sim call finally forces the
     * sim-call mic. micMuted is stored first whichever branch runs.
     */
    @Override
    public void updateMicButton(boolean isMute) {
        AudioState audioState = NativeSDK.getDeviceMgrApi().getAudioState();
        ErrorLogHelper.logError(TAG,
                " updateMicBtn isMute: " + isMute + " audioState: " + audioState);
        micMuted = isMute;
        ConfToolbarButton audioMenu = findViewById(ViewIds.hwmconf_inmeeting_mic_btn);
        if (audioMenu != null) {
            audioMenu.setTextColor(SimCallCameraHelper.isInSimCall() ? R.color.hwmconf_color_999999
                    : DrawableResources.hwmconf_toolbar_btn_text_color);
            if (updateAudioStateButton(audioState, audioMenu)) {
                return;
            }
            audioMenu.setImageResource(
                    isMute ? DrawableResources.hwmconf_toolbar_btn_mic_mute
                            : DrawableResources.hwmconf_toolbar_btn_mic);
            audioMenu.setImageContentDescription(isMute ? "mute" : "unMute");
            audioMenu.setText(HwmconfStringIds.hwmconf_toolbar_btn_mic_str);
            if (isMute && !NativeSDK.getDeviceMgrApi().getSpeakState()) {
                audioMenu.setImageResource(DrawableResources.hwmconf_toolbar_btn_howling_mic_mute);
                audioMenu.setText(HwmconfStringIds.hwmconf_enable_audio);
            }
            if (SimCallCameraHelper.isInSimCall()) {
                audioMenu.setText(HwmconfStringIds.hwmconf_toolbar_btn_mic_str);
                audioMenu.setImageResource(DrawableResources.hwmconf_toolbar_btn_mic_simcall);
            }
        }
    }

    /**
     * Fills the detail panel. Subject, label size and the subject row change only when a subject
     * exists. The host password is shown with every digit replaced by an asterisk before spacing,
     * so "123456" shows as six spaced asterisks while other characters stay. The password row
     * hides when there is none.
     */
    @Override
    public void updateConfInfo(MeetingInfo info) {
        MeetingInfo meetingInfo = ConfModeHelper.getInstance().updateMeetingInfo(info);
        if (meetingInfo == null) {
            ErrorLogHelper.logWarning(TAG, "meetingInfo is null");
            return;
        }
        ErrorLogHelper.logError(TAG, "updateConfInfo");
        setConfId(meetingInfo);

        if (!TextUtils.isEmpty(meetingInfo.getConfSubject())) {
            confSubject = meetingInfo.getConfSubject();
            subjectLabel.setText(confSubject);
            subjectText.setText(ConfModeHelper.getInstance().getDisplayName(confSubject));
            adjustSubjectTextSize();
            if (subjectLayout != null) {
                subjectLayout.setVisibility(View.VISIBLE);
            }
        }

        setConfGuestPwd(meetingInfo);

        // 主持人密码
        hostPwd = meetingInfo.getHostPwd();
        if (!TextUtils.isEmpty(meetingInfo.getHostPwd())) {
            chairPwdLayout.setVisibility(View.VISIBLE);
            String pwdHost = meetingInfo.getHostPwd();
            chairPwdText.setText(StringHelper.formatWithSpaces(pwdHost.replaceAll("\\d", "*")));
        } else {
            chairPwdLayout.setVisibility(View.GONE);
        }

        if (securityLayout != null) {
            securityLayout.setVisibility(View.VISIBLE);
        }
        if (encryptionImage != null) {
            encryptionImage.setVisibility(isInWaitingRoom() ? View.GONE : View.VISIBLE);
        }
        if (picEnhancedLayout != null) {
            updateSuperResolutionVisibility();
        }
        showRequestArea(meetingInfo);
        updateBreakoutTip();
        updateConfIdView(meetingInfo);
        refreshConfState();
    }

    /**
     * With the panel open, the shared exit animation slides it out; its end hides the panel and
     * popup, shows the toolbar and reports false. The mulch fades out alongside. With the panel
     * closed, a tap only flips the toolbar from toolbarShown.
     */
    @Override
    public void toggleDetailView() {
        if (detailScroll.getVisibility() == VISIBLE) {
            Animation disappearAnim = createAnimation(orientation, GONE);
            disappearAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    detailScroll.setVisibility(GONE);
                    titlebarPopup.setVisibility(GONE);
                    showOrHideToolbarWithDelay(true);
                    if (listener != null) {
                        listener.onConfDetailVisibilityChanged(false);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            detailScroll.startAnimation(disappearAnim);
            toolbarMulch.startAnimation(exitAlphaAnim);
        } else {
            showOrHideToolbarWithDelay(!toolbarShown);
        }
    }

    /**
     * Skips showing when the hosting Activity is finishing; any other context is always allowed.
     */
    @Override
    public void showToolbar(int... delay) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            ErrorLogHelper.logError(TAG, "showToolbar activity isFinishing return");
            return;
        }
        showOrHideToolbarWithDelay(true, delay);
    }

    @Override
    public void hideToolbar(boolean needAnimate) {
        showOrHideToolbar(false, needAnimate);
    }

    public void setAudienceJoinBtnEnable(boolean isEnable) {

    }

    /**
     * Searches only inside menuLayout. No participants item, as in CTD meetings, means no change.
     */
    public void setAttendeeMenuBadgeText(String badgeText) {
        if (menuLayout != null) {
            ConfToolbarButton confToolbarButton =
                    menuLayout.findViewById(ViewIds.hwmconf_inmeeting_participants_btn);
            if (confToolbarButton != null) {
                confToolbarButton.setBadgeViewText(badgeText);
            }
        }
    }

    public void setAttendeeMenuBadgeVisibility(int visibility) {
        if (menuLayout != null) {
            ConfToolbarButton confToolbarButton =
                    menuLayout.findViewById(ViewIds.hwmconf_inmeeting_participants_btn);
            if (confToolbarButton != null) {
                confToolbarButton.setBadgeViewVisibility(visibility);
            }
        }
    }

    public void setBreakoutTipContainerVisibility(int visibility) {
        if (slideMenu != null) {
            slideMenu.setBreakoutTipContainerVisibility(visibility);
        }
    }

    public void setCameraBtnEnable(boolean isEnable) {
        ConfToolbarButton cameraButton = findViewById(ViewIds.hwmconf_inmeeting_video_btn);
        if (cameraButton != null) {
            cameraButton.setEnabled(isEnable);
            // A disabled camera button also gets the gray text color.
            cameraButton.setTextColor(isEnable ? DrawableResources.hwmconf_toolbar_btn_text_color
                    : R.color.hwmconf_color_gray_999999);
        }
    }

    public void setCameraBtnImage(int resId) {
        ConfToolbarButton videoMenu = findViewById(ViewIds.hwmconf_inmeeting_video_btn);
        if (videoMenu != null) {
            videoMenu.setImageResource(resId);
        }
    }

    public void setCameraBtnVisibility(int visibility) {
        ConfToolbarButton cameraButton = findViewById(ViewIds.hwmconf_inmeeting_video_btn);
        if (cameraButton != null) {
            cameraButton.setVisibility(visibility);
        }
    }

    /**
     * The selected state always follows isShow. The text is rewritten only when a host password is
     * known, plain or with digits masked.
     */
    public void setChairPwdShow(boolean isShow) {
        if (hostPasswordButton != null) {
            hostPasswordButton.setSelected(isShow);
        }
        if (chairPwdText != null && !TextUtils.isEmpty(hostPwd)) {
            chairPwdText.setText(StringHelper.formatWithSpaces(
                    isShow ? hostPwd : hostPwd.replaceAll("\\d", "*")));
        }
    }

    public void setChatBtnEnable(boolean isEnable) {
        ConfToolbarButton chatMenu = findViewById(ViewIds.hwmconf_inmeeting_chat_btn);
        if (chatMenu != null) {
            chatMenu.setEnabled(isEnable);
        }
    }

    public void setCommonSlideListMenuBtnVisibility(int visibility) {
        if (slideMenu != null) {
            slideMenu.setCommonSlideListMenuBtnVisibility(visibility);
        }
    }

    /**
     * Showing makes the panel, popup and mulch visible at once and notifies the listener. It then
     * trims rows for hidden conf info or a local projection conference, fades the mulch in and
     * slides the panel in. Hiding fades the mulch only if visible and slides out only a visible
     * panel. Only the slide-out's end hides the views and reports false, so hiding an already
     * hidden panel notifies nobody.
     */
    public void setConfDetailVisibility(int visibility) {
        if (detailScroll != null) {
            // 如果显示则显示动画
            if (visibility == VISIBLE) {
                detailScroll.setVisibility(VISIBLE);
                titlebarPopup.setVisibility(VISIBLE);
                toolbarMulch.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.onConfDetailVisibilityChanged(true);
                }
                if (ConfUIConfig.getInstance().isConfInfoHidden()) {
                    detailQrView.setVisibility(View.GONE);
                    confIdLayout.setVisibility(View.GONE);
                    chairPwdLayout.setVisibility(View.GONE);
                    confPwdLayout.setVisibility(View.GONE);
                }

                if (ProjectionConfUtil.isLocalProjectConf()) {
                    detailQrView.setVisibility(View.GONE);
                    chairPwdLayout.setVisibility(View.GONE);
                    confPwdLayout.setVisibility(View.GONE);
                }
                toolbarMulch.startAnimation(enterAlphaAnim);
            } else if (toolbarMulch.getVisibility() == View.VISIBLE) {
                toolbarMulch.startAnimation(exitAlphaAnim);
            }
            Animation animation = createAnimation(orientation, visibility);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (visibility != VISIBLE) {
                        detailScroll.setVisibility(visibility);
                        titlebarPopup.setVisibility(visibility);
                        if (listener != null) {
                            listener.onConfDetailVisibilityChanged(false);
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            if (detailScroll.getVisibility() == VISIBLE) {
                detailScroll.startAnimation(animation);
            }
            if (visibility == VISIBLE) {
                ConfUiManager.getMeetingRoomProvider();
            }
        }
    }

    public void setExitBtnEnable(boolean isEnable) {
        if (minimizeButton != null) {
            minimizeButton.setEnabled(isEnable);
        }
    }

    public void setExitBtnVisibility(int visibility) {
        if (minimizeLayout != null) {
            minimizeLayout.setVisibility(visibility);
        }
    }

    public void setGuestPwdShow(boolean isShow) {
        ErrorLogHelper.logInfo(TAG, " setGuestPwdShow do nothing ");
    }

    public void setHandsBtnEnable(boolean isEnable) {
        ConfToolbarButton handsMenu = findViewById(ViewIds.hwmconf_menu_hands);
        if (handsMenu != null) {
            handsMenu.setEnabled(isEnable);
        }
    }

    public void setInviteBtnEnable(boolean isEnable) {
        ConfToolbarButton inviteMenu = findViewById(ViewIds.hwmconf_menu_invite);
        if (inviteMenu != null) {
            inviteMenu.setEnabled(isEnable);
        }
    }

    public void setLeaveBtnEnable(boolean isEnable) {
        if (leaveButton != null) {
            leaveButton.setEnabled(isEnable);
        }
    }

    public void setLeaveBtnText(String text) {
        leaveButton.setText(text);
    }

    public void setListener(ToolbarListener listener) {
        this.listener = listener;
    }

    public void setMessageNum(int num) {
        ConfToolbarButton chatMenu = findViewById(ViewIds.hwmconf_inmeeting_chat_btn);
        if (chatMenu != null) {
            chatMenu.setNumberView(num);
        }
    }

    /**
     * The text turns gray when disabled and also during a sim call even if enabled.
     */
    public void setMicBtnEnable(boolean isEnable) {
        ConfToolbarButton micButton = findViewById(ViewIds.hwmconf_inmeeting_mic_btn);
        if (micButton != null) {
            micButton.setEnabled(isEnable);
            micButton.setTextColor(
                    isEnable && !SimCallCameraHelper.isInSimCall()
                            ? DrawableResources.hwmconf_toolbar_btn_text_color
                            : R.color.hwmconf_color_gray_999999);
        }
    }

    public void setMoreBtnEnable(boolean isEnable) {
        ConfToolbarButton moreMenu = findViewById(ViewIds.hwmconf_inmeeting_more_btn);
        if (moreMenu != null) {
            moreMenu.setEnabled(isEnable);
        }
    }

    /**
     * The top-bar height reads MultiWindowModeUtils, while the popup padding uses the argument.
     */
    public void setMultiWindowMode(boolean isInMultiWindowMode) {
        ErrorLogHelper.logError(TAG,
                " setMultiWindowMode isInMultiWindowMode : " + isInMultiWindowMode);
        setLayoutParams(getContext());
        if (titlebarPopup != null) {
            titlebarPopup.setPadding(0,
                    isInMultiWindowMode ? 0 : DisplayUtils.getStatusBarHeight(
                            AppContextUtils.getApplication()), 0, 0);
        }
    }

    public void setParticipantBtnEnable(boolean isEnable) {
        ConfToolbarButton participantsButton = findViewById(ViewIds.hwmconf_inmeeting_participants_btn);
        if (participantsButton != null) {
            participantsButton.setEnabled(isEnable);
        }
    }

    public void setParticipantBtnImg(int resId) {
        ConfToolbarButton participantsButton = findViewById(ViewIds.hwmconf_inmeeting_participants_btn);
        if (participantsButton != null) {
            participantsButton.setImageResource(resId);
        }
    }

    public void setParticipantBtnText(String text) {
        ConfToolbarButton participantsButton = findViewById(ViewIds.hwmconf_inmeeting_participants_btn);
        if (participantsButton != null) {
            participantsButton.setText(text);
        }
    }

    public void setParticipantBtnVisibility(int visibility) {
        ConfToolbarButton participantsButton = findViewById(ViewIds.hwmconf_inmeeting_participants_btn);
        if (participantsButton != null) {
            participantsButton.setVisibility(visibility);
        }
    }

    public void setRotateScreenVisibility(int visibility) {
        if (slideMenu != null) {
            slideMenu.setRotateScreenVisibility(visibility);
        }
    }

    public void setShareBtnEnable(boolean isEnable) {
        ConfToolbarButton shareScreenMenu = findViewById(ViewIds.hwmconf_inmeeting_share_screen);
        if (shareScreenMenu != null) {
            shareScreenMenu.setEnabled(isEnable);
        }
    }

    /**
     * Does nothing unless screen sharing is enabled and the CPU level is at least
     * CALL_CPU_LEVEL_SUPER_LOW. A hidden share button cannot be shown on such devices.
     */
    public void setShareBtnVisibility(int visibility) {
        if (CallConfig2.isScreenShareEnabled()
                && CpuLevelChecker.isCpuLevelAtLeast(CpuLevel.CALL_CPU_LEVEL_SUPER_LOW)) {
            ConfToolbarButton shareScreenMenu = findViewById(ViewIds.hwmconf_inmeeting_share_screen);
            if (shareScreenMenu != null) {
                shareScreenMenu.setVisibility(visibility);
            }
        }
    }

    public void setSpeakerAreaVisibility(int visibility) {
        if (speakerArea != null) {
            speakerArea.setVisibility(visibility);
        }
    }

    public void setSpeakerBtnEnable(boolean isEnable) {
        if (speakerButton != null) {
            speakerButton.setEnabled(isEnable);
        }
    }

    public void setSpeakerMenuVisibility(int visibility) {
        ConfToolbarButton speakerMenu = findViewById(ViewIds.hwmconf_inmeeting_speaker_btn);
        if (speakerMenu != null) {
            speakerMenu.setVisibility(visibility);
        }
    }

    /**
     * A device with fewer than two cameras always gets GONE, whatever visibility is asked for.
     */
    public void setSwitchCameraVisibility(int visibility) {
        if (Camera.getNumberOfCameras() < 2) {
            switchCameraButton.setVisibility(GONE);
        } else {
            switchCameraButton.setVisibility(visibility);
        }
    }

    public void setTitle(String title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * Works for any view ID inside this toolbar. A missing view is only logged.
     */
    public void setToolbarMenuVisibility(int menuId, int visibility) {
        ConfToolbarButton confToolbarButton = findViewById(menuId);
        if (confToolbarButton != null) {
            confToolbarButton.setVisibility(visibility);
        } else {
            ErrorLogHelper.logWarning(TAG, "menu is null:" + menuId);
        }
    }

    public void setVoteBtnEnable(boolean isEnable) {
        ConfToolbarButton voteMenu = findViewById(ViewIds.hwmconf_inmeeting_vote_btn);
        if (voteMenu != null) {
            voteMenu.setEnabled(isEnable);
        }
    }

    public void setVoteBtnVisibility(int visibility) {
        ConfToolbarButton voteButton = findViewById(ViewIds.hwmconf_inmeeting_vote_btn);
        if (voteButton != null) {
            voteButton.setVisibility(visibility);
        }
    }

}
