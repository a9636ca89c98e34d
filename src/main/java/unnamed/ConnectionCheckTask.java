/*
 * Check step that returns RESULT_DEVICE_DISCONNECTED when the headset device list is null or
 * empty, and otherwise returns whatever checkNext() yields.
 */
package unnamed;

import java.util.List;

public class ConnectionCheckTask extends BaseCheck {
    private boolean hasConnectedDevices() {
        List headSet = QuietSpaceManager.getInstance().getHeadsetDevices();
        if (headSet == null || headSet.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public ActionResult check() {
        if (!hasConnectedDevices()) {
            return ActionResult.RESULT_DEVICE_DISCONNECTED;
        }
        return checkNext();
    }
}
