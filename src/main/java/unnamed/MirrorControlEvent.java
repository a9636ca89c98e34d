package unnamed;

/**
 * Asks the casting service to start (1) or stop (0) mirroring the screen, with or without the
 * device's audio.
 */
public class MirrorControlEvent {
    private final int action;

    private boolean shareAudio;

    public MirrorControlEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public boolean isShareAudio() {
        return shareAudio;
    }

    public void setShareAudio(boolean shareAudio) {
        this.shareAudio = shareAudio;
    }
}
