/*
 * A settings screen shown before login sends taps on its rows, through one debounced listener, to
 * other screens or to actions: emailing logs, sharing download links, checking for an upgrade, or
 * pairing with a smart screen. The activity registers with EventBus in initData and unregisters in
 * logDestroy, and in between sticky UpgradeEvent posts show or hide the upgrade badge. Smart
 * screen pairing runs in a chain: the server-info observable triggers requestPairInfo, which
 * builds a hashed device id and a client type and calls requestPair2. PairCallback then calls back
 * into dismissLoadingDialogSafely and openCastMainActivity. The upgrade check is observed on the
 * main thread and either shows a toast or opens the upgrade detail page.
 */
package com.huawei.cloudlink.login.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.cast.activity.CastMainActivity;
import com.huawei.cloudlink.launcher.FirstLoginActivity;
import com.huawei.cloudlink.mine.setting.AboutActivity;
import com.huawei.cloudlink.mine.setting.UpgradeDetailActivity;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmconf.presentation.view.activity.NetworkDetectionActivity;
import com.huawei.hwmsdk.enums.LoginClientType;
import com.huawei.hwmsdk.model.result.RequestPairInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.ActivityStackManager;
import unnamed.AppContextUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FileUtil;
import unnamed.PreferenceUtil;
import unnamed.PrivateSdkApi;
import unnamed.ServerInfoManager;
import unnamed.ShareDialogBuilder;
import unnamed.ShareLinkProvider;
import unnamed.SiteConfig;
import unnamed.ToastHelper;
import unnamed.UpgradeEvent;
import unnamed.UpgradeInfo;
import unnamed.VersionChecker;

public class LoginSettingActivity extends BaseActivity {
    /**
     * Package-private so PairCallback logs under the same tag as this activity.
     */
    static final String TAG = LoginSettingActivity.class.getSimpleName();

    private View mFeedbackView;
    private View mEmailLogView;
    private View mServerSettingButton;
    private View mShareLinkView;
    private View mAboutView;
    private View mNetworkDetectView;
    private View mUpgradeContainer;
    /**
     * Only a badge: it gets no click listener, and only subscriberUpgradeState changes its
     * visibility.
     */
    private View mUpgradeImage;
    private View mSmartScreenButton;

    //通用点击事件处理
    private View.OnClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            if (null == view) {
                return;
            }

            int viewId = view.getId();
            if (viewId == R.id.hwmconf_loginsetting_server_setting_btn) {//服务器设置
                ErrorLogHelper.logInfo(TAG, " userclick server_setting");
                Intent mServerSetting = new Intent(LoginSettingActivity.this, ServerSettingActivity.class);
                ActivityNavigator.startActivity(LoginSettingActivity.this, mServerSetting);
            } else if (viewId == R.id.feedback) {//意见反馈
                ErrorLogHelper.logInfo(TAG, " userclick feedback");
                Intent mFeedBack = new Intent(LoginSettingActivity.this, FeedBackActivity.class);
                ActivityNavigator.startActivity(LoginSettingActivity.this, mFeedBack);
            } else if (viewId == R.id.hwmconf_loginsetting_email_log) {//邮件发送日志
                ErrorLogHelper.logInfo(TAG, " userclick send_log_by_email");
                ToastHelper.getInstance().setContext(LoginSettingActivity.this)
                        .setText(AppContextUtils.getContext()
                            .getString(R.string.hwmconf_login_collectLogByEmail_collecting)).show();


                // The feedback API result is moved to the main thread so the failure toast in
                // onSendLogResult runs on the UI thread. A false result shows a toast, while an
                // error is only logged.
                SiteConfig.getFeedbackApi()
                    .submitEmailFeedback(LoginSettingActivity.this, getString(R.string.hwmconf_hwmbiz_share_log_to_mail_title))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        this::onSendLogResult,
                        throwable -> logEmailError(throwable));
            } else if (viewId == R.id.hwmconf_loginsetting_download_link_share) {//分享链接
                ErrorLogHelper.logInfo(TAG, " userclick share_link");
                // The raw list from the provider is passed straight to the share dialog as its
                // items.
                List shareInfo = ShareLinkProvider.getShareLinks();
                new ShareDialogBuilder(LoginSettingActivity.this).setItems(shareInfo).build();
            } else if (viewId == R.id.hwmconf_loginsetting_about_HWCM) {//关于我们
                ErrorLogHelper.logInfo(TAG, " userclick about_us");
                Intent mAboutHwcm = new Intent(LoginSettingActivity.this, AboutActivity.class);
                ActivityNavigator.startActivity(LoginSettingActivity.this, mAboutHwcm);
            } else if (viewId == R.id.hwmconf_loginsetting_network_detect) {//网络检测
                ErrorLogHelper.logInfo(TAG, " userclick network detection");
                Intent mNetworkDetection = new Intent(LoginSettingActivity.this, NetworkDetectionActivity.class);
                // The entrance is sent as the enum ordinal turned into a String, so the receiving
                // screen must parse it back, and reordering EntranceType changes the value sent.
                mNetworkDetection.putExtra("entrance", String.valueOf(NetworkDetectionActivity.EntranceType.UnLogin.ordinal()));
                ActivityNavigator.startActivity(LoginSettingActivity.this, mNetworkDetection);
            } else if (viewId == R.id.login_setting_check_upgrade_container) {//版本升级
                // Upgrade and smart-screen taps go through static helpers that take the outer
                // activity explicitly.
                onCheckUpgradeClicked(LoginSettingActivity.this);
            } else if (viewId == R.id.hwmconf_pair_smart_screen) {//智慧屏配对
                onSmartScreenClicked(LoginSettingActivity.this);
            }
        }

        // Only a false result informs the user; success is just logged.
        private void onSendLogResult(Boolean result) {
            if (result) {
                ErrorLogHelper.logError(TAG, "send log by email success");
            } else {
                ErrorLogHelper.logWarning(TAG, "send log by email failed");
                ToastHelper.getInstance().setContext(LoginSettingActivity.this)
                        .setText(AppContextUtils.getContext()
                            .getString(R.string.hwmconf_login_collectLogByEmail_failed)).show();
            }
        }

        private void logEmailError(Throwable throwable) {
            ErrorLogHelper.logWarning(TAG, "send log by email failed    reason : " + throwable.toString());
        }
    };

    @Override
    public void parseIntentExtras(Bundle bundle) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_login_activity_login_setting;
    }

    /**
     * Pairs with the register call in initData; without it the bus keeps a reference to this
     * destroyed activity and keeps delivering events to it.
     */
    @Override
    protected void logDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {

        mServerSettingButton = findViewById(R.id.hwmconf_loginsetting_server_setting_btn);
        bindClickListener(mServerSettingButton, clickListener);
        mFeedbackView = findViewById(R.id.feedback);
        bindClickListener(mFeedbackView, clickListener);
        // The feedback row gets the listener but is hidden straight away.
        mFeedbackView.setVisibility(View.GONE);

        mEmailLogView = findViewById(R.id.hwmconf_loginsetting_email_log);
        bindClickListener(mEmailLogView, clickListener);

        mShareLinkView = findViewById(R.id.hwmconf_loginsetting_download_link_share);
        bindClickListener(mShareLinkView, clickListener);

        mAboutView = findViewById(R.id.hwmconf_loginsetting_about_HWCM);
        bindClickListener(mAboutView, clickListener);

        mNetworkDetectView = findViewById(R.id.hwmconf_loginsetting_network_detect);
        bindClickListener(mNetworkDetectView, clickListener);
        mUpgradeContainer = findViewById(R.id.login_setting_check_upgrade_container);
        bindClickListener(mUpgradeContainer, clickListener);
        // The badge image is looked up but deliberately not bound to the click listener.
        mUpgradeImage = findViewById(R.id.login_setting_check_upgrade_image);
        mSmartScreenButton = findViewById(R.id.hwmconf_pair_smart_screen);
        bindClickListener(mSmartScreenButton, clickListener);
    }

    /**
     * findViewById returns null when the id is absent from the layout, so a missing view is
     * skipped instead of throwing.
     */
    private void bindClickListener(View view, View.OnClickListener clickListener) {
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
    }

    @Override
    public void initData() {
        // Because subscriberUpgradeState is sticky, registering here delivers the last posted
        // UpgradeEvent at once, so the badge reflects an earlier check.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_login_loginsetting), "");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After this screen finishes, if the first-login screen is not in the stack, it is
        // restarted in a fresh task that clears the others, so going back still lands on the login
        // entry.
        if (!ActivityStackManager.isActivityInStack(FirstLoginActivity.class.getSimpleName())) {
            Intent intent = new Intent(this, FirstLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityNavigator.startActivity(this, intent);
        }
    }

    @Override
    public void initObservers() {

    }

    private static void onSmartScreenClicked(LoginSettingActivity loginSettingActivity) {
        loginSettingActivity.startSmartScreenPair();
    }

    private static void onCheckUpgradeClicked(LoginSettingActivity loginSettingActivity) {
        loginSettingActivity.checkUpgrade3();
    }

    /**
     * Called by PairCallback when the SDK reports the controller must be re-paired. It opens the
     * cast screen in H5 controller mode with a custom enter/exit animation.
     */
    void openCastMainActivity() {
        Intent intent = new Intent(this, CastMainActivity.class);
        intent.putExtra("type", "ADD_ITEM_TYPE_H5_CONTROLLER");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityNavigator.startActivity(this, intent);
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    private void onUpgradeInfo(UpgradeInfo upgradeInfo) {
        // An empty download URL is handled as no newer version and shows the newest-version toast;
        // any other URL opens the upgrade detail page.
        if (upgradeInfo.getDownloadUrl().equals("")) {
            ErrorLogHelper.logError(TAG, "no upgrade version");
            ToastHelper.getInstance().setContext(this)
                .setText(AppContextUtils.getContext()
                    .getString(R.string.hwmconf_mine_setting_about_newest_version_now)).setOffsetY(1).show();
        } else {
            Intent intent = new Intent(this, UpgradeDetailActivity.class);
            ActivityNavigator.startActivity(this, intent);
        }
    }

    private static void logUpgradeError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * The Boolean from the server-info observable is not used. The device id is the SHA-256 hex of
     * the Android ID's UTF-8 bytes, and tablets report the PAD client type while phones report
     * MOBILE. The SDK result arrives in PairCallback.
     */
    private void requestPairInfo(Boolean result) {
        RequestPairInfo info = new RequestPairInfo();
        byte[] BytesId = DeviceUtils.getAndroidId(AppContextUtils.getApplication()).getBytes(StandardCharsets.UTF_8);
        info.setDeviceId(FileUtil.sha256Hex(BytesId));
        info.setClientType(DisplayUtils.isTablet(AppContextUtils.getApplication()) ? LoginClientType.LOGINLOGIC_E_TEMP_PAD : LoginClientType.LOGINLOGIC_E_TEMP_MOBILE);
        PrivateSdkApi.getLoginApi().requestPair2(info, new PairCallback(this));
    }

    /**
     * Error path of the server-info step. PairCallback never runs here, so the loading dialog has
     * to be dismissed here.
     */
    private void onPairInfoError(Throwable throwable) {
        dismissLoadingDialogSafely();
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private void checkUpgrade3() {
        ErrorLogHelper.logDebug(TAG, "onClickCheckUpgrade");
        // Results are observed on the main thread because onUpgradeInfo shows toasts and starts
        // activities; errors are only logged.
        VersionChecker.getInstance(getApplication()).checkUpgrade(false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onUpgradeInfo, LoginSettingActivity::logUpgradeError);
    }

    private void startSmartScreenPair() {
        // The controller bubble preference is switched off every time pairing starts.
        PreferenceUtil.putBoolean("mjet_preferences", "key_show_controller_bubble", false, this);
        setLoadingDialogVisible(false);
        // There is no observeOn here, so requestPairInfo and onPairInfoError run on whatever
        // thread the observable emits on.
        ServerInfoManager.getInstance()
            .createServerInfoObservable(AppContextUtils.getApplication())
            .subscribe(this::requestPairInfo, this::onPairInfoError);
    }

    /**
     * Delivered on the main thread and sticky. A non-empty download URL shows the badge, and an
     * empty one hides it. The null check covers a layout without the badge view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public  void  subscriberUpgradeState(UpgradeEvent e) {
        if (mUpgradeImage != null) {
            if (!e.getUpgradeInfo().getDownloadUrl().equals("")) {
                mUpgradeImage.setVisibility(View.VISIBLE);
            } else {
                mUpgradeImage.setVisibility(View.GONE);
            }
        }
    }
}
