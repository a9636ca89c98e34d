/*
 * Shows a leveled tip strip at the bottom of the meeting screen, such as a hand-up notice, a
 * speaker notice or an unmute prompt with a button. showTips sets the text and style for a numeric
 * level and refuses any level lower than the current one. showTipsAnimated fades the view in and,
 * for levels 5 to 9, hides it again after 2 seconds. hideTips fades the view out and resets the
 * level; if a level-3 hand-up tip is pending, hiding level 5 re-shows it instead. While the
 * bottom-center position is attached, changes to the margin or minimum height are posted on
 * EventBus as the occupied height.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AccessibilityUtil;
import unnamed.AppContextUtils;
import unnamed.DensityUtil;
import unnamed.DrawableResources;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfStringIds;
import unnamed.ItemListener;
import unnamed.PageParams;
import unnamed.StateFlags;
import org.greenrobot.eventbus.EventBus;
import unnamed.SubviewPosition;
import unnamed.UtReporter;
import unnamed.ViewIds;

public class BottomTips extends LinearLayout
        implements View.OnClickListener, ItemListener {

    private static final String TAG = "BottomTips";

    private static final int LAYOUT_HEIGHT_FOR_SPEAKER_TIPS = 24;
    private static final int TIPS_TEXT_SIZE_FOR_SPEAKER_TIPS = 12;

    public interface OnTipsActionListener {
        void onButtonClick(int level);

        void onViewClick();
    }

    private View tipsView;
    private LinearLayout wrapper;
    private TextView textView;
    private TextView buttonView;
    private ImageView iconView;

    /**
     * Holds the hand-up tip's text max width, which is the overrideDelay passed with level 3;
     * showPendingTips passes it back.
     */
    private int maxWidth;
    /**
     * Pixel bottom margin chosen by updateBottomMargin; it is also added to the tip height when
     * the bottom-center size is posted.
     */
    private int bottomMargin;
    /**
     * Level of the tip on screen, where 0 means none. showTips refuses lower levels, and the tip
     * button reports this value.
     */
    private int currentLevel = 0;

    /**
     * Set by a non-empty level-3 tip and cleared by an empty level-3 or level-0 tip or by
     * resetAndHide. While it is set, hiding level 5 re-shows pendingText.
     */
    private boolean handUpPending = false;
    private String pendingText = "";
    /**
     * True between onItemAdded and onItemRemoved for the bottom-center position; size events are
     * posted only while it is true.
     */
    private boolean bottomCenterAttached = false;

    /**
     * Null until the first showTips call; TextUtils.isEmpty treats null and empty alike.
     */
    private String currentText;
    private OnTipsActionListener listener;

    public void setListener(OnTipsActionListener listener) {
        this.listener = listener;
    }

    /**
     * 清除listener
     */
    public void clearListener() {
        listener = null;
    }

    public BottomTips(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public BottomTips(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BottomTips(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public BottomTips(@NonNull Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.hwmconf_tips_layout, this, false);
        addView(view);
        wrapper = findViewById(ViewIds.conf_tips_wrapper);
        tipsView = findViewById(ViewIds.conf_tips_view);
        iconView = wrapper.findViewById(ViewIds.conf_tips_img);
        textView = wrapper.findViewById(ViewIds.conf_tips_text);
        buttonView = wrapper.findViewById(ViewIds.conf_tips_button);
        if (buttonView != null) {
            buttonView.setOnClickListener(this);
        }
        if (tipsView != null) {
            tipsView.setOnClickListener(this);
        }
    }

    /**
     * Sets no content; showTips supplies it. If the view is already visible, the fade-in is
     * skipped, the wrapper is shown and the auto-hide is scheduled. Otherwise the view fades in
     * over 250 ms first.
     */
    public void showTipsAnimated(int level) {
        if (wrapper != null) {
            wrapper.setVisibility(VISIBLE);
        }
        if (getVisibility() == VISIBLE) {
            showAfterDelay(level);
            return;
        }

        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(250L);
        // Fill-after keeps the view at full alpha once the animation ends instead of reverting it.
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        setVisibility(VISIBLE);
        this.setAnimation(animation);
        this.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The auto-hide countdown starts only after the 250 ms fade-in ends, so levels 5
                // to 9 stay fully visible for 2 s after that.
                showAfterDelay(level);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * show tips!!!
     *
     * @param content content
     * @param action action
     * @param overrideDelay overrideDelay
     * @return {@link Boolean}
     */
    public boolean showTips(String content, int action, int overrideDelay) {
        // A non-empty hand-up tip is remembered along with its width so it can return after a
        // level-5 tip. This state is recorded even when the level check below refuses the tip.
        if (action == 3
                && !TextUtils.isEmpty(content)) {
            handUpPending = true;
            pendingText = content;
            maxWidth = overrideDelay;
        } else if ((action == 3 || action == 0) && TextUtils.isEmpty(content)) {
            handUpPending = false;
        }
        // 清空当前提示状态
        if (TextUtils.isEmpty(content) && action == 0) {
            currentText = "";
            currentLevel = 0;
            return true;
        } else if (TextUtils.isEmpty(content)
                && action != currentLevel) {
            // Empty content can clear only the tip at its own level; for example, an empty level 2
            // while level 3 is shown returns false.
            return false;
        } else if (action < currentLevel) {
            // Priority rule: a level below the current one is refused, such as level 1 while
            // hand-up level 3 is shown. An equal or higher level replaces the current tip.
            return false;
        }
        // This is reached for a non-empty tip, or for an empty tip that matches currentLevel,
        // which still reapplies that level's style before clearing.
        applyTipsStyle(action);
        if (TextUtils.isEmpty(content)) {
            currentText = "";
            currentLevel = 0;
        } else {
            currentText = content;
            currentLevel = action;
            // overrideDelay is passed on as the text max width in pixels.
            setBottomTipsText(content, overrideDelay);
        }
        return true;
    }

    private void applyTipsStyle(int level) {
        if (level == 3) {
            iconView.setImageResource(DrawableResources.hwmconf_tips_hand_up);
            iconView.setVisibility(View.VISIBLE);
            setBottomTipsParam(true, true, 24, 12, DrawableResources.hwmconf_tips_bg);
        } else if (level == 2) {
            iconView.setVisibility(View.GONE);
            setBottomTipsParam(false, false, 38, 14, DrawableResources.hwmconf_howing_tips_bg);
            // This must follow setBottomTipsParam, which hides the button; this call shows it
            // again with the unmute label.
            setBottomTipsButtonParams(AppContextUtils.getContext()
                    .getString((HwmconfStringIds.hwmconf_howling_unmute)));
        } else if (level == 1) {
            iconView.setImageResource(DrawableResources.hwmconf_tips_speaker);
            iconView.setVisibility(View.VISIBLE);
            setBottomTipsParam(true, false, LAYOUT_HEIGHT_FOR_SPEAKER_TIPS,
                TIPS_TEXT_SIZE_FOR_SPEAKER_TIPS, DrawableResources.hwmconf_tips_bg);
        } else if (level == 4) {
            iconView.setVisibility(View.GONE);
            setBottomTipsParam(true, false, LAYOUT_HEIGHT_FOR_SPEAKER_TIPS,
                TIPS_TEXT_SIZE_FOR_SPEAKER_TIPS, DrawableResources.hwmconf_tips_bg);
        } else if (level == 5) {
            iconView.setImageResource(DrawableResources.hwmconf_tips_broadcast);
            iconView.setVisibility(View.VISIBLE);
            setBottomTipsParam(true, false, LAYOUT_HEIGHT_FOR_SPEAKER_TIPS,
                TIPS_TEXT_SIZE_FOR_SPEAKER_TIPS, DrawableResources.hwmconf_tips_bg);
        } else if (level == 6) {
            iconView.setImageResource(DrawableResources.hwmconf_tips_broadcast_cancel);
            iconView.setVisibility(View.VISIBLE);
            setBottomTipsParam(true, false, LAYOUT_HEIGHT_FOR_SPEAKER_TIPS,
                TIPS_TEXT_SIZE_FOR_SPEAKER_TIPS, DrawableResources.hwmconf_tips_bg);
        } else if (level == 7) {
            iconView.setImageResource(DrawableResources.hwmconf_tips_roll_call);
            iconView.setVisibility(View.VISIBLE);
            setBottomTipsParam(true, false, LAYOUT_HEIGHT_FOR_SPEAKER_TIPS,
                TIPS_TEXT_SIZE_FOR_SPEAKER_TIPS, DrawableResources.hwmconf_tips_bg);
        } else if (level == 8) {
            iconView.setImageResource(DrawableResources.hwmconf_tips_roll_call_cancel);
            iconView.setVisibility(View.VISIBLE);
            setBottomTipsParam(true, false, LAYOUT_HEIGHT_FOR_SPEAKER_TIPS,
                TIPS_TEXT_SIZE_FOR_SPEAKER_TIPS, DrawableResources.hwmconf_tips_bg);
        } else if (level == 9) {
            iconView.setVisibility(View.GONE);
            setBottomTipsParam(true, false, LAYOUT_HEIGHT_FOR_SPEAKER_TIPS,
                TIPS_TEXT_SIZE_FOR_SPEAKER_TIPS, DrawableResources.hwmconf_tips_bg);
        }
    }

    private void showAfterDelay(final int level) {
        // Levels 5 to 9 hide themselves; every other level stays until hideTips is called.
        List<Integer> autoHideLevels = new ArrayList<>();
        autoHideLevels.add(5);
        autoHideLevels.add(6);
        autoHideLevels.add(7);
        autoHideLevels.add(8);
        autoHideLevels.add(9);
        // after 2s, disappears！
        if (autoHideLevels.contains(level)) {
            // The 2 s delay runs on UtReporter's sub-thread scheduler, and hideTips is called back
            // on the main thread because it touches views. Each call starts its own timer.
            Observable.just(1)
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .delay(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hideRxParam -> onDelayedShow(level, hideRxParam),
                    e -> logDelayError(e));
        }
    }

    private void onDelayedShow(int level, Integer rxParam) {
        hideTips(level);
    }

    private static void logDelayError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "" + e.toString());
    }

    /**
     * hideTips!!!
     *
     * @param action action
     */
    public void hideTips(int action) {
        // A value of -1 hides only the wrapper; the level, the pending hand-up tip and this view's
        // own visibility stay as they are.
        if (action == -1) {
            if (wrapper != null) {
                wrapper.setVisibility(GONE);
            }
            return;
        }
        // Hiding level 5 while a hand-up tip is pending clears the level and re-posts the hand-up
        // tip on the main thread instead of fading out. For example, a level-5 tip replaces the
        // shown hand-up tip, its 2 s timer calls hideTips(5), and the hand-up text comes back.
        if (action == 5 && handUpPending) {
            currentLevel = 0;
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(hideRxParam -> showPendingTips(hideRxParam),
                            e -> logShowError(e));
            return;
        }
        // The view is already gone, so the fade is skipped and only the state is reset.
        if (this.getVisibility() == GONE) {
            resetAndHide();
            return;
        }
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        this.setAnimation(animation);
        this.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // State is reset only after the 200 ms fade, so a showTips call during the fade is
                // still checked against the old level.
                resetAndHide();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void showPendingTips(Integer rxParam) {
        // Replays the remembered hand-up text and width as a new level-3 tip; currentLevel was set
        // to 0 just before, so the level check passes.
        showTips(pendingText, 3, maxWidth);
    }

    private static void logShowError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "" + e.toString());
    }

    /**
     * Clears the level and the pending hand-up tip, so the next tip of any level is accepted.
     */
    private void resetAndHide() {
        currentLevel = 0;
        handUpPending = false;
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == ViewIds.conf_tips_view) {
            listener.onViewClick();
        } else if (id == ViewIds.conf_tips_button) {
            // The current level lets the listener tell which tip's button was tapped, such as 2
            // for the unmute prompt.
            listener.onButtonClick(currentLevel);
        }
    }

    /**
     * setBottomTipsButtonParams
     *
     * @param text text
     */
    public void setBottomTipsButtonParams(String text) {
        setBottomButtonText(text);
        setBottomButtonVisibility(true);
    }

    /**
     * setBottomTipsParam
     *
     * @param isSingleLine isSingleLine
     * @param clickable clickable
     * @param bottomLayoutMinHeightDp bottomLayoutMinHeightDp
     * @param bottomTextSizeSp bottomTextSizeSp
     * @param backgroundResID backgroundResID
     */
    public void setBottomTipsParam(boolean isSingleLine, boolean clickable,
                                   int bottomLayoutMinHeightDp, int bottomTextSizeSp,
                                   @DrawableRes int backgroundResID) {
        setSingleLine(isSingleLine);
        setBottomTipsClickable(clickable);
        // Every style hides the button here; only level 2 turns it back on afterwards.
        setBottomButtonVisibility(false);
        // The dp value is converted to pixels before it is compared with the wrapper's minimum
        // height.
        setBottomLayoutMinHeight(DensityUtil.dpToPx(bottomLayoutMinHeightDp));
        setBottomTextSize(bottomTextSizeSp);
        setBottomBackground(backgroundResID);
    }

    private void setBottomBackground(@DrawableRes int id) {
        if (wrapper != null) {
            wrapper.setBackgroundResource(id);
        }
    }

    public void setBottomButtonText(String text) {
        if (buttonView != null) {
            buttonView.setText(text);
        }
    }

    private void setBottomButtonVisibility(boolean isVisible) {
        if (isVisible) {
            buttonView.setVisibility(VISIBLE);
        } else {
            buttonView.setVisibility(GONE);
        }
    }

    private void setBottomLayoutMinHeight(int height) {
        // Posting only on a real change avoids repeated EventBus events when the same style is
        // applied again.
        if (wrapper != null && wrapper.getMinimumHeight() != height) {
            wrapper.setMinimumHeight(height);
            postBottomCenterPosition();
        }
    }

    /**
     * 通知底部居中位置当前占用的高度（底部边距加提示高度）
     */
    private void postBottomCenterPosition() {
        if (wrapper == null || !bottomCenterAttached) {
            return;
        }
        final PageParams params = new PageParams(SubviewPosition.HWM_CUSTOM_SUBVIEW_POSITION_BOTTOM_CENTER);
        // The height is at least dpToPx(24), so a tip not yet laid out, with height 0, still
        // reserves space. For example, a bottomMargin of 150 px with dpToPx(24) = 72 and height 0
        // posts 222.
        int height = Math.max(DensityUtil.dpToPx(24.0F), wrapper.getHeight());
        params.setPageSize(bottomMargin + height);
        // Subscribers to PageParams on the default EventBus receive the bottom-center size.
        EventBus.getDefault().post(params);
    }

    private void setBottomTextSize(float size) {
        if (null != textView) {
            textView.setTextSize(size);
        }
    }

    private void setBottomTipsClickable(boolean clickable) {
        if (tipsView != null) {
            tipsView.setClickable(clickable);
        }
    }

    @Override
    public void onItemAdded(SubviewPosition position) {
        if (position == SubviewPosition.HWM_CUSTOM_SUBVIEW_POSITION_BOTTOM_CENTER) {
            bottomCenterAttached = true;
            // Deferred with post, so the size is read after this callback returns rather than from
            // inside it.
            post(() -> postBottomCenterPosition());
        }
    }

    @Override
    public void onItemRemoved(SubviewPosition position) {
        if (position == SubviewPosition.HWM_CUSTOM_SUBVIEW_POSITION_BOTTOM_CENTER) {
            // Later size changes are no longer posted.
            bottomCenterAttached = false;
        }
    }

    /**
     * setBottomTipsText
     *
     * @param content content
     * @param overrideDelay overrideDelay
     */
    public void setBottomTipsText(String content, int overrideDelay) {
        if (textView == null) {
            return;
        }
        // A positive value caps the text width in pixels; 0 or a negative value removes the cap.
        if (overrideDelay > 0) {
            textView.setMaxWidth(overrideDelay);
        } else {
            textView.setMaxWidth(Integer.MAX_VALUE);
        }
        textView.setText(content);
        AccessibilityUtil.setContentDescription(textView, content);
    }

    private void setSingleLine(boolean isSingleLine) {
        if (textView != null) {
            textView.setSingleLine(isSingleLine);
        }
    }

    /**
     * 根据界面状态更新底部边距
     *
     * @param overallState overallState
     * @param evidenceState evidenceState
     * @param needPost needPost
     */
    public void updateBottomMargin(StateFlags overallState,
                                   boolean evidenceState, boolean needPost) {
        if (overallState == null) {
            return;
        }
        // There are six possible margins. evidenceState picks one set, and the video and audio
        // flags choose within it; for example, evidenceState false with video off gives
        // hwmconf_dp_48.
        if (evidenceState) {
            if (overallState.isVideoOn()) {
                if (overallState.isAudioOn()) {
                    bottomMargin = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_184);
                } else {
                    bottomMargin = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_154);
                }
            } else {
                bottomMargin = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_110);
            }
        } else {
            if (overallState.isVideoOn()) {
                if (overallState.isAudioOn()) {
                    bottomMargin = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_104);
                } else {
                    bottomMargin = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_74);
                }
            } else {
                bottomMargin = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_48);
            }
        }
        // The new margin is posted before the empty-text check, so the bottom-center size is
        // updated even when no tip is shown.
        if (needPost) {
            postBottomCenterPosition();
        }
        // With no current text, the level is reset and the wrapper keeps its old margin. The
        // stored bottomMargin is applied only by a later call made while a tip has text.
        if (TextUtils.isEmpty(currentText)) {
            currentLevel = 0;
            return;
        }
        // The cast requires the wrapper's layout params to be LinearLayout.LayoutParams.
        LinearLayout.LayoutParams parms = (LayoutParams) wrapper.getLayoutParams();
        parms.bottomMargin = bottomMargin;
        wrapper.setLayoutParams(parms);
    }

}
