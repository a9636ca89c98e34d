/*
 * A chain check that fails with RESULT_DEVICE_NOT_SUPPORT unless QuietSpaceManager reports at
 * least one headset device of type 3, 7 or 8; otherwise it defers to the next check.
 */
package unnamed;

import java.util.List;

public class SupportedDeviceChecker extends BaseCheck {

    @Override
    public ActionResult check() {
        if (!hasSupportedShare()) {
            return ActionResult.RESULT_DEVICE_NOT_SUPPORT;
        }
        return checkNext();
    }

    private boolean hasSupportedShare() {
        List<AudioDeviceData> outputList = QuietSpaceManager.getInstance().getHeadsetDevices();
        // A null or empty device list counts as unsupported, and null entries inside the list are
        // skipped.
        if (outputList == null || outputList.isEmpty()) {
            return false;
        }
        for (AudioDeviceData headsetDevice : outputList) {
            if (headsetDevice != null && isSupportedType(headsetDevice.getType())) {
                return true;
            }
        }
        return false;
    }

    private boolean isSupportedType(int type) {
        return type == 3 || type == 7 || type == 8;
    }

}
