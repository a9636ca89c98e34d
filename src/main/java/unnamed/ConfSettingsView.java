/*
 * Contract for the conference settings screen, whose methods mostly push state into it: switch
 * checks and locks, visibility of setting areas, texts for selected values, and picker dialogs
 * whose results come back through the listener arguments. It extends AllowJoinSettingView. It also
 * exposes addInputWatcher and getLifecycle, so callers can react to text input and tie their work
 * to the view's androidx lifecycle.
 */
package unnamed;

import android.text.TextWatcher;

import androidx.lifecycle.Lifecycle;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.CycleType;
import com.huawei.hwmsdk.model.param.CycleConfParam;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public interface ConfSettingsView extends AllowJoinSettingView {

    void setCyclePatternVisibility(int visibility);

    void setCycleConfirmBtnEnabled(boolean enabled);

    void setJoinBeforeHostSwitchChecked(boolean checked);

    void setSmsSwitchLocked(boolean locked);

    void setEditType(ConfEditType editType);

    void setCycleIntervalText(String interval);

    void setDefaultConfSubject(String defaultSubject);

    void setConfStartTime(String startTime);

    void setRecordSwitchChecked(boolean checked);

    void setSupportMultiShareSwitch(boolean checked);

    void setAttendeeShowMenu(boolean showMenu);

    /**
     * Two separate flags: whether the watermark is shown at all and whether it is mandatory.
     */
    void setWaterMarkShowLevel(boolean showWatermark, boolean mandatoryWatermark);

    void clearSelection();

    List getCycleTypeItems();

    /**
     * Shows items as a list, with callback as the click listener for those items and permission
     * passed along with them.
     */
    void showInviteList(List items, String permission, PopItemClickListener2 callback);

    void showMemberList(List items, String action, AttendeeSelectCallback listener);

    void finishConf();

    void setPreMindAreaVisibility(int visibility);

    /**
     * Opens a time-zone picker preset from both currentZoneId and currentZone; the selection is
     * reported through listener.
     */
    void showTimeZone(DateTimePicker.OnDateTimeSelectListener listener, String currentZoneId, TimeZone currentZone);

    void setNotifySwitchesEnabled(boolean enabled);

    void setTimeZoneAreaClickable(boolean clickable);

    void closeView();

    void addInputWatcher(TextWatcher watcher);

    void setDefaultConfType(ConfMediaType mediaType, ConfServerType serverType);

    void setMediaType(ConfMediaType mediaType);

    /**
     * Seven boolean visibility flags in a fixed order: record, summary, review summary, SMS, mail,
     * email, time. Because all share one type, callers must keep that order.
     */
    void setConfSetting(boolean isRecordVisible, boolean isSummaryVisible, boolean isReviewSummaryVisible,
        boolean smsVisible, boolean mailVisible, boolean emailVisible, boolean isTimeVisible);

    void showPromptMessage(String message);

    void setSelectedTimeJoinBeforeHost(String time);

    void setSelectedEndByDate(String endByDate);

    void setSelectedStartTime(String startTime);

    void setForbiddenScreenShotsSwitchChecked(boolean checked);

    void setEnableWaitingRoomSwitchChecked(boolean checked);

    void setEmailCalendarLocked(boolean locked);

    void setMailSwitchLocked(boolean locked);

    void setWaterMarkSwitch(boolean checked);

    void setSelectedDuration(String duration);

    void setSelectedTimeZone(String timeZone);

    void setLocalSettingVisibility(int visibility);

    void setConfEditVisibility(int visibility);

    void setSelectedPreMindDays(String days);

    void setMonthAdapterType(boolean isWeek);

    void setCycleMeetingSwitchChecked(boolean checked);

    void setConfReviewSummaryChecked(boolean checked);

    void setCycleMeetingSwitchEnabled(boolean enabled);

    void setSelectedTimeZonePosition(int position);

    void setAllowIncomingUserAreaVisibility(int visibility);

    void setBeforeJoinTimeAreaVisibility(int visibility);

    void setCycleCustomSettingVisibility(int visibility);

    void setSettingJoinBeforeHostLayoutVisibility(int visibility);

    void setTimeZoneVisibility(int visibility);

    void setPreMindAreaClickable(boolean clickable);

    void setAdvancedSettingVisibility(int visibility);

    /**
     * Shows size choices for the given kind, with the default maximum participants and duration as
     * starting values.
     */
    void showSizeChange(RequestConfig.Kind temp, int defMaxParticipants, int defDuration);

    void showCycleConfig(CycleConfParam cycleConfParam);

    /**
     * Opens a date picker starting at defaultDate, with duration passed alongside; the pick is
     * reported to listener.
     */
    void showScheduleTime(DatePickCallbackHolder.DatePickListener listener, long duration, Date defaultDate);

    /**
     * Cycle picker: values are the options, selectedIndex marks the preselected one and type is
     * the current CycleType.
     */
    void showCycleResult(List values, String cycle_tip, int selectedIndex, CycleType type,
        PickerDialog.OnPickListener listener);

    void setCycleType(CycleType type);

    /**
     * Recurrence picker with its own option list and preselected index; confirmation is delivered
     * to listener.
     */
    void showRecurrence(List values, String recurrence, int selectedIndex, String recurrence2,
        SingleColumnPickerDialog.ConfirmListener listener);

    void setConfTitle(String etSetList);

    /**
     * Returns the current subject text, the counterpart of setConfTitle.
     */
    String getConfTitle();

    void setChangeVmrAllowGuestStartConfTipsVisibility(int visibility);

    void setCycleEndByVisibility(int visibility);

    void setSaveConfBtnEnable(boolean enable);

    void setScreenOrientation(int screenOrientation);

    void dismiss();

    void onConfDetailLoaded();

    void setSelectedSubDates(String subDates);

    void setSummaryChecked(boolean checked);

    void clearInputFocus();

    void setBackVisibility(int visibility);

    /**
     * Lets callers observe the view's androidx Lifecycle, for example to stop work once the view
     * is destroyed.
     */
    Lifecycle getLifecycle();
}
