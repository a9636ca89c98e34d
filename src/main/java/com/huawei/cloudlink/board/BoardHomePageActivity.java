/*
 * Runs the large-screen home page, which holds the join, create and schedule views from its layout
 * and wires all three to one BoardConfJoinPresenter that calls back through the
 * ConfControlListener methods here. Sticky EventBus subscriptions track login status, privacy
 * version and private database initialization. Login status drives two status bars, and a one-shot
 * two-second timer posts through a weak-reference handler to switch to the reconnecting bar only
 * if the status is still reconnecting. initData checks network and privacy state, trims the
 * activity stack, publishes a locale and registers for events, and logDestroy undoes the
 * registration, the timer and the presenter. Toasts and confirm dialogs requested from other
 * threads are moved onto the UI thread.
 */
package com.huawei.cloudlink.board;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.BaseHomePageActivity;
import com.huawei.hwmconf.presentation.view.activity.NetworkDetectionActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityStackManager;
import unnamed.ActivityTypeWrapper;
import unnamed.AppContextUtils;
import unnamed.CommonDialogBuilder;
import unnamed.DialogHelper;
import unnamed.DebouncedClickListener;
import unnamed.ErrorLogHelper;
import unnamed.ActivityNavigator;
import unnamed.EmptyResult;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.LanguageUtil;
import unnamed.LoginStatusEvent;
import unnamed.ConfControlListener;
import unnamed.NetworkUtils2;
import unnamed.PrivacyVersionChangedEvent;
import unnamed.PrivateDbInitEvent;
import unnamed.SiteConfig;
import unnamed.ToastHelper;
import unnamed.UrlOpener;
import unnamed.UtReporter;

/**
 * 大屏端首页
 */
public class BoardHomePageActivity extends BaseHomePageActivity implements ConfControlListener {
    private static final String logTag2 = "BoardHomePageActivity";
    /**
     * Set to true by the first PrivateDbInitEvent that reports initialization; after that, later
     * events return early, so checkAutoStartTip runs at most once per activity instance.
     */
    private boolean privateDbInited = false;
    /**
     * The pending reconnect check and the timer that runs it. Both are null when nothing is
     * scheduled, and startRefreshTimer clears the old pair before it creates a new one.
     */
    private TimerTask refreshTimerTask;
    private Timer refreshTimer = null;
    /**
     * Message code the timer task sends to ReconnectHandler to ask for the reconnecting bar.
     */
    private static final int REFRESH_CLOUD_CONF_ID = 10001;

    /**
     * Latest sticky login status. The timer task reads it when it fires, so the reconnecting bar
     * appears only if the status is still 1 two seconds after it was reported.
     */
    private LoginStatusEvent loginStatus;

    /**
     * Built while the activity is being constructed on the main thread, so the no-argument Handler
     * binds to the main looper and handleMessage changes views on the UI thread.
     */
    private Handler handler = new ReconnectHandler(this);

    private LinearLayout reconnectStatusBar;
    private LinearLayout disconnectStatusBar;
    /**
     * 加入会议View
     */
    private BoardJoinConf joinConfView;
    /**
     * 创建会议View
     */
    private BoardCreateConf createConfView;
    /**
     * 会议日程View
     */
    private ConfList confList;

    private BoardConfJoinPresenter presenter;

    /**
     * Debounced listener shared by the back button, the settings button and the disconnect bar. It
     * branches on the view ID and ignores a null view.
     */
    private View.OnClickListener clickListener = new DebouncedClickListener() {
        @Override
        protected void onDebouncedClick(View view) {
            if (view == null) {
                return;
            }
            int id = view.getId();
            if (id == R.id.board_back) {
                BoardHomePageActivity.this.onBackPressed();
            } else if (id == R.id.board_setting) {
                ErrorLogHelper.logError(logTag2, "setting");
                //点击设置，进入首页“我的”页面
                UrlOpener.openUrl("cloudlink://hwmeeting/mine?action=setting");
            } else if (id == R.id.hwmeeting_board_disconnect_status_bar) {
                ErrorLogHelper.logDebug(logTag2, "disconnect status bar");
                //点击跳转到网络检测页面
                Intent intent = new Intent(BoardHomePageActivity.this, NetworkDetectionActivity.class);
                // The network detection page gets its entrance as the string form of the
                // PreMeeting ordinal, not as the enum itself.
                intent.putExtra("entrance",
                        String.valueOf(NetworkDetectionActivity.EntranceType.PreMeeting.ordinal()));
                ActivityNavigator.startActivity(BoardHomePageActivity.this, intent);
            }
        }
    };

    @Override
    public void showLoading() {
        setLoadingDialogVisible(true);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialogSafely();
    }

    /**
     * Holds the activity only through a weak reference, so a queued message does not keep a
     * finished activity in memory. If the activity has already been collected, the message is
     * dropped.
     */
    static class ReconnectHandler extends Handler {
        private WeakReference activity;

        public ReconnectHandler(BoardHomePageActivity mainActivity) {
            activity = new WeakReference(mainActivity);
        }

        @Override
        public void handleMessage(Message message) {
            //在handler中增加弱引用，防止内存泄漏
            BoardHomePageActivity mainActivity = (BoardHomePageActivity) activity.get();
            if (mainActivity != null) {
                if (message.what == REFRESH_CLOUD_CONF_ID) {
                    ErrorLogHelper.logError(logTag2, "show reconnecting bar.");
                    // 显示“重新接入中”状态栏
                    mainActivity.disconnectStatusBar.setVisibility(View.GONE);
                    mainActivity.reconnectStatusBar.setVisibility(View.VISIBLE);
                    // The timer is one-shot, so once the bar is shown this releases the Timer
                    // thread and clears both timer fields.
                    mainActivity.stopRefreshTimer();
                }
            }
            super.handleMessage(message);
        }
    }

    @Override
    public void initObservers() {
        // The presenter takes this activity as its callback and becomes the listener of each child
        // view. Views that initView did not find are skipped.
        presenter = new BoardConfJoinPresenter(this);
        if (joinConfView != null) {
            joinConfView.setListener(presenter);
        }
        if (createConfView != null) {
            createConfView.setListener(presenter);
        }
        if (confList != null) {
            confList.setListener(presenter);
        }
    }

    @Override
    public void setClearConfIdBtnVisibility(int visibility) {
        if (joinConfView != null) {
            joinConfView.setClearConfIdBtnVisibility(visibility);
        }
    }

    @Override
    public void setConfHistoryBtnVisibility(int visibility) {
        if (joinConfView != null) {
            joinConfView.setConfHistoryBtnVisibility(visibility);
        }
    }

    @Override
    public void setJoinConfBtnEnable(boolean enabled) {
        if (joinConfView != null) {
            joinConfView.setJoinConfBtnEnable(enabled);
        }
    }

    @Override
    public void onCameraChanged(boolean isEnable) {
        if (confList != null) {
            confList.setConfListJoinConfBtnEnable(isEnable);
        }
    }

    @Override
    public void onHeadsetChanged(boolean enable) {
        if (createConfView != null) {
            createConfView.setCreateConfBtnEnable(enable);
        }
    }

    @Override
    public void setParticipantMuted(String confID, boolean isInnerJoin) {
        ErrorLogHelper.logError(logTag2, " goRouteConfDetailActivity ");
        if (getActivity() != null) {
            int confType = isInnerJoin ? 1 : 0;
            UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=confdetail&confid=" + confID + "&confType=" + confType);
            getActivity().overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
        }
    }

    @Override
    public void showInputHistory(List confHistorys) {
        if (joinConfView != null) {
            joinConfView.setHistoryList(confHistorys);
        }
    }

    @Override
    public void resetInputLayout() {
        if (joinConfView != null) {
            joinConfView.clearConfIdInput();
        }
    }

    @Override
    public void onListUpdated(List mItems) {
        if (confList != null) {
            confList.setItems(mItems);
        }
    }

    @Override
    public void closePage() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The home-activity marker is posted only once the latest privacy version is signed.
        if (SiteConfig.getPrivacyApi().isSignLatest()) {
            EventBus.getDefault().post(new ActivityTypeWrapper(ActivityTypeWrapper.ActivityType.HOMEACTIVITY));
        }
        if (presenter != null) {
            presenter.refreshOnResume();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberLoginStatus(LoginStatusEvent currentLoginStatus) {
        ErrorLogHelper.logError(logTag2, "Subscriber loginStatus: " + currentLoginStatus.getStatus());
        this.loginStatus = currentLoginStatus;
        if (currentLoginStatus.getStatus() == 0) {
            // 显示断开状态栏，点击状态栏，进入网络检测页面
            disconnectStatusBar.setVisibility(View.VISIBLE);
            reconnectStatusBar.setVisibility(View.GONE);
        } else if (1 == currentLoginStatus.getStatus()) {
            // 显示“重新接入中”状态栏
            startRefreshTimer();
            updateNetworkStatusNote(false);
        } else {
            updateNetworkStatusNote(false);
            disconnectStatusBar.setVisibility(View.GONE);
            reconnectStatusBar.setVisibility(View.GONE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberPrivacyState(PrivacyVersionChangedEvent lp) {
        // Fetches the latest privacy version on the reporter's background scheduler and handles
        // the result on the main thread. A failure is only logged as a warning.
        SiteConfig.getPrivacyApi().getLatestVersion()
            .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(emptyResult -> {
                handleLatestVersion(emptyResult);
            }, e -> logError(e));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberPrivateDbInitState(PrivateDbInitEvent privateDbInitEvent) {
        ErrorLogHelper.logError(logTag2,
                "Subscriber IsPrivateDbInitState: " + privateDbInitEvent.isInitialized());
        if (privateDbInited)
            return;
        privateDbInited = privateDbInitEvent.isInitialized();
        // Needs both initialization and a signed latest privacy version. An uninitialized event
        // leaves the latch false, so a later event can still trigger the tip.
        if (privateDbInitEvent.isInitialized() && SiteConfig.getPrivacyApi().isSignLatest()) {
            checkAutoStartTip();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_board_main_layout;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void initView() {
        ErrorLogHelper.logError(logTag2, "enter initView ");
        joinConfView = findViewById(R.id.board_join_conf_page);
        createConfView = findViewById(R.id.board_create_conf_page);
        confList = findViewById(R.id.board_conf_list_page);
        TextView backView = findViewById(R.id.board_back);
        TextView settingView = findViewById(R.id.board_setting);
        reconnectStatusBar = findViewById(R.id.hwmeeting_board_reconnect_status_bar);
        disconnectStatusBar = findViewById(R.id.hwmeeting_board_disconnect_status_bar);

        setClickListenerSafely(backView, clickListener);
        setClickListenerSafely(settingView, clickListener);
        setClickListenerSafely(disconnectStatusBar, clickListener);
    }

    @Override
    public void initData() {
        // An empty IP address counts as offline: the disconnect bar is shown and the reconnecting
        // bar hidden. Otherwise only the disconnect bar is hidden, and the reconnecting bar keeps
        // whatever state it had.
        if (TextUtils.isEmpty(NetworkUtils2.getIpAddress(getApplication()))) {
            reconnectStatusBar.setVisibility(View.GONE);
            disconnectStatusBar.setVisibility(View.VISIBLE);
        } else {
            disconnectStatusBar.setVisibility(View.GONE);
        }

        // If the latest privacy version is unsigned, the dialog is shown; otherwise the signed
        // version is uploaded.
        if (!SiteConfig.getPrivacyApi().isSignLatest()) {
            showPrivacyDialog();
        } else {
            uploadPrivacySignVersion();
        }
        checkAutoLogin();

        //启动首页后，销毁其他任务栈
        ActivityStackManager.getInstance().finishOtherActivities(this);
        // Only the language code decides the posted locale. "en" or any code starting with "en"
        // maps to Locale.US, and every other language, such as "fr", maps to
        // Locale.SIMPLIFIED_CHINESE.
        String language = LanguageUtil.getSelectedLocale(this).getLanguage();
        Locale nowLocale;
        if (language.startsWith("en")) {
            nowLocale = Locale.US;
        } else {
            nowLocale = Locale.SIMPLIFIED_CHINESE;
        }
        // The locale is posted as sticky, so subscribers that register later still receive it.
        EventBus.getDefault().postSticky(nowLocale);
        // Registering delivers the sticky login, privacy and database events at once, so initView
        // must already have found both status bars before this call.
        EventBus.getDefault().register(this);
        if (presenter != null) {
            // The presenter comes from initObservers. If that has not run, media switches are not
            // observed.
            presenter.observeMediaSwitches(getIntent());
        }
    }

    @Override
    public void logDestroy() {
        ErrorLogHelper.logError(logTag2, " start onDestroy  task no: " + getTaskId());
        // Undoes what initData and the subscribers set up: unregisters from EventBus, cancels any
        // pending reconnect check and releases the presenter's callbacks. Clearing presenter makes
        // a later onResume skip its refresh.
        EventBus.getDefault().unregister(this);
        stopRefreshTimer();
        if (presenter != null) {
            presenter.unregisterCallbacks();
            presenter = null;
        }
    }

    private void startRefreshTimer() {
        ErrorLogHelper.logError(logTag2, " enter startTimer task");
        // Clears any earlier pending check so that only one task is scheduled at a time.
        stopRefreshTimer();
        refreshTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread two seconds later. It only posts a message and leaves
                // view changes to the handler on the main thread.
                if (loginStatus != null) {
                    if (loginStatus.getStatus() == 1) {
                        // obtain(handler) sets the message's target, so sendToTarget queues it on
                        // ReconnectHandler.
                        Message message = Message.obtain(handler);
                        message.what = REFRESH_CLOUD_CONF_ID;
                        message.sendToTarget();
                    }
                } else {
                    ErrorLogHelper.logWarning(logTag2, "loginstatus is null");
                }
            }
        };
        refreshTimer = new Timer("refresh reconnecting bar timer");
        // A single delayed run, not a repeating schedule.
        refreshTimer.schedule(refreshTimerTask, 2000L);
    }

    private void stopRefreshTimer() {
        ErrorLogHelper.logError(logTag2, " enter stopTimer task ");
        if (refreshTimer != null) {
            // Cancels the timer and the task separately and clears both fields. A repeated call,
            // or a call with nothing scheduled, then does nothing more.
            refreshTimer.purge();
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (refreshTimerTask != null) {
            refreshTimerTask.cancel();
            refreshTimerTask = null;
        }
    }

    private void handleLatestVersion(EmptyResult emptyResult) {
        // The dialog needs all three conditions: the latest version is not signed, the result is
        // non-null, and its download URL is not empty.
        if (!SiteConfig.getPrivacyApi().isSignLatest() && emptyResult != null
                && !TextUtils.isEmpty(emptyResult.getDownloadUrl())) {
            showPrivacyDialog();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    private void showToastNow(String info, int offsetY, int gravity) {
        ToastHelper.getInstance()
                .setContext(this)
                .setText(info)
                .setGravity(gravity)
                .setOffsetY(offsetY)
                .show();
    }

    @Override
    public void showToast(String info, int offsetY, int gravity) {
        // Callers may be on any thread. runOnUiThread posts the toast to the UI thread, or runs it
        // at once if the caller is already there.
        runOnUiThread(() -> showToastNow(info, offsetY, gravity));
    }

    @Override
    public void parseIntentExtras(Bundle params) {
        // A null bundle is logged and never passed to the base class.
        if (params == null) {
            ErrorLogHelper.logWarning(logTag2, "params is null");
            return;
        }
        super.parseIntentExtras(params);
    }

    @Override
    public void showTwoButtonDialog(String title, String message, DialogHelper.DialogButtonListener leftListener,
        String rightBtnTxt, DialogHelper.DialogButtonListener rightListener) {

    }

    private void showConfirmDialog(String message, DialogHelper.DialogButtonListener listener) {
        // A single centered confirm button. The back key can dismiss the dialog, but a touch
        // outside it cannot.
        new CommonDialogBuilder(this).setMessage(message)
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setMessageGravity(Gravity.CENTER)
                .setButtonGravity(Gravity.CENTER)
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_dialog_confirm_btn_str), listener)
                .show();
    }

    @Override
    public void onResult(String message, DialogHelper.DialogButtonListener listener) {
        // Same thread hop as showToast, so presenter results can arrive from any thread.
        runOnUiThread(() -> showConfirmDialog(message, listener));
    }

    /**
     * Errors from the RxJava chains become warning-level log lines built from the throwable's
     * toString.
     */
    private static void logError(Throwable e) {
        ErrorLogHelper.logWarning(logTag2, e.toString());
    }
}
