/*
 * Screen for editing the login server address and port, the CA certificate check flag and the
 * proxy settings, then saving them. initView binds the views, registers with EventBus and fills
 * the fields from stored settings. Saving validates the fields, writes them as key/value JSON to
 * the settings cache, applies address and port to the UI SDK config, posts a ValueHolder2 with the
 * new address, leaves the screen and then runs an upgrade check. ValueHolder2 events received on
 * the main thread switch the site when the domain exactly matches the China or international
 * address, storing the edition and pushing the server to the native SDK. proxyEnabled is shared by
 * the proxy toggle, the loaded settings, validation and the saved value.
 */
package com.huawei.cloudlink.login.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.launcher.FirstLoginActivity;
import com.huawei.hwmbiz.login.LoginSettingApi;
import com.huawei.hwmbiz.util.DomainUtil;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.ServerInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountChecker;
import unnamed.ActivityStackManager;
import unnamed.AppContextUtils;
import unnamed.ClearButtonWatcher;
import unnamed.CommonDialogBuilder;
import unnamed.DebouncedClickListener;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.LoginSetting;
import unnamed.LoginSettingCache;
import unnamed.LoginSettingImpl;
import unnamed.PreferenceUtil;
import unnamed.ResponseData;
import unnamed.SiteConfig;
import unnamed.StringHelper;
import unnamed.ToastHelper;
import unnamed.UiSdkInitializer;
import unnamed.UpgradeInfo;
import unnamed.VersionChecker;
import unnamed.UtReporter;
import unnamed.ValueHolder2;
import org.greenrobot.eventbus.EventBus;

public class ServerSettingActivity extends BaseActivity {
    private static final String TAG = ServerSettingActivity.class.getSimpleName();

    /**
     * Set only from the stored setting when loading; saving reads the CA view's selected state
     * instead of this field.
     */
    private boolean caCertEnabled = false;
    /**
     * Single source for the proxy state: flipped by the switch, overwritten by loaded settings,
     * decides whether proxy fields are validated, and saved as "1" or "0".
     */
    private boolean proxyEnabled = false;

    private View saveButton;
    private TextView caCertView;
    private EditText addressInput;
    private EditText portInput;
    private TextView proxySwitch;
    private EditText proxyAddressInput;
    private EditText proxyPortInput;
    private EditText proxyAccountInput;
    private View proxySettingLayout;
    private View decorView;
    /**
     * Holds the CA-disable confirmation dialog so logDestroy can dismiss it if it is still on
     * screen.
     */
    private Dialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_login_activity_server_setting;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void logDestroy() {
        // Dismissing a still-showing dialog here keeps it from outliving its activity window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        // Pairs with the register call in initView; without it the bus would keep a reference to
        // this destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_login_server_setting),
                "");
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
    }

    @Override
    public void initView() {
        // The decor view is the root each ClearButtonWatcher uses to find its input and its clear
        // button by id.
        decorView = getWindow().getDecorView();
        addressInput = findViewById(R.id.hwmconf_serversetting_server_address_input);
        new ClearButtonWatcher(decorView, R.id.hwmconf_serversetting_server_address_input,
                R.id.hwmconf_serversetting_server_address_input_clean);
        portInput = findViewById(R.id.hwmconf_serversetting_server_port_input);
        new ClearButtonWatcher(decorView, R.id.hwmconf_serversetting_server_port_input,
                R.id.hwmconf_serversetting_server_port_input_clean).setRangeEnabled(true);

        caCertView = findViewById(R.id.hwmconf_serversetting_CA_cert);
        caCertView.setOnClickListener(clickListener);
        proxySwitch = findViewById(R.id.proxy_server);
        setClickListenerSafely(proxySwitch, clickListener);
        proxySettingLayout = findViewById(R.id.proxy_server_setting_layout);
        // The proxy settings layout starts hidden. It becomes visible only when the proxy is
        // toggled on, or was saved on.
        proxySettingLayout.setVisibility(View.GONE);
        proxyAddressInput = findViewById(R.id.proxy_server_address_edit);
        new ClearButtonWatcher(decorView, R.id.proxy_server_address_edit, R.id.proxy_server_address_edit_clear);
        proxyPortInput = findViewById(R.id.proxy_server_port_edit);
        new ClearButtonWatcher(decorView, R.id.proxy_server_port_edit, R.id.proxy_server_port_edit_clear)
                .setRangeEnabled(true);
        proxyAccountInput = findViewById(R.id.proxy_server_account_edit);
        new ClearButtonWatcher(decorView, R.id.proxy_server_account_edit, R.id.proxy_server_account_edit_clear);
        new ClearButtonWatcher(decorView, R.id.proxy_server_pass_edit, R.id.proxy_server_pass_edit_clear);
        saveButton = findViewById(R.id.hwmconf_serversetting_save_btn);
        setClickListenerSafely(saveButton, saveClickListener);

        // Registration comes before loading, and it stays active for the activity's life, so this
        // screen also receives the ValueHolder2 it posts itself on save.
        EventBus.getDefault().register(this);
        initLoginData();
    }

    /**
     * Delivered on the main thread; the event is ignored whenever an activity with
     * FirstLoginActivity's simple name is in the activity stack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberDomainState(ValueHolder2 state) {
        if (!ActivityStackManager.isActivityInStack(FirstLoginActivity.class.getSimpleName())) {
            handleSiteDomainChange(state);
        }
    }

    @Override
    public void initObservers() {

    }

    /**
     * Shared handler for the CA certificate toggle and the proxy switch, dispatched by view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.hwmconf_serversetting_CA_cert) {
                // Turning the CA check off needs confirmation: the dialog's confirm button clears
                // the selection, cancel only closes it. Turning it on takes effect at once with no
                // dialog.
                if (caCertView.isSelected()) {
                    dialog = new CommonDialogBuilder(ServerSettingActivity.this).setMessage(
                            AppContextUtils.getContext().getString(R.string.hwmconf_setting_close_ca_tips))
                            .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_app_cancel),
                                    R.style.hwmconf_ClBtnTransBgGrayTxt,
                                    R.id.hwmconf_serversetting_CA_cert_close_cancel,
                                    (dialog, button, viewId) -> dialog.dismiss())
                            .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_app_sure),
                                    -1,
                                    R.id.hwmconf_serversetting_CA_cert_close_confirm,
                                    (dialog, button, viewId) -> {
                                        dialog.dismiss();
                                        caCertView.setSelected(false);
                                    }).build();
                } else {
                    caCertView.setSelected(true);
                }
            } else if (id == R.id.proxy_server) {
                // The switch selection and the layout visibility are both derived from the flipped
                // flag, so they cannot drift apart.
                proxyEnabled = !proxyEnabled;
                proxySwitch.setSelected(proxyEnabled);
                proxySettingLayout.setVisibility(proxyEnabled ? View.VISIBLE : View.GONE);
            }
        }
    };

    /**
     * Debounced so quick repeated taps on save do not start several save chains.
     */
    private View.OnClickListener saveClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            // Guards against a null view before reading its id.
            if (view == null) {
                return;
            }
            int id = view.getId();
            if (id == R.id.hwmconf_serversetting_save_btn) {
                doSaveBtnClick();
            } else if (id == R.id.hwmconf_serversetting_server_address_input_clean) {
                addressInput.setText("");
            } else if (id == R.id.hwmconf_serversetting_server_port_input_clean) {
                portInput.setText("");
            }
        }
    };

    /**
     * Checks are queued in a fixed order: server address, server port, then proxy address and
     * proxy port only when the proxy is on. For example, with the proxy off and an empty proxy
     * address the list holds just two checks, so the empty proxy field is not reported.
     */
    private AccountChecker.CheckResult checkAllSettings() {
        List<Callable<AccountChecker.CheckResult>> checks = new ArrayList<>();
        checks.add(this::checkServerAddress);
        checks.add(this::checkServerPort);
        if (proxyEnabled) {
            checks.add(this::checkProxyAddress);
            checks.add(this::checkProxyPort);
        }
        return AccountChecker.checkAll(checks);
    }

    private void doSaveBtnClick() {
        hideSoftKeyboard();
        AccountChecker.CheckResult checkSettingResult = checkAllSettings();
        // Any result other than Valid stops the save: it is logged, shown as a toast, and nothing
        // is written.
        if (AccountChecker.CheckResult.Valid != checkSettingResult) {
            ErrorLogHelper.logError(TAG, " doSaveBtnClick checkSettingResult : " + checkSettingResult);
            showCheckError(checkSettingResult);
            return;
        }
        try {
            LoginSettingCache loginSettingImpl = LoginSettingCache.getInstance(getApplication());
            // Each setting is a {"key","value"} object; the two flags are encoded as "1" or "0",
            // which is the same form showLoginSetting compares against when reading them back.
            loginSettingImpl.saveLoginSettings(new JSONArray()
                    .put(new JSONObject().put("key", "serverAddress")
                            .put("value", addressInput.getText().toString()))
                    .put(new JSONObject().put("key", "serverPort")
                            .put("value", portInput.getText().toString()))
                    .put(new JSONObject().put("key", "isSupportCACertCheck")
                            .put("value", caCertView.isSelected() ? "1" : "0"))
                    .put(new JSONObject().put("key", "isSupportProxy")
                            .put("value", proxyEnabled ? "1" : "0"))
                    .put(new JSONObject().put("key", "proxyAddress")
                            .put("value", proxyAddressInput.getText().toString()))
                    .put(new JSONObject().put("key", "proxyPort")
                            .put("value", proxyPortInput.getText().toString()))
                    .put(new JSONObject().put("key", "proxyAccount")
                            .put("value", proxyAccountInput.getText().toString()))).observeOn(
                    AndroidSchedulers.mainThread())
                    .map(this::saveLoginSetting)
                    .take(1)
                    .observeOn(UtReporter.getInstance().getSubThreadSchedule())
                    .flatMap(this::checkUpgradeAfterSave)
                    .subscribe(upgradeInfo -> {
                        onSaveSuccess(upgradeInfo);
                    }, e -> {
                        onSaveError(e);
                    });
        } catch (JSONException exception) {
            ErrorLogHelper.logError(TAG, "get Exception ");
        }
    }

    private AccountChecker.CheckResult checkServerAddress() {
        return AccountChecker.checkAddress(addressInput.getText().toString());
    }

    private AccountChecker.CheckResult checkServerPort() {
        return AccountChecker.checkPort(portInput.getText().toString());
    }

    private AccountChecker.CheckResult checkProxyAddress() {
        return AccountChecker.checkProxyAddress(proxyAddressInput.getText().toString());
    }

    private AccountChecker.CheckResult checkProxyPort() {
        return AccountChecker.checkProxyPort(proxyPortInput.getText().toString());
    }

    /**
     * Applies the saved address and port to the UI SDK config, then posts the address. Because
     * this runs on the main thread and the subscriber uses ThreadMode.MAIN, EventBus delivers it
     * at once to subscriberDomainState. If the saved address equals the China or international
     * address, that triggers applySiteEdition. Returns true only to feed the next flatMap.
     */
    private Boolean saveLoginSetting(LoginSetting loginSetting) {
        UiSdkInitializer.getConfig().setServerAddress(loginSetting.getServerAddress());
        UiSdkInitializer.getConfig().setServerPort(loginSetting.getServerPort());
        EventBus.getDefault().post(new ValueHolder2(loginSetting.getServerAddress()));
        onBackClick();
        return true;
    }

    /**
     * The Boolean from saveLoginSetting is ignored; the step only swaps the stream for the upgrade
     * check's result.
     */
    private ObservableSource<UpgradeInfo> checkUpgradeAfterSave(Boolean result) {
        return VersionChecker.getInstance(getApplication()).checkUpgrade();
    }

    /**
     * Success handler for both upgrade checks; the UpgradeInfo is discarded.
     */
    private static void onSaveSuccess(UpgradeInfo upgradeInfo) {
    }

    private static void onSaveError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Loads stored settings and shows them on the main thread. A synchronous failure and a stream
     * error are both only logged, and in either case the fields keep their layout defaults.
     */
    private void initLoginData() {
        try {
            LoginSettingApi loginSettingImpl = LoginSettingImpl.getInstance(getApplication());
            loginSettingImpl.queryAllLoginSetting()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showLoginSetting, e -> {
                        onQueryError(e);
                    });
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, "[initLoginData]: " + e.toString());
        }

    }

    private void showLoginSetting(LoginSetting loginSetting) {
        // Only the exact string "1" counts as enabled; null or any other value leaves the CA check
        // off.
        caCertEnabled = "1".equals(loginSetting.getCaCertCheck());
        caCertView.setSelected(caCertEnabled);

        // Show the address with the configured domain substitution applied
        if (!TextUtils.isEmpty(DomainUtil.comDomainPattern) && !TextUtils.isEmpty(DomainUtil.cnDomainSuffix)) {
            String domain = loginSetting.getServerAddress().replaceAll(DomainUtil.comDomainPattern, DomainUtil.cnDomainSuffix);
            addressInput.setText(domain);
        } else {
            addressInput.setText(loginSetting.getServerAddress());
        }
        portInput.setText(loginSetting.getServerPort());
        // Restores the proxy state the same way the switch does, keeping the flag, the switch and
        // the layout visibility consistent.
        proxyEnabled = "1".equals(loginSetting.getSupportProxy());
        proxySwitch.setSelected(proxyEnabled);
        proxySettingLayout.setVisibility(proxyEnabled ? View.VISIBLE : View.GONE);
        proxyAddressInput.setText(loginSetting.getProxyAddress());
        proxyPortInput.setText(loginSetting.getProxyPort());
        proxyAccountInput.setText(loginSetting.getProxyAccount());
    }

    private static void onQueryError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " queryAllLoginSetting error : " + throwable.toString());
    }

    /**
     * Handles the LoginSetting emitted after a site switch: sets the config address, then builds a
     * ServerInfo from the setting's host (not the full address) and its parsed port for the native
     * network API. Finally it starts an upgrade check whose result is dropped.
     */
    private void applyServerAddress(LoginSetting loginSetting) {
        ErrorLogHelper.logError(TAG, "set Server address:"
                + loginSetting.getServerAddress());
        UiSdkInitializer.getConfig().setServerAddress(loginSetting.getServerAddress());
        ServerInfo serverInfo = new ServerInfo();
        serverInfo.setServerAddr(loginSetting.getServerHost());
        serverInfo.setServerPort(StringHelper.parseInt(loginSetting.getServerPort()));
        NativeSDK.getNetworkApi().setServerAddress(serverInfo);
        Observable.wrap(VersionChecker.getInstance(getApplication()).checkUpgrade())
                .subscribe(ServerSettingActivity::onSaveSuccess, ServerSettingActivity::onApplyError);
    }

    private static void onApplyError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Stores the response's description as the app edition before saving the new address. Only the
     * serverAddress key is written in this save.
     */
    private void applySiteEdition(ResponseData responseData, String siteDomain) {
        PreferenceUtil.putString("mjet_preferences", "app_edition",
                responseData.getDescription(), getApplication());
        try {
            LoginSettingCache loginSettingCache = LoginSettingCache.getInstance(getApplication());
            loginSettingCache.saveLoginSettings(new JSONArray()
                    .put(new JSONObject().put("key", "serverAddress")
                            .put("value", siteDomain)))
                    .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                    .subscribe(this::applyServerAddress, e -> onApplyError(e));
        } catch (JSONException exception) {
            ErrorLogHelper.logError(TAG, "get Exception ");
        }
    }

    private void handleSiteDomainChange(ValueHolder2 state) {
        if (state == null) {
            ErrorLogHelper.logWarning(TAG, "site domain state is null");
            return;
        }
        // The previous China-site flag is read only for the log line below and does not affect
        // which branch runs.
        boolean isPreviousChinaSite = SiteConfig.getDbSettingsUpdater().isChinaSite();
        String siteDomain = state.getValue();
        ErrorLogHelper.logError(TAG, "new siteDomain:"
                + siteDomain + "; is Previous ChinaSite:" + isPreviousChinaSite);
        // An empty or null domain means no site change, so nothing is stored.
        if (TextUtils.isEmpty(siteDomain)) {
            ErrorLogHelper.logError(TAG, "new domain is empty, site hasn't change");
            return;
        }

        // Only exact matches switch the site: the China address selects SITE_TYPE_HEC_CN and the
        // international address selects SITE_TYPE_HEC_AP. Any other domain, such as a custom
        // address the user typed, is just logged.
        if (TextUtils.equals(siteDomain, LoginSetting.getChinaServerAddress())) {
            applySiteEdition(ResponseData.SITE_TYPE_HEC_CN, LoginSetting.getChinaServerAddress());
        } else if (TextUtils.equals(siteDomain, LoginSetting.getInternationalServerAddress())) {
            applySiteEdition(ResponseData.SITE_TYPE_HEC_AP, LoginSetting.getInternationalServerAddress());
        } else {
            ErrorLogHelper.logError(TAG, "unknown site domain");
        }
    }

    /**
     * Maps each failed check to its message; any result not listed here shows no toast, though the
     * save was still stopped.
     */
    private void showCheckError(AccountChecker.CheckResult checkResult) {
        if (checkResult == AccountChecker.CheckResult.EmptyAddress) {
            ToastHelper.showMessage(AppContextUtils.getContext().getString(
                    R.string.hwmconf_server_address_empty), 1, 17);
        } else if (checkResult == AccountChecker.CheckResult.InvalidAddress) {
            ToastHelper.showMessage(AppContextUtils.getContext().getString(
                    R.string.hwmconf_server_address_invalid), 1, 17);
        } else if (checkResult == AccountChecker.CheckResult.EmptyProxyAddress) {
            ToastHelper.showMessage(AppContextUtils.getContext().getString(
                    R.string.hwmconf_proxy_server_address_empty), 1, 17);
        } else if (checkResult == AccountChecker.CheckResult.InvalidProxyAddress) {
            ToastHelper.showMessage(AppContextUtils.getContext().getString(
                    R.string.hwmconf_proxy_server_address_invalid), 1, 17);
        } else if (checkResult == AccountChecker.CheckResult.EmptyPort) {
            ToastHelper.showMessage(AppContextUtils.getContext().getString(
                    R.string.hwmconf_server_port_empty), 1, 17);
        } else if (checkResult == AccountChecker.CheckResult.EmptyProxyPort) {
            ToastHelper.showMessage(AppContextUtils.getContext().getString(
                    R.string.hwmconf_proxy_server_port_empty), 1, 17);
        }
    }

    /**
     * Skips views that findViewById did not find, so a layout without that id does not crash the
     * screen.
     */
    private void setClickListenerSafely(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
