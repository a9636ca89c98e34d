/*
 * Builds InitialAvatarDrawable objects for an attendee, from either an id or an AttendeeBaseInfo.
 * Both paths format the attendee's name, derive the avatar initial from that name and create the
 * drawable with the application context.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

/**
 * 创建会议中参会人信息
 *
 */
public class ParticipantInfoFactory {
    /**
     * 根据参会人id获取参会人信息
     * @param attendeeId 参会人id
     * @param isCheckValid 是否校验获取到的信息
     * @return 参会人信息，校验不通过时返回null
     */
    public static InitialAvatarDrawable createFromId(int attendeeId, boolean isCheckValid) {
        String name = AttendeeNameFormatter.format(attendeeId);
        String initial = ParticipantAvatarUtil.getParticipantAvatarName(name);

        // With isCheckValid false, a drawable is built even for an empty name or initial. With it
        // true, either one being empty returns null.
        if (isCheckValid && (TextUtils.isEmpty(name) || TextUtils.isEmpty(initial))) {
            return null;
        }

        return new InitialAvatarDrawable(AppContextUtils.getApplication(), name, initial);
    }

    /**
     * 创建会议中参会人信息
     * @param attendee 参会人
     * @return 参会人信息
     */
    public static InitialAvatarDrawable createFromAttendee(AttendeeBaseInfo attendee) {
        String name = AttendeeNameFormatter.format(attendee);
        String initial = ParticipantAvatarUtil.getParticipantAvatarName(name);
        return new InitialAvatarDrawable(AppContextUtils.getApplication(), name, initial);
    }
}
