/*
 * Makes a floating layout follow the finger and snap to the nearer side of its parent when
 * released. onTouchEvent records the touch-down point and moves the view by the finger's offset on
 * each move. On release it either reports a click, hands off to DragCallback when let go near the
 * screen bottom, or animates to the left or right edge with y clamped into the margins.
 * DragCallback hears when a drag starts and ends, and moveTo stores the position that a cancelled
 * gesture returns to. After a released drag, an optional global layout listener re-snaps the view
 * with adjustToEdge whenever the parent's size changes, until moveTo is called again.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UtReporter;
import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.DisplayUtils;

public class DragRelativeLayout extends RelativeLayout {
    /**
     * Milliseconds the finger must stay down before a move counts as a drag start, unless the view
     * leaves the parent first; setTouchDelayTime replaces it.
     */
    private static final int DEFAULT_TOUCH_DELAY_TIME = 500;
    private static final String TAG = DragRelativeLayout.class.getSimpleName();
    private ClickListener clickListener;
    /**
     * Set true once a drag is released and snapped, and false again by moveTo; the layout listener
     * only acts while it is true.
     */
    private boolean dragging = false;
    private DragCallback dragCallback;
    /**
     * Last position given to moveTo; a gesture that ends without ACTION_UP moves the view back
     * here unless both values are zero.
     */
    private float dragTargetX;
    private float dragTargetY;
    private int edgeMargin;
    private boolean forceIntercept;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private float touchDownRawX;
    private float touchDownRawY;
    private long touchDownTime;
    private long lastMoveTime;
    private int touchDelayTime = DEFAULT_TOUCH_DELAY_TIME;
    /**
     * Difference between the view's position and the raw finger position at touch down, so that
     * moves keep the finger on the same spot of the view.
     */
    private float touchOffsetX;
    private float touchOffsetY;
    private int statusBarHeight;

    /**
     * Parent size cached on touch down and by adjustToEdge; the layout listener compares against
     * it to detect a resize.
     */
    private float parentHeight;
    private float parentWidth;

    public DragRelativeLayout(Context context) {
        super(context);
        initDimens();
    }

    public DragRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimens();
    }

    public DragRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimens();
    }

    /**
     * Reports a drag start once the target lies outside 0 to parent width minus view width (or the
     * same range for y), or once the finger has been down longer than touchDelayTime; after that
     * it reports again on every move.
     */
    private void handleDragBounds(float dragToX, float dragToY) {
        float maxX = parentWidth - getWidth();
        float maxY = parentHeight - getHeight();

        boolean isDragOutX =  dragToX > maxX || dragToX < 0;
        boolean isDragOutY =  dragToY > maxY || dragToY < 0;

        if (isDragOutX || isDragOutY || lastMoveTime - touchDownTime > touchDelayTime) {
            notifyDragStarted();
        }
    }

    /**
     * Ends the drag state and, if moveTo stored a position, puts the view back there.
     */
    private void restoreDragPosition() {
        notifyDragFinished();
        if (dragTargetX != 0 || dragTargetY != 0) {
            moveTo(dragTargetX, dragTargetY);
        }
    }

    private void initDimens() {
        // Both values are read once at construction; the margin keeps a snapped view off the
        // parent's edges.
        this.statusBarHeight = DisplayUtils.getStatusBarHeight(AppContextUtils.getApplication());
        this.edgeMargin = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_8);
    }

    private void notifyDragFinished() {
        if (this.dragCallback != null) {
            this.dragCallback.onDragStateChanged(false);
        }
    }

    private void notifyDragStarted() {
        if (this.dragCallback != null) {
            this.dragCallback.onDragStateChanged(true);
        }
    }

    /** 获取屏幕的象限点 */
    private int getScreenQuadrant(float screenWidth, float screenHeight, float x, float y) {
        float centerX = screenWidth / 2;
        float centerY = screenHeight / 2;
        if (x <= centerX) {
            return y <= centerY ? 4 : 3;
        }
        return y <= centerY ? 1 : 2;
    }

    /** 窗口拖动埋点上报 */
    private void trackWindowDrag(int location) {
        ErrorLogHelper.logError(TAG, "windowDragTrack location :" + location);
        try {
            JSONObject props = new JSONObject();
            props.put("status", location);
            UtReporter.getInstance().reportEvent("InMeeting",
                    "window_drag", props);
        } catch (JSONException ex) {
            ErrorLogHelper.logWarning(TAG, "[windowDragTrack]: " + ex.toString());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every event asks the parent not to intercept, so a scrolling ancestor cannot take over a
        // gesture started on this view.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Adds at most one listener however often it is called; pair it with removeLayoutListener so
     * the listener is taken off the view tree observer.
     */
    public void addLayoutListener() {
        if (layoutListener == null) {
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Re-snaps only after a released drag, and only when the parent's size
                    // actually changed, such as on rotation or window resize.
                    if (isDragging()) {
                        View parent = (View)getParent();
                        float newParentWidth = parent.getWidth();
                        float newParentHeight = parent.getHeight();
                        if (newParentHeight != parentHeight || newParentWidth != parentWidth) {
                            adjustToEdge();
                            parentHeight = newParentHeight;
                            parentWidth = newParentWidth;
                        }
                    }
                }
            };
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public boolean isDragging() {
        return dragging;
    }

    /**
     * Snaps to the left margin if the view's centre is in the parent's left half, otherwise to the
     * right margin, refreshing the cached parent size as it goes.
     */
    public void adjustToEdge() {
        float x = getX();
        float y = getY();
        float centerX = x + getWidth() / 2;
        int orientationMode = getContext().getResources().getConfiguration().orientation;
        boolean isPortrait = orientationMode == Configuration.ORIENTATION_PORTRAIT;
        View parent = (View)getParent();
        parentWidth = parent.getWidth();
        parentHeight = parent.getHeight();
        float middleX = parentWidth / 2f;
        // clamp vertically between the top margin (below the status bar in portrait) and the bottom margin
        float maxY = Math.max(Math.min(parentHeight - getHeight() - edgeMargin, y), edgeMargin + (isPortrait ? statusBarHeight : 0));
        if (centerX <= middleX) {
            setX(edgeMargin);
            setY(maxY);
        } else {
            setX(parentWidth - getWidth() - edgeMargin);
            setY(maxY);
        }
    }

    public void removeLayoutListener() {
        if (layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }

    public void moveTo(float x, float y) {
        // The flag is cleared before the size check, so even a call ignored for a zero-sized view
        // stops the listener from re-snapping; the old target is then kept.
        dragging = false;
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        dragTargetX = x;
        dragTargetY = y;
        setX(x);
        setY(y);
        bringToFront();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When forced, children never receive touches and every gesture on the view drags it.
        if (this.forceIntercept) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int orientationMode = getContext().getResources().getConfiguration().orientation;
        boolean isPortrait = orientationMode == Configuration.ORIENTATION_PORTRAIT;
        int action = event.getAction();
        // Returning true on down is what makes the following move and up events arrive here.
        if (action == MotionEvent.ACTION_DOWN) {
            touchDownTime = System.currentTimeMillis();
            touchDownRawX = event.getRawX();
            touchDownRawY = event.getRawY();
            // For example, a view at x 100 touched at raw x 150 gives an offset of -50, so a move
            // to raw x 400 places the view at 350.
            touchOffsetX = (getX() - touchDownRawX);
            touchOffsetY = (getY() - touchDownRawY);

            View parent = (View)getParent();
            parentWidth = parent.getWidth();
            parentHeight = parent.getHeight();
            return true;
        }

        if (action == MotionEvent.ACTION_MOVE) {
            //只处理拖动事件
            lastMoveTime = System.currentTimeMillis();
            float x = touchOffsetX + event.getRawX();
            float y = touchOffsetY + event.getRawY();
            setX(x);
            setY(y);
            handleDragBounds(x, y);
            bringToFront();
            return true;
        } else if (action == MotionEvent.ACTION_UP) {
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            float movedX = rawX - touchDownRawX;
            float movedY = rawY - touchDownRawY;

            notifyDragFinished();
            // A release within 10 px of the down point on both axes counts as a click, with no
            // snapping and no drag report.
            if (Math.abs(movedX) < 10 && Math.abs(movedY) < 10) {
                if (clickListener != null) {
                    clickListener.onClick();
                }
                return false;
            }

            dragging = true;

            // The quadrant of the raw release point, measured against the parent's size, is logged
            // and sent with the drag event.
            int location = getScreenQuadrant(parentWidth, parentHeight, rawX, rawY);
            trackWindowDrag(location);

            float middleX = parentWidth / 2f;

            // clamp vertically between the top margin (below the status bar in portrait) and the bottom margin
            float newY = Math.max(Math.min(parentHeight - getHeight() - edgeMargin, getY()), edgeMargin + (isPortrait ? statusBarHeight : 0));

            LinearInterpolator interpolator = new LinearInterpolator();

            // release at the bottom
            int realHeight = DisplayUtils.getRealSizeHeight(getContext());
            // Releases within a third of the view's height above the real screen bottom go to
            // onReleaseAtBottom and skip snapping; a screen of 2400 and a view of 300 give a
            // threshold of 2300.
            if (rawY > realHeight - getHeight() / 3) {
                if (dragCallback != null) {
                    dragCallback.onReleaseAtBottom();
                }
                return true;
            }

            // The side is chosen from the raw finger x against half the parent width, and the move
            // animates linearly over 100 ms.
            if (rawX <= middleX) {
                // animate to left
                animate().setInterpolator(interpolator).setDuration(100).x(edgeMargin).y(newY).start();
            } else {
                animate().setInterpolator(interpolator).setDuration(100).x(parentWidth - getWidth() - edgeMargin).y(newY).start();
            }

            bringToFront();
            return true;
        } else {
            // Any other action, such as a cancel, goes back to the moveTo position.
            restoreDragPosition();
            ErrorLogHelper.logInfo(TAG, " onTouchEvent do nothing " + action);
        }

        return false;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDragCallback(DragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    public void setForceToInterceptEvent(boolean forceToInterceptEvent) {
        this.forceIntercept = forceToInterceptEvent;
    }

    public void setTouchDelayTime(int touchDelayTime) {
        this.touchDelayTime = touchDelayTime;
    }

    public interface DragCallback {
        void onDragStateChanged(boolean dragging);

        void onReleaseAtBottom();
    }

    public interface ClickListener {
        void onClick();
    }
}
