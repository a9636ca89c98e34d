/*
 * Renders a conference's shared content into a SurfaceView on a dedicated GL thread, and turns
 * touches into panning, pinch zoom, drag input or packed mouse events. The UI-thread surface
 * callbacks and the RenderThread hand off through four semaphores. Creation waits until the thread
 * has started. The first surface size waits for EGL init and then lets the thread do its first
 * resize. Destruction waits until the thread has torn EGL down. Touch handling updates the shared
 * scale, offset and touchMode fields, which the GL thread reads on each wake-up when it asks
 * Conference to draw; resizes are queued as tasks so they run on the GL thread.
 */
package com.huawei.meeting;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.util.Log;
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

/**
 * Acts as both the surface callback and its own touch listener; surfaceCreated registers the
 * listener, so touches are handled only once a surface exists.
 */
public class ConfGLView extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener {
    private Conference conference;
    private RenderThread renderThread;
    // Handshake between the UI thread and the GL thread
    private Semaphore createdSignal;
    /**
     * Released by the GL thread on each exit path of run; surfaceDestroyed blocks on it so EGL is
     * released before the surface goes away.
     */
    private Semaphore destroyedSignal;
    /**
     * Released by surfaceChanged on the first non-zero size; the GL thread waits on it before its
     * first resize and before entering the render loop.
     */
    private Semaphore readySignal;
    /**
     * Released by the GL thread once EGL init has finished, whether it succeeded or failed, so
     * surfaceChanged does not release readySignal before init is done.
     */
    private Semaphore initSignal;
    private RenderBridge renderBridge;
    private ConfInputSender confInput;
    /**
     * Touch mode as the handlers use it: 0 idle, 1 one-finger pan, 2 pinch zoom, 3 drag forwarded
     * to renderBridge, 4 coordinates sent as mouse events through confInput.
     */
    private int touchMode;
    private AppLogger logger;
    private int viewWidth;
    private int viewHeight;
    private int viewType;
    /**
     * Saved zoom levels for view types 2 and 512; setViewType swaps them in and out of scale.
     */
    float scaleForType2;
    float scaleForType512;
    /**
     * Current zoom factor, kept between 1 and 4 by zoom; the draw call receives it multiplied by
     * 100.
     */
    float scale;
    /**
     * Clamp side of the horizontal axis from the last pan (1, -1 or 0), exposed through
     * getPanDirection.
     */
    int panDirection;
    /**
     * Scratch result of the latest clampOffset call; only the x-axis value is copied into
     * panDirection.
     */
    int clampDirection;
    private float startDistance;
    private float currentDistance;
    /**
     * Pan offset in view pixels, clamped by clampOffset and passed to the draw call as ints.
     */
    PointF offset;
    private PointF pinchCenter;
    /**
     * Last touch point; in pan mode it follows each ACTION_MOVE, so each pan step is measured from
     * the previous event.
     */
    PointF touchStart;
    boolean dragging;
    private long lastMoveTime;
    private GestureDetector gestureDetector;
    /**
     * Minimum gap in ms between drag moves sent to renderBridge: 50 by default, 1 after
     * setMode(3).
     */
    int moveIntervalMs;

    /**
     * Sets the defaults, then initHolder registers the surface callbacks and replaces the viewType
     * of 0 with 2.
     */
    public ConfGLView(Context context) {
        super(context);
        this.conference = Conference.getInstance();
        this.renderBridge = new RenderBridge();
        this.confInput = null;
        this.touchMode = 0;
        this.logger = AppLogger.getInstance();
        this.viewWidth = 0;
        this.viewHeight = 0;
        this.viewType = 0;
        this.scaleForType2 = 1.0F;
        this.scaleForType512 = 1.0F;
        this.scale = 1.0F;
        this.panDirection = 0;
        this.clampDirection = 0;
        this.startDistance = 0.0F;
        this.currentDistance = 0.0F;
        this.offset = new PointF();
        this.pinchCenter = new PointF();
        this.touchStart = new PointF();
        this.dragging = false;
        this.lastMoveTime = 0L;
        this.gestureDetector = null;
        this.moveIntervalMs = 50;
        this.initHolder();
    }

    /**
     * Same initialisation as the single-argument constructor, for creation with layout attributes.
     */
    public ConfGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.conference = Conference.getInstance();
        this.renderBridge = new RenderBridge();
        this.confInput = null;
        this.touchMode = 0;
        this.logger = AppLogger.getInstance();
        this.viewWidth = 0;
        this.viewHeight = 0;
        this.viewType = 0;
        this.scaleForType2 = 1.0F;
        this.scaleForType512 = 1.0F;
        this.scale = 1.0F;
        this.panDirection = 0;
        this.clampDirection = 0;
        this.startDistance = 0.0F;
        this.currentDistance = 0.0F;
        this.offset = new PointF();
        this.pinchCenter = new PointF();
        this.touchStart = new PointF();
        this.dragging = false;
        this.lastMoveTime = 0L;
        this.gestureDetector = null;
        this.moveIntervalMs = 50;
        this.initHolder();
    }

    public void setAnnotState(int annotState) {
        this.renderBridge.setAnnotState(annotState);
    }

    public boolean onTouch(View v, MotionEvent event) {
        // A gesture detector set through setGD sees each event first; if it consumes the event,
        // none of the mode handling below runs.
        if (this.gestureDetector != null && this.gestureDetector.onTouchEvent(event)) {
            return true;
        } else {
            int mode = event.getAction();
            // Masking with 255 keeps the action code and drops the pointer index bits, so a press
            // or release of any extra finger lands in case 5 or 6.
            switch (mode & 255) {
                case 0:
                    this.touchStart.set(event.getX(), event.getY());
                    if (Conference.IsOpenLogPrint) {
                        Log.d("GLSurfaceView", "ACTION_DOWN,start.x = " + this.touchStart.x + ", start.y = " + this.touchStart.y + ", w = " + this.viewWidth + ", h = " + this.viewHeight);
                        // Only while logging is on does a point on or past the top or left edge
                        // end the event here; with logging off the point goes on to the mode
                        // handling.
                        if (this.touchStart.x <= 0.0F || this.touchStart.y <= 0.0F) {
                            return true;
                        }
                    }

                    // A first finger in idle mode starts panning; modes 3 and 4 keep their mode
                    // and act on the press, and mode 2 does nothing here.
                    if (this.touchMode == 0) {
                        this.touchMode = 1;
                    } else if (this.touchMode == 3) {
                        PointF startpPoint = this.touchStart;
                        this.dragging = true;
                        this.renderBridge.onTouchDown(startpPoint);
                    } else if (this.touchMode == 4) {
                        int startx = (int) event.getX();
                        int starty = (int) event.getY();
                        // y in the high 16 bits, x in the low 16 bits
                        long lParam = (long) ((starty & '\uffff') << 16) | (long) (startx & '\uffff');
                        // A press sends code 2 and then code 0 with the same packed point; a
                        // release sends code 1 and a move sends code 2.
                        this.confInput.sendMouseEvent(2L, 0L, lParam);
                        this.confInput.sendMouseEvent(0L, 0L, lParam);
                    }
                    break;
                case 1:
                case 6:
                    if (Conference.IsOpenLogPrint) {
                        Log.d("GLSurfaceView", "ACTION_POINTER_UP");
                    }

                    if (this.touchMode == 1) {
                        // Applies the last step, from the previous move point to the release
                        // point, before returning to idle.
                        this.pan(event.getX() - this.touchStart.x, event.getY() - this.touchStart.y);
                        this.touchMode = 0;
                    } else if (this.touchMode == 2) {
                        float distance = this.getPinchDistance(event);
                        // With fewer than two pointers in the event the handler returns here,
                        // which skips the reset to idle and the render request.
                        if (distance == -1.0F) {
                            return true;
                        }

                        // The final ratio is applied only when the fingers are more than 10 pixels
                        // apart; either way zoom mode ends on this event.
                        if (distance > 10.0F) {
                            this.zoom(distance, this.startDistance);
                            if (Conference.IsOpenLogPrint) {
                                Log.d("GLSurfaceView", "scale");
                            }
                        }

                        this.touchMode = 0;
                    } else if ((event.getAction() & 255) == 1 && this.touchMode == 3) {
                        PointF upPoint = new PointF();
                        upPoint.x = event.getX();
                        upPoint.y = event.getY();
                        Log.d("GLSurfaceView", "ACTION_UP,start.x = " + upPoint.x + ", start.y = " + upPoint.y);
                        this.renderBridge.onTouchUp(upPoint);
                        this.dragging = false;
                    } else if (this.touchMode == 4) {
                        int startx = (int) event.getX();
                        int starty = (int) event.getY();
                        long lParam = (long) ((starty & '\uffff') << 16) | (long) (startx & '\uffff');
                        this.confInput.sendMouseEvent(1L, 0L, lParam);
                    }

                    // Wakes the GL thread so the finished gesture is drawn; the thread draws only
                    // when woken.
                    this.requestRender();
                    break;
                case 2:
                    if (Conference.IsOpenLogPrint) {
                        Log.d("GLSurfaceView", "ACTION_MOVE,start.x = " + event.getX() + ", start.y = " + event.getY() + ",mode =" + this.touchMode + "\n");
                    }

                    if (this.dragging && this.touchMode == 3) {
                        Calendar c = Calendar.getInstance();
                        // Throttles drag moves, e.g. with a 50 ms interval, a last move at 1000 ms
                        // and now at 1030 ms, 50 > 30 and the event is dropped.
                        if ((long) this.moveIntervalMs > c.getTimeInMillis() - this.lastMoveTime) {
                            return true;
                        }

                        this.lastMoveTime = c.getTimeInMillis();
                        PointF movePoint = new PointF();
                        movePoint.x = event.getX();
                        movePoint.y = event.getY();
                        // Move points on or past the top or left edge are dropped, after
                        // lastMoveTime has already advanced.
                        if (movePoint.x <= 0.0F || movePoint.y <= 0.0F) {
                            return true;
                        }

                        this.renderBridge.onTouchMove(movePoint);
                    } else if (this.touchMode == 1) {
                        // Pans by the step since the previous event, then moves touchStart to the
                        // current point.
                        this.pan(event.getX() - this.touchStart.x, event.getY() - this.touchStart.y);
                        this.touchStart.x = event.getX();
                        this.touchStart.y = event.getY();
                        this.requestRender();
                    } else if (2 == this.touchMode) {
                        this.currentDistance = this.getPinchDistance(event);
                        if (this.currentDistance == -1.0F) {
                            return true;
                        }

                        // Zooms by the ratio of the current spread to the previous one, then makes
                        // the current spread the new base, so scale changes by a small factor per
                        // move; e.g. spreads 200 then 220 multiply scale by 1.1.
                        this.zoom(this.currentDistance, this.startDistance);
                        this.startDistance = this.currentDistance;
                        this.requestRender();
                    } else if (this.touchMode == 4) {
                        int startx = (int) event.getX();
                        int starty = (int) event.getY();
                        long lParam = (long) ((starty & '\uffff') << 16) | (long) (startx & '\uffff');
                        this.confInput.sendMouseEvent(2L, 0L, lParam);
                    }
                    break;
                case 3:
                    Log.i("GLSurfaceView", "MotionEvent.ACTION_CANCEL");
                    // Cancel ends only a pan; the zoom, drag and mouse modes stay as they are.
                    if (this.touchMode == 1) {
                        this.touchMode = 0;
                    }
                    break;
                case 4:
                default:
                    break;
                case 5:
                    if (Conference.IsOpenLogPrint) {
                        Log.d("GLSurfaceView", "ACTION_POINTER_DOWN");
                    }

                    // A second finger is ignored during a drag, so it cannot switch the view into
                    // zoom mode.
                    if (this.touchMode == 3) {
                        return true;
                    }

                    this.startDistance = this.getPinchDistance(event);
                    if (this.startDistance == -1.0F) {
                        return true;
                    }

                    // In any other mode, mode 4 included, two fingers more than 10 pixels apart
                    // switch to pinch zoom; startDistance stays as the base for later ratios.
                    if (this.startDistance > 10.0F) {
                        if (Conference.IsOpenLogPrint) {
                            Log.d("GLSurfaceView", "zoom mode");
                        }

                        this.touchMode = 2;
                    }
            }

            return true;
        }
    }

    public void setConf(ConfInputSender conf) {
        // Logs the sender, then passes the same object to renderBridge; the render loop and
        // ResizeTask draw and resize only once a sender is set.
        if (this.logger != null) {
            this.logger.log("confGLViewHandler", "setConf,conf = " + conf);
        }

        this.confInput = conf;
        this.renderBridge.setConf(conf);
    }

    public void setGD(GestureDetector gd) {
        this.gestureDetector = gd;
    }

    public void setScreenSize(int w, int h) {
    }

    public void setUserId(int id) {
        this.renderBridge.setUserId(id);
    }

    /**
     * Keeps a separate zoom per view type, resets the pan offset and asks for a resize whenever
     * the type actually changes.
     */
    public void setViewType(int type) {
        if (this.viewType != type) {
            // Each view type keeps its own zoom level
            switch (this.viewType) {
                case 2:
                    this.scaleForType2 = this.scale;
                    break;
                case 512:
                    this.scaleForType512 = this.scale;
            }

            // Types other than 2 and 512 keep the current scale, e.g. switching from 2 to any
            // other type carries the type-2 zoom over.
            switch (type) {
                case 2:
                    this.scale = this.scaleForType2;
                    break;
                case 512:
                    this.scale = this.scaleForType512;
            }

            // The offset was clamped for the old scale, so it is reset on each type change.
            this.offset.x = 0.0F;
            this.offset.y = 0.0F;
            this.viewType = type;
            // Without a sender the GL thread has no conference handle to resize with, so no task
            // is queued.
            if (this.confInput != null) {
                this.requestResize();
            }
        }

        // Forwarded to renderBridge even when the type is unchanged.
        this.renderBridge.setViewType(type);
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Zero sizes and repeats of the current size are ignored.
        if (w > 0 && h > 0 && (w != this.viewWidth || h != this.viewHeight)) {
            // Zero width and height mark the first size after creation, since surfaceDestroyed
            // resets them; the UI thread waits for EGL init here, then lets the GL thread do its
            // first resize with the stored size.
            if (this.viewWidth == 0 && this.viewHeight == 0) {
                this.viewWidth = w;
                this.viewHeight = h;
                this.initSignal.acquireUninterruptibly();
                if (Conference.IsOpenLogPrint) {
                    Log.d("GLSurfaceView", "Surface ready: w = " + w + ", h = " + h);
                }

                this.readySignal.release();
            } else {
                this.viewWidth = w;
                this.viewHeight = h;
                if (Conference.IsOpenLogPrint) {
                    Log.d("GLSurfaceView", "Surface resize: w = " + w + ", h = " + h);
                }

                // Later size changes go through the event queue, so confRenderResize runs on the
                // GL thread with its context current.
                this.requestResize();
            }
        }

    }

    public void surfaceCreated(SurfaceHolder holder) {
        if (Conference.IsOpenLogPrint) {
            Log.d("GLSurfaceView", "pre surfaceCreated()...");
        }

        // A new thread and new semaphores are made for each surface; all are assigned before the
        // thread starts, so run sees this set.
        this.setOnTouchListener(this);
        this.renderThread = new RenderThread();
        this.createdSignal = new Semaphore(0);
        this.destroyedSignal = new Semaphore(0);
        this.readySignal = new Semaphore(0);
        this.initSignal = new Semaphore(0);
        (new Thread(this.renderThread, "GL_Thread")).start();
        // Blocks the UI thread until run has recorded its Thread, so a later stop has a thread to
        // interrupt.
        this.createdSignal.acquireUninterruptibly();
        if (Conference.IsOpenLogPrint) {
            Log.d("GLSurfaceView", "post surfaceCreated()");
        }

    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        if (Conference.IsOpenLogPrint) {
            Log.d("GLSurfaceView", "pre surfaceDestroyed()...");
        }

        if (this.renderThread != null) {
            // stop clears running and interrupts the GL thread, which breaks it out of its wait in
            // the loop or on readySignal.
            this.renderThread.stop();
        }

        // Waits until the GL thread has released EGL and is leaving run.
        this.destroyedSignal.acquireUninterruptibly();
        // Resetting the size makes the next surfaceChanged take the first-size path again.
        this.viewWidth = 0;
        this.viewHeight = 0;
        if (Conference.IsOpenLogPrint) {
            Log.d("GLSurfaceView", "post surfaceDestroyed()");
        }

    }

    /**
     * Registers this view for surface callbacks and sets viewType to 2, so the default type uses
     * the scaleForType2 slot.
     */
    private void initHolder() {
        SurfaceHolder holder = this.getHolder();
        holder.addCallback(this);
        holder.setFormat(4);
        this.viewType = 2;
    }

    public boolean setRenderParams(int width, int height, int rotation) {
        return this.renderBridge.setRenderParams(width, height, rotation);
    }

    public boolean setMode(int mode) {
        // Accepts modes 0 through 4 and returns false for others; mode 3 sets the move throttle to
        // 1 ms, and other modes leave it unchanged.
        if (mode >= 0 && mode <= 4) {
            this.touchMode = mode;
            if (this.touchMode == 3) {
                this.moveIntervalMs = 1;
            }

            return true;
        } else {
            return false;
        }
    }

    public void clearRender() {
        this.renderBridge.clear();
    }

    /**
     * Takes effect only while the render loop runs, because queueEvent and wakeUp both ignore
     * calls before that.
     */
    public void requestResize() {
        if (this.renderThread != null) {
            this.renderThread.queueEvent(new ResizeTask());
            this.renderThread.wakeUp();
        }

    }

    /**
     * Draws nothing itself; it only sets the GL thread's wake flag, and the thread draws once per
     * wake-up.
     */
    public void requestRender() {
        if (this.renderThread != null) {
            this.renderThread.wakeUp();
        }

    }

    // Keeps the pinch center in place while zooming
    private void adjustZoomOffset(float currDistance, float startDistance) {
        // Pans by the pinch center's distance from the view center times (ratio - 1), e.g. width
        // 1080, center x 340 and ratio 1.2 give dx = (540 - 340) * 0.2 = 40.
        float cx = (float) this.viewWidth / 2.0F;
        float cy = (float) this.viewHeight / 2.0F;
        float dx = cx - this.pinchCenter.x;
        float dy = cy - this.pinchCenter.y;
        float ratio = currDistance / startDistance;
        dx *= ratio - 1.0F;
        dy *= ratio - 1.0F;
        this.pan(dx, dy);
    }

    public void setViewSize(int type) {
        this.renderBridge.setViewSize(type, this.viewWidth, this.viewHeight);
    }

    public int getPanDirection() {
        return this.panDirection;
    }

    /**
     * Adds the finger step to the offset, then clamps each axis to half the view size at the
     * current scale.
     */
    public void pan(float dx, float dy) {
        float delta = 0.0F;
        float boundary = (float) this.viewHeight / 2.0F;
        float windowWidth = (float) this.viewWidth / 2.0F;
        this.offset.x += dx;
        // The y step is subtracted, so dragging down by 30 lowers offset.y by 30.
        this.offset.y -= dy;
        delta = this.clampOffset(this.offset.x, windowWidth, this.scale);
        this.offset.x = delta;
        // panDirection takes only the x clamp result, before the y clamp overwrites
        // clampDirection.
        this.panDirection = this.clampDirection;
        delta = this.clampOffset(this.offset.y, boundary, this.scale);
        this.offset.y = delta;
    }

    public float getScale() {
        return this.scale;
    }

    public void zoom(float currDistance, float startDistance) {
        // The candidate scale is the current scale times the spread ratio, e.g. 1.5 * 300 / 200 =
        // 2.25.
        float tmpScale = this.scale * currDistance / startDistance;
        if (tmpScale <= 1.0F) {
            // At or below 1 the view returns to an unzoomed, centered state.
            this.scale = 1.0F;
            this.offset.x = 0.0F;
            this.offset.y = 0.0F;
        } else if (tmpScale > 4.0F) {
            // Above 4 the scale is pinned, and the offset is scaled by the step actually taken,
            // e.g. by 4/3 when going from 3 to 4.
            float ratio = 4.0F / this.scale;
            this.scale = 4.0F;
            this.offset.x = this.offset.x * ratio;
            this.offset.y *= ratio;
        } else {
            this.scale = tmpScale;
            // The offset grows with the content; adjustZoomOffset then pans to hold the pinch
            // center, and that pan clamps both axes again.
            this.offset.x *= currDistance / startDistance;
            this.offset.y *= currDistance / startDistance;
            this.adjustZoomOffset(currDistance, startDistance);
        }

    }

    // Limits the offset so the scaled content stays inside the view; records the clamped side
    private float clampOffset(float offset, float boundary, float scale) {
        // The allowed limit is boundary * (scale - 1), e.g. boundary 540 at scale 2 allows up to
        // 540: 600 clamps to 540 with direction 1, while 500 stays. At scale 1 any non-zero offset
        // clamps to 0.
        if (offset >= 0.0F) {
            if ((offset + boundary) / scale > boundary) {
                offset = boundary * (scale - 1.0F);
                this.clampDirection = 1;
            } else {
                this.clampDirection = 0;
            }
        } else if ((boundary - offset) / scale > boundary) {
            offset = -(boundary * (scale - 1.0F));
            this.clampDirection = -1;
        } else {
            this.clampDirection = 0;
        }

        return offset;
    }

    private float getPinchDistance(MotionEvent event) {
        // Uses the first two pointers and stores their midpoint in pinchCenter for
        // adjustZoomOffset, e.g. (100,100) and (400,500) give distance 500 and center (250,300);
        // -1 means fewer than two pointers.
        if (event.getPointerCount() >= 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            this.pinchCenter.x = (event.getX(0) + event.getX(1)) / 2.0F;
            this.pinchCenter.y = (event.getY(0) + event.getY(1)) / 2.0F;
            return FloatMath.sqrt(x * x + y * y);
        } else {
            return -1.0F;
        }
    }

    /**
     * Owns the EGL objects and the render loop on the GL thread; the UI thread talks to it only
     * through queueEvent, wakeUp and stop.
     */
    private class RenderThread implements Runnable {
        private EGL10 egl;
        private EGLDisplay eglDisplay;
        private EGLSurface eglSurface;
        private EGLContext eglContext;
        private volatile boolean running = false;
        /**
         * Monitor for wait and notifyAll; its value is true while a wake-up is pending.
         */
        private AtomicBoolean wakeLock = new AtomicBoolean(true);
        /**
         * Tasks queued from the UI thread, drained in FIFO order on the GL thread before each
         * draw.
         */
        private ArrayList<Runnable> pendingEvents = new ArrayList<>();
        private Thread thread;

        private RenderThread() {
        }

        /**
         * Tolerates a partly initialised state, because each handle is checked before it is
         * released.
         */
        private void destroyEgl() {
            if (Conference.IsOpenLogPrint) {
                Log.i("GLSurfaceView.Render", "Egl Destroy, Begin!");
            }

            if (this.egl != null) {
                if (this.eglDisplay != null && EGL10.EGL_NO_DISPLAY != this.eglDisplay) {
                    // Unbinds the context from this thread before the surface and context are
                    // destroyed.
                    this.egl.eglMakeCurrent(this.eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                    if (this.eglSurface != null && EGL10.EGL_NO_SURFACE != this.eglSurface) {
                        this.egl.eglDestroySurface(this.eglDisplay, this.eglSurface);
                        this.eglSurface = null;
                    }

                    if (this.eglContext != null && EGL10.EGL_NO_CONTEXT != this.eglContext) {
                        this.egl.eglDestroyContext(this.eglDisplay, this.eglContext);
                        this.eglContext = null;
                    }

                    this.egl.eglTerminate(this.eglDisplay);
                    this.eglDisplay = null;
                }

                this.egl = null;
                if (Conference.IsOpenLogPrint) {
                    Log.i("GLSurfaceView.Render", "Egl Destroy, End!");
                }

            }
        }

        /**
         * Brings up EGL in this order: display, initialize, config, context, window surface, make
         * current. Any failure tears down what was made through destroyEgl and returns false.
         */
        private boolean initEgl() {
            if (Conference.IsOpenLogPrint) {
                Log.i("GLSurfaceView.Render", "Egl init, Begin!");
            }

            this.egl = (EGL10) EGLContext.getEGL();
            this.eglDisplay = this.egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            if (EGL10.EGL_NO_DISPLAY == this.eglDisplay) {
                if (Conference.IsOpenLogPrint) {
                    Log.e("GLSurfaceView.Render", "eglGetDisplay() failed");
                }

                this.destroyEgl();
                return false;
            } else {
                // eglInitialize fills this array with the major and minor version.
                int[] version = new int[2];
                if (!this.egl.eglInitialize(this.eglDisplay, version)) {
                    if (Conference.IsOpenLogPrint) {
                        Log.e("GLSurfaceView.Render", "eglInitialize() failed");
                    }

                    this.destroyEgl();
                    return false;
                } else {
                    if (Conference.IsOpenLogPrint) {
                        Log.d("GLSurfaceView.Render", "EGL version = " + version[0] + "." + version[1]);
                    }

                    // EGL attribute list: surface type, RGB 8-8-8, depth 16, terminated by EGL_NONE
                    int[] config_attrs_new = new int[]{12339, 4, 12324, 8, 12323, 8, 12322, 8, 12325, 16, 12344};
                    EGLConfig[] configs = new EGLConfig[1];
                    int[] nCfigs = new int[1];
                    // Requests at most one matching config; nCfigs returns how many matched, and
                    // zero counts as failure.
                    if (!this.egl.eglChooseConfig(this.eglDisplay, config_attrs_new, configs, 1, nCfigs) || nCfigs[0] <= 0) {
                        if (Conference.IsOpenLogPrint) {
                            Log.e("GLSurfaceView.Render", "eglChooseConfig() failed");
                        }

                        this.destroyEgl();
                        return false;
                    } else {
                        EGLConfig config = configs[0];
                        this.eglContext = this.egl.eglCreateContext(this.eglDisplay, config, EGL10.EGL_NO_CONTEXT, null);
                        if (EGL10.EGL_NO_CONTEXT == this.eglContext) {
                            if (Conference.IsOpenLogPrint) {
                                Log.e("GLSurfaceView.Render", "eglCreateContext() failed");
                            }

                            this.destroyEgl();
                            return false;
                        } else {
                            // Gives the surface one 200 ms chance to become valid before giving
                            // up.
                            if (!ConfGLView.this.getHolder().getSurface().isValid()) {
                                try {
                                    if (Conference.IsOpenLogPrint) {
                                        Log.i("GLSurfaceView.Render", "!getHolder().getSurface().isValid()");
                                    }

                                    Thread.sleep(200L);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (!ConfGLView.this.getHolder().getSurface().isValid()) {
                                this.destroyEgl();
                                return false;
                            } else {
                                this.eglSurface = this.egl.eglCreateWindowSurface(this.eglDisplay, config, ConfGLView.this.getHolder(), (int[]) null);
                                if (EGL10.EGL_NO_SURFACE == this.eglSurface) {
                                    if (Conference.IsOpenLogPrint) {
                                        Log.e("GLSurfaceView.Render", "eglCreateWindowSurface() failed");
                                    }

                                    this.destroyEgl();
                                    return false;
                                } else if (!this.egl.eglMakeCurrent(this.eglDisplay, this.eglSurface, this.eglSurface, this.eglContext)) {
                                    if (Conference.IsOpenLogPrint) {
                                        Log.e("GLSurfaceView.Render", "eglMakeCurrent() failed");
                                    }

                                    this.destroyEgl();
                                    return false;
                                } else {
                                    if (Conference.IsOpenLogPrint) {
                                        Log.i("GLSurfaceView.Render", "Egl init success, End!");
                                    }

                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Tasks offered before the loop starts or after stop are dropped, not kept for later.
         */
        public void queueEvent(Runnable r) {
            if (this.running) {
                synchronized (this.pendingEvents) {
                    this.pendingEvents.add(r);
                }
            }

        }

        /**
         * Sets the wake flag under the monitor and notifies, so a wake-up made between the loop's
         * check and its wait is not lost.
         */
        public void wakeUp() {
            if (this.running) {
                synchronized (this.wakeLock) {
                    this.wakeLock.set(true);
                    this.wakeLock.notifyAll();
                }
            }

        }

        public void run() {
            if (Conference.IsOpenLogPrint) {
                Log.i("GLSurfaceView.Render", "******** Run begin ********");
            }

            this.thread = Thread.currentThread();
            // Released right after the thread is recorded, which unblocks surfaceCreated.
            ConfGLView.this.createdSignal.release();
            if (!this.initEgl()) {
                if (Conference.IsOpenLogPrint) {
                    Log.e("GLSurfaceView.Render", "initEGL() failed. GL Thread exiting...");
                }

                // On init failure both UI-side waits are freed, so surfaceChanged and
                // surfaceDestroyed do not block, and the thread ends.
                ConfGLView.this.initSignal.release();
                ConfGLView.this.destroyedSignal.release();
            } else {
                if (Conference.IsOpenLogPrint) {
                    Log.d("GLSurfaceView.Render", "EGL initialized");
                }

                if (ConfGLView.this.conference != null) {
                    // Native render init runs here, with the EGL context current on this thread.
                    ConfGLView.this.conference.confRenderInit();
                }

                ConfGLView.this.initSignal.release();

                try {
                    // Waits for the first surface size; stop interrupts this wait and sends the
                    // thread to the teardown below.
                    ConfGLView.this.readySignal.acquire();
                    if (Conference.IsOpenLogPrint) {
                        Log.d("GLSurfaceView.Render", "Surface ready. Resizing GL scene then entering main loop...");
                    }

                    if (ConfGLView.this.conference != null && ConfGLView.this.confInput != null) {
                        ConfGLView.this.conference.confRenderResize(ConfGLView.this.confInput.getConfHandle(), ConfGLView.this.viewType, ConfGLView.this.viewWidth, ConfGLView.this.viewHeight);
                    }
                } catch (InterruptedException e) {
                    if (Conference.IsOpenLogPrint) {
                        Log.d("GLSurfaceView.Render", "GL Thread interrupted on waiting for surface ready");
                        Log.i("GLSurfaceView.Render", "Catch Exception ******** Release Semaphore ********");
                    }

                    ConfGLView.this.destroyedSignal.release();
                    this.destroyEgl();
                    return;
                }

                // Set only after the first resize, so queueEvent and wakeUp calls made earlier are
                // ignored.
                this.running = true;

                while (true) {
                    while (this.running) {
                        synchronized (this.wakeLock) {
                            try {
                                // wakeLock starts true, so the first pass draws without a wake-up;
                                // each pass clears the flag, so several wakeUps before a pass
                                // still produce one frame.
                                while (!this.wakeLock.get()) {
                                    this.wakeLock.wait();
                                }
                                this.wakeLock.set(false);
                            } catch (InterruptedException e) {
                                if (Conference.IsOpenLogPrint) {
                                    Log.d("GLSurfaceView.Render", "GL Thread interrupted on paused state");
                                }
                                // An interrupt leaves the loop, which leads to the release of
                                // destroyedSignal and the EGL teardown.
                                break;
                            }
                        }

                        synchronized (this.pendingEvents) {
                            while (this.pendingEvents.size() > 0) {
                                // Tasks run while the list lock is held, so a queueEvent from the
                                // UI thread waits until the drain ends.
                                this.pendingEvents.remove(0).run();
                            }
                        }

                        if (ConfGLView.this.conference != null && ConfGLView.this.confInput != null) {
                            // The last draw argument is 1 only in idle mode and 0 during any
                            // gesture or other mode.
                            int more = ConfGLView.this.touchMode == 0 ? 1 : 0;
                            // The scale is sent as a percentage, e.g. 1.5 becomes 150, and the
                            // offsets are truncated to ints.
                            ConfGLView.this.conference.confRenderDraw(ConfGLView.this.confInput.getConfHandle(), ConfGLView.this.viewType, ConfGLView.this.scale * 100.0F, (int) ConfGLView.this.offset.x, (int) ConfGLView.this.offset.y, more);
                            this.egl.eglSwapBuffers(this.eglDisplay, this.eglSurface);
                        }
                    }

                    if (Conference.IsOpenLogPrint) {
                        Log.d("GLSurfaceView.Render", "GL Thread exiting...");
                        Log.i("GLSurfaceView.Render", "Exit ******** Release Semaphore ********");
                    }

                    ConfGLView.this.destroyedSignal.release();
                    this.destroyEgl();
                    return;
                }
            }
        }

        public void stop() {
            // Clearing running stops new tasks and wake-ups; the interrupt breaks a wait that is
            // already in progress.
            this.running = false;
            if (this.thread != null) {
                this.thread.interrupt();
            }

        }
    }

    /**
     * Runs on the GL thread from the event queue and reads the view's type and size when it runs,
     * not when it was queued.
     */
    private class ResizeTask implements Runnable {
        public void run() {
            if (ConfGLView.this.conference != null && ConfGLView.this.confInput != null) {
                if (ConfGLView.this.logger != null) {
                    ConfGLView.this.logger.log("ConfGLView ", "ResizeEvent  conf.getConfHandle() = " + ConfGLView.this.confInput.getConfHandle());
                }

                ConfGLView.this.conference.confRenderResize(ConfGLView.this.confInput.getConfHandle(), ConfGLView.this.viewType, ConfGLView.this.viewWidth, ConfGLView.this.viewHeight);
            }

        }
    }
}
