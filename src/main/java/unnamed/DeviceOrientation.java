package unnamed;

import android.provider.Settings;

/**
 * The rotation of the device as the 0 to 3 quarter-turn index the camera picture is turned by.
 */
public final class DeviceOrientation {
    private DeviceOrientation() {
    }

    /**
     * The index of the display rotation that matches a sensor angle in degrees: the device turned
     * clockwise by 90 degrees shows the screen turned by three quarters.
     */
    public static int fromDegrees(int degrees) {
        int angle = ((degrees % 360) + 360) % 360;
        if (angle >= 45 && angle < 135) {
            return 3;
        } else if (angle >= 135 && angle < 225) {
            return 2;
        } else if (angle >= 225 && angle < 315) {
            return 1;
        }
        return 0;
    }

    /**
     * The quarter turn nearest to a sensor angle in degrees: 0 near 0, 1 near 90, 2 near 180 and
     * 3 near 270.
     */
    public static int orientationToRotation(int orientation) {
        int angle = ((orientation % 360) + 360) % 360;
        return ((angle + 45) / 90) % 4;
    }

    public static boolean isAutoRotateEnabled() {
        return Settings.System.getInt(AppContextUtils.getApplication().getContentResolver(),
            Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    public static int getCurrentOrientation() {
        return DisplayUtils.getRotationDegreesFromContext(AppContextUtils.getApplication());
    }
}
