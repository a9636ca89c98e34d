package com.huawei.cloudlink.verificationcode;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.BaseLoginActivity;
import com.huawei.hwmcommonui.ui.view.verifycode.VerifyCodeView;

import java.util.Locale;

import unnamed.AppContext;
import unnamed.AppContextUtils;
import unnamed.CommonDialogBuilder;
import unnamed.ErrorLogHelper;
import unnamed.LanguageChannelCallback;
import unnamed.KeyboardUtil;
import unnamed.LanguageUtil;
import unnamed.PhoneNumberFormatter;
import unnamed.UrlOpener;
import unnamed.VerificationCodePresenter;

public class CheckVerificationCodeActivity extends BaseLoginActivity implements LanguageChannelCallback {
    /**
     * Log tag passed to every ErrorLogHelper.logError call in this class.
     */
    private static final String TAG = "CheckVerificationCodeActivity";
    private VerificationCodePresenter mPresenter;
    private TextView mTitle;
    private TextView mVerifyTarget;
    private VerifyCodeView mVerifyView;
    private EditText mEditText;
    private TextView mResend;

    /**
     * Opens help: uses the Chinese FAQ address only when the system locale equals
     * Locale.SIMPLIFIED_CHINESE (zh_CN) and the English one otherwise, so zh_TW gets English. The
     * URL and the help title are each Uri-encoded so that their own & or ? characters cannot split
     * the outer launcher query.
     */
    @Override
    protected void onNavigationBarConfirmClicked() {
        ErrorLogHelper.logError(TAG, " userclick sure_btn");
        String url;
        if (Locale.SIMPLIFIED_CHINESE.equals(LanguageUtil.getSystemLocale(AppContextUtils.getContext()))) {
            url = AppContext.ServerConfig.getInstance().getMeetingFaqAddressCn();
        } else {
            url = AppContext.ServerConfig.getInstance().getMeetingFaqAddressEn();
        }
        String name = AppContextUtils.getContext().getString(R.string.hwmconf_mine_help);
        UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=Privacy&requestUrl="
                + Uri.encode(url) + "&pageTitle=" + Uri.encode(name));
    }

    @Override
    public void onBackPressed() {
        ErrorLogHelper.logError(TAG, "onBackPressed");
        super.onBackPressed();
    }

    /**
     * initData dereferences mPresenter, so this must run before it.
     */
    @Override
    public void initObservers() {
        mPresenter = new VerificationCodePresenter(CheckVerificationCodeActivity.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_check_verification_code_activity;
    }

    /**
     * Focuses the input field and raises the soft keyboard right away, so the user can type
     * without tapping first.
     */
    @Override
    public void initView() {
        mTitle = (TextView) findViewById(R.id.check_verify_code_title);
        mVerifyTarget = (TextView) findViewById(R.id.check_verify_code_target);
        mVerifyView = (VerifyCodeView) findViewById(R.id.check_verify_code_view);
        mEditText = (EditText) findViewById(R.id.verify_code_input);
        mResend = (TextView) findViewById(R.id.hwmconf_phoneverification_verify_code_resend);
        mEditText.requestFocus();
        KeyboardUtil.showSoftInput(this.getWindow(), mEditText);
    }

    @Override
    public void initData() {
        // The presenter reads the intent before listeners are attached, so its state is ready when
        // the first completion or resend event arrives.
        mPresenter.initData(getIntent());
        mVerifyView.setInputCompleteListener(CheckVerificationCodeActivity.this::submitVerifyCode);
        mResend.setOnClickListener(CheckVerificationCodeActivity.this::onResendClick);
    }

    @Override
    public void initListeners() {
        // Empty title, with the help label in gray and the help icon as the right-hand button.
        initNavigationBarWithButtons("", getString(R.string.hwmconf_mine_help),
                getResources().getColor(R.color.hwmconf_color_gray_999999),
                R.drawable.hwmconf_login_help);
    }

    /**
     * Clears previously typed digits before refocusing, so a retry starts from an empty code.
     */
    private void focusCodeInput() {
        mVerifyView.clearInput();
        mEditText.requestFocus();
        KeyboardUtil.showSoftInput(this.getWindow(), mEditText);
    }

    /**
     * mResend is assigned only in initView, so the null check covers callbacks that arrive before
     * it. Restores the resend text, blue color and clickability.
     */
    private void enableResend() {
        if (mResend != null) {
            mResend.setText(AppContextUtils.getContext().getString(R.string.hwmconf_resend_code));
            mResend.setTextColor(getResources().getColor(R.color.hwmconf_color_blue));
            mResend.setClickable(true);
        }
    }

    /**
     * Fills the countdown string with count; for example, 30 is formatted into its placeholder
     * while the link turns gray and unclickable, so no resend can be requested until enableResend
     * runs.
     */
    private void showResendCountDown(long count) {
        if (mResend != null) {
            mResend.setText(String.format(AppContextUtils.getContext().getString(R.string.hwmconf_resend_code_count_down), count));
            mResend.setTextColor(getResources().getColor(R.color.hwmconf_color_gray_666666));
            mResend.setClickable(false);
        }
    }

    private void routeToCompleteInfo() {
        // The phone account is appended without encoding.
        String url = "cloudlink://hwmeeting/register?action=completeInfo&phoneNum=" + mPresenter.getPhoneAccount();
        UrlOpener.openUrl(url);
        // Sets the result before finish so the calling screen receives 10103.
        setResult(10103);
        this.finish();
    }

    /**
     * Static because it uses no instance state; it opens the home page with the clear-top variant.
     */
    private static void routeToHomePage() {
        String url = "cloudlink://hwmeeting/homePage?flag=clearTop";
        UrlOpener.openUrlClearTop(url);
    }

    private void routeToResetPassword(String token) {
        // The account and token are appended to the query without encoding.
        String url = "cloudlink://hwmeeting/register?action=resetPassword&account=" + mPresenter.getPhoneAccount() + "&token=" + token;
        UrlOpener.openUrl(url);
        setResult(10103);
        this.finish();
    }

    /**
     * Hides the keyboard, reads the finished code from mVerifyView and passes it to the presenter.
     */
    private void submitVerifyCode() {
        KeyboardUtil.hideSoftInput(CheckVerificationCodeActivity.this, mEditText);
        String verifyCode = mVerifyView.getEditContent();
        mPresenter.onInputComplete(verifyCode);
    }

    private void onResendClick(View view) {
        mPresenter.resendCode();
    }

    @Override
    public void showErrorMessage(String message) {
        // Writes the message into the target line, replacing the account shown there by
        // onConfStateChanged.
        runOnUiThread(() -> {
            if (mVerifyTarget != null) {
                mVerifyTarget.setText(message);
            }
        });
    }

    @Override
    public void showTip(String message) {
        // The message is the account later passed to mPresenter.loginIn if the user chooses to log
        // in.
        runOnUiThread(() -> showUserExistsDialog(message));
    }

    @Override
    public void dismissDialog() {
        // Clears and refocuses the input instead of dismissing anything.
        runOnUiThread(CheckVerificationCodeActivity.this::focusCodeInput);
    }

    @Override
    protected void dismissBlockingDialogs() {
        // Only hides the keyboard.
        KeyboardUtil.hideSoftInput(CheckVerificationCodeActivity.this, mEditText);
    }

    @Override
    public void showOriginalChannel(String message) {
        // Ignores message and sets the title to the message-verification-code string.
        if (mTitle != null) {
            mTitle.setText(AppContextUtils.getContext().getString(R.string.hwmconf_message_verification_code));
        }
    }

    @Override
    public void showSpeakingLanguage(String message) {
        // Ignores message and sets the title to the email-verification-code string.
        if (mTitle != null) {
            mTitle.setText(AppContextUtils.getContext().getString(R.string.hwmconf_email_verification_code));
        }
    }

    @Override
    public void showConfName(String message) {
        runOnUiThread(() -> {
            // The message is used as the reset-password token.
            routeToResetPassword(message);
        });
    }

    @Override
    public void onOriginalVoiceChanged() {
        runOnUiThread(() -> {
            // Routes to the complete-info page for the presenter's phone account.
            routeToCompleteInfo();
        });
    }

    @Override
    public void setCountdown(long countDown) {
        runOnUiThread(() -> {
            showResendCountDown(countDown);
        });
    }

    /**
     * Re-enables resend once the countdown driven by setCountdown reaches its end.
     */
    @Override
    public void onCountdownFinished() {
        runOnUiThread(CheckVerificationCodeActivity.this::enableResend);
    }

    @Override
    public void showLoading() {
        // The log text says goRouteHomePage; the body routes to the home page, not a loading view.
        ErrorLogHelper.logError(TAG, "goRouteHomePage");
        runOnUiThread(CheckVerificationCodeActivity::routeToHomePage);
    }

    /**
     * fromType is shown as the verification target, formatted as a phone number when addChina is
     * true and shown raw otherwise. There is no runOnUiThread here, so this must be called on the
     * main thread.
     */
    @Override
    public void onConfStateChanged(String fromType, boolean addChina) {
        if (mVerifyTarget != null) {
            mVerifyTarget.setText(addChina ? PhoneNumberFormatter.formatPhoneNumber(AppContextUtils.getApplication(), fromType) : fromType);
        }
    }

    /**
     * Finishes without setting a result code, unlike the routing methods.
     */
    @Override
    public void onConfEnded() {
        finish();
    }

    /**
     * Shows a non-cancelable timeout dialog whose only button leads to the first-login page.
     */
    @Override
    public void onLanguageChannelChanged() {
        ErrorLogHelper.logError(TAG, "showBindTokenExpiredDialog");
        new CommonDialogBuilder(this)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_complete_info_time_out))
                .setMessageColor(R.color.hwmconf_color_gray_333330)
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_record_end_i_know),
                        CheckVerificationCodeActivity.this::goToFirstLoginPage)
                .show();
    }

    /**
     * Dismisses the dialog before routing, then reuses the first-login route.
     */
    private void goToFirstLoginPage(Dialog dialog, Button button, int which) {
        ErrorLogHelper.logError(TAG, "go route first login page");
        dialog.dismiss();
        onAiInterpretChanged();
    }

    @Override
    public void onAiInterpretChanged() {
        // Opens the launcher's first-login page, sets result 10103 and finishes.
        String url = "cloudlink://hwmeeting/launcher?page=firstlogin";
        UrlOpener.openUrl(url);
        setResult(10103);
        this.finish();
    }

    /**
     * Finishes the screen first, then logs out through the presenter if it exists.
     */
    private void onLeaveClick(Dialog dialog, Button button, int which) {
        ErrorLogHelper.logError(TAG, "[showPhoneBoundDialog] leave");
        onConfEnded();
        if (mPresenter != null) {
            mPresenter.logout();
        }
    }

    /**
     * Reuses showLoading, which routes to the home page.
     */
    private void onLogInClick(Dialog dialog, Button button, int which) {
        ErrorLogHelper.logError(TAG, "[showPhoneBoundDialog] log in. go route homepage");
        showLoading();
    }

    @Override
    public void showListenChannel(String message) {
        // The conflicting number is formatted into the message. The back button leaves and logs
        // out, and the log-in button goes to the home page.
        new CommonDialogBuilder(this)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setMessage(String.format(AppContextUtils.getContext().getString(R.string.hwmconf_bind_number_conflict), message))
                .setMessageColor(R.color.hwmconf_color_gray_333330)
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_board_back), R.style.hwmconf_ClBtnTransBgGrayTxt,
                        CheckVerificationCodeActivity.this::onLeaveClick)
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_register_log_in),
                        CheckVerificationCodeActivity.this::onLogInClick)
                .show();
    }

    private void showUserExistsDialog(String account) {
        // Re-sign-up only finishes this screen, while log-in hands the account to the presenter.
        new CommonDialogBuilder(this)
                .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_phone_num_registered))
                .setMessageColor(R.color.hwmconf_color_gray_333333)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_register_resignup), R.style.hwmconf_ClBtnTransBgGrayTxt,
                        (dialog, button, which) -> {
                            ErrorLogHelper.logError(TAG, "[showUserExistsDialog] re-signup");
                            finish();
                        })
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_register_log_in),
                        (dialog, button, which) -> {
                            ErrorLogHelper.logError(TAG, "[showUserExistsDialog] log in now");
                            mPresenter.loginIn(account);
                        })
                .show();
    }

}
