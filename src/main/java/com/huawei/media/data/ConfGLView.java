/*
 * Shows a conference picture in a SurfaceView that is drawn by a private EGL render thread, and
 * turns touch input into pan, pinch-zoom, annotation or remote-input messages. The surface
 * callbacks start and stop the thread and pass it sizes through four semaphores: surfaceCreated
 * waits for the thread to start, the first surfaceChanged waits for EGL setup and then releases
 * the first resize, and surfaceDestroyed waits for the loop to exit. The view's scale, midDraw
 * pan, mode and surface size are written on the UI thread and read on the render thread. Each draw
 * passes them to Conference.confRenderDraw, and the buffers are swapped only when it does not
 * return FRAME_NOTNEED_RENDER.
 */
package com.huawei.media.data;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import unnamed.ConferenceClient;
import unnamed.LogUtil;

/**
 * Acts as its own SurfaceHolder callback and, once the surface exists, its own touch listener, so
 * the render thread's life follows the surface's life.
 */
public class ConfGLView extends SurfaceView implements SurfaceHolder.Callback,
        View.OnTouchListener {
    private static final boolean DEBUG = true;
    private static final String TAG_RENDER_RUNNABLE = "GLSurfaceView.Render";
    private static final String TAG = "GLSurfaceView";
    private RenderThread renderRunnable;
    private Semaphore renderThreadStartSemaphore;
    private Semaphore renderThreadDestroySemaphore;
    private Semaphore surfaceReadySemaphore;
    private Semaphore glInitializeSemaphore;
    /**
     * Upper bound for maxFrameRate and for the rate worked out per frame size; setMaxFrameRate
     * falls back to it for any value outside 1..30.
     */
    private static final int GLOBAL_MAX_FRAME_RATE = 30;
    /**
     * Result code from confRenderDraw that makes the loop skip eglSwapBuffers.
     */
    private static final int FRAME_NOTNEED_RENDER = 1;
    /**
     * Together with FRAMESIZE_WIDTH_1080P this gives the pixel budget of 2073600 above which the
     * render loop lowers the frame rate in proportion.
     */
    private static final int FRAMESIZE_HIGHT_1080P = 1080;
    private static final int FRAMESIZE_WIDTH_1080P = 1920;
    /**
     * Scale bounds used by scale(); scale is also sent to the renderer multiplied by 100, so the
     * range 1..4 becomes 100..400.
     */
    private static final float MIN_SCALE = 1.0F;
    private static final float MAX_SCALE = 4.0F;
    private int maxFrameRate = GLOBAL_MAX_FRAME_RATE;
    private Conference renderer = Conference.getInstance();
    private TouchGestureHandler annoHandler = new TouchGestureHandler();
    private ConferenceClient conf = null;
    public static final int NONE_NEW = 0;
    public static final int RE_NEW = 1;
    public static final int MODE_NONE = 0;
    public static final int MODE_DRAG = 1;
    public static final int MODE_ZOOM = 2;
    public static final int MODE_ANNOT = 3;
    public static final int MODE_CONTROL = 4;
    /**
     * Volatile because the render thread reads it on every draw to choose bNeedDraw, while onTouch
     * and setMode change it on the UI thread.
     */
    private volatile int mode = MODE_NONE;
    private LogUtil logUtil = LogUtil.getInstance();
    /**
     * Both stay 0 until the first valid surfaceChanged and are set back to 0 in surfaceDestroyed;
     * surfaceChanged relies on the 0/0 pair to spot the first size of each surface.
     */
    private int surfaceWidth = 0;
    private int surfaceHeight = 0;
    private int viewtype = 0;
    /**
     * Scale saved per view type by setViewType, so each type gets back its own zoom level when
     * switched to again.
     */
    float lastDsScale = 1;
    float lastAsScale = 1;
    float lastWbScale = 1;
    /**
     * Current zoom factor, held between MIN_SCALE and MAX_SCALE by scale() and used by clampOffset
     * to limit the pan.
     */
    float scale = 1;
    /**
     * Copy of the boundary flag left by clamping the x offset in drag: 1 when pinned at the
     * positive edge, -1 at the negative edge, 0 otherwise; GetOffsetBoundary returns it.
     */
    int xBoundary = 0;
    /**
     * Scratch output of clampOffset; drag copies it into xBoundary after the x clamp, before the y
     * clamp overwrites it.
     */
    int tempBoundary = 0;
    private float oldDistance = 0;
    private float newDistance = 0;
    /**
     * Pan offset sent to confRenderDraw, truncated to int; x grows with rightward drags and y
     * shrinks with downward ones because drag subtracts y.
     */
    PointF midDraw = new PointF();
    /**
     * Written as a side effect of getPointerDistance with the midpoint of the first two pointers,
     * then read by zoomAtMidpoint.
     */
    private PointF midPoints = new PointF();

    /**
     * Position of the last down or move event; in drag mode each move measures its delta from here
     * and then moves it forward.
     */
    PointF startpoint = new PointF();
    PointF lastPoint = new PointF();
    boolean bMouseDown = false;

    private static final int TOUCH_WAIT_TIME = 50;

    private long lastTouchTime = 0;
    private GestureDetector gestureDetector = null;
    /**
     * Least gap in milliseconds between annotation move events; setMode(MODE_ANNOT) lowers it to
     * 1.
     */
    int waittime = TOUCH_WAIT_TIME;

    /**
     * Owns the EGL display, context and window surface, and runs the draw loop on its own thread;
     * other threads talk to it only through queueEvent, requestRender, stopRendering and the outer
     * semaphores.
     */
    @SuppressWarnings("unchecked")
    private class RenderThread implements Runnable {
        private EGL10 egl;
        private EGLDisplay eglDisplay;
        private EGLSurface eglSurface;
        private EGLContext eglContext;
        private Thread renderThread;
        private volatile boolean running = false;
        /**
         * Used only as a monitor: requestRender notifies on it, and the loop waits on it before
         * its first draw.
         */
        private AtomicBoolean renderSignal = new AtomicBoolean(true);
        /**
         * Tasks queued from other threads and run on the render thread at the top of each loop
         * pass, in order added, while the list's lock is held.
         */
        private ArrayList pendingTasks = new ArrayList();

        public RenderThread() {
        }

        public void pauseRendering() {
        }

        /**
         * Clearing running ends the loop at its next check, and the interrupt wakes a thread that
         * is blocked in wait, sleep or acquire so it reaches the cleanup path.
         */
        public void stopRendering() {
            running = false;
            if (renderThread != null) {
                renderThread.interrupt();
            }
        }

        /**
         * Tasks are only queued while running is true; before the loop starts or after it stops
         * the Runnable is dropped and never runs.
         */
        public void queueEvent(Runnable r) {
            if (running) {
                synchronized (pendingTasks) {
                    pendingTasks.add(r);
                }
            }
        }

        /**
         * Wakes the loop only while it is still waiting for its first draw; after that the loop no
         * longer waits on renderSignal, so the call has no effect.
         */
        public void requestRender() {
            if (running) {
                synchronized (renderSignal) {
                    renderSignal.notifyAll();
                }
            }
        }

        /**
         * Keeps a strict order: signal start, set up EGL and the renderer, signal that GL is
         * ready, wait for a surface size, then draw until stopped. Each exit path releases
         * renderThreadDestroySemaphore so surfaceDestroyed stops blocking, and releases
         * glInitializeSemaphore when EGL fails so the first surfaceChanged is not left waiting.
         */
        @Override
        public void run() {
            if (logUtil != null) {
                logUtil.debug("******** Run begin ********");
            }
            // Stored before the start semaphore is released, so by the time surfaceCreated
            // returns, stopRendering can interrupt this thread.
            this.renderThread = Thread.currentThread();
            renderThreadStartSemaphore.release();
            // EGL has to be current on this thread before confRenderInit, because the context is
            // bound to the thread that calls eglMakeCurrent.
            if (initEgl()) {
                if (renderer != null) {
                    renderer.confRenderInit();
                }
                // Lets the first surfaceChanged go ahead; it then stores the size and releases
                // surfaceReadySemaphore below.
                glInitializeSemaphore.release();
                // Waits until the surface has a size
                try {
                    // Blocks until surfaceChanged has stored a non-zero width and height, so the
                    // first resize never sends a 0 size.
                    surfaceReadySemaphore.acquire();
                    if (renderer != null && conf != null) {
                        renderer.confRenderResize(conf.getConfHandle(),
                                viewtype, surfaceWidth, surfaceHeight);
                    }
                } catch (InterruptedException e) {
                    // An interrupt here comes from stopRendering when the surface goes away before
                    // it ever had a size, so the thread shuts down without drawing.
                    renderThreadDestroySemaphore.release();
                    destroyEgl();
                    return;
                }

                // Starts at the current maxFrameRate and is worked out again only when
                // conf.getAuxA() or conf.getAuxB() changes, so a later setMaxFrameRate takes
                // effect at the next such change.
                int curFrameRate = maxFrameRate;
                int curFrameWidth = 0;
                int curFrameHeight = 0;
                long start = System.currentTimeMillis();
                long now = 0;
                boolean rendered = false;

                // Set only here, so queueEvent and requestRender drop their calls until the first
                // size has been handled.
                running = true;
                while (running) {
                    // Executes Runnables pending for rendering
                    synchronized (pendingTasks) {
                        // Draining inside the lock means a task queued while the drain runs also
                        // runs in this pass.
                        while (pendingTasks.size() > 0) {
                            ((Runnable) pendingTasks.remove(0)).run();
                        }
                    }

                    // Waits for the first render request
                    if (!rendered) {
                        // Only the first pass waits for a request; rendered stays true afterwards,
                        // so the loop runs on without blocking, held back only by the frame-rate
                        // sleep below.
                        synchronized (renderSignal) {
                            try {
                                renderSignal.wait();
                            } catch (InterruptedException e) {
                                break;
                            }
                        }
                    }

                    // The 0 starting values make the first non-zero pair count as a change and set
                    // the rate.
                    if (conf != null
                            && (conf.getAuxA() != curFrameWidth || conf
                            .getAuxB() != curFrameHeight)) {
                        curFrameWidth = conf.getAuxA();
                        curFrameHeight = conf.getAuxB();
                        // A zero in either value leaves the rate at maxFrameRate rather than
                        // dividing by a zero pixel count.
                        if ((curFrameHeight == 0) || (curFrameWidth == 0)) {
                            curFrameRate = maxFrameRate;
                        } else {
                            if (curFrameWidth * curFrameHeight <= FRAMESIZE_HIGHT_1080P
                                    * FRAMESIZE_WIDTH_1080P) {
                                curFrameRate = maxFrameRate;
                            } else {
                                // Lowers the rate in proportion to how far the pixel count goes
                                // past 1920x1080. For 3840x2160 (8294400 pixels) at maxFrameRate
                                // 30: 30 * 2073600 / 8294400 = 7 with integer division, then
                                // clamped to 1..30. The Math.max with 1 keeps the later 1000 /
                                // curFrameRate from dividing by zero.
                                curFrameRate = Math.max(1, Math.min(
                                        GLOBAL_MAX_FRAME_RATE,
                                        maxFrameRate
                                                * (FRAMESIZE_HIGHT_1080P * FRAMESIZE_WIDTH_1080P)
                                                / (curFrameWidth * curFrameHeight)));
                            }
                        }
                        if (logUtil != null) {
                            logUtil.info("ConfGLView ", "render width\uff1a" + curFrameWidth
                                    + ", height:" + curFrameHeight
                                    + ", frameRate:" + curFrameRate);
                        }
                    }
                    // Throttles drawing to the current frame rate
                    now = System.currentTimeMillis();
                    long delta = now - start;
                    // Frames are spaced at least 1000 / curFrameRate ms apart, using integer
                    // division: at 30 fps that is 33 ms. Inside that window the thread sleeps for
                    // the rest of the window and loops again without drawing. A negative delta, from
                    // the wall clock moving back, skips the wait and draws at once.
                    if (delta <= 1000 / curFrameRate && delta >= 0) {
                        try {
                            Thread.sleep(1000 / curFrameRate - delta);
                        } catch (InterruptedException e) {
                            logUtil.info("ConfGLView ", "sleep\uff1a" + delta + "error");
                        }

                        rendered = true;
                        continue;
                    }
                    // Marks the start of the next frame window only when a frame is about to be
                    // drawn, so every sleep is measured from the last draw.
                    start = now;

                    if (renderer != null && conf != null) {
                        // Passes 1 only when no gesture or other mode is active; drag, zoom,
                        // annotation and control modes pass 0.
                        int bNeedDraw = (mode == MODE_NONE) ? 1 : 0;
                        int result = renderer.confRenderDraw(conf.getConfHandle(),
                                viewtype, scale * 100,
                                (int) midDraw.x, (int) midDraw.y, bNeedDraw);
                        // Any other result, including errors, still swaps, so only
                        // FRAME_NOTNEED_RENDER keeps the previous frame on screen.
                        if (result != FRAME_NOTNEED_RENDER) {
                            egl.eglSwapBuffers(eglDisplay, eglSurface);
                        }
                    }
                    rendered = true;
                }
                // Released before destroyEgl, so surfaceDestroyed can go on while the EGL objects
                // are still being torn down.
                renderThreadDestroySemaphore.release();
                destroyEgl();
            } else {
                if (logUtil != null) {
                    logUtil.error("initEGL() failed. GL Thread exiting...");
                }
                // Both are released when EGL fails so that neither surfaceChanged nor
                // surfaceDestroyed blocks waiting for this thread.
                glInitializeSemaphore.release();
                renderThreadDestroySemaphore.release();
            }
        }

        /**
         * Sets up the default display, a config with 8-bit RGBA and a 16-bit depth buffer, a
         * context, and a window surface on this view's holder, then makes them current. Every
         * failure step calls destroyEgl, which copes with a partly built state, and returns false.
         */
        private boolean initEgl() {
            if (logUtil != null) {
                logUtil.debug("Egl init, Begin!");
            }

            egl = (EGL10) EGLContext.getEGL();

            eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            if (EGL10.EGL_NO_DISPLAY == eglDisplay) {
                if (logUtil != null) {
                    logUtil.error("eglGetDisplay() failed");
                }
                destroyEgl();
                return false;
            }

            // Receives the major and minor EGL versions from eglInitialize; the values are not
            // used afterwards.
            int versions[] = new int[2];
            if (!egl.eglInitialize(eglDisplay, versions)) {
                if (logUtil != null) {
                    logUtil.error("eglInitialize() failed");
                }
                destroyEgl();
                return false;
            }

            // Window surface
            int surfaceType = 4;

            // RGB 8/8/8/8
            int r = 8;
            int g = 8;
            int b = 8;
            int a = 8;

            int depthSize = 16;

            // Flat key/value pairs that must end with EGL_NONE; the first matching config is the
            // only one asked for and used.
            int[] attribList = new int[] {EGL10.EGL_SURFACE_TYPE,
                    surfaceType, EGL10.EGL_RED_SIZE, r, EGL10.EGL_GREEN_SIZE, g,
                    EGL10.EGL_BLUE_SIZE, b, EGL10.EGL_ALPHA_SIZE, a,
                    EGL10.EGL_DEPTH_SIZE, depthSize, EGL10.EGL_NONE };
            EGLConfig eglConfigs[] = new EGLConfig[1];
            int numConfigs[] = new int[1];
            // A successful call can still return zero configs, so numConfigs is checked as well.
            if (!egl.eglChooseConfig(eglDisplay, attribList, eglConfigs, 1,
                    numConfigs) || numConfigs[0] <= 0) {
                if (logUtil != null) {
                    logUtil.error("eglChooseConfig() failed");
                }
                destroyEgl();
                return false;
            }

            EGLConfig config = eglConfigs[0];
            eglContext = egl.eglCreateContext(eglDisplay, config,
                    EGL10.EGL_NO_CONTEXT, null);
            if (EGL10.EGL_NO_CONTEXT == eglContext) {
                if (logUtil != null) {
                    logUtil.error("eglCreateContext() failed");
                }
                destroyEgl();
                return false;
            }

            // Gives the surface one 200 ms grace period to become valid. If interrupted, the
            // interrupt flag is set again so the loop's later blocking calls still see it.
            if (!getHolder().getSurface().isValid()) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    if (logUtil != null) {
                        logUtil.warn("ConfGLView ", "InterruptedException");
                    }
                    Thread.currentThread().interrupt();
                }
            }

            if (!getHolder().getSurface().isValid()) {
                destroyEgl();
                return false;
            }
            // Uses the view's SurfaceHolder as the native window, which is why a valid surface is
            // needed just before this call.
            eglSurface = egl.eglCreateWindowSurface(eglDisplay, config,
                    getHolder(), null);
            if (EGL10.EGL_NO_SURFACE == eglSurface) {

                if (logUtil != null) {
                    logUtil.error("eglCreateWindowSurface() failed");
                }
                destroyEgl();
                return false;
            }

            if (!egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface,
                    eglContext)) {

                if (logUtil != null) {
                    logUtil.error("eglMakeCurrent() failed");
                }
                destroyEgl();
                return false;
            }
            if (logUtil != null) {
                logUtil.debug("Egl init success, End!");
            }
            return true;
        }

        /**
         * Each handle is checked before it is freed and nulled after, so this runs safely from any
         * failure point in initEgl and again at shutdown.
         */
        private void destroyEgl() {
            if (DEBUG) {
                if (logUtil != null) {
                    logUtil.debug("Egl Destroy, Begin!");
                }
            }
            // egl is null only before initEgl ran or after an earlier destroyEgl; both mean there
            // is nothing left to free.
            if (egl == null) {
                return;
            }

            if (eglDisplay != null && EGL10.EGL_NO_DISPLAY != eglDisplay) {
                // Unbinds the context from this thread first, so the surface and context are not
                // current while they are destroyed.
                egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE,
                        EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                if (eglSurface != null && EGL10.EGL_NO_SURFACE != eglSurface) {
                    egl.eglDestroySurface(eglDisplay, eglSurface);
                    eglSurface = null;
                }
                if (eglContext != null && EGL10.EGL_NO_CONTEXT != eglContext) {
                    egl.eglDestroyContext(eglDisplay, eglContext);
                    eglContext = null;
                }

                // Terminates the display last, after the objects made from it are gone.
                egl.eglTerminate(eglDisplay);
                eglDisplay = null;
            }

            egl = null;

            if (logUtil != null) {
                logUtil.debug("Egl Destroy, End!");
            }

        }
    }

    // Resizes the renderer to the current surface size on the render thread
    private class ResizeTask implements Runnable {
        /**
         * Runs on the render thread through queueEvent and reads viewtype and the surface size
         * when it runs, not when it was queued, so several queued resizes all apply the latest
         * size.
         */
        @Override
        public void run() {
            if (renderer != null && conf != null) {
                if (logUtil != null) {
                    logUtil.info("ConfGLView ",
                            "ResizeEvent  conf.getConfHandle() = "
                                    + conf.getConfHandle());
                }
                renderer.confRenderResize(conf.getConfHandle(), viewtype,
                        surfaceWidth, surfaceHeight);
            }
        }
    }

    /**
     * The render thread is not started here; it starts in surfaceCreated once the holder reports a
     * surface.
     */
    public ConfGLView(Context context) {
        super(context);
        init();
    }

    public ConfGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Starts with view type 2, so the first setViewType to another type saves the current scale
     * into lastAsScale.
     */
    private void init() {
        SurfaceHolder holder = this.getHolder();
        holder.addCallback(this);
        holder.setFormat(PixelFormat.RGB_565);
        viewtype = 2;
    }

    /**
     * Gives the annotation handler the current surface size; before the first surfaceChanged, or
     * after surfaceDestroyed, that size is 0x0.
     */
    public void clearAllAnnot(int type) {
        annoHandler.applyRegion(type, surfaceWidth, surfaceHeight);
    }

    public void clearAllAnnot() {
        annoHandler.resetRegion();
    }

    /**
     * Half the surface size, the centre point that clampOffset measures pan limits from.
     */
    public int GetBoundaryX() {
        return (surfaceWidth / 2);
    }

    public int GetBoundaryY() {
        return (surfaceHeight / 2);
    }

    public int GetOffsetX() {
        return (int) midDraw.x;
    }

    public int GetOffsetBoundary() {
        return xBoundary;
    }

    public int GetOffsetY() {
        return (int) midDraw.y;
    }

    public float GetScaleFactor() {
        return scale;
    }

    public void SetScaleFactor(float scale) {
        this.scale = scale;
    }

    /**
     * The same client is used by the render thread for handles and sizes, by onTouch for control
     * messages, and by the annotation handler. Until it is set, drawing, resizes and control
     * messages are skipped.
     */
    public void setConf(ConferenceClient conf) {
        if (logUtil != null) {
            logUtil.info("confGLViewHandler", "setConf,conf = " + conf);
        }
        this.conf = conf;
        annoHandler.setController(conf);
    }

    public void setGD(GestureDetector gd) {
        this.gestureDetector = gd;
    }

    public void setScreenSize(int width, int height) {

    }

    public void setAnnotState(int type) {
        annoHandler.setMode(type);
    }

    public void setUserId(int userId) {
        annoHandler.setExtraValue(userId);
    }

    public boolean setAnnotType(int type, int width, int color) {
        return annoHandler.setDrawType(type, width, color);
    }

    /**
     * Values of 0 or less and values above 30 fall back to GLOBAL_MAX_FRAME_RATE, so maxFrameRate
     * always stays within 1..30.
     */
    public void setMaxFrameRate(int maxFrameRate) {
        if (logUtil != null) {
            logUtil.info("ConfGLView ", "set max frame rate = " + maxFrameRate);
        }
        if (maxFrameRate <= 0 || maxFrameRate > GLOBAL_MAX_FRAME_RATE) {
            if (logUtil != null) {
                logUtil.info("ConfGLView ", "use global max frame rate = "
                        + GLOBAL_MAX_FRAME_RATE);
            }
            if (this.maxFrameRate != GLOBAL_MAX_FRAME_RATE) {
                this.maxFrameRate = GLOBAL_MAX_FRAME_RATE;
            }
        } else {
            if (this.maxFrameRate != maxFrameRate) {
                this.maxFrameRate = maxFrameRate;
            }
        }
    }

    public void resetMaxFrameRate() {
        if (logUtil != null) {
            logUtil.info("ConfGLView ", "reset max frame rate");
        }
        setMaxFrameRate(GLOBAL_MAX_FRAME_RATE);
    }
    /**
     * Only wakes the loop if it is still waiting for its first draw.
     */
    public void onResume(){
        if(renderRunnable != null){
            renderRunnable.requestRender() ;
        }
    }

    public void onPause(){
        if(renderRunnable != null){
            renderRunnable.pauseRendering() ;
        }
    }
    /**
     * Rejects values outside MODE_NONE..MODE_CONTROL and leaves the mode unchanged. Entering
     * MODE_ANNOT sets the annotation move throttle to 1 ms, and no other mode sets it back.
     */
    public boolean setMode(int mode) {
        if (logUtil != null) {
            logUtil.info("ConfGLView ", "setMode mode\uff1a" + mode);
        }
        if ((mode < MODE_NONE || mode > MODE_CONTROL)) {
            return false;
        }
        this.mode = mode;
        if (this.mode == MODE_ANNOT) {
            waittime = 1;
        }
        return true;
    }

    /**
     * Moves the pan so that the point under the pinch stays put while zooming. For a 1000x800
     * surface, midpoint (300, 400) and a distance ratio of 120/100: the offset from the centre is
     * (200, 0), times 0.2 gives drag(40, 0).
     */
    private void zoomAtMidpoint(float newDist, float oldDist) {
        float centerX = surfaceWidth / 2.0f;
        float centerY = surfaceHeight / 2.0f;
        float x = centerX - midPoints.x;
        float y = centerY - midPoints.y;

        // The fraction the pinch grew or shrank by in this step; 0 means no change and so no
        // shift.
        float ratioRespectCenter = (newDist / oldDist) - 1;

        float deltaFromCenterX = x * ratioRespectCenter;
        float deltaFromCenterY = y * ratioRespectCenter;

        drag(deltaFromCenterX, deltaFromCenterY);
    }

    /**
     * Measures from the first two pointers only; for pointers at (0, 0) and (30, 40) it returns 50
     * and sets midPoints to (15, 20). With fewer than two pointers it returns -1 and leaves
     * midPoints as it was, and callers test for that -1.
     */
    @SuppressWarnings("deprecation")
    private float getPointerDistance(MotionEvent event) {
        if (event.getPointerCount() >= 2) {
            float dis = 0.0f;
            float distanceX = 0.0f;
            float distanceY = 0.0f;

            distanceX = event.getX(0) - event.getX(1);
            distanceY = event.getY(0) - event.getY(1);
            midPoints.x = (event.getX(0) + event.getX(1)) / 2;
            midPoints.y = (event.getY(0) + event.getY(1)) / 2;
            dis = (float) Math.sqrt(distanceX * distanceX + distanceY
                    * distanceY);

            return (dis);
        }

        return -1;
    }


    /**
     * Limits a pan offset so the scaled picture keeps covering the view: the limit is halfSize *
     * (scale - 1). With halfSize 540 and scale 2, an offset of 600 gives (540 + 600) / 2 = 570 >
     * 540, so it is clamped to 540 and tempBoundary becomes 1; an offset of 500 gives 520, which
     * passes with tempBoundary 0. At scale 1 any non-zero offset clamps to 0.
     */
    private float clampOffset(float offset, float halfSize, float scale) {
        if (offset >= 0) {
            if ((halfSize + offset) / scale > halfSize) {
                offset = halfSize * (scale - 1);
                tempBoundary = 1;
            } else {
                tempBoundary = 0;
            }
        } else {
            // Mirror of the positive case: a negative offset is clamped to -halfSize * (scale - 1)
            // and flagged -1.
            if ((halfSize - offset) / scale > halfSize) {
                offset = -(halfSize * (scale - 1));
                tempBoundary = -1;
            } else {
                tempBoundary = 0;
            }
        }
        return offset;
    }

    /**
     * Adds a screen delta to the pan and clamps both axes against the current scale. Callers give
     * the delta in screen pixels with y pointing down.
     */
    public void drag(float x, float y) {
        float halfWidth = surfaceWidth / 2.0f;
        float halfHeight = surfaceHeight / 2.0f;
        midDraw.x += x;
        // Subtracted, so a downward finger movement lowers midDraw.y.
        midDraw.y -= y;
        midDraw.x = clampOffset(midDraw.x, halfWidth, scale);
        // Must be taken before clamping y, because clampOffset overwrites tempBoundary on every
        // call.
        xBoundary = tempBoundary;
        midDraw.y = clampOffset(midDraw.y, halfHeight, scale);
    }

    /**
     * Keeps scale within MIN_SCALE..MAX_SCALE. At or below 1 the pan is reset to centre, and above
     * 4 the scale is capped with the pan grown by the capped ratio. Otherwise the pan grows by the pinch ratio and
     * then shifts by zoomAtMidpoint. oldDist must be non-zero.
     */
    public void scale(float newDist, float oldDist) {
        // For scale 2 with newDist 300 and oldDist 100, newScale is 6; the MAX_SCALE branch caps
        // it at 4 and doubles the pan, since 4 / 2 = 2.
        float newScale = scale * newDist / oldDist;
        if (newScale <= MIN_SCALE) {
            scale = MIN_SCALE;
            midDraw.x = 0;
            midDraw.y = 0;

        } else if (newScale > MAX_SCALE) {
            float ratio = MAX_SCALE / scale;
            scale = MAX_SCALE;
            midDraw.x *= ratio;
            midDraw.y *= ratio;
        } else {
            scale = newScale;
            midDraw.x *= newDist / oldDist;
            midDraw.y *= newDist / oldDist;
            zoomAtMidpoint(newDist, oldDist);
        }

    }

    /**
     * Only view types 2 and 512 keep their own saved scale; switching to or from any other type
     * keeps the current scale. When the type changes, the pan is reset and a resize is queued if a
     * client is set. The annotation handler gets the type on every call, even when it has not
     * changed.
     */
    public void setViewType(int type) {
        if (viewtype != type) {
            switch (viewtype) {
                case 2:
                    lastAsScale = scale;
                    break;
                case 512:
                    lastWbScale = scale;
                    break;
                default:
                    break;
            }
            switch (type) {
                case 2:
                    scale = lastAsScale;
                    break;
                case 512:
                    scale = lastWbScale;
                    break;
                default:
                    break;
            }

            // The old pan belongs to the old view, so it starts centred; clamping happens at the
            // next drag.
            midDraw.x = 0;
            midDraw.y = 0;
            viewtype = type;
            if (conf != null) {
                resize();
            }
        }
        this.annoHandler.setViewIndex(type);
    }

    /**
     * Wakes the render loop if it is still waiting for its first draw; once it runs continuously
     * it picks up new scale and pan at its next frame anyway.
     */
    public void update() {
        if (renderRunnable != null) {
            renderRunnable.requestRender();
        }
    }

    /**
     * Always returns true, so the view uses every event. A gesture detector set through setGD sees
     * each event first, and an event it handles skips the mode logic below.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // A gesture the detector handles does not update startpoint or mode, so a drag or zoom in
        // progress keeps its older values.
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                startpoint.set(event.getX(), event.getY());
                if (Conference.IsOpenLogPrint) {
                    // With logging on, a down event at x or y of 0 or less is dropped before any
                    // mode logic, so no drag starts from it.
                    if (startpoint.x <= 0 || startpoint.y <= 0) {
                        if (logUtil != null) {
                            logUtil.info("ConfGLView ",
                                    "onTouch ACTION_DOWN event received, before mode\uff1a"
                                            + mode
                                            + ", startpoint.x <= 0 || startpoint.y <= 0.");
                        }
                        return true;
                    }
                }
                // A single touch in MODE_NONE starts a drag; other modes keep their own meaning
                // for the touch.
                if (mode == MODE_NONE) {
                    if (logUtil != null) {
                        logUtil.info("ConfGLView ",
                                "onTouch ACTION_DOWN event received, before mode\uff1aMODE_NONE, after mode: MODE_DRAG.");
                    }
                    mode = MODE_DRAG;
                } else if (mode == MODE_ANNOT) {
                    // lastPoint now points to the same PointF object as startpoint, so later
                    // changes to startpoint show through lastPoint until a move replaces it.
                    lastPoint = startpoint;
                    bMouseDown = true;
                    annoHandler.onTouchDown(lastPoint);
                } else if (mode == MODE_CONTROL) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Packs the touch point into one int, y in the high 16 bits and x in the low
                    // 16 bits; x = 100, y = 200 gives (200 << 16) | 100 = 13107300. Coordinates
                    // above 65535 or below 0 wrap within their 16 bits.
                    int position = ((y & 0xFFFF) << 16) | (x & 0xFFFF);
                    if (conf != null) {
                        // A touch-down sends two messages in this order, code 2 then code 0, both
                        // with the same packed position.
                        conf.sendAsInputMsg(2L, 0L, position);
                        conf.sendAsInputMsg(0L, 0L, position);
                    }
                }
            break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (mode == MODE_ANNOT) {
                    if (logUtil != null) {
                        logUtil.info("ConfGLView ",
                                "onTouch ACTION_POINTER_DOWN event received, before mode\uff1aMODE_ANNOT.");
                    }
                } else {
                    // A second finger records the starting pinch distance. Only distances over 10
                    // px switch to zoom, which keeps fingers that are almost together from giving
                    // huge ratios; control mode keeps its mode.
                    oldDistance = getPointerDistance(event);
                    if (oldDistance == -1) {
                        if (logUtil != null) {
                            logUtil.info("ConfGLView ",
                                    "onTouch ACTION_POINTER_DOWN event received, before mode\uff1a"
                                            + mode
                                            + ", oldDistance is -1.");
                        }
                    } else if (oldDistance > 10f && mode != MODE_CONTROL) {
                        if (logUtil != null) {
                            logUtil.info("ConfGLView ",
                                    "onTouch ACTION_POINTER_DOWN event received, before mode\uff1a"
                                            + mode
                                            + ", after mode: MODE_ZOOM.");
                        }
                        mode = MODE_ZOOM;
                    }
                }
                break;

            // Handles both the last finger and a non-last finger lifting. ACTION_POINTER_UP still
            // lists the lifting pointer, so getPointerDistance can still see two pointers here.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == MODE_DRAG) {
                    if (logUtil != null) {
                        logUtil.info("ConfGLView ",
                                "onTouch ACTION_UP/ACTION_POINTER_UP event received, before mode\uff1aMODE_DRAG, after mode: MODE_NONE.");
                    }
                    // Applies the delta since the last move, then ends the drag; the render
                    // request is made at the end of this case.
                    drag(event.getX() - startpoint.x, (event.getY()
                            - startpoint.y));
                    mode = MODE_NONE;
                } else if (mode == MODE_ZOOM) {
                    // The final pinch step is applied only when the two points are more than 10 px
                    // apart, then the mode goes back to MODE_NONE either way.
                    float dis = getPointerDistance(event);
                    if (dis == -1) {
                        if (logUtil != null) {
                            logUtil.info("ConfGLView ",
                                    "onTouch ACTION_UP/ACTION_POINTER_UP event received, before mode\uff1aMODE_ZOOM, after mode: MODE_NONE. newDist is -1");
                        }
                        mode = MODE_NONE;
                        return true;
                    }
                    if (dis > 10f) {
                        scale(dis, oldDistance);
                    }
                    if (logUtil != null) {
                        logUtil.info("ConfGLView ",
                                "onTouch ACTION_UP/ACTION_POINTER_UP event received, before mode\uff1aMODE_ZOOM, after mode: MODE_NONE.");
                    }
                    mode = MODE_NONE;
                } else if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP
                        && mode == MODE_ANNOT) {
                    // Annotation strokes end only on ACTION_UP, so lifting a second finger does
                    // not end the stroke.
                    PointF p = new PointF();
                    p.x = event.getX();
                    p.y = event.getY();

                    annoHandler.onTouchUp(p);

                    bMouseDown = false;
                } else if (mode == MODE_CONTROL) {
                    // Lifting sends code 1 with the packed position.
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    int position = ((y & 0xFFFF) << 16) | (x & 0xFFFF);
                    if (conf != null) {
                        conf.sendAsInputMsg(1L, 0L, position);
                    }
                }
                // Asks for a redraw after each lift, whatever the mode.
                update();
                break;
            // Only an active drag is ended; a cancelled zoom stays in MODE_ZOOM until a later up
            // event.
            case MotionEvent.ACTION_CANCEL:
                if (mode == MODE_DRAG) {
                    if (logUtil != null) {
                        logUtil.info("ConfGLView ",
                                "onTouch ACTION_CANCEL event received, before mode\uff1aMODE_DRAG, after mode: MODE_NONE.");
                    }
                    mode = MODE_NONE;
                }
                break;
            // Move events are handled per mode: throttled annotation points, incremental drag,
            // incremental pinch, or a control message.
            case MotionEvent.ACTION_MOVE:

                if (Conference.IsOpenLogPrint) {
                    event.getX();
                    event.getY();
                }
                if (bMouseDown && mode == MODE_ANNOT) {
                    Calendar c = Calendar.getInstance();

                    // Drops moves closer together than waittime ms since the last accepted one,
                    // measured by the wall clock; 50 ms by default and 1 ms after
                    // setMode(MODE_ANNOT).
                    if ((c.getTimeInMillis() - lastTouchTime) < waittime) {
                        return true;
                    }

                    lastTouchTime = c.getTimeInMillis();

                    PointF p = new PointF();

                    p.x = event.getX();
                    p.y = event.getY();
                    // Points with x or y at 0 or less are dropped, but still count as accepted for
                    // the throttle above.
                    if ((p.x <= 0) || (p.y <= 0)) {
                        return true;
                    }
                    annoHandler.onTouchMove(p);
                    lastPoint = p;
                } else if (mode == MODE_DRAG) {
                    // Incremental: the delta is measured from the previous move, and startpoint
                    // then moves to this event so the next delta starts here.
                    drag(event.getX() - startpoint.x,
                            (event.getY() - startpoint.y));
                    startpoint.x = event.getX();
                    startpoint.y = event.getY();
                    update();
                } else if (2 == mode) {
                    // Each step scales by newDistance / oldDistance, and oldDistance is then moved
                    // forward, so the steps multiply up to the whole pinch.
                    newDistance = getPointerDistance(event);
                    if (newDistance == -1) {
                        return true;
                    }
                    scale(newDistance, oldDistance);
                    oldDistance = newDistance;
                    update();
                } else if (mode == MODE_CONTROL) {
                    int x = (int) (event.getX());
                    int y = (int) (event.getY());
                    // Each move sends code 2 with the packed position.
                    int position = ((y & 0xFFFF) << 16) | (x & 0xFFFF);
                    if (conf != null) {
                        conf.sendAsInputMsg(2L, 0L, position);
                    }
                }
                break;
            default:
                break;
        }

        return true;
    }



    /**
     * Runs on the UI thread and blocks until the new render thread has started, so stopRendering
     * can always reach it after this returns. Fresh semaphores with no permits are made for each
     * surface, so permits from an earlier surface cannot carry over.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (DEBUG) {
            if (logUtil != null) {
                logUtil.info("ConfGLView ", "pre surfaceCreated() nnnn ...");
            }
        }

        // Touch handling is switched on only once a surface exists.
        this.setOnTouchListener(this);

        this.renderRunnable = new RenderThread();
        this.renderThreadStartSemaphore = new Semaphore(0);
        this.renderThreadDestroySemaphore = new Semaphore(0);
        this.surfaceReadySemaphore = new Semaphore(0);
        this.glInitializeSemaphore = new Semaphore(0);
        Thread t = new Thread(this.renderRunnable, "MEETING_GL_Thread");
        t.start();

        boolean interrupted = false;
        // Keeps waiting through interrupts, then sets the interrupt flag again afterwards so the
        // caller still sees it.
        for (; ; ) {
            try {
                this.renderThreadStartSemaphore.acquire();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }

        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        if (DEBUG) {
            if (logUtil != null) {
                logUtil.info("ConfGLView ", "post surfaceCreated()");
            }
        }
    }

    /**
     * Stops the loop and blocks until the render thread has released its destroy semaphore, so
     * drawing to the old surface has ended before the surface is gone.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (DEBUG) {
            if (logUtil != null) {
                logUtil.info("ConfGLView ", "pre surfaceDestroyed()...");
            }
        }

        if (this.renderRunnable != null) {
            this.renderRunnable.stopRendering();
        }
        boolean interrupted = false;
        // Same wait as in surfaceCreated: retry through interrupts and restore the flag
        // afterwards.
        for (; ; ) {
            try {
                this.renderThreadDestroySemaphore.acquire();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }

        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        // Resetting to 0 makes the first surfaceChanged after the next surfaceCreated take the
        // first-size path again and release the new thread's surfaceReadySemaphore.
        surfaceWidth = 0;
        surfaceHeight = 0;
        if (DEBUG) {
            if (logUtil != null) {
                logUtil.info("ConfGLView ", "post surfaceDestroyed()");
            }
        }
    }

    // First valid size releases the render thread; later sizes trigger a resize
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Zero or negative sizes are ignored, so the render thread never gets a 0 size from here.
        if (w <= 0 || h <= 0) {
            return;
        }

        // A callback with the same size as before does nothing, so no extra resize is queued.
        if (w != surfaceWidth || h != surfaceHeight) {
            // On the first size, waits until the render thread has finished EGL setup (or failed)
            // before releasing it to do its first resize. The size is stored first so the thread
            // reads it when it wakes.
            if (surfaceWidth == 0 && surfaceHeight == 0) {
                surfaceWidth = w;
                surfaceHeight = h;
                this.glInitializeSemaphore.acquireUninterruptibly();
                if (DEBUG) {
                    if (logUtil != null) {
                        logUtil.info("ConfGLView ", "Surface ready: w = " + w + ", h = " + h);
                    }
                }
                surfaceReadySemaphore.release();
            } else {
                surfaceWidth = w;
                surfaceHeight = h;
                if (DEBUG) {
                    if (logUtil != null) {
                        logUtil.info("ConfGLView ", "Surface resize: w = " + w + ", h = " + h);
                    }
                }
                // Later sizes go through the render queue, because the thread is running and owns
                // the GL context.
                resize();
            }
        }
    }

    /**
     * Queues the resize on the render thread and then asks for a render; the queueing step does
     * nothing unless the loop is running.
     */
    public void resize() {
        if (renderRunnable != null) {
            renderRunnable.queueEvent(new ResizeTask());
            renderRunnable.requestRender();
        }
    }
}
