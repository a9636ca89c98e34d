/*
 * Runs a form for registering a new enterprise: the user types a name and picks an industry and a
 * province from popup lists, and the create button is enabled only while all three are valid. The
 * click listener, the text watcher and the submit path share the name, the two selected indexes
 * and the loading dialog as fields. Submitting checks the name's characters and that it is not
 * blank, shows a loading dialog, waits for the login token and then calls the SDK's corp
 * registration. The SDK result is posted to the main thread, where loading is dismissed and either
 * a success dialog leading to the home page or a failure dialog is shown.
 */
package com.huawei.cloudlink.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.EnterpriseIndustry;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.RegisterCorpParam;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppContextUtils;
import unnamed.ByteLengthFilter;
import unnamed.CommonDialogBuilder;
import unnamed.ConfDialogBuilder;
import unnamed.DebouncedClickListener;
import unnamed.ErrorLogHelper;
import unnamed.ListPopupWrapper;
import unnamed.LoginInfoCache;
import unnamed.LoginStatusHolder;
import unnamed.MainThreadHandler;
import unnamed.PreferenceUtil;
import unnamed.PrivateSdkApi;
import unnamed.SiteConfig;
import unnamed.ToastHelper;
import unnamed.UrlOpener;

public class CreateEnterpriseActivity extends BaseActivity {
    private static final String logTag = CreateEnterpriseActivity.class.getSimpleName();

    private TextView tradeTextView;

    private TextView provinceTextView;

    private MultifunctionEditText enterpriseNameEdit;

    private Button createButton;

    private View backView;

    private View tradeLayout;

    private View provinceLayout;

    /**
     * Display strings for the industry popup, loaded in initData; the picked position is later
     * used as an index into industryList.
     */
    private List tradeList;

    /**
     * Display strings for the province popup; the picked text ends up as the corp address.
     */
    private List provinceList;

    /**
     * Must list industries in the same order as the trade string array, because the position
     * picked from tradeList is used directly as an index here.
     */
    private List<EnterpriseIndustry> industryList;

    /**
     * -1 means nothing has been picked yet; both indexes must be set before the create button is
     * enabled.
     */
    private int provinceIndex = -1;

    private int tradeIndex = -1;

    /**
     * Mirrors the edit text through the text watcher and is used only for the button's length
     * check.
     */
    private String enterpriseName = "";

    /**
     * Holds the loading dialog between showLoading and dismissLoading, and is null when none is
     * showing.
     */
    private ConfDialogBuilder loadingDialog5;

    private View rootLayout;

    /**
     * Every debounced tap first hides the keyboard and clears focus. The root layout is also bound
     * here but matches no branch, so tapping the background does only that.
     */
    private View.OnClickListener clickListener = new DebouncedClickListener() {

        @Override
        protected void onDebouncedClick(View view) {
            if (view == null) {
                return;
            }
            hideSoftKeyboard();
            clearEditTextFocus();

            if (view.getId() == R.id.enterprise_activity_back) {
                finish();
            } else if (view.getId() == R.id.enterprise_activity_create_btn) {
                submitEnterprise();
            } else if (view.getId() == R.id.enterprise_activity_choose_trade_layout) {
                // Opens the list with the current selection, or the first entry when nothing has
                // been picked yet, plus the prompt string passed to addItem.
                new ListPopupWrapper(CreateEnterpriseActivity.this, tradeList, tradeIndex != -1 ? tradeIndex : 0,
                        (text, index) -> onTradeSelected(text, index))
                        .addItem(AppContextUtils.getContext().getString(R.string.hwmconf_enterprise_create_choose_industry))
                        .show();
            } else if (view.getId() == R.id.enterprise_activity_choose_province_layout) {
                new ListPopupWrapper(CreateEnterpriseActivity.this, provinceList, provinceIndex != -1 ? provinceIndex : 0,
                        (text, index) -> onProvinceSelected(text, index))
                        .addItem(AppContextUtils.getContext().getString(R.string.hwmconf_enterprise_create_choose_province))
                        .show();
            }
        }

        // Stores the picked position and its text, then recomputes whether submitting is allowed.
        private void onTradeSelected(String text, int index) {
            tradeIndex = index;
            tradeTextView.setText(text);
            updateSubmitButtonState();
        }

        private void onProvinceSelected(String text, int index) {
            provinceIndex = index;
            provinceTextView.setText(text);
            updateSubmitButtonState();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_enterprise_activity_create;
    }

    @Override
    protected void logDestroy() {
        // Posts a dismissal, so a loading dialog still up when the activity goes away is closed.
        postDismissLoading();
    }

    @Override
    public void initData() {
        tradeList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.hwmconf_trade_list)));
        provinceList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.hwmconf_province_list)));
        // Filled with instance-initializer syntax; the order of the adds is what maps trade list
        // positions to industries.
        industryList = new ArrayList<EnterpriseIndustry>() {
            {
                add(EnterpriseIndustry.INTERNET);
                add(EnterpriseIndustry.IT_AND_COMMUNICATION);
                add(EnterpriseIndustry.ECOMMERCE);
                add(EnterpriseIndustry.BIG_DATA);
                add(EnterpriseIndustry.GAME);
                add(EnterpriseIndustry.ONLINE_AUDIO_VIDEO);
                add(EnterpriseIndustry.CONSTRUCT_ESTATE);
                add(EnterpriseIndustry.EDUCATION);
                add(EnterpriseIndustry.FINANCE);
                add(EnterpriseIndustry.MEDIA);
                add(EnterpriseIndustry.ENERGY);
                add(EnterpriseIndustry.HEALTHCARE);
                add(EnterpriseIndustry.GOVERNMENT);
                add(EnterpriseIndustry.PRODUCT_MANUFACT);
                add(EnterpriseIndustry.SERVICE);
                add(EnterpriseIndustry.INDIVIDUAL);
                add(EnterpriseIndustry.OTHER);
            }
        };
    }

    @Override
    public void initListeners() {
        addEmptyNavigationBar();
        setNavigationBarBackgroundColor(R.color.hwmconf_F0F4F8);
    }

    public void updateSubmitButtonState() {
        if (createButton != null) {
            // For example, industry index 3, province index 0 and name "abc" enable the button,
            // while an empty name or either index still at -1 disables it. The upper bound of 30
            // here counts characters, while the edit text's filter caps input by its own byte
            // measure.
            createButton.setEnabled(
                    tradeIndex != -1 && provinceIndex != -1 && enterpriseName.length() > 0 && enterpriseName.length() <= 30);
        }
    }

    @Override
    public void parseIntentExtras(Bundle intentExtras) {};

    public void postShowLoading() {
        // Both post helpers go through the main thread handler, so callers on any thread,
        // including the token and SDK callbacks, can drive the dialog.
        MainThreadHandler.getInstance().post(() -> showLoading());
    }

    public void postDismissLoading() {
        MainThreadHandler.getInstance().post(() -> dismissLoading());
    }

    @Override
    public void initView() {
        backView = findViewById(R.id.enterprise_activity_back);
        createButton = (Button)findViewById(R.id.enterprise_activity_create_btn);
        rootLayout = findViewById(R.id.enterprise_activity_layout);
        tradeLayout = findViewById(R.id.enterprise_activity_choose_trade_layout);
        provinceLayout = findViewById(R.id.enterprise_activity_choose_province_layout);
        tradeTextView = (TextView)findViewById(R.id.enterprise_activity_choose_trade_tv);
        provinceTextView = (TextView)findViewById(R.id.enterprise_activity_choose_province_tv);
        enterpriseNameEdit = (MultifunctionEditText)findViewById(R.id.enterprise_activity_enterprise_name_et);
        // Input is limited at entry time to 30 by ByteLengthFilter, before the watcher sees it.
        InputFilter[] filters = { new ByteLengthFilter(30) };
        enterpriseNameEdit.setFilters(filters);
        AddTextChangedListener(enterpriseNameEdit);
        bindClick(backView, clickListener);
        bindClick(rootLayout, clickListener);
        bindClick(createButton, clickListener);
        bindClick(tradeLayout, clickListener);
        bindClick(provinceLayout, clickListener);
        // Run once after binding, so the button starts disabled because no industry or province
        // has been picked yet.
        updateSubmitButtonState();
    }

    @Override
    public void initObservers() {};

    private void AddTextChangedListener(MultifunctionEditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Each edit copies the whole text into enterpriseName and re-evaluates the create
                // button.
                enterpriseName = text.toString();
                updateSubmitButtonState();
            }

            @Override
            public void afterTextChanged(Editable text) {}
        });
    }

    private void bindClick(View view, View.OnClickListener clickListener) {
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * dismiss loadingDialog
     */
    private void dismissLoading() {
        if (loadingDialog5 != null) {
            // Dismissing a dialog whose window is already gone can throw IllegalArgumentException;
            // in that case the warning is logged and the reference is kept.
            try {
                loadingDialog5.dismiss();
                loadingDialog5 = null;
            } catch (IllegalArgumentException e) {
                ErrorLogHelper.logWarning(logTag, "dissmiss exception error.");
            }
        }
    }

    private void submitEnterprise() {
        // The whole name must consist only of characters outside the excluded class, so any single
        // listed symbol fails the match. An empty string matches, because the class may repeat
        // zero times.
        String regex = "^[^#%&'+;<>=\"'\uff1f?\\\\\u2026\u2026/]*$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(enterpriseNameEdit.getText().toString());
        if (!m.matches()) {
            ErrorLogHelper.logDebug(logTag, "error format enterprise name");
            showToastOnUiThread(
                    AppContextUtils.getContext().getString(R.string.hwmconf_enterprise_name_error_format), 2000);
            return;
        }

        // Runs after the character check and catches names made only of spaces, which both the
        // character check and the button's length check let through.
        if (TextUtils.isEmpty(enterpriseNameEdit.getText().toString().trim())) {
            ErrorLogHelper.logDebug(logTag, "enterprise name is all spaces");
            showToastOnUiThread(
                    AppContextUtils.getContext().getString(R.string.hwmconf_enterprise_name_all_space), 2000);
            return;
        }

        // Shown before the token is fetched. Dismissal happens from the SDK callback, on a token
        // error, or in logDestroy.
        postShowLoading();

        // The token arrives asynchronously. A value goes to registerCorpInternal, while an error
        // dismisses loading and shows the failure dialog on the main thread.
        LoginInfoCache.getInstance(AppContextUtils.getApplication())
                .observeLoginToken()
                .subscribe(new Consumer() {
                               @Override
                               public void accept(Object authToken) {
                                   registerCorpInternal((String) authToken);
                               }
                           },
                        throwable -> {
                            ErrorLogHelper.logWarning(logTag,
                                    " registerCorp error " + throwable.getMessage());
                            postDismissLoading();
                            MainThreadHandler.getInstance().post(() -> showCreateFailDialog());
                        });
    }

    private void registerCorpInternal(String token) {
        RegisterCorpParam registerCorpParam = new RegisterCorpParam();
        registerCorpParam.setAuthToken(token);
        registerCorpParam.setCorpAddress(provinceTextView.getText().toString());
        // Relies on tradeIndex being set, which the create button's enabled state requires before
        // submitEnterprise can run.
        registerCorpParam.setCorpIndustry(industryList.get(tradeIndex));
        registerCorpParam.setCorpName(enterpriseNameEdit.getText().toString());
        // The channel partner comes from the stored channel id, or an empty string when none is
        // stored.
        registerCorpParam.setChannelPartner(PreferenceUtil.getString("mjet_preferences", "CHANNEL_ID", "",
                CreateEnterpriseActivity.this.getApplication()));

        // Silent mode is switched on before the call and switched back off only in onFailed, so
        // success leaves it on.
        LoginStatusHolder.setSilent(true);
        PrivateSdkApi.getLoginApi()
                .registerCorp2(registerCorpParam,
                        new SdkCallback() {
                            @Override
                            public void onSuccess(Object param) {
                                // The result is cast to String, but handleSuccess does not use it.
                                postSuccess((String)param);
                            }

                            public void postSuccess(String param) {
                                MainThreadHandler.getInstance().post(() -> handleSuccess());
                            }

                            private void handleSuccess() {
                                postDismissLoading();
                                showCreateSuccessDialog();
                            }

                            @Override
                            public void onFailed(SDKERR param) {
                                // On failure the silent flag is cleared before the UI work is
                                // posted.
                                LoginStatusHolder.setSilent(false);
                                MainThreadHandler.getInstance().post(() -> handleFailure());
                            }

                            private void handleFailure() {
                                postDismissLoading();
                                showCreateFailDialog();
                            }
                        });
    }

    private void showLoading() {
        loadingDialog5 = new ConfDialogBuilder(this);
        // Touching outside does not close the loading dialog.
        loadingDialog5.setCanceledOnTouchOutside(false).show();
    }

    private void showCreateSuccessDialog() {
        new CommonDialogBuilder(this).setMessage(
                AppContextUtils.getContext().getString(R.string.hwmconf_enterprise_create_success))
                .setMessageGravity(Gravity.CENTER)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_record_end_i_know),
                        (dialog, button, which) -> goToHomePage(dialog, button, which))
                .show();
    }

    private void showCreateFailDialog() {
        new CommonDialogBuilder(this).setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_enterprise_create_fail))
                .setMessageGravity(Gravity.CENTER)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_record_end_i_know),
                        (dialog, button, which) -> dismissDialog(dialog, button, which))
                .show();
    }

    /**
     * Opens the home page route, refreshes the site config and then closes the dialog.
     */
    private static void goToHomePage(Dialog dialog, Button button, int which) {
        UrlOpener.openUrl("cloudlink://hwmeeting/homePage");
        SiteConfig.getInstance().refresh();
        dialog.dismiss();
    }

    private static void dismissDialog(Dialog dialog, Button button, int which) {
        dialog.dismiss();
    }

    /**
     * Lets callers on any thread show a toast by running it through runOnUiThread; the duration is
     * passed as given, which is 2000 for every call in this class.
     */
    public void showToastOnUiThread(String text, int duration) {
        CreateEnterpriseActivity activity = this;
        runOnUiThread(() -> activity.showToast(text, duration));
    }

    private void showToast(String text, int duration) {
        ToastHelper.getInstance().setContext(this).setText(text).setDuration(duration).show();
    }
}
