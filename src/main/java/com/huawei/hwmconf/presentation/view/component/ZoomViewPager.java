/*
 * Makes a ViewPager page only while the current page's flags allow it and the gesture has stayed
 * single-finger. Both touch entry points ask canHandleTouch first and forward to ViewPager only
 * when it returns true. An IllegalArgumentException from ViewPager is logged and the event is
 * reported as unhandled. Height becomes equal to width unless the height spec is EXACTLY.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.enums.CpuLevel;

import unnamed.CpuLevelChecker;
import unnamed.ErrorLogHelper;
import unnamed.PageFactory2;
import unnamed.ShareStateFlags;
import unnamed.ShareStateUtil;

public class ZoomViewPager extends ViewPager {

    private static final String TAG = ZoomViewPager.class.getSimpleName();
    private ShareStateFlags currentItem = null;
    private boolean touchActive = false;
    private boolean pageZoomedIn = false;
    private boolean pageScrolledX = false;
    private boolean pageLocked = false;
    private boolean zoomDisabled = false;

    public ZoomViewPager(Context context) {
        super(context);
    }

    public ZoomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adapters that are not PageFactory2, or a null page from createPage, always allow handling.
     * Otherwise touchActive tracks a single-finger gesture: DOWN then a MOVE with one pointer
     * gives true, and a POINTER_DOWN makes it false until the next DOWN.
     */
    private boolean canHandleTouch(MotionEvent event) {
        if (!(getAdapter() instanceof PageFactory2)) {
            return true;
        }
        ShareStateFlags page = ((PageFactory2) getAdapter()).createPage(getCurrentItem());

        if (page == null) {
            return true;
        }
        currentItem = page;

        // The page's isPaused, isActive and isReady values are copied into the fields, and any one
        // of them being true permits paging.
        pageZoomedIn = currentItem.isPaused();
        pageScrolledX = currentItem.isActive();
        pageLocked = currentItem.isReady();
        // While network checking is on, paging is refused whatever the page flags say.
        zoomDisabled = ConfUIConfig.getInstance().isCheckingNetwork();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchActive = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                touchActive = false;
                break;
            case MotionEvent.ACTION_MOVE:
                touchActive = touchActive && event.getPointerCount() == 1;
                break;
            default:
                break;
        }
        // 多指触摸时不交给ViewPager处理
        return !zoomDisabled && (pageZoomedIn || pageScrolledX || pageLocked) && touchActive;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When CpuLevelChecker reports the level is not at least CALL_CPU_LEVEL_SUPER_LOW and
        // watching or sharing is on, interception is refused outright and children receive the
        // gesture.
        if (!CpuLevelChecker.isCpuLevelAtLeast(CpuLevel.CALL_CPU_LEVEL_SUPER_LOW) && ShareStateUtil.isWatchingOrSharing()) {
            return false;
        }
        boolean canHandleTouch = false;
        try {
            if (canHandleTouch(event)) {
                canHandleTouch = (super.onInterceptTouchEvent(event));
            }
        } catch (IllegalArgumentException e) {
            ErrorLogHelper.logWarning(TAG, e.toString());
        }
        return canHandleTouch;
    }

    @Override
    protected void onMeasure(int widthSpecMeasure, int heightSpecMeasure) {
        super.onMeasure(widthSpecMeasure, heightSpecMeasure);

        int mode = MeasureSpec.getMode(heightSpecMeasure);

        // With an exact height the ViewPager's own size stands; otherwise the view becomes square,
        // e.g. 1080 wide gives 1080 by 1080.
        if (mode == MeasureSpec.EXACTLY) {
            return;
        }
        final int measuredWidth = getMeasuredWidth();
        setMeasuredDimension(measuredWidth, measuredWidth);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean canHandleTouch = false;

        try {
            if (canHandleTouch(event)) {
                canHandleTouch = (super.onTouchEvent(event));
            }
        } catch (IllegalArgumentException e) {
            ErrorLogHelper.logWarning(TAG, e.toString());
        }
        return canHandleTouch;
    }
}
