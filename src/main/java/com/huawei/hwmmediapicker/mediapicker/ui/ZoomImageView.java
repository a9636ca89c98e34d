/*
 * A zoomable image view that handles its own touch stream. A single finger pans the view's
 * translation, two fingers pinch its scale, and a double tap toggles between the minimum scale and
 * a zoomed scale. Delayed runnables report single taps and long presses to a listener. onTouch
 * dispatches each action to the pointer handlers, which share the mode, scale and size fields. A
 * small set of TouchState objects records which gesture the current touch belongs to, and each one
 * handles the next event before returning to idle. fitWidth/fitHeight (the drawable fitted into
 * the parent on layout) times scale gives the content size that bounds translation.
 */
package com.huawei.hwmmediapicker.mediapicker.ui;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.huawei.hwmmediapicker.mediapicker.ui.view.RecyclingImageView;
import unnamed.ZoomChild;

public class ZoomImageView extends RecyclingImageView implements View.OnTouchListener, ZoomChild {
    /**
     * Used both as the longest down-to-up time that still counts as a tap and as the delay before
     * the single click fires.
     */
    private static final int TAP_WINDOW = 2 * ViewConfiguration.getTapTimeout();
    private static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
    private static final int LONG_PRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
    private static final int DEFAULT_MODE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private static final float DEFAULT_MIN_SCALE = 1.0f;
    private static final float DEFAULT_MAX_SCALE = 4.0f;
    private static final float DEFAULT_DRAWABLE_SIZE = -1.0f;
    private static final double ERROR_DELTA = 1e-06;
    private final TouchState idleState = new IdleState();

    private final TouchState tapWaitState = new TapWaitState();

    private final TouchState longPressedState = new LongPressedState();

    private final TouchState draggingState = new DraggingState();

    /**
     * DRAG after a first finger goes down, ZOOM after a second one, DEFAULT_MODE after any finger
     * lifts; onPointerMove pans or pinches according to it.
     */
    protected int mode = DEFAULT_MODE;

    /**
     * Uptime of the last down handled by IdleState, compared with the next down to spot a double
     * tap and with the up to spot a short tap.
     */
    protected long lastTapTime = 0;

    protected SingleClickListener singleClickListener = null;

    /**
     * Touch coordinates are local to this view, which moves with its own translation, so the
     * finger stays near this point and each move's delta acts as an incremental pan step.
     */
    protected PointF lastTouchPoint = new PointF();

    protected float viewWidth = 0.0f;

    protected float viewHeight = 0.0f;

    protected float dragDeltaX = 0.0f;

    protected float dragDeltaY = 0.0f;

    /**
     * Multiplier applied through setScaleX/setScaleY; 1 shows the drawable at its fitted size.
     */
    protected float scale = 1.0f;

    /**
     * The scale resetScale returns to and enforceMinScale restores after a pinch.
     */
    protected float minScale = 1.0f;

    /**
     * Baseline for the next pinch move; it is replaced by the current distance after every move,
     * so scale changes by the ratio between consecutive moves.
     */
    protected float pinchStartDistance = 0.0f;

    protected float pinchDistance = 0.0f;

    protected float drawableWidth = 0.0f;

    protected float drawableHeight = 0.0f;

    /**
     * The drawable's size scaled to fit the parent while keeping its aspect ratio; computed in
     * updateFitSize.
     */
    protected float fitWidth = 0.0f;

    protected float fitHeight = 0.0f;

    /**
     * fitWidth times scale, the on-screen content width that sets how far translation may go.
     */
    protected float scaledWidth = 0.0f;

    protected float scaledHeight = 0.0f;

    /**
     * Bounds for the pinch result in clampScale; maxScaleMultiple is also the first double-tap
     * target.
     */
    protected float minScaleMultiple = DEFAULT_MIN_SCALE;

    protected float maxScaleMultiple = DEFAULT_MAX_SCALE;

    private TouchState touchState = idleState;

    private Runnable singleClickRunnable = new SingleClickRunnable();

    private Runnable longPressRunnable = new LongPressRunnable();

    /**
     * Distance in pixels from the down point beyond which a touch becomes a drag and cancels any
     * pending click or long press.
     */
    private float touchSlop;

    public ZoomImageView(Context context) {
        super(context);
        setOnTouchListener(this);
        touchSlop = context.getResources().getDimension(R.dimen.hwmconf_viewTouchSlop);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
        touchSlop = context.getResources().getDimension(R.dimen.hwmconf_viewTouchSlop);
    }

    /**
     * Treats fitWidth/2 as the scaling centre and shifts by (centre - point) * (scale - 1) so the
     * tapped point stays put, then caps the magnitude with its sign kept. Example: fitWidth 1000,
     * tap at 800, scale 3, viewWidth 1000 gives (500-800)*2 = -600, within the cap of
     * (3000-1000)/2 = 1000.
     */
    private float boundedTranslationX(float fixPoint) {
        float translation = (fitWidth / 2.0f - fixPoint) * (scale - 1);
        float maxTranslation = (scaledWidth - viewWidth) / 2.0f;
        if (Math.abs(translation) < maxTranslation) {
            return translation;
        }
        return maxTranslation * translation / Math.abs(translation);
    }

    private float boundedTranslationY(float fixPoint) {
        float translation = (fitHeight / 2.0f - fixPoint) * (scale - 1);
        float maxTranslation = (scaledHeight - viewHeight) / 2.0f;
        if (Math.abs(translation) < maxTranslation) {
            return translation;
        }
        return maxTranslation * translation / Math.abs(translation);
    }

    /**
     * Removing both runnables ensures a stale click or long press cannot fire once the gesture has
     * changed.
     */
    private void cancelPendingCallbacks() {
        removeCallbacks(singleClickRunnable);
        removeCallbacks(longPressRunnable);
    }

    // Double tap: zoom in around the tapped point, or reset when already zoomed.
    private void toggleZoom(MotionEvent event) {
        // A scaledWidth of 0 means applyScale has not run yet, so the scaled size is first
        // initialised from the fitted size.
        if (scaledWidth == 0) {
            resetScale();
            applyScale();
        }
        if (isAtMinScale()) {
            scale = maxScaleMultiple;
            // When the content fills under half the view on either axis, the target scale is the
            // larger of the two view/content ratios. Example: view 1000x2000 and content 400x300
            // give ratios 2.5 and 6.67, so scale becomes 6.67.
            if (scaledWidth < viewWidth * 0.5
                    || scaledHeight < viewHeight * 0.5) {
                float widthRatio = viewWidth / scaledWidth;
                float heightRatio = viewHeight / scaledHeight;
                float contentRatio = widthRatio;
                if (!(heightRatio < widthRatio)) {
                    contentRatio = heightRatio;
                }
                scale = contentRatio * minScale;
                // A zero content size would make the ratios infinite, so the scale falls back to
                // 3.
                if (Math.abs(scaledWidth - 0.0f) < ERROR_DELTA
                        || Math.abs(scaledHeight - 0.0f) < ERROR_DELTA) {
                    scale = 3.0f;
                }
            } else {
                // Otherwise the image zooms to the drawable's native pixel size, with 3 as a
                // floor. Example: drawable 4000 wide over fitWidth 1000 gives 4; 1200 wide gives
                // 1.2, which is raised to 3.
                float targetScale = drawableWidth / fitWidth;
                scale = targetScale > 3.0f ? targetScale : 3.0f;
                if (Math.abs(fitWidth - 0.0f) < ERROR_DELTA) {
                    scale = 3.0f;
                }
            }
            // applyScale runs first so scaledWidth/Height reflect the new scale before the
            // tap-centred translation is bounded.
            applyScale();
            float x = boundedTranslationX(event.getX());
            float y = boundedTranslationY(event.getY());
            // The tap-centred offset is applied only on axes where the content is at least 1.2
            // times the view; elsewhere the translation applyScale set is kept.
            if (!(scaledWidth < viewWidth * 1.2)) {
                setTranslationX(x);
            }
            if (!(scaledHeight < viewHeight * 1.2)) {
                setTranslationY(y);
            }
        } else {
            resetScale();
            applyScale();
        }
    }

    /**
     * On cancel, the state drops to idle without handling an up, so no click is delivered.
     */
    private void cancelGesture() {
        touchState = idleState;
        cancelPendingCallbacks();
    }

    /**
     * Any state left over from an earlier gesture is forced back to idle before IdleState decides
     * between a new tap and a double tap.
     */
    private void onPointerDown(MotionEvent event) {
        mode = DRAG;
        lastTouchPoint.x = event.getX();
        lastTouchPoint.y = event.getY();
        cancelPendingCallbacks();
        if (touchState instanceof IdleState) {
            touchState.handleTouch(event);
        } else {
            touchState = idleState;
            touchState.handleTouch(event);
        }
    }

    /**
     * Panning happens even inside the slop; crossing it only cancels the click and long press and
     * marks the gesture as a drag. In ZOOM mode, going from scale 2 with the distance moving 200
     * to 220 gives 2.2 before clamping.
     */
    private void onPointerMove(MotionEvent event) {
        if (DRAG == mode) {
            dragDeltaX = event.getX() - lastTouchPoint.x;
            dragDeltaY = event.getY() - lastTouchPoint.y;
            if (isDragBeyondSlop(touchSlop)) {
                cancelPendingCallbacks();
                touchState = draggingState;
            }
            applyDrag();
        } else if (ZOOM == mode) {
            pinchDistance = pointerDistance(event);
            scale = getClampedScale();
            pinchStartDistance = pinchDistance;
            cancelPendingCallbacks();
            touchState = draggingState;
            applyScale();
        }
    }

    /**
     * Pending callbacks are removed before the state handles the up, so TapWaitState can post a
     * fresh single click; enforceMinScale then snaps back a pinch that ended below minScale.
     */
    private void onPointerUp(MotionEvent event) {
        mode = DEFAULT_MODE;
        cancelPendingCallbacks();
        touchState.handleTouch(event);
        enforceMinScale();
    }

    private boolean isDragBeyondSlop(float touchSlop) {
        return Math.abs(dragDeltaX) > touchSlop || Math.abs(dragDeltaY) > touchSlop;
    }

    public void onZoomChanged(float scale) {
    }

    /**
     * Uses the intrinsic size, or -1 on both axes when there is no drawable.
     */
    public void updateDrawableSize() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            drawableHeight = DEFAULT_DRAWABLE_SIZE;
            drawableWidth = DEFAULT_DRAWABLE_SIZE;
        } else {
            drawableHeight = drawable.getIntrinsicHeight();
            drawableWidth = drawable.getIntrinsicWidth();
        }
    }

    /**
     * Reads pointer indices 0 and 1, so it needs two fingers down; it is only called on a second
     * pointer down and on ZOOM moves.
     */
    protected float pointerDistance(MotionEvent event) {
        float x = event.getX(0);
        float y = event.getY(0);
        float secondX = event.getX(1);
        float secondY = event.getY(1);
        float deltaX = x - secondX;
        float deltaY = y - secondY;
        return (float)Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }

    /**
     * scaledWidth/Height must be updated before clamping. On each axis, overflowing content keeps
     * its translation within bounds and fitting content is centred with translation 0.
     */
    public void applyScale() {
        setScaleX(scale);
        setScaleY(scale);
        scaledWidth = fitWidth * scale;
        scaledHeight = fitHeight * scale;
        if (scaledWidth > viewWidth) {
            clampTranslationX();
        } else {
            setTranslationX(0);
        }
        if (scaledHeight > viewHeight) {
            clampTranslationY();
        } else {
            setTranslationY(0);
        }
    }

    public void enforceMinScale() {
        if (minScale > scale) {
            scale = minScale;
            applyScale();
        }
    }

    /**
     * True once the translation reaches -(scaled - view)/2; when the content fits (scaled <= view)
     * this bound is non-negative, so with translation 0 it is always true, as is
     * isAtMaxTranslationX.
     */
    @Override
    public boolean isAtMinTranslationX() {
        return getTranslationX() <= -((scaledWidth - viewWidth) / 2.0f);
    }

    public int getMode() {
        return mode;
    }

    /**
     * Sets scaledWidth/Height to the view's own size, not fitWidth*scale; each caller here follows
     * with applyScale, which recomputes them.
     */
    public void resetScale() {
        scale = minScale;
        scaledWidth = getWidth();
        scaledHeight = getHeight();
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * Pans only on axes where the content overflows the view, clamping after each step.
     */
    protected void applyDrag() {
        if (scaledWidth > viewWidth) {
            setTranslationX(getTranslationX() + dragDeltaX);
            clampTranslationX();
        }
        if (scaledHeight > viewHeight) {
            setTranslationY(getTranslationY() + dragDeltaY);
            clampTranslationY();
        }
    }

    /**
     * Drawable and fit sizes are refreshed on every layout, so a new drawable or parent size is
     * picked up here.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateDrawableSize();
        updateFitSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
    }

    /**
     * Returns true for every action so this view keeps the whole gesture. A lifted extra finger
     * sets DEFAULT_MODE, so the remaining finger neither pans nor pinches until a new down.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                onPointerMove(event);
                break;
            case MotionEvent.ACTION_UP:
                onPointerUp(event);
                break;
            case MotionEvent.ACTION_DOWN:
                onPointerDown(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = ZOOM;
                pinchStartDistance = pointerDistance(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode = DEFAULT_MODE;
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelGesture();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean isAtMaxTranslationX() {
        return getTranslationX() >= ((scaledWidth - viewWidth) / 2.0f);
    }

    /**
     * No validation; the new bound takes effect at the next pinch move.
     */
    public void setMaxScaleMultiple(float maxScaleMultiple) {
        this.maxScaleMultiple = maxScaleMultiple;
    }

    public void setMinScaleMultiple(float minScaleMultiple) {
        this.minScaleMultiple = minScaleMultiple;
    }

    public void setSingleClick(SingleClickListener singleClick) {
        singleClickListener = singleClick;
    }

    /**
     * Needs a View parent. A zero drawable dimension leaves its ratio at 0, giving a fit size of
     * 0. Example: parent 1080x1920 with drawable 2000x1000 gives ratios 0.54 and 1.92, so the fit
     * is 1080x540.
     */
    protected void updateFitSize() {
        View parent = (View)getParent();
        viewHeight = parent.getHeight();
        viewWidth = parent.getWidth();
        float heightRatio = 0.0f;
        if (Math.abs(drawableHeight - 0.0f) > ERROR_DELTA) {
            heightRatio = viewHeight / drawableHeight;
        }
        float widthRatio = 0.0f;
        if (Math.abs(drawableWidth - 0.0f) > ERROR_DELTA) {
            widthRatio = viewWidth / drawableWidth;
        }

        float contentRatio = Math.min(widthRatio, heightRatio);
        fitHeight = drawableHeight * contentRatio;
        fitWidth = drawableWidth * contentRatio;
    }

    /**
     * Uses a 0.001 tolerance because scale is built from products of float ratios.
     */
    @Override
    public boolean isAtMinScale() {
        return (Math.abs(scale - minScale) < 0.001);
    }

    /**
     * Both checks compare against the translation read once at the start.
     */
    protected void clampTranslationX() {
        float translationX = getTranslationX();
        if (translationX > (scaledWidth - viewWidth) / 2.0f) {
            setTranslationX((scaledWidth - viewWidth) / 2.0f);
        }
        if (translationX < -(scaledWidth - viewWidth) / 2.0f) {
            setTranslationX(-(scaledWidth - viewWidth) / 2.0f);
        }
    }

    protected void clampTranslationY() {
        float translationY = getTranslationY();
        if (translationY > (scaledHeight - viewHeight) / 2.0f) {
            setTranslationY((scaledHeight - viewHeight) / 2.0f);
        }
        if (translationY < -(scaledHeight - viewHeight) / 2.0f) {
            setTranslationY(-(scaledHeight - viewHeight) / 2.0f);
        }
    }

    protected float getClampedScale() {
        return clampScale(scale);
    }

    /**
     * The parameter shadows the scale field.
     */
    protected float clampScale(float scale) {
        float scaleFactor = scale * pinchDistance / pinchStartDistance;
        if (scaleFactor <= minScaleMultiple) {
            scaleFactor = minScaleMultiple;
        } else if (scaleFactor > maxScaleMultiple) {
            scaleFactor = maxScaleMultiple;
        }
        return scaleFactor;
    }

    /**
     * Handles a down. If more than the double-tap timeout has passed since the last down, it
     * schedules a long press and waits for the up; otherwise it toggles zoom. Since lastTapTime is
     * updated either way, downs at 0, 200 and 400 ms with a 300 ms timeout toggle twice.
     */
    private class IdleState implements TouchState {
        @Override
        public void handleTouch(MotionEvent event) {
            long curTime = SystemClock.uptimeMillis();
            if (DOUBLE_TAP_TIMEOUT < curTime - lastTapTime) {
                postDelayed(longPressRunnable, LONG_PRESS_TIMEOUT);
                touchState = tapWaitState;
            } else {
                toggleZoom(event);
                touchState = new ZoomingState();
            }
            lastTapTime = curTime;
        }
    }

    private interface TouchState {
        /**
         * handle touch event
         */
        void handleTouch(MotionEvent event);
    }

    /**
     * lastTapTime holds the down time here. Delaying the click by TAP_WINDOW lets a quick second
     * down cancel it and become a double tap.
     */
    private class TapWaitState implements TouchState {
        @Override
        public void handleTouch(MotionEvent event) {
            if (TAP_WINDOW >= SystemClock.uptimeMillis() - lastTapTime) {
                postDelayed(singleClickRunnable, TAP_WINDOW);
            }
            touchState = idleState;
        }
    }

    /**
     * A finished long press returns to idle without a click.
     */
    private class LongPressedState implements TouchState {
        @Override
        public void handleTouch(MotionEvent event) {
            touchState = idleState;
        }
    }

    private class DraggingState implements TouchState {
        @Override
        public void handleTouch(MotionEvent event) {
            touchState = idleState;
        }
    }

    private class ZoomingState implements TouchState {
        @Override
        public void handleTouch(MotionEvent event) {
            touchState = idleState;
        }
    }

    /**
     * Fires only if no move beyond slop, up or new down cancelled it first. When the listener
     * consumes the event, mode is reset so later moves stop panning.
     */
    private class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            if (singleClickListener != null && singleClickListener.onLongClick(ZoomImageView.this)) {
                mode = DEFAULT_MODE;
            }
            touchState = longPressedState;
        }
    }

    /**
     * The state returns to idle before the listener runs.
     */
    private class SingleClickRunnable implements Runnable {
        @Override
        public void run() {
            touchState = idleState;
            if (singleClickListener != null) {
                singleClickListener.onSingleClick(ZoomImageView.this);
            }
        }
    }

    public interface SingleClickListener {
        /**
         * single click listener
         */
        void onSingleClick(View view);

        /**
         * long click listener
         */
        boolean onLongClick(View view);
    }
}
