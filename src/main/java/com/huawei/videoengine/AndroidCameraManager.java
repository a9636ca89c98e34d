/*
 * Enumerates device cameras through Camera2, picks a resolution and frame rate for each, and
 * reports them to native code through sendCameraInfo with a native handle. The constructor stores
 * the handle, registers an availability callback on the main looper and, when possible, an
 * activity lifecycle callback. startProcess runs queryCameraInfo, which uses getResolution and
 * chooseOptimalFps, then sends the selected cameras as used and records them in mCameraInfoList.
 * Both callbacks read that shared list to resend entries as unused or updated.
 */
package com.huawei.videoengine;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.util.Size;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class AndroidCameraManager extends Application {
    private static final String TAG = "AndroidCameraManager";

    /**
     * An fps range qualifies only when its upper end lies between CAMERA_MIN_FRAME_RATE and this
     * value, both ends included.
     */
    private static final int CAMERA_MAX_FRAME_RATE = 30;

    private static final int CAMERA_MIN_FRAME_RATE = 25;

    /**
     * Target mode of 1280x720: chosen outright when offered, and also the lower bound on both
     * sides for the larger-size fallback in getResolution.
     */
    private static final int CAMERA_FRAME_HEIGHT = 720;

    private static final int CAMERA_FRAME_WIDTH = 1280;

    /**
     * State codes sent as the last argument of sendCameraInfo: startProcess reports CAMERA_USED, a
     * camera becoming unavailable reports CAMERA_NO_USED, and becoming available again or an
     * activity starting after a stop reports CAMERA_UPDATE.
     */
    private static final int CAMERA_NO_USED = 0;

    private static final int CAMERA_USED = 1;

    private static final int CAMERA_UPDATE = 3;

    /**
     * Sizes tried in this order after the exact target check; the first one the camera offers
     * wins.
     */
    private static final List<Size> SUPPORTED_RESOLUTION = Arrays.asList(new Size(1280, 720), new Size(640, 360));

    /**
     * Formats whose output sizes are merged into one candidate list; formats the camera cannot
     * output are skipped.
     */
    private final int[] FORMAT_TRUST_LIST = new int[] { ImageFormat.YUV_420_888, ImageFormat.NV21, ImageFormat.JPEG };

    /**
     * Handle passed back unchanged as the first argument of every sendCameraInfo call; left at 0
     * when the constructor gets a null context.
     */
    private long mNativeObject = 0;

    private Context mContext = null;

    private CameraManager mManager = null;

    /**
     * Set by any activity stop and cleared by the next activity start, which resends a camera
     * before clearing it.
     */
    private boolean mNeedUpdate = false;

    /**
     * Cameras reported by startProcess; the callbacks only resend entries found here. startProcess
     * appends without clearing, so calling it twice records each camera twice.
     */
    private List<CameraInfo> mCameraInfoList = new ArrayList<>();

    /**
     * Registered with a main-looper handler, so both methods run on the main thread and look up
     * cameras by id in mCameraInfoList.
     */
    private final CameraManager.AvailabilityCallback mCallback = new CameraManager.AvailabilityCallback() {
        @Override
        public void onCameraAvailable(@NonNull String curCameraId) {
            if (mCameraInfoList == null) {
                VideoLog.eLog(TAG, "mCameraInfoList is null");
                return;
            }
            // Re-sends the recorded camera matching the reported id with CAMERA_UPDATE.
            for (final CameraInfo curCameraInfo : mCameraInfoList) {
                if (curCameraInfo != null && curCameraId.equals(curCameraInfo.getCameraId())) {
                    VideoLog.iLog(TAG,
                            "print onCameraAvailable cameraId: " + curCameraInfo.getCameraId() + ", curCameraId: "
                                    + curCameraId);
                    sendCameraInfo(mNativeObject, curCameraInfo.getCameraId(), curCameraInfo.getCameraName(),
                            curCameraInfo.getWidth(), curCameraInfo.getHeight(), curCameraInfo.getFramerate(),
                            curCameraInfo.getCameraType().getTypeValue(), CAMERA_UPDATE);
                    // Only the first matching entry is resent, even if the id appears more than
                    // once.
                    break;
                }
            }
        }

        @Override
        public void onCameraUnavailable(@NonNull String disconnectCameraId) {
            VideoLog.iLog(TAG, "onCameraUnavailable: " + disconnectCameraId);
            // Callbacks that arrive before startProcess fills the list, or for ids it never
            // recorded, send nothing; a match is sent with its stored size and frame rate and
            // CAMERA_NO_USED.
            CameraInfo updateCameraInfo = null;
            for (CameraInfo cameraInfo : mCameraInfoList) {
                if (disconnectCameraId.equals(cameraInfo.getCameraId())) {
                    updateCameraInfo = cameraInfo;
                    break;
                }
            }
            if (updateCameraInfo != null) {
                VideoLog.iLog(TAG, "Found: " + updateCameraInfo.getCameraId());
                sendCameraInfo(mNativeObject, updateCameraInfo.getCameraId(), updateCameraInfo.getCameraName(),
                        updateCameraInfo.getWidth(), updateCameraInfo.getHeight(), updateCameraInfo.getFramerate(),
                        updateCameraInfo.getCameraType().getTypeValue(), CAMERA_NO_USED);
            }
        }
    };

    public AndroidCameraManager(long nativeObject, Context context) {
        VideoLog.iLog(TAG, "init AndroidCameraManager");
        // With a null context nothing is registered and mManager stays null; startProcess then
        // returns 1.
        if (context == null) {
            VideoLog.eLog(TAG, "init fail! context is null.");
            return;
        }
        this.mNativeObject = nativeObject;
        this.mContext = context;
        mManager = (CameraManager) context.getSystemService("camera");
        // Registered before startProcess runs, so callbacks can fire while mCameraInfoList is
        // still empty.
        RegisterCameraAvailabilityCallback();

        Context applicationContext = mContext.getApplicationContext();
        // Lifecycle callbacks need an Application; without one the availability callback stays
        // registered but nothing resends on activity restart.
        if (!(applicationContext instanceof Application)) {
            VideoLog.eLog(TAG, "can not register ActivityLifecycleCallback");
            return;
        }

        Application application = (Application) applicationContext;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Runs only after some activity stopped; resends just the first non-null recorded
                // camera with CAMERA_UPDATE, then clears the flag so later starts send nothing
                // until another stop.
                if (mNeedUpdate && mCameraInfoList != null) {
                    for (final CameraInfo curCameraInfo : mCameraInfoList) {
                        if (curCameraInfo != null) {
                            VideoLog.iLog(TAG, "print onCameraAvailable cameraId: " + curCameraInfo.getCameraId());
                            sendCameraInfo(mNativeObject, curCameraInfo.getCameraId(), curCameraInfo.getCameraName(),
                                    curCameraInfo.getWidth(), curCameraInfo.getHeight(), curCameraInfo.getFramerate(),
                                    curCameraInfo.getCameraType().getTypeValue(), CAMERA_UPDATE);
                            break;
                        }
                    }
                    mNeedUpdate = false;
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // Any activity stop sets the flag, so moving between two activities also triggers
                // a resend on the next start.
                mNeedUpdate = true;
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {}

            @Override
            public void onActivityResumed(@NonNull Activity activity) {}

            @Override
            public void onActivityPaused(@NonNull Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, Bundle bundle) {}

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {}
        });
    }

    private void RegisterCameraAvailabilityCallback() {
        if (mManager != null) {
            mManager.registerAvailabilityCallback(mCallback, new Handler(Looper.getMainLooper()));
        }
    }

    private void UnregisterCameraAvailabilityCallback() {
        if (null != mManager) {
            mManager.unregisterAvailabilityCallback(mCallback);
        }
    }

    /**
     * Returns the highest qualifying upper fps, or 0 when the array is null, empty or has no range
     * with an upper end in 25..30. Example: [15,15], [15,30], [30,30], [7,60] keep [15,30] and
     * [30,30]; the sort puts [30,30] first and 30 is returned.
     */
    private int chooseOptimalFps(Range<Integer>[] fpsRanges) {
        if (fpsRanges == null || fpsRanges.length == 0) {
            VideoLog.eLog(TAG, "fpsRanges is empty");
            return 0;
        }
        List<Range<Integer>> fpsList = new ArrayList<>();
        for (int i = 0; i < fpsRanges.length; i++) {
            Range<Integer> curFpsRange = fpsRanges[i];
            VideoLog.iLog(TAG, "fps lower = " + curFpsRange.getLower() + ", fps upper = " + curFpsRange.getUpper());
            if ((curFpsRange.getUpper() > CAMERA_MAX_FRAME_RATE) || (curFpsRange.getUpper() < CAMERA_MIN_FRAME_RATE)) {
                continue;
            }
            fpsList.add(curFpsRange);
        }
        if (fpsList.isEmpty()) {
            return 0;
        }
        // Negating the difference gives descending order: by upper end, then by lower end when
        // uppers tie.
        fpsList.sort((cur, next) -> {
            int curFps = 0;
            int nextFps = 0;
            if (!cur.getUpper().equals(next.getUpper())) {
                curFps = cur.getUpper();
                nextFps = next.getUpper();
            } else {
                curFps = cur.getLower();
                nextFps = next.getLower();
            }
            return -(curFps - nextFps);
        });

        fpsList.forEach((fpsRange) -> VideoLog.dLog(TAG, fpsRange.toString()));

        // Only the upper end is returned, so the lower-end tie break changes the logged order but
        // not the result.
        return fpsList.get(0).getUpper();
    }

    /**
     * Collects the union of output sizes over FORMAT_TRUST_LIST, skipping sizes already present by
     * width and height, in first-seen order.
     */
    private void getAllResolution(StreamConfigurationMap configMap, List<Size> allResolutionList) {
        for (int curFormat : FORMAT_TRUST_LIST) {
            if (configMap.isOutputSupportedFor(curFormat)) {
                for (Size curSize : configMap.getOutputSizes(curFormat)) {
                    if (!isContainsItem(allResolutionList, curSize)) {
                        allResolutionList.add(curSize);
                    }
                }
            }
        }
    }

    /**
     * Picks a size in four steps: exact 1280x720, then the first SUPPORTED_RESOLUTION entry
     * offered, then the smallest size by width plus height that is at least 1280x720 on both
     * sides, else the largest size overall. Example: {800x600, 1920x1080, 3840x2160} has no listed
     * size, so 1920x1080 (sum 3000) beats 3840x2160 (6000). Returns null when no trusted format is
     * supported.
     */
    private Size getResolution(StreamConfigurationMap configMap) {
        List<Size> allResolutionList = new ArrayList<>();
        getAllResolution(configMap, allResolutionList);
        if (allResolutionList.isEmpty()) {
            VideoLog.iLog(TAG, "No collection format is supported.");
            return null;
        }
        final Size highestResolution = new Size(CAMERA_FRAME_WIDTH, CAMERA_FRAME_HEIGHT);
        if (isContainsItem(allResolutionList, highestResolution)) {
            return highestResolution;
        }
        for (Size resolution : SUPPORTED_RESOLUTION) {
            if (isContainsItem(allResolutionList, resolution)) {
                return resolution;
            }
        }
        List<Size> resolutionsList = new ArrayList<>();
        allResolutionList.forEach((curResolution) -> {
            if (curResolution.getWidth() >= CAMERA_FRAME_WIDTH && curResolution.getHeight() >= CAMERA_FRAME_HEIGHT) {
                resolutionsList.add(curResolution);
            }
        });
        if (!resolutionsList.isEmpty()) {
            resolutionsList.sort(Comparator.comparingInt(curComparator -> {
                return curComparator.getHeight() + curComparator.getWidth();
            }));

            resolutionsList.forEach((curResolution) -> VideoLog.dLog(TAG, curResolution.toString()));
            return resolutionsList.get(0);
        }
        // No size reaches 1280x720 on both sides, so sort descending by width plus height and take
        // the largest; {800x600, 320x240} yields 800x600.
        allResolutionList.sort((arg0, arg1) -> {
            return (arg1.getHeight() + arg1.getWidth()) - (arg0.getHeight() + arg0.getWidth());
        });

        allResolutionList.forEach((curResolution) -> VideoLog.dLog(TAG, curResolution.toString()));
        return allResolutionList.get(0);
    }

    private boolean isContainsItem(List<Size> resolutionsList, final Size curResolution) {
        return resolutionsList.stream().anyMatch(resolution -> {
            return resolution.getHeight() == curResolution.getHeight() && resolution.getWidth()
                    == curResolution.getWidth();
        });
    }

    /**
     * Builds one CameraInfo per camera id and drops a camera when its lens facing is missing, no
     * size is chosen, or no frame rate qualifies. The name is the facing prefix plus the id, and
     * any facing other than front or back is typed as OTHER_CAMERA.
     */
    private List<CameraInfo> queryCameraInfo() {
        List<CameraInfo> cameraInfoList = new ArrayList<>();
        // A CameraAccessException ends the loop; cameras collected before it are still returned.
        try {
            String[] cameraIdList = mManager.getCameraIdList();
            for (String index : cameraIdList) {
                CameraInfo tmpCameraInfo = new CameraInfo();
                tmpCameraInfo.setCameraId(index);
                CameraCharacteristics characteristics = mManager.getCameraCharacteristics(index);

                Integer faceInteger = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (faceInteger == null) {
                    VideoLog.eLog(TAG, "faceInteger is null index = " + index);
                    continue;
                }
                if (faceInteger == CameraCharacteristics.LENS_FACING_FRONT) {
                    tmpCameraInfo.setCameraName("front_camera_" + index);
                    tmpCameraInfo.setCameraType(CameraInfo.CameraType.FRONT_CAMERA);
                } else if (faceInteger == CameraCharacteristics.LENS_FACING_BACK) {
                    tmpCameraInfo.setCameraName("rear_camera_" + index);
                    tmpCameraInfo.setCameraType(CameraInfo.CameraType.REAR_CAMERA);
                } else {
                    tmpCameraInfo.setCameraName("usb_camera_" + index);
                    tmpCameraInfo.setCameraType(CameraInfo.CameraType.OTHER_CAMERA);
                }
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                Size resolution = getResolution(map);
                if (resolution != null) {
                    tmpCameraInfo.setWidth(resolution.getWidth());
                    tmpCameraInfo.setHeight(resolution.getHeight());
                } else {
                    continue;
                }

                int frameRate = chooseOptimalFps(characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES));
                if (frameRate != 0) {
                    tmpCameraInfo.setFramerate(frameRate);
                } else {
                    continue;
                }
                cameraInfoList.add(tmpCameraInfo);
            }
        } catch (CameraAccessException cameraAccessException) {
            VideoLog.eLog(TAG, "CameraAccessException");
        }
        return cameraInfoList;
    }

    /**
     * Implemented in native code; each report passes the native handle, camera id and name, chosen
     * width, height and frame rate, type value and one of the state codes.
     */
    public native void sendCameraInfo(long object, String cameraIndex, String cameraName, int width, int height,
                                      int framerate, int cameraType, int curCameraState);

    /**
     * Returns 0 after reporting, 1 when the context was null or any exception is thrown while
     * querying or reporting.
     */
    public int startProcess() {
        VideoLog.iLog(TAG, "in startprocess");
        if (mContext == null) {
            VideoLog.eLog(TAG, "startProcess fail! context is null.");
            return 1;
        }
        try {
            List<CameraInfo> cameraInfoList = queryCameraInfo();
            cameraInfoList.forEach((curCameraInfo) -> VideoLog.dLog(TAG, curCameraInfo.toString()));
            boolean isFrontAvailable = false;
            boolean isRearAvailable = false;
            // Every camera is sent until at least one front and one rear have been sent; the next
            // camera after that stops the loop. Example: front0, front1, usb2, rear3, front4 sends
            // the first four and breaks at front4.
            for (CameraInfo curCameraInfo : cameraInfoList) {
                CameraInfo.CameraType cameraType = curCameraInfo.getCameraType();
                if (!isFrontAvailable && cameraType == CameraInfo.CameraType.FRONT_CAMERA) {
                    sendCameraInfo(mNativeObject, curCameraInfo.getCameraId(), curCameraInfo.getCameraName(),
                            curCameraInfo.getWidth(), curCameraInfo.getHeight(), curCameraInfo.getFramerate(),
                            curCameraInfo.getCameraType().getTypeValue(), CAMERA_USED);
                    mCameraInfoList.add(curCameraInfo);
                    isFrontAvailable = true;
                } else if (!isRearAvailable && cameraType == CameraInfo.CameraType.REAR_CAMERA) {
                    sendCameraInfo(mNativeObject, curCameraInfo.getCameraId(), curCameraInfo.getCameraName(),
                            curCameraInfo.getWidth(), curCameraInfo.getHeight(), curCameraInfo.getFramerate(),
                            curCameraInfo.getCameraType().getTypeValue(), CAMERA_USED);
                    mCameraInfoList.add(curCameraInfo);
                    isRearAvailable = true;
                } else if (isFrontAvailable && isRearAvailable) {
                    break;
                } else {
                    sendCameraInfo(mNativeObject, curCameraInfo.getCameraId(), curCameraInfo.getCameraName(),
                            curCameraInfo.getWidth(), curCameraInfo.getHeight(), curCameraInfo.getFramerate(),
                            curCameraInfo.getCameraType().getTypeValue(), CAMERA_USED);
                    mCameraInfoList.add(curCameraInfo);
                }
            }
            return 0;
        } catch (Exception ex) {
            // Entries added to mCameraInfoList before the exception stay there.
            VideoLog.eLog(TAG, "startProcess Exception" + ex);
            return 1;
        }
    }

    public static native void notifyCameraUnavailable(String index);
}
