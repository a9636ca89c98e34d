/*
 * Turns an app-level conference creation request plus the signed-in user's profile into the native
 * SDK's CreateConfParam. buildCreateConfParam fills device settings and the common parameters,
 * such as language, timezone, media type, guest password and VMR. It calls buildAttendees to
 * assemble the invitee list, with the current user added as host. The helpers are static and keep
 * no state between calls; the logged-in user is read from LoginStatusHolder.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmconf.sdk.util.timezone.TimeZoneUtil;
import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfPromptLanguageType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.Timezone;
import com.huawei.hwmsdk.enums.VmrIdType;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.ConfDeviceConfig;

import java.util.ArrayList;
import java.util.List;

public class CreateConfParamMapper {

    /**
     * Builds the invitee list from the request, then appends the current user unless a matching
     * entry is already present.
     */
    private static List<AttendeeBaseInfo> buildAttendees(
        ConfCreateRequest confModel, MyInfoModel myInfoModel) {
        List<AttendeeBaseInfo> attendees = new ArrayList<>();
        AttendeeConverter2 converter = new AttendeeConverter2();
        // Raw attendees are converted first; entries the converter returns null for are dropped.
        if (confModel.getRawAttendees() != null) {
            for (RawAttendee anonymousAttendee : confModel.getRawAttendees()) {
                AttendeeBaseInfo attendeeBaseInfo = converter.toAttendeeBaseInfo(anonymousAttendee);
                if (attendeeBaseInfo != null) {
                    attendees.add(attendeeBaseInfo);
                }
            }
        }

        if (confModel.getAttendees() != null) {
            // When the request carries AttendeeModel entries, the list is cleared, so those
            // entries replace the converted raw attendees rather than adding to them.
            attendees.clear();
            for (AttendeeModel attendee : confModel.getAttendees()) {
                if (AttendeeModel.toBaseInfo(attendee) != null) {
                    attendees.add(AttendeeModel.toBaseInfo(attendee));
                }
            }
        }

        // 加入自己
        AttendeeBaseInfo myAttendeeInfo = createMyAttendeeInfo(myInfoModel);
        // For an app-id login, the self entry also carries the third-party user id, set before the
        // duplicate check.
        if (LoginStatusHolder.getUser() instanceof AppIdAuthInfo) {
            myAttendeeInfo.setThirdAccount(((AppIdAuthInfo) LoginStatusHolder.getUser()).getThirdUserId());
        }
        // The self entry is appended at the end only when findAttendee finds no match, so the user
        // appears once; a match is only logged.
        if (AttendeeModel.findAttendee(attendees, myAttendeeInfo) == null) {
            attendees.add(myAttendeeInfo);
        } else {
            ErrorLogHelper.logError("CreateConfParamMapper", " myAttendeeInfo in attendees ");
        }

        return attendees;
    }

    /**
     * Builds the current user's entry as an unmuted, normal-type host flagged as self; a null
     * mobile becomes an empty SMS string.
     */
    private static AttendeeBaseInfo createMyAttendeeInfo(CorporateContactInfoModel contactInfoModel) {
        AttendeeBaseInfo attendeeBaseInfo = new AttendeeBaseInfo();
        attendeeBaseInfo.setAccountId(contactInfoModel.getAccount());
        attendeeBaseInfo.setEmail(contactInfoModel.getEmail());
        attendeeBaseInfo.setIsMute(false);
        attendeeBaseInfo.setName(contactInfoModel.getName());
        attendeeBaseInfo.setNumber(contactInfoModel.getBindNum());
        attendeeBaseInfo.setRole(ConfRole.ROLE_HOST);
        attendeeBaseInfo.setSms(contactInfoModel.getMobile() == null ? "" : contactInfoModel.getMobile());
        attendeeBaseInfo.setType(AttendeeType.ATTENDEE_TYPE_NORMAL);
        attendeeBaseInfo.setIsSelf(true);
        return attendeeBaseInfo;
    }

    /**
     * Returns null after a warning when the request is null; otherwise returns a populated
     * parameter object.
     */
    public static CreateConfParam buildCreateConfParam(ConfCreateRequest createConfParam, MyInfoModel myInfoModel) {
        CreateConfParam conParamModel = null;
        if (createConfParam == null) {
            ErrorLogHelper.logWarning("CreateConfParamMapper", " transCreateConfParam createConfParam is null ");
            return null;
        }

        conParamModel = new CreateConfParam();
        ConfDeviceConfig configDevice = new ConfDeviceConfig();
        configDevice.setIsCamOn(createConfParam.isCamOn());
        configDevice.setIsMicOn(createConfParam.isMicOn());
        // The speaker is always on; only the camera and microphone follow the request.
        configDevice.setIsSpkOn(true);
        conParamModel.setDevice(configDevice);

        ConfCommonParam parseConfParam = new ConfCommonParam();
        // The SDK flag is the inverse of the request's: when no guest password is required, guests
        // may join without one.
        parseConfParam.setIsGuestJoinConfWithoutPwd(!createConfParam.isGuestPwdRequired());
        String languageTag = LanguageUtil.getLanguage2(AppContextUtils.getApplication());
        // Any language tag starting with zh selects the Chinese prompt, so zh-TW gives ZH_CN;
        // every other tag, such as en-US, gives English.
        String local = languageTag.toLowerCase();
        if (local.startsWith("zh")) {
            parseConfParam.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_ZH_CN);
        } else {
            parseConfParam.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_EN_US);
        }
        parseConfParam.setIsAutoRecord(createConfParam.isAutoRecord());
        // Record mode is fixed to disabled whatever the request says, while auto-record is copied
        // from the request.
        parseConfParam.setRecordMode(ConfRecordMode.CONF_RECORD_DISABLE);
        // The timezone is TimeZoneUtil's default zone index mapped to its numeric id, not a value
        // taken from the request.
        parseConfParam.setTimezone(Timezone.enumOf(
            TimeZoneUtil.getInstance().getZoneNumericId(TimeZoneUtil.getInstance().getDefaultZoneIndex())));
        List<AttendeeBaseInfo> attendees = buildAttendees(createConfParam,  myInfoModel);
        // Only the first self entry has auto-invite turned off; the loop stops there.
        for (AttendeeBaseInfo info : attendees) {
            if (info.getIsSelf()) {//自己
                info.setIsAutoInvite(false);
                break;
            }
        }
        parseConfParam.setAttendees(attendees);
        parseConfParam.setNumOfAttendee(attendees.size());
        // Video and video-plus-data types become video media; every other type, including a null
        // type, becomes audio.
        ConfMediaType confMediaType = createConfParam.getConfType() == ConferenceType2.CONF_VIDEO || createConfParam.getConfType() == ConferenceType2.CONF_VIDEO_AND_DATA
            ? ConfMediaType.CONF_MEDIA_VIDEO : ConfMediaType.CONF_MEDIA_AUDIO;
        parseConfParam.setConfMediaType(confMediaType);
        parseConfParam.setConfAllowJoinUser(ConfAllowJoinUserType.enumOf(createConfParam.getAllowJoinUser().getCallTypeCode()));
        parseConfParam.setSubject(createConfParam.getSubject());
        parseConfParam.setIsOpenWaitingRoom(createConfParam.isOpenWaitingRoom());
        parseConfParam.setSupportWatermark(createConfParam.isSupportWatermark());
        parseConfParam.setGuestPwd(createConfParam.getGuestPwd());
        // SMS and email notifications are always off for conferences created here.
        parseConfParam.setIsSendSms(false);
        parseConfParam.setIsSendEmail(false);
        // VMR fields are set only when a VMR id is present; the VMR type then comes from
        // getVmrInfo.
        if (!TextUtils.isEmpty(createConfParam.getVmrId())) {
            parseConfParam.setVmrFlag(true);
            parseConfParam.setVmrId(createConfParam.getVmrId());
            parseConfParam.setVmrIdType(VmrIdType.enumOf(createConfParam.getVmrInfo().getVmrIdType()));
        }
        parseConfParam.setConcurrentParticipants(createConfParam.getConcurrentParticipants());
        parseConfParam.setConfResType(createConfParam.getConfResType());
        conParamModel.setOpenCustomPara(createConfParam.getOpenCustomPara());
        conParamModel.setConfCommonParam(parseConfParam);
        conParamModel.setOpenCustomPara(createConfParam.getOpenCustomPara());
        buildAttendees(createConfParam, myInfoModel);
        return conParamModel;
    }
}
