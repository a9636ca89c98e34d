package unnamed;

import android.view.SurfaceView;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.DeviceStatus;
import org.greenrobot.eventbus.EventBus;

/**
 * The self view rendered on the device: the local camera surface.
 */
public class LocalVideoViewProvider implements RemoteVideoView {

    @Override
    public SurfaceView getSurfaceView() {
        return RenderManager.getInstance().getLocalView();
    }

    /**
     * Video counts as ready when the camera reports DEVICE_ON and the user is not a webinar
     * audience member.
     */
    @Override
    public boolean isVideoReady() {
        return NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON
                && !ConfUIConfig.getInstance().isWebinarAudience();
    }

    @Override
    public void setDeviceStatus(DeviceStatus status) {
        EventBus.getDefault().post(new ToggleState3(status == DeviceStatus.DEVICE_ON));
    }
}
