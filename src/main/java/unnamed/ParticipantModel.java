/*
 * Describes a meeting participant by storing its fields in the slots inherited from
 * MeetingCredentials: account in the token, third-party account id in userId, number in roomName,
 * name in nickname and password in secret. Email, department, join URL, PIN, description and
 * attendee type, which starts at -1, are its own fields. The factories fill those slots from a
 * uuid or from SDK attendee or incoming-call data, and each setter returns this for chaining.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;

public class ParticipantModel extends MeetingCredentials {
    private int attendeeType = -1;

    private String deptName;

    private String email;

    private String joinUrl;

    private String pinCode;

    private String description;

    /**
     * Only the token holds data; the other slots are set to empty strings rather than left null.
     */
    public static ParticipantModel fromUuid(String uuid) {
        ParticipantModel participantModel = new ParticipantModel();
        participantModel.setToken(uuid)
            .setUserId("")
            .setRoomName("")
            .setSecret("")
            .setAvatarUrl("");
        return participantModel;
    }

    public int getAttendeeType() {
        return attendeeType;
    }

    public ParticipantModel setAttendeeType(int attendeeType) {
        this.attendeeType = attendeeType;
        return this;
    }

    /**
     * A contact's account is the key its avatar is looked up by, as a uuid is in fromUuid.
     */
    public ParticipantModel setAccount(String account) {
        setToken(account);
        return this;
    }

    public ParticipantModel setThirdAccountId(String thirdAccountId) {
        setUserId(thirdAccountId);
        return this;
    }

    public ParticipantModel setName(String name) {
        super.setNickname(name);
        return this;
    }

    /**
     * A contact's number is the phone number its avatar is looked up by.
     */
    public ParticipantModel setNumber(String number) {
        setRoomName(number);
        return this;
    }

    public ParticipantModel setEmail(String email) {
        this.email = email;
        return this;
    }

    public ParticipantModel setDeptName(String deptName) {
        this.deptName = deptName;
        return this;
    }

    /**
     * A meeting's password is kept as the credentials' secret.
     */
    public ParticipantModel setPassword(String password) {
        setSecret(password);
        return this;
    }

    public ParticipantModel setJoinUrl(String joinUrl) {
        this.joinUrl = joinUrl;
        return this;
    }

    public ParticipantModel setPinCode(String pinCode) {
        this.pinCode = pinCode;
        return this;
    }

    public ParticipantModel setDescription(String description) {
        this.description = description;
        return this;
    }

    @Override
    public ParticipantModel setNickname(String nickname) {
        super.setNickname(nickname);
        return this;
    }

    /**
     * An empty type leaves -1, the real avatar.
     */
    public ParticipantModel setAttendeeType(String attendeeType) {
        // A non-numeric string makes Integer.parseInt throw NumberFormatException.
        return setAttendeeType(attendeeType == null || attendeeType.isEmpty() ? -1 : Integer.parseInt(attendeeType));
    }

    /**
     * Valid when at least one of token, userId and roomName passes StringHelper.isInvalid; all
     * three invalid gives false.
     */
    public boolean isValid() {
        return !(StringHelper.isInvalid(getToken()) &&
            StringHelper.isInvalid(getUserId()) &&
            StringHelper.isInvalid(getRoomName()));
    }

    public static ParticipantModel fromAttendeeInfo(AttendeeInfo info) {
        ParticipantModel participantModel = new ParticipantModel();
        // A null info yields an empty model rather than null, unlike fromIncomingInfo.
        if (info == null) {
            return participantModel;
        }
        // The corp id lands in the nickname slot, the extended field in the secret slot and the
        // real-name account in the avatar URL slot.
        participantModel.setToken(info.getUserUuid())
            .setUserId(info.getThirdAccount())
            .setRoomName(info.getNumber())
            .setNickname(info.getCorpId())
            .setSecret(info.getExtendedField())
            .setAvatarUrl(info.getRealNameAccount());
        return participantModel;
    }

    public static ParticipantModel fromIncomingInfo(ConfIncomingInfo info) {
        if (info == null) {
            // Callers must handle null here, since a null info returns null.
            return null;
        }
        ParticipantModel participantModel = new ParticipantModel();
        // The token and avatar slots are set to empty strings, while the number and invite
        // extended field fill roomName and secret.
        participantModel.setToken("")
            .setUserId(info.getThirdUserId())
            .setRoomName(info.getNumber())
            .setSecret(info.getInviteExtendedField())
            .setAvatarUrl("");
        return participantModel;
    }
}
