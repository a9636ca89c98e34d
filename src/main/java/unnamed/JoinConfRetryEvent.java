package unnamed;

/**
 * Sticky event with what an anonymous join was started with (conference id, nickname, camera,
 * microphone, domain), read again when the join is retried after a verification step.
 */
public class JoinConfRetryEvent {
    private final String confId;
    private final String nickname;
    private final boolean openCamera;
    private final boolean openMic;
    private final String domain;

    public JoinConfRetryEvent(String confId, String nickname, boolean openCamera, boolean openMic, String domain) {
        this.confId = confId;
        this.nickname = nickname;
        this.openCamera = openCamera;
        this.openMic = openMic;
        this.domain = domain;
    }

    public String getConfId() {
        return confId;
    }

    public boolean isOpenCamera() {
        return openCamera;
    }

    public boolean isOpenMic() {
        return openMic;
    }

    public boolean isVideoOn() {
        return openCamera;
    }

    public boolean isAudioOn() {
        return openMic;
    }
}
