/*
 * Lets the user start single sign-on by typing either an enterprise domain or an enterprise email,
 * each on its own page of a view pager that switchLoginMethod flips between. A login button click
 * runs startSsoLogin. For email, that method takes the part after "@" as the domain, shows a
 * loading dialog and waits on a server-info observable on a worker thread. It then asks the login
 * SDK for an authorize URL, passing a SsoLoginCallback. That callback answers through
 * onAuthUriSuccess or onAuthUriFailed, which re-enable the button, hide the loading dialog and
 * show either an error toast or, for an https URL, a confirmation dialog that opens the URL in a
 * browser. The isDomainLogin flag and the single dialog field are shared across these steps, and
 * button and toast updates are posted with runOnUiThread so worker-thread callbacks can call them.
 */
package com.huawei.cloudlink.login;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.login.adapter.LoginPagerAdapter;
import com.huawei.cloudlink.view.HomeViewPager;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityNavigator;
import unnamed.AppContext;
import unnamed.AppContextUtils;
import unnamed.ClearButtonWatcher;
import unnamed.ConfErrorType;
import unnamed.ConfUiManager;
import unnamed.DebouncedClickListener;
import unnamed.ErrorLogHelper;
import unnamed.KeyboardUtil;
import unnamed.LanguageUtil;
import unnamed.NetworkErrorChecker;
import unnamed.PreferenceUtil;
import unnamed.PrivateSdkApi;
import unnamed.ServerException;
import unnamed.ServerInfoManager;
import unnamed.StringHelper;
import unnamed.ToastHelper;
import unnamed.UrlOpener;
import unnamed.UtReporter;

public class SsoLoginActivity extends BaseActivity {
    private static final String TAG = SsoLoginActivity.class.getSimpleName();

    // 域名sso或邮箱sso类型
    private boolean isDomainLogin = true;

    private HomeViewPager viewPager;

    private LoginPagerAdapter loginPagerAdapter;

    /**
     * Holds domainView at index 0 and emailView at index 1; these indices are the ones
     * switchLoginMethod passes to setCurrentItem.
     */
    private List pageList;

    private View domainView;

    private View emailView;

    private AutoCompleteTextView emailInput;

    private AutoCompleteTextView domainInput;

    private LinearLayout switchLoginMethodLayout;

    private TextView loginChoiceText;

    private Button domainLoginButton;

    private Button emailLoginButton;

    /**
     * Holds whichever safety-notice or URL-refusal dialog was shown last; dismissDialog closes and
     * clears it, and logDestroy calls that on teardown.
     */
    private Dialog dialog;

    private ImageView domainUnderline;

    private ImageView emailUnderline;

    private ImageView domainClean;

    /**
     * Drops an inserted chunk that is exactly one space by returning an empty replacement;
     * returning null keeps any other input as typed. For example, typing " " is dropped, but
     * pasting "a b" passes through unchanged.
     */
    private final InputFilter[] filters = new InputFilter[] {new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                int dstart, int dend) {
                if (" ".contentEquals(source)) {
                    return "";
                }
                return null;
            }
        }};

    /**
     * Debounced and dispatched by view id: the domain button passes the domain text with an empty
     * email, and the email button passes an empty domain with the email text.
     */
    private View.OnClickListener loginOnClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            if (view == null) {
                ErrorLogHelper.logWarning(TAG, "view is null");
                return;
            }
            switch (view.getId()) {
                case R.id.hwmconf_domain_sso_login_btn:
                    if (domainInput != null && domainInput.getText() != null) {
                        startSsoLogin(true, domainInput.getText().toString(), "");
                    }
                    break;
                case R.id.hwmconf_email_sso_login_btn:
                    if (emailInput != null && emailInput.getText() != null) {
                        startSsoLogin(false, "", emailInput.getText().toString());
                    }
                    break;
                default:
                    // 其它点击不做处理
                    break;
            }
        }
    };

    // 切换sso登陆方式
    private View.OnClickListener switchMethod = new View.OnClickListener() {
        public void onClick(View view) {
            if (view == null) {
                ErrorLogHelper.logWarning(TAG, "view is null");
                return;
            }
            // switchLoginMethod swaps this layout's id between the two ids on every flip, so both
            // ids must lead to the same switch.
            switch (view.getId()) {
                case R.id.hwmconf_switch_to_email:
                case R.id.hwmconf_switch_to_domain:
                    // 在域名sso与邮箱sso登陆之间切换
                    switchLoginMethod();

                    break;
                default:
                    // 其它点击不做处理
                    break;
            }
        }
    };

    /**
     * One watcher is shared by both inputs. It sets the button of the page selected by
     * isDomainLogin, whichever input changed, so switchLoginMethod recomputes the newly shown
     * button itself.
     */
    private TextWatcher ssoTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (isDomainLogin) {
                setButtonEnabled(domainLoginButton, !TextUtils.isEmpty(s));
            } else {
                setButtonEnabled(emailLoginButton, !TextUtils.isEmpty(s));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // do nothing
        }
    };

    @Override
    public void initData() {

    }

    @Override
    protected void logDestroy() {
        // Closes any open safety or refusal dialog so it does not outlive the activity.
        dismissDialog();
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void initListeners() {
        initNavigationBarWithButtons("", getString(R.string.hwmconf_mine_help), getResources().getColor(R.color.hwmconf_color_gray_999999), R.drawable.hwmconf_login_help);
    }

    @Override
    protected void onNavigationBarConfirmClicked() {
        ErrorLogHelper.logError(TAG, " userclick sure_btn");
        if (domainInput != null) {
            KeyboardUtil.hideSoftInput(domainInput);
        }
        // Locale.equals compares language and country, so only zh_CN gets the Chinese FAQ address;
        // every other locale, other Chinese variants included, gets the English one.
        if (Locale.SIMPLIFIED_CHINESE.equals(LanguageUtil.getSystemLocale(AppContextUtils.getContext()))) {
            // The FAQ address and page title are Uri.encode'd, so any "&" or "=" they contain
            // cannot break the deep-link query.
            UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=Privacy&"
                + "requestUrl="
                + Uri.encode(AppContext.ServerConfig.getInstance().getMeetingFaqAddressCn())
                + "&pageTitle=" + Uri.encode(AppContextUtils.getContext().getString(R.string.hwmconf_mine_help)));
        } else {
            UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=Privacy&"
                + "requestUrl="
                + Uri.encode(AppContext.ServerConfig.getInstance().getMeetingFaqAddressEn())
                + "&pageTitle=" + Uri.encode(AppContextUtils.getContext().getString(R.string.hwmconf_mine_help)));
        }
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_sso_login_activity;
    }

    /**
     * Order matters here: the pages are inflated and listed before the adapter is built, and the
     * text watcher is attached before setText, so the restored text sets the button state. The
     * domain input asks for focus last, so it wins over the email input, matching the domain page
     * shown first.
     */
    @Override
    public void initView() {
        pageList = new ArrayList<>();
        domainView = getLayoutInflater().inflate(R.layout.hwmconf_domain_sso_login, null);
        emailView = getLayoutInflater().inflate(R.layout.hwmconf_email_sso_login, null);
        pageList.add(domainView);
        pageList.add(emailView);
        if (loginPagerAdapter == null) {
            loginPagerAdapter = new LoginPagerAdapter(pageList);
        }
        viewPager = (HomeViewPager) this.findViewById(R.id.sso_login_view_pager);
        viewPager.setAdapter(loginPagerAdapter);
        // The switch starts with the to-email id; switchLoginMethod changes the id after each flip
        // so it always names the next target.
        switchLoginMethodLayout = this.findViewById(R.id.hwmconf_switch_to_email);
        switchLoginMethodLayout.setOnClickListener(switchMethod);
        loginChoiceText = (TextView)this.findViewById(R.id.login_choice_sso_title);
        domainLoginButton =
            (Button) domainView.findViewById(R.id.hwmconf_domain_sso_login_btn);
        domainLoginButton.setOnClickListener(loginOnClickListener);
        emailLoginButton =
            (Button) emailView.findViewById(R.id.hwmconf_email_sso_login_btn);
        emailLoginButton.setOnClickListener(loginOnClickListener);
        // These preferences are written by SsoLoginCallback.handleSuccess after a successful
        // request; with the default "", the input stays empty and its button disabled.
        String enterpriseDomain = PreferenceUtil.getString("mjet_preferences",
            "enterprise_domain", "",
            getApplication());
        String enterpriseEmail = PreferenceUtil.getString("mjet_preferences",
            "enterprise_email", "",
            getApplication());
        emailInput = emailView.findViewById(R.id.hwmconf_enterprise_email_input);
        emailInput.addTextChangedListener(ssoTextChangedListener);
        emailInput.setText(enterpriseEmail);
        emailInput.setFilters(filters);
        emailInput.requestFocus();
        domainInput =
            (AutoCompleteTextView) domainView.findViewById(R.id.hwmconf_domain_name_input);
        domainInput.addTextChangedListener(ssoTextChangedListener);
        domainInput.setText(enterpriseDomain);
        domainInput.setFilters(filters);

        // 获取焦点并弹出输入法
        domainInput.requestFocus();
        KeyboardUtil.showSoftInput(this.getWindow(), domainInput);

        // 输入框下划线
        domainUnderline = domainView.findViewById(R.id.domain_login_underline);
        emailUnderline = emailView.findViewById(R.id.email_login_underline);
        domainClean = (ImageView) domainView.findViewById(R.id.hwmconf_sso_login_domain_clean);
        // Sets the initial visibility of the domain clear icon from the restored text; the email
        // clear icon is not set here.
        domainClean.setVisibility(TextUtils.isEmpty(domainInput.getText().toString()) ? View.GONE : View.VISIBLE);
        ViewGroup domainEditTextGroup = (ViewGroup) domainView.findViewById(R.id.layout_input_domain);
        ViewGroup emailEditTextGroup = (ViewGroup) emailView.findViewById(R.id.layout_input_email);
        // The boolean of the callback picks the underline color through updateUnderline; the
        // trailing text watcher does nothing.
        new ClearButtonWatcher(emailEditTextGroup, R.id.hwmconf_enterprise_email_input, R.id.hwmconf_sso_login_email_clean,
            (view, b) -> updateUnderline(emailUnderline, view, b), new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }
        });
        new ClearButtonWatcher(domainEditTextGroup, R.id.hwmconf_domain_name_input, R.id.hwmconf_sso_login_domain_clean,
            (view, b) -> updateUnderline(domainUnderline, view, b), new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }
        });
    }

    /**
     * 发起sso登录
     *
     * @param domainName 域名
     * @param isDomainLogin 是否域名sso yes 域名 , no 邮箱
     * @param emailName 邮箱
     */
    private void startSsoLogin(boolean isDomainLogin, String domainName, String emailName) {
        // Both inputs are masked before they are logged.
        ErrorLogHelper.logError(TAG, "do sso login, domainName: " + StringHelper.maskGeneric(domainName) + " emailName: " + ActivityNavigator.mask(emailName));
        // Disabled at once to block repeat taps while the request runs; the invalid-email,
        // observable-error and SDK-callback paths each enable it again.
        setButtonEnabled(isDomainLogin ? domainLoginButton : emailLoginButton, false);

        String upperDomain = domainName;
        if (!isDomainLogin) {
            if (StringHelper.isEmail(emailName)) {
                String[] emailArray = emailName.split("@");
                upperDomain = emailArray.length > 1 ? emailArray[1] : "";
            } else {
                // An invalid email is refused before the loading dialog appears, so only the
                // button needs restoring.
                setButtonEnabled(emailLoginButton, true);
                showMessage(AppContextUtils.getContext().getString(R.string.hwmconf_sso_login_email_fault));
                UtReporter.getReportListener().reportShareEvent("func_interrupt_login", ConfErrorType.SSO_EMAIL_INVALID.getErrorCode(), ConfErrorType.SSO_EMAIL_INVALID.getErrorDesc());
                return;
            }
        }
        setLoadingDialogVisible(true);
        // Copied into a final local so the lambda below can capture it.
        final String finalDomain = upperDomain;
        // Subscribed on the worker scheduler with no switch back to the main thread here, so both
        // handlers use setButtonEnabled and showMessage, which post to the UI thread. The emitted
        // value is handed on to loginWithSsoUrl.
        ServerInfoManager.getInstance().createServerInfoObservable(AppContextUtils.getApplication())
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(
                        isDomainEnable -> loginWithSsoUrl(finalDomain, isDomainLogin, domainName, emailName, isDomainEnable),
                        throwable -> {
                            // On failure it reports the interruption, restores the button, hides
                            // the loading dialog and shows the generic failure toast.
                            onSsoUrlError(throwable);
                            setButtonEnabled(isDomainLogin ? domainLoginButton : emailLoginButton, true);
                            dismissLoadingDialogSafely();
                            showMessage(AppContextUtils.getContext().getString(R.string.hwmconf_sso_login_fail_tips));
                        }
                );
    }

    /**
     * 切换域名sso或邮箱sso登陆
     */
    private void switchLoginMethod() {
        // The state is logged before the flip. The method returns silently while any view it
        // touches is unbound, for example before initView has run.
        ErrorLogHelper.logError(TAG, "user switch sso login method, is domain sso login: " + isDomainLogin);
        if (switchLoginMethodLayout == null) {
            return;
        }
        if (emailInput == null || domainInput == null || emailInput.getText() == null
            || domainInput.getText() == null) {
            return;
        }
        if (loginChoiceText == null || viewPager == null
                || domainLoginButton == null || emailLoginButton == null) {
            return;
        }
        // Each flip sets the hint text, swaps the switch id, moves to page 1 or 0, and focuses
        // that page's input. It also recomputes that page's button from its own text, because the
        // shared watcher only updated the button that was active then.
        if (isDomainLogin) {
            isDomainLogin = false;
            loginChoiceText.setText(AppContextUtils.getContext().getString(R.string.hwmconf_sso_login_domain_kown));
            switchLoginMethodLayout.setId(R.id.hwmconf_switch_to_domain);
            viewPager.setCurrentItem(1, true);
            emailInput.requestFocus();
            setButtonEnabled(emailLoginButton, !TextUtils.isEmpty(emailInput.getText().toString()));
            KeyboardUtil.showSoftInput(this.getWindow(), emailInput);
        } else {
            isDomainLogin = true;
            loginChoiceText.setText(AppContextUtils.getContext().getString(R.string.hwmconf_sso_login_domain_unkown));
            switchLoginMethodLayout.setId(R.id.hwmconf_switch_to_email);
            viewPager.setCurrentItem(0, true);
            domainInput.requestFocus();
            setButtonEnabled(domainLoginButton, !TextUtils.isEmpty(domainInput.getText().toString()));
            KeyboardUtil.showSoftInput(this.getWindow(), domainInput);
        }

    }

    /**
     * domainName is the resolved domain (for email, the part after "@"); the raw inputs go to the
     * callback, which saves them on success.
     */
    private void loginWithSsoUrl(String domainName, boolean isDomainLogin, String domainNameOld, String emailNameOld, Boolean isDomainEnable) {
        SdkCallback getAuthUriCallback = new SsoLoginCallback(this, isDomainLogin, domainNameOld, emailNameOld);
        PrivateSdkApi.getLoginApi().getSSOAuthorizeUrl2(domainName, getAuthUriCallback);
    }

    /**
     * Static, so it only logs and reports; the caller restores the UI itself.
     */
    private static void onSsoUrlError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "getSSOAuthorizeUrl error: " + throwable.toString());
        UtReporter.getReportListener().reportShareEvent("func_interrupt_login", ConfErrorType.SSO_EMAIL_INVALID.getErrorCode(), ConfErrorType.SSO_EMAIL_INVALID.getErrorDesc());
    }

    /**
     * Only a dialog that is still showing is dismissed and cleared.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * b chooses the blue color when true and the dddddd color when false; view is not used.
     */
    private void updateUnderline(ImageView underline, View view, boolean b){
        underline.setBackgroundColor(getResources().getColor(b?
            R.color.hwmconf_color_blue: R.color.hwmconf_color_dddddd));
    }

    /**
     * 显示toast
     *
     * @param message String
     */
    public void showMessage(String message) {
        // Posts to the UI thread, so SDK and Rx worker threads may call it.
        runOnUiThread(() -> {
            showToast(message);
        });
    }

    /**
     * 显示toast
     *
     * @param message String
     */
    private static void showToast(String message) {
        // Shown through the application context, centered, with a Y offset of 2000.
        ToastHelper.getInstance().setContext(AppContextUtils.getApplication()).setText(message)
            .setOffsetY(2000).setGravity(Gravity.CENTER).show();
    }

    /**
     * The error is matched in this order: network error, timeout, SSO not supported (domain or
     * email wording by path), the case ServerException.isHttpError429 matches, and then anything
     * else. Each branch fills errorDescr, and errorDescr is reported at the end under the
     * SSO_EMAIL_INVALID code. The 429 branch shows the join-error toast instead of showMessage.
     */
    void onAuthUriFailed(boolean isDomainLogin, SDKERR sdkerr) {
        ErrorLogHelper.logError(TAG, "getAuthUriFailed error: " + sdkerr);
        String errorDescr = "";
        setButtonEnabled(isDomainLogin ? domainLoginButton : emailLoginButton, true);
        dismissLoadingDialogSafely();
        if (NetworkErrorChecker.isNetworkError(sdkerr)) {
            showMessage(AppContextUtils.getContext().getString(R.string.hwmconf_network_error));
            errorDescr = AppContextUtils.getContext().getString(R.string.hwmconf_network_error);
        } else if (NetworkErrorChecker.isTimeout(sdkerr)) {
            showMessage(AppContextUtils.getContext().getString(R.string.hwmconf_hwmconf_login_err_network_err));
            errorDescr = AppContextUtils.getContext().getString(R.string.hwmconf_hwmconf_login_err_network_err);
        } else if (sdkerr == SDKERR.USG_AUTH_NOT_SUPPORT_SSO) {
            if (isDomainLogin) {
                errorDescr = AppContextUtils.getContext().getString(R.string.hwmconf_sso_login_domain_no_found);
            } else {
                errorDescr = AppContextUtils.getContext().getString(R.string.hwmconf_sso_login_email_no_found);
            }
            showMessage(errorDescr);
        } else if (ServerException.isHttpError429(sdkerr)) {
            ToastHelper.getInstance().showJoinErrorToast();
            errorDescr = AppContextUtils.getContext().getString(R.string.hwmconf_rtc_joinmeeting_error020);
        } else {
            errorDescr = ConfErrorType.SSO_EMAIL_INVALID.getErrorDesc();
            showMessage(AppContextUtils.getContext().getString(R.string.hwmconf_sso_login_fail_tips));
        }
        UtReporter.getReportListener().reportShareEvent("func_interrupt_login", ConfErrorType.SSO_EMAIL_INVALID.getErrorCode(), errorDescr);
    }

    /**
     * The button chosen comes from the current isDomainLogin field, not from the callback's flag.
     * An empty URI ends with no dialog, and a URI not starting with "https" ends at the refusal
     * dialog isSecureUrl shows.
     */
    void onAuthUriSuccess(String autoUri) {
        ErrorLogHelper.logError(TAG, "getAuthUriSuccess");
        setButtonEnabled(isDomainLogin ? domainLoginButton : emailLoginButton, true);
        dismissLoadingDialogSafely();

        if (!TextUtils.isEmpty(autoUri)) {
            if (!isSecureUrl(autoUri)) {
                ErrorLogHelper.logWarning(TAG, "invalid url " + StringHelper.maskGeneric(autoUri));
                UtReporter.getReportListener().reportShareEvent("func_interrupt_login", ConfErrorType.SSO_EMAIL_INVALID.getErrorCode(), "invalid url");
                return;
            }
            // 弹出安全提醒对话框
            String tipsTitle = AppContextUtils.getContext().getString(R.string.hwmconf_safety_notice);
            // The URL is put into the notice text so the user sees it before confirming.
            String tipsContent = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_sso_url_check), autoUri);
            // Replaces the dialog field: confirm opens the URL in a browser, and cancel only
            // dismisses.
            dialog = ConfUiManager.getDialogFactory().showTwoButtonDialog(tipsTitle, tipsContent,
                AppContextUtils.getContext().getString(R.string.hwmconf_custom_dialog_confirm_fixed),
                (dialog, button, which) -> openSsoUrlInBrowser(autoUri, dialog, button, which),
                AppContextUtils.getContext().getString(R.string.hwmconf_cancel_text), this::onSafetyDialogCancel, this);
        }
    }

    /**
     * url校验，SSO必须是https
     *
     * @param autoUri String
     * @return boolean
     */
    private boolean isSecureUrl(String autoUri) {
        if (autoUri.startsWith("https")) {
            return true;
        }

        String title = AppContextUtils.getContext().getString(R.string.hwmconf_prompt);
        String content = AppContextUtils.getContext().getString(R.string.hwmconf_sso_url_refuse);
        dialog = ConfUiManager.getDialogFactory().showPromptDialog(title, content,
            AppContextUtils.getContext().getString(R.string.hwmconf_custom_dialog_confirm_fixed), this::onUrlRefuseDialogConfirm, this);
        return false;
    }

    private void onUrlRefuseDialogConfirm(Dialog dialog, Button button, int which) {
        dismissDialog();
    }

    private void onSafetyDialogCancel(Dialog dialog, Button button, int which) {
        dismissDialog();
    }

    /**
     * Opens the URL with ACTION_VIEW. If no activity can handle it, the failure is logged and
     * reported as a no-browser error. The dialog is dismissed in both cases.
     */
    private void openSsoUrlInBrowser(String ssoUrl, Dialog dialog, Button button, int which) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ssoUrl)));
        } catch (ActivityNotFoundException e) {
            ErrorLogHelper.logWarning(TAG, "no found web browser");
            UtReporter.getReportListener().reportShareEvent("func_interrupt_login", ConfErrorType.SSO_NO_BROWSER_ERROR.getErrorCode(), ConfErrorType.SSO_NO_BROWSER_ERROR.getErrorDesc());
        }
        dismissDialog();
    }

    /**
     * Posts to the UI thread, so SDK and worker-thread callbacks may call it.
     */
    public void setButtonEnabled(final Button button, final boolean enable) {
        runOnUiThread(() -> updateButtonState(button, enable));
    }

    /**
     * A null button is ignored; otherwise clickability, enabled state and background drawable all
     * follow the flag.
     */
    private void updateButtonState(Button button, boolean enabled) {
        if (button != null) {
            button.setClickable(enabled);
            button.setEnabled(enabled);
            button.setBackground(getDrawable(enabled ? R.drawable.hwmconf_server_setting_save : R.drawable.hwmconf_commonui_bg_button_gray));
        }
    }
}
