/*
 * Keeps a class-wide list and an ID-keyed map of camera entries built from the camera2
 * CameraManager, and answers the native capture layer's queries about them: how many cameras there
 * are, their names, their orientations and their capabilities. Construction stores the
 * CameraManager, builds the entries and then registers an availability callback on a dedicated
 * HandlerThread. That callback, and notifyCameraUnplugged, rebuild or trim the shared list and map
 * and report inserts or removals through JNIBridge using the context saved by allocateCamera. The
 * list, the map, the manager and that context are static, so every instance shares them, and
 * changes to the list and map are made under the class lock.
 */
package com.huawei.media.video.capture;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Range;
import android.util.Size;

import com.huawei.media.video.CaptureCapabilityAndroid;
import com.huawei.media.video.JNIBridge;
import com.huawei.media.video.VideoCapture;
import com.huawei.media.video.VideoCaptureDeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityLogger;
import unnamed.CameraDeviceInfoHelper;

public class VideoCaptureDevInfoCamera2Impl implements VideoCaptureDeviceInfo {
    private static final String DEVICE_UNIQUE_NAME_UNKNOWN = "Unknown";

    /**
     * Event code passed to JNIBridge.notifyDeviceChanged when a camera disappears;
     * HME_V_CAMERA_INSERT is the code sent when one appears.
     */
    private static final int HME_V_CAMERA_UNPULGGED = 2;

    private static final int HME_V_CAMERA_INSERT = 1;

    /**
     * deviceList gives the position order for index-based lookups, and deviceMap finds the same
     * entries by camera ID; updateCameras clears and refills both together.
     */
    private static List<DeviceEntry> deviceList;

    private static CameraManager cameraManager = null;

    private static Map<String, DeviceEntry> deviceMap;

    /**
     * Native context set by allocateCamera; hotplug notifications pass it back to native code, so
     * they carry zero until allocateCamera has been called.
     */
    private static long videoCaptureAndroidContext;

    private CameraManager.AvailabilityCallback mAvailabilityCallback = null;

    private Handler availabilityHandler;

    private HandlerThread availabilityThread;

    private static final String TAG = "hme_engine_java[camD2]";

    private Context context;

    public VideoCaptureDevInfoCamera2Impl(Context context) {
        this.context = context;
        // The manager is static, so a new instance replaces the one used by every static method.
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (cameraManager == null) {
            ActivityLogger.error(TAG, "VideoCaptureDevInfoCamera2Impl create failed cameraManager = null!");
            return;
        }
        // init must run before the listener is registered, because the availability callbacks read
        // deviceMap without checking it for null.
        init();
        registerCameraHotplugListener();
    }

    /**
     * Fills device.capabilities with one entry per SurfaceTexture output size; returns -1 and
     * leaves the old capabilities in place if characteristics, FPS ranges, the stream map or the
     * sizes cannot be read.
     */
    private int addDeviceInfo(DeviceEntry device, String cameraId) {
        CameraCharacteristics p = null;
        try {
            p = cameraManager.getCameraCharacteristics(cameraId);
        } catch (Exception e) {
            ActivityLogger.error(TAG, "get camera characteristics exception!" + e.toString());
        }

        if (p == null) {
            ActivityLogger.error(TAG, "not support this resolution");
            return -1;
        }
        Range[] fpsList = p.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        if (fpsList == null) {
            ActivityLogger.error(TAG, "fpsList is null");
            return -1;
        }

        // Takes the highest upper bound over all AE target FPS ranges; for example, ranges
        // [15,15], [7,30] and [30,30] give 30.
        int maxFPS = 0;
        for (Range aRangeTemp : fpsList) {
            if (Integer.decode(aRangeTemp.getUpper().toString()) > maxFPS) {
                maxFPS = Integer.decode(aRangeTemp.getUpper().toString());
            }
        }

        StreamConfigurationMap map = p.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map == null) {
            ActivityLogger.error(TAG, "map is null");
            return -1;
        }
        Size[] size = map.getOutputSizes(SurfaceTexture.class);
        if (size == null) {
            ActivityLogger.error(TAG, "size is null");
            return -1;
        }

        // Every size gets the same maxFPS, because no per-size frame rate is read here.
        CaptureCapabilityAndroid[] cap = new CaptureCapabilityAndroid[size.length];
        int j = 0;
        for (Size temp : size) {
            cap[j] = new CaptureCapabilityAndroid();

            cap[j].height = temp.getHeight();
            cap[j].width = temp.getWidth();
            cap[j].maxFPS = maxFPS;
            cap[j].videoRawType = -1;
            j++;
        }
        device.capabilities = cap;
        return 0;
    }

    /**
     * Builds an entry whose index holds the sensor orientation and whose uniqueName holds the
     * camera ID; any exception, including an unknown ID, yields null.
     */
    private DeviceEntry getCaptureDevice(String cameraId) {
        try {
            DeviceEntry de = new DeviceEntry();
            CameraCharacteristics deviceCamera = cameraManager.getCameraCharacteristics(cameraId);
            // fall back to the second naming method if the first one fails
            try {
                CameraDeviceInfoHelper.setNameByDeviceType(cameraId, de, deviceCamera);
            } catch (Exception e) {
                CameraDeviceInfoHelper.setNameByLensFacing(cameraId, de, deviceCamera);
            }
            // Unboxing a missing orientation throws, which the outer catch turns into a null
            // result.
            de.index = deviceCamera.get(CameraCharacteristics.SENSOR_ORIENTATION);
            de.uniqueName = cameraId;
            ActivityLogger.info(TAG, "camera: " + cameraId + ", name: " + de.name);
            return de;
        } catch (Exception e) {
            ActivityLogger.error(TAG, "fail to get camera list: " + e.toString());
        }
        return null;
    }

    /**
     * Maps a camera ID to its display name, falling back to the ID itself when the map, the entry
     * or its name is absent.
     */
    private static String getDeviceUniqueName(String id) {
        if (deviceMap == null) {
            return id;
        }
        DeviceEntry device = deviceMap.get(id);
        if (device == null || TextUtils.isEmpty(device.name)) {
            return id;
        }
        return device.name;
    }

    /**
     * initialize this class.
     */
    private void init() {
        synchronized (VideoCaptureDevInfoCamera2Impl.class) {
            // Both collections are replaced under the class lock; updateCameras then fills them
            // from the current camera ID list.
            deviceList = new ArrayList<DeviceEntry>();
            deviceMap = new HashMap<String, DeviceEntry>();
        }
        updateCameras();
        if (deviceList.isEmpty()) {
            ActivityLogger.error(TAG, "no valid Camera!");
        }
    }

    /**
     * Returns true only when LENS_FACING is reported as front; a missing value or a failed lookup
     * gives false.
     */
    public static boolean isFaceFront(CameraManager cameraManager, String cameraId) {
        boolean result = false;
        try {
            CameraCharacteristics p = cameraManager.getCameraCharacteristics(cameraId);
            Integer facing = p.get(CameraCharacteristics.LENS_FACING);
            if (facing != null) {
                if (facing.intValue() == CameraCharacteristics.LENS_FACING_FRONT) {
                    result = true;
                }
            } else {
                ActivityLogger.info(TAG, "facing is null");
            }
        } catch (Exception e) {
            ActivityLogger.error(TAG, "get facing exception!" + e);
        }
        return result;
    }

    /**
     * Virtual entries are recognised by the "Virtual" marker that addAndroidVideoCaptureDevice
     * puts into names it builds itself.
     */
    public static boolean isVirtual(String deviceUniqueName) {
        DeviceEntry deviceEntry = deviceMap.get(deviceUniqueName);
        if (deviceEntry != null) {
            return deviceEntry.name.contains("Virtual");
        }
        return false;
    }

    /**
     * If the ID is still listed by CameraManager, the camera has not been unplugged, so a capture
     * failure is reported with the caller's context; otherwise an unplug event is sent with the
     * stored context and the entry is dropped.
     */
    public static void notifyCameraUnplugged(String deviceUnique, long context) {
        boolean deviceRemoved = true;
        try {
            String[] cameraIds = cameraManager.getCameraIdList();
            for (String cameraId : cameraIds) {
                if (deviceUnique.equals(cameraId)) {
                    // camera still exists, report the capture failure instead
                    String deviceName = getDeviceUniqueName(deviceUnique);
                    ActivityLogger.info(TAG, "device still exist, notify device unavailable, uniqueName=" + deviceName);
                    JNIBridge.notifyCapFail(3, context, deviceName, deviceName.length());
                    deviceRemoved = false;
                    break;
                }
            }
        } catch (Exception e) {
            ActivityLogger.error(TAG, "fail to get camera list: " + e.toString());
        }
        // This is also the path taken when getCameraIdList throws, since deviceRemoved is still
        // true.
        if (deviceRemoved) {
            ActivityLogger.info(TAG, "notifyDeviceChanged device:" + deviceUnique + " is removed, need notify");
            JNIBridge.notifyDeviceChanged(deviceUnique, "", HME_V_CAMERA_UNPULGGED,
                    videoCaptureAndroidContext);
            // remove from map and list.
            synchronized (VideoCaptureDevInfoCamera2Impl.class) {
                if (deviceMap != null && deviceList != null) {
                    DeviceEntry device = deviceMap.get(deviceUnique);
                    // The entry is fetched before removing it from the map so the same object can
                    // be removed from the list.
                    deviceMap.remove(deviceUnique);
                    if (device != null) {
                        deviceList.remove(device);
                    }
                }
            }
        }
    }

    private void registerCameraHotplugListener() {
        mAvailabilityCallback = new CameraManager.AvailabilityCallback() {
            @Override
            public void onCameraAvailable(String cameraId) {
                // camera added, notify the device change
                super.onCameraAvailable(cameraId);
                synchronized (VideoCaptureDevInfoCamera2Impl.class) {
                    // oldDevice is read before getCaptureDevice so that a freshly built entry can
                    // be compared with the stored one; the list is rebuilt and an insert reported
                    // only when they differ.
                    DeviceEntry oldDevice = deviceMap.get(cameraId);
                    DeviceEntry newDevice = getCaptureDevice(cameraId);
                    if (newDevice == null || deviceList == null) {
                        ActivityLogger.info(TAG, "device == null or deviceList == null, return.");
                        return;
                    }
                    if (!newDevice.equals(oldDevice)) {
                        updateCameras();
                        ActivityLogger.info(TAG, "onCameraAvailable: device " + cameraId +
                                " is not exist,need notify");
                        JNIBridge.notifyDeviceChanged(newDevice.uniqueName, newDevice.name,
                                HME_V_CAMERA_INSERT, videoCaptureAndroidContext);
                    } else {
                        ActivityLogger.info(TAG, "onCameraAvailable: device " + cameraId +
                                " is exist,not need notify");
                    }
                }
            }

            @Override
            public void onCameraUnavailable(String cameraId) {
                // camera removed, notify the device change
                super.onCameraUnavailable(cameraId);
                ActivityLogger.info(TAG, "onCameraUnavailable: " + cameraId);
                synchronized (VideoCaptureDevInfoCamera2Impl.class) {
                    // The list is rebuilt first; a camera that is only unavailable (still in the
                    // ID list) stays in the map, and only one that is really gone triggers an
                    // unplug event.
                    updateCameras();
                    if (!deviceMap.containsKey(cameraId)) {
                        ActivityLogger.info(TAG, "onCameraUnavailable device:" + cameraId + "is removed, need notify");
                        try {
                            JNIBridge.notifyDeviceChanged(cameraId, "", HME_V_CAMERA_UNPULGGED,
                                    videoCaptureAndroidContext);
                        }catch(Exception e){
                            ActivityLogger.info(TAG, "onCameraUnavailable error is " + e.getMessage());
                        }
                    }
                }
            }
        };
        // If the handler thread has no looper, the callback is never registered, so no hotplug
        // events arrive.
        if (startAvailabilityThread() == -1) {
            return;
        }
        cameraManager.registerAvailabilityCallback(mAvailabilityCallback, availabilityHandler);
    }

    /**
     * Re-reads the camera's characteristics and keeps the new name only when it no longer contains
     * "Unknown"; the entry is updated in place, so its list position stays the same.
     */
    private boolean retryCaptureDevice(DeviceEntry device) {
        String cameraId = String.valueOf(device.uniqueName);
        DeviceEntry newDevice = getCaptureDevice(cameraId);
        if (newDevice == null || newDevice.name == null  || newDevice.name.contains(DEVICE_UNIQUE_NAME_UNKNOWN)) {
            return false;
        }
        device.name = newDevice.name;
        return true;
    }

    private int startAvailabilityThread() {
        ActivityLogger.info(TAG, "start AvailabilityCallbackProcThread");
        availabilityThread = new HandlerThread("AvailabilityCallbackProcThread");
        availabilityThread.start();
        // getLooper blocks until the thread has prepared its looper and returns null if the thread
        // has already ended.
        Looper looper = availabilityThread.getLooper();
        if (looper != null) {
            availabilityHandler = new Handler(looper);
        } else {
            stopAvailabilityThread();
            ActivityLogger.error(TAG, "AvailabilityCallbackProcThread getLooper err!");
            return -1;
        }
        return 0;
    }

    private void stopAvailabilityThread() {
        ActivityLogger.info(TAG, "stop AvailabilityCallbackProcThread");
        if (availabilityThread != null) {
            // quitSafely lets already queued callback messages run before the looper stops; join
            // then waits for the thread to end.
            availabilityThread.quitSafely();
            try {
                availabilityThread.join();
                // The thread and handler fields are cleared only after join returns.
                availabilityThread = null;
                availabilityHandler = null;
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Rebuilds both collections only from the IDs CameraManager reports now, so entries added
     * through addAndroidVideoCaptureDevice for other IDs are not kept.
     */
    private void updateCameras() {
        synchronized (VideoCaptureDevInfoCamera2Impl.class) {
            if (deviceList == null) {
                deviceList = new ArrayList<DeviceEntry>();
            } else {
                deviceList.clear();
            }
            if (deviceMap == null) {
                deviceMap = new HashMap<String, DeviceEntry>();
            } else {
                deviceMap.clear();
            }
            try {
                String[] cameraIds = cameraManager.getCameraIdList();
                DeviceEntry deviceEntry;
                // IDs whose entry cannot be built are skipped, so list size can be smaller than
                // the ID count.
                for (String cameraId : cameraIds) {
                    deviceEntry = getCaptureDevice(cameraId);
                    if (deviceEntry != null) {
                        deviceList.add(deviceEntry);
                        deviceMap.put(cameraId, deviceEntry);
                    }
                }
            } catch (Exception e) {
                ActivityLogger.error(TAG, "fail to get camera list: " + e);
            }
        }
    }

    @Override
    public int addAndroidVideoCaptureDevice(String deviceUniqueName, int width, int height, int fps) {
        ActivityLogger.error(TAG, "@@@ addAndroidVideoCapture:" + deviceUniqueName);
        // Adding is refused with -1 when no real camera can be found, even after a fresh init.
        if (deviceList == null || deviceList.isEmpty()) {
            ActivityLogger.info(TAG, "GetDeviceUniqueName  is not initinitDeviceList");
            init();
            if (deviceList == null || deviceList.isEmpty()) {
                return -1;
            }
        }

        // A known ID keeps its real name and orientation; an unknown one gets a made-up name with
        // the "Virtual" marker and orientation 0.
        DeviceEntry virtualDEntry = getCaptureDevice(deviceUniqueName);
        if(virtualDEntry == null){
           virtualDEntry = new DeviceEntry();
           virtualDEntry.name = "Camera " + deviceUniqueName + ", Virtual Camera, Orientation 0";
           virtualDEntry.index =  0;
           virtualDEntry.uniqueName = deviceUniqueName;
        }
        // The entry gets a single capability taken directly from the caller's width, height and
        // fps.
        CaptureCapabilityAndroid[] cap = new CaptureCapabilityAndroid[1];
        cap[0] = new CaptureCapabilityAndroid();
        cap[0].width = width;
        cap[0].height = height;
        cap[0].maxFPS = fps;
        cap[0].videoRawType = -1;
        virtualDEntry.capabilities = cap;
        synchronized (VideoCaptureDevInfoCamera2Impl.class) {
            deviceList.add(virtualDEntry);
            deviceMap.put(String.valueOf(deviceUniqueName), virtualDEntry);
        }
        return 0;
    }

    @Override
    public VideoCapture allocateCamera(int index, long context,int captureType,String deviceUniqueId) {
        // Only records the native context used by later hotplug notifications; no capture object
        // is created, so the result is always null.
        videoCaptureAndroidContext = context;
        ActivityLogger.error(TAG, "allocateCamera videoCaptureAndroidContext:"+videoCaptureAndroidContext);
        return null;
    }

    @Override
    protected void finalize() throws Throwable {
        // The callback field is set even when thread start-up failed, so unregistering is
        // attempted whenever registerCameraHotplugListener ran.
        if (mAvailabilityCallback != null) {
            cameraManager.unregisterAvailabilityCallback(mAvailabilityCallback);
            stopAvailabilityThread();
        }
        ActivityLogger.info(TAG, "VideoCaptureDevInfoCamera2Impl finalize");
        super.finalize();
    }

    @Override
    public CaptureCapabilityAndroid[] getCapabilityArray(String deviceUniqueId) {
        ActivityLogger.info(TAG, "camera2 getCapabilityArray deviceUniqueId: "
                + deviceUniqueId);
        synchronized (VideoCaptureDevInfoCamera2Impl.class) {
            CaptureCapabilityAndroid[] result = new CaptureCapabilityAndroid[0];
            if (deviceList == null || deviceList.isEmpty()) {
                init();
                if (deviceList == null || deviceList.isEmpty()) {
                    return result;
                }
            }
            // Entries are matched by display name, not by camera ID, and the first match wins.
            for (DeviceEntry device : deviceList)
                if (device.name.equals(deviceUniqueId)) {
                    // Capabilities are re-read on each call; for a virtual ID unknown to
                    // CameraManager this fails, so the single capability set when it was added is
                    // returned.
                    addDeviceInfo(device, device.uniqueName);
                    return device.capabilities;
                }
            return result;
        }
    }

    @Override
    public int getOrientation(String deviceUniqueName) {
        synchronized (VideoCaptureDevInfoCamera2Impl.class) {
            if (deviceList == null || deviceList.isEmpty()) {
                ActivityLogger.error(TAG, "getOrientation  is not init DeviceList");
                // After a failed init the list is still empty, so the loop finds nothing and -1 is
                // returned.
                init();
            }
            for (DeviceEntry device : deviceList)
                if (device.name.equals(deviceUniqueName)) {
                    ActivityLogger.debug(TAG, "java_GetOrientation device.orientation: " + device.index);
                    return device.index;
                }
            return -1;
        }
    }

    @Override
    public int numberOfDevices() {
        synchronized (VideoCaptureDevInfoCamera2Impl.class) {
            if (deviceList == null || deviceList.isEmpty()) {
                ActivityLogger.info(TAG, "NumberOfDevices  is not initDeviceList");
                // Lazily initialises when empty, so an empty result means no camera could be read
                // even after a rebuild.
                init();
                if (deviceList == null || deviceList.isEmpty()) {
                    return 0;
                }
            }
            ActivityLogger.info(TAG, "@@@ camera2 numberOfDevices " + deviceList.size());
            return deviceList.size();
        }
    }

    @Override
    public String getDeviceUniqueName(int index) {
        ActivityLogger.info(TAG, "getDeviceUniqueName cameraId: " + index);
        synchronized (VideoCaptureDevInfoCamera2Impl.class) {
            if (deviceList == null || deviceList.isEmpty() || deviceMap == null) {
                ActivityLogger.info(TAG, "getDeviceUniqueName deviceList or deviceMap is not init.");
                init();
                if (deviceList == null || deviceList.isEmpty() || deviceMap == null) {
                    return null;
                }
            }
            // Indexes follow deviceList order; with three entries, only 0 to 2 are valid and any
            // other value yields null.
            if (index < 0 || index >= deviceList.size()) {
                return null;
            }

            DeviceEntry device = deviceList.get(index);
            if (device != null && device.name != null) {
                // Names containing "Unknown" get one retry; if the retry still fails, null is
                // returned rather than a placeholder name.
                if (device.name.contains(DEVICE_UNIQUE_NAME_UNKNOWN)) {
                    ActivityLogger.error(TAG, "getDeviceUniqueName cameraId: " + index + " is unknow, need retry.");
                    if (!retryCaptureDevice(device)) {
                        return null;
                    }
                }
                return device.name;
            }
            return null;
        }
    }
}
