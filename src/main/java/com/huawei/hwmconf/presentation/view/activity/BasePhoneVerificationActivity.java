/*
 * Phone verification screen base that shows a loading dialog and a slider captcha for a
 * PhoneVerificationView presenter, and can route to the anonymous join screen. It sets no layout
 * and leaves its init hooks empty. Interface calls that touch the UI are posted with
 * runOnUiThread, except showVerifyResult, which works on the dialog directly. The slider dialog is
 * built on the first showSliderDialog call and refreshed in place on later calls.
 * dismissSliderDialog drops it, so the next call builds a new one.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.huawei.hwmcommonui.ui.view.verifycode.SliderCaptcha;
import com.huawei.hwmsdk.model.result.GetSliderResultInfo;

import unnamed.AppContextUtils;
import unnamed.PhoneVerificationView;
import unnamed.BitmapUtils;
import unnamed.ConfDialogBuilder;
import unnamed.DensityUtil;
import unnamed.DrawableResources;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfStringIds;
import unnamed.IoUtils;
import unnamed.SliderCaptchaDialog;
import unnamed.SliderCaptchaDialogBuilder;
import unnamed.UrlOpener;

/**
 * 手机号验证
 */
public class BasePhoneVerificationActivity extends ConfBaseActivity implements PhoneVerificationView {
    private static final String logTag = BasePhoneVerificationActivity.class.getSimpleName();

    /**
     * Last loading dialog shown; showLoadingDialog replaces it, and dismissLoadingDialog dismisses
     * it but keeps the reference.
     */
    private ConfDialogBuilder loadingDialog6;

    /**
     * Reused between captcha rounds; null means the next showSliderDialog builds a new dialog.
     */
    private SliderCaptchaDialog sliderDialog = null;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void initData() {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Nulling the field after dismissal makes the next showSliderDialog create a fresh dialog
     * instead of updating this one.
     */
    @Override
    public void dismissSliderDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sliderDialog != null) {
                    sliderDialog.dismiss();
                    sliderDialog = null;
                }
            }
        });
    }

    /**
     * Each call dismisses any previous loading dialog before creating a new one, so
     * dismissLoadingDialog closes the only one shown.
     */
    @Override
    public void showLoadingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog6 != null) {
                    loadingDialog6.dismiss();
                }
                loadingDialog6 = new ConfDialogBuilder(BasePhoneVerificationActivity.this);
                loadingDialog6.setCanceledOnTouchOutside(false).show();
            }
        });
    }

    @Override
    public void dismissLoadingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog6 != null) {
                    loadingDialog6.dismiss();
                }
            }
        });
    }

    /**
     * Hides the slider thumb and shows the result area. Success uses the success image, the
     * success text and the cccccc gray; failure uses the failed image, the drag-again text and the
     * 333333 gray. If the dialog had been hidden, it is shown again.
     */
    @Override
    public void showVerifyResult(boolean verifyResult) {
        if (sliderDialog != null) {
            sliderDialog.setSeekbarThumbVisibility(View.GONE);
            sliderDialog.setSliderResultVisibility(View.VISIBLE);

            sliderDialog.setSliderVerifyResultImage(verifyResult ?
                    AppContextUtils.getApplication().getDrawable(DrawableResources.hwmconf_slider_vertification_success) :
                    AppContextUtils.getApplication().getDrawable(DrawableResources.hwmconf_slider_vertification_failed));
            sliderDialog.setSliderVerifyResultText(verifyResult ? AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_successful_verification) : AppContextUtils.getContext().getString(
                    HwmconfStringIds.hwmconf_drag_again));
            sliderDialog.setSliderVerifyResultTextColor(verifyResult ?
                    AppContextUtils.getApplication().getResources().getColor(R.color.hwmconf_color_gray_cccccc) :
                    AppContextUtils.getApplication().getResources().getColor(R.color.hwmconf_color_gray_333333));
            if (!sliderDialog.isShowing()) {
                sliderDialog.show();
            }
        }
    }

    /**
     * Skipped when the activity is finishing or destroyed, so no dialog is built on a closing
     * screen.
     */
    @Override
    public void showSliderDialog(GetSliderResultInfo sliderResultInfo, SliderCaptcha.SliderListener listener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) {
                    ErrorLogHelper.logError(logTag, "cur activity is finish:");
                    return;
                }

                if (sliderDialog == null) {
                    sliderDialog = createSliderDialog(BasePhoneVerificationActivity.this, sliderResultInfo, listener);
                } else { // dialog已经创建，重置dialog状态。
                    updateSliderDialog(sliderResultInfo);
                }
            }
        });
    }

    /**
     * 创建滑动验证码dialog
     *
     * @param sliderResultInfo 滑动验证码信息
     * @param listener 滑动验证码的监听
     */
    private SliderCaptchaDialog createSliderDialog(Activity currentActivity, GetSliderResultInfo sliderResultInfo,
        SliderCaptcha.SliderListener listener) {
        // slider string to bitmap
        Bitmap sliderBitmap = BitmapUtils.stringToBitmap(IoUtils.readPathToString(sliderResultInfo.getSliderImageName()));
        Bitmap shadowBitmap = BitmapUtils.stringToBitmap(IoUtils.readPathToString(sliderResultInfo.getShadowImageName()));

        // Both images are read from the file paths in sliderResultInfo and decoded from their
        // string content. The scale is derived from the shadow image, then applied to the shadow
        // bitmap and, through setSliderImage, to the slider image as well.
        float scale = calculateScale(shadowBitmap);
        ErrorLogHelper.logError(logTag, "createSliderDialog: scale:" + scale);

        shadowBitmap = BitmapUtils.scaleBitmap(shadowBitmap, scale);

        // 开始创建滑动验证码dialog
        SliderCaptchaDialog sliderCaptchaDialog = new SliderCaptchaDialogBuilder(currentActivity)
                .setShadowBitmap(shadowBitmap)
                .setListener(listener)
                .build();
        // The dialog is made cancelable, and the slider's vertical position comes from the
        // result's pointY.
        sliderCaptchaDialog.setCancelable(true);
        sliderCaptchaDialog.setSliderPointY(sliderResultInfo.getPointY());
        sliderCaptchaDialog.setSliderImage(sliderBitmap, scale);

        return sliderCaptchaDialog;
    }

    /**
     * Scale that fits the shadow image to the 312 target width. For example, if
     * DensityUtil.dpToPx(312) gives 936 and the image is 624 px wide, the scale is 1.5. A null bitmap
     * gives 0.
     */
    private float calculateScale(Bitmap shadowBitmap) {
        if (shadowBitmap == null) {
            ErrorLogHelper.logWarning(logTag, " getScale shadowBitmap is null");
            return 0;
        }
        // 目标宽度
        float targetWidth = 312.0f;
        // Multiplying by 1.0f keeps the division in floating point, so a 624 px image against 936
        // px gives 1.5 rather than 1.
        float scale = DensityUtil.dpToPx(targetWidth) * 1.0f / shadowBitmap.getWidth();

        return scale;
    }

    /**
     * 更新滑动验证码dialog
     *
     * @param sliderResultInfo 滑动验证码信息
     */
    private void updateSliderDialog(GetSliderResultInfo sliderResultInfo) {
        // A null info leaves the existing dialog unchanged.
        if (sliderResultInfo == null) {
            ErrorLogHelper.logWarning(logTag, " resetSliderDialog getSliderResultInfo is null ");
            return;
        }

        // slider string to bitmap
        Bitmap sliderBitmap = BitmapUtils.stringToBitmap(IoUtils.readPathToString(sliderResultInfo.getSliderImageName()));
        Bitmap shadowBitmap = BitmapUtils.stringToBitmap(IoUtils.readPathToString(sliderResultInfo.getShadowImageName()));

        float scale = calculateScale(shadowBitmap);
        ErrorLogHelper.logError(logTag, "resetSliderDialog: scale:" + scale);

        shadowBitmap = BitmapUtils.scaleBitmap(shadowBitmap, scale);

        // Shows the slider hint again, swaps in the new shadow and slider images with the new
        // position, then shows the dialog in case it was hidden.
        if (sliderDialog != null) {
            sliderDialog.showSliderHint();
            sliderDialog.setShadowImage(shadowBitmap);
            sliderDialog.setCancelable(true);
            sliderDialog.setSliderPointY(sliderResultInfo.getPointY());
            sliderDialog.setSliderImage(sliderBitmap, scale);
            sliderDialog.show();
        }
    }

    /**
     * Returns false while the activity is finishing or destroyed, even if a dialog reference is
     * still held.
     */
    @Override
    public boolean isSliderDialogShowing() {
        if (!isFinishing() && !isDestroyed()) {
            if (sliderDialog != null && sliderDialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Posted to the UI thread: the screen finishes before the anonymous join deep link opens with
     * confId as its query value.
     */
    @Override
    public void goToAnonymousJoin(String confId) {
        ErrorLogHelper.logError(logTag, " goRouteAnonymousJoinConfActivity ");
        runOnUiThread(() -> {
            finishSelf();
            routeToAnonymousJoin(confId);
        });
    }

    private void finishSelf() {
        finish();
    }

    private void routeToAnonymousJoin(String password) {
        // The argument is appended as the confId query parameter.
        UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=anonymousjoinconf&confId=" + password);
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
    }

    @Override
    public void initListeners() {
    }

    /**
     * Posted, so the presenter can close the screen from any thread.
     */
    @Override
    public void finishActivity() {
        runOnUiThread(() -> finish());
    }
}
