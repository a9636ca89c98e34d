/*
 * Dialog hosting a SliderCaptcha view inflated from a layout. Every constructor path ends in
 * initViews, so the setters can forward the image, position, thumb and result settings to that
 * view. The private constructor also makes the window background transparent, while the themed
 * public constructor leaves the theme's background.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmcommonui.ui.view.verifycode.SliderCaptcha;

public class SliderCaptchaDialog extends ContextSafeDialog {
    private View contentView;
    /**
     * Set by initViews. The setters dereference it without a null check.
     */
    private SliderCaptcha sliderCaptcha;

    /**
     * Cancelable, with no cancel listener.
     */
    SliderCaptchaDialog(@NonNull Context context) {
        this(context, true, null);
    }

    /**
     * This path calls initViews, so the slider setters below can be used.
     */
    public SliderCaptchaDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    private SliderCaptchaDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        // Both are applied again after super, so the dialog's own setters hold the final values.
        this.setCancelable(cancelable);
        this.setOnCancelListener(cancelListener);

        // 设置窗口背景透明
        Window window = getWindow();
        // The window can be null, so the transparent background is applied only when one exists.
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        initViews();
    }

    private void initViews() {
        // Inflated without a parent and then set as the whole content view.
        contentView = getLayoutInflater().inflate(R.layout.hwmconf_commonui_dialog_slider, null);
        setContentView(contentView);
        // If the layout has no view with this id, the field stays null and every setter below
        // throws NullPointerException.
        sliderCaptcha = (SliderCaptcha) findViewById(R.id.dialog_slider_view);
    }

    SliderCaptcha getSliderCaptcha() {
        return sliderCaptcha;
    }

    public void showSliderHint() {
        // Resets the captcha to the slider drawable with the flag set to true.
        sliderCaptcha.reset(R.drawable.hwmconf_commonui_slider, true);
    }

    public void setSliderPointY(int pointY) {
        sliderCaptcha.setPointY(pointY);
    }

    public void setSeekbarThumbVisibility(int visibility) {
        sliderCaptcha.setSeekbarThumbVisibility(visibility);
    }

    public void setShadowImage(Bitmap shadowImage) {
        sliderCaptcha.setShadowImage(shadowImage);
    }

    public void setSliderImage(Bitmap sliderImage, float ratio) {
        sliderCaptcha.setSliderImage(sliderImage, ratio);
    }

    public void setSliderResultVisibility(int visibility) {
        sliderCaptcha.setSliderSeekbarResultVisibility(visibility);
    }

    public void setSliderVerifyResultImage(Drawable drawable) {
        sliderCaptcha.setSliderVerifyResultImage(drawable);
    }

    public void setSliderVerifyResultText(String resultText) {
        sliderCaptcha.setSliderVerifyResultText(resultText);
    }

    public void setSliderVerifyResultTextColor(int resId) {
        sliderCaptcha.setSliderVerifyResultTextColor(resId);
    }
}
