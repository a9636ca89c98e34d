/*
 * Tests what JNIBridge reports, through VideoCaptureDeviceInfo, for fake Camera2 cameras
 * registered in Robolectric's CameraManager. The camera helper fills a shadow
 * CameraCharacteristics with a facing, a sensor orientation, two AE target FPS ranges and a stream
 * map of output sizes. Each test registers cameras under string ids, calls a JNIBridge factory,
 * and reads names, orientation and capability arrays back. The second test also adds a virtual
 * device, which is listed after the real one.
 */
package com.huawei.media.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Range;
import android.util.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * The engine's native code lists the device's cameras through JNIBridge: each camera gets its name, orientation
 * and capture sizes from Camera2.
 */
@RunWith(RobolectricTestRunner.class)
public class JNIBridgeTest {
    /**
     * Every camera built here gets the same two target FPS ranges, 15 to 15 and 7 to 30, and the
     * maxFPS of 30 asserted later matches the higher upper bound.
     */
    private static CameraCharacteristics camera(int facing, int orientation, Size... sizes) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, orientation);
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES,
            new Range[] {new Range<>(15, 15), new Range<>(7, 30)});
        // Sizes are added in the order given, and the first test expects 640x360 at index 1, so
        // the capability array is expected to keep that order.
        StreamConfigurationMapBuilder map = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : sizes) {
            map.addOutputSize(size);
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
        return characteristics;
    }

    @Test
    public void engineListsTheCamerasWithTheirSizes() {
        Application app = RuntimeEnvironment.getApplication();
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // The ids "0" and "1" reappear in the expected names, with the facing constant shown as
        // Back or Front.
        shadowOf(cameras).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK, 90, new Size(1280, 720)));
        shadowOf(cameras).addCamera("1",
            camera(CameraCharacteristics.LENS_FACING_FRONT, 270, new Size(1280, 720), new Size(640, 360)));

        VideoCaptureDeviceInfo info = JNIBridge.createCaptureDeviceInfo(35, app);

        assertEquals(2, info.numberOfDevices());
        assertEquals("Camera 0, Internal Facing Back", info.getDeviceUniqueName(0));
        String front = info.getDeviceUniqueName(1);
        assertEquals("Camera 1, Internal Facing Front", front);
        // Index 2 is past both registered cameras, and the lookup yields null there.
        assertNull(info.getDeviceUniqueName(2));
        // Orientation and capabilities are looked up by the unique name string, so the name read
        // at index 1 is reused.
        assertEquals(270, info.getOrientation(front));
        CaptureCapabilityAndroid[] sizes = info.getCapabilityArray(front);
        assertEquals(2, sizes.length);
        assertEquals(640, sizes[1].width);
        assertEquals(360, sizes[1].height);
        assertEquals(30, sizes[1].maxFPS);
    }

    @Test
    public void engineAddsAVirtualCameraWithTheSizeItAsksFor() {
        Application app = RuntimeEnvironment.getApplication();
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK, 90, new Size(1280, 720)));
        VideoCaptureDeviceInfo info = JNIBridge.createCaptureDeviceInfo2(35, app);

        // A return of 0 means the add was accepted.
        assertEquals(0, info.addAndroidVideoCaptureDevice("7", 1920, 1080, 25));

        assertEquals(2, info.numberOfDevices());
        String virtual = info.getDeviceUniqueName(1);
        assertEquals("Camera 7, Virtual Camera, Orientation 0", virtual);
        CaptureCapabilityAndroid[] sizes = info.getCapabilityArray(virtual);
        // The virtual device has only the one size it asked for, and its maxFPS is the requested
        // 25.
        assertEquals(1, sizes.length);
        assertEquals(1920, sizes[0].width);
        assertEquals(25, sizes[0].maxFPS);
    }
}
