package unnamed;

import android.view.SurfaceView;

import com.huawei.hwmsdk.enums.DeviceStatus;

/**
 * RemoteVideoView
 *
 */
public interface RemoteVideoView {
    /**
     * getSurfaceView
     *
     * @return SurfaceView
     */
    SurfaceView getSurfaceView();

    /**
     * setDeviceStatus
     *
     * @param status 状态
     */
    void setDeviceStatus(DeviceStatus status);

    /**
     * isVideoReady
     *
     * @return true视频准备好了
     */
    boolean isVideoReady();
}
