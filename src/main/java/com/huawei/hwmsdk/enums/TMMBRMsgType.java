package com.huawei.hwmsdk.enums;

/**
 * T m m b r msg type.
 */
public enum TMMBRMsgType {
    TMMBR_MSG_CAMERA_OFF(0, "Indicates tmmbr msg camera off."),
    TMMBR_MSG_CAMERA_ON(1, "Indicates tmmbr msg camera on."),;

    TMMBRMsgType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static TMMBRMsgType enumOf(int value) {
        for (TMMBRMsgType item : TMMBRMsgType.values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    /**
     * 取枚举的描述
     *
     * @return 枚举的描述
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * 值转换
     *
     * @return 枚举的Value
     */
    public int getValue() {
        return this.value;
    }

    private int value;

    private String description;
}
