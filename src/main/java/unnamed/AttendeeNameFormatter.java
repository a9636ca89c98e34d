package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.param.AskHelpParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;
import com.huawei.hwmsdk.model.result.ConfSpeaker;
import com.huawei.hwmsdk.model.result.NameInfo;
import com.huawei.hwmsdk.model.result.RealTimeSubtitle;
import com.huawei.hwmsdk.model.result.TransferChairManResultInfo;

/**
 * The name shown for a meeting participant: the Chinese alias when the app's language is
 * Simplified Chinese, the English alias otherwise, and the plain name when that alias is empty.
 * The language is read once and read again after refresh() (on a language change).
 */
public final class AttendeeNameFormatter {
    private static volatile Boolean chinese;

    private AttendeeNameFormatter() {
    }

    /**
     * Forgets the language, so the next name is formatted in the language selected now.
     */
    public static void refresh() {
        chinese = null;
    }

    private static boolean isChinese() {
        Boolean value = chinese;
        if (value == null) {
            Context context = AppContextUtils.getApplication();
            value = context == null || LanguageUtil.isSelectedChinese(context);
            chinese = value;
        }
        return value;
    }

    /**
     * The alias of the current language, else the name; never null.
     */
    static String pick(String name, String aliasCN, String aliasEN) {
        String alias = isChinese() ? aliasCN : aliasEN;
        if (!TextUtils.isEmpty(alias)) {
            return alias;
        }
        return name == null ? "" : name;
    }

    public static String format(AttendeeBaseInfo info) {
        return info == null ? "" : pick(info.getName(), info.getAliasCN(), info.getAliasEN());
    }

    public static String format(NameInfo info) {
        return info == null ? "" : pick(info.getName(), info.getAliasCN(), info.getAliasEN());
    }

    public static String format(ConfSpeaker speaker) {
        return speaker == null ? "" : pick(speaker.getName(), speaker.getAliasCN(), speaker.getAliasEN());
    }

    public static String format(RealTimeSubtitle subtitle) {
        return subtitle == null ? "" : pick(subtitle.getName(), subtitle.getAliasCN(), subtitle.getAliasEN());
    }

    /**
     * The participant asking for help.
     */
    public static String format(AskHelpParam param) {
        return param == null ? "" : pick(param.getAskerName(), param.getAskerAliasCN(), param.getAskerAliasEN());
    }

    /**
     * The new host.
     */
    public static String format(TransferChairManResultInfo info) {
        return info == null ? "" : pick(info.getNewChairName(), info.getNewChairAliasCN(), info.getNewChairAliasEN());
    }

    /**
     * The inviter of an incoming call, else its number.
     */
    public static String format(ConfIncomingInfo info) {
        if (info == null) {
            return "";
        }
        String name = pick(info.getInviteName(), info.getInviteAliasCN(), info.getInviteAliasEN());
        return TextUtils.isEmpty(name) && info.getNumber() != null ? info.getNumber() : name;
    }

    /**
     * The callee of an outgoing call: its name, else its number (room name), else its third account.
     */
    public static String format(ParticipantModel callee) {
        if (callee == null) {
            return "";
        }
        if (!TextUtils.isEmpty(callee.getNickname())) {
            return callee.getNickname();
        }
        String number = callee.getRoomName();
        if (!TextUtils.isEmpty(number)) {
            return number;
        }
        return callee.getUserId() == null ? "" : callee.getUserId();
    }

    /**
     * Self in a point-to-point call: the app id is the name, the path and title the aliases.
     */
    public static String format(AppLinkInfo info) {
        return info == null ? "" : pick(info.getAppId(), info.getPath(), info.getTitle());
    }

    /**
     * The callee of a point-to-point call: the meeting id is the name, subject and host name the
     * aliases.
     */
    public static String format(MeetingInvitationInfo info) {
        return info == null ? "" : pick(info.getMeetingId(), info.getSubject(), info.getHostName());
    }

    /**
     * The participant of the meeting with this user id; "" when there is none.
     */
    public static String format(int userId) {
        return format(NativeSDK.getConfStateApi().getAttendeeByUserId(userId));
    }
}
