/*
 * Shows the details of an available app upgrade and starts its download when the user taps the
 * confirm button. initData registers with EventBus and asks the VersionChecker singleton to check
 * for upgrades. The details arrive as a sticky UpgradeEvent, handled on the main thread, which
 * stores the UpgradeInfo and fills in the version, the release notes and the title. A tap opens
 * UpgradeProgressActivity and then requests the download unless one is already running; the result
 * is logged and reported as a usage event, and logDestroy undoes the registration.
 */
package com.huawei.cloudlink.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.ActivityStackManager;
import unnamed.AppContext;
import unnamed.AppContextUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.LanguageUtil;
import unnamed.AppVersionUtil;
import unnamed.UpgradeEvent;
import unnamed.UpgradeInfo;
import unnamed.VersionChecker;
import unnamed.ErrorLogHelper;
import unnamed.UtReporter;

public class UpgradeDetailActivity extends BaseActivity {
    public static final String TAG = UpgradeDetailActivity.class.getSimpleName();

    /**
     * Attached to the confirm button in initView; taps on other view ids are ignored. A tap before
     * any UpgradeEvent has set upgradeInfo only logs a warning.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == null) {
                return;
            }

            if (v.getId() == R.id.conf_btn_one) {
                ErrorLogHelper.logError(TAG, "user clicked upgrade button");
                if (upgradeInfo == null) {
                    ErrorLogHelper.logWarning(TAG, "upgrade info model is null!");
                    return;
                }

                // The progress screen opens even when downloadUpgradeFile2 then returns early
                // because a download is already running.
                startProgressActivity();
                downloadUpgradeFile2(upgradeInfo);
            }
        }
    };

    /**
     * Set only by subscriberUpgradeState, and null until an UpgradeEvent with a non-empty download
     * URL arrives.
     */
    private UpgradeInfo upgradeInfo;

    private TextView versionText;
    //按钮 立即升级
    private TextView confirmButton;
    //version message
    private LinearLayout messageContainer;
    //title
    private TextView titleText;

    private void startProgressActivity() {
        Intent intent = new Intent(ActivityStackManager.getInstance().getCurrentActivity(), UpgradeProgressActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityNavigator.startActivity(this, intent);
    }

    private void downloadUpgradeFile2(UpgradeInfo upgradeInfo) {
        // A repeated tap while a download runs starts no second download.
        if (VersionChecker.getInstance(AppContext.getApplication()).isDownloading()) {
            ErrorLogHelper.logError(TAG, "downloading, quit");
            return;
        }

        // The same UpgradeInfo is captured for onDownloadResult, and failures go to
        // onDownloadError.
        VersionChecker.getInstance(AppContext.getApplication()).
                downloadUpgradeFile(upgradeInfo.getDownloadUrl(), false).
                subscribe(b -> onDownloadResult(upgradeInfo, b), UpgradeDetailActivity::onDownloadError);
    }

    private static void onCheckUpgradeError(Throwable t) {
        ErrorLogHelper.logWarning(TAG, t.toString());
    }

    private static void onCheckUpgradeSuccess(UpgradeInfo upgrade) {
        ErrorLogHelper.logError(TAG, "checkUpgrade success!");
    }

    /**
     * Reports the event whatever the boolean result is, with the installed version name, the
     * target version and "1" for a trial build or "0" otherwise.
     */
    private void onDownloadResult(UpgradeInfo upgradeInfo, Boolean ret) {
        ErrorLogHelper.logError(TAG, "download upgrade file ret=" + ret);
        UtReporter.getInstance().reportEvent("ut_event_common_upgrade", null,
                AppVersionUtil.getVersionName(getApplicationContext()),
                upgradeInfo.getDownloadVersion(), upgradeInfo.isTrialVersion() ? "1" : "0");
    }

    private static void onDownloadError(Throwable t) {
        ErrorLogHelper.logWarning(TAG, "download upgrade file error:" + t.toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_upgrade_detail;
    }

    @Override
    protected void onBackClick() {
        onBackPressed();
    }

    @Override
    protected void logDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // Uses confirmButton, so initView must already have run.
        confirmButton.setText(AppContextUtils.getContext().getString(R.string.hwmconf_mine_setting_about_upgrade_now));

        // Registering a sticky subscriber delivers the last posted UpgradeEvent at once, so the
        // views must exist before this call.
        EventBus.getDefault().register(this);

        // Success is only logged; the screen is filled from the UpgradeEvent, not from this
        // result.
        VersionChecker.getInstance(AppContext.getApplication()).checkUpgrade(false).
                subscribe(UpgradeDetailActivity::onCheckUpgradeSuccess, UpgradeDetailActivity::onCheckUpgradeError);
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_check_for_updates), "");
    }

    @Override
    public void parseIntentExtras(Bundle intentExtras) {

    }

    @Override
    public void initView() {
        versionText = findViewById(R.id.upgrade_detail_version_number);

        confirmButton = findViewById(R.id.conf_btn_one);
        confirmButton.setOnClickListener(clickListener);

        messageContainer = findViewById(R.id.upgrade_detail_message_container);

        titleText = findViewById(R.id.upgrade_detail_title);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberUpgradeState(UpgradeEvent event) {
        // Events whose download URL equals the empty string are ignored, and earlier info stays on
        // screen; getUpgradeInfo and its URL must be non-null.
        if (!event.getUpgradeInfo().getDownloadUrl().equals("")) {
            upgradeInfo = event.getUpgradeInfo();
            versionText.setText(upgradeInfo.getDownloadVersion());

            String versionMessage = "";
            String language = LanguageUtil.getLanguage2(AppContext.getApplication());
            // The check ignores case, e.g. "zh-CN" or "ZH" pick the Chinese notes and "en-US"
            // picks the English ones.
            if (language.toLowerCase().startsWith("zh")) {
                versionMessage = upgradeInfo.getWhatsNewCHN();
            } else {
                versionMessage = upgradeInfo.getWhatsNewENG();
            }
            // One TextView per line, so notes "A\nB" become two rows; removeAllViews keeps
            // repeated events from stacking rows.
            String[] versionMessageArray = versionMessage.split("\n");
            messageContainer.removeAllViews();

            for (String message : versionMessageArray) {
                TextView detailView = new TextView(UpgradeDetailActivity.this);
                detailView.setText(message);
                detailView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                detailView.setTextColor(getResources().getColor(R.color.hwmconf_color_gray_333333));

                LinearLayout.LayoutParams detailLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Converts 8dp to pixels for the gap below each row, e.g. 16px at density 2.0.
                detailLayoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,getResources().getDisplayMetrics());
                messageContainer.addView(detailView, detailLayoutParams);
            }

            titleText.setText(upgradeInfo.isTrialVersion() ? AppContextUtils.getContext().getText(R.string.hwmconf_cloud_meeting_beta) :
                    AppContextUtils.getContext().getText(R.string.hwmconf_new_app_name));
        }
    }

    @Override
    public void initObservers() {

    }
}
