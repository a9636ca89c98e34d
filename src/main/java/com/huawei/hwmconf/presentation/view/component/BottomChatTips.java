/*
 * Shows a chat message bubble near the bottom of the meeting screen and hides it again after a set
 * number of seconds. setBottomChatText drops messages that are too close together or empty. It
 * then fills in the sender, the role label and the content, or the fixed private-chat texts, and
 * calls scheduleHide. scheduleHide makes the view visible and posts hideRunnable on the handler.
 * showEnabled, set by setBottomChatTipsShow, gates all showing, while updateBottomMargin lifts the
 * bubble above the bottom controls. Taps on the bubble reach the ChatTipsListener until
 * clearListener drops it.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AccessibilityUtil;
import unnamed.AppContextUtils;
import unnamed.DensityUtil;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfStringIds;
import unnamed.MeetingInfoModel;
import unnamed.StateFlags;
import unnamed.ViewIds;

/**
 * 聊天提示信息 view tips
 */
public class BottomChatTips extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "BottomChatTips";

    private TextView nameView;
    private TextView externalView;
    private TextView contentView;
    private RelativeLayout container;
    private ChatTipsListener listener;

    /**
     * Wall-clock time in milliseconds of the last accepted message; the initial 0 lets the first
     * message through.
     */
    private long lastShowTime = 0L;
    private Handler handler;
    private int displayTime = 8; // 聊天消息显示时间（秒）
    /**
     * Stays false until setBottomChatTipsShow(true) is called, so no message is shown before then.
     */
    private boolean showEnabled = false;
    /**
     * A single Runnable instance is kept so that removeCallbacks cancels exactly the pending hide.
     */
    private Runnable hideRunnable = () -> hide();

    public BottomChatTips(@NonNull Context context) {
        super(context);
        // A Handler created without a Looper binds to the calling thread's Looper, so this view
        // must be constructed on a thread that has one, normally the main thread.
        handler = new Handler();
        initView(context);
    }

    public BottomChatTips(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
        initView(context);
    }

    public BottomChatTips(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler();
        initView(context);
    }

    public BottomChatTips(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        handler = new Handler();
        initView(context);
    }

    /**
     * 设置聊天消息显示时间。
     * @param time 显示时长（秒），为 0 时使用默认值
     */
    public void setMessageDisplayTime(int time) {
        // A time of 0 falls back to 8 seconds; any other value, including a negative one, is
        // stored unchanged.
        displayTime = time == 0 ? 8 : time;
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.hwmconf_chat_tips_layout, this, false);
        addView(view);
        container = findViewById(ViewIds.hwmconf_inmeeting_chat_pop);
        nameView = container.findViewById(ViewIds.conf_chat_tips_name);
        externalView = container.findViewById(ViewIds.conf_chat_tips_external);
        contentView = container.findViewById(ViewIds.conf_chat_tips_content);
        container.setOnClickListener(this);
    }

    private void scheduleHide() {
        // When showing is disabled, nothing is made visible and no hide is queued.
        if (!showEnabled) {
            return;
        }
        // Removing the pending hide first restarts the timer. A burst of messages therefore keeps
        // the bubble up until displayTime after the last one; with the default of 8, the hide runs
        // 8000 ms later.
        handler.removeCallbacks(hideRunnable);
        setVisibility(View.VISIBLE);
        handler.postDelayed(hideRunnable, displayTime * 1000);
    }

    private void hide() {
        setVisibility(GONE);
    }

    public void cancelHide() {
        // This only stops the timer. The bubble keeps its current visibility until the next
        // scheduleHide or setBottomChatTipsShow(false).
        handler.removeCallbacks(hideRunnable);
    }

    public interface ChatTipsListener {
        void onTipsClick();
    }

    /**
     * 清除listener
     */
    public void clearListener() {
        listener = null;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == ViewIds.hwmconf_inmeeting_chat_pop) {
            listener.onTipsClick();
        }
    }

    /**
     * 根据界面状态更新聊天气泡的底部边距
     *
     * @param overallState 界面状态
     * @param evidenceState 边距模式
     */
    public void updateBottomMargin(StateFlags overallState, boolean evidenceState) {
        if (overallState == null) {
            return;
        }

        // The cast requires the container's layout params to be LinearLayout.LayoutParams;
        // otherwise it throws ClassCastException.
        LinearLayout.LayoutParams parms = (LayoutParams) container.getLayoutParams();
        // There are six possible margins. evidenceState picks one set of three, and the video and
        // audio flags choose within it; for example, evidenceState false with video on and audio
        // off selects hwmconf_dp_58.
        if (evidenceState) {
            int evidenceMarginBottom;

            if (overallState.isVideoOn()) {
                if (overallState.isAudioOn()) {
                    evidenceMarginBottom = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_184);
                } else {
                    evidenceMarginBottom = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_154);
                }
            } else {
                evidenceMarginBottom = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_110);
            }
            parms.bottomMargin = evidenceMarginBottom;
        } else {
            int marginBottom;
            if (overallState.isVideoOn()) {
                if (overallState.isAudioOn()) {
                    marginBottom = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_88);
                } else {
                    marginBottom = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_58);
                }
            } else {
                marginBottom = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_8);
            }
            parms.bottomMargin = marginBottom;
        }
        // Reassigning the params requests a new layout, so the changed margin takes effect.
        container.setLayoutParams(parms);
    }

    /**
     * 设置底部聊天消息提示
     *
     * @param meetingInfo meetingInfo
     */
    public void setBottomChatText(MeetingInfoModel meetingInfo) {
        long now = System.currentTimeMillis();
        // 在200毫秒之内限制消息的提示显示
        if (now - lastShowTime < 200L && now > lastShowTime) {
            return;
        }
        CharSequence content = meetingInfo.getSubject();
        if (TextUtils.isEmpty(content)) {
            ErrorLogHelper.logWarning(TAG, "setBottomChatText msg content is isEmpty!");
            return;
        }
        // The timestamp is updated only after the content is known to be non-empty, so an empty
        // message does not open a new 200 ms window.
        this.lastShowTime = now;
        int identityResId = 0;
        // Role label precedence is isEnabled, then isSecure, then isAutoJoin; an identityResId of
        // 0 means no label.
        if (meetingInfo.isEnabled()) {
            identityResId = HwmconfStringIds.hwmconf_is_chairman;
        } else if (meetingInfo.isSecure()) {
            identityResId = HwmconfStringIds.hwmconf_co_host;
        } else if (meetingInfo.isAutoJoin()) {
            identityResId = HwmconfStringIds.hwmconf_webinar_panelist;
        }
        boolean isPrivateChat = meetingInfo.isMuted();
        // A private message replaces the sender and content with fixed strings and returns before
        // the role label is touched.
        if (isPrivateChat) {
            setPrivateChatBottomChatText(meetingInfo.isHidden());
            return;
        }
        if (identityResId != 0) {
            externalView.setVisibility(VISIBLE);
            externalView.setText(AppContextUtils.getContext().getText(identityResId));
        } else {
            externalView.setVisibility(GONE);
        }
        int leftMargin = 0;
        if (meetingInfo.isEnabled() || meetingInfo.isSecure() || meetingInfo.isAutoJoin()) {
            // The label is measured with the text just set, because its width from the last layout
            // pass may be stale or zero.
            externalView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // If the label measures 120 px and dpToPx(8) returns 24, leftMargin is 144. The name
            // may then use dpToPx(208) minus 144 pixels, so the name and label share the same
            // total width.
            leftMargin = externalView.getMeasuredWidth() + DensityUtil.dpToPx(8.0F);
        }
        nameView.setMaxWidth(DensityUtil.dpToPx(208.0F) - leftMargin);
        String password = meetingInfo.getPassword();
        if (nameView != null) {
            // A null, empty or whitespace-only value falls back to the hwmconf_meeting_chat_unknow
            // string.
            if (TextUtils.isEmpty(password) || TextUtils.isEmpty(password.trim())) {
                password = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_meeting_chat_unknow);
            }
            nameView.setText(password);
            nameView.setTextColor(getResources().getColor(R.color.hwmconf_color_gray_999999));
            AccessibilityUtil.setContentDescription(nameView, password);
        }
        if (contentView != null) {
            contentView.setText(meetingInfo.getSubject());
            // getSubject was checked as non-empty above, so toString has a value here.
            AccessibilityUtil.setContentDescription(contentView, meetingInfo.getSubject().toString());
        }
        scheduleHide();
    }

    private void setPrivateChatBottomChatText(boolean isHidden) {
        String chatFrom;
        if (nameView != null) {
            chatFrom = getResources().getString(HwmconfStringIds.hwmconf_private_chat_p);
            // When isHidden is true, the waiting-room variant replaces the default private-chat
            // sender text.
            if (isHidden) {
                chatFrom = getResources().getString(HwmconfStringIds.hwmconf_private_chat_waitingroom_p);
            }
            // Unlike the public-message path, no role label width is subtracted here.
            nameView.setMaxWidth(DensityUtil.dpToPx(208.0F));
            nameView.setText(chatFrom);
            nameView.setTextColor(getResources().getColor(R.color.hwmconf_yellow_f08c39));
            AccessibilityUtil.setContentDescription(nameView, chatFrom);
        }

        String chatContent;
        if (contentView != null) {
            chatContent = getResources().getString(HwmconfStringIds.hwmconf_private_chat_tips);
            contentView.setText(chatContent);
            AccessibilityUtil.setContentDescription(contentView, chatContent);
        }
        scheduleHide();
    }

    public void setListener(ChatTipsListener listener) {
        this.listener = listener;
    }

    /**
     * 设置是否可显示弹幕
     * @param show show
     */
    public void setBottomChatTipsShow(boolean show) {
        showEnabled = show;
        ErrorLogHelper.logError(TAG, "setBottomChatTipsShow " + String.valueOf(show));
        // Disabling hides the bubble at once. Enabling shows nothing until the next message goes
        // through scheduleHide.
        if (!show) {
            setVisibility(GONE);
        }
    }
}
