/*
 * Converts conference settings in three directions: fromConfDetail builds a model from a
 * ConfDetail, toModifyParam turns a model into a ModifyConfParam request, and the copy constructor
 * takes values from any ConfInfoBase. Most values live in ConfInfoBase and move through its
 * setters. This class adds the experience flag, the VMR id type and its own waiting-room flag.
 * Record and live settings are held as two booleans, and getRecordMode packs them back into one
 * ConfRecordMode, so the two conversions mirror each other.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmconf.sdk.util.timezone.TimeZoneUtil;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfPromptLanguageType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.Timezone;
import com.huawei.hwmsdk.enums.VmrIdType;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.ModifyConfParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.ConfDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConfInfo extends ConfInfoBase {
    /**
     * 免费体验会议标识
     */
    private boolean experienceConf;

    /**
     * 会议ID类型， FIXED_ID：静态ID;
     * RANDOM_ID：动态ID；
     */
    private VmrIdType vmrIdType = VmrIdType.RANDOM_ID;

    /**
     * 是否开启等候室功能{ true-开启，false-关闭}
     */
    private boolean openWaitingRoom = false;


    /**
     * Reads the detail straight through its getters, so confDetail and its attendee list must be
     * non-null; the experience flag is not taken from it and keeps its default of false.
     */
    public static ConfInfo fromConfDetail(ConfDetail confDetail) {
        ConfInfo confInfo = new ConfInfo();
        confInfo.setConfId(confDetail.getConfId());
        confInfo.setConfSubject(confDetail.getConfSubject());
        // Only CONF_MEDIA_VIDEO maps to video; every other media type, null included, becomes
        // audio.
        confInfo.setConfType(confDetail.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO ? ConfAudioVideoType.CONF_VIDEO : ConfAudioVideoType.CONF_AUDIO);
        confInfo.setDuration(confDetail.getDurationMinutes());
        confInfo.setMailOn(confDetail.getIsMailOn());
        confInfo.setSmsOn(confDetail.getIsSmsOn());
        confInfo.setEmailCalenderOn(confDetail.getIsEmailCalenderOn());
        confInfo.setAllowGuestStartConf(confDetail.getAllowGuestStartConf());
        confInfo.setAllowGuestStartConfTime(confDetail.getAllowGuestStartConfTime());
        confInfo.setGuestJoinWithoutPwd(confDetail.getIsGuestJoinConfWithoutPwd());

        confInfo.setStartTime(confDetail.getStartTime());
        confInfo.setStartTimeStamp(confDetail.getStartTimeStamp());
        // The zone id string is turned into an index in the TimeZoneUtil list, then that index
        // into the numeric id stored on the model, which Timezone.enumOf in toModifyParam reads
        // back.
        int selectedTimezoneIndex = TimeZoneUtil.getInstance().indexOfTimeZoneId(confDetail.getTimeZone());
        confInfo.setTimeZone(TimeZoneUtil.getInstance().getZoneNumericId(selectedTimezoneIndex));
        // The record mode is split into two flags: CONF_RECORD_LIVE_AND_RECORD sets both,
        // CONF_RECORD_RECORD only recordOn, CONF_RECORD_LIVE only liveOn, and any other mode
        // leaves both false.
        confInfo.setRecordOn(confDetail.getRecordMode() == ConfRecordMode.CONF_RECORD_RECORD || confDetail.getRecordMode() == ConfRecordMode.CONF_RECORD_LIVE_AND_RECORD);
        confInfo.setLiveOn(confDetail.getRecordMode() == ConfRecordMode.CONF_RECORD_LIVE || confDetail.getRecordMode() == ConfRecordMode.CONF_RECORD_LIVE_AND_RECORD);
        confInfo.setAutoRecord(confDetail.getIsAutoRecord());
        confInfo.setDefaultSummaryState(confDetail.getDefaultSummaryState());
        confInfo.setAutoPublishSummary(confDetail.getAutoPublishSummary());

        confInfo.setVmrId(confDetail.getVmrId());
        confInfo.setVmr(confDetail.getIsVmr());
        // TextUtils.isEmpty treats null and an empty string alike, so a detail without a VMR
        // conference id is marked RANDOM_ID and any non-empty id FIXED_ID.
        confInfo.setVmrIdType(TextUtils.isEmpty(confDetail.getVmrConfId()) ? VmrIdType.RANDOM_ID : VmrIdType.FIXED_ID);
        confInfo.setOpenWaitingRoom(confDetail.getIsOpenWaitingRoom());

        confInfo.setAllowJoinType(ConfAllowJoinType.valueOf(confDetail.getConfAllowJoinUserType().getValue()));
        // Only an MCU server type gives AV_TYPE_MCU; every other server type is stored as RTC.
        confInfo.setAvType(confDetail.getConfServerType() == ConfServerType.MCU ? AvType.AV_TYPE_MCU : AvType.AV_TYPE_RTC);
        // Attendees that convertAttendees cannot map are dropped, so the model may list fewer
        // people than the detail.
        confInfo.setAttendees(convertAttendees(confDetail.getAttendeeList().getAttendees()));
        confInfo.setGuestPwd(confDetail.getGuestPwd());
        confInfo.setOpenCustomPara(confDetail.getOpenCustomPara());
        confInfo.setConcurrentParticipants(confDetail.getConcurrentParticipants());
        confInfo.setAutoMuteMode(confDetail.getAutoMuteMode());
        confInfo.setHardTerminalAutoMuteMode(confDetail.getHardTerminalAutoMuteMode());
        confInfo.setForbiddenScreenShots(confDetail.getForbiddenScreenShots());
        confInfo.setSupportWatermark(confDetail.getSupportWatermark());
        return confInfo;
    }

    /**
     * Inverse of the split in fromConfDetail: both flags true give LIVE_AND_RECORD, only recordOn
     * gives RECORD, only liveOn gives LIVE, and neither gives DISABLE.
     */
    private static ConfRecordMode getRecordMode(ConfInfoBase confInfo) {
        boolean isRecord = confInfo.isRecordOn();
        boolean isLive = confInfo.isLiveOn();

        if (isRecord) {
            if (isLive) {
                return ConfRecordMode.CONF_RECORD_LIVE_AND_RECORD;
            } else {
                return ConfRecordMode.CONF_RECORD_RECORD;
            }
        } else {
            if (isLive) {
                return ConfRecordMode.CONF_RECORD_LIVE;
            } else {
                return ConfRecordMode.CONF_RECORD_DISABLE;
            }
        }
    }

    /**
     * Builds the request in two layers: time, length, calendar, guest-start and screenshot
     * settings go on ModifyConfParam itself, and the rest go on a ConfCommonParam that is attached
     * near the end.
     */
    public static ModifyConfParam toModifyParam(ConfInfo confInfo) {
        ModifyConfParam modifyConfParam = new ModifyConfParam();
        modifyConfParam.setConfId(confInfo.getConfId());

        modifyConfParam.setStartTime(confInfo.getStartTime());
        modifyConfParam.setStartTimeStamp(confInfo.getStartTimeStamp());
        modifyConfParam.setConfLen(confInfo.getDuration());
        modifyConfParam.setIsSendCalendarNotify(confInfo.isEmailCalenderOn());
        modifyConfParam.setAllowGuestStartConf(confInfo.getAllowGuestStartConf());
        modifyConfParam.setAllowGuestStartConfTime(confInfo.getAllowGuestStartConfTime());
        modifyConfParam.setForbiddenScreenShots(confInfo.isForbiddenScreenShots());

        ConfCommonParam confCommonParam = new ConfCommonParam();

        confCommonParam.setIsExperienceConf(confInfo.isExperienceConf());
        confCommonParam.setConfMediaType(ConfMediaType.enumOf(confInfo.getConfType().getId()));
        confCommonParam.setSubject(confInfo.getConfSubject());
        confCommonParam.setIsSendEmail(confInfo.isMailOn());
        confCommonParam.setIsSendSms(confInfo.isSmsOn());

        // A null result from toBaseInfoList is passed on as it is, with the attendee count set to
        // 0 instead of read from it.
        List attendeeList = AttendeeModel.toBaseInfoList(confInfo.getAttendees());
        confCommonParam.setNumOfAttendee(attendeeList == null ? 0 : attendeeList.size());
        confCommonParam.setAttendees(attendeeList);

        confCommonParam.setTimezone(Timezone.enumOf(confInfo.getTimeZone()));

        // The prompt language follows the app's current language, not the conference: any code
        // starting with zh in any case, such as zh-TW, picks ZH_CN, and every other code picks
        // EN_US. The returned language must not be null, since it is lowercased.
        String currentLanguage = LanguageUtil.getLanguage2(AppContextUtils.getApplication());
        if (currentLanguage.toLowerCase().startsWith("zh")) {
            confCommonParam.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_ZH_CN);
        } else {
            confCommonParam.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_EN_US);
        }

        confCommonParam.setRecordMode(getRecordMode(confInfo));
        confCommonParam.setIsAutoRecord(confInfo.isAutoRecord());
        confCommonParam.setIsGuestJoinConfWithoutPwd(confInfo.isGuestJoinWithoutPwd());
        confCommonParam.setGuestPwd(confInfo.getGuestPwd());

        confCommonParam.setConfAllowJoinUser(ConfAllowJoinUserType.enumOf(confInfo.getAllowJoinType().getCallTypeCode()));
        confCommonParam.setIsOpenWaitingRoom(confInfo.isOpenWaitingRoom());
        confCommonParam.setConcurrentParticipants(confInfo.getConcurrentParticipants());
        confCommonParam.setAutoMuteMode(confInfo.getAutoMuteMode());
        confCommonParam.setHardTerminalAutoMuteMode(confInfo.getHardTerminalAutoMuteMode());
        confCommonParam.setSupportWatermark(confInfo.isSupportWatermark());
        // VMR fields are set only for VMR conferences; otherwise the flag, id and id type keep
        // whatever ConfCommonParam starts with. The id type comes from this class's own field
        // through getVmrIdType2.
        if (confInfo.isVmr()) {
            confCommonParam.setVmrFlag(true);
            confCommonParam.setVmrId(confInfo.getVmrId());
            confCommonParam.setVmrIdType(confInfo.getVmrIdType2());
        }

        modifyConfParam.setConfCommonParam(confCommonParam);

        modifyConfParam.setOpenCustomPara(confInfo.getOpenCustomPara());
        return modifyConfParam;
    }

    /**
     * Returns an immutable empty list for null input, otherwise a new list. Elements are cast to
     * AttendeeBaseInfo, so a list holding anything else throws ClassCastException. Entries for
     * which fromBaseInfo returns null are skipped, so three inputs with one unmappable entry yield
     * two models.
     */
    public static List convertAttendees(List attendeesInfo) {
        if (attendeesInfo == null) {
            return Collections.emptyList();
        }

        List attendeeModels = new ArrayList<>();
        for (AttendeeBaseInfo attendeeBaseInfo : (List<AttendeeBaseInfo>) attendeesInfo) {
            AttendeeModel attendeeModel = AttendeeModel.fromBaseInfo(attendeeBaseInfo);
            if (attendeeModel != null) {
                attendeeModels.add(attendeeModel);
            }
        }

        return attendeeModels;
    }

    /**
     * Leaves the added fields at their defaults: not an experience conference, RANDOM_ID, and
     * waiting room off.
     */
    public ConfInfo() {
    }

    /**
     * 免费体验会议标识
     *
     * @return true 是免费体验会议
     */
    public boolean isExperienceConf() {
        return experienceConf;
    }

    public void setExperienceConf(boolean experienceConf) {
        this.experienceConf = experienceConf;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public boolean isOpenWaitingRoom() {
        // Overrides the base so the state comes from this class's field, which fromConfDetail, the
        // copy constructor and setOpenWaitingRoom write.
        return this.openWaitingRoom;
    }

    /**
     * 设置是否开启等候室
     *
     * @param openWaitingRoom true-开启，false-关闭
     * @return this
     */
    public ConfInfoBase setOpenWaitingRoom(boolean openWaitingRoom) {
        this.openWaitingRoom = openWaitingRoom;
        // Returns this typed as ConfInfoBase so calls can be chained on the base type.
        return this;
    }

    /**
     * 会议ID类型， FIXED_ID：静态ID;
     * RANDOM_ID：动态ID；
     *
     * @return VmrIdType
     * @see VmrIdType
     * @see #setVmrIdType(VmrIdType vmrIdType)
     */
    public VmrIdType getVmrIdType2() {
        // toModifyParam reads this only for VMR conferences.
        return vmrIdType;
    }

    /**
     * 设置会议ID类型，
     *
     * @param vmrIdType VmrIdType
     * @see VmrIdType
     * @see #getVmrIdType2()
     */
    public void setVmrIdType(VmrIdType vmrIdType) {
        this.vmrIdType = vmrIdType;
    }

    /**
     * Copies settings one setter at a time from any ConfInfoBase; the experience flag is not
     * copied and stays false.
     */
    public ConfInfo(ConfInfoBase that) {
        this.setConfId(that.getConfId());
        this.setVmr(that.isVmr());
        this.setVmrId(that.getVmrId());
        // The id type is taken from that.getVmrInfo(), so the source must carry VMR info.
        this.setVmrIdType(VmrIdType.enumOf(that.getVmrInfo().getVmrIdType()));
        this.setConfSubject(that.getConfSubject());
        this.setStartTime(that.getStartTime());
        this.setStartTimeStamp(that.getStartTimeStamp());
        this.setDuration(that.getDuration());
        this.setConfType(that.getConfType());
        this.setGuestJoinWithoutPwd(that.isGuestJoinWithoutPwd());
        this.setAttendees(that.getAttendees());
        this.setTimeZone(that.getTimeZone());
        this.setAllowJoinType(that.getAllowJoinType());
        this.setRecordOn(that.isRecordOn());
        this.setLiveOn(that.isLiveOn());
        this.setAutoRecord(that.isAutoRecord());
        this.setDefaultSummaryState(that.getDefaultSummaryState());
        this.setAutoPublishSummary(that.getAutoPublishSummary());
        this.setMailOn(that.isMailOn());
        this.setSmsOn(that.isSmsOn());
        this.setEmailCalenderOn(that.isEmailCalenderOn());
        this.setAvType(that.getAvType());
        this.setAllowGuestStartConf(that.getAllowGuestStartConf());
        this.setAllowGuestStartConfTime(that.getAllowGuestStartConfTime());
        // If that is itself a ConfInfo, this reads its own waiting-room field through the
        // override.
        this.setOpenWaitingRoom(that.isOpenWaitingRoom());
        this.setGuestPwd(that.getGuestPwd());
        this.setOpenCustomPara(that.getOpenCustomPara());
        this.setConcurrentParticipants(that.getConcurrentParticipants());
        this.setAutoMuteMode(that.getAutoMuteMode());
        this.setHardTerminalAutoMuteMode(that.getHardTerminalAutoMuteMode());
        this.setForbiddenScreenShots(that.isForbiddenScreenShots());
        this.setSupportWatermark(that.isSupportWatermark());
    }
}
