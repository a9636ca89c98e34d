/*
 * Join-conference screen that acts as a thin view for JoinConfPresenter. It passes lifecycle
 * callbacks and back presses to the presenter and applies the presenter's requests to the ConfJoin
 * component, its input layout and the advanced-setting component. The presenter is created in
 * initObservers and set as listener on all three components. initData then gives it the launch
 * Intent and registers the activity on the default EventBus, and logDestroy undoes both and
 * dismisses the dialogs. Join failures arrive as ConfEndTipEvent on the main thread and are shown
 * in one reusable dialog.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;

import com.huawei.hwmconf.presentation.view.component.ConfAdvancedSetting;
import com.huawei.hwmconf.presentation.view.component.ConfJoin;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppContextUtils;
import unnamed.AppStateHolder;
import unnamed.BaseMessageDialog;
import unnamed.CommonDialogBuilder;
import unnamed.ConfEndTipEvent;
import unnamed.ConfUiManager;
import unnamed.ConfigType;
import unnamed.DialogHelper;
import unnamed.ErrorCodeMessages;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;
import unnamed.JoinConfPresenter;
import unnamed.JoinConfPageView;
import unnamed.LaunchStatusHelper;
import unnamed.NavigationBar;
import unnamed.ErrorLogHelper;

public class JoinConfActivity extends ConfBaseActivity implements JoinConfPageView {
    /**
     * The simple class name, used as the log tag in every ErrorLogHelper call here.
     */
    private static final String TAG = JoinConfActivity.class.getSimpleName();

    private ConfJoin joinView;

    private ConfAdvancedSetting advancedSettingView;

    private JoinConfPresenter presenter;

    /**
     * Built on the first join failure that has message text and reused after that with a new
     * message. It is dismissed and cleared in logDestroy.
     */
    private BaseMessageDialog joinFailedDialog;

    /**
     * Dismissed and set to null by dismissAllDialogs when it is showing.
     */
    private Dialog currentDialog;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_join_conf_layout;
    }

    @Override
    public void initView() {
        ErrorLogHelper.logInfo(TAG, " enter initView ");
        joinView = findViewById(HwmconfResourceIds2.conf_join_main_page);
        advancedSettingView = findViewById(HwmconfResourceIds2.conf_join_advanced_setting_page);
        LaunchStatusHelper.returnToHomeIfNotNormalLaunch();
    }

    @Override
    public void initListeners() {
        // The title comes from the join component's helper, so the navigation bar setup and title
        // binding are skipped when either one is missing.
        if (joinView != null && joinView.getComponentHelper() != null) {
            NavigationBar navigationBar = initNavigationBarWithSubtitle(joinView.getComponentHelper().getTitle(), null);
            ConfUiManager.getTitleBinder().bind(navigationBar.getBackTextView());
        }
    }

    @Override
    public void initObservers() {
        // A single presenter is shared as listener by the join page, its input layout and the
        // advanced settings, so all their events reach the same state.
        presenter = new JoinConfPresenter(this);
        if (joinView != null) {
            joinView.setListener(presenter);
            if (joinView.getJoinConfInputLayout() != null) {
                joinView.getJoinConfInputLayout().setListener(presenter);
            }
        }

        if (advancedSettingView != null) {
            advancedSettingView.setListener(presenter);
        }

    }

    @Override
    public void initData() {
        if (presenter != null) {
            // The media switch state is taken from the launch Intent, and the presenter is
            // expected to report it back through setCameraSwitchChecked and setMicSwitchChecked.
            presenter.observeMediaSwitches(getIntent());
        }

        // Balanced by unregister in logDestroy. EventBus throws if the same subscriber is
        // registered twice, so registration must stay in this one-time step.
        EventBus.getDefault().register(this);
    }

    @Override
    public void logDestroy() {
        ErrorLogHelper.logInfo(TAG, " start onDestroy  task no: " + getTaskId());
        // Dialogs are closed before the presenter is destroyed. The presenter is then set to null
        // so that later callbacks skip it through their null checks.
        dismissAllDialogs();

        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }

        if (joinFailedDialog != null) {
            joinFailedDialog.dismiss();
            joinFailedDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        ErrorLogHelper.logInfo(TAG, " start onResume  task no: " + getTaskId());
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }

    }

    @Override
    protected void onStop() {
        ErrorLogHelper.logInfo(TAG, " start onStop  task no: " + getTaskId());
        super.onStop();
        if (presenter != null) {
            // Stop, pause and resume are each passed to the matching presenter method after the
            // superclass call.
            presenter.onStop();
        }
    }

    @Override
    protected void onPause() {
        ErrorLogHelper.logInfo(TAG, " start onPause  task no: " + getTaskId());
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void refreshInputLayout() {
        if (joinView != null && joinView.getJoinConfInputLayout() != null) {
            joinView.getJoinConfInputLayout().reloadNickNameList();
        }
    }

    @Override
    public void resetInputLayout() {
        if (joinView != null && joinView.getJoinConfInputLayout() != null) {
            joinView.getJoinConfInputLayout().clearConfId();
        }
    }

    @Override
    public void setClearConfIdBtnVisibility(int visibility) {
        if (joinView != null && joinView.getJoinConfInputLayout() != null) {
            joinView.getJoinConfInputLayout().setClearConfIdBtnVisibility(visibility);
        }
    }

    @Override
    public void setClearConfNickNameBtnVisibility(int visibility) {
        if (joinView != null && joinView.getJoinConfInputLayout() != null) {
            joinView.getJoinConfInputLayout().setClearConfNickNameBtnVisibility(visibility);
        }
    }

    @Override
    public void setConfHistoryBtnVisibility(int visibility) {
        if (joinView != null && joinView.getJoinConfInputLayout() != null) {
            joinView.getJoinConfInputLayout().setConfHistoryBtnVisibility(visibility);
        }
    }

    @Override
    public void setConfSettingVisibility(int visibility) {
        if (advancedSettingView != null) {
            advancedSettingView.setConfSettingVisibility(visibility);
        }
    }

    @Override
    public void setLocalSettingVisibility(int visibility) {
        if (advancedSettingView != null) {
            advancedSettingView.setLocalSettingVisibility(visibility);
        }
    }

    @Override
    public void setCameraSwitchChecked(boolean checked) {
        if (joinView != null) {
            joinView.setCameraSwitchChecked(checked);
        }
    }

    @Override
    public void setMicSwitchChecked(boolean checked) {
        if (joinView != null) {
            joinView.setMicSwitchChecked(checked);
        }
    }

    @Override
    public ConfigType getJoinConfType() {
        if (joinView != null) {
            return joinView.getJoinConfType();
        }

        return ConfigType.CLOUD_TYPE_CONF;
    }

    @Override
    public void showInputHistory(List roomList) {
        if (joinView != null && joinView.getJoinConfInputLayout() != null) {
            joinView.getJoinConfInputLayout().setConfHistory(roomList);
        }
    }

    @Override
    public void updateInputHistory(List roomList) {
        if (joinView != null && joinView.getJoinConfInputLayout() != null) {
            joinView.getJoinConfInputLayout().setNickNameList(roomList);
        }
    }

    @Override
    public void setConfNickName(String nickName) {
        if (joinView != null && joinView.getJoinConfInputLayout() != null) {
            joinView.getJoinConfInputLayout().setConfNickName(nickName);
        }
    }

    @Override
    public void handleSoftInput() {
        // A window is required because the input layout adjusts it for the soft keyboard.
        if (joinView != null && joinView.getJoinConfInputLayout() != null && getWindow() != null) {
            joinView.getJoinConfInputLayout().adjustWindowForInput(getWindow());
        }
    }

    @Override
    public void setJoinConfBtnEnable(boolean enable) {
        if (joinView != null) {
            joinView.setJoinConfBtnEnable(enable);
        }
    }

    @Override
    public void setAdvancedSettingVisibility(int visibility) {
        if (advancedSettingView != null) {
            advancedSettingView.setVisibility(visibility);
        }

    }

    @Override
    public void setJoinPageVisibility(int visibility) {
        if (joinView != null) {
            joinView.setVisibility(visibility);
        }

    }

    @Override
    public void setHeaderVisibility(int visibility) {
        // navigationBar is the inherited field set up by the base class, not the local one from
        // initListeners.
        if (navigationBar != null && navigationBar.getRootView() != null) {
            navigationBar.getRootView().setVisibility(visibility);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is fully delegated and super is not called, so the presenter decides whether the
        // page closes, for example through closePage.
        if (presenter != null) {
            presenter.onBackPressed();
        }
    }

    private void dismissAllDialogs() {
        ErrorLogHelper.logInfo(TAG, "start clearAllDialog");
        // Clears the dialogs tracked by the base class first, then this screen's own current
        // dialog.
        dismissAllTrackedDialogs();
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeJoinConfFailedNotify(ConfEndTipEvent event) {
        ErrorLogHelper.logInfo(TAG, "subscribeJoinConfFailedNotify: " + event.getType());
        // Only JOIN_CONF_FAILED events are handled. A failure whose error code maps to empty
        // message text shows nothing.
        if (!Objects.equals(event.getType(), AppStateHolder.JOIN_CONF_FAILED)) {
            return;
        }
        String content = ErrorCodeMessages.getErrorMessage(event.getErrorCode());
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // A single dialog instance is kept, so repeated failures update its message and show it
        // again instead of stacking new dialogs.
        if (joinFailedDialog == null) {
            joinFailedDialog = new CommonDialogBuilder(this)
                    .setMessage(content)
                    .setMessageGravity(Gravity.CENTER)
                    .addButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_end_i_know),
                            new DialogHelper.DialogButtonListener() {
                                @Override
                                public void onClick(Dialog dialog, Button button, int which) {
                                    dialog.dismiss();
                                }
                            })
                    .show();
        } else {
            joinFailedDialog.setMessage(content);
            joinFailedDialog.show();
        }
    }
}
