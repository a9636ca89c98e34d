/*
 * Runs the in-meeting settings screen. initView finds the ConfSetting view, and initObservers
 * creates a ConfSettingPresenter and registers it as that view's listener. The presenter then
 * drives the screen through the CallView methods, most of which forward to settingView only when
 * it is non-null. The presenter receives the launch intent in initData and is told about resume,
 * back presses and destruction, and the settings list is rebuilt on every resume. The class also
 * opens URLs on the UI thread and shows an attendee picker and a two-button confirm dialog. On
 * close it may bring the meeting screen back, depending on the "frompage" extra and whether a
 * conference is active.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.huawei.hwmconf.presentation.view.component.ConfSetting;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.OnlyOpenCameraShowState;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AppContextUtils;
import unnamed.AttendeePickerDialog;
import unnamed.CallView;
import unnamed.ComponentHelperUtil;
import unnamed.ConfSettingPresenter;
import unnamed.ConfUiManager;
import unnamed.DeviceRomChecker;
import unnamed.DialogHelper;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfStringIds;
import unnamed.NavigationBar;
import unnamed.OptionPopupWindow;
import unnamed.PopItemClickListener2;
import unnamed.AppStateHolder;
import unnamed.UrlOpener;
import unnamed.ViewIds;

public class ConfSettingActivity extends InMeetingBaseActivity implements CallView {
    private static final String TAG = "ConfSettingActivity";

    /**
     * Stays "" unless the "frompage" extra is non-empty. closeAndReturnToConf reads it to decide whether
     * to return to the meeting view.
     */
    private String fromPage = "";

    private ConfSettingPresenter presenter;

    private ConfSetting settingView;

    /**
     * 打开url
     *
     * @param cssUrl cssUrl
     */
    private static void openUrl(String cssUrl) {
        UrlOpener.openUrl(cssUrl);
    }

    /**
     * 拼接会议信息到url后面并打开
     *
     * @param cssUrl cssUrl
     */
    private static void openUrlWithConfInfo(String cssUrl) {
        // confId stays empty unless a conference is active and meeting info exists. For example,
        // in a conference with id 123 the URL becomes cssUrl + "?entrance=" + the ordinal of
        // InMeeting + "&confId=123". Outside a conference it carries the ordinal of InCalling and
        // an empty confId.
        String confId = "";
        if (NativeSDK.getConfMgrApi().isInConf() && NativeSDK.getConfStateApi().getMeetingInfo() != null) {
            confId = NativeSDK.getConfStateApi().getMeetingInfo().getConfId();
        }
        UrlOpener.openUrl(
            cssUrl + "?entrance=" + (NativeSDK.getConfMgrApi().isInConf() ? NetworkDetectionActivity.EntranceType.InMeeting
                : NetworkDetectionActivity.EntranceType.InCalling).ordinal() + "&confId="
                + confId);
    }

    /**
     * initData
     */
    @Override
    public void initData() {
        // presenter is null before initObservers runs and after logDestroy, so this guard turns
        // the call into a no-op in those states.
        if (presenter != null) {
            presenter.onIntentReceived(getIntent());
        }
    }

    /**
     * getLayoutId
     *
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_setting_layout;
    }

    /**
     * 解析意图参数
     *
     * @param bundle bundle
     */
    @Override
    public void parseIntentExtras(Bundle bundle) {
        if (bundle != null) {
            // A missing or empty extra leaves the "" default, so closeAndReturnToConf falls
            // through to its in-conference check.
            String mFromPage = bundle.getString("frompage");
            if (!TextUtils.isEmpty(mFromPage)) {
                fromPage = mFromPage;
            }
        }
    }

    /**
     * 初始化界面控件
     */
    @Override
    public void initView() {
        ErrorLogHelper.logDebug(TAG, " enter initView ");

        DisplayUtils.keepScreenOn(this);
        // Every later settingView access depends on this lookup; the CallView forwarders tolerate
        // a null result, but initListeners does not.
        settingView = findViewById(ViewIds.conf_setting_page);
    }

    /**
     * initListeners
     */
    @Override
    public void initListeners() {
        // Dereferences settingView without a check, so it relies on initView having already found
        // the view.
        NavigationBar navigationBar = initNavigationBarWithSubtitle(settingView.getComponentHelper().getTitle(), null);
        ConfUiManager.getInstance().getTitleBinder().bind(navigationBar.getBackTextView());
        ComponentHelperUtil.setVisibility(this, settingView.getComponentHelper(), 0);
    }

    /**
     * 初始化数据观察
     */
    @Override
    public void initObservers() {
        // The presenter gets this activity as its CallView, and the view sends its user events to
        // the same presenter, so both directions go through this one object.
        presenter = new ConfSettingPresenter(this);
        if (settingView != null) {
            settingView.setListener(presenter);
        }
    }

    /**
     * onResume
     */
    @Override
    protected void onResume() {
        ErrorLogHelper.logDebug(TAG, " start onResume  task no: " + getTaskId());
        super.onResume();
        // The presenter is resumed first, then the items are rebuilt, so the rebuilt list reflects
        // whatever state the presenter restored.
        if (presenter != null) {
            presenter.onResume();
        }
        refreshSettings();
    }

    private void refreshSettings() {
        if (settingView != null) {
            // Rebuilding on each resume keeps the items current after returning from other
            // screens.
            settingView.rebuildItems();
        }
    }

    @Override
    public void setSelfRoleChanged() {
        settingView.setSelfRoleChanged();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key does not finish the activity here;
        // only the presenter's refreshSettingView runs.
        if (presenter != null) {
            presenter.refreshSettingView();
        }
    }

    @Override
    public void logDestroy() {
        ErrorLogHelper.logDebug(TAG, " start onDestroy  task no: " + getTaskId());

        // Destroying and nulling the presenter makes the later guarded calls (initData, onResume,
        // onBackPressed) do nothing.
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        ErrorLogHelper.logDebug(TAG, " isInMultiWindowMode show or hide camera direction menu : " + isInMultiWindowMode);

        // Leaving or entering multi-window mode changes whether the camera direction menu is
        // shown, so the view recomputes it.
        if (settingView != null) {
            settingView.updateCameraDirection();
        }
    }

    @Override
    public void setAllowJoinConfAreaVisibility(int progress) {
        if (settingView != null) {
            settingView.setAllowJoinConfAreaVisibility(progress);
        }
    }

    @Override
    public void setPictureRatioVisibility(int visibility) {
        if (settingView != null) {
            settingView.setPictureRatioVisibility(visibility);
        }
    }

    @Override
    public void setHighResolutionSwitchChecked(boolean checked) {
        if (settingView != null) {
            settingView.setHighResolutionSwitchChecked(checked);
        }
    }

    @Override
    public void setEnableBrightenSwitchChecked(boolean checked) {
        if (settingView != null) {
            settingView.setEnableBrightenSwitchChecked(checked);
        }
    }

    @Override
    public void setAllowUnMuteSwitchChecked(boolean checked) {
        if (settingView != null) {
            settingView.setAllowUnMuteSwitchChecked(checked);
        }
    }

    @Override
    public void setAllowRenameSwitchChecked(boolean checked) {
        if (settingView != null) {
            settingView.setAllowRenameSwitchChecked(checked);
        }
    }

    @Override
    public void setAllowAnnotationSwitchChecked(boolean checked) {
        if (settingView != null) {
            settingView.setAllowAnnotationSwitchChecked(checked);
        }
    }

    @Override
    public void setEnableWaitingRoomSwitchChecked(boolean checked) {
        if (settingView != null) {
            settingView.setEnableWaitingRoomSwitchChecked(checked);
        }
    }

    @Override
    public void setEnableWaitingRoomAreaVisibility(int visibility) {
        if (settingView != null) {
            settingView.setEnableWaitingRoomAreaVisibility(visibility);
        }
    }

    @Override
    public void setConfLocked(boolean checked) {
        settingView.setConfLocked(checked);
    }

    @Override
    public void setChatPermissionVisibility(int visibility) {
        if (settingView != null) {
            settingView.setChatPermissionVisibility(visibility);
        }
    }

    @Override
    public void setWaterMarkVisibility(int visibility) {
        if (settingView != null) {
            settingView.setWaterMarkVisibility(visibility);
        }
    }

    @Override
    public void setAutoMuteAreaVisibility(int visibility) {
        if (settingView != null) {
            settingView.setAutoMuteAreaVisibility(visibility);
        }
    }

    @Override
    public void setHighResolutionSwitchVisibility(int visibility) {
        if (settingView != null) {
            settingView.setHighResolutionSwitchVisibility(visibility);
        }
    }

    @Override
    public void setAllowOpenCameraSwitchChecked(boolean checked) {
        if (settingView != null) {
            settingView.setAllowOpenCameraSwitchChecked(checked);
        }
    }

    @Override
    public void setTextMenuClickable(int menuId, boolean clickable) {
        if (settingView != null) {
            settingView.setTextMenuClickable(menuId, clickable);
        }
    }

    @Override
    public void setNoiseReductionSwitchChecked(boolean checked) {
        if (settingView != null) {
            settingView.setNoiseReductionSwitchChecked(checked);
        }
    }

    @Override
    public void handleAiModelParamFailed() {
        if (settingView != null) {
            settingView.setNoiseReductionSwitchGrey();
        }
    }

    @Override
    public void setClientRecMode() {
        if (settingView != null) {
            settingView.setClientRecMode();
        }
    }

    @Override
    public void setCameraShowState(OnlyOpenCameraShowState state) {
        if (settingView != null) {
            settingView.updateCameraRestrictionText(state);
        }
    }

    @Override
    public void setNoiseReductionSwitchVisibility(int visibility) {
        if (settingView != null) {
            settingView.setNoiseReductionSwitchVisibility(visibility);
        }
    }

    @Override
    public OptionPopupWindow showMemberSelect(List contactsPbx, String confTitle, PopItemClickListener2 listener, OptionPopupWindow.CancelListener cancelListener) {
        // Stays 0 unless the device is on Android S or later and the navigation bar is shown at
        // the bottom. In that case the height is measured from the decor view on vivo ROMs and by
        // the generic helper otherwise, and it is passed to the picker as bottom space.
        int navigationBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                DisplayUtils.isNavigationBarShown(this) &&
                DisplayUtils.isNavigationBarOnBottom(this)) {
            if (DeviceRomChecker.isVivo()) {
                navigationBarHeight = DisplayUtils.getVivoNavigationBarHeight(getWindow().getDecorView());
                ErrorLogHelper.logDebug(TAG, "show bottom sheet on vivo rom, navigation bar height: "
                        + navigationBarHeight);
            } else {
                navigationBarHeight = DisplayUtils.getNavigationBarHeight(ConfSettingActivity.this);
            }
        }
        AttendeePickerDialog dialog = new AttendeePickerDialog(this)
                .setItems(contactsPbx)
                .setItemClickListener(listener)
                .setWidth(-1)
                .setHeight(-1)
                .setFocusable(true)
                .setTitle(confTitle)
                .setOutsideTouchable(true)
                .setShowCancel(true)
                .setShowCancel(true)
                .setCancelListener(cancelListener)
                .setBottomSpace(navigationBarHeight);
        // The picker is anchored to the bottom of settingView with zero offsets, and the shown
        // popup is returned to the presenter.
        return dialog.showAtLocation(settingView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void setTextMenuRightText(int menuId, String rightText) {
        if (settingView != null) {
            settingView.setTextMenuRightText(menuId, rightText);
        }
    }

    @Override
    public void setSwitchWithTextMenuClickable(int menuId, boolean clickable, boolean enable, String describe) {
        if (settingView != null) {
            settingView.setSwitchWithTextMenuClickable(menuId, clickable, enable, describe);
        }
    }

    @Override
    public void openUrlOnUiThread(String cssUrl) {
        // Callers may be on any thread; runOnUiThread runs the open directly when already on the
        // UI thread and otherwise posts it.
        runOnUiThread(() -> openUrl(cssUrl));
    }

    @Override
    public void openUrlWithConfInfoOnUiThread(String cssUrl) {
        runOnUiThread(() -> openUrlWithConfInfo(cssUrl));
    }

    @Override
    public void closeAndReturnToConf() {
        // The activity finishes in every case. A "subtitlesRecord" origin returns without
        // reopening anything. Otherwise, only when a conference is active, InMeetingActivity is
        // started with the resume action and FLAG_ACTIVITY_NEW_TASK.
        finish();
        if (!TextUtils.isEmpty(fromPage) && fromPage.equals("subtitlesRecord")) {
            return;
        }
        if (NativeSDK.getConfMgrApi().isInConf()) {
            Intent intent = new Intent(this, InMeetingActivity.class);
            intent.setAction(AppStateHolder.ACTION_RESUME_CONF);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityNavigator.startActivity(this, intent);
        }
    }

    @Override
    public void showConfirmDialog(String message, String positiveButtonText, DialogHelper.DialogButtonListener positiveListener, String negativeButtonText,
        DialogHelper.DialogButtonListener negativeListener, DialogInterface.OnCancelListener cancelListener, DialogHelper.ListenerSpec perListener) {
        // Each caller listener is wrapped in an adapter that checks it for null, so callers may
        // pass null for any button. The dialog title is always the hwmconf_prompt string.
        Dialog alertDialog = ConfUiManager.getDialogFactory().showTwoButtonDialogWithClose(
            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_prompt), message, positiveButtonText, new DialogHelper.DialogButtonListener() {
                @Override
                public void onClick(Dialog dialog, Button button, int id) {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, button, id);
                    }
                }
            }, negativeButtonText, new DialogHelper.DialogButtonListener() {
                @Override
                public void onClick(Dialog dialog, Button button, int id) {
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog, button, id);
                    }
                }
            }, new DialogHelper.ListenerSpec() {
                @Override
                public void onClick(View view, Dialog dialog) {
                    if (perListener != null) {
                        perListener.onClick(view, dialog);
                    }
                }
            }, this);
        // When the factory returns no dialog, the warning is logged and cancelListener is still
        // called, with a null dialog, so the caller always gets a closing callback.
        if (alertDialog == null) {
            ErrorLogHelper.logWarning(TAG, "showChooseDialog failed, get Dialog is null");
            if (cancelListener != null) {
                cancelListener.onCancel(null);
            }
            return;
        }
        // Back and outside touches cancel the dialog, and the cancel is forwarded to
        // cancelListener when it is non-null.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (cancelListener != null) {
                    cancelListener.onCancel(dialog);
                }
            }
        });
    }


    @Override
    public void setForbidScreenShotsVisibility(int visibility) {
        if (settingView != null) {
            settingView.setForbidScreenShotsVisibility(visibility);
        }
    }

    @Override
    public void setEnableBrightenSwitchVisibility(int visibility) {
        if (settingView != null) {
            settingView.setEnableBrightenSwitchVisibility(visibility);
        }
    }
}
