/*
 * Shows the audio-only meeting screen. It inflates a layout into itself, caches its child views
 * once, fills a bottom toolbar with buttons built from a configured button list, and offers
 * setters the caller uses to update the title, meeting ID, avatar, mic, speaker, share, lock and
 * signal state. Clicks on toolbar and header controls all arrive at onClick, which wraps the click
 * for ClickAspect; handleClick maps the clicked view ID to one AudioCallListener callback. Toolbar
 * buttons are looked up by ID each time they are needed, so a setter does nothing when its button
 * was not configured or has been removed. The micMuted field is shared by setMicMuted and
 * updateMicIcon, so volume updates change the icon only while the mic is unmuted.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.CpuLevel;

import java.util.List;

import unnamed.AppContextUtils;
import unnamed.AspectJoinPoint;
import unnamed.AudioCallListener;
import unnamed.AvatarNameUtil;
import unnamed.ClickAspect;
import unnamed.ResourceIds3;
import unnamed.ConfIdFormatter;
import unnamed.HwmconfStringIds;
import unnamed.ConfViewIds;
import unnamed.HwmconfResourceIds2;
import unnamed.CpuLevelChecker;
import unnamed.MeetingInfoRecorder;
import unnamed.MicVolumeIconMapper;
import unnamed.QosIconUtil;
import unnamed.ShareSwitch;
import unnamed.TitleTextHelper;
import unnamed.ToolbarButtonItem;

public class AudioCall extends LinearLayout implements View.OnClickListener {

    /**
     * Static join-point description for onClick. It is set once in the static initializer and
     * passed to Factory.makeJP on every click.
     */
    private static AspectJoinPoint.StaticPart onClickJoinPoint;

    private static final String TAG;

    static {
        // Runs in the static block so onClickJoinPoint exists before any instance can receive a
        // click.
        ajc$preClinit();
        TAG = AudioCall.class.getSimpleName();
    }

    private ImageView exitBtn;

    private ImageView avatarView;

    private TextView titleView;

    private TextView descView;

    private ImageView hangUpBtn;

    private ConfToolbarLayout toolBar;

    private RelativeLayout toolbarLayout;

    private LinearLayout ctdHintLayout;

    private TextView ctdNumberHint;

    private TextView titleIdView;

    private ImageView signalImage;

    private ImageView titleLockImage;

    private View bottomBackground;

    /**
     * Target of every click handled by handleClick. While it is null, every click is dropped,
     * including the fallback branch.
     */
    AudioCallListener listener;

    /**
     * Inflated root view. It is inflated without attaching and then added explicitly, so it
     * becomes this view's child.
     */
    View layoutView;

    /**
     * Turns a mic volume into an icon resource for updateMicIcon. It is created in initView with 0
     * as its second argument.
     */
    private MicVolumeIconMapper iconMapper;

    /**
     * Starts true, so updateMicIcon leaves the icon alone until setMicMuted(false) is called.
     */
    private boolean micMuted = true;

    private RelativeLayout encryptInfoLayout;

    private TextView encryptDesc;

    /**
     * Every constructor ends in initView, so the cached view fields are filled once construction
     * returns. Any view the layout lacks stays null.
     */
    public AudioCall(Context context) {
        super(context);
        initView(context);
    }

    public AudioCall(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AudioCall(Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public AudioCall(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Replaces any earlier listener. Passing null makes handleClick ignore all clicks.
     */
    public void setListener(AudioCallListener l) {
        listener = l;
    }

    /*根据配置的按钮列表填充工具栏*/
    private void addToolbarButtons(boolean isShare) {
        // 如果没有布局则不添加
        if (com.huawei.hwmconf.presentation.ConfUiHelper.getToolbarConfig() == null) {
            return;
        }

        List<ToolbarButtonItem> list;
        // isShare true takes the audio toolbar's list. initView passes true and
        // clearToolbarButtons passes false, so after a clear the toolbar holds the general list
        // instead.
        if (isShare) {
            list = com.huawei.hwmconf.presentation.ConfUiHelper.getToolbarConfig().getAudioToolbar().getButtons();
        } else {
            list = com.huawei.hwmconf.presentation.ConfUiHelper.getToolbarConfig().getButtons();
        }

        // A null or empty list leaves the toolbar untouched. After clearToolbarButtons, that means
        // the toolbar stays empty.
        if (list == null || list.size() <= 0) {
            return;
        }

        for (ToolbarButtonItem item : list) {
            // Each item's ID becomes the button's view ID, which is how handleClick and the
            // setters find it later. If two items share an ID, findViewById returns only the
            // first.
            ConfToolbarButton conToolbarButton = createToolbarButton(item.getId(), item.getImage(), item.getTextRes());
            // All toolbar buttons share this view's onClick. A button whose ID matches no branch
            // in handleClick goes to the fallback branch.
            conToolbarButton.setOnClickListener(this);

            conToolbarButton.setClickable(true);
            toolBar.addView(conToolbarButton);
        }
    }

    /**
     * Builds one wrap-content button with the given view ID, icon and label. The caller attaches
     * the listener and adds it to the toolbar.
     */
    private ConfToolbarButton createToolbarButton(int id, int image, int textRes) {
        ConfToolbarButton conToolbarButton = new ConfToolbarButton(getContext());
        conToolbarButton.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        conToolbarButton.setFocusable(true);
        conToolbarButton.setId(id);
        conToolbarButton.setImageResource(image);
        conToolbarButton.setText(textRes);
        return conToolbarButton;
    }

    /**
     * Resizes the status-bar spacer, caches child views, builds the toolbar and wires click
     * listeners. The toolbar must be filled before the lookups below (lock, trans-video, invite,
     * speaker), because those find buttons by ID.
     */
    private void initView(Context context) {
        iconMapper = new MicVolumeIconMapper(getContext(), 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        layoutView = inflater.inflate(R.layout.hwmconf_audio_call_layout, this, false);
        addView(layoutView);
        LinearLayout conAudioStatusBar = findViewById(ConfViewIds.conf_audio_status_bar_layout);
        if (conAudioStatusBar != null) {
            ViewGroup.LayoutParams layoutParams = conAudioStatusBar.getLayoutParams();
            if (layoutParams != null) {
                // Sets the spacer's height to the system status bar height so the header content
                // sits below the status bar.
                layoutParams.height = com.huawei.hwmfoundation.utils.ScreenUtil.getStatusBarHeight(
                        AppContextUtils.getApplication());
                conAudioStatusBar.setLayoutParams(layoutParams);
            }
        }

        // 离开按钮
        View exitLayout = findViewById(ConfViewIds.btn_audio_exit_layout);
        if (exitLayout != null) {
            exitLayout.setOnClickListener(this);
        }
        exitBtn = findViewById(ConfViewIds.btn_audio_exit);

        // 底部背景
        bottomBackground = findViewById(ConfViewIds.conf_bottom_background);

        // 头像
        avatarView = findViewById(HwmconfResourceIds2.hwmconf_audio_head_avatar);

        // 标题UI初始化
        titleView = findViewById(ConfViewIds.conf_audio_title);
        descView = findViewById(ConfViewIds.conf_audio_desc);

        hangUpBtn = findViewById(ConfViewIds.conf_hang_up_btn);
        toolBar = findViewById(ConfViewIds.bottom_tool_bar);
        // Must come after toolBar is found, because addToolbarButtons adds children to it.
        addToolbarButtons(true);

        toolbarLayout = findViewById(ConfViewIds.conf_audio_call_toolbar);
        ctdHintLayout = findViewById(ConfViewIds.conf_ctd_hint);
        ctdNumberHint = findViewById(ConfViewIds.conf_ctd_number_hint);

        signalImage =  findViewById(ConfViewIds.conf_audio_signal_image);
        titleIdView =  findViewById(ConfViewIds.conf_audio_title_id);
        titleLockImage =  findViewById(ConfViewIds.conf_audio_title_lock);
        // Applies a lock that was already in force when the view was built. When unlocked, the
        // default participant icon and hidden lock image are kept.
        if (com.huawei.hwmconf.presentation.ConfStateHolder.getInstance().isConfLocked()) {
            setLockState(VISIBLE);
        }

        // The signal icon is clickable and reaches the listener's onSignalClick through
        // handleClick.
        if (signalImage != null) {
            signalImage.setOnClickListener(this);
        }

        //加密信息
        encryptInfoLayout = findViewById(ConfViewIds.conf_audio_call_encryptinfo);
        encryptDesc = findViewById(ConfViewIds.conf_encryption_desc);

        if (hangUpBtn != null) {
            hangUpBtn.setOnClickListener(this);
        }

        // The trans-video button starts hidden. setTransVideoBtnVisibility can show it again.
        View transVideo = findViewById(HwmconfResourceIds2.hwmconf_menu_trans_video);
        if (transVideo != null) {
            transVideo.setVisibility(GONE);
        }

        // The invite button starts hidden, and the speaker button is shown only if the device
        // reports speaker support.
        setInviteBtnVisibility(GONE);
        updateSpeakerButton();
    }

    /**
     * 根据会议主题生成头像
     * @param uri 会议主题
     */
    private void setAvatar(String uri) {
        // An empty subject keeps the current avatar.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        String name = AvatarNameUtil.getName(uri, "");
        com.huawei.hwmcommonui.ui.drawable.AvatarDrawable drawable = new com.huawei.hwmcommonui.ui.drawable.AvatarDrawable(
            this.getContext(), name, uri);
        // Replaces any bitmap set earlier through setAudioCallAvatar.
        avatarView.setImageDrawable(drawable);
    }

    @Override
    public void onClick(View v) {
        try {
            // Builds a join point for this click and lets ClickAspect run around it through an
            // OnClickClosure holding this view, the clicked view and the join point. The per-ID
            // dispatch lives in handleClick.
            AspectJoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickAspect.aspectOf().aroundClick(
                    new OnClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect, checked ones included, leaves this method unchanged
            // through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Dispatches on the clicked view's ID; with no listener nothing happens at all. Example:
     * tapping the button whose ID is conf_hang_up_btn calls listener.onHangUpClick(), and tapping
     * the exit layout calls onExitClick().
     */
    static final void handleClick(AudioCall audioCall, View v, AspectJoinPoint joinPoint) {
        int viewId = v.getId();

        if (audioCall.listener == null) {
            return;
        }

        if (viewId == ConfViewIds.conf_hang_up_btn) {
            audioCall.listener.onHangUpClick();
        } else if (viewId == HwmconfResourceIds2.hwmconf_inmeeting_share_screen) {
            audioCall.listener.onShareClick();
        } else if (viewId == HwmconfResourceIds2.hwmconf_inmeeting_participants_btn) {
            audioCall.listener.onParticipantsClick();
        } else if (viewId == HwmconfResourceIds2.hwmconf_menu_invite) {
            audioCall.listener.onInviteClick();
        } else if (viewId == HwmconfResourceIds2.hwmconf_inmeeting_mic_btn) {
            audioCall.listener.onMicClick();
        } else if (viewId == HwmconfResourceIds2.hwmconf_menu_trans_video) {
            audioCall.listener.onTransVideoClick();
        } else if (viewId == HwmconfResourceIds2.hwmconf_inmeeting_speaker_btn) {
            audioCall.listener.onSpeakerClick();
        } else if (viewId == ConfViewIds.conf_audio_signal_image) {
            audioCall.listener.onSignalClick();
        } else if (viewId == ConfViewIds.btn_audio_exit_layout) {
            audioCall.listener.onExitClick();
        } else {
            // Any other ID, such as a configured custom toolbar button, first records the current
            // meeting info from the native SDK and then notifies ConfUiHelper.
            MeetingInfoRecorder.record(NativeSDK.getConfStateApi().getMeetingInfo());
            com.huawei.hwmconf.presentation.ConfUiHelper.onOtherButtonClick();
        }
    }

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AudioCall.java", AudioCall.class);
        // Describes onClick's signature (public, one View parameter named v, void) for the join
        // point used in onClick.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.view.component.AudioCall", "android.view.View", "v", "", "void"), 349);
    }

    /**
     * 移除切换转视频按钮、屏幕共享按钮、邀请入会按钮
     */
    public void removeOptionalButtons() {
        // The three optional buttons are looked up before the loop. A button that is absent is
        // null, never equals a child, and so is simply skipped.
        int childCount = toolBar.getChildCount();
        ConfToolbarButton shiftTransVideo = findViewById(HwmconfResourceIds2.hwmconf_menu_trans_video);
        ConfToolbarButton inviteBtn = findViewById(HwmconfResourceIds2.hwmconf_menu_invite);
        ConfToolbarButton shareBtn = findViewById(HwmconfResourceIds2.hwmconf_inmeeting_share_screen);

        // Walks backward so removeViewAt does not shift the children still to be checked. Example:
        // with children [mic, invite, share], i=2 removes share, i=1 removes invite and i=0 keeps
        // mic; a forward walk would skip the child after each removal.
        for (int i = childCount - 1; i >= 0; i--) {
            View curView = toolBar.getChildAt(i);
            // Compares references, not IDs, so only the exact views found above are removed.
            if (shiftTransVideo == curView || inviteBtn == curView || shareBtn == curView) {
                toolBar.removeViewAt(i);
            }
        }
    }

    /**
     * 清空工具栏并重新添加按钮
     */
    public void clearToolbarButtons() {
        // Rebuilds from the general button list (isShare false), not the audio list used in
        // initView. Any visibility or state set on the old buttons is lost.
        toolBar.removeAllViews();
        addToolbarButtons(false);
    }

    /**
     * 不支持扬声器的设备隐藏扬声器按钮
     */
    public void updateSpeakerButton() {
        ConfToolbarButton speakBtn = findViewById(HwmconfResourceIds2.hwmconf_inmeeting_speaker_btn);
        if (speakBtn != null) {
            // The speaker button is hidden when the device manager reports no speaker support, and
            // shown again when it does.
            boolean isSupportSpeaker = NativeSDK.getDeviceMgrApi().getSpeakState();
            speakBtn.setVisibility(isSupportSpeaker ? View.VISIBLE : View.GONE);
        }
    }

    public void setAudioCallAvatar(Bitmap bitmap) {
        // A null bitmap keeps the current avatar.
        if (null == bitmap) {
            return;
        }
        if (avatarView != null) {
            avatarView.setImageBitmap(bitmap);
        }
    }

    /**
     * 音频会议描述
     *
     * @param desc 音频会议描述
     */
    public void setAudioCallDesc(String desc) {
        if (descView == null || TextUtils.isEmpty(desc)) {
            return;
        }
        // Prefixes the fixed in-calling string and a space. Example: desc "00:05" becomes that
        // string followed by " 00:05". An empty desc leaves the old text.
        descView.setText(String.format("%s %s", AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_in_calling_fixed), desc));
    }

    public void setAudioCallDesc(int descResId) {
        if (descView != null) {
            // Unlike the String overload, this replaces the whole text with a leading space plus
            // the resource string, without the in-calling prefix.
            String msg = " " + AppContextUtils.getContext().getString(descResId);
            descView.setText(msg);
        }
    }

    public void setAudioCallDescVisibility(int visibility) {
        if (descView != null) {
            descView.setVisibility(visibility);
        }
    }

    public void setAudioCallTitle(String conferenceSubject) {
        // An empty subject changes none of the title text, the avatar or the TitleTextHelper
        // binding.
        if (titleView == null || TextUtils.isEmpty(conferenceSubject)) {
            return;
        }
        // The same subject drives the title, the generated avatar and the TitleTextHelper binding.
        titleView.setText(conferenceSubject);
        setAvatar(conferenceSubject);
        TitleTextHelper.bind(titleView, conferenceSubject);
    }

    public void setAudioConfId(String confId) {
        if (!TextUtils.isEmpty(confId)) {
            // The ID is formatted first and then substituted into the meeting-ID string resource.
            // An empty ID leaves the previous text.
            String formattedId = ConfIdFormatter.format(confId);
            titleIdView.setText(String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_tool_bar_conf_id), formattedId));
        }
    }

    public void setConfAudioCallToolBarVisibility(int visibility) {
        if (toolbarLayout != null) {
            toolbarLayout.setVisibility(visibility);
        }
    }

    public void setConfCtdNumberHint(String number) {
        if (ctdNumberHint != null) {
            ctdNumberHint.setText(String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_ctd_number_hint), number));
        }
    }

    public void setCtdHintVisibility(int visibility) {
        if (ctdHintLayout != null) {
            ctdHintLayout.setVisibility(visibility);
        }
    }

    public void setEncryptInfo(String encryptInfo) {
        if (encryptInfoLayout != null) {
            // An empty string hides the encryption row. The text is still written, so the
            // description is cleared as well.
            if (encryptInfo.equals("")) {
                encryptInfoLayout.setVisibility(GONE);
            } else {
                encryptInfoLayout.setVisibility(VISIBLE);
            }
            if (encryptDesc != null) {
                encryptDesc.setText(encryptInfo);
            }
        }
    }

    public void setExitBtnVisibility(int visibility) {
        if (exitBtn != null) {
            exitBtn.setVisibility(visibility);
        }
    }

    public void setInviteBtnVisibility(int visibility) {
        ConfToolbarButton inviteButton = findViewById(HwmconfResourceIds2.hwmconf_menu_invite);
        if (inviteButton != null) {
            inviteButton.setVisibility(visibility);
        }
    }

    public void setLeaveBtnVisibility(int visibility) {
        if (hangUpBtn != null) {
            hangUpBtn.setVisibility(visibility);
        }
    }

    /**
     * VISIBLE means locked and drives two views: the title lock image and the participant icon.
     * Example: setLockState(GONE) hides the lock image and restores the normal participant icon;
     * INVISIBLE also counts as unlocked.
     */
    public void setLockState(int visibility) {
        setmLockImageVisibility(visibility);
        updateParticipantsButton(visibility == VISIBLE);
    }

    public void setMicBtnEnable(boolean enable) {
        ConfToolbarButton micBtn = findViewById(HwmconfResourceIds2.hwmconf_inmeeting_mic_btn);
        if (micBtn != null) {
            micBtn.setEnabled(enable);
        }
    }

    public void setMicMuted(boolean micMuted) {
        ConfToolbarButton micBtn = findViewById(HwmconfResourceIds2.hwmconf_inmeeting_mic_btn);
        // The flag is stored even when the mic button is absent, so later updateMicIcon calls
        // still respect it.
        this.micMuted = micMuted;
        if (micBtn != null) {
            micBtn.setImageResource(micMuted ? ResourceIds3.hwmconf_toolbar_btn_mic_mute : ResourceIds3.hwmconf_toolbar_btn_mic_voice_0);
            micBtn.setImageContentDescription(micMuted ? "mute" : "unMute");
            micBtn.setText(HwmconfStringIds.hwmconf_toolbar_btn_mic_str);
            // When muted and the device reports no speaker support, a different icon and the
            // enable-audio text replace the ones set just above.
            boolean isSupportSpeaker = NativeSDK.getDeviceMgrApi().getSpeakState();
            if (micMuted && !isSupportSpeaker) {
                micBtn.setImageResource(ResourceIds3.hwmconf_toolbar_btn_howling_mic_mute);
                micBtn.setText(HwmconfStringIds.hwmconf_enable_audio);
            }
            // Applied last, so this text override wins over both texts set above.
            if (com.huawei.hwmconf.presentation.ConfStateHolder.getInstance().isMicTextOverridden()) {
                micBtn.setText(HwmconfStringIds.hwmconf_sep_97);
            }
        }
    }

    public void updateMicIcon(int volume) {
        ConfToolbarButton micBtn = findViewById(HwmconfResourceIds2.hwmconf_inmeeting_mic_btn);
        if (micBtn == null) {
            return;
        }

        // While muted, volume updates are ignored and the mute icon set by setMicMuted stays.
        if (!micMuted && (iconMapper != null)) {
            micBtn.setImageResource(iconMapper.getIconRes(volume));
        }
    }

    private void setmLockImageVisibility(int visibility) {
        if (titleLockImage != null) {
            titleLockImage.setVisibility(visibility);
        }
    }

    // 锁定后图标变化
    private void updateParticipantsButton(boolean lock) {
        ConfToolbarButton participantBtn = findViewById(HwmconfResourceIds2.hwmconf_inmeeting_participants_btn);
        if (participantBtn != null) {
            // A locked meeting shows the lock variant of the participant icon, otherwise the
            // normal one.
            int srcId = lock ? ResourceIds3.hwmconf_toolbar_btn_participan_lock : ResourceIds3.hwmconf_toolbar_btn_participant;
            participantBtn.setImageResource(srcId);
        }
    }

    /**
     * Sets the icon regardless of lock state. A later setLockState replaces it with the lock or
     * normal icon.
     */
    public void setParticipantBtnImg(int srcId) {
        ConfToolbarButton participantBtn = findViewById(HwmconfResourceIds2.hwmconf_inmeeting_participants_btn);
        if (participantBtn != null) {
            participantBtn.setImageResource(srcId);
        }
    }

    public void setParticipantBtnText(String text) {
        ConfToolbarButton participantBtn = findViewById(HwmconfResourceIds2.hwmconf_inmeeting_participants_btn);
        if (participantBtn != null) {
            participantBtn.setText(text);
        }
    }

    public void setParticipantBtnVisibility(int visibility) {
        ConfToolbarButton partBtn = findViewById(HwmconfResourceIds2.hwmconf_inmeeting_participants_btn);
        if (partBtn != null) {
            partBtn.setVisibility(visibility);
        }
    }

    public void setQosImgVisibility(int visibility) {
        if (signalImage != null) {
            signalImage.setVisibility(visibility);
        }
    }

    public void setShareBtnEnable(boolean enable) {
        ConfToolbarButton shareBtn = findViewById(HwmconfResourceIds2.hwmconf_inmeeting_share_screen);
        if (shareBtn != null) {
            shareBtn.setEnabled(enable);
        }
    }

    public void setShareBtnVisibility(int visibility) {
        // Visibility changes only when sharing is switched on and the CPU level is at least
        // super-low. Otherwise the call is ignored and the button keeps its current visibility.
        if (ShareSwitch.isEnabled() && CpuLevelChecker.isCpuLevelAtLeast(CpuLevel.CALL_CPU_LEVEL_SUPER_LOW)) {
            ConfToolbarButton shareBtnTemp = findViewById(HwmconfResourceIds2.hwmconf_inmeeting_share_screen);
            if (shareBtnTemp != null) {
                shareBtnTemp.setVisibility(visibility);
            }
        }
    }
    public void setShareState(boolean isShare, boolean isLock) {
        ConfToolbarButton shareButton = findViewById(HwmconfResourceIds2.hwmconf_inmeeting_share_screen);
        if (shareButton == null) {
            return;
        }

        // Sharing takes precedence: while sharing, isLock is ignored and the stop-share icon and
        // text are shown.
        if (isShare) {
            shareButton.setImageResource(ResourceIds3.hwmconf_toolbar_btn_sharing);
            shareButton.setText(HwmconfStringIds.hwmconf_toolbar_btn_stop_share_str);
        } else {
            int srcId = isLock ? ResourceIds3.hwmconf_toolbar_btn_sharing_locked : ResourceIds3.hwmconf_toolbar_btn_share;
            shareButton.setImageResource(srcId);
            shareButton.setText(HwmconfStringIds.hwmconf_toolbar_btn_share_str);
        }
    }

    public void setSignalImage(int quality) {
        // Maps the quality value to an icon resource before the null check, so the mapping runs
        // even when the signal icon is absent.
        int qosSrc = QosIconUtil.getSignalIconRes(quality);
        if (signalImage != null) {
            signalImage.setImageDrawable(getResources().getDrawable(qosSrc));
        }
    }

    public void setTransVideoBtnVisibility(int visibility) {
        ConfToolbarButton transVideo = findViewById(HwmconfResourceIds2.hwmconf_menu_trans_video);
        if (transVideo != null) {
            transVideo.setVisibility(visibility);
        }
    }

    public void setAudioRoute(AudioRouteType audioRoute) {
        ConfToolbarButton speakerBtn = findViewById(HwmconfResourceIds2.hwmconf_inmeeting_speaker_btn);
        // Only the speaker and Bluetooth routes have their own look; any other route shows the
        // earpiece. Example: AUDIO_ROUTE_BLUETOOTH gives the Bluetooth icon, text and the
        // "bluetooth" description.
        boolean isSpeaker = audioRoute == AudioRouteType.AUDIO_ROUTE_SPEAK;
        boolean isBT = audioRoute == AudioRouteType.AUDIO_ROUTE_BLUETOOTH;
        if (speakerBtn != null) {
            speakerBtn.setImageResource(isSpeaker ? ResourceIds3.hwmconf_topbar_btn_speaker : isBT ? ResourceIds3.hwmconf_topbar_btn_bluetooth : ResourceIds3.hwmconf_topbar_btn_earpiece);
            speakerBtn.setText(isSpeaker ? HwmconfStringIds.hwmconf_speaker : isBT ? HwmconfStringIds.hwmconf_bluetooth : HwmconfStringIds.hwmconf_earpiece);
            speakerBtn.setImageContentDescription(isSpeaker ? "speaker" : isBT ? "bluetooth" : "earpiece");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (bottomBackground != null) {
            // Asks the bottom background to lay out again after a rotation or other configuration
            // change.
            bottomBackground.requestLayout();
        }
    }

    // 以非受检方式重新抛出切面调用中的异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave onClick without declaring it. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // rethrow(thrown).
        throw (T) thrown;
    }
}
