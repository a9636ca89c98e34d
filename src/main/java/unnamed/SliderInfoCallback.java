/*
 * Receives the SDK result of an ordinary slider request sent by a SliderRequestConsumer and hands
 * it to that consumer's presenter. A non-null result stores its token and shows the captcha, a
 * failure goes to handleRequestSliderFailed, and a null result is only logged.
 */
package unnamed;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.RequestSliderInfoResult;

class SliderInfoCallback implements SdkCallback {
    final SliderRequestConsumer consumer;

    SliderInfoCallback(SliderRequestConsumer consumer) {
        this.consumer = consumer;
    }

    public void handleSliderInfoResult(RequestSliderInfoResult reqSliderResult) {
        if (reqSliderResult == null) {
            ErrorLogHelper.logWarning(SliderCaptchaPresenter.TAG, "requestSlider reqSliderResult is null!");
        } else {
            consumer.presenter.sliderToken = reqSliderResult.getToken();
            // Unlike the controller path, this passes the result's site domain, which lets
            // updateSiteDomain switch between the China and international sites.
            consumer.presenter.handleRequestSliderSuccess(consumer.withTimeout, reqSliderResult.getCutImage(),
                    reqSliderResult.getShadowImage(), reqSliderResult.getPointY(), reqSliderResult.getSiteDomain());
        }
    }

    @Override
    public void onSuccess(Object o) {
        handleSliderInfoResult((RequestSliderInfoResult) o);
    }

    @Override
    public void onFailed(SDKERR retCode) {
        consumer.presenter.handleRequestSliderFailed(retCode);
    }
}
