/*
 * Groups ClientDeviceType values into numeric categories and picks a drawable resource id for a
 * device label.
 */
package unnamed;

import com.huawei.hwmsdk.enums.ClientDeviceType;

public class DeviceTypeUtil {

    // 1001: client devices, 1002: room and hardware terminals, 1003: PSTN, 1004: other
    public static int getDeviceCategory(ClientDeviceType deviceType) {

        // 1004 is both the result for a null type and the fallback for any type not listed below.
        int category = 1004;

        if (deviceType == null) {
            return category;
        }

        switch (deviceType) {

            case CLIENT_DEVICE_DESKTOP:
            case CLIENT_DEVICE_MOBILE:
            case CLIENT_DEVICE_PAD:
            case CLIENT_DEVICE_MINI:
            case CLIENT_DEVICE_WEB:
                category = 1001;
                break;

            // Room systems, TVs, hardware terminals and the third-party type all share 1002.
            case  CLIENT_DEVICE_SMARTROOM:
            case CLIENT_DEVICE_TV:
            case CLIENT_DEVICE_HARD:
            case CLIENT_DEVICE_TYPE_THIRD:
                category = 1002;
                break;

            case CLIENT_DEVICE_PSTN:
                category = 1003;
                break;

            default:
                category = 1004;
                break;
        }

        return category;
    }

    public static int getDeviceLabelRes(ClientDeviceType clientDeviceType) {

        // -1 means no label. Every type other than mobile, pad, mini and web gets it, including
        // desktop.
        int labelId = -1;
        // There is no null check here; switching on a null enum throws NullPointerException, so
        // callers must pass a type.
        switch (clientDeviceType) {
            case CLIENT_DEVICE_MOBILE:
                labelId = DrawableResources.hwmconf_participant_phone;
                break;
            case CLIENT_DEVICE_PAD:
                labelId = DrawableResources.hwmconf_ipad;
                break;
            case CLIENT_DEVICE_MINI:
                labelId = DrawableResources.hwmconf_participant_mini;
                break;
            case CLIENT_DEVICE_WEB:
                labelId = DrawableResources.hwmconf_participant_web;
                break;
            default:
                break;
        }

        return labelId;
    }
}
