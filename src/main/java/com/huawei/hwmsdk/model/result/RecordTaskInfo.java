/*
 * Holds four boolean switches, audio, shareVideo, speakerShareVideo and speakerVideo, each with a
 * getter and a chaining setter that returns this.
 */
package com.huawei.hwmsdk.model.result;

public class RecordTaskInfo {
    /**
     * The flags are independent and all default to false. Nothing here makes speakerShareVideo
     * depend on shareVideo or speakerVideo, so any of the 16 combinations of the four can be
     * stored.
     */
    private boolean audio;
    private boolean shareVideo;
    private boolean speakerShareVideo;
    private boolean speakerVideo;

    public boolean getAudio() {
        return this.audio;
    }

    public boolean getShareVideo() {
        return this.shareVideo;
    }

    public boolean getSpeakerShareVideo() {
        return this.speakerShareVideo;
    }

    public boolean getSpeakerVideo() {
        return this.speakerVideo;
    }

    public RecordTaskInfo setAudio(boolean audio) {
        this.audio = audio;
        return this;
    }

    public RecordTaskInfo setShareVideo(boolean shareVideo) {
        this.shareVideo = shareVideo;
        return this;
    }

    public RecordTaskInfo setSpeakerShareVideo(boolean speakerShareVideo) {
        this.speakerShareVideo = speakerShareVideo;
        return this;
    }

    public RecordTaskInfo setSpeakerVideo(boolean speakerVideo) {
        this.speakerVideo = speakerVideo;
        return this;
    }
}
