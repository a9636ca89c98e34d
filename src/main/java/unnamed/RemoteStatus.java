/*
 * Converts a remote service status into plain getters and setters, turning the SDK's mute flags
 * into enabled flags. fromServiceStatus starts from a default instance, so any field it does not
 * fill stays false or 0.
 */
package unnamed;

import com.huawei.idea.ideasharesdk.object.CallStatus;
import com.huawei.idea.ideasharesdk.object.RemoteServiceStatus;

public class RemoteStatus {

    /**
     * Backs isMicEnabled and setMicEnabled; the numeric volume is kept in volume2.
     */
    private boolean volume;

    private boolean cameraEnabled;

    private int volume2;

    private boolean chairman;

    private boolean calling;

    private boolean speakerEnabled;

    public static RemoteStatus fromServiceStatus(RemoteServiceStatus status) {
        RemoteStatus remoteStatus = new RemoteStatus();
        // A null status yields all flags false and volume 0, so mic, camera and speaker all read
        // as disabled.
        if (status == null) {
            return remoteStatus;
        }
        // Each enabled flag is the inverse of the matching mute flag; for example, isMute true
        // gives mic enabled false.
        remoteStatus.setMicEnabled(!status.isMute());
        remoteStatus.setCameraEnabled(!status.isCameraMute());
        remoteStatus.setSpeakerEnabled(!status.isSpeakerMute());
        remoteStatus.setVolume(status.getVolume());
        remoteStatus.setChairman(status.isChairman());
        // A null call status leaves calling false, and any status other than CALLING also sets it
        // to false.
        if (status.getCallStatus() != null) {
            remoteStatus.setCalling(status.getCallStatus() == CallStatus.CALLING);
        }
        return remoteStatus;
    }

    public boolean isMicEnabled() {
        return volume;
    }

    public void setMicEnabled(boolean volume) {
        this.volume = volume;
    }

    public boolean isCameraEnabled() {
        return cameraEnabled;
    }

    public void setCameraEnabled(boolean cameraEnabled) {
        this.cameraEnabled = cameraEnabled;
    }

    public int getVolume() {
        return volume2;
    }

    public void setVolume(int volume) {
        this.volume2 = volume;
    }

    public boolean isChairman() {
        return chairman;
    }

    public void setChairman(boolean chairman) {
        this.chairman = chairman;
    }

    public boolean isCalling() {
        return calling;
    }

    public void setCalling(boolean calling) {
        this.calling = calling;
    }

    public boolean isSpeakerEnabled() {
        return speakerEnabled;
    }

    public void setSpeakerEnabled(boolean speakerEnabled) {
        this.speakerEnabled = speakerEnabled;
    }
}
