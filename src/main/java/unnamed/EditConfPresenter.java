/*
 * Drives the screen for editing an existing meeting. It loads the meeting's details, mirrors each
 * setting into the view, tracks the user's edits against the loaded values and submits the result
 * through the conference manager API from NativeSDK. applyIntent reads the meeting id and an
 * optional occurrence index, queryConfDetail fetches the detail, and applyConfDetail seeds both a
 * working copy and an "original" copy of each setting. Each listener callback updates its working
 * value and calls updateChangeFlag with its own bit, so the save button is enabled only while
 * changeFlags has a bit set. onSaveClick validates the input, then either sends an occurrence
 * update through modifySubCycleConf or builds a ConfInfo for doModify, which may update the VMR
 * first and then calls modifyConf or modifyCycleConf. The EventBus registration made in the
 * constructor is removed in release.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.view.component.ConfAdvancedSetting;
import com.huawei.hwmconf.presentation.view.component.ConfAttendee;
import com.huawei.hwmconf.presentation.view.component.ConfEdit;
import com.huawei.hwmconf.presentation.view.component.ConfInformationSecuritySettings;
import com.huawei.hwmconf.presentation.view.component.ConfTimeZone;
import com.huawei.hwmconf.presentation.view.component.CycleConfCustomSetting;
import com.huawei.hwmconf.sdk.util.timezone.TimeZoneUtil;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.AutoMuteType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.ConferenceType;
import com.huawei.hwmsdk.enums.CycleType;
import com.huawei.hwmsdk.enums.LoginConfServerType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SummaryState;
import com.huawei.hwmsdk.enums.VmrIdType;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.param.CycleConfParam;
import com.huawei.hwmsdk.model.param.ModifyConfParam;
import com.huawei.hwmsdk.model.param.ModifyCycleConfParam;
import com.huawei.hwmsdk.model.param.ModifySubCycleConfParam;
import com.huawei.hwmsdk.model.param.ModifyVmrParam;
import com.huawei.hwmsdk.model.param.SubCycleConfParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.ConfDetail;
import com.huawei.hwmsdk.model.result.VmrInfo;
import com.huawei.hwmsdk.model.result.VmrInfoList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter behind ConfSettingsView for three cases: a whole single meeting, a recurring series,
 * or one occurrence of a series (isSubConf). It implements the listener interfaces of the edit,
 * advanced-setting, attendee, time-zone, recurrence, security and auto-mute components, so the
 * view forwards every user action to this class.
 */
public class EditConfPresenter extends ConfPreparePresenter implements ConfEdit.ConfEditListener,
    ConfAdvancedSetting.AdvancedSettingListener, ConfAttendee.AttendeeListener,
    ConfTimeZone.OnTimeZoneSelectedListener, CycleConfCustomSetting.CycleConfListener,
    ConfInformationSecuritySettings.SecurityListener, AutoMutePopup.DismissListener {
    private static final String LOG_TAG = "aw1";

    /**
     * Occurrence being edited when isSubConf is true. applyConfDetail resolves it from confDetail
     * and subConfIndex. It is read for its start, end, media type, call-in restriction,
     * auto-record and guest-start settings.
     */
    private SubCycleConfParam subConfParam;

    /**
     * Occurrences of a recurring meeting as returned in the detail. When the list is non-empty,
     * applyCycleDetail replaces the series start and end dates with the start times of its first
     * and last entries.
     */
    private List subConfParams;

    /**
     * Recurrence type as loaded. onConfirmClick compares it with cycleType to decide bit 131072.
     */
    private CycleType originalCycleType;

    /**
     * Recurrence type most recently applied in the editor. onCycleTypeSelected compares each new
     * tag with it to decide whether the interval and the day selection must be reset.
     */
    private CycleType lastCycleType;

    /**
     * Meeting detail from the last successful queryConfInfo. It is null until the detail arrives,
     * and the save, duration and summary paths read it, so those paths expect the detail to have
     * loaded.
     */
    private ConfDetail confDetail;

    /**
     * Reminder index as loaded. The index equals the pre-remind day count, and the picker's choice
     * is compared with it for bit 65536.
     */
    private int originalRemindDays;

    /**
     * Start time as "yyyy-MM-dd HH:mm" in the meeting's zone. It is handed to the date picker and
     * compared with the loaded start in trackChanges.
     */
    private String startTimeText;

    /**
     * Day selection string as loaded. It is set only for recurring meetings, and onConfirmClick
     * compares it with listPoints for bit 524288.
     */
    private String originalListPoints;

    /**
     * Series end date as loaded, in its zone-local form. onCycleEndSelected converts it back with
     * fromLocalTime before comparing it with a picked end.
     */
    private long originalEndTimestamp;

    /**
     * Edited start instant, parsed from startTimeText. Every send path converts it with
     * toLocalTime first.
     */
    private Date startDate;

    /**
     * Position of the selected zone in TimeZoneUtil's list. Every toLocalTime or fromLocalTime
     * conversion in this class uses it, so it must be set before any time is converted.
     */
    private int timeZoneIndex;

    /**
     * Edited media type. Only CONF_MEDIA_VIDEO is sent as a video meeting; every other value is
     * sent as audio.
     */
    private ConfMediaType confMediaType;

    private boolean autoRecord;

    /**
     * Auto-mute switch value as loaded. onDismiss compares the popup's result with it for bit
     * 2097152.
     */
    private boolean originalAutoMute;

    private boolean mailOn;

    /**
     * Hard-terminal auto-mute value as loaded, compared together with originalAutoMute in
     * onDismiss.
     */
    private boolean originalHardTerminalMute;

    private boolean smsOn;

    private boolean emailCalendarOn;

    private boolean originalWatermark;

    /**
     * Whether guests may start the meeting. For a fixed-id VMR meeting, a change here also makes
     * doModify call modifyVmrInfo before the meeting update.
     */
    private boolean allowGuestStartConf;

    /**
     * Minutes before the start that guests may join. A value of 0 is displayed with the anytime
     * text.
     */
    private int allowGuestStartConfTime;

    /**
     * Bit set of edited settings, one bit per setting as passed to updateChangeFlag: 1 subject, 2
     * start, 4 duration, 8 media type, 16 attendees, 32 join type, and so on up to 33554432 for
     * review summary. Save is enabled while it is non-zero.
     */
    int changeFlags;

    /**
     * Inverse of the detail's guest-joins-without-password flag. onSaveClick inverts it again when
     * building the ConfInfo.
     */
    private boolean guestJoinNeedsPassword;

    /**
     * VMR id from the detail. onVmrInfoLoaded searches the cloud list for it, and onSaveClick
     * sends it back.
     */
    private String vmrId;

    /**
     * Holds 1 for a VMR meeting and 0 otherwise. onSaveClick turns it back into a boolean with 1
     * == isVmr.
     */
    private int isVmr;

    /**
     * Start as loaded. onStartDateSelected compares edits with it, and it is also the reference
     * date when a day selection is regenerated for a new recurrence type.
     */
    private Date originalStartDate;

    private ConfMediaType originalConfMediaType;

    /**
     * Attendees as loaded, or an empty list when the detail has none. refreshAttendees compares
     * the live list against it.
     */
    List originalAttendees;

    private boolean originalAutoRecord;

    private boolean originalMailOn;

    private boolean originalSmsOn;

    private boolean originalEmailCalendarOn;

    private boolean originalWaitingRoomOn;

    private boolean originalAllowGuestStartConf;

    /**
     * Set from the sticky corp-type event. It chooses between the view's dialog and the attendee
     * picker, and it is passed to the attendee option state.
     */
    private boolean isPublicRegister;

    /**
     * Edited length in minutes. It stays 60 until the detail loads, and onSaveClick rejects values
     * below 1.
     */
    private int durationMinutes = 60;

    /**
     * True while the basic settings page is visible. setMainViewVisible keeps it current, and
     * handleBackPressed and onScreenShotsChanged branch on it.
     */
    private boolean isMainViewShown = true;

    /**
     * Default used until applyConfDetail reads the corp config. refreshViewFlags uses it to offer
     * recording options.
     */
    private boolean hasRecordPerm = true;

    /**
     * Corp-level SMS availability. It defaults to true when no corp config is available, and
     * refreshViewFlags combines it with the site check.
     */
    private boolean smsEnabled = true;

    private String confId = "";

    private boolean waitingRoomOn = false;

    private String subjectText = "";

    /**
     * Copied from the detail and sent back unchanged in the common parameters of doModify.
     */
    private boolean supportSummary = false;

    /**
     * Summary state as loaded. onSummaryChanged compares the new state with it for bit 16777216.
     */
    private SummaryState originalSummaryState = SummaryState.SUMMARY_STATE_CLOSE;

    /**
     * Inverse of the loaded auto-publish flag, compared with isEnabledFlag for bit 33554432.
     */
    private boolean originalEnabledFlag = true;

    /**
     * True while the time-zone panel is open. setTimeZonePanelVisible keeps it current, and
     * handleBackPressed reads it first.
     */
    private boolean isTimeZonePanelShown = false;

    /**
     * Recurrence parameters sent with modifyCycleConf. For a recurring meeting, applyCycleDetail
     * replaces this object with the detail's own, which the recurrence handlers then edit in
     * place.
     */
    private CycleConfParam cycleParam = new CycleConfParam();

    /**
     * Working recurrence type while the editor is open. It reaches cycleParam only in
     * onConfirmClick and fillCycleParam.
     */
    private CycleType cycleType = CycleType.CYCLE_TYPE_WEEK;

    /**
     * Working interval as text. It starts at "1", and fillCycleParam copies it into cycleParam
     * only when it is all digits.
     */
    private String cycleInterval = "1";

    /**
     * Reminder choice as text. resetRemindDays sets it for a new recurrence type, and
     * fillCycleParam parses it into cycleParam when it is all digits.
     */
    private String preRemindDaysText = "";

    /**
     * Series end as an instant in milliseconds. The end picker, the same-day check and the
     * occurrence summary read it.
     */
    private Calendar endCalendar = Calendar.getInstance();

    /**
     * Edit mode from the intent. It defaults to EDIT_CONF when the extra is missing or unknown,
     * and is only passed on to the view.
     */
    private ConfEditType editType = ConfEditType.EDIT_CONF;

    /**
     * Working day selection. onSubDatesChanged, onCycleTypeSelected and onRepeatMeetingClick set
     * it, and an empty value is regenerated in fillCycleParam.
     */
    private String listPoints = "";

    /**
     * Zero-based index of the interval option, one less than the interval number. For example,
     * interval 2 gives index 1. onConfirmClick compares it with pendingIndex.
     */
    private int selectedIntervalIndex = -1;

    /**
     * Reminder picker index. It is -1 until a recurring meeting loads or a picker runs; 0 means no
     * reminder.
     */
    private int remindDaysIndex = -1;

    /**
     * Chooses between modifyConf and modifyCycleConf. applyCycleDetail sets it from the detail.
     */
    private ConferenceType conferenceType = ConferenceType.CONF_TYPE_COMMON;

    /**
     * Occurrence index taken from the intent. A value of -1 means the whole meeting is being
     * edited.
     */
    private int subConfIndex = -1;

    private boolean isSubConf = false;

    /**
     * True for a loaded series, or while the recurrence switch is on. It gates the cycleParam
     * updates on start changes, the reminder area and auto-record support.
     */
    private boolean isCycleConf = false;

    /**
     * Zone object for timeZoneIndex. Its raw offset is the base of the start shift in
     * onTimeZoneSelected.
     */
    private TimeZone timeZone = TimeZone.getDefault();

    /**
     * Picker index for how early guests may join. Index 4 is the default and the one whose option
     * text is displayed without minute formatting.
     */
    private int joinBeforeHostIndex = 4;

    /**
     * Join-before-host index as loaded. The picker's confirm compares against it for bit 16384.
     */
    private int originalJoinBeforeHostIndex = 4;

    /**
     * Edited screenshot restriction, sent in doModify through setForbiddenScreenShots.
     */
    private boolean forbiddenScreenShots = false;

    private boolean originalForbiddenScreenShots = false;

    /**
     * Multi-share value as loaded. onSupportMultiShareChanged compares the switch with it for bit
     * 8388608.
     */
    private boolean originalSupportMultiShare = false;

    /**
     * Edited watermark value, written into the common parameters by doModify.
     */
    private boolean supportWatermark = false;

    /**
     * Set when the detail query fails. From then on updateChangeFlag ignores every call, so
     * nothing can enable the save button.
     */
    boolean loadFailed = false;

    /**
     * View being driven. Most handlers check it for null before use.
     */
    private ConfSettingsView editConfView;

    /**
     * Keeps the view and registers with the default EventBus. Because the subscription is sticky,
     * the last posted corp-type event is delivered right away if one exists. release must
     * unregister the presenter again.
     */
    public EditConfPresenter(ConfSettingsView editConfView) {
        super(editConfView);
        this.editConfView = editConfView;

        EventBus.getDefault().register(this);
    }

    /**
     * Shows the security area only when ConfPermissionChecker allows security settings for this
     * server type and corp config. It then picks the watermark layout from the corp's watermark
     * mode: forced mode shows the row locked on, choice mode shows it editable with the meeting's
     * current value, and any other mode hides it. It reads confDetail, so it runs after
     * applyConfDetail has stored the detail.
     */
    protected void refreshWatermarkVisibility() {
        boolean isSecuritySupported =
            ConfPermissionChecker.isSecuritySettingSupported(getLoginConfServerType(), getCorpConfig());
        if (editConfView != null) {
            if (isSecuritySupported) {
                editConfView.setMuteState(View.VISIBLE);
            } else {
                editConfView.setMuteState(View.GONE);
            }
        }

        WatermarkMode watermarkMode = ConfPermissionChecker.getWatermarkMode(getCorpConfig());
        final boolean supportWatermark = confDetail.getSupportWatermark();
        if (editConfView != null && confDetail != null) {
            if (watermarkMode == WatermarkMode.FORCE_OPEN_WATERMARK) {
                editConfView.setMaxParticipants(View.VISIBLE);
                editConfView.setWaterMarkShowLevel(true, true);
            } else if (watermarkMode == WatermarkMode.CHOOSE_OPEN_WATERMARK) {
                editConfView.setMaxParticipants(View.VISIBLE);
                editConfView.setWaterMarkShowLevel(true, false);
                editConfView.setWaterMarkSwitch(supportWatermark);
            } else {
                editConfView.setMaxParticipants(View.GONE);
            }
        }
    }

    /**
     * Error handler for the pre-check stream in onSaveClick. It logs the throwable and reports the
     * interruption with the network error type.
     */
    private static void logModifyError(Throwable err) {
        ErrorLogHelper.logWarning(LOG_TAG, err.toString());
        UtReporter.getInstance().reportEvent("ut_event_interrupt_event", "func_interrupt_join_conf_manage",
            ConfErrorType.EDIT_CONF_NETWORK_ERROR.getErrorCode(),
            ConfErrorType.EDIT_CONF_NETWORK_ERROR.getErrorDesc());
    }

    /**
     * Computes the loaded length. For an occurrence it is (end - start) / 60 on timestamps in
     * seconds; for example, 5400 seconds gives 90. Otherwise it is the detail's own minutes. The
     * result seeds durationMinutes and decides bit 4 in onDurationSelected.
     */
    private int getDurationMinutes() {
        return isSubConf
            ? (int) ((subConfParam.getEndTimeStamp() - subConfParam.getStartTimeStamp()) / 60L)
            : confDetail.getDurationMinutes();
    }

    /**
     * Opens the start picker at the current text. The zone is built by stripping the parentheses
     * from the selected zone's display value and passing the rest to TimeZone.getTimeZone.
     */
    @Override
    public void onStartTimeClick() {
        String uiStartTime = startTimeText;

        ConfSettingsView view = editConfView;
        if (view != null) {
            view.showTimeZone(selected -> onStartDateSelected(selected), uiStartTime,
                TimeZone.getTimeZone(StringHelper.removeParentheses(TimeZoneUtil.getInstance().getZoneValue(timeZoneIndex))));
        }
    }

    /**
     * 修改开始时间
     *
     * @param startDate 开始时间
     */
    private void onStartDateSelected(String startDate) {
        // Keeps the previous value so a rejected occurrence time can be restored.
        Date oldStartDate = this.startDate;
        this.startDate =
            DateTimeUtils.parseDate(startDate, "yyyy-MM-dd HH:mm");
        // checkSubConfTime reads startDate, so the new value must be assigned before the check. On
        // failure, both the field and the shown text keep their old values.
        if (checkSubConfTime()) {
            ErrorLogHelper.logWarning(LOG_TAG, "Edit subConf failed");
            this.startDate = oldStartDate;
            return;
        }
        startTimeText = startDate;

        // Picking the loaded start again clears bit 2.
        if (this.startDate.equals(originalStartDate)) {
            updateChangeFlag(2, false);
        } else {
            updateChangeFlag(2, true);
        }

        showStartTime(this.startDate.getTime());

        // For a series, the start is also written into cycleParam as zone-local seconds clamped to
        // int. If the new start is not on the same day as endCalendar, the end is recomputed
        // before the occurrence count is refreshed.
        if (isCycleConf) {
            long newStartTimeStamp = TimeZoneUtil.getInstance()
                .toLocalTime(this.startDate.getTime() / 1000L, timeZoneIndex);
            cycleParam
                .setStartTimeStamp(CycleUtils.clampToInt(newStartTimeStamp));

            if (!DateTimeUtils.isSameDay(this.startDate,
                new Date(endCalendar.getTimeInMillis()))) {
                adjustCycleEndDate();
            }

            refreshCycleSummary();
        }
    }

    /**
     * Maps the chosen popup item id to a join-user type and applies it.
     */
    private void onAllowJoinSelected(PopWindowItem popWindowItem, int position) {
        ConfAllowJoinUserType allowJoinUserType = getAllowJoinUserTypeById(popWindowItem.getId());
        setAllowJoinUserType(allowJoinUserType);
    }

    /**
     * Sets bit 8 only when the media type differs from the loaded one. It then returns to the main
     * page and refreshes which options are available.
     */
    private void onConfTypeSelected(PopWindowItem popWindowItem, int value) {
        confMediaType = getConfMediaTypeById(popWindowItem.getId());
        ErrorLogHelper.logError(LOG_TAG, "select conf type. mConfType: " + confMediaType);

        if (confMediaType == originalConfMediaType) {
            updateChangeFlag(8, false);
        } else {
            updateChangeFlag(8, true);
        }
        setMainViewVisible(View.VISIBLE);
        editConfView.setMediaType(confMediaType);
        refreshViewFlags();
    }

    /**
     * Stores and shows the call-in restriction, then sets bit 32 by comparing it with the loaded
     * value. For an occurrence that value is the occurrence's restriction; otherwise it is the
     * meeting's. Without a detail, the bit is left untouched.
     */
    private void setAllowJoinUserType(ConfAllowJoinUserType allowJoinUserType) {
        this.allowJoinUserType = allowJoinUserType;

        ConfSettingsView view = editConfView;
        if (view != null) {
            view.setAllowJoinUserType(allowJoinUserType);
        }

        if (confDetail == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "confdetailmodel is null, cannot get origin user type");
            return;
        }

        ConfAllowJoinUserType originType;
        if (isSubConf) {
            originType = subConfParam.getCallInRestriction();
        } else {
            originType = confDetail.getConfAllowJoinUserType();
        }

        if (this.allowJoinUserType == originType) {
            updateChangeFlag(32, false);
        } else {
            updateChangeFlag(32, true);
        }
    }

    /**
     * 校验子会议的时间是否合理。在切换开始日期、编辑会议时长时使用
     *
     * @return true 时间不合理，校验失败。false 校验通过
     */
    private boolean checkSubConfTime() {
        // Only occurrences are checked; for a whole meeting the method returns false.
        if (isSubConf) {
            if (confDetail == null || confDetail.getSubConfParam() == null) {
                return true;
            }

            List<SubCycleConfParam> subCycleParamList = confDetail.getSubConfParam();
            if (subConfIndex < 0 || subConfIndex > subCycleParamList.size()) {
                ErrorLogHelper.logWarning(LOG_TAG, "Invalid sub conference index");
                return true;
            }
            // The neighbours are the occurrences just before and just after subConfIndex. The
            // first occurrence has no predecessor and the last has no successor.
            SubCycleConfParam beforeSub =
                subConfIndex > 0 ? subCycleParamList.get(subConfIndex - 1) : null;
            SubCycleConfParam afterSub = subConfIndex < subCycleParamList.size() - 1
                ? subCycleParamList.get(subConfIndex + 1)
                : null;
            // The new start is converted to zone-local seconds so it can be compared with the
            // occurrences' timestamps.
            int selectedStartTimeDate =
                CycleUtils.clampToInt(TimeZoneUtil.getInstance()
                    .toLocalTime(startDate.getTime() / 1000L, timeZoneIndex));
            ErrorLogHelper.logError(LOG_TAG, "selectedStartTimeDate:" + selectedStartTimeDate);

            // Rejects a start that falls before the previous occurrence ends.
            if (beforeSub != null && selectedStartTimeDate < beforeSub.getEndTimeStamp()) {
                editConfView.showToast(
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_start_time_earlier_error),
                    Toast.LENGTH_SHORT,
                    Gravity.CENTER
                );
                return true;
            }

            // Rejects an end that runs past the next occurrence's start. For example, with a
            // 60-minute length and the next occurrence 1800 seconds after the new start, start +
            // 3600 exceeds that start and the check fails.
            if (afterSub != null
                && selectedStartTimeDate + durationMinutes * 60 > afterSub.getStartTimeStamp()) {
                editConfView.showToast(
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_end_time_later_error),
                    Toast.LENGTH_SHORT,
                    Gravity.CENTER
                );
                return true;
            }

            return false;
        }

        return false;
    }

    /**
     * Handles a recurrence type pick, where the tag is the type's numeric value as text. When the
     * tag differs from lastCycleType, the interval goes back to 1 and the day selection is
     * regenerated from originalStartDate. A tag that is not all digits falls back to weekly. The
     * month/week adapter is switched only for non-daily types.
     */
    private void onCycleTypeSelected(String tag, int pos) {
        ErrorLogHelper.logError(LOG_TAG, "cycle type tag is:" + tag);
        if (!String.valueOf(lastCycleType.getValue()).equals(tag)) {
            cycleInterval = "1";
            selectedIntervalIndex = 0;
            // 周期会议类型改变了，重设间隔数为1
            editConfView.setCycleIntervalText(cycleInterval);
            listPoints =
                getCycleNumberOptionsText(CycleType.enumOf(StringHelper.parseInt(tag)), originalStartDate);
        }

        if (TextUtils.isDigitsOnly(tag)) {
            cycleType = CycleType.enumOf(StringHelper.parseInt(tag));
        } else {
            cycleType = CycleType.CYCLE_TYPE_WEEK;
        }

        if (cycleType != CycleType.CYCLE_TYPE_DAY) {
            editConfView.setMonthAdapterType(cycleType == CycleType.CYCLE_TYPE_WEEK);
        }
        lastCycleType = cycleType;
        editConfView.setCycleType(cycleType);
        editConfView.setSelectedSubDates(listPoints);
        editConfView.setCycleConfirmBtnEnabled(true);
    }

    /**
     * Builds the modify parameters from confInfo plus the screenshot, multi-share, summary and
     * watermark settings. For a fixed-id VMR whose allow-guest-start value changed, modifyVmrInfo
     * runs first, and the meeting is modified only after it succeeds; a failure goes straight to
     * callback. In every other case the meeting is modified directly.
     */
    private void doModify(final ConfInfo confInfo, final SdkCallback callback) {
        final ModifyConfParam modifyConfParam = ConfInfo.toModifyParam(confInfo);
        modifyConfParam.setIsUseServerAutoInvite(true);
        modifyConfParam.setForbiddenScreenShots(forbiddenScreenShots);
        ConfCommonParam commonParam = modifyConfParam.getConfCommonParam();
        if (commonParam != null) {
            commonParam.setSupportMultiShare(isMultiShareEnabled());
            commonParam.setSupportSummary(supportSummary);
            commonParam.setDefaultSummaryState(summaryState);
            // The auto-publish value is the inverse of isEnabledFlag, matching how applyConfDetail
            // derived isEnabledFlag from getAutoPublishSummary.
            commonParam.setAutoPublishSummary(!isEnabledFlag);
        }

        modifyConfParam.getConfCommonParam().setSupportWatermark(supportWatermark);
        // 修改vmr保密会议允许访客开启会议的配置
        if (confDetail.getIsVmr() && confDetail.getVmrIdType() == VmrIdType.FIXED_ID
            && allowGuestStartConf != originalAllowGuestStartConf) {
            ModifyVmrParam param = new ModifyVmrParam();
            param.setVmrId(confDetail.getVmrId());
            param.setHostPwd(confDetail.getHostPwd());
            param.setGuestPwd(confDetail.getGuestPwd());
            param.setAllowGuestStartConf(allowGuestStartConf);
            NativeSDK.getConfMgrApi().modifyVmrInfo(param, new SdkCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    ErrorLogHelper.logError(LOG_TAG, "doModifyVmrInfo, modifyVmrInfo success.");
                    modifyConfOrCycle(callback, modifyConfParam);
                }

                @Override
                public void onFailed(SDKERR errCode) {
                    ErrorLogHelper.logFatal(LOG_TAG, "doModifyVmrInfo, modifyVmrInfo failed. retCode: " + errCode);
                    callback.onFailed(errCode);
                }
            });
        } else {
            modifyConfOrCycle(callback, modifyConfParam);
        }
    }

    /**
     * 保存会议信息
     */
    @Override
    public void onSaveClick() {
        ErrorLogHelper.logError(LOG_TAG, " onClickModifyConf ");
        // With no view, nothing can be shown, so the save is reported as interrupted and dropped.
        if (editConfView == null) {
            ErrorLogHelper.logWarning(LOG_TAG, " editConf mEditConfView or mEditConfInteractor is null ");
            UtReporter.getInstance().reportEvent("ut_event_interrupt_event", "func_interrupt_join_conf_manage",
                ConfErrorType.EDIT_CONF_VIEW_INVALID.getErrorCode(),
                ConfErrorType.EDIT_CONF_VIEW_INVALID.getErrorDesc());
            return;
        }

        // 开始时间小于当前时间
        if (!checkStartTimeNotPast()) {
            UtReporter.getInstance().reportEvent("ut_event_interrupt_event", "func_interrupt_join_conf_manage",
                ConfErrorType.EDIT_CONF_START_TIME_TOO_EARLY.getErrorCode(),
                ConfErrorType.EDIT_CONF_START_TIME_TOO_EARLY.getErrorDesc());
            return;
        }

        //  检查时间长度
        if (durationMinutes < 1) {
            ErrorLogHelper.logWarning(LOG_TAG, " 会议时长不得少于1分钟 ");
            editConfView.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_book_meeting_duration_error),
                Toast.LENGTH_SHORT, Gravity.CENTER);
            UtReporter.getInstance().reportEvent("ut_event_interrupt_event", "func_interrupt_join_conf_manage",
                ConfErrorType.EDIT_CONF_DURATION_TOO_SHORT.getErrorCode(),
                ConfErrorType.EDIT_CONF_DURATION_TOO_SHORT.getErrorDesc());
            return;
        }

        // Input focus is cleared before the request is built. An occurrence goes through
        // modifySubCycleConf and skips the subject check.
        editConfView.clearInputFocus();
        if (isSubConf) {
            modifySubCycleConf();
            return;
        }

        final ConfInfo confInfo = new ConfInfo();
        confInfo.setConfId(this.confId);

        // checkSubjectEmpty also reads the title into subjectText, which is sent below and later
        // used by trackChanges.
        if (checkSubjectEmpty()) {
            UtReporter.getInstance().reportEvent("ut_event_interrupt_event", "func_interrupt_join_conf_manage",
                ConfErrorType.EDIT_CONF_SUBJECT_INVALID.getErrorCode(),
                ConfErrorType.EDIT_CONF_SUBJECT_INVALID.getErrorDesc());
            return;
        }

        confInfo.setExperienceConf(confDetail.getIsExperienceConf());
        confInfo.setConfSubject(subjectText);
        confInfo.setConfType((confMediaType == ConfMediaType.CONF_MEDIA_VIDEO)
            ? ConfAudioVideoType.CONF_VIDEO
            : ConfAudioVideoType.CONF_AUDIO);
        confInfo.setDuration(durationMinutes);
        confInfo.setMailOn(mailOn);
        confInfo.setSmsOn(smsOn);
        confInfo.setEmailCalenderOn(emailCalendarOn);
        confInfo.setAllowGuestStartConf(allowGuestStartConf);
        confInfo.setAllowGuestStartConfTime(allowGuestStartConfTime);
        confInfo.setGuestJoinWithoutPwd(!guestJoinNeedsPassword);
        // The start is sent as zone-local seconds, together with the numeric zone id for
        // timeZoneIndex.
        long startTime = startDate.getTime();
        confInfo.setStartTime(TimeZoneUtil.getInstance().toLocalTime(startTime / 1000L, timeZoneIndex));
        confInfo.setTimeZone(TimeZoneUtil.getInstance().getZoneNumericId(timeZoneIndex));
        // Record and live flags come from the loaded record mode: LIVE_AND_RECORD sets both,
        // RECORD sets only recording, and LIVE sets only live.
        confInfo.setRecordOn(confDetail.getRecordMode() == ConfRecordMode.CONF_RECORD_RECORD
            || confDetail.getRecordMode() == ConfRecordMode.CONF_RECORD_LIVE_AND_RECORD);
        confInfo.setLiveOn(confDetail.getRecordMode() == ConfRecordMode.CONF_RECORD_LIVE
            || confDetail.getRecordMode() == ConfRecordMode.CONF_RECORD_LIVE_AND_RECORD);
        confInfo.setAutoRecord(autoRecord);
        confInfo.setDefaultSummaryState(summaryState);
        confInfo.setAutoPublishSummary(!isEnabledFlag);
        confInfo.setVmrId(vmrId);
        confInfo.setVmr(1 == isVmr);
        // The join-user type is converted to the join type through its numeric value.
        confInfo.setAllowJoinType(ConfAllowJoinType.valueOf(allowJoinUserType.getValue()));
        confInfo.setAvType(
            getLoginConfServerType() == LoginConfServerType.LOGIN_CONF_SERVER_TYPE_MCU
                ? AvType.AV_TYPE_MCU
                : AvType.AV_TYPE_RTC);
        confInfo.setAttendees(attendeeHelper.toAttendeeList(attendees));
        // An empty VMR meeting id in the detail marks a random id; any other value marks a fixed
        // id.
        confInfo.setVmrIdType(TextUtils.isEmpty(confDetail.getVmrConfId())
            ? VmrIdType.RANDOM_ID
            : VmrIdType.FIXED_ID);
        confInfo.setOpenWaitingRoom(waitingRoomOn);
        confInfo.setGuestPwd(confDetail.getGuestPwd());
        confInfo.setConcurrentParticipants(confDetail.getConcurrentParticipants());
        // When AutoMuteHelper reports that auto-mute is not disabled, both modes are sent as the
        // default type. Otherwise the two switches map to MUTE or UNMUTE.
        if (!AutoMuteHelper.isAutoMuteDisabled()) {
            AutoMuteType defaultType = AutoMuteType.AUTO_MUTE_TYPE_DEFAULT;
            confInfo.setAutoMuteMode(defaultType);
            confInfo.setHardTerminalAutoMuteMode(defaultType);
        } else {
            AutoMuteType autoMuteType =
                autoMuteEnabled ? AutoMuteType.AUTO_MUTE_TYPE_MUTE : AutoMuteType.AUTO_MUTE_TYPE_UNMUTE;
            AutoMuteType hardTerminalAutoMuteType = hardTerminalAutoMute ? AutoMuteType.AUTO_MUTE_TYPE_MUTE :
                AutoMuteType.AUTO_MUTE_TYPE_UNMUTE;
            confInfo.setAutoMuteMode(autoMuteType);
            confInfo.setHardTerminalAutoMuteMode(hardTerminalAutoMuteType);
        }
        // ConfPreChecker runs against the view's lifecycle. confirmModify handles its answer on
        // the main thread, and errors go to logModifyError.
        ConfPreChecker.getInstance().check(editConfView.getLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(canModify -> confirmModify(confInfo, canModify), EditConfPresenter::logModifyError);
    }

    /**
     * Shows the allow-join popup only when buildAllowJoinItems returns at least one item.
     */
    @Override
    public void onAllowedClick() {
        List attendeeItems = buildAllowJoinItems();
        if (attendeeItems == null || attendeeItems.size() == 0) {
            return;
        }

        ConfSettingsView view = editConfView;
        if (view != null) {
            view.showInviteList(attendeeItems,
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_allow_incoming_call),
                (item, position) -> onAllowJoinSelected(item, position));
        }
    }

    /**
     * For publicly registered corps, the view shows its dialog instead of the attendee picker.
     */
    @Override
    public void onAddParticipantsClick() {
        if (isPublicRegister && editConfView != null) {
            editConfView.showDialogCallback(null);
        } else {
            addAttendees();
        }
    }

    @Override
    public void onCameraChanged(boolean record) {
    }

    private static void dismissWaitingRoomHelp(Dialog dialog, Button view, int which) {
        dialog.dismiss();
    }

    /**
     * Sends the change when the pre-check allows it; otherwise it only calls dismiss on the view.
     */
    private void confirmModify(final ConfInfo confInfo, final Boolean canModify) {
        if (canModify) {
            modifyConfAndNotify(confInfo);
        } else {
            editConfView.dismiss();
        }
    }

    /**
     * Wraps a remindable callback. Success runs handleEditSuccess and failure runs
     * showEditFailure. onRemind turns the error into a prompt: timeout and request-failed codes
     * get their own strings, other codes go through ErrorCodeMessages, and an empty result falls
     * back to the generic edit-failed text.
     */
    private void modifyConfAndNotify(final ConfInfo confInfo) {
        doModify(confInfo, new SdkCallbackWrapper<>(
            new RemindableSdkCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    handleEditSuccess(confInfo.getConfId());
                }

                @Override
                public void onFailed(SDKERR errCode) {
                    showEditFailure(errCode);
                }

                @Override
                public void onRemind(SDKERR errCode) {
                    if (editConfView != null) {
                        String message;
                        if (errCode == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                            message = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_edit_conf_timeout);
                        } else if (errCode == SDKERR.SDK_EVVOVEX_REQUEST_FAILED) {
                            message = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_message_request_exception);
                        } else {
                            message = ErrorCodeMessages.getErrorMessage(errCode);
                        }
                        message = TextUtils.isEmpty(message) ? AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_edit_failed) : message;
                        editConfView.showPromptMessage(message);
                    }
                }
            }));
    }

    @Override
    public void onMicChanged(boolean can) {
    }

    /**
     * 时区
     */
    @Override
    public void onTimeZoneSelected(String timeZoneId, String timeZoneSummary, int selectPos) {
        ConfDetail detailModel = this.confDetail;
        // Comparing zone ids needs the loaded detail, so the handler does nothing before it
        // arrives.
        if (detailModel == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "onSelectedTimeZone mConfDetailModel == null");
            return;
        }

        TimeZone orgTimeZone = this.timeZone;
        timeZoneIndex = selectPos;
        timeZone = TimeZone.getTimeZone(timeZoneId);

        // Shifts the start by the difference of raw offsets. For example, moving from +8:00 to
        // +1:00 makes it 7 hours earlier. getRawOffset leaves out daylight-saving shifts.
        startDate = new Date(startDate.getTime() - orgTimeZone.getRawOffset() + timeZone.getRawOffset());
        showStartTime(startDate.getTime());
        startTimeText = DateTimeUtils.formatDate(startDate, "yyyy-MM-dd HH:mm");

        // Bit 4096 compares the new numeric zone id, as text, with the detail's zone string.
        int zoneId = TimeZoneUtil.getInstance().getZoneNumericId(selectPos);
        String orgTimeZoneValue = detailModel.getTimeZone();
        if (!orgTimeZoneValue.equals(String.valueOf(zoneId))) {
            updateChangeFlag(4096, true);
        } else {
            updateChangeFlag(4096, false);
        }

        // Closes the zone panel and returns to the advanced settings page.
        if (editConfView != null) {
            editConfView.setSelectedTimeZone(timeZoneSummary);
            editConfView.setSelectedTimeZonePosition(timeZoneIndex);
            setTimeZonePanelVisible(View.GONE);
            editConfView.setAdvancedSettingVisibility(View.VISIBLE);
        }
    }

    /**
     * Called when the auto-mute popup closes. It sets bit 2097152 if either value passed in
     * differs from the loaded one.
     */
    @Override
    public void onDismiss(boolean autoMute, boolean hardTerminalMute) {
        updateChangeFlag(2097152, autoMute != originalAutoMute || hardTerminalMute != originalHardTerminalMute);
    }

    /**
     * 邮件
     */
    @Override
    public void onMailChanged(boolean enabled) {
        // Bit 128 tracks mail. The reminder area is shown only for a series with mail or SMS on.
        mailOn = enabled;
        if (originalMailOn == enabled) {
            updateChangeFlag(128, false);
        } else {
            updateChangeFlag(128, true);
        }
        if ((mailOn || smsOn) && isCycleConf) {
            editConfView.setPreMindAreaVisibility(View.VISIBLE);
        } else {
            editConfView.setPreMindAreaVisibility(View.GONE);
        }
    }

    /**
     * 日历
     */
    @Override
    public void onEmailCalendarChanged(boolean onEmailCalendarChanged) {
        // Bit 512 follows whether the calendar value differs from the loaded one.
        emailCalendarOn = onEmailCalendarChanged;
        if (originalEmailCalendarOn == onEmailCalendarChanged) {
            updateChangeFlag(512, false);
        } else {
            updateChangeFlag(512, true);
        }
    }

    /**
     * 视频自动录制
     */
    @Override
    public void onRecordChanged(boolean autoRecord) {
        // Bit 64 follows whether auto-record differs from the loaded value.
        this.autoRecord = autoRecord;
        if (autoRecord == originalAutoRecord) {
            updateChangeFlag(64, false);
        } else {
            updateChangeFlag(64, true);
        }
    }

    /**
     * A common meeting goes to modifyConf. Any other type wraps the parameters together with
     * cycleParam and goes to modifyCycleConf.
     */
    private void modifyConfOrCycle(SdkCallback callback, ModifyConfParam modifyConfParam) {
        if (conferenceType == ConferenceType.CONF_TYPE_COMMON) {
            NativeSDK.getConfMgrApi().modifyConf(modifyConfParam, callback);
        } else {
            final ModifyCycleConfParam modifyParam = new ModifyCycleConfParam()
                .setModifyConfParam(modifyConfParam)
                .setCycleParam(cycleParam);
            NativeSDK.getConfMgrApi().modifyCycleConf(modifyParam, callback);
        }
    }

    /**
     * Fetches the detail for confId. On success, applyConfDetail fills the state and the view
     * before onConfDetailLoaded is called. On failure, save is disabled, loadFailed is set so
     * later flag updates cannot enable it, and the view is closed.
     */
    private void queryConfDetail() {
        ErrorLogHelper.logError(LOG_TAG, "getConfDetailByConfId start");
        NativeSDK.getConfMgrApi().queryConfInfo(confId, new SdkCallback<ConfDetail>() {
            @Override
            public void onSuccess(ConfDetail result) {
                ErrorLogHelper.logError(LOG_TAG, "getConfDetailByConfId success");
                applyConfDetail(result);
                if (editConfView != null) {
                    editConfView.onConfDetailLoaded();
                }
            }

            @Override
            public void onFailed(SDKERR errCode) {
                ErrorLogHelper.logWarning(LOG_TAG, "getConfDetailByConfId failed " + errCode);
                if (editConfView != null) {
                    editConfView.setSaveConfBtnEnable(false);
                    loadFailed = true;
                    editConfView.closeView();
                }
            }
        });
    }

    /**
     * Reads the title into subjectText. An empty title dismisses, shows a prompt and returns true,
     * which stops the save.
     */
    private boolean checkSubjectEmpty() {
        subjectText = editConfView.getConfTitle();
        if (TextUtils.isEmpty(subjectText)) {
            editConfView.dismiss();
            editConfView.showPromptMessage(
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_subject_is_empty));
            return true;
        }
        return false;
    }

    /**
     * Entry point. Reads the meeting id, optional occurrence index and edit type from the intent,
     * prepares the view with save disabled, then starts the detail query and adds the subject
     * watcher. A missing or empty id returns before anything is queried.
     */
    public void applyIntent(Intent intent) {
        if (intent != null) {
            confId = intent.getStringExtra("confid");
            if (intent.hasExtra("subConfIndex")) {
                try {
                    // The index arrives as a string; a value that cannot be parsed means no
                    // occurrence (-1).
                    subConfIndex = Integer.parseInt(intent.getStringExtra("subConfIndex"));
                } catch (NumberFormatException e) {
                    subConfIndex = -1;
                }
            }

            try {
                // A missing or unknown edit type keeps the default EDIT_CONF.
                editType = ConfEditType.valueOf(intent.getStringExtra("editType"));
            } catch (RuntimeException e) { // IllegalArgumentException && NullPointerException
                ErrorLogHelper.logWarning(LOG_TAG, e.toString());
            }

            // isSubConf follows the index, so it is decided before any detail is applied.
            isSubConf = subConfIndex != -1;
        }

        if (TextUtils.isEmpty(confId)) {
            return;
        }

        ConfSettingsView view = editConfView;
        if (view != null) {
            if (DisplayUtils.isTablet(AppContextUtils.getApplication())) {
                editConfView.setBackVisibility(View.INVISIBLE);
            }

            editConfView.setSaveConfBtnEnable(false);
            editConfView.setLocalSettingVisibility(View.GONE);
            editConfView.setEditType(editType);
        }

        queryConfDetail();

        if (editConfView != null) {
            addSubjectWatcher();
        }
    }

    /**
     * Back moves through three states: from the zone panel to the advanced settings, from the main
     * page to finishConf, and from any other sub page back to the main page with every other panel
     * hidden.
     */
    public void handleBackPressed() {
        ErrorLogHelper.logError(LOG_TAG, " onBackPressed ");
        ConfSettingsView view = editConfView;
        if (view != null) {
            if (isTimeZonePanelShown) { // 当前在时区选择页面
                setTimeZonePanelVisible(View.GONE);
                editConfView.setAdvancedSettingVisibility(View.VISIBLE);
            } else if (isMainViewShown) { // 当前在基本设置页面
                view.finishConf();
            } else { // 从设置页返回到基本设置页
                view.setAdvancedSettingVisibility(View.GONE);
                editConfView.setOptionEnabled(View.GONE, !isPublicRegister);
                editConfView.setGuestCount(View.GONE);
                editConfView.setCycleCustomSettingVisibility(View.GONE);
                setMainViewVisible(View.VISIBLE);
            }
        }
    }

    /**
     * Index 0 means no reminder and shows its own text. Other indices show the day count followed
     * by the day unit from CycleUtils.
     */
    @Override
    public void onAdvancedSettingsClick() {
        if (editConfView != null) {
            setMainViewVisible(View.GONE);
            editConfView.setAdvancedSettingVisibility(View.VISIBLE);
            if (remindDaysIndex == 0) {
                editConfView.setSelectedPreMindDays(
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_no_notice));
            } else {
                editConfView.setSelectedPreMindDays(preRemindDaysText
                    + CycleUtils.getCycleUnitText(
                    CycleType.CYCLE_TYPE_DAY,
                    remindDaysIndex <= 1));
            }
        }
    }

    /**
     * 水印
     */
    @Override
    public void onWaterMarkChanged(boolean shown) {
        // The value and bit 4194304 change only while a view is attached.
        if (editConfView != null) {
            supportWatermark = shown;
            updateChangeFlag(4194304, shown != originalWatermark);
        }
    }

    /**
     * 短信
     */
    @Override
    public void onSmsChanged(boolean isChecked) {
        // Bit 256 tracks SMS. The reminder area uses the same mail-or-SMS rule as onMailChanged.
        smsOn = isChecked;
        if (originalSmsOn == isChecked) {
            updateChangeFlag(256, false);
        } else {
            updateChangeFlag(256, true);
        }
        if ((mailOn || smsOn) && isCycleConf) {
            editConfView.setPreMindAreaVisibility(View.VISIBLE);
        } else {
            editConfView.setPreMindAreaVisibility(View.GONE);
        }
    }

    /**
     * 会议循环设置
     */
    @Override
    public void onRepeatMeetingClick() {
        // Opens the recurrence editor from cycleParam and copies its type, interval and day
        // selection into the working fields. Picker edits therefore reach cycleParam only in
        // onConfirmClick. An empty day selection shows defaults computed for the next half hour.
        if (editConfView != null && cycleParam != null) {
            editConfView.showCycleConfig(cycleParam);
            editConfView.setMonthAdapterType(cycleParam.getCycleType() == CycleType.CYCLE_TYPE_WEEK);
            cycleType = cycleParam.getCycleType();
            lastCycleType = cycleType;
            selectedIntervalIndex = cycleParam.getInterval() - 1;
            cycleInterval = String.valueOf(cycleParam.getInterval());
            listPoints = cycleParam.getListPoints();
            editConfView.setCycleType(cycleType);
            // 选中循环间隔项
            editConfView.setCycleIntervalText(String.valueOf(cycleParam.getInterval()));
            // 选中具体周期内容
            if (TextUtils.isEmpty(listPoints)) {
                editConfView.setSelectedSubDates(
                    getCycleNumberOptionsText(cycleParam.getCycleType(), DateTimeUtils.nextHalfHour()));
            } else {
                editConfView.setSelectedSubDates(listPoints);
            }
            setMainViewVisible(View.GONE);
            editConfView.setCycleCustomSettingVisibility(View.VISIBLE);
        }
    }

    /**
     * Commits the recurrence editor. The order matters: resetRemindDays reads the new type from
     * cycleParam and sets the reminder text, fillCycleParam copies the working fields, and
     * adjustCycleEndDate needs the filled parameters before the occurrences are counted. Three
     * bits then compare the type (131072), the interval index against pendingIndex (262144) and
     * the day selection (524288) with the loaded values.
     */
    @Override
    public void onConfirmClick() {
        if (editConfView == null) {
            return;
        }
        editConfView.setCycleCustomSettingVisibility(View.GONE);
        editConfView.setConfEditVisibility(View.VISIBLE);
        cycleParam.setCycleType(cycleType);
        resetRemindDays();
        fillCycleParam();
        adjustCycleEndDate();
        refreshCycleSummary();
        editConfView.showCycleConfig(cycleParam);
        editConfView.setCycleIntervalText(cycleInterval);
        editConfView.setCycleType(cycleType);
        editConfView.setSelectedSubDates(listPoints);
        isMainViewShown = true;
        if (originalCycleType != cycleType) {
            updateChangeFlag(131072, true);
        } else {
            updateChangeFlag(131072, false);
        }
        if (pendingIndex == selectedIntervalIndex) {
            updateChangeFlag(262144, false);
        } else {
            updateChangeFlag(262144, true);
        }
        if (originalListPoints.equals(listPoints)) {
            updateChangeFlag(524288, false);
        } else {
            updateChangeFlag(524288, true);
        }
    }

    /**
     * Hides the main page and shows the attendee options; they are editable only for corps that
     * are not publicly registered.
     */
    @Override
    public void onParticipantsClick() {
        if (editConfView != null) {
            setMainViewVisible(View.GONE);
            editConfView.setOptionEnabled(View.VISIBLE, !isPublicRegister);
        }
    }

    /**
     * Unregisters from EventBus after the base release; without this call the presenter stays
     * subscribed.
     */
    @Override
    public void release() {
        super.release();

        EventBus.getDefault().unregister(this);
    }

    /**
     * 周期会议开关
     */
    @Override
    public void onCycleMeetingChanged(boolean isChecked) {
        // The flag is stored even without a view. refreshViewFlags runs before the rows change
        // because auto-record support depends on isCycleConf.
        isCycleConf = isChecked;
        if (editConfView == null) {
            return;
        }
        refreshViewFlags();
        if (isCycleConf) {
            editConfView.setCyclePatternVisibility(View.VISIBLE);
            editConfView.setCycleEndByVisibility(View.VISIBLE);
            editConfView.setPreMindAreaVisibility(View.VISIBLE);
        } else {
            editConfView.setCyclePatternVisibility(View.GONE);
            editConfView.setCycleEndByVisibility(View.GONE);
            editConfView.setPreMindAreaVisibility(View.GONE);
        }
    }

    /**
     * Opens the popup with the current two switch values. This presenter is the dismiss listener,
     * so onDismiss sets the change bit.
     */
    @Override
    public void onAutoMuteClick() {
        if (editConfView == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "onAutoMuteClicked failed, mEditConfView is null");
            return;
        }
        AutoMutePopup autoMutePopup = new AutoMutePopup(AppContextUtils.getContext(), autoMuteEnabled, hardTerminalAutoMute,
            autoMuteListener, this);
        autoMutePopup.setLogTag("EditConf");
        autoMutePopup.show();
    }

    private static void dismissJoinBeforeHostHelp(Dialog dialog, Button view, int which) {
        dialog.dismiss();
    }

    @Override
    public void onTimeZoneClicked() {
        ConfSettingsView view = editConfView;
        if (view != null) {
            view.setAdvancedSettingVisibility(View.GONE);
            setTimeZonePanelVisible(View.VISIBLE);
        }
    }

    /**
     * Keeps isTimeZonePanelShown in step with the panel, so handleBackPressed knows which page is
     * open.
     */
    private void setTimeZonePanelVisible(int visibility) {
        if (editConfView != null) {
            editConfView.setTimeZoneVisibility(visibility);
            isTimeZonePanelShown = visibility == View.VISIBLE;
        }
    }

    /**
     * A zero from the picker means a default length: the VMR limit capped at 60 when a limit is
     * known (a limit of 30 gives 30, 90 gives 60), otherwise 60. The new value is checked against
     * neighbouring occurrences and restored on failure. Bit 4 then compares it with the loaded
     * length.
     */
    private void onDurationSelected(int modifiedDuration) {
        int oldDurationMinutes = durationMinutes;

        if (modifiedDuration == 0) {
            durationMinutes = hasVmrDuration ? Math.min(vmrDuration, 60) : 60;
        } else {
            durationMinutes = modifiedDuration;
        }

        if (checkSubConfTime()) {
            durationMinutes = oldDurationMinutes;
            ErrorLogHelper.logWarning(LOG_TAG, "Edit subConf failed");
            return;
        }

        if (confDetail != null) {
            if (durationMinutes == getDurationMinutes()) {
                updateChangeFlag(4, false);
            } else {
                updateChangeFlag(4, true);
            }
        }
        showDuration(durationMinutes);
    }

    /**
     * Picks a format from the hours and minutes parts. For example, 45 has no hours and uses the
     * minutes-only format, 120 has no minutes and uses the hours-only format, and 90 uses the
     * combined format with 1 and 30.
     */
    private void showDuration(int durationMinutes) {
        int h = durationMinutes / 60;
        int m = durationMinutes % 60;
        String dateString;
        if (h == 0) {
            dateString = String.format(
                LanguageUtil.getLocale(AppContextUtils.getContext()),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_duration_format_two),
                m);
        } else if (m == 0) {
            dateString = String.format(
                LanguageUtil.getLocale(AppContextUtils.getContext()),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_duration_format_three),
                h);
        } else {
            dateString = String.format(
                LanguageUtil.getLocale(AppContextUtils.getContext()),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_duration_format_one),
                h,
                m);
        }

        if (editConfView != null) {
            editConfView.setSelectedDuration(dateString);
        }
    }

    /**
     * 时长
     */
    @Override
    public void onDurationClick() {
        // The picker receives the current length and the VMR limit, and its result goes to
        // onDurationSelected.
        if (editConfView != null) {
            editConfView.showSizeChange(duration -> onDurationSelected(duration), durationMinutes, vmrDuration);
        }
    }

    /**
     * 允许访客加入时间
     */
    @Override
    public void onJoinBeforeHostTimeClicked() {
        if (editConfView == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "onClickBeforeHostTimeHelp Editconfview is null, cannot continue");
            return;
        }

        final List<String> options = JoinBeforeHostOptions.getDisplayOptions();
        // The current minutes are mapped to a picker index through JoinBeforeHostOptions, so the
        // picker opens on the stored choice.
        joinBeforeHostIndex = JoinBeforeHostOptions.getValueOrDefault(allowGuestStartConfTime);

        editConfView.showRecurrence(
            options,
            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_joinbeforehost_select_join_time),
            joinBeforeHostIndex,
            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_time_picker_minute),
            new SingleColumnPickerDialog.ConfirmListener() {
                @Override
                public void onConfirm(String itemTag, int itemValue) {
                    // Bit 16384 compares with the loaded index before the field is overwritten.
                    // The minutes sent on save come from getKeyByValue.
                    updateChangeFlag(16384, originalJoinBeforeHostIndex != itemValue);
                    joinBeforeHostIndex = itemValue;
                    allowGuestStartConfTime = JoinBeforeHostOptions.getKeyByValue(joinBeforeHostIndex);

                    String joinTimeDuration = options.get(joinBeforeHostIndex);
                    // Index 4's option text is shown as it is. Other options are numbers of
                    // minutes, formatted with the minute string; a non-numeric option leaves the
                    // label unchanged.
                    if (joinBeforeHostIndex == 4) {
                        editConfView.setSelectedTimeJoinBeforeHost(joinTimeDuration);
                    } else {
                        try {
                            int time = Integer.parseInt(joinTimeDuration);
                            editConfView.setSelectedTimeJoinBeforeHost(String
                                .format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_joinbeforehost_minute),
                                    time));
                        } catch (NumberFormatException e) {
                            ErrorLogHelper.logWarning(LOG_TAG, "parseJoinBeforeHostTime failed");
                        }
                    }
                }
            });
    }

    @Override
    public void onJoinBeforeHostHelpClicked() {
        ConfSettingsView view = editConfView;
        if (view != null) {
            view.createDialog(
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_joinbeforehost_guest_join_unlimited),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know),
                Gravity.START,
                (dialog, button, which) -> dismissJoinBeforeHostHelp(dialog, button, which)
            );
        }
    }

    /**
     * 允许访客开启会议
     */
    @Override
    public void onJoinBeforeHostChanged(boolean startMeeting) {
        // Bit 8192 tracks the switch. A fixed-id VMR meeting has no time row; instead, a tip
        // appears whenever the value differs from the loaded one, because doModify then also
        // updates the VMR.
        allowGuestStartConf = startMeeting;
        updateChangeFlag(8192, startMeeting != originalAllowGuestStartConf);
        if (!isFixedIdVmr(confDetail)) {
            editConfView.setBeforeJoinTimeAreaVisibility(allowGuestStartConf ? View.VISIBLE : View.GONE);
        } else {
            editConfView.setChangeVmrAllowGuestStartConfTipsVisibility(allowGuestStartConf == originalAllowGuestStartConf
                ? View.GONE
                : View.VISIBLE);
        }
    }

    /**
     * 设置会议循环类型
     */
    @Override
    public void onTimeDimenClick() {
        ConfSettingsView view = editConfView;
        if (view == null) {
            ErrorLogHelper.logWarning(LOG_TAG, " EditConfView is null ");
            return;
        }

        // Lists the view's recurrence types; the chosen tag goes to onCycleTypeSelected.
        view.showMemberList(view.getCycleTypeItems(),
            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_mode),
            (tag, position) -> onCycleTypeSelected(tag, position));
    }

    /**
     * 提前通知时间
     */
    @Override
    public void onPreMindClicked() {
        if (editConfView == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "Editconfview is null, cannot continue");
            return;
        }

        // The current reminder text is looked up among the options so the picker opens on it.
        final List remindDaysList = CycleUtils.getReminderOptions();

        remindDaysIndex =
            CycleUtils.indexOfValue(remindDaysList, preRemindDaysText);
        editConfView.showRecurrence(
            remindDaysList,
            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_select_advance_notification_days),
            remindDaysIndex,
            CycleUtils.getCycleUnitText(
                CycleType.CYCLE_TYPE_DAY, remindDaysIndex <= 1),
            new SingleColumnPickerDialog.ConfirmListener() {
                @Override
                public void onConfirm(String itemTag, int itemValue) {
                    // The picked index doubles as the day count. It is compared with
                    // originalRemindDays for bit 65536 and stored directly as preRemindDays.
                    if (originalRemindDays == itemValue) {
                        updateChangeFlag(65536, false);
                    } else {
                        updateChangeFlag(65536, true);
                    }

                    remindDaysIndex = itemValue;
                    cycleParam.setPreRemindDays(remindDaysIndex);
                    preRemindDaysText = (String) remindDaysList.get(remindDaysIndex);
                    if (remindDaysIndex == 0) {
                        editConfView.setSelectedPreMindDays(preRemindDaysText);
                    } else {
                        editConfView.setSelectedPreMindDays(
                            preRemindDaysText
                                + CycleUtils.getCycleUnitText(
                                CycleType.CYCLE_TYPE_DAY,
                                remindDaysIndex <= 1));
                    }
                }
            });
    }

    /**
     * 循环间隔
     */
    @Override
    public void onRepeatIntervalClick() {
        // Interval options depend on cycleType. A pick only updates the working interval and its
        // label; cycleParam and bit 262144 change in onConfirmClick.
        final List intervalList =
            CycleUtils.getCycleNumberOptions(cycleType);
        selectedIntervalIndex = CycleUtils.indexOfValue(intervalList, cycleInterval);
        if (editConfView != null) {
            editConfView.showCycleResult(
                intervalList,
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_enterprise_create_choose),
                selectedIntervalIndex,
                cycleType,
                new PickerDialog.OnPickListener() {
                    @Override
                    public void onPick(String tag, int which) {
                        selectedIntervalIndex = which;
                        cycleInterval = (String) intervalList.get(selectedIntervalIndex);
                        editConfView.setCycleIntervalText(cycleInterval);
                    }
                });
        }
    }

    @Override
    public void onMediaTypeClick() {
        // Shows the media-type popup; the choice is handled by onConfTypeSelected.
        if (editConfView != null) {
            editConfView.showInviteList(buildMediaTypeItems(),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_type),
                (item, position) -> onConfTypeSelected(item, position));
        }
    }

    /**
     * After each edit, sets bit 1 by comparing the text with the loaded subject. Empty text counts
     * as null, so an empty field matches a null subject. Nothing is flagged until the detail has
     * loaded.
     */
    private void addSubjectWatcher() {
        editConfView.addInputWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String newSubject = null;
                if (!TextUtils.isEmpty(s)) {
                    newSubject = s.toString();
                }

                if (confDetail != null) {
                    String oldSubject = confDetail.getConfSubject();
                    if ((oldSubject != null && oldSubject.equals(newSubject))
                        || (oldSubject == null && newSubject == null)) {
                        updateChangeFlag(1, false);
                    } else {
                        updateChangeFlag(1, true);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    /**
     * 自动发布总结
     */
    @Override
    public void onReviewSummaryChanged(boolean value) {
        // isEnabledFlag is the inverse of auto-publish; bit 33554432 compares it with the loaded
        // value.
        isEnabledFlag = value;
        updateChangeFlag(33554432, value != originalEnabledFlag);
    }

    /**
     * 信息安全设置
     */
    @Override
    public void onInformationSecurityClick() {
        // Hides the main page, shows the security area through setGuestCount and reports the tap.
        if (editConfView != null) {
            setMainViewVisible(View.GONE);
            editConfView.setGuestCount(View.VISIBLE);
            UtReporter.getInstance().reportEvent("ut_event_key_value", "EditConf",
                "information_security_item",
                null);
        }
    }

    @Override
    public void onWaitingRoomHelpClick() {
        ConfSettingsView view = editConfView;
        if (view != null) {
            view.createDialog(
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_enable_waiting_room_help),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know),
                Gravity.START,
                (dialog, button, which) -> dismissWaitingRoomHelp(dialog, button, which)
            );
        }
    }

    /**
     * 等候室
     */
    @Override
    public void onWaitingRoomChanged(boolean onWaitingRoomChanged) {
        // The toast appears only when the switch turns on from off; bit 2048 then compares the
        // value with the loaded one.
        if (waitingRoomOn != onWaitingRoomChanged) {
            if (onWaitingRoomChanged && editConfView != null) {
                editConfView.showToast((String)
                        AppContextUtils.getContext().getText(HwmconfStringIds.hwmconf_enable_waiting_room_toast),
                    2000, Gravity.CENTER);
            }
        }

        waitingRoomOn = onWaitingRoomChanged;
        if (originalWaitingRoomOn == onWaitingRoomChanged) {
            updateChangeFlag(2048, false);
        } else {
            updateChangeFlag(2048, true);
        }
    }

    @Override
    public void onSummaryChanged(boolean summaryOn) {
        // Maps the switch to the OPEN or CLOSE state; bit 16777216 compares it with the loaded
        // state.
        summaryState = summaryOn ? SummaryState.SUMMARY_STATE_OPEN : SummaryState.SUMMARY_STATE_CLOSE;
        updateChangeFlag(16777216, summaryState != originalSummaryState);
    }

    @Override
    public void onSubDatesChanged(final String subDates) {
        // Confirm is enabled only while at least one day is selected.
        this.listPoints = subDates;
        editConfView.setCycleConfirmBtnEnabled(!TextUtils.isEmpty(subDates));
    }

    private void adjustCycleEndDate() {
        // 31536000000 ms is 365 days. getCycleEndTime is compared in seconds, so the cap is
        // divided by 1000. The chosen end is stored zone-local in cycleParam and as milliseconds
        // in endCalendar.
        long maxEndTime = startDate.getTime() + 31536000000L;
        // 结束时间最多为开始时间后一年
        long defaultTime = Math.min(CycleUtils.getCycleEndTime(cycleParam, startDate),
            maxEndTime / 1000L);
        cycleParam
            .setEndTimeStamp(TimeZoneUtil.getInstance()
                .toLocalTime(defaultTime, timeZoneIndex));
        endCalendar.setTimeInMillis(defaultTime * 1000L);
    }

    /**
     * Returns false and shows a prompt when the start is earlier than the current time in the
     * selected zone. A null start passes.
     */
    private boolean checkStartTimeNotPast() {
        if (startDate != null
            && startDate.getTime()
            < TimeZoneUtil.getInstance().getTimeInZone(timeZoneIndex)) {
            ErrorLogHelper.logWarning(LOG_TAG, " start time is early than now ");
            if (editConfView != null) {
                editConfView.showPromptMessage(AppContextUtils.getContext().getString(
                    HwmconfStringIds.hwmconf_book_start_time_err_tip));
            }

            return false;
        }

        return true;
    }

    /**
     * Bit 32768 compares the picked end, in seconds, with the loaded end converted back from its
     * zone-local form; the comparison uses the pick before clamping. The end is then clamped to
     * within one year of the start: a pick before the start becomes the start, and a pick 400 days
     * later becomes start plus 365 days.
     */
    private void onCycleEndSelected(Calendar selectedCalendar) {
        long selectedEnd = selectedCalendar.getTimeInMillis();
        String selectedEndStr = String.valueOf(selectedEnd / 1000L);
        long origEnd = TimeZoneUtil.getInstance().fromLocalTime(originalEndTimestamp, timeZoneIndex);
        String origEndStr = String.valueOf(origEnd);
        if (selectedEndStr.equals(origEndStr)) {
            updateChangeFlag(32768, false);
        } else {
            updateChangeFlag(32768, true);
        }

        // 结束时间限制在开始时间之后一年内
        if (selectedEnd < startDate.getTime()) {
            selectedEnd = startDate.getTime();
        } else if (((selectedEnd - startDate.getTime()) / 1000L) >= 31536000L) {
            selectedEnd = startDate.getTime() + 31536000000L;
        }
        endCalendar.setTimeInMillis(selectedEnd);
        //赋值给背后的结束时间戳
        long localEnd = TimeZoneUtil.getInstance().toLocalTime(selectedEnd / 1000L, timeZoneIndex);
        cycleParam
            .setEndTimeStamp(CycleUtils.clampToInt(localEnd));
        refreshCycleSummary();
    }

    /**
     * Counts the occurrences for cycleParam. More than 50 shows a warning and the summary displays
     * 50. Zero shows a warning and disables save directly, outside changeFlags.
     */
    private void refreshCycleSummary() {
        int occurNum = CycleUtils.countCycleOccurrences(cycleParam, timeZoneIndex);
        if (occurNum > 50) {
            editConfView.showToast(
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_meeting_number_exceeds_maximum),
                2000,
                Gravity.CENTER);
            occurNum = 50;
        }

        if (occurNum == 0) {
            editConfView.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_no_meeting),
                2000,
                Gravity.CENTER);
            editConfView.setSaveConfBtnEnable(false);
        }

        String summary = CycleUtils.formatCycleSummary(endCalendar, occurNum);
        editConfView.setSelectedEndByDate(summary);
    }

    /**
     * 会议结束周期设置
     */
    @Override
    public void onCycleEndByClick() {
        ConfSettingsView view = editConfView;
        if (view == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "Editconfview is null, cannot continue");
            return;
        }

        // The end picker opens at endCalendar and also receives startDate; the pick goes to
        // onCycleEndSelected.
        view.showScheduleTime(calendar -> onCycleEndSelected(calendar), endCalendar.getTimeInMillis(), startDate);
    }

    /**
     * Reports only real changes of the switch; bit 8388608 compares the value with the loaded one.
     */
    @Override
    public void onSupportMultiShareChanged(boolean isChecked) {
        ErrorLogHelper.logError(LOG_TAG, " onSupportMultiShareSwitchCheckedChanged isChecked : " + isChecked);
        if (multiShareEnabled != isChecked) {
            multiShareEnabled = isChecked;
            UtReporter.getReportListener().reportBoolEvent(multiShareEnabled, "EditConf");
        }
        updateChangeFlag(8388608, multiShareEnabled != originalSupportMultiShare);
    }

    /**
     * After a common meeting is saved, reports which fields differ from the loaded detail:
     * subject, start text, media type, duration, auto-record, join type and attendee count.
     */
    private void trackChanges(String confId, ConfMediaType detailMediaType, boolean autoRecordOn,
        String detailStartTime) {
        int attendeeCount =
            confDetail.getAttendeeList() != null ? confDetail.getAttendeeList().getAttendeeSize() : 0;
        UtReporter.getReportListener().reportPermissions(confId, !subjectText.equals(confDetail.getConfSubject()),
                        !startTimeText.equals(detailStartTime), confMediaType != detailMediaType,
                        durationMinutes != confDetail.getDurationMinutes(),
                        autoRecordOn != confDetail.getIsAutoRecord(), allowJoinUserType != confDetail.getConfAllowJoinUserType(),
                        attendees.size() != attendeeCount);
    }

    private boolean isFixedIdVmr(final ConfDetail detailModel) {
        return detailModel.getIsVmr()
                && detailModel.getVmrIdType() == VmrIdType.FIXED_ID;
    }

    /**
     * After the base handling, looks up the edited VMR in the cloud list by id; when several
     * entries match, the last one wins. A positive duration there switches the limit on: the
     * record row is shown, the lock state gets the limit and the duration label is redrawn.
     */
    @Override
    protected void onVmrInfoLoaded(VmrInfo currentEditVmr, VmrInfoList cloudVmrList) {
        if (editConfView == null) {
            ErrorLogHelper.logWarning(LOG_TAG, " mEditConfView is null ");
            return;
        }

        super.onVmrInfoLoaded(currentEditVmr, cloudVmrList);

        if (TextUtils.isEmpty(vmrId)) {
            ErrorLogHelper.logError(LOG_TAG, "vmrId is null");
            return;
        }

        if (cloudVmrList == null || cloudVmrList.getNumOfVmrs() <= 0) {
            ErrorLogHelper.logError(LOG_TAG, "cloudVmrList is null");
            return;
        }

        VmrInfo currVmrInfo = null;
        for (VmrInfo vmrInfo : cloudVmrList.getVmrs()) {
            if (vmrInfo.getVmrId().equals(vmrId)) {
                currVmrInfo = vmrInfo;
            }
        }

        if (currVmrInfo == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "cannot find editing vmr info");
            return;
        }

        ErrorLogHelper.logError(LOG_TAG, "current editing vmr duration is:" + currVmrInfo.getDuration());

        hasVmrDuration = currVmrInfo.getDuration() > 0;
        editConfView.setRecordState(hasVmrDuration ? View.VISIBLE : View.GONE);
        if (hasVmrDuration) {
            vmrDuration = currVmrInfo.getDuration();
            editConfView.setLockState(vmrDuration);
            showDuration(durationMinutes);
        }
    }

    /**
     * 应用周期性会议的详情
     *
     * @param detailModel 会议详情数据模型
     */
    private void applyCycleDetail(ConfDetail detailModel) {
        conferenceType = detailModel.getConferenceType();
        // Only recurring meetings take the recurrence fields; for any other type the switch is
        // just shown as off.
        if (conferenceType == ConferenceType.CONF_TYPE_CYCLE) {
            ErrorLogHelper.logError(LOG_TAG, "got cycle conf");
            isCycleConf = true;
            cycleParam = detailModel.getCycleParam();
            subConfParams = detailModel.getSubConfParam();
            // Without occurrences, the end comes from the series end date. With occurrences, the
            // start and end dates are rewritten from the first and last occurrence starts, and
            // endCalendar points at the last start.
            if (subConfParams == null || subConfParams.size() == 0) {
                endCalendar.setTimeInMillis(
                    TimeZoneUtil.getInstance()
                        .fromLocalTime(cycleParam.getEndDate(), timeZoneIndex) * 1000L);
            } else {
                long firstStartDate = TimeZoneUtil.getInstance()
                    .toLocalTime(
                        ((SubCycleConfParam) (subConfParams.get(0))).getStartTimeStamp(),
                        timeZoneIndex);
                long lastStartDate = TimeZoneUtil.getInstance()
                    .toLocalTime(
                        ((SubCycleConfParam) (subConfParams.get(subConfParams.size() - 1)))
                            .getStartTimeStamp(),
                        timeZoneIndex);
                endCalendar.setTimeInMillis(
                    TimeZoneUtil.getInstance().fromLocalTime(lastStartDate, timeZoneIndex) * 1000L);
                cycleParam.setStartDate(firstStartDate);
                cycleParam.setEndDate(lastStartDate);
            }

            // 周期会议类型
            cycleType = cycleParam.getCycleType();
            cycleInterval = String.valueOf(cycleParam.getInterval());
            preRemindDaysText = String.valueOf(cycleParam.getPreRemindDays());
            remindDaysIndex = cycleParam.getPreRemindDays();
            listPoints = cycleParam.getListPoints();
            // pendingIndex keeps the loaded interval minus one for the comparison in
            // onConfirmClick.
            pendingIndex = cycleParam.getInterval() - 1;

            originalCycleType = cycleType;
            lastCycleType = cycleType;
            originalRemindDays = remindDaysIndex;
            originalListPoints = listPoints;
            originalEndTimestamp = cycleParam.getEndDate();

            // A loaded series cannot be turned back into a single meeting, so its switch is
            // checked and then disabled.
            editConfView.setMonthAdapterType(cycleType == CycleType.CYCLE_TYPE_WEEK);
            editConfView.setCycleMeetingSwitchChecked(true);
            editConfView.setCycleMeetingSwitchEnabled(false);
        } else {
            editConfView.setCycleMeetingSwitchChecked(false);
        }
    }

    /**
     * Uses the second date format when the start falls in the current year and the first format
     * otherwise.
     */
    private void showStartTime(long startTime) {
        String dateFormat = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_date_format_two);
        if (!DateTimeUtils.isSameYear(new Date(), new Date(startTime))) {
            dateFormat = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_date_format_one);
        }

        if (editConfView != null) {
            editConfView.setSelectedStartTime(DateTimeUtils.formatDate(new Date(startTime), dateFormat));
        }
    }

    /**
     * Copies the loaded detail into each working field and its original counterpart, then draws
     * the view. The detail is stored even when it is null. The occurrence must be resolved first,
     * and the zone index must be set before applyCycleDetail, which converts times with it.
     */
    private void applyConfDetail(ConfDetail detailModel) {
        confDetail = detailModel;
        if (detailModel == null || editConfView == null) {
            return;
        }
        ErrorLogHelper.logError(LOG_TAG,
            " onGetConfDetailResult onSuccess confId: " + StringHelper.maskGeneric(confDetail.getConfId()));

        if (isSubConf) {
            subConfParam = CycleUtils.getSubCycleParam(confDetail, subConfIndex);
        }

        int layoutTimeZoneIndex = TimeZoneUtil.getInstance().indexOfTimeZoneId(detailModel.getTimeZone());
        long startTime = isSubConf && subConfParam != null
            ? subConfParam.getStartTimeStamp()
            : detailModel.getStartTimeStamp();

        editConfView.setSelectedTimeZonePosition(layoutTimeZoneIndex);
        // The start text is formatted in the meeting's own zone, then parsed back into startDate,
        // so both views of the start agree.
        startTimeText =
            DateTimeUtils.formatLocalTime(TimeZoneUtil.getInstance().getTimeZoneObject(layoutTimeZoneIndex),
                "yyyy-MM-dd HH:mm",
                startTime * 1000L);
        timeZoneIndex = layoutTimeZoneIndex;
        timeZone = TimeZone.getTimeZone(TimeZoneUtil.getInstance().getZoneNameAt(layoutTimeZoneIndex));
        editConfView.setSelectedTimeZone(TimeZoneUtil.getInstance().getZoneValue(timeZoneIndex));
        vmrId = confDetail.getVmrId();
        isVmr = confDetail.getIsVmr() ? 1 : 0;

        durationMinutes = getDurationMinutes();
        allowJoinUserType =
            isSubConf ? subConfParam.getCallInRestriction() : confDetail.getConfAllowJoinUserType();
        waitingRoomOn = confDetail.getIsOpenWaitingRoom();
        originalWaitingRoomOn = waitingRoomOn;
        forbiddenScreenShots = confDetail.getForbiddenScreenShots();
        originalForbiddenScreenShots = forbiddenScreenShots;
        supportWatermark = confDetail.getSupportWatermark();
        originalWatermark = supportWatermark;

        startDate =
                DateTimeUtils.parseDate(startTimeText, "yyyy-MM-dd HH:mm");
        originalStartDate = startDate;

        if (confDetail.getAttendeeList() != null
            && confDetail.getAttendeeList().getAttendees() != null) {
            originalAttendees = confDetail.getAttendeeList().getAttendees();
        } else {
            originalAttendees = Collections.emptyList();
        }

        // The loaded attendees are appended to the inherited attendees list, which
        // refreshAttendees later compares with originalAttendees.
        attendees.addAll(originalAttendees);

        autoRecord =
            isSubConf ? subConfParam.getIsAutoRecord() : confDetail.getIsAutoRecord();
        originalAutoRecord = autoRecord;
        supportSummary = confDetail.getSupportSummary();
        originalSummaryState = confDetail.getDefaultSummaryState();
        summaryState = confDetail.getDefaultSummaryState();
        // isEnabledFlag and its original are stored as the inverse of auto-publish.
        originalEnabledFlag = !confDetail.getAutoPublishSummary();
        isEnabledFlag = !confDetail.getAutoPublishSummary();
        confMediaType = isSubConf ? subConfParam.getConfMediaType() : confDetail.getMediaType();
        originalConfMediaType = this.confMediaType;
        mailOn = confDetail.getIsMailOn();
        originalMailOn = mailOn;
        smsOn = confDetail.getIsSmsOn();
        originalSmsOn = smsOn;
        emailCalendarOn = confDetail.getIsEmailCalenderOn();
        originalEmailCalendarOn = emailCalendarOn;

        guestJoinNeedsPassword = !confDetail.getIsGuestJoinConfWithoutPwd();

        allowGuestStartConf =
            isSubConf ? subConfParam.getAllowGuestStartConf() : confDetail.getAllowGuestStartConf();
        originalAllowGuestStartConf = allowGuestStartConf;
        allowGuestStartConfTime = isSubConf ? subConfParam.getAllowGuestStartConfTime() :
            confDetail.getAllowGuestStartConfTime();
        // Both join-before-host indices come from the same lookup, so nothing counts as changed
        // right after loading.
        joinBeforeHostIndex = JoinBeforeHostOptions.getValueOrDefault(allowGuestStartConfTime);
        originalJoinBeforeHostIndex = joinBeforeHostIndex;

        AutoMuteType autoMuteType = confDetail.getAutoMuteMode();
        autoMuteEnabled = autoMuteType == AutoMuteType.AUTO_MUTE_TYPE_MUTE;
        AutoMuteType hardwareAutoMuteType = confDetail.getHardTerminalAutoMuteMode();
        hardTerminalAutoMute = hardwareAutoMuteType == AutoMuteType.AUTO_MUTE_TYPE_MUTE;
        originalAutoMute = autoMuteEnabled;
        originalHardTerminalMute = hardTerminalAutoMute;

        applyMultiShare(detailModel);

        applyCycleDetail(detailModel);

        refreshViewFromDetail(startTimeText);
        loadMyInfo();

        // Record permission and SMS availability come from the corp config when one is available;
        // otherwise the defaults of true remain.
        CorpConfigParam corpConfig = NativeSDK.getLoginApi().getCorpConfigInfo();
        if (corpConfig != null) {
            hasRecordPerm = corpConfig.getHasRecordPerm();
            smsEnabled = corpConfig.getIsSMSEnable();
        }

        // Visibility updates run last because they depend on the fields set above.
        updateWatermarkVisibility();
        refreshWatermarkVisibility();
        refreshViewFlags();
        ErrorLogHelper.logError(LOG_TAG, "set setConfSetting succeed");
    }

    private void applyMultiShare(ConfDetail confDetailModel) {
        // Keeps the loaded multi-share value as the baseline for bit 8388608 and shows it on the
        // switch.
        originalSupportMultiShare = confDetailModel.getSupportMultiShare();
        if (editConfView != null) {
            editConfView.setSupportMultiShareSwitch(originalSupportMultiShare);
        }
    }

    private void refreshViewFromDetail(String startTime) {
        // Writes the loaded values into the view. The mail, SMS and calendar switches are locked
        // according to the detail's values.
        editConfView.setConfTitle(confDetail.getConfSubject());
        editConfView.setConfStartTime(startTime);
        showDuration(durationMinutes);
        editConfView.setDefaultConfType(confMediaType, confDetail.getConfServerType());
        editConfView.setAllowJoinUserType(allowJoinUserType);
        editConfView.setSummaryChecked(summaryState == SummaryState.SUMMARY_STATE_OPEN);
        editConfView.setConfReviewSummaryChecked(isEnabledFlag);
        editConfView.setRecordSwitchChecked(autoRecord);
        editConfView.setMailSwitchLocked(confDetail.getIsMailOn());
        editConfView.setSmsSwitchLocked(confDetail.getIsSmsOn());
        editConfView.setEmailCalendarLocked(confDetail.getIsEmailCalenderOn());

        // The notice area is shown only when the guest-waiting feature switch equals 1.
        editConfView.setNoticeState(UsgConfigCache.getInstance(AppContextUtils.getApplication())
            .getUsgSwitchConfig().getGuestWaitingFeatureSwitch() == 1 ? View.VISIBLE : View.GONE);
        // 支持访客开启会议
        editConfView.setJoinBeforeHostSwitchChecked(allowGuestStartConf);
        // The join-before-host row appears for meetings that allow guests and are not fixed-id VMR
        // meetings. A time of 0 shows the anytime text; any other value shows a minute count.
        if (allowGuestStartConf && !isFixedIdVmr(confDetail)) {
            editConfView.setBeforeJoinTimeAreaVisibility(View.VISIBLE);
            //设置访客加入文案
            if (allowGuestStartConfTime == 0) {
                editConfView.setSelectedTimeJoinBeforeHost(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_joinbeforehost_anytime));
            } else {
                editConfView.setSelectedTimeJoinBeforeHost(String.format(
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_joinbeforehost_minute),
                    allowGuestStartConfTime));
            }
        } else {
            editConfView.setBeforeJoinTimeAreaVisibility(View.GONE);
        }

        ErrorLogHelper.logError(LOG_TAG,
            " handleEditConfView,  IsOpenWaitingRoom = "
                + confDetail.getIsOpenWaitingRoom()
                + ", mIsWaitingRoomOn = "
                + waitingRoomOn
                + " forbiddenScreenshots: "
                + confDetail.getForbiddenScreenShots());
        updateCorpVisibility();
        updateWatermarkVisibility();
        updateMultiShareVisibility();

        editConfView.setEnableWaitingRoomSwitchChecked(confDetail.getIsOpenWaitingRoom());
        editConfView.setForbiddenScreenShotsSwitchChecked(confDetail.getForbiddenScreenShots());

        editConfView.setWaterMarkShowLevel(true, false);
        // For a series, the summary count uses the occurrence list size when the list exists,
        // otherwise CycleUtils' count. The reminder area follows mail and SMS.
        if (conferenceType == ConferenceType.CONF_TYPE_CYCLE) {
            editConfView.showCycleConfig(cycleParam);
            editConfView.setSelectedEndByDate(CycleUtils.formatCycleSummary(endCalendar, subConfParams != null
                ? subConfParams.size()
                : CycleUtils.countCycleOccurrences(cycleParam, timeZoneIndex)));
            if (cycleParam.getPreRemindDays() == 0) {
                editConfView.setSelectedPreMindDays(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_no_notice));
            } else {
                editConfView.setSelectedPreMindDays(
                    preRemindDaysText
                        + CycleUtils.getCycleUnitText(
                        CycleType.CYCLE_TYPE_DAY,
                        remindDaysIndex <= 1));
            }
            editConfView.setCycleIntervalText(cycleInterval);
            editConfView.setCycleType(cycleType);
            if (mailOn || smsOn) {
                editConfView.setPreMindAreaVisibility(View.VISIBLE);
            } else {
                editConfView.setPreMindAreaVisibility(View.GONE);
            }
        } else {
            editConfView.setPreMindAreaVisibility(View.GONE);

            editConfView.setCyclePatternVisibility(View.GONE);
            editConfView.setCycleEndByVisibility(View.GONE);
        }
    }

    /**
     * Offers SMS only when the corp config enables it and isChinaSite is true. Auto-record is
     * offered only with record permission and summaries enabled, and only for a single meeting
     * that is neither recurring nor an occurrence. Editing an occurrence also disables the
     * recurrence switch and the attendee menu.
     */
    private void refreshViewFlags() {
        if (editConfView != null) {
            boolean smsSupported = smsEnabled && SiteConfig.getDbSettingsUpdater().isChinaSite();
            boolean autoRecordSupported = hasRecordPerm
                && SummaryManager.getInstance().isSummaryEnabled(false)
                && !isSubConf
                && !isCycleConf;
            editConfView.setConfSetting(hasRecordPerm,
                autoRecordSupported,
                autoRecordSupported,
                smsSupported,
                true,
                AppConfig.isSkipOnboarding(),
                true);
            editConfView.setNotifySwitchesEnabled(isSubConf);
            if (isSubConf) {
                editConfView.setCycleMeetingSwitchEnabled(false);
                editConfView.setAttendeeShowMenu(false);
            }
        }
    }

    private void setMainViewVisible(int visibility) {
        // Keeps isMainViewShown in step with the main page's visibility.
        if (editConfView != null) {
            editConfView.setConfEditVisibility(visibility);
            isMainViewShown = visibility == View.VISIBLE;
        }
    }

    /**
     * Sets bit 16 when the counts differ or when any loaded attendee has no equal entry in the
     * current list. Same size with every entry found clears the bit. Only membership is checked,
     * so reordering counts as unchanged.
     */
    @Override
    protected void refreshAttendees() {
        List currentAttendees = attendees;
        if (currentAttendees != null) {
            if (originalAttendees == null || currentAttendees.size() != originalAttendees.size()) {
                updateChangeFlag(16, true);
                return;
            }

            for (AttendeeBaseInfo original : (List<AttendeeBaseInfo>) originalAttendees) {
                boolean isExist = false;
                for (AttendeeBaseInfo attendee : (List<AttendeeBaseInfo>) attendees) {
                    if (original.equals(attendee)) {
                        isExist = true;
                        break;
                    }
                }

                if (!isExist) {
                    updateChangeFlag(16, true);
                    return;
                }
            }

            updateChangeFlag(16, false);
        }
    }

    @Override
    public void removeAttendee(int position) {
        // Re-evaluates bit 16 after the base class removes the entry.
        super.removeAttendee(position);
        refreshAttendees();
    }

    /**
     * 每个修改项占一位，存在修改时才允许保存
     */
    private void updateChangeFlag(int flag, boolean changed) {
        // After a failed load, every update is ignored.
        if (loadFailed) {
            return;
        }

        // Sets or clears the bit. For example, with changeFlags at 6, clearing 2 gives ~2 & 6 = 4,
        // so save stays enabled because bit 4 remains.
        if (changed) {
            changeFlags |= flag;
        } else {
            changeFlags = ~flag & changeFlags;
        }

        if (editConfView != null) {
            editConfView.setSaveConfBtnEnable(changeFlags != 0);
        }
    }

    /**
     * On the main page the switch applies at once. Elsewhere, turning it off applies at once,
     * while turning it on asks for confirmation: the first listener reverts to off and unchecks
     * the switch, the second keeps it on. Passing originalForbiddenScreenShots as the changed flag
     * marks a change exactly when the new value, false, differs from it.
     */
    @Override
    public void onScreenShotsChanged(boolean isChecked) {
        if (isMainViewShown) { // 当前在基本设置页面
            forbiddenScreenShots = isChecked;
            updateChangeFlag(1048576, forbiddenScreenShots != originalForbiddenScreenShots);
        } else {
            if (!isChecked) { // 关闭禁止截屏/录屏，界面不变，不弹提示框
                forbiddenScreenShots = false;
                updateChangeFlag(1048576, originalForbiddenScreenShots);
            } else {
                if (editConfView != null) {
                    editConfView.showConfirmDialogs(new DialogHelper.DialogButtonListener() {
                        @Override
                        public void onClick(Dialog dialog, Button button, int type) {
                            dialog.dismiss();
                            forbiddenScreenShots = false;
                            updateChangeFlag(1048576, originalForbiddenScreenShots);
                            if (editConfView != null) {
                                editConfView.setForbiddenScreenShotsSwitchChecked(false);
                            }
                        }
                    }, new DialogHelper.DialogButtonListener() {
                        @Override
                        public void onClick(Dialog dialog, Button button, int type) {
                            dialog.dismiss();
                            forbiddenScreenShots = true;
                            updateChangeFlag(1048576, !originalForbiddenScreenShots);
                        }
                    });
                }
            }
        }
    }

    /**
     * Copies the working recurrence fields into cycleParam. Interval and reminder text are applied
     * only when all digits, start and end are written as zone-local seconds clamped to int, and an
     * empty day selection is regenerated from originalStartDate.
     */
    private void fillCycleParam() {
        if (cycleParam == null) {
            ErrorLogHelper.logFatal(LOG_TAG, "invalid cycle conf param");
            return;
        }

        if (!TextUtils.isEmpty(cycleInterval)) {
            if (TextUtils.isDigitsOnly(cycleInterval)) {
                cycleParam.setInterval(StringHelper.parseInt(cycleInterval));
            }
        }

        cycleParam.setCycleType(cycleType);
        long startTime = TimeZoneUtil.getInstance().toLocalTime(
                startDate.getTime() / 1000L, timeZoneIndex);
        cycleParam.setStartTimeStamp(CycleUtils.clampToInt(startTime));
        long localEndTimeStamp = TimeZoneUtil.getInstance()
            .toLocalTime(endCalendar.getTimeInMillis() / 1000L, timeZoneIndex);
        cycleParam.setEndTimeStamp(CycleUtils.clampToInt(localEndTimeStamp));

        if (TextUtils.isEmpty(listPoints)) {
            cycleParam.setListPoints(
                getCycleNumberOptionsText(cycleParam.getCycleType(), originalStartDate));
        } else {
            cycleParam.setListPoints(listPoints);
        }

        if (!TextUtils.isEmpty(preRemindDaysText)) {
            if (TextUtils.isDigitsOnly(preRemindDaysText)) {
                cycleParam.setPreRemindDays(StringHelper.parseInt(preRemindDaysText));
            }
        }
    }

    /**
     * 按周期类型重置提前通知天数
     */
    private void resetRemindDays() {
        if (cycleParam != null && cycleParam.getCycleType() != null) {
            // Daily sets the reminder to 0, weekly to 1 and monthly to 2; any other type keeps the
            // current values.
            switch (cycleParam.getCycleType()) {
                case CYCLE_TYPE_DAY:
                    remindDaysIndex = 0;
                    preRemindDaysText = "0";
                    break;
                case CYCLE_TYPE_WEEK:
                    remindDaysIndex = 1;
                    preRemindDaysText = "1";
                    break;
                case CYCLE_TYPE_MONTH:
                    remindDaysIndex = 2;
                    preRemindDaysText = "2";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the occurrence update from the occurrence at subConfIndex in the detail, plus the
     * edited media type, start in zone-local seconds, length, auto-record, call-in restriction and
     * guest-start settings, while keeping the stored record auth type. Sending waits for the same
     * pre-check as a full save.
     */
    public void modifySubCycleConf() {
        final ModifySubCycleConfParam modifyParam = new ModifySubCycleConfParam();
        modifyParam.setConfId(confId);
        SubCycleConfParam subCycleObj =
            (SubCycleConfParam) (confDetail.getSubConfParam().get(subConfIndex));
        modifyParam.setSubConfID(subCycleObj.getSubConfID());
        modifyParam.setConfMediaType(confMediaType);

        long startTime = startDate.getTime();
        modifyParam.setStartTimeStamp(TimeZoneUtil.getInstance().toLocalTime(startTime / 1000L, timeZoneIndex));
        modifyParam.setConfLen(durationMinutes);
        modifyParam.setIsAutoRecord(autoRecord);
        modifyParam.setRecordAuthType(subCycleObj.getRecordAuthType());
        modifyParam.setCallInRestriction(allowJoinUserType);
        modifyParam.setAllowGuestStartConf(allowGuestStartConf);
        modifyParam.setAllowGuestStartConfTime(allowGuestStartConfTime);

        ConfPreChecker.getInstance().check(editConfView.getLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(canModify -> onSubConfModifyConfirmed(modifyParam, canModify), EditConfPresenter::logModifySubConfError);
    }

    /**
     * Sends the occurrence update when the pre-check allows it; otherwise it only calls dismiss on
     * the view.
     */
    private void onSubConfModifyConfirmed(ModifySubCycleConfParam subCycleConfParam,
        final Boolean canModify) {
        if (canModify) {
            NativeSDK.getConfMgrApi()
                .modifySubCycleConf(subCycleConfParam,
                    new SdkCallbackWrapper<>(new SubCycleModifyCallback(subCycleConfParam)));
        } else {
            editConfView.dismiss();
        }
    }

    /**
     * Error handler for the occurrence pre-check; it reports the same network error type as
     * logModifyError.
     */
    private static void logModifySubConfError(Throwable err) {
        ErrorLogHelper.logWarning(LOG_TAG, err.toString());
        UtReporter.getInstance().reportEvent("ut_event_interrupt_event", "func_interrupt_join_conf_manage",
            ConfErrorType.EDIT_CONF_NETWORK_ERROR.getErrorCode(),
            ConfErrorType.EDIT_CONF_NETWORK_ERROR.getErrorDesc());
    }

    /**
     * Logs the code and calls dismiss on the view; no message is shown here.
     */
    private void showEditFailure(SDKERR result) {
        ErrorLogHelper.logError(LOG_TAG, " handleEditConfFailed result: " + result);
        if (editConfView != null) {
            editConfView.dismiss();
        }
    }

    /**
     * Reads the conference type from the detail before checking the view. Both types get the
     * success toast, but only common meetings are reported through trackChanges. Afterwards the
     * cached contact selection is dropped and the detail is queried again, so an active
     * ConfScreenController receives the new info and attendee list; a failed query is ignored.
     */
    private void handleEditSuccess(String confId) {
        ErrorLogHelper.logError(LOG_TAG, " handleEditConfSuccess ");
        final ConferenceType finalConferenceType = confDetail.getConferenceType();
        if (editConfView == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "edit conf view is null");
            return;
        }

        // trackChanges receives the loaded media type, the current autoRecord and the loaded start
        // formatted like startTimeText, so each value can be compared with its edited counterpart.
        final ConfMediaType finalConfType = isSubConf
            ? subConfParam.getConfMediaType()
            : confDetail.getMediaType();
        final boolean finalRecordOn = autoRecord;

        editConfView.dismiss();
        editConfView.dismissAll();
        String oldStartTime = DateTimeUtils.formatUnixTime(isSubConf
            ? subConfParam.getStartTimeStamp()
            : confDetail.getStartTimeStamp(), "yyyy-MM-dd HH:mm");

        if (finalConferenceType == ConferenceType.CONF_TYPE_COMMON) {
            editConfView.showToast(
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_edit_success),
                2000,
                Gravity.CENTER);
            trackChanges(confId, finalConfType, finalRecordOn, oldStartTime);
        } else {
            editConfView.showToast(
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_edit_success),
                2000,
                Gravity.CENTER);
        }
        CacheManager.getInstance().removeEntry("contactSelected");
        NativeSDK.getConfMgrApi().
                queryConfInfo(confId, new SdkCallback<ConfDetail>() {
                    @Override
                    public void onSuccess(ConfDetail detail) {
                        ConfInfo uiConfInfo = ConfInfo.fromConfDetail(detail);
                        if (ConfUiManager.getShareSessionHandler() != null
                            && ConfUiManager.getShareSessionHandler() instanceof ConfScreenController
                            && uiConfInfo != null) {
                            ConfScreenController controller = (ConfScreenController) ConfUiManager.getShareSessionHandler();
                            controller.updateConfInfo(attendeeHelper.toAttendeeList(attendees), uiConfInfo);
                        }
                    }

                    @Override
                    public void onFailed(SDKERR sdkerr) {
                    }
                });
    }

    /**
     * Callback for occurrence updates, handled like modifyConfAndNotify; success uses the meeting
     * id stored in the parameters.
     */
    class SubCycleModifyCallback implements RemindableSdkCallback<Void> {

        final ModifySubCycleConfParam modifyParam;

        SubCycleModifyCallback(final ModifySubCycleConfParam modifyParam) {
            this.modifyParam = modifyParam;
        }

        @Override
        public void onSuccess(Void result) {
            handleEditSuccess(modifyParam.getConfId());
        }

        @Override
        public void onFailed(final SDKERR errCode) {
            showEditFailure(errCode);
        }

        @Override
        public void onRemind(SDKERR errCode) {
            if (editConfView != null) {
                String message;
                if (errCode == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                    message = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_edit_conf_timeout);
                } else if (errCode == SDKERR.SDK_EVVOVEX_REQUEST_FAILED) {
                    message = AppContextUtils.getContext()
                        .getString(HwmconfStringIds.hwmconf_message_request_exception);
                } else {
                    message = ErrorCodeMessages.getErrorMessage(errCode);
                }
                message = TextUtils.isEmpty(message)
                    ? AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_edit_failed)
                    : message;
                editConfView.showPromptMessage(message);
            }
        }

    }

    /**
     * Sticky subscription on the main thread, so the last posted corp-type event arrives on
     * registration. It stores the public-register flag and hides the allow-incoming area for
     * publicly registered corps.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberEnterpriseTypeState(final CorpTypeInfo event) {
        ErrorLogHelper.logError(LOG_TAG, "subscriberEnterpriseTypeState. type:" + event.getCorpType());
        if (event.isPublicRegister() != isPublicRegister) {
            isPublicRegister = event.isPublicRegister();
        }

        editConfView.setAllowIncomingUserAreaVisibility(event.isPublicRegister() ? View.GONE : View.VISIBLE);
    }

}
