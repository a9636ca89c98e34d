/*
 * Satisfaction survey popup. A star rating drives the description text and the submit button,
 * notifies an optional OnSurveyListener, and reports a usage event. The constructor inflates and
 * binds the layout, then wires all listeners, so the shared binding exists before any callback
 * runs. A submit goes through the listener, whose success callback swaps in the submitted view and
 * starts a three-second auto-close countdown. A check box mirrors an inverted config switch that
 * is read asynchronously, and its change listener is attached only after that read.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.databinding.HwmconfPopupwindowSatisfactionSurveyBinding;
import com.huawei.hwmcommonui.ui.view.RatingBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SatisfactionSurveyPopup extends BasePopupWindow {
    public static final Companion Companion = new Companion(null);

    private final Context mContext;
    /**
     * Assigned once in init() during construction; every handler uses it without a null check.
     */
    private HwmconfPopupwindowSatisfactionSurveyBinding mViewBinding;
    /**
     * Optional. When it is null, rating changes are still shown and reported, but submit clicks do
     * nothing.
     */
    private OnSurveyListener mListener;
    /**
     * Null until the first successful submission. Only the finished-view close button cancels it.
     */
    private CountDownTimer mCountDownTimer;

    public SatisfactionSurveyPopup(final Context mContext) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.mContext = mContext;
        // Must run in the constructor so mViewBinding is set before any override or listener
        // touches it.
        init();
    }

    /**
     * 更新反馈文字
     *
     * @param rating 评分
     */
    private void updateRatingText(final float rating) {
        this.mViewBinding.ratingDescription.setText(getRatingDescriptionRes(rating));
    }

    /**
     * 更新提交按钮状态
     *
     * @param rating 评分
     */
    private void updateSubmitButton(final float rating) {
        // The cast truncates, so only a full five stars enables submit; for example, 4.5 becomes 4
        // and leaves it disabled.
        if ((int)rating == 5) {
            this.mViewBinding.submitButton.setEnabled(true);
            return;
        }
        this.mViewBinding.submitButton.setEnabled(false);
    }

    /**
     * 创建评分变化监听器
     *
     * @return RatingBar.AnnotationHandler 评分变化监听器
     */
    private RatingBar.AnnotationHandler createRatingChangeListener() {
        return ratingbar -> onRatingChanged(this, ratingbar);
    }

    /**
     * 评分变化时更新界面、通知监听器并上报
     *
     * @param this$0 this$0
     * @param ratingBar 评分
     */
    private static void onRatingChanged(final SatisfactionSurveyPopup this$0, final float ratingBar) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.updateRatingText(ratingBar);
        this$0.updateSubmitButton(ratingBar);
        OnSurveyListener onSurveyListener = this$0.mListener;
        if (onSurveyListener != null) {
            onSurveyListener.onRatingChanged(ratingBar);
        }
        String tag = "SatisfactionSurvey";
        try {
            // The float widens to put(String, double), which throws JSONException for NaN or
            // infinite values; that is the case caught here.
            UtReporter.getInstance().reportEvent("Main", "star_satisfied", new JSONObject().put("status", ratingBar));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(tag, "rating ut error");
        }
    }

    /**
     * 获取评分描述
     *
     * @param rating 评分
     * @return int 评分描述字符串资源 ID
     */
    private int getRatingDescriptionRes(final float rating) {
        // Uses exact float equality, so only whole ratings from 1 to 5 get a specific text. A
        // rating of 0, a half star such as 3.5, or any other value falls through to the
        // empty-feedback string.
        return rating == 5.0f
                ? R.string.hwmconf_feedback_excellent
                : (rating == 4.0f
                ? R.string.hwmconf_feedback_good2
                : (rating == 3.0f
                ? R.string.hwmconf_feedback_commonly
                : (rating == 2.0f
                ? R.string.hwmconf_feedback_poor2
                : (rating == 1.0f
                ? R.string.hwmconf_feedback_bad
                : R.string.hwmconf_feedback_empty
        ))));
    }

    /**
     * 读取开关状态并同步到复选框
     */
    private void observeNssSwitch() {
        // The value is observed on the main thread because the handler changes views. Failures go
        // to ErrorLogConsumer.
        SiteConfig.getPrivateConfigApi().isEnableConfNSS()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    /**
                     * 接收
                     *
                     * @param t 是否开启
                     */
                    @Override
                    public void accept(Object t) {
                        // The box is the inverse of the switch: true leaves it unchecked and false
                        // checks it.
                        mViewBinding.dialogCheckBox.setChecked(!((Boolean)t).booleanValue());
                        // The listener is bound only after the programmatic setChecked. Because of
                        // this, the initial sync neither writes the switch back nor reports a
                        // never-show event.
                        bindSwitchListener();
                    }
                }, ErrorLogConsumer.INSTANCE);
    }

    /**
     * 绑定开关监听器
     */
    private void bindSwitchListener() {
        this.mViewBinding.dialogCheckBox.setOnCheckedChangeListener((buttonView, checked) -> {
            onSwitchChanged(this, buttonView, checked);
        });
    }

    /**
     * 复选框状态变化时更新开关并上报
     *
     * @param this$0 this$0
     * @param compoundButton 复选框按钮
     * @param checked 是否选中
     */
    private static void onSwitchChanged(final SatisfactionSurveyPopup this$0, final CompoundButton compoundButton, final boolean checked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Stores the inverse of the box, so checking "never show" writes false. The result is not
        // moved to the main thread, and SwitchResultConsumer only logs it.
        SiteConfig.getPrivateConfigApi().setEnableConfNSS(!checked)
                .subscribe(new SwitchResultConsumer(checked),
                        ErrorLogConsumerTwo.INSTANCE
                );
        // Reported right away, whatever the write's outcome: 1 when checked, 0 when unchecked.
        this$0.reportNeverShow(checked ? 1 : 0);
    }

    /**
     * 注册点击监听
     */
    private void registerClickListeners() {
        this.mViewBinding.submitButton.setOnClickListener(createSubmitClickListener());
        this.mViewBinding.closeButton.setOnClickListener(view -> onFinishCloseClicked(this, view));
        this.mViewBinding.closeImage.setOnClickListener(view -> onStarCloseClicked(this, view));
        // Tapping the grey area only dismisses, with no usage report.
        this.mViewBinding.grayAreaView.setOnClickListener(view -> onDismissClicked(this, view));
    }

    /**
     * 提交完成后点击关闭
     *
     * @param this$0 this$0
     * @param view 视图
     */
    private static void onFinishCloseClicked(final SatisfactionSurveyPopup this$0, final View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A timer exists only after a successful submit. Cancelling it stops onFinish from calling
        // dismiss again after this manual close.
        if (this$0.mCountDownTimer != null) {
            this$0.mCountDownTimer.cancel();
        }
        this$0.dismiss();
        this$0.reportFinishClose();
    }

    /**
     * 评分界面点击关闭
     *
     * @param this$0 this$0
     * @param view 视图
     */
    private static void onStarCloseClicked(final SatisfactionSurveyPopup this$0, final View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
        this$0.reportStarClose();
    }

    /**
     * 点击空白区域关闭
     *
     * @param this$0 this$0
     * @param view 视图
     */
    private static void onDismissClicked(final SatisfactionSurveyPopup this$0, final View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * 创建提交按钮点击监听器
     *
     * @return View.OnClickListener
     */
    private View.OnClickListener createSubmitClickListener() {
        return view -> onSubmitClicked(this, view);
    }

    /**
     * 点击提交
     *
     * @param this$0 this$0
     * @param view 视图
     */
    private static void onSubmitClicked(final SatisfactionSurveyPopup this$0, final View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OnSurveyListener onSurveyListener = this$0.mListener;
        if (onSurveyListener != null) {
            // The listener decides whether and when to call back. The Integer result is ignored,
            // so any callback switches to the submitted view.
            onSurveyListener.submitSurvey(result -> onSubmitSuccess(this$0, (Integer)result));
        }
    }

    /**
     * 提交成功后显示完成界面并开始倒计时
     *
     * @param this$0 this$0
     * @param it 结果
     */
    private static void onSubmitSuccess(final SatisfactionSurveyPopup this$0, final Integer it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Hides the rating view and shows the submitted view before the countdown starts, so the
        // tick text lands on the visible close button.
        this$0.mViewBinding.ratingLayout.setVisibility(View.GONE);
        this$0.mViewBinding.submittedLayout.setVisibility(View.VISIBLE);
        this$0.startCountdown();
    }

    /**
     * 倒计时
     */
    private void startCountdown() {
        // Runs for 3000 ms with a tick each 1000 ms, then dismisses the popup.
        mCountDownTimer = new CountDownTimer(3000L, 1000L) {
            /**
             * 倒计时结束时关闭弹窗
             */
            @Override
            public void onFinish() {
                dismiss();
            }

            /**
             * 更新关闭按钮上的剩余秒数
             *
             * @param millisUntilFinished 剩余毫秒数
             */
            @Override
            public void onTick(final long millisUntilFinished) {
                String closeText = mViewBinding.closeButton.getContext()
                        .getString(R.string.hwmconf_feedback_close);
                Intrinsics.checkNotNullExpressionValue(closeText, "getString(...)");
                // The seconds label is millis/1000 + 1. For example, 2990 ms left gives 2 + 1 = 3,
                // shown as the close text followed by "(3S)".
                mViewBinding.closeButton.setText(closeText + "(" + (millisUntilFinished / 1000 + 1L) + "S)");
            }
        }.start();
    }

    /**
     * 初始化弹窗
     */
    private void init() {
        // Inflated with no parent, because the view becomes the popup's content rather than part
        // of a hierarchy.
        View inflateView = LayoutInflater.from(this.mContext)
                .inflate(R.layout.hwmconf_popupwindow_satisfaction_survey, null);
        HwmconfPopupwindowSatisfactionSurveyBinding bind = HwmconfPopupwindowSatisfactionSurveyBinding.bind(inflateView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        this.mViewBinding = bind;
        setContentView(inflateView);
        // The listeners are wired only after the binding is stored, because each one reads
        // mViewBinding.
        this.mViewBinding.ratingBar.setOnRatingChangeListener(createRatingChangeListener());
        registerClickListeners();
        observeNssSwitch();
        setupInsetsListener(inflateView);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * 问卷监听器
     */
    public interface OnSurveyListener {
        /**
         * 评分变化
         *
         * @param rating 评分
         */
        void onRatingChanged(float rating);

        /**
         * 提交问卷
         *
         * @param callback 回调
         */
        void submitSurvey(SuccessCallback callback);
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    public void setOnSurveyListener(OnSurveyListener listener) {
        // Handlers read this field at event time, so a replacement or null listener applies from
        // the next event on.
        this.mListener = listener;
    }

    /**
     * 准备关闭
     */
    @Override
    protected void prepareDismiss() {
        // Starts the exit animations inherited from the base window on the content and bottom
        // areas.
        mViewBinding.contentLayout.startAnimation(exitAlphaAnim);
        mViewBinding.bottomLayout.startAnimation(exitBottomAnim);
    }

    /**
     * 显示前准备
     */
    @Override
    protected void onBeforeShow() {
        // Starts the matching enter animations on the same two areas before the window is shown.
        mViewBinding.contentLayout.startAnimation(enterAlphaAnim);
        mViewBinding.bottomLayout.startAnimation(enterBottomAnim);
    }

    /**
     * 报告星关闭
     */
    private void reportStarClose() {
        UtReporter.getInstance().reportEvent("Main", "star_close", null);
    }

    /**
     * 报告结束关闭
     */
    private void reportFinishClose() {
        UtReporter.getInstance().reportEvent("Main", "satisfaction_finish_close", null);
    }

    /**
     * 报告不再显示的选择
     *
     * @param status 状态
     */
    private void reportNeverShow(int status) {
        try {
            // put(String, int) declares JSONException, so the catch is needed even though the key
            // is a non-null literal.
            UtReporter.getInstance().reportEvent("Main", "satisfaction_never_show", new JSONObject().put("status", status));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SatisfactionSurvey", "argJson JSONException");
        }
    }
}
