package com.huawei.hwmsdk.model.result;

public class AudioEchoDetectedInfo {

    /**
     * userId reads 0 until setUserId runs. 0 can also be stored as an id, so it does not mark
     * "unset".
     */
    private int userId;

    /**
     * userId
     *
     * @return 声音回路所在的用户ID
     */
    public int getUserId() {
        return userId;
    }

    /**
     * setUserId
     *
     * @param userId 声音回路所在的用户ID
     * @return AudioEchoDetectedInfo
     */
    public AudioEchoDetectedInfo setUserId(int userId) {
        this.userId = userId;
        return this;
    }
}
