package com.huawei.hwmsdk.model.result;

/**
 * Marks whether the audio of userId is shared audio. bShareAudio reads false and userId reads 0
 * until set.
 */
public class AudioShareAudioInfo {

    private boolean bShareAudio;
    private int userId;

    /**
     * bShareAudio
     *
     * @return 是否是共享声音
     */
    public boolean getBShareAudio() {
        return bShareAudio;
    }

    /**
     * userId
     *
     * @return 用户id
     */
    public int getUserId() {
        return userId;
    }

    /**
     * setBShareAudio
     *
     * @param bShareAudio 是否是共享声音
     * @return AudioShareAudioInfo
     */
    public AudioShareAudioInfo setBShareAudio(boolean bShareAudio) {
        this.bShareAudio = bShareAudio;
        return this;
    }

    /**
     * setUserId
     *
     * @param userId 用户id
     * @return AudioShareAudioInfo
     */
    public AudioShareAudioInfo setUserId(int userId) {
        this.userId = userId;
        return this;
    }
}
