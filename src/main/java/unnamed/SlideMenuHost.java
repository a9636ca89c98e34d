/*
 * Holds one conference's display data, built by three static factories from the SDK's
 * BasicConfInfo, ConfDetail or MeetingInfo. Given null, each factory returns a fresh instance that
 * holds only defaults. Otherwise it copies what its source offers, formats start and end as
 * "yyyy-MM-dd HH:mm" text, and encodes audio or video in mediaFlags. Fields a source lacks keep
 * their defaults, so the factory used decides what is filled. Only fromMeetingInfo sets orgId and
 * the external-org and breakout flags, and only fromBasicConfInfo puts a single password into the
 * field matching the role.
 */
package unnamed;

import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutConfHelper;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AutoMuteType;
import com.huawei.hwmsdk.enums.BasicConfRole;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConferenceType;
import com.huawei.hwmsdk.model.param.CycleConfParam;
import com.huawei.hwmsdk.model.result.BasicConfInfo;
import com.huawei.hwmsdk.model.result.ConfDetail;
import com.huawei.hwmsdk.model.result.LoginStateInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SlideMenuHost {
    private String subject;

    private String confId;

    /**
     * Set only by fromMeetingInfo, and only when login state is available; false otherwise.
     */
    private boolean isExternalOrg;

    private String vmrConfId;

    private String guestPwd;

    private String accessNumber;

    private String hostPwd;

    private String guestJoinUri;

    private String startTimeText;

    private long startTimeStamp;

    private String endTimeText;

    /**
     * fromBasicConfInfo computes this as start timestamp plus length; the other factories copy it.
     */
    private long endTimeStamp;

    private String scheduserName;

    /**
     * The factories only write 17 or 21; isVideoMode reads bits 2 and 4.
     */
    private int mediaFlags;

    private String audienceJoinUri;

    private String audiencePwd;

    /**
     * Stays empty unless fromMeetingInfo copies the meeting's org id.
     */
    private String orgId = "";

    private ConfType type = ConfType.NORMAL;

    /**
     * Each factory replaces this when given a non-null source.
     */
    private AvType serverType = AvType.AV_TYPE_UNDEFINED;

    /**
     * fromBasicConfInfo leaves this and hardTerminalAutoMuteMode at their defaults.
     */
    private AutoMuteType autoMuteMode = AutoMuteType.AUTO_MUTE_TYPE_DEFAULT;

    private ConferenceType conferenceType;

    private AutoMuteType hardTerminalAutoMuteMode = AutoMuteType.AUTO_MUTE_TYPE_DEFAULT;

    private CycleConfParam cycleParam;

    private int subConfSize;

    private List subConfParams;

    /**
     * Written through setRole in fromBasicConfInfo, and assigned directly in the other two
     * factories.
     */
    private ConfRole selfRole;

    /**
     * Set only by fromMeetingInfo.
     */
    private boolean isBreakoutSubConf;

    private String openCustomPara;

    // media type bit flags: video conferences carry the extra 4 bit
    private static int videoMediaFlags(boolean isVideo) {
        return isVideo ? 21 : 17;
    }

    public static SlideMenuHost fromBasicConfInfo(BasicConfInfo basicConfInfo) {
        SlideMenuHost confInfo = new SlideMenuHost();
        if (basicConfInfo == null) {
            return confInfo;
        }
        confInfo.setAccessNumber(basicConfInfo.getAccessCode());
        // Any role other than attendee or audience, null included, is treated as host, and the
        // password goes into hostPwd.
        if (basicConfInfo.getRole() == BasicConfRole.BASIC_CONF_ROLE_ATTENDEE) {
            confInfo.setGuestPwd(basicConfInfo.getConfPass());
            confInfo.setRole(ConfRole.ROLE_ATTENDEE);
        } else if (basicConfInfo.getRole() == BasicConfRole.BASIC_CONF_ROLE_AUDIENCE) {
            confInfo.setAudiencePwd(basicConfInfo.getConfPass());
            confInfo.setRole(ConfRole.ROLE_AUDIENCE);
        } else {
            confInfo.setHostPwd(basicConfInfo.getConfPass());
            confInfo.setRole(ConfRole.ROLE_HOST);
        }
        confInfo.setConfId(basicConfInfo.getConfId());
        confInfo.setVmrConfId(basicConfInfo.getVmrConfId());
        // Any media type other than video, such as audio, gives 17.
        confInfo.setMediaFlags(videoMediaFlags(ConfMediaType.enumOf(basicConfInfo.getMediaType()) ==
                ConfMediaType.CONF_MEDIA_VIDEO));
        // Formats in GMT+00:00 rather than the device zone. For example, startTime 0 with length
        // 3600 gives "1970-01-01 00:00" and "1970-01-01 01:00".
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        // The source times are multiplied by 1000 to get milliseconds for Date.
        String startTime = formatter.format(new Date(basicConfInfo.getStartTime() * 1000L));
        String endTime = formatter.format(new Date(basicConfInfo.getStartTime() * 1000L
                + basicConfInfo.getLength() * 1000));
        confInfo.setStartTimeText(startTime);
        confInfo.setEndTimeText(endTime);
        confInfo.setStartTimeStamp(basicConfInfo.getStartTimeStamp());
        // Here the length is added to getStartTimeStamp unscaled, while the end text above scales
        // it by 1000.
        confInfo.setEndTimeStamp(basicConfInfo.getStartTimeStamp() + basicConfInfo.getLength());
        confInfo.setSubject(basicConfInfo.getMeetingSubject());
        confInfo.setType(basicConfInfo.getIs_webinar() ? ConfType.WEBINAR : ConfType.NORMAL);
        // Any conf mode other than the MCU type code maps to AV_TYPE_RTC.
        confInfo.setServerType(AvType.AV_TYPE_MCU.getType() == basicConfInfo.getConfMode()
                ? AvType.AV_TYPE_MCU
                : AvType.AV_TYPE_RTC);
        return confInfo;
    }

    public static SlideMenuHost fromConfDetail(ConfDetail confDetail) {
        SlideMenuHost confInfo = new SlideMenuHost();
        if (confDetail == null) {
            return confInfo;
        }
        confInfo.setSubject(confDetail.getConfSubject());
        confInfo.setConfId(confDetail.getConfId());
        confInfo.setVmrConfId(confDetail.getVmrConfId());
        confInfo.setGuestPwd(confDetail.getGuestPwd());
        confInfo.setAccessNumber(confDetail.getAccessNumber());
        confInfo.setHostPwd(confDetail.getHostPwd());
        confInfo.setGuestJoinUri(confDetail.getGuestJoinUri());
        // These times go through DateTimeUtils.formatUnixTime instead of the fixed GMT+00:00
        // formatter used by the other two factories.
        confInfo.setStartTimeText(DateTimeUtils.formatUnixTime(confDetail.getStartTime(),
                "yyyy-MM-dd HH:mm"));
        confInfo.setEndTimeText(DateTimeUtils.formatUnixTime(confDetail.getEndTime(),
                "yyyy-MM-dd HH:mm"));
        confInfo.setStartTimeStamp(confDetail.getStartTimeStamp());
        confInfo.setEndTimeStamp(confDetail.getEndTimeStamp());
        confInfo.setScheduserName(confDetail.getScheduserName());
        confInfo.setMediaFlags(videoMediaFlags(confDetail.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO));
        confInfo.setAudienceJoinUri(confDetail.getAudienceJoinUri());
        confInfo.setAudiencePwd(confDetail.getAudiencePwd());
        confInfo.setType(confDetail.getIsWebinar() ? ConfType.WEBINAR : ConfType.NORMAL);
        confInfo.cycleParam = confDetail.getCycleParam();
        confInfo.conferenceType = confDetail.getConferenceType();
        confInfo.subConfSize = confDetail.getSubConfSize();
        confInfo.subConfParams = confDetail.getSubConfParam();
        confInfo.selfRole = confDetail.getSelfConfRole();
        confInfo.openCustomPara = confDetail.getOpenCustomPara();
        // A missing server type defaults to MCU; otherwise AvType.valueOf maps the SDK enum's
        // value.
        if (confDetail.getConfServerType() != null) {
            confInfo.setServerType(AvType.valueOf(confDetail.getConfServerType().getValue()));
        } else {
            confInfo.setServerType(AvType.AV_TYPE_MCU);
        }

        confInfo.autoMuteMode = confDetail.getAutoMuteMode();
        confInfo.hardTerminalAutoMuteMode = confDetail.getHardTerminalAutoMuteMode();
        return confInfo;
    }

    public static SlideMenuHost fromMeetingInfo(MeetingInfo meetingInfo) {
        SlideMenuHost confInfo = new SlideMenuHost();
        if (meetingInfo == null) {
            return confInfo;
        }
        confInfo.setSubject(meetingInfo.getConfSubject());
        confInfo.setConfId(meetingInfo.getConfId());
        // Runs before the remaining getters are read, so anything it changes on meetingInfo shows
        // up in the fields copied below.
        BreakoutConfHelper.fillBreakoutInfo(meetingInfo);
        confInfo.setVmrConfId(meetingInfo.getVmrConfId());
        confInfo.setGuestPwd(meetingInfo.getGuestPwd());
        confInfo.setAccessNumber(meetingInfo.getAccessNumber());
        confInfo.setHostPwd(meetingInfo.getHostPwd());
        confInfo.setGuestJoinUri(meetingInfo.getGuestJoinUri());
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String startTime = formatter.format(new Date(meetingInfo.getStartTime() * 1000L));
        // The end text uses the meeting's own end time rather than start plus length.
        String endTime = formatter.format(new Date(meetingInfo.getEndTime() * 1000L));
        confInfo.setStartTimeText(startTime);
        confInfo.setEndTimeText(endTime);
        confInfo.setStartTimeStamp(meetingInfo.getStartTimeStamp());
        confInfo.setEndTimeStamp(meetingInfo.getEndTimeStamp());
        confInfo.setScheduserName(meetingInfo.getScheduserName());
        confInfo.orgId = meetingInfo.getOrgId();
        confInfo.setMediaFlags(videoMediaFlags(meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO));
        confInfo.setAudienceJoinUri(meetingInfo.getAudienceJoinUri());
        confInfo.setAudiencePwd(meetingInfo.getAudiencePwd());
        confInfo.setType(meetingInfo.getIsWebinar() ? ConfType.WEBINAR : ConfType.NORMAL);
        if (meetingInfo.getConfServerType() != null) {
            confInfo.setServerType(AvType.valueOf(meetingInfo.getConfServerType().getValue()));
        } else {
            confInfo.setServerType(AvType.AV_TYPE_MCU);
        }
        confInfo.cycleParam = meetingInfo.getCycleParam();
        confInfo.conferenceType = meetingInfo.getConferenceType();
        confInfo.subConfSize = meetingInfo.getSubConfSize();
        confInfo.subConfParams = meetingInfo.getSubConfParam();
        confInfo.selfRole = meetingInfo.getSelfConfRole();
        LoginStateInfo loginStateInfo = NativeSDK.getLoginApi().getLoginStateInfo();
        if (loginStateInfo != null) {
            // True when the signed-in corp id differs from the meeting's org id.
            confInfo.isExternalOrg = !loginStateInfo.getCorpId().equals(meetingInfo.getOrgId());
        }
        confInfo.isBreakoutSubConf = meetingInfo.getIsBreakoutSubConf();
        confInfo.openCustomPara = meetingInfo.getOpenCustomPara();
        confInfo.autoMuteMode = meetingInfo.getAutoMuteMode();
        confInfo.hardTerminalAutoMuteMode = meetingInfo.getHardTerminalAutoMuteMode();
        return confInfo;
    }


    public void setGuestJoinUri(String guestJoinUri) {
        this.guestJoinUri = guestJoinUri;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public void setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
    }

    public void setScheduserName(String scheduserName) {
        this.scheduserName = scheduserName;
    }

    public void setStartTimeText(String startTimeText) {
        this.startTimeText = startTimeText;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setType(ConfType type) {
        this.type = type;
    }

    public void setServerType(AvType serverType) {
        this.serverType = serverType;
    }

    public void setMediaFlags(int mediaFlags) {
        this.mediaFlags = mediaFlags;
    }

    public void setRole(ConfRole role) {
        this.selfRole = role;
    }

    public void setVmrConfId(String vmrConfId) {
        this.vmrConfId = vmrConfId;
    }

    public String getAudiencePwd() {
        return audiencePwd;
    }

    public String getAudienceJoinUri() {
        return audienceJoinUri;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public String getGuestJoinUri() {
        return guestJoinUri;
    }

    public String getConfId() {
        return confId;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public String getScheduserName() {
        return scheduserName;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public String getSubject() {
        return subject;
    }

    public ConfType getType() {
        return type;
    }

    public ConferenceType getConferenceType() {
        return conferenceType;
    }

    public CycleConfParam getCycleParam() {
        return cycleParam;
    }

    public int getSubConfSize() {
        return subConfSize;
    }

    public String getVmrConfId() {
        return vmrConfId;
    }

    /**
     * With the factory values, 21 has the 4 bit set and gives true, while 17 has neither bit and
     * gives false. A value set through setMediaFlags that has bit 2 set also counts as video.
     */
    public boolean isVideoMode() {
        return (mediaFlags & 2) != 0
                || (mediaFlags & 4) != 0;
    }

    public void setAudiencePwd(String audiencePwd) {
        this.audiencePwd = audiencePwd;
    }

    public void setAudienceJoinUri(String audienceJoinUri) {
        this.audienceJoinUri = audienceJoinUri;
    }

    public void setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
    }

    public void setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
    }

    public void setEndTimeText(String endTimeText) {
        this.endTimeText = endTimeText;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }
}
