/*
 * Builds the settings screen and routes each tapped row through one debounced listener to
 * handleMenuClick, which opens sub-pages, dialogs, log upload, update checks or logout. Logout has
 * two paths. Outside a meeting, a confirm dialog leads straight to startLogoutFlow. Inside one,
 * the dialog leaves the meeting through LeaveConfCallback, which calls clearUiAndLogout to clear
 * meeting UI on the main thread and then runs startLogoutFlow. startLogoutFlow shows logoutDialog
 * and posts the SDK outcome as message 10001 or 10002 to LogoutHandler, which dismisses the dialog
 * and, on success, opens the first-login page. initData registers with EventBus and logDestroy
 * unregisters; in between, sticky UpgradeEvents toggle the upgrade badge.
 */
package com.huawei.cloudlink.mine.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.NetworkDetectionActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.UtilsCustomParam;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.AppContextUtils;
import unnamed.CheckedChangeAdapter;
import unnamed.CommonDialogBuilder;
import unnamed.ConfDialogBuilder;
import unnamed.ConfProgressDialog;
import unnamed.DebouncedClickListener;
import unnamed.DeviceAdapterFactory;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FeedbackManager;
import unnamed.PrivateSdkApi;
import unnamed.SiteConfig;
import unnamed.ToastHelper;
import unnamed.UpgradeEvent;
import unnamed.UpgradeInfo;
import unnamed.VersionChecker;
import unnamed.UrlOpener;
import unnamed.UsgConfigImpl;
import org.greenrobot.eventbus.EventBus;

public class MineSettingActivity extends BaseActivity {

    private static final String TAG = MineSettingActivity.class
            .getSimpleName();

    private View languageItem;
    private View networkDetectionItem;
    private View callSettingItem;
    private View emailLogItem;
    private View checkUpdateItem;
    private View reportItem;
    private View upgradeImage;

    /**
     * logout button
     */
    private Button logoutButton;

    private Button autoCollectHelpButton;

    /**
     * auto collect logs switch
     */
    private Switch autoCollectSwitch;

    /**
     * Progress dialog created by startLogoutFlow and dismissed by LogoutHandler or logDestroy.
     */
    private ConfProgressDialog logoutDialog;

    /**
     *  whether has new version
     */
    private boolean hasNewVersion = false;

    /**
     * Constructed without a Looper, so it binds to the thread that creates the activity and
     * handles the logout result messages there.
     */
    private Handler handler = new LogoutHandler(this);

    /**
     * Holds the activity weakly so a queued logout message does not keep a finished activity
     * alive; once the activity has been collected, a message only reaches the base handleMessage.
     */
    static class LogoutHandler extends Handler {
        private WeakReference activityRef;

        public LogoutHandler(MineSettingActivity activity) {
            this.activityRef = new WeakReference(activity);
        }

        public void handleMessage(Message msg) {
            MineSettingActivity wsActivity = (MineSettingActivity) this.activityRef.get();
            if (wsActivity != null) {
                // 10001 and 10002 are the success and failure codes posted by startLogoutFlow;
                // both dismiss the progress dialog if it is showing, and only success goes on to
                // the first-login page.
                switch (msg.what) {
                    case 10001:
                        ErrorLogHelper.logError(TAG, "<logout> logout success.");
                        if (wsActivity.logoutDialog != null && wsActivity.logoutDialog.isShowing()) {
                            wsActivity.logoutDialog.dismiss();
                        }
                        //退出完成，打开首次登录界面
                        UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=firstlogin");
                        break;
                    case 10002:
                        ErrorLogHelper.logError(TAG, "<logout> logout failure.");
                        if (wsActivity.logoutDialog != null && wsActivity.logoutDialog.isShowing()) {
                            wsActivity.logoutDialog.dismiss();
                        }
                        break;
                    default:
                        ErrorLogHelper.logWarning(TAG, "other msg, what:" + msg.what);
                        break;
                }
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Acts only on the auto-collect switch and updates three things: the SDK key-log upload flag,
     * which is on only when the switch is on and the conference-key config also allows it (switch
     * on with config false gives false); the stored user choice, written on the IO scheduler; and
     * the upload switch in the SDK custom params.
     */
    CompoundButton.OnCheckedChangeListener autoCollectListener = new CheckedChangeAdapter() {
        @Override
        public void onChecked(CompoundButton buttonView, boolean isChecked) {
            if(buttonView == null){
                return;
            }

            if (R.id.hwmconf_minesetting_auto_collect_logs == buttonView.getId()) {
                ErrorLogHelper.logError(TAG, "Set Auto Collect Log. " + isChecked);
                UsgConfigImpl.getInstance(AppContextUtils.getApplication()).isUploadConfKeyLog()
                        .subscribe(Confkey -> PrivateSdkApi.getConfMgrApi().setUploadKeyLog2(isChecked && Confkey)
                                ,throwable -> ErrorLogHelper.logWarning(TAG,throwable.toString()));
                SiteConfig.getDbSettingsUpdater().setAutoCollectLogUser(isChecked)
                        .subscribeOn(Schedulers.io()).subscribe(
                        result -> ErrorLogHelper.logError(TAG,"setAutoCollectLogUser result "+result)
                        ,throwable -> ErrorLogHelper.logWarning(TAG,throwable.toString()));

                UtilsCustomParam params = new UtilsCustomParam();
                params.setUploadSwitch(isChecked);
                PrivateSdkApi.getUtilsApi().setCustomParam(params);
            }
        }
    };

    /**
     * One debounced listener serves every menu row; the view id picks the action in
     * handleMenuClick.
     */
    private View.OnClickListener clickListener = new DebouncedClickListener() {
        @Override
        protected void onDebouncedClick(View v) {
            if(v==null){
                return;
            }
            handleMenuClick(v.getId());
        }
    };

    /**
     * Package-level accessors let LeaveConfCallback, a separate class, reach the private tag and
     * logout method.
     */
    static String getTag() {
        return TAG;
    }

    static void callClearUiAndLogout(MineSettingActivity activity) {
        activity.clearUiAndLogout();
    }

    /**
     * Dismisses a still-visible logout dialog so it is not left attached to a destroyed activity,
     * drops both listeners, and ends the EventBus registration made in initData.
     */
    @Override
    protected void logDestroy() {
        if (logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.dismiss();
        }

        clickListener = null;
        autoCollectListener = null;

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // This registration enables subscriberUpgradeState; the ops address sets the report row's
        // visibility on the main thread, and the subscription is handed to addDisposable.
        EventBus.getDefault().register(this);
        addDisposable(UsgConfigImpl.getInstance(AppContextUtils.getApplication()).getOpsAddress()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(opsUrl -> updateOpsVisibility(opsUrl),
                        e -> ErrorLogHelper.logError(TAG, e.toString())));
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_mine_activity_mine_setting;
    }

    @Override
    protected void onBackClick() {
        ErrorLogHelper.logDebug(TAG, "login_setting_back");
        onBackPressed();
    }

    /**
     * Opens the upgrade progress page when a new version is already known, otherwise runs the same
     * check as the check-update row.
     */
    private void onUpgradeClicked() {
        ErrorLogHelper.logInfo(TAG, " userclick version upgrades");
        if (this.hasNewVersion) {
            ActivityNavigator.startActivity(this, new Intent(this, UpgradeProgressActivity.class));
        } else {
            checkUpgrade4();
        }
    }

    /**
     * Called from LeaveConfCallback on the SDK's callback thread; Observable.just(0) with
     * observeOn moves clearConfResources onto the main thread, and the emitted 0 is not used
     * there.
     */
    private void clearUiAndLogout() {
        ErrorLogHelper.logError(TAG, " clearConfUIResource And LogOut.");

        Observable.just(Integer.valueOf(0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> clearConfResources(integer),
                        throwable ->logThrowable(throwable)
                        );
    }

    /**
     * Views absent from the layout are skipped, so a missing row gets no listener and raises no
     * error here.
     */
    private void setClickListenerIfPresent(View view, View.OnClickListener clickListener) {
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
    }

    @Override
    public void initView() {

        upgradeImage = findViewById(R.id.mine_setting_check_upgrade_image);

        languageItem = findViewById(R.id.hwmconf_minesetting_language);
        setClickListenerIfPresent(languageItem, clickListener);

        TextView accountSecurityItem = (TextView) findViewById(R.id.hwmconf_minesetting_account_security);
        setClickListenerIfPresent(accountSecurityItem, clickListener);

        callSettingItem = findViewById(R.id.hwmconf_minesetting_call_setting);
        setClickListenerIfPresent(callSettingItem, clickListener);

        networkDetectionItem = findViewById(R.id.hwmconf_minesetting_network_detection);
        setClickListenerIfPresent(networkDetectionItem, clickListener);

        autoCollectHelpButton = (Button) findViewById(R.id.hwmconf_minesetting_auto_collect_logs_help);
        setClickListenerIfPresent(autoCollectHelpButton, clickListener);

        autoCollectSwitch = findViewById(R.id.hwmconf_minesetting_auto_collect_logs);
        // The switch's initial state comes from the stored auto-collect choice and is applied on
        // the main thread.
        if (autoCollectSwitch != null) {
            addDisposable(SiteConfig.getDbSettingsUpdater().isAutoCollectLogUser()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe( result-> autoCollectSwitch.setChecked(result),
                            throwable ->ErrorLogHelper.logWarning(TAG,throwable.toString())
                            ));
            autoCollectSwitch.setOnCheckedChangeListener(autoCollectListener);
        }

        emailLogItem = findViewById(R.id.hwmconf_minesetting_email_log);
        setClickListenerIfPresent(emailLogItem, clickListener);

        // The email-log row is shown only when the device adapter reports itself available.
        emailLogItem.setVisibility(DeviceAdapterFactory.getDeviceAdapter().isAvailable() ?
                View.VISIBLE : View.GONE);

        logoutButton = (Button) findViewById(R.id.hwmconf_minesetting_log_out);
        setClickListenerIfPresent(logoutButton, clickListener);

        checkUpdateItem = findViewById(R.id.hwmconf_minesetting_check_update);
        setClickListenerIfPresent(checkUpdateItem, clickListener);

        // 反馈可见性由 initData() 中的 ops 地址控制
        reportItem = findViewById(R.id.hwmconf_minesetting_report);
        setClickListenerIfPresent(reportItem, clickListener);
    }


    private void openReportPage() {
        UrlOpener.openUrl("cloudlink://hwmeeting/report");
    }

    /**
     * Ids with no matching branch do nothing; the network-detection entry passes the PreMeeting
     * ordinal as a decimal string in the entrance extra, so the receiver gets a String, not an
     * int.
     */
    private void handleMenuClick(int menuId) {
        if (menuId == R.id.hwmconf_minesetting_language) {
            ActivityNavigator.startActivity(this, new Intent(this, LanguageSettingActivity.class));
        } else if (menuId == R.id.hwmconf_minesetting_account_security) {
            UrlOpener.openUrl("cloudlink://hwmeeting/AccountSettingActivity");
        } else if (menuId == R.id.hwmconf_minesetting_call_setting) {
            ActivityNavigator.startActivity(this, new Intent(this, CallingSettingActivity.class));
        } else if (menuId == R.id.hwmconf_minesetting_network_detection) {
            Intent intent = new Intent(this, NetworkDetectionActivity.class);
            intent.putExtra("entrance", NetworkDetectionActivity.EntranceType.PreMeeting.ordinal() + "");
            ActivityNavigator.startActivity(this, intent);
        } else if (menuId == R.id.hwmconf_minesetting_auto_collect_logs_help) {
            // The help dialog has a single confirm button that only dismisses it.
            new CommonDialogBuilder(this)
                    .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_mine_auto_collection_help_tips))
                    .setMessageGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL)
                    .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_mine_sure), (dialog, button, whichButton) -> onDismissDialog(dialog, button, whichButton))
                    .show();
        } else if (menuId == R.id.hwmconf_minesetting_email_log) {
            sendLogByEmail();
        } else if (menuId == R.id.mine_setting_activity_about_item_id) {
            onUpgradeClicked();
        } else if (menuId == R.id.hwmconf_minesetting_log_out) {
            onLogoutClicked();
        } else if (menuId == R.id.hwmconf_minesetting_check_update) {
            checkUpgrade4();
        } else if (menuId == R.id.hwmconf_minesetting_report) {
            openReportPage();
        }
    }

    /**
     * Meeting state is read once here; the in-meeting dialog keeps that value.
     */
    private void onLogoutClicked() {
        boolean inConf = NativeSDK.getConfMgrApi().isInConf();
        if (inConf) {
            showInConfDialog(inConf);
        } else {
            showLogoutDialog();
        }
    }

    private void showLogoutDialog() {
        ErrorLogHelper.logError(TAG, "<logout> doLogout.");
        new CommonDialogBuilder(this)
                .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_mine_setting_sure_logout))
                .setMessageGravity(Gravity.CENTER)
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_mine_cancel), R.style.hwmconf_ClBtnTransBgGrayTxt, (dialog, button, whichButton) -> onCancelDialog(dialog, button, whichButton))
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_mine_logout), R.style.hwmconf_ClBtnTransBgRedTxt, (dialog, button, whichButton) -> onLogoutConfirmed(dialog, button, whichButton))
                .show();
    }

    /**
     * inConf is fixed when the dialog is built; onLogoutClicked shows this dialog only when it was
     * true, so leaveConfAndLogout's else branch just logs.
     */
    private void showInConfDialog(final boolean inConf) {
        new CommonDialogBuilder(this)
                .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_mine_inconf_tips))
                .setMessageGravity(Gravity.CENTER)
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_mine_cancel), R.style.hwmconf_ClBtnTransBgGrayTxt, (dialog, button, whichButton) -> dismissConfDialog(dialog, button, whichButton))
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_mine_logout), R.style.hwmconf_ClBtnTransBgRedTxt, (dialog, button, whichButton) -> leaveConfAndLogout(inConf, dialog, button, whichButton))
                .show();
    }

    /**
     * The confirm dialog is dismissed before logout starts, so only the progress dialog remains on
     * screen.
     */
    private void onLogoutConfirmed(Dialog dialog, Button button, int whichButton) {
        dialog.dismiss();
        startLogoutFlow();
    }

    private static void onCancelDialog(Dialog dialog, Button button, int whichButton) {
        dialog.dismiss();
    }

    private static void onDismissDialog(Dialog dialog, Button button, int whichButton) {
        dialog.dismiss();
    }

    private static void dismissConfDialog(Dialog dialog, Button button, int whichButton) {
        dialog.dismiss();
    }

    private void leaveConfAndLogout(boolean inConf, Dialog dialog, Button button, int whichButton) {
        dialog.dismiss();
        if (inConf) {
            NativeSDK.getEvvoVexApi().leaveConf(new LeaveConfCallback(this));
        } else {
            ErrorLogHelper.logFatal(TAG, "Call and conf not exist do nothing");
        }
    }

    /**
     * Shows the progress dialog, then calls refreshAuth on the login API; its result is posted to
     * handler as 10001, or as 10002 with the error value in arg1 and the description in obj, so
     * dismissing the dialog and opening the next page happen on the handler's thread.
     */
    private void startLogoutFlow() {
        ErrorLogHelper.logError(TAG,"<logout> logout start");

        logoutDialog = new ConfDialogBuilder(this).show();

        SiteConfig.getLoginApi().refreshAuth(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                onLogoutSuccess(result);
            }

            public void onLogoutSuccess(Void result) {
                // Message.obtain(handler) sets the target, so sendToTarget delivers to
                // LogoutHandler.
                Message msg = Message.obtain(handler);
                msg.what = 10001;
                msg.sendToTarget();
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                Message msg = Message.obtain(handler);
                msg.what = 10002;
                msg.arg1 = sdkerr.getValue();
                msg.obj = sdkerr.getDescription();
                msg.sendToTarget();
            }
        });
    }

    /**
     * An empty or null ops address hides the report row; the null check skips the update if the
     * row has not been found yet.
     */
    private void updateOpsVisibility(String opsUrl) {
        if (reportItem != null) {
            reportItem.setVisibility(TextUtils.isEmpty(opsUrl) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Passes false to checkUpgrade and handles the result on the main thread; errors are only
     * logged.
     */
    private void checkUpgrade4() {
        ErrorLogHelper.logDebug(TAG, "onClickCheckUpgrade");
        // Like sendLogByEmail, this subscription is passed to addDisposable.
        addDisposable(VersionChecker.getInstance(getApplication()).checkUpgrade(false).observeOn(AndroidSchedulers.mainThread()).subscribe(
                upgradeInfo -> onUpgradeCheckResult(upgradeInfo),
                e -> logUpgradeError(e)));
    }

    /**
     * An empty download URL means no newer version: "" shows the already-newest toast, and any
     * other URL opens the upgrade detail page.
     */
    private void onUpgradeCheckResult(UpgradeInfo info) {
        if (info.getDownloadUrl().equals("")) {
            ErrorLogHelper.logError(TAG, "no upgrade version");
            ToastHelper.getInstance().setContext(this).setText(AppContextUtils.getContext().getString(R.string.hwmconf_mine_setting_about_newest_version_now)).setOffsetY(1).show();
        } else {
            ActivityNavigator.startActivity(this, new Intent(this, UpgradeDetailActivity.class));
        }
    }

    private static void logUpgradeError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, e.toString());
    }

    /**
     * Shows a collecting toast first, then asks the feedback manager to package logs for an email;
     * the Boolean result only says whether zipping succeeded and is just logged.
     */
    private void sendLogByEmail() {
        ErrorLogHelper.logDebug(TAG, "send_log_by_email");
        ToastHelper.getInstance().setContext(this).setText(AppContextUtils.getContext().getString(R.string.hwmconf_mine_collectlog_collecting)).show();

        Disposable disposable = FeedbackManager.getFeedbackManager(getApplication())
                .submitEmailFeedback(this,
                        getString(R.string.hwmconf_hwmbiz_share_log_to_mail_title))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> logZipResult(result),
                        e -> logEmailError(e)
                        );

        addDisposable(disposable);
    }

    private static void logZipResult(Boolean result) {
        if (result) {
            ErrorLogHelper.logError(TAG, "log zip success");
        } else {
            ErrorLogHelper.logWarning(TAG, "log zip failed");
        }
    }

    private static void logEmailError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "send log by email failed " + "   reason : " + e.toString());
    }


    /**
     * Sticky, so the last UpgradeEvent posted before registration is delivered when initData
     * registers; a non-empty download URL shows the upgrade badge, an empty one hides it, and the
     * null check skips the update before the view is found.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberUpgradeState(UpgradeEvent event) {
        if (upgradeImage != null) {
            if (!event.getUpgradeInfo().getDownloadUrl().equals("")) {
                upgradeImage.setVisibility(View.VISIBLE);
            } else {
                upgradeImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(
                AppContextUtils.getContext().getString(R.string.hwmconf_mine_settings), "");
    }

    /**
     * Runs on the main thread through clearUiAndLogout: it clears meeting UI resources first, then
     * starts the same logout flow as the path taken outside a meeting.
     */
    private void clearConfResources(Integer integer) {
        ConfUIConfig.getInstance().clearConfUIResource();
        startLogoutFlow();
    }

    private static void logThrowable(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG,throwable.toString());
    }


}
