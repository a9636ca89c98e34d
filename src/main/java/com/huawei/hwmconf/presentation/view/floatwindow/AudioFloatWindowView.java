/*
 * Shows a small draggable audio-call float window with a running call duration and an invite
 * indicator. The constructor reads the layout size, seeds the counter with the duration already
 * elapsed, shows it, and starts a single-thread scheduler. Each second the scheduler calls
 * tickTimer on its own thread, which increments the count under the object lock and posts the text
 * update to the ConfMessageHandler handler. stopTimer and restartTimer shut that scheduler down
 * under the same lock and reset the count to zero. Touch events go to FloatWindowTouchHelper,
 * together with the layout params stored by setParams.
 */
package com.huawei.hwmconf.presentation.view.floatwindow;

import com.huawei.CloudLink.R;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import unnamed.AppContextUtils;
import unnamed.ConfMessageHandler;
import unnamed.DateTimeUtils;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.FloatWindowTouchHelper;
import unnamed.FloatingViewLayout;
import unnamed.ViewIds;
import unnamed.ViewUtils2;

public class AudioFloatWindowView extends LinearLayout implements FloatingViewLayout{

    /**
     * Set to the status bar height each time a view is built.
     */
    private static int sScreenSize = 0;
    /**
     * Size reported to the float window manager. It is the root layout's declared size plus 8 dp
     * on each axis, and stays 0 if the root has no layout params.
     */
    private int viewWidth; // inflate view width
    private int viewHeight; // inflate view height

    private WindowManager.LayoutParams layoutParams;

    private WindowManager windowManager;
    private ImageView inviteOperateImage;
    private TextView timeText;
    private ScheduledExecutorService timerExecutor;
    /**
     * Seconds shown in the timer, written under the object lock by tickTimer, stopTimer and
     * restartTimer.
     */
    private long elapsedSeconds = 0;
    private int nightMode;
    private Animation blinkAnimation;

    public AudioFloatWindowView(Context context, long duration) {
        super(context);
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.hwmconf_audio_float_layout, this);
        View audioFloatWindowLayout = findViewById(ViewIds.audio_float_window_layout);
        timeText = findViewById(ViewIds.audio_call_time);
        inviteOperateImage = findViewById(ViewIds.hwmconf_audio_invite_operate_image);
        blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.hwmconf_blink_anim);
        if (audioFloatWindowLayout.getLayoutParams() != null) {
            viewWidth = audioFloatWindowLayout.getLayoutParams().width + DensityUtil.dpToPx(
                    context, 8);
            viewHeight = audioFloatWindowLayout.getLayoutParams().height + DensityUtil.dpToPx(
                    context, 8);
        }
        // Starts from the duration already elapsed; for example a duration of 65 is shown at once,
        // and the first tick one second later shows 66.
        elapsedSeconds = duration;
        sScreenSize = DisplayUtils.getStatusBarHeight(AppContextUtils.getApplication());
        timeText.setText(DateTimeUtils.formatDuration(elapsedSeconds));
        startTimer();
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        nightMode = uiModeManager.getNightMode();
    }

    private void updateTimeText(long seconds) {
        timeText.setText(DateTimeUtils.formatDuration(seconds));
    }

    /**
     * Runs on the scheduler thread. The null check makes a tick that was waiting on the lock while
     * stopTimer ran do nothing. The count is copied to a final local, so the posted update shows
     * this tick's value even if the count changes before the handler runs.
     */
    private synchronized void tickTimer() {
        if (timerExecutor == null) {
            return;
        }
        final long seconds = ++elapsedSeconds;
        ConfMessageHandler.getInstance().getHandler().post(() -> updateTimeText(seconds));
    }

    // counts the call duration once per second
    private void startTimer() {
        if (timerExecutor == null) {
            timerExecutor = Executors.newScheduledThreadPool(1);
        }
        // The first tick comes one second after the start, then one second after each tick
        // finishes.
        timerExecutor.scheduleWithFixedDelay(() -> tickTimer(), 1, 1, TimeUnit.SECONDS);
    }

    public synchronized void stopTimer() {
        if (timerExecutor != null) {
            timerExecutor.shutdown();
            timerExecutor = null;
        }
        elapsedSeconds = 0;
    }

    /**
     * Discards the current scheduler and counts up again from zero, for example when a new call
     * begins.
     */
    public synchronized void restartTimer () {
        if (timerExecutor != null) {
            timerExecutor.shutdown();
            timerExecutor = null;
        }
        elapsedSeconds = 0;
        startTimer();
    }

    @Override
    public int getViewHeight() {
        return viewHeight;
    }

    @Override
    public int getViewWidth() {
        return viewWidth;
    }

    @Override
    public void setParams(WindowManager.LayoutParams params) {
        this.layoutParams = params;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        ViewUtils2.handleUiModeChange(newConfig, nightMode);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper receives whatever setParams last stored, or null before the first call;
        // returning true consumes every touch on this view.
        FloatWindowTouchHelper.onTouch(this, event, windowManager, layoutParams, null);
        return true;
    }

    /**
     * The blink runs only while the image is VISIBLE; INVISIBLE or GONE stops it. If the animation
     * failed to load, only the visibility changes.
     */
    public void setInviteOperateImageVisibility(int isVisibility) {
        if (inviteOperateImage != null) {
            inviteOperateImage.setVisibility(isVisibility);
            if (blinkAnimation != null) {
                if (isVisibility == View.VISIBLE) {
                    inviteOperateImage.startAnimation(blinkAnimation);
                } else {
                    inviteOperateImage.clearAnimation();
                }
            }
        }
    }
}
