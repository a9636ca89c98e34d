/*
 * Screen that registers a device to the user's enterprise using an activation code, a code type
 * and a device name passed in the launching intent. initViews binds the views, builds the privacy
 * notice and shows a loading dialog; initData then reads the extras, prefills the name field and
 * starts two background requests: the enterprise name, which closes the loading dialog, and the
 * privacy statement, which supplies the version and locale-specific URL. The activate button stays
 * enabled only while the name field is non-empty; tapping it sends the code, the parsed type, the
 * typed name and the stored privacy version. Failure of either startup request offers a dialog
 * that closes the screen.
 */
package com.huawei.cloudlink.activateideahub;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import unnamed.DebouncedClickListener;
import unnamed.CommonDialogBuilder;
import unnamed.ToastHelper;
import com.huawei.idea.ideasharesdk.utils.FastClickUtil;
import unnamed.LanguageUtil;
import unnamed.UrlOpener;
import unnamed.KeyboardUtil;

import com.huawei.CloudLink.R;
import com.huawei.hwmbiz.BizApiFactory;
import unnamed.ServiceErrorCode;
import unnamed.ApiException;
import com.huawei.hwmbiz.ideahub.IdeaHubApiProvider;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;
import unnamed.AppContextUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Locale;
import unnamed.ErrorLogHelper;

public class ActivateIdeaHubActivity extends BaseActivity {
    private static final String TAG = ActivateIdeaHubActivity.class.getSimpleName();

    private TextView enterpriseNameView;

    private TextView deviceModelView;

    private MultifunctionEditText deviceNameInput;

    private TextView privacyNoticeView;

    private Button activateButton;

    /**
     * Filled by the privacy response and sent with the activation; it stays null until that
     * response arrives.
     */
    private String privacyVersion;

    /**
     * Chosen by locale in the privacy response and opened by the privacy link.
     */
    private String privacyUrl;

    /**
     * Created lazily by isClickTooFast and kept so repeated link taps share one throttle.
     */
    private FastClickUtil clickThrottle;

    /**
     * Raw intent extras; codeType is parsed to an int only when activating.
     */
    private String activateCode;

    private String codeType;

    private String deviceName;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activate_device_activity;
    }

    @Override
    public void onCreateExtra(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // initData reads deviceNameInput, so it depends on initViews having already bound the
        // views.
        Intent intent = getIntent();
        if (intent == null) {
            ErrorLogHelper.logError(TAG, "intent is null");
            return;
        }
        activateCode = intent.getStringExtra("code");
        codeType = intent.getStringExtra("codeType");
        deviceName = intent.getStringExtra("deviceName");
        // Registered before the prefill below, so setText fires the watcher and a non-empty
        // prefilled name enables the button at once.
        deviceNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even a single space, counts as enabled; only an empty field
                // disables the button.
                boolean isEnabled = !TextUtils.isEmpty(s.toString());
                setActivateButtonEnabled(isEnabled);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        deviceNameInput.setText(deviceName);
        // Puts the caret after the last character, e.g. a name of "Room A" has length 6, so the
        // caret lands after 'A'.
        deviceNameInput.setSelection(deviceName.length());

        deviceModelView.setText(deviceName);

        // Result is handled on the main thread because it updates views; success or failure both
        // close the loading dialog opened in initViews.
        BizApiFactory.getCorpInfoApi().getMyCorpName().observeOn(AndroidSchedulers.mainThread()).subscribe(name -> {
            ErrorLogHelper.logInfo(TAG, "getMyCorpName: " + name);
            hideLoadingDialog();
            enterpriseNameView.setText(name);
        }, error -> {
            // Without the enterprise name the screen cannot continue, so acknowledging the dialog
            // finishes the activity.
            hideLoadingDialog();
            (new CommonDialogBuilder(this))
                    .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_network_abnormal))
                    .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_record_end_i_know), R.style.hwmconf_ClBtnTransBgBlueTxt, (dialog, button, which) -> {
                        dialog.dismiss();
                        finish();
                    }).show();
        });
        // This request does not touch the loading dialog; its failure also offers only a
        // close-the-screen dialog.
        BizApiFactory.getPrivacyApi().getIdeaHubPrivacy().observeOn(AndroidSchedulers.mainThread()).subscribe(hwmIdeaHubPrivacy -> {
            privacyVersion = hwmIdeaHubPrivacy.getPrivacyVersion();
            ErrorLogHelper.logInfo(TAG, " privacyVersion: " + privacyVersion);
            // Locale must match Locale.SIMPLIFIED_CHINESE exactly; any other locale, including
            // other Chinese variants, gets the English URL.
            Locale locale = LanguageUtil.getLocale(getApplication());
            // Simplified Chinese gets its own privacy statement URL
            if (Locale.SIMPLIFIED_CHINESE.equals(locale)) {
                privacyUrl = hwmIdeaHubPrivacy.getChinesePrivacyUrl();
            } else {
                privacyUrl = hwmIdeaHubPrivacy.getEnglishPrivacyUrl();
            }
        }, error -> {
            ErrorLogHelper.logError(TAG, "getIdeaHubPrivacy failed");
            (new CommonDialogBuilder(this))
                    .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_network_abnormal))
                    .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_record_end_i_know), R.style.hwmconf_ClBtnTransBgBlueTxt, (dialog, button, which) -> {
                        dialog.dismiss();
                        finish();
                    }).show();
        });

    }

    @Override
    public void loadData() {
        initNavigationBar("", "");
    }

    @Override
    public void initViews() {
        deviceNameInput = findViewById(R.id.device_name_input_info);
        activateButton = findViewById(R.id.hwmconf_activateideahub_activate_start);
        activateButton.setOnClickListener(activateClickListener);
        deviceModelView = findViewById(R.id.device_model);
        enterpriseNameView = findViewById(R.id.enterprise_name);
        privacyNoticeView = findViewById(R.id.hwmconf_activateideahub_privacy_notification);
        // Same locale test as the privacy URL choice; text size is 14 for simplified Chinese and
        // 12 otherwise, in setTextSize's default scaled units.
        Locale locale = LanguageUtil.getLocale(getApplication());
        if (Locale.SIMPLIFIED_CHINESE.equals(locale)) {
            privacyNoticeView.setTextSize(14);
        } else {
            privacyNoticeView.setTextSize(12);
        }
        setupPrivacyText();
        // Focus and keyboard go to the name field, then the loading dialog stays up until the
        // enterprise name request answers.
        deviceNameInput.requestFocus();
        KeyboardUtil.showSoftInput(getWindow(), deviceNameInput);
        showLoadingDialog(true);
    }

    @Override
    public void initListeners() {

    }

    /**
     * Back press never leaves directly: cancel only dismisses the prompt, confirm finishes, and
     * back or an outside tap also cancels it.
     */
    @Override
    public void onBackPressed() {
        ErrorLogHelper.logInfo(TAG, "onBackPressed");
        (new CommonDialogBuilder(this))
                .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_exit_device_activation))
                .setMessageColor(R.color.hwmconf_color_gray_333333)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_dialog_cancle_btn_str), R.style.hwmconf_ClBtnTransBgGrayTxt, (dialog, button, which) -> dialog.dismiss())
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_dialog_confirm_btn_str), R.style.hwmconf_ClBtnTransBgBlueTxt, R.id.hwmconf_activateideahub_back, (dialog, button, which) -> finish()).show();

    }

    private void activate() {
        // Returns before the loading dialog is shown, so an empty or null code leaves nothing on
        // screen to dismiss.
        if (TextUtils.isEmpty(activateCode)) {
            ErrorLogHelper.logError(TAG, "activate ideahub code is null");
            return;
        }
        showLoadingDialog(true);
        // Defaults to 0 when parsing fails, e.g. "2" gives 2 while null or "abc" throws
        // NumberFormatException, is logged, and leaves 0.
        int codeTypeNum = 0;
        try {
            codeTypeNum = Integer.parseInt(codeType);
        } catch (NumberFormatException e) {
            ErrorLogHelper.logError(TAG, "[activateIdeaHub] code type error:" + e.toString());
        }
        // Sends the name currently typed, not the intent's original value, so user edits take
        // effect.
        IdeaHubApiProvider.getApi().activateIdeaHub(activateCode, codeTypeNum, deviceNameInput.getText().toString(), privacyVersion)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    ErrorLogHelper.logInfo(TAG, " activateIdeaHub result: " + result);
                    hideLoadingDialog();
                    (new CommonDialogBuilder(this))
                            .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_device_activated))
                            .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_record_end_i_know), R.style.hwmconf_ClBtnTransBgBlueTxt, (dialog, button, which) -> {
                                dialog.dismiss();
                                finish();
                            })
                            .show();
                }, error -> {
                    hideLoadingDialog();
                    // An ApiException always returns here. A timeout shows a 2000 ms tip, and an
                    // already-activated device gets a dialog that closes the screen. Any other
                    // ApiException code only hides the loading dialog.
                    if (error instanceof ApiException) {
                        ApiException hwmError = (ApiException) error;
                        if (hwmError.getError() == ServiceErrorCode.Common_Network_Timeout) {
                            showTip(AppContextUtils.getContext().getString(R.string.hwmconf_activate_time_out),
                                    2000, Gravity.CENTER);
                        } else if (hwmError.getError() == ServiceErrorCode.ActivateIdeaHub_Not_Repeat_Activation) {
                            (new CommonDialogBuilder(this))
                                    .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_device_is_activated))
                                    .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_record_end_i_know), R.style.hwmconf_ClBtnTransBgBlueTxt, (dialog, button, which) -> {
                                        dialog.dismiss();
                                        finish();
                                    })
                                    .show();
                        }
                        return;
                    }
                    // Only errors that are not ApiException reach the generic failure tip.
                    showTip(AppContextUtils.getContext().getString(R.string.hwmconf_activate_device_failed),
                            2000, Gravity.CENTER);
                });
    }

    /**
     * Builds "prefix + link" text: the prefix is gray and the detail is blue and clickable, e.g. a
     * 10-character prefix and 5-character detail give gray 0–10 and link 10–15.
     */
    private void setupPrivacyText() {
        String privacyPreText = getString(R.string.hwmconf_activate_accept_privacy);
        String privacyDetailText = getString(R.string.hwmconf_ideahub_privacy);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(privacyPreText + privacyDetailText);
        // EXCLUSIVE_EXCLUSIVE keeps each span from growing over text later inserted at its edges.
        spannableBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_color_gray_999999)), 0,
                privacyPreText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_color_blue)),
                privacyPreText.length(), privacyPreText.length() + privacyDetailText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (isClickTooFast()) {
                    return;
                }
                // Both the URL and the title are percent-encoded so characters like '&' or '='
                // cannot break the query string; privacyUrl is whatever the privacy response last
                // stored.
                UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=Privacy&requestUrl="
                        + Uri.encode(privacyUrl) + "&pageTitle=" + Uri.encode(AppContextUtils.getContext()
                        .getString(R.string.hwmconf_privacy_page_privacy_title)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Not calling super skips ClickableSpan's default link color and underline, so the
                // blue ForegroundColorSpan decides the color and no underline is drawn.
                ds.setUnderlineText(false);
            }
        }, privacyPreText.length(), privacyPreText.length() + privacyDetailText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyNoticeView.setText(spannableBuilder);
        // A zero highlight color hides the tint that would otherwise flash behind the link when
        // tapped.
        privacyNoticeView.setHighlightColor(0);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan and
        // the link would do nothing.
        privacyNoticeView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Guards the privacy link against rapid repeat taps, creating the throttle on first use with
     * 1000L.
     */
    private boolean isClickTooFast() {
        if (clickThrottle == null) {
            clickThrottle = new FastClickUtil(1000L);
        }

        return clickThrottle.isFastClick(null);
    }

    private View.OnClickListener activateClickListener = new DebouncedClickListener() {
        @Override
        protected void onDebouncedClick(View v) {
            // The id check limits this handler to the activate button even though the listener
            // could be attached elsewhere.
            if (v.getId() == R.id.hwmconf_activateideahub_activate_start) {
                ErrorLogHelper.logInfo(TAG, "userClick start activate btn");
                activate();
            }
        }
    };

    private void setActivateButtonEnabled(boolean isEnabled) {
        // Posted to the UI thread so the call is valid from any thread; clickable, enabled and
        // background are changed together so the button's look matches its state.
        runOnUiThread(() -> {
            activateButton.setClickable(isEnabled);
            activateButton.setEnabled(isEnabled);
            activateButton.setBackground(getDrawable(isEnabled
                    ? R.drawable.hwmconf_server_setting_save : R.drawable.hwmconf_commonui_bg_button_gray));
        });
    }

    private void showTip(String content, int duration, int gravity) {
        // Duration is passed through as given; callers here use 2000 with centered gravity.
        ToastHelper.getInstance().setContext(this).setText(content).setDuration(duration).setGravity(gravity).show();
    }
}
