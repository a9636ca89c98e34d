package unnamed;

import android.content.res.Configuration;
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

    /**
     * Whether the device stands landscape in its natural orientation (rotation 0), as tablets and
     * large screens do: the screen is landscape at rotations 0 and 2, portrait at 1 and 3.
     */
    public static boolean isLandscapeDevice() {
        boolean landscape = AppContextUtils.getApplication().getResources().getConfiguration().orientation
            == Configuration.ORIENTATION_LANDSCAPE;
        return (getCurrentOrientation() % 2 == 0) == landscape;
    }

    /**
     * Whether the camera direction follows the screen (the camera direction page's auto), so the
     * display rotation is used as it is.
     */
    public static boolean isNaturalOrientation() {
        return CallConfig2.getCameraType() == RotationMode.ROTATION_AUTO.getIndex();
    }

    /**
     * The quarter turns chosen on the camera direction page, added to the display rotation; 0 when
     * the direction follows the screen.
     */
    public static int getBaseRotationIndex() {
        int cameraType = CallConfig2.getCameraType();
        return cameraType >= RotationMode.ROTATION_0.getIndex() && cameraType <= RotationMode.ROTATION_270.getIndex()
            ? cameraType : 0;
    }

    public static int getRotationOffset() {
        return getBaseRotationIndex();
    }

    /**
     * The text of a rotation index (RotationMode's); "" for an index it does not know.
     */
    public static String getDirectionText(int index) {
        RotationMode mode = RotationMode.enumOf(index);
        return mode == null ? "" : mode.getDescription();
    }
}
