/*
 * Applies settings to the Camera held in the camera field: auto white balance, torch flash, and
 * the preview format, size, focus mode and frame-rate range. Each method reads the current
 * Parameters, edits them and writes them back while holding one lock shared by all instances. It
 * returns 0 on success or -1 on any failure, which is logged rather than thrown. With no camera
 * assigned, each call returns -1.
 */
package unnamed;

import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.os.Build;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class CameraBase
{
    /**
     * Static, so every instance serialises its parameter reads and writes against the others. Each
     * method takes it before its try and releases it in finally, including on early returns.
     */
    static final ReentrantLock cameraLock = new ReentrantLock();
    protected static final String DEVICE_MODEL = Build.MODEL;// 手机型号
    protected boolean running = false;
    protected int captureId = 0;
    protected Camera camera = null;
    protected boolean enabled = true;
    protected long timestamp = 0;

    CameraBase() {
    }

    /**
     * Only true does anything; false returns -1 at once, without touching the camera or the lock.
     */
    int openAutoWhiteBalance2(boolean mode) {
        ErrorLogHelper.logInfo("hme_engine_java[CamB]", "openAutoWhiteBalance mode=" + mode);
        if (mode == false) {
            return -1;
        }

        cameraLock.lock();
        try {
            // A null camera throws here and lands in the catch, giving -1.
            Parameters parameters = camera.getParameters();
            parameters.setWhiteBalance(Parameters.WHITE_BALANCE_AUTO);
            camera.setParameters(parameters);
        } catch (Exception e) {
            ErrorLogHelper.logError("hme_engine_java[CamB]", "set openAutoWhiteBalance fail..");
            return -1;
        } finally {
            cameraLock.unlock();
        }

        return 0;
    }

    int openFlashLight2(boolean open) {
        ErrorLogHelper.logInfo("hme_engine_java[CamB]", "enter OpenFlashLight:" + open);
        cameraLock.lock();
        try {
            if (camera == null) {
                ErrorLogHelper.logError("hme_engine_java[CamB]", "Camera not initialized!!!captureId: "
                        + captureId);
                return -1;
            }

            Parameters parameters = camera.getParameters();
            if (open) {
                // Torch keeps the flash lit continuously rather than firing once.
                parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
                ErrorLogHelper.logInfo("hme_engine_java[CamB]", "open device FlashLight!");
            } else {
                parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
                ErrorLogHelper.logInfo("hme_engine_java[CamB]", "close device FlashLight!");
            }
            camera.setParameters(parameters);
        } catch (Exception e) {
            ErrorLogHelper.logError("hme_engine_java[CamB]", "Failed to OpenFlashLight: " + e.getMessage());
            return -1;
        } finally {
            cameraLock.unlock();
        }
        ErrorLogHelper.logInfo("hme_engine_java[CamB]", "leave OpenFlashLight");
        return 0;
    }

    int configurePreview(int imageFormat, int width, int height, int fps) {
        cameraLock.lock();
        Parameters parameters = null;
        try {
            parameters = camera.getParameters();
            parameters.setPreviewFormat(imageFormat);
            parameters.setPreviewSize(width, height);
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (null == focusModes || 0 == focusModes.size()) {
                ErrorLogHelper.logInfo("hme_engine_java[CamB]", "focusmodes is null");
            } else if (focusModes.contains(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }

            int minFps = 0;
            int maxFps = 0;
            // Camera fps ranges are scaled by 1000, so 15 fps becomes 15000.
            int fpsExpected = fps * 1000;
            List<int[]> fpsRanges = parameters.getSupportedPreviewFpsRange();
            if (null != fpsRanges) {
                int indexFound = 0;
                // First choice is the earliest fixed range (min equals max) at or above the
                // request. For 15 fps, the list [7000,30000], [30000,30000] picks 30/30 even
                // though the first range contains 15000.
                for (indexFound = 0; indexFound < fpsRanges.size(); indexFound++) {
                    int[] range = fpsRanges.get(indexFound);
                    minFps = range[0];
                    maxFps = range[1];
                    if (minFps == maxFps && minFps >= fpsExpected) {
                        break;
                    }
                }

                // No fixed range matched, so start from the first range. Among ranges containing
                // the request, take the one whose max lies least above it. For 15000 with
                // [7000,30000] then [15000,20000], the deltas are 15000 then 5000, giving
                // [15000,20000]. The starting delta of 30000 and the strict comparison skip ranges
                // whose max is 30 fps or more above the request.
                if (indexFound >= fpsRanges.size()) {
                    minFps = fpsRanges.get(0)[0];
                    maxFps = fpsRanges.get(0)[1];
                    int delta = 30 * 1000;
                    for (int i = 0; i < fpsRanges.size(); i++) {
                        int[] range = fpsRanges.get(i);
                        if (fpsExpected >= range[0] && fpsExpected <= range[1]) {
                            if ((range[1] - fpsExpected) < delta) {
                                delta = range[1] - fpsExpected;
                                maxFps = range[1];
                                minFps = range[0];
                            }
                        }
                    }
                }
                ErrorLogHelper.logInfo("hme_engine_java[CamB]", "setCaptureFps minFps:" + minFps + " maxFps:" + maxFps);
                parameters.setPreviewFpsRange(minFps, maxFps);
            } else {
                ErrorLogHelper.logInfo("hme_engine_java[CamB]", "setPreviewFrameRate(30)");
                parameters.setPreviewFrameRate(30);
            }

            int[] range = new int[2];
            // Reads back the range now held in the local parameters, only for the debug log.
            parameters.getPreviewFpsRange(range);
            minFps = range[0];
            maxFps = range[1];
            String model = DEVICE_MODEL;
            ErrorLogHelper.logDebug("hme_engine_java[CamB]", "minFps:" + minFps + " maxFps:" + maxFps + " model:" + model);
            // Two specific device models get a fixed 5 to 20 fps range, replacing whatever was
            // chosen above.
            if (model.equals("XT910") || model.equals("XT928")) {
                parameters.setPreviewFpsRange(5 * 1000, 20 * 1000);
            }

            // Nothing reaches the camera until this single write, so an exception earlier leaves
            // the camera's settings unchanged.
            camera.setParameters(parameters);
        } catch (Exception e) {
            ErrorLogHelper.logError("hme_engine_java[CamB]", "[ERR] " + e + "\n");
            // parameters is still null when getParameters itself failed. Otherwise each key=value
            // pair of the flattened form is logged on its own line.
            if (parameters != null) {
                String[] params = parameters.flatten().split(";");
                for (String param : params)
                    ErrorLogHelper.logError("hme_engine_java[CamB]", param);
            }
            return -1;
        } finally {
            cameraLock.unlock();
        }
        return 0;
    }
}
