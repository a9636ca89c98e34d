package unnamed;

/**
 * Told by the in-meeting list how many attendees are in the meeting, waiting, and not joined, so
 * the participant screen can rebuild its tabs and title.
 */
public interface AttendeeCountCallback {
    void onMeetingCountChanged(int count);

    void onWaitingCountChanged(int count);

    void onUnJoinedCountChanged(int count);
}
