/*
 * Shows the download progress of an app upgrade, offers a retry after a failure, and keeps the
 * user on the screen during a forced upgrade. initData registers with EventBus, and three
 * main-thread handlers drive the UI. A sticky IntBox carries a progress value into updateProgress,
 * and a sticky UpgradeEvent sets the version label and the forced-upgrade flag. An UpgradeStatus
 * with a given code opens a dialog that finishes the activity. The retry link restarts the
 * download through VersionChecker, and logDestroy unregisters and closes the forced-upgrade
 * dialog.
 */
package com.huawei.cloudlink.mine.setting;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.CommonDialogBuilder;
import unnamed.AppContextUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.BaseMessageDialog;
import unnamed.DebouncedClickListener;
import unnamed.DialogHelper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.IntBox;
import unnamed.UpgradeEvent;
import unnamed.UpgradeStatus;
import unnamed.VersionChecker;
import unnamed.ErrorLogHelper;

public class UpgradeProgressActivity extends BaseActivity {
    private static final String TAG = UpgradeProgressActivity.class.getSimpleName();

    private ProgressBar progressBar;
    //升级版本version
    private TextView versionText;
    //"下载版本xxx"
    private TextView progressText;
    //"立即下载"--升级失败时
    private TextView downloadAgainText;

    /**
     * Created anew on each back press during a forced upgrade and kept so logDestroy can dismiss
     * it.
     */
    private BaseMessageDialog forceUpgradeDialog;
    //是否强制升级
    private boolean forceUpdate = false;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_mine_activity_download_progress_bar;
    }

    @Override
    protected void onBackClick() {
        onBackPressed();
    }

    @Override
    public void initData() {
        // Sticky IntBox and UpgradeEvent values are delivered as soon as this runs, so the views
        // from initView must already be set.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_mine_setting_about_software_version), "");
    }

    @Override
    public void parseIntentExtras(Bundle intentExtras) {

    }

    @Override
    public void initView() {
        progressBar = findViewById(R.id.mine_setting_about_download_progress_activity_bar_id);
        versionText = findViewById(R.id.mine_setting_about_download_progress_activity_version_id);
        progressText = findViewById(R.id.mine_setting_about_download_progress_activity_progress_text_id);
        downloadAgainText = findViewById(R.id.mine_setting_about_download_progress_activity_download_again_id);

        // Starts in the preparing state until a progress event says otherwise.
        updateProgress(0);

        // The debounce keeps a quick double tap on the retry text from starting two downloads.
        downloadAgainText.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                if (v == null) {
                    return;
                }
                downloadUpgradeAgain();
            }
        });
    }

    /**
     * Unregisters only if registered and dismisses a still-showing forced-upgrade dialog, so the
     * dialog does not outlive the activity's window.
     */
    @Override
    public void logDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (forceUpgradeDialog != null && forceUpgradeDialog.isShowing()) {
            forceUpgradeDialog.dismiss();
            forceUpgradeDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        // During a forced upgrade, back shows a non-cancelable dialog whose only button just
        // closes it, so the user stays on this screen.
        if (forceUpdate) {
            ErrorLogHelper.logError(TAG, "is force update");
            showForceUpdateDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showForceUpdateDialog() {
        forceUpgradeDialog = new CommonDialogBuilder(this)
                .setCancelable(false)
                .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_cant_stop_force_upgrade_desc))
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_cant_stop_force_upgrade_cancel), new DialogHelper.DialogButtonListener() {
                    @Override
                    public void onClick(Dialog dialog, Button b, int which) {
                        dialog.dismiss();
                    }
                }).show();

        // The width is set after show(), once the window exists; getWindow may return null, hence
        // the check.
        Window dialogWindow = forceUpgradeDialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams dialogLayoutParams = dialogWindow.getAttributes();
            dialogLayoutParams.width = AppContextUtils.getContext().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_325);

            dialogWindow.setAttributes(dialogLayoutParams);
        }
    }

    private void downloadUpgradeAgain() {
        ErrorLogHelper.logDebug(TAG, "download again");
        // Resets the UI to preparing before the new request; later progress events move it on.
        updateProgress(0);
        VersionChecker.getInstance(getApplication()).downloadUpgradeFileAgain().
                subscribe(UpgradeProgressActivity::onDownloadAgainResult, UpgradeProgressActivity::onDownloadAgainError);
    }

    private static void onDownloadAgainError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * The result is ignored because progress and failures reach the screen through EventBus
     * events.
     */
    private static void onDownloadAgainResult(Boolean b) {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeUpgradeProgressState(IntBox intState) {
        // Values other than -1 and 0 through 100 leave the screen unchanged in updateProgress.
        int progress = intState.getValue();
        updateProgress(progress);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeUpgradeStatusState(UpgradeStatus upgradeStatus) {
        if (upgradeStatus == null) {
            return;
        }
        // 1000: the downloaded package is invalid
        if (1000 == upgradeStatus.getStatus()) {
            updateProgress(0);
            // The progress resets first, and the dialog's only button dismisses it and closes the
            // screen.
            new CommonDialogBuilder(UpgradeProgressActivity.this)
                    .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_apk_invalid_notification_description))
                    .setMessageGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER)
                    .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_record_end_i_know),
                            (dialog, v, which) -> UpgradeProgressActivity.this.dismissDialogAndFinish(dialog, v, which)).show();
        }
    }

    private void dismissDialogAndFinish(Dialog dialog, Button btn, int which) {
        dialog.dismiss();
        UpgradeProgressActivity.this.finish();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberUpgradeState(UpgradeEvent event) {
        // Shows the app name, a space and the target version.
        versionText.setText(AppContextUtils.getContext().getString(R.string.hwmconf_new_app_name) + " " + event.getUpgradeInfo().getDownloadVersion());
        // Only the value 1 marks a forced upgrade; 0, 2 or any other value clears the flag.
        forceUpdate = (event.getUpgradeInfo().getForceUpdate() == 1);
    }

    /**
     * For 45 it sets the active tint, moves the bar to 45 and shows the downloading text plus
     * "45%". For 0 it moves the bar to 0 and shows the preparing text, keeping the tint. For -1 it
     * sets the error tint, error text and retry text, but leaves the bar where it was. For 101 or
     * -2 it does nothing, and the retry text is cleared in the first two cases.
     */
    private void updateProgress(int progress) {
        if (progress > 0 && progress <= 100) {
            progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.hwmconf_audio_time_color)));
            progressBar.setProgress(progress);
            progressText.setText(AppContextUtils.getContext().getString(R.string.hwmconf_mine_setting_about_upgrade_downloading) + String.valueOf(progress) + "%");
            downloadAgainText.setText("");
        } else if (progress == 0) {
            progressBar.setProgress(0);
            progressText.setText(AppContextUtils.getContext().getString(R.string.hwmconf_mine_setting_about_upgrade_download_prepare));
            downloadAgainText.setText("");
        } else if (progress == -1) {
            progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.hwmconf_download_item_progress_bar_second_bg)));
            progressText.setText(AppContextUtils.getContext().getString(R.string.hwmconf_mine_setting_about_upgrade_download_error));
            downloadAgainText.setText(AppContextUtils.getContext().getString(R.string.hwmconf_mine_setting_about_upgrade_download_again));
        }
    }
}
