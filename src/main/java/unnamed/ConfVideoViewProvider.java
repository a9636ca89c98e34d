/*
 * Supplies the virtual background surface from RenderManager, reports video readiness from camera
 * and conference state, and posts camera on/off changes on the default EventBus.
 */
package unnamed;

import android.view.SurfaceView;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.DeviceStatus;
import org.greenrobot.eventbus.EventBus;

public class ConfVideoViewProvider implements RemoteVideoView {

    @Override
    public SurfaceView getSurfaceView() {
        return RenderManager.getInstance().getVirtualBackgroundView();
    }

    @Override
    public boolean isVideoReady() {
        // Ready only when the virtual background is inactive, the camera reports DEVICE_ON and the
        // local user is not a webinar audience member.
        return !ConfCallbackManager.getInstance().isVirtualBackgroundActive() &&
                (NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON) &&
                !ConfUIConfig.getInstance().isWebinarAudience();
    }

    @Override
    public void setDeviceStatus(DeviceStatus status) {
        boolean isOn = status == DeviceStatus.DEVICE_ON;
        EventBus.getDefault().post(new ToggleState3(isOn));
    }
}
