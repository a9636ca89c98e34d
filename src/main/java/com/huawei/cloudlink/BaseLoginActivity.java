/*
 * Serves as a base login screen that implements JoinConfView, posting each UI change to the main
 * thread with runOnUiThread. It owns a loading dialog and a slider captcha dialog. Each is created
 * on first use, reused while held, and set back to null when dismissed. showCaptcha builds or
 * refreshes the captcha from two image strings scaled to a fixed width. setLoading later marks
 * that dialog with a success or failure result. Subclasses supply dismissBlockingDialogs, which
 * runs before every toast.
 */
package com.huawei.cloudlink;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.ui.view.verifycode.SliderCaptcha;

import unnamed.AppContextUtils;
import unnamed.BitmapUtils;
import unnamed.CommonDialogBuilder;
import unnamed.ConfDialogBuilder;
import unnamed.ConfProgressDialog;
import unnamed.DensityUtil;
import unnamed.ErrorLogHelper;
import unnamed.JoinConfView;
import unnamed.SliderCaptchaDialog;
import unnamed.SliderCaptchaDialogBuilder;
import unnamed.ToastHelper;

public abstract class BaseLoginActivity extends BaseActivity implements JoinConfView {
    private static final String logTag = BaseLoginActivity.class.getSimpleName();

    /**
     * Created by showLoadingDialog and set back to null by dismissLoadingDialog, so a null field
     * means no loading dialog is held.
     */
    private ConfProgressDialog loadingDialog2;

    /**
     * Null means no captcha dialog exists; refresh requests are dropped while it is null.
     */
    private SliderCaptchaDialog sliderCaptchaDialog;

    @Override
    public int getLayoutId() {
        ErrorLogHelper.logInfo(logTag, " bindLayout " + this);
        return 0;
    }

    @Override
    public void initData() {
        ErrorLogHelper.logError(logTag, " initData " + this);
    }

    @Override
    public void initListeners() {
        ErrorLogHelper.logError(logTag, " initNavigation " + this);
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
        ErrorLogHelper.logError(logTag, " initParamsFromIntent " + this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Can be called from any thread, since the dismissal is posted to the UI thread.
     */
    @Override
    public void dismissLoadingDialogSafely() {
        runOnUiThread(() -> dismissLoadingDialog());
    }

    @Override
    public void showToast(String text, int duration) {
        // Blocking dialogs are closed before the toast is shown.
        runOnUiThread(() -> showToastAndDismiss(text, duration));
    }

    @Override
    public void hideLoading() {
        runOnUiThread(() -> showLoadingDialog());
    }

    @Override
    public void initView() {
        ErrorLogHelper.logError(logTag, " initView " + this);
    }

    @Override
    public void showJoinFailed() {
        runOnUiThread(() -> showLockedDialog());
    }

    @Override
    public void showCaptcha(String slider, String background, int verticalY, boolean refresh, SliderCaptcha.SliderListener captchaListener) {
        runOnUiThread(() -> showSliderDialog(slider, background, refresh, captchaListener, verticalY));
    }

    @Override
    public boolean isShowing() {
        // False both before the first captcha and after finishView has dismissed it.
        return sliderCaptchaDialog != null && sliderCaptchaDialog.isShowing();
    }

    @Override
    public void finishView() {
        // Clears the field as well, so the next showCaptcha builds a fresh dialog.
        runOnUiThread(() -> dismissSliderDialog());
    }

    @Override
    public void initObservers() {
        ErrorLogHelper.logError(logTag, " setPresenter " + this);
    }


    private void dismissLoadingDialog() {
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
            loadingDialog2 = null;
        }
    }

    private void dismissSliderDialog() {
        if (sliderCaptchaDialog != null) {
            sliderCaptchaDialog.dismiss();
            sliderCaptchaDialog = null;
        }
    }

    @Override
    public void setLoading(boolean success) {
        // Shows the verification result on the open captcha dialog; it does nothing when no
        // captcha dialog exists.
        runOnUiThread(() -> updateSliderResult(success));
    }


    private void updateSliderResult(boolean success) {
        if (sliderCaptchaDialog != null) {
            // The slider thumb is hidden and the result area shown, so no further drag is possible
            // while the result is displayed.
            sliderCaptchaDialog.setSeekbarThumbVisibility(View.GONE);
            sliderCaptchaDialog.setSliderResultVisibility(View.VISIBLE);
            sliderCaptchaDialog.setSliderVerifyResultImage(success
                    ? getDrawable(R.drawable.hwmconf_slider_vertification_success) : getDrawable(R.drawable.hwmconf_slider_vertification_failed));
            sliderCaptchaDialog.setSliderVerifyResultText(success
                    ? getString(R.string.hwmconf_successful_verification) : getString(R.string.hwmconf_drag_again));
            // Shows the dialog again if it was hidden, so the result is visible.
            if (!sliderCaptchaDialog.isShowing()) {
                sliderCaptchaDialog.show();
            }
        }
    }

    /**
     * Reuses an existing dialog instead of building a second one.
     */
    private void showLoadingDialog() {
        if (loadingDialog2 == null) {
            loadingDialog2 = new ConfDialogBuilder(this).show();
        } else {
            loadingDialog2.show();
        }
    }

    private void showToastAndDismiss(String text, int duration) {
        dismissBlockingDialogs();
        ToastHelper.getInstance().setContext(AppContextUtils.getApplication()).setText(text)
                .setDuration(duration).show();
    }

    private void showSliderDialog(String slider, String background, boolean refresh,
                                  SliderCaptcha.SliderListener captchaListener, int verticalY) {
        // Stops a dialog from being attached to an activity that is going away.
        if (isFinishing() || isDestroyed()) {
            ErrorLogHelper.logError(logTag, "cur activity is finish ");
            return;
        }
        Bitmap sliderBitmap = BitmapUtils.stringToBitmap(slider);
        Bitmap backgroundBitmap = BitmapUtils.stringToBitmap(background);
        // Both images are scaled by the background's factor, so the slider keeps its position
        // relative to the background.
        float scale = getCaptchaScale(backgroundBitmap);
        ErrorLogHelper.logError(logTag, "showSliderDialog scale:" + scale);
        // A refresh only updates an existing dialog and never creates one.
        if (refresh && sliderCaptchaDialog == null) {
            ErrorLogHelper.logError(logTag, "refresh slider dialog while slider dialog is null");
            return;
        }
        // The first request builds the dialog with both images, the listener and the vertical
        // slider position.
        if (sliderCaptchaDialog == null) {
            sliderCaptchaDialog = new SliderCaptchaDialogBuilder(this).setBackground(BitmapUtils.scaleBitmap(backgroundBitmap, scale))
                    .setSlider(sliderBitmap, scale).setListener(captchaListener).setVerticalY(verticalY).show();
            return;
        }
        // An existing dialog is updated in place: new images, new vertical position, and the
        // slider hint shown again.
        sliderCaptchaDialog.setShadowImage(BitmapUtils.scaleBitmap(backgroundBitmap, scale));
        sliderCaptchaDialog.setSliderImage(sliderBitmap, scale);
        sliderCaptchaDialog.setSliderPointY(verticalY);
        sliderCaptchaDialog.showSliderHint();
        if (!sliderCaptchaDialog.isShowing()) {
            sliderCaptchaDialog.show();
        }
    }

    /**
     * This scale fits the background width to 312 dp. If DensityUtil.dpToPx(312) gives 936 and the
     * image is 468 px wide, the scale is 2.0. A null bitmap gives 0.
     */
    private float getCaptchaScale(Bitmap backgroundBitmap) {
        if (backgroundBitmap == null) {
            ErrorLogHelper.logWarning(logTag, " getScale shadowBitmap is null");
            return 0;
        }
        return DensityUtil.dpToPx(312.0F) * 1.0f
                / backgroundBitmap.getWidth();
    }

    /**
     * Shows a non-cancelable message that verification-code sending is locked; its single button
     * only dismisses it.
     */
    private void showLockedDialog() {
        new CommonDialogBuilder(this).setCanceledOnTouchOutside(false).setCancelable(false).setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_send_verification_code_locked)).setMessageColor(R.color.hwmconf_color_gray_333330).addButton(AppContextUtils.getContext().getString(R.string.hwmconf_record_end_i_know), (dialog, btn, pos) -> onLockedFinishClicked(dialog, btn, pos)).show();
    }

    private static void onLockedFinishClicked(Dialog dialog, Button btn, int pos) {
        ErrorLogHelper.logError(logTag, "locked Finish");
        dialog.dismiss();
    }

    /**
     * Called on the UI thread before each toast, to close dialogs that would otherwise stay over
     * the message.
     */
    protected abstract void dismissBlockingDialogs();
}
