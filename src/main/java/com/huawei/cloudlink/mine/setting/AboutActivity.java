package com.huawei.cloudlink.mine.setting;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import unnamed.ActivityNavigator;
import unnamed.ActivityStackManager;
import unnamed.AppContext;
import unnamed.AppContextUtils;
import unnamed.DateUtil;
import unnamed.DebouncedClickListener;
import unnamed.EmptyResult;
import unnamed.ErrorLogHelper;
import unnamed.IntentUtils;
import unnamed.LanguageUtil;
import unnamed.LocaleStrings;
import unnamed.LoginSetting;
import unnamed.LoginSettingCache;
import unnamed.LoginStatusHolder;
import unnamed.PreferenceUtil;
import unnamed.SiteConfig;
import unnamed.StringHelper;
import unnamed.UiSdkInitializer;
import unnamed.UriUtils;
import unnamed.UrlOpener;
import unnamed.UsgConfigImpl;
import unnamed.UserImprovePlanInfo;
import unnamed.ConfUiManager;
import unnamed.DeviceUtils;
import unnamed.UtReporter;

public class AboutActivity extends BaseActivity {
    private static final String TAG = "AboutActivity";

    private TextView versionNumberView;
    private TextView userImprovementPlanView;
    private TextView thirdSdkView;
    private View openSourceView;
    private View privacyNotificationView;
    private View copyrightView;
    private TextView personalDataShareView;
    private TextView collectionDataView;
    private TextView thirdDataShareView;
    /**
     * Plan URL read from the privacy API. It is filled when the improvement-plan version request
     * succeeds, or on the first tap if the request has not succeeded yet.
     */
    private String userImprovementPlanUrl;
    /**
     * The ICP confirmation dialog while it is open. dismissDialog sets it back to null.
     */
    private Dialog dialog;
    
    @Override
    public int getLayoutId()
    {
        return R.layout.hwmconf_mine_activity_about;
    }

    @Override
    public void initView()
    {
        openSourceView = findViewById(R.id.hwmconf_about_open_source_statement);
        privacyNotificationView = findViewById(R.id.hwmconf_about_privacy_notification);
        copyrightView = findViewById(R.id.hwmconf_about_copyright);
        thirdDataShareView = findViewById(R.id.hwmconf_about_third_data_share);
        thirdSdkView = findViewById(R.id.hwmconf_about_third_sdk);

        // 第三方SDK列表（海外站点不显示）
        boolean chinaSite = SiteConfig.getDbSettingsUpdater().isChinaSite();
        if (!chinaSite)
        {
            thirdSdkView.setVisibility(View.GONE);
        }

        // The personal-data-share row keeps its layout visibility until the async URL fetch shows
        // or hides it.
        initPersonalDataShare();

        initCollectionData();

        userImprovementPlanView = findViewById(R.id.hwmconf_about_user_improvement_plan);
        TextView copyRightOne = findViewById(R.id.copy_right_descryption_one);
        boolean isChinese = LanguageUtil.isSelectedChinese(AppContextUtils.getContext());
        if (!isChinese) {
            copyRightOne.setText("");
            copyRightOne.setVisibility(View.GONE);
        } else {
            copyRightOne.setText(R.string.hwmconf_login_copyright_content);
            copyRightOne.setVisibility(View.VISIBLE);
        }

        TextView copyRightTwo = findViewById(R.id.copy_right_descryption_two);
        copyRightTwo.setText(AppContextUtils.getContext().getString(R.string.hwmconf_cloud_copyright_content, DateUtil.getCurrentYear()));

        TextView icpView = findViewById(R.id.hwmconf_about_icp);
        // The record-number text is always resolved with the simplified-Chinese locale, whatever
        // the UI language.
        icpView.setText(LocaleStrings.getLocalizedString(this, R.string.hwmconf_case_number, Locale.SIMPLIFIED_CHINESE));
        // 海外站点不显示备案号
        if(!SiteConfig.getDbSettingsUpdater().isChinaSite())
        {
            icpView.setVisibility(View.GONE);
        }

        // bindClickListener skips null views, so a layout without one of these rows does not
        // crash. The personal-data-share and collection-data rows are bound elsewhere, and only
        // when they are shown.
        bindClickListener(userImprovementPlanView, clickListener);
        bindClickListener(openSourceView, clickListener);
        bindClickListener(privacyNotificationView, clickListener);
        bindClickListener(copyrightView, clickListener);
        bindClickListener(thirdDataShareView, clickListener);
        bindClickListener(thirdSdkView, clickListener);
        bindClickListener(icpView, clickListener);

        versionNumberView = findViewById(R.id.mine_setting_about_version_number);
        setVersionText(versionNumberView);
    }

    private void initCollectionData() {
        collectionDataView = findViewById(R.id.hwmconf_about_collection_data);
        final boolean isChinaSite = SiteConfig.getDbSettingsUpdater().isChinaSite();
        // The site flag is read once here and decides both the row's visibility and whether it
        // gets a click listener, so a hidden row never responds to clicks.
        ErrorLogHelper.logError(TAG, "[initCollectionData] isChinaSite: " + isChinaSite);
        if (!isChinaSite) {
            collectionDataView.setVisibility(View.GONE);
        } else {
            collectionDataView.setVisibility(View.VISIBLE);
            bindClickListener(collectionDataView, clickListener);
        }
    }

    private void bindClickListener(View view, View.OnClickListener listener)
    {
        if (view != null)
        {
            view.setOnClickListener(listener);
        }
    }

    @Override
    protected void onBackClick()
    {
        onBackPressed();
    }

    @Override
    public void initData()
    {
        loadLatestVersion();
        // The improvement-plan row and its version request depend on the stored auto-login flag.
        // The row is shown only on the China site. Until the version request succeeds, a tap on
        // the row reads the stored plan URL.
        if (PreferenceUtil.getBoolean("mjet_preferences", "is_auto_login", false,
                getApplicationContext()))
        {
            if (SiteConfig.getDbSettingsUpdater().isChinaSite())
            {
                userImprovementPlanView.setVisibility(View.VISIBLE);
            }
            // This subscription is registered through addDisposable, unlike loadLatestVersion.
            addDisposable(SiteConfig.getPrivacyApi().getOnlineUserImprovePlanVersion()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onUserImprovementPlanVersion, AboutActivity::logUserImprovementPlanError));
        }
    }

    @Override
    public void initListeners()
    {
        String title = AppContextUtils.getContext().getString(R.string.hwmconf_copyright_imprint);
        initNavigationBarWithSubtitle(title, "");
    }

    @Override
    public void initObservers()
    {
        ErrorLogHelper.logError(TAG, "setPresenter");
    }

    @Override
    public void parseIntentExtras(Bundle bundle)
    {
    }

    /**
     * All rows share this debounced listener. Each branch either opens a URL directly or starts an
     * async URL fetch. Title and URL are passed through Uri.encode so that their own '&' and '='
     * do not break the outer deep-link query.
     */
    private View.OnClickListener clickListener = new DebouncedClickListener()
    {
        @Override
        protected void onDebouncedClick(View view)
        {
            if(view == null)
            {
                return;
            }

            int i = view.getId();
            if (i == R.id.hwmconf_about_open_source_statement)
            {
                ErrorLogHelper.logInfo(TAG, " userclick open_source");
                UrlOpener.openUrl("cloudlink://hwmeeting/login?action=opensource");

            }
            else if (i == R.id.hwmconf_about_copyright)
            {
                // The terms-of-service page opens without isOpenThirdUrlInExternal, unlike the
                // privacy and third-party pages.
                final String serviceUrl = SiteConfig.getPrivacyApi().getServiceUrl("");
                String tittle = AppContextUtils.getContext()
                        .getString(R.string.hwmconf_privacy_page_service_title);
                UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=Privacy"+"&requestUrl="
                        + Uri.encode(serviceUrl)+"&pageTitle="+ Uri.encode(tittle));
            }
            else if (i == R.id.hwmconf_about_privacy_notification)
            {
                final String privacyUrl = SiteConfig.getPrivacyApi().getPrivacyUrl("");
                String tittle = AppContextUtils.getContext()
                        .getString(R.string.hwmconf_privacy_page_privacy_title);
                UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=Privacy"
                        + "&requestUrl=" + Uri.encode(privacyUrl)
                        + "&pageTitle=" + Uri.encode(tittle)
                        + "&isOpenThirdUrlInExternal=true");
            }
            else if (i == R.id.hwmconf_about_third_data_share)
            {
                UtReporter.getInstance().reportEvent(TAG, "third_data_share",null);
                openThirdDataShare();
            }
            else if (i == R.id.hwmconf_about_third_sdk)
            {
                UtReporter.getInstance().reportEvent(TAG, "third_sdk",null);
                openThirdSdk();
            }
            else if(i == R.id.hwmconf_about_personal_data_share)
            {
                UtReporter.getInstance().reportEvent(TAG, "personal_data_share", null);
                openPersonalDataShare();
            }
            else if (i == R.id.hwmconf_about_collection_data) {
                UtReporter.getInstance().reportEvent(TAG, "collection_data", null);
                openCollectionData();
            }
            else if (i == R.id.hwmconf_about_user_improvement_plan)
            {
                UtReporter.getInstance().reportEvent(TAG, "user_experience", null);
                // Falls back to the privacy API's stored URL when the version request has not yet
                // filled the field, or when it left the field empty.
                if (TextUtils.isEmpty(userImprovementPlanUrl))
                {
                    userImprovementPlanUrl = SiteConfig.getPrivacyApi().getUserImprovePlanUrl("");
                }
                UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=UserImprovePlan"
                        + "&requestUrl=" + Uri.encode(userImprovementPlanUrl)
                        + "&pageTitle=" + Uri.encode(AppContextUtils.getContext()
                        .getString(R.string.hwmconf_experience_plan0)));
            }
            else if ( i == R.id.hwmconf_about_icp)
            {
                openSsoUrlCheck();
            }
        }
    };

    private String replaceHostForSite(final String url) {
        LoginSetting loginSetting = LoginSettingCache.getInstance(AppContextUtils.getApplication()).getLoginSetting();
        String replaceHost = loginSetting == null ? UiSdkInitializer.getConfig().getServerAddress() : loginSetting.getServerAddress();
        return url.replaceFirst("https://\\S+com", "https://" + replaceHost);
    }

    /**
     * Fetches the URL on the reporter's worker scheduler and opens the page on the main thread.
     * Failures are only logged.
     */
    private void openThirdDataShare() {
        addDisposable(UsgConfigImpl.getInstance(this.getApplication())
                .getThirdPartyDataShareUrl()
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::openThirdDataSharePage, AboutActivity::logThirdDataShareError));
    }

    private void openThirdSdk() {
        addDisposable(UsgConfigImpl.getInstance(this.getApplication())
                .getThirdPartySDKShareUrl()
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::openThirdSdkPage, AboutActivity::logThirdSdkError));
    }

    private void openPersonalDataShare() {
        addDisposable(UsgConfigImpl.getInstance(this.getApplication())
                .getPersonalDataShareUrl()
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AboutActivity::openPersonalDataPage, AboutActivity::logPersonalDataPageError));
    }

    private void openThirdDataSharePage(String url) {
        ErrorLogHelper.logError(TAG, "[getThirdPartyDataShareUrl]. url:" + StringHelper.maskGeneric(url));
        if (!TextUtils.isEmpty(url)) {
            final boolean chinaSite = SiteConfig.getDbSettingsUpdater().isChinaSite();
            final String lang = chinaSite ? "zh-CN" : "en-US";
            // Sets the language by site. For example, "...?langType=fr-FR#/page" becomes
            // "...?langType=zh-CN#/page" on the China site and "...?langType=en-US#/page"
            // elsewhere. A URL with no "langType=...#" segment keeps its original language.
            url = url.replaceFirst("langType=\\S+#", "langType=" + lang + "#");

            url = replaceHostForSite(url);

            ErrorLogHelper.logError(TAG, "[getThirdPartyDataShareUrl] final url:" + StringHelper.maskUrl(url)
                    + ",isChinaSite:" + chinaSite);
            String finalUrl = url;
            // Encoded twice: once by UriUtils in UTF-8, then by Uri.encode. The target URL's own
            // query and fragment therefore stay inside the single requestUrl parameter.
            UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=Privacy" + "&requestUrl="
                    + Uri.encode(UriUtils.encode(finalUrl, StandardCharsets.UTF_8.name()))
                    + "&pageTitle="
                    + Uri.encode(AppContextUtils.getContext().getString(R.string.hwmconf_sep_28))
                    + "&isOpenThirdUrlInExternal=true");
        }
    }

    /**
     * Same steps as openThirdDataSharePage; only the log tag and the page title differ.
     */
    private void openThirdSdkPage(String url) {
        ErrorLogHelper.logError(TAG, "[getThirdPartySDK]. url:" + StringHelper.maskGeneric(url));
        if (!TextUtils.isEmpty(url)) {
            final boolean chinaSite = SiteConfig.getDbSettingsUpdater().isChinaSite();
            final String lang = chinaSite ? "zh-CN" : "en-US";
            url = url.replaceFirst("langType=\\S+#", "langType=" + lang + "#");

            url = replaceHostForSite(url);

            ErrorLogHelper.logError(TAG, "[getThirdPartySDK] final url:" + StringHelper.maskUrl(url)
                    + ",isChinaSite:" + chinaSite);
            String finalUrl = url;
            UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=Privacy" + "&requestUrl="
                    + Uri.encode(UriUtils.encode(finalUrl, StandardCharsets.UTF_8.name()))
                    + "&pageTitle="
                    + Uri.encode(AppContextUtils.getContext().getString(R.string.hwmconf_about_us_third_sdk))
                    + "&isOpenThirdUrlInExternal=true");
        }
    }

    private static void logThirdDataShareError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[getThirdPartyDataShareUrl] error:" + throwable.toString());
    }

    private static void logThirdSdkError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[getThirdPartySDK] error:" + throwable.toString());
    }

    /**
     * Unlike replaceHostForSite, the host here comes from the server config by site: the main
     * server address on the China site, the AP address elsewhere. The page also opens without
     * isOpenThirdUrlInExternal.
     */
    private static void openPersonalDataPage(String url) {
        ErrorLogHelper.logError(TAG, "[getPersonalDataShareUrl]. url:" + url);
        if (!TextUtils.isEmpty(url)) {
            final boolean chinaSite = SiteConfig.getDbSettingsUpdater().isChinaSite();
            final String lang = chinaSite ? "zh-CN" : "en-US";
            url = url.replaceFirst("langType=\\S+#", "langType=" + lang + "#");
            final AppContext.ServerConfig config = AppContext.ServerConfig.getInstance();
            final String host = chinaSite ? config.getServerAddress() : config.getServerAddressAp();
            url = url.replaceFirst("https://\\S+com", "https://" + host);
            ErrorLogHelper.logError(TAG, "[getPersonalDataShareUrl] final url:" + url
                    + ",isChinaSite:" + chinaSite);
            String finalUrl = url;
            UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=Privacy" + "&requestUrl="
                    + Uri.encode(UriUtils.encode(finalUrl, StandardCharsets.UTF_8.name()))
                    + "&pageTitle="
                    + Uri.encode(AppContextUtils.getContext().getString(R.string.hwmconf_privacy_statement_summary)));
        }
    }

    private static void logPersonalDataPageError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[getPersonalDataShareUrl] error:" + throwable.toString());
    }

    /**
     * The row becomes visible only when the URL is non-empty and the site is China. Its click
     * listener is bound only in that case.
     */
    private void showPersonalDataShare(String personalDataUrl) {
        final boolean chinaSite = SiteConfig.getDbSettingsUpdater().isChinaSite();
        ErrorLogHelper.logError(TAG, "[initPersonalDataShareUI]. url:"
                + personalDataUrl + ",isChinaSite:" + chinaSite);
        if (TextUtils.isEmpty(personalDataUrl) || !chinaSite) {
            personalDataShareView.setVisibility(View.GONE);
        } else {
            personalDataShareView.setVisibility(View.VISIBLE);
            bindClickListener(personalDataShareView, clickListener);
        }
    }

    /**
     * If the fetch fails, the row is hidden, so there is never a visible row whose URL is unknown.
     */
    private void logPersonalDataShareError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[initPersonalDataShareUI] error: " + throwable.toString());
        personalDataShareView.setVisibility(View.GONE);
    }

    /**
     * The same URL is fetched again when the row is tapped, in openPersonalDataShare, so this
     * fetch only decides visibility.
     */
    private void initPersonalDataShare() {
        personalDataShareView = findViewById(R.id.hwmconf_about_personal_data_share);

        addDisposable(UsgConfigImpl.getInstance(this.getApplication())
                .getPersonalDataShareUrl()
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPersonalDataShare, this::logPersonalDataShareError));
    }

    /**
     * Runs from the dialog's confirm button, so it first checks that this activity is still alive.
     * It uses an external app that can handle the view intent if one exists. Otherwise it opens
     * the URL in the in-app page, with a title fixed to simplified Chinese.
     */
    private void openIcpLink(Intent intent, String url) {
        if (!ActivityStackManager.getInstance().isActivityAlive(this)) {
            return;
        }

        if (IntentUtils.isIntentAvailable(this, intent)) {
            ActivityNavigator.startActivity(this, intent);
        } else {
            String title = LocaleStrings.getLocalizedString(this, R.string.hwmconf_about_icp_title, Locale.SIMPLIFIED_CHINESE);
            UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=Privacy" + "&requestUrl="
                    + Uri.encode(url)
                    + "&pageTitle=" + Uri.encode(title));
        }
    }

    private void openCollectionData() {
        // Users who are not logged in are sent to the login page instead of the collection-data
        // page.
        if (!LoginStatusHolder.isLoggedIn()) {
            UrlOpener.openUrl("cloudlink://hwmeeting/login?action=loginpage");
            return;
        }
        String url = AppContext.ServerConfig.getInstance().getCollectionDataUrl();
        url = replaceHostForSite(url);
        ErrorLogHelper.logError(TAG, "[openCollectionData] final url:" + StringHelper.maskUrl(url));
        final String tittle = AppContextUtils.getContext().getString(R.string.hwmconf_sep_29);
        UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=CollectionData"
                + "&requestUrl=" + Uri.encode(UriUtils.encode(url, StandardCharsets.UTF_8.name()))
                + "&pageTitle=" + Uri.encode(tittle));
    }

    /**
     * Shows a safety notice with the ICP address before leaving the app. The view intent is built
     * first and captured by the confirm callback. The confirm callback opens the link and then
     * closes the dialog; the cancel callback only closes it.
     */
    private void openSsoUrlCheck() {
        final String url = AppContext.ServerConfig.getInstance().getIcpAddress();
        final Uri uri = Uri.parse(url);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final String title = AppContextUtils.getContext().getString(R.string.hwmconf_safety_notice);
        final String txt = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_sso_url_check), url);
        dialog = ConfUiManager.getDialogFactory()
                .showTwoButtonDialog(title, txt,
                        AppContextUtils.getContext().getString(R.string.hwmconf_cancel_text),
                        this::onCancelSso,
                        AppContextUtils.getContext().getString(R.string.hwmconf_custom_dialog_confirm_fixed),
                        (d, b, i) -> {
                            openIcpLink(intent, url);
                            dismissDialog();
                        }, this);
    }

    private void onCancelSso(Dialog dialog, Button button, int which) {
        dismissDialog();
    }

    /**
     * Checking both null and isShowing makes repeated calls harmless. Clearing the field means the
     * next tap builds a new dialog.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void setVersionText(TextView versionNumberView)
    {
        if (versionNumberView != null)
        {
            // The installed version name from DeviceUtils is shown here, not the latest version
            // requested in initData.
            String version = DeviceUtils.getVersionName(this);
            versionNumberView.setText(version);
        }
    }

    /**
     * The result is only logged and no view is updated from it.
     */
    private void loadLatestVersion() {
        SiteConfig.getPrivacyApi().getLatestVersion()
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AboutActivity::onLatestVersionLoaded, AboutActivity::logLatestVersionError);
    }

    private static void onLatestVersionLoaded(EmptyResult result) {
        ErrorLogHelper.logError(TAG, "getLatestServiceUrl");
    }

    private static void logLatestVersionError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * The version info itself is not used. Success only triggers reading the plan URL into the
     * field that the click branch uses.
     */
    private void onUserImprovementPlanVersion(UserImprovePlanInfo version) {
        userImprovementPlanUrl = SiteConfig.getPrivacyApi().getUserImprovePlanUrl("");
        ErrorLogHelper.logError(TAG, "getOnlineUserImprovePlanVersion success is empty "
                + TextUtils.isEmpty(userImprovementPlanUrl));
    }

    private static void logUserImprovementPlanError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "getOnlineUserImprovePlanVersion error : " + throwable.toString());
    }
}
