package standin.sdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a meeting held by the meeting server behind the native SDK: its numbers and
 * passwords, who is in it with which role, mic and hand state, and its chat. NativeSdkStandIn keeps
 * the meetings; the app joins them through the SDK calls, other participants through Participant.
 */
final class Meeting {
    static final int ROLE_ATTENDEE = 0;

    static final int ROLE_HOST = 1;

    static final int ROLE_COHOST = 3;

    static final int ROLE_WAITING = 4;

    /** One person in the meeting: the app (remote == null) or a Participant. */
    static final class Attendee {
        final int userId;

        String name;

        final String number;

        final String uuid;

        final Participant remote;

        int role;

        boolean mute;

        boolean handup;

        Attendee(int userId, String name, String number, String uuid, int role, Participant remote) {
            this.userId = userId;
            this.name = name;
            this.number = number;
            this.uuid = uuid;
            this.role = role;
            this.remote = remote;
        }

        /** An AttendeeInfo as the app parses it, seen by the participant whose userId is viewer. */
        JSONObject toJson(int viewer) throws JSONException {
            return new JSONObject().put("userId", userId).put("name", name).put("number", number)
                .put("userUuid", uuid).put("accountId", uuid).put("role", role).put("isMute", mute)
                .put("isHandup", handup).put("isSelf", userId == viewer).put("state", 0)
                .put("audioState", 0).put("cameraState", 0).put("confMediaType", 0)
                .put("isAnonymous", uuid.isEmpty()).put("clientDeviceType", 7).put("canBeSetAsCohost", true)
                .put("hasPrivateChatCapability", true).put("hasCIMCapability", true)
                .put("hasMoveWaitRoomCapability", true);
        }
    }

    final String confId;

    final String subject;

    final String hostPwd;

    final String guestPwd;

    final String random;

    final String hostUuid;

    final String hostName;

    final int mediaType;

    final long startTime;

    final long endTime;

    final Map<Integer, Attendee> attendees = new LinkedHashMap<>();

    final List<JSONObject> messages = new ArrayList<>();

    boolean allMuted;

    boolean ended;

    boolean locked;

    boolean waitingRoomOpen;

    /** ConfRecordMode as created: 0 disabled, 1 record. */
    int recordMode;

    /** CloudRecordState: 0 stopped, 1 running, 2 paused. */
    int cloudRecordState;

    /** Attendees the host sent to (or who wait in) the waiting room. */
    final Map<Integer, Attendee> waiting = new LinkedHashMap<>();

    private int nextUserId = 1;

    Meeting(String confId, String subject, String hostPwd, String guestPwd, String random, String hostUuid,
        String hostName, int mediaType, long startTime, long endTime) {
        this.confId = confId;
        this.subject = subject;
        this.hostPwd = hostPwd;
        this.guestPwd = guestPwd;
        this.random = random;
        this.hostUuid = hostUuid;
        this.hostName = hostName;
        this.mediaType = mediaType;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    String chatChannel() {
        return "conf_" + confId;
    }

    Attendee add(String name, String number, String uuid, int role, Participant remote) {
        Attendee attendee = new Attendee(nextUserId++, name, number, uuid, role, remote);
        attendee.mute = allMuted && role != ROLE_HOST;
        attendees.put(attendee.userId, attendee);
        return attendee;
    }

    JSONArray attendeeArray(int viewer) throws JSONException {
        JSONArray array = new JSONArray();
        for (Attendee attendee : attendees.values()) {
            array.put(attendee.toJson(viewer));
        }
        return array;
    }

    /** A ConfListItem / CreateConfResult as the app parses them. */
    JSONObject toListItem(int selfRole) throws JSONException {
        return new JSONObject().put("confId", confId).put("confSubject", subject).put("hostPwd", hostPwd)
            .put("guestPwd", guestPwd).put("mediaType", mediaType).put("confMediaType", mediaType)
            .put("scheduserName", hostName).put("schedUserName", hostName)
            .put("startTime", startTime / 1000).put("endTime", endTime / 1000)
            .put("startTimeStamp", startTime / 1000).put("endTimeStamp", endTime / 1000)
            .put("confStateType", attendees.isEmpty() ? 0 : 1).put("selfConfRole", selfRole).put("confRole", selfRole)
            .put("size", attendees.size()).put("vmrConfId", "").put("accessNumber", "")
            .put("guestJoinUri", "https://meeting.standin/#/j/" + confId + "/" + random)
            .put("hostJoinUri", "https://meeting.standin/#/j/" + confId + "/" + random);
    }
}
