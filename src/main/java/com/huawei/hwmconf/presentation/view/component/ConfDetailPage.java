/*
 * Shows one meeting's details as a FrameLayout that inflates its own detail layout and fills the
 * rows from SDK conference info. init looks up every view once and wires the clickable rows, so
 * all later setters only change text and visibility. bindConfInfo is the main entry point: it
 * fills the base rows for any ConfBaseInfo and adds the attendee, recording, summary and security
 * rows only when given a ConfDetail. Clicks reach the host only through a ConfDetailListener set
 * with setListener. The confType field is shared with the inner helper, which reads it on each
 * call to report a count and title.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.huawei.hwmconf.presentation.adapter.AttendeeHorizontalAdapter;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AutoMuteType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfState;
import com.huawei.hwmsdk.enums.SummaryState;
import com.huawei.hwmsdk.enums.VmrIdType;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.param.SubCycleConfParam;
import com.huawei.hwmsdk.model.result.AddAttendeeList;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfDetail;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import unnamed.ActivityBinder;
import unnamed.AccessibilityUtil;
import unnamed.AppContextUtils;
import unnamed.AutoMuteHelper;
import unnamed.ConfMenuFactory;
import unnamed.ConfType;
import unnamed.UsgConfigCache;
import unnamed.CycleUtils;
import unnamed.DateTimeUtils;
import unnamed.DateUtil;
import unnamed.DensityUtil;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;
import unnamed.ResourceIds3;
import unnamed.StringHelper;

public class ConfDetailPage extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "ConfDetailPage";

    private RelativeLayout participantsLayout;
    private RelativeLayout participantsAddLayout;
    private RelativeLayout recordLayout;
    private RelativeLayout summaryLayout;
    private RelativeLayout reviewSummaryLayout;
    private RelativeLayout guestStartConfLayout;
    private TextView guestStartConfText;
    private RelativeLayout joinBeforeHostTimeLayout;
    private TextView joinBeforeHostTimeText;
    private RelativeLayout qrCodeLayout;
    private TextView timeZoneText;
    private TextView attendeeNoText;
    private TextView attendeeNumText;
    private TextView joinConfButton;
    private TextView recordText;
    private TextView summaryText;
    private TextView reviewSummaryText;
    private TextView attendeeLabel;
    private TextView subjectText;
    private TextView startTimeText;
    private TextView startDateText;
    private TextView endTimeText;
    private TextView endDateText;
    private TextView timeLengthText;
    private TextView statusText;
    private TextView confIdText;
    private RelativeLayout chairmanPwdLayout;
    private TextView chairmanPwdText;
    private ImageView hostPwdSwitch;
    private TextView guestPwdLabel;
    private TextView guestPwdText;
    private RelativeLayout audiencePwdLayout;
    private TextView audiencePwdText;
    private View allowIncomingLayout;
    private TextView restrictText;
    /**
     * Created once in init. Both setAttendeeArea and refreshAttendees replace its items, so the
     * last of those calls decides what the strip shows.
     */
    private AttendeeHorizontalAdapter attendeeAdapter;
    private RecyclerView attendeeListView;
    private TextView cycleNumText;
    private TextView cycleDateText;
    private ViewGroup enableWaitingRoomSwitchLayout;
    private TextView enableWaitingRoomStatus;
    private ViewGroup forbiddenScreenShotsSwitchLayout;
    private TextView forbiddenScreenShotsStatus;
    private ViewGroup openWatermarkDetailLayout;
    private TextView openWatermarkStatus;
    private View cycleView;
    private ImageView mediaTypeIcon;
    private TextView cycleConfText;
    private ViewGroup enablePersonalClientSwitchLayout;
    private ViewGroup enableMeetingRoomDeviceSwitchLayout;
    private ViewGroup supportMultiShareSwitchLayout;
    private TextView personalClientStatus;
    private TextView meetingRoomDeviceStatus;
    private TextView supportMultiShareStatus;
    private ImageView setParticipantNumBtn;
    private ImageView moreBtn;
    /**
     * Stays null until setListener is called; until then onClick ignores every click, including
     * the host password switch.
     */
    private ConfDetailListener listener;
    /**
     * Built once when the field is set up; it reads confType on every call, so a later
     * setConfType(ConfType) changes what it reports.
     */
    private ActivityBinder componentHelper = new ConfDetailComponentHelper(this);
    /**
     * Only setConfType(ConfType) writes this. The setConfType(ConfBaseInfo) overload changes the
     * media icon and leaves this field alone.
     */
    private ConfType confType = ConfType.NORMAL;

    public ConfDetailPage(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ConfDetailPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConfDetailPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ConfDetailPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * True only when the meeting is a VMR meeting and its id type is FIXED_ID; a non-VMR meeting
     * with a FIXED_ID type still gives false.
     */
    private boolean isFixedIdVmr(ConfDetail confDetail) {
        return confDetail.getIsVmr() && confDetail.getVmrIdType() == VmrIdType.FIXED_ID;
    }

    @SuppressWarnings("ConstantConditions")
    private void init(Context context) {
        ErrorLogHelper.logError(TAG, " init ");
        // The layout is inflated without attaching and then added as the only child, so its own
        // root layout params are used inside this FrameLayout.
        addView(LayoutInflater.from(context).inflate(R.layout.hwmconf_detail_layout,
                this, false));

        // Many lookups below are null-checked because the setters guard on the same fields; a
        // missing view just disables that row's updates.
        joinConfButton = findViewById(HwmconfResourceIds2.conf_btn_one);
        if (joinConfButton != null) {
            joinConfButton.setText(HwmconfStringIds.hwmconf_join_conference_fixed);
            joinConfButton.setOnClickListener(this);
        }
        participantsLayout = findViewById(HwmconfResourceIds2.hwmconf_participants);
        if (participantsLayout != null) {
            participantsLayout.setOnClickListener(this);
        }
        attendeeNumText = findViewById(HwmconfResourceIds2.conf_attendee_num);
        attendeeNoText = findViewById(HwmconfResourceIds2.conf_attendee_no);
        setParticipantNumBtn = findViewById(HwmconfResourceIds2.conf_set_participant_num_btn);
        subjectText = findViewById(HwmconfResourceIds2.conf_subject);
        mediaTypeIcon = findViewById(HwmconfResourceIds2.conf_media_type);
        startTimeText = findViewById(HwmconfResourceIds2.conf_start_time);
        startDateText = findViewById(HwmconfResourceIds2.conf_start_date);
        endTimeText = findViewById(HwmconfResourceIds2.conf_end_time);
        endDateText = findViewById(HwmconfResourceIds2.conf_end_date);
        timeLengthText = findViewById(HwmconfResourceIds2.conf_time_length);
        statusText = findViewById(HwmconfResourceIds2.conf_status);
        confIdText = findViewById(HwmconfResourceIds2.conf_id);
        chairmanPwdText = findViewById(HwmconfResourceIds2.conf_chairman_password);
        hostPwdSwitch = findViewById(HwmconfResourceIds2.conf_host_password_switch);
        if (hostPwdSwitch != null) {
            // 主持人密码默认密文显示
            hostPwdSwitch.setOnClickListener(this);
        }
        guestPwdLabel = findViewById(HwmconfResourceIds2.conf_guest_password_tv);
        guestPwdText = findViewById(HwmconfResourceIds2.conf_guest_password);
        audiencePwdText = findViewById(HwmconfResourceIds2.audience_pwd);
        attendeeLabel = findViewById(HwmconfResourceIds2.conf_attendee_tv);
        chairmanPwdLayout = findViewById(HwmconfResourceIds2.chairman_pwd);
        audiencePwdLayout = findViewById(HwmconfResourceIds2.audience_pwd_layout);
        restrictText = findViewById(HwmconfResourceIds2.conf_restrict);
        allowIncomingLayout = findViewById(HwmconfResourceIds2.conf_allow_incoming_layout);
        recordText = findViewById(HwmconfResourceIds2.conf_record);
        recordLayout = findViewById(HwmconfResourceIds2.conf_record_layout);
        summaryText = findViewById(HwmconfResourceIds2.conf_summary);
        summaryLayout = findViewById(HwmconfResourceIds2.conf_summary_layout);
        reviewSummaryText = findViewById(HwmconfResourceIds2.conf_review_summary);
        reviewSummaryLayout = findViewById(HwmconfResourceIds2.conf_review_summary_layout);
        guestStartConfLayout = findViewById(HwmconfResourceIds2.conf_guest_start_conf_layout);
        guestStartConfText = findViewById(HwmconfResourceIds2.conf_guest_start_conf);
        joinBeforeHostTimeLayout = findViewById(HwmconfResourceIds2.conf_join_before_host_time_layout);
        joinBeforeHostTimeText = findViewById(HwmconfResourceIds2.conf_join_before_host_time);
        timeZoneText = findViewById(HwmconfResourceIds2.conf_time_zone);

        participantsAddLayout = findViewById(HwmconfResourceIds2.hwmconf_participants_add);
        if (participantsAddLayout != null) {
            // The add-participants row is always hidden here, and nothing else in this class shows
            // it again.
            participantsAddLayout.setVisibility(GONE);
        }
        attendeeListView = findViewById(HwmconfResourceIds2.conf_attendee_horizontal_list);
        // The horizontal attendee strip uses CustomLayoutManager with a scroll ratio of 0.5, set
        // before it is attached to the list.
        CustomLayoutManager linearLayoutManager = new CustomLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setScrollRatio(0.5);
        if (attendeeListView != null) {
            attendeeListView.setLayoutManager(linearLayoutManager);
            attendeeListView.setHasFixedSize(true);
            if (attendeeListView.getItemAnimator() != null) {
                // Zero change and move durations, plus no change animations below, make
                // replaceItems redraw the strip in place without animated item moves.
                attendeeListView.getItemAnimator().setChangeDuration(0);
                attendeeListView.getItemAnimator().setMoveDuration(0);
            }
            if (attendeeListView.getItemAnimator() != null) {
                ((SimpleItemAnimator) attendeeListView.getItemAnimator()).setSupportsChangeAnimations(false);
            }
        }
        attendeeAdapter = new AttendeeHorizontalAdapter();
        if (attendeeListView != null) {
            attendeeListView.setAdapter(attendeeAdapter);
        }
        qrCodeLayout = findViewById(HwmconfResourceIds2.conf_QR_code);
        if (qrCodeLayout != null) {
            qrCodeLayout.setOnClickListener(this);
        }
        enableWaitingRoomSwitchLayout = (ViewGroup) findViewById(HwmconfResourceIds2.conf_enable_waiting_room_switch_layout);
        enableWaitingRoomStatus = (TextView) findViewById(HwmconfResourceIds2.conf_enable_waiting_room_status);
        forbiddenScreenShotsSwitchLayout = (ViewGroup) findViewById(HwmconfResourceIds2.conf_forbidden_screen_shots_switch_layout);
        forbiddenScreenShotsStatus = (TextView) findViewById(HwmconfResourceIds2.conf_forbidden_screen_shots_status);
        openWatermarkDetailLayout = (ViewGroup) findViewById(HwmconfResourceIds2.conf_open_water_mark_detail_layout);
        openWatermarkStatus = (TextView) findViewById(HwmconfResourceIds2.conf_open_water_mark_detail_status);
        cycleView = findViewById(HwmconfResourceIds2.conf_cycle_view);
        cycleView.setOnClickListener(this);
        cycleDateText = findViewById(HwmconfResourceIds2.conf_cycle_cycle_date);
        cycleNumText = findViewById(HwmconfResourceIds2.conf_cycle_cycle_num);
        cycleConfText = findViewById(HwmconfResourceIds2.conf_cycle_conf);
        enablePersonalClientSwitchLayout = (ViewGroup) findViewById(HwmconfResourceIds2.conf_enable_personal_client_switch_layout);
        enableMeetingRoomDeviceSwitchLayout = (ViewGroup) findViewById(HwmconfResourceIds2.conf_enable_meeting_room_device_switch_layout);
        personalClientStatus = (TextView) findViewById(HwmconfResourceIds2.conf_enable_personal_client_status);
        meetingRoomDeviceStatus = (TextView) findViewById(HwmconfResourceIds2.conf_enable_meeting_room_device_status);
        // Both auto-mute rows stay visible only when AutoMuteHelper.isAutoMuteDisabled() returns
        // true; setAutoMute still writes their text either way.
        if (!AutoMuteHelper.isAutoMuteDisabled()) {
            enablePersonalClientSwitchLayout.setVisibility(View.GONE);
            enableMeetingRoomDeviceSwitchLayout.setVisibility(View.GONE);
        }
        supportMultiShareSwitchLayout = (ViewGroup) findViewById(HwmconfResourceIds2.conf_support_multi_share_switch_layout);
        supportMultiShareStatus = (TextView) findViewById(HwmconfResourceIds2.conf_support_multi_share_status);
        // The multi-share row follows the corporate config read from the login API at build time;
        // when that config is null the row keeps the visibility from the layout.
        CorpConfigParam corpConfigParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        if (corpConfigParam != null) {
            supportMultiShareSwitchLayout.setVisibility(corpConfigParam.getSupportMultiShare() ? VISIBLE : GONE);
        }
    }

    /**
     * 根据是否为webinar 判断是否显示可参会区域
     */
    private void updateAllowJoinArea(ConfDetail confDetail, boolean hideWaitingRoom) {
        // Despite its name, this flag holds the strategy's isShowAllowIncoming answer for the
        // meeting's webinar flag, not the webinar flag itself.
        boolean isWebinar = ConfMenuFactory.of(confDetail.getIsWebinar()).isShowAllowIncoming();
        // The allow-join row appears only for a meeting type that shows it (a normal meeting), and
        // only when the caller does not ask to hide it. The restriction text below is still filled
        // for such a meeting, even when the row is hidden.
        allowIncomingLayout.setVisibility(isWebinar && !hideWaitingRoom ? View.VISIBLE : View.GONE);

        if (isWebinar && restrictText != null) {
            // Both the anyone and logged-in user types map to the same everyone text, so the row
            // cannot tell those two apart.
            Map<ConfAllowJoinUserType, Integer> confAllowJoinTypeIdMap = new HashMap<>();
            confAllowJoinTypeIdMap.put(ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE, HwmconfStringIds.hwmconf_everyone);
            confAllowJoinTypeIdMap.put(ConfAllowJoinUserType.CONF_ALLOW_JOIN_LOGINED_USER, HwmconfStringIds.hwmconf_everyone);
            confAllowJoinTypeIdMap.put(ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER, HwmconfStringIds.hwmconf_enterprise_user);
            confAllowJoinTypeIdMap.put(ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER, HwmconfStringIds.hwmconf_invited_user);
            ConfAllowJoinUserType confAllowJoinType = confDetail.getConfAllowJoinUserType();
            // A null allow-join type shows the everyone text, the same as an explicit anyone
            // setting.
            restrictText.setText(confAllowJoinType == null ? HwmconfStringIds.hwmconf_everyone : confAllowJoinTypeIdMap.get(confAllowJoinType));
        }
    }

    /**
     * Shows the join-before-host row only when guests may start the meeting and it is not a
     * fixed-ID VMR meeting. A value of 0 minutes shows the anytime text; any other value is put
     * into the minute format, so 15 gives the minute string filled with 15.
     */
    private void setJoinBeforeHostTime(final boolean isAllowGuestStartConf, final int minutes, final ConfDetail confDetail) {
        if (isAllowGuestStartConf && !isFixedIdVmr(confDetail)) {
            joinBeforeHostTimeLayout.setVisibility(View.VISIBLE);
            if (minutes == 0) {
                joinBeforeHostTimeText.setText(getResources().getString(HwmconfStringIds.hwmconf_joinbeforehost_anytime));
            } else {
                joinBeforeHostTimeText.setText(String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_joinbeforehost_minute), minutes));
            }
        } else {
            joinBeforeHostTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the device's default time zone, not a zone from the meeting data, and shows its short
     * display name.
     */
    private void setTimeZone() {
        if (timeZoneText != null) {
            TimeZone timeZone = TimeZone.getDefault();
            // The daylight flag follows whether daylight time is in effect right now.
            timeZoneText.setText(timeZone.getDisplayName(timeZone.inDaylightTime(new Date()), TimeZone.SHORT));
        }
    }

    /**
     * Fills the attendee label, count and strip from the meeting's attendee list after the
     * strategy for its webinar flag filters it. A null attendee list is treated as empty, and a
     * null filter result counts as zero.
     */
    private void setAttendeeArea(ConfDetail confDetail) {
        attendeeLabel.setText(ConfMenuFactory.of(confDetail.getIsWebinar()).getAttendeeTitle());
        List attendees;
        AddAttendeeList attendeeList = confDetail.getAttendeeList();
        List list = (attendeeList != null) ? attendeeList.getAttendees() : Collections.emptyList();
        attendees = ConfMenuFactory.of(confDetail.getIsWebinar()).filterAttendees(list);
        int attendeeNum = attendees != null ? attendees.size() : 0;
        // With 3 filtered attendees the participant-number string is formatted with 3 using the
        // default locale, so its digits follow that locale.
        String participant = String.format(Locale.getDefault(),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_participant_number), attendeeNum);
        // Zero attendees hide the count and its button and show the no-guest text instead. onClick
        // reads that text's visibility to decide whether the participants row opens.
        if (attendeeNum == 0) {
            setParticipantNumBtn.setVisibility(View.GONE);
            attendeeNumText.setVisibility(View.GONE);
            attendeeNoText.setVisibility(View.VISIBLE);
            attendeeNoText.setText(
                    String.format(Locale.getDefault(), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_webinar_no_guest)));
        } else {
            attendeeNoText.setVisibility(View.GONE);
            setParticipantNumBtn.setVisibility(View.VISIBLE);
            attendeeNumText.setVisibility(View.VISIBLE);
            attendeeNumText.setText(participant);
        }
        if (attendeeAdapter != null) {
            attendeeAdapter.replaceItems(attendees);
        }
    }

    /**
     * Only AUTO_MUTE_TYPE_MUTE shows the open text; any other mode value shows the close text.
     * Personal clients and meeting-room devices are read from separate fields.
     */
    private void setAutoMute(ConfBaseInfo confBaseInfo) {
        int personalClientAutoMute = (confBaseInfo.getAutoMuteMode() == AutoMuteType.AUTO_MUTE_TYPE_MUTE) ? HwmconfStringIds.hwmconf_open : HwmconfStringIds.hwmconf_close_fixed;
        int meetingRoomDeviceAutoMute = (confBaseInfo.getHardTerminalAutoMuteMode() == AutoMuteType.AUTO_MUTE_TYPE_MUTE) ? HwmconfStringIds.hwmconf_open : HwmconfStringIds.hwmconf_close_fixed;
        if (null != personalClientStatus) {
            personalClientStatus.setText(personalClientAutoMute);
        }
        if (null != meetingRoomDeviceStatus) {
            meetingRoomDeviceStatus.setText(meetingRoomDeviceAutoMute);
        }
    }

    /**
     * Reads the guest-waiting switch from the cached USG config each time it is called. A value of
     * 0 hides both the guest-start row and the join-before-host row and returns early; any other
     * value shows the guest-start row and lets setJoinBeforeHostTime decide the second row.
     */
    private void setConfGuestStartConf(ConfDetail confDetail) {
        int guestWaitingFeatureSwitch = UsgConfigCache.getInstance(AppContextUtils.getApplication()).getUsgSwitchConfig().getGuestWaitingFeatureSwitch();
        if (guestWaitingFeatureSwitch == 0) {
            guestStartConfLayout.setVisibility(View.GONE);
            joinBeforeHostTimeLayout.setVisibility(View.GONE);
            ErrorLogHelper.logError(TAG, " guestWaitingFeatureSwitch off. ");
            return;
        }

        guestStartConfLayout.setVisibility(View.VISIBLE);
        if (confDetail.getAllowGuestStartConf()) {
            guestStartConfText.setText(getResources().getText(HwmconfStringIds.hwmconf_open));
        } else {
            guestStartConfText.setText(getResources().getText(HwmconfStringIds.hwmconf_close_fixed));
        }
        setJoinBeforeHostTime(confDetail.getAllowGuestStartConf(), confDetail.getAllowGuestStartConfTime(), confDetail);
    }

    /**
     * 优先显示VMR号，VMR号为空时显示会议ID
     */
    private void setConfIdArea(ConfBaseInfo confBaseInfo) {
        if (confIdText != null) {
            String vmrConfId = confBaseInfo.getVmrConfId();
            String confId = confBaseInfo.getConfId();
            // A null or empty VMR id falls back to the conference id, and either one is passed
            // through formatWithSpaces before display.
            confIdText.setText(StringHelper.formatWithSpaces(TextUtils.isEmpty(vmrConfId) ? confId : vmrConfId));
        }
    }

    /**
     * Shows open only when the meeting auto-records; this sets text only and leaves the row's
     * visibility to setRecordAreaVisibility.
     */
    private void setConfRecordArea(ConfDetail confDetail) {
        if (confDetail.getIsAutoRecord()) {
            recordText.setText(getResources().getText(HwmconfStringIds.hwmconf_open));
        } else {
            recordText.setText(getResources().getText(HwmconfStringIds.hwmconf_close_fixed));
        }
    }

    /**
     * Review shows open only when summaries are supported and not published automatically. For
     * example, supported with auto-publish off gives open, and supported with auto-publish on
     * gives close.
     */
    private void setConfReviewSummaryArea(ConfDetail confDetail) {
        if (null == confDetail || !confDetail.getSupportSummary() || confDetail.getAutoPublishSummary()) {
            reviewSummaryText.setText(getResources().getText(HwmconfStringIds.hwmconf_close_fixed));
        } else {
            reviewSummaryText.setText(getResources().getText(HwmconfStringIds.hwmconf_open));
        }
    }

    /**
     * The status badge is hidden when DateTimeUtils judges the start time to be on a future day
     * and the meeting is not in progress. Otherwise it shows ongoing for an in-progress meeting
     * and upcoming for any other state, each with its own text colour and background.
     */
    private void setConfStatus(ConfBaseInfo confBaseInfo) {
        if (statusText != null) {
            // The start timestamp is turned into a yyyy-MM-dd HH:mm string first because
            // isFutureDay takes that string form.
            if (DateTimeUtils.isFutureDay(DateTimeUtils.formatUnixTime(confBaseInfo.getStartTimeStamp(), "yyyy-MM-dd HH:mm"))
                    && confBaseInfo.getConfStateType() != ConfState.CONF_STATE_GOING) {
                statusText.setVisibility(GONE);
            } else {
                statusText.setVisibility(VISIBLE);
                if (confBaseInfo.getConfStateType() == ConfState.CONF_STATE_GOING) {
                    statusText.setText(HwmconfStringIds.hwmconf_conf_status_ongoing);
                    statusText.setTextColor(ContextCompat.getColor(AppContextUtils.getApplication(),
                            R.color.hwmconf_green_6e));
                    statusText.setBackgroundResource(ResourceIds3.hwmconf_item_bg_conf_status_ongoing);
                } else {
                    statusText.setText(HwmconfStringIds.hwmconf_conf_status_upcoming);
                    statusText.setTextColor(ContextCompat.getColor(AppContextUtils.getApplication(),
                            R.color.hwmconf_color_bg_ffab00));
                    statusText.setBackgroundResource(ResourceIds3.hwmconf_item_bg_conf_status_upcoming);
                }
            }
        }
    }

    /**
     * Open needs all three: a non-null detail, summary support, and a default summary state of
     * SUMMARY_STATE_OPEN. Anything else, including null, shows close.
     */
    private void setConfSummaryArea(ConfDetail confDetail) {
        if (null != confDetail && confDetail.getSupportSummary() &&
                confDetail.getDefaultSummaryState() == SummaryState.SUMMARY_STATE_OPEN) {
            summaryText.setText(getResources().getText(HwmconfStringIds.hwmconf_open));
        } else {
            summaryText.setText(getResources().getText(HwmconfStringIds.hwmconf_close_fixed));
        }
    }

    /**
     * Writes text only; whether the waiting-room row is shown is left to
     * setEnableWaitingRoomAreaVisibility.
     */
    private void setEnableWaitingRoomStatus(ConfDetail confDetail) {
        if (confDetail != null && enableWaitingRoomStatus != null) {
            enableWaitingRoomStatus.setText(confDetail.getIsOpenWaitingRoom() ?
                    getResources().getText(HwmconfStringIds.hwmconf_open) : getResources().getText(HwmconfStringIds.hwmconf_close_fixed));
        }
    }

    private void setForbidScreenShotsStatus(ConfDetail confDetail) {
        if (confDetail != null && forbiddenScreenShotsStatus != null) {
            forbiddenScreenShotsStatus.setText(confDetail.getForbiddenScreenShots() ?
                    getResources().getText(HwmconfStringIds.hwmconf_open) : getResources().getText(HwmconfStringIds.hwmconf_close_fixed));
        }
    }

    private void setOpenWatermarkStatus(ConfDetail confDetail) {
        if (confDetail != null && openWatermarkStatus != null) {
            openWatermarkStatus.setText(confDetail.getSupportWatermark() ?
                    getResources().getText(HwmconfStringIds.hwmconf_open) : getResources().getText(HwmconfStringIds.hwmconf_close_fixed));
        }
    }

    /**
     * Either a null info or a missing status view leaves the text unchanged. Otherwise the
     * meeting's multi-share flag picks the open or close text, separately from the
     * corporate-config visibility set in init.
     */
    private void setSupportMultiShareSwitchStatus(ConfBaseInfo confBaseInfo) {
        if (null == confBaseInfo) {
            return;
        }
        if (null == supportMultiShareStatus) {
            return;
        }

        int supportMultiShare = (confBaseInfo.getSupportMultiShare()) ? HwmconfStringIds.hwmconf_open : HwmconfStringIds.hwmconf_close_fixed;
        supportMultiShareStatus.setText(supportMultiShare);
    }

    /**
     * Replaces the strip with the given list as is, without the webinar filter or label update
     * that setAttendeeArea applies. The count logic matches setAttendeeArea, so a null or empty
     * list shows the no-guest text and blocks the participants click.
     */
    public void refreshAttendees(List attendees) {
        if (attendeeAdapter != null) {
            attendeeAdapter.replaceItems(attendees);
        }
        int attendeeNum = attendees != null ? attendees.size() : 0;
        String participant = String.format(Locale.getDefault(), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_participant_number), attendeeNum);
        if (attendeeNum == 0) {
            setParticipantNumBtn.setVisibility(View.GONE);
            attendeeNumText.setVisibility(View.GONE);
            attendeeNoText.setVisibility(View.VISIBLE);
            attendeeNoText.setText(String.format(Locale.getDefault(), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_webinar_no_guest)));
        } else {
            attendeeNoText.setVisibility(View.GONE);
            setParticipantNumBtn.setVisibility(View.VISIBLE);
            attendeeNumText.setVisibility(View.VISIBLE);
            attendeeNumText.setText(participant);
        }
    }

    /**
     * The same helper instance is returned every time; its count and title follow the current
     * confType.
     */
    public ActivityBinder getComponentHelper() {
        return componentHelper;
    }

    public ConfType getConfType() {
        return confType;
    }

    /**
     * confBaseInfo must be non-null because its subject is read first without a check. Base rows
     * are filled for every input, the ConfDetail-only rows follow, then the time zone, cycle,
     * auto-mute and multi-share rows.
     */
    public void bindConfInfo(ConfBaseInfo confBaseInfo, boolean hideWaitingRoom) {
        setConfSubject(confBaseInfo.getConfSubject());
        setConfStatus(confBaseInfo);
        setConfIdArea(confBaseInfo);
        // This overload sets the media icon and its margin from the info; it does not change the
        // confType field.
        setConfType(confBaseInfo);

        // Both timestamps go through the same yyyy-MM-dd HH:mm string form that setConfTime parses
        // back.
        setConfTime(DateTimeUtils.formatUnixTime(confBaseInfo.getStartTimeStamp(), "yyyy-MM-dd HH:mm"),
                DateTimeUtils.formatUnixTime(confBaseInfo.getEndTimeStamp(), "yyyy-MM-dd HH:mm"));
        // setChairmanPwd reads the host switch's current selected state, so a rebind keeps
        // whichever masked or plain form the user last chose.
        setChairmanPwd(confBaseInfo.getHostPwd());
        setGeneralPwd(confBaseInfo);
        setAudiencePwd(confBaseInfo);
        setJoinConfBtnText(confBaseInfo);
        // For a plain ConfBaseInfo these rows keep whatever they showed from an earlier bind,
        // since nothing else resets them.
        if (confBaseInfo instanceof ConfDetail) {
            setAttendeeArea((ConfDetail) confBaseInfo);
            updateAllowJoinArea((ConfDetail) confBaseInfo, hideWaitingRoom);
            setConfRecordArea((ConfDetail) confBaseInfo);
            setConfSummaryArea((ConfDetail) confBaseInfo);
            setConfReviewSummaryArea((ConfDetail) confBaseInfo);
            setEnableWaitingRoomStatus((ConfDetail) confBaseInfo);
            setForbidScreenShotsStatus((ConfDetail) confBaseInfo);
            setOpenWatermarkStatus((ConfDetail) confBaseInfo);
            setConfGuestStartConf((ConfDetail) confBaseInfo);
        }
        setTimeZone();

        //如果是周期会议
        if (CycleUtils.isCycleConference(confBaseInfo)) {
            // The description is built from the cycle type, interval and point list of the cycle
            // parameters. This branch expects getCycleParam to be present whenever
            // isCycleConference is true.
            setCycleDateText(CycleUtils.buildCycleDescription(confBaseInfo.getCycleParam().getCycleType(),
                    confBaseInfo.getCycleParam().getInterval(), confBaseInfo.getCycleParam().getListPoints()));
            // The remaining-meetings count is the number of sub-conference entries, so four
            // sub-conferences show 4 and a null list shows 0.
            setCycleNumText(confBaseInfo.getSubConfParam() != null ? confBaseInfo.getSubConfParam().size() : 0);
            setCycleAreaVisibility(View.VISIBLE);
            setCycleTextVisibility(View.VISIBLE);
        } else {
            setCycleAreaVisibility(View.GONE);
            setCycleTextVisibility(View.GONE);
        }
        setAutoMute(confBaseInfo);
        setSupportMultiShareSwitchStatus(confBaseInfo);
    }

    @Override
    public void onClick(View v) {
        // Checked first, so without a listener even the password switch keeps its selected state.
        if (listener == null) {
            return;
        }

        int id = v.getId();

        if (id == HwmconfResourceIds2.hwmconf_participants) {
            // The participants list opens only while the "no attendees" text is hidden, which means
            // at least one attendee is shown.
            if (View.GONE == attendeeNoText.getVisibility()) {
                listener.onParticipantsClick();
            }
        } else if (id == HwmconfResourceIds2.conf_QR_code) {
            listener.onQrCodeClick();
        } else if (id == HwmconfResourceIds2.conf_cycle_view) {
            listener.onCycleViewClick();
        } else if (id == HwmconfResourceIds2.conf_btn_one) {
            listener.onJoinConfClick();
        } else if (v.getId() == HwmconfResourceIds2.conf_host_password_switch) {
            boolean currentMode = v.isSelected();
            v.setSelected(!currentMode);
            listener.onHostPwdToggled(!currentMode);
        }
    }

    /**
     * Non-webinar meetings hide the audience password row at once. Webinars show it, and an empty
     * audience password leaves the text view with whatever it held before.
     */
    public void setAudiencePwd(ConfBaseInfo detail) {
        if (!detail.getIsWebinar()) {
            audiencePwdLayout.setVisibility(View.GONE);
            return;
        }
        if (audiencePwdText != null && audiencePwdLayout != null) {
            audiencePwdLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(detail.getAudiencePwd())) {
                audiencePwdText.setText(StringHelper.formatWithSpaces(detail.getAudiencePwd()));
            }
        }
    }

    public void setChairmanPwd(String chairmanPwd) {
        // An empty password hides the whole row. A later non-empty password makes the row visible
        // again.
        if (chairmanPwdLayout != null && TextUtils.isEmpty(chairmanPwd)) {
            chairmanPwdLayout.setVisibility(View.GONE);
        } else if (chairmanPwdText != null) {
            if (chairmanPwdLayout != null) {
                chairmanPwdLayout.setVisibility(View.VISIBLE);
            }
            boolean isToggle = hostPwdSwitch != null ? hostPwdSwitch.isSelected() : false;
            // Masking replaces each decimal digit with an asterisk and keeps other characters, so
            // 123456 becomes ****** and 12ab becomes **ab before spacing is added.
            String password = isToggle ? chairmanPwd : chairmanPwd.replaceAll("\\d", "*");
            chairmanPwdText.setText(StringHelper.formatWithSpaces(password));
        }
    }

    /**
     * bindConfInfo also sets this row's visibility through updateAllowJoinArea, so a later bind
     * replaces a value set here.
     */
    public void setConfAllowIncomingViewVisibility(int visibility) {
        if (allowIncomingLayout != null) {
            allowIncomingLayout.setVisibility(visibility);
        }
    }

    /**
     * Writes the given id directly with spacing, replacing what setConfIdArea chose until the next
     * bind.
     */
    public void setConfId(String confId) {
        if (confIdText != null) {
            confIdText.setText(StringHelper.formatWithSpaces(confId));
        }
    }

    public void setConfSubject(String confSubject) {
        if (subjectText != null) {
            subjectText.setText(confSubject);
            // The content description is set to the subject as well, so screen readers announce
            // the same text.
            AccessibilityUtil.setContentDescription(subjectText, confSubject);
        }
    }

    /**
     * Both arguments must be yyyy-MM-dd HH:mm strings. Each is reformatted to HH:mm for the time
     * row and to MM-dd plus the weekday for the date row, and DateUtil works out the duration from
     * the pair.
     */
    public void setConfTime(String startTime, String endTime) {
        if (startTimeText != null) {
            startTimeText.setText(DateTimeUtils.reformatDateString(startTime, "yyyy-MM-dd HH:mm", "HH:mm"));
        }

        if (startDateText != null) {
            startDateText.setText(DateTimeUtils.reformatDateString(startTime, "yyyy-MM-dd HH:mm", "MM-dd")
                    + " " + DateUtil.getWeekday(startTime));
        }
        if (endTimeText != null) {
            endTimeText.setText(DateTimeUtils.reformatDateString(endTime, "yyyy-MM-dd HH:mm", "HH:mm"));
        }
        if (endDateText != null) {
            endDateText.setText(DateTimeUtils.reformatDateString(endTime, "yyyy-MM-dd HH:mm", "MM-dd")
                    + " " + DateUtil.getWeekday(endTime));
        }

        if (timeLengthText != null) {
            timeLengthText.setText(DateUtil.formatTimeLength(startTime, endTime));
        }
    }

    /**
     * Only stores the type; ConfDetailComponentHelper reads it on each getCount and getTitle call.
     */
    public void setConfType(ConfType confType) {
        this.confType = confType;
    }

    /**
     * bindConfInfo sets this and setCycleTextVisibility together, visible for a recurring meeting
     * and gone otherwise.
     */
    public void setCycleAreaVisibility(int visibility) {
        if (cycleView != null) {
            cycleView.setVisibility(visibility);
        }
    }

    public void setCycleDateText(String cycleDate) {
        if (cycleDateText != null) {
            cycleDateText.setText(cycleDate);
        }
    }

    public void setCycleNumText(int count) {
        if (cycleNumText != null) {
            // The count is passed as a string, so the format resource must take a string argument;
            // a count of 3 is passed as "3".
            cycleNumText.setText(String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_remaining_meetings), "" + count));
        }
    }

    public void setCycleTextVisibility(int visibility) {
        if (cycleConfText != null) {
            cycleConfText.setVisibility(visibility);
        }
    }

    /**
     * bindConfInfo never changes this row's visibility, so a value set here lasts across rebinds;
     * the same holds for the screenshot, watermark, record, summary and review rows.
     */
    public void setEnableWaitingRoomAreaVisibility(int visibility) {
        if (enableWaitingRoomSwitchLayout != null) {
            enableWaitingRoomSwitchLayout.setVisibility(visibility);
        }
    }

    public void setForbidScreenShotsAreaVisibility(int visibility) {
        if (forbiddenScreenShotsSwitchLayout != null) {
            forbiddenScreenShotsSwitchLayout.setVisibility(visibility);
        }
    }

    /**
     * An empty guest password shows the no-password text and leaves the label as it was. The label
     * is set from the webinar strategy only when a password exists.
     */
    public void setGeneralPwd(ConfBaseInfo confBaseInfo) {
        if (guestPwdText == null) {
            return;
        }
        if (TextUtils.isEmpty(confBaseInfo.getGuestPwd())) {
            guestPwdText.setText(HwmconfStringIds.hwmconf_no_pwd);
        } else {
            guestPwdLabel.setText(ConfMenuFactory.of(confBaseInfo.getIsWebinar()).getGuestPwdTitle());
            guestPwdText.setText(StringHelper.formatWithSpaces(confBaseInfo.getGuestPwd()));
        }
    }

    public void setJoinConfBtnEnable(boolean enable) {
        if (joinConfButton != null) {
            joinConfButton.setEnabled(enable);
        }
    }

    /**
     * Shows the back-to-meeting text only when this meeting is in progress and its id equals that
     * of the meeting the SDK reports as current. In every other case the button text comes from
     * the strategy for the webinar flag.
     */
    public void setJoinConfBtnText(ConfBaseInfo confBaseInfo) {
        if (joinConfButton == null || confBaseInfo == null) {
            return;
        }

        ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (confBaseInfo.getConfStateType() == ConfState.CONF_STATE_GOING
                && meetingInfo != null && TextUtils.equals(confBaseInfo.getConfId(), meetingInfo.getConfId())) {
            joinConfButton.setText(HwmconfStringIds.hwmconf_conf_back_to_conf);
        } else {
            joinConfButton.setText(ConfMenuFactory.of(confBaseInfo.getIsWebinar()).getJoinBtnTextRes());
        }
    }

    public void setListener(ConfDetailListener listener) {
        this.listener = listener;
    }

    public void setMoreBtnEnable(boolean enable) {
        if (moreBtn != null) {
            moreBtn.setEnabled(enable);
        }
    }

    public void setOpenWatermarkAreaVisibility(int visibility) {
        if (openWatermarkDetailLayout != null) {
            openWatermarkDetailLayout.setVisibility(visibility);
        }
    }

    public void setRecordAreaVisibility(int visibility) {
        if (recordLayout != null) {
            recordLayout.setVisibility(visibility);
        }
    }

    public void setReviewSummaryAreaVisibility(int visibility) {
        if (reviewSummaryLayout != null) {
            reviewSummaryLayout.setVisibility(visibility);
        }
    }

    public void setSummaryAreaVisibility(int visibility) {
        if (summaryLayout != null) {
            summaryLayout.setVisibility(visibility);
        }
    }

    /**
     * Any meeting that is not video, including a null media type, gets the audio icon. For a
     * recurring meeting with at least one sub-conference, the first sub-conference's media type
     * replaces the meeting's own.
     */
    public void setConfType(ConfBaseInfo confBaseInfo) {
        if (mediaTypeIcon != null && confBaseInfo != null) {
            boolean hasVideo = confBaseInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
            if (CycleUtils.isCycleConference(confBaseInfo)
                    && confBaseInfo.getSubConfParam() != null && confBaseInfo.getSubConfParam().size() > 0) {
                SubCycleConfParam subCycleConfParam = confBaseInfo.getSubConfParam().get(0);
                hasVideo = (subCycleConfParam.getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO);
            }

            if (hasVideo) {
                mediaTypeIcon.setBackground(getResources().getDrawable(
                        ConfMenuFactory.of(confBaseInfo.getIsWebinar()).getVideoIconRes()));
            } else {
                mediaTypeIcon.setBackground(getResources().getDrawable(ResourceIds3.hwmconf_ic_audio));
            }

            // 根据主题字号调整图标上边距
            int defaultSize = DensityUtil.spToPx(getContext(), 16); // 默认的TextSize
            int marginTop = 2;
            if (subjectText != null) {
                MarginLayoutParams layoutParams = (MarginLayoutParams) mediaTypeIcon.getLayoutParams();
                // The subject's pixel size is compared with 16sp in pixels: a 16sp subject gives a
                // 2dp top margin, and any other size, such as 18sp, gives 5dp.
                marginTop = (defaultSize == subjectText.getTextSize()) ? 2 : 5;
                layoutParams.topMargin = DensityUtil.dpToPx(marginTop);
            }
        }
    }

    /**
     * Reports the menu strategy's count and title for the outer view's current confType, read from
     * the outer field at each call.
     */
    class ConfDetailComponentHelper extends ActivityBinder {
        public ConfDetailComponentHelper(@NonNull View view) {
            super(view);
        }

        @Override
        public int getCount() {
            return ConfMenuFactory.getStrategy(confType).getCount();
        }

        @Override
        public String getTitle() {
            return AppContextUtils.getContext().getString(ConfMenuFactory.getStrategy(confType).getTitleRes());
        }
    }

    /**
     * Callbacks for the page's clickable rows; each fires only after setListener has supplied a
     * non-null listener.
     */
    public interface ConfDetailListener {
        void onParticipantsClick();

        void onQrCodeClick();

        void onCycleViewClick();

        void onJoinConfClick();

        /**
         * Receives the switch's new selected state, which setChairmanPwd uses as true for plain
         * and false for masked.
         */
        void onHostPwdToggled(boolean checked);
    }

}
