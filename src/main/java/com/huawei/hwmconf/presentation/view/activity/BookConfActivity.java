/*
 * Runs the screen for booking a conference. The activity finds the booking, information-security,
 * advanced-setting, attendee, time-zone, password and cycle-customization pages in its layout. It
 * gives each page that exists to one BookConfPresenter as its listener. The presenter then drives
 * the screen through the MeetingView methods: most forward a value or a visibility to one page
 * after a null check, and a few build pickers, toasts or a jump to the conference-detail screen
 * themselves. The call order matters: initView fills the page fields before the base setup,
 * initObservers creates the presenter, and initData reads the launching intent only if the
 * presenter already exists. Lifecycle events, back presses and activity results are passed on to
 * the presenter or to the booking page.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.view.component.ConfAdvancedSetting;
import com.huawei.hwmconf.presentation.view.component.ConfBook;
import com.huawei.hwmconf.presentation.view.component.ConfPwdSetting;
import com.huawei.hwmconf.presentation.view.component.ConfTimeZone;
import com.huawei.hwmconf.presentation.view.component.CycleConfCustomSetting;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.CycleType;
import com.huawei.hwmsdk.enums.MeetingIdType;
import com.huawei.hwmsdk.model.param.CycleConfParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import unnamed.AppContextUtils;
import unnamed.AttendeePickerDialog;
import unnamed.AttendeeSelectCallback;
import unnamed.BookConfPresenter;
import unnamed.ComponentHelperUtil;
import unnamed.SlideMenuHost;
import unnamed.ConfInfo;
import unnamed.ConfUiManager;
import unnamed.CycleUtils;
import unnamed.DatePickCallbackHolder;
import unnamed.DateTimePicker;
import unnamed.DialogBuilder6;
import unnamed.DialogHelper;
import unnamed.DrawableResources;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;
import unnamed.MeetingView;
import unnamed.NavigationBar;
import unnamed.PickerDialog;
import unnamed.PopItemClickListener2;
import unnamed.SingleColumnPickerDialog;
import unnamed.SoftKeyboardResizer;
import unnamed.RequestConfig;
import unnamed.TaskBuilder;
import unnamed.TimerHolder;
import unnamed.ToastHelper;
import unnamed.UrlOpener;
import unnamed.ViewIds;

/**
 * Serves as the MeetingView for BookConfPresenter. Its state is the page fields found in initView
 * (plus the inherited securitySettings and confAttendee) and the presenter, and any page field may
 * be null if the layout lacks its id.
 */
public class BookConfActivity extends ConfPrepareActivity implements MeetingView {
    private static final String TAG = "BookConfActivity";

    // 预约会议
    private ConfBook confBook;
    /**
     * The advanced options page; the time-zone text, reminder days, recording, summary, mail, SMS
     * and join-before-host values are all written to it.
     */
    private ConfAdvancedSetting advancedSetting;
    /**
     * The time-zone list page; this class only sets its selected position and its visibility.
     */
    private ConfTimeZone timeZone;
    /**
     * The password page, which holds the meeting-room password, the open-password state and the
     * meeting id with its type.
     */
    private ConfPwdSetting pwdSetting;
    // 周期会议定制页面
    private CycleConfCustomSetting cycleCustomSetting;

    /**
     * Created in initObservers and shared as listener by every page found; it stays null until
     * then, so lifecycle and data callbacks check it first.
     */
    private BookConfPresenter presenter;

    @Override
    public void initView() {
        ErrorLogHelper.logError(TAG, " enter initView ");
        SoftKeyboardResizer.attach(this);
        // All pages, including the inherited securitySettings and confAttendee, are
        // looked up before super.initView(), so the base setup can already use them. findViewById
        // returns null for an id missing from the layout, which is why later callers null-check
        // these fields.
        confBook = findViewById(HwmconfResourceIds2.conf_book_main_page);
        securitySettings = findViewById(HwmconfResourceIds2.conf_book_information_security_page);
        advancedSetting = findViewById(HwmconfResourceIds2.conf_book_advanced_setting_page);
        confAttendee = findViewById(HwmconfResourceIds2.conf_book_attendee_page);
        timeZone = findViewById(HwmconfResourceIds2.conf_book_time_zone_page);
        pwdSetting = findViewById(HwmconfResourceIds2.conf_book_pwd_setting_page);
        cycleCustomSetting = findViewById(HwmconfResourceIds2.conf_cycle_custom_setting_page);
        super.initView();
    }

    @Override
    public void initListeners() {
        // The title is read from the booking page's component helper, so this needs confBook to
        // have been found in initView.
        NavigationBar navigationBar =
                initNavigationBarWithSubtitle(confBook
                        .getComponentHelper().getTitle(), null);
        // The back text view of the new navigation bar is handed to the shared title binder from
        // ConfUiManager.
        ConfUiManager.getInstance().getTitleBinder().bind(navigationBar.getBackTextView());
    }

    @Override
    public void initObservers() {
        // One presenter instance receives events from all pages; a page missing from the layout is
        // skipped and simply reports nothing.
        presenter = new BookConfPresenter(this);
        if (confBook != null) {
            confBook.setListener(presenter);
        }
        if (securitySettings != null) {
            securitySettings.setListener(presenter);
        }
        if (advancedSetting != null) {
            advancedSetting.setListener(presenter);
        }
        if (confAttendee != null) {
            confAttendee.setListener(presenter);
        }
        if (timeZone != null) {
            timeZone.setListener(presenter);
        }
        if (pwdSetting != null) {
            pwdSetting.setListener(presenter);
        }
        if (cycleCustomSetting != null) {
            cycleCustomSetting.setListener(presenter);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain the page ids that initView looks up.
        return R.layout.hwmconf_activity_book_conf_layout;
    }

    @Override
    public void initData() {
        // If initObservers has not yet created the presenter, the launching intent is not read at
        // all.
        if (presenter != null) {
            presenter.initFromIntent(getIntent());
        }
    }

    @Override
    public void setOpenPwdSwitchChecked(boolean checked) {
        if (pwdSetting != null) {
            pwdSetting.setOpenPwdSwitchChecked(checked);
        }
    }

    @Override
    public ViewGroup createConfResourceItem(String contentText, int limitTime, Object tag) {
        // Builds the resource row through the base activity's createResourceItem with the same
        // three arguments.
        return super.createResourceItem(contentText, limitTime, tag);
    }

    @Override
    public void setSelectedEndByDate(String endByDate) {
        if (confBook != null) {
            confBook.setSelectedEndByDate(endByDate);
        }
    }

    @Override
    public void setSelectedSubDates(String subDates) {
        if (cycleCustomSetting != null) {
            cycleCustomSetting.setSelectedSubDates(subDates);
        }
    }

    /**
     * TaskHolder gets the smaller of minDateTime and initialDate plus 31536000000 ms, which is 365
     * days. For example, with minDateTime 400 days after initialDate it receives initialDate plus
     * 365 days, and with minDateTime 10 days after it receives minDateTime unchanged.
     */
    @Override
    public void setStartTime(DatePickCallbackHolder.DatePickListener listener, long minDateTime, Date initialDate) {
        // at most one year after the initial date
        new TimerHolder(this, listener,
                Math.min(minDateTime, initialDate.getTime() + 31536000000L), initialDate).start();
    }

    /**
     * This sets the time-zone text on the advanced page; the time-zone list page itself is updated
     * through setSelectedTimeZonePosition.
     */
    @Override
    public void setSelectedTimeZone(String timeZone) {
        if (advancedSetting != null) {
            advancedSetting.setSelectedTimeZone(timeZone);
        }
    }

    @Override
    public void setCycleConfirmBtnEnabled(boolean enabled) {
        if (cycleCustomSetting != null) {
            cycleCustomSetting.setConfirmBtnEnabled(enabled);
        }
    }

    @Override
    public void setGuestPwd(String guestPassword) {
        if (confBook != null) {
            confBook.setGuestPwd(guestPassword);
        }
    }

    @Override
    public void setEmailCalendarChecked(boolean checked) {
        if (advancedSetting != null) {
            advancedSetting.setEmailCalendarChecked(checked);
        }
    }

    @Override
    public void setConfPwdSwitchChecked(boolean checked) {
        if (confBook != null) {
            confBook.setConfPwdSwitchChecked(checked);
        }
    }

    @Override
    public void setConfReviewSummaryChecked(boolean checked) {
        if (advancedSetting != null) {
            advancedSetting.setConfReviewSummaryChecked(checked);
        }
    }

    @Override
    public void setRecordSwitchChecked(boolean checked) {
        if (advancedSetting != null) {
            advancedSetting.setRecordSwitchChecked(checked);
        }
    }

    /**
     * Unlike the forwarding setters, this one and the other ComponentHelperUtil visibility setters
     * read the page's component helper without a null check, so the page must exist in the layout.
     */
    @Override
    public void setConfBookVisibility(int visibility) {
        ComponentHelperUtil.setVisibility(this, confBook.getComponentHelper(), visibility);
    }

    @Override
    public void setConfSettingVisibility(int visibility) {
        if (advancedSetting != null) {
            advancedSetting.setConfSettingVisibility(visibility);
        }
    }

    /**
     * Same precondition as setConfBookVisibility: advancedSetting must have been found.
     */
    @Override
    public void setAdvancedSettingVisibility(int visibility) {
        ComponentHelperUtil.setVisibility(this, advancedSetting.getComponentHelper(), visibility);
    }

    @Override
    public void setGuestPasswordSettingAreaVisibility(int visibility) {
        if (confBook != null) {
            confBook.setGuestPasswordSettingAreaVisibility(visibility);
        }
    }

    @Override
    public void setWatermarkLayoutVisibility(int visibility) {
        if (this.securitySettings != null) {
            this.securitySettings.setWatermarkLayoutVisibility(visibility);
        }
    }

    @Override
    public void setMeetingIdText(String meetingId) {
        if (confBook != null) {
            confBook.setMeetingIdTxt(meetingId);
        }
    }

    @Override
    public void setMeetingIdAreaVisibility(int showPrivateInfo) {
        if (confBook != null) {
            confBook.setMeetingIdAreaVisibility(showPrivateInfo);
        }
    }

    @Override
    public void setConfPwdSwitchAreaVisibility(int visibility) {
        if (confBook != null) {
            confBook.setConfPwdSwitchAreaVisibility(visibility);
        }
    }

    @Override
    public void setAddAttendeesAreaVisibility(int visibility) {
        if (confBook != null) {
            confBook.setAddAttendeesArea(visibility);
        }
    }

    @Override
    public void setCycleIntervalText(String interval) {
        if (cycleCustomSetting != null) {
            cycleCustomSetting.setIntervalText(interval);
        }
    }

    @Override
    public void setLocalSettingVisibility(int visibility) {
        if (advancedSetting != null) {
            advancedSetting.setLocalSettingVisibility(visibility);
        }
    }

    @Override
    public void setInputPwdAreaVisibility(int visibility) {
        if (confBook != null) {
            confBook.setInputPwdAreaVisibility(visibility);
        }
    }

    /**
     * The visibility goes to the booking page's conference-duration tag, whatever the method's
     * name says.
     */
    @Override
    public void setRecordState(int visibility) {
        if (confBook != null) {
            confBook.setConfDurationTagVisibility(visibility);
        }
    }

    /**
     * The visibility goes to the booking page's multi-share area.
     */
    @Override
    public void setSpeakerState(int visibility) {
        if (confBook != null) {
            confBook.setSupportMultiShareAreaVisibility(visibility);
        }
    }

    /**
     * pwdSetting must exist, because its component helper is read directly.
     */
    @Override
    public void setPwdSettingVisibility(int visibility) {
        ComponentHelperUtil.setVisibility(this, pwdSetting.getComponentHelper(), visibility);
    }

    /**
     * timeZone must exist, because its component helper is read directly.
     */
    @Override
    public void setTimeZoneVisibility(int visibility) {
        ComponentHelperUtil.setVisibility(this, timeZone.getComponentHelper(), visibility);
    }

    /**
     * The visibility goes to the booking page's waiting-room area.
     */
    @Override
    public void setNoticeState(int visibility) {
        if (confBook != null) {
            confBook.setEnableWaitingRoomAreaVisibility(visibility);
        }
    }

    /**
     * The visibility goes to the booking page's information-security area.
     */
    @Override
    public void setMuteState(int visibility) {
        if (this.confBook != null) {
            this.confBook.setInformationSecurityAreaVisibility(visibility);
        }
    }

    @Override
    public void setForbiddenScreenShotsAreaVisibility(int visibility) {
        if (securitySettings != null) {
            securitySettings.setForbiddenScreenShotsAreaVisibility(visibility);
        }
    }

    @Override
    public void setForbiddenScreenShotsSwitchChecked(boolean checked) {
        if (securitySettings != null) {
            securitySettings.setForbiddenScreenShotsSwitchChecked(checked);
        }
    }

    @Override
    public void setMailSwitchChecked(boolean checked) {
        if (advancedSetting != null) {
            advancedSetting.setMailSwitchChecked(checked);
        }
    }

    /**
     * The base class handles the type first; the booking page then shows the same type as its
     * selected incoming-user option.
     */
    @Override
    public void setAllowJoinUserType(ConfAllowJoinUserType confType) {
        super.setAllowJoinUserType(confType);
        if (confBook != null) {
            confBook.setSelectedAllowIncomingUser(confType);
        }
    }

    @Override
    public void setConfSummaryChecked(boolean checked) {
        if (advancedSetting != null) {
            advancedSetting.setConfSummaryChecked(checked);
        }
    }

    @Override
    public void setJoinBeforeHostSwitchChecked(boolean checked) {
        if (advancedSetting != null) {
            advancedSetting.setJoinBeforHostSwitchChecked(checked);
        }
    }

    @Override
    public void setWaterMarkShowLevel(boolean showWatermark, boolean mandatoryWatermark) {
        if (securitySettings != null) {
            securitySettings.setWaterMarkShowLevel(showWatermark, mandatoryWatermark);
        }
    }

    @Override
    public void setSelectedStartTime(String startTime) {
        if (confBook != null) {
            confBook.setSelectedStartTime(startTime);
        }
    }

    @Override
    public void setOpenPwdState(boolean isOpen) {
        if (pwdSetting != null) {
            pwdSetting.setIsOpenPwdState(isOpen);
        }
    }

    @Override
    public void setVmrConfIdAndType(String confId, MeetingIdType type) {
        if (pwdSetting != null) {
            pwdSetting.setVmrConfIdAndType(confId, type);
        }
    }

    @Override
    public void setSelectedPreMindDays(String days) {
        if (advancedSetting != null) {
            advancedSetting.setSelectedPreMindDays(days);
        }
    }

    @Override
    public void setSettingJoinBeforeHostLayoutVisibility(int visibility) {
        if (advancedSetting != null) {
            advancedSetting.setSettingJoinBeforeHostLayoutVisibility(visibility);
        }
    }

    @Override
    public void setPreMindAreaVisibility(int visibility) {
        if (advancedSetting != null) {
            advancedSetting.setPreMindAreaVisibility(visibility);
        }
    }

    @Override
    public void setBeforeJoinTimeAreaVisibility(int visibility) {
        if (advancedSetting != null) {
            advancedSetting.setBeforeJoinTimeAreaVisibility(visibility);
        }
    }

    @Override
    public void setSelectedTimeJoinBeforeHost(String time) {
        if (advancedSetting != null) {
            advancedSetting.setSelectedTimeJoinBeforeHost(time);
        }
    }

    @Override
    public void setChangeVmrAllowGuestStartConfTipsVisibility(int visibility) {
        if (advancedSetting != null) {
            advancedSetting.setChangeVmrAllowGuestStartConfTipsVisibility(visibility);
        }
    }

    @Override
    public void setEnableWaitingRoomSwitchChecked(boolean enabled) {
        if (confBook != null) {
            confBook.setEnableWaitingRoomSwitchChecked(enabled);
        }
    }

    @Override
    public void setCycleType(CycleType cycleType) {
        if (cycleCustomSetting != null) {
            cycleCustomSetting.setCycleTypeText(cycleType);
        }
    }

    /**
     * cycleCustomSetting must exist, because its component helper is read directly.
     */
    @Override
    public void setCycleCustomSettingVisibility(int visibility) {
        ComponentHelperUtil.setVisibility(this, cycleCustomSetting.getComponentHelper(), visibility);
    }

    @Override
    public void setMonthAdapterType(boolean isWeek) {
        if (cycleCustomSetting != null) {
            cycleCustomSetting.setMonthAdapterType(isWeek);
        }
    }

    @Override
    public void setMeetingIdHintVisible(boolean visible) {
        if (confBook != null) {
            confBook.setMeetingIdHintVisible(visible);
        }
    }

    @Override
    public void setConfVmrPwd(String vmrPassword) {
        if (confBook != null) {
            confBook.setConfVmrPwd(vmrPassword);
        }
    }

    @Override
    public void setPwdSettingConfVmrPwd(String vmrPassword) {
        if (pwdSetting != null) {
            pwdSetting.setConfVmrPwd(vmrPassword);
        }
    }

    @Override
    public void setSelectedTimeZonePosition(int position) {
        if (timeZone != null) {
            timeZone.setSelectedPosition(position);
        }
    }

    @Override
    public void setDefaultConfSubject(String defaultSubject) {
        if (confBook != null) {
            confBook.setDefaultConfSubject(defaultSubject);
        }
    }

    @Override
    public void setSelectedDuration(String duration) {
        if (confBook != null) {
            confBook.setSelectedDuration(duration);
        }
    }

    /**
     * Uses the inherited prompt dialog with no listener attached.
     */
    @Override
    public void showPromptMessage(String message) {
        createPromptDialog(message, null);
    }

    @Override
    public void setAllowIncomingUserAreaVisibility(int visibility) {
        if (confBook != null) {
            confBook.setAllowIncomingUserAreaVisibility(visibility);
        }
    }

    @Override
    public void setConfSubjectText(String subject) {
        if (confBook != null) {
            confBook.setConfSubjectText(subject);
        }
    }

    @Override
    public void setCycleMeetingSwitchChecked(boolean checked) {
        if (confBook != null) {
            confBook.setCycleMeetingSwitchChecked(checked);
        }
    }

    @Override
    public void setSmsSwitchChecked(boolean checked) {
        if (advancedSetting != null) {
            advancedSetting.setSmsSwitchChecked(checked);
        }
    }

    @Override
    public void setCycleEndByVisibility(int visibility) {
        if (confBook != null) {
            confBook.setCycleEndByVisibility(visibility);
        }
    }

    @Override
    public void setCyclePatternVisibility(int visibility) {
        if (confBook != null) {
            confBook.setCyclePatternVisibility(visibility);
        }
    }

    @Override
    public void setConfDuration(int duration) {
        if (confBook != null) {
            confBook.setConfDuration(duration);
        }
    }

    @Override
    public void setBookConfBtnEnable(boolean enable) {
        if (confBook != null) {
            confBook.setBookConfBtnEnable(enable);
        }
    }

    @Override
    public void setSelectedConfResourceName(String name) {
        if (confBook != null) {
            confBook.setSelectedConfResourceName(name);
        }
    }

    /**
     * The seven flags reach the advanced page in the same order; their meanings are set by that
     * page's setConfSetting parameters.
     */
    @Override
    public void setConfSetting(boolean setting1, boolean setting2, boolean setting3, boolean setting4,
                               boolean setting5, boolean setting6, boolean setting7) {
        if (advancedSetting != null) {
            advancedSetting.setConfSetting(setting1, setting2, setting3, setting4, setting5, setting6, setting7);
        }
    }

    /**
     * Builds and shows a TaskBuilder for this activity. It passes selectedDuration as the level
     * and the select-start-time title string, read from the application context, as the name.
     */
    @Override
    public void setViewSize(RequestConfig.Kind kind, int selectedStartTimeRes, int selectedDuration) {
        new TaskBuilder(this, kind, selectedStartTimeRes)
                .setLevel(selectedDuration)
                .setName(AppContextUtils.getContext().getString(
                        HwmconfStringIds.hwmconf_select_start_time_title))
                .show();
    }

    /**
     * Opens a DateTimePicker seeded with the currently selected time zone, with its boolean option
     * fixed to false.
     */
    @Override
    public void showTimeZone(DateTimePicker.OnDateTimeSelectListener listener, String title, TimeZone mSelectedTimeZone) {
        new DateTimePicker(this, listener, title, false, mSelectedTimeZone).show();
    }

    /**
     * The media type is applied as the booking page's selected conference type.
     */
    @Override
    public void setMediaMode(ConfMediaType mediaMode) {
        if (confBook != null) {
            confBook.setConfSelected(mediaMode);
        }
    }

    /**
     * Always returns three rows, in the fixed order day, week, month; createCycleItemView marks
     * the one that matches the current selection.
     */
    @Override
    public List getCycleTypeItems() {
        List list = new ArrayList<>();
        list.add(createCycleItemView(CycleType.CYCLE_TYPE_DAY));
        list.add(createCycleItemView(CycleType.CYCLE_TYPE_WEEK));
        list.add(createCycleItemView(CycleType.CYCLE_TYPE_MONTH));
        return list;
    }

    @Override
    public boolean isEnableWaitingRoomSwitchChecked() {
        if (confBook != null) {
            return confBook.getEnableWaitingRoomSwitchChecked();
        }
        return false;
    }

    /**
     * The state is read from the booking page, while setOpenPwdState writes to the password page.
     */
    @Override
    public boolean isOpenPwdState() {
        if (confBook != null) {
            return confBook.getIsOpenPwdState();
        }
        return false;
    }

    /**
     * Falls back to weekly when the cycle page is absent, so the week row is then the one that
     * gets highlighted.
     */
    public CycleType getSelectedCycleType() {
        if (cycleCustomSetting != null) {
            return cycleCustomSetting.getSelectedCycleType();
        }
        return CycleType.CYCLE_TYPE_WEEK;
    }

    /**
     * Returns null when the booking page is missing.
     */
    @Override
    public String getConfSubject() {
        if (confBook != null) {
            return confBook.getConfSubject();
        }
        return null;
    }

    @Override
    public void closeView() {
        finish();
    }

    /**
     * The second argument becomes the vertical offset and the third the gravity, whatever their
     * names. The toast is built on the application context, not on this activity.
     */
    @Override
    public void showToast(String remindDialogTitle, int status, int textColorId) {
        ToastHelper.getInstance().setContext(AppContextUtils.getApplication())
                .setText(remindDialogTitle)
                .setOffsetY(status)
                .setGravity(textColorId)
                .show();
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    /**
     * super is not called, so a back press does not finish the activity by itself; the presenter
     * decides what happens, and with no presenter the press is ignored.
     */
    @Override
    public void onBackPressed() {
        if (presenter != null) {
            presenter.onBackPressed();
        }
    }

    /**
     * The picker gets width and height -1 (the value of Android's MATCH_PARENT), is shown with a
     * title, a cancel option and outside touch, and is anchored at the bottom over the booking
     * page. Taps on items go to the given listener.
     */
    @Override
    public void showParticipants(List items, String title, PopItemClickListener2 listener) {
        new AttendeePickerDialog(this).setItems(items).setItemClickListener(listener).setWidth(-1).setHeight(-1).setShowTitle(true)
                .setTitle(title).setShowCancel(true).setOutsideTouchable(true).setFocusable(true)
                .showAtLocation(confBook, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens the conference-detail screen through a cloudlink scheme URL that carries the
     * conference id, confType 0 and autoShowSharePop true. The transition animations are then
     * applied, and this screen finishes so it does not stay behind the detail screen.
     */
    @Override
    public void showConfDetail(ConfInfo confInfo) {
        String url = "cloudlink://hwmeeting/conf?action=confdetail&confid=" + confInfo.getConfId()
                + "&confType=0&autoShowSharePop=true";
        UrlOpener.openUrl(url);
        overridePendingTransition(R.anim.hwmconf_enter_anim,
                R.anim.hwmconf_exit_anim);
        finish();
    }

    /**
     * Replaces the booking page's attendee list as a whole.
     */
    @Override
    public void showJoinedUsers(List items) {
        if (confBook != null) {
            confBook.replaceAttendees(items);
        }
    }

    /**
     * Appends to the booking page's attendees instead of replacing them.
     */
    @Override
    public void showWaitingUsers(List items) {
        if (confBook != null) {
            confBook.addAttendees(items);
        }
    }

    /**
     * The title, message and checkbox text come from the secure title, message and checkbox string
     * resources. The two listeners are passed on in order, together with -1, false and this
     * activity.
     */
    @Override
    public void showSubjectDialog(String rMessage, DialogHelper.DialogButtonListener l, String checkBoxMessage,
                                  DialogHelper.DialogButtonListener listener) {
        ConfUiManager.getInstance().getDialogFactory().showCheckBoxDialog(
                (AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_secure_title)),
                (getString(HwmconfStringIds.hwmconf_secure_message)),
                (getString(HwmconfStringIds.hwmconf_secure_checkbos_message)),
                -1,
                false,
                l,
                listener,
                this);
    }
    /**
     * Unlike showParticipants, the rows are given as prebuilt views and the choice is reported
     * through AttendeeSelectCallback.
     */
    @Override
    public void showRosterDialog(List members, String titleName, AttendeeSelectCallback callBack) {
        AttendeePickerDialog dialog = new AttendeePickerDialog(this).setItemViews(members).setSelectCallback(callBack).setWidth(-1).setHeight(-1).setShowTitle(true).setTitle(titleName).setShowCancel(true).setOutsideTouchable(true).setFocusable(true);
        dialog.showAtLocation(confBook, Gravity.BOTTOM, 0, 0);
    }

    /**
     * CycleUtils turns the parameter's cycle type, interval and list of points into one
     * description, which becomes the booking page's cycle pattern text.
     */
    @Override
    public void showCycleParam(CycleConfParam cycleConfParam) {
        if (confBook != null) {
            confBook.setCyclePatternText(CycleUtils.buildCycleDescription(
                    cycleConfParam.getCycleType(),cycleConfParam.getInterval(),cycleConfParam.getListPoints()));
        }
    }

    /**
     * The picker itself is built by CycleUtils with this activity as host.
     */
    @Override
    public void showCycleConf(List items, String title, int selectedDays, CycleType type,
                              PickerDialog.OnPickListener listener) {
        CycleUtils.showCyclePicker(this, items, title, selectedDays, type, listener);
    }

    /**
     * A selection of -1 becomes 0 before the dialog is built, while any other value, such as 2,
     * passes through. Note that title goes to the subtitle and listViewTag to the title.
     */
    @Override
    public void showRepeatConf(List items, String title, int selection, String listViewTag,
                               SingleColumnPickerDialog.ConfirmListener listener) {
        new DialogBuilder6(this, items, selection == -1 ? 0 : selection, listener)
                .setSubtitle(title).setTitle(listViewTag)
                .show();
    }

    /**
     * listviewCheckedItemCount is used as the preselected position of the picker, and the choice
     * comes back through the callback.
     */
    @Override
    public void showList(List items, String title, int listviewCheckedItemCount,
                         AttendeeSelectCallback callback) {
        AttendeePickerDialog dialog = new AttendeePickerDialog(this).setItems(items).setSelectedPosition(listviewCheckedItemCount).setSelectCallback(callback).setWidth(-1).setHeight(-1).setShowTitle(true).setTitle(title).setShowCancel(true).setOutsideTouchable(true).setFocusable(true);
        dialog.showAtLocation(confBook, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same as showList, except that taps are reported through PopItemClickListener2.
     */
    @Override
    public void showPage(List items, String title, int listviewCheckedItemCount, PopItemClickListener2 listener) {
        AttendeePickerDialog dialog = new AttendeePickerDialog(this).setItems(items).setSelectedPosition(listviewCheckedItemCount).setItemClickListener(listener).setWidth(-1).setHeight(-1).setShowTitle(true).setTitle(title).setShowCancel(true).setOutsideTouchable(true).setFocusable(true);
        dialog.showAtLocation(confBook, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The task id is logged, super runs first, and then the presenter is told. onPause and onStop
     * below keep the same order.
     */
    @Override
    protected void onResume() {
        ErrorLogHelper.logError(TAG, " start onResume  task no: " + getTaskId());
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        ErrorLogHelper.logError(TAG, " start onPause  task no: " + getTaskId());
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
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

    /**
     * Logs the destroy with the task id and releases the presenter; no super method is called
     * here.
     */
    @Override
    public void logDestroy() {
        ErrorLogHelper.logError(TAG, " start onDestroy  task no: " + getTaskId());
        if (presenter != null) {
            presenter.release();
        }
    }

    /**
     * Every result reaches the booking page's onActivityResult first. For request code 116 the
     * returned intent is also given to the booking page's onNewIntent. A null intent or a missing
     * page is logged and that step is skipped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (confBook != null) {
            confBook.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 116) {
            if (data == null || confBook == null) {
                ErrorLogHelper.logError(TAG, "data or mConfBookPage is null");
                return;
            }
            confBook.onNewIntent(data);
        }
    }

    /**
     * Builds one cycle-type row from the popup item layout, sized to wrap its content. The tag is
     * the type's numeric value as a string, and the row text is the name from CycleUtils.
     */
    private ViewGroup createCycleItemView(CycleType type) {
        ViewGroup itemView = (ViewGroup) getLayoutInflater()
                .inflate(R.layout.hwmconf_login_popup_window_item_default, null);
        itemView.setLayoutParams(new LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView currentServer = itemView.findViewById(
                HwmconfResourceIds2.popup_window_item_title);
        currentServer.setText(CycleUtils.getCycleTypeName(type));
        itemView.setTag(String.valueOf(type.getValue()));
        // getSelectedCycleType is called once for each row; only the matching row gets blue text
        // and a check icon on its right.
        if (type == getSelectedCycleType()) {
            currentServer.setTextColor(
                    getResources().getColorStateList(R.color.hwmconf_popupwindow_item_text_blue));
            Drawable checkIcon = getResources().getDrawable(DrawableResources.hwmconf_menu_allow);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without this the icon would have empty bounds and would not
            // appear.
            checkIcon.setBounds(0, 0, checkIcon.getMinimumWidth(), checkIcon.getMinimumHeight());
            currentServer.setCompoundDrawables(null, null, checkIcon, null);
        }
        // The divider line is made visible on every row, selected or not.
        ImageView lineView = itemView.findViewById(ViewIds.line);
        lineView.setVisibility(View.VISIBLE);
        return itemView;
    }
}
