/*
 * Maps codes 0 to 3 onto the closed, open, no-camera and unknown camera states and back; enumOf
 * decodes, getValue encodes.
 */
package com.huawei.hwmsdk.enums;

/**
 * Participant camera state.
 */
public enum ParticipantCameraState {
    PARTICIPANT_CAMERA_STATE_CLOSE(0, "Indicates participant camera state close."),
    PARTICIPANT_CAMERA_STATE_OPEN(1, "Indicates participant camera state open."),
    PARTICIPANT_CAMERA_STATE_NO_CAMERA(2, "Indicates participant camera state no camera."),
    /**
     * PARTICIPANT_CAMERA_STATE_UNKNOW is a constant with its own code 3, not what enumOf yields
     * for unmatched input; that case gives null.
     */
    PARTICIPANT_CAMERA_STATE_UNKNOW(3, "Indicates participant camera state unknow."),;

    ParticipantCameraState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static ParticipantCameraState enumOf(int value) {
        // enumOf(2) returns PARTICIPANT_CAMERA_STATE_NO_CAMERA after three comparisons.
        for (ParticipantCameraState item : ParticipantCameraState.values()) {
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
