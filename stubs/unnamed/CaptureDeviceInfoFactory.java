// Stand-in for the media engine's device-info factory (CaptureDeviceInfoFactory) that JNIBridge asks
// for the camera list; the engine is not rebuilt. It hands out the Camera2 device info, the only one
// that this engine's Java side holds.
package unnamed;

import android.content.Context;

import com.huawei.media.video.VideoCaptureDeviceInfo;
import com.huawei.media.video.capture.VideoCaptureDevInfoCamera2Impl;

public class CaptureDeviceInfoFactory {
    public static VideoCaptureDeviceInfo createDeviceInfo(int apiVersion, Context context) {
        return new VideoCaptureDevInfoCamera2Impl(context);
    }
}
