/*
 * Screen listing past conferences, built on HistoryConfAdapter. initData first shows the cached
 * list, then asks HistoryConfCache.observe for fresh data and receives it on the main thread.
 * EventBus events record the last query outcome in queryFailed and lastQueryError. When the list
 * arrives, onHistoryListLoaded reads them to choose between a network-error page, the empty page
 * and the list. Both the help dialog and the tip row copy a management-platform URL. This starts
 * an asynchronous login-setting query, then a nonce query whose NonceCallback builds the URL and
 * copies it.
 */
package com.huawei.cloudlink.historyconf.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.historyconf.HistoryConfAdapter;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.HistoryConfInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppContextUtils;
import unnamed.ActivityNavigator;
import unnamed.CommonDialogBuilder;
import unnamed.DialogHelper.DialogButtonListener;
import unnamed.ErrorCodeMessages;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.GsonUtils;
import unnamed.HistoryConfCache;
import unnamed.LoginSettingCache;
import unnamed.OperationResult;
import unnamed.BaseMessageDialog;
import unnamed.ToastHelper;
import unnamed.ConfEndedEvent;

@SuppressLint("CheckResult")
public class HistoryConfActivity extends BaseActivity {
    private static final String TAG = "HistoryConfActivity";

    private RecyclerView historyRecyclerView;
    private HistoryConfAdapter historyAdapter;

    private TextView noHistoryButton;
    private ImageView noHistoryImage;
    private TextView noHistoryText;
    private View noHistoryRootView;

    /**
     * Written only by subscribeQueryCloudConfFailed and read when the next list arrives; it starts
     * false, so the first load is handled as a success until an event says otherwise.
     */
    private boolean queryFailed = false;

    /**
     * Error from the latest query event, used to detect the server-busy case and look up its
     * message.
     */
    private SDKERR lastQueryError;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_history_conf_list;
    }

    @Override
    protected void logDestroy() {
        // Pairs with the register call in initData, so the activity stops receiving events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // initData uses historyAdapter, which initView creates, so initView must run before this
        // method.
        List<HistoryConfInfo> historyList = HistoryConfCache
            .getInstance(AppContextUtils.getApplication())
            .getHistoryList();
        // When cached data exists it is shown at once, and the network refresh runs without a
        // loading dialog.
        if (historyList != null && !historyList.isEmpty()) {
            historyAdapter.setHistoryConfs(historyList);

            // 刷新网络数据
            loadHistoryConfList(false);
        } else {
            // 从网络加载数据
            loadHistoryConfList(true);
        }

        // From here on, the two @Subscribe methods receive query outcomes and
        // conference-ended events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListeners() {
        initNavigationBarWithButtons(getString(R.string.hwmconf_0060_history_meeting),
            getString(R.string.hwmconf_mine_help),
            getColor(R.color.hwmconf_color_gray_999999), R.drawable.hwmconf_login_help);
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
    }

    @Override
    public void initView() {
        noHistoryRootView = findViewById(R.id.no_history_conf_root_view);
        noHistoryImage = findViewById(R.id.no_history_conf_image_view);
        noHistoryText = findViewById(R.id.no_history_conf_text_view);
        noHistoryButton = findViewById(R.id.no_history_conf_button);
        // The retry button on the error page reloads with the loading dialog shown.
        noHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHistoryConfList(true);
            }
        });
        historyRecyclerView = findViewById(R.id.history_conf_recycler_view);

        // Vertical, not reversed, so rows keep the adapter's order from top to bottom.
        historyRecyclerView.setLayoutManager(
            new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        historyAdapter = new HistoryConfAdapter();
        // Bridges adapter rows to this screen: a tip tap copies the URL and a row tap opens the
        // detail screen.
        historyAdapter.setItemActionListener(new HistoryConfAdapter.ItemActionListener() {
            @Override
            public void onCopyUrlRequested() {
                copyManagementPlatformUrlToClipboard();
            }

            @Override
            public void onConfClick(HistoryConfInfo info) {
                goRouteHistoryConfDetailActivity(info);
            }
        });
        historyRecyclerView.setAdapter(historyAdapter);
    }

    /**
     * Handles the navigation bar's right-hand help button by showing a dialog with one dismiss
     * button.
     */
    @Override
    protected void onNavigationBarConfirmClicked() {
        ErrorLogHelper.logDebug(TAG, "show history conf tip dialog");
        BaseMessageDialog tipDialog = new BaseMessageDialog(this);
        tipDialog.addButton(getString(R.string.hwmconf_conflict_i_know),
            R.style.hwmconf_ClBtnTransBgBlueTxt, -1,
            new DialogButtonListener() {
                @Override
                public void onClick(Dialog dialog, Button button, int index) {
                    dialog.dismiss();
                }
            });

        String tip = AppContextUtils.getContext()
            .getString(R.string.hwmconf_history_meeting_tip_two);
        String mp = AppContextUtils.getContext()
            .getString(R.string.hwmconf_history_meeting_management_platform);
        // Same span setup as the adapter's tip row, but here the clickable span itself triggers
        // the copy, so only a tap on the label copies.
        String text = String.format(tip, mp);
        int start = text.indexOf(mp);
        SpannableStringBuilder sp = new SpannableStringBuilder(text);
        sp.setSpan(new ForegroundColorSpan(AppContextUtils.getContext()
                .getColor(R.color.hwmconf_color_blue)),
            start, start + mp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ClickableSpan cs = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                copyManagementPlatformUrlToClipboard();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        sp.setSpan(cs, start, start + mp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tipDialog.setMessageColor(R.color.hwmconf_color_gray_333333);
        // LinkMovementMethod lets the message's clickable span receive touches; the transparent
        // highlight below hides the pressed color.
        tipDialog.getMessageView().setMovementMethod(LinkMovementMethod.getInstance());
        tipDialog.getMessageView().setText(sp);
        tipDialog.getMessageView()
            .setHighlightColor(
                AppContextUtils.getContext().getColor(R.color.hwmconf_transparent));
        tipDialog.getMessageView().setVisibility(View.VISIBLE);
        tipDialog.show();
    }

    /**
     * 将管理平台地址拷贝到剪切板
     */
    private void copyManagementPlatformUrlToClipboard() {
        // Works in two asynchronous steps: the cached login setting is fetched first, because
        // NonceCallback needs its server address and port to build the URL.
        ErrorLogHelper.logDebug(TAG, "copyManagementPlatformUrlToClipboard");

        // 获取登录设置缓存信息
        LoginSettingCache.getInstance(AppContextUtils.getApplication())
            .queryLoginSetting()
            .subscribe(settingCache -> {
                ErrorLogHelper.logDebug(TAG, "query LoginSettingCache succeed");
                // The callback keeps references to both the activity and the setting so it can
                // read the portal address, show a toast and build the URL after the nonce arrives.
                NativeSDK.getLoginApi().queryNonce(new NonceCallback(this, settingCache));
            }, error -> {
                // A failed login-setting query is only logged; nothing is copied and the user sees
                // no message.
                ErrorLogHelper.logWarning(TAG, error.toString());
            });
    }

    /**
     * Gives NonceCallback access to the management portal address.
     */
    static String getManagePortalAddress(HistoryConfActivity activity) {
        return activity.queryManagePortalAddr();
    }

    private String queryManagePortalAddr() {
        CorpConfigParam corpConfigParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        // An empty string means no corporate config, which NonceCallback treats as a cue to use
        // the login-setting server address.
        return corpConfigParam != null ? corpConfigParam.getManagePortalAddr() : "";
    }

    private void goRouteHistoryConfDetailActivity(HistoryConfInfo info) {
        ErrorLogHelper.logDebug(TAG, "goRouteHistoryConfDetailActivity");
        Intent intent = new Intent(this, HistoryConfDetailActivity.class);
        // The info is passed as a JSON string under the "history_conf_info" key, so the detail
        // screen must read the same key and parse it.
        intent.putExtra("history_conf_info", GsonUtils.toJson(info));
        ActivityNavigator.startActivity(this, intent);
    }

    private void onHistoryListLoaded(List<HistoryConfInfo> historyList) {
        // Results may arrive after the user has left the screen; UI work is skipped then and only
        // a log line is written.
        if (!isFinishing() && !isDestroyed()) {
            // Failure with no data shows the error page. Failure with data still shows the list,
            // plus a dialog if the server was busy.
            if (queryFailed && historyList.isEmpty()) {
                showNetworkError(lastQueryError);
            } else {
                if (queryFailed && isServerBusyError(lastQueryError)) {
                    showConflictDialog(lastQueryError);
                }
                showEmptyOrListView(historyList.isEmpty());
            }

            // An empty list does not clear the adapter (setHistoryConfs ignores it), so earlier
            // rows may remain behind the empty or error page.
            historyAdapter.setHistoryConfs(historyList);
            dismissLoadingDialogSafely();
        } else {
            ErrorLogHelper.logDebug(TAG, "activity is finish");
        }
    }

    private void showNetworkError(SDKERR error) {
        // The generic network text is replaced only for the server-busy error and only when a
        // message exists for it.
        String showText = getString(R.string.hwmconf_network_err);
        if (isServerBusyError(error)) {
            String tip = ErrorCodeMessages.getErrorMessage(error);
            if (!TextUtils.isEmpty(tip)) {
                showText = tip;
            }
        }
        // Each view is null-checked, so this can run even if a layout lacks one of them.
        if (noHistoryRootView != null) {
            noHistoryRootView.setVisibility(View.VISIBLE);
        }
        if (historyRecyclerView != null) {
            historyRecyclerView.setVisibility(View.GONE);
        }
        if (noHistoryImage != null) {
            noHistoryImage.setImageResource(R.drawable.hwmconf_history_conf_network_error);
        }
        if (noHistoryText != null) {
            noHistoryText.setText(showText);
        }
        if (noHistoryButton != null) {
            noHistoryButton.setVisibility(View.VISIBLE);
            noHistoryButton.setText(R.string.hwmconf_web_view_refresh);
        }
    }

    private void showEmptyOrListView(boolean isEmpty) {
        if (isEmpty) {
            // Visibility is switched only when both the empty page and the list exist, so the two
            // are never shown together.
            if (noHistoryRootView != null && historyRecyclerView != null) {
                noHistoryRootView.setVisibility(View.VISIBLE);
                historyRecyclerView.setVisibility(View.GONE);
            }
            if (noHistoryImage != null) {
                noHistoryImage.setImageResource(
                    R.drawable.hwmconf_empty_meeting_history_and_whitboard);
            }
            if (noHistoryText != null) {
                noHistoryText.setText(R.string.hwmconf_no_history_meeting);
            }
            if (noHistoryButton != null) {
                noHistoryButton.setVisibility(View.GONE);
            }
        } else {
            if (noHistoryRootView != null && historyRecyclerView != null) {
                noHistoryRootView.setVisibility(View.GONE);
                historyRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A stream error only dismisses the loading dialog and shows a toast; the current views stay
     * as they are.
     */
    private void onHistoryListLoadError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, "refreshData error：" + error.toString());

        if (!isFinishing() && !isDestroyed()) {
            dismissLoadingDialogSafely();

            ToastHelper.getInstance().setContext(HistoryConfActivity.this)
                .setText(getString(R.string.hwmconf_0060_history_error)).show();
        } else {
            ErrorLogHelper.logDebug(TAG, "activity is finish");
        }
    }

    private void loadHistoryConfList(boolean isLoadingDialogRequired) {
        // When false, no loading dialog is shown, yet onHistoryListLoaded still dismisses it; this
        // is used for background refreshes.
        if (isLoadingDialogRequired) {
            setLoadingDialogVisible(true);
        }

        // The cache result is moved to the main thread because both handlers update views.
        HistoryConfCache.getInstance(AppContextUtils.getApplication()).observe()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onHistoryListLoaded,
                this::onHistoryListLoadError);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeQueryCloudConfFailed(OperationResult event) {
        ErrorLogHelper.logDebug(TAG, "receive QueryHistoryConfListEvent, isFailed = "
            + event.isSuccess() + ", error = " + event.getError());
        queryFailed = event.isSuccess();
        lastQueryError = event.getError();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeRefreshHistoryConf(ConfEndedEvent event) {
        ErrorLogHelper.logDebug(TAG, "receive RefreshHistoryConfEvent");
        loadHistoryConfList(false);
    }

    private boolean isServerBusyError(SDKERR error) {
        return error == SDKERR.SDK_CONF_MNG_SERVER_BUSY;
    }

    private void showConflictDialog(SDKERR error) {
        String tip = ErrorCodeMessages.getErrorMessage(error);
        // Nothing is shown if no message exists for the error.
        if (TextUtils.isEmpty(tip)) {
            return;
        }
        new CommonDialogBuilder(this).setMessage(tip).setMessageGravity(Gravity.CENTER)
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_conflict_i_know),
                        (dialog1, button, index) -> dialog1.dismiss()).show();
    }
}
