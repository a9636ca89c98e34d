package unnamed;

/**
 * Asks the meeting screen to apply a microphone state, which it hands to
 * InMeetingPresenter.setAudioCapture; the tag names who asked, for the log.
 */
public class MuteMicEvent {
    private final boolean muted;

    private final String tag;

    public MuteMicEvent(boolean muted, String tag) {
        this.muted = muted;
        this.tag = tag;
    }

    public boolean isMuted() {
        return muted;
    }

    public String getTag() {
        return tag;
    }
}
