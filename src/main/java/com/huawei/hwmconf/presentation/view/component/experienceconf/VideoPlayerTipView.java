/*
 * Shows a tip whose play button works only when NativeSDK reports that nothing is being shared.
 * Its click posts a PlaceholderHolder event, clears BreakoutConfUiState's share-allowed flag and
 * hides the tip. Visibility is driven by two EventBus inputs. VideoHolder play states set the
 * requested visibility, and sticky StateFlags events set a toolbar gate. The tip is shown only
 * when both are VISIBLE. Subscriptions live from attach to detach.
 */
package com.huawei.hwmconf.presentation.view.component.experienceconf;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.hwmsdk.NativeSDK;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BreakoutConfUiState;
import unnamed.RateLimiter;
import org.greenrobot.eventbus.EventBus;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.PlaceholderHolder;
import unnamed.StateFlags;
import unnamed.VideoHolder;
import unnamed.ViewIds;

public class VideoPlayerTipView extends LinearLayout {
    private static final String TAG = "VideoPlayerTipView";

    /**
     * The last visibility asked for, kept so a later toolbar change can re-apply it.
     */
    private int requestedVisibility = View.GONE;

    /**
     * Defaults to 0, which equals View.VISIBLE, so the gate is open until a StateFlags event
     * arrives.
     */
    private int toolbarVisibility;

    public VideoPlayerTipView(Context context) {
        this(context, null);
    }

    public VideoPlayerTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.hwmconf_video_player_tip_layout, this);
        initPlayButton();
    }

    private void initPlayButton() {
        View playBtn = findViewById(ViewIds.video_tips_play_btn);
        playBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that RateLimiter reports as throttled are ignored entirely.
                if (RateLimiter.isThrottled()) {
                    return;
                }
                if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
                    ErrorLogHelper.logError(TAG, "click video player tip IsSharing");
                } else {
                    EventBus.getDefault().post(new PlaceholderHolder());
                    BreakoutConfUiState.getInstance().setShareAllowed(false);
                    setVisibility(View.GONE);
                }
                // Logged on every non-throttled click, whether or not sharing was active.
                ErrorLogHelper.logError(TAG, "click video player tip");
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering delivers the last sticky StateFlags event at once, so the toolbar gate is
        // set before the check below.
        EventBus.getDefault().register(this);
        // Only turns the tip on; a false flag leaves the current visibility unchanged.
        if (BreakoutConfUiState.getInstance().isShareAllowed()) {
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setVisibility(int visibility) {
        requestedVisibility = visibility;
        // If VISIBLE is requested while the toolbar gate is GONE, the view stays GONE, but
        // requestedVisibility remembers VISIBLE for the next toolbar update.
        if (toolbarVisibility == View.VISIBLE) {
            super.setVisibility(visibility);
        } else {
            super.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeExperienceConfVideoPlayerState(VideoHolder videoHolder) {
        if (null == videoHolder) {
            return;
        }

        VideoPlayerView.PlayState playState = videoHolder.getViewState();

        // Play states other than close and playing leave both the flag and the visibility
        // unchanged.
        if (playState == VideoPlayerView.PlayState.STATE_CLOSE) {
            BreakoutConfUiState.getInstance().setShareAllowed(true);
            this.setVisibility(View.VISIBLE);
        } else if (playState == VideoPlayerView.PlayState.STATE_PLAYING) {
            BreakoutConfUiState.getInstance().setShareAllowed(false);
            this.setVisibility(View.GONE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberToolbarState(StateFlags toolbarState) {
        if (null == toolbarState) {
            return;
        }
        toolbarVisibility = toolbarState.isVideoOn() ? View.VISIBLE : View.GONE;
        // Re-applies the stored request through the new gate.
        setVisibility(requestedVisibility);
    }
}
