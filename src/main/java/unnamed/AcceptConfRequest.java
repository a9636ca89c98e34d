package unnamed;

/**
 * What the open API's acceptConf takes: whether to answer with the camera and the speaker off.
 */
public class AcceptConfRequest {
    private boolean cameraOff;

    private boolean speakerOff;

    public boolean isCameraOff() {
        return cameraOff;
    }

    public AcceptConfRequest setCameraOff(boolean cameraOff) {
        this.cameraOff = cameraOff;
        return this;
    }

    public boolean isSpeakerOff() {
        return speakerOff;
    }

    public AcceptConfRequest setSpeakerOff(boolean speakerOff) {
        this.speakerOff = speakerOff;
        return this;
    }
}
