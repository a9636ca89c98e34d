/*
 * Turns an image view into a pinch-to-zoom, drag-to-pan viewer that also reports single taps and
 * long presses and toggles zoom on double tap. Raw events arrive in onTouch, which keeps a drag or
 * pinch mode for moves and passes down and up events through a small state machine of TouchState
 * objects. That state machine posts or cancels delayed single-tap and long-press runnables. Zoom
 * is held in currentScale and applied as view scale, while panning is view translation kept within
 * half the amount the scaled image overflows the view. Layout must run first, because the fitted
 * image size computed there is the base for every scaled size and bound.
 */
package com.huawei.hwmcommonui.media.mediapicker.ui;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;

import com.huawei.hwmcommonui.ui.view.RecyclingImageView;

public class ZoomImageView extends RecyclingImageView implements OnTouchListener, ZoomController {
    /**
     * A press whose down-to-up time is at most this delay can count as a single tap, and the tap
     * is reported only after the same delay so a following down can cancel it.
     */
    private static final int SINGLE_TAP_DELAY = 2 * ViewConfiguration.getTapTimeout();
    /**
     * Longest gap between two downs for the second one to count as a double tap.
     */
    private static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
    private static final int LONG_PRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
    private final TouchState idleState = new IdleTouchState();
    private final TouchState tapWaitState = new TapWaitState();
    private final TouchState longPressState = new LongPressState();
    private final TouchState gestureState = new GestureState();
    /**
     * 0 means no gesture, 1 a one-finger drag and 2 a two-finger pinch; a pointer going up resets
     * it to 0, so the remaining finger does not pan until the next down.
     */
    protected int mode = 0;
    /**
     * Uptime in milliseconds of the latest down, used both to tell a double tap from a new press
     * and to time the press in TapWaitState.
     */
    protected long lastTapTime = 0;
    protected OnTapListener tapListener = null;
    protected PointF touchDownPoint = new PointF();
    protected float viewWidth = 0;
    protected float viewHeight = 0;
    /**
     * Offset of the current pointer from touchDownPoint in this view's coordinates; each move adds
     * it to the current translation.
     */
    protected float dragDeltaX = 0;
    protected float dragDeltaY = 0;
    /**
     * Scale applied to the view; scaledWidth and scaledHeight are fitWidth and fitHeight times
     * this value.
     */
    protected float currentScale = 1;
    protected float defaultScale = 1;
    /**
     * Spacing when the second finger went down; each pinch move scales by the ratio of the current
     * spacing to this one.
     */
    protected float initialPinchSpacing = 0;
    protected float currentPinchSpacing = 0;
    protected float imageWidth = 0;
    protected float imageHeight = 0;
    /**
     * Size of the image when fitted inside the parent at scale 1, set by computeFitSize.
     */
    protected float fitWidth = 0;
    protected float fitHeight = 0;
    protected float scaledWidth = 0;
    protected float scaledHeight = 0;
    /**
     * Bounds for the pinch result in computeScaleFromSpacing; a release below defaultScale still
     * snaps back up to it.
     */
    protected float minScaleMultiple = 1;
    protected float maxScaleMultiple = 4;
    /**
     * Current step of tap detection; down and up events are passed to it, and each state hands
     * control back to idleState.
     */
    private TouchState touchState = idleState;
    private Runnable singleTapRunnable = new SingleTapRunnable();
    private Runnable longPressRunnable = new LongPressRunnable();
    private float touchSlop;

    public ZoomImageView(Context context) {
        super(context);
        this.setOnTouchListener(this);
        // Movement beyond this distance on either axis turns a press into a drag and cancels
        // pending tap callbacks.
        touchSlop = context.getResources().getDimension(R.dimen.viewTouchSlop);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(this);
        touchSlop = context.getResources().getDimension(R.dimen.viewTouchSlop);
    }

    /**
     * Scale that the current pinch spacing gives from the current scale, kept within the min and
     * max multiples.
     */
    protected float clampScale() {
        return this.computeScaleFromSpacing(currentScale);
    }

    /**
     * Cancel leaves no state or delayed callback behind, so an aborted gesture cannot later report
     * a tap or long press.
     */
    private void resetTouchState() {
        touchState = idleState;
        cancelPendingCallbacks();
    }

    private void cancelPendingCallbacks() {
        this.removeCallbacks(singleTapRunnable);
        this.removeCallbacks(longPressRunnable);
    }

    @Override
    public boolean isAtRightEdge() {
        // True once the image is panned as far left as the bounds allow; when the scaled image is
        // narrower than the view the bound is positive, so a centred image also counts.
        return getTranslationX() <= -(scaledWidth - viewWidth) / 2;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public boolean isAtLeftEdge() {
        // True once the image is panned as far right as the bounds allow; a centred image narrower
        // than the view also counts.
        return getTranslationX() >= (scaledWidth - viewWidth) / 2;
    }

    /**
     * Uses the parent's size, not this view's, and the smaller ratio so the whole image fits: a
     * 2160x1080 image in a 1080x1920 parent gives ratios 0.5 and about 1.78, so a 1080x540 fit. A
     * zero image dimension makes that ratio 0 and the fitted size 0.
     */
    protected void computeFitSize() {
        View view = (View) this.getParent();
        viewHeight = view.getHeight();
        viewWidth = view.getWidth();
        float yScale = imageHeight == 0 ? 0 : viewHeight / imageHeight;
        float xScale = imageWidth == 0 ? 0 : viewWidth / imageWidth;
        float minScale = Math.min(xScale, yScale);
        fitHeight = imageHeight * minScale;
        fitWidth = imageWidth * minScale;
    }

    /**
     * Called after each release so a pinch that ended below defaultScale returns to it; larger
     * scales are kept.
     */
    public void clampToDefaultScale() {
        if (defaultScale > currentScale) {
            currentScale = defaultScale;
            applyScaleAndBounds();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The drawable size must be read before the fit size, which is derived from it.
        readDrawableSize();
        computeFitSize();
    }

    @Override
    public boolean isAtDefaultScale() {
        // The tolerance absorbs float error from pinch ratios, so a scale that came back to
        // default counts as default.
        return Math.abs(currentScale - defaultScale) < 0.001;
    }

    public void readDrawableSize() {
        Drawable drawable = this.getDrawable();
        if (drawable == null) {
            imageWidth = -1.0F;
            imageHeight = -1.0F;
        } else {
            imageWidth = drawable.getIntrinsicWidth();
            imageHeight = drawable.getIntrinsicHeight();
        }
    }

    /**
     * Example: prevScale 1 with spacing 100 at pointer down and 150 now gives 1.5; with bounds 1
     * and 4, a result of 0.8 becomes 1 and 5 becomes 4. initialPinchSpacing stays fixed during the
     * pinch while prevScale is the latest scale, so each move applies the ratio to the already
     * scaled value.
     */
    protected float computeScaleFromSpacing(float prevScale) {
        float newScale = prevScale * currentPinchSpacing / initialPinchSpacing;
        if (newScale <= minScaleMultiple) {
            return minScaleMultiple;
        } else {
            return newScale > maxScaleMultiple ? maxScaleMultiple : newScale;
        }
    }

    public void onTransformChanged(float scale) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Here the size comes from this view; computeFitSize replaces it with the parent's size on
        // each layout.
        viewHeight = h;
        viewWidth = w;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Cases are MotionEvent action codes: 0 down, 1 up, 2 move, 3 cancel, 5 second pointer
        // down, 6 pointer up.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch(action) {
            case 5:
                mode = 2;
                // Spacing at the moment the second finger lands is the reference for all moves of
                // this pinch.
                initialPinchSpacing = this.getPointerSpacing(event);
                break;
            case 6:
                mode = 0;
                break;
            case 2:
                this.handleMove(event);
                break;
            case 3:
                this.resetTouchState();
                break;
            case 1:
                this.handleTouchUp(event);
                break;
            case 0:
                this.handleDown(event);
                break;
            default:
                break;
        }

        // Returning true for every event keeps the whole gesture, including later moves and the
        // up, coming to this listener.
        return true;
    }

    public void setMaxScaleMultiple(float maxMultiple) {
        this.maxScaleMultiple = maxMultiple;
    }

    public void setMinScaleMultiple(float minMultiple) {
        this.minScaleMultiple = minMultiple;
    }

    public void setSingleClick(OnTapListener listener) {
        this.tapListener = listener;
    }

    /**
     * Zooms in from the default scale, or returns to it from any other scale. A scaledWidth of 0
     * means no scale has been applied yet, so sizes are set up first.
     */
    private void handleDoubleTap(MotionEvent event) {
        if (scaledWidth == 0) {
            this.resetScale();
            this.applyScaleAndBounds();
        }

        if (this.isAtDefaultScale()) {
            float rateX;
            float rateY;
            currentScale = maxScaleMultiple;
            // An image filling less than half the view on either axis is scaled by the larger
            // view-to-image ratio: 270x540 in a 1080x1920 view gives 4 and about 3.56, so 4 times
            // defaultScale, filling the width.
            if (scaledWidth < viewWidth * 0.5 || scaledHeight < viewHeight * 0.5) {
                rateX = viewWidth / scaledWidth;
                rateY = viewHeight / scaledHeight;
                float rate = rateY > rateX ? rateY : rateX;
                currentScale = rate * defaultScale;
                if (scaledWidth == 0 || scaledHeight == 0) {
                    currentScale = 3;
                }
            } else {
                // Otherwise zoom to intrinsic pixel size (imageWidth over fitWidth), but never
                // below 3; a zero fitWidth makes the division infinite, so 3 is used instead.
                rateX = imageWidth / fitWidth;
                currentScale = rateX > 3 ? rateX : 3;
                if (fitWidth == 0) {
                    currentScale = 3;
                }
            }

            // Sizes must be updated before the offsets are computed, since both offset methods
            // read scaledWidth and scaledHeight.
            this.applyScaleAndBounds();
            rateX = this.computeCenteringOffsetX(event.getX());
            rateY = this.computeCenteringOffsetY(event.getY());
            // Pan toward the tapped point only on an axis where the image overflows the view by at
            // least 20 percent; other axes keep the translation set by applyScaleAndBounds.
            if (!(scaledWidth < viewWidth * 1.2)) {
                this.setTranslationX(rateX);
            }

            if (!(scaledHeight < viewHeight * 1.2)) {
                this.setTranslationY(rateY);
            }
        } else {
            this.resetScale();
            this.applyScaleAndBounds();
        }
    }

    /**
     * In drag mode, movement beyond the slop cancels tap and long-press callbacks and marks the
     * touch as a gesture so the release reports nothing; panning happens on every move, even
     * within the slop. In pinch mode every move does the same and rescales.
     */
    private void handleMove(MotionEvent event) {
        if (1 == mode) {
            dragDeltaX = event.getX() - touchDownPoint.x;
            dragDeltaY = event.getY() - touchDownPoint.y;
            if (this.isDragBeyondSlop(touchSlop)) {
                this.cancelPendingCallbacks();
                touchState = gestureState;
            }

            this.applyDragTranslation();
        } else if (2 == mode) {
            currentPinchSpacing = this.getPointerSpacing(event);
            currentScale = this.clampScale();
            this.cancelPendingCallbacks();
            touchState = gestureState;
            this.applyScaleAndBounds();
        }

    }

    /**
     * Euclidean distance between the first two pointers; the event must hold at least two
     * pointers.
     */
    protected float getPointerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float)Math.sqrt(x * x + y * y);
    }

    /**
     * Shifts the image so the tapped point moves toward the centre, clamped to the pan bound with
     * its sign kept. With fitWidth 1080, touchX 270 and scale 3 the raw offset is (540 - 270) * 2
     * = 540; scaledWidth 3240 in a 1080 view allows 1080, so 540 is used.
     */
    private float computeCenteringOffsetX(float touchX) {
        float focusOffsetX = (fitWidth / 2 - touchX) * (currentScale - 1);
        float maxOffsetX = (scaledWidth - viewWidth) / 2;
        return Math.abs(focusOffsetX) < maxOffsetX ? focusOffsetX : maxOffsetX * focusOffsetX / Math.abs(focusOffsetX);
    }

    /**
     * On an axis where the image is no larger than the view, translation is zeroed to centre it; a
     * larger image keeps its translation, clamped to the bounds for the new size.
     */
    public void applyScaleAndBounds() {
        this.setScaleX(currentScale);
        this.setScaleY(currentScale);
        scaledWidth = fitWidth * currentScale;
        scaledHeight = fitHeight * currentScale;
        if (scaledWidth > viewWidth) {
            this.clampTranslationX();
        } else {
            this.setTranslationX(0);
        }

        if (scaledHeight > viewHeight) {
            this.clampTranslationY();
        } else {
            this.setTranslationY(0);
        }

    }

    /**
     * Callbacks are cancelled before the state handles the release, so a long press not yet fired
     * is dropped and only TapWaitState can post a new single tap.
     */
    private void handleTouchUp(MotionEvent event) {
        mode = 0;
        this.cancelPendingCallbacks();
        touchState.handleTouch(event);
        this.clampToDefaultScale();
    }

    /**
     * Each axis moves only when the scaled image overflows the view on it, then is clamped back
     * within bounds.
     */
    protected void applyDragTranslation() {
        if (scaledWidth > viewWidth) {
            this.setTranslationX(this.getTranslationX() + dragDeltaX);
            this.clampTranslationX();
        }

        if (scaledHeight > viewHeight) {
            this.setTranslationY(this.getTranslationY() + dragDeltaY);
            this.clampTranslationY();
        }

    }

    /**
     * Translation is limited to half the overflow each way: a 2160-wide image in a 1080 view may
     * move between -540 and 540.
     */
    protected void clampTranslationX() {
        float translationX = this.getTranslationX();
        float maxOffsetX = (scaledWidth - viewWidth) / 2;
        if (translationX > maxOffsetX) {
            this.setTranslationX(maxOffsetX);
        }

        if (translationX < -maxOffsetX) {
            this.setTranslationX(-maxOffsetX);
        }

    }

    protected void clampTranslationY() {
        float translationY = this.getTranslationY();
        float maxOffsetY = (scaledHeight - viewHeight) / 2;
        if (translationY > maxOffsetY) {
            this.setTranslationY(maxOffsetY);
        }

        if (translationY < -maxOffsetY) {
            this.setTranslationY(-maxOffsetY);
        }

    }

    private float computeCenteringOffsetY(float touchY) {
        float focusOffsetY = (fitHeight / 2 - touchY) * (currentScale - 1);
        float maxOffsetY = (scaledHeight - viewHeight) / 2;
        return Math.abs(focusOffsetY) < maxOffsetY ? focusOffsetY : maxOffsetY * focusOffsetY / Math.abs(focusOffsetY);
    }

    /**
     * Uses this view's own size as the scaled size; within this class each call is followed by
     * applyScaleAndBounds, which recomputes it from the fit size.
     */
    public void resetScale() {
        currentScale = defaultScale;
        scaledWidth = this.getWidth();
        scaledHeight = this.getHeight();
        this.setScaleX(currentScale);
        this.setScaleY(currentScale);
    }

    /**
     * Every down restarts detection from idleState, and pending callbacks are cancelled so a
     * queued single tap cannot fire once a second press starts.
     */
    private void handleDown(MotionEvent event) {
        mode = 1;
        touchDownPoint.x = event.getX();
        touchDownPoint.y = event.getY();
        this.cancelPendingCallbacks();
        if (touchState instanceof IdleTouchState) {
            touchState.handleTouch(event);
        } else {
            touchState = idleState;
            touchState.handleTouch(event);
        }

    }

    private boolean isDragBeyondSlop(float touchSlop) {
        return Math.abs(dragDeltaX) > touchSlop || Math.abs(dragDeltaY) > touchSlop;
    }

    // One state of the tap / double-tap / long-press detection.
    private interface TouchState {
        void handleTouch(MotionEvent event);
    }

    /**
     * Runs after SINGLE_TAP_DELAY unless a new down or release removed it first.
     */
    private class SingleTapRunnable implements Runnable {

        @Override
        public void run() {
            touchState = idleState;
            if (tapListener != null) {
                tapListener.onSingleTap(ZoomImageView.this);
            }

        }
    }

    /**
     * If the listener consumes the long press, mode is cleared so later moves of that finger do
     * not pan; either way longPressState makes the release report no tap.
     */
    private class LongPressRunnable implements Runnable {

        @Override
        public void run() {
            if (tapListener != null && tapListener.onLongClick(ZoomImageView.this)) {
                mode = 0;
            }

            touchState = longPressState;
        }
    }

    /**
     * A release after a drag or pinch reports nothing.
     */
    private class GestureState implements TouchState {

        @Override
        public void handleTouch(MotionEvent event) {
            touchState = idleState;
        }
    }

    private class DoubleTapState implements TouchState {

        @Override
        public void handleTouch(MotionEvent event) {
            touchState = idleState;
        }
    }

    private class LongPressState implements TouchState {

        @Override
        public void handleTouch(MotionEvent event) {
            touchState = idleState;
        }
    }

    /**
     * The release counts as a tap only if it comes within SINGLE_TAP_DELAY of the down; the report
     * is posted with that same delay so a double-tap down can cancel it.
     */
    private class TapWaitState implements TouchState {

        @Override
        public void handleTouch(MotionEvent event) {
            if ((long)ZoomImageView.SINGLE_TAP_DELAY >= SystemClock.uptimeMillis() - lastTapTime) {
                postDelayed(singleTapRunnable, (long)ZoomImageView.SINGLE_TAP_DELAY);
            }

            touchState = idleState;
        }
    }

    /**
     * A down more than DOUBLE_TAP_TIMEOUT after the previous one starts a new press with a pending
     * long press; a quicker one is a double tap, handled at once. The time is recorded on every
     * down, so a third quick down is also a double tap.
     */
    private class IdleTouchState implements TouchState {

        @Override
        public void handleTouch(MotionEvent event) {
            long currentTime = SystemClock.uptimeMillis();
            if ((long)ZoomImageView.DOUBLE_TAP_TIMEOUT < currentTime - lastTapTime) {
                postDelayed(longPressRunnable, (long)ZoomImageView.LONG_PRESS_TIMEOUT);
                touchState = tapWaitState;
            } else {
                handleDoubleTap(event);
                touchState = new DoubleTapState();
            }

            lastTapTime = currentTime;
        }
    }

    /**
     * onLongClick returns whether the long press was consumed, which then stops panning for the
     * rest of that touch.
     */
    public interface OnTapListener {

        void onSingleTap(View view);

        boolean onLongClick(View view);
    }
}
