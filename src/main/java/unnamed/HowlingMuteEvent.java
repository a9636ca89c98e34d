package unnamed;

/**
 * Posted when the microphone and speaker were muted because the device howled, so the meeting
 * screen can tell the user.
 */
public class HowlingMuteEvent {
    private final boolean howlingMute;

    public HowlingMuteEvent(boolean howlingMute) {
        this.howlingMute = howlingMute;
    }

    public boolean isHowlingMute() {
        return howlingMute;
    }
}
