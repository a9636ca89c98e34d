package unnamed;

/**
 * One tick of the meeting screen's poll timer, run on the message handler: the duration shown is
 * brought up to date.
 */
class ShowInMeetingTask implements Runnable {
    private final InMeetingPresenter2 presenter;

    ShowInMeetingTask(InMeetingPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        InMeetingPresenter2.callUpdateDuration(presenter);
    }
}
