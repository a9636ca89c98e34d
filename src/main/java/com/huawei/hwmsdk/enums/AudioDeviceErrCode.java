/*
 * Lists audio device error codes, with 0 for OK and the failure codes numbered consecutively from
 * 8449 to 8457. enumOf and getValue convert between code and constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * 音频设备错误码.
 *
 */
public enum AudioDeviceErrCode {
    /**
     * 0 is a regular constant, so enumOf(0) returns AUDIO_DEVICE_ERR_NOTIFY_OK rather than null.
     */
    AUDIO_DEVICE_ERR_NOTIFY_OK(0, "TODO"),
    AUDIO_DEVICE_ERR_NOTIFY_UNKNOW(8449, "TODO"),
    AUDIO_DEVICE_ERR_NOTIFY_ON_EXCLUSIVE_MODE(8450, "TODO"),
    AUDIO_DEVICE_ERR_NOTIFY_ACCESS_DENIED(8451, "TODO"),
    AUDIO_DEVICE_ERR_NOTIFY_ENDPOINT_CREATE_FAILED(8452, "TODO"),
    AUDIO_DEVICE_ERR_NOTIFY_AUDIO_SERVER_NOT_RUNNING(8453, "TODO"),
    AUDIO_DEVICE_ERR_NOTIFY_INVALPARAM(8454, "TODO"),
    AUDIO_DEVICE_ERR_NOTIFY_DEVICE_INVALID(8455, "TODO"),
    AUDIO_DEVICE_ERR_NOTIFY_AUDIO_PROCESS_TIMEOUT(8456, "TODO"),
    AUDIO_DEVICE_ERR_NOTIFY_NODATA_TIMEOUT(8457, "TODO"),;

    AudioDeviceErrCode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static AudioDeviceErrCode enumOf(int value) {
        // Exact match only: enumOf(8457) gives AUDIO_DEVICE_ERR_NOTIFY_NODATA_TIMEOUT, while 8458
        // or any code from 1 to 8448 returns null.
        for (AudioDeviceErrCode item : AudioDeviceErrCode.values()) {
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
