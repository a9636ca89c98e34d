/*
 * Mutable holder of three media flags: screen sharing, video and audio. The no-argument
 * constructor leaves all three false.
 */
package unnamed;

/**

 * 媒体标志记录类，记录是否开启视频，音频、屏幕共享

 */

public class StateFlags {

    private boolean isSharing; //标志，是否开启屏幕共享

    private boolean isVideoOn; //标志，是否开启视频

    private boolean isAudioOn; //标志，是否开启音频

    public boolean isSharing() {
        return isSharing;
    }

    public boolean isAudioOn() {
        return isAudioOn;
    }

    public boolean isVideoOn() {
        return isVideoOn;
    }

    public void setSharing(boolean sharing) {
        isSharing = sharing;
    }

    public void setAudioOn(boolean audioOn) {
        isAudioOn = audioOn;
    }

    public void setVideoOn(boolean videoOn) {
        isVideoOn = videoOn;
    }

    public StateFlags() {
    }

    /**
     * Arguments come in video, audio, sharing order, not the field order; swapping two booleans
     * still compiles.
     */
    public StateFlags(boolean isVideoOn, boolean isAudioOn, boolean isSharing) {
        this.isVideoOn = isVideoOn;
        this.isAudioOn = isAudioOn;
        this.isSharing = isSharing;
    }
}
