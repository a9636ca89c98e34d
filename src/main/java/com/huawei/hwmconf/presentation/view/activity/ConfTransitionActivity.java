/*
 * Shows a spinning loading screen while the user moves between the main conference and breakout
 * rooms. startTransition uses a static AtomicBoolean so only one transition runs at a time, packs
 * the source and destination modes into the intent, and launches this activity from the resumed
 * one. parseIntentExtras decodes the modes, initObservers picks a presenter for the destination,
 * and initData sets the tip text and starts the move through that presenter. The presenter's
 * onFinish and onCancel callbacks post transitionTask, which finishes and returns to the meeting;
 * finish clears the shared flag and the breakout-enabled state.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmsdk.NativeSDK;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActivityNavigator;
import unnamed.ActivityStackManager;
import unnamed.AppContextUtils;
import unnamed.AppStateHolder;
import unnamed.BreakoutConfController;
import unnamed.BreakoutConfTransitionPresenter;
import unnamed.BreakoutConfUiState;
import unnamed.BreakoutReturnMainPresenter;
import unnamed.ConfCallback;
import unnamed.ConfMode;
import unnamed.ConfTransitionStateEvent;
import unnamed.ErrorLogHelper;
import unnamed.EventDispatcher;
import unnamed.HwmconfStringIds;
import unnamed.ViewIds;
import org.greenrobot.eventbus.EventBus;

public class ConfTransitionActivity extends BaseActivity implements ConfCallback {
    private static final String TAG = "ConfTransitionActivity";

    /**
     * Shared by all instances. It is set by a successful startTransition and cleared by finish or
     * by the no-resumed-activity path.
     */
    private static AtomicBoolean isTransitioning = new AtomicBoolean(false);

    private Bundle extras;

    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable transitionTask = new Runnable() {
        @Override
        public void run() {
            ErrorLogHelper.logInfo(TAG, "try to transitionTask");
            // Re-polls every 100 ms while InMeetingActivity is still in the stack, so the meeting
            // view is reopened only after the previous one has left.
            if (ActivityStackManager.getInstance().isActivityInStack(InMeetingActivity.class.getSimpleName())) {
                handler.postDelayed(transitionTask, 100);
                return;
            }
            finish();
            // 进入会议室
            enterInMeetingView();
            ErrorLogHelper.logDebug(TAG, "done transitionTask");
        }
    };

    private ConfMode toMode;

    private ConfMode fromMode;

    private String tipsText = "";

    private ImageView loadingImage;

    private TextView tipsView;

    private BreakoutConfController transitionPresenter;

    /**
     * 启动转场界面
     *
     * @param fromMode 源会议室会议显示模式
     * @param toMode   目的会议室会议显示模式
     * @param bundle   入参
     */
    public static void startTransition(ConfMode fromMode, ConfMode toMode, Bundle bundle) {
        // A call made while a transition is running fails the compare-and-set, is logged as an
        // error and is dropped.
        if (isTransitioning.compareAndSet(false, true)) {
            BreakoutConfUiState.getInstance().setBreakoutEnabled(true);
            ErrorLogHelper.logDebug(TAG, "start ConfTransition");
            if (bundle == null) {
                bundle = new Bundle();
            }
            if (fromMode != null) {
                // fromMode is optional; when the key is absent, parseIntentExtras reads it back as
                // -1. toMode has no null check, so it must be non-null.
                bundle.putInt("ex_from_conf_ui_mode", fromMode.getValue());
            }
            bundle.putInt("ex_to_conf_ui_mode", toMode.getValue());
            Activity currentActivity = ActivityStackManager.getInstance().getResumeActivity();
            // Without a resumed activity to launch from, both flags are rolled back so a later
            // startTransition can still proceed.
            if (currentActivity == null) {
                ErrorLogHelper.logWarning(TAG, "getCurrentActivity null");
                isTransitioning.set(false);
                BreakoutConfUiState.getInstance().setBreakoutEnabled(false);
                return;
            }
            Intent intent = new Intent(currentActivity, ConfTransitionActivity.class);
            intent.putExtras(bundle);
            ActivityNavigator.startActivity(currentActivity, intent);
        } else {
            ErrorLogHelper.logError(TAG, "do not transitionConf while doing ConfTransition");
        }
    }

    private void enterInMeetingView() {
        // Returns to the meeting only when a conference is still active; otherwise it just logs.
        if (NativeSDK.getConfMgrApi().isInConf()) {
            AppStateHolder.returnToConf();
        } else {
            ErrorLogHelper.logWarning(TAG, "enterInMeetingView not in conf");
        }
    }

    /**
     * setTipsText
     *
     * @param tipsText tipsText
     */
    private void setTipsText(String tipsText) {
        this.tipsText = tipsText;
        tipsView.setText(tipsText);
    }

    private void showBreakoutTips(boolean isForceMove, String targetName) {
        // The entering text is built first and replaced by the host-move text when the move is
        // forced; both are formatted with the target room name.
        tipsText = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_entering), targetName);
        if (isForceMove) {
            tipsText = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_host_move), targetName);
        }
        transitionPresenter.setCurrentBreakoutName(targetName);
        // The restore flag comes from the launch extras and defaults to false.
        transitionPresenter.setBreakoutRestore(extras.getBoolean("ex_breakout_by_answer_help", false));
    }

    /**
     * getLayoutId
     *
     * @return id
     */
    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_conf_transition_layout;
    }

    /**
     * initView
     */
    @Override
    public void initView() {
        tipsView = findViewById(ViewIds.hwmconf_loading_tips_tv);
        tipsView.setText(tipsText);
        tipsView.setGravity(Gravity.CENTER);
        loadingImage = findViewById(ViewIds.hwmconf_loading_img);
        startLoadingAnimation();
    }

    /**
     * initListeners
     */
    @Override
    public void initListeners() {
    }

    /**
     * parseIntentExtras
     *
     * @param extras extras
     */
    @Override
    public void parseIntentExtras(Bundle extras) {
        // Missing keys are read as -1. The extras bundle is stored because initData and
        // showBreakoutTips read it later.
        fromMode = ConfMode.enumOf(extras.getInt("ex_from_conf_ui_mode", -1));
        toMode = ConfMode.enumOf(extras.getInt("ex_to_conf_ui_mode", -1));
        ErrorLogHelper.logDebug(TAG, "initParamsFromIntent from " + fromMode + " to " + toMode);
        this.extras = extras;
    }

    /**
     * initData
     */
    @Override
    public void initData() {
        EventBus.getDefault().post(new ConfTransitionStateEvent(true));
        String targetName = extras.getString("ex_breakout_target_name", "");
        boolean isForceMove = extras.getBoolean("ex_breakout_by_force_move", false);
        ErrorLogHelper.logDebug(TAG, "initData targetName " + ActivityNavigator.mask(targetName) + " forceMove " + isForceMove);
        // Breakout to main shows the returning text (or the moved text when forced) and calls
        // backToMainConf. Breakout to breakout enters another room, and any other source going to
        // breakout enters a room; the room id defaults to "". All other mode pairs start nothing
        // and keep the current text. This method relies on initObservers having created
        // transitionPresenter.
        if (fromMode == ConfMode.MODE_BREAK_OUT_CONF && toMode == ConfMode.MODE_MAIN_CONF) {
            tipsText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_returning_to_mainroom);
            if (isForceMove) {
                tipsText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_move_to_mainroom);
            }
            transitionPresenter.backToMainConf();
        } else if (fromMode == ConfMode.MODE_BREAK_OUT_CONF && toMode == ConfMode.MODE_BREAK_OUT_CONF) {
            showBreakoutTips(isForceMove, targetName);
            transitionPresenter.enterOtherBreakoutConf(extras.getString("ex_breakout_id", ""));
        } else if (toMode == ConfMode.MODE_BREAK_OUT_CONF) {
            showBreakoutTips(isForceMove, targetName);
            transitionPresenter.enterBreakoutConf(extras.getString("ex_breakout_id", ""));
        }
        // initView may already have shown the old text, so the chosen text is applied to the view
        // here.
        tipsView.setText(tipsText);
    }

    /**
     * initObservers
     */
    @Override
    public void initObservers() {
        // The presenter is picked by destination only; any other toMode leaves it null.
        if (toMode == ConfMode.MODE_MAIN_CONF) {
            transitionPresenter = new BreakoutReturnMainPresenter(this);
        } else if (toMode == ConfMode.MODE_BREAK_OUT_CONF) {
            transitionPresenter = new BreakoutConfTransitionPresenter(this);
        }
    }

    @Override
    public void onCancel() {
        // onCancel and onFinish both post the same main-thread task, so either outcome ends in the
        // stack check and the return to the meeting.
        handler.post(transitionTask);
    }

    @Override
    public void onJoinError(String errMsg) {
        // A join error is shown on the UI thread and the activity stays open.
        runOnUiThread(() -> setTipsText(errMsg));
    }

    @Override
    public void onJoinStart() {
        ErrorLogHelper.logDebug(TAG, "onConfEnd");
        finish();
    }

    @Override
    public void onFinish() {
        handler.post(transitionTask);
    }

    @Override
    public void finish() {
        // Overridden so every path that closes this screen through finish, including
        // transitionTask and onJoinStart, clears the transition and breakout flags.
        isTransitioning.set(false);
        BreakoutConfUiState.getInstance().setBreakoutEnabled(false);
        super.finish();
    }

    private void startLoadingAnimation() {
        // Rotates the image from 0 to 360 degrees once per 1000 ms at constant speed, repeating
        // indefinitely.
        ObjectAnimator animator = ObjectAnimator.ofFloat(loadingImage, "rotation", 0f, 360f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setDuration(1000);
        animator.start();
    }

    @Override
    protected void logDestroy() {
        ErrorLogHelper.logDebug(TAG, "on destroy");
        loadingImage.clearAnimation();
        // Removes any pending transitionTask re-posts so the polling stops once the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        if (transitionPresenter != null) {
            transitionPresenter.markInBreakout();
        }
    }
}
