/*
 * Shows an incoming one-to-one call with the caller's name, an avatar, and accept or hang-up
 * buttons, and turns button taps into P2pConfEvent posts on the default EventBus plus usage
 * reports. setP2PConfIncomingPage fills the page and stores the call type first, because
 * updateButtons and handleButtonClick both read isVideo. onAttachedToWindow and
 * onDetachedFromWindow maintain attachTime. runIfNotIntercepted compares it with the current time
 * to decide whether a tap runs at once or waits for the asynchronous auto-accept setting. Each tap
 * is reduced to a view id before that wait, so a delayed run still knows which button was hit.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Date;

import unnamed.AccessibilityUtil;
import unnamed.HwmconfStringIds;
import unnamed.SiteConfig;
import unnamed.P2pConfEvent;
import unnamed.PinyinConverter;
import unnamed.ResourceIds3;
import org.greenrobot.eventbus.EventBus;
import unnamed.ViewIds2;
import unnamed.InitialAvatarDrawable;
import unnamed.StringHelper;
import unnamed.ErrorLogHelper;
import unnamed.UtReporter;

/**
 * Incoming point-to-point call screen. Each button click becomes a P2pConfEvent posted on the
 * EventBus, and clicks that come right after the view attaches are first checked against the
 * auto-accept setting.
 */
public class P2PConfIncoming extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "P2PConfIncoming";

    /**
     * Width of the guard window after attach, in milliseconds; a tap no later than this after
     * attaching is checked against the auto-accept setting before it runs.
     */
    private static final long CLICK_TIME_INTERVAL_MILS = 1000;

    private static final String VIDEO_ACCEPT_CALL = "video_accept_call";

    private static final String VOICE_ACCEPT_CALL = "voice_accept_call";

    View layoutView;
    private ImageView hangUpView;
    private ImageView videoAcceptView;
    private ImageView audioAcceptIconView;
    private TextView audioAcceptTextView;
    private TextView nameView;
    private TextView descView;
    private ImageView avatarView;
    private boolean isVideo;
    /**
     * Wall-clock time of the last attach in milliseconds, reset to 0 on detach; with 0 the guard
     * window has always passed, since the current time is far larger than 1,000.
     */
    private long attachTime;

    public P2PConfIncoming(Context context) {
        super(context);
        initView(context);
    }

    public P2PConfIncoming(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public P2PConfIncoming(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public P2PConfIncoming(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Fast path: a tap more than one second after attach, on a view that is still attached, runs
     * synchronously. Otherwise the auto-accept setting is fetched and the decision is made on the
     * main thread in onAutoAcceptResult or onAutoAcceptError. A detached view (attachTime 0) also
     * takes this path and is only logged there unless it has been reattached by then.
     */
    private void runIfNotIntercepted(Runnable action) {
        if (!isWithinClickGuard() && isAttachedToWindow()) {
            action.run();
            return;
        }

        SiteConfig.getPrivateConfigApi().isAutoAccept()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                isAutoAccept -> onAutoAcceptResult(action, isAutoAccept),
                error -> onAutoAcceptError(action, error)
            );
    }

    private void initView(Context context) {
        View layout = LayoutInflater.from(context).inflate(
            R.layout.hwmconf_p2p_conf_incoming_layout, this, false);
        this.layoutView = layout;
        // Registering the root makes taps on the background reach onClick too; handleButtonClick
        // only acts on the button ids.
        layoutView.setOnClickListener(this);
        addView(layoutView);

        avatarView = (ImageView) findViewById(ViewIds2.hwmconf_p2p_conf_avatar);
        nameView = (TextView) findViewById(ViewIds2.hwmconf_conf_p2p_conf_name);
        descView = (TextView) findViewById(ViewIds2.hwmconf_conf_p2p_conf_desc);
        hangUpView = (ImageView) findViewById(ViewIds2.hwmconf_conf_p2p_conf_hang_up);
        videoAcceptView = (ImageView) findViewById(ViewIds2.hwmconf_conf_p2p_conf_video_accept);
        audioAcceptIconView = (ImageView) findViewById(ViewIds2.hwmconf_conf_p2p_conf_audio_accept_icon);
        audioAcceptTextView = (TextView) findViewById(ViewIds2.hwmconf_conf_p2p_conf_audio_accept_text);
        // Each button is optional in the inflated layout, so listeners are attached only to the
        // views that were found.
        if (hangUpView != null) {
            hangUpView.setOnClickListener(this);
        }

        if (videoAcceptView != null) {
            videoAcceptView.setOnClickListener(this);
        }

        if (audioAcceptIconView != null) {
            audioAcceptIconView.setOnClickListener(this);
        }

        if (audioAcceptTextView != null) {
            audioAcceptTextView.setOnClickListener(this);
        }
    }

    /**
     * An empty name leaves the current avatar untouched; otherwise the drawable is built from the
     * name and its PinyinConverter conversion.
     */
    private void loadAvatarFromName(String confName) {
        if (TextUtils.isEmpty(confName)) {
            return;
        }
        Drawable drawable = new InitialAvatarDrawable(getContext(),
                PinyinConverter.toPinyinWithSeparator(confName, ""), confName);
        avatarView.setImageDrawable(drawable);
    }

    private boolean isWithinClickGuard() {
        // Example: attached at 10,000 ms, a tap at 10,600 gives 600, inside the window; a tap at
        // 11,001 gives 1,001, outside it.
        return new Date().getTime() - attachTime <= CLICK_TIME_INTERVAL_MILS;
    }

    private void onAutoAcceptResult(Runnable action, Boolean isAutoAccept) {
        // The guard is read again because time has passed while the setting was fetched: a tap at
        // 400 ms whose answer arrives at 1,200 ms runs even with auto-accept on. Without
        // auto-accept, taps inside the window are never blocked.
        if (isAutoAccept && isWithinClickGuard()) {
            ErrorLogHelper.logInfo(TAG, " checkClickTime click is intercepted ");
            return;
        }

        // The view may have been detached while waiting, so the action runs only if it is still
        // attached.
        if (isAttachedToWindow()) {
            action.run();
        } else {
            ErrorLogHelper.logInfo(TAG, " checkClickTime detached from window ");
        }
    }

    /**
     * A failed lookup does not block the tap; the action still runs if the view is attached.
     */
    private void onAutoAcceptError(Runnable action, Throwable error) {
        ErrorLogHelper.logWarning(TAG, " checkClickTime error : " + error);
        if (isAttachedToWindow()) {
            action.run();
        } else {
            ErrorLogHelper.logInfo(TAG, " checkClickTime detached from window ");
        }
    }

    private void handleButtonClick(int viewId) {
        if (viewId == ViewIds2.hwmconf_conf_p2p_conf_hang_up) {
            EventBus.getDefault().post(P2pConfEvent.TYPE_HANG_UP);
        } else if (viewId == ViewIds2.hwmconf_conf_p2p_conf_video_accept) {
            // In a voice-only call this button shows the audio-accept image (see updateButtons),
            // so it posts TYPE_ACCEPT_AUDIO and reports a voice accept.
            EventBus.getDefault().post(isVideo ? P2pConfEvent.TYPE_ACCEPT_VIDEO
                : P2pConfEvent.TYPE_ACCEPT_AUDIO);

            String statAction = isVideo ? VIDEO_ACCEPT_CALL : VOICE_ACCEPT_CALL;
            UtReporter.getInstance().reportEvent(
                P2PConfIncoming.class.getSimpleName(), statAction, null);
        } else if (viewId == ViewIds2.hwmconf_conf_p2p_conf_audio_accept_icon
            || viewId == ViewIds2.hwmconf_conf_p2p_conf_audio_accept_text) {
            // The separate audio icon and its label both accept by voice; unlike the video branch,
            // the report is sent before the event is posted.
            UtReporter.getInstance().reportEvent(
                P2PConfIncoming.class.getSimpleName(), VOICE_ACCEPT_CALL, null);
            EventBus.getDefault().post(P2pConfEvent.TYPE_ACCEPT_AUDIO);
        }
    }

    private void updateButtons() {
        if (videoAcceptView != null) {
            // In a video call the main button shows the video-accept image and the separate audio
            // controls are shown. In a voice call it shows the audio-accept image and those
            // controls are removed with GONE.
            videoAcceptView.setImageResource(isVideo ? ResourceIds3.hwmconf_btn_call_accept
                : ResourceIds3.hwmconf_btn_audio_accept);
        }

        if (audioAcceptIconView != null) {
            audioAcceptIconView.setVisibility(isVideo ? VISIBLE : GONE);
        }

        if (audioAcceptTextView != null) {
            audioAcceptTextView.setVisibility(isVideo ? VISIBLE : GONE);
        }
    }

    private void setP2PConfIncomingName(String confName) {
        // Without a name nothing changes: the name text, the description and the avatar keep their
        // previous state.
        if (nameView == null || TextUtils.isEmpty(confName)) {
            return;
        }
        nameView.setText(confName);
        descView.setVisibility(View.VISIBLE);
        descView.setText(HwmconfStringIds.hwmconf_p2p_conf_received_incoming_call);
        loadAvatarFromName(confName);
        AccessibilityUtil.setContentDescription(nameView, confName);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Opens the guard window that isWithinClickGuard measures from.
        attachTime = new Date().getTime();
    }

    @Override
    public void onClick(View v) {
        // The id is read now because the click may be handled later, after the auto-accept lookup
        // returns.
        int viewId = v.getId();
        runIfNotIntercepted(() -> handleButtonClick(viewId));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach the guard window no longer applies, so a later tap goes through the
        // asynchronous path and stops at the attached check.
        attachTime = 0;
    }

    public void setP2PConfIncomingAvatar(Bitmap avatar) {
        // A null bitmap keeps whatever avatar is already shown, such as the one generated from the
        // name.
        if (avatar == null || avatarView == null) {
            return;
        }
        avatarView.setImageBitmap(avatar);
    }

    public void setP2PConfIncomingPage(Bitmap avatar, String confName, boolean isVideo) {
        // The name is masked with StringHelper.maskGeneric before it is logged.
        ErrorLogHelper.logDebug(TAG, " setP2PConfIncomingPage avatar : " + avatar
            + " , name : " + StringHelper.maskGeneric(confName) + " , isVideo : " + isVideo);
        // Order matters: isVideo must be set before updateButtons, and the bitmap is applied last
        // so that, when present, it replaces the name-based avatar.
        this.isVideo = isVideo;
        setP2PConfIncomingName(confName);
        updateButtons();
        setP2PConfIncomingAvatar(avatar);
    }
}
