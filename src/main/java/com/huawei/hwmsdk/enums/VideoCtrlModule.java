/*
 * Identifies the video control targets (remote window, local window, camera, encoder and decoder)
 * by integer codes. enumOf converts a code to its constant, and getValue converts the constant
 * back.
 */
package com.huawei.hwmsdk.enums;

/**
 * 视频控制模块
 */
public enum VideoCtrlModule {

    /**
     * [en]Indicates remote window
     * [cn]远端窗口
     */
    VIDEO_CTRL_MOD_REMOTE_WND(1, "[en]Indicates remote window [cn]远端窗口"),

    /**
     * [en]Indicates local window
     * [cn]本地窗口
     */
    VIDEO_CTRL_MOD_LOCAL_WND(2, "[en]Indicates local window [cn]本地窗口"),

    /**
     * [en]Indicates camera
     * [cn]摄像头
     */
    VIDEO_CTRL_MOD_CAMERA(4, "[en]Indicates camera [cn]摄像头"),

    /**
     * [en]Indicates encoder
     * [cn]编码器
     */
    VIDEO_CTRL_MOD_ENCODER(8, "[en]Indicates encoder [cn]编码器"),

    /**
     * [en]Indicates decoder
     * [cn]解码器
     */
    VIDEO_CTRL_MOD_DECODER(16, "[en]Indicates decoder [cn]解码器");

    private int value;

    private String description;

    /**
     * The five codes are distinct powers of two (1, 2, 4, 8 and 16), so each code sets exactly one
     * bit.
     */
    VideoCtrlModule(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 通过value获取枚举
     * @param value - 枚举的值
     * @return 获取对应的VideoCtrlModule,当为空，返回null
     */
    public static VideoCtrlModule enumOf(int value) {
        // enumOf needs an exact match, so a value with more than one bit set finds no constant and
        // returns null. For example, 6 has the bits for codes 2 and 4 and still returns null, and
        // so does 0.
        for (VideoCtrlModule enumValue : VideoCtrlModule.values()) {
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
