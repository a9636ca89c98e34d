/*
 * Builds the sign-in screen with two swipeable pages: a phone-number page that sends a
 * verification code, and an account/password page with a dropdown of saved accounts. A site check
 * picks which pages exist, and the isVerificationCodeLogin flag decides which page's title,
 * buttons and login action are active. Text watchers and presenter callbacks feed onSetResult,
 * which hops to the UI thread and recomputes whether the login button is enabled. initView finds
 * the views and calls initPageLogin, which loads stored login records, builds the pager and wires
 * the password field. Error, input-check and code-sent results come back through onError,
 * onSetResult and onCountChanged.
 */
package com.huawei.cloudlink.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.BaseLoginActivity;
import com.huawei.cloudlink.login.adapter.LoginPagerAdapter;
import com.huawei.cloudlink.view.HomeViewPager;
import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;
import com.huawei.hwmconf.presentation.view.activity.NetworkDetectionActivity;
import com.huawei.hwmsdk.enums.SDKERR;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import unnamed.ActivityNavigator;
import unnamed.AppContext;
import unnamed.AppContextUtils;
import unnamed.AccountChecker;
import unnamed.ClearButtonWatcher;
import unnamed.CommonDialogBuilder;
import unnamed.ConfCallback3;
import unnamed.ConfErrorType;
import unnamed.ConfMessageHandler;
import unnamed.DebouncedClickListener;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.FileUtil;
import unnamed.KeyboardUtil;
import unnamed.LanguageUtil;
import unnamed.ListAdapterBase;
import unnamed.LoginInfo;
import unnamed.LoginPresenter;
import unnamed.LoginSetting;
import unnamed.LoginSettingCache;
import unnamed.LoginSettingImpl;
import unnamed.NetworkErrorChecker;
import unnamed.PhoneNumberFormatter;
import unnamed.SelectionActionCallback;
import unnamed.SiteConfig;
import unnamed.UrlOpener;
import unnamed.UtReporter;
import unnamed.VerifyPurpose;
import unnamed.VerifyType2;

/**
 * Implements the ConfCallback3 callbacks (onError, onSetResult, onCountChanged) that
 * LoginPresenter, created in initObservers, uses to report back. Other setup hooks come from the
 * base class.
 */
public class LoginActivity extends BaseLoginActivity implements ConfCallback3 {
    private static final String TAG = LoginActivity.class.getSimpleName();

    /**
     * 密码登录界面
     */
    View passwordView;

    /**
     * 验证码登录界面
     */
    View verificationCodeView;

    /**
     * 是否为验证码登录
     */
    private boolean isVerificationCodeLogin = true;

    /**
     * 登录界面滑动控件
     */
    private HomeViewPager viewPager;

    /**
     * LoginViewPager适配器
     */
    private LoginPagerAdapter adapter;

    /**
     * LoginPagerAdapter界面
     */
    List pageViews;

    /**
     * 密码登录账号输入框
     */
    private AutoCompleteTextView accountInput;

    /**
     * 密码登录账号输入框下拉展示图标
     */
    private View accountDropdown;

    /**
     * 下拉出的历史记录
     */
    private boolean isShow = false;
    /**
     * Shared by the account dropdown and by RecordAdapter itself, which reaches it through the
     * activity to replace the list after a record is deleted.
     */
    private RecordAdapter loginRecordsAdapter;
    private ImageView accountLine;

    /**
     * 验证码登录手机号输入框
     */
    private MultifunctionEditText phoneNumberInput;
    private ImageView phoneNumberInputLine;

    /**
     * 密码登录密码输入框
     */
    private EditText passwordInput;

    /**
     * 号码归属地
     */
    private TextView mobileArea;

    /**
     * 注册
     */
    private TextView registerRemind;
    private TextView registerButton;

    /**
     * 切换登录方式和忘记密码部分
     */
    private LinearLayout switchPwdMode;
    private TextView titleView;
    private TextView switchTitleView;
    private TextView passwordInputForgot;

    /**
     * 登录按钮
     */
    private Button loginButton;

    /**
     * 登录presenter
     */
    private LoginPresenter presenter;

    /**
     * 登录记录下拉列表适配器
     */
    static class RecordAdapter extends ListAdapterBase implements Filterable {
        /**
         * Holds the activity weakly, so a recycled dropdown row does not keep a finished activity
         * alive. get() yields null once the activity is collected, which is why deleteRecord
         * checks it before doing anything else.
         */
        private WeakReference weakReference;

        @Override
        public Filter getFilter() {
            // Builds a filter that ignores the typed text. Every query returns the full current
            // record list, so the dropdown shows all saved accounts, not only those matching the
            // prefix.
            return new Filter() {

                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    FilterResults results = new FilterResults();
                    results.values = getItems();
                    results.count = getCount();
                    return results;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Posts the refresh through the shared message handler instead of running it
                    // inline, so the adapter is changed and notified from that handler's thread.
                    ConfMessageHandler.getInstance().getHandler().post(() -> refreshItems());
                }

                private void refreshItems() {
                    // Resets the adapter with its own current list and then notifies, which
                    // redraws the dropdown without changing its contents.
                    setItems(getItems());
                    RecordAdapter.this.notifyDataSetChanged();
                }
            };
        }

        /**
         * Keeps the activity only through the weak reference; the context goes to the base adapter
         * for inflating rows.
         */
        RecordAdapter(Context context, LoginActivity activity) {
            super(context);
            weakReference = new WeakReference(activity);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            LoginInfo loginRecord = (LoginInfo) getItem(position);
            // Standard view-holder reuse: a new row is inflated and its child views cached in the
            // tag, while a recycled row reads them back from the tag.
            if (convertView == null) {
                convertView = getInflater().inflate(R.layout.hwmconf_login_list_item_account_input, parent, false);
                holder = new ViewHolder();
                holder.itemName = convertView.findViewById(R.id.hwmconf_login_account_dropdown_select);
                holder.itemDelete = convertView.findViewById(R.id.hwmconf_login_account_dropdown_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A null record shows an empty label instead of failing on getDisplayAccount.
            holder.itemName.setText(loginRecord == null ? "" : loginRecord.getDisplayAccount());
            // The delete listener is set again on every bind because a recycled row can now stand
            // for a different record.
            holder.itemDelete.setOnClickListener(v -> deleteRecord(loginRecord, v));
            return convertView;
        }

        /**
         * Runs on the main thread after a deletion with the re-queried records. Unlike
         * onLoginRecords it does not drop entries with an empty display account, and it sets the
         * list even when it is empty, so deleting the last record clears the dropdown.
         */
        private void updateRecords(List<LoginInfo> loginRecords) {
            if (loginRecords.isEmpty()) {
                ErrorLogHelper.logWarning(TAG, "loginRecords isEmpty");
            }

            ((LoginActivity) weakReference.get()).loginRecordsAdapter.setItems(loginRecords);

            // With at least one record left, the newest first entry is put into the account field
            // with the cursor at its end, matching the first load.
            if (loginRecords.size() > 0) {
                ((LoginActivity) weakReference.get()).accountDropdown.setVisibility(View.VISIBLE);
                ((LoginActivity) weakReference.get()).accountInput.setText(loginRecords.get(0).getDisplayAccount());
                DisplayUtils.setSafeSelection(((LoginActivity) weakReference.get()).accountInput, ((LoginActivity) weakReference.get()).accountInput.length());
                ((LoginActivity) weakReference.get()).accountInput.requestFocus();
            }
        }

        private static void logError(Throwable throwable) {
            ErrorLogHelper.logWarning(TAG, throwable.toString());
        }

        /**
         * Runs after the store reports the delete. On a false result nothing else happens; on true
         * the account's two local data folders are removed and the records are reloaded.
         */
        private void onRecordDeleted(String userId, Boolean isDeleted) {
            if (isDeleted) {
                FileUtil.deleteFile(AppContext.getDataPath(((LoginActivity) weakReference.get()).getApplication())
                        + "/UserData/" + userId);
                FileUtil.deleteFile(FileUtil.getDataPath(((LoginActivity) weakReference.get()).getApplication()) + userId);

                // Reloads from storage instead of editing the list in memory, so the dropdown
                // shows exactly what the store now holds; results come back on the main thread
                // because they touch views.
                LoginSettingImpl.getInstance(((LoginActivity) weakReference.get()).getApplication()).queryAllLoginRecord()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updateRecords, RecordAdapter::logError);
            }
        }

        private static void logDeleteError(Throwable throwable) {
            ErrorLogHelper.logWarning(TAG, throwable.toString());
        }

        /**
         * Deleting is asynchronous. The account id is captured first, the store delete runs, and
         * onRecordDeleted finishes the cleanup with that same id.
         */
        private void deleteRecord(LoginInfo record, View v) {
            if (weakReference.get() == null) {
                return;
            }

            final String userId = record.getAccount();
            // The subscription is handed to the activity's addDisposable so the activity's
            // disposable handling can reach it.
            Disposable disposable = LoginSettingImpl
                    .getInstance(((LoginActivity) weakReference.get()).getApplication())
                    .deleteLoginRecord(userId)
                    .subscribe(success -> onRecordDeleted(userId, success),
                            RecordAdapter::logDeleteError);
            ((LoginActivity) weakReference.get()).addDisposable(disposable);
        }
    }

    /**
     * Caches a dropdown row's label and delete icon so getView does not repeat findViewById on
     * recycled rows.
     */
    private static class ViewHolder {
        TextView itemName;
        ImageView itemDelete;
    }

    /**
     * 输入框是否获得焦点的监听器
     */
    private View.OnFocusChangeListener phoneNumberInputFocus = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // The underline may still be null if focus changes before initView has found it, hence
            // the check; focused means the highlight colour, otherwise the neutral one.
            if (phoneNumberInputLine != null) {
                phoneNumberInputLine.
                        setBackgroundColor(getResources().getColor(hasFocus ? R.color.hwmconf_color_0d94ff : R.color.hwmconf_color_e9e9e9));
            }
        }
    };

    /**
     * 手机号码格式监听器
     */
    private TextWatcher phoneNumberTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // The formatter rewrites the field first, so the length check below reads the
            // formatted text, spaces included, not the raw keystrokes in s.
            PhoneNumberFormatter.formatInput(phoneNumberInput, s, start, before);
            String pattern = phoneNumberInput.getText().toString();
            int len = pattern.length();
            if (len > 0) {
                // Only a formatted length of exactly 13 is checked as a full number. For example
                // "123 4567 8901" is 13 characters, and stripping spaces gives 11 digits for
                // isValidPhoneNumber. Any other non-zero length disables login.
                if (len == 13) {
                    String phoneNumber = pattern.trim().replaceAll(" ", "");
                    if (PhoneNumberFormatter.isValidPhoneNumber(phoneNumber)) {
                        // A valid full number enables the button; an invalid one only logs and
                        // leaves the button as it was.
                        onSetResult(true);
                    } else {
                        ErrorLogHelper.logError(LoginActivity.TAG, "phone num format error.");
                    }
                } else {
                    onSetResult(false);
                }
            } else {
                onSetResult(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * 切换密码和验证码登录
     */
    private void switchLoginWay() {
        // The order matters: the flag is flipped first, then the texts and buttons for the new
        // mode are set, then the pager moves. Page 1 is the password page and page 0 the code
        // page, matching the order initLoginWay adds them on the China site.
        ErrorLogHelper.logError(TAG, "user switch login method, is verification code login: " + isVerificationCodeLogin);
        if (isVerificationCodeLogin) {
            isVerificationCodeLogin = false;
            switchToPasswordLogin(true);
            viewPager.setCurrentItem(1, true);
        } else {
            isVerificationCodeLogin = true;
            switchToVerificationCodeLogin();
            viewPager.setCurrentItem(0, true);
        }
    }

    /**
     * 输入密码账户的输入和删除控件
     */
    private void initPasswordInput() {
        // Stops the keyboard's full-screen extract mode from showing the password, and sets a
        // custom selection-action callback on the field.
        passwordInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        passwordInput.setCustomSelectionActionModeCallback(new SelectionActionCallback());
        ViewGroup passwordAccountRoot = passwordView.findViewById(R.id.layout_input_account);
        // ClearButtonWatcher is given the account input and clear-button ids inside the account
        // row, plus a focus callback that recolours the account underline.
        new ClearButtonWatcher(passwordAccountRoot,
                R.id.hwmconf_login_account_input,
                R.id.hwmconf_login_account_clean,
                (v, hasFocus) -> updateAccountLineColor(v, hasFocus),
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Empties the password whenever this watcher's afterTextChanged fires, so
                        // a password typed for one account is not kept for another.
                        passwordInput.setText("");
                    }
                });
    }

    /**
     * 根据国内外来判断密码或验证码登录
     */
    private void initLoginWay() {
        // Decides both the active mode and which pages exist. It has to run before the pager
        // adapter is built from pageViews.
        ErrorLogHelper.logError(TAG, " is Chinese site: " + SiteConfig.getDbSettingsUpdater().isChinaSite());

        // Outside the China site only the password page is added, code login is forced off, and
        // the switch title is hidden, so the user cannot swipe or switch to code login.
        if (!SiteConfig.getDbSettingsUpdater().isChinaSite()) {
            isVerificationCodeLogin = false;
            switchToPasswordLogin(false);
            switchTitleView.setVisibility(View.GONE);
            pageViews.add(passwordView);
        } else {
            // On the China site the flag, which restoreView may have set from saved state, chooses
            // the starting mode. Both pages are added with the code page at index 0 and the
            // password page at index 1.
            if (isVerificationCodeLogin) {
                switchToVerificationCodeLogin();
            } else {
                switchToPasswordLogin(true);
            }
            pageViews.add(verificationCodeView);
            pageViews.add(passwordView);
        }
    }

    /**
     * 设置登录界面
     */
    private void initPageLogin() {
        // Runs from initView after every view it uses has been found: initLoginWay sets texts on
        // loginButton, registerButton and passwordInput, so they must be non-null by then.
        loginRecordsAdapter = new RecordAdapter(this, this);
        accountInput.setAdapter(loginRecordsAdapter);
        // Picking a saved account fills the field through onRecordSelected.
        accountInput.setOnItemClickListener((adapterView, v, pos, id) -> onRecordSelected(adapterView, v, pos, id));
        loginButton = findViewById(R.id.hwmconf_login_login_btn);
        loginButton.setOnClickListener(loginClickListener);

        // Loads saved login records asynchronously and delivers them on the main thread, since
        // onLoginRecords changes views.
        addDisposable(LoginSettingImpl.getInstance(getApplication()).queryAllLoginRecord()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginRecords, LoginActivity::logRecordError)
        );
        initLoginWay();
        // The pager adapter is created once and wraps the same pageViews list that initLoginWay
        // has just filled.
        if (adapter == null) {
            adapter = new LoginPagerAdapter(pageViews);
        }
        viewPager = findViewById(R.id.login_view_pager);
        viewPager.setAdapter(adapter);
        // Called after the pager is set up; it needs passwordView and passwordInput from initView.
        initPasswordInput();
    }

    /**
     * 登录回调
     */
    @Override
    public void onError(SDKERR err, String reason) {
        // Network errors and timeouts get the server's reason and two buttons: Cancel, or open
        // network detection.
        if (NetworkErrorChecker.isNetworkError(err)
                || NetworkErrorChecker.isTimeout(err)) {
            CommonDialogBuilder commonDialogBuilder = new CommonDialogBuilder(this);
            commonDialogBuilder.setMessage(reason).setMessageGravity(Gravity.CENTER)
                    .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_cancel_text), (dialog,
                            clickedButton, buttonPosition) -> onCancelDialog(dialog, clickedButton, buttonPosition))
                    .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_check), (dialog,
                            clickedButton, buttonPosition) -> openNetworkDetection(dialog, clickedButton, buttonPosition))
                    .show();
        } else if (NetworkErrorChecker.isAccountOrPasswordError(err)) {
            // Account or password errors get a fixed title, and the hint text depends on whether
            // this is the China site. The server reason is not shown in this case.
            CommonDialogBuilder commonDialogBuilder = new CommonDialogBuilder(this);
            commonDialogBuilder.setTitle(AppContextUtils.getContext()
                    .getString(R.string.hwmconf_login_err_account_pwd_err_new))
                    .setMessage(SiteConfig.getDbSettingsUpdater().isChinaSite()
                            ? getString(R.string.hwmconf_login_err_account_pwd_err_tip_chinese) :
                            getString(R.string.hwmconf_login_err_account_pwd_err_tip_international))
                    .setMessageGravity(Gravity.START)
                    .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_record_end_i_know),
                            (dialog, button, position) -> onAccountErrorOk(dialog, button, position)).show();
        } else if (err != SDKERR.SDK_LOGINLOGIC_NEED_MODIFY_PASSWORD) {
            // Every other error shows the reason with a single confirm button.
            // SDK_LOGINLOGIC_NEED_MODIFY_PASSWORD is left out of all three branches, so no dialog
            // appears here for it.
            CommonDialogBuilder commonDialogBuilder = new CommonDialogBuilder(this);
            commonDialogBuilder.setMessage(reason).setMessageGravity(Gravity.CENTER)
                    .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_confirm),
                            (dialog, clickedButton, buttonPosition) -> onErrorOk(dialog, clickedButton, buttonPosition))
                    .show();
        }
    }

    /**
     * 左侧按钮返回
     */
    @Override
    protected void onBackClick() {
        ErrorLogHelper.logError(TAG, " userclick back_btn");
        onBackPressed();
    }

    /**
     * Left empty: this screen has no blocking dialogs of its own to close.
     */
    @Override
    protected void dismissBlockingDialogs() {
    }

    /**
     * 初始化标题栏
     */
    @Override
    public void initListeners() {
        // Sets up the title bar with a grey help entry and help icon; its tap arrives in
        // onNavigationBarConfirmClicked.
        initNavigationBarWithButtons("", getString(R.string.hwmconf_mine_help),
                getResources().getColor(R.color.hwmconf_color_gray_999999), R.drawable.hwmconf_login_help);
    }

    /**
     * 帮助按钮
     */
    @Override
    protected void onNavigationBarConfirmClicked() {
        ErrorLogHelper.logError(TAG, " userclick sure_btn");
        // The keyboard is hidden before leaving for the help page.
        KeyboardUtil.hideSoftInput(accountInput);
        // Only a system locale equal to simplified Chinese gets the Chinese FAQ address; every
        // other locale gets the English one. Both the address and the page title are URI-encoded
        // so they survive as query values inside the app-link URL.
        if (Locale.SIMPLIFIED_CHINESE.equals(LanguageUtil.getSystemLocale(AppContextUtils.getContext()))) {
            UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=Privacy&requestUrl=" +
                    Uri.encode(AppContext.ServerConfig.getInstance().getMeetingFaqAddressCn())
                    + "&pageTitle=" + Uri.encode(AppContextUtils.getContext().getString(R.string.hwmconf_mine_help)));
        } else {
            UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=Privacy&requestUrl=" +
                    Uri.encode(AppContext.ServerConfig.getInstance().getMeetingFaqAddressEn())
                    + "&pageTitle=" + Uri.encode(AppContextUtils.getContext().getString(R.string.hwmconf_mine_help)));
        }
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        // add page
        pageViews = new ArrayList();

        // Both pages are inflated with no parent because the pager adds them later through
        // pageViews.
        verificationCodeView = getLayoutInflater().inflate(R.layout.hwmconf_login_verification_code_login, null);
        passwordView = getLayoutInflater().inflate(R.layout.hwmconf_login_password_login, null);
        // The arrow toggles the saved-accounts dropdown; toggleDropdown keeps its drawable and the
        // isShow flag in step.
        accountDropdown = passwordView.findViewById(R.id.hwmconf_login_account_dropdown);
        accountDropdown.setOnClickListener(v -> toggleDropdown(v));

        // account input and dropdown
        accountInput = passwordView.findViewById(R.id.hwmconf_login_account_input);
        // Closing the popup by any means resets the arrow to its "down" state.
        accountInput.setOnDismissListener(() -> onDropdownDismiss());
        accountLine = passwordView.findViewById(R.id.account_line);

        // phone number input
        phoneNumberInputLine = verificationCodeView.findViewById(R.id.verification_line);
        // Phone input gets the focus underline listener and the formatting watcher that drives the
        // login button in code mode.
        phoneNumberInput = (MultifunctionEditText) verificationCodeView.findViewById(R.id.hwmconf_phoneverification_phone_number_input);
        phoneNumberInput.setOnFocusChangeListener(phoneNumberInputFocus);
        phoneNumberInput.addTextChangedListener(phoneNumberTextWatcher);

        // mobile area and register remind
        mobileArea = verificationCodeView.findViewById(R.id.register_country_code);
        registerRemind = verificationCodeView.findViewById(R.id.register_remind);
        // LinkMovementMethod makes clickable spans in the register hint respond to taps. The
        // transparent highlight removes the tap flash.
        registerRemind.setText(getString(R.string.hwmconf_verification_code_register));
        registerRemind.setHighlightColor(Color.TRANSPARENT);
        registerRemind.setMovementMethod(LinkMovementMethod.getInstance());

        // register
        registerButton = findViewById(R.id.hwmconf_login_register_btn);
        // Register, login and forgot-password all share one debounced listener that branches on
        // view id.
        registerButton.setOnClickListener(loginClickListener);

        // switch login way
        switchPwdMode = findViewById(R.id.hwmconf_login_password_login);
        // This view's id is swapped between the two switch ids on every mode change;
        // switchClickListener accepts either id.
        switchPwdMode.setOnClickListener(switchClickListener);
        titleView = findViewById(R.id.login_title);
        switchTitleView = findViewById(R.id.login_choice_title);
        passwordInputForgot = findViewById(R.id.hwmconf_login_forget_password);
        passwordInputForgot.setOnClickListener(loginClickListener);

        // 密码部分
        if (!TextUtils.isEmpty(accountInput.getText().toString())) {
            // Shows the dropdown arrow only if the account field already has text at this point;
            // onLoginRecords also shows it when records load.
            accountDropdown.setVisibility(View.VISIBLE);
        }
        // Must be found before initPageLogin, whose calls clear the password through
        // switchToPasswordLogin and initPasswordInput.
        passwordInput = passwordView.findViewById(R.id.hwmconf_login_password_input);

        initPageLogin();
    }

    /**
     * 设置登录按钮根据账号和号码长度判断是否置灰
     */
    private void updateLoginButton(boolean canLogin) {
        // Starts from the caller's verdict and then forces it off when both the account and phone
        // fields are empty. For example, canLogin true with both fields "" gives a disabled
        // button, while canLogin true with a typed account stays enabled.
        boolean enableLoginBtn = canLogin;
        if (null != accountInput
                && null != phoneNumberInput
                && null != accountInput.getText()
                && null != phoneNumberInput.getText()
                && TextUtils.isEmpty(accountInput.getText().toString())
                && TextUtils.isEmpty(phoneNumberInput.getText().toString())) {
            enableLoginBtn = false;
        }
        if (loginButton != null) {
            // Clickable, enabled and background are all set from the same value so the button
            // looks and acts the same way.
            loginButton.setClickable(enableLoginBtn);
            // The click listener is attached again only when canLogin is true.
            if (canLogin) {
                loginButton.setOnClickListener(loginClickListener);
            }
            loginButton.setEnabled(enableLoginBtn);
            loginButton.setBackground(getDrawable(enableLoginBtn ? R.drawable.hwmconf_server_setting_save
                    : R.drawable.hwmconf_commonui_bg_button_gray));

        }
    }

    /**
     * Reads the current account text and passes it to AccountChecker; an empty field is passed
     * through as is.
     */
    private AccountChecker.CheckResult validateAccount() {
        String inputAccount = accountInput.getText().toString();
        return AccountChecker.checkAccount(inputAccount);
    }

    /**
     * Same for the password text, which is read fresh each time.
     */
    private AccountChecker.CheckResult validatePassword() {
        String inputPWD = passwordInput.getText().toString();
        return AccountChecker.checkPassword(inputPWD);
    }

    /**
     * Account check comes first, then password; AccountChecker.checkAll decides how the results
     * combine into one CheckResult.
     */
    private AccountChecker.CheckResult validateAll() {

        List<Callable<AccountChecker.CheckResult>> checks = new ArrayList<>();
        checks.add(this::validateAccount);
        checks.add(this::validatePassword);

        return AccountChecker.checkAll(checks);
    }

    /**
     * 点击登录按钮事件
     */
    private View.OnClickListener loginClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            // A null view is ignored. The debounce in DebouncedClickListener applies before this
            // method runs.
            if (v == null) {
                return;
            }
            int id = v.getId();
            if (id == R.id.hwmconf_login_login_btn) {
                ErrorLogHelper.logError(TAG, "<login> userclick login_btn");
                // Spaces are stripped from the phone text before login; in password mode login
                // ignores this argument.
                login(phoneNumberInput.getText().toString().trim().replaceAll(" ", ""));
            } else if (id == R.id.hwmconf_login_forget_password) {
                ErrorLogHelper.logError(TAG, " userclick hwmconf_login_forget_password");
                goIdentityAuth();
            } else if (id == R.id.hwmconf_login_register_btn) {
                ErrorLogHelper.logError(TAG, " userclick hwmconf_login_register_btn");
                UrlOpener.openUrl("cloudlink://hwmeeting/register?action=registerAccount&scene=register");
            }
        }
    };

    /**
     * 登录方式切换事件
     */
    private View.OnClickListener switchClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // A null view is logged and ignored. Either switch id flips the mode, because the id
            // of the switch view changes after each flip.
            if (v == null) {
                ErrorLogHelper.logWarning(TAG, "view is null");
                return;
            }
            int id = v.getId();
            if (id == R.id.hwmconf_login_password_login || id == R.id.hwmconf_login_verify_code_login) {
                switchLoginWay();
            }
        }
    };

    /**
     * 输入账号点击下拉列表历史账号下拉触发器
     */
    private void toggleDropdown(View v) {
        // isShow records what the last toggle did. Showing sets the up arrow and opens the list;
        // hiding sets the down arrow and closes it.
        if (!isShow) {
            accountDropdown.setBackground(getDrawable(R.drawable.hwmconf_commonui_account_arrow_up));
            accountInput.showDropDown();
        } else {
            accountDropdown.setBackground(getDrawable(R.drawable.hwmconf_commonui_account_arrow_down));
            accountInput.dismissDropDown();
        }

        isShow = !isShow;
    }

    /**
     * Resets only the arrow drawable; isShow is left as it was.
     */
    private void onDropdownDismiss() {
        accountDropdown.setBackground(getDrawable(R.drawable.hwmconf_commonui_account_arrow_down));
    }

    /**
     * First load of saved records. An empty list returns early, leaving the adapter and the hidden
     * arrow as they were.
     */
    private void onLoginRecords(List<LoginInfo> accounts) {
        if (accounts.isEmpty()) {
            ErrorLogHelper.logWarning(TAG, "loginRecords isEmpty");
            return;
        }

        // Removing through the iterator drops entries with no display account without a
        // ConcurrentModificationException. For example, ["", "a@x"] becomes ["a@x"].
        Iterator<LoginInfo> iterator = accounts.iterator();
        while (iterator.hasNext()) {
            LoginInfo record = iterator.next();
            if (TextUtils.isEmpty(record.getDisplayAccount())) {
                iterator.remove();
            }
        }

        loginRecordsAdapter.setItems(accounts);

        // The list can be empty after filtering, so this is checked again. Otherwise the first
        // record fills the field with the cursor at its end; for "a@x" the selection is at 3.
        if (accounts.size() > 0) {
            accountDropdown.setVisibility(View.VISIBLE);
            accountInput.setText(accounts.get(0).getDisplayAccount());
            DisplayUtils.setSafeSelection(accountInput, accountInput.length());
            accountInput.requestFocus();
        }
    }

    /**
     * Load failures are only logged, so the screen works without saved accounts.
     */
    private static void logRecordError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Fills the field from the tapped record. isShow and the arrow are reset because picking an
     * item closes the list.
     */
    private void onRecordSelected(AdapterView<?> adapterView, View v, int pos, long id) {
        LoginInfo loginRecord = (LoginInfo) loginRecordsAdapter.getItem(pos);
        isShow = false;
        accountDropdown.setBackground(getDrawable(R.drawable.hwmconf_commonui_account_arrow_down));
        accountInput.setText(loginRecord == null ? "" : loginRecord.getDisplayAccount());
        DisplayUtils.setSafeSelection(accountInput, accountInput.length());
        accountInput.requestFocus();
    }

    /**
     * 更新输入账号上下划线颜色
     */
    private void updateAccountLineColor(View v, boolean hasFocus) {
        // Blue while the account field has focus, light grey otherwise; called by the
        // ClearButtonWatcher focus hook.
        accountLine.setBackgroundColor(hasFocus ?
                getResources().getColor(R.color.hwmconf_color_blue) : getResources().getColor(R.color.hwmconf_color_dddddd));
    }

    /**
     * 关闭密码错误对话框点击事件
     */
    private static void onConfirmDialog(Dialog dialog, Button button, int field) {
        dialog.dismiss();
    }

    /**
     * 关闭网络异常对话框点击事件
     */
    private static void onCancelDialog(Dialog dialog, Button button, int field) {
        dialog.dismiss();
    }

    /**
     * 网络检测
     */
    private void openNetworkDetection(Dialog dialog, Button button, int field) {
        // Opens network detection with the "not logged in" entry type. The enum ordinal is passed
        // as a string extra, so the receiver has to parse it back the same way.
        Intent intent = new Intent(LoginActivity.this, NetworkDetectionActivity.class);
        intent.putExtra("entrance", String.valueOf(NetworkDetectionActivity.EntranceType.UnLogin.ordinal()));
        ActivityNavigator.startActivity(LoginActivity.this, intent);
        // The dialog is closed after the launch call, and the login screen stays in the back
        // stack.
        dialog.dismiss();
    }

    /**
     * 关闭账户密码错误弹框点击事件
     */
    private static void onAccountErrorOk(Dialog dialog, Button button, int field) {
        dialog.dismiss();
    }

    /**
     * 关闭错误弹框点击事件
     */
    private static void onErrorOk(Dialog dialog, Button button, int field) {
        dialog.dismiss();
    }

    /**
     * 登录
     */
    private void login(String verificationForTest) {
        // The mode flag picks the path. In code mode the stripped phone number goes to the
        // presenter and only a masked form is logged. In password mode the argument is unused and
        // the fields are validated first.
        if (isVerificationCodeLogin) {
            ErrorLogHelper.logError(TAG, " request verification: "
                    + ActivityNavigator.mask(verificationForTest));
            presenter.loginWithVerificationCode(verificationForTest);
        } else {
            ErrorLogHelper.logError(TAG, "<login> doLogin");
            doPasswordLogin();
        }
    }

    /**
     * 密码登录
     */
    private void doPasswordLogin() {
        // Validation runs before any network call. Any result other than Valid shows that result's
        // tip text, reports an interrupted-login event, and stops.
        AccountChecker.CheckResult checkResult = validateAll();
        if (checkResult != AccountChecker.CheckResult.Valid) {
            CommonDialogBuilder builder = new CommonDialogBuilder(this);
            builder.setMessage(getString(checkResult.getTipMsg())).setMessageGravity(Gravity.CENTER)
                    .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_confirm),
                            (dialog, clickedButton, buttonPosition) -> onConfirmDialog(dialog, clickedButton, buttonPosition)).show();
            UtReporter.getReportListener().reportShareEvent("func_interrupt_login",
                    ConfErrorType.INVALID_ACCOUNT_OR_PWD.getErrorCode(), ConfErrorType.INVALID_ACCOUNT_OR_PWD.getErrorDesc());
            return;
        }

        // Once the check passes, the loading dialog is hidden and the button is disabled through
        // onSetResult before the presenter starts the account login.
        hideLoading();
        onSetResult(false);
        if (presenter != null) {
            // The presenter gets the raw account and password text. Neither is trimmed, unlike the
            // phone number in code mode.
            presenter.loginWithAccount(accountInput.getText().toString(),
                    passwordInput.getText().toString());
        }
    }

    /**
     * 切换到密码登录界面
     */
    private void switchToPasswordLogin(boolean isChinese) {
        // Switches the shared header and buttons to password mode. The password is cleared so a
        // new mode never starts with an old password.
        ErrorLogHelper.logError(TAG, "switch to password login ");
        titleView.setText(AppContextUtils.getContext().getString(R.string.hwmconf_password_login));
        switchTitleView.setText(AppContextUtils.getContext().getString(R.string.hwmconf_verification_code_login));
        registerButton.setVisibility(View.VISIBLE);
        passwordInputForgot.setVisibility(View.VISIBLE);
        passwordInput.setText("");
        // The switch view takes the "go to code login" id so its next tap means switching back.
        switchPwdMode.setId(R.id.hwmconf_login_verify_code_login);
        onSetResult(false);
        // isChinese picks the account hint and the register button's visibility. initLoginWay
        // passes false outside the China site, which hides register.
        if (isChinese) {
            accountInput.setHint(R.string.hwmconf_login_account_input_hint_new);
            registerButton.setVisibility(View.VISIBLE);
        } else {
            accountInput.setHint(R.string.hwmconf_login_account_input_international_hint);
            registerButton.setVisibility(View.GONE);
        }
        // Focus and the keyboard go to the account field. This needs the window, so it runs only
        // after views exist.
        accountInput.requestFocus();
        KeyboardUtil.showSoftInput(getWindow(), accountInput);
        loginButton.setText(R.string.hwmconf_login_loginpage_login);
    }

    /**
     * 切换到验证码登录界面
     */
    private void switchToVerificationCodeLogin() {
        // Switches the shared header to code mode and hides register and forgot-password with
        // INVISIBLE, keeping their layout space.
        ErrorLogHelper.logError(TAG, "switch to verification code login ");
        titleView.setText(AppContextUtils.getContext().getString(R.string.hwmconf_verification_code_login));
        switchTitleView.setText(AppContextUtils.getContext().getString(R.string.hwmconf_password_login));
        registerButton.setVisibility(View.INVISIBLE);
        passwordInputForgot.setVisibility(View.INVISIBLE);
        switchPwdMode.setId(R.id.hwmconf_login_password_login);
        // Checks the phone text already typed, spaces stripped, so going back to code mode with a
        // valid number keeps the button enabled.
        if (PhoneNumberFormatter.isValidPhoneNumber(phoneNumberInput.getText().toString().trim().replaceAll(" ", ""))) {
            onSetResult(true);
        } else {
            onSetResult(false);
        }
        phoneNumberInput.requestFocus();
        KeyboardUtil.showSoftInput(getWindow(), phoneNumberInput);
        // In this mode the button reads "Next" because the first step only asks for a code.
        loginButton.setText(R.string.hwmconf_next);
    }

    /**
     * 忘记密码跳转
     */
    private void goIdentityAuth() {
        UrlOpener.openUrl("cloudlink://hwmeeting/register?action=identityAuth");
    }

    /**
     * 是否已跳转到验证码校验页面
     */
    private boolean allowRouter = false;

    /**
     * 发送验证码跳转
     */
    private void goRouteCheckVerifyCodePage(int buttonCount) {
        ErrorLogHelper.logError(TAG, " goRouteCheckVerifyCodePage ");
        // Does nothing unless the country-code label and the phone field both exist and have text
        // objects.
        if (mobileArea == null || mobileArea.getText() == null) {
            return;
        }
        if (phoneNumberInput == null || phoneNumberInput.getText() == null) {
            return;
        }
        // The target is the country code without "+" followed by the digits. For example "+12" and
        // "345 6789" give "123456789". buttonCount is passed as the expire value.
        UrlOpener.openUrl("cloudlink://hwmeeting/verificationCode?action=checkCode"
                + "&type=" + VerifyType2.MOBILE.getType() + "&purpose="
                + VerifyPurpose.LOGIN.getPurpose() + "&target="
                + mobileArea.getText().toString().replace("+", "")
                + phoneNumberInput.getText().toString().trim().replaceAll(" ", "") + "&expire="
                + buttonCount);
        // Set after leaving for the code page so that onResume can enable the login button again
        // on return.
        allowRouter = true;
    }

    /**
     * 恢复Activity
     */
    @Override
    public void restoreView(Bundle savedInstanceState) {
        // A fresh start has no bundle and keeps the default, code login; otherwise the flag saved
        // in onSaveInstanceState comes back under the same key.
        if (savedInstanceState == null) {
            return;
        }

        isVerificationCodeLogin = savedInstanceState.getBoolean("isVerificationCodeLogin");
    }

    /**
     * onResume事件
     */
    @Override
    protected void onResume() {
        super.onResume();
        ErrorLogHelper.logError(TAG, "login page onResume");
        // Enables the button only when coming back from the code page, then clears the flag so a
        // later resume does not do it again.
        if (allowRouter) {
            allowRouter = false;
            onSetResult(true);
        }
    }

    /**
     * onStop事件
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 设置登录按钮事件
     */
    @Override
    public void onSetResult(boolean result) {
        // runOnUiThread runs at once on the main thread and posts otherwise, so presenter or
        // watcher callbacks on any thread can update the button.
        runOnUiThread(() -> updateLoginButton(result));
    }

    /**
     * 发送验证码路由
     */
    @Override
    public void onCountChanged(int buttonCount) {
        // A successful code request arrives here with the countdown value; routing is moved onto
        // the UI thread because it reads view text.
        runOnUiThread(() -> goRouteCheckVerifyCodePage(buttonCount));
    }

    /**
     * 返回键事件
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 关闭加载对话框
     */
    @Override
    protected void logDestroy() {
        // Dismisses the loading dialog during teardown.
        dismissLoadingDialogSafely();
    }

    @Override
    public void initData() {
        // Subscribes to the stored login setting. The success handler is empty and failures are
        // only logged.
        addDisposable(LoginSettingCache.getInstance(getApplication()).queryLoginSetting()
                .subscribe(LoginActivity::onLoginStateEvent, LoginActivity::logError));

        // In password mode any non-empty password enables the button, and updateLoginButton still
        // blocks it when both the account and phone fields are empty.
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                onSetResult(!TextUtils.isEmpty(charSequence));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
        });

        // Called at the end of data setup. preventScreenShot is a base-class method whose body is
        // not in this class.
        preventScreenShot();
    }

    /**
     * Receives the login setting from initData and does nothing with it.
     */
    private static void onLoginStateEvent(LoginSetting po) {
    }

    private static void logError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    @Override
    public void initObservers() {
        // Presenter is created with this activity as its callback target; login calls it without a
        // null check in code mode.
        presenter = new LoginPresenter(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the current mode under the key restoreView reads, so rotating or recreating the
        // activity keeps the selected login method.
        savedInstanceState.putBoolean("isVerificationCodeLogin", isVerificationCodeLogin);
    }

    @Override
    public int getLayoutId() {
        // Layout holding the pager, title, switch and shared buttons; the two pages are inflated
        // separately in initView.
        return R.layout.hwmconf_login_activity_login;
    }
}
