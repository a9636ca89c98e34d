/*
 * Shows a key-driven in-meeting toolbar, with camera, microphone and leave buttons at the bottom
 * and a title bar at the top, and reports clicks and visibility changes to a ToolbarListener.
 * Visibility is tracked in toolbarVisible. It changes through setToolbarShown, which notifies the
 * listener, or through the private showToolbar and hideToolbar, which do not. Showing posts
 * hideRunnable on the view's queue with a five-second delay and hiding removes it, so the toolbar
 * hides itself when no key arrives in that time. In dispatchKeyEvent every key except menu
 * restarts that timer.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import unnamed.ResourceIds3;
import unnamed.IdRes2;
import unnamed.ViewIds2;
import unnamed.ToolbarCallback;
import unnamed.ErrorLogHelper;

public class RemoteControlConfToolbar extends FrameLayout implements
    View.OnClickListener, View.OnFocusChangeListener, ToolbarCallback {
    private View bottomBar;
    private View topBar;
    private ImageButton videoButton;
    private TextView cameraDescView;
    private TextView micDescView;
    private TextView leaveDescView;
    private ImageButton micButton;
    private ImageButton leaveButton;
    private TextView titleView;
    private ToolbarListener listener;
    private View rootView;
    /**
     * Read by dispatchKeyEvent and toggleDetailView; changed only by the private showToolbar and
     * hideToolbar.
     */
    private boolean toolbarVisible = true;
    /**
     * 工具栏自动隐藏的超时时间（毫秒）
     */
    private static final int TOOLBAR_HIDE_TIMEOUT = 5000; // 5秒
    /**
     * 自动隐藏工具栏的Runnable
     */
    private final Runnable hideRunnable = this::autoHide;

    public RemoteControlConfToolbar(Context context) {
        this(context, null);
    }

    public RemoteControlConfToolbar(@NonNull Context context,
        @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemoteControlConfToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void hideToolbar() {
        // Cancelling first stops a pending auto-hide from firing again. The bottom bar is only
        // faded to alpha 0, so it keeps its space and stays VISIBLE, which getFocus checks, while
        // the top bar is removed with GONE.
        cancelAutoHide();

        toolbarVisible = false;
        if (bottomBar != null) {
            bottomBar.setAlpha(0f);
        }
        if (topBar != null) {
            topBar.setVisibility(GONE);
        }
    }

    private void showToolbar() {
        // Each call pushes the hide back by a full five seconds: shown at 0 ms it would hide at
        // 5,000, and a further call at 3,000 moves that to 8,000.
        scheduleAutoHide();

        toolbarVisible = true;
        if (bottomBar != null) {
            bottomBar.setAlpha(1f);
        }
        if (topBar != null) {
            topBar.setVisibility(VISIBLE);
        }
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(
            R.layout.hwmconf_toolbar_remotecontrol, this, false);
        addView(rootView);

        videoButton = findViewById(ViewIds2.hwmconf_inmeeting_video_btn);
        cameraDescView = findViewById(ViewIds2.camera_desc);

        micButton = findViewById(ViewIds2.hwmconf_inmeeting_mic_btn);
        micDescView = findViewById(ViewIds2.mic_desc);

        leaveButton = findViewById(ViewIds2.leave_btn);
        leaveDescView = findViewById(ViewIds2.leave_desc);

        topBar = findViewById(ViewIds2.hwmconf_top_bar);
        bottomBar = findViewById(IdRes2.hwmconf_bottom_bar);
        titleView = findViewById(ViewIds2.top_bar_title);
        // The title starts empty until updateConfInfo supplies an id.
        titleView.setText("");
        setupListeners();
    }

    /**
     * Each button reports both clicks and focus changes to this view; buttons missing from the
     * layout are skipped.
     */
    private void setupListeners() {
        if (videoButton != null) {
            videoButton.setOnClickListener(this);
            videoButton.setOnFocusChangeListener(this);
        }
        if (micButton != null) {
            micButton.setOnClickListener(this);
            micButton.setOnFocusChangeListener(this);
        }
        if (leaveButton != null) {
            leaveButton.setOnClickListener(this);
            leaveButton.setOnFocusChangeListener(this);
        }
    }

    /**
     * Goes through setToolbarShown so that the listener also hears about automatic hides.
     */
    private void autoHide() {
        setToolbarShown(false);
    }

    private void updateTextColor(TextView textView, boolean hasFocus) {
        if (textView == null) {
            return;
        }
        // Only the description label of the focused button changes colour; the icons are not
        // touched here.
        int colorResId = hasFocus
            ? R.color.hwmconf_remote_control_toolbar_text_color_focused
            : R.color.hwmconf_remote_control_toolbar_text_color_normal;
        textView.setTextColor(getResources().getColor(colorResId));
    }

    /**
     * The listener is notified on every call, even when the state does not change, and always with
     * animated set to false.
     */
    private void setToolbarShown(boolean shown) {
        if (shown) {
            showToolbar();
        } else {
            hideToolbar();
        }
        if (listener != null) {
            listener.onToolbarVisibilityChanged(shown, false);
        }
    }

    private void scheduleAutoHide() {
        // Removing first keeps at most one hideRunnable pending; hideRunnable is a single final
        // instance, so removeCallbacks finds it.
        cancelAutoHide();
        postDelayed(hideRunnable, TOOLBAR_HIDE_TIMEOUT);
    }

    private void cancelAutoHide() {
        removeCallbacks(hideRunnable);
    }

    private void setToolbarTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void updateCameraButton(boolean enable) {
        // True shows the normal camera image and false the closed-camera image, in both cases only
        // if videoButton exists.
        if (enable) {
            if (videoButton != null) {
                videoButton.setImageResource(ResourceIds3.hwmconf_toolbar_btn_camera);
            }
        } else {
            if (videoButton != null) {
                videoButton.setImageResource(ResourceIds3.hwmconf_toolbar_btn_camera_close);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event == null) {
            return false;
        }

        // Menu keys pass straight through without showing the toolbar or touching the timer.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            return super.dispatchKeyEvent(event);
        }

        // While hidden, a key only reveals the toolbar and is consumed, so this event does not
        // reach the buttons.
        if (!isToolbarVisible()) {
            setToolbarShown(true);
            // 返回true消费此按键
            return true;
        }

        // A back press calls onClickLeave once, on the first down event with no repeats; the event
        // is still dispatched afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
            event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            listener.onClickLeave();
        }

        // The private showToolbar restarts the five-second timer without notifying the listener,
        // since the toolbar is already shown.
        showToolbar();
        // 已显示工具栏，继续正常分发，交给子View处理
        return super.dispatchKeyEvent(event);
    }

    public boolean isToolbarVisible() {
        return toolbarVisible;
    }

    public void getFocus() {
        // Focus moves to the camera button only when the bottom bar is VISIBLE; hideToolbar
        // changes only its alpha, so this also works while the toolbar is hidden.
        if (bottomBar.getVisibility() == View.VISIBLE) {
            videoButton.requestFocus();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        // Clicks are dropped when there is no listener; otherwise the button id selects camera,
        // microphone or leave.
        if (listener == null) {
            return;
        }

        int id = v.getId();
        if (id == ViewIds2.hwmconf_inmeeting_video_btn) {
            listener.onClickCamera();
        } else if (id == ViewIds2.hwmconf_inmeeting_mic_btn) {
            listener.onClickMic();
        } else if (id == ViewIds2.leave_btn) {
            listener.onClickLeave();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == null) {
            return;
        }

        int viewId = v.getId();
        // Ties each button's focus state to the colour of its description label.
        if (viewId == ViewIds2.hwmconf_inmeeting_video_btn) {
            updateTextColor(cameraDescView, hasFocus);
        } else if (viewId == ViewIds2.hwmconf_inmeeting_mic_btn) {
            updateTextColor(micDescView, hasFocus);
        } else if (viewId == ViewIds2.leave_btn) {
            updateTextColor(leaveDescView, hasFocus);
        }
    }

    @Override
    public void updateMicButton(boolean mute) {
        // A muted state shows the mute image, otherwise the normal microphone image.
        if (mute) {
            if (micButton != null) {
                micButton.setImageResource(ResourceIds3.hwmconf_toolbar_btn_mic_mute);
            }
        } else {
            if (micButton != null) {
                micButton.setImageResource(ResourceIds3.hwmconf_toolbar_btn_mic);
            }
        }
    }

    @Override
    public void updateConfInfo(MeetingInfo meetingInfo) {
        if (meetingInfo == null) {
            return;
        }

        ConfBaseInfo confBaseInfo = meetingInfo;
        if (confBaseInfo == null) {
            ErrorLogHelper.logWarning("RemoteControlConfToolba", "meetingInfo is null");
            return;
        }
        // The title shows the getVmrConfId value when it is non-empty, otherwise getConfId.
        setToolbarTitle(TextUtils.isEmpty(confBaseInfo.getVmrConfId()) ? confBaseInfo.getConfId()
            : confBaseInfo.getVmrConfId());
    }

    public void setListener(ToolbarListener listener) {
        this.listener = listener;
    }

    @Override
    public void toggleDetailView() {
        // Flips the current state and notifies the listener through setToolbarShown.
        setToolbarShown(!toolbarVisible);
    }

    @Override
    public void showToolbar(int... buttonIds) {
        // The button ids are not used; the whole toolbar is shown.
        setToolbarShown(true);
    }

    @Override
    public void hideToolbar(boolean animated) {
        // The animated flag is not used; the listener is always told false.
        setToolbarShown(false);
    }


    public interface ToolbarListener {
        void onToolbarVisibilityChanged(boolean visible, boolean animated);

        void onClickCamera();

        void onClickMic();

        void onClickLeave();
    }
}
