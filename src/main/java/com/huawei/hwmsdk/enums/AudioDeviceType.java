package com.huawei.hwmsdk.enums;

/**
 * Codes run 0 to 4, with no invalid marker. LOUDSPEAKER can be read and set, and BLUETOOTH can be
 * read and set on Android but only set on iOS. EARPIECE and HEADSET are for reading only, and
 * setting them makes the interface return an error.
 */
public enum AudioDeviceType {
    /**
     * [en]Indicates the default audio device, used to get, priority order: Bluetooth headset>
     * Wired headset> Handset
     * [cn]默认音频设备，仅用于设置，优先级排序:蓝牙耳机>有线耳机>听筒
     */
    AUDIO_DEVICE_DEFAULT(0,
            "[en]Indicates the default audio device, used to get, priority order: Bluetooth headset> Wired headset>"
                    + " Handset [cn]默认音频设备，仅用于设置，优先级排序:蓝牙耳机>有线耳机>听筒"),

    /**
     * [en]Indicates speakerphone
     * [cn]扬声器，可用于获取和设置
     */
    AUDIO_DEVICE_LOUDSPEAKER(1, "[en]Indicates speakerphone [cn]扬声器，可用于获取和设置"),

    /**
     * [en]Indicates bluetooth
     * [cn]蓝牙，Android设备中可用于获取和设置，iOS设备中仅用于设置
     */
    AUDIO_DEVICE_BLUETOOTH(2,
            "[en]Indicates bluetooth [cn]蓝牙，Android设备中可用于获取和设置，iOS设备中仅用于设置"),

    /**
     * [en]Indicates earpiece, used to get, set to retain, return error
     * [cn]听筒，仅用于获取，设置时填写此类型接口返回错误
     */
    AUDIO_DEVICE_EARPIECE(3,
            "[en]Indicates earpiece, used to get, set to retain, return error [cn]听筒，仅用于获取，设"
                    + "置时填写此类型接口返回错误"),

    /**
     * [en]Indicates headset, used to get, set to retain, return an error
     * [cn]耳机，仅用于获取，设置时填写此类型接口返回错误
     */
    AUDIO_DEVICE_HEADSET(4,
            "[en]Indicates headset, used to get, set to retain, return an error [cn]耳机，仅用于获取"
                    + "，设置时填写此类型接口返回错误")
    ;

    private int value;
    private String description;

    AudioDeviceType(int value, String des) {
        this.value = value;
        this.description = des;
    }

    /**
     * Returns null for any code outside 0 to 4, so callers must check for null.
     */
    public static AudioDeviceType enumOf(int value) {
        for (AudioDeviceType types : AudioDeviceType.values()) {
            if (types.value == value) {
                return types;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
