/*
 * Listens to orientation sensor updates. When an update points to a new screen rotation, it keeps
 * the current activity's screen on and reapplies rotation through RotationController.
 * onOrientationChanged filters the raw updates. checkRotation reads the real display rotation from
 * the context and stores it in lastRotation. It passes that value on directly on
 * natural-orientation devices, and shifted by DeviceOrientation's offset otherwise.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationChangeListener extends OrientationEventListener {
    private static final String TAG;

    private Context context;

    /**
     * -1 means nothing has been seen yet. lastOrientation holds the raw sensor angle, and
     * lastRotation the display rotation last applied by checkRotation.
     */
    private int lastOrientation = -1;
    private int lastRotation = -1;

    static {
        TAG = "q60";
    }

    public OrientationChangeListener(Context context) {
        super(context);
        this.context = context;
    }

    public OrientationChangeListener(Context context, int rate) {
        super(context, rate);
        this.context = context;
    }

    /**
     * Also callable directly; it does nothing when the display rotation equals the last one
     * applied.
     */
    public void checkRotation() {
        int currentRotation = DisplayUtils.getRotationDegreesFromContext(context);
        if (currentRotation != this.lastRotation) {
            if (ActivityStackManager.getInstance().getCurrentActivity() != null) {
                DisplayUtils.keepScreenOn(ActivityStackManager.getInstance().getCurrentActivity());
            }
            this.lastRotation = currentRotation;
            ErrorLogHelper.logError(TAG, "check rotation:" + this.lastRotation);
            if (DeviceOrientation.isNaturalOrientation()) {
                RotationController.apply(this.lastRotation);
            } else {
                RotationController.apply(getAdjustedRotation());
            }
        }
    }

    private int getAdjustedRotation() {
        // Adds the offset to lastRotation (a negative value counts as 0) and wraps any sum above
        // ROTATION_270's index by subtracting 4. If that index is 3, a sum of 4 becomes 0 and a
        // sum of 3 stays 3.
        int rotation = DeviceOrientation.getRotationOffset() + Math.max(this.lastRotation, 0);
        return rotation > RotationMode.ROTATION_270.getIndex() ? rotation - 4 : rotation;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Updates are ignored while the video float window is shown. The sensor's -1,
        // OrientationEventListener's unknown value, is skipped too.
        if (FloatWindowManager.getInstance().isVideoFloatWindowShown()) {
            return;
        }
        if (-1 == orientation) {
            return;
        }
        // The raw angle is stored before the early return, so the next comparison always uses the
        // latest reading. The update is skipped when the old and new angles normalize to the same
        // value, unless that value is -1.
        int lastRotation = DisplayUtils.normalizeRotation(this.lastOrientation);
        int currentRotation = DisplayUtils.normalizeRotation(orientation);
        this.lastOrientation = orientation;
        if (lastRotation == currentRotation && currentRotation != -1) {
            return;
        }
        // Second filter on the sensor-derived rotation. checkRotation then reads the display's own
        // rotation rather than this value.
        int rotation = DeviceOrientation.orientationToRotation(orientation);
        if (rotation == this.lastRotation) {
            return;
        }
        checkRotation();
    }
}
