/*
 * Checks whether the headset lacks a device ID. It returns RESULT_DEVICE_WITHOUT_DEVICE_ID only
 * when the headset prompt is still allowed, a record hint is pending, and the headset is missing
 * or has an empty ID. Otherwise the next check runs.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 无设备ID检查
 */
public class DeviceIdValidator extends BaseCheck {

    private boolean hasMissingDeviceId() {
        if (QuietSpaceManager.getInstance().isNeverShowHeadsetPrompt()) {
            return false;
        }

        if (!QuietSpaceManager.getInstance().isRecordHintPending()) {
            return false;
        }

        AudioDeviceData headsetDevice = QuietSpaceManager.getInstance().getHeadsetDevice();
        // A null headset counts the same as an empty ID.
        return headsetDevice == null || TextUtils.isEmpty(headsetDevice.getDeviceId());
    }

    @Override
    public ActionResult check() {
        if (hasMissingDeviceId()) {
            return ActionResult.RESULT_DEVICE_WITHOUT_DEVICE_ID;
        }

        return checkNext();
    }
}
