/*
 * Builds readable camera names from Camera2 characteristics. It uses a vendor-specific device-type
 * byte when the device exposes one and falls back to the standard lens-facing value otherwise. The
 * two vendor keys are created once, by reflection, when the class loads. getCameraName reads a
 * camera's characteristics, tries device-type naming, falls back to lens-facing naming if that
 * throws, and returns only the name. isPreviewViaVoSupported separately reads a one-byte
 * capability flag through the second key.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;

import com.huawei.media.video.VideoCaptureDeviceInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class CameraDeviceInfoHelper {
    /**
     * Raw byte codes read through the device-type key. Single codes mark USB and one internal
     * variant; each START and END pair bounds an inclusive range of four codes.
     */
    private enum DeviceTypeCode {
        CAMERA_DEVICE_TYPE_USB((byte) 0),
        CAMERA_EXTERNAL_ISP_WS((byte) 3),
        CAMERA_DEVICE_TYPE_INTERNAL_START((byte) 16),
        CAMERA_DEVICE_TYPE_INTERNAL_END((byte) 19),
        CAMERA_DEVICE_TYPE_WIRED_HDMI_PC_START((byte) 20),
        CAMERA_DEVICE_TYPE_WIRED_HDMI_PC_END((byte) 23),
        CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA_START((byte) 24),
        CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA_END((byte) 27),
        CAMERA_DEVICE_TYPE_WIRED_TYPEC_START((byte) 28),
        CAMERA_DEVICE_TYPE_WIRED_TYPEC_END((byte) 31),
        CAMERA_DEVICE_TYPE_WIRELESS_START((byte) 32),
        CAMERA_DEVICE_TYPE_WIRELESS_END((byte) 35);

        private final byte value;

        DeviceTypeCode(byte value) {
            this.value = value;
        }
    }

    /**
     * Categories that toDeviceType produces from the raw codes. UNKNOWN covers every code outside
     * the listed values and ranges.
     */
    private enum DeviceType2 {
        CAMERA_DEVICE_TYPE_USB,  // 0 USB
        CAMERA_DEVICE_TYPE_INTERNAL, // 1 Internal
        CAMERA_DEVICE_TYPE_WIRED_HDMI_PC,  // 2 HDMI
        CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA,  // 3 HDMI
        CAMERA_DEVICE_TYPE_WIRED_TYPEC,  // 4 Type-C
        CAMERA_DEVICE_TYPE_WIRELESS, // 5 Wireless
        CAMERA_DEVICE_TYPE_UNKNOWN,
    }

    /**
     * Vendor key for the device-type byte; it is null if reflective creation failed.
     */
    private static final CameraCharacteristics.Key cameraDeviceTypeKey =
            createKey("com.camera.device.capabilities.cameraDeviceType", Byte.class);

    /**
     * Public vendor key for the flag read by isPreviewViaVoSupported; it is also null if creation
     * failed.
     */
    public static final CameraCharacteristics.Key previewViaVoKey = createKey(
            "com.camera.device.capabilities.previewViaVoSupported", Byte.class);

    /**
     * Tests the value against each code or inclusive range in turn and returns the first category
     * hit, or UNKNOWN. Examples: 0 gives USB, 3 or 17 give INTERNAL, 21 gives WIRED_HDMI_PC, and
     * 30 gives WIRED_TYPEC. The values 1, 2, 4 to 15, anything above 35 and any negative byte give
     * UNKNOWN. The Byte is unboxed for each comparison; setNameByDeviceType checks it for null
     * before calling.
     */
    private static DeviceType2 toDeviceType(Byte cameraDeviceTypeValue) {
        DeviceType2 deviceType = DeviceType2.CAMERA_DEVICE_TYPE_UNKNOWN;
        if (cameraDeviceTypeValue == DeviceTypeCode.CAMERA_DEVICE_TYPE_USB.value) {
            deviceType = DeviceType2.CAMERA_DEVICE_TYPE_USB;
        } else if (cameraDeviceTypeValue == DeviceTypeCode.CAMERA_EXTERNAL_ISP_WS.value
                || (cameraDeviceTypeValue >= DeviceTypeCode.CAMERA_DEVICE_TYPE_INTERNAL_START.value
                        && cameraDeviceTypeValue <= DeviceTypeCode.CAMERA_DEVICE_TYPE_INTERNAL_END.value)) {
            deviceType = DeviceType2.CAMERA_DEVICE_TYPE_INTERNAL;
        } else if (cameraDeviceTypeValue >= DeviceTypeCode.CAMERA_DEVICE_TYPE_WIRED_HDMI_PC_START.value
                && cameraDeviceTypeValue <= DeviceTypeCode.CAMERA_DEVICE_TYPE_WIRED_HDMI_PC_END.value) {
            deviceType = DeviceType2.CAMERA_DEVICE_TYPE_WIRED_HDMI_PC;
        } else if (cameraDeviceTypeValue >= DeviceTypeCode.CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA_START.value
                && cameraDeviceTypeValue <= DeviceTypeCode.CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA_END.value) {
            deviceType = DeviceType2.CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA;
        } else if (cameraDeviceTypeValue >= DeviceTypeCode.CAMERA_DEVICE_TYPE_WIRED_TYPEC_START.value
                && cameraDeviceTypeValue <= DeviceTypeCode.CAMERA_DEVICE_TYPE_WIRED_TYPEC_END.value) {
            deviceType = DeviceType2.CAMERA_DEVICE_TYPE_WIRED_TYPEC;
        } else if (cameraDeviceTypeValue >= DeviceTypeCode.CAMERA_DEVICE_TYPE_WIRELESS_START.value
                && cameraDeviceTypeValue <= DeviceTypeCode.CAMERA_DEVICE_TYPE_WIRELESS_END.value) {
            deviceType = DeviceType2.CAMERA_DEVICE_TYPE_WIRELESS;
        }
        return deviceType;
    }

    /**
     * Returns true only when the flag byte equals 1; any other value gives false. A missing value
     * is logged and also reported as false.
     */
    public static boolean isPreviewViaVoSupported(CameraCharacteristics cameraCharacteristics) {
        Byte previewViaVoValue = (Byte) cameraCharacteristics.get(previewViaVoKey);
        if (previewViaVoValue == null) {
            ActivityLogger.info("hme_engine_java[camD2]", "getCameraPreviewVoCapability failed.");
            return false;
        } else {
            return previewViaVoValue == 1 ? true : false;
        }
    }

    /**
     * Synchronized on the class, so concurrent callers run one at a time. The DeviceEntry receives
     * the name, the sensor orientation (stored in index) and the camera id, but only the name is
     * returned. An exception in device-type naming switches to lens-facing naming. Any later
     * exception, including one from that fallback or from getCameraCharacteristics on an unknown
     * id, is logged and yields "", as does a null name.
     */
    public static synchronized String getCameraName(CameraManager cameraManager, String uniqueId) {
        try {
            VideoCaptureDeviceInfo.DeviceEntry deviceEntry = new VideoCaptureDeviceInfo.DeviceEntry();
            CameraCharacteristics cc = cameraManager.getCameraCharacteristics(uniqueId);
            try {
                setNameByDeviceType(uniqueId, deviceEntry, cc);
            } catch (Exception e) {
                setNameByLensFacing(uniqueId, deviceEntry, cc);
            }
            deviceEntry.index = cc.get(CameraCharacteristics.SENSOR_ORIENTATION);
            deviceEntry.uniqueName = uniqueId;

            ActivityLogger.info("hme_engine_java[camD2]", "camera: " + uniqueId + ", name: " + deviceEntry.name);
            return deviceEntry.name == null ? "" : deviceEntry.name;
        } catch (Exception ex) {
            ActivityLogger.error("hme_engine_java[camD2]", "fail to get camera list: " + ex.toString());
            return "";
        }
    }

    /**
     * Looks up the Key class by name and calls its (String, Class) constructor reflectively. Each
     * listed reflection failure is logged and leaves the result null.
     */
    private static CameraCharacteristics.Key createKey(String name, Class type) {
        CameraCharacteristics.Key key = null;
        try {
            Class ccKeyClazz = Class.forName("android.hardware.camera2.CameraCharacteristics$Key");
            Constructor ccKeyConstructor = ccKeyClazz.getConstructor(String.class, Class.class);
            key = (CameraCharacteristics.Key) ccKeyConstructor.newInstance(name, type);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException
                | InvocationTargetException e) {
            ActivityLogger.error("hme_engine_java[camD2]", "Camera2Characteristic.Key create failed: " + e.toString());
        }
        return key;
    }

    /**
     * Names the camera from the vendor device-type byte. Null arguments are logged and leave
     * deviceEntry.name unchanged. A missing byte and the INTERNAL category both defer to
     * setNameByLensFacing. Example: id "2" with byte 25 falls in the HDMI camera range and becomes
     * "Camera 2, Virtual HDMI, value:25".
     */
    public static void setNameByDeviceType(String mCameraId, VideoCaptureDeviceInfo.DeviceEntry deviceEntry, CameraCharacteristics cameraCharacteristics) {
        if (deviceEntry == null || mCameraId == null || cameraCharacteristics == null) {
            ActivityLogger.error("hme_engine_java[camD2]", "fail to setDeviceUniqueName, parameters is null.");
            return;
        }

        Byte cameraDeviceTypeValue = (Byte) cameraCharacteristics.get(cameraDeviceTypeKey);
        if (cameraDeviceTypeValue == null) {
            ActivityLogger.info("hme_engine_java[camD2]", "Camera:" + mCameraId + ", get cameraDeviceTypeValue == null");
            setNameByLensFacing(mCameraId, deviceEntry, cameraCharacteristics);
            return;
        }

        switch (toDeviceType(cameraDeviceTypeValue)) {
            case CAMERA_DEVICE_TYPE_USB:
                deviceEntry.name = "Camera " + mCameraId + ", External USB, value:" + cameraDeviceTypeValue;
                break;
            case CAMERA_DEVICE_TYPE_INTERNAL:
                setNameByLensFacing(mCameraId, deviceEntry, cameraCharacteristics);
                break;
            // The PC and camera HDMI categories produce the same text, so only the value suffix
            // tells them apart.
            case CAMERA_DEVICE_TYPE_WIRED_HDMI_PC:
                deviceEntry.name = "Camera " + mCameraId + ", Virtual HDMI, value:" + cameraDeviceTypeValue;
                break;
            case CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA:
                deviceEntry.name = "Camera " + mCameraId + ", Virtual HDMI, value:" + cameraDeviceTypeValue;
                break;
            case CAMERA_DEVICE_TYPE_WIRED_TYPEC:
                deviceEntry.name = "Camera " + mCameraId + ", Virtual Type-C, value:" + cameraDeviceTypeValue;
                break;
            case CAMERA_DEVICE_TYPE_WIRELESS:
                deviceEntry.name = "Camera " + mCameraId + ", Virtual Wireless, value:" + cameraDeviceTypeValue;
                break;
            // Reached for UNKNOWN; the text still carries the raw byte.
            default:
                deviceEntry.name = "Camera " + mCameraId + ", Unknown, value:" + cameraDeviceTypeValue;
        }
    }

    /**
     * Labels every camera it names as internal and only adds the lens direction. Front gives
     * "Camera 1, Internal Facing Front", back gives "... Internal Facing Back", and any other
     * facing value gives plain "Internal".
     */
    public static void setNameByLensFacing(String mCameraId, VideoCaptureDeviceInfo.DeviceEntry deviceEntry,CameraCharacteristics cameraCharacteristics) {
        Integer facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
        if (facing == CameraMetadata.LENS_FACING_FRONT) {
            deviceEntry.name = "Camera " + mCameraId + ", Internal Facing Front";
        } else if (facing == CameraMetadata.LENS_FACING_BACK) {
            deviceEntry.name = "Camera " + mCameraId + ", Internal Facing Back";
        } else {
            deviceEntry.name = "Camera " + mCameraId + ", Internal";
        }
    }
}
