/*
 * Lets the user pick an SSO login type and enter a company domain or an account, then asks
 * LoginApi for an SSO URL and opens it in a GhLauncher page. loginType starts as company domain in
 * initData and changes only through the result of the type chooser, started with request code
 * 1011. That type drives the hint, the labels and the empty-input tip. The save button is enabled
 * only while the domain field has text, and a click on it runs requestSsoLogin, which shows a
 * loading dialog until the request succeeds or fails.
 */
package com.huawei.cloudlink.login.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hwm.foundation.clink.launcher.GhLauncher;
import hwm.foundation.ui.utils.EditClearHelper;
import hwm.foundation.ui.utils.SafeClickListener;
import hwm.foundation.ui.widget.dialog.loading.LoadingDialog;
import hwm.foundation.ui.widget.dialog.loading.LoadingDialogBuilder;
import hwm.foundation.ui.widget.dialog.toast.HwmToast;

import com.huawei.CloudLink.R;
import com.huawei.hwmbiz.exception.BizException;
import com.huawei.hwmbiz.login.api.LoginApi;
import com.huawei.hwmbiz.login.model.SsoLoginType;
import com.huawei.hwmclink.jsbridge.model.GHConfigModel;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import unnamed.AppContextUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.ErrorLogHelper;

/**
 * SSO登录配置
 */
public class SsoLoginActivity extends BaseActivity {

    private static final String TAG = SsoLoginActivity.class.getSimpleName();

    private View decorView = null;

    private RelativeLayout typeItemLayout = null;

    private TextView typeText = null;

    private EditText domainEdit = null;

    private TextView inputTitle = null;

    private View saveButton = null;

    /**
     * Current SSO type: set in initData, replaced from the chooser's result, and read by the
     * request, tip and label code.
     */
    private SsoLoginType loginType;

    @SuppressLint("CheckResult")
    private void requestSsoLogin() {
        final String domain = domainEdit.getText().toString();
        // An empty value stops here with a tip that depends on loginType, so no dialog is shown
        // and no request is sent.
        if (TextUtils.isEmpty(domain)) {
            HwmToast.builder()
               .setContext(this)
               .setMessage(getString(getInputTipsResId()))
               .setDuration(1)
               .show();
            return;
        }

        // The dialog is dismissed first in both the success and the error handler, so it closes
        // whichever way the request ends.
        final LoadingDialog processDialog = new LoadingDialogBuilder(this).show();
        // Results are moved to the main thread because the handlers dismiss the dialog, open a
        // page and show toasts.
        LoginApi.getInstance(getApplication())
           .ssoLoginRequest(domain, loginType)
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe(requestUrl -> {
               processDialog.dismiss();
               // An empty URL closes the dialog but opens nothing and shows no message.
               if (!TextUtils.isEmpty(requestUrl)) {
                   GHConfigModel ghConfigModel = new GHConfigModel(requestUrl);
                   ghConfigModel.setSmartProgramID("sso");
                   ghConfigModel.setShowTitle(false);
                   ghConfigModel.setShowStatusBar(false);
                   GhLauncher.getInstance().open(this, ghConfigModel);
               }
           }, throwable -> {
               processDialog.dismiss();
               // Known BizException codes map to their own messages, and every other code shows
               // the generic unknown-error text; any other throwable is logged and shown as a data
               // error.
               if (throwable instanceof BizException) {
                   String errorMessage;
                   BizException hwmSDKError = (BizException) throwable;
                   switch (hwmSDKError.getError()) {
                       case Common_Network_Disconnected:
                           errorMessage = getString(R.string.hwmconf_network_error);
                           break;

                       case Login_SSOLogin_RequestUrlNoSupport:
                           errorMessage = getString(R.string.hwmconf_error_no_support_ssologin);
                           break;

                       case Common_Api_ArgsError:
                           errorMessage = getString(R.string.hwmconf_error_args_error);
                           break;

                       default:
                           errorMessage = getString(R.string.hwmconf_error_unknow);
                           break;
                   }
                   HwmToast.builder()
                      .setContext(this)
                      .setMessage(errorMessage)
                      .show();
               } else {
                   ErrorLogHelper.logError(TAG, "request sso login url error");
                   HwmToast.builder()
                      .setContext(this)
                      .setMessage(AppContextUtils.getContext()
                            .getString(R.string.hwmconf_status_data_error))
                      .show();
               }
           });
    }

    /**
     * Returns the account tip only for the account type; company domain and any other value, null
     * included, get the company tip.
     */
    private int getInputTipsResId() {
        if (loginType == SsoLoginType.ssoLoginTypeAccount) {
            return R.string.hwmconf_login_sso_account_tips;
        }
        return R.string.hwmconf_login_sso_company_tips;
    }

    /**
     * Keeps the save button enabled exactly while the domain field is non-empty; only
     * afterTextChanged acts.
     */
    private TextWatcher domainWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            saveButton.setEnabled(!TextUtils.isEmpty(s.toString()));
        }
    };

    /**
     * Dispatches by view id: the type row opens the chooser with the current type under
     * selectedType, the save button starts the request, and the clear id empties the field.
     */
    private View.OnClickListener clickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.sso_login_type_item:
                    Intent intent = new Intent(SsoLoginActivity.this, SsoLoginChooseTypeActivity.class);
                    intent.putExtra("selectedType", loginType);
                    // Request code 1011 must match the case in onActivityResult that reads the
                    // chosen type back.
                    startActivityForResult(intent, 1011);
                    break;
                case R.id.sso_login_setting_save:
                    requestSsoLogin();
                    break;
                case R.id.sso_domain_edit_clear:
                    domainEdit.setText("");
                    break;
            }
        }
    };

    /**
     * Call after every loginType change so the hint, row text and input title agree; the account
     * type gets the account strings and any other value gets the company ones.
     */
    private void refreshLoginTypeViews() {
        domainEdit.setHint(getInputTipsResId());
        if (loginType == SsoLoginType.ssoLoginTypeAccount) {
            typeText.setText(R.string.hwmconf_login_sso_type_account);
            inputTitle.setText(R.string.hwmconf_login_sso_type_account);
        } else {
            typeText.setText(R.string.hwmconf_login_sso_type_company);
            inputTitle.setText(R.string.hwmconf_login_sso_type_company);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_login_activity_sso_login;
    }

    @Override
    public void readParams(Bundle params) {
        // nothing
    }

    @Override
    public void initTitle() {
        initNavigationBar(AppContextUtils.getContext()
              .getString(R.string.hwmconf_login_sso_login), "");
    }

    @Override
    public void initData() {
        // Default type; initView does not call refreshLoginTypeViews, so the texts from the layout
        // stay until the chooser returns a type.
        loginType = SsoLoginType.ssoLoginTypeCompanyDomain;
    }

    @Override
    public void initView() {
        // findView
        decorView = getWindow().getDecorView();
        typeItemLayout = (RelativeLayout) findViewById(R.id.sso_login_type_item);
        typeItemLayout.setOnClickListener(clickListener);
        typeText = (TextView) findViewById(R.id.sso_login_type_text);
        inputTitle = (TextView) findViewById(R.id.sso_login_input_title);
        domainEdit = (EditText) findViewById(R.id.sso_login_domain_edit);
        // The helper is built from the decor view and the edit and clear ids; its instance is not
        // kept.
        new EditClearHelper(decorView, R.id.sso_login_domain_edit, R.id.sso_domain_edit_clear);
        saveButton = findViewById(R.id.sso_login_setting_save);
        saveButton.setOnClickListener(clickListener);

        // domain编辑框监听
        domainEdit.addTextChangedListener(domainWatcher);
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    public void initPresenter() {
        ErrorLogHelper.logInfo(TAG, "setPresenter");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data and request 1011 changes the type; the RESULT_OK branch then
        // falls through into the break shared by the other cases.
        switch (resultCode) {
            case RESULT_OK:
                if (null != data){
                    switch (requestCode){
                        case 1011:
                            Bundle bundle =  data.getExtras();
                            if (null != bundle){
                                // Reads the Serializable the chooser stored under selectedType; a
                                // missing key gives null, which the tip and label code treats like
                                // company domain.
                                loginType = (SsoLoginType) bundle.get("selectedType");
                                refreshLoginTypeViews();
                            }
                            break;
                        default:
                            break;
                    }
                }
            case RESULT_CANCELED:
            default:
                break;
        }
    }
}
