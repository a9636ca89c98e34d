package com.huawei.hwmsdk.enums;

/**
 * 视频控制操作
 */
public enum VideoCtrlOpAct {

    /**
     * [en]Indicates turned on.
     * [cn]打开
     */
    VIDEO_CTRL_OP_OPEN(1, "[en]Indicates turned on. [cn]打开"),

    /**
     * [en]Indicates turned off.
     * [cn]关闭
     */
    VIDEO_CTRL_OP_CLOSE(2, "[en]Indicates turned off. [cn]关闭"),

    /**
     * [en]Indicates start.
     * [cn]启动
     */
    VIDEO_CTRL_OP_START(4, "[en]Indicates start. [cn]启动"),

    /**
     * [en]Indicates stopped.
     * [cn]停止
     */
    VIDEO_CTRL_OP_STOP(8, "[en]Indicates stopped. [cn]停止"),

    /**
     * [en]Indicates paused.
     * [cn]暂停
     */
    VIDEO_CTRL_OP_PAUSE(16, "[en]Indicates paused. [cn]暂停"),

    /**
     * [en]Indicates restarted.
     * [cn]取消暂停
     */
    VIDEO_CTRL_OP_RESUME(32, "[en]Indicates restarted. [cn]取消暂停");

    /**
     * A new action needs the next free bit, 64, so its value stays unique.
     */
    private int value;

    private String description;

    VideoCtrlOpAct(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 通过value获取枚举
     * @param value - 枚举的值
     * @return 获取对应的VideoCtrlOpAct,当为空，返回null
     */
    public static VideoCtrlOpAct enumOf(int value) {
        // Values are distinct single bits from 1 to 32. enumOf matches exact values only, so a
        // combination such as 3 (open | close) returns null.
        for (VideoCtrlOpAct enumValue : VideoCtrlOpAct.values()) {
            if (enumValue.value == value) {
                return enumValue;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
