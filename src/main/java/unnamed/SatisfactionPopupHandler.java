/*
 * Drives the in-meeting satisfaction survey from the rating dialog to the survey page. show picks
 * a live activity and opens a LoadingDialogHolder. Its listener either submits an NSS survey
 * directly or, for a rating other than five, follows a second path. That path queries a nonce with
 * a five-second timeout, loads the conference NSS address, builds the survey URL and hands it to
 * LoginSettingConsumer for a host check. globalPopupWindowView shows and hides a loading state
 * around these asynchronous steps, and outcomes are reported as UT events. The static helpers let
 * NonceQueryCallback, NonceTimeoutTask, LoginSettingConsumer and the anonymous callbacks reach the
 * private methods.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.CloudLink.R;
import com.huawei.hwmbiz.collectiondata.CollectionDataHelper;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.LoginNssSurveyParam;
import com.huawei.hwmsdk.model.param.UtilSpecialParam;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Locale;
import java.util.Stack;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 会议中满意度弹窗
 */
public final class SatisfactionPopupHandler {
    /**
     * Shared instance, built with a null marker.
     */
    public static final Companion Companion = new Companion(null);

    private static final String TAG = "SatisfactionPopupWindowHandle";

    /**
     * Receives onLoadingShown before, and onLoadingDismissed after, each asynchronous survey step.
     */
    private final AccountEventListener globalPopupWindowView;
    /**
     * Null until show succeeds; dismiss and the rating callbacks check for null before using it.
     */
    private LoadingDialogHolder satisfactionPopup;

    public SatisfactionPopupHandler(AccountEventListener globalPopupView) {
        Intrinsics.checkNotNullParameter(globalPopupView, "globalPopupWindowView");
        this.globalPopupWindowView = globalPopupView;
    }

    /**
     * These static helpers only forward to the given handler's instance method or field, so other
     * classes in the package can reach private members.
     */
    public static final void reportFeedbackResult(SatisfactionPopupHandler handler, boolean isSuccess, String actionResult) {
        handler.addUTFeedbackResult(isSuccess, actionResult);
    }

    public static final void openSatisfactionPageHelper(SatisfactionPopupHandler handler) {
        handler.openSatisfactionH5Page();
    }

    public static final String buildSatisfactionUrlHelper(SatisfactionPopupHandler handler, String nssAddr, String confId, int rating, String nonce) {
        return handler.buildSatisfactionUrl(nssAddr, confId, rating, nonce);
    }

    public static final void submitNssSurveyHelper(SatisfactionPopupHandler handler, String confId, SuccessCallback callback) {
        handler.submitNssSurvey(confId, callback);
    }

    public static final AccountEventListener getGlobalPopupWindowView(SatisfactionPopupHandler handler) {
        return handler.globalPopupWindowView;
    }

    public static final LoadingDialogHolder getSatisfactionPopup(SatisfactionPopupHandler handler) {
        return handler.satisfactionPopup;
    }

    public static final void queryNonceAndSubmitHelper(SatisfactionPopupHandler handler, String confId, int rating) {
        handler.queryNonceAndSubmit(confId, rating);
    }

    public static final void loadNssAddressHelper(SatisfactionPopupHandler handler, String confId, int rating, String nonce) {
        handler.loadNssAddressAndOpen(confId, rating, nonce);
    }

    public static final void openSatisfactionH5PageHelper(SatisfactionPopupHandler handler, String url) {
        handler.openSatisfactionH5PageSafe(url);
    }

    /**
     * 关闭弹窗
     */
    public void dismiss() {
        // Does nothing before show has created a dialog.
        if (satisfactionPopup != null) {
            satisfactionPopup.dismissDialog();
        }
    }

    /**
     * 展示满意度弹窗
     *
     * @param confId 会议id
     */
    public void show(String confId) {
        Intrinsics.checkNotNullParameter(confId, "confId");
        // No dialog is shown in multi-window mode.
        if (MultiWindowModeUtils.isInMultiWindowMode()) {
            ErrorLogHelper.logError(TAG, "current activity is in multi window mode");
            return;
        }
        Stack activityStack = ActivityStackManager.getActivityStack();
        if (activityStack.size() == 0) {
            ErrorLogHelper.logWarning(TAG, "activity stack is empty");
            return;
        }
        Activity topActivity = (Activity) activityStack.peek();
        // A meeting activity on top is replaced by the one beneath it. Example: for stack [A, M],
        // where M is an InMeetingBaseActivity, indexOf gives 1, so get(0) picks A. If M is alone
        // at index 0, it stays selected and is then checked for being destroyed or finishing.
        if (topActivity instanceof InMeetingBaseActivity && activityStack.indexOf(topActivity) >= 1) {
            ErrorLogHelper.logError(TAG, "current activity is InMeetingActivity finishing");
            topActivity = (Activity) activityStack.get(activityStack.indexOf(topActivity) - 1);
            ErrorLogHelper.logError(TAG, "current activity is:" + topActivity.getClass().getSimpleName());
        }
        // Only an activity that is neither destroyed nor finishing hosts the dialog; otherwise
        // satisfactionPopup keeps its earlier value.
        if (topActivity != null && !topActivity.isDestroyed() && !topActivity.isFinishing()) {
            // Each successful show creates a new holder and keeps a reference only to the newest
            // one.
            satisfactionPopup = new LoadingDialogHolder(topActivity);
            satisfactionPopup.withCallback(createRatingCallback(confId));
            satisfactionPopup.showDialog();
            return;
        }
        ErrorLogHelper.logWarning(TAG, "current activity is not valid");
    }

    /**
     * 创建评星监听
     *
     * @param confId the id of the conference
     * @return rating change listener
     */
    @org.jetbrains.annotations.NotNull
    private SatisfactionSurveyPopup.OnSurveyListener createRatingCallback(String confId) {
        return new SatisfactionSurveyPopup.OnSurveyListener() {
            @Override
            public void submitSurvey(@NonNull SuccessCallback callback) {
                // Submission uses the confId captured when show created this listener.
                Intrinsics.checkNotNullParameter(callback, "callback");
                submitNssSurvey(confId, callback);
            }

            @Override
            public void onRatingChanged(float ratingCount) {
                ErrorLogHelper.logError(TAG, "satisfaction survey get rating count callback");
                // This is an exact float comparison: only 5.0 keeps the dialog open. Any other
                // value closes it and starts the nonce query, and the cast truncates, so 4.5
                // becomes 4 and 3.0 becomes 3.
                if (ratingCount != FIVE_STAR_RATING) {
                    if (satisfactionPopup != null) {
                        satisfactionPopup.dismissDialog();
                    }
                    queryNonceAndSubmit(confId, (int) ratingCount);
                } else {
                    ErrorLogHelper.logError(TAG, "satisfaction survey get 5 rating");
                }
            }
        };
    }

    /**
     * Any language string starting with zh in any case, such as ZH, maps to zh-CN, and anything
     * else, such as fr, maps to en-US. Example: with nonce N, rating 3 and confId C, the result is
     * nssAddr followed by ?nonce=N&star=3&confId=C&lang=en-US.
     */
    private String buildSatisfactionUrl(String nssAddr, String confId, int rating, String nonce) {
        StringBuilder nssUrlBuilder = new StringBuilder(nssAddr);
        String appLanguage = LanguageUtil.getLanguage2(AppContextUtils.getApplication());
        Intrinsics.checkNotNullExpressionValue(appLanguage, "getLanguage(...)");
        String lowerCaseLang = appLanguage.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCaseLang, "toLowerCase(...)");
        String localLanguage = StringsKt.startsWith(lowerCaseLang, "zh", false) ? "zh-CN" : "en-US";
        String nssUrl = nssUrlBuilder.append("?nonce=").append(nonce).append("&star=").append(rating).append("&confId=").append(confId).append("&lang=").append(localLanguage).toString();
        Intrinsics.checkNotNullExpressionValue(nssUrl, "toString(...)");
        return nssUrl;
    }

    private static final float FIVE_STAR_RATING = 5.0f;

    private void submitNssSurvey(String confId, SuccessCallback callback) {
        // The feedback event is reported before the request is sent, whatever its outcome.
        reportSatisfactionFeedback(confId);
        globalPopupWindowView.onLoadingShown();
        LoginNssSurveyParam surveyParam = new LoginNssSurveyParam();
        surveyParam.setConfId(confId);
        surveyParam.setSubName(AppContextUtils.getApplication().getString(R.string.hwmconf_nss_answer_subname));
        surveyParam.setSubRemark(AppContextUtils.getApplication().getString(R.string.hwmconf_feedback_excellent));
        PrivateSdkApi.getLoginApi().submitNssSurvey2(surveyParam, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void successData) {
                handleSuccess(successData);
            }

            private void handleSuccess(@Nullable Void successData) {
                globalPopupWindowView.onLoadingDismissed();
                // The caller's callback gets 0 on success; the dialog is not dismissed here.
                callback.onSuccess(0);
                addUTFeedbackResult(true, "feedback success");
            }

            @Override
            public void onFailed(@NonNull SDKERR error) {
                Intrinsics.checkNotNullParameter(error, "error");
                ErrorLogHelper.logError(TAG, "submitNssSurvey failed, error " + error.getValue() + ", description " + error.getDescription());
                globalPopupWindowView.onLoadingDismissed();
                // On failure, the loading state, the dialog and a toast all end the flow, followed
                // by a failed UT result.
                if (satisfactionPopup != null) {
                    satisfactionPopup.dismissDialog();
                }
                ToastHelper.getInstance().setContext(AppContextUtils.getApplication())
                        .setText(AppContextUtils.getApplication().getString(R.string.hwmconf_feedback_toast_success))
                        .show();
                addUTFeedbackResult(false, "feedback fail");
            }
        });
        // Runs right after the request is dispatched, not after its result arrives.
        CollectionDataHelper.refreshSatisfactionSurvey();
    }

    private void queryNonceAndSubmit(String confId, int rating) {
        globalPopupWindowView.onLoadingShown();
        // One-element array, so NonceQueryCallback can set the flag that NonceTimeoutTask reads.
        final boolean[] hasNonce = {false};
        NativeSDK.getLoginApi().queryNonce(new NonceQueryCallback(hasNonce, this, confId, rating));
        // The timeout is scheduled after queryNonce is called, so a result can arrive before the
        // timer exists; the flag covers that order.
        scheduleNonceTimeout(hasNonce);
    }

    private void scheduleNonceTimeout(boolean[] hasNonce) {
        // Each query gets a new Timer, and so a new background thread; NonceTimeoutTask cancels it
        // after its single run.
        Timer timer = new Timer();
        timer.schedule(new NonceTimeoutTask(hasNonce, this, timer), 5000L);
    }

    private void loadNssAddressAndOpen(String confId, int rating, String nonce) {
        // Results are observed on the Android main thread, so both consumers run there and may
        // touch the UI.
        UsgConfigImpl.getInstance(AppContextUtils.getApplication()).getConfNssAddress().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            public final void handleConfNssAddress(@NonNull String nssAddr) {
                Intrinsics.checkNotNullParameter(nssAddr, "confNSSAddress");
                String nssUrl = buildSatisfactionUrlHelper(SatisfactionPopupHandler.this, nssAddr, confId, rating, nonce);
                // Loading is dismissed right after the host check starts, before the login
                // settings arrive.
                openSatisfactionH5PageHelper(SatisfactionPopupHandler.this, nssUrl);
                getGlobalPopupWindowView(SatisfactionPopupHandler.this).onLoadingDismissed();
            }

            public void accept(String confNSSAddress) {
                handleConfNssAddress(confNSSAddress);
            }
        }, new Consumer<Throwable>() {
            // An address lookup failure logs, hides the loading state and shows the feedback
            // toast, but records no UT feedback result.
            private void handleLoadError(@NonNull Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                ErrorLogHelper.logWarning(TAG, throwable.toString());
                globalPopupWindowView.onLoadingDismissed();
                ToastHelper.getInstance().setContext(AppContextUtils.getApplication())
                        .setText(AppContextUtils.getApplication().getString(R.string.hwmconf_feedback_toast_success))
                        .show();
            }

            public void accept(Throwable throwable) {
                handleLoadError(throwable);
            }
        });
    }

    private void openSatisfactionH5Page() {
        // Records only the open event; the navigation itself happens in LoginSettingConsumer.
        UtReporter.getInstance().reportEvent("Main", "satisfaction_open_h5", null);
    }

    private void openSatisfactionH5PageSafe(String url) {
        // Login-setting errors go to LoadErrorConsumer, which only logs them.
        LoginSettingImpl.getInstance(AppContextUtils.getApplication()).queryAllLoginSetting().observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginSettingConsumer(url, SatisfactionPopupHandler.this), LoadErrorConsumer.INSTANCE);
    }

    private void addUTFeedbackResult(boolean isSuccess, String actionResult) {
        // Example: isSuccess false with actionResult host invalid gives the subtag
        // satisfaction_feedback_fail and args {status: host invalid}.
        String mainActivitySubtag = "satisfaction_feedback_fail";
        if (isSuccess) {
            mainActivitySubtag = "satisfaction_feedback_success";
        }
        String feedbackResultArgs = null;
        try {
            feedbackResultArgs = new JSONObject().put("status", actionResult).toString();
        } catch (JSONException exception) {
            // If building the JSON fails, args stay null and the event is still sent.
            ErrorLogHelper.logWarning(TAG, "addUTFeedbackSatisfactionResult argJson JSONException");
        }
        UtilSpecialParam reportUtilParam = new UtilSpecialParam();
        reportUtilParam.setEventId(MonitorEventType.UI.getEventId());
        reportUtilParam.setArg1("ut_event_feedback_satisfaction_result");
        reportUtilParam.setArg2("Main");
        reportUtilParam.setArg3(mainActivitySubtag);
        reportUtilParam.setArgs(feedbackResultArgs);
        PrivateSdkApi.getUtilsApi().addUtEvent(reportUtilParam);
    }

    private void reportSatisfactionFeedback(String conferenceId) {
        try {
            // The conference id is sent as confId in the event's JSON argument; a JSONException
            // only logs a warning.
            UtReporter.getInstance().reportEvent("Main", "satisfaction_feedback", new JSONObject().put("confId", conferenceId));
        } catch (JSONException exception) {
            ErrorLogHelper.logWarning(TAG, "argJson JSONException");
        }
    }

    /**
     * Holds no state or methods; the public constructor taking DefaultConstructorMarker just
     * delegates to the private one.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
            /*
              default constructor
             */
        }
    }
}
