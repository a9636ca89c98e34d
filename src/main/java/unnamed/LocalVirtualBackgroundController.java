/*
 * Drives the device's virtual background through the device manager from PrivateSdkApi.
 * setCallback turns a ConfigState's mode and image path into a VirtualBackgroundInfo and applies
 * it, and release applies the close mode. Both record whether the mode they last sent was close,
 * and isActive returns that flag as it stands.
 */
package unnamed;

import com.huawei.hwmsdk.enums.VirtualBackgroundMode;
import com.huawei.hwmsdk.model.result.VirtualBackgroundInfo;

public class LocalVirtualBackgroundController implements ManagedComponent {

    /**
     * False at construction; true after release or after setCallback sent the close mode, false
     * again after any other mode.
     */
    private boolean closed;

    public LocalVirtualBackgroundController() {
        ErrorLogHelper.logError("LocalVirtualBackgroundImpl", "new VirtualBackgroundImpl:" + this);
    }

    @Override
    public void release() {
        ErrorLogHelper.logError("LocalVirtualBackgroundImpl", " closeVirtualBackground.");
        VirtualBackgroundInfo virtualBackgroundInfo = new VirtualBackgroundInfo();
        virtualBackgroundInfo.setMode(VirtualBackgroundMode.VIRTUAL_BACKGROUND_MODE_CLOSE);
        PrivateSdkApi.getDeviceMgrApi().setVirtualBackground2(virtualBackgroundInfo);

        closed = true;
    }

    @Override
    public void setCallback(ConfigState state) {
        if (state == null) {
            // A null state is logged at fatal level and ignored, leaving both the SDK state and
            // the flag unchanged.
            ErrorLogHelper.logFatal("LocalVirtualBackgroundImpl", " setVirtualBackground param is null!");
            return;
        }

        ErrorLogHelper.logError("LocalVirtualBackgroundImpl", " setVirtualBackground:" + state.toString());

        VirtualBackgroundInfo info = new VirtualBackgroundInfo();
        info.setMode(state.getMode());
        info.setImagePath(state.getImagePath());

        PrivateSdkApi.getDeviceMgrApi().setVirtualBackground2(info);

        closed = state.getMode() == VirtualBackgroundMode.VIRTUAL_BACKGROUND_MODE_CLOSE;
    }

    @Override
    public boolean isActive() {
        return closed;
    }
}
