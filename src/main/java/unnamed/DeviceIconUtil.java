package unnamed;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.enums.ClientDeviceType;

/**
 * Icons for attendees by client device type; -1 where the type has none.
 */
public final class DeviceIconUtil {
    private DeviceIconUtil() {
    }

    public static int getHeadIcon(ClientDeviceType type) {
        return type == ClientDeviceType.CLIENT_DEVICE_PSTN ? R.drawable.hwnconf_pstn_avatar : -1;
    }

    public static int getDeviceIcon(ClientDeviceType type) {
        return type == ClientDeviceType.CLIENT_DEVICE_HARD || type == ClientDeviceType.CLIENT_DEVICE_SMARTROOM
            ? R.drawable.hwmconf_hard_terminal_join_conf : -1;
    }
}
