/*
 * Shows the slider captcha screen and acts as the view that SliderCaptchaPresenter drives through
 * ISliderCaptchaView. Nearly every setter forwards straight to the SliderCaptcha component found
 * in initView, and skips the call when that component is null. initView must run before initData,
 * because initData registers the presenter as the component's listener. initData must run before
 * initParamsFromIntent, because the intent is handed to the presenter it creates. Back presses and
 * lifecycle callbacks go to the presenter until destroy releases it. The two route methods finish
 * this screen and open the next page.
 */
package com.huawei.hwmconf.presentation.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.huawei.common.ui.widget.dialog.base.BaseDialog;
import com.huawei.common.ui.widget.loading.LoadingDialog;
import com.huawei.common.ui.widget.navigation.NavigationBar;
import unnamed.ToastHelper;
import com.huawei.conf.ui.ConfUi;
import com.huawei.conf.ui.model.SliderCaptchaModel;
import com.huawei.conf.ui.presenter.SliderCaptchaPresenter;
import com.huawei.conf.ui.view.ISliderCaptchaView;
import com.huawei.foundation.utils.router.Router;
import unnamed.ComponentHelperUtil;
import com.huawei.hwmconf.presentation.view.component.SliderCaptcha;
import com.huawei.hwmconf.sdk.util.AppContextUtil;
import com.huawei.meeting.R;
import unnamed.ErrorLogHelper;

/**
 * 滑动验证码页面
 *
 */
public class SliderCaptchaActivity extends ConfBaseActivity implements ISliderCaptchaView {

    /**
     * Log tag; each lifecycle log line also carries getTaskId().
     */
    private static final String TAG = SliderCaptchaActivity.class.getSimpleName();

    /**
     * Null until initView finds it in the layout. Every forwarding method checks it first, so
     * anything the presenter sends before then is dropped.
     */
    private SliderCaptcha captchaView;

    /**
     * Created in initData and set to null in destroy; lifecycle and back-press forwarding do
     * nothing while it is null.
     */
    private SliderCaptchaPresenter presenter;

    /**
     * Holds the loading dialog most recently created by showLoading, so hideLoading can dismiss
     * it.
     */
    private LoadingDialog verifyHelper;

    @Override
    public int getLayoutId() {
        return R.layout.conf_slider_verify_layout;
    }

    @Override
    public void setVerifyTimeText(String str) {
        // Reads the field into a local once and checks that for null. The same guard is repeated
        // in each forwarding setter below.
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.setVerifyTimeText(str);
        }
    }

    @Override
    public void setPhoneVerifyHintText(String str) {
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.setPhoneVerifyHintText(str);
        }
    }

    @Override
    public void setVerifySendRemindVisibility(int i) {
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.setVerifySendRemindVisibility(i);
        }
    }

    @Override
    public void setSliderVerifyResultImageVisibility(int i) {
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.setSliderVerifyResultImageVisibility(i);
        }
    }

    @Override
    public void setPhoneVerifyTextEnabled(boolean z) {
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.setPhoneVerifyTextEnabled(z);
        }
    }

    @Override
    public void setSliderWidth(int i) {
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.setSliderWidth(i);
        }
    }

    @Override
    public void showDialog(String str, BaseDialog.OnButtonClickListener listener) {
        // Uses the base activity's alert dialog; the presenter's listener gets the button clicks.
        showAlertDialog(str, listener);
    }

    @Override
    public void setShadowImage(Bitmap bitmap) {
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.setShadowImage(bitmap);
        }
    }

    @Override
    public void setSliderImage(Bitmap bitmap, float f) {
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.setSliderImage(bitmap, f);
        }
    }

    @Override
    public void setVerifySendPhoneText(String str, String str2) {
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.setVerifySendPhoneText(str, str2);
        }
    }

    @Override
    public void showToast(String str, int i, int i2) {
        // Builds the toast from the application context rather than this activity. Gravity is
        // passed as -1, and the i2 argument is not used.
        ToastHelper.getInstance().setContext(AppContextUtil.getAppContext()).setText(str).setDuration(i).setGravity(-1).show();
    }

    @Override
    public void setSeekbarThumb(Drawable drawable) {
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.setSeekbarThumb(drawable);
        }
    }

    @Override
    public void updateSliderState(int i, boolean z) {
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.updateSliderState(i, z);
        }
    }

    @Override
    public void showLoading() {
        // Makes a new dialog on every call and keeps only the latest. setCancelable(false) stops
        // the back key or an outside tap from dismissing it, so only hideLoading closes it.
        this.verifyHelper = new LoadingDialog(this);
        this.verifyHelper.setCancelable(false).show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading was never called.
        LoadingDialog loadingDialog = this.verifyHelper;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setConfDivideLineVisibility(int i) {
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.setConfDivideLineVisibility(i);
        }
    }

    @Override
    public void destroy() {
        ErrorLogHelper.logDebug(TAG, " start onDestroy  task no: " + getTaskId());
        // Calls onDestroy on the presenter, then clears the field so later back presses and
        // lifecycle calls stop reaching it.
        SliderCaptchaPresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.onDestroy();
            this.presenter = null;
        }
    }

    @Override
    public void initParamsFromIntent() {
        // Has no effect unless initData has already created the presenter.
        SliderCaptchaPresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.initDataWithIntent(getIntent());
        }
    }

    @Override
    public void setSliderVerifyResultImage(Drawable drawable) {
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.setSliderVerifyResultImage(drawable);
        }
    }

    @Override
    public void initNavigation() {
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            // Takes the bar title from the captcha component's helper, so nothing is built while
            // the component is missing.
            NavigationBar navigationBar = initNavigationBar(sliderCaptcha.getComponentHelper().getTitle(), null);
            // ConfUi.init() runs before getNavigationHandler() so that the handler is available to
            // receive the bar's view.
            ConfUi.init();
            ConfUi.getNavigationHandler().setNavigationView(navigationBar.getView());
            // 0 is View.VISIBLE; this shows the component once the navigation is in place.
            ComponentHelperUtil.setVisibility(this, captchaView.getComponentHelper(), 0);
        }
    }

    @Override
    public void initView() {
        ErrorLogHelper.logDebug(TAG, " enter initView ");
        // Every forwarding method depends on this lookup; if the id is absent from the layout,
        // they all stay silent.
        captchaView = (SliderCaptcha) findViewById(R.id.conf_slider_captcha_page);
    }

    @Override
    public void goRouteAnonymousJoinConfActivity() {
        // Posted with runOnUiThread so the presenter may call this from any thread. The screen
        // finishes before the next route opens, so it is not left on the back stack.
        runOnUiThread(new Runnable() {
            public void run() {
                ErrorLogHelper.logDebug(SliderCaptchaActivity.TAG, " goRouteAnonymousJoinConfActivity ");
                SliderCaptchaActivity.this.finish();
                Router.openUrl("cloudlink://hwmeeting/conf?action=anonymousjoinconf");
                // Applies the enter and exit animations to the switch that just started.
                SliderCaptchaActivity.this.overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
            }
        });
    }

    @Override
    public void setPhoneVerifyUnderlineBackground(boolean z) {
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.setPhoneVerifyUnderlineBackground(z);
        }
    }

    @Override
    public void initData() {
        // The presenter receives this activity as its view. If captchaView is still null here, the
        // presenter never becomes the component's listener and user actions on the slider go
        // nowhere.
        this.presenter = new SliderCaptchaPresenter(this, new SliderCaptchaModel());
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.setListener(this.presenter);
        }
    }

    @Override
    public void goRoutePhoneVerificationActivity() {
        // Same finish-then-route sequence as the anonymous-join path, but without a custom
        // transition animation.
        runOnUiThread(new Runnable() {
            public void run() {
                ErrorLogHelper.logDebug(SliderCaptchaActivity.TAG, " goRoutePhoneVerificationActivity ");
                SliderCaptchaActivity.this.finish();
                Router.openUrl("cloudlink://hwmeeting/conf?action=phoneverification");
            }
        });
    }

    @Override
    public void setTextClickable(boolean z) {
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.setTextClickable(z);
        }
    }

    @Override
    public void onBackPressed() {
        SliderCaptchaPresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        ErrorLogHelper.logDebug(TAG, " start onPause  task no: " + getTaskId());
        // Each lifecycle override calls super first and then informs the presenter, if one exists.
        super.onPause();
        SliderCaptchaPresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.onPause();
        }
    }

    @Override
    protected void onResume() {
        ErrorLogHelper.logDebug(TAG, " start onResume  task no: " + getTaskId());
        super.onResume();
        SliderCaptchaPresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.onResume();
        }
    }

    @Override
    protected void onStop() {
        ErrorLogHelper.logDebug(TAG, " start onStop  task no: " + getTaskId());
        super.onStop();
        SliderCaptchaPresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.onStop();
        }
    }

    @Override
    public String getPhoneVerifyCode() {
        SliderCaptcha sliderCaptcha = captchaView;
        // Returns an empty string rather than null when the component is missing, so callers can
        // check the code's length without a null check.
        return sliderCaptcha != null ? sliderCaptcha.getPhoneVerifyCode() : "";
    }

    @Override
    public void setSureBtnEnable(boolean z) {
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.setSureBtnEnable(z);
        }
    }

    @Override
    public void setVerifyTimeVisibility(int i) {
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.setVerifyTimeVisibility(i);
        }
    }

    @Override
    public void setSendVerifyTextColor(int i) {
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.setSendVerifyTextColor(i);
        }
    }

    @Override
    public void setSliderSeekbarContentVisibility(int i) {
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.setSliderSeekbarContentVisibility(i);
        }
    }

    @Override
    public void setSeekbarThumbEnable(boolean z) {
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.setSeekbarThumbEnable(z);
        }
    }

    @Override
    public void setSliderVerifyResultText(String str) {
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.setSliderVerifyResultText(str);
        }
    }

    @Override
    public void setPointY(int i) {
        SliderCaptcha sliderCaptcha = captchaView;
        if (sliderCaptcha != null) {
            sliderCaptcha.setPointY(i);
        }
    }
}
