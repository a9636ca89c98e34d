/*
 * Shows a conference render in a SurfaceView on a dedicated EGL thread, and turns touches into pan
 * and zoom offsets, annotation calls or remote input messages depending on the current mode.
 * surfaceCreated starts RenderRunnable and blocks until it runs. The thread sets up EGL, lets the
 * first surfaceChanged record the size, then waits for that call's ready signal before resizing
 * and entering its draw loop. Touch handlers write scale and midDraw on the UI thread, and the
 * loop reads them in each confRenderDraw call. surfaceDestroyed asks the thread to stop and blocks
 * until it leaves its loop.
 */
package com.huawei.mediaaux.data;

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

import unnamed.ConfInstance;
import unnamed.LogUtil;

public class ConfGLView extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener {
    private static final String TAG = "GLSurfaceView";
    private static final String TAG_RENDER_RUNNABLE = "GLSurfaceView.Render";

    /**
     * Return values of confRenderDraw; RE_NEW makes the loop skip eglSwapBuffers for that frame.
     */
    public static final int NONE_NEW = 0;
    public static final int RE_NEW = 1;
    /**
     * Frame-rate cap in frames per second, kept in 1..30 by setMaxFrameRate. The render thread
     * copies it only at loop start and when the reported frame size changes, so a new value takes
     * effect at one of those points.
     */
    private int maxFrameRate = GLOBAL_MAX_FRAME_RATE;

    private Conference renderer = Conference.getInstance();
    private RenderRunnable renderRunnable;
    /**
     * Handshake semaphores, recreated with zero permits in surfaceCreated: start is released once
     * the render thread runs, glInitialize once EGL setup ends (success or not), surfaceReady by
     * the first surfaceChanged, and destroy when the thread stops.
     */
    private Semaphore renderThreadStartSemaphore;
    private Semaphore renderThreadDestroySemaphore;
    private Semaphore surfaceReadySemaphore;
    private Semaphore glInitializeSemaphore;
    private PointerHandler annoHandler = new PointerHandler();

    private ConfInstance conf = null;

    /**
     * Touch modes: DRAG and ZOOM are entered from touches, ANNOT forwards points to annoHandler,
     * CONTROL sends input messages through conf; setMode accepts only 0..4.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_DRAG = 1;
    public static final int MODE_ZOOM = 2;
    public static final int MODE_ANNOT = 3;
    public static final int MODE_CONTROL = 4;

    /**
     * Volatile because the UI thread writes it in onTouch while the render thread reads it to pick
     * the scroll flag.
     */
    private volatile int mode = MODE_NONE;

    /**
     * Owns the EGL objects and the render loop; every EGL call in this class is made from run() on
     * the render thread.
     */
    private class RenderRunnable implements Runnable {
        private EGL10 egl;
        private EGLDisplay eglDisplay;
        private EGLContext eglContext;
        private EGLSurface eglSurface;
        private Thread renderThread;
        /**
         * Set true only just before the loop starts, so queueEvent and requestRender drop calls
         * made before that or after requestExit.
         */
        private volatile boolean running = false;
        /**
         * Used only as a monitor for wait and notifyAll; its boolean value is never read.
         */
        private AtomicBoolean renderLock = new AtomicBoolean(true);
        /**
         * Pending Runnables for the render thread, guarded by the list's own monitor and drained
         * in order at the top of each loop pass.
         */
        private ArrayList eventQueue = new ArrayList();

        /**
         * Unbinds the context first, then destroys surface and context and terminates the display,
         * so nothing is current while freed. Every field is nulled, so a second call returns at
         * once because egl is null.
         */
        private void destroyEgl() {
            if (logUtil != null) logUtil.debug("Egl Destroy, Begin!");
            if (egl == null) {
                return;
            }

            if (eglDisplay != null && EGL10.EGL_NO_DISPLAY != eglDisplay) {
                egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);

                if (eglSurface != null && EGL10.EGL_NO_SURFACE != eglSurface) {
                    egl.eglDestroySurface(eglDisplay, eglSurface);
                    eglSurface = null;
                }

                if (eglContext != null && EGL10.EGL_NO_CONTEXT != eglContext) {
                    egl.eglDestroyContext(eglDisplay, eglContext);
                    eglContext = null;
                }

                egl.eglTerminate(eglDisplay);
                eglDisplay = null;
            }
            egl = null;
            if (logUtil != null) logUtil.debug("Egl Destroy, End!");
        }

        /**
         * Returns false after tearing down whatever was created when any step fails; on success
         * the context and window surface are current on the calling thread.
         */
        private boolean initEgl() {
            if (logUtil != null) logUtil.debug("Egl init, Begin!");
            egl = (EGL10)EGLContext.getEGL();
            eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

            if (EGL10.EGL_NO_DISPLAY == eglDisplay) {
                if (logUtil != null) logUtil.error("eglGetDisplay() failed");
                destroyEgl();
                return false;
            }

            int[] version = new int[2];
            if (!egl.eglInitialize(eglDisplay, version)) {
                if (logUtil != null) logUtil.error("eglInitialize() failed");
                destroyEgl();
                return false;
            }

            // Choose the config
            int[] numConfigs = new int[1];
            EGLConfig[] configs = new EGLConfig[1];
            // Asks for a window-capable config with 8 bits per RGBA channel and a 16-bit depth
            // buffer; only the first match is used.
            int[] configSpec = new int[]{
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_WINDOW_BIT,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_DEPTH_SIZE, 16,
                EGL10.EGL_NONE
            };
            if (!egl.eglChooseConfig(eglDisplay, configSpec, configs, 1, numConfigs) || (numConfigs[0] <= 0)) {
                if (logUtil != null) logUtil.error("eglChooseConfig() failed");
                destroyEgl();
                return false;
            }

            EGLConfig eglConfig = configs[0];
            eglContext  = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, null);
            if (EGL10.EGL_NO_CONTEXT == eglContext) {
                if (logUtil != null) logUtil.error("eglCreateContext() failed");
                destroyEgl();
                return false;
            }

            // A surface that is not yet valid gets one 200 ms grace period before setup gives up;
            // an interrupt ends the wait early and keeps the thread's interrupt flag set.
            if (!getHolder().getSurface().isValid()) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    if (logUtil != null) logUtil.warn("ConfGLView ", "InterruptedException");
                    Thread.currentThread().interrupt();
                }
            }

            if (!getHolder().getSurface().isValid()) {
                destroyEgl();
                return false;
            }
            // Binds the EGL surface to this view's SurfaceHolder, so buffers swapped here appear
            // in the view.
            eglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfig, getHolder(), null);
            if (EGL10.EGL_NO_SURFACE == eglSurface) {
                if (logUtil != null) logUtil.error("eglCreateWindowSurface() failed");
                destroyEgl();
                return false;
            }

            if (!egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
                if (logUtil != null) logUtil.error("eglMakeCurrent() failed");
                destroyEgl();
                return false;
            }

            if (logUtil != null) logUtil.debug("Egl init success, End!");
            return true;
        }

        public void onPause() {
        }

        /**
         * Clearing running ends the loop at its next check; the interrupt wakes the thread from
         * renderLock.wait, the frame sleep or the surfaceReady acquire.
         */
        public void requestExit() {
            running = false;
            if (renderThread != null) {
                renderThread.interrupt();
            }
        }

        /**
         * While the loop is running the event runs on the render thread at the start of the next
         * pass; otherwise it is dropped.
         */
        public void queueEvent(Runnable r) {
            if (running) {
                synchronized (eventQueue) {
                    eventQueue.add(r);
                }
            }
        }

        /**
         * Wakes the loop if it is blocked in renderLock.wait; ignored while not running.
         */
        public void requestRender() {
            if (running) {
                synchronized (renderLock) {
                    renderLock.notifyAll();
                }
            }
        }

        @Override
        public void run() {
            if (logUtil != null)logUtil.debug("******** Run begin ********");

            boolean initOK = false;
            // Recorded so requestExit can interrupt this thread.
            renderThread = Thread.currentThread();

            // Released before EGL setup, so surfaceCreated returns as soon as the thread is alive
            // rather than after setup.
            renderThreadStartSemaphore.release();

            initOK = initEgl();

            if (!initOK) {

                if (logUtil != null)logUtil.error("initEGL() failed. GL Thread exiting...");
                // Both permits are released on failure too, so surfaceChanged and surfaceDestroyed
                // do not block on a thread that has already returned.
                glInitializeSemaphore.release();
                renderThreadDestroySemaphore.release();
                return;
            }

            if (renderer != null) {
                renderer.confRenderInit();
            }

            // Unblocks the first surfaceChanged, which stores the size before releasing
            // surfaceReady, so the resize below reads a nonzero size.
            glInitializeSemaphore.release();

            try {
                // Blocks until the first surfaceChanged, then applies that size; later sizes come
                // through ResizeRunnable.
                surfaceReadySemaphore.acquire();

                if (renderer != null && conf != null) {
                    renderer.confRenderResize(conf.getConfHandle(), viewtype, surfaceWidth, surfaceHeight);
                }
            } catch (InterruptedException e) {
                // just quit when the Semaphore is interrupted
                renderThreadDestroySemaphore.release();
                destroyEgl();
                return;
            }

            long nowTime;
            long waitTime;
            // only the first pass waits for a render request
            int ret = 0;
            // Per-loop cap, lowered below maxFrameRate for frames larger than 1920x1080.
            int nMaxFrameRate = maxFrameRate;
            long lastTime = System.currentTimeMillis();
            running = true;

            // Last frame size seen from conf; starting at 0 makes the first nonzero report
            // recompute the cap.
            int fwidth = 0;
            int fheight = 0;

            while (running) {
                // run events
                synchronized (eventQueue) {
                    // Events run while the queue lock is held, so a queueEvent caller waits until
                    // the whole batch is done.
                    while (eventQueue.size() > 0) {
                        ((Runnable)eventQueue.remove(0)).run();
                    }
                }

                if (ret == 0) {
                    synchronized (renderLock) {
                        try {
                            renderLock.wait();
                         } catch (InterruptedException e) {
                             break;
                         }
                    }
                }

                // Values from getResponseCode and getResponseFlag are used as frame width and
                // height; the cap is recomputed only when either changes, and a zero in either
                // keeps the plain cap.
                if(conf != null && (conf.getResponseCode() != fwidth || conf.getResponseFlag() != fheight)){
                    fwidth = conf.getResponseCode();
                    fheight = conf.getResponseFlag();
                    if(fwidth == 0 || fheight == 0){
                        nMaxFrameRate = maxFrameRate;
                    }else{
                        int frameSize = fwidth * fheight;
                        if(frameSize <= FRAMESIZE_WIDTH_1080P * FRAMESIZE_HIGHT_1080P){
                            nMaxFrameRate = maxFrameRate;
                        } else {
                            // Scales the cap by 1080p area over frame area, bounded to 1..30: a
                            // 3840x2160 frame at cap 30 gives 30*2073600/8294400 = 7.5, truncated
                            // to 7, so draws come at most every 142 ms. The product stays within
                            // int for caps up to 30.
                            nMaxFrameRate = Math.max(1, Math.min(GLOBAL_MAX_FRAME_RATE, maxFrameRate * (FRAMESIZE_WIDTH_1080P * FRAMESIZE_HIGHT_1080P) / frameSize));
                        }
                    }

                    if (logUtil != null)logUtil.info("ConfGLView ", "render width：" + fwidth + ", height:" + fheight + ", frameRate:" + nMaxFrameRate);
                }

                nowTime = System.currentTimeMillis();
                waitTime = nowTime - lastTime;

                // Draws once more than one frame interval has passed, or when the clock went
                // backwards; at cap 30 the interval is 1000/30 = 33 ms, so 10 ms after the last
                // draw the else branch sleeps 23 ms.
                if (waitTime > (1000 / nMaxFrameRate) || waitTime < 0) {
                    if (renderer != null && conf != null) {

                        int nScrollDisable;
                        // Scroll flag for the draw call: 0 in any active mode, 1 in MODE_NONE.
                        if (mode != MODE_NONE) {
                            nScrollDisable = 0;
                        }
                        else {
                            nScrollDisable = 1;
                        }

                        // Passes scale as a percentage (1.5 gives 150) and the pan offset
                        // truncated to whole pixels.
                        int drawResult = renderer.confRenderDraw(conf.getConfHandle(), viewtype, scale * 100, (int)midDraw.x, (int)midDraw.y, nScrollDisable, conf.getSharerUserNo());
                        if (RE_NEW != drawResult) {
                            egl.eglSwapBuffers(eglDisplay, eglSurface);
                        }
                    }
                    // ret stays 1 from here on, so the loop paces itself by sleeping rather than
                    // by render requests.
                    ret = 1;
                    lastTime = nowTime;
                    continue;
                } else {
                    try {
                        ret = 1;
                        // An interrupt here only logs; the loop then sees running is false when
                        // requestExit caused it.
                        Thread.sleep((1000 / nMaxFrameRate) - waitTime);
                    } catch (InterruptedException e) {
                        logUtil.info("ConfGLView ", "sleep：" + waitTime + "error");
                    }
                }
            }

            // surfaceDestroyed is unblocked here, before destroyEgl runs on this thread.
            renderThreadDestroySemaphore.release();
            destroyEgl();
        }
    }

    /**
     * Applies the current surface size and viewtype to the renderer on the render thread; queued
     * by resize().
     */
    private class ResizeRunnable implements Runnable {
        @Override
        public void run() {
            if (renderer != null && conf != null) {
                if (logUtil != null) logUtil.info("ConfGLView ", "ResizeEvent  conf.getConfHandle() = " + conf.getConfHandle());
                renderer.confRenderResize(conf.getConfHandle(), viewtype, surfaceWidth, surfaceHeight);
            }
        }
    }

    private static final boolean DEBUG = true;
    /**
     * Upper bound for any frame-rate cap and the fallback for out-of-range values.
     */
    private static final int GLOBAL_MAX_FRAME_RATE = 30;
    private static final int FRAME_NOTNEED_RENDER = 1;
    /**
     * Frame area threshold above which the render loop lowers its cap.
     */
    private static final int FRAMESIZE_WIDTH_1080P = 1920;
    private static final int FRAMESIZE_HIGHT_1080P = 1080;
    private static final int TOUCH_WAIT_TIME = 50;

    /**
     * Max Scale, current is 400%
     */
    private static final float MAX_SCALE = 4.0f;

    /**
     * Min Scale
     */
    private static final float MIN_SCALE = 1.0f;

    private LogUtil logUtil = LogUtil.getAuxInstance();

    public ConfGLView(Context context) {
        super(context);
        init();
    }

    public ConfGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setScreenSize(int screenWidth, int screenHeight) {
    }

    /*
     * SurfaceHolder.Callback:
     *
     * 1) Starts up the GL render thread on surfaceCreated(), which is
     * used strictly for GL rendering, and waits until that thread has started.
     *
     * 2) On the first surfaceChanged() waits for GL initialization and then
     * signals that the surface is ready; later changes queue a resize event
     * to the render thread event queue.
     *
     * 3) Shuts down the render thread on surfaceDestroyed(), which will result
     * in EGL/GL resources getting cleaned up in the render thread.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        // Zero or negative sizes are ignored, as is a repeat of the current size.
        if (!((width > 0) && (height > 0))) {
            return;
        }
        if (width != surfaceWidth || height != surfaceHeight) {
            // A stored size of 0x0 means this is the first change since surfaceCreated, because
            // surfaceDestroyed resets it; the UI thread then blocks until EGL setup has ended and
            // hands the size to the waiting render thread.
            if (surfaceWidth == 0 && surfaceHeight == 0) {
                surfaceWidth = width;
                surfaceHeight = height;
                glInitializeSemaphore.acquireUninterruptibly();
                if (logUtil != null)logUtil.info("ConfGLView ", "Surface ready: w = " + width + ", h = " + height);
                surfaceReadySemaphore.release();
            } else {
                surfaceWidth = width;
                surfaceHeight = height;
                if (logUtil != null)logUtil.info("ConfGLView ", "Surface resize: w = " + width + ", h = " + height);
                // Later sizes go through the event queue, so the renderer is resized on the render
                // thread before its next draw.
                resize();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (logUtil != null)logUtil.info("ConfGLView ", "pre surfaceCreated() nnnn ...");
        // Touch handling is attached only once a surface exists.
        setOnTouchListener(this);
        renderRunnable = new RenderRunnable();
        // Fresh zero-permit semaphores for each surface lifetime, created before the thread starts
        // so it never sees permits left from an earlier surface.
        renderThreadStartSemaphore = new Semaphore(0);
        renderThreadDestroySemaphore = new Semaphore(0);
        surfaceReadySemaphore = new Semaphore(0);
        glInitializeSemaphore = new Semaphore(0);
        new Thread(renderRunnable, "MEETING_GL_Thread").start();
        // Waits only for the thread to start, not for EGL setup.
        renderThreadStartSemaphore.acquireUninterruptibly();
        if (logUtil != null)logUtil.info("ConfGLView ", "post surfaceCreated()");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (logUtil != null)logUtil.info("ConfGLView ", "pre surfaceDestroyed()...");

        if (renderRunnable != null) {
            renderRunnable.requestExit();
        }

        // Blocks the UI thread until the render loop has exited; the size is then cleared so the
        // next surface's first surfaceChanged takes the startup path.
        renderThreadDestroySemaphore.acquireUninterruptibly();
        surfaceWidth = 0;
        surfaceHeight = 0;
        if (logUtil != null)logUtil.info("ConfGLView ", "post surfaceDestroyed()");
    }

    /**
     * Queues a ResizeRunnable and wakes the loop; both calls do nothing until the loop is running.
     */
    public void resize() {
        if (renderRunnable != null) {
            renderRunnable.queueEvent(new ResizeRunnable());
            renderRunnable.requestRender();
        }
    }

    /**
     * Wakes the render loop if it is waiting for a render request.
     */
    public void update() {
        if (renderRunnable != null) {
            renderRunnable.requestRender();
        }
    }

    public void setAnnotState(int mode) {
        annoHandler.setMode(mode);
    }

    public boolean setAnnotType(int paramType, int paramSubtype, int paramArg) {
        return annoHandler.setActionParams(paramType, paramSubtype, paramArg);
    }

    /**
     * Shares conf with the annotation handler; the render loop draws and resizes only while conf
     * is non-null.
     */
    public void setConf(ConfInstance conf) {
        if (logUtil != null)logUtil.info("confGLViewHandler","setConf,conf = " + conf);
        this.conf = conf;
        annoHandler.setRenderer(conf);
    }

    /**
     * Entering MODE_ANNOT drops the annotation move throttle from its initial 50 ms to 1 ms; later
     * mode changes leave it at 1.
     */
    public boolean setMode(int mode) {
         if (logUtil != null)logUtil.info("ConfGLView ", "setMode mode：" + mode);
        if (mode >= MODE_NONE && mode <= MODE_CONTROL) {
            this.mode = mode;
            if (this.mode == MODE_ANNOT){
                waittime = 1;
            }
            return true;
        } else {
            return false;
        }
    }

    public void setUserId(int nUserID) {
        annoHandler.setExtraValue(nUserID);
    }

    /**
     * On a type change, scale is saved under the old type and restored for the new one when it is
     * 2 or 512; other types keep the current scale. The pan offset resets to centre, and the
     * renderer is resized only once conf is set. The annotation index is updated even when the
     * type is unchanged.
     */
    public void setViewType(int type) {
        if (viewtype != type) {
            // record last status (2: application sharing, 512: whiteboard)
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

            // update status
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
            midDraw.x = 0f;
            midDraw.y = 0f;
            viewtype = type;
            if (conf != null) {
                resize();
            }
        }
        annoHandler.setIndex(type);
    }

    public void resetMaxFrameRate() {
        if (logUtil != null)logUtil.info("ConfGLView ", "reset max frame rate");
        setMaxFrameRate(GLOBAL_MAX_FRAME_RATE);
    }

    /**
     * Accepts 1..30; any other value, including 0 or a negative, selects 30.
     */
    public void setMaxFrameRate(int frameRate) {
        if (logUtil != null)logUtil.info("ConfGLView ", "set max frame rate = " + frameRate);

        if (frameRate <= GLOBAL_MAX_FRAME_RATE && frameRate > 0) {
            if (maxFrameRate != frameRate) {
                maxFrameRate = frameRate;
            }
        } else {
            if (logUtil != null)logUtil.info("ConfGLView ", "use global max frame rate = " + GLOBAL_MAX_FRAME_RATE);

            if (maxFrameRate != GLOBAL_MAX_FRAME_RATE) {
                maxFrameRate = GLOBAL_MAX_FRAME_RATE;
            }
        }
    }

    public void clearAllAnnot() {
        annoHandler.reset();
    }

    public void clearAllAnnot(int index) {
        // Passes the index and the current surface size to the handler's applyCropSize.
        annoHandler.applyCropSize(index, surfaceWidth, surfaceHeight);
    }

    /**
     * Zero in both marks a surface that has not yet had its first surfaceChanged.
     */
    private int surfaceWidth = 0;
    private int surfaceHeight = 0;
    /**
     * View type passed with every draw and resize; init sets it to 2.
     */
    private int viewtype = 0;

    float lastDsScale = 1.0f;
    float lastAsScale = 1.0f;
    float lastWbScale = 1.0f;
    /**
     * Zoom factor, kept in 1.0..4.0 by scale(); SetScaleFactor writes it unchecked.
     */
    float scale = MIN_SCALE;
    /**
     * Side on which the last drag clamped x: 1 at the positive limit, -1 at the negative limit, 0
     * inside; tempBoundary holds clampOffset's latest result.
     */
    int xBoundary = 0;
    int tempBoundary = 0;
    private float oldDistance = 0f;
    private float newDistance = 0f;
    /**
     * Pan offset read by the render thread; its y runs opposite to screen y because drag subtracts
     * dy.
     */
    PointF midDraw = new PointF();
    /**
     * Midpoint of the first two pointers, refreshed by each getPointerDistance call and used as
     * the zoom anchor.
     */
    private PointF midPoints = new PointF();
    PointF startpoint = new PointF();
    PointF lastPoint = new PointF();
    /**
     * True between an annotation touch-down and release; move events reach the annotation handler
     * only while it is set.
     */
    boolean bMouseDown = false;

    private long lastTouchTime = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // A touch the detector consumes skips all mode handling below.
        if (null != gestureDetector) {
            if (gestureDetector.onTouchEvent(event))
            {
                return true;
            }
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (mode == MODE_ANNOT) {
                    if (logUtil != null)logUtil.info("ConfGLView ", "onTouch ACTION_POINTER_DOWN event received, before mode：MODE_ANNOT.");
                    break;
                }

                // A second finger starts zooming when the fingers are more than 10 px apart,
                // except in control mode; -1 means fewer than two pointers.
                oldDistance = getPointerDistance(event);
                if (oldDistance == -1) {
                    if (logUtil != null)logUtil.info("ConfGLView ", "onTouch ACTION_POINTER_DOWN event received, before mode：" + mode + ", oldDistance is -1.");
                    break;
                } else if (oldDistance > 10 && mode != MODE_CONTROL) {
                    if (logUtil != null)logUtil.info("ConfGLView ", "onTouch ACTION_POINTER_DOWN event received, before mode：" + mode + ", after mode: MODE_ZOOM.");
                    mode = MODE_ZOOM;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                if (mode == MODE_DRAG) {
                    if (logUtil != null)logUtil.info("ConfGLView ", "onTouch ACTION_UP/ACTION_POINTER_UP event received, before mode：MODE_DRAG, after mode: MODE_NONE.");
                    drag(event.getX() - startpoint.x, event.getY() - startpoint.y);
                    mode = MODE_NONE;
                } else if (mode == MODE_ZOOM) {
                    // On ACTION_POINTER_UP the lifting pointer is still in the event, so two
                    // pointers give a final scale step; on ACTION_UP only one remains and the
                    // distance is -1.
                    float upDistance = getPointerDistance(event);
                    if (upDistance == -1) {
                        if (logUtil != null)
                            logUtil.info("ConfGLView ", "onTouch ACTION_UP/ACTION_POINTER_UP event received, before mode：MODE_ZOOM, after mode: MODE_NONE. newDist is -1");
                        mode = MODE_NONE;
                        break;
                    } else if (upDistance > 10) {
                        scale(upDistance, oldDistance);
                    }
                    if (logUtil != null)logUtil.info("ConfGLView ", "onTouch ACTION_UP/ACTION_POINTER_UP event received, before mode：MODE_ZOOM, after mode: MODE_NONE.");
                    mode = MODE_NONE;
                }
                else if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP && mode == MODE_ANNOT) {
                    PointF touchPoint = new PointF();
                    touchPoint.x = event.getX();
                    touchPoint.y = event.getY();
                    annoHandler.handleRelease(touchPoint);
                    bMouseDown = false;
                } else if (mode == MODE_CONTROL) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // x in the low, y in the high 16 bits
                    long dwValue = x & 0xffff | (y & 0xffff) << 16;
                    // Release sends code 1 with the packed point; for example x = 100, y = 200
                    // packs to 200*65536 + 100 = 13107300.
                    if (null != conf) conf.sendAsInputMsg(1L, 0L, dwValue);
                }
                // Every up event requests a redraw, whatever the mode.
                update();
                break;

            case MotionEvent.ACTION_DOWN:
                startpoint.set(event.getX(), event.getY());
                // With that flag on, a touch at or beyond the top or left edge is dropped before
                // any mode change.
                if (Conference.IsOpenLogPrint && (startpoint.x <= 0 || startpoint.y <= 0)) {
                    if (logUtil != null)logUtil.info("ConfGLView ", "onTouch ACTION_DOWN event received, before mode：" + mode + ", startpoint.x <= 0 || startpoint.y <= 0.");
                    break;
                }

                if (mode == MODE_NONE) {
                    if (logUtil != null)logUtil.info("ConfGLView ", "onTouch ACTION_DOWN event received, before mode：MODE_NONE, after mode: MODE_DRAG.");
                    // One finger in MODE_NONE starts a pan; a second finger can then switch it to
                    // zoom.
                    mode = MODE_DRAG;
                }
                else if (mode == MODE_ANNOT) {
                    // lastPoint now refers to the same PointF object as startpoint, not a copy.
                    lastPoint = startpoint;
                    bMouseDown = true;
                    annoHandler.handleTouch(lastPoint);
                } else if (mode == MODE_CONTROL) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // x in the low, y in the high 16 bits
                    long dwValue = x & 0xffff | (y & 0xffff) << 16;
                    // A press sends code 2 and then code 0 with the same packed point; moves send
                    // code 2 alone and release sends code 1.
                    if (null != conf) conf.sendAsInputMsg(2L, 0L, dwValue);
                    if (null != conf) conf.sendAsInputMsg(0L, 0L, dwValue);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (bMouseDown && mode == MODE_ANNOT) {
                    Calendar c = Calendar.getInstance();
                    // Moves are throttled: with waittime 50, a move 30 ms after the last forwarded
                    // one is dropped; after setMode(MODE_ANNOT) the minimum gap is 1 ms.
                    if (c.getTimeInMillis() - lastTouchTime < waittime) {
                        break;
                    } else {
                        lastTouchTime = c.getTimeInMillis();
                    }

                    PointF nowPoint;
                    nowPoint = new PointF();
                    nowPoint.x = event.getX();
                    nowPoint.y = event.getY();
                    // Points at or past the top or left edge are not forwarded.
                    if (nowPoint.x <= 0 || nowPoint.y <= 0) {
                        break;
                    }

                    annoHandler.onDrag(nowPoint);
                    lastPoint = nowPoint;
                    break;
                }

                if (mode == MODE_DRAG) {
                    // Drags by the delta since the previous event and then moves the anchor, so
                    // each move adds only its own increment.
                    drag(event.getX() - startpoint.x, event.getY() - startpoint.y);
                    startpoint.x = event.getX();
                    startpoint.y = event.getY();
                    update();
                } else if (MODE_ZOOM == mode) {
                    newDistance = getPointerDistance(event);
                    if (newDistance == -1) {
                        break;
                    }
                    // Scales by the ratio to the previous distance, so steps compound: 100 to 110
                    // to 121 px multiplies scale by 1.1 twice, 1.21 in all.
                    scale(newDistance, oldDistance);
                    oldDistance = newDistance;
                    update();
                } else if (mode == MODE_CONTROL) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // x in the low, y in the high 16 bits
                    long dwValue = x & 0xffff | (y & 0xffff) << 16;
                    if (null != conf) conf.sendAsInputMsg(2L, 0L, dwValue);
                }

                break;

            case MotionEvent.ACTION_CANCEL:
                // Only a drag is reset on cancel; other modes are left as they are.
                if (mode == MODE_DRAG) {
                    if (logUtil != null)logUtil.info("ConfGLView ", "onTouch ACTION_CANCEL event received, before mode：MODE_DRAG, after mode: MODE_NONE.");
                    mode = MODE_NONE;
                }
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * Minimum milliseconds between forwarded annotation moves; setMode(MODE_ANNOT) lowers it to 1.
     */
    int waittime = 50;
    /**
     * Optional detector set by setGD; when present it sees every touch before mode handling.
     */
    private GestureDetector gestureDetector = null;
    private void init() {
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        // The surface uses 16-bit RGB 565 pixels.
        holder.setFormat(PixelFormat.RGB_565);
        viewtype = 2;
    }

    /**
     * Half the surface width, the same bound drag clamps the x offset against.
     */
    public int GetBoundaryX() {
        return surfaceWidth / 2;
    }

    public int GetBoundaryY() {
        return surfaceHeight / 2;
    }

    public int GetOffsetX() {
        return (int) midDraw.x;
    }

    public int GetOffsetY() {
        return (int) midDraw.y;
    }

    public int GetOffsetBoundary() {
        return xBoundary;
    }

    public float GetScaleFactor() {
        return scale;
    }

    /**
     * Writes the scale with no range check and no change to midDraw.
     */
    public void SetScaleFactor(float s) {
        scale = s;
    }

    /**
     * Limits offset to plus or minus boundary*(scaleFactor-1) and records in tempBoundary which
     * side was hit. With boundary 540 at scale 2 the limit is 540, so an offset of 600 becomes 540
     * with tempBoundary 1. At scale 1 the limit is 0, so any nonzero offset snaps back to 0.
     */
    private float clampOffset(float offset, float boundary, float scaleFactor) {
        if (offset >= 0) {
            if ((boundary + offset) / scaleFactor > boundary) {
                offset = boundary * (scaleFactor - 1);
                tempBoundary = 1;
            } else {
                tempBoundary = 0;
            }
        } else {
            if ((boundary - offset) / scaleFactor > boundary) {
                offset = -(boundary * (scaleFactor - 1));
                tempBoundary = -1;
            } else {
                tempBoundary = 0;
            }
        }
        return offset;
    }

    /**
     * Moves content toward the finger midpoint in proportion to the zoom step, so midPoints must
     * come from this event's getPointerDistance call. With centre x 540, midpoint x 340 and
     * distances 200 to 300, the x shift is 200*0.5 = 100. Because drag subtracts dy, the y shift
     * enters midDraw with the opposite sign.
     */
    private void adjustOffsetForZoom(float newDistance, float oldDistance) {
        float centerX = surfaceWidth / 2.0f;
        float centerY = surfaceHeight / 2.0f;
        float shiftX = centerX - midPoints.x;
        float shiftY = centerY - midPoints.y;
        float zoomFactor = newDistance / oldDistance - 1;

        drag(shiftX * zoomFactor, shiftY * zoomFactor);
    }

    /**
     * Adds dx to x and subtracts dy from y, then clamps each axis against half the surface size;
     * xBoundary is copied before the y clamp overwrites tempBoundary.
     */
    public void drag(float dx, float dy) {
        float boundY = surfaceHeight / 2.0f;
        float boundX = surfaceWidth / 2.0f;

        midDraw.x += dx;
        midDraw.y -= dy;

        midDraw.x = clampOffset(midDraw.x, boundX, scale);
        xBoundary = tempBoundary;
        midDraw.y = clampOffset(midDraw.y, boundY, scale);

    }

    /**
     * Multiplies scale by newDistance/oldDistance. At or below 1 the view snaps to scale 1 with a
     * centred offset; above 4 scale becomes 4 and the offset grows by 4 over the old scale. In
     * range the offset grows by the same ratio and then shifts toward the fingers: scale 1.5 with
     * fingers going from 200 to 300 px gives 2.25 and the offset times 1.5.
     */
    public void scale(float newDistance, float oldDistance) {
        float out = scale * newDistance / oldDistance;

        if (out <= MIN_SCALE) {
            scale = MIN_SCALE;

            midDraw.x = 0;
            midDraw.y = 0;
        } else if (out > MAX_SCALE) {
            float ratio = MAX_SCALE / scale;
            scale = MAX_SCALE;

            // At the upper limit the offset grows by the capped ratio.
            midDraw.x = midDraw.x * ratio;
            midDraw.y = midDraw.y * ratio;
        } else {
            scale = out;

            midDraw.x = midDraw.x * (newDistance / oldDistance);
            midDraw.y = midDraw.y * (newDistance / oldDistance);

            // align content center with finger center point
            adjustOffsetForZoom(newDistance, oldDistance);
        }
    }

    public void onPause() {
        if (renderRunnable != null) {
            renderRunnable.onPause();
        }
    }

    /**
     * Wakes the render loop; no effect before the loop is running.
     */
    public void onResume() {
        if (renderRunnable != null) {
            renderRunnable.requestRender();
        }
    }

    /**
     * Returns the distance between the first two pointers and stores their midpoint in midPoints,
     * or returns -1 without touching midPoints when fewer than two pointers are down.
     */
    private float getPointerDistance(MotionEvent event) {
        if (event.getPointerCount() >= 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            midPoints.x = (event.getX(0) + event.getX(1)) / 2;
            midPoints.y = (event.getY(0) + event.getY(1)) / 2;
            return (float) Math.sqrt(x * x + y * y);
        } else {
            return -1;
        }
    }

    /**
     * The detector is consulted first on each touch; passing null turns that step off.
     */
    public void setGD(GestureDetector gd) {
        gestureDetector = gd;
    }

}
