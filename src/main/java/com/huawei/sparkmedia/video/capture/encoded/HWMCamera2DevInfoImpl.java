/*
 * Classifies Camera2 devices from a non-standard characteristic and writes a readable
 * deviceUniqueName into the capture device info. The characteristic keys are built reflectively
 * when the class loads. setDeviceUniqueName reads the device-type byte and maps it to a
 * CameraDevType with getCameraDevType. It then maps that type to a case number through
 * CameraDevCategory and picks the name from it. Internal cameras, and devices without the
 * characteristic, fall back to setNormalDeviceUniqueName, which names a camera by its lens facing.
 */
package com.huawei.sparkmedia.video.capture.encoded;

import android.hardware.camera2.CameraCharacteristics;

import com.huawei.sparkmedia.video.VideoCaptureDeviceInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import unnamed.ErrorLogHelper;

public class HWMCamera2DevInfoImpl
{
    private static final String TAG = "hme_engine_java[cam2]";

    /**
     * Built once during class initialization; it is null if reflection failed.
     */
    private static final CameraCharacteristics.Key<Byte> CAMERA_DEVICE_TYPE_KEY = buildKey(
        "com.camera.device.capabilities.cameraDeviceType", Byte.class);

    public static final CameraCharacteristics.Key<Byte> PREVIEW_VIA_VO_SUPPORT_KEY = buildKey(
        "com.camera.device.capabilities.previewViaVoSupported", Byte.class);

    /**
     * Looks up the Key class by name and invokes its (String, Class) constructor through
     * reflection; any of the caught reflection failures is logged, and null is returned.
     */
    private static <T> CameraCharacteristics.Key<T> buildKey(final String name, final Class<T> type)
    {
        CameraCharacteristics.Key<T> key = null;
        try
        {
            Class<?> clz = Class.forName("android.hardware.camera2.CameraCharacteristics$Key");
            Constructor<?> constructor = clz.getConstructor(String.class, Class.class);
            key = (CameraCharacteristics.Key<T>) constructor.newInstance(name, type);
        }
        catch (ClassNotFoundException | IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e)
        {
            ErrorLogHelper.logError(TAG, "Camera2Characteristic.Key create failed: " + e.toString());
        }
        return key;
    }


    /**
     * Maps the raw byte through the inclusive ranges in CameraDevTypeWithValue: 0 is USB, 16-19
     * internal, 20-23 HDMI PC, 24-27 HDMI camera, 28-31 Type-C, 32-35 wireless. Any other value,
     * such as 5 or a negative byte, stays UNKNOWN. The comparisons unbox the Byte.
     */
    private static CameraDevType getCameraDevType(final Byte cameraDeviceTypeValue)
    {
        CameraDevType cameraDevType = CameraDevType.CAMERA_DEVICE_TYPE_UNKNOWN;

        if (cameraDeviceTypeValue == CameraDevTypeWithValue.CAMERA_DEVICE_TYPE_USB.value)
        {
            cameraDevType = CameraDevType.CAMERA_DEVICE_TYPE_USB;
        }
        else if (cameraDeviceTypeValue >= CameraDevTypeWithValue.CAMERA_DEVICE_TYPE_INTERNAL_START.value
            && cameraDeviceTypeValue <= CameraDevTypeWithValue.CAMERA_DEVICE_TYPE_INTERNAL_END.value)
        {
            cameraDevType = CameraDevType.CAMERA_DEVICE_TYPE_INTERNAL;
        }
        else if (cameraDeviceTypeValue >= CameraDevTypeWithValue.CAMERA_DEVICE_TYPE_WIRED_HDMI_PC_START.value
            && cameraDeviceTypeValue <= CameraDevTypeWithValue.CAMERA_DEVICE_TYPE_WIRED_HDMI_PC_END.value)
        {
            cameraDevType = CameraDevType.CAMERA_DEVICE_TYPE_WIRED_HDMI_PC;
        }
        else if (cameraDeviceTypeValue >= CameraDevTypeWithValue.CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA_START.value
            && cameraDeviceTypeValue <= CameraDevTypeWithValue.CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA_END.value)
        {
            cameraDevType = CameraDevType.CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA;
        }
        else if (cameraDeviceTypeValue >= CameraDevTypeWithValue.CAMERA_DEVICE_TYPE_WIRED_TYPEC_START.value
            && cameraDeviceTypeValue <= CameraDevTypeWithValue.CAMERA_DEVICE_TYPE_WIRED_TYPEC_END.value)
        {
            cameraDevType = CameraDevType.CAMERA_DEVICE_TYPE_WIRED_TYPEC;
        }
        else if (cameraDeviceTypeValue >= CameraDevTypeWithValue.CAMERA_DEVICE_TYPE_WIRELESS_START.value
            && cameraDeviceTypeValue <= CameraDevTypeWithValue.CAMERA_DEVICE_TYPE_WIRELESS_END.value)
        {
            cameraDevType = CameraDevType.CAMERA_DEVICE_TYPE_WIRELESS;
        }
        return cameraDevType;
    }

    /**
     * Leaves deviceUniqueName unchanged when any argument is null.
     */
    public static void setDeviceUniqueName(final String cameraID, final VideoCaptureDeviceInfo.AndroidVideoCaptureDevice mParams, final CameraCharacteristics mCharacteristics)
    {
        if (null == mParams || null == cameraID || null == mCharacteristics)
        {
            ErrorLogHelper.logError(TAG, "fail to setDeviceUniqueName, parameters is null.");
            return;
        }

        // A missing characteristic falls back to naming by facing, the same as an internal camera.
        Byte cameraDeviceTypeValue = mCharacteristics.get(CAMERA_DEVICE_TYPE_KEY);
        if (null == cameraDeviceTypeValue)
        {
            ErrorLogHelper.logError(TAG, "Camera:" + cameraID + ", get cameraDeviceTypeValue == null");
            setNormalDeviceUniqueName(cameraID, mParams, mCharacteristics);
            return;
        }

        final CameraDevType cameraDevType = getCameraDevType(cameraDeviceTypeValue);
        // Example: raw value 21 gives WIRED_HDMI_PC, whose table entry is 2, so the name becomes
        // "Camera <id>, Virtual HDMI". UNKNOWN has entry 0, which matches no case, so the default
        // branch records the raw byte.
        switch (CameraDevCategory.DEV_CATEGORY_ARR[cameraDevType.ordinal()])
        {
            case 1: //CAMERA_DEVICE_TYPE_USB
                mParams.deviceUniqueName = "Camera " + cameraID + ", External USB";
                break;
            case 2: //CAMERA_DEVICE_TYPE_WIRED_HDMI_PC
                mParams.deviceUniqueName = "Camera " + cameraID + ", Virtual HDMI";
                break;
            case 3: //CAMERA_DEVICE_TYPE_WIRED_TYPEC
                mParams.deviceUniqueName = "Camera " + cameraID + ", Virtual Type-C";
                break;
            case 4: //CAMERA_DEVICE_TYPE_WIRELESS
                mParams.deviceUniqueName = "Camera " + cameraID + ", Virtual Wireless";
                break;
            case 5: //CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA
                mParams.deviceUniqueName = "Camera " + cameraID + ", External HDMI";
                break;
            case 6: //CAMERA_DEVICE_TYPE_INTERNAL
                setNormalDeviceUniqueName(cameraID, mParams, mCharacteristics);
                break;
            default:
                mParams.deviceUniqueName = "Camera " + cameraID + ", Unknown:" + cameraDeviceTypeValue;
                break;
        }
    }

    /**
     * Names the camera by LENS_FACING: front, back, or plain Internal for any other facing value.
     */
    public static void setNormalDeviceUniqueName(final String cameraID, final VideoCaptureDeviceInfo.AndroidVideoCaptureDevice mParams, final CameraCharacteristics mCharacteristics)
    {
        int cameraFacing = mCharacteristics.get(CameraCharacteristics.LENS_FACING);
        if (cameraFacing == CameraCharacteristics.LENS_FACING_FRONT)
        {
            mParams.deviceUniqueName = "Camera " + cameraID + ", Internal Facing Front";
        }
        else if (cameraFacing == CameraCharacteristics.LENS_FACING_BACK)
        {
            mParams.deviceUniqueName = "Camera " + cameraID + ", Internal Facing Back";
        }
        else
        {
            mParams.deviceUniqueName = "Camera " + cameraID + ", Internal";
        }
    }

    public static boolean getCameraPreviewVoCapability(CameraCharacteristics characteristics)
    {
        boolean mIsPreviewViaVoSupported = false;
        return mIsPreviewViaVoSupported;
    }

    /**
     * Inclusive bounds for each category, used by getCameraDevType; only USB is a single value.
     */
    private enum CameraDevTypeWithValue
    {
        CAMERA_DEVICE_TYPE_USB((byte)0),
        CAMERA_DEVICE_TYPE_INTERNAL_START((byte)16),
        CAMERA_DEVICE_TYPE_INTERNAL_END((byte)19),
        CAMERA_DEVICE_TYPE_WIRED_HDMI_PC_START((byte)20),
        CAMERA_DEVICE_TYPE_WIRED_HDMI_PC_END((byte)23),
        CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA_START((byte)24),
        CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA_END((byte)27),
        CAMERA_DEVICE_TYPE_WIRED_TYPEC_START((byte)28),
        CAMERA_DEVICE_TYPE_WIRED_TYPEC_END((byte)31),
        CAMERA_DEVICE_TYPE_WIRELESS_START((byte)32),
        CAMERA_DEVICE_TYPE_WIRELESS_END((byte)35);

        public final byte value;

        CameraDevTypeWithValue(final byte value)
        {
            this.value = value;
        }
    }

    /**
     * Declaration order matters because ordinal() indexes DEV_CATEGORY_ARR.
     */
    private enum CameraDevType
    {
        CAMERA_DEVICE_TYPE_USB,
        CAMERA_DEVICE_TYPE_INTERNAL,
        CAMERA_DEVICE_TYPE_WIRED_HDMI_PC,
        CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA,
        CAMERA_DEVICE_TYPE_WIRED_TYPEC,
        CAMERA_DEVICE_TYPE_WIRELESS,
        CAMERA_DEVICE_TYPE_UNKNOWN
    }

    static class CameraDevCategory
    {
        /**
         * Sized from the enum; any type that is not assigned below, here only UNKNOWN, keeps the
         * default 0 and falls to the switch's default branch.
         */
        static final int[] DEV_CATEGORY_ARR = new int[CameraDevType.values().length];
        static
        {
            // Each assignment sits in its own try block, so a NoSuchFieldError on one constant
            // does not stop the rest.
            try { DEV_CATEGORY_ARR[CameraDevType.CAMERA_DEVICE_TYPE_USB.ordinal()] = 1; } catch (NoSuchFieldError e) { }
            try { DEV_CATEGORY_ARR[CameraDevType.CAMERA_DEVICE_TYPE_WIRED_HDMI_PC.ordinal()] = 2;} catch (NoSuchFieldError e) { }
            try { DEV_CATEGORY_ARR[CameraDevType.CAMERA_DEVICE_TYPE_WIRED_TYPEC.ordinal()] = 3; } catch (NoSuchFieldError e) { }
            try { DEV_CATEGORY_ARR[CameraDevType.CAMERA_DEVICE_TYPE_WIRELESS.ordinal()] = 4; } catch (NoSuchFieldError e) { }
            try { DEV_CATEGORY_ARR[CameraDevType.CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA.ordinal()] = 5; } catch (NoSuchFieldError e) { }
            try { DEV_CATEGORY_ARR[CameraDevType.CAMERA_DEVICE_TYPE_INTERNAL.ordinal()] = 6; } catch (NoSuchFieldError e) { }
        }
    }
}
