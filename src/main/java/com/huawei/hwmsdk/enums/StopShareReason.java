package com.huawei.hwmsdk.enums;

/**
 * 标识停止共享的原因。
 */
public enum StopShareReason
{
    /**
     * 正常开关共享
     */
    STOP_SHARE_BY_NORMAL(0, " TODO "),

    /**
     * 重入会议
     */
    STOP_SHARE_BY_REJOIN_CONF(1, " TODO "),

    /**
     * 锁屏
     */
    STOP_SHARE_BY_SCREEN_LOCK(2, " TODO "),

    /**
     * 摄像头被拔出
     */
    STOP_SHARE_BY_CAMERA_UNPLUGGED(3, " TODO ");

    /**
     * Code matched by enumOf. 0 is a normal stop, and 1 to 3 are rejoin, screen lock and unplugged
     * camera.
     */
    private int value;

    private String description;

    private StopShareReason(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Get enum from int value.
     *
     * @param intValue Int value
     * @return The enum represented by intValue
     */
    public static StopShareReason enumOf(int intValue) {
        for (StopShareReason t : values()) {
            if (t.value == intValue) {
                return t;
            }
        }
        // Codes outside 0..3 give null.
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }

}
