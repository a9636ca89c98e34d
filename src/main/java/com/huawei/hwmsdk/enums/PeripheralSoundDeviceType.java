/*
 * Translates integer sound-device type codes 0 to 5 into constants, from unknown through 3.5 mm
 * headset, headset, Bluetooth and onboard to other; enumOf decodes a code and getValue encodes it.
 */
package com.huawei.hwmsdk.enums;

public enum PeripheralSoundDeviceType {
    HWM_PERIPHERAL_SOUND_DEVICE_TYPE_UNKNOWN(0, "Indicates xxxx.:unknown"),
    HWM_PERIPHERAL_SOUND_DEVICE_TYPE_3POINT5MM_HEADSET(1, "Indicates xxxx.:耳机3.5mm"),
    HWM_PERIPHERAL_SOUND_DEVICE_TYPE_HEADSET(2, "Indicates xxxx.:耳机"),
    HWM_PERIPHERAL_SOUND_DEVICE_TYPE_BLUETOOTH(3, "Indicates xxxx.:蓝牙"),
    HWM_PERIPHERAL_SOUND_DEVICE_TYPE_ONBOARD(4, "Indicates xxxx.:板载"),
    HWM_PERIPHERAL_SOUND_DEVICE_TYPE_OTHER(5, "Indicates xxxx.:其他");
    private int value;
    private String description;

    PeripheralSoundDeviceType(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * A code with no constant returns null rather than the UNKNOWN constant, even though UNKNOWN
     * holds 0, so callers that want a fallback must apply it themselves.
     */
    public static PeripheralSoundDeviceType enumOf(int value){
        for(PeripheralSoundDeviceType e : PeripheralSoundDeviceType.values()){
            if(e.value == value){
                return e;
            }
        }
        return null;
    }

    public String getDescription(){
        return description;
    }

    public int getValue(){
        return value;
    }
}
