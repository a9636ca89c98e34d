/*
 * Shows an image fitted inside its parent and supports pan, pinch zoom, double-tap zoom, single
 * tap and long press by changing the view's own scale and translation. Down and up events go to a
 * small state machine that posts delayed runnables to tell a GestureListener about single taps and
 * long presses. Move events pan or pinch, depending on the mode field. Layout recomputes the
 * fitted image size, and applyScale turns the scale into a displayed size and clamps or centres
 * the translation.
 */
package com.huawei.weLink.media.ui;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.huawei.weLink.widget.RecyclingImageView;

public class ZoomImageView extends RecyclingImageView implements View.OnTouchListener, ZoomStateChecker {
    /**
     * Values for mode: NONE ignores moves, TOUCH pans with one finger and TWO pinch-zooms.
     */
    protected static final int NONE = 0;
    protected static final int TOUCH = 1;
    protected static final int TWO = 2;

    /**
     * Twice the platform tap timeout. It is both the longest press that still counts as a tap and
     * the delay before the single-tap callback runs, which leaves room for a second down to cancel
     * it.
     */
    private static final int tapTimeout = ViewConfiguration.getTapTimeout() * 2;
    private static final int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
    private static final int longPressTimeout = ViewConfiguration.getLongPressTimeout();

    protected int mode = NONE;
    /**
     * Uptime of the latest ACTION_DOWN seen by IdleState; the next down compares against it for a
     * double tap, and the next up for the tap length.
     */
    protected long lastTapTime = 0L;
    protected GestureListener clickListener = null;
    protected PointF lastTouchPoint = new PointF();
    protected float viewWidth = 0.0F;
    protected float viewHeight = 0.0F;
    protected float deltaX = 0.0F;
    protected float deltaY = 0.0F;
    /**
     * scale is the current view scale; minScale is the resting scale that double tap returns to
     * and release snaps back to.
     */
    protected float scale = 1.0F;
    protected float minScale = 1.0F;
    protected float startSpacing = 0.0F;
    protected float spacing = 0.0F;
    protected float imageWidth = 0.0F;
    protected float imageHeight = 0.0F;
    /**
     * Image size after fitting inside the parent at scale 1, set by fitToParent.
     */
    protected float fitWidth = 0.0F;
    protected float fitHeight = 0.0F;
    /**
     * Displayed content size, which is the fit size times scale, refreshed by applyScale; it is
     * zero until the first applyScale, which onDoubleTap checks.
     */
    protected float scaledWidth = 0.0F;
    protected float scaledHeight = 0.0F;
    /**
     * Bounds only for pinch scaling; double tap can set a scale above maxScaleMultiple.
     */
    protected float minScaleMultiple = 1.0F;
    protected float maxScaleMultiple = 4.0F;

    /**
     * Reused on each transition; DoubleTapState is instead created anew on each double tap.
     */
    private final TouchState idleState = new IdleState();
    private final TouchState tapWaitState = new TapWaitState();
    private final TouchState longPressState = new LongPressState();
    private final TouchState moveState = new MoveState();
    private TouchState currentState = idleState;
    private Runnable singleClickRunnable = new SingleClickRunnable();
    private Runnable longPressRunnable = new LongPressRunnable();
    /**
     * Distance a single finger must move from the down point before a drag starts and pending tap
     * callbacks are dropped.
     */
    private float touchSlop;

    public ZoomImageView(Context context) {
        super(context);
        setOnTouchListener(this);
        touchSlop = context.getResources().getDimension(R.dimen.viewTouchSlop);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
        touchSlop = context.getResources().getDimension(R.dimen.viewTouchSlop);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
    }

    /**
     * Each layout re-reads the intrinsic size and refits it to the parent; scaledWidth and
     * scaledHeight keep their last applyScale values until the scale next changes.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateImageSize();
        fitToParent();
    }

    public void updateImageSize() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            // With no drawable both sizes become -1.
            imageWidth = imageHeight = -1.0F;
            return;
        }
        imageHeight = drawable.getIntrinsicHeight();
        imageWidth = drawable.getIntrinsicWidth();
    }

    /**
     * Takes the smaller parent-to-image ratio so the whole image fits with its aspect kept: a
     * 2000x1000 image in a 1080x1920 parent gives 0.54 and 1.92, so the fit size is 1080x540. A
     * zero image dimension gives a zero fit size. The parent must be a View, and its size replaces
     * the one from onSizeChanged.
     */
    protected void fitToParent() {
        View parent = (View) getParent();
        viewHeight = parent.getHeight();
        viewWidth = parent.getWidth();
        float fitRatioY = (imageHeight == 0.0 ? 0.0f : viewHeight
                / imageHeight);
        float fitRatioX = (imageWidth == 0.0 ? 0.0f : viewWidth
                / imageWidth);
        float fitRatioAll = Math.min(fitRatioX, fitRatioY);
        fitHeight = imageHeight * fitRatioAll;
        fitWidth = imageWidth * fitRatioAll;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Masking strips the pointer index bits so the multi-touch actions match; returning true
        // consumes every event so the view gets the whole gesture.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(event);
                break;
            case MotionEvent.ACTION_UP:
                onActionUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                resetTouchState();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The spacing at the second pointer's down is the first baseline for the pinch ratio.
                // ACTION_POINTER_UP sets NONE, so the remaining finger does not pan until a new
                // down.
                mode = TWO;
                startSpacing = getSpacing(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                onActionMove(event);
                break;
        }

        return true;
    }

    /**
     * On cancel, drops pending callbacks and returns to idle so the next down starts fresh.
     */
    private void resetTouchState() {
        currentState = idleState;
        cancelPendingCallbacks();
    }

    /**
     * A down always restarts from idle, so a state left by an unfinished gesture cannot swallow
     * it; cancelling callbacks here stops a pending single tap when a second tap begins.
     */
    private void onActionDown(MotionEvent event) {
        mode = TOUCH;
        lastTouchPoint.x = event.getX();
        lastTouchPoint.y = event.getY();
        cancelPendingCallbacks();
        if (currentState instanceof IdleState) {
            currentState.handleEvent(event);
        } else {
            currentState = idleState;
            currentState.handleEvent(event);
        }
    }

    /**
     * Cancelling first stops a long press from firing after release; the current state then
     * decides whether to post a single tap.
     */
    private void onActionUp(MotionEvent event) {
        mode = NONE;
        cancelPendingCallbacks();
        currentState.handleEvent(event);
        // Snaps back to minScale if a pinch left the image smaller.
        enforceMinScale();
    }

    private void onDoubleTap(MotionEvent event) {
        // Before any applyScale the scaled size is zero, so it is computed at minScale first.
        if (scaledWidth == 0) {
            resetScale();
            applyScale();
        }
        if (isAtDefaultScale()) {
            scale = maxScaleMultiple;
            boolean isExpandFullX = false;
            float viewHeightPercent = viewHeight * 0.5f;
            float viewWidthPercent = viewWidth * 0.5f;
            // Content smaller than half the view on either axis is zoomed so the axis with the
            // larger view-to-content ratio fills the view: content 1080x300 in a 1080x1920 view
            // gives ratios 1 and 6.4, so scale becomes 6.4 times minScale.
            if ((scaledWidth < viewWidthPercent) || (scaledHeight < viewHeightPercent)) {
                isExpandFullX = viewWidth / scaledWidth > viewHeight / scaledHeight;
                if (isExpandFullX) {
                    scale = viewWidth / scaledWidth * minScale;
                } else {
                    scale = viewHeight / scaledHeight * minScale;
                }
                // Fallback when a content dimension is zero, where the ratios above are not
                // finite.
                if (scaledWidth == 0 || scaledHeight == 0) {
                    scale = 3.0f;
                }
            }
            else {
                // Otherwise zooms to native pixels relative to the fitted width, at least 3: a
                // 2000-pixel image fitted to 1080 gives about 1.85, raised to 3.
                scale = imageWidth / fitWidth;
                scale = Math.max(scale, 3.0f);
                if (fitWidth == 0) {
                    scale = 3.0f;
                }
            }
            applyScale();
            //实现点哪里，放大图片在哪里显示
            float transX = computeTranslateX(event.getX());
            float transY = computeTranslateY(event.getY());
            // Translation toward the tap is set only on an axis where the zoomed content is at
            // least 1.2 times the view; other axes keep what applyScale left.
            double ENSURE_FULL_SCREEN_SCALE = 1.2;
            if (scaledWidth < viewWidth * ENSURE_FULL_SCREEN_SCALE) {
            } else {
                setTranslationX(transX);
            }
            if (scaledHeight < viewHeight * ENSURE_FULL_SCREEN_SCALE) {
            } else {
                setTranslationY(transY);
            }
        } else {
            resetScale();
            applyScale();
        }
    }

    private void onActionMove(MotionEvent event) {
        if (TOUCH == mode) {
            // lastTouchPoint is set on ACTION_DOWN and after each pan, so these deltas are measured
            // from the down point until the slop is passed, then from the previous move.
            deltaX = event.getX() - lastTouchPoint.x;
            deltaY = event.getY() - lastTouchPoint.y;
            // Passing the slop cancels the tap and long-press callbacks so a drag reports no tap;
            // once in moveState, later small moves keep panning.
            if (isDragBeyond(touchSlop)) {
                cancelPendingCallbacks();
                currentState = moveState;
            }
            if (currentState == moveState) {
                panImage();
                lastTouchPoint.x = event.getX();
                lastTouchPoint.y = event.getY();
            }
        } else if (TWO == mode) {
            // Each pinch move rescales relative to the previous move's spacing and marks the
            // gesture as a move, so its up posts no tap.
            spacing = getSpacing(event);
            scale = computeScaleFromSpacing();
            cancelPendingCallbacks();
            currentState = moveState;
            applyScale();
        }
    }

    /**
     * Offset of the tap from the middle of the fitted width times (scale - 1), clamped to half the
     * overflow with its sign kept: fitWidth 1080, x 270 and scale 3 give 540, and scaledWidth 3240
     * in a 1080 view allows up to 1080, so 540 stays.
     */
    private float computeTranslateX(float x) {
        float transX = (fitWidth / 2 - x) * (scale - 1);
        float horMax = (scaledWidth - viewWidth) / 2;
        if (Math.abs(transX) < horMax) {
        } else {
            transX = horMax * transX / Math.abs(transX);
        }
        return transX;
    }

    /**
     * Same rule vertically, measured from the view's vertical centre.
     */
    private float computeTranslateY(float y) {
        float transY = (viewHeight / 2 - y) * (scale - 1);
        float verMax = (scaledHeight - viewHeight) / 2;
        if (Math.abs(transY) < verMax) {
        } else {
            transY = verMax * transY / Math.abs(transY);
        }
        return transY;
    }

    private boolean isDragBeyond(float touchSlop) {
        return (Math.abs(deltaX) > touchSlop) || (Math.abs(deltaY) > touchSlop);
    }

    /**
     * Moves only along an axis where the content overflows the view, then clamps so no gap shows
     * at its edges.
     */
    protected void panImage() {
        if (scaledWidth > viewWidth) {
            setTranslationX(getTranslationX() + deltaX);
            clampTranslateX();
        }
        if (scaledHeight > viewHeight) {
            setTranslationY(getTranslationY() + deltaY);
            clampTranslateY();
        }
    }

    /**
     * Scales about the view's pivot. An overflowing axis keeps its translation within ±(scaled -
     * view)/2, so fitWidth 1080 at scale 2 in a 1080 view allows -540 to 540; an axis that fits is
     * centred at 0.
     */
    public void applyScale() {
        setScaleX(scale);
        setScaleY(scale);
        scaledWidth = fitWidth * scale;
        scaledHeight = fitHeight * scale;
        if (scaledWidth > viewWidth) {
            clampTranslateX();
        } else {
            setTranslationX(0.0f);
        }
        if (scaledHeight > viewHeight) {
            clampTranslateY();
        } else {
            setTranslationY(0.0f);
        }
    }

    /**
     * Only raises the scale; larger scales are left alone.
     */
    public void enforceMinScale() {
        if (minScale > scale) {
            scale = minScale;
            applyScale();
        }
    }

    /**
     * Distance between the first two pointers, so the event must hold at least two.
     */
    protected float getSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Moves the baseline to the current spacing so each move applies only the change since the
     * last one: from scale 1, spacing 200 then 300 gives 1.5, and a next spacing of 360 gives 1.5
     * × 360 / 300 = 1.8.
     */
    protected float computeScaleFromSpacing() {
        float newScale = clampScaleValue(scale);
        startSpacing = spacing;
        return newScale;
    }

    /**
     * The parameter shadows the field, so the field is not changed here; the result is clamped to
     * minScaleMultiple and maxScaleMultiple.
     */
    protected float clampScaleValue(float scale) {
        scale = scale * spacing / startSpacing;
        if (scale <= minScaleMultiple) {
            scale = minScaleMultiple;
        } else if (scale > maxScaleMultiple) {
            scale = maxScaleMultiple;
        }
        return scale;
    }

    /**
     * Keeps translation within ±(scaledWidth - viewWidth)/2 so the content edges stay at or beyond
     * the view edges.
     */
    protected void clampTranslateX() {
        float transX = getTranslationX();
        float horMax = (scaledWidth - viewWidth) / 2;
        if (transX > horMax) {
            transX = horMax;
            setTranslationX(transX);
        }

        float horMin = -horMax;
        if (transX < horMin) {
            setTranslationX(horMin);
        }
    }

    protected void clampTranslateY() {
        float transY = getTranslationY();
        float verMax = (scaledHeight - viewHeight) / 2;
        if (transY > verMax) {
            transY = verMax;
            setTranslationY(transY);
        }

        float verMin = -verMax;
        if (transY < verMin) {
            setTranslationY(verMin);
        }
    }

    public void setMinScaleMultiple(float minScaleMultiple) {
        this.minScaleMultiple = minScaleMultiple;
    }

    public void setMaxScaleMultiple(float maxScaleMultiple) {
        this.maxScaleMultiple = maxScaleMultiple;
    }

    public void setSingleClick(GestureListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callers follow with applyScale, which replaces this view-sized value with fit size times
     * scale.
     */
    public void resetScale() {
        scale = minScale;
        scaledWidth = getWidth();
        scaledHeight = getHeight();
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * A tolerance of 0.001 lets float rounding still count as the default scale.
     */
    @Override
    public boolean isAtDefaultScale() {
        float hasAnimateAdjustScale = 0.001f;
        return (Math.abs(scale - minScale) < hasAnimateAdjustScale);
    }

    public void onScaleChanged(float scale) {
    }

    /**
     * True at the positive translation limit. When the content fits the view, the limit is
     * negative and the translation is 0, so both edge checks return true.
     */
    @Override
    public boolean isAtRightEdge() {
        return getTranslationX() >= (scaledWidth - viewWidth) / 2;
    }

    @Override
    public boolean isAtLeftEdge() {
        return getTranslationX() <= -((scaledWidth - viewWidth) / 2);
    }

    public int getMode() {
        return mode;
    }

    private void cancelPendingCallbacks() {
        removeCallbacks(singleClickRunnable);
        removeCallbacks(longPressRunnable);
    }

    private interface TouchState {
        void handleEvent(MotionEvent event);
    }

    /**
     * Returning true from onLongPress sets mode to NONE, so moves are ignored until the next down.
     */
    public interface GestureListener {
        boolean onLongPress(View view);

        void onSingleTap(View view);
    }

    /**
     * A down within doubleTapTimeout of the previous down is a double tap; otherwise the
     * long-press timer starts and the state waits for an up.
     */
    private class IdleState implements TouchState {
        @Override
        public void handleEvent(MotionEvent event) {
            long nowMillis = SystemClock.uptimeMillis();
            if (doubleTapTimeout < (nowMillis - lastTapTime)) {
                postDelayed(longPressRunnable, longPressTimeout);
                currentState = tapWaitState;
            } else {
                onDoubleTap(event);
                currentState = new DoubleTapState();
            }
            lastTapTime = nowMillis;
        }
    }

    /**
     * The up of a double tap only returns to idle, so the second tap posts no single tap.
     */
    private class DoubleTapState implements TouchState {
        @Override
        public void handleEvent(MotionEvent event) {
            currentState = idleState;
        }
    }

    /**
     * If the press lasted at most tapTimeout, the single tap is posted tapTimeout later, where the
     * next down can still cancel it.
     */
    private class TapWaitState implements TouchState {
        @Override
        public void handleEvent(MotionEvent event) {
            if (tapTimeout >= (SystemClock.uptimeMillis() - lastTapTime)) {
                postDelayed(singleClickRunnable, tapTimeout);
            }
            currentState = idleState;
        }
    }

    /**
     * Up after a long press fired returns to idle without a tap.
     */
    private class LongPressState implements TouchState {
        @Override
        public void handleEvent(MotionEvent event) {
            currentState = idleState;
        }
    }

    /**
     * Up after a drag or pinch returns to idle without a tap.
     */
    private class MoveState implements TouchState {
        @Override
        public void handleEvent(MotionEvent event) {
            currentState = idleState;
        }
    }

    /**
     * Runs when a press is held for longPressTimeout with no up or drag.
     */
    private class LongPressRunnable implements Runnable {
        public void run() {
            if (clickListener != null && clickListener.onLongPress(ZoomImageView.this)) {
                mode = NONE;
            }
            currentState = longPressState;
        }
    }

    /**
     * Runs tapTimeout after a short tap if no new down came, resetting to idle before notifying.
     */
    private class SingleClickRunnable implements Runnable {
        public void run() {
            currentState = idleState;
            if (clickListener != null) {
                clickListener.onSingleTap(ZoomImageView.this);
            }
        }
    }
}
