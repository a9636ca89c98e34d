// Stand-in for the media engine's texture capture without a preview (DummyTextureCapture), one of
// the captures that VideoCaptureFactory makes for the engine's native code; the engine is not rebuilt.
// It keeps the camera it is given and captures nothing: each start is refused.
package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.os.Looper;

import com.huawei.media.video.VideoCapture;
import com.huawei.media.video.VideoCaptureDeviceInfo;

public class DummyTextureCapture implements VideoCapture {
    private Camera camera;

    public DummyTextureCapture(int id, long instance, Camera camera, VideoCaptureDeviceInfo.DeviceEntry entry) {
        this.camera = camera;
    }

    public DummyTextureCapture(int id, long instance, Camera camera, VideoCaptureDeviceInfo.DeviceEntry entry,
        Looper looper) {
        this(id, instance, camera, entry);
    }

    @Override
    public int startCapture(int id, int width, int height, int fps) {
        return -1;
    }

    @Override
    public int stopCapture() {
        return 0;
    }

    @Override
    public int restartCapture() {
        return -1;
    }

    @Override
    public int resetCaptureFormat(int width, int height, int fps) {
        return -1;
    }

    @Override
    public int initCapture(String uniqueName, Context context) {
        return 0;
    }

    @Override
    public int destroyCapture() {
        camera = null;
        return 0;
    }

    @Override
    public int openAutoWhiteBalance(boolean autoMode) {
        return -1;
    }

    @Override
    public int openFlashLight(boolean flashMode) {
        return -1;
    }

    @Override
    public int enableBeauty(boolean enable, float smoothDegree, float sharpenDegree, Context context) {
        return -1;
    }

    @Override
    public int setPreviewRotation(int rotation) {
        return 0;
    }

    @Override
    public void setDeliverFrameType(boolean texture, boolean encoded) {
    }
}
