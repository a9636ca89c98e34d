/*
 * Holds one snapshot of the room device's meeting state. Every field has a getter and a setter, so
 * a stored instance can be edited in place when a single value changes.
 */
package com.huawei.idea.ideasharesdk.object;

/**
 * The room device's meeting state (XML): mute flags, volume, chair role and call state.
 */
public class RemoteServiceStatus {
    private boolean mute;

    private boolean speakerMute;

    private boolean cameraMute;

    /**
     * Volume is a raw int with no range check here.
     */
    private int volume;

    private boolean chairman;

    /**
     * Unlike the boolean and int fields, which start as false and 0, this field is null until set.
     * Compare it against CallStatus.IDLE or CALLING only after a null check.
     */
    private CallStatus callStatus;

    public boolean isMute() {
        return mute;
    }

    public boolean isSpeakerMute() {
        return speakerMute;
    }

    public boolean isCameraMute() {
        return cameraMute;
    }

    public int getVolume() {
        return volume;
    }

    public boolean isChairman() {
        return chairman;
    }

    public CallStatus getCallStatus() {
        return callStatus;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setSpeakerMute(boolean speakerMute) {
        this.speakerMute = speakerMute;
    }

    public void setCameraMute(boolean cameraMute) {
        this.cameraMute = cameraMute;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setChairman(boolean chairman) {
        this.chairman = chairman;
    }

    public void setCallStatus(CallStatus callStatus) {
        this.callStatus = callStatus;
    }
}
