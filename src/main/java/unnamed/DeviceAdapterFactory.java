/*
 * Returns one of two adapters built once in a static map. It gives the box adapter when the
 * application's system tag reads "android_box" and the default policy otherwise. The tag is read
 * again on every call, but each type always returns the same shared instance.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Picks the device adapter for box or normal Android devices.
 */
public class DeviceAdapterFactory {

    private static final Map<DeviceType2, DeviceAdapter> DEVICE_ADAPTERS = new HashMap<>();

    static {
        DEVICE_ADAPTERS.put(DeviceType2.ANDROID_BOX, new BoxDeviceAdapter());
        DEVICE_ADAPTERS.put(DeviceType2.ANDROID_NORMAL, new DefaultPolicy());
    }

    public static DeviceAdapter getDeviceAdapter() {
        DeviceType2 deviceType = DeviceType2.ANDROID_NORMAL;
        if ("android_box".equals(DisplayUtils.getSystemTag(AppContextUtils.getApplication()))) {
            deviceType = DeviceType2.ANDROID_BOX;
        }
        return DEVICE_ADAPTERS.get(deviceType);
    }
}
