/*
 * Receives the SDK result of a controller slider request sent by a SliderRequestConsumer and hands
 * it to that consumer's presenter. A non-null result becomes a shown captcha, a failure goes to
 * handleRequestSliderFailed, and a null result is only logged.
 */
package unnamed;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.RequestControllerSliderResult;

class ControllerSliderCallback implements SdkCallback {
    final SliderRequestConsumer consumer;

    ControllerSliderCallback(SliderRequestConsumer consumer) {
        this.consumer = consumer;
    }

    public void handleControllerSliderResult(RequestControllerSliderResult reqSliderResult) {
        if (reqSliderResult == null) {
            ErrorLogHelper.logWarning(SliderCaptchaPresenter.TAG, "requestControllerSlider result is null!");
        } else {
            // The token is stored before the success handler runs, since checkSlider returns early
            // while sliderToken is empty.
            consumer.presenter.sliderToken = reqSliderResult.getVerificationId();
            // The site domain is passed as null, so updateSiteDomain logs and leaves the current
            // site unchanged on this path.
            consumer.presenter.handleRequestSliderSuccess(consumer.withTimeout, reqSliderResult.getCutImage(),
                    reqSliderResult.getShadowImage(), reqSliderResult.getPointY(), null);
        }
    }

    @Override
    public void onSuccess(Object o) {
        handleControllerSliderResult((RequestControllerSliderResult) o);
    }

    @Override
    public void onFailed(SDKERR retCode) {
        consumer.presenter.handleRequestSliderFailed(retCode);
    }
}
