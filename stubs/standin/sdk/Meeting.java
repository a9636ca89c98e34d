package standin.sdk;

import com.huawei.hwmsdk.enums.Timezone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for a meeting held by the meeting server behind the native SDK: its numbers and
 * passwords, who is in it with which role, mic and hand state, and its chat. NativeSdkStandIn keeps
 * the meetings; the app joins them through the SDK calls, other participants through Participant.
 */
final class Meeting {
    static final int ROLE_ATTENDEE = 0;

    static final int ROLE_HOST = 1;

    static final int ROLE_AUDIENCE = 2;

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

        /** Whether the host lets this member of a webinar's audience speak. */
        boolean allowSpeaking;

        /** Whether this client shares its screen. */
        boolean sharing;

        /** The language channel (ConfSupportLanguageType) this attendee listens to: the original audio at first. */
        int listenChannel = 1;

        /** Beside an interpretation: IncludeOriginalVoiceType (2: not while the interpreter works) and ExcludeOriginalVoiceSubType. */
        int includeOriginalVoice = 2;
        int excludeOriginalVoiceSubType = 1;

        /** ConfMediaType it joined with: the meeting's. */
        int mediaType;

        /** Whether the host broadcasts this attendee, invites it to share, or lets it record locally. */
        boolean broadcast;

        boolean inviteShare;

        boolean localRecord;

        /** Whether it came in by phone (invited at a mobile or fixed number): it takes the keys the host dials to it. */
        boolean phone;

        /** The keys dialled to it (secondary dialing), as it heard them. */
        final StringBuilder keys = new StringBuilder();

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
                .put("isHandup", handup).put("isSelf", userId == viewer).put("state", 0).put("waitingState", 0)
                .put("audioState", 0).put("cameraState", 0).put("confMediaType", mediaType)
                .put("isAnonymous", uuid.isEmpty()).put("clientDeviceType", 7).put("canBeSetAsCohost", true)
                .put("hasPrivateChatCapability", true).put("hasCIMCapability", true)
                .put("hasMoveWaitRoomCapability", true).put("isSharing", sharing).put("isBroadcasted", broadcast)
                .put("isInviteShare", inviteShare).put("hasInviteShareCapability", true).put("hasInviteOpenCamCapability", true)
                .put("hasLocalRecordCapability", true).put("hasLocalRecordPermission", localRecord)
                .put("allowSpeaking", allowSpeaking).put("canBeSetAsAudience", role != ROLE_HOST)
                .put("hasSecondaryDialingCapability", phone);
        }
    }

    final String confId;

    String subject;

    final String hostPwd;

    final String guestPwd;

    final String random;

    final String hostUuid;

    final String hostName;

    final int mediaType;

    long startTime;

    long endTime;

    /** When its first attendee came in (it began to run), or 0. */
    long ranFrom;

    /** What it was booked (or last edited) with: the common settings beside the booking's own fields. */
    JSONObject settings = new JSONObject();

    /** A recurring meeting's rule, or null. */
    JSONObject cycleParam;

    /** Meetings of a recurring meeting (by subConfID) changed on their own: what each was changed to. */
    final Map<String, JSONObject> changedSubs = new HashMap<>();

    /** Meetings of a recurring meeting (subConfIDs) cancelled on their own. */
    final Set<String> cancelledSubs = new HashSet<>();

    final String uuid = UUID.randomUUID().toString();

    /** The users (uuids) who were in it, for their meeting history once it has ended. */
    final Set<String> attendedBy = new HashSet<>();

    final Map<Integer, Attendee> attendees = new LinkedHashMap<>();

    /** Everyone who was in it, each once (a guest by name), for its attendee list once it has ended. */
    private final Map<String, Attendee> everyone = new LinkedHashMap<>();

    final List<JSONObject> messages = new ArrayList<>();

    boolean allMuted;

    boolean ended;

    boolean locked;

    /** A webinar paused by its host: its audience sees the paused page. */
    boolean paused;

    /** Whether a webinar's host lets its audience in to watch: while closed its audience waits. */
    boolean allowAudienceJoin = true;

    boolean waitingRoomOpen;

    /** What the host lets attendees do themselves: unmute, rename, open their cameras (all allowed at first). */
    boolean allowUnmute = true;

    boolean allowRename = true;

    boolean allowOpenCamera = true;

    /** AnnotationPermission: everyone may annotate a share (0, at first) or only its sharer and the hosts (1). */
    int annotationPermission;

    /** AutoMuteType (0 default, 1 mute, 2 unmute) of those who join it on a soft client, and on a hard terminal. */
    int autoMuteMode;

    int hardTerminalAutoMuteMode;

    /** A webinar: panelists (the attendees) speak, its audience, who join by audiencePwd, watch. */
    boolean webinar;

    String audiencePwd = "";

    /** The JoinStatusType of one in it with this role: its audience waits (4) while join is closed, (5) while paused. */
    int joinStatus(int role) {
        return role != ROLE_AUDIENCE ? 1 : !allowAudienceJoin ? 4 : paused ? 5 : 1;
    }

    /** ConfRecordMode as created: 0 disabled, 1 record. */
    int recordMode;

    /** CloudRecordState: 0 stopped, 1 running, 2 paused. */
    int cloudRecordState;

    /** Whether the host streams it live (cloud live). */
    boolean cloudLive;

    /** ClientRecordMode: who may record on their own devices (0 the host only). */
    int clientRecMode;

    /** The breakout rooms the host opened, or null. */
    BreakoutRooms breakout;

    /** Whether the host published a vote on the vote page, which attendees then see. */
    boolean votePublished;

    /** The language channels (as EN) of the simultaneous interpretation the host opened, or null. */
    List<String> interpretLanguages;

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

    /** Keeps what it is created, booked or edited with: its recording, auto-mute and waiting room as its host controls set them. */
    void keep(JSONObject param) {
        settings = param;
        JSONObject common = param.optJSONObject("confCommonParam");
        common = common == null ? new JSONObject() : common;
        recordMode = common.optInt("recordMode");
        autoMuteMode = common.optInt("autoMuteMode");
        hardTerminalAutoMuteMode = common.optInt("hardTerminalAutoMuteMode");
        waitingRoomOpen = common.optBoolean("isOpenWaitingRoom");
    }

    /** A new host takes the role from the one who holds it: a meeting has one host. One set to record automatically records from its start. */
    Attendee add(String name, String number, String uuid, int role, Participant remote) {
        JSONObject common = settings.optJSONObject("confCommonParam");
        cloudRecordState = ranFrom == 0 && common != null && common.optBoolean("isAutoRecord") ? 1 : cloudRecordState;
        ranFrom = ranFrom == 0 ? System.currentTimeMillis() : ranFrom;
        attendedBy.add(uuid);
        for (Attendee other : attendees.values()) {
            if (role == ROLE_HOST && other.role == ROLE_HOST) {
                other.role = ROLE_ATTENDEE;
            }
        }
        Attendee attendee = new Attendee(nextUserId++, name, number, uuid, role, remote);
        attendee.mute = (allMuted || autoMuteMode == 1) && role != ROLE_HOST;
        attendee.mediaType = mediaType;
        attendees.put(attendee.userId, attendee);
        everyone.putIfAbsent(uuid.isEmpty() ? name : uuid, attendee);
        return attendee;
    }

    /** Whether only signed-in users may join it (ConfAllowJoinUserType 3): a guest checks a phone first. */
    boolean onlySignedIn() {
        JSONObject common = settings.optJSONObject("confCommonParam");
        return common != null && common.optInt("confAllowJoinUser") == 3;
    }

    /** A HistoryConfAttendeeResult as the app parses it. */
    JSONObject toHistoryAttendees() throws JSONException {
        JSONArray list = new JSONArray();
        for (Attendee attendee : everyone.values()) {
            list.put(new JSONObject().put("name", attendee.name).put("number", attendee.number)
                .put("userUuid", attendee.uuid).put("accountId", attendee.uuid).put("role", attendee.role));
        }
        return new JSONObject().put("numOfAddendee", list.length()).put("attendee", list);
    }

    JSONArray attendeeArray(int viewer) throws JSONException {
        return array(viewer, false);
    }

    /** The attendees (a webinar's panelists), or its audience. */
    JSONArray array(int viewer, boolean audience) throws JSONException {
        JSONArray array = new JSONArray();
        for (Attendee attendee : attendees.values()) {
            if ((attendee.role == ROLE_AUDIENCE) == audience) {
                array.put(attendee.toJson(viewer));
            }
        }
        return array;
    }

    /** A ConfListItem / CreateConfResult as the app parses them: a recurring meeting at its next meeting. */
    JSONObject toListItem(int selfRole) throws JSONException {
        JSONArray subs = subConfs();
        long start = subs.length() > 0 ? subs.getJSONObject(0).getLong("startTimeStamp") : startTime / 1000;
        long end = subs.length() > 0 ? subs.getJSONObject(0).getLong("endTimeStamp") : endTime / 1000;
        return new JSONObject().put("confId", confId).put("confSubject", subject).put("hostPwd", hostPwd)
            .put("guestPwd", guestPwd).put("mediaType", mediaType).put("confMediaType", mediaType)
            .put("scheduserName", hostName).put("schedUserName", hostName)
            .put("startTime", start).put("endTime", end).put("startTimeStamp", start).put("endTimeStamp", end)
            .put("confStateType", attendees.isEmpty() ? 1 : 0).put("selfConfRole", selfRole).put("confRole", selfRole)
            .put("size", attendees.size()).put("vmrConfId", "").put("accessNumber", "")
            .put("guestJoinUri", guestLink())
            .put("hostJoinUri", "https://meeting.standin/#/j/" + confId + "/" + random)
            .put("confUuid", uuid).put("isCreator", true).put("cycleParam", cycleParam)
            .put("conferenceType", cycleParam == null ? 1 : 0).put("isWebinar", webinar).put("audiencePwd", audiencePwd)
            .put("audienceJoinUri", webinar ? guestLink() : "");
    }

    /** The link that lets a guest join, as the invitation gives it. */
    String guestLink() {
        return "https://meeting.standin/#/j/" + confId + "/" + random;
    }

    /** A ConfDetail as the app parses it, seen by one of this role: the list item with the settings it was booked with. */
    JSONObject toDetail(int selfRole) throws JSONException {
        JSONObject common = settings.optJSONObject("confCommonParam");
        common = common == null ? new JSONObject() : common;
        JSONObject attendeeList = new JSONObject().put("attendees", common.optJSONArray("attendees") == null
            ? new JSONArray() : common.optJSONArray("attendees"));
        return toListItem(selfRole).put("durationMinutes", (endTime - startTime) / 60000)
            .put("confAllowJoinUserType", common.optInt("confAllowJoinUser"))
            .put("isGuestJoinConfWithoutPwd", guestPwd.isEmpty()).put("isOpenWaitingRoom", common.optBoolean("isOpenWaitingRoom"))
            .put("isAutoRecord", common.optBoolean("isAutoRecord")).put("recordMode", common.optInt("recordMode"))
            .put("isMailOn", common.optBoolean("isSendEmail")).put("isSmsOn", common.optBoolean("isSendSms"))
            .put("isEmailCalenderOn", settings.optBoolean("isSendCalendarNotify"))
            .put("allowGuestStartConf", settings.optBoolean("allowGuestStartConf"))
            .put("allowGuestStartConfTime", settings.optInt("allowGuestStartConfTime"))
            .put("forbiddenScreenShots", settings.optBoolean("forbiddenScreenShots"))
            .put("openCustomPara", settings.optString("openCustomPara"))
            .put("isVmr", common.optBoolean("vmrFlag")).put("vmrId", common.optString("vmrId"))
            .put("vmrIdType", common.optInt("vmrIdType", 1)).put("supportWatermark", common.optBoolean("supportWatermark"))
            .put("autoMuteMode", common.optInt("autoMuteMode")).put("hardTerminalAutoMuteMode", common.optInt("hardTerminalAutoMuteMode"))
            .put("concurrentParticipants", common.optInt("concurrentParticipants"))
            .put("timeZone", common.has("timezone") ? String.valueOf(common.optInt("timezone")) : "")
            .put("maxAttendeeSize", 100).put("attendeeList", attendeeList.put("attendeeSize", attendeeList.getJSONArray("attendees").length()))
            .put("subConfParam", subConfs());
    }

    /**
     * A recurring meeting's sub-meetings (SubCycleConfParam) that have not ended: each day of its cycle (CycleType 0 every
     * interval days, 1 the weekdays of listPoints, 0 Sunday, every interval weeks, 2 the days of the month of listPoints every
     * interval months, a day the month lacks on its last day) from its start to the cycle's end, at its time and as long, the
     * days counted in the meeting's zone, each known by its day; none for a single meeting. Each has the meeting's settings, or
     * those it was changed to on its own, and one cancelled on its own is gone.
     */
    JSONArray subConfs() throws JSONException {
        JSONArray subs = new JSONArray();
        if (cycleParam == null) {
            return subs;
        }
        int interval = Math.max(1, cycleParam.optInt("interval", 1));
        int type = cycleParam.optInt("cycleType");
        Set<Integer> points = new HashSet<>();
        for (String point : cycleParam.optString("listPoints").split(",")) {
            if (!point.trim().isEmpty()) {
                points.add(Integer.parseInt(point.trim()));
            }
        }
        JSONObject common = settings.optJSONObject("confCommonParam");
        common = common == null ? new JSONObject() : common;
        Timezone zone = Timezone.enumOf(common.optInt("timezone"));
        java.util.Calendar first = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone(zone == null ? "GMT" : zone.getDescription()));
        first.setTimeInMillis(startTime);
        java.util.Calendar day = (java.util.Calendar) first.clone();
        long length = endTime - startTime;
        long last = Math.max(cycleParam.optLong("endTimeStamp") * 1000, startTime);
        for (int days = 0; day.getTimeInMillis() <= last; days++, day.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            int weeks = (days + first.get(java.util.Calendar.DAY_OF_WEEK) - 1) / 7;
            int months = (day.get(java.util.Calendar.YEAR) - first.get(java.util.Calendar.YEAR)) * 12
                + day.get(java.util.Calendar.MONTH) - first.get(java.util.Calendar.MONTH);
            int date = day.get(java.util.Calendar.DAY_OF_MONTH);
            boolean held = type == 0 ? days % interval == 0
                : type == 1 ? weeks % interval == 0 && points.contains(day.get(java.util.Calendar.DAY_OF_WEEK) - 1)
                : months % interval == 0 && (points.contains(date)
                || date == day.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) && points.stream().anyMatch(point -> point > date));
            String id = confId + "-" + String.format("%tY%<tm%<td", day);
            JSONObject changed = changedSubs.getOrDefault(id, new JSONObject());
            long start = changed.has("startTimeStamp") ? changed.getLong("startTimeStamp") * 1000 : day.getTimeInMillis();
            long end = start + (changed.has("confLen") ? changed.getInt("confLen") * 60000L : length);
            if (held && !cancelledSubs.contains(id) && end > System.currentTimeMillis()) {
                subs.put(new JSONObject().put("subConfID", id).put("confMediaType", changed.optInt("confMediaType", mediaType))
                    .put("callInRestriction", changed.optInt("callInRestriction", common.optInt("confAllowJoinUser")))
                    .put("isAutoRecord", changed.optBoolean("isAutoRecord", common.optBoolean("isAutoRecord")))
                    .put("allowGuestStartConf", changed.optBoolean("allowGuestStartConf", settings.optBoolean("allowGuestStartConf")))
                    .put("allowGuestStartConfTime", changed.optInt("allowGuestStartConfTime", settings.optInt("allowGuestStartConfTime")))
                    .put("recordAuthType", changed.optInt("recordAuthType"))
                    .put("startTime", start / 1000).put("endTime", end / 1000)
                    .put("startTimeStamp", start / 1000).put("endTimeStamp", end / 1000));
            }
        }
        return subs;
    }

    /** A HistoryConfInfo as the app parses it: the start as UTC "yyyy-MM-dd HH:mm". */
    JSONObject toHistory(String userUuid) throws JSONException {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT);
        format.setTimeZone(java.util.TimeZone.getTimeZone("GMT+00:00"));
        return new JSONObject().put("confId", confId).put("confUUID", uuid).put("subject", subject)
            .put("scheduserName", hostName).put("mediaType", mediaType).put("startTime", format.format(startTime))
            .put("startTimeStamp", startTime / 1000).put("userUUID", userUuid).put("vmrConferenceId", "")
            .put("timeZone", "").put("exConfigInfo", new JSONObject());
    }
}
