/*
 * Drives the launcher screen shown before an account is signed in. It offers password, WeChat and
 * SSO login, anonymous meeting join, login settings, and a choice between the China and
 * international site. Login and join clicks first require the privacy statement to be accepted,
 * and that acceptance is held in the LoginStatusHolder kicked-out flag, which the checkbox
 * mirrors. The chosen edition is stored under app_edition in mjet_preferences and read back by
 * several methods. Site changes, whether picked in the navigation bar or arriving as a domain
 * event, go through applySiteSettings, which saves the server address asynchronously, applies it
 * and rechecks for upgrades. On start, an upgrade check decides whether to post an upgrade event
 * or the first-login event.
 */
package com.huawei.cloudlink.launcher;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ServerInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityStackManager;
import unnamed.ActivityTypeWrapper;
import unnamed.AppContextUtils;
import unnamed.AttendeePickerDialog;
import unnamed.ConfErrorType;
import unnamed.CrashReporter;
import unnamed.DebouncedClickListener;
import unnamed.DialogHelper;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.LanguageUtil;
import unnamed.LoginRecordFilter;
import unnamed.LoginSetting;
import unnamed.LoginSettingCache;
import unnamed.LoginSettingImpl;
import unnamed.LoginStatusHolder;
import unnamed.LoginWeChatPresenter;
import unnamed.PreferenceUtil;
import unnamed.PrivacyPolicyDialog;
import unnamed.PrivacyType;
import unnamed.ProjectionView;
import unnamed.PushClient2;
import unnamed.ResponseData;
import unnamed.SiteConfig;
import unnamed.StringHelper;
import unnamed.StringHolder;
import unnamed.TextHolder;
import unnamed.AgreementTextBuilder;
import unnamed.ToastHelper;
import unnamed.UiSdkInitializer;
import unnamed.UpgradeEvent;
import unnamed.UpgradeInfo;
import unnamed.VersionChecker;
import unnamed.UrlOpener;
import unnamed.UtReporter;
import unnamed.ValueHolder2;

public class FirstLoginActivity extends BaseActivity implements ProjectionView {
    private static final String LOG_TAG = FirstLoginActivity.class.getSimpleName();

    /**
     * Created in initObservers and released in logDestroy, which is why logDestroy checks it for
     * null.
     */
    private LoginWeChatPresenter presenter;

    private TextView titleText;

    private TextView subtitleText;

    private Button loginButton;

    private CheckBox privacyCheckBox;

    private LinearLayout settingButton;
    private View rootLayout;
    private ImageView wechatButton;

    private ImageView ssoButton;
    private View joinConfButton;
    /**
     * Bubble hint whose visibility onResume sets from the key_show_controller_bubble preference.
     */
    private View controllerBubbleTip;
    @Override
    protected boolean shouldCheckActivityStack() {
        // Answers false to the base class's stack-check query; initData finishes the other
        // activities itself through ActivityStackManager.
        return false;
    }

    @Override
    public void showToast(String msg, int offsetY) {
        // The offset is passed straight to ToastHelper; every caller in this class passes 2000.
        ToastHelper.getInstance().setContext(this).setText(msg).setOffsetY(offsetY).show();
    }

    @Override
    public void dismissDialog() {
        // Implements the view callback by routing to the home page, with the clearTop flag carried
        // in the URI.
        String uri = "cloudlink://hwmeeting/homePage?flag=clearTop";
        UrlOpener.openUrlClearTop(uri);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_launcher_activity_first_login;
    }

    @Override
    protected void logDestroy() {
        // Releases the presenter and drops the EventBus registration made in initView, so
        // subscriberDomainState stops receiving domain events after teardown.
        super.logDestroy();
        if (presenter != null) {
            presenter.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // Other activities are finished first. If privacy is already signed, the upgrade check
        // runs at once. If not, the first-login dialog runs the check only after the user agrees.
        ActivityStackManager.getInstance().finishOtherActivities(this);
        if (SiteConfig.getPrivacyApi().isSign()) {
            checkUpgradeWhenFirstLogin();
        } else {
            showFirstLoginPrivacyDialog();
        }
    }

    @Override
    public void initListeners() {
        // Sets the navigation-bar station title and posts the stored edition; onLoginRecordsLoaded
        // calls this again once the edition has been initialised.
        refreshSiteState();
    }

    @Override
    public void initObservers() {
        // The presenter receives this activity as its view.
        presenter = new LoginWeChatPresenter(this);
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {

    }

    @Override
    public void refreshView() {
        // Only shows the loading dialog. checkUpgradeWhenFirstLogin calls it while a link join is
        // pending, and showUpgradeOrFirstLogin dismisses it if the join is still pending when the
        // check finishes.
        setLoadingDialogVisible(true);
    }

    @Override
    public void initView() {
        ErrorLogHelper.logInfo(LOG_TAG, "initView: ");
        titleText = findViewById(R.id.app_first_login_title);
        subtitleText = findViewById(R.id.app_first_login_subtitle);
        loginButton = findViewById(R.id.hwmconf_welcome_login_btn);
        loginButton.setOnClickListener(clickListener);
        privacyCheckBox = findViewById(R.id.hwmconf_welcome_privacy_check);
        rootLayout = findViewById(R.id.launcher_root_layout);
        settingButton = findViewById(R.id.hwmconf_welcome_login_setting_btn);
        settingButton.setOnClickListener(clickListener);
        joinConfButton = findViewById(R.id.hwmconf_welcome_join_conf_btn);
        joinConfButton.setOnClickListener(clickListener);
        wechatButton = findViewById(R.id.hwmconf_welcome_login_wechat_btn);
        wechatButton.setOnClickListener(clickListener);
        ssoButton = findViewById(R.id.hwmconf_welcome_login_sso_btn);
        ssoButton.setOnClickListener(clickListener);
        controllerBubbleTip = findViewById(R.id.controller_bubble_tip);
        // subscriberDomainState depends on this registration, and logDestroy removes it.
        EventBus.getDefault().register(this);
        // Title styling depends on the app language. loadLoginRecords may start an async query
        // that later calls refreshSiteState. The checkbox starts from the stored privacy flag.
        updateTitleTexts();
        loadLoginRecords();
        setupPrivacyCheckBox();
    }

    @Override
    public void setPairCode(String bindToken) {
        // Opens the register page in bind-phone mode, with bindToken appended as the last query
        // value.
        UrlOpener.openUrl("cloudlink://hwmeeting/register?action=registerAccount&scene=bindPhone&bindToken="
                + bindToken);
    }

    /**
     * Debounced handler shared by every button. showRegisterPrivacyDialog uses
     * DebouncedClickListener.forceClick to replay a click after the user agrees.
     */
    View.OnClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            // Login and join actions require the privacy statement to be accepted first
            if ((view.getId() == R.id.hwmconf_welcome_login_btn
                || view.getId() == R.id.hwmconf_welcome_join_conf_btn
                || view.getId() == R.id.hwmconf_welcome_login_wechat_btn
                || view.getId() == R.id.hwmconf_welcome_login_sso_btn)
                && !LoginStatusHolder.isKickedOut()) {
                // The setting button is not in the gated list, so it opens even before agreement.
                // While the flag is false, the clicked view is handed to the dialog and the click
                // ends here. Once agreement is given, the click is replayed, and with the flag now
                // true it falls through to the branches below.
                showRegisterPrivacyDialog(view);
                return;
            }
            if (view.getId() == R.id.hwmconf_welcome_login_btn) {
                ErrorLogHelper.logInfo(LOG_TAG, " userclick login btn");
                UrlOpener.openUrl("cloudlink://hwmeeting/login?action=loginpage");
            } else if (view.getId() == R.id.hwmconf_welcome_join_conf_btn) {
                ErrorLogHelper.logError(LOG_TAG, " userclick anonymous join conf btn");
                UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=anonymousjoinconf");
            } else if (view.getId() == R.id.hwmconf_welcome_login_setting_btn) {
                UrlOpener.openUrl("cloudlink://hwmeeting/login?action=loginsetting");
            } else if (view.getId() == R.id.hwmconf_welcome_login_wechat_btn) {
                LoginRecordFilter loginRecordFilter = LoginRecordFilter.getInstance();
                // WeChat login starts only when WeChat is installed. Otherwise a toast is shown
                // and an interrupt event carrying the WECHAT_NOT_INSTALLED code and description is
                // reported.
                if (!loginRecordFilter.isWeChatInstalled()) {
                    ErrorLogHelper.logError(LOG_TAG, "wechat not installed");
                    showToast(getString(R.string.hwmconf_share_cloudlink_to_wechat_uninstalled), 2000);
                    UtReporter.getInstance().reportEvent("ut_event_interrupt", "func_interrupt_login",
                        ConfErrorType.WECHAT_NOT_INSTALLED.getErrorCode(),
                        ConfErrorType.WECHAT_NOT_INSTALLED.getErrorDesc());
                    return;
                } else {
                    // The app is registered again before every auth request, on each press.
                    loginRecordFilter.registerApp();
                    loginRecordFilter.sendAuthRequest();
                }
            } else if (view.getId() == R.id.hwmconf_welcome_login_sso_btn) {
                ErrorLogHelper.logError(LOG_TAG, " userclick sso login btn");
                UrlOpener.openUrl("cloudlink://hwmeeting/login?action=ssologinpage");
            }
        }
    };

    @Override
    protected void onNavigationBarConfirmClicked() {
        ErrorLogHelper.logError(LOG_TAG, " userclick sure_btn");
        // Opens a bottom picker listing the two site rows from buildSiteItems. Choosing a row
        // calls onEditionSelected with that row's data and position.
        new AttendeePickerDialog(this).setItemViews(buildSiteItems())
            .setSelectCallback((data, position) -> onEditionSelected(data, position)).setWidth(-1).setHeight(-1)
            .setFocusable(true)
            .setTitle(AppContextUtils.getContext().getString(R.string.hwmconf_app_edition_select))
            .setShowTitle(true)
            .setOutsideTouchable(true)
            .setShowCancel(true).showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A verified status triggers an auth refresh. Only a successful refresh clears the flag,
        // so after a failure the refresh is tried again on the next resume.
        if (LoginStatusHolder.isVerified()) {
            ErrorLogHelper.logError(LOG_TAG, "login status is bind phone");
            SiteConfig.getLoginApi().refreshAuth(new SdkCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    LoginStatusHolder.setVerified(false);
                }

                @Override
                public void onFailed(SDKERR error) {
                    ErrorLogHelper.logError(LOG_TAG, "logout failed " + error);
                }
            });
        }
        // Button text and WeChat visibility are derived again on every resume, so edition changes
        // stored elsewhere show up when the user returns.
        updateLoginButtonState();
        // A missing key defaults to true, so the bubble stays visible until false is stored.
        boolean showControllerBubble =
            PreferenceUtil.getBoolean("mjet_preferences", "key_show_controller_bubble", true, this);
        controllerBubbleTip.setVisibility(showControllerBubble ? View.VISIBLE : View.GONE);
    }

    public void showFirstLoginPrivacyDialog() {
        String serviceUrl = SiteConfig.getPrivacyApi().getServiceUrl("");
        String privacyUrl = SiteConfig.getPrivacyApi().getPrivacyUrl("");
        // First-launch privacy dialog. Disagreeing records a refusal through the privacy API and
        // closes this activity. Agreeing signs the statement, sets the local flag and checkbox,
        // registers push, runs the upgrade check that initData deferred, and then asks the crash
        // reporter to report if one exists.
        new PrivacyPolicyDialog(this,
            serviceUrl,
            privacyUrl, new DialogHelper.DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, Button button, int which) {
                ErrorLogHelper.logWarning(LOG_TAG, "disagree privacy and exit");
                SiteConfig.getPrivacyApi().refuseSign(false, PrivacyType.MOBILE_PRIVACY_STATEMENT);
                dialog.dismiss();
                finish();
            }
        }, new DialogHelper.DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, Button button, int which) {
                ErrorLogHelper.logWarning(LOG_TAG, "agree privacy");
                SiteConfig.getPrivacyApi().sign(false, PrivacyType.MOBILE_PRIVACY_STATEMENT);
                setPrivacyAgreed(true);

                PushClient2 pushClient = PushClient2.getInstance();
                pushClient.register(AppContextUtils.getApplication());
                dialog.dismiss();
                // This is the only route to the upgrade check when privacy was unsigned at start;
                // runUpgradeCheck simply forwards to checkUpgradeWhenFirstLogin.
                runUpgradeCheck(FirstLoginActivity.this);
                // The result is cast to CrashReporter, so a non-null reporter must be of that
                // type.
                if (UtReporter.getCrashReporter() != null) {
                    ((CrashReporter) UtReporter.getCrashReporter()).reportCrash();
                }
            }
        }).show(true);
    }

    /**
     * Gate dialog for login and join clicks. Unlike the first-launch dialog, it neither signs nor
     * refuses through the privacy API; it only updates the local flag and checkbox.
     */
    public void showRegisterPrivacyDialog(View view) {
        String serviceUrl = SiteConfig.getPrivacyApi().getServiceUrl("");
        String privacyUrl = SiteConfig.getPrivacyApi().getPrivacyUrl("");
        new PrivacyPolicyDialog(this,
            serviceUrl,
            privacyUrl, new DialogHelper.DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, Button button, int which) {
                ErrorLogHelper.logWarning(LOG_TAG, "showRegisterPrivacyDialog disagree privacy");
                dialog.dismiss();
                setPrivacyAgreed(false);
            }
        }, new DialogHelper.DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, Button button, int which) {
                ErrorLogHelper.logError(LOG_TAG, "showRegisterPrivacyDialog agree privacy");
                dialog.dismiss();
                // The flag must be set before the replay below; otherwise forceClick would hit the
                // gate again and reopen this dialog.
                setPrivacyAgreed(true);
                // Resume the click that was interrupted by the privacy dialog
                if (clickListener instanceof DebouncedClickListener) {
                    ((DebouncedClickListener) clickListener).forceClick(view);
                }
            }
        }).show(true);
    }

    private void setPrivacyAgreed(boolean isAgreed) {
        // On this screen the kicked-out flag is the privacy-agreed state: the click gate reads it,
        // the checkbox listener writes it, and this method keeps both in step.
        LoginStatusHolder.setKickedOut(isAgreed);
        if (privacyCheckBox != null) {
            privacyCheckBox.setChecked(isAgreed);
        }
    }

    private void switchServer(ResponseData site) {
        // Any site other than SITE_TYPE_HEC_CN maps to the international address.
        String server = site == ResponseData.SITE_TYPE_HEC_CN ?
            LoginSetting.getChinaServerAddress() : LoginSetting.getInternationalServerAddress();
        ErrorLogHelper.logError(LOG_TAG, "Switch to: " + server);
        // The address is broadcast as a TextHolder event and reported. The config update itself
        // happens in applySiteSettings, which onEditionSelected calls right after this.
        EventBus.getDefault().post(new TextHolder(server));
        UtReporter.getInstance().reportEvent("ut_event_common_switch_server", null, server);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberDomainState(ValueHolder2 siteDomain) {
        if (siteDomain == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "site domain state is null");
            return;
        }
        boolean isHecCn = SiteConfig.getDbSettingsUpdater().isChinaSite();
        String newDomain = siteDomain.getValue();
        ErrorLogHelper.logError(LOG_TAG, "new siteDomain:" + newDomain + "; is Previous ChinaSite:" + isHecCn);
        if (TextUtils.isEmpty(newDomain)) {
            ErrorLogHelper.logError(LOG_TAG, "new domain is empty, site hasn't change");
            return;
        }
        if (TextUtils.equals(newDomain, LoginSetting.getChinaServerAddress())) {
            // shouldNotify is false, so applyServerAddress also pushes host and port to the native
            // SDK.
            applySiteSettings(ResponseData.SITE_TYPE_HEC_CN,
                    R.string.hwmconf_app_station_china,
                    R.string.hwmconf_login_register,
                    LoginSetting.getChinaServerAddress(),
                    false);
            if (!isHecCn) {
                showToast(String.format(AppContextUtils.getContext()
                        .getString(R.string.hwmconf_login_auto_change_site_tips),
                        AppContextUtils.getContext().getString(R.string.hwmconf_app_edition_china)), 2000);
            }
        } else if (TextUtils.equals(newDomain, LoginSetting.getInternationalServerAddress())) {
            applySiteSettings(ResponseData.SITE_TYPE_HEC_AP,
                    R.string.hwmconf_app_station_international,
                    R.string.hwmconf_launcher_first_login_login_btn_text,
                    LoginSetting.getInternationalServerAddress(),
                    false);
            if (isHecCn) {
                showToast(String.format(AppContextUtils.getContext()
                        .getString(R.string.hwmconf_login_auto_change_site_tips), AppContextUtils.getContext()
                        .getString(R.string.hwmconf_app_edition_international)),
                        2000);
            }
        } else {
            ErrorLogHelper.logError(LOG_TAG, "unknown site domain");
        }

    }

    private void checkUpgradeWhenFirstLogin() {
        ErrorLogHelper.logError(LOG_TAG, " checkUpgradeWhenFirstLogin : "
                + "true");
        if (TextUtils.equals("true", "true")) {
            // While a link join is pending, the loading dialog covers the check until
            // showUpgradeOrFirstLogin dismisses it.
            if (LinkJoinHandler.getInstance().isLinkJoining()) {
                refreshView();
            }
            // Runs on the reporter's sub-thread scheduler. Both outcomes end in
            // showUpgradeOrFirstLogin; an error passes null, so the first-login path can still
            // run.
            VersionChecker.getInstance(this.getApplication())
                .checkUpgrade(false)
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(this::showUpgradeOrFirstLogin, this::onUpgradeCheckError);
        } else {
            showUpgradeOrFirstLogin(null);
        }
    }

    private void onUpgradeCheckError(Throwable throwable) {
        // Null means no upgrade is known, which during a link join leads to the first-login event.
        showUpgradeOrFirstLogin(null);
        ErrorLogHelper.logWarning(LOG_TAG, "checkUpgradeWhenFirstLogin error : " + throwable.toString());
    }

    private void showUpgradeOrFirstLogin(UpgradeInfo upgradeInfo) {
        // Link-join state is read again here, so it can differ from its value when the check
        // started.
        boolean isJoinConfEventRegistered = LinkJoinHandler.getInstance().isLinkJoining();
        if (isJoinConfEventRegistered) {
            dismissLoadingDialogSafely();
        }

        ErrorLogHelper.logError(LOG_TAG, " showUpgradeDialogOrFirstLogin isJoinConfEventRegistered : "
                + isJoinConfEventRegistered + " , getIsForceUpdate : "
                + (upgradeInfo == null ?
                    " upgradeInfo is null " : (upgradeInfo.getForceUpdate() == 1)));

        // Cases: info present with no link join shows the upgrade dialog; info present, link join
        // and forceUpdate 1 also shows it; info present, link join and forceUpdate 0 posts the
        // first-login event; no info during a link join posts the first-login event; no info
        // without a link join does nothing.
        boolean isForceUpdate = upgradeInfo != null && upgradeInfo.getForceUpdate() == 1 && isJoinConfEventRegistered;
        if (upgradeInfo != null && (isForceUpdate || !isJoinConfEventRegistered)) {
            ErrorLogHelper.logError(LOG_TAG, " showUpgradeDialogOrFirstLogin show upgrade dialog ");
            EventBus.getDefault().post(new UpgradeEvent(upgradeInfo, true));
            // A forced update that has a download URL abandons the pending link join.
            if (isForceUpdate && !TextUtils.isEmpty(upgradeInfo.getDownloadUrl())) {
                LinkJoinHandler.getInstance().cancelLinkJoin();
            }
        } else if (isJoinConfEventRegistered) {
            ErrorLogHelper.logError(LOG_TAG, " showUpgradeDialogOrFirstLogin first login ");
            postFirstLoginEvent();
        }
    }

    private void postFirstLoginEvent() {
        // Posted sticky, so a subscriber that registers later still receives it. It is posted only
        // once the privacy statement is signed.
        if (SiteConfig.getPrivacyApi().isSign()) {
            EventBus.getDefault().postSticky(
                    new ActivityTypeWrapper(ActivityTypeWrapper.ActivityType.FIRSTLOGINACTIVITY));
        }
    }

    private void setupPrivacyCheckBox() {
        if (privacyCheckBox != null) {
            // The box starts from the stored flag and writes every toggle back, so the click gate
            // sees a manual tick at once.
            privacyCheckBox.setChecked(LoginStatusHolder.isKickedOut());
            privacyCheckBox.setOnCheckedChangeListener(
                    (checkBox, isChecked) -> LoginStatusHolder.setKickedOut(isChecked));
            // LinkMovementMethod makes the links in the agreement text respond to taps, and the
            // transparent highlight hides the tap colour.
            privacyCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
            privacyCheckBox.setText(AgreementTextBuilder.buildAgreementText());
            privacyCheckBox.setHighlightColor(getResources().getColor(R.color.hwmconf_transparent));
        }
    }

    private void updateTitleTexts() {
        if (titleText == null || subtitleText == null) {
            ErrorLogHelper.logWarning(LOG_TAG, " mLoginTitleText or mLoginSubtitleText is null ");
            return;
        }
        String language = LanguageUtil.getLanguage2(AppContextUtils.getApplication());
        // Any language code starting with zh, ignoring case, counts as Chinese.
        boolean isChinese = language.toLowerCase().startsWith("zh");
        // Chinese: the title is the app name at 20sp bold black and the subtitle is the brand at
        // 14sp normal grey. Otherwise the emphasis flips to a 14sp normal grey welcome line over a
        // 16sp bold black brand.
        titleText.setText(isChinese ? R.string.hwmconf_new_app_name : R.string.hwmconf_welcome_to);

        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, isChinese ? 20 : 14);
        titleText.setTypeface(Typeface.SANS_SERIF, isChinese ? Typeface.BOLD : Typeface.NORMAL);
        titleText.setTextColor(getResources().getColor(isChinese ? R.color.hwmconf_text_black : R.color.hwmconf_text_grey));

        subtitleText.setText(R.string.hwmconf_brand);

        subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, isChinese ? 14 : 16);
        subtitleText.setTypeface(Typeface.SANS_SERIF, isChinese ? Typeface.NORMAL : Typeface.BOLD);
        subtitleText.setTextColor(getResources().getColor(isChinese ? R.color.hwmconf_text_grey : R.color.hwmconf_text_black));
    }

    /**
     * Applies one site: navigation title, stored edition, login button text, WeChat visibility
     * (China only), server address, and a sticky StringHolder carrying the edition. shouldNotify
     * is true for a user pick and false for a domain event.
     */
    private void applySiteSettings(ResponseData siteType, int stationTitleResId, int loginButtonTextResId,
            String liveUrl, boolean shouldNotify) {
        initNavigationBarWithButtons("", getString(stationTitleResId),
                getResources().getColor(R.color.hwmconf_gray_text_click_color),
                R.drawable.hwmconf_commonui_icon_station);

        if (navigationBar != null) {
            navigationBar.setBackVisibility(View.GONE);
        }

        // Storing the edition here keeps updateLoginButtonState and the picker highlight in step
        // with the new site.
        PreferenceUtil.putString("mjet_preferences", "app_edition",
                siteType.getDescription(), getApplication());

        loginButton.setText(loginButtonTextResId);
        setWechatButtonVisible(siteType == ResponseData.SITE_TYPE_HEC_CN);

        pushServerAddress(liveUrl, shouldNotify);

        EventBus.getDefault().postSticky(new StringHolder(siteType.getDescription()));
    }

    private void pushServerAddress(String liveUrl, boolean needNotify) {
        try {
            // Builds a one-element array of {key: serverAddress, value: liveUrl}, the same shape
            // buildServerAddressJson produces.
            JSONArray params = new JSONArray();
            JSONObject field = new JSONObject()
                    .put("key", "serverAddress")
                    .put("value", liveUrl);
            params.put(field);
            // The save runs on the sub-thread scheduler, and the saved settings then go to
            // applyServerAddress.
            LoginSettingCache.getInstance(this.getApplication())
                    .saveLoginSettings(params)
                    .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                    .subscribe(loginSettings -> applyServerAddress(needNotify, loginSettings),
                            FirstLoginActivity::logPushServerError);
        } catch (JSONException e) {
            ErrorLogHelper.logError(LOG_TAG, "get Exception ");
        }
    }

    private static void logPushServerError(Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, throwable.toString());
    }

    private void applyServerAddress(boolean needNotify, LoginSetting loginSettings) {
        ErrorLogHelper.logError(LOG_TAG, "set Server address:" + loginSettings.getServerAddress());
        // The UI SDK config always receives the new address. Host and port reach the native SDK
        // only when needNotify is false, that is, for a domain event rather than a user pick. The
        // port string is converted through StringHelper.parseInt.
        UiSdkInitializer.getConfig().setServerAddress(loginSettings.getServerAddress());
        if (!needNotify) {
            ServerInfo serverInfo = new ServerInfo();
            serverInfo.setServerAddr(loginSettings.getServerHost());
            serverInfo.setServerPort(StringHelper.parseInt(loginSettings.getServerPort()));
            NativeSDK.getNetworkApi().setServerAddress(serverInfo);
        }

        // The upgrade check reruns against the new server.
        VersionChecker.getInstance(getApplication()).checkUpgrade();
    }

    private void loadLoginRecords() {
        // A stored edition means the choice was already made, so login records are queried only
        // while no edition is stored.
        String edition = PreferenceUtil.getString("mjet_preferences",
            "app_edition", "", getApplication());
        if (!TextUtils.isEmpty(edition)) {
            ErrorLogHelper.logError(LOG_TAG, "current edition is: " + edition);
            return;
        }

        // Tracked with addDisposable and observed on the main thread, because the callback touches
        // views.
        addDisposable(LoginSettingImpl.getInstance(getApplication()).queryAllLoginRecord()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginRecordsLoaded, FirstLoginActivity::logLoginRecordsError));
    }

    private static void logLoginRecordsError(Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, throwable.toString());
    }

    private void onLoginRecordsLoaded(List loginRecords) {
        // With no records, the edition follows the locale: zh_CN gives SITE_TYPE_HEC_CN and
        // anything else gives SITE_TYPE_HEC_AP. Any existing record forces the China edition.
        if (loginRecords.isEmpty()) {
            ResponseData siteType =
                    LanguageUtil.getLocale(AppContextUtils.getContext()).toString().equals(Locale.SIMPLIFIED_CHINESE.toString()) ?
                            ResponseData.SITE_TYPE_HEC_CN : ResponseData.SITE_TYPE_HEC_AP;
            PreferenceUtil.putString("mjet_preferences", "app_edition",
                    siteType.getDescription(), getApplication());
            ErrorLogHelper.logError(LOG_TAG, "init app edition to: " + siteType.getDescription());
            setWechatButtonVisible(siteType == ResponseData.SITE_TYPE_HEC_CN);
            // A one-element array holding the current config address. It is the fallback in
            // buildServerAddressJson and is also passed as the reported event value.
            final String[] data = {UiSdkInitializer.getConfig().getServerAddress()};
            LoginSettingCache.getInstance(getApplication())
                    .queryLoginSetting()
                    .map(LoginSetting::getServerAddress)
                    .map(liveUrl -> buildServerAddressJson(data[0], liveUrl))
                    .subscribe(this::saveServerAddresses, FirstLoginActivity::logSelectServerError);
            UtReporter.getInstance().reportEvent("ut_event_common_auto_select_server", null, data);
        } else {
            ResponseData siteType = ResponseData.SITE_TYPE_HEC_CN;
            ErrorLogHelper.logError(LOG_TAG, "already login, set to " + siteType.getDescription());
            PreferenceUtil.putString("mjet_preferences", "app_edition",
                    siteType.getDescription(), getApplication());
        }
        // Runs after the edition is stored, so the sticky edition it posts matches.
        refreshSiteState();
    }

    private void saveServerAddresses(JSONArray array) {
        LoginSettingCache.getInstance(getApplication()).saveLoginSettings(array);
    }

    private static JSONArray buildServerAddressJson(String original, String loaded)
            throws JSONException {
        // The loaded address is used unless it is empty, in which case the original config address
        // is kept.
        String liveUrl = TextUtils.isEmpty(loaded) ? original : loaded;
        return new JSONArray()
                .put(new JSONObject()
                        .put("key", "serverAddress")
                        .put("value", liveUrl));
    }

    private static void logSelectServerError(Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, throwable.toString());
    }

    private void refreshSiteState() {
        // An unset edition defaults to the China description. The title, however, follows
        // isChinaSite from the settings updater, not this preference.
        String appEdition = PreferenceUtil.getString("mjet_preferences", "app_edition",
                ResponseData.SITE_TYPE_HEC_CN.getDescription(), getApplication());
        if (SiteConfig.getDbSettingsUpdater().isChinaSite()) {
            initNavigationBarWithButtons("", getString(R.string.hwmconf_app_station_china),
                    getResources().getColor(R.color.hwmconf_color_gray_999999), R.drawable.hwmconf_commonui_icon_station);
        } else {
            initNavigationBarWithButtons("", getString(R.string.hwmconf_app_station_international),
                    getResources().getColor(R.color.hwmconf_color_gray_999999), R.drawable.hwmconf_commonui_icon_station);
        }
        if (navigationBar != null) {
            navigationBar.setBackVisibility(View.GONE);
        }
        EventBus.getDefault().postSticky(new StringHolder(appEdition));
    }

    private void updateLoginButtonState() {
        String appEdition = PreferenceUtil.getString("mjet_preferences", "app_edition",
                "", getApplication());
        // Cases: no edition with a non-zh_CN locale, or an edition other than the CN description
        // or China, gives the international look, with generic login text, a centred setting
        // button and no WeChat. No edition with zh_CN, or a China edition, reaches the end: WeChat
        // shown and the setting button aligned to the start. The China look leaves the button text
        // unchanged.
        if (TextUtils.isEmpty(appEdition)) {
            if (!LanguageUtil.getLocale(AppContextUtils.getContext())
                    .toString().equals(Locale.SIMPLIFIED_CHINESE.toString())) {
                loginButton.setText(R.string.hwmconf_launcher_first_login_login_btn_text);
                settingButton.setGravity(Gravity.CENTER);
                setWechatButtonVisible(false);
                return;
            }
        } else if (!appEdition.equals(ResponseData.SITE_TYPE_HEC_CN.getDescription())
                && !appEdition.equals("China")) {
            loginButton.setText(R.string.hwmconf_launcher_first_login_login_btn_text);
            settingButton.setGravity(Gravity.CENTER);
            setWechatButtonVisible(false);
            return;
        }
        setWechatButtonVisible(true);
        settingButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    private void setWechatButtonVisible(boolean b) {
        // The layout params are read and set back so the setting button is laid out again after
        // the WeChat visibility changes.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) settingButton.getLayoutParams();
        if (b) {
            wechatButton.setVisibility(View.VISIBLE);
        } else {
            wechatButton.setVisibility(View.GONE);
        }
        settingButton.setLayoutParams(lp);
    }

    private void onEditionSelected(String data, int position) {
        // data is compared with the site descriptions, the same strings createSiteItemView stores
        // as each row's tag; anything else is logged and ignored. switchServer runs first, then
        // applySiteSettings with shouldNotify true.
        if (data.equals(ResponseData.SITE_TYPE_HEC_CN.getDescription())) {
            switchServer(ResponseData.SITE_TYPE_HEC_CN);
            applySiteSettings(ResponseData.SITE_TYPE_HEC_CN,
                    R.string.hwmconf_app_station_china,
                    R.string.hwmconf_login_register,
                    LoginSetting.getChinaServerAddress(),
                    true);
        } else if (data.equals(ResponseData.SITE_TYPE_HEC_AP.getDescription())) {
            switchServer(ResponseData.SITE_TYPE_HEC_AP);
            applySiteSettings(ResponseData.SITE_TYPE_HEC_AP,
                    R.string.hwmconf_app_station_international,
                    R.string.hwmconf_launcher_first_login_login_btn_text,
                    LoginSetting.getInternationalServerAddress(),
                    true);
        } else {
            ErrorLogHelper.logError(LOG_TAG, "invalid app edition.");
        }
    }

    private List buildSiteItems() {
        // The China row comes first with its divider line shown, and the international row second.
        List data = new ArrayList();
        data.add(createSiteItemView(ResponseData.SITE_TYPE_HEC_CN, true));
        data.add(createSiteItemView(ResponseData.SITE_TYPE_HEC_AP, false));
        return data;
    }

    private ViewGroup createSiteItemView(ResponseData site, boolean showLine) {
        ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.hwmconf_login_popupwindow_item_default,
                null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT));
        TextView textView = view.findViewById(androidx.loader.R.id.text);
        if (site == ResponseData.SITE_TYPE_HEC_CN) {
            textView.setText(AppContextUtils.getContext().getString(R.string.hwmconf_app_station_china));
        } else {
            textView.setText(AppContextUtils.getContext().getString(R.string.hwmconf_app_station_international));
        }
        // The tag holds the site description, the value onEditionSelected compares against.
        view.setTag(site.getDescription());
        // An unset edition counts as China, so the China row is highlighted in that case.
        String appEdition = PreferenceUtil.getString("mjet_preferences", "app_edition",
                ResponseData.SITE_TYPE_HEC_CN.getDescription(), getApplication());
        // Highlight the currently selected edition
        if (site.getDescription().equals(appEdition)) {
            textView.setTextColor(getResources().getColorStateList(R.color.hwmconf_popupwindow_item_text_blue));
            Drawable drawable = getResources().getDrawable(R.drawable.hwmconf_menu_allow);
            // setCompoundDrawables needs explicit bounds, so they are set to the drawable's
            // minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
        if (showLine) {
            ImageView lineView = view.findViewById(R.id.line);
            lineView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Static bridge that the anonymous agree listener uses to start the upgrade check on the given
     * activity.
     */
    static void runUpgradeCheck(FirstLoginActivity activity) {
        activity.checkUpgradeWhenFirstLogin();
    }
}
