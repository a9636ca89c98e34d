/*
 * Feeds camera preview frames into native video code through an OES texture renderer. The
 * constructor stores the camera and ids, builds a SurfaceRenderer2 wired to processCallback, and
 * starts a looper thread whose captureHandler receives frame-available events. startCapture starts
 * the render thread and posts camera setup onto it. After that, each new preview frame is posted
 * to the render thread, drawn, and passed by processCallback to JNIBridge with the capture
 * timestamp. cameraLock guards camera, running and the renderer between caller and render threads,
 * and destroyCapture ends the lifecycle by quitting the looper thread and releasing the camera.
 */
package unnamed;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.EGLContext;
import android.os.Handler;
import android.os.Looper;

import com.huawei.media.video.JNIBridge;
import com.huawei.media.video.VideoCapture;
import com.huawei.media.video.VideoCaptureDeviceInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Locale;

public class CameraCapture extends CameraBase implements VideoCapture {
    private static final String TAG = "hme_engine_java[Suf]";
    // Frame counters are logged once every this many frames.
    private static final int FRAME_PRECISION_THRESHOLD = 300;
    /**
     * Preview pixel format handed to configurePreview each time a preview is set up in
     * startCapture.
     */
    private int format = ImageFormat.NV21;
    /**
     * Static, so every instance shares it together with frameLock: signalFrameUpdate sets it after
     * each drawn frame, and awaitFrameUpdate clears it before waiting.
     */
    private static volatile boolean textureUpdated = false;
    private static final Object frameLock = new Object();
    private String cameraId = "";
    private String deviceName = "";
    /**
     * Renderer that owns the SurfaceTexture the camera previews into and the render thread that
     * all GL work is posted to.
     */
    private SurfaceRenderer2 cameraProcess;
    /**
     * Handler of the looper thread started in the constructor, on which frameListener is invoked;
     * it is null until that thread runs and again after destroyCapture.
     */
    private Handler captureHandler = null;

    /**
     * frameCount counts frames reported by the SurfaceTexture and processedCount counts frames
     * handed back by the renderer; both only drive periodic logging.
     */
    private int frameCount = 0;
    private int processedCount = 0;

    public CameraCapture(final int captureId, final long timestamp,
                         final Camera camera, VideoCaptureDeviceInfo.DeviceEntry entry) {
        ActivityLogger.info(TAG, "CREATE capture");
        // Setup runs under cameraLock, the same lock every capture method takes.
        cameraLock.lock();
        try {
            if (entry != null) {
                deviceName = entry.name;
            }
            this.captureId = captureId;
            // cameraId is captureId as text, for example 2 gives "2".
            this.cameraId = "" + captureId;
            this.timestamp = timestamp;
            this.camera = camera;
            // The renderer takes OES texture input, matching the external SurfaceTexture the
            // camera writes to, and reports finished frames to processCallback.
            cameraProcess = new SurfaceRenderer2(processCallback,
                    SurfaceRenderer2.InputFormat.INPUT_FORMAT_OES_TEXTURE);
            cameraProcess.setRenderMode(SurfaceRenderer2.RenderMode2.TEXTURE);
        } finally {
            ActivityLogger.info(TAG, "CREATE capture captureSysLock.unlock()");
            cameraLock.unlock();
        }

        // This thread only runs a Looper so that captureHandler exists for frame callbacks, and it
        // keeps running until destroyCapture quits its looper.
        Thread t = new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                captureHandler = new Handler();
                Looper.loop();
            }
        };
        t.setName("captureHandler");
        t.setPriority(Thread.MAX_PRIORITY);
        t.start();
        // Polls up to 100 times at 10 ms, about one second, for the looper thread to publish
        // captureHandler; if it is still null after that, the constructor returns anyway.
        for (int i = 0; i < 100; i++) {
            if (captureHandler != null) {
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {
                ActivityLogger.error(TAG, "sleep message =" + ex.getMessage());
            }
        }
    }


    /**
     * Clears the flag, then waits on frameLock until signalFrameUpdate notifies or 100 ms pass;
     * because the loop sets the flag itself once wait returns, the method returns after that
     * single wait either way.
     */
    public static void awaitFrameUpdate() {
        synchronized (frameLock) {
            textureUpdated = false;
        }
        try {
            synchronized (frameLock) {
                while (!textureUpdated) {
                    frameLock.wait(100);
                    textureUpdated = true;
                }
            }
        } catch (InterruptedException e) {
            ActivityLogger.error(TAG, "awaitUpdateTextImage InterruptedException");
        }
    }

    /**
     * Called on the render thread after each frame is drawn, waking every thread blocked in
     * awaitFrameUpdate.
     */
    public static void signalFrameUpdate() {
        synchronized (frameLock) {
            textureUpdated = true;
            frameLock.notifyAll();
        }
    }

    /**
     * Combines the fixed format with the requested size and rate in CameraBase.configurePreview;
     * startCapture ignores the returned value.
     */
    private int applyFormat(final int width, final int height, final int framerate) {
        return this.configurePreview(format, width, height, framerate);
    }

    @Override
    public int initCapture(final String deviceName, final Context ctx) {
        return 0;
    }

    /**
     * Receives frames back from the renderer and forwards them to native code, stamped with this
     * capture's timestamp, which destroyCapture sets to 0.
     */
    private SurfaceRenderer2.FrameListener processCallback = new SurfaceRenderer2.FrameListener() {
        @Override
        public void onTextureFrame(final EGLContext eglContext, final int textureId,
                      final boolean flipped, final int rotation, final int width, final int height) {
            processedCount++;
            // Logs on the 1st, 301st, 601st and so on processed frame, since those counts leave
            // remainder 1 modulo 300.
            if (processedCount % FRAME_PRECISION_THRESHOLD == 1) {
                ActivityLogger.info(TAG, "VideoCaptureSurfaceTextureImpl:,onProcessEndWithTexture,"
                        + "processed frame Count:" + processedCount);
            }
            JNIBridge.provideCameraTexture(eglContext, textureId,
                    flipped, rotation, width, height, timestamp);
        }

        @Override
        public void onRawFrame(final Buffer frameData, final int count) {
            // The Buffer is cast, so raw frames must arrive as a ByteBuffer.
            JNIBridge.provideCameraFrameBuffer((ByteBuffer) frameData, count, 0, timestamp);
        }

    };

    @Override
    public void setDeliverFrameType(final boolean a, final boolean b) {
    }

    /**
     * Runs on captureHandler's thread whenever the camera fills the SurfaceTexture; the GL work is
     * posted to the render thread because updateTexImage needs the texture's GL context to be
     * current on the calling thread.
     */
    private SurfaceTexture.OnFrameAvailableListener frameListener =
            new SurfaceTexture.OnFrameAvailableListener() {
                public void onFrameAvailable(final SurfaceTexture texture) {
                    if (++frameCount % FRAME_PRECISION_THRESHOLD == 1) {
                        ActivityLogger.info(TAG,
                                "VideoCaptureSurfaceTextureImpl:,onFrameAvailable,"
                                        + "capture frame Count:" + frameCount);
                    }
                    // The order matters: updateTexImage latches the new camera image before
                    // renderFrame draws it, and waiters are woken only after the frame has been
                    // drawn.
                    cameraProcess.postTask(new Runnable() {
                        @Override
                        public void run() {
                            if (texture != null) {
                                texture.updateTexImage();
                            }
                            cameraProcess.renderFrame(cameraProcess.getTextureId());
                            signalFrameUpdate();
                        }
                    });
                }
            };


    /**
     * Starts the render thread, posts camera setup to it and returns 0 without waiting, so setup
     * failures are only logged; it returns -1 only when no camera is set, after the render thread
     * has already started.
     */
    @Override
    public int startCapture(int width, int height, int framerate, int materialMode) {
        ActivityLogger.info(TAG, "startCapture: " + width
                + "x" + height + "@" + framerate);
        cameraLock.lock();
        try {
            cameraProcess.setInputSize(width, height);
            cameraProcess.startRenderThread();
            if (camera == null) {
                ActivityLogger.error(TAG, String.format(Locale.US,
                        "Camera not initialized %d", captureId));
                return -1;
            }

            // The posted task takes cameraLock on another thread, so its setup cannot run until
            // this method's finally releases the lock.
            cameraProcess.postTask(new Runnable() {
                @Override
                public void run() {
                    ActivityLogger.info(TAG, "setPreviewTexture");
                    cameraLock.lock();
                    try {
                        // The listener is attached on every call, but the camera is configured
                        // only while running is false, so starting a running capture changes
                        // nothing else.
                        cameraProcess.getSurfaceTexture()
                                .setOnFrameAvailableListener(frameListener, captureHandler);
                        if (camera != null && !running) {
                            try {
                                ActivityLogger.info(TAG, "camera.setPreviewTexture ");
                                camera.setPreviewTexture(cameraProcess.getSurfaceTexture());
                            } catch (Exception ex) {
                                // A failed setPreviewTexture is logged, and preview setup
                                // stops here with running left false.
                                ActivityLogger.error(TAG, "camera.setPreviewTexture error");
                                return;
                            }
                            // The white balance flag stored by openAutoWhiteBalance and the
                            // preview format are applied before startPreview.
                            openAutoWhiteBalance2(enabled);
                            applyFormat(width, height, framerate);
                            camera.startPreview();
                            // Camera errors reach native code only while timestamp is nonzero and
                            // a device name is set; destroyCapture zeroes timestamp.
                            camera.setErrorCallback(new Camera.ErrorCallback() {
                                @Override
                                public void onError(int i, Camera camera) {
                                    ActivityLogger.error(TAG, "camera onError:" + i);
                                    if (timestamp != 0 && deviceName != null) {
                                        JNIBridge.notifyCapFail(3, timestamp,
                                                deviceName, deviceName.length());
                                    }
                                }
                            });
                            ActivityLogger.info(TAG, "start preview");
                            // running becomes true only after every step above succeeded;
                            // stopCapture, destroyCapture and restartCapture branch on it.
                            running = true;
                        }
                    } catch (Exception ex) {
                        ActivityLogger.info(TAG, "start preview failed, error");
                    } finally {
                        cameraLock.unlock();
                    }
                }
            });
        } catch (Exception ex) {
            ActivityLogger.error(TAG, "startCapture Exception");
            return 0;
        } finally {
            cameraLock.unlock();
        }

        return 0;
    }

    /**
     * Stops the render thread first so no more frames are drawn, then detaches the texture and
     * stops preview; a failed detach is logged and stopping continues. It always returns 0.
     */
    @Override
    public int stopCapture() {
        ActivityLogger.info(TAG, "camera stopCapture");
        cameraLock.lock();
        try {
            if (cameraProcess != null) {
                cameraProcess.stopRenderThread();

                if (camera != null) {
                    try {
                        ActivityLogger.info(TAG, "stopCapture begin");
                        camera.setPreviewTexture(null);
                    } catch (Exception ex) {
                        ActivityLogger.error(TAG, "stopCapture err");
                    }
                    camera.stopPreview();
                    camera.setErrorCallback(null);
                    ActivityLogger.info(TAG, "stopCapture end");
                    // Clearing running makes a later startCapture redo the full preview setup.
                    running = false;
                }
            } else {
                ActivityLogger.error(TAG, "cameraProcess is null");
            }
        } catch (Exception ex) {
            ActivityLogger.error(TAG, "stopCapture Exception");
        } finally {
            cameraLock.unlock();
        }
        return 0;
    }

    /**
     * Stops capture, or only the render thread when not running, then quits the constructor's
     * looper thread and releases the camera. Afterwards camera is null, so startCapture returns -1
     * and restartCapture fails. It always returns 0.
     */
    @Override
    public int destroyCapture() {
        ActivityLogger.info(TAG, "camera destroyCapture");
        cameraLock.lock();
        try {
            ActivityLogger.info(TAG, "camera destroyCapture enter stopCapture!");
            if (running) {
                stopCapture();
            } else if (cameraProcess != null) {
                cameraProcess.stopRenderThread();
            }
            ActivityLogger.info(TAG, "camera destroyCapture exit stopCapture!");

            ActivityLogger.info(TAG, "camera mCaptureHandler release.");
            if (captureHandler != null) {
                captureHandler.removeMessages(0, null);
                captureHandler.removeCallbacks(null);
                // Quitting the looper returns the captureHandler thread from Looper.loop, ending
                // it.
                captureHandler.getLooper().quit();
                captureHandler = null;
            }

            ActivityLogger.info(TAG, "camera destroyCapture enter release!");
            try {
                if (camera != null) {
                    ActivityLogger.info(TAG, "camera release enter");
                    camera.release();
                    ActivityLogger.info(TAG, "camera release leave");
                    camera = null;
                    // A zero timestamp also switches off error notification to native code.
                    timestamp = 0;
                    ActivityLogger.info(TAG, "camera destroyCapture exit release!");
                } else {
                    ActivityLogger.debug(TAG, "camera already free!");
                }
            } catch (Exception ex) {
                ActivityLogger.error(TAG, "stopCapture Exception!");
            }
        } catch (Exception ex) {
            ActivityLogger.error(TAG, "destroyCapture Exception");
        } finally {
            cameraLock.unlock();
        }
        return 0;
    }


    @Override
    public int setPreviewRotation(final int rotation) {
        ActivityLogger.info(TAG, "set rotation: " + rotation);
        cameraLock.lock();
        try {
            // Rotation is applied by the renderer, not through camera parameters.
            cameraProcess.setRotation(rotation);
        } catch (Exception ex) {
            ActivityLogger.error(TAG, "setPreviewRotation Exception");
        } finally {
            cameraLock.unlock();
        }
        return 0;
    }

    @Override
    public int enableBeauty(final boolean on, final float param1,
                            final float param2, final Context context) {
        return 0;
    }

    @Override
    public int openFlashLight(final boolean open) {
        return 0;
    }

    @Override
    public int openAutoWhiteBalance(final boolean enable) {
        // Only stored; openAutoWhiteBalance2 applies it at the next preview setup in startCapture,
        // so a preview that is already running keeps its setting.
        this.enabled = enable;
        return 0;
    }


    /**
     * Works only when a camera is set and running, otherwise returns -1. It posts a preview stop
     * and start to the render thread, reusing the same SurfaceTexture, and returns 0 without
     * waiting.
     */
    @Override
    public int restartCapture() {

        cameraLock.lock();
        try {
            if (camera != null && running) {
                if (cameraProcess == null) {
                    ActivityLogger.error(TAG, "cameraProcess is null");
                    return -1;
                }

                cameraProcess.postTask(new Runnable() {
                    @Override
                    public void run() {
                        ActivityLogger.info(TAG, "restart Capture");
                        // Each branch below releases this lock exactly once: through the finally
                        // in the running branch, or the explicit unlock in the else branch.
                        cameraLock.lock();
                        if (camera != null && running) {
                            try {
                                camera.stopPreview();
                                try {
                                    // A failed setPreviewTexture is logged and the preview is
                                    // still restarted.
                                    camera.setPreviewTexture(cameraProcess.getSurfaceTexture());
                                } catch (Exception ex) {
                                    ActivityLogger.error(TAG, "setPreviewTexture Exception!");
                                }

                                camera.startPreview();
                                ActivityLogger.info(TAG, "restart preview");
                                running = true;
                            } catch (Exception ex) {
                                ActivityLogger.error(TAG, "restart preview failed, error");
                            } finally {
                                cameraLock.unlock();
                            }
                        } else {
                            ActivityLogger.error(TAG, String.format(Locale.US,
                                    "restartCapture failed,Camera not initialized %d, or not running",
                                    captureId));
                            cameraLock.unlock();
                        }
                    }
                });
                return 0;

            } else {
                ActivityLogger.error(TAG, String.format(Locale.US,
                        "Camera not initialized %d, or not running", captureId));
                return -1;
            }
        } catch (Exception ex) {
            ActivityLogger.error(TAG, "restartCapture Exception");
            return 0;
        } finally {
            cameraLock.unlock();
        }
    }


    @Override
    public int resetCaptureFormat(final int width, final int height, final int texFormat) {
        return 0;
    }
}
