/*
 * Integer codes for the kind of client device, held as interface constants. Values run from 0x0000
 * to 0x000B, then 0x0032 to 0x0033, then 0x0064 to 0x0067, with gaps between groups. They are
 * distinct codes, not bit flags; for example, 3 is MAC, not ANDROID_PHONE combined with
 * ANDROID_PAD.
 */
package com.huawei.idea.ideasharesdk.object;

/**
 * This is client device type definitions.
 *
 */
public interface ClientType {
    int DEV_TYPE_WINDOWS = 0x0000;
    int DEV_TYPE_ANDROID_PHONE = 0x0001;
    int DEV_TYPE_ANDROID_PAD = 0x0002;
    int DEV_TYPE_MAC = 0x0003;
    int DEV_TYPE_IPHONE = 0x0004;
    int DEV_TYPE_IPAD = 0x0005;
    int DEV_TYPE_LINUX = 0x0006;
    int DEV_TYPE_TOUCH = 0x0007;
    int DEV_TYPE_SCREEN = 0x0008;
    int DEV_TYPE_OHOS_PHONE = 0x0009;
    int DEV_TYPE_OHOS_PC = 0x000A;
    int DEV_TYPE_OHOS_PAD = 0x000B;
    int DEV_TYPE_AIRPRESENCEKEY_WIN = 0x0032;
    int DEV_TYPE_AIRPRESENCEKEY_MAC = 0x0033;
    int DEV_TYPE_TYPEC = 0x0065;
    int DEV_TYPE_OPS = 0x0066;
    /**
     * Listed after its neighbours, but it holds the lowest value of its group, 0x0064.
     */
    int DEV_TYPE_HDMI = 0x0064;
    int DEV_TYPE_USB_CAMERA = 0x0067;
}
