/*
 * Drives a slider captcha for a login view. requestSlider splits a country code from the account
 * and, once server info is ready, has a SliderRequestConsumer ask the SDK for the puzzle. The
 * result comes back through handleRequestSliderSuccess, which may switch site and shows the
 * images, or through handleRequestSliderFailed, which shows a toast or dialog. checkSlider later
 * sends the drag offset and time with the stored token, using the controller or ordinary check as
 * useControllerSlider selects, and routes failures to handleCheckSliderFailed. account,
 * countryCode and sliderToken are set by the request and read by the check, so a request must
 * succeed first. Subclasses supply the verified, reset, timeout and release hooks.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.verifycode.SliderCaptcha;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.LoginClientType;
import com.huawei.hwmsdk.enums.LanguageType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SliderCheckType;
import com.huawei.hwmsdk.enums.VerifyType;
import com.huawei.hwmsdk.model.result.CheckControllerSliderInfo;
import com.huawei.hwmsdk.model.result.CheckControllerSliderResult;
import com.huawei.hwmsdk.model.result.CheckSliderInfo;
import com.huawei.hwmsdk.model.result.CheckSliderResult;
import com.huawei.hwmsdk.model.result.RegisterVerifyInfo;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public abstract class SliderCaptchaPresenter {
    /**
     * The raw account as passed to requestSlider, country code included. checkSlider splits it
     * again before sending.
     */
    protected String account;
    /**
     * A single Runnable instance, so removeCallbacks in cancelTimeout matches the exact object
     * that postDelayed queued.
     */
    private final Runnable timeoutTask = this::onSliderTimeout;
    static final String TAG = "vt";
    /**
     * Set by SliderInfoCallback from the token or by ControllerSliderCallback from the
     * verification id. It is also forwarded on each check.
     */
    protected String sliderToken;
    /**
     * The country code split from the account by requestSlider, sent with the request and the
     * check.
     */
    String countryCode = "+86";
    private JoinConfView loginView;
    /**
     * Read by SliderRequestConsumer when the request is sent and by checkSliderInternal when the
     * check is sent, choosing the controller API in both.
     */
    protected boolean useControllerSlider = false;

    public SliderCaptchaPresenter(JoinConfView loginView) {
        this.loginView = loginView;
    }

    public void onDestroy() {
        // The timeout is cancelled before release, so onSliderTimeout cannot fire after teardown.
        cancelTimeout();
        onRelease();
    }

    protected abstract void onRelease();

    protected void requestSlider(String account, SliderCheckType sdkSliderCheckType, boolean sliderAutoPop) {
        // Without a view that has an activity, nothing is sent and account keeps its previous
        // value.
        if (loginView == null || loginView.getActivity() == null) {
            ErrorLogHelper.logWarning(TAG, " requestSlider mBaseLoginView is null ");
            return;
        }
        ErrorLogHelper.logError(TAG, " requestSlider account: " + StringHelper.maskGeneric(account) + " sdkSliderCheckType: " + sdkSliderCheckType);
        this.account = account;
        String targetAccount = this.account;
        // The country code is reset on each call, so a code split from an earlier account does not
        // carry over to one without "+".
        countryCode = "+86";
        // An account containing "+" is split into its country code and the rest, e.g.
        // "+86123456789" gives "+86" and "123456789", "+12025550100" gives "+1" and "2025550100".
        // The country code is sent separately; other accounts go with "+86".
        if (account != null && account.contains("+")) {
            String[] parts = ConfContactHelper.splitCountryCode(this.account);
            countryCode = parts[0];
            targetAccount = parts[1];
        }
        // The request waits for server info. SliderRequestConsumer then sends it to the SDK, and a
        // server info error is only logged. sliderAutoPop travels as the consumer's withTimeout
        // flag.
        ServerInfoManager.getInstance().createServerInfoObservable(AppContextUtils.getApplication())
                .subscribe(new SliderRequestConsumer(this, targetAccount, sliderAutoPop, sdkSliderCheckType),
                        (error) -> SliderCaptchaPresenter.logSliderError(error));
    }

    protected void checkSlider(int sliderOffset, int dragDuration, SliderCheckType sdkSliderCheckType) {
        if (loginView == null || loginView.getActivity() == null) {
            ErrorLogHelper.logWarning(TAG, " checkSlider mBaseLoginView is null ");
            return;
        }
        ErrorLogHelper.logError(TAG, " checkSlider sdkSliderCheckType: " + sdkSliderCheckType);
        // Both empty checks stop a check when no request has set the account or no success has set
        // the token.
        if (TextUtils.isEmpty(account)) {
            ErrorLogHelper.logWarning(TAG, "account is empty.");
            return;
        }
        if (TextUtils.isEmpty(sliderToken)) {
            ErrorLogHelper.logWarning(TAG, "sliderToken is empty.");
            return;
        }
        // Applies the same country code split as requestSlider to the stored raw account.
        String targetAccount = account.contains("+") ? ConfContactHelper.splitCountryCode(account)[1] : account;
        checkSliderInternal(targetAccount, sliderOffset, dragDuration, sliderToken, sdkSliderCheckType);
    }

    protected abstract void onSliderVerified(int sliderOffset, int dragDuration);

    protected abstract void onSliderReset();

    protected abstract void onSliderTimeout();

    protected void showSliderCaptcha(String cutImage, String shadowImage, int cutTop, boolean sliderAutoPop) {
        if (loginView != null) {
            // A finished drag goes to onSliderVerified and a refresh to onSliderReset. With no
            // view, nothing is shown and no listener is registered.
            loginView.showCaptcha(cutImage, shadowImage, cutTop, sliderAutoPop, new SliderCaptcha.SliderListener() {
                @Override
                public void onSlideFinished(int sliderOffset, int dragDuration) {
                    onSliderVerified(sliderOffset, dragDuration);
                }

                @Override
                public void onRefresh() {
                    onSliderReset();
                }
            });
        }
    }

    void handleRequestSliderFailed(SDKERR retCode) {
        ErrorLogHelper.logWarning(TAG, "[requestSlider] failed. retCode:" + retCode);
        if (loginView != null) {
            loginView.dismissLoadingDialogSafely();
            // The cases are tested in order: network error, timeout, HTTP 429,
            // SDK_LOGIN_E_ERR_MNG_FAILED, which gets a dialog, and then a generic failure toast.
            // The loading dialog is dismissed first in every case.
            if (NetworkErrorChecker.isNetworkError(retCode)) {
                // 网络异常
                loginView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_network_error),
                        2000);
            } else if (NetworkErrorChecker.isTimeout(retCode)) {
                loginView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_request_time_out_request_slider), 2000);
            } else {
                if (ServerException.isHttpError429(retCode)) {
                    ToastHelper.getInstance().showJoinErrorToast();
                } else if (retCode == SDKERR.SDK_LOGIN_E_ERR_MNG_FAILED) {
                    NmgFailedDialog nmgFailedDialog = new NmgFailedDialog();
                    nmgFailedDialog.showNmgFailedDialog();
                } else {
                    loginView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_request_failed_request_slider), 2000);
                }
            }
        }
    }

    void handleRequestSliderSuccess(boolean sliderAutoPop, String cutImage, String shadowImage, int cutTop,
                                    String siteDomain) {
        ErrorLogHelper.logError(TAG, "[requestSlider] success.");
        if (loginView != null) {
            loginView.dismissLoadingDialogSafely();
        }
        // This runs before the image check, so a site switch still happens when the images come
        // back empty.
        updateSiteDomain(siteDomain);
        if (TextUtils.isEmpty(cutImage) || TextUtils.isEmpty(shadowImage)) {
            ErrorLogHelper.logWarning(TAG, "get empty image");
            return;
        }
        // The captcha's flag is the inverse of sliderAutoPop. For example, true here passes false
        // to showSliderCaptcha and arms the timeout below, while false passes true and arms
        // nothing.
        showSliderCaptcha(cutImage, shadowImage, cutTop, !sliderAutoPop);
        if (sliderAutoPop) {
            // 60 * 1000 = 60,000 ms. This is armed only when sliderAutoPop is true. A successful
            // check result, a new arming or onDestroy cancels it.
            cancelTimeout();
            MainThreadHandler.getInstance().postDelayed(timeoutTask, 60 * 1000);
        }
    }

    private void updateSiteDomain(String siteDomain) {
        if (TextUtils.isEmpty(siteDomain)) {
            ErrorLogHelper.logError(TAG, "siteDomain is empty, site hasn't change");
            return;
        }
        // The current site is read before the ValueHolder2 event is posted. A switch happens only
        // when the new domain is the other site's address.
        boolean isChinaSite = SiteConfig.getDbSettingsUpdater().isChinaSite();
        ErrorLogHelper.logError(TAG, "new siteDomain:" + siteDomain + "; is Previous ChinaSite:" + isChinaSite);
        EventBus.getDefault().post(new ValueHolder2(siteDomain));
        // For a China address while not on the China site, the app edition preference and the
        // server address are saved and the user is told of the switch.
        if (TextUtils.equals(siteDomain, LoginSetting.getChinaServerAddress()) && !isChinaSite) {
            PreferenceUtil.putString("mjet_preferences", "app_edition", ResponseData.SITE_TYPE_HEC_CN.getDescription(),
                    AppContextUtils.getApplication());
            saveServerAddress(siteDomain);
            loginView.showToast(String.format(AppContextUtils.getContext()
                            .getString(R.string.hwmconf_login_auto_change_site_tips),
                    AppContextUtils.getContext().getString(R.string.hwmconf_app_edition_china)), 2000);
        } else if (TextUtils.equals(siteDomain, LoginSetting.getInternationalServerAddress()) && isChinaSite) {
            PreferenceUtil.putString("mjet_preferences", "app_edition", ResponseData.SITE_TYPE_HEC_AP.getDescription(),
                    AppContextUtils.getApplication());
            saveServerAddress(siteDomain);
            loginView.showToast(String.format(AppContextUtils.getContext()
                            .getString(R.string.hwmconf_login_auto_change_site_tips),
                    AppContextUtils.getContext().getString(R.string.hwmconf_app_edition_international)), 2000);
        } else {
            // This is also reached when the domain equals the current site's own address, so no
            // preference or server address changes in that case.
            ErrorLogHelper.logError(TAG, "unknown site domain");
        }
    }

    private void checkSliderInternal(String account, int sliderOffset, int dragDuration, String sliderToken,
                                     SliderCheckType sdkSliderCheckType) {
        // These parameters shadow the fields, so account here has no country code, while
        // countryCode is still read from the field set by requestSlider.
        ServerInfoManager.getInstance().createServerInfoObservable(AppContextUtils.getApplication())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        onReady((Boolean) o);
                    }

                    public void onReady(Boolean ready) {
                        if (useControllerSlider) {
                            // The controller check sends only the offset, drag time and
                            // verification id. Account, check type and country code are not sent
                            // on this path.
                            CheckControllerSliderInfo sliderCheckInfo = new CheckControllerSliderInfo();
                            sliderCheckInfo.setPointX(sliderOffset);
                            sliderCheckInfo.setSlideTime(dragDuration);
                            sliderCheckInfo.setVerificationId(sliderToken);
                            PrivateSdkApi.getLoginApi().checkControllerSlider2(sliderCheckInfo, new SdkCallback() {
                                public void handleResult(CheckControllerSliderResult result) {
                                    // The timeout is cancelled only when a result arrives.
                                    // onFailed leaves any pending timeout in place.
                                    cancelTimeout();
                                    handleCheckControllerSliderSuccess(result);
                                }

                                @Override
                                public void onFailed(SDKERR sdkerr) {
                                    handleCheckSliderFailed(sdkerr);
                                }

                                @Override
                                public void onSuccess(Object o) {
                                    handleResult((CheckControllerSliderResult) o);
                                }
                            });
                            return;
                        }

                        CheckSliderInfo sliderCheckInfo = new CheckSliderInfo();
                        sliderCheckInfo.setAccount(account);
                        sliderCheckInfo.setCheckType(sdkSliderCheckType);
                        // The client type is chosen by screen: tablets report the pad type and
                        // everything else reports the mobile type.
                        sliderCheckInfo.setClientType(DisplayUtils.isTablet(AppContextUtils.getApplication()) ?
                                LoginClientType.LOGINLOGIC_E_CLOUDLINK_PAD :
                                LoginClientType.LOGINLOGIC_E_CLOUDLINK_MOBILE);
                        // The country code that requestSlider split from the account.
                        sliderCheckInfo.setCountryCode(countryCode);
                        sliderCheckInfo.setPointX(sliderOffset);
                        sliderCheckInfo.setSlideTime(dragDuration);
                        sliderCheckInfo.setToken(sliderToken);
                        PrivateSdkApi.getLoginApi().checkSlider2(sliderCheckInfo, new SdkCallback() {
                            public void handleResult(CheckSliderResult result) {
                                cancelTimeout();
                                handleCheckSliderSuccess(result);
                            }
                            @Override
                            public void onFailed(SDKERR sdkerr) {
                                handleCheckSliderFailed(sdkerr);
                            }

                            @Override
                            public void onSuccess(Object o) {
                                handleResult((CheckSliderResult) o);
                            }
                        });
                    }
                }, (error) -> SliderCaptchaPresenter.logSliderRequestError(error));
    }

    /**
     * The default only logs. Subclasses can override this and the next method to act on a
     * successful check.
     */
    protected void handleCheckControllerSliderSuccess(CheckControllerSliderResult checkSliderResult) {
        ErrorLogHelper.logError(TAG, "handleCheckControllerSliderSuccess");
    }

    protected void handleCheckSliderSuccess(CheckSliderResult checkSliderResult) {
        ErrorLogHelper.logError(TAG, "handleCheckSliderSuccess");
    }

    private void handleCheckSliderFailed(SDKERR retCode) {
        ErrorLogHelper.logWarning(TAG, " handleCheckSliderFailed failed. retCode:" + retCode);
        if (loginView == null) {
            ErrorLogHelper.logWarning(TAG, " handleCheckSliderFailed error mBaseLoginView is null ");
            return;
        }
        // The response depends on the error. A network error dismisses the loading dialog and
        // keeps the view. A timeout finishes the view. A position error stops loading and calls
        // onSliderReset so the user can drag again. Any other error tells a SliderLoginView,
        // finishes the view and shows a 429 or generic toast.
        if (NetworkErrorChecker.isNetworkError(retCode)) {
            loginView.dismissLoadingDialogSafely();
            // 网络异常
            loginView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_network_error),
                    2000);
        } else if (NetworkErrorChecker.isTimeout(retCode)) {
            loginView.finishView();
            loginView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_request_time_out_check_verification_code), 2000);
        } else if (NetworkErrorChecker.isSliderPositionError(retCode)) {
            ErrorLogHelper.logError(TAG, "slider position error");
            loginView.setLoading(false);
            onSliderReset();
        } else {
            if (loginView instanceof SliderLoginView) {
                ((SliderLoginView) loginView).onSliderCheckFailed();
            }
            loginView.finishView();
            if (ServerException.isHttpError429(retCode)) {
                ToastHelper.getInstance().showJoinErrorToast();
            } else {
                loginView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_request_failed_check_verification_code), 2000);
            }
        }
    }

    void sendVerifyCodeRegister(String phoneNumber, String sliderToken, VerifyType verifyType, SdkCallbackWithErrorData callback) {
        ErrorLogHelper.logError(TAG, " sendVerifyCodeRegister phoneNumber: " + ActivityNavigator.mask(phoneNumber));
        // Unlike requestSlider, this always sends the fixed "+86" country code and the phone
        // number as given. If server info fails, a non-null callback gets CMS_CONFIG_ERROR with 0.
        ServerInfoManager.getInstance().createServerInfoObservable(AppContextUtils.getApplication())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        onReady((Boolean) o);
                    }

                    public void onReady(Boolean ready) {
                        RegisterVerifyInfo registerInfo = new RegisterVerifyInfo();
                        registerInfo.setAccount(phoneNumber);
                        registerInfo.setVerifyType(verifyType);
                        registerInfo.setSliderToken(sliderToken);
                        registerInfo.setCountryCode("+86");
                        Locale currentLocale = LanguageUtil.getSystemLocale(AppContextUtils.getContext());
                        // Simplified Chinese yields zh-CN, and every other locale yields en-US.
                        registerInfo.setLanguage(Locale.SIMPLIFIED_CHINESE.equals(currentLocale)
                                ? LanguageType.LANGUAGE_TYPE_ZH_CN : LanguageType.LANGUAGE_TYPE_EN_US);
                        PrivateSdkApi.getLoginApi().registerRequestVerifyCode2(registerInfo, callback);
                    }
                }, (error) -> SliderCaptchaPresenter.handleRegisterVerifyError(callback, error));
    }

    private void saveServerAddress(String serverAddress) {
        try {
            // This builds [{"key":"serverAddress","value":address}] and saves it on UtReporter's
            // sub-thread scheduler. The saved address is then applied to the UI SDK config, and
            // save errors are only logged.
            JSONArray array = new JSONArray().put(new JSONObject().put("key", "serverAddress").put("value",
                    serverAddress));
            LoginSettingCache.getInstance(AppContextUtils.getApplication()).saveLoginSettings(array)
                    .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                    .subscribe((servSetting) -> SliderCaptchaPresenter.saveServerSettings(servSetting),
                            (error) -> SliderCaptchaPresenter.logServerAddressError(error));
        } catch (JSONException exception) {
            ErrorLogHelper.logError(TAG, "get Exception " + exception.toString());
        }
    }

    private void cancelTimeout() {
        Handler handler = MainThreadHandler.getInstance().getHandler();
        // Removing a Runnable that is not queued has no effect, so this can be called before any
        // timeout was armed.
        handler.removeCallbacks(timeoutTask);
    }

    private static void logSliderError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, " requestSlider error " + error.getMessage());
    }

    private static void logSliderRequestError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, " requestSlider error " + error.getMessage());
    }

    /**
     * Reports a config error to the caller's callback, so the register flow still ends even when
     * server info fails.
     */
    private static void handleRegisterVerifyError(SdkCallbackWithErrorData callback, Throwable error) {
        ErrorLogHelper.logError(TAG, " sendVerifyCodeRegister error ");
        if (callback != null) {
            callback.onFailed(SDKERR.CMS_CONFIG_ERROR, 0);
        }
    }

    private static void saveServerSettings(LoginSetting loginSetting) {
        // Copies the server address from the saved setting into the UI SDK config, making it the
        // one in use.
        UiSdkInitializer.getConfig().setServerAddress(loginSetting.getServerAddress());
    }

    private static void logServerAddressError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, error.toString());
    }
}
