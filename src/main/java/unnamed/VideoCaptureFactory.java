/*
 * Picks a VideoCapture implementation from a capture type, from a type plus a looper, or from a
 * native instance alone, logging each request.
 */
package unnamed;

import android.hardware.Camera;
import android.os.Looper;

import com.huawei.media.video.VideoCapture;
import com.huawei.media.video.VideoCaptureDeviceInfo;

public class VideoCaptureFactory {

    public enum CaptureType {
        CAP_ORDINARY,
        CAP_DUMMY_TEXTURE,
        CAP_SURFACETEXTURE
    }

    /**
     * Each of the three types maps to its own class; a null type reaches the final return and
     * gives null.
     */
    public static VideoCapture createCapture(CaptureType type, int id, long instance, Camera camera, VideoCaptureDeviceInfo.DeviceEntry entry) {
        ActivityLogger.info("hme_engine_java[VideoCaptureFactory]", "createCapture type:" + type);
        if (type == CaptureType.CAP_SURFACETEXTURE) {
            return new CameraCapture(id, instance, camera, entry);
        }
        if (type == CaptureType.CAP_DUMMY_TEXTURE) {
            return new DummyTextureCapture(id, instance, camera, entry);
        }
        if (type == CaptureType.CAP_ORDINARY) {
            return new OrdinaryCapture(id, instance, camera, entry);
        }
        return null;
    }

    /**
     * Only CAP_DUMMY_TEXTURE accepts a looper; any other type gives null.
     */
    public static VideoCapture createCaptureWithLooper(CaptureType type, int id, long instance, Camera camera, VideoCaptureDeviceInfo.DeviceEntry entry, Looper looper) {
        ActivityLogger.info("hme_engine_java[VideoCaptureFactory]", "createCapture with looper type:" + type);
        if (type == CaptureType.CAP_DUMMY_TEXTURE) {
            return new DummyTextureCapture(id, instance, camera, entry, looper);
        }
        return null;
    }

    /**
     * Always builds a Camera2MultiStreamCapture, with no type or Camera argument.
     */
    public static VideoCapture createCaptureByInstance(long instance) {
        ActivityLogger.info("hme_engine_java[VideoCaptureFactory]", "createCapture2 instance:" + instance);
        return new Camera2MultiStreamCapture(instance);
    }
}
