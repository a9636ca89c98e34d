package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.hwmcommonui.ui.view.verifycode.SliderCaptcha;

/**
 * Builds a SliderCaptchaDialog: the shadow (background) image with its gap, the slider piece, the
 * piece's vertical position and the listener of the drag.
 */
public class SliderCaptchaDialogBuilder {
    private final SliderCaptchaDialog dialog;

    public SliderCaptchaDialogBuilder(Context context) {
        this.dialog = new SliderCaptchaDialog(context);
    }

    public SliderCaptchaDialogBuilder setShadowBitmap(Bitmap shadowBitmap) {
        dialog.setShadowImage(shadowBitmap);
        return this;
    }

    public SliderCaptchaDialogBuilder setBackground(Bitmap background) {
        return setShadowBitmap(background);
    }

    public SliderCaptchaDialogBuilder setSlider(Bitmap slider, float scale) {
        dialog.setSliderImage(slider, scale);
        return this;
    }

    public SliderCaptchaDialogBuilder setVerticalY(int verticalY) {
        dialog.setSliderPointY(verticalY);
        return this;
    }

    public SliderCaptchaDialogBuilder setListener(SliderCaptcha.SliderListener listener) {
        dialog.getSliderCaptcha().setListener(listener);
        return this;
    }

    /**
     * Shows the dialog, as ShareDialogBuilder.build does: its callers set the remaining images on
     * the dialog that is already up.
     */
    public SliderCaptchaDialog build() {
        dialog.show();
        return dialog;
    }

    public SliderCaptchaDialog show() {
        return build();
    }
}
