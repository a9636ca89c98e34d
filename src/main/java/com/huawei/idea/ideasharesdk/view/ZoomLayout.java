/*
 * Hosts one child view, zooms it with pinch gestures and pans it with multi-finger drags or
 * flings, and turns touches into position records that are sent through the native bridge for
 * remote mirror control. Each pinch step goes through setScale, which sets the child's pivot,
 * translation and scale, then shifts the scroll offset so the focal point stays still;
 * processScroll clamps that offset to the zoomed content range. onDraw writes the view size and
 * the zoomed video area into MirrorControlActualResolution, and getControlInfo and its siblings
 * read those shared values back to map touch coordinates into that area. A single-finger press is
 * sent 35 ms after ACTION_DOWN, so a second finger arriving first can turn the gesture into a zoom
 * or pan instead of a remote tap. The gesture detectors see every event in dispatchTouchEvent, and
 * onInterceptTouchEvent returns true, so this layout rather than its child handles the
 * remote-control side.
 */
package com.huawei.idea.ideasharesdk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.huawei.idea.ideasharesdk.jni.BelteRexSdkJni;
import com.huawei.idea.ideasharesdk.object.ControlInfo;
import com.huawei.idea.ideasharesdk.object.MirrorControlVideoResolution;
import com.huawei.idea.ideasharesdk.sdk.ShareServiceController;
import com.huawei.idea.ideasharesdk.utils.LogUtil;
import com.huawei.idea.ideasharesdk.utils.MirrorControlActualResolution;

public class ZoomLayout extends RelativeLayout {
    private static final String TAG = "ZoomLayout";
    private GestureDetector mGestureDetector;
    /**
     * Fling speed bounds from ViewConfiguration: fling zeroes speeds below the minimum and clamps
     * them to the maximum.
     */
    private int mMinVelocity;
    private int mMaxVelocity;
    
    /**
     * The scale callbacks and the delayed handler call this directly, so it must be set before any
     * pinch happens.
     */
    private ScaleChangedListener scaleChangedListener;
    /**
     * Native bridge that sends ControlInfo records. It is set only in init and stays null when no
     * ShareServiceController instance exists then; every send checks for null.
     */
    private BelteRexSdkJni belteRexSdkJni;

    /**
     * Set by onDraw when the child or layout size has changed. onLayout then reapplies the current
     * scale at the last focus point and clears the flag.
     */
    private boolean mNeedRefresh;

    /**
     * Child and layout sizes from the previous draw, compared in onDraw to detect a resize.
     */
    private int mMCLastChildWidth;

    private int mMCLastChildHeight;

    private int mMCLastWidth;

    private int mMCLastHeight;

    /**
     * Focus point of the last setScale call, reused when the scale is reapplied after a resize or
     * reset to 1.
     */
    private int mMCLastCenterX;

    private int mMCLastCenterY;
    
    private ScaleGestureDetector mScaleDetector;

    /**
     * Zoom bounds: onScale ignores steps that fall outside them and onScaleEnd clamps to them.
     */
    private float mMinZoom = 1f;

    private float mMaxZoom = 5f;

    /**
     * Scale factor shared by drawing, scroll range, flings and coordinate mapping; 1 means
     * unzoomed.
     */
    private float mCurrentZoomScale = 1f;
    /**
     * Runs the fling animation; computeScroll reads its position on each frame.
     */
    private OverScroller mMCOverScroller;
    /**
     * When false, touch records are still built but not sent to the bridge. It is volatile, so a
     * write from any thread is visible to the touch handlers.
     */
    private volatile boolean isCanTouch = true;
    /**
     * True until a second finger goes down, and set back to true by the ACTION_UP that ends a
     * multi-finger gesture. downRunnable sends the delayed press only while it is true;
     * computeScroll steps a fling only while it is false.
     */
    private boolean singleTouch = true;
    /**
     * Main-thread handler that only ever runs downRunnable, so clearing its whole queue cancels
     * just the pending press.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * True while the delayed press is pending; ACTION_MOVE events are held back during that
     * window.
     */
    private boolean downTimerIsStart = false;
    /**
     * Final pinch scale as a percentage, e.g. scale 1.5 gives 150.
     */
    private int zoomEndScale = 100;

    /**
     * Holds the first_zoom flag, so the first pinch on this device only triggers the hint
     * callback.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Delivers the final zoom percentage to cancelScaleChanged 500 ms after a pinch ends.
     * onScaleEnd removes any pending message first, so only the latest pinch end is reported.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            scaleChangedListener.cancelScaleChanged((Integer) msg.obj);
        }
    };

    private ScaleGestureDetector.SimpleOnScaleGestureListener mScaleGestureListener =
        new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!isEnabled()) {
                    return false;
                }

                // Candidate scale is the current zoom times this step's factor, e.g. 2.0 × 1.1 =
                // 2.2.
                float scale = mCurrentZoomScale * detector.getScaleFactor();

                // A step outside the bounds is dropped. Returning false keeps the detector
                // measuring from the old span, so the factor keeps growing until it falls back in
                // range.
                if (scale < mMinZoom) {
                    return false;
                }

                if (scale > mMaxZoom) {
                    return false;
                }
                // Percentage for the listener, truncated toward zero, e.g. 2.2 gives about 220.
                int scale1 = (int)(scale * 100);
                // On the first pinch ever, the preference is cleared and only twoFingersZoom
                // fires; the scale does not change on that step.
                if (sharedPreferences.getBoolean("first_zoom", true)) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("first_zoom", false);
                    editor.apply();
                    scaleChangedListener.twoFingersZoom();
                    return false;
                }
                // The listener hears the new percentage before the view applies it at the
                // gesture's focus point.
                scaleChangedListener.scaleChanged(scale1);
                setScale(scale, (int)detector.getFocusX(), (int)detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }
            
            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // Clamps the last step into range, e.g. 4.8 × 1.2 = 5.76 becomes 5.0, so a pinch
                // always ends within the bounds.
                float scale = mCurrentZoomScale * detector.getScaleFactor();
                if (scale > mMaxZoom) {
                    scale = mMaxZoom;
                } else if (scale < mMinZoom) {
                    scale = mMinZoom;
                }
                zoomEndScale = (int) (scale * 100);
                // Drops any earlier pending report before queuing this one 500 ms ahead.
                handler.removeCallbacksAndMessages(null);
                Message message = new Message();
                message.obj = zoomEndScale;
                handler.sendMessageDelayed(message, 500);
                setScale(scale, (int)detector.getFocusX(), (int)detector.getFocusY());
            }
        };

    private GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // A new touch stops a running fling, so the content stays where the finger lands.
            if (!mMCOverScroller.isFinished()) {
                mMCOverScroller.abortAnimation();
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
            if (!isEnabled()) {
                return false;
            }
            LogUtil.info(TAG, "onScroll e1.getPointerCount" + event1.getPointerCount() + "e2.getPointerCount"
                    + event2.getPointerCount());
            // Only drags with two or more fingers pan the content; a one-finger drag goes to the
            // remote device through onTouchEvent. The distances are positive when the finger moves
            // left or up, so adding them to the scroll offset moves the content with the finger.
            if (event2.getPointerCount() != 1) {
                processScroll((int) distanceX, (int) distanceY, getScrollRangeX(), getScrollRangeY());
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            if (!isEnabled()) {
                return false;
            }
            // Velocities are negated because the scroll offset grows in the opposite direction to
            // finger motion.
            fling((int) -velocityX, (int) -velocityY);
            return true;
        }
    };

    public ZoomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    public ZoomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    public ZoomLayout(Context context) {
        super(context);
        init(context, null);
    }


    /**
     * Reads the native bridge only once. If ShareServiceController has no instance yet, no touch
     * is sent for this view's lifetime.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        sharedPreferences = context.getSharedPreferences("belterex_config", Context.MODE_PRIVATE);
        if (ShareServiceController.getInstance() != null) {
            belteRexSdkJni = ShareServiceController.getInstance().getBelteRexSdkJni();
        }
        mScaleDetector = new ScaleGestureDetector(context, mScaleGestureListener);
        mGestureDetector = new GestureDetector(context, mGestureListener);

        mMCOverScroller = new OverScroller(getContext());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mMinVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxVelocity = configuration.getScaledMaximumFlingVelocity();

        // Clears the skip-draw flag that ViewGroups set by default, so onDraw runs and keeps the
        // shared resolution values current.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setGravity(Gravity.CENTER);
        // child() is getChildAt(0), so a child must exist by the first draw.
        child().setClickable(true);
        // Any change in the child's or this layout's size marks the scale for reapplying, because
        // pivot and translation depend on both.
        if (mMCLastChildWidth != child().getWidth() || mMCLastChildHeight != child().getHeight()
            || mMCLastWidth != getWidth() || mMCLastHeight != getHeight()) {
            mNeedRefresh = true;
        }
        mMCLastChildWidth = child().getWidth();
        mMCLastChildHeight = child().getHeight();
        mMCLastWidth = getWidth();
        mMCLastHeight = getHeight();

        // The unscaled view size is shared for coordinate mapping in getControlInfo.
        MirrorControlActualResolution.setWidth(getWidth());
        MirrorControlActualResolution.setHeight(getHeight());
        float MCActualWidth;
        float MCActualHeight;
        // Fits the video's aspect ratio into the view. With a ratio of about 1.78 in a 1000x800
        // view, the mapped width of 1422 exceeds 1000, so the area is 1000 x 562.5; in a 2000x800
        // view it is 1422 x 800.
        final float videoProportion = MirrorControlVideoResolution.getWidth() / MirrorControlVideoResolution.getHeight();
        final float mCMirrorMappingWidth = getHeight() * videoProportion;
        if (mCMirrorMappingWidth > mMCLastWidth) {
            MCActualWidth = mMCLastWidth;
            MCActualHeight = mMCLastWidth / videoProportion;
        } else {
            MCActualWidth = mCMirrorMappingWidth;
            MCActualHeight = getHeight();
        }
        // Stored scaled by the current zoom, e.g. 1000 x 562.5 at zoom 2 becomes 2000 x 1125.
        // Coordinate mapping and the ViewSize in each record read these values.
        MirrorControlActualResolution.setRegularWidth(MCActualWidth * mCurrentZoomScale);
        MirrorControlActualResolution.setRegularHeight(MCActualHeight * mCurrentZoomScale);

        if (mNeedRefresh) {
            notifyInvalidate();
        }
    }

    /**
     * Reapplies the scale after layout, so pivot and translation use the child's new size and
     * position.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mNeedRefresh) {
            setScale(mCurrentZoomScale, mMCLastCenterX, mMCLastCenterY);
            mNeedRefresh = false;
        }
    }

    /**
     * Applies a new zoom around a focus point given in view coordinates. The content point at
     * scroll plus focus moves by that distance times (new/old − 1), and the scroll shifts by the
     * same amount. E.g. scroll 0, focus 100, zoom 1 to 2: the ratio is 1, so the scroll grows by
     * 100 and the point that was at 100 stays at 100 on screen.
     */
    public void setScale(float scale, int focusX, int focusY) {
        mMCLastCenterX = focusX;
        mMCLastCenterY = focusY;
        final float oldScale = mCurrentZoomScale;
        mCurrentZoomScale = scale;
        final int oldScrollX = getScrollX();
        final int oldScrollY = getScrollY();
        float scaleRatio = scale / oldScale - 1;
        int oScrollDx = (int)((oldScrollX + focusX) * scaleRatio);
        int oScrollDy = (int)((oldScrollY + focusY) * scaleRatio);
        // The range uses the scale just stored. If the zoomed content is narrower than the view,
        // the child scales about its centre and stays centred. Otherwise it scales from its left
        // edge and is shifted back by its left offset, so the content starts at x 0 and scrolling
        // covers the whole range.
        if (getScrollRangeX() < 0) {
            child().setPivotX(child().getWidth() / 2);
            child().setTranslationX(0);
        } else {
            child().setPivotX(0);
            child().setTranslationX(-child().getLeft());
        }
        // Same choice vertically, using the child's top edge.
        if (getScrollRangeY() < 0) {
            child().setPivotY(child().getHeight() / 2);
            child().setTranslationY(0);
        } else {
            child().setTranslationY(-child().getTop());
            child().setPivotY(0);
        }
        child().setScaleX(mCurrentZoomScale);
        child().setScaleY(mCurrentZoomScale);

        // Clamping uses the ranges for the new scale; a negative range pins the scroll to 0.
        processScroll(oScrollDx, oScrollDy, getScrollRangeX(), getScrollRangeY());
        notifyInvalidate();
    }

    /**
     * Resets to scale 1 around the last focus point; the scroll then shrinks and is clamped to the
     * unzoomed range.
     */
    public void mirrorControlRestoresScreen() {
        setScale(1, mMCLastCenterX, mMCLastCenterY);
    }

    /**
     * Maps a touch in view coordinates into the zoomed video area. It subtracts half the gap
     * between the zoomed view size and the zoomed area, then adds the scroll offset. E.g. a
     * 2000x800 view, a 1422-wide area and zoom 1 give a gap of 289 per side, so touch x 500 maps
     * to 211 and x 289 to the area's left edge 0. The raw action and times pass through unchanged.
     */
    private ControlInfo getControlInfo(MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();
        int action = event.getAction();
        long downTime = event.getDownTime();
        long eventTime = event.getEventTime();
        ControlInfo controlInfo = new ControlInfo();
        ControlInfo.Position position = new ControlInfo.Position();
        int x =
            (int)(eventX - ((MirrorControlActualResolution.getWidth() * mCurrentZoomScale) - (int)MirrorControlActualResolution
                .getRegularWidth()) / 2.0f) + getScrollX();
        int y =
            (int)(eventY - ((MirrorControlActualResolution.getHeight() * mCurrentZoomScale) - (int)MirrorControlActualResolution
                .getRegularHeight()) / 2.0f) + getScrollY();
        position.setX(x);
        position.setY(y);
        controlInfo.setPosition(position);
        ControlInfo.ViewSize viewSize = new ControlInfo.ViewSize();
        viewSize.setWidth((int)MirrorControlActualResolution.getRegularWidth());
        viewSize.setHeight((int)MirrorControlActualResolution.getRegularHeight());
        controlInfo.setViewSize(viewSize);
        controlInfo.setAction(action);
        controlInfo.setEventTime(eventTime);
        controlInfo.setDownTime(downTime);
        return controlInfo;
    }

    /**
     * Builds a record whose x is replaced by the given value and whose action is forced to
     * ACTION_UP; y is mapped like in getControlInfo.
     */
    private ControlInfo getControlMoveXInfo(MotionEvent event, int x) {
        float eventY = event.getY();
        long downTime = event.getDownTime();
        long eventTime = event.getEventTime();
        ControlInfo controlInfo = new ControlInfo();
        ControlInfo.Position position = new ControlInfo.Position();
        int y =
            (int)(eventY - ((MirrorControlActualResolution.getHeight() * mCurrentZoomScale) - (int)MirrorControlActualResolution
                .getRegularHeight()) / 2.0f) + getScrollY();
        position.setX(x);
        position.setY(y);
        controlInfo.setPosition(position);
        ControlInfo.ViewSize viewSize = new ControlInfo.ViewSize();
        viewSize.setWidth((int)MirrorControlActualResolution.getRegularWidth());
        viewSize.setHeight((int)MirrorControlActualResolution.getRegularHeight());
        controlInfo.setViewSize(viewSize);
        controlInfo.setAction(MotionEvent.ACTION_UP);
        controlInfo.setEventTime(eventTime);
        controlInfo.setDownTime(downTime);
        return controlInfo;
    }

    /**
     * Mirror of getControlMoveXInfo: y is replaced by the given value, x is mapped, and the action
     * is forced to ACTION_UP.
     */
    private ControlInfo getControlMoveYInfo(MotionEvent event, int y) {
        float eventX = event.getX();
        long downTime = event.getDownTime();
        long eventTime = event.getEventTime();
        ControlInfo controlInfo = new ControlInfo();
        ControlInfo.Position position = new ControlInfo.Position();
        int x =
            (int)(eventX - ((MirrorControlActualResolution.getWidth() * mCurrentZoomScale) - (int)MirrorControlActualResolution
                .getRegularWidth()) / 2.0f) + getScrollX();
        position.setX(x);
        position.setY(y);
        controlInfo.setPosition(position);
        ControlInfo.ViewSize viewSize = new ControlInfo.ViewSize();
        viewSize.setWidth((int)MirrorControlActualResolution.getRegularWidth());
        viewSize.setHeight((int)MirrorControlActualResolution.getRegularHeight());
        controlInfo.setViewSize(viewSize);
        controlInfo.setAction(MotionEvent.ACTION_UP);
        controlInfo.setEventTime(eventTime);
        controlInfo.setDownTime(downTime);
        return controlInfo;
    }

    public boolean getMirrorControlTouchStatus() {
        return this.isCanTouch;
    }

    /**
     * Only gates sending; gestures and touch processing continue either way.
     */
    public void setMirrorControlTouchStatus(boolean canTouch) {
        this.isCanTouch = canTouch;
    }

    /**
     * Checks a move against the zoomed video area. If x falls outside, it sends an ACTION_UP
     * pinned to the nearer horizontal edge (0 or the area width) and returns true; y is checked
     * only when x is inside. E.g. area width 1422 and mapped x 1500 send x 1422. Each such move
     * sends its own record, and false means both coordinates lie within the area.
     */
    private boolean overBoundsHandling(MotionEvent event) {
        int mirrorControlXAfterScaling =
            (int)(event.getX() - ((MirrorControlActualResolution.getWidth() * mCurrentZoomScale) - (int)MirrorControlActualResolution
                .getRegularWidth()) / 2.0f) + getScrollX();
        if (mirrorControlXAfterScaling < 0) {
            ControlInfo controlInfo = getControlMoveXInfo(event, 0);
            if (null != belteRexSdkJni && isCanTouch) {
                belteRexSdkJni.mirrorControlAsync(controlInfo);
            }
            return true;
        } else if (mirrorControlXAfterScaling > (int)MirrorControlActualResolution.getRegularWidth()) {
            ControlInfo controlInfo =
                getControlMoveXInfo(event, (int)MirrorControlActualResolution.getRegularWidth());
            if (null != belteRexSdkJni && isCanTouch) {
                belteRexSdkJni.mirrorControlAsync(controlInfo);
            }
            return true;
        } else {
            LogUtil.error(TAG, "overBoundsHandling x abnormal branch");
        }
        // Reached only when x is within the area.
        int mirrorControlYAfterScaling =
            (int)(event.getY() - ((MirrorControlActualResolution.getHeight() * mCurrentZoomScale) - (int)MirrorControlActualResolution
                .getRegularHeight()) / 2.0f) + getScrollY();
        if (mirrorControlYAfterScaling < 0) {
            ControlInfo controlInfo = getControlMoveYInfo(event, 0);
            if (null != belteRexSdkJni && isCanTouch) {
                belteRexSdkJni.mirrorControlAsync(controlInfo);
            }
            return true;
        } else if (mirrorControlYAfterScaling > (int)MirrorControlActualResolution.getRegularHeight()) {
            ControlInfo controlInfo =
                getControlMoveYInfo(event, (int)MirrorControlActualResolution.getRegularHeight());
            if (null != belteRexSdkJni && isCanTouch) {
                belteRexSdkJni.mirrorControlAsync(controlInfo);
            }
            return true;
        } else {
            LogUtil.error(TAG, "overBoundsHandling y abnormal branch");
        }
        return false;
    }

    /**
     * Feeds every event to both detectors before normal dispatch, so pinches and pans are
     * recognised alongside the remote-control handling. A second finger stops ancestors from
     * intercepting the gesture, and lifting the last finger lets them intercept again.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev == null) {
            return false;
        }
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        mGestureDetector.onTouchEvent(ev);
        mScaleDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    // All touch events are consumed by this layout instead of its children.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogUtil.info(TAG, "onInterceptTouchEvent" + isCanTouch);
        return true;
    }

    /**
     * Turns touches into remote-control records. ACTION_DOWN stores a record and schedules
     * downRunnable for 35 ms later instead of sending it; if a second finger arrives first,
     * singleTouch is false and that press is never sent. An ACTION_UP that arrives while the press
     * is still pending cancels the timer, sends the stored press and then sends the up record
     * itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        LogUtil.info(TAG, "onTouchEvent" + event.getAction());
        int action = event.getAction();
        // On a press, a zoom other than 1 is reported to cancelScaleChanged as a percentage, and
        // the toolbar callback fires before the press is stored.
        if (action == MotionEvent.ACTION_DOWN) {
            if (scaleChangedListener != null) {
                if (mCurrentZoomScale != 1) {
                    scaleChangedListener.cancelScaleChanged((int) (mCurrentZoomScale * 100));
                }
                scaleChangedListener.toolbarIsShowChanged();
            }
            MirrorControlActualResolution.setControlInfo(getControlInfo(event));
            // The 35 ms delay gives a second finger time to cancel the press.
            uiHandler.postDelayed(downRunnable, 35);
            downTimerIsStart = true;
            return true;
        } else if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        LogUtil.info(TAG, "onTouchEvent mode" + singleTouch);
        int handle = event.getActionMasked();
        switch (handle) {
            case MotionEvent.ACTION_UP:
                // In a single-finger gesture, a press that is still pending is sent now; the up
                // record follows below.
                if (singleTouch || event.getPointerCount() != 1) {
                    if (downTimerIsStart && uiHandler != null) {
                        uiHandler.removeCallbacksAndMessages(null);
                        downTimerIsStart = false;
                        ControlInfo controlInfo = MirrorControlActualResolution.getControlInfo();
                        if (null != belteRexSdkJni && isCanTouch) {
                            belteRexSdkJni.mirrorControlAsync(controlInfo);
                        }
                    }
                } else {
                    // A gesture that had two fingers ends here with no up record, and singleTouch
                    // is reset for the next gesture.
                    singleTouch = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves outside the video area send a pinned up record and stop here.
                if (overBoundsHandling(event)) {
                    return true;
                }
                // Moves are held back while the press is pending and dropped throughout
                // multi-finger gestures; otherwise they fall through and are sent.
                if (singleTouch || event.getPointerCount() != 1) {
                    if (downTimerIsStart) {
                        return true;
                    }
                } else {
                    return true;
                }
                break;
            // Marks the gesture as multi-touch, which stops the pending press and every later
            // record until the gesture ends.
            case MotionEvent.ACTION_POINTER_DOWN:
                singleTouch = false;
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                return true;
        }
        // Only single-pointer events reach the bridge.
        if (event.getPointerCount() != 1) {
            return true;
        }
        ControlInfo controlInfo = getControlInfo(event);
        if (null != belteRexSdkJni && isCanTouch) {
            belteRexSdkJni.mirrorControlAsync(controlInfo);
        }
        return true;
    }

    /**
     * Runs on the main thread 35 ms after ACTION_DOWN. It sends the stored press only if no second
     * finger came down and sending is allowed, and it clears downTimerIsStart on every path.
     */
    Runnable downRunnable = new Runnable() {
        @Override
        public void run() {
            if (!singleTouch) {
                LogUtil.info(TAG, "onTouchEvent not singleTouch");
            } else {
                LogUtil.info(TAG, "onTouchEvent singleTouch");
                ControlInfo controlInfo = MirrorControlActualResolution.getControlInfo();
                if (null == belteRexSdkJni || !isCanTouch) {
                    downTimerIsStart = false;
                    return;
                }
                belteRexSdkJni.mirrorControlAsync(controlInfo);
            }
            downTimerIsStart = false;
        }
    };

    /**
     * Schedules a redraw on the next animation frame, and that draw pass also calls computeScroll
     * to advance a fling.
     */
    private void notifyInvalidate() {
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void setScaleChangedListener(ScaleChangedListener scaleChangedListener) {
        this.scaleChangedListener = scaleChangedListener;
    }

    /**
     * Zoom UI callbacks: scaleChanged gets each accepted pinch step as a percentage,
     * cancelScaleChanged gets the percentage 500 ms after a pinch ends and on each press while
     * zoomed, toolbarIsShowChanged fires on each press, and twoFingersZoom fires on the first
     * pinch ever.
     */
    public interface ScaleChangedListener {
        void scaleChanged(int scale);

        void cancelScaleChanged(int scale);

        void toolbarIsShowChanged();

        void twoFingersZoom();
    }


    /**
     * Starts a fling from the current scroll offset. Speeds below the system minimum are zeroed,
     * and nothing starts when each axis is at an edge and moving outward or not at all, e.g.
     * scroll x 0 with velocity x −300 and y velocity 0. The animation is bounded to 0 through
     * content minus visible size, with no overscroll.
     */
    private boolean fling(int velocityX, int velocityY) {
        if (Math.abs(velocityX) < mMinVelocity) {
            velocityX = 0;
        }
        if (Math.abs(velocityY) < mMinVelocity) {
            velocityY = 0;
        }
        int oldScrollY = getScrollY();
        int oldScrollX = getScrollX();
        boolean canScrollX = !(oldScrollX <= 0 && velocityX <= 0) && !(oldScrollX >= getScrollRangeX()
            && velocityX >= 0);
        boolean canScrollY = !(oldScrollY <= 0 && velocityY <= 0) && !(oldScrollY >= getScrollRangeY()
            && velocityY >= 0);
        if (!(canScrollY || canScrollX)) {
            return false;
        }
        velocityX = Math.max(-mMaxVelocity, Math.min(velocityX, mMaxVelocity));
        velocityY = Math.max(-mMaxVelocity, Math.min(velocityY, mMaxVelocity));
        int height = getHeight() - getPaddingBottom() - getPaddingTop();
        int width = getWidth() - getPaddingRight() - getPaddingLeft();
        int bottom = getContentHeight();
        int right = getContentWidth();
        mMCOverScroller.fling(getScrollX(), getScrollY(), velocityX, velocityY, 0, Math.max(0, right - width), 0,
            Math.max(0, bottom - height), 0, 0);
        notifyInvalidate();
        return true;
    }

    /**
     * Zoomed content height minus the padded view height; negative when the content is shorter
     * than the view.
     */
    private int getScrollRangeY() {
        int height = getHeight() - getPaddingBottom() - getPaddingTop();
        return getContentHeight() - height;
    }

    private int getScrollRangeX() {
        int width = getWidth() - getPaddingRight() - getPaddingLeft();
        return getContentWidth() - width;
    }

    /**
     * Scaling leaves getWidth unchanged, so the content size is the child's laid-out size times
     * the zoom.
     */
    private int getContentWidth() {
        return (int)(child().getWidth() * mCurrentZoomScale);
    }

    private int getContentHeight() {
        return (int)(child().getHeight() * mCurrentZoomScale);
    }

    private View child() {
        return this.getChildAt(0);
    }

    /**
     * Reports scrollability to parents. Scrolling back needs a positive range as well as a
     * positive offset.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        if (direction > 0) {
            return this.getScrollY() < this.getScrollRangeY();
        } else {
            return this.getScrollY() > 0 && this.getScrollRangeY() > 0;
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (direction > 0) {
            return this.getScrollX() < this.getScrollRangeX();
        } else {
            return this.getScrollX() > 0 && this.getScrollRangeX() > 0;
        }
    }


    /**
     * Measures the child like the default, except that a wrap_content height is measured
     * UNSPECIFIED, so the child can grow taller than this layout. E.g. a parent height of 800 with
     * 20 padding on each side passes 760 only as a hint.
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        if (child.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams lp = (MarginLayoutParams)child.getLayoutParams();
            final int childWidthMeasureSpec =
                getChildMeasureSpec(parentWidthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin
                    + lp.rightMargin + widthUsed, lp.width);

            final int usedTotal = getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed;

            if (lp.height == LayoutParams.WRAP_CONTENT) {
                final int freeTotal = Math.max(0, MeasureSpec.getSize(parentHeightMeasureSpec) - usedTotal);
                final int heightSpec = MeasureSpec.makeMeasureSpec(freeTotal, MeasureSpec.UNSPECIFIED);

                child.measure(childWidthMeasureSpec, heightSpec);
            } else {
                final int heightSpec =
                    getChildMeasureSpec(parentHeightMeasureSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin
                        + lp.bottomMargin + heightUsed, lp.height);

                child.measure(childWidthMeasureSpec, heightSpec);
            }
        }
    }

    /**
     * Advances a fling on each frame, but only while singleTouch is false. Each step goes through
     * processScroll as a delta, so it stays within the current range, and another frame is
     * requested until the scroller finishes.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mMCOverScroller.computeScrollOffset()&&!singleTouch) {
            final int oldX = getScrollX();
            final int oldY = getScrollY();
            final int x = mMCOverScroller.getCurrX();
            final int y = mMCOverScroller.getCurrY();

            if (oldX != x || oldY != y) {
                final int maxY = getScrollRangeY();
                processScroll(x - oldX, y - oldY, getScrollRangeX(), maxY);
            }

            if (!mMCOverScroller.isFinished()) {
                notifyInvalidate();
            }
        }
    }

    // Clamps to the scroll range first, then to zero, so a negative range scrolls to 0.
    private void processScroll(int incrementalDeltaX, int incrementalDeltaY, int maxScrollX, int maxScrollY) {
        int oldX = getScrollX();
        int oldY = getScrollY();
        int x = oldX + incrementalDeltaX;
        int y = oldY + incrementalDeltaY;
        if (x > maxScrollX) {
            x = maxScrollX;
        }
        if (x < 0) {
            x = 0;
        }

        if (y > maxScrollY) {
            y = maxScrollY;
        }
        if (y < 0) {
            y = 0;
        }
        // scrollTo sets the absolute offset, e.g. old 50, delta 80 and max 100 give 100.
        scrollTo(x, y);
    }

}
