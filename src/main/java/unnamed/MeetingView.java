/*
 * Contract for the screen where a meeting is booked and configured. The controller pushes text,
 * switch states and area visibilities into it. It opens pickers and dialogs whose selections
 * return through the listener arguments. It also reads a few values back: the subject, the
 * password toggle and the waiting-room switch. The type extends AllowJoinSettingView, and each
 * member marked @Override repeats a declaration from that supertype chain.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.CycleType;
import com.huawei.hwmsdk.enums.MeetingIdType;
import com.huawei.hwmsdk.model.param.CycleConfParam;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public interface MeetingView  extends AllowJoinSettingView {
    void setCycleIntervalText(String interval);
    void showSubjectDialog(String title, DialogHelper.DialogButtonListener onConfirmClicked,
                           String name, DialogHelper.DialogButtonListener listener);
    void setConfSummaryChecked(boolean checked);

    /**
     * A password input dialog with cancel and confirm buttons.
     */
    void showInputDialog(String submitText, String tipText, String titleText, String hintText,
                         DialogHelper.DialogButtonListener cancelListener,
                         DialogHelper.DialogButtonListener confirmListener);
    void setConfVmrPwd(String vmrPassword);
    void setPwdSettingConfVmrPwd(String subject);

    /**
     * Both watermark flags are set in one call: whether a watermark is shown and whether it is
     * mandatory.
     */
    void setWaterMarkShowLevel(boolean showWatermark, boolean mandatoryWatermark);

    void setMeetingIdAreaVisibility(int n);

    void setJoinBeforeHostSwitchChecked(boolean checked);

    void setSmsSwitchChecked(boolean checked);

    void showConfDetail(ConfInfo confInfo);

    void setRecordSwitchChecked(boolean checked);

    void setDefaultConfSubject(String defaultSubject);

    /**
     * Exposes the hosting Activity for callers that need an Activity rather than the view.
     */
    Activity getHostActivity();

    void setVmrConfIdAndType(String confId, MeetingIdType type);

    void setPreMindAreaVisibility(int visibility);
    /**
     * Picker methods take the option list and the index to preselect. The choice comes back
     * through the listener, not as a return value.
     */
    void showCycleConf(
            List<String> list, String title, int selectedIndex,
            CycleType cycleType, final PickerDialog.OnPickListener listener);
    void setForbiddenScreenShotsSwitchChecked(boolean b);

    void setChangeVmrAllowGuestStartConfTipsVisibility(int visibility);

    void setCycleEndByVisibility(int visibility);

    void setMeetingIdHintVisible(boolean visible);

    /**
     * Both a raw time value and a Date for display are passed; the picked time arrives through the
     * listener.
     */
    void setStartTime(DatePickCallbackHolder.DatePickListener listener, long time, Date show);

    void closeView();

    void setConfReviewSummaryChecked(boolean checked);

    void setSelectedStartTime(String startTime);

    void setConfSettingVisibility(int visibility);

    void setCyclePatternVisibility(int n);

    void setSelectedTimeJoinBeforeHost(String time);

    void setMeetingIdText(String meetingId);

    /**
     * The row is returned rather than added, so the caller decides which container holds it; tag
     * is handed over with the text and limit.
     */
    ViewGroup createConfResourceItem(String contentText, int limitTime, Object tag);

    /**
     * One of the few getters, so the controller can read the subject as currently entered in the
     * view.
     */
    String getConfSubject();
    void setOpenPwdState(boolean isOpen);

    void setInputPwdAreaVisibility(int visibility);

    void showCycleParam(CycleConfParam param);

    void setEmailCalendarChecked(boolean checked);

    void setBookConfBtnEnable(boolean b);

    void setWatermarkLayoutVisibility(int visibility);

    void setForbiddenScreenShotsAreaVisibility(int visibility);

    void setConfDuration(int duration);

    void setCycleConfirmBtnEnabled(boolean enabled);

    void setSelectedSubDates(String subDates);
    void showTimeZone(DateTimePicker.OnDateTimeSelectListener listener2, String title, TimeZone timeZone);

    List getCycleTypeItems();

    void setConfPwdSwitchChecked(boolean checked);

    void setBeforeJoinTimeAreaVisibility(int visibility);

    void setPwdSettingVisibility(int visibility);
    @Override
    void refreshView();

    void setSelectedEndByDate(String endByDate);

    void setConfPwdSwitchAreaVisibility(int visibility);

    void setAddAttendeesAreaVisibility(int visibility);

    void setScreenOrientation(int n);

    boolean isOpenPwdState();

    boolean isEnableWaitingRoomSwitchChecked();

    void setGuestPwd(String guestPassword);

    void setSelectedTimeZone(String timeZone);
    void setSelectedDuration(String duration);

    void setCycleMeetingSwitchChecked(boolean checked);

    /**
     * Besides the list and the preselected index, freq is passed through as a string.
     */
    void showRepeatConf(List<String> list, String title, int selectedIdx,
                        String freq, final SingleColumnPickerDialog.ConfirmListener listener);

    /**
     * Size is set per RequestConfig.Kind, with width given before height.
     */
    void setViewSize(RequestConfig.Kind kind, int w, int h);

    void setLocalSettingVisibility(int visibility);

    void setSelectedPreMindDays(String days);

    void setAdvancedSettingVisibility(int visibility);

    void setSettingJoinBeforeHostLayoutVisibility(int visibility);

    void setEnableWaitingRoomSwitchChecked(boolean b);

    void setOpenPwdSwitchChecked(boolean checked);

    /**
     * Seven positional flags whose names run b5, b7, b6, so implementations must follow argument
     * position, not the names.
     */
    void setConfSetting(boolean b, boolean b2, boolean b3, boolean b4, boolean b5, boolean b7, boolean b6);

    void showParticipants(List<String> names, String content, PopItemClickListener2 listener);

    void setConfSubjectText(String subject);
    void setSelectedTimeZonePosition(int position);

    @Override
    void showToast(String s, int length, int gravity);

    void setAllowIncomingUserAreaVisibility(int theme);

    void setCycleCustomSettingVisibility(int visibility);
    void showRosterDialog(List list, String tilte,
                        AttendeeSelectCallback listener);
    /**
     * showPage and showList both take a list, a title-like string and a preselected index.
     * showPage reports the choice through PopItemClickListener2, and showList through
     * AttendeeSelectCallback.
     */
    void showPage(List<String> els, String tilte, int idx,
                                 PopItemClickListener2 listener);

    @Override
    void dismissAll();

    void setMediaMode(ConfMediaType type);

    void setMonthAdapterType(boolean isWeek);

    void setCycleType(CycleType type);

    void setGuestPasswordSettingAreaVisibility(int visibility);

    void showPromptMessage(String message);

    void setMailSwitchChecked(boolean checked);

    void setConfBookVisibility(int visibility);

    void setTimeZoneVisibility(int visibility);

    @Override
    void setOptionEnabled(int i, boolean b);

    void setSelectedConfResourceName(String s);

    void showList(List names, String content, int idx,
                      AttendeeSelectCallback listener);
}
