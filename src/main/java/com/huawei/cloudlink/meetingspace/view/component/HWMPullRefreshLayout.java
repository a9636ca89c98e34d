/*
 * Pull-down gesture handling over a frame layout. onInterceptTouchEvent takes the gesture only
 * when the first child cannot scroll up, no refresh is running and the finger has moved down more
 * than the touch slop. onTouchEvent then maps the finger's travel through the distance
 * interpolator into a translation for every child, switching the state between pulling and
 * release-to-refresh. On lift, a pull that reached the refresh distance holds the content there
 * and calls onRefresh, and anything shorter springs back to idle. Both handlers and stopRefresh
 * share the state field, and the listener hears a state change only when the value actually
 * differs.
 */
package com.huawei.cloudlink.meetingspace.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container: dragging down while its content is at the top moves the content
 * down; letting go past the refresh distance starts a refresh, which lasts until stopRefresh().
 */
public class HWMPullRefreshLayout extends FrameLayout {
    public static final int STATE_IDLE = 0;

    public static final int STATE_PULLING = 1;

    public static final int STATE_RELEASE_TO_REFRESH = 2;

    public static final int STATE_REFRESHING = 3;

    private final int touchSlop;

    private final int refreshDistance;

    private final int maxPullDistance;

    /**
     * The default ignores every argument but the finger's travel and caps it at the maximum pull
     * distance, so the content follows the finger one to one until it reaches that cap.
     */
    private DistanceInterpolator interpolator = (pre, max, maxRefreshing, top, header, refresh) ->
        Math.min(top, max);

    private OnPullRefreshListener listener;

    private float downY;

    private boolean dragging;

    private int state = STATE_IDLE;

    public HWMPullRefreshLayout(Context context) {
        this(context, null);
    }

    public HWMPullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        // At density 2.0 the refresh distance is 128 px and the maximum pull is 256 px.
        refreshDistance = (int) (64 * density);
        maxPullDistance = (int) (128 * density);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.listener = listener;
    }

    public void setDistanceInterpolator(DistanceInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    public void stopRefresh() {
        // The content jumps back without animation. If the state is already idle, the listener is
        // not told again.
        moveContent(0);
        setState(STATE_IDLE);
    }

    private boolean canContentScrollUp() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return content != null && content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Keeping downY current here means that once this guard stops holding mid-gesture, the
        // slop is measured from the latest position and not from the original press.
        if (!isEnabled() || state == STATE_REFRESHING || canContentScrollUp()) {
            downY = event.getY();
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() - downY > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || state == STATE_REFRESHING) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Upward travel clamps to 0. For example, a 300 px drag at density 2 with the
                // default interpolator gives min(300, 256) = 256, which is at least 128, so the
                // state becomes release-to-refresh.
                int pulled = Math.max(0, (int) (event.getY() - downY));
                int distance = interpolator.interpolate(pulled / 2, maxPullDistance, refreshDistance, pulled,
                    refreshDistance / 2, refreshDistance);
                moveContent(distance);
                setState(distance >= refreshDistance ? STATE_RELEASE_TO_REFRESH : STATE_PULLING);
                if (listener != null) {
                    listener.onOverScroll(distance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // ACTION_CANCEL is handled like lift-off, so a cancelled gesture that passed the
                // threshold still starts a refresh.
                if (state == STATE_RELEASE_TO_REFRESH) {
                    moveContent(refreshDistance);
                    setState(STATE_REFRESHING);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    stopRefresh();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveContent(int distance) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is moved, not only the first child that canContentScrollUp checks.
            getChildAt(i).setTranslationY(distance);
        }
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (listener != null) {
                listener.onPullStateChanged(newState);
            }
        }
    }

    /**
     * Turns the finger's travel into the distance the content moves.
     */
    public interface DistanceInterpolator {
        int interpolate(int preDistance, int maxPullDistance, int maxRefreshingDistance, int itemPosTop,
            int headerViewHeight, int refreshViewHeight);
    }

    public interface OnPullRefreshListener {
        void onOverScroll(int overScrollTop);

        void onRefresh();

        void onPullStateChanged(int type);
    }
}
