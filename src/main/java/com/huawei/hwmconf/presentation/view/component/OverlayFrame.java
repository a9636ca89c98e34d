/*
 * Shows a role-switch loading message whose trailing dots cycle through one, two and three.
 * setIsSwitchStart starts or stops the cycle, and updateSwitchRoleText sizes the text view and
 * starts a repeating ValueAnimator whose updates rewrite the text. The animator is cancelled on
 * detach and, if it was running, rebuilt on the next attach through resumeDotsOnAttach.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.enums.SwitchRoleStatusType;

import unnamed.AppContextUtils;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfStringIds;
import unnamed.ViewIds;

public class OverlayFrame extends FrameLayout {
    private static final String TAG = OverlayFrame.class.getSimpleName();

    private static final String[] DOTS = {".", "..", "..."};

    private TextView switchRoleText;

    private ValueAnimator dotsAnimator;

    /**
     * Set on detach when an animation was running, so onAttachedToWindow rebuilds it; cleared when
     * it is used and by setIsSwitchStart.
     */
    private boolean resumeDotsOnAttach;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeDotsOnAttach) {
            resumeDotsOnAttach = false;
            updateSwitchRoleText();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The flag must be read before cancelAnimator nulls the animator.
        resumeDotsOnAttach = dotsAnimator != null;
        cancelAnimator();
        super.onDetachedFromWindow();
    }

    /**
     * Failures while cancelling are logged and the reference is still cleared, so the next start
     * always creates a fresh animator.
     */
    private void cancelAnimator() {
        if (dotsAnimator != null) {
            try {
                dotsAnimator.cancel();
            } catch (Exception e) {
                ErrorLogHelper.logWarning(TAG, " ValueAnimator cancel error: " + e);
            }
            dotsAnimator = null;
        }
    }

    public OverlayFrame(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public OverlayFrame(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OverlayFrame(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public OverlayFrame(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.hwmconf_overlay_frame_layout, this, false);
        addView(view);
        switchRoleText = findViewById(ViewIds.switch_role_loading_message);
    }

    /**
     * The animator yields 0 to 3, and the modulo folds 3 back to 0: step 2 appends "...", step 3
     * appends ".".
     */
    private void updateDotsText(String prefix, ValueAnimator animation) {
        int step = (int) animation.getAnimatedValue();
        String newText = prefix + DOTS[step % DOTS.length];
        if (switchRoleText != null) {
            switchRoleText.setText(newText);
        }
    }

    private void updateSwitchRoleText() {
        if (switchRoleText == null) {
            ErrorLogHelper.logWarning(TAG, " mSwitchRoleText is null ");
            return;
        }
        String targetText = getSwitchRoleShowText();
        // The width fits the longest form, the text plus three dots, plus 32dp, capped at the
        // screen's short side minus 32dp, so the text does not change width as the dots cycle.
        int maxTextSize = (int) (switchRoleText.getPaint().measureText(targetText + DOTS[2])
                + DisplayUtils.dpToPxInt(AppContextUtils.getApplication(), 32.0F));
        int maxWidth = DisplayUtils.getRealShortSide(AppContextUtils.getApplication())
                - DisplayUtils.dpToPxInt(AppContextUtils.getApplication(), 32.0F);
        switchRoleText.getLayoutParams().width = Math.min(maxTextSize, maxWidth);
        // 处理空文本的情况
        if (TextUtils.isEmpty(targetText)) {
            cancelAnimator();
            return;
        }
        // Only one animator runs; its listener keeps the text captured at creation, so a text
        // change needs cancelAnimator first, as setIsSwitchStart does.
        if (dotsAnimator == null) {
            dotsAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000);
            dotsAnimator.setRepeatCount(ValueAnimator.INFINITE);
            dotsAnimator.addUpdateListener(animation -> updateDotsText(targetText, animation));
            dotsAnimator.start();
        }
    }

    /**
     * Empty when neither check matches, which makes updateSwitchRoleText stop the animation.
     */
    private String getSwitchRoleShowText() {
        if (SwitchRoleStatusType.SWITCH_ROLE_START == ConfUIConfig.getInstance().getSwitchRoleStatus()) {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_webinar_degrading_attendee);
        }
        if (SwitchRoleStatusType.SWITCH_ROLE_START == ConfUIConfig.getInstance().getSwitchRoleTarget()) {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_webinar_upgrading_panelist);
        }
        return "";
    }

    /**
     * Both branches cancel the running animation; only a start builds a new one with the current
     * text. The resume flag is cleared so a later attach does not override this call.
     */
    public void setIsSwitchStart(boolean isStart) {
        resumeDotsOnAttach = false;
        if (isStart) {
            cancelAnimator();
            updateSwitchRoleText();
        } else {
            cancelAnimator();
        }
    }
}
