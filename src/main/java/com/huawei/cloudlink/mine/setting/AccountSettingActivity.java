/*
 * Shows the account security screen: unbinding WeChat, changing the password, deregistering the
 * account, and opening permission management. An AccountSecurityPresenter is created in
 * initObservers and attached as the view; it reports WeChat binding state that onRefresh reads,
 * and logDestroy detaches and drops it. Deregistering first loads the login setting on a
 * background scheduler. Corp admins get a tip dialog, marshalled to the UI thread. Everyone else
 * has a nonce queried and is sent to a web page built from the server host and port. The unbind
 * dialog is held in a field so only one can be open at a time, and each of its buttons clears that
 * field.
 */
package com.huawei.cloudlink.mine.setting;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.hwmclink.webview.model.GHConfigModel;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.enums.AdminType;
import com.huawei.hwmsdk.enums.LoginCorpType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import unnamed.AccountSecurityPresenter;
import unnamed.AppContextUtils;
import unnamed.BaseMessageDialog;
import unnamed.CommonDialogBuilder;
import unnamed.ConfViewListener;
import unnamed.DebouncedClickListener;
import unnamed.ErrorLogHelper;
import unnamed.GalaxyHybridManager;
import unnamed.LanguageUtil;
import unnamed.LoginSetting;
import unnamed.LoginSettingCache;
import unnamed.MyInfoCache;
import unnamed.PreferenceUtil;
import unnamed.PrivateSdkApi;
import unnamed.StringHelper;
import unnamed.ToastHelper;
import unnamed.UriUtils;
import unnamed.UrlOpener;
import unnamed.UtReporter;

public class AccountSettingActivity extends BaseActivity implements ConfViewListener {
    private static final String logTag = AccountSettingActivity.class.getSimpleName();
    /**
     * Null until initObservers runs and again after logDestroy, so every use is null-checked.
     */
    private AccountSecurityPresenter settingPresenter;
    private View unbindWechatView;
    private TextView wechatNameText;
    /**
     * Non-null while the unbind confirmation is showing; it guards showUnbindWechatDialog against
     * stacking a second dialog.
     */
    private BaseMessageDialog unbindDialog;

    private void reportEvent(String eventName) {
        UtReporter.getInstance().reportEvent("MineSettingAccountSecurity", eventName, null);
    }

    /**
     * Runs on the thread that delivered the login setting, not necessarily the UI thread; the URL
     * is only built once the SDK hands back a nonce.
     */
    private void routeToDeregisterPage(final LoginSetting loginSetting) {
        NativeSDK.getLoginApi().queryNonce(new SdkCallbackWithTwoSuccessData<String, String>() {
            @Override
            public void onSuccess(final String nonce, final String token) {
                // Any system locale other than simplified Chinese falls back to the English tag.
                String lang = "en-US";
                if (Locale.SIMPLIFIED_CHINESE.equals(LanguageUtil.getSystemLocale(AppContextUtils.getContext()))) {
                    lang = "zh-CN";
                }
                StringBuilder sb = new StringBuilder();
                sb.append("https://")
                        .append(loginSetting.getServerHost())
                        .append(":")
                        .append(loginSetting.getServerPort())
                        .append("?")
                        .append("lang=")
                        .append(lang)
                        .append("&")
                        .append("nonce=")
                        .append(nonce)
                        .append("&redirect=user_deregisterAccount#/login");
                // The URL carries the nonce, so only a masked form is logged.
                ErrorLogHelper.logError(logTag, "[goRouteDeregisterAccountPage] URL is " + StringHelper.maskUrl(sb.toString()));
                openDeregisterWebView(sb);
            }

            @Override
            public void onFailed(SDKERR error) {
                // On failure the user sees nothing; the click just has no visible effect beyond
                // this log line.
                ErrorLogHelper.logWarning(logTag, " goRouteDeregisterAccountPage, queryNonce failed "
                        + error);
            }
        });
    }

    private boolean isCorpAdmin() {
        CorpConfigParam loginInfo = NativeSDK.getLoginApi().getCorpConfigInfo();
        // A null corp config counts as not an admin, which sends the user down the deregister
        // path.
        return loginInfo != null && loginInfo.getAdminType() == AdminType.ADMIN_DEFAULT;
    }

    private boolean isFreeCorpAccount() {
        LoginPrivateStateInfo info = PrivateSdkApi.getLoginApi().getLoginPrivateStateInfo2();
        // A null state info counts as not free, which selects the fixed tip text.
        return info != null && info.getCorpType() == LoginCorpType.LOGIN_CORP_TYPE_FREE;
    }

    private boolean canUnbindWechat() {
        // With no presenter attached, the unbind row is treated as unavailable and stays hidden.
        if (settingPresenter != null) {
            return settingPresenter.isWeChatBound();
        }
        return false;
    }

    /**
     * Called from the background scheduler set in fetchLoginSetting, which is why the admin branch
     * hops to the UI thread.
     */
    private void onLoginSettingLoaded(LoginSetting loginSetting) {
        String tipStr = loginSetting.getServerHost();
        if (isCorpAdmin()) {
            showUnbindTipOnUi(tipStr);
        } else {
            routeToDeregisterPage(loginSetting);
        }
    }

    private static void onLoginSettingError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, "getLoginSetting failed  " + throwable.getMessage());
    }

    private static void dismissDialog(Dialog dialog, Button button, int which) {
        dialog.dismiss();
    }

    private void showUnbindTipDialog(String tipStr) {
        // Free corps get a message that embeds the server host of the login setting; other corps get a
        // fixed message.
        String textContent = isFreeCorpAccount() ? getString(R.string.hwmconf_oct_16, tipStr) : getString(R.string.hwmconf_oct_13);
        new CommonDialogBuilder(this).setMessage(textContent)
            .setMessageGravity(Gravity.START)
            .addButton(getString(R.string.hwmconf_mine_sure), (dialog, button, which) -> {
                dismissDialog(dialog, button, which);
            }).show();
    }

    private void onUnbindCancelClick(Dialog dialog, Button button, int which) {
        dialog.dismiss();
        unbindDialog = null;
        reportEvent("unbinding_wechat_dialog_cancel");
    }

    private void onUnbindConfirmClick(Dialog dialog, Button button, int which) {
        dialog.dismiss();
        unbindDialog = null;
        if (settingPresenter != null) {
            settingPresenter.unbindWeChat();
        }
        reportEvent("unbinding_wechat_dialog_confirm");
    }

    private void fetchLoginSetting() {
        // No observeOn is applied, so onLoginSettingLoaded runs on the sub-thread; the
        // subscription is registered with addDisposable on the base activity.
        addDisposable(LoginSettingCache.getInstance(getApplication())
                .queryLoginSetting()
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(loginSetting -> onLoginSettingLoaded(loginSetting), throwable -> onLoginSettingError(
                        throwable)));
    }

    private void showUnbindTipOnUi(String tipStr) {
        // Dialogs must be built on the UI thread, and this is reached from the background
        // login-setting callback.
        runOnUiThread(() -> showUnbindTipDialog(tipStr));
    }

    /**
     * 跳转到加载销户URL页面
     *
     * @param sb URL
     */
    private void openDeregisterWebView(StringBuilder sb) {
        // The whole assembled URL string is passed through UriUtils.encode with UTF-8 before it is
        // handed to the hybrid web view.
        String url = UriUtils.encode(sb.toString(), StandardCharsets.UTF_8.name());
        GHConfigModel model = new GHConfigModel(url);
        model.setPageTitle(getString(R.string.hwmconf_oct_15));
        GalaxyHybridManager.getInstance().openGalaxyHybrid(this, model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_mine_activity_account_setting;
    }

    @Override
    public void onTitleChanged(String title) {
        ToastHelper.getInstance().setContext(this).setText(title).show();
    }

    @Override
    protected void logDestroy() {
        super.logDestroy();
        // Clearing the presenter's target stops it calling back into a destroyed activity, and
        // nulling it turns later null-checked uses into no-ops.
        if (settingPresenter != null) {
            settingPresenter.clearTarget();
            settingPresenter = null;
        }
        unbindDialog = null;
    }

    @Override
    public void onRefresh() {
        // Dereferences unbindWechatView and wechatNameText, so initView must have run before this.
        unbindWechatView.setVisibility(canUnbindWechat() ? View.VISIBLE : View.GONE);
        unbindWechatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-checked at click time because the binding state can change after the row was
                // last refreshed.
                if (canUnbindWechat()) {
                    showUnbindWechatDialog();
                }
            }
        });
        if (settingPresenter != null) {
            wechatNameText.setText(settingPresenter.getWeChatName());
        }
    }

    @Override
    public void initData() {
        onRefresh();
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(getString(R.string.hwmconf_oct_14), "");
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
    }

    public void showUnbindWechatDialog() {
        // A second call while the dialog is open does nothing; the cancel and confirm handlers
        // reset the field so it can be shown again.
        if (unbindDialog == null) {
            ErrorLogHelper.logError(logTag, "show Unbinding Wechat Dialog.");
            // Two buttons are added: cancel in a gray style and confirm in a red style; only
            // confirm asks the presenter to unbind.
            unbindDialog = new CommonDialogBuilder(this)
                .setTitle(AppContextUtils.getContext().getString(R.string.hwmconf_account_security_unbind_wechat_dialog_title)
                )
                .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_account_security_unbind_wechat_dialog_tips))
                .setMessageTextSize(14)
                .setMessageGravity(Gravity.START)
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_mine_cancel), R.style.hwmconf_ClBtnTransBgGrayTxt,
                    (dialog, button, which) -> onUnbindCancelClick(dialog, button, which))
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_mine_sure), R.style.hwmconf_ClBtnTransBgRedTxt,
                    (dialog, button, which) -> onUnbindConfirmClick(dialog, button, which)).show();
            addDialog(unbindDialog);
        }
    }

    @Override
    public void initView() {
        TextView deregisterTextView =
                (TextView) findViewById(R.id.hwmconf_minesettingaccountsecurity_deregister_account);
        deregisterTextView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                fetchLoginSetting();
            }
        });

        TextView changePasswordTextView =
                (TextView) findViewById(R.id.hwmconf_minesetting_pwd_change);
        changePasswordTextView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // Each click subscribes anew and uses the account value delivered on the main
                // thread.
                MyInfoCache.getInstance(AppContextUtils.getApplication()).observe()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(myInfoModel -> {
                            // The account is URI-encoded before it goes into the query, so an
                            // account "a b" becomes "a%20b".
                            UrlOpener.openUrl(String.format("cloudlink://hwmeeting/register?action=resetPassword&account=%s"
                                    + "&isLoginResetPwd=true", Uri.encode(myInfoModel.getShowAccount())));
                        }, throwable -> {
                            ErrorLogHelper.logWarning(logTag,  "[initMyInfo] error:" + throwable.toString());
                        });
            }
        });

        View permissionManagementView = findViewById(R.id.hwmconf_minesettingaccountsecurity_permission_management);
        permissionManagementView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                if (settingPresenter != null) {
                    settingPresenter.onPermissionManagementClick();
                }
            }
        });
        // Runs before the WeChat views are looked up; it only needs the new-feature tip view from
        // the inflated layout.
        onConfigChanged();
        unbindWechatView = findViewById(R.id.hwmconf_minesettingaccountsecurity_unbind_wechat);
        wechatNameText = (TextView) findViewById(R.id.hwmconf_minesettingaccountsecurity_wechat_name);
    }

    @Override
    public void onConfigChanged() {
        // The preference defaults to false, so the new-feature tip shows until the flag is stored
        // as true.
        boolean permissionManagementNewRemindEnable =  PreferenceUtil.getBoolean(
                "mjet_preferences", "permission_management_new_remind", false,
                AppContextUtils.getApplication());
        findViewById(R.id.hwmconf_minesetting_permission_management_new_feature_tip).setVisibility(
                permissionManagementNewRemindEnable ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initObservers() {
        // Creates the presenter that the other methods check for null; attachView lets it call
        // back into this activity through ConfViewListener.
        settingPresenter = new AccountSecurityPresenter();
        settingPresenter.attachView(this);
    }
}
