package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.view.component.ConfAdvancedSetting;
import com.huawei.hwmconf.presentation.view.component.ConfAttendee;
import com.huawei.hwmconf.presentation.view.component.ConfBook;
import com.huawei.hwmconf.presentation.view.component.ConfInformationSecuritySettings;
import com.huawei.hwmconf.presentation.view.component.ConfPwdSetting;
import com.huawei.hwmconf.presentation.view.component.ConfTimeZone;
import com.huawei.hwmconf.presentation.view.component.CycleConfCustomSetting;
import com.huawei.hwmconf.sdk.util.timezone.TimeZoneUtil;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfPromptLanguageType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.ConferenceType;
import com.huawei.hwmsdk.enums.CycleType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SummaryState;
import com.huawei.hwmsdk.enums.Timezone;
import com.huawei.hwmsdk.enums.VmrIdType;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.BookCycleConfParam;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.param.CycleConfParam;
import com.huawei.hwmsdk.model.param.ModifyVmrParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.ConfDetail;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.HistoryConfInfo;
import com.huawei.hwmsdk.model.result.VmrInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the listener interfaces of the booking, advanced-setting, attendee, time-zone,
 * password, recurrence and security components, so every view callback lands directly on a method
 * of this presenter.
 */
public class BookConfPresenter extends ConfPreparePresenter implements ConfBook.BookListener, ConfAdvancedSetting.AdvancedSettingListener,
        ConfAttendee.AttendeeListener, ConfTimeZone.OnTimeZoneSelectedListener, ConfPwdSetting.ConfPwdListener, CycleConfCustomSetting.CycleConfListener,
        ConfInformationSecuritySettings.SecurityListener {
    private static final String TAG = "gz";
    private MeetingView meetingView;
    /**
     * Chosen start instant. It is null until handleParameters or initFromIntent sets it, and many
     * methods dereference it without a check, so initFromIntent must run before any user callback.
     */
    private Date startDate;
    private String startDateText;
    /**
     * Length in minutes, default 60. handleParameters rounds it to a multiple of 15 within 1425,
     * updateTimeLimit caps it at the room limit, and the slider callback overwrites it.
     */
    private int durationMinutes = 60;
    private boolean autoRecord = false;
    private boolean sendEmail = true;
    private boolean sendSms = true;
    private boolean sendCalendarNotify = true;
    private boolean guestPwdEnabled = true; // 访客密码开关
    private boolean waitingRoomEnabled = false; // 等候室 默认是关
    private boolean recordPermission = true; // 录制权限
    private boolean smsPermission = true; // 短信权限
    private boolean allowJoinBeforeHost = true;
    /**
     * Position in TimeZoneUtil's zone list. Every conversion of startDate or the recurrence bounds
     * to a server timestamp passes this index to toLocalTime.
     */
    private int timeZoneIndex;
    /**
     * Zone used as the "old" zone when onTimeZoneSelected shifts startDate. It starts as the
     * device default and is replaced by each selection.
     */
    private TimeZone timeZone = TimeZone.getDefault();
    private HistoryConfInfo historyConf;
    private List historyList;
    /**
     * Guest password for random-ID conferences, taken from StringHelper.generateRepeated(6). A new
     * one is generated whenever the guest-password switch is turned on, and buildBookConfParam
     * sends it only while guestPwdEnabled is true.
     */
    private String bookPassword = StringHelper.generateRepeated(6);
    /**
     * Fixed-room guest password as last typed or confirmed. onPwdConfirm compares it with the
     * room's password to skip an unchanged update, and refreshViewData writes it back after a
     * failed update.
     */
    private String currentGuestPwd = "";
    /**
     * True while the main booking panel is visible; onBackPressed closes the whole view only in
     * that state.
     */
    private boolean isCycleShown = true;
    /**
     * True while the time-zone panel is visible; onBackPressed then returns to advanced settings
     * instead of leaving.
     */
    private boolean isNotifyPanelShown = false;
    /**
     * Last day of the recurrence in device millis. updateCycleTimeRange and onCycleEndDateSelected
     * keep it within one year of startDate.
     */
    private Calendar cycleEndCalendar = Calendar.getInstance(); // 循环会议结束日历
    /**
     * Recurrence parameters sent with bookCycleConf. initFromIntent replaces this instance with
     * createDefaultCycleParam once startDate is known.
     */
    private CycleConfParam cycleParam = new CycleConfParam();
    private CycleType cycleType = CycleType.CYCLE_TYPE_WEEK; // 循环会议类型
    private String cycleListPoints = ""; // 循环会议时间点
    /**
     * Picker position of the recurrence interval; -1 means nothing picked yet. onRepeatClick
     * derives it as interval minus one.
     */
    private int cycleIntervalIndex = -1;
    /**
     * Picker position of the advance-notice days. It is also written as the numeric preRemindDays
     * value, so position 0 means no notice.
     */
    private int notifyDaysIndex = -1;
    private String cycleIntervalText = "1";
    private String preRemindDaysText = "";
    private boolean isPersonalType;
    private boolean isCycleConf = false;
    private boolean allowGuestStartConf = true;
    private int joinBeforeHostMinutes = 0;
    /**
     * Position in JoinBeforeHostOptions' display list, default 4. Position 4 is shown as its raw
     * text, while every other position is parsed as minutes and formatted.
     */
    private int joinBeforeHostIndex = 4;
    private boolean forbidScreenShots = false; // 禁止截屏默认为关闭
    private boolean watermarkSupported = false; // 水印
    private ConfMediaType mediaType = ConfMediaType.CONF_MEDIA_VIDEO; // 会议选项默认为视频会议
    /**
     * Profile-based attendee for the current user, filled by onUserInfoLoaded and appended to the
     * attendee list at booking if not already present.
     */
    private AttendeeBaseInfo selfAttendee = null; // 预备与会人信息
    /**
     * Shared by bookConf and bookCycleConf. doModifyVmrInfo also calls its onFailed directly, so a
     * room-update failure is reported and shown exactly like a booking failure.
     */
    private final SdkCallback<CreateConfResult> bookConfCallback = new SdkCallback<CreateConfResult>() {
        @Override
        public void onSuccess(CreateConfResult result) {
            ErrorLogHelper.logInfo(TAG, " bookConf onSuccess ");
            // A null result still proceeds with an empty conference id, which is queried and
            // reported.
            String confId = result != null ? result.getConfId() : "";
            NativeSDK.getConfMgrApi().queryConfInfo(confId, new SdkCallback<ConfDetail>() {
                @Override
                public void onSuccess(ConfDetail result) {
                    ErrorLogHelper.logError(TAG, " queryConfInfo onSuccess ");
                    final ConfDetail detail = result;
                    // The day-range lookup is asynchronous and observed on the main thread, so the
                    // toast from showBookSuccess can appear after onBookConfSuccess has already
                    // shown the detail page.
                    UsgConfigImpl.getInstance(AppContextUtils.getApplication()).getConfListDayRange()
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                            rangeDays -> showBookSuccess(rangeDays, detail),
                            error -> ErrorLogHelper.logError(TAG, error.toString())
                    );
                    onBookConfSuccess(ConfInfo.fromConfDetail(detail));
                }

                @Override
                public void onFailed(SDKERR errCode) {
                    ErrorLogHelper.logError(TAG, " queryConfInfo onFailed: " + errCode);
                    // When the detail query fails, the user sees the failure prompt and the button
                    // is re-enabled, even though bookConf itself reported success.
                    handleBookConfFailed(errCode);
                }
            });
            // The success report with code "0" is sent right after the detail query is issued,
            // without waiting for its outcome.
            reportBookConfResult("0", "", confId);
        }

        @Override
        public void onFailed(SDKERR retCode) {
            ErrorLogHelper.logError(TAG, " bookConf onFailed retCode: " + retCode);
            handleBookConfFailed(retCode);
            // The failure report carries the numeric SDK code as text plus its description, with
            // an empty conference id.
            reportBookConfResult(String.valueOf(retCode.getValue()), retCode.getDescription(), "");
        }
    };

    /**
     * Registering in the constructor means sticky events already posted (record and SMS
     * permission, config change, company type) are delivered at once under EventBus sticky
     * semantics, before initFromIntent runs.
     */
    public BookConfPresenter(MeetingView uiApi) {
        super(uiApi);
        meetingView = uiApi;
        EventBus.getDefault().register(this);
    }

    /**
     * Sends one "ut_event_book_conf" event whose JSON holds the code, message, conference id and
     * the screenshot flag as "1" or "0". A JSON error only logs and drops the report.
     */
    private void reportBookConfResult(String errorCode, String errorMsg, String confId) {
        try {
            JSONObject object = new JSONObject().put("errorCode", errorCode).put("errorMsg", errorMsg).put("confId", confId)
                    .put("forbidScreenShots", forbidScreenShots ? "1" : "0");
            UtReporter.getInstance().reportEvent("ut_event_book_conf", object);
        } catch (JSONException ex) {
            ErrorLogHelper.logError(TAG, "[addUTCommonBookConf] failed ");
        }
    }

    private boolean checkStartTime() {
        // Compares startDate with "now" in the chosen zone from getTimeInZone(timeZoneIndex). A
        // null startDate passes this check.
        if (startDate != null && startDate.getTime() < TimeZoneUtil.getInstance().getTimeInZone(timeZoneIndex)) {
            ErrorLogHelper.logError(TAG, " start time is early than now ");
            if (meetingView != null) {
                meetingView.showPromptMessage(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_book_start_time_err_tip));
            }
            return false;
        }
        return true;
    }

    private void handleParameters(Intent intent) {
        // Both checks are needed because every read below goes through getExtras().
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        // The default "1" leaves the video media type in place; only "0" switches to audio.
        String confType = intent.getExtras().getString("confType", "1");
        if ("0".equals(confType)) {
            mediaType = ConfMediaType.CONF_MEDIA_AUDIO;
        }
        if (!TextUtils.isEmpty(intent.getExtras().getString("beginTime"))) {
            try {
                long beginTime = Long.parseLong(intent.getExtras().getString("beginTime"));
                // 时间戳不能小于0，否则视为非法
                if (beginTime >= 0) {
                    startDate = DateTimeUtils.roundToQuarterHour(beginTime);
                }
            } catch (NumberFormatException ex) {
                ErrorLogHelper.logError(TAG, " handleParameters ex: " + ex.getMessage());
            }
        }
        String durationStr = intent.getExtras().getString("duration");
        if (!TextUtils.isEmpty(durationStr)) {
            try {
                int duration = Integer.parseInt(durationStr);
                // Out-of-range values are replaced, not rejected: 0 or -5 give 60, and 2000 gives
                // 1425 (23 h 45 min, the largest multiple of 15 under a day).
                if (duration <= 0 || duration > 1425) {
                    if (duration > 1425) {
                        durationMinutes = 1425;
                    } else {
                        durationMinutes = 60;
                    }
                } else {
                    // 时长按15分钟向上取整
                    if (duration % 15 != 0) {
                        durationMinutes = (duration / 15 + 1) * 15;
                    } else {
                        durationMinutes = duration;
                    }
                }
            } catch (NumberFormatException ex) {
                ErrorLogHelper.logError(TAG, " handleParameters ex: " + ex.getMessage());
            }
        }
    }

    /**
     * The argument is only null-checked; the limit itself is read from getSelectedVmrInfo(). The
     * inherited isAttendeeLoaded and resourceIndex fields are reused to hold "room has a limit"
     * and the limit in minutes.
     */
    private void updateTimeLimit(VmrInfo vmrInfo) {
        if (vmrInfo == null) {
            ErrorLogHelper.logError(TAG, " mVmrInfoModel is null ");
            return;
        }
        int duration = getSelectedVmrInfo().getDuration();
        ErrorLogHelper.logInfo(TAG, " Time limit: " + duration + " minutes.");
        // A limit of 0 means unlimited: the record-state area is hidden and the duration resets to
        // 60.
        isAttendeeLoaded = (duration != 0);
        meetingView.setRecordState(isAttendeeLoaded ? View.VISIBLE : View.GONE);
        resourceIndex = duration;
        if (isAttendeeLoaded) {
            // Example: with a limit of 40 and 60 selected, the duration becomes 40; with a limit
            // of 120 it stays 60.
            durationMinutes = Math.min(durationMinutes, duration);
            meetingView.setLockState(resourceIndex);
        } else {
            durationMinutes = 60;
        }
        showDuration(durationMinutes);
    }

    // 选择允许入会类型
    private void onAllowJoinTypeSelected(PopWindowItem item, int tag) {
        int id = item.getId();
        ConfAllowJoinUserType userType = getAllowJoinUserType(id);
        onAllowJoinUserTypeSelected(userType);
    }

    private void onAllowJoinUserTypeSelected(ConfAllowJoinUserType userType) {
        ErrorLogHelper.logInfo(TAG, " handleSelectAllowJoinUserType userType: " + userType);
        // Random-ID conferences keep one choice in selectedAllowJoinType, while fixed rooms keep
        // one per conference id in labelMap, so switching rooms restores each room's own choice in
        // refreshWaitingRoomUi.
        allowJoinUserType = userType;
        if (!isFixedVmrId()) {
            selectedAllowJoinType = allowJoinUserType;
        } else {
            labelMap.put(getSelectedVmrInfo().getConfId(), allowJoinUserType);
        }
        AllowJoinSettingView allowJoinSettingView = meetingView;
        if (allowJoinSettingView != null) {
            allowJoinSettingView.setAllowJoinUserType(allowJoinUserType);
        }
        // Reported on every selection, including reselecting the current type.
        reportBookConfJoinType(userType);
    }

    // 选择会议类型
    private void onConfTypeSelected(PopWindowItem item, int tag) {
        mediaType = getMediaType(item.getId());
        ErrorLogHelper.logInfo(TAG, "select conf type. mConfMediaType: " + mediaType);
        meetingView.setMediaMode(mediaType);
        // Media type feeds no condition in updateFeatureSwitches, but the switches are pushed to
        // the view again after the mode change.
        updateFeatureSwitches();
    }

    @Override
    // 选择循环会议模式
    public void onTimeDimenClick() {
        if (meetingView == null) {
            ErrorLogHelper.logError(TAG, " mBookConfView is null ");
            return;
        }
        meetingView.showRosterDialog(meetingView.getCycleTypeItems(), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_mode), (tag, position) -> onCycleTypeSelected(tag, position));
    }

    // 选择循环会议结束日期
    private void onCycleEndDateSelected(Calendar calendar) {
        long pickedMillis = calendar.getTimeInMillis();
        if (pickedMillis < startDate.getTime()) {
            pickedMillis = startDate.getTime();
        } else if ((pickedMillis - startDate.getTime()) / 1000 >= 31536000L) { // 循环会议最长1年
            pickedMillis = startDate.getTime() + 31536000000L;
        }
        // 将毫秒转为秒时间戳
        long endSeconds = pickedMillis / 1000;
        // 获取指定时区的会议结束时间
        cycleParam.setEndTimeStamp(CycleUtils.clampToInt(TimeZoneUtil.getInstance().toLocalTime(endSeconds, timeZoneIndex)));
        cycleEndCalendar.setTimeInMillis(pickedMillis);
        // The occurrence count depends on the new end, so it is recomputed here, which may also
        // disable the book button when the count is 0.
        refreshCycleMeetingCount();
        UtReporter.getReportListener().reportObjectEvent("BookConf", "cycle_end_date", null);
    }

    /**
     * Stores the "don't remind again" box under a per-user preference file and key.
     * checkGuestPwdBeforeBook reads the same key, so a ticked box skips the no-password warning
     * next time. Confirming always continues the booking.
     */
    private void onSecureMsgConfirm(String mUserId, Dialog dialog, Button v, int position) {
        CheckBoxDialog2 checkBoxDialog = (CheckBoxDialog2) dialog;
        boolean isChecked = checkBoxDialog.isChecked();
        PreferenceUtil.putBoolean("mjet_preferences" + mUserId,
                "IS_DISABLE_SECURE_MESSGE", isChecked, AppContextUtils.getApplication());
        dialog.dismiss(); // 关闭弹框
        doBookConf(); // 继续预约会议
    }

    private static void dismissPwdSettingDialog(Dialog dialog, Button button, int which) {
        dialog.dismiss();
    }

    /**
     * The typed text is accepted as-is, without a length check.
     */
    private void onGuestPwdDialogConfirm(Dialog dialog, Button button, int which) {
        EditDialog selectDialog = (EditDialog) dialog;
        String guestPwd = selectDialog.getInputText();
        bookPassword = guestPwd;
        meetingView.setGuestPwd(bookPassword);
        dialog.dismiss();
    }

    /**
     * Only Boolean tags are acted on: true selects the fixed room ID, false the random ID. The
     * view is refreshed before saving so the stored values match what is shown.
     */
    private void onMeetingIdSelected(PopWindowItem item, int index) {
        Object data = item.tag;
        if (!(data instanceof Boolean)) {
            return;
        }
        boolean useFixedId = (boolean) data;
        setFixedVmrId(useFixedId);
        refreshBookConfView();
        saveBookConfResources();
    }

    /**
     * A fixed room takes allow-guest-start from the room and forces 0 minutes with the time area
     * hidden. A random ID takes both values from the company configuration and shows the time
     * choice.
     */
    private void refreshJoinBeforeHostUi() {
        if (meetingView == null) {
            return;
        }
        if (isFixedVmrId()) {
            allowGuestStartConf = getSelectedVmrInfo().getAllowGuestStartConf();
            joinBeforeHostMinutes = 0;
            meetingView.setJoinBeforeHostSwitchChecked(allowGuestStartConf);
            meetingView.setBeforeJoinTimeAreaVisibility(View.GONE);
        } else {
            CorpConfigParam corpConfigInfo = NativeSDK.getLoginApi().getCorpConfigInfo();
            if (corpConfigInfo != null) {
                allowGuestStartConf = corpConfigInfo.getAllowGuestStartConf();
                joinBeforeHostMinutes = corpConfigInfo.getAllowGuestStartConfTime();

                // 显示等候室入口
                boolean isSettingsEnabled = UsgConfigCache.getInstance(AppContextUtils.getApplication())
                        .getUsgSwitchConfig().getGuestWaitingFeatureSwitch() == 1;
                meetingView.setSettingJoinBeforeHostLayoutVisibility(isSettingsEnabled ? View.VISIBLE : View.GONE);
                meetingView.setBeforeJoinTimeAreaVisibility(View.VISIBLE);

                // 回显加入前主持人开关
                meetingView.setJoinBeforeHostSwitchChecked(allowGuestStartConf);
                // Converts the configured minutes to a list position (with a default for unknown
                // values) so the displayed option and the later picker start at the same place.
                joinBeforeHostIndex = JoinBeforeHostOptions.getValueOrDefault(joinBeforeHostMinutes);
                // 显示选项
                List message = JoinBeforeHostOptions.getDisplayOptions();
                String joinMinute = (String) message.get(joinBeforeHostIndex);

                // Position 4 is shown verbatim. Other entries are parsed as minutes and inserted
                // into the minute template; a parse failure only logs and leaves the old text.
                if (joinBeforeHostIndex == 4) {
                    meetingView.setSelectedTimeJoinBeforeHost(joinMinute);
                } else {
                    try {
                        int minute = Integer.parseInt(joinMinute);
                        String content = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_joinbeforehost_minute),
                                minute);
                        meetingView.setSelectedTimeJoinBeforeHost(content);
                    } catch (NumberFormatException e) {
                        ErrorLogHelper.logError(TAG, "parseJoinBeforeHostTime failed");
                    }
                }
            } else {
                ErrorLogHelper.logError(TAG, "corpConfigInfo is null.");
            }
        }
    }

    /**
     * For a random ID the single stored type and waiting-room flag are shown. For a fixed room
     * each value is cached per conference id from the room's VmrInfo the first time, so later
     * visits show the user's edits rather than the server value. A room with a null conference id
     * leaves both controls unchanged.
     */
    private void refreshWaitingRoomUi() {
        if (meetingView == null) {
            return;
        }
        if (!isFixedVmrId()) {
            ErrorLogHelper.logInfo(TAG, "update normal conf ConfJoinUserType:" +
                    selectedAllowJoinType + "; WaitingRoom:" + needsRefresh);
            meetingView.setAllowJoinUserType(selectedAllowJoinType);
            meetingView.setEnableWaitingRoomSwitchChecked(needsRefresh);
            return;
        }
        ConfAllowJoinUserType userType;
        if (getSelectedVmrInfo().getConfId() != null) {
            if (labelMap.containsKey(getSelectedVmrInfo().getConfId())) {
                userType = (ConfAllowJoinUserType) labelMap.get(getSelectedVmrInfo().getConfId());
            } else {
                userType = getSelectedVmrInfo().getConfAllowJoinUser();
                labelMap.put(getSelectedVmrInfo().getConfId(), userType);
            }
            meetingView.setAllowJoinUserType(userType);

            boolean fixedWaitingRoom;
            if (allowJoinLabels.containsKey(getSelectedVmrInfo().getConfId())) {
                // Boolean.TRUE.equals treats a null entry as off instead of throwing on unboxing.
                fixedWaitingRoom = Boolean.TRUE.equals(allowJoinLabels.get(getSelectedVmrInfo().getConfId()));
            } else {
                fixedWaitingRoom = getSelectedVmrInfo().getIsOpenWaitingRoom();
                allowJoinLabels.put(getSelectedVmrInfo().getConfId(), fixedWaitingRoom);
            }
            meetingView.setEnableWaitingRoomSwitchChecked(fixedWaitingRoom);
            ErrorLogHelper.logInfo(TAG, "update vmr conf confId:" + getSelectedVmrInfo().getConfId() +
                    ";ConfJoinUserType:" + userType + "; WaitingRoom:" + fixedWaitingRoom);
        }
    }

    @Override
    public void onSubDatesChanged(String cycleList) {
        // An empty selection disables the confirm button, so a recurrence cannot be confirmed
        // without at least one day point.
        cycleListPoints = cycleList;
        meetingView.setCycleConfirmBtnEnabled(!TextUtils.isEmpty(cycleList));
        UtReporter.getReportListener().reportObjectEvent("CycleConfCustomSetting", "cycle_sub_date", null);
    }

    /**
     * Re-evaluated whenever a permission, media type or the recurrence switch changes. SMS needs
     * both the permission and a positive isChinaSite check. Summary needs record permission, an
     * enabled summary feature and a non-recurring conference.
     */
    private void updateFeatureSwitches() { // 更新跟权限相关的开关
        if (meetingView != null) {
            boolean isSmsFeatureEnabled = smsPermission && SiteConfig.getDbSettingsUpdater().isChinaSite();
            boolean isSummaryFeatureEnabled = false;
            if (recordPermission && SummaryManager.getInstance().isSummaryEnabled(false) && !isCycleConf)
                isSummaryFeatureEnabled = true;
            meetingView.setConfSetting(recordPermission,
                    isSummaryFeatureEnabled, isSummaryFeatureEnabled, isSmsFeatureEnabled,
                    true, AppConfig.isSkipOnboarding(), true);
        }
    }

    /**
     * Only a fixed-ID room booking can change the room's allow-guest-start setting. If the user's
     * value differs from the room's, the room is updated first with its existing passwords and
     * name, and booking continues only on success; otherwise booking proceeds directly.
     */
    private void doModifyVmrInfo(final BookConfParam bookConfParam) {
        ConfCommonParam confCommonParam = bookConfParam.getConfCommonParam();
        if (confCommonParam.getVmrFlag() && confCommonParam.getVmrIdType() == VmrIdType.FIXED_ID) {
            if (getSelectedVmrInfo().getAllowGuestStartConf() == allowGuestStartConf) {
                ErrorLogHelper.logInfo(TAG, "doModifyVmrInfo, allowGuestStartConf is not changed, just return.");
                bookCycleOrNormalConf(bookConfParam);
            } else {
                ModifyVmrParam modifyVmrReqParam = new ModifyVmrParam();
                modifyVmrReqParam.setGuestPwd(getSelectedVmrInfo().getGuestPwd());
                modifyVmrReqParam.setHostPwd(getSelectedVmrInfo().getHostPwd());
                modifyVmrReqParam.setVmrId(confCommonParam.getVmrId());
                modifyVmrReqParam.setSubject(getSelectedVmrInfo().getName());
                modifyVmrReqParam.setAllowGuestStartConf(allowGuestStartConf);
                NativeSDK.getConfMgrApi().modifyVmrInfo(modifyVmrReqParam, new SdkCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        ErrorLogHelper.logInfo(TAG, "doModifyVmrInfo, modifyVmrInfo success.");
                        bookCycleOrNormalConf(bookConfParam);
                    }

                    @Override
                    public void onFailed(SDKERR errCode) {
                        ErrorLogHelper.logWarning(TAG, "doModifyVmrInfo, modifyVmrInfo failed.");
                        UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_manage",
                                ConfErrorType.BOOK_CONF_MODIFY_VMR_INFO_FAILED.getErrorCode(),
                                ConfErrorType.BOOK_CONF_MODIFY_VMR_INFO_FAILED.getErrorDesc());
                        // Routing through bookConfCallback re-enables the book button, shows the
                        // error and sends the failure report with this SDK code.
                        bookConfCallback.onFailed(errCode);
                    }
                });
            }
        } else {
            bookCycleOrNormalConf(bookConfParam);
        }
    }

    /**
     * The attendee list is inherited and mutated in place, so isDuplicateAttendee is what keeps a
     * retried booking from adding the user twice.
     */
    private void bookCycleOrNormalConf(final BookConfParam bookConfParam) {
        ConfCommonParam confCommonParam = bookConfParam.getConfCommonParam();
        // 加入self用户
        if (selfAttendee != null && !isDuplicateAttendee(selfAttendee)) {
            ErrorLogHelper.logInfo(TAG, " bookCycleOrNormalConf add self ");
            attendees.add(selfAttendee);
            confCommonParam.setAttendees(attendees);
            confCommonParam.setNumOfAttendee(attendees.size());
            bookConfParam.setConfCommonParam(confCommonParam);
        }

        // A booking with no attendees is stopped locally. It is handed the could-not-connect code,
        // so the user sees the network-connection message and the button is re-enabled.
        if (confCommonParam.getAttendees() == null || confCommonParam.getAttendees().isEmpty()) {
            ErrorLogHelper.logError(TAG, "bookCycleOrNormalConf attendee list is empty");
            handleBookConfFailed(SDKERR.SDK_EVVOVEX_CURLE_COULDNT_CONNECT);
            return;
        }

        // The same callback handles both kinds; a recurring booking wraps the normal parameters
        // together with cycleParam.
        if (isCycleConf) {
            ErrorLogHelper.logInfo(TAG, "book cycle conf");
            BookCycleConfParam bookCycleConfParam = new BookCycleConfParam();
            bookCycleConfParam.setBookConfParam(bookConfParam);
            bookCycleConfParam.setCycleParam(cycleParam);
            NativeSDK.getConfMgrApi().bookCycleConf(bookCycleConfParam, bookConfCallback);
        } else {
            ErrorLogHelper.logInfo(TAG, "book normal conf");
            NativeSDK.getConfMgrApi().bookConf(bookConfParam, bookConfCallback); // 预约一般会议
        }
    }

    /**
     * Snapshots the current field values into a new parameter object; startDate must be non-null.
     * Values the view shows live (allow-join type, waiting room) are read from the view when it
     * exists, otherwise from fields.
     */
    private BookConfParam buildBookConfParam(String subject) {
        BookConfParam bookConfParam = new BookConfParam();
        ConfCommonParam confCommonParam = new ConfCommonParam();
        confCommonParam.setSubject(subject);
        confCommonParam.setAttendees(attendees);
        confCommonParam.setTimezone(Timezone.enumOf(TimeZoneUtil.getInstance().getZoneNumericId(timeZoneIndex)));
        confCommonParam.setNumOfAttendee(attendees.size());
        // 允许加入会议的类型
        AllowJoinSettingView allowJoinSettingView = meetingView;
        confCommonParam.setConfAllowJoinUser(allowJoinSettingView == null
                ? allowJoinUserType : allowJoinSettingView.getAllowJoinUserType());
        confCommonParam.setConfMediaType(mediaType);
        confCommonParam.setIsAutoRecord(autoRecord);
        // The review flag is passed inverted (!isEnabledFlag), together with the open or closed
        // summary state.
        SummaryParamHelper.applySummaryState(confCommonParam, summaryState, !isEnabledFlag);
        // The server flag means "join without password", the opposite of the switch.
        confCommonParam.setIsGuestJoinConfWithoutPwd(!guestPwdEnabled);
        confCommonParam.setIsOpenWaitingRoom(meetingView == null ? waitingRoomEnabled : meetingView.isEnableWaitingRoomSwitchChecked());
        if (guestPwdEnabled) {
            confCommonParam.setGuestPwd(bookPassword);
        }
        String localeStr = LanguageUtil.getLanguage2(AppContextUtils.getApplication()).toLowerCase();
        // Any language code starting with "zh" gets Chinese voice prompts; every other language
        // gets US English.
        if (localeStr.startsWith("zh")) {
            confCommonParam.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_ZH_CN);
        } else {
            confCommonParam.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_EN_US);
        }
        confCommonParam.setSupportMultiShare(isMultiShareEnabled());
        // Recording is disabled only when auto-record is off and record permission is missing;
        // auto-record alone keeps record mode on.
        confCommonParam.setRecordMode(!autoRecord && !recordPermission
                ? ConfRecordMode.CONF_RECORD_DISABLE : ConfRecordMode.CONF_RECORD_RECORD);
        confCommonParam.setIsSendEmail(sendEmail);
        confCommonParam.setIsSendSms(sendSms);
        confCommonParam.setSupportWatermark(watermarkSupported);
        applyAutoMuteMode(confCommonParam);
        applyResourceType(confCommonParam);
        fillVmrIdIfNeeded(confCommonParam);
        bookConfParam.setConfCommonParam(confCommonParam);
        bookConfParam.setConfLen(durationMinutes);
        // The start is sent as seconds converted to local time of the chosen zone, so changing
        // timeZoneIndex without adjusting startDate changes the booked instant.
        bookConfParam.setStartTimeStamp(TimeZoneUtil.getInstance().toLocalTime(startDate.getTime() / 1000, timeZoneIndex));
        bookConfParam.setIsSendCalendarNotify(sendCalendarNotify);
        bookConfParam.setAllowGuestStartConf(allowGuestStartConf);
        bookConfParam.setAllowGuestStartConfTime(joinBeforeHostMinutes);
        // Forbidding screenshots is sent only if the user confirmed it and the security settings
        // apply to the current server type and company config.
        boolean mForbidScreenShots = false;
        // 禁止截屏
        if (forbidScreenShots) {
            if (ConfPermissionChecker.isSecuritySettingSupported(getLoginConfServerType(), getCorpConfig())) {
                mForbidScreenShots = true;
            }
        }
        bookConfParam.setForbiddenScreenShots(mForbidScreenShots);
        return bookConfParam;
    }

    /**
     * Sets the recurrence start from startDate and its end to the earlier of the computed cycle
     * end (seconds) and one year after the start. Example: a start at t seconds and a computed end
     * at t + 40,000,000 gives an end of t + 31,536,000.
     */
    private void updateCycleTimeRange() {
        long startMillis = startDate.getTime();
        // 最晚结束时间：开始时间后的一年
        long fixedEndMillis = startMillis + 31536000000L;
        long cycleEnd = CycleUtils.getCycleEndTime(cycleParam, startDate);
        // 取二者中较早者作为循环会议结束时间（秒）
        long finalEndMillis = Math.min(cycleEnd, fixedEndMillis / 1000);
        // 设置开始时间
        cycleParam.setStartTimeStamp(CycleUtils.clampToInt(TimeZoneUtil.getInstance()
                .toLocalTime(startMillis / 1000, timeZoneIndex)));
        // 设置结束时间
        cycleParam.setEndTimeStamp(TimeZoneUtil.getInstance()
                .toLocalTime(finalEndMillis, timeZoneIndex));
        // The calendar stores millis, so the seconds value is multiplied back.
        cycleEndCalendar.setTimeInMillis(finalEndMillis * 1000);
    }

    /**
     * Copies the picker state into cycleParam. Interval and advance-notice text are applied only
     * when they contain digits only, otherwise the previous values stay. Empty day points fall
     * back to the default points for the type at the next half hour.
     */
    private void buildCycleConfParam() {
        if (cycleParam == null) {
            ErrorLogHelper.logWarning(TAG, "invalid cycle conf param");
            return;
        }
        if (!TextUtils.isEmpty(cycleIntervalText) && TextUtils.isDigitsOnly(cycleIntervalText)) {
            cycleParam.setInterval(StringHelper.parseInt(cycleIntervalText));
        }
        cycleParam.setCycleType(cycleType);
        cycleParam.setStartTimeStamp(CycleUtils.clampToInt(TimeZoneUtil.getInstance()
                .toLocalTime(startDate.getTime() / 1000, timeZoneIndex)));
        cycleParam.setEndTimeStamp(CycleUtils.clampToInt(TimeZoneUtil.getInstance()
                .toLocalTime(cycleEndCalendar.getTimeInMillis() / 1000, timeZoneIndex)));
        if (TextUtils.isEmpty(cycleListPoints)) {
            cycleParam.setListPoints(buildCycleListPoints(cycleParam.getCycleType(), DateTimeUtils.nextHalfHour()));
        } else {
            cycleParam.setListPoints(cycleListPoints);
        }
        if (!TextUtils.isEmpty(preRemindDaysText) && TextUtils.isDigitsOnly(preRemindDaysText)) {
            cycleParam.setPreRemindDays(StringHelper.parseInt(preRemindDaysText));
        }
    }

    @Override
    public void onConfirmClick() {
        if (meetingView != null) {
            meetingView.setCycleCustomSettingVisibility(View.GONE);
            meetingView.setConfBookVisibility(View.VISIBLE);
            cycleParam.setCycleType(cycleType);
            refreshRemindText();
            buildCycleConfParam();
            updateCycleTimeRange();
            refreshCycleMeetingCount();
            meetingView.showCycleParam(cycleParam);
            meetingView.setCycleIntervalText(cycleIntervalText);
            meetingView.setCycleType(cycleType);
            meetingView.setSelectedSubDates(cycleListPoints);
            // Returning to the booking panel makes a later back press close the screen.
            isCycleShown = true;
            UtReporter.getReportListener().reportObjectEvent("CycleConfCustomSetting", "cycle_ensure", null);
        }
    }

    @Override
    public void onAddParticipantsClick() {
        // Personal-edition accounts get a dialog instead of the attendee picker.
        if (isPersonalType && meetingView != null) { // 个人版
            meetingView.showDialogCallback(null);
            return;
        }
        addAttendees();
    }

    // 根据tag确定循环会议的类型：每天、周、月
    private void onCycleTypeSelected(String tag, int position) {
        ErrorLogHelper.logInfo(TAG, "cycle type tag is:" + tag);
        boolean isCycleTypeChanged = String.valueOf(cycleType.getValue()).equals(tag);
        if (!isCycleTypeChanged) {
            cycleIntervalText = "1";
            cycleIntervalIndex = 0;
            meetingView.setCycleIntervalText(cycleIntervalText);
            cycleListPoints = "";
        }
        if (TextUtils.isDigitsOnly(tag)) {
            cycleType = CycleType.enumOf(StringHelper.parseInt(tag));
        } else {
            cycleType = CycleType.CYCLE_TYPE_WEEK;
        }
        // Daily recurrence has no day grid; for the others the adapter switches between week days
        // and month days.
        if (cycleType != CycleType.CYCLE_TYPE_DAY) {
            meetingView.setMonthAdapterType(cycleType == CycleType.CYCLE_TYPE_WEEK);
        }
        meetingView.setCycleType(cycleType);
        // The view shows the default points for the new type, while cycleListPoints may hold the
        // earlier selection until onSubDatesChanged fires.
        meetingView.setSelectedSubDates(buildCycleListPoints(cycleType, DateTimeUtils.nextHalfHour()));
        meetingView.setCycleConfirmBtnEnabled(true);
        UtReporter.getReportListener().reportObjectEvent("CycleConfCustomSetting", "cycle_type", null);
    }

    @Override
    public void onMeetingIdClick() {
        if (meetingView == null) {
            return;
        }
        if (isShareVmrSelected()) {
            return;
        }
        if (meetingView != null) {
            List menuItems = buildVmrItems();
            meetingView.showPage(menuItems, // vmr选项
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_meeting_id),
                    0, (menuItem, index) -> this.onMeetingIdSelected(menuItem, index));
        }
    }

    @Override
    public void onJoinBeforeHostTimeClicked() {
        if (meetingView == null) {
            ErrorLogHelper.logError(TAG, "ClickBeforeHostTime mBookConfView is null, cannot continue!");
            return;
        }
        List dataList = JoinBeforeHostOptions.getDisplayOptions();
        meetingView.showRepeatConf(dataList, // 展示选项列表
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_joinbeforehost_select_join_time),
                joinBeforeHostIndex,
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_time_picker_minute), // 单位为分钟
                new SingleColumnPickerDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(String data, int dataIndex) {
                        joinBeforeHostIndex = dataIndex;
                        // 设置加入时间
                        joinBeforeHostMinutes = JoinBeforeHostOptions.getKeyByValue(joinBeforeHostIndex);
                        String joinMinute = (String) dataList.get(joinBeforeHostIndex);
                        if (joinBeforeHostIndex == 4) {
                            meetingView.setSelectedTimeJoinBeforeHost(joinMinute);
                        } else {
                            try {
                                int minute = Integer.parseInt(joinMinute);
                                String content = String.format(
                                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_joinbeforehost_minute), minute);
                                meetingView.setSelectedTimeJoinBeforeHost(content);
                            } catch (NumberFormatException e) {
                                ErrorLogHelper.logError(TAG, "parseJoinBeforeHostTime failed");
                            }
                        }
                    }
                });
    }

    @Override
    public void onSupportMultiShareChanged(boolean isChecked) {
        ErrorLogHelper.logInfo(TAG, " onSupportMultiShareSwitchCheckedChanged isChecked : " + isChecked);
        if (multiShareEnabled == isChecked) {
            return;
        }

        multiShareEnabled = isChecked;
        UtReporter.getReportListener().reportBoolEvent(multiShareEnabled, "BookConf");
    }

    @Override
    public void onAutoMuteClick() {
        if (meetingView == null) {
            ErrorLogHelper.logError(TAG, "onAutoMuteClicked failed, mBookConfView is null");
            return;
        }
        // 打开自动静音对话框
        AutoMutePopup autoMuteDialog = new AutoMutePopup(AppContextUtils.getContext(), autoMuteEnabled, hardTerminalAutoMute, autoMuteListener);
        autoMuteDialog.setLogTag("BookConf");
        autoMuteDialog.show();
    }

    public List getHistoryList() {
        return historyList;
    }

    @Override
    public void onDurationClick() {
        if (meetingView != null) {
            meetingView.setViewSize((progress) -> this.setDurationFromSlider(progress), durationMinutes, resourceIndex);
        }
    }

    /**
     * Splits minutes into hours and remainder and chooses one of three templates. Example: 45
     * gives the minutes-only form with 45, 120 the hours-only form with 2, and 90 the combined
     * form with 1 and 30.
     */
    private void showDuration(int minutes) {
        int hours = minutes / 60;
        int remainMinutes = minutes % 60;
        String text = hours == 0
                ? String.format(LanguageUtil.getLocale(AppContextUtils.getContext()),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_duration_format_two), remainMinutes)
                : remainMinutes == 0
                ? String.format(LanguageUtil.getLocale(AppContextUtils.getContext()),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_duration_format_three), hours)
                : String.format(LanguageUtil.getLocale(AppContextUtils.getContext()),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_duration_format_one), hours, remainMinutes);
        if (meetingView != null) {
            meetingView.setSelectedDuration(text);
        }
    }

    /**
     * The button is re-enabled first so every failure allows a retry. An invalid token posts
     * TokenInvalidEvent and shows no prompt here.
     */
    private void handleBookConfFailed(SDKERR result) {
        ErrorLogHelper.logInfo(TAG, " handleBookConfFailed result: " + result);
        if (meetingView != null) {
            meetingView.setBookConfBtnEnable(true);
        }
        if (result == SDKERR.CMS_USER_TOKEN_AUTH_FAILED) {
            ErrorLogHelper.logInfo(TAG, "handleBookConfFailed token invalid");
            EventBus.getDefault().post(new TokenInvalidEvent(""));
            return;
        }
        if (meetingView != null) {
            meetingView.refreshView();
            String message;
            // Three network codes have dedicated texts; every other code is looked up in
            // ErrorCodeMessages.
            if (result == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                message = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_book_conf_timeout);
            } else if (result == SDKERR.SDK_EVVOVEX_CURLE_COULDNT_CONNECT) {
                message = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_network_connection_exception);
            } else if (result == SDKERR.SDK_EVVOVEX_REQUEST_FAILED) {
                message = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_message_request_exception);
            } else {
                message = ErrorCodeMessages.getErrorMessage(result);
            }
            // Only an unknown code gets the generic failure text, together with a sticky feedback
            // event carrying the code.
            if (TextUtils.isEmpty(message)) {
                message = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_book_conf_fail);
                EventBus.getDefault().postSticky(
                        new OperationResult2(message, FeedbackType.QUICK_FEEDBACK_BOOK_CONF_FAIL, message, result));
            }
            // A code that matches remote error definitions suppresses the local prompt, even after
            // the feedback event above was posted.
            if (RemoteErrorChecker.isRemoteError(result.getValue())) {
                ErrorLogHelper.logInfo(TAG, "find match error code from remote json, do not show local message!");
                return;
            }
            meetingView.showPromptMessage(message);
        }
    }

    /**
     * Shows a centered toast with the mapped text, or the generic password-change failure text
     * when no mapping exists.
     */
    private void handleChangeVmrInfoFailed(SDKERR result) {
        ErrorLogHelper.logInfo(TAG, " handleChangeVmrInfoFailed result: " + result);
        if (meetingView != null) {
            String message = ErrorCodeMessages.getErrorMessage(result);
            if (TextUtils.isEmpty(message)) {
                message = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_change_guest_pwd_failed);
            }
            meetingView.showToast(message, 0, Gravity.CENTER);
        }
    }

    /**
     * Syncs currentGuestPwd to the confirmed password so a repeated identical confirm takes the
     * no-op path. It always returns from the password panel to the booking panel, while the toast
     * appears only after a real server update.
     */
    private void handleChangeVmrInfoSuccess(boolean showToast) {
        ErrorLogHelper.logInfo(TAG, " handleChangeVmrInfoSuccess ");
        if (meetingView != null) {
            meetingView.refreshView();
            if ("".equals(getSelectedVmrInfo().getGuestPwd())) {
                meetingView.setConfVmrPwd("");
            } else {
                meetingView.setConfVmrPwd(getSelectedVmrInfo().getGuestPwd());
            }
            currentGuestPwd = getSelectedVmrInfo().getGuestPwd();
            if (showToast) {
                meetingView.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_change_guest_pwd_success),
                        Toast.LENGTH_SHORT, Gravity.CENTER);
            }
            meetingView.setPwdSettingVisibility(View.GONE);
            meetingView.setConfBookVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes the last typed password back into the selected room. onPwdConfirm sets the room's
     * password before the server call, so this overwrites that value after a failure.
     */
    private void refreshViewData() {
        VmrInfo vmrInfo = getSelectedVmrInfo();
        vmrInfo.setGuestPwd(currentGuestPwd == null ? "" : currentGuestPwd);
    }

    /**
     * Returns a date pattern, not formatted text: the shorter one when the target falls in the
     * current year, the longer one otherwise.
     */
    private static String formatStartDate(long milliseconds) {
        String shortFormat = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_date_format_two);
        String longFormat = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_date_format_one);
        Date nowDate = new Date();
        Date targetDate = new Date(milliseconds);
        String format;
        if(DateTimeUtils.isSameYear(nowDate, targetDate)) {
            format = shortFormat;
        } else {
            format = longFormat;
        }

        return format;
    }

    /**
     * Picks the default notice for the type: daily 0 (shown as "no notice"), weekly 1, monthly 2.
     * Other types keep the previous values. It requires meetingView when a cycle type is set.
     */
    private void refreshRemindText() {
        if (cycleParam != null && cycleParam.getCycleType() != null) {
            switch (cycleParam.getCycleType()) {
                case CYCLE_TYPE_DAY:
                    notifyDaysIndex = 0;
                    preRemindDaysText = "0";
                    break;
                case CYCLE_TYPE_WEEK:
                    notifyDaysIndex = 1;
                    preRemindDaysText = "1";
                    break;
                case CYCLE_TYPE_MONTH:
                    notifyDaysIndex = 2;
                    preRemindDaysText = "2";
                    break;
                default:
                    break;
            }
            if (notifyDaysIndex == 0) {
                meetingView.setSelectedPreMindDays(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_no_notice));
            } else {
                meetingView.setSelectedPreMindDays(preRemindDaysText +
                        CycleUtils.getCycleUnitText(CycleType.CYCLE_TYPE_DAY, cycleIntervalIndex <= 1));
            }
        }
    }

    /**
     * A fixed room shows its own password and hides the random-ID password switch. A random ID
     * shows the switch, and the generated password only while the switch is on.
     */
    private void updateVmrVisibility(boolean isVmrSelected) {
        if (meetingView != null) {
            if (isVmrSelected) {
                meetingView.setInputPwdAreaVisibility(View.VISIBLE);
                meetingView.setConfPwdSwitchAreaVisibility(View.GONE);
                meetingView.setGuestPasswordSettingAreaVisibility(View.GONE);
                meetingView.setConfVmrPwd(getSelectedVmrInfo().getGuestPwd());
            } else {
                meetingView.setInputPwdAreaVisibility(View.GONE);
                meetingView.setConfPwdSwitchAreaVisibility(View.VISIBLE);
                if (guestPwdEnabled) { // 显示自动生成的访客密码
                    meetingView.setGuestPasswordSettingAreaVisibility(View.VISIBLE);
                    meetingView.setGuestPwd(bookPassword);
                }
            }
        }
    }

    /**
     * Order matters: updateTimeLimit may shorten the duration before the labels are shown, and the
     * password, waiting-room and join-before-host blocks all depend on whether the fixed room ID
     * is selected.
     */
    private void refreshBookConfView() {
        if (meetingView != null) {
            updateTimeLimit(getSelectedVmrInfo());
            meetingView.setMeetingIdText(getCurrentName());
            meetingView.setSelectedConfResourceName(getResourceName());
            meetingView.setMeetingIdHintVisible(isShareVmrSelected());
            meetingView.setMeetingIdAreaVisibility(isResourceListEmpty() ? View.GONE : View.VISIBLE);
        }
        updateVmrVisibility(isFixedVmrId());
        refreshWaitingRoomUi();
        refreshJoinBeforeHostUi();
    }

    /**
     * One area appears only where security settings apply. A forced watermark shows the switch
     * locked on, an optional one shows it free, and any other mode hides the watermark block.
     */
    private void refreshWatermarkUi() {
        if (meetingView == null) {
            return;
        }
        boolean watermarkRequired = ConfPermissionChecker.isSecuritySettingSupported(getLoginConfServerType(), getCorpConfig());
        meetingView.setMuteState(watermarkRequired ? View.VISIBLE : View.GONE);
        WatermarkMode watermarkMode = ConfPermissionChecker.getWatermarkMode(getCorpConfig());
        if (watermarkMode == WatermarkMode.FORCE_OPEN_WATERMARK) {
            meetingView.setWaterMarkShowLevel(true, true);
        } else if (watermarkMode == WatermarkMode.CHOOSE_OPEN_WATERMARK) {
            meetingView.setWaterMarkShowLevel(true, false);
        } else {
            meetingView.setWatermarkLayoutVisibility(View.GONE);
        }
    }

    /**
     * Counts occurrences for the current range in the chosen zone. Above 50 the user is warned and
     * 50 is displayed; at 0 the book button is disabled until a range with occurrences is chosen.
     */
    private void refreshCycleMeetingCount() {
        // 获取循环会议的次数，最多50次
        int cycleMeetingCount = CycleUtils.countCycleOccurrences(cycleParam, timeZoneIndex);
        if (cycleMeetingCount > 50) {
            meetingView.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_meeting_number_exceeds_maximum),
                    2000, Gravity.CENTER);
            cycleMeetingCount = 50;
        }
        if (cycleMeetingCount == 0) {
            meetingView.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_no_meeting),
                    2000, Gravity.CENTER);
            meetingView.setBookConfBtnEnable(false);
        } else {
            meetingView.setBookConfBtnEnable(true);
        }
        // 格式化循环会议次数并显示
        String summary = CycleUtils.formatCycleSummary(cycleEndCalendar, cycleMeetingCount);
        meetingView.setSelectedEndByDate(summary);
    }

    /**
     * Formats with a pattern that depends on whether the date is in the current year.
     */
    private void showStartDate(long timeInMillis) {
        if (meetingView != null) {
            String formatStr = formatStartDate(timeInMillis);
            meetingView.setSelectedStartTime(DateTimeUtils.formatDate(new Date(timeInMillis), formatStr));
        }
    }

    @Override
    protected void setDefaultSelectedResource() {
        super.setDefaultSelectedResource();
        refreshBookConfView(); // ui更新
    }

    /**
     * Falls back to the account when the name is empty. A subject from the history conference wins
     * over the default subject built from the name, and the self attendee is built in both cases.
     */
    private void onUserInfoLoaded(MyInfoModel info) {
        String displayName = info.getName();
        if (TextUtils.isEmpty(displayName)) {
            displayName = info.getAccount();
        }
        if (historyConf != null && !TextUtils.isEmpty(historyConf.getSubject())) {
            String confName = historyConf.getSubject();
            if (meetingView != null) {
                meetingView.setConfSubjectText(confName);
            }
        } else {
            String subject = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_default_subject), displayName);
            if (meetingView != null) {
                meetingView.setDefaultConfSubject(subject);
            }
        }
        selfAttendee = buildAttendeeFromMyInfo(info); // 储存预备与会人用户信息
    }

    private static void logSubjectError(Throwable error) {
        ErrorLogHelper.logError(TAG, " initConfSubject error ");
    }

    /**
     * Combiner for the nine stored values read by initViewData. Notification switches from the
     * history conference override the stored ones.
     */
    private Boolean combineConfFlags(Boolean mailNotify, Boolean emailCalendarNotify, Boolean smsNotify, Integer resourceTypeValue, Boolean useFixedId, String selectedVmrId,
                                     Boolean personalIdPreVersion, Boolean vmrFixedIdPreVersion, Boolean vmrResourcePreVersion) {
        if (meetingView != null) {
            if (historyConf != null && historyConf.getExConfigInfo() != null) {
                sendEmail = historyConf.getExConfigInfo().getIsSendEmail();
                sendCalendarNotify = historyConf.getExConfigInfo().getIsSendCalendarNotify();
                sendSms = historyConf.getExConfigInfo().getIsSendSms();
            } else {
                sendEmail = mailNotify;
                sendCalendarNotify = emailCalendarNotify;
                sendSms = smsNotify;
            }
            meetingView.setMailSwitchChecked(sendEmail);
            meetingView.setEmailCalendarChecked(sendCalendarNotify);
            meetingView.setSmsSwitchChecked(sendSms);
            vmrId = selectedVmrId;
            // A stored resource type of NONE marks data from an older format: the legacy
            // personal-ID, fixed-ID and room flags are kept and vmrInitPending is set, otherwise
            // the stored type and fixed-ID flag are used. The return value is always true and
            // serves only as the trigger for onInitViewDataLoaded.
            if (resourceTypeValue.intValue() == ConfResourceType.NONE.getValue()) {
                vmrInitPending = true;
                concurrentFixedId = personalIdPreVersion;
                vmrFixedId = vmrFixedIdPreVersion;
                vmrSelected = vmrResourcePreVersion;
            } else {
                resourceType = ConfResourceType.fromValue(resourceTypeValue);
                fixedVmrId = useFixedId;
            }
            ErrorLogHelper.logInfo(TAG, " initViewData from DB success for Book Conf, mIsMailOn=" +
                    sendEmail + " mIsEmailCalendarOn=" + sendCalendarNotify
                    + " mIsSmsOn=" + sendSms + " mConfResourceType=" + resourceType + " mSelectedFixedID=" +
                    fixedVmrId + " mVmrId=" + StringHelper.maskGeneric(vmrId)
                    + " mIsUserPreVersionDBData=" + vmrInitPending +
                    " mIsPersonalIdOnPreVersion=" + concurrentFixedId +
                    " mIsVmrIdOnPreVersion=" + vmrFixedId +
                    " mIsUseVmrResourcePreVersion=" + vmrSelected);
        }
        return true;
    }

    /**
     * The argument is ignored; completion of the stored-data load is what triggers the default
     * resource selection.
     */
    private void onInitViewDataLoaded(Boolean confAutoMute) {
        setDefaultSelectedResource();
    }

    private static void logInitViewDataError(Throwable error) {
        ErrorLogHelper.logError(TAG, " initViewData from DB failed, " + error);
    }

    @Override
    protected ViewGroup createResourceItem(String path, int number, Object data) {
        if (meetingView == null) {
            return null;
        }
        return meetingView.createConfResourceItem(path, number, data);
    }

    /**
     * A slider value of 0 restores the default: 60 minutes, or the room limit if it is smaller (a
     * 40-minute limit gives 40).
     */
    private void setDurationFromSlider(int value) {
        if (value == 0) {
            durationMinutes = isAttendeeLoaded ? Math.min(resourceIndex, 60) : 60;
        } else {
            durationMinutes = value;
        }
        showDuration(durationMinutes);
    }

    /**
     * The server start is in seconds. If it lies beyond now plus rangeDays days, the user is told
     * it falls outside the listed range. Example: rangeDays 30 and a start 40 days ahead show the
     * extra tip with "30".
     */
    private void showBookSuccess(int rangeDays, ConfDetail confDetail) {
        if (confDetail == null) {
            ErrorLogHelper.logError(TAG, "confDetail is null");
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long startTimeMillis = confDetail.getStartTimeStamp() * 1000L;
        boolean isOutRange = false;
        // The multiplier is a long, so the product cannot overflow int for large day counts.
        if (startTimeMillis > currentTimeMillis + rangeDays * 86400000L) {
            isOutRange = true;
        }
        if (meetingView != null) {
            String tips;
            if (isOutRange) {
                tips = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_extra_meeting_tips), "" + rangeDays);
            } else if (confDetail.getConferenceType() == ConferenceType.CONF_TYPE_CYCLE) {
                tips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_book_recurring_meeting_succeed);
            } else {
                tips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_book_conf_success);
            }
            meetingView.showToast(tips, 2000, Gravity.CENTER);
        }
    }

    /**
     * An active screen-share controller gets the new conference info with the current attendees,
     * then the detail page is shown. The "contactSelected" cache entry is removed so the next
     * booking starts without the earlier selection.
     */
    private void onBookConfSuccess(ConfInfo confInfo) {
        ErrorLogHelper.logInfo(TAG, " handleBookConfSuccess ");
        if (confInfo == null) {
            ErrorLogHelper.logError(TAG, "confInfo is null");
            return;
        }

        if (ConfUiManager.getShareSessionHandler() != null
                && ConfUiManager.getShareSessionHandler() instanceof ConfScreenController) {
            ((ConfScreenController) ConfUiManager.getShareSessionHandler())
                    .updateConfInfo(AttendeeModel.fromBaseInfoList(attendees), confInfo);
        }

        if (meetingView != null) {
            meetingView.refreshView();
            meetingView.showConfDetail(confInfo);
        }

        CacheManager.getInstance().removeEntry("contactSelected");
    }

    /**
     * The error is logged and reported, but the button is not re-enabled here.
     */
    private static void logGetUuidError(Throwable error) {
        ErrorLogHelper.logError(TAG, "book conf  failed: " + error.toString());
        UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_manage", ConfErrorType.BOOK_CONF_GET_UUID_FAILED.getErrorCode(), ConfErrorType.BOOK_CONF_GET_UUID_FAILED.getErrorDesc());
    }

    /**
     * When the network is up, the chain continues with the user's uuid. Otherwise the failure is
     * reported and an empty source is returned, so the booking stops without calling the next
     * step.
     */
    private static ObservableSource checkNetworkBeforeBook(Boolean isUp) {
        if (isUp != null && isUp) {
            return LoginInfoCache.getInstance(AppContextUtils.getApplication()).observeUserUuid();
        } else {
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_manage", ConfErrorType.BOOK_CONF_NETWORK_ERROR.getErrorCode(), ConfErrorType.BOOK_CONF_NETWORK_ERROR.getErrorDesc());
            return Observable.empty();
        }
    }

    /**
     * The warning applies when the conference would have no guest password: for a fixed room an
     * empty room password, for a random ID the switch being off. It is skipped once the user
     * ticked the "don't remind" box.
     */
    private void checkGuestPwdBeforeBook(String mUserId) {
        boolean isDisable = PreferenceUtil.getBoolean("mjet_preferences" + mUserId,
                "IS_DISABLE_SECURE_MESSGE", false, AppContextUtils.getApplication());
        boolean isShowNoPwdDialog = false;
        if (isFixedVmrId()) {
            isShowNoPwdDialog = TextUtils.isEmpty(getSelectedVmrInfo().getGuestPwd());
        } else {
            isShowNoPwdDialog = !guestPwdEnabled;
        }
        ErrorLogHelper.logInfo(TAG, "isDisabled:" + isDisable + "showNoPwdDialog:" + isShowNoPwdDialog);
        if (!isDisable && isShowNoPwdDialog) {
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_manage", ConfErrorType.BOOK_CONF_NO_PASSWORD_DIALOG.getErrorCode(), ConfErrorType.BOOK_CONF_NO_PASSWORD_DIALOG.getErrorDesc());
            // 未设置访客密码时弹窗提醒
            meetingView.showSubjectDialog(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_text),
                    (dialog, button, which) -> dialog.dismiss(),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_custom_dialog_confirm_fixed),
                    (dialog, button, which) -> onSecureMsgConfirm(mUserId, dialog, button, which));
        } else {
            doBookConf(); // 继续预约会议
        }
    }

    /**
     * Disabling the button before any check blocks a second tap while the request is in flight. An
     * empty subject re-enables it and stops.
     */
    private void doBookConf() {
        if (meetingView == null) {
            ErrorLogHelper.logError(TAG, " doBookConf mBookConfView is null ");
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_manage", ConfErrorType.BOOK_CONF_VIEW_INVALID.getErrorCode(), ConfErrorType.BOOK_CONF_VIEW_INVALID.getErrorDesc());
            return;
        }
        meetingView.setBookConfBtnEnable(false);
        meetingView.dismissAll();
        String subject = meetingView.getConfSubject();
        if (TextUtils.isEmpty(subject)) {
            meetingView.setBookConfBtnEnable(true);
            meetingView.refreshView();
            meetingView.showPromptMessage(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_subject_is_empty));
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_manage", ConfErrorType.BOOK_CONF_SUBJECT_INVALID.getErrorCode(), ConfErrorType.BOOK_CONF_SUBJECT_INVALID.getErrorDesc());
            return;
        }
        BookConfParam bookConfParam = buildBookConfParam(subject);
        // Server-side auto-invite is always requested.
        bookConfParam.setIsUseServerAutoInvite(true);
        doModifyVmrInfo(bookConfParam);
    }

    /**
     * The fields are updated before each write, so the success logs print the saved values. The
     * three writes run independently and their results only log.
     */
    private void saveBookConfResources() {
        resourceType = getSelectedResourceType();
        SiteConfig.getPrivateConfigApi().setConfResourceTypeBookConf(resourceType.getValue())
                .subscribe(b -> logConfResourceSet(b), error -> logConfResourceError(error));
        fixedVmrId = isFixedVmrId();
        SiteConfig.getPrivateConfigApi().setUseFixedIdBookConf(fixedVmrId)
                .subscribe(b -> logFixedIdSet(b), error -> logFixedIdError(error));
        vmrId = getSelectedVmrId();
        SiteConfig.getPrivateConfigApi().setSelectedVmrIdBookConf(vmrId)
                .subscribe(b -> logVmrIdSet(b), error -> logVmrIdError(error));
    }

    /**
     * Builds the weekly default with interval 1, one day of notice and the default day points. It
     * needs startDate and timeZoneIndex set, and leaves the end to updateCycleTimeRange, which
     * initFromIntent calls right after.
     */
    private CycleConfParam createDefaultCycleParam() {
        CycleConfParam param = new CycleConfParam();
        CycleType type = CycleType.CYCLE_TYPE_WEEK;
        param.setCycleType(type);
        param.setListPoints(buildCycleListPoints(type, DateTimeUtils.nextHalfHour()));
        param.setStartTimeStamp(CycleUtils.clampToInt(TimeZoneUtil.getInstance()
                .toLocalTime(startDate.getTime() / 1000, timeZoneIndex)));
        param.setPreRemindDays(1);
        param.setInterval(1);
        return param;
    }

    /**
     * Like the other success logs below, this ignores the emitted Boolean and prints the field
     * value at callback time.
     */
    private void logFixedIdSet(Boolean var) {
        ErrorLogHelper.logInfo(TAG, "[setUseFixedIdBookConf] " + fixedVmrId);
    }

    private static void logFixedIdError(Throwable error) {
        ErrorLogHelper.logError(TAG, error.toString());
    }

    private void logVmrIdSet(Boolean var) {
        ErrorLogHelper.logInfo(TAG, "[setSelectedVmrIdBookConf] " + StringHelper.maskGeneric(vmrId));
    }

    private static void logVmrIdError(Throwable error) {
        ErrorLogHelper.logError(TAG, error.toString());
    }

    private static void logSmsNotifySet(Boolean var) {
        ErrorLogHelper.logInfo(TAG, "setSMSNotify");
    }

    private static void logSmsNotifyError(Throwable error) {
        ErrorLogHelper.logError(TAG, error.toString());
    }

    private static void logMailNotifySet(Boolean var) {
        ErrorLogHelper.logInfo(TAG, "setMailNotify");
    }

    private static void logMailNotifyError(Throwable error) {
        ErrorLogHelper.logError(TAG, error.toString());
    }

    private static void logEmailCalendarSet(Boolean var) {
        ErrorLogHelper.logInfo(TAG, "setEmailCalendar");
    }

    private static void logEmailCalendarError(Throwable error) {
        ErrorLogHelper.logError(TAG, error.toString());
    }

    private void logConfResourceSet(Boolean var) {
        ErrorLogHelper.logInfo(TAG, "[setConfResourceBookConf] " + resourceType);
    }

    private static void logConfResourceError(Throwable error) {
        ErrorLogHelper.logError(TAG, error.toString());
    }

    @Override
    public void onCycleEndByClick() {
        if (meetingView == null) {
            ErrorLogHelper.logError(TAG, "Bookconfview is null, cannot continue");
            return;
        }
        // 展示日期选择器，选择结束日期
        meetingView.setStartTime((calendar) -> onCycleEndDateSelected(calendar), cycleEndCalendar.getTimeInMillis(), startDate);
    }

    @Override
    public void onAdvancedSettingsClick() {
        if (meetingView != null) {
            setNotifyPanelVisibility(View.GONE);
            meetingView.setAdvancedSettingVisibility(View.VISIBLE);
            if (notifyDaysIndex == 0) {
                meetingView.setSelectedPreMindDays(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_no_notice));
            } else {
                meetingView.setSelectedPreMindDays(preRemindDaysText + CycleUtils.getCycleUnitText(CycleType.CYCLE_TYPE_DAY, cycleIntervalIndex <= 1));
            }
        }
    }

    /**
     * Shows or hides the main booking panel and records that in isCycleShown.
     */
    private void setNotifyPanelVisibility(int visibility) {
        if (meetingView != null) {
            meetingView.setConfBookVisibility(visibility);
            if (visibility == View.VISIBLE) {
                isCycleShown = true;
            } else {
                isCycleShown = false;
            }
        }
    }

    /**
     * Shows or hides the time-zone panel and records that in isNotifyPanelShown.
     */
    private void setPanelVisibility(int visibility) {
        if (meetingView != null) {
            meetingView.setTimeZoneVisibility(visibility);
            if (visibility == View.VISIBLE) {
                isNotifyPanelShown = true;
            } else {
                isNotifyPanelShown = false;
            }
        }
    }

    /**
     * Parses the picker's "yyyy-MM-dd HH:mm" text. For a recurring conference it moves the cycle
     * start and, if the new start is after the end on a later day, recomputes the end so the range
     * stays valid.
     */
    private void setStartDateTime(String dateTime) {
        startDateText = dateTime;
        startDate = DateTimeUtils.parseDate(startDateText, "yyyy-MM-dd HH:mm");
        showStartDate(startDate.getTime());
        if (isCycleConf) {
            // 只设置循环会议开始时间
            cycleParam.setStartTimeStamp(CycleUtils.clampToInt(TimeZoneUtil.getInstance().toLocalTime(startDate.getTime() / 1000, timeZoneIndex)));
            if (startDate.getTime() > cycleEndCalendar.getTimeInMillis() && !DateTimeUtils.isSameDay(startDate, new Date(cycleEndCalendar.getTimeInMillis()))) {
                updateCycleTimeRange(); // 开始时间晚于结束日期时重新计算结束时间
            }
            refreshCycleMeetingCount();
        }
    }

    /**
     * The profile is observed on the main thread; each emission updates the subject and self
     * attendee.
     */
    private void subscribeSubject() {
        if (meetingView == null) {
            return;
        }
        MyInfoCache.getInstance(AppContextUtils.getApplication()).observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myInfoModel -> onUserInfoLoaded(myInfoModel), error -> logSubjectError(error));
    }

    /**
     * zip emits only after all nine stored values have emitted once, then the combiner applies
     * them and the default resource is selected on the main thread.
     */
    private void initViewData() {
        Observable.zip(SiteConfig.getPrivateConfigApi().isMailNotify(),
                SiteConfig.getPrivateConfigApi().isEmailCalendar(),
                SiteConfig.getPrivateConfigApi().isSMSNotify(),
                SiteConfig.getPrivateConfigApi().getConfResourceTypeBookConf(),
                SiteConfig.getPrivateConfigApi().isUseFixedIdBookConf(),
                SiteConfig.getPrivateConfigApi().getSelectedVmrIdBookConf(),
                SiteConfig.getPrivateConfigApi().isUsePersonalIdBookConfPreVersion(),
                SiteConfig.getPrivateConfigApi().isUseVmrFixedIdBookConfPreVersion(),
                SiteConfig.getPrivateConfigApi().isUseVmrResourceBookConfPreVersion(),
                (mailNotify, emailCalendarNotify, smsNotify, resourceTypeValue, useFixedId, selectedVmrId, personalIdPreVersion, vmrFixedIdPreVersion, vmrResourcePreVersion) -> combineConfFlags(mailNotify, emailCalendarNotify, smsNotify, resourceTypeValue, useFixedId, selectedVmrId, personalIdPreVersion, vmrFixedIdPreVersion, vmrResourcePreVersion))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(b1 -> onInitViewDataLoaded(b1),
                error -> logInitViewDataError(error));
    }

    /**
     * The sticky history event is removed after reading, so it applies to one screen only. Its
     * media type overrides the type taken from the intent.
     */
    private void loadHistoryConf() {
        ConfBookInfo historyConfInfo = (ConfBookInfo) EventBus.getDefault().getStickyEvent(ConfBookInfo.class);
        if (historyConfInfo != null) {
            historyConf = historyConfInfo.getConfInfo();
            if (historyConf != null) {
                mediaType = ConfMediaType.enumOf(historyConf.getMediaType());
            }
            historyList = historyConfInfo.getAttendees();
            EventBus.getDefault().removeStickyEvent(ConfBookInfo.class);
        }
    }

    /**
     * Steps depend on each other: intent extras come first, history overrides them, startDate gets
     * its fallback before anything reads it, and the time zone index must be known before the
     * default cycle range is built. The asynchronous loads start last.
     */
    public void initFromIntent(Intent intent) {
        if (meetingView != null) {
            handleParameters(intent);
            loadHistoryConf();
            if (startDate == null) {
                startDate = DateTimeUtils.nextHalfHour();
            }
            startDateText = DateTimeUtils.formatDateWithPattern(startDate, "yyyy-MM-dd HH:mm");
            showStartDate(startDate.getTime());
            // A history conference's time zone wins over the default zone.
            if (historyConf != null && !TextUtils.isEmpty(historyConf.getTimeZone())) {
                ErrorLogHelper.logInfo(TAG, "init timezone form history conf, timezone is " + historyConf.getTimeZone());
                timeZoneIndex = TimeZoneUtil.getInstance().indexOfTimeZoneId(historyConf.getTimeZone());
            } else {
                timeZoneIndex = TimeZoneUtil.getInstance().getDefaultZoneIndex();
            }
            meetingView.setSelectedTimeZonePosition(timeZoneIndex); // 时区
            String timezone = StringHelper.removeParentheses(TimeZoneUtil.getInstance().getZoneValue(timeZoneIndex));
            meetingView.setSelectedTimeZone(timezone);
            showDuration(durationMinutes); // 时间长度
            meetingView.setMediaMode(mediaType);
            cycleParam = createDefaultCycleParam();
            meetingView.showCycleParam(cycleParam);
            refreshRemindText();
            meetingView.setCycleMeetingSwitchChecked(false);
            updateCycleTimeRange();
            meetingView.setSelectedEndByDate(CycleUtils.formatCycleSummary(cycleEndCalendar, CycleUtils.countCycleOccurrences(cycleParam, timeZoneIndex)));
            meetingView.setCycleEndByVisibility(View.GONE);
            meetingView.setPreMindAreaVisibility(View.GONE);
            meetingView.setLocalSettingVisibility(View.GONE);
            meetingView.setAddAttendeesAreaVisibility(View.VISIBLE);

            // Record permission is read synchronously here; later changes arrive through
            // subscribeRecordPermission.
            recordPermission = getRecordPermission();
            updateFeatureSwitches();
            meetingView.setRecordSwitchChecked(autoRecord);  // 自动云录制
            meetingView.setConfSummaryChecked(summaryState == SummaryState.SUMMARY_STATE_OPEN); // AI总结
            meetingView.setConfReviewSummaryChecked(isEnabledFlag);
            updateVmrSelection();
            showVmrQueryToast();
            selectMultiVmrResource();
            refreshWatermarkUi();
            meetingView.setConfPwdSwitchChecked(guestPwdEnabled);
            meetingView.setInputPwdAreaVisibility(View.GONE);
            meetingView.setConfPwdSwitchAreaVisibility(View.VISIBLE);
            meetingView.setAllowJoinUserType(allowJoinUserType);
            meetingView.setOpenPwdSwitchChecked(allowJoinBeforeHost);
            meetingView.setCycleType(CycleType.CYCLE_TYPE_WEEK);
            if (DisplayUtils.isTablet(AppContextUtils.getApplication())) {
                meetingView.setScreenOrientation(4);
            }

            // The join-before-host settings block is gated by the same feature switch as in
            // refreshJoinBeforeHostUi.
            boolean waitingRoomSwitch = UsgConfigCache.getInstance(AppContextUtils.getApplication()).getUsgSwitchConfig().getGuestWaitingFeatureSwitch() == 1;
            meetingView.setSettingJoinBeforeHostLayoutVisibility(waitingRoomSwitch ? View.VISIBLE : View.GONE);
            meetingView.setAllowIncomingUserAreaVisibility(isPersonalType ? View.GONE : View.VISIBLE);
            initViewData();
            subscribeSubject();
            loadMyInfo();
        }
    }

    @Override
    public void onMediaResourceClick() {
        if (meetingView == null) {
            return;
        }
        if (isResourceListEmpty() || hasSingleResource()) {
            meetingView.showToast(AppContextUtils.getContext().getString(
                                    HwmconfStringIds.hwmconf_no_other_conf_resources), Toast.LENGTH_SHORT,
                            Gravity.CENTER);
        } else {
            String listTitle = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conf_resources);
            meetingView.showList(getResourceMenuItems(), listTitle,
                    6, new ViewCallbackBase() {
                        @Override
                        public void bindView(View view, int position) { // 选中资源后的回调
                            if (view == null) {
                                return;
                            }
                            Object tag = view.getTag();
                            if (tag instanceof VmrConfig) {
                                setSelectedResource((VmrConfig) tag);
                                refreshBookConfView(); // 调用界面更新
                                saveBookConfResources();
                            }
                        }
                    });
        }
    }

    @Override
    public void release() {
        super.release();
        EventBus.getDefault().unregister(this);
    }

    // 订阅录制权限
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscribeRecordPermission(SwitchState event) {
        ErrorLogHelper.logInfo(TAG, " subscribeRecordPermission " + event.isEnabled());
        recordPermission = event.isEnabled();
        updateFeatureSwitches();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscriberConfigChangeState(ConfigChangeEvent state) {
        ErrorLogHelper.logInfo(TAG, "subscriberConfigChangeState.");
        refreshJoinBeforeHostUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscriberEnterpriseTypeState(CorpTypeInfo state) {
        ErrorLogHelper.logInfo(TAG, "subscriberEnterpriseTypeState. type:" + state.getCorpType());
        if (isPersonalType != state.isPublicRegister()) {
            isPersonalType = state.isPublicRegister();
        }
        if (meetingView != null) {
            meetingView.setAllowIncomingUserAreaVisibility(isPersonalType ? View.GONE: View.VISIBLE);
        }
    }

    // 订阅短信权限
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscribeSmsPermission(BoolHolder smsPermissionListener) {
        ErrorLogHelper.logInfo(TAG, " subscribeSmsPermission " + smsPermissionListener.isEnabled());
        smsPermission = smsPermissionListener.isEnabled();
        updateFeatureSwitches();
    }

    @Override
    public void onSmsChanged(boolean isOn) {
        sendSms = isOn;
        SiteConfig.getPrivateConfigApi().setSMSNotify(isOn).subscribe(b1 -> logSmsNotifySet(b1), error -> logSmsNotifyError(error));
        if (!sendEmail && !sendSms || !isCycleConf) {
            meetingView.setPreMindAreaVisibility(View.GONE);
        } else {
            meetingView.setPreMindAreaVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMailChanged(boolean isOn) {
        sendEmail = isOn;

        SiteConfig.getPrivateConfigApi().setMailNotify(isOn).subscribe(b -> logMailNotifySet(b), error -> logMailNotifyError(error));

        if (!sendEmail && !sendSms || !isCycleConf) {
            meetingView.setPreMindAreaVisibility(View.GONE);
        } else {
            meetingView.setPreMindAreaVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEmailCalendarChanged(boolean isOn) {
        sendCalendarNotify = isOn;
        SiteConfig.getPrivateConfigApi().setEmailCalendar(isOn).subscribe(b -> logEmailCalendarSet(b), error -> logEmailCalendarError(error));
    }

    @Override
    protected void refreshAttendees() {
    }

    @Override
    public void onCameraChanged(boolean isEnable) {

    }

    @Override
    public void onMicChanged(boolean isEnable) {

    }

    /**
     * Backs out one level: from the time-zone panel to advanced settings, from the main panel out
     * of the screen, and from any other sub-panel back to the main panel.
     */
    public void onBackPressed() {
        ErrorLogHelper.logInfo(TAG, " onBackPressed ");
        if (meetingView != null) {
            if(isNotifyPanelShown) {
                setPanelVisibility(View.GONE);
                meetingView.setAdvancedSettingVisibility(View.VISIBLE);
                return;
            }
            if(isCycleShown) {
                meetingView.closeView();
                return;
            }
            meetingView.setOptionEnabled(View.GONE, !isPersonalType);
            meetingView.setGuestCount(View.GONE);
            meetingView.setAdvancedSettingVisibility(View.GONE);
            meetingView.setPwdSettingVisibility(View.GONE);
            meetingView.setCycleCustomSettingVisibility(View.GONE);
            setNotifyPanelVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRecordChanged(boolean isOn) {
        autoRecord = isOn;
    }

    @Override
    public void onSummaryChanged(boolean isOn) {
        summaryState = isOn ? SummaryState.SUMMARY_STATE_OPEN : SummaryState.SUMMARY_STATE_CLOSE;
    }

    @Override
    public void onReviewSummaryChanged(boolean isOn) {
        isEnabledFlag = isOn;
    }

    @Override
    public void onBookMeetingClick() {
        ErrorLogHelper.logInfo(TAG, " onClickBookConf ");
        if (meetingView == null) {
            ErrorLogHelper.logError(TAG, " bookConf mBookConfView is null ");
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_manage", ConfErrorType.BOOK_CONF_VIEW_INVALID.getErrorCode(), ConfErrorType.BOOK_CONF_VIEW_INVALID.getErrorDesc());
            return;
        }
        PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_common_book_conf");

        if (!LoginStatusHolder.isLoggedIn()) {
            ErrorLogHelper.logError(TAG, "not login, book conf failed");
            meetingView.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_network_error), 2000, Gravity.CENTER);
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_manage", ConfErrorType.BOOK_CONF_NOT_LOGIN.getErrorCode(), ConfErrorType.BOOK_CONF_NOT_LOGIN.getErrorDesc());
            return;
        }

        if (!checkStartTime()) {
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_manage", ConfErrorType.BOOK_CONF_START_TIME_TOO_EARLY.getErrorCode(), ConfErrorType.BOOK_CONF_START_TIME_TOO_EARLY.getErrorDesc());
            return;
        }

        if (durationMinutes < 1) {
            meetingView.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_book_meeting_duration_error), Toast.LENGTH_SHORT, Gravity.CENTER);
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_manage", ConfErrorType.BOOK_CONF_DURATION_TOO_SHORT.getErrorCode(), ConfErrorType.BOOK_CONF_DURATION_TOO_SHORT.getErrorDesc());
            return;
        }

        if (!isVmrAvailable()) {
            ErrorLogHelper.logError(TAG, " checkVmrInfo failed! ");
            showVmrCheckFailedTip();
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_manage", ConfErrorType.BOOK_CONF_VMR_INFO_INVALID.getErrorCode(), ConfErrorType.BOOK_CONF_VMR_INFO_INVALID.getErrorDesc());
            return;
        }
        // 检查网络后获取用户uuid，再检查访客密码
        Observable<Boolean> obs = ConfDetailLoader.getInstance().checkNetwork(meetingView.getActivity());
        obs.observeOn(AndroidSchedulers.mainThread())
                .flatMap(o -> checkNetworkBeforeBook((Boolean)o))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(s -> checkGuestPwdBeforeBook((String)s),
                error -> logGetUuidError((Throwable) error));
    }

    @Override
    public void onMediaTypeClick() {
        if (meetingView != null) {
            List menuItems = buildMediaTypeItems();
            meetingView.showPage(menuItems, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_type), 0, (item, index) -> onConfTypeSelected(item, index));
        }
    }

    @Override
    public void onSetPwdClick() {
        if (meetingView != null) {
            meetingView.setOpenPwdState(meetingView.isOpenPwdState());
            setNotifyPanelVisibility(View.GONE);
            meetingView.setPwdSettingVisibility(View.VISIBLE);
            meetingView.setPwdSettingConfVmrPwd(getSelectedVmrInfo().getGuestPwd());
            meetingView.setVmrConfIdAndType(getSelectedVmrInfo().getConfId(), getSelectedVmrInfo().getMeetingIdType());
        }
    }

    @Override
    public void onWaitingRoomChanged(boolean isOn) {
        waitingRoomEnabled = isOn;
        if (waitingRoomEnabled && meetingView != null) {
            meetingView.showToast((String) AppContextUtils.getContext().getText(HwmconfStringIds.hwmconf_enable_waiting_room_toast), 2000, Gravity.CENTER);
        }

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("waiting_room_status", waitingRoomEnabled ? 1 : 0);
            UtReporter.getReportListener().reportObjectEvent("BookConf", "waiting_room", jsonObject);
        } catch (JSONException ex) {
            ErrorLogHelper.logError(TAG, ex.toString());
        }
    }

    @Override
    public void onGuestPasswordChanged(boolean isChecked) {
        if (isChecked) {
            bookPassword = StringHelper.generateRepeated(6);
            if (meetingView != null) {
                meetingView.setGuestPwd(bookPassword);
            }
        }
        guestPwdEnabled = isChecked;
    }

    @Override
    public void onGuestPasswordSettingClick() {
        if (meetingView != null) {
            String guestPwd = bookPassword;
            String title = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_guest_pas_setting);
            String hiddenUri = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_random_id_conf_pwd);
            String prompt = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_vmr_conf_pwd_fixed);
            meetingView.showInputDialog(title, prompt, hiddenUri, guestPwd, (dialog, v, which) -> dismissPwdSettingDialog(dialog, v, which),
                    (dialog, v, which) -> onGuestPwdDialogConfirm(dialog, v, which));
        }
    }

    @Override
    public void onCycleMeetingChanged(boolean isCycle) {
        isCycleConf = isCycle;
        if (meetingView == null) {
            return;
        }
        updateFeatureSwitches();
        if (isCycleConf) {
            meetingView.setCyclePatternVisibility(View.VISIBLE);
            meetingView.setCycleEndByVisibility(View.VISIBLE);
            if (sendEmail || sendSms) {
                meetingView.setPreMindAreaVisibility(View.VISIBLE);
            }

            // 只设置循环会议开始时间
            cycleParam.setStartTimeStamp(CycleUtils.clampToInt(TimeZoneUtil.getInstance().toLocalTime(startDate.getTime() / 1000, timeZoneIndex)));
            if (startDate.getTime() > cycleEndCalendar.getTimeInMillis() && !DateTimeUtils.isSameDay(startDate, new Date(cycleEndCalendar.getTimeInMillis()))) {
                updateCycleTimeRange();
            }
            refreshCycleMeetingCount();
        } else {
            meetingView.setCyclePatternVisibility(View.GONE);
            meetingView.setCycleEndByVisibility(View.GONE);
            meetingView.setPreMindAreaVisibility(View.GONE);
        }
    }

    @Override
    public void onRepeatClick() {
        if (meetingView == null || cycleParam == null) {
            return;
        }
        meetingView.showCycleParam(cycleParam);
        meetingView.setMonthAdapterType(cycleParam.getCycleType() == CycleType.CYCLE_TYPE_WEEK);
        cycleType = cycleParam.getCycleType();
        cycleIntervalIndex = cycleParam.getInterval() - 1;
        cycleIntervalText = String.valueOf(cycleParam.getInterval());
        cycleListPoints = cycleParam.getListPoints();
        meetingView.setCycleType(cycleType);
        meetingView.setCycleIntervalText(String.valueOf(cycleParam.getInterval()));
        if(TextUtils.isEmpty(cycleListPoints)) {
            meetingView.setSelectedSubDates(buildCycleListPoints(cycleParam.getCycleType(), DateTimeUtils.nextHalfHour()));
        } else {
            meetingView.setSelectedSubDates(cycleListPoints);
        }
        setNotifyPanelVisibility(View.GONE);
        meetingView.setCycleCustomSettingVisibility(View.VISIBLE);
        UtReporter.getReportListener().reportObjectEvent("BookConf", "cycle_pattern", null);
    }

    @Override
    public void onScreenShotsChanged(boolean isChecked) {
        if (!isChecked) {
            forbidScreenShots = false;
        } else {
            if (meetingView != null) {
                DialogHelper.DialogButtonListener negativeListener = (dialog, v, which) -> {
                    dialog.dismiss();
                    forbidScreenShots = false;
                    if (meetingView != null) {
                        meetingView.setForbiddenScreenShotsSwitchChecked(false);
                    }
                };

                DialogHelper.DialogButtonListener positiveListener = (dialog, v, which) -> {
                    dialog.dismiss();
                    forbidScreenShots = true;
                };

                meetingView.showConfirmDialogs(negativeListener, positiveListener);
            }
        }
    }

    @Override
    public void onWaterMarkChanged(boolean isEnabled) {
        watermarkSupported = isEnabled;
    }

    @Override
    public void onParticipantsClick() {
        if (meetingView != null) {
            setNotifyPanelVisibility(View.GONE);
            meetingView.setOptionEnabled(View.VISIBLE, !isPersonalType);
        }
    }

    @Override
    public void onRepeatIntervalClick() {
        // 展示循环间隔选项
        List cycleNumberOptions = CycleUtils.getCycleNumberOptions(cycleType);
        if (meetingView != null) {
            meetingView.showCycleConf(cycleNumberOptions, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_enterprise_create_choose), cycleIntervalIndex, cycleType, new PickerDialog.OnPickListener() {
                @Override
                public void onPick(String value, int index) {
                    previousIntervalIndex = cycleIntervalIndex;
                    cycleIntervalIndex = index;
                    cycleIntervalText = (String) cycleNumberOptions.get(cycleIntervalIndex);
                    meetingView.setCycleIntervalText(cycleIntervalText);
                    UtReporter.getReportListener().reportObjectEvent("CycleConfCustomSetting", "cycle_interval", null);
                }
            });
        }
    }

    @Override
    public void onPreMindClicked() {
        if (meetingView == null) {
            ErrorLogHelper.logError(TAG, "Bookconfview is null, cannot continue");
            return;
        }
        List preRemindDayOptions = CycleUtils.getReminderOptions();
        String title = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_select_advance_notification_days);
        int selectedIndex = notifyDaysIndex;
        meetingView.showRepeatConf(preRemindDayOptions, title, selectedIndex,
                CycleUtils.getCycleUnitText(CycleType.CYCLE_TYPE_DAY, selectedIndex <= 1), new SingleColumnPickerDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(String value, int index) {
                        notifyDaysIndex = index;
                        cycleParam.setPreRemindDays(notifyDaysIndex);
                        preRemindDaysText = (String) preRemindDayOptions.get(notifyDaysIndex);
                        if (notifyDaysIndex == 0) {
                            meetingView.setSelectedPreMindDays(preRemindDaysText);
                        } else {
                            meetingView.setSelectedPreMindDays(preRemindDaysText
                                    + CycleUtils.getCycleUnitText(CycleType.CYCLE_TYPE_DAY, notifyDaysIndex <= 1));
                        }
                        UtReporter.getReportListener().reportObjectEvent("ConfAdvanceSetting", "pre_remind_days", null);
                    }
                });
    }

    @Override
    public void onJoinBeforeHostChanged(boolean isChecked) {
        if (meetingView == null) {
            ErrorLogHelper.logError(TAG, "onJoinBeforeHostSwitchCheckedChanged mBookConfView is null.");
            return;
        }

        allowGuestStartConf = isChecked;
        if (!isFixedVmrId()) {
            meetingView.setBeforeJoinTimeAreaVisibility(allowGuestStartConf ? View.VISIBLE : View.GONE);
        } else {
            meetingView.setChangeVmrAllowGuestStartConfTipsVisibility(getSelectedVmrInfo().getAllowGuestStartConf() != allowGuestStartConf ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPwdOpenChanged(boolean isChecked) {
        allowJoinBeforeHost = isChecked;
    }

    @Override
    public void onAllowedParticipantsClick() {
        List items = getAllowJoinItems();
        if(items == null || items.size() == 0) {
            return;
        }
        if (meetingView != null) {
            meetingView.showParticipants(items, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_allow_incoming_call),
                    (item, index) -> onAllowJoinTypeSelected(item, index));
        }
    }

    @Override
    public void onTimeZoneClicked() {
        if (meetingView != null) {
            meetingView.setAdvancedSettingVisibility(View.GONE);
            setPanelVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTimeZoneSelected(String content, String displayValue, int type) {
        TimeZone zone = timeZone;
        timeZoneIndex = type;
        timeZone = TimeZone.getTimeZone(content);
        // 按新时区换算开始时间
        Date date = new Date(startDate.getTime() - zone.getRawOffset() + timeZone.getRawOffset());
        startDate = date;
        if (meetingView != null) {
            showStartDate(date.getTime());
        }
        startDateText = DateTimeUtils.formatDate(startDate, "yyyy-MM-dd HH:mm");
        if (meetingView != null) {
            meetingView.setSelectedTimeZone(displayValue);
            meetingView.setSelectedTimeZonePosition(timeZoneIndex);
            setPanelVisibility(View.GONE);
            meetingView.setAdvancedSettingVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStartTimeClick() {
        String dateTime = startDateText;
        if (meetingView != null) {
            String timeZoneValue = StringHelper.removeParentheses(TimeZoneUtil.getInstance()
                    .getZoneValue(timeZoneIndex));
            meetingView.showTimeZone((value) -> {
                setStartDateTime(value);
            }, dateTime, TimeZone.getTimeZone(timeZoneValue));
        }
    }

    @Override
    public void onJoinBeforeHostHelpClicked() {
        AllowJoinSettingView allowJoinSettingView = meetingView;
        if (allowJoinSettingView != null) {
            allowJoinSettingView.createDialog(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_joinbeforehost_guest_join_unlimited),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know), Gravity.START,
                    (dialog, button, which) -> dialog.dismiss());
        }
    }

    @Override
    public void onWaitingRoomHelpClick() {
        AllowJoinSettingView allowJoinSettingView = meetingView;
        if (allowJoinSettingView != null) {
            allowJoinSettingView.createDialog(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_enable_waiting_room_help), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know), Gravity.START, (dialog2, v, which) -> {
                dialog2.dismiss();
                UtReporter.getReportListener().reportObjectEvent("BookConf", "waiting_room_help_confirm", null);
            });
        }

        // Reported on every tap, even when no dialog could be shown.
        UtReporter.getReportListener().reportObjectEvent("BookConf", "waiting_room_help", null);
    }

    @Override
    public void onInformationSecurityClick() {
        if (meetingView != null) {
            setNotifyPanelVisibility(View.GONE);
            meetingView.setGuestCount(View.VISIBLE);
            UtReporter.getReportListener().reportObjectEvent("BookConf", "information_security_item", null);
        }
    }

    @Override
    public void onWaitingRoomSwitchClick() {
        if (!isFixedVmrId()) {
            needsRefresh = waitingRoomEnabled;
        } else if (getSelectedVmrInfo().getConfId() != null) {
            allowJoinLabels.put(getSelectedVmrInfo().getConfId(), waitingRoomEnabled);
        }
    }

    @Override
    public void onPwdChanged(String pwd) {
        currentGuestPwd = pwd;
    }

    @Override
    public void onPwdConfirm(String pwd, boolean enabled) {
        if (!enabled) {
            getSelectedVmrInfo().setGuestPwd("");
        } else {
            if (pwd == null || (pwd.length() >= 0 && pwd.length() < 4)) {
                if (meetingView != null) {
                    meetingView.showPromptMessage(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_password_is_empty));
                    return;
                }
            }
            getSelectedVmrInfo().setGuestPwd(pwd);
        }

        ModifyVmrParam modifyVmrReqParam = new ModifyVmrParam();
        modifyVmrReqParam.setGuestPwd(getSelectedVmrInfo().getGuestPwd());
        modifyVmrReqParam.setHostPwd(getSelectedVmrInfo().getHostPwd());
        modifyVmrReqParam.setVmrId(getSelectedVmrInfo().getVmrId());
        modifyVmrReqParam.setSubject(getSelectedVmrInfo().getName());
        modifyVmrReqParam.setAllowGuestStartConf(getSelectedVmrInfo().getAllowGuestStartConf());
        // 密码未变化时无需修改
        if (this.currentGuestPwd != null && this.currentGuestPwd.equals(getSelectedVmrInfo().getGuestPwd())) {
            handleChangeVmrInfoSuccess(false);
            return;
        }
        if (meetingView != null) {
            meetingView.dismissAll();
        }
        // On failure the view is refreshed and the room's password is reset from currentGuestPwd;
        // the error text appears only through onRemind.
        NativeSDK.getConfMgrApi().modifyVmrInfo(modifyVmrReqParam, new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                handleChangeVmrInfoSuccess(true);
            }

            @Override
            public void onFailed(SDKERR errCode) {
                if (meetingView != null) {
                    meetingView.refreshView();
                }
                refreshViewData();
            }

            @Override
            public void onRemind(SDKERR errCode) {
                handleChangeVmrInfoFailed(errCode);
            }
        }));
    }

}
