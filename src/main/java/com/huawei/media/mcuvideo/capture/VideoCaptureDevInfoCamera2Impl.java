/*
 * Lists the device's Camera2 cameras for a native video engine and reports cameras that are
 * plugged in or removed. The constructor scans the cameras into an ordered list and a static map
 * keyed by camera id, then registers an availability callback that rescans and calls
 * JNIBridge.notifyDeviceChanged. Callers pick a camera by its position through
 * getDeviceUniqueName, then pass the returned display name to getCapabilityArray and
 * getOrientation. A null list means no usable camera was found, and each query then retries the
 * scan. allocateCamera stores the native context that later notifications carry.
 */
package com.huawei.media.mcuvideo.capture;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;

import com.huawei.media.mcuvideo.CaptureCapabilityAndroid;
import com.huawei.media.mcuvideo.JNIBridge;
import com.huawei.media.mcuvideo.VideoCapture;
import com.huawei.media.mcuvideo.VideoCaptureDeviceInfo;
import com.huawei.media.mcuvideo.VideoCaptureDeviceInfo.CaptureDeviceEntry;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import unnamed.ErrorLogHelper;

public class VideoCaptureDevInfoCamera2Impl implements VideoCaptureDeviceInfo {
    private static final String TAG = "hme_engine_java[camD2][mcu]";

    /**
     * Event codes passed to JNIBridge.notifyDeviceChanged: 1 when a camera is new or changed, 2
     * when it has left the id list.
     */
    private static final int HME_V_CAMERA_INSERT = 1;

    private static final int HME_V_CAMERA_UNPULGGED = 2;

    /**
     * Kept in getCameraIdList order, plus entries appended by addAndroidVideoCaptureDevice; null
     * means no usable camera, and each query method then calls init again.
     */
    private List<CaptureDeviceEntry> deviceList = null;

    /**
     * Static, so every instance's init or rescan replaces or clears the one map that isVirtual
     * reads; keys are camera id strings.
     */
    private static Map<String, CaptureDeviceEntry> deviceMap;

    private CameraManager cameraManager;

    private CameraManager.AvailabilityCallback mAvailabilityCallback = null;

    private Context context;

    /**
     * Native handle handed back with every hotplug notification; it stays 0 until allocateCamera
     * stores one.
     */
    private long videoCaptureAndroidContext = 0;

    /**
     * Vendor characteristic read by getCaptureDevice to classify a camera; instance returns null
     * if the key cannot be built.
     */
    private static final CameraCharacteristics.Key CAMERA_DEVICE_TYPE = instance(
            "com.camera.device.capabilities.cameraDeviceType", Byte.class);

    public VideoCaptureDevInfoCamera2Impl(Context context) {
        this.context = context;

        cameraManager = (CameraManager) this.context.getSystemService(Context.CAMERA_SERVICE);
        if (cameraManager == null) {
            ErrorLogHelper.logError(TAG, "VideoCaptureDevInfoCamera2Impl create failed cameraManager = null!");
            return;
        }

        // init runs before the callback is registered, so the map is already filled when
        // CameraManager reports the cameras available at registration, and known ones are not
        // announced again.
        init();
        registerCameraHotplugListener();
    }

    /**
     * The index is the numeric camera id, not a position in getCameraIdList(). On failure it returns -1
     * and leaves device.capabilities untouched.
     */
    private int addDeviceInfo(CaptureDeviceEntry device, int index) {
        CameraCharacteristics characteristics = null;
        try {
            String cameraId = String.valueOf(index);
            characteristics = cameraManager.getCameraCharacteristics(cameraId);
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "get camera characteristics exception!" + e.toString());
            characteristics = null;
        }

        if (characteristics == null) {
            ErrorLogHelper.logError(TAG, "not support this resolution");
            return -1;
        }

        // get max fps
        Range<Integer>[] fpsList = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        if (fpsList == null) {
            ErrorLogHelper.logError(TAG, "fpsList is null");
            return -1;
        }
        // The largest upper bound over all AE target ranges, e.g. [15,15], [7,30] and [30,30] give
        // 30; every size below gets this same rate.
        int max_fps = 0;
        for (Range<Integer> fps : fpsList) {
            if (fps.getUpper() > max_fps) {
                max_fps = fps.getUpper();
            }
        }

        // get supported output sizes
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map == null) {
            ErrorLogHelper.logError(TAG, "map is null");
            return -1;
        }
        android.util.Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
        if (sizes == null) {
            ErrorLogHelper.logError(TAG, "size is null");
            return -1;
        }
        // Replaces any capabilities set earlier, including the single one from
        // addAndroidVideoCaptureDevice, with one entry per SurfaceTexture output size.
        device.capabilities = new CaptureCapabilityAndroid[sizes.length];

        int idx = 0;
        for (android.util.Size s : sizes) {
            device.capabilities[idx] = new CaptureCapabilityAndroid();
            device.capabilities[idx].height = s.getHeight();
            device.capabilities[idx].width = s.getWidth();
            device.capabilities[idx].maxFPS = max_fps;
            device.capabilities[idx].VRawType = -1;
            idx++;
        }
        return 0;
    }

    /**
     * Bounds are inclusive. For example 0x15 lies in 0x14–0x17 and gives WIRED_HDMI_PC, while 0x0F
     * falls in the gap after USB and gives UNKNOWN. Each comparison unboxes value, so a null value
     * throws here, and getCaptureDevice catches that and returns null.
     */
    private CameraDeviceType getCameraDeviceTypeByValue(Byte value) {
        CameraDeviceType etype = CameraDeviceType.CAMERA_DEVICE_TYPE_UNKNOWN;
        if (value == DeviceTypeRange.CAMERA_DEVICE_TYPE_USB.value) {
            etype = CameraDeviceType.CAMERA_DEVICE_TYPE_USB;
        } else if ((value >= DeviceTypeRange.CAMERA_DEVICE_TYPE_INTERNAL_START.value) &&
                (value  <= DeviceTypeRange.CAMERA_DEVICE_TYPE_INTERNAL_END.value)) {
            etype = CameraDeviceType.CAMERA_DEVICE_TYPE_INTERNAL;
        } else if ((value >= DeviceTypeRange.CAMERA_DEVICE_TYPE_WIRED_HDMI_PC_START.value) &&
                (value  <= DeviceTypeRange.CAMERA_DEVICE_TYPE_WIRED_HDMI_PC_END.value)) {
            etype = CameraDeviceType.CAMERA_DEVICE_TYPE_WIRED_HDMI_PC;
        } else if ((value >= DeviceTypeRange.CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA_START.value) &&
                (value  <= DeviceTypeRange.CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA_END.value)) {
            etype = CameraDeviceType.CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA;
        } else if ((value >= DeviceTypeRange.CAMERA_DEVICE_TYPE_WIRED_TYPEC_START.value) &&
                (value  <= DeviceTypeRange.CAMERA_DEVICE_TYPE_WIRED_TYPEC_END.value)) {
            etype = CameraDeviceType.CAMERA_DEVICE_TYPE_WIRED_TYPEC;
        } else if ((value >= DeviceTypeRange.CAMERA_DEVICE_TYPE_WIRELESS_START.value) &&
                (value <= DeviceTypeRange.CAMERA_DEVICE_TYPE_WIRELESS_END.value)) {
            etype = CameraDeviceType.CAMERA_DEVICE_TYPE_WIRELESS;
        }
        return etype;
    }

    /**
     * Builds the display name that the other methods use as the device's unique name. The word
     * "Virtual" in it is what isVirtual tests, and both HDMI kinds share the text "Virtual HDMI".
     * Any failure returns null, including a camera id that Integer.valueOf cannot parse, so such a
     * camera never enters the list.
     */
    private CaptureDeviceEntry getCaptureDevice(String deviceName) {
        try {
            CaptureDeviceEntry deviceEntry = new CaptureDeviceEntry();
            CameraCharacteristics currCharacteristics = cameraManager.getCameraCharacteristics(deviceName);
            Byte cameraDeviceType = (Byte) currCharacteristics.get(CAMERA_DEVICE_TYPE);
            CameraDeviceType etype = getCameraDeviceTypeByValue(cameraDeviceType);

            if (etype == CameraDeviceType.CAMERA_DEVICE_TYPE_USB) {
                deviceEntry.name = "Camera " + deviceName + ", External USB" + ", value:" + cameraDeviceType;
            } else if (etype == CameraDeviceType.CAMERA_DEVICE_TYPE_WIRED_HDMI_PC) {
                deviceEntry.name = "Camera " + deviceName + ", Virtual HDMI" + ", value:" + cameraDeviceType;
            } else if (etype == CameraDeviceType.CAMERA_DEVICE_TYPE_WIRED_TYPEC) {
                deviceEntry.name = "Camera " + deviceName + ", Virtual Type-C" + ", value:" + cameraDeviceType;
            } else if (etype == CameraDeviceType.CAMERA_DEVICE_TYPE_WIRELESS) {
                deviceEntry.name = "Camera " + deviceName + ", Virtual Wireless" + ", value:" + cameraDeviceType;
            } else if (etype == CameraDeviceType.CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA) {
                deviceEntry.name = "Camera " + deviceName + ", Virtual HDMI" + ", value:" + cameraDeviceType;
            } else if (etype == CameraDeviceType.CAMERA_DEVICE_TYPE_INTERNAL) {
                Integer facing = currCharacteristics.get(CameraCharacteristics.LENS_FACING);
                // Internal cameras are named by lens facing and, unlike the other kinds, carry no
                // raw type value in the name.
                if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    deviceEntry.name = "Camera " + deviceName + ", Internal Facing Front";
                } else if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                    deviceEntry.name = "Camera " + deviceName + ", Internal Facing Back";
                } else {
                    deviceEntry.name = "Camera " + deviceName + ", Internal";
                }
            } else {
                deviceEntry.name = "Camera " + deviceName + ", Unknown, value:" + cameraDeviceType;
            }

            deviceEntry.orientation = currCharacteristics.get(
                    CameraCharacteristics.SENSOR_ORIENTATION);
            deviceEntry.id = Integer.valueOf(deviceName);
            ErrorLogHelper.logDebug(TAG, "camera:" + deviceName + ",name:" + deviceEntry.name);
            return deviceEntry;
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "fail to get camera list: " + e.toString());
            return null;
        }
    }

    /**
     * Holds the lock for the whole rebuild so queries never see a half-filled list. If nothing was
     * found, only deviceList becomes null and deviceMap stays as an empty map.
     */
    private void init() {
        synchronized(this) {
            deviceList = new ArrayList<CaptureDeviceEntry>();
            deviceMap = new HashMap<String, CaptureDeviceEntry>();
            updateCameras();
            if (deviceList.size() == 0) {
                ErrorLogHelper.logError(TAG, "no valid Camera!");
                deviceList = null;
            }
        }
    }

    /**
     * Creates the key through the (String, Class) constructor found by reflection; any reflective
     * failure is logged and gives null.
     */
    private static CameraCharacteristics.Key instance(String name, Class type) {
        try {
            Class<?> cls = Class.forName("android.hardware.camera2.CameraCharacteristics$Key");
            Constructor<?> conStructor = cls.getConstructor(String.class, Class.class);
            return (CameraCharacteristics.Key) conStructor.newInstance(name, type);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                | InstantiationException | InvocationTargetException e) {
            ErrorLogHelper.logError(TAG, "Camera2Characteristic.Key create failed: " + e.toString());
            return null;
        }
    }

    /**
     * Static and needs only the given manager; it returns false when facing is absent, not front,
     * or the lookup throws.
     */
    public static boolean isFaceFront(CameraManager cameraManager, String deviceName) {
        boolean ret = false;
        try {
            CameraCharacteristics currCharacteristics = cameraManager.getCameraCharacteristics(deviceName);
            Integer facing = currCharacteristics.get(CameraCharacteristics.LENS_FACING);
            if (facing != null) {
                if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    ret = true;
                }
            } else {
                ErrorLogHelper.logDebug(TAG, "facing is null");
            }
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "get facing exception!" + e.toString());
        }
        return ret;
    }

    /**
     * True only when the stored entry's name contains "Virtual". That holds for the HDMI, Type-C
     * and wireless kinds and for the fallback entries made by addAndroidVideoCaptureDevice. An id
     * missing from the map gives false.
     */
    public static boolean isVirtual(String deviceUniqueId) {
        boolean ret = false;
        CaptureDeviceEntry entry = deviceMap.get(deviceUniqueId);
        if (null != entry) {
            ret = entry.name.contains("Virtual");
        }

        return ret;
    }

    /**
     * Raw values of the vendor type characteristic. USB is the single value 0x00, and each other
     * kind spans four values bounded inclusively by its _START and _END constants.
     */
    private enum DeviceTypeRange {
        CAMERA_DEVICE_TYPE_USB((byte) 0x00),

        CAMERA_DEVICE_TYPE_INTERNAL_START((byte) 0x10),
        CAMERA_DEVICE_TYPE_INTERNAL_END((byte) 0x13),

        CAMERA_DEVICE_TYPE_WIRED_HDMI_PC_START((byte) 0x14),
        CAMERA_DEVICE_TYPE_WIRED_HDMI_PC_END((byte) 0x17),

        CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA_START((byte) 0x18),
        CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA_END((byte) 0x1B),

        CAMERA_DEVICE_TYPE_WIRED_TYPEC_START((byte) 0x1C),
        CAMERA_DEVICE_TYPE_WIRED_TYPEC_END((byte) 0x1F),

        CAMERA_DEVICE_TYPE_WIRELESS_START((byte) 0x20),
        CAMERA_DEVICE_TYPE_WIRELESS_END((byte) 0x23);

        private final byte value;

        DeviceTypeRange (byte i) {
            this.value = i;
        }
    }

    private enum CameraDeviceType {
        CAMERA_DEVICE_TYPE_USB,
        CAMERA_DEVICE_TYPE_INTERNAL,
        CAMERA_DEVICE_TYPE_WIRED_HDMI_PC,
        CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA,
        CAMERA_DEVICE_TYPE_WIRED_TYPEC,
        CAMERA_DEVICE_TYPE_WIRELESS,
        CAMERA_DEVICE_TYPE_UNKNOWN,
    }

    /**
     * Both callbacks run on the main looper, so they share the instance lock with the query
     * methods called from other threads.
     */
    private void registerCameraHotplugListener() {
        mAvailabilityCallback = new CameraManager.AvailabilityCallback() {
            @Override
            public void onCameraAvailable(String deviceUniqueId) {
                super.onCameraAvailable(deviceUniqueId);
                // The lazy init runs before the lock is taken; Java locks are re-entrant, so
                // init's own synchronized block would not block here either.
                if (deviceList == null) {
                    init();
                    if (deviceList == null) {
                        ErrorLogHelper.logError(TAG, "onCameraAvailable: no valid Camera!");
                        return;
                    }
                }
                synchronized (VideoCaptureDevInfoCamera2Impl.this) {
                    CaptureDeviceEntry deviceEntry = getCaptureDevice(deviceUniqueId);
                    if (deviceEntry == null) {
                        return;
                    }
                    CaptureDeviceEntry entry = deviceMap.get(deviceUniqueId);
                    // A camera that is new to the map, or whose fresh entry does not equal the
                    // stored one, causes a full rescan and an insert notification; a matching
                    // entry is ignored.
                    if (entry == null || !deviceEntry.equals(entry)) {
                        updateCameras();
                        ErrorLogHelper.logDebug(TAG, "onCameraAvailable: device " + deviceUniqueId
                                + " is not exist,need notify");
                        JNIBridge.notifyDeviceChanged(deviceEntry.id, deviceEntry.name,
                                HME_V_CAMERA_INSERT, videoCaptureAndroidContext);
                    } else {
                        ErrorLogHelper.logDebug(TAG, "onCameraAvailable: device " + deviceUniqueId
                                + " is exist,not need notify");
                    }
                }
            }

            @Override
            public void onCameraUnavailable(String deviceUniqueId) {
                super.onCameraUnavailable(deviceUniqueId);
                synchronized (VideoCaptureDevInfoCamera2Impl.this) {
                    // The rescan comes first because a camera opened by another client is also
                    // reported unavailable but stays in getCameraIdList. Only an id that has left
                    // the list is reported as unplugged. The rescan also drops entries added by
                    // addAndroidVideoCaptureDevice.
                    updateCameras();
                    boolean isCameraStillExist = deviceMap.containsKey(deviceUniqueId);
                    if (!isCameraStillExist) {
                        ErrorLogHelper.logDebug(TAG, "onCameraUnavailable device:"
                            + deviceUniqueId + "is removed, need notify");
                        try {
                            // The camera id must be numeric; a parse failure is caught and only
                            // logged, and no notification is sent.
                            JNIBridge.notifyDeviceChanged(Integer.parseInt(deviceUniqueId), "",
                            HME_V_CAMERA_UNPULGGED, videoCaptureAndroidContext);
                        } catch (Exception e) {
                            ErrorLogHelper.logDebug(TAG, "onCameraUnavailable error is " + e.getMessage());
                        }
                    }
                }
            }
        };
        Handler handler = new Handler(Looper.getMainLooper());
        cameraManager.registerAvailabilityCallback(mAvailabilityCallback, handler);
    }

    /**
     * Rebuilds the list and map from scratch. If getCameraIdList throws, both stay empty, and if
     * one camera fails, only that camera is left out. Reached from init while the lock is already
     * held, which the re-entrant lock allows.
     */
    private void updateCameras() {
        synchronized(this) {
            if (deviceList == null) {
                deviceList = new ArrayList<CaptureDeviceEntry>();
            } else {
                deviceList.clear();
            }

            if (deviceMap == null) {
                deviceMap = new HashMap<String, CaptureDeviceEntry>();
            } else {
                deviceMap.clear();
            }
            try {
                String[] cameraIdList = cameraManager.getCameraIdList();
                for (String cameraId : cameraIdList) {
                    CaptureDeviceEntry deviceEntry = getCaptureDevice(cameraId);
                    if (deviceEntry != null) {
                        deviceList.add(deviceEntry);
                        deviceMap.put(cameraId, deviceEntry);
                    }
                }
            } catch (Exception e) {
                ErrorLogHelper.logError(TAG, "fail to get camera list: " + e.toString());
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        if (mAvailabilityCallback != null) {
            // Stops the manager from calling back into this object once it is collected; nothing
            // is registered when the constructor returned early.
            cameraManager.unregisterAvailabilityCallback(mAvailabilityCallback);
        }
        ErrorLogHelper.logDebug(TAG, "VideoCaptureDevInfoCamera2Impl finalize");
        super.finalize();
    }

    @Override
    public int addAndroidVideoCaptureDevice(int id, int minWidth, int minHeight, int minFrameRate) {
        CaptureDeviceEntry deviceEntry = null;

        ErrorLogHelper.logError(TAG, "@@@ addAndroidVideoCapture:" + id);
        if (deviceList == null) {
            ErrorLogHelper.logDebug(TAG, "GetDeviceUniqueName  is not initinitDeviceList");
            init();
            if (deviceList == null) {
                return -1;
            }
        }

        // fall back to a virtual camera entry when the id is not a real camera
        deviceEntry = getCaptureDevice("" + id);
        if (deviceEntry == null) {
            deviceEntry = new CaptureDeviceEntry();
            deviceEntry.name = "Camera " + id + ", Virtual Camera, Orientation " + 0;
            deviceEntry.orientation = 0;
            deviceEntry.id = id;
        }
        // For a real camera, getCapabilityArray later matches this name, overwrites this single
        // capability with the full queried set and returns that. For a fallback id, addDeviceInfo
        // fails and the single capability is returned.
        deviceEntry.capabilities = new CaptureCapabilityAndroid[1];
        deviceEntry.capabilities[0] = new CaptureCapabilityAndroid();
        deviceEntry.capabilities[0].width = minWidth;
        deviceEntry.capabilities[0].height = minHeight;
        deviceEntry.capabilities[0].maxFPS = minFrameRate;
        deviceEntry.capabilities[0].VRawType = -1;

        synchronized(this) {
            deviceList.add(deviceEntry);
            deviceMap.put(String.valueOf(id), deviceEntry);
        }
        return 0;
    }

    @Override
    public VideoCapture allocateCamera(int id, long context, int rotation, String deviceName) {
        videoCaptureAndroidContext = context;
        ErrorLogHelper.logError(TAG, "allocateCamera videoCaptureAndroidContext:" + videoCaptureAndroidContext);
        return null;
    }

    @Override
    public CaptureCapabilityAndroid[] getCapabilityArray(String deviceUniqueName) {
        ErrorLogHelper.logDebug(TAG, "camera2 getCapabilityArray deviceUniqueId: " + deviceUniqueName);
        CaptureCapabilityAndroid[] array;
        synchronized (this) {
            array = new CaptureCapabilityAndroid[0];
            if (deviceList == null) {
                init();
                if (deviceList == null) {
                    return array;
                }
            }
            for (CaptureDeviceEntry device : deviceList) {
                if (device.name.equals(deviceUniqueName)) {
                    addDeviceInfo(device, device.id);
                    return device.capabilities;
                }
            }
            return array;
        }
    }

    @Override
    public String getDeviceUniqueName(int index) {
        ErrorLogHelper.logDebug(TAG, "getDeviceUniqueName deviceNumber: " + index);
        synchronized (this) {
            if (deviceList == null || deviceMap == null) {
                ErrorLogHelper.logDebug(TAG, "getDeviceUniqueName deviceList or deviceMap is not init.");
                init();
                if (deviceList == null || deviceMap == null) {
                    return null;
                }
            }
            if (index < 0 || index >= deviceList.size()) {
                return null;
            }
            return deviceList.get(index).name;
        }
    }

    @Override
    public int getOrientation(String deviceUniqueName) {
        CaptureDeviceEntry device_entry;
        synchronized (this) {
            if (deviceList == null) {
                ErrorLogHelper.logError(TAG, "getOrientation  is not init DeviceList");
                init();
                if (deviceList == null) {
                    return -1;
                }
            }
            device_entry = null;
            for (CaptureDeviceEntry device : deviceList) {
                if (device.name.equals(deviceUniqueName)) {
                    device_entry = device;
                    break;
                }
            }
            if (device_entry == null) {
                return -1;
            }
            ErrorLogHelper.logInfo(TAG, "java_GetOrientation device.orientation: " + device_entry.orientation);
            return device_entry.orientation;
        }
    }

    @Override
    public int numberOfDevices() {
        synchronized (this) {
            if (deviceList == null) {
                ErrorLogHelper.logDebug(TAG, "NumberOfDevices  is not initDeviceList");
                init();
                if (deviceList == null) {
                    return 0;
                }
            }
            ErrorLogHelper.logDebug(TAG, "@@@ camera2 numberOfDevices " + deviceList.size());
            return deviceList.size();
        }
    }
}
