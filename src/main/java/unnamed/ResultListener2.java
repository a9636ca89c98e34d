/*
 * Callback that hands over a MeetingView3 and an InMeetingPresenter2 together in one call.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(MeetingView3 meetingView3, InMeetingPresenter2 inMeetingPresenter2);
}
