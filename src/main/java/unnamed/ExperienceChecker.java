/*
 * Conference checks and helpers built on SDK state and the cached own profile. PSTN calling is
 * allowed when no attendee has a real phone number or when the corporate configuration enables
 * PSTN. The creator checks match the scheduler against the cached account and name. The breakout
 * helpers copy the main conference's identity into the meeting record of a breakout
 * sub-conference.
 */
package unnamed;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.BasicConfInfoInBreakoutConf;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfListItem;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.util.List;
import java.util.Objects;

public class ExperienceChecker {
    private static final String TAG = "xp0";

    /**
     * A missing corporate config counts as PSTN disabled.
     */
    public static boolean isPstnCallAllowed(List<AttendeeBaseInfo> attendeeBaseInfoList) {
        CorpConfigParam corpConfigParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        boolean enablePstn = false;
        if (corpConfigParam != null) {
            enablePstn = corpConfigParam.getEnablePstn();
        }
        return !hasRealPhoneNumber(attendeeBaseInfoList) || enablePstn;
    }

    public static boolean hasRealPhoneNumber(List<AttendeeBaseInfo> attendeeBaseInfoList) {
        if (attendeeBaseInfoList != null) {
            for (AttendeeBaseInfo attendeeBaseInfo : attendeeBaseInfoList) {
                // A number counts as real unless it starts with "99", optionally after "+", so
                // "+9912" does not count and "0123" does. Null numbers are skipped, and a null
                // list has no real number.
                if (attendeeBaseInfo.getNumber() != null && !attendeeBaseInfo.getNumber().matches("^\\+?99.*$")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isCreator(ConfBaseInfo baseInfo) {
        CorporateContactInfoModel myInfo = MyInfoCache.getInstance(AppContextUtils.getApplication()).getCachedMyInfo();
        if (myInfo != null) {
            // A UUID match with the account or a name match is enough. With no cached profile the
            // result is false, after an error log.
            if (Objects.equals(baseInfo.getScheduserUuid(), myInfo.getAccount()) || Objects.equals(
                baseInfo.getScheduserName(), myInfo.getName())) {
                return true;
            }
        } else {
            ErrorLogHelper.logError(TAG, "isCreator MyInfoModel null");
        }
        return false;
    }

    /**
     * A listed meeting carries only the scheduler name, so that name is matched against mine.
     */
    public static boolean isCreator(ConfListItem confListItem) {
        CorporateContactInfoModel myInfo = MyInfoCache.getInstance(AppContextUtils.getApplication()).getCachedMyInfo();
        if (myInfo == null) {
            ErrorLogHelper.logError(TAG, "isCreator MyInfoModel null");
            return false;
        }
        return Objects.equals(confListItem.getScheduserName(), myInfo.getName());
    }

    public static void fillBreakoutInfo(MeetingInfo meetingInfo) {
        // Does nothing unless the meeting is a breakout sub-conference. It then overwrites the id,
        // display id, subject and both passwords in place with the main conference's values, when
        // the SDK returns them.
        if (meetingInfo == null || !meetingInfo.getIsBreakoutSubConf()) {
            return;
        }
        BasicConfInfoInBreakoutConf basicConfInfo = NativeSDK.getConfStateApi().getBreakoutConfInfo();
        if (basicConfInfo != null && basicConfInfo.getMainConfInfo() != null) {
            meetingInfo.setConfId(basicConfInfo.getMainConfInfo().getConfID());
            meetingInfo.setVmrConfId(basicConfInfo.getMainConfInfo().getDisplayID());
            meetingInfo.setConfSubject(basicConfInfo.getMainConfInfo().getTitle());
            meetingInfo.setHostPwd(basicConfInfo.getMainConfInfo().getChairPwd());
            meetingInfo.setGuestPwd(basicConfInfo.getMainConfInfo().getGeneralPwd());
        }
    }

    /**
     * Fills the same object and returns it, for use in call chains; null stays null.
     */
    public static MeetingInfo withBreakoutInfo(MeetingInfo meetingInfo) {
        if (meetingInfo == null) {
            return null;
        }
        fillBreakoutInfo(meetingInfo);
        return meetingInfo;
    }

    /**
     * Whether the camera starts on when a non point-to-point call is accepted: on for a video
     * conference, off for an audio one.
     */
    public static boolean isCameraEnabledForMedia(boolean isVideoConf) {
        return isVideoConf;
    }
}
