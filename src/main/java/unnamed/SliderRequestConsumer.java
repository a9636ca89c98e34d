/*
 * Sends the slider request to the SDK once the server info observable emits, on behalf of a
 * SliderCaptchaPresenter. It carries the account with its country code already removed, the
 * auto-pop flag as withTimeout, and the check type. The presenter's useControllerSlider picks the
 * controller request, answered by ControllerSliderCallback, or the ordinary request, answered by
 * SliderInfoCallback. Both callbacks reach back through this object's fields.
 */
package unnamed;

import com.huawei.hwmsdk.enums.LoginClientType;
import com.huawei.hwmsdk.enums.SliderCheckType;
import com.huawei.hwmsdk.model.result.RequestControllerSliderInfo;
import com.huawei.hwmsdk.model.result.RequestSliderInfo;

import io.reactivex.rxjava3.functions.Consumer;

class SliderRequestConsumer implements Consumer {
    final SliderCaptchaPresenter presenter;
    final String account;
    final boolean withTimeout;
    final SliderCheckType checkType;

    SliderRequestConsumer(SliderCaptchaPresenter presenter, String account, boolean withTimeout,
            SliderCheckType checkType) {
        this.presenter = presenter;
        this.account = account;
        this.withTimeout = withTimeout;
        this.checkType = checkType;
    }

    @Override
    public void accept(Object o) {
        onVerifyReady((Boolean) o);
    }

    public void onVerifyReady(Boolean ready) {
        // The flag is read when server info arrives, not when requestSlider was called.
        if (presenter.useControllerSlider) {
            RequestControllerSliderInfo sliderInfo = new RequestControllerSliderInfo();
            sliderInfo.setBusiness("ap_offlineBind");
            // The controller request sends the account as user key with a fixed business name and
            // a 280 by 110 size. Check type and country code are not sent.
            sliderInfo.setUserKey(account);
            sliderInfo.setWidth(280);
            sliderInfo.setHeight(110);
            PrivateSdkApi.getLoginApi().requestControllerSlider2(sliderInfo, new ControllerSliderCallback(this));
            return;
        }
        RequestSliderInfo sliderInfo = new RequestSliderInfo();
        sliderInfo.setAccount(account);
        sliderInfo.setCheckType(checkType);
        // As in the ordinary check, tablets report the pad client type and other devices report
        // the mobile type.
        sliderInfo.setClientType(DisplayUtils.isTablet(AppContextUtils.getApplication()) ?
                LoginClientType.LOGINLOGIC_E_CLOUDLINK_PAD :
                LoginClientType.LOGINLOGIC_E_CLOUDLINK_MOBILE);
        // The country code that requestSlider split from the account.
        sliderInfo.setCountryCode(presenter.countryCode);
        PrivateSdkApi.getLoginApi().requestSlider2(sliderInfo, new SliderInfoCallback(this));
    }
}
