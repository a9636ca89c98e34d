/*
 * Drives a screen where an anonymous joiner enters a phone number and country code before a
 * verification code is sent. The constructor registers with EventBus. onDestroy unregisters and
 * nulls the view, so every view call sits behind a null check and late async results become
 * no-ops. handleIntent loads the saved country code, clears the number and applies the
 * country-code switch. onCountryCodeClick and onCountrySelected swap between the phone input and
 * the panel toggled by setCallType, tracked in phoneInputShown. onNextClick calls the inherited
 * sendVerifyCode and saves the inputs. The slider and verify-code callbacks then show call info,
 * and onVerifyCodeRequested closes the activity.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.huawei.hwmconf.presentation.view.component.CountryCode;
import com.huawei.hwmconf.presentation.view.component.PhoneVerification;
import com.huawei.hwmsdk.model.result.GetSliderResultInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AnonymousJoinPresenter2 extends PhoneVerificationSliderPresenter
        implements PhoneVerification.PhoneVerificationListener, CountryCode.CountryCodeListener {
    private static final String TAG = "xi5";

    /**
     * Set to null in onDestroy, and every use in this class checks it first.
     */
    private PhoneCallView view;

    /**
     * Mirrors whether the phone input is visible. onBackPressed uses it to choose between leaving
     * the screen and closing the setCallType panel. It starts true, so a back press before any
     * toggle routes away.
     */
    private boolean phoneInputShown = true;

    /**
     * Updated from the enableCountryCode intent extra. When false, onCountryCodeClick does nothing
     * and handleIntent passes GONE to showProgress.
     */
    private boolean countryCodeEnabled = true;

    public AnonymousJoinPresenter2(PhoneCallView view) {
        super(view);
        this.view = view;
        EventBus.getDefault().register(this);
    }

    /**
     * Reads the stored country code asynchronously. observeOn moves the result to the Android main
     * thread before applyCountryCode touches the view. Errors are only logged and leave
     * countryCode unchanged.
     */
    private void loadCountryCode() {
        ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).getCountryCode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String code) {
                                   applyCountryCode(code);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable t) {
                                   logCountryCodeError(t);
                               }
                           }
                );
    }

    /**
     * Resets the inherited phoneNumber and the notice. Because phoneNumber was just set to empty,
     * setMuted receives false here.
     */
    private void clearPhoneNumber() {
        phoneNumber = "";
        if (view != null) {
            view.showNotice("");
            view.setMuted(!TextUtils.isEmpty(phoneNumber));
        }
    }

    /**
     * An empty or null stored code displays +86 but leaves the inherited countryCode as it was. A
     * non-empty code is both stored and displayed.
     */
    private void applyCountryCode(String code) {
        if (view != null) {
            if (TextUtils.isEmpty(code)) {
                view.showError("+86");
            } else {
                countryCode = code;
                view.showError(code);
            }
        }
    }

    private static void logCountryCodeError(Throwable t) {
        ErrorLogHelper.logWarning(TAG, t.toString());
    }

    private static void logSavePhoneResult(Boolean b) {
        ErrorLogHelper.logError(TAG, "savePhoneNumber result: " + b);
    }

    private static void logSavePhoneError(Throwable t) {
        ErrorLogHelper.logWarning(TAG, t.toString());
    }

    private static void logSaveCountryResult(Boolean b) {
        ErrorLogHelper.logError(TAG, "saveCountryCode result: " + b);
    }

    private static void logSaveCountryError(Throwable t) {
        ErrorLogHelper.logWarning(TAG, t.toString());
    }

    /**
     * phoneInputShown changes only while the view is attached, so after onDestroy the flag stays
     * fixed. Any value other than View.VISIBLE, for example GONE, sets it to false.
     */
    private void setPhoneInputVisibility(int visibility) {
        if (view != null) {
            view.onCallStateChanged(visibility);
            phoneInputShown = (visibility == View.VISIBLE);
        }
    }

    /**
     * A null intent skips all setup. The country-code load starts before the number is cleared,
     * but its result arrives later on the main thread.
     */
    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        loadCountryCode();

        clearPhoneNumber();

        // The flag changes only when the extra exists, so otherwise the previous value is kept,
        // initially true. Any string other than exactly "true", such as "TRUE", disables it.
        if (intent.hasExtra("enableCountryCode")) {
            countryCodeEnabled = intent.getStringExtra("enableCountryCode").equals("true");
        }

        if (view != null) {
            view.showEndCall();
            view.showProgress(countryCodeEnabled ? View.VISIBLE : View.GONE);
        }
    }

    public void onBackPressed() {
        ErrorLogHelper.logError(TAG, " onBackPressed ");

        if (view == null) {
            return;
        }

        // With the phone input visible, back leaves through goRouteAnonymousJoinConf with
        // maskedPhoneNumber. Otherwise it closes the setCallType panel and restores the input,
        // reversing onCountryCodeClick.
        if (phoneInputShown) {
            view.goRouteAnonymousJoinConf(maskedPhoneNumber);
        } else {
            view.setCallType(View.GONE);
            setPhoneInputVisibility(View.VISIBLE);
        }
    }

    /**
     * Order matters. Auto refresh stops first, then the view is dropped so pending async callbacks
     * stop updating the UI. Finally the EventBus registration made in the constructor is released.
     */
    public void onDestroy() {
        finishAutoRefresh();
        view = null;
        EventBus.getDefault().unregister(this);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    public void onPhoneInputFocusChanged(EditText phoneNumber, boolean focused) {
        // Forwards the focus state to setVideoEnabled only while both the view and the EditText
        // exist.
        if (view != null && phoneNumber != null) {
            view.setVideoEnabled(focused);
        }
    }

    @Override
    public void onCountrySelected(String code) {
        if (view != null) {
            view.showError(code);
            view.setCallType(View.GONE);
            // For a non-China prefix the mute state follows the entered number: an empty number
            // gives false and anything else gives true. A China prefix always gives false. For
            // example, a non-China prefix with a non-empty number leads to setMuted(true).
            if (!StringHelper.isChinaPrefix(code)) {
                if ("".equals(view.getPhoneNumber())) {
                    view.setMuted(false);
                } else {
                    view.setMuted(true);
                }
            } else {
                view.setMuted(false);
            }

            setPhoneInputVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNextClick() {
        ErrorLogHelper.logError(TAG, " userClick next btn");
        UtReporter.getInstance().reportEvent("AnonymousJoinConf", "next_step", null);
        if (view != null) {
            view.showLoadingDialog();

            // Copies the current inputs into the inherited fields before sendVerifyCode, so the
            // request and the later showCallInfo calls use what the user typed.
            countryCode = view.getCountryCode();
            phoneNumber = view.getPhoneNumber();

            sendVerifyCode();

            // Both saves are fire-and-forget and start after the send. Their results only reach
            // the log and do not affect the verification flow.
            ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).savePhoneNumber(view.getPhoneNumber())
                    .subscribe(new Consumer<Boolean>() {
                                   @Override
                                   public void accept(Boolean b) {
                                       logSavePhoneResult(b);
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable t) {
                                       logSavePhoneError(t);
                                   }
                               }
                    );

            ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).saveCountryCode(view.getCountryCode())
                    .subscribe(new Consumer<Boolean>() {
                                   @Override
                                   public void accept(Boolean b) {
                                       logSaveCountryResult(b);
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable t) {
                                       logSaveCountryError(t);
                                   }
                               }
                    );
        }
    }

    @Override
    public void onCountryCodeClick() {
        if (view == null) {
            return;
        }

        // Country-code selection is blocked when handleIntent disabled it, so the phone input
        // stays visible.
        if (!countryCodeEnabled) {
            return;
        }

        setPhoneInputVisibility(View.GONE);
        view.hideSoftKeyboard();
        view.setCallType(View.VISIBLE);
    }

    /**
     * With sticky delivery, the most recent JoinConfRetryEvent posted before registration is
     * handed over on the main thread when the constructor registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscribeAnonymousJoinConfInfoState(JoinConfRetryEvent event) {
        ErrorLogHelper.logError(TAG, " get AnonymousJoinConfInfo");
        // Stores the event values in inherited fields that are later passed to showCallInfo and
        // goRouteAnonymousJoinConf.
        maskedPhoneNumber = event.getConfId();
        sliderShown = event.isOpenCamera();
        codeSent = event.isOpenMic();
    }

    @Override
    public void onSliderInfoReceived(GetSliderResultInfo info) {
        ErrorLogHelper.logError(TAG, " checkNeedSliderAuth success");
        if (view == null) {
            return;
        }

        // The slider dialog appears only when info is non-null and both image names are non-empty.
        // Otherwise slider verification is skipped and call info is shown directly.
        if (info != null && !TextUtils.isEmpty(info.getShadowImageName()) && !TextUtils.isEmpty(info.getSliderImageName())) {
            // show the slider verification
            showSliderDialog(info);
        } else {
            view.hideProgress();
            view.showCallInfo(maskedPhoneNumber, countryCode, phoneNumber, sliderShown, codeSent);
        }
    }

    @Override
    public void onVerifyCodeRequested() {
        if (view == null) {
            return;
        }

        // All view updates happen before finishActivity closes the screen.
        view.hideProgress();
        finishAutoRefresh();
        view.setMuted(true);
        view.showNotice("");
        view.showCallInfo(maskedPhoneNumber, countryCode, phoneNumber, sliderShown, codeSent);
        view.finishActivity();
    }
}
