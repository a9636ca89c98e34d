/*
 * Converts a ConfDetail result from the meeting SDK into ConferenceParams, a local model that
 * extends ConferenceInfo. The static factory copies most fields straight across and maps SDK enums
 * to local enums through their integer values. It derives booleans such as record, live and cycle,
 * and the VMR flag, from SDK modes. The declared field defaults matter only for instances built
 * some other way, because the factory overwrites every field of this class; timeZone is the
 * exception when its string fails to parse. The rest of the class is setters with no validation.
 */
package unnamed;

import com.huawei.hwmsdk.enums.AutoMuteType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.ConferenceType;
import com.huawei.hwmsdk.enums.SummaryState;
import com.huawei.hwmsdk.model.param.CycleConfParam;
import com.huawei.hwmsdk.model.result.ConfDetail;

import java.util.ArrayList;
import java.util.List;

public class ConferenceParams extends ConferenceInfo {
    /**
     * Log tag for the error and warning messages that fromConfDetail writes.
     */
    private static final String TAG = "sl0";
    private boolean allowGuestStartConf;
    private int allowGuestStartConfTime;
    private List attendees;
    /**
     * These initializer defaults hold only until a setter runs. fromConfDetail replaces them with
     * whatever the SDK reports, including null.
     */
    private AutoMuteType autoMuteMode = AutoMuteType.AUTO_MUTE_TYPE_DEFAULT;
    private boolean autoPublishSummary = false;
    private boolean autoRecord;
    private ConfAllowJoinType joinPermission = ConfAllowJoinType.PERMIT_EVERYONE;
    private ConfType confType = ConfType.NORMAL;
    private boolean cycle;
    private CycleConfParam cycleParam2;
    private SummaryState defaultSummaryState = SummaryState.SUMMARY_STATE_CLOSE;
    private int durationMinutes;
    private boolean emailCalendarOn;
    private boolean forbiddenScreenShots;
    private AutoMuteType hardTerminalAutoMuteMode = AutoMuteType.AUTO_MUTE_TYPE_DEFAULT;
    private boolean guestJoinWithoutPwd;
    private boolean record;
    private boolean live;
    private boolean mailOn;
    private boolean openWaitingRoom;
    private List subConfParams;
    private boolean smsOn;
    private int timeZone;
    private VmrIdType2 vmrIdType;
    /**
     * Set by fromConfDetail to 1 when the source is a VMR conference and to 0 otherwise.
     */
    private int vmrFlag;
    private String vmrId;
    private String customPara;
    private boolean supportWatermark;

    public static ConferenceParams fromConfDetail(ConfDetail confInfo) {
        // A null source is logged and yields null, so callers must check the result.
        if (confInfo == null) {
            ErrorLogHelper.logError(TAG, " transform error confDetail is null ");
            return null;
        }
        ConferenceParams conference = new ConferenceParams();
        // A missing attendee list, or a list with no attendees, becomes an empty list rather than
        // null.
        if (confInfo.getAttendeeList() == null || confInfo.getAttendeeList().getAttendees() == null) {
            conference.setAttendees(new ArrayList<>());
        } else {
            conference.setAttendees(AttendeeModel.fromBaseInfoList(confInfo.getAttendeeList().getAttendees()));
        }
        conference.setHostPwd(confInfo.getHostPwd());
        String vmrConfId = confInfo.getVmrConfId();
        conference.setConfId(confInfo.getConfId());
        conference.setVmrConfId(vmrConfId);
        conference.setSubject(confInfo.getConfSubject());
        conference.setGuestPwd(confInfo.getGuestPwd());
        conference.setHostJoinUri(confInfo.getHostJoinUri());
        conference.setGuestJoinUri(confInfo.getGuestJoinUri());
        // Video media maps to 0x15, and any other media type, including null, maps to 0x11.
        conference.setMediaType(confInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO ? 0x15 : 0x11);
        conference.setScheduserName(confInfo.getScheduserName());
        conference.setStartTime(confInfo.getStartTime());
        conference.setStartTimeStamp(confInfo.getStartTimeStamp());
        conference.setEndTime(confInfo.getEndTime());
        conference.setEndTimeStamp(confInfo.getEndTimeStamp());
        conference.setAccessNumber(confInfo.getAccessNumber());
        ConfRecordMode recordMode = confInfo.getRecordMode();
        ConfRecordMode confRecordMode = ConfRecordMode.CONF_RECORD_RECORD;
        boolean z = true;
        // Record and live both come from one record mode. CONF_RECORD_RECORD gives record only,
        // CONF_RECORD_LIVE gives live only, CONF_RECORD_LIVE_AND_RECORD sets both, and any other
        // mode leaves both false.
        conference.setRecord(recordMode == confRecordMode|| confInfo.getRecordMode() == ConfRecordMode.CONF_RECORD_LIVE_AND_RECORD);
        conference.setLive(confInfo.getRecordMode() == ConfRecordMode.CONF_RECORD_LIVE || confInfo.getRecordMode() == ConfRecordMode.CONF_RECORD_LIVE_AND_RECORD);
        // autoRecord is copied on its own and is not tied to the record-mode result above.
        conference.setAutoRecord(confInfo.getIsAutoRecord());
        conference.setDefaultSummaryState(confInfo.getDefaultSummaryState());
        conference.setAutoPublishSummary(confInfo.getAutoPublishSummary());
        // The SDK enum is converted by its integer value through the local enum's valueOf, and the
        // same pattern is used below for VMR id type, server type and self role. The SDK getter's
        // result is dereferenced, so it must not be null.
        conference.setJoinPermission(ConfAllowJoinType.valueOf(confInfo.getConfAllowJoinUserType().getValue()));
        conference.setMailOn(confInfo.getIsMailOn());
        conference.setSmsOn(confInfo.getIsSmsOn());
        conference.setEmailCalendarOn(confInfo.getIsEmailCalenderOn());
        conference.setGuestJoinWithoutPwd(confInfo.getIsGuestJoinConfWithoutPwd());
        conference.setVmrId(confInfo.getVmrId());
        // A VMR conference gives 1 and any other conference gives 0.
        conference.setVmrFlag(confInfo.getIsVmr() ? 1 : 0);
        conference.setVmrIdType(VmrIdType2.enumOf(confInfo.getVmrIdType().getValue()));
        conference.setAllowGuestStartConf(confInfo.getAllowGuestStartConf());
        conference.setAllowGuestStartConfTime(confInfo.getAllowGuestStartConfTime());
        conference.setDurationMinutes(confInfo.getDurationMinutes());
        conference.setConfServerType(AvType.valueOf(confInfo.getConfServerType().getValue()));
        // Only the webinar flag is checked, so every non-webinar conference becomes NORMAL.
        conference.setConfType(confInfo.getIsWebinar() ? ConfType.WEBINAR : ConfType.NORMAL);
        conference.setSelfConfRole(ParticipantRole.valueOf(confInfo.getSelfConfRole().getValue()));
        conference.setAudiencePwd(confInfo.getAudiencePwd());
        conference.setAudienceJoinUri(confInfo.getAudienceJoinUri());
        conference.setConfStateType(confInfo.getConfStateType());
        // z is always true here, so cycle is true only for CONF_TYPE_CYCLE.
        conference.setCycle(confInfo.getConferenceType() != ConferenceType.CONF_TYPE_CYCLE ? false : z);
        // The cycle parameters and the sub-conference list are stored as the SDK returns them and
        // are not checked against the cycle flag.
        conference.setCycleParam2(confInfo.getCycleParam());
        conference.setSubConfParams(confInfo.getSubConfParam());
        conference.setOpenWaitingRoom(confInfo.getIsOpenWaitingRoom());
        conference.setCustomPara(confInfo.getOpenCustomPara());
        // The SDK's concurrent participant count is stored as the inherited audience count.
        conference.setAudienceCount(confInfo.getConcurrentParticipants());
        conference.setAutoMuteMode(confInfo.getAutoMuteMode());
        conference.setHardTerminalAutoMuteMode(confInfo.getHardTerminalAutoMuteMode());
        try {
            // The time zone arrives as a string, so "8" becomes 8. A non-numeric or null string
            // makes parseInt throw NumberFormatException, which is logged, and timeZone keeps the
            // 0 of the new object.
            conference.setTimeZone(Integer.parseInt(confInfo.getTimeZone()));
        } catch (NumberFormatException e) {
            ErrorLogHelper.logWarning(TAG, " transform TimeZone Exception: " + confInfo.getTimeZone());
        }
        conference.setSupportWatermark(confInfo.getSupportWatermark());
        conference.setForbiddenScreenShots(confInfo.getForbiddenScreenShots());
        return conference;
    }

    public void setAllowGuestStartConf(boolean allowGuestStartConf) {
        this.allowGuestStartConf = allowGuestStartConf;
    }

    public void setAllowGuestStartConfTime(int allowGuestStartConfTime) {
        this.allowGuestStartConfTime = allowGuestStartConfTime;
    }

    /**
     * Stores the given list reference, so passing null leaves attendees null.
     */
    public void setAttendees(List attendees) {
        this.attendees = attendees;
    }

    public void setAutoMuteMode(AutoMuteType autoMuteMode) {
        this.autoMuteMode = autoMuteMode;
    }

    public void setAutoPublishSummary(boolean autoPublishSummary) {
        this.autoPublishSummary = autoPublishSummary;
    }

    public void setAutoRecord(boolean autoRecord) {
        this.autoRecord = autoRecord;
    }

    public void setJoinPermission(ConfAllowJoinType joinPermission) {
        this.joinPermission = joinPermission;
    }

    public void setConfType(ConfType confType) {
        this.confType = confType;
    }

    public void setCustomPara(String customPara) {
        this.customPara = customPara;
    }

    public void setCycleParam2(CycleConfParam cycleParam) {
        this.cycleParam2 = cycleParam;
    }

    public void setDefaultSummaryState(SummaryState defaultSummaryState) {
        this.defaultSummaryState = defaultSummaryState;
    }

    public void setForbiddenScreenShots(boolean forbiddenScreenShots) {
        this.forbiddenScreenShots = forbiddenScreenShots;
    }

    public void setHardTerminalAutoMuteMode(AutoMuteType hardTerminalAutoMuteMode) {
        this.hardTerminalAutoMuteMode = hardTerminalAutoMuteMode;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setEmailCalendarOn(boolean emailCalendarOn) {
        this.emailCalendarOn = emailCalendarOn;
    }

    public void setGuestJoinWithoutPwd(boolean guestJoinWithoutPwd) {
        this.guestJoinWithoutPwd = guestJoinWithoutPwd;
    }

    public void setMailOn(boolean mailOn) {
        this.mailOn = mailOn;
    }

    public void setSmsOn(boolean smsOn) {
        this.smsOn = smsOn;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setDurationMinutes(int durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public void setOpenWaitingRoom(boolean isOpenWaitingRoom) {
        this.openWaitingRoom = isOpenWaitingRoom;
    }

    public void setSupportWatermark(boolean supportWatermark) {
        this.supportWatermark = supportWatermark;
    }

    public void setRecord(boolean record) {
        this.record = record;
    }

    public void setSubConfParams(List subConfParams) {
        this.subConfParams = subConfParams;
    }

    /**
     * No range check is done here; the factory passes in the parsed SDK string.
     */
    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public void setVmrFlag(int vmrFlag) {
        this.vmrFlag = vmrFlag;
    }

    public void setVmrId(String vmrId) {
        this.vmrId = vmrId;
    }

    public void setVmrIdType(VmrIdType2 vmrIdType) {
        this.vmrIdType = vmrIdType;
    }
}
