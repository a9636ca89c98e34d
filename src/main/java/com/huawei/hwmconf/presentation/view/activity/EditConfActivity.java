/*
 * Hosts the edit-meeting screen as a passive view. It finds six panels from the layout: the main
 * edit page, advanced settings, security settings, attendees, time zone and recurrence settings.
 * Each panel gets the same EditConfPresenter as its listener, and the presenter then drives the
 * screen through the ConfSettingsView methods, most of which forward one value to one panel after
 * a null check. The edit type read from the intent extras is pushed into the main page during
 * initView, the presenter is built in initObservers and given the launch intent in initData, and
 * pause, resume, stop and destroy are forwarded to it. Pickers and dialogs are built here when the
 * presenter asks for them.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.view.component.ConfAdvancedSetting;
import com.huawei.hwmconf.presentation.view.component.ConfAttendee;
import com.huawei.hwmconf.presentation.view.component.ConfEdit;
import com.huawei.hwmconf.presentation.view.component.ConfInformationSecuritySettings;
import com.huawei.hwmconf.presentation.view.component.ConfTimeZone;
import com.huawei.hwmconf.presentation.view.component.CycleConfCustomSetting;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.CycleType;
import com.huawei.hwmsdk.model.param.CycleConfParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import unnamed.AppContextUtils;
import unnamed.AttendeePickerDialog;
import unnamed.ViewIds2;
import unnamed.ComponentHelperUtil;
import unnamed.ConfEditType;
import unnamed.ConfSettingsView;
import unnamed.ConfUiManager;
import unnamed.CycleUtils;
import unnamed.DatePickCallbackHolder;
import unnamed.DateTimePicker;
import unnamed.DialogBuilder6;
import unnamed.DrawableResources;
import unnamed.EditConfPresenter;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfStringIds;
import unnamed.NavigationBar;
import unnamed.PickerDialog;
import unnamed.PopItemClickListener2;
import unnamed.AttendeeSelectCallback;
import unnamed.RequestConfig;
import unnamed.SingleColumnPickerDialog;
import unnamed.TaskBuilder;
import unnamed.TimerHolder;
import unnamed.HwmconfResourceIds2;

public class EditConfActivity extends ConfPrepareActivity implements ConfSettingsView {
    private static final String TAG = "EditConfActivity";

    /**
     * Main edit page; it is also the anchor view for both attendee dialogs, and its component
     * helper supplies the navigation bar title.
     */
    private ConfEdit confEditPage;

    private ConfAdvancedSetting advancedSettingPage;

    private ConfTimeZone timeZonePage;

    private CycleConfCustomSetting cycleSettingPage;

    /**
     * Created in initObservers and shared as listener by all six panels; it is null until then,
     * and every use of it in this class is guarded by a null check.
     */
    private EditConfPresenter presenter;

    /**
     * Starts as EDIT_CONF and is replaced in parseIntentExtras only when the extras hold a valid
     * constant name; initView reads it, so the extras must be parsed before initView for another
     * type to reach the main page.
     */
    private ConfEditType editType = ConfEditType.EDIT_CONF;

    @Override
    public void initView() {
        ErrorLogHelper.logError(TAG, " enter initView ");
        confEditPage = findViewById(HwmconfResourceIds2.edit_conf_main_page);
        // The loading state stays on until the presenter calls onConfDetailLoaded.
        confEditPage.showLoading();
        // 编辑会议model
        setEditType(editType);
        advancedSettingPage = findViewById(HwmconfResourceIds2.conf_edit_advanced_setting_page);
        // 信息安全
        securitySettings = (ConfInformationSecuritySettings) findViewById(HwmconfResourceIds2.conf_edit_information_security_page);
        // 与会者
        confAttendee = (ConfAttendee) findViewById(HwmconfResourceIds2.conf_edit_attendee_page);
        // 时区
        timeZonePage = findViewById(HwmconfResourceIds2.conf_edit_time_zone_page);
        // 周期会议设置
        cycleSettingPage = findViewById(HwmconfResourceIds2.conf_cycle_custom_setting_page_edit);
        // Runs last, so the inherited securitySettings and confAttendee fields
        // are already assigned when the base class's initView runs.
        super.initView();
    }

    /**
     * Does nothing while confEditPage is null, so a call before initView has found the page is
     * lost.
     */
    @Override
    public void setEditType(ConfEditType editType) {
        if (confEditPage != null) {
            confEditPage.setEditType(editType);
        }
    }

    /**
     * Hands the launch intent to the presenter, which then fills the panels through the setters
     * below; if initObservers has not yet created the presenter, the intent is ignored.
     */
    @Override
    public void initData() {
        if (presenter != null) {
            presenter.applyIntent(getIntent());
        }
    }

    /**
     * One presenter listens to every panel, so a change made on any panel is handled in one place;
     * panels that were not found are skipped.
     */
    @Override
    public void initObservers() {
        presenter = new EditConfPresenter(this);
        if (confEditPage != null) {
            confEditPage.setListener(presenter);
        }

        if (confAttendee != null) {
            confAttendee.setListener(presenter);
        }

        if (advancedSettingPage != null) {
            advancedSettingPage.setListener(presenter);
        }

        if (securitySettings != null) {
            securitySettings.setListener(presenter);
        }
        if (timeZonePage != null) {
            timeZonePage.setListener(presenter);
        }
        if (cycleSettingPage != null) {
            cycleSettingPage.setListener(presenter);
        }
    }

    /**
     * Uses the main page's title with no subtitle and binds the bar's back text view to the UI
     * manager's title binder; confEditPage is dereferenced without a check here, so initView must
     * have found it.
     */
    @Override
    public void initListeners() {
        NavigationBar navigationBar = initNavigationBarWithSubtitle(confEditPage.getComponentHelper().getTitle(), null);
        ConfUiManager.getInstance().getTitleBinder().bind(navigationBar.getBackTextView());
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_edit_conf_layout_layout;
    }

    /**
     * Posts finish onto the UI thread, so the presenter may call this from a background callback.
     */
    @Override
    public void dismiss() {
        runOnUiThread(() -> finishActivity());
    }

    /**
     * Enum.valueOf throws IllegalArgumentException for a name that matches no constant and
     * NullPointerException for null; both are caught and logged, and editType keeps its previous
     * value. With null extras nothing changes.
     */
    @Override
    public void parseIntentExtras(Bundle extras) {
        if (extras != null) {
            try {
                editType = ConfEditType.valueOf(extras.getString("editType", ConfEditType.EDIT_CONF.getType()));
            } catch (RuntimeException exception) {
                ErrorLogHelper.logWarning(TAG, exception.toString());
            }
        }
    }

    private void finishActivity() {
        finish();
    }

    /**
     * Returns three rows in the order day, week, month; the list is raw-typed to match the
     * interface.
     */
    @Override
    public List getCycleTypeItems() {
        List<View> cycleTypeViews = new ArrayList<>();
        cycleTypeViews.add(createCycleItemView(CycleType.CYCLE_TYPE_DAY));
        cycleTypeViews.add(createCycleItemView(CycleType.CYCLE_TYPE_WEEK));
        cycleTypeViews.add(createCycleItemView(CycleType.CYCLE_TYPE_MONTH));
        return cycleTypeViews;
    }

    /**
     * The layout is inflated with no parent, so its XML layout params are dropped and wrap-content
     * LinearLayout params are set explicitly.
     */
    private ViewGroup createCycleItemView(CycleType cycleType) {
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup container = (ViewGroup) inflater.inflate(R.layout.hwmconf_login_popup_window_item_default, null);
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView title = container.findViewById(HwmconfResourceIds2.popup_window_item_title);
        title.setText(CycleUtils.getCycleTypeName(cycleType));
        // The tag is the string form of the type's value, which lets a click handler tell the rows
        // apart.
        container.setTag(String.valueOf(cycleType.getValue()));

        // The row matching getSelectedCycleType gets blue text and a right-hand drawable; with no
        // recurrence panel, that is the week row.
        if (cycleType == getSelectedCycleType()) {
            title.setTextColor(getResources().getColorStateList(R.color.hwmconf_popupwindow_item_text_blue));
            Drawable drawableRight = getResources().getDrawable(DrawableResources.hwmconf_menu_allow);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first; without this the drawable would have empty bounds and not
            // appear.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            title.setCompoundDrawables(null, null, drawableRight, null);
        }
        // The divider line is shown on every row, the last one included.
        ImageView line = container.findViewById(ViewIds2.line);
        line.setVisibility(View.VISIBLE);

        return container;
    }

    /**
     * Shows a full-screen bottom dialog of the given members with the nickname as title and a
     * cancel option; taps are reported to the given item listener.
     */
    @Override
    public void showInviteList(List memberList, String nickname, PopItemClickListener2 itemClickListener) {
        // The dialog is anchored to confEditPage, which must be non-null here.
        new AttendeePickerDialog(this).setItems(memberList).setItemClickListener(itemClickListener).setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setFocusable(true).setTitle(nickname).setShowTitle(true).setShowCancel(true)
            .setOutsideTouchable(true).showAtLocation(confEditPage, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same dialog as showInviteList, but built from prepared item views and reporting through an
     * AttendeeSelectCallback; -1 for width and height equals ViewGroup.LayoutParams.MATCH_PARENT,
     * and confEditPage must be non-null as the anchor.
     */
    @Override
    public void showMemberList(List memberList, String nickname, AttendeeSelectCallback clickListener) {
        new AttendeePickerDialog(this).setItemViews(memberList).setSelectCallback(clickListener).setWidth(-1)
            .setHeight(-1).setFocusable(true).setTitle(nickname).setShowTitle(true).setShowCancel(true)
            .setOutsideTouchable(true).showAtLocation(confEditPage, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Waiting users are added to the main page's attendee list, while showJoinedUsers removes the
     * users it is given.
     */
    @Override
    public void showWaitingUsers(List list) {
        if (confEditPage != null) {
            confEditPage.addAttendees(list);
        }
    }

    @Override
    public void showJoinedUsers(List list) {
        if (confEditPage != null) {
            confEditPage.removeAttendees(list);
        }
    }

    /**
     * Ends the loading state started in initView.
     */
    @Override
    public void onConfDetailLoaded() {
        if (confEditPage != null) {
            confEditPage.hideLoading();
        }
    }

    /**
     * closeView, finishConf and clearSelection all call finish on the calling thread, unlike
     * dismiss, which posts it to the UI thread.
     */
    @Override
    public void closeView() {
        finish();
    }

    /**
     * The int is the preselected index, and -1 is mapped to the first row: -1 becomes 0, while 2
     * stays 2. nickname becomes the subtitle and confName the title.
     */
    @Override
    public void showRecurrence(List recurrenceList, String nickname, int itemClickListener,
                               String confName, SingleColumnPickerDialog.ConfirmListener clickListener) {
        DialogBuilder6 builder = new DialogBuilder6(this, recurrenceList, itemClickListener == -1 ? 0
            : itemClickListener, clickListener);
        builder.setSubtitle(nickname).setTitle(confName).show();
    }

    /**
     * super.onBackPressed is not called, so the default back handling is skipped and the presenter
     * decides what happens; with a null presenter the press is ignored.
     */
    @Override
    public void onBackPressed() {
        if (presenter != null) {
            presenter.handleBackPressed();
        }
    }

    /**
     * Returns the subject currently on the main page, or null when that page is missing.
     */
    @Override
    public String getConfTitle() {
        if (confEditPage != null) {
            return confEditPage.getConfSubject();
        }
        return null;
    }

    @Override
    public void showCycleResult(List dataList, String title, int selectedPos,
                                CycleType currentCycleType, PickerDialog.OnPickListener pickListener) {
        CycleUtils.showCyclePicker(this, dataList, title, selectedPos, currentCycleType, pickListener);
    }

    /**
     * Shows a picker over the given list with the start-time title, preselects selectedPos and
     * passes resultCode to setLevel.
     */
    @Override
    public void showSizeChange(RequestConfig.Kind list, int selectedPos, int resultCode) {
        new TaskBuilder(this, list, selectedPos).setLevel(resultCode)
            .setName(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_select_start_time_title))
            .show();
    }

    @Override
    public void showScheduleTime(DatePickCallbackHolder.DatePickListener listener, long timestamp,
                                 Date date) {
        // Caps the initial time at 365 days after date. 1000L * 60 * 60 * 24 * 365 is
        // 31,536,000,000 ms, so with date at 0 ms a timestamp of 40,000,000,000 is passed as
        // 31,536,000,000, while a smaller one passes unchanged. The long literal keeps the product
        // from overflowing int.
        TimerHolder timeContainer = new TimerHolder(
                this, listener, Math.min(timestamp, date.getTime() + 1000L * 60 * 60 * 24 * 365), date);
        timeContainer.start();
    }

    /**
     * Most setters from here on forward one value to the panel that owns it and silently do
     * nothing when that panel was not found in initView.
     */
    @Override
    public void setDefaultConfSubject(String defaultSubject) {
        if (confEditPage != null) {
            confEditPage.setDefaultConfSubject(defaultSubject);
        }
    }

    @Override
    public void setCycleIntervalText(String interval) {
        if (cycleSettingPage != null) {
            cycleSettingPage.setIntervalText(interval);
        }
    }

    @Override
    public void setSelectedStartTime(String startTime) {
        if (confEditPage != null) {
            confEditPage.setSelectedStartTime(startTime);
        }
    }

    @Override
    public void setConfStartTime(String startTime) {
        if (confEditPage != null) {
            confEditPage.setConfStartTime(startTime);
        }
    }

    @Override
    public void setSelectedTimeJoinBeforeHost(String time) {
        if (advancedSettingPage != null) {
            advancedSettingPage.setSelectedTimeJoinBeforeHost(time);
        }
    }

    @Override
    public void setSelectedEndByDate(String endByDate) {
        if (confEditPage != null) {
            confEditPage.setSelectedEndByDate(endByDate);
        }
    }

    @Override
    public void setSelectedDuration(String duration) {
        if (confEditPage != null) {
            confEditPage.setSelectedDuration(duration);
        }
    }

    @Override
    public void showPromptMessage(String message) {
        showPromptDialog(message, null);
    }

    @Override
    public void setSelectedTimeZone(String timeZone) {
        if (advancedSettingPage != null) {
            advancedSettingPage.setSelectedTimeZone(timeZone);
        }
    }

    @Override
    public void setCycleType(CycleType cycleType) {
        if (cycleSettingPage != null) {
            cycleSettingPage.setCycleTypeText(cycleType);
        }
    }

    @Override
    public void setCycleEndByVisibility(int visibility) {
        if (confEditPage != null) {
            confEditPage.setCycleEndByVisibility(visibility);
        }
    }

    @Override
    public void setSelectedSubDates(String subDates) {
        if (cycleSettingPage != null) {
            cycleSettingPage.setSelectedSubDates(subDates);
        }
    }

    /**
     * Used by createCycleItemView to pick the highlighted row; returns CYCLE_TYPE_WEEK when the
     * recurrence panel is missing.
     */
    public CycleType getSelectedCycleType() {
        if (cycleSettingPage != null) {
            return cycleSettingPage.getSelectedCycleType();
        }
        return CycleType.CYCLE_TYPE_WEEK;
    }

    /**
     * Builds one description string from the recurrence type, interval and point list through
     * CycleUtils.buildCycleDescription and shows it on the main page.
     */
    @Override
    public void showCycleConfig(CycleConfParam cycleConfParam) {
        if (confEditPage != null) {
            confEditPage.setCyclePatternText(CycleUtils.buildCycleDescription(cycleConfParam.getCycleType(),
                cycleConfParam.getInterval(), cycleConfParam.getListPoints()));
        }
    }

    /**
     * Releases the presenter when the activity is destroyed.
     */
    @Override
    public void logDestroy() {
        ErrorLogHelper.logError(TAG, " start onDestroy  task no: " + getTaskId());
        if (presenter != null) {
            presenter.release();
        }
    }

    /**
     * The base class runs first and then the presenter is notified; onResume and onStop keep the
     * same order.
     */
    @Override
    protected void onPause() {
        ErrorLogHelper.logError(TAG, " start onPause  task no: " + getTaskId());
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onResume() {
        ErrorLogHelper.logError(TAG, " start onResume  task no: " + getTaskId());
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onStop() {
        ErrorLogHelper.logError(TAG, " start onStop  task no: " + getTaskId());
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void setLockState(int day) {
        if (confEditPage != null) {
            confEditPage.setConfDuration(day);
        }
    }

    @Override
    public void setRecordState(int day) {
        if (confEditPage != null) {
            confEditPage.setConfDurationTagVisibility(day);
        }
    }

    @Override
    public void setNoticeState(int day) {
        if (confEditPage != null) {
            confEditPage.setEnableWaitingRoomAreaVisibility(day);
        }
    }

    @Override
    public void setAllowIncomingUserAreaVisibility(int visibility) {
        if (confEditPage != null) {
            confEditPage.setAllowIncomingUserAreaVisibility(visibility);
        }
    }

    @Override
    public void setSpeakerState(int day) {
        if (confEditPage != null) {
            confEditPage.setSupportMultiShareAreaVisibility(day);
        }
    }

    @Override
    public void setCyclePatternVisibility(int visibility) {
        if (confEditPage != null) {
            confEditPage.setCyclePatternVisibility(visibility);
        }
    }

    @Override
    public void setMuteState(int day) {
        if (confEditPage != null) {
            confEditPage.setInformationSecurityAreaVisibility(day);
        }
    }

    @Override
    public void setSecurityAreaVisibility(int day) {
        if (securitySettings != null) {
            securitySettings.setForbiddenScreenShotsAreaVisibility(day);
        }
    }

    @Override
    public void setBeforeJoinTimeAreaVisibility(int visibility) {
        if (advancedSettingPage != null) {
            advancedSettingPage.setBeforeJoinTimeAreaVisibility(visibility);
        }
    }

    @Override
    public void setChangeVmrAllowGuestStartConfTipsVisibility(int visibility) {
        if (advancedSettingPage != null) {
            advancedSettingPage.setChangeVmrAllowGuestStartConfTipsVisibility(visibility);
        }
    }

    @Override
    public void setSettingJoinBeforeHostLayoutVisibility(int visibility) {
        if (advancedSettingPage != null) {
            advancedSettingPage.setSettingJoinBeforeHostLayoutVisibility(visibility);
        }
    }

    @Override
    public void setLocalSettingVisibility(int visibility) {
        if (advancedSettingPage != null) {
            advancedSettingPage.setLocalSettingVisibility(visibility);
        }
    }

    @Override
    public void setPreMindAreaVisibility(int visibility) {
        if (advancedSettingPage != null) {
            advancedSettingPage.setPreMindAreaVisibility(visibility);
        }
    }

    @Override
    public void setMaxParticipants(int day) {
        if (securitySettings != null) {
            securitySettings.setWatermarkLayoutVisibility(day);
        }
    }

    @Override
    public void setWaterMarkShowLevel(boolean showWatermark, boolean mandatoryWatermark) {
        if (securitySettings != null) {
            securitySettings.setWaterMarkShowLevel(showWatermark, mandatoryWatermark);
        }
    }

    @Override
    public void setEnableWaitingRoomSwitchChecked(boolean checked) {
        if (confEditPage != null) {
            confEditPage.setEnableWaitingRoomSwitchChecked(checked);
        }
    }

    @Override
    public void setSupportMultiShareSwitch(boolean checked) {
        if (confEditPage != null) {
            confEditPage.setSupportMultiShareSwitch(checked);
        }
    }

    @Override
    public void setWaterMarkSwitch(boolean checked) {
        if (securitySettings != null) {
            securitySettings.setWaterMarkSwitch(checked);
        }
    }

    @Override
    public void setMonthAdapterType(boolean isWeek) {
        if (cycleSettingPage != null) {
            cycleSettingPage.setMonthAdapterType(isWeek);
        }
    }

    @Override
    public void setCycleMeetingSwitchChecked(boolean checked) {
        if (confEditPage != null) {
            confEditPage.setCycleMeetingSwitchChecked(checked);
        }
    }

    @Override
    public void setCycleMeetingSwitchEnabled(boolean enabled) {
        if (confEditPage != null) {
            confEditPage.setCycleMeetingSwitchEnabled(enabled);
        }
    }

    @Override
    public void setConfReviewSummaryChecked(boolean checked) {
        if (advancedSettingPage != null) {
            advancedSettingPage.setConfReviewSummaryChecked(checked);
        }
    }

    @Override
    public void setSummaryChecked(boolean checked) {
        if (advancedSettingPage != null) {
            advancedSettingPage.setConfSummaryChecked(checked);
        }
    }

    @Override
    public void setSelectedTimeZonePosition(int position) {
        if (timeZonePage != null) {
            timeZonePage.setSelectedPosition(position);
        }
    }

    @Override
    public void setJoinBeforeHostSwitchChecked(boolean checked) {
        if (advancedSettingPage != null) {
            advancedSettingPage.setJoinBeforHostSwitchChecked(checked);
        }
    }

    /**
     * Locking forces the switch on and disables it, and unlocking turns it off and enables it:
     * true gives checked and disabled, false gives unchecked and enabled. setEmailCalendarLocked
     * and setMailSwitchLocked follow the same pattern.
     */
    @Override
    public void setSmsSwitchLocked(boolean locked) {
        if (advancedSettingPage != null) {
            advancedSettingPage.setSmsSwitchChecked(locked);
            advancedSettingPage.setSmsSwitchEnable(!locked);
        }
    }

    @Override
    public void setCycleConfirmBtnEnabled(boolean enabled) {
        if (cycleSettingPage != null) {
            cycleSettingPage.setConfirmBtnEnabled(enabled);
        }
    }

    @Override
    public void setSaveConfBtnEnable(boolean enable) {
        if (confEditPage != null) {
            confEditPage.setSaveConfBtnEnable(enable);
        }
    }

    @Override
    public void setTimeZoneAreaClickable(boolean clickable) {
        if (advancedSettingPage != null) {
            advancedSettingPage.setTimeZoneAreaClickable(clickable);
        }
    }

    @Override
    public void setEmailCalendarLocked(boolean locked) {
        if (advancedSettingPage != null) {
            advancedSettingPage.setEmailCalendarChecked(locked);
            advancedSettingPage.setEmailCalendarEnable(!locked);
        }
    }

    @Override
    public void setNotifySwitchesEnabled(boolean enabled) {
        if (advancedSettingPage != null) {
            advancedSettingPage.setNotifySwitchesEnabled(enabled);
        }
    }

    @Override
    public void setPreMindAreaClickable(boolean clickable) {
        if (advancedSettingPage != null) {
            advancedSettingPage.setPreMindAreaClickable(clickable);
        }
    }

    @Override
    public void setMailSwitchLocked(boolean locked) {
        if (advancedSettingPage != null) {
            advancedSettingPage.setMailSwitchChecked(locked);
            advancedSettingPage.setMailSwitchEnable(!locked);
        }
    }

    /**
     * Opens a new picker on each call, seeded with the old zone id and the current time zone; the
     * choice comes back through the listener.
     */
    @Override
    public void showTimeZone(DateTimePicker.OnDateTimeSelectListener listener, String oldTimeZoneId, TimeZone currentTimeZone) {
        new DateTimePicker(this, listener, oldTimeZoneId, false, currentTimeZone).show();
    }

    @Override
    public void setRecordSwitchChecked(boolean checked) {
        if (advancedSettingPage != null) {
            advancedSettingPage.setRecordSwitchChecked(checked);
        }
    }

    @Override
    public void setForbiddenScreenShotsSwitchChecked(boolean checked) {
        if (securitySettings != null) {
            securitySettings.setForbiddenScreenShotsSwitchChecked(checked);
        }
    }

    @Override
    public void setAllowJoinUserType(ConfAllowJoinUserType userType) {
        if (confEditPage != null) {
            confEditPage.setSelectedAllowIncomingUser(userType);
        }
    }

    @Override
    public void setMediaType(ConfMediaType mediaType) {
        if (confEditPage != null) {
            confEditPage.setConfSelected(mediaType);
        }
    }

    @Override
    public void setDefaultConfType(ConfMediaType mediaType, ConfServerType serverType) {
        if (confEditPage != null) {
            confEditPage.setDefaultConfType(mediaType, serverType);
        }
    }

    @Override
    public void clearSelection() {
        ErrorLogHelper.logError(TAG, "finish");
        finish();
    }

    @Override
    public void setCycleCustomSettingVisibility(int visibility) {
        // This and the next two methods, plus setConfEditVisibility, have no null check. The page must have
        // been found in initView, or a NullPointerException follows.
        ComponentHelperUtil.setVisibility(this, cycleSettingPage.getComponentHelper(), visibility);
    }

    @Override
    public void setTimeZoneVisibility(int visibility) {
        ComponentHelperUtil.setVisibility(this, timeZonePage.getComponentHelper(), visibility);
    }

    @Override
    public void setAdvancedSettingVisibility(int visibility) {
        ComponentHelperUtil.setVisibility(this, advancedSettingPage.getComponentHelper(), visibility);
    }

    @Override
    public void setSelectedPreMindDays(String days) {
        if (advancedSettingPage != null) {
            advancedSettingPage.setSelectedPreMindDays(days);
        }
    }

    @Override
    public void setConfSetting(boolean isRecordVisible, boolean isSummaryVisible, boolean isReviewSummaryVisible,
                               boolean smsVisible, boolean mailVisible, boolean emailVisible,
                               boolean isTimeVisible) {
        if (advancedSettingPage != null) {
            advancedSettingPage.setConfSetting(isRecordVisible, isSummaryVisible, isReviewSummaryVisible, smsVisible,
                mailVisible, emailVisible, isTimeVisible);
        }
    }

    @Override
    public void setConfEditVisibility(int visibility) {
        ComponentHelperUtil.setVisibility(this, confEditPage.getComponentHelper(), visibility);
    }

    /**
     * Every result goes first to the main page's handleActivityResult. Request code 116 is also
     * passed to handleNewIntent with its data, and for that code a null data or a missing page is
     * only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (confEditPage != null) {
            confEditPage.handleActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 116) {
            if (data != null && confEditPage != null) {
                confEditPage.handleNewIntent(data);
            } else {
                ErrorLogHelper.logError(TAG, "data or mConfEditPage is null");
            }
        }
    }

    /**
     * Attaches the given watcher to the main page's subject field, so each edit of the subject
     * reaches it.
     */
    @Override
    public void addInputWatcher(TextWatcher inputWatcher) {
        if (confEditPage != null) {
            confEditPage.setSubjectEditTextWatcher(inputWatcher);
        }
    }

    /**
     * Makes the same call as setDefaultConfSubject; both write the main page's subject.
     */
    @Override
    public void setConfTitle(String subject) {
        if (confEditPage != null) {
            confEditPage.setDefaultConfSubject(subject);
        }
    }

    @Override
    public void setAttendeeShowMenu(boolean showMenu) {
        if (confAttendee != null) {
            confAttendee.setShowMenu(showMenu);
        }
    }

    @Override
    public void finishConf() {
        finish();
    }

    /**
     * Hides the soft keyboard through the base class; no view's focus is changed here.
     */
    @Override
    public void clearInputFocus() {
        hideSoftKeyboard();
    }

    /**
     * navigationBar here is the inherited field, not the local variable in initListeners; when it
     * is null the call is ignored.
     */
    @Override
    public void setBackVisibility(int visibility) {
        if (navigationBar != null) {
            navigationBar.setBackVisibility(visibility);
        }
    }
}
