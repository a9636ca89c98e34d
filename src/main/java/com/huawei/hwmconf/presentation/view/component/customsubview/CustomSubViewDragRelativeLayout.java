/*
 * RelativeLayout that lets the user drag it inside its parent and then snaps it to an edge.
 * Subclasses turn dragging on through isDraggable and choose snapping through isAutoAttach and
 * getAttachType; with the defaults here, neither happens. onInterceptTouchEvent takes a gesture
 * from clickable children once it passes the touch slop. onTouchEvent starts a drag on DOWN when
 * no child is clickable. Both set pendingDrag, after which MOVE events reposition the view and UP
 * or CANCEL snap it. The dragged flag records a finished drag and is cleared on an orientation
 * change.
 */
package com.huawei.hwmconf.presentation.view.component.customsubview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import unnamed.CustomSubviewState;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;

public class CustomSubViewDragRelativeLayout extends RelativeLayout {

    /**
     * Set after a drag that moved at least 10 px, or one that was cancelled. Subclasses read it to
     * stop overriding the user's chosen position.
     */
    private boolean dragged = false;

    /**
     * True while a finger is dragging the view; subclasses hook setMoving to react to its changes.
     */
    private boolean moving = false;

    private int topMargin;

    protected int bottomMargin;

    private int sideMargin;

    private int statusBarHeight;

    /**
     * Raw screen coordinates of the DOWN event, used for the slop check and the 10 px tap check.
     */
    private float downRawX;

    private float downRawY;

    /**
     * View position minus finger position at DOWN. Adding these to later raw positions keeps the
     * grab point under the finger.
     */
    private float dragOffsetX;

    private float dragOffsetY;

    /**
     * Platform scaled touch slop, the distance a move must pass before the gesture is taken from
     * the children.
     */
    private int touchSlop;

    /**
     * Set once a gesture has been claimed as a drag. MOVE, UP and CANCEL in onTouchEvent act only
     * while it is set.
     */
    private boolean pendingDrag = false;

    /**
     * Left display-cutout safe inset in px, refreshed at each intercepted DOWN and added to the
     * left bound.
     */
    private int leftInset = 0;

    /**
     * Last known configuration orientation, compared in onOrientationChanged.
     */
    private int orientation;

    public CustomSubViewDragRelativeLayout(Context context) {
        this(context, null);
    }

    protected @Nullable
    CustomSubviewState.CustomSubviewAttachType getAttachType() {
        return null;
    }

    protected boolean isAutoAttach() {
        return false;
    }

    protected boolean isDraggable() {
        return false;
    }

    public boolean isDragged() {
        return dragged;
    }

    public void setDragged(boolean dragged) {
        this.dragged = dragged;
    }

    public boolean isMoving() {
        return moving;
    }

    public void setMoving(boolean moving) {
        this.moving = moving;
    }

    /**
     * Animates the view over 100 ms, linearly, to the nearer edge for the attach type. Nothing
     * happens when snapping is off or no attach type is given.
     */
    private void snapToEdge() {
        if (!isAutoAttach()) {
            return;
        }
        View parent = (View) getParent();
        float containerWidth = parent.getWidth();
        float containerHeight = parent.getHeight();
        float centerX = getX() + getWidth() / 2f;
        // The vertical target is the current top edge of the view, clamped between the status bar
        // plus top margin and the bottom limit.
        float centerY = getY();

        // Example: with parent height 2000, view height 100, bottomMargin 228, status bar 72 and
        // topMargin 252, a top at 1900 clamps to 1672 and a top at 100 clamps to 324.
        float clampedY = Math.max(statusBarHeight + topMargin, Math.min(centerY, containerHeight - getHeight() - bottomMargin));

        CustomSubviewState.CustomSubviewAttachType attachType = getAttachType();
        if (attachType == null) {
            return;
        }
        switch (attachType) {
            case HWM_CUSTOM_SUBVIEW_ATTACH_TYPE_LEFT_AND_RIGHT:
                // Snap to left or right edge
                float sideMarginUpdate = leftInset + sideMargin;
                // Example: with parent width 1080, view width 200 and sideMargin 24, a center at
                // 400 snaps to leftInset + 24, and a center at 700 snaps to 856.
                if (centerX < containerWidth / 2f) {
                    animate()
                            .x(sideMarginUpdate)
                            .y(clampedY)
                            .setDuration(100)
                            .setInterpolator(new LinearInterpolator())
                            .start();
                } else {
                    animate()
                            .x(containerWidth - getWidth() - sideMargin)
                            .y(clampedY)
                            .setDuration(100)
                            .setInterpolator(new LinearInterpolator())
                            .start();
                }
                break;

            case HWM_CUSTOM_SUBVIEW_ATTACH_TYPE_TOP_AND_BOTTOM:
                // Snap to top or bottom edge
                if (getY() + getHeight() / 2f < containerHeight / 2f) {
                    animate()
                            .y(topMargin)
                            .x(getX())
                            .setDuration(100)
                            .setInterpolator(new LinearInterpolator())
                            .start();
                } else {
                    animate()
                            .y(containerHeight - getHeight() - bottomMargin)
                            .x(getX())
                            .setDuration(100)
                            .setInterpolator(new LinearInterpolator())
                            .start();
                }
                break;
        }
    }

    /**
     * Clamps the requested top-left to the parent's bounds minus the margins. The left bound also
     * includes the cutout inset and the top bound the status bar. Example: parent width 1080, view
     * width 200, sideMargin 24 and inset 0 turn x -50 into 24 and x 1000 into 856.
     */
    private void moveTo(float rawX, float rawY) {
        View parent = (View) getParent();
        float parentWidth = parent.getWidth();
        float parentHeight = parent.getHeight();

        float minX = leftInset + sideMargin;
        float maxX = parentWidth - getWidth() - sideMargin;
        float clampedX = Math.min(Math.max(rawX, minX), maxX);

        float minY = statusBarHeight + topMargin;
        float maxY = parentHeight - getHeight() - bottomMargin;
        float clampedY = Math.min(Math.max(rawY, minY), maxY);

        setX(clampedX);
        setY(clampedY);
    }

    private void onDragStart(MotionEvent event) {
        setMoving(true);
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        dragOffsetX = getX() - downRawX;
        dragOffsetY = getY() - downRawY;
    }

    private void onDragMove(MotionEvent event) {
        moveTo(event.getRawX() + dragOffsetX, event.getRawY() + dragOffsetY);
        // Keeps the dragged view drawn above its siblings.
        bringToFront();
    }

    private void onDragEnd(MotionEvent event) {
        setMoving(false);

        float rawEndX = event.getRawX();
        float rawEndY = event.getRawY();
        float deltaX = rawEndX - downRawX;
        float deltaY = rawEndY - downRawY;

        // A release within 10 px of the DOWN point on both axes counts as a tap. The view stays
        // where it is and is not marked dragged.
        if (Math.abs(deltaX) < 10 && Math.abs(deltaY) < 10) {
            return;
        }

        dragged = true;
        snapToEdge();
    }

    /**
     * Only a real change of orientation clears dragged; other configuration changes keep the
     * user's position.
     */
    private void onOrientationChanged(int screenOrientation) {
        if (orientation == screenOrientation) {
            return;
        }
        // A new orientation drops the user-dragged position.
        orientation = screenOrientation;
        dragged = false;
    }

    /**
     * Only direct children are checked; the search stops at the first one that takes clicks or
     * long clicks.
     */
    private boolean hasClickableChild() {
        boolean hasClickable = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.isClickable() || child.isLongClickable()) {
                hasClickable = true;
                break;
            }
        }
        return hasClickable;
    }

    private void initDimens() {
        statusBarHeight = DisplayUtils.getStatusBarHeight(getContext());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        topMargin = DensityUtil.dpToPx(84.0F);
        bottomMargin = DensityUtil.dpToPx(76.0F);
        sideMargin = DensityUtil.dpToPx(8.0F);
        // A clickable layout gets true back from the default onTouchEvent on DOWN, so it keeps
        // receiving the rest of the gesture.
        setClickable(true);
        setLongClickable(true);
        orientation = getResources().getConfiguration().orientation;
    }

    private void captureLeftInset() {
        if (getContext() instanceof Activity) {
            leftInset = DisplayUtils.getCutoutSafeInsetLeft((Activity) getContext());
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onOrientationChanged(newConfig.orientation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every DOWN passes through here first, so this is where the start point, offsets and
        // inset are refreshed for each new gesture.
        if (!isDraggable()) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                dragOffsetX = getX() - downRawX;
                dragOffsetY = getY() - downRawY;
                pendingDrag = false;
                captureLeftInset();
                break;

            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getRawX() - downRawX);
                float dy = Math.abs(ev.getRawY() - downRawY);
                // Moves within the slop keep reaching the child, so a tap on a clickable child
                // still works.
                if (dx > touchSlop || dy > touchSlop) {
                    // Past the touch slop: take the gesture over from the children.
                    pendingDrag = true;
                    setMoving(true);
                    // Returning true sends CANCEL to the child, and the rest of the gesture goes
                    // to onTouchEvent with pendingDrag already set.
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pendingDrag = false;
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isDraggable()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!hasClickableChild()) {
                    // No child takes this gesture, so interception never sees its moves: the drag
                    // starts here.
                    onDragStart(event);
                    pendingDrag = true;
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Moves are applied only once pendingDrag is set, by interception or by a DOWN
                // taken here.
                if (pendingDrag) {
                    onDragMove(event);
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (pendingDrag) {
                    onDragEnd(event);
                    pendingDrag = false;
                    return true;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag still marks the position as user-chosen and snaps, without the
                // 10 px tap check that UP applies.
                if (pendingDrag) {
                    dragged = true;
                    snapToEdge();
                    setMoving(false);
                    pendingDrag = false;
                }
                break;
        }
        // Cases not handled above fall through to the default handling.
        return super.onTouchEvent(event);
    }

    public CustomSubViewDragRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSubViewDragRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CustomSubViewDragRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDimens();
    }
}
