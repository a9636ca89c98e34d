/*
 * Shows the remaining breakout time as a text countdown that runs only while the view is visible
 * or being attached. Each start cancels the previous CountDownTimer and reads
 * BreakoutConfHelper.getRemainingTime as milliseconds. A non-positive value shows the finished
 * message directly, and hiding or detaching cancels the timer.
 */
package com.huawei.hwmconf.presentation.view.component.breakout;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;

import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfStringIds;

public class BreakoutCountDownTipView extends AppCompatTextView {
    private static final String logTag = BreakoutCountDownTipView.class.getSimpleName();

    private CountDownTimer timer;

    /**
     * When time runs out, the host sees empty text and other roles see the wait-for-host message.
     */
    private String getCountFinishedMsg() {
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        if (selfRole == ConfRole.ROLE_HOST) {
            return "";
        }
        return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_wait_host_finish);
    }

    private void refreshCountDown() {
        long remainTime = BreakoutConfHelper.getRemainingTime();
        if (remainTime <= 0) {
            setText(getCountFinishedMsg());
        } else {
            startCountDown(remainTime);
        }
    }

    public BreakoutCountDownTipView(Context context) {
        super(context);
        // The view starts GONE; the overridden setVisibility runs here and, with no timer yet,
        // only hides it.
        hideView();
    }

    public BreakoutCountDownTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        hideView();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 启动倒计时
     */
    private void startCountDown(long millisLeft) {
        // Ticks every 500 ms so each whole second is shown within half a second of its change.
        timer = new CountDownTimer(millisLeft, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 3725999 ms truncates to 3725 s, shown as 01:02:05. Hours are not
                // wrapped, so 100 hours shows as 100.
                int secondsUntilFinished = (int) (millisUntilFinished / 1000);
                int seconds = secondsUntilFinished % 60;
                int minutes = secondsUntilFinished / 60 % 60;
                int hours = secondsUntilFinished / 60 / 60;
                String timeCount = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_remaining)
                        + " " + formatTwoDigits(hours) + ":" + formatTwoDigits(minutes) + ":" + formatTwoDigits(seconds);
                setText(timeCount);
            }

            @Override
            public void onFinish() {
                setText(getCountFinishedMsg());
                ErrorLogHelper.logError(logTag, "count down finish");
            }
        };
        timer.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        cancelTimer();
        refreshCountDown();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelTimer();
        super.onDetachedFromWindow();
    }

    private void hideView() {
        setVisibility(GONE);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Making the view visible restarts the countdown from a fresh remaining time; any other
        // state only stops it.
        if (visibility == VISIBLE) {
            cancelTimer();
            refreshCountDown();
        } else {
            cancelTimer();
        }
    }

    private String formatTwoDigits(final int i) {
        // Pads single digits: 0 gives 00, 7 gives 07 and 42 stays 42.
        return i == 0 ? "00" : i < 10 ? "0" + i : String.valueOf(i);
    }

}
