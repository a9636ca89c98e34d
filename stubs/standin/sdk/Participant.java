package standin.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for another participant's client in a meeting held by the native-SDK stand-in: a test
 * or a run adds one with NativeSdkStandIn.join, and it then sees what the app does in the meeting
 * (mutes, hands, chat, host controls, recording, the end) and acts in it (mutes itself, raises its hand, chats, leaves) as the
 * app sees another client do.
 */
public final class Participant {
    private final NativeSdkStandIn standIn;

    final Meeting meeting;

    final Meeting.Attendee self;

    final List<String> chat = new ArrayList<>();

    /** What the host asked of or granted this client, as its screen shows it (invited to share, broadcast...). */
    final List<String> notices = new ArrayList<>();

    boolean inMeeting = true;

    Participant(NativeSdkStandIn standIn, Meeting meeting, String name, String uuid, int role) {
        this(standIn, meeting, name, "", uuid, role);
    }

    /** One that comes in under the number it was called at (an invitee). */
    Participant(NativeSdkStandIn standIn, Meeting meeting, String name, String number, String uuid, int role) {
        this.standIn = standIn;
        this.meeting = meeting;
        this.self = meeting.add(name, number, uuid, role, this);
    }

    public String getConfId() {
        return meeting.confId;
    }

    public int getUserId() {
        return self.userId;
    }

    public boolean isInMeeting() {
        synchronized (standIn) {
            return inMeeting;
        }
    }

    public boolean isMuted() {
        synchronized (standIn) {
            return self.mute;
        }
    }

    /** The role the meeting gives this participant: 0 attendee, 1 host, 3 co-host, 4 waiting room. */
    public int getRole() {
        synchronized (standIn) {
            return self.role;
        }
    }

    /** The name the others see, after any renaming. */
    public String getName() {
        synchronized (standIn) {
            return self.name;
        }
    }

    /** Whether the webinar's host lets this member of its audience speak. */
    public boolean isAllowedToSpeak() {
        synchronized (standIn) {
            return self.allowSpeaking;
        }
    }

    /** Whether the meeting's cloud recording runs (not paused or stopped), as this client shows it. */
    public boolean isRecorded() {
        synchronized (standIn) {
            return meeting.cloudRecordState == 1;
        }
    }

    /** Whether this member of the webinar's audience waits: its host has paused it or closed audience join. */
    public boolean isWaiting() {
        synchronized (standIn) {
            return meeting.joinStatus(self.role) != 1;
        }
    }

    /** Names of the people in the meeting as this participant sees them. */
    public List<String> getAttendeeNames() {
        synchronized (standIn) {
            List<String> names = new ArrayList<>();
            for (Meeting.Attendee attendee : meeting.attendees.values()) {
                names.add(attendee.name);
            }
            return names;
        }
    }

    /** Chat lines received, as "sender: text". */
    public List<String> getReceivedChat() {
        synchronized (standIn) {
            return new ArrayList<>(chat);
        }
    }

    public void muteSelf(boolean mute) {
        standIn.muteAttendeeBy(this, self.userId, mute);
    }

    public void raiseHand(boolean up) {
        standIn.handUpBy(this, up);
    }

    public void sendChat(String text) {
        standIn.chatBy(this, text);
    }

    /** The host's requests and grants that reached this client, oldest first. */
    public List<String> getNotices() {
        synchronized (standIn) {
            return new ArrayList<>(notices);
        }
    }

    /** As attendee, asks the host to start cloud recording (cloud true) or to let it record locally. */
    public void requestRecord(boolean cloud) {
        standIn.recordRequestBy(this, cloud);
    }

    /** Speaks in the meeting: those with subtitles open read it. */
    public void say(String words) {
        standIn.sayBy(this, words);
    }

    /** As host, opens breakout rooms: each room's name with the names of the attendees moved there. */
    public void openBreakoutRooms(java.util.Map<String, List<String>> rooms) {
        standIn.openBreakoutRoomsBy(this, rooms);
    }

    /** As host, closes the breakout rooms. */
    public void stopBreakoutRooms() {
        standIn.stopBreakoutRoomsBy(this);
    }

    /** The names of the attendees who ask this host for help in their rooms. */
    public List<String> getHelpRequests() {
        return standIn.helpRequests(meeting);
    }

    /** The name of the breakout room the attendee of this name is in, or null in the main meeting. */
    public String getRoomOf(String name) {
        return standIn.roomOf(meeting, name);
    }

    /** Starts (true) or stops (false) sharing this client's screen. */
    public void shareScreen(boolean start) {
        standIn.shareBy(this, start);
    }

    /** While sharing, begins (true) or ends (false) annotating the share, which lets the viewers annotate too. */
    public void annotate(boolean on) {
        synchronized (standIn) {
            DataConference.get().annotate(meeting.confId, DataConference.dataUserId(self.userId), on);
        }
    }

    /** The name of whoever shares a screen in the meeting, as this client shows it, or null. */
    public String getSharer() {
        synchronized (standIn) {
            Integer sharer = DataConference.get().sharer(meeting.confId);
            for (Meeting.Attendee attendee : meeting.attendees.values()) {
                if (sharer != null && DataConference.dataUserId(attendee.userId) == sharer) {
                    return attendee.name;
                }
            }
            return null;
        }
    }

    /** As host, publishes a vote on the meeting server's vote page. */
    public void publishVote() {
        standIn.publishVoteBy(this);
    }

    /** As host, opens simultaneous interpretation with these language channels (as EN,FR). */
    public void openInterpretation(List<String> languages) {
        standIn.openInterpretationBy(this, languages);
    }

    /** As the webinar's host, pauses it (true) or goes on with it (false). */
    public void pause(boolean pause) {
        standIn.webinarStateBy(this, pause, null);
    }

    /** As the webinar's host, lets its audience in to watch (true) or closes audience join (false). */
    public void allowAudienceJoin(boolean allow) {
        standIn.webinarStateBy(this, null, allow);
    }

    public void leave() {
        standIn.leaveBy(this);
    }
}
