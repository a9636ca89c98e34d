package unnamed;

import android.app.Activity;

import com.huawei.hwmcommonui.ui.view.verifycode.SliderCaptcha;
import com.huawei.hwmsdk.model.result.GetSliderResultInfo;

/**
 * The phone verification pages (BasePhoneVerificationActivity and its subclasses): the slider
 * captcha dialog, the loading and message dialogs and the hand-over to the anonymous join page.
 */
public interface PhoneVerificationView extends BaseView {
    Activity getActivity();

    void dismissSliderDialog();

    void showLoadingDialog();

    void dismissLoadingDialog();

    void showVerifyResult(boolean verifyResult);

    void showSliderDialog(GetSliderResultInfo sliderResultInfo, SliderCaptcha.SliderListener listener);

    boolean isSliderDialogShowing();

    void goToAnonymousJoin(String confId);

    void finishActivity();

    void showMessage(String message, DialogHelper.DialogButtonListener listener);
}
