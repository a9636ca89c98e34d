/*
 * Lays out video tiles in a grid sized to the screen. initGridData picks the smallest square
 * column count that holds the video count, then derives the row count and how many tiles the last
 * row holds. updateLayout works out the usable parent size, derives one tile size, resizes this
 * layout to the whole grid and sizes or hides each tile view. onLayout places the children row by
 * row from those sizes and centres a short last row, so initGridData must run before updateLayout
 * for the grid to match.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;

import java.util.Map;

import unnamed.ActivityStackManager;
import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.MultiWindowModeUtils;
import unnamed.DisplayUtils;

public class FlowVideoLayout extends ViewGroup {
    private static final String TAG = FlowVideoLayout.class.getSimpleName();

    private int parentWidth;
    private int parentHeight;

    /**
     * Grid shape set by initGridData; these defaults of 4 apply until it runs.
     */
    private int rowNum = 4;
    private int columnNum = 4;
    private int lastRowChildCount = 4;

    private int childWidth = 0;
    private int childHeight = 0;

    private boolean fitsInParent = true;

    private final int[] locationBuf = new int[2];

    public FlowVideoLayout(Context context) {
        super(context);
    }

    public FlowVideoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowVideoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Number of tiles to show; tile views at or past this index are hidden, and onLayout uses it
     * to find where the last row begins.
     */
    private int maxVisibleCount = 8;

    /**
     * The map holds view ids keyed by tile index 0 to size minus 1; each view found gets the tile
     * size or is set gone, and ids with no view are skipped.
     */
    private void showChildViews(View mainView,Map map) {
        final int cs = map.size();
        for (int i = 0; i < cs; i++) {
            View child = mainView.findViewById((Integer) map.get(i));
            if (child != null) {
                if (i < maxVisibleCount) {
                    child.setLayoutParams(new ViewGroup.LayoutParams(childWidth, childHeight));
                    child.setVisibility(View.VISIBLE);
                } else {
                    child.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Uses the resumed activity's content view only when it is an InMeetingActivity, and orders
     * the measured sides so the longer one follows the orientation. Returns whether both parent
     * sides are non-zero; if the content view is not found, the sizes left from an earlier call
     * decide the result.
     */
    private boolean measureParentInMultiWindow(boolean isLandScape) {
        Activity currentActivity = ActivityStackManager.getInstance().getResumeActivity();
        if (!(currentActivity instanceof InMeetingActivity) || currentActivity.getWindow() == null) {
            return false;
        }
        View contentView = currentActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (contentView != null) {
            if (isLandScape) {
                parentHeight = Math.min(contentView.getMeasuredHeight(), contentView.getMeasuredWidth());
                parentWidth = Math.max(contentView.getMeasuredHeight(), contentView.getMeasuredWidth());
            } else {
                parentHeight = Math.max(contentView.getMeasuredHeight(), contentView.getMeasuredWidth());
                parentWidth = Math.min(contentView.getMeasuredHeight(), contentView.getMeasuredWidth());
            }
            ErrorLogHelper.logError(TAG, " initParentInMultiWindow isLandScape : " + isLandScape + " ,  parentHeight : " + parentHeight + " , parentWidth : " + parentWidth);
        }
        return parentHeight != 0 && parentWidth != 0;

    }

    /**
     * In multi-window mode a usable content-view size wins. Otherwise the real display size is
     * reduced by the status bar and, when shown, the navigation bar, which in landscape comes off
     * the height if it is at the bottom and off the width if it is at a side.
     */
    private void initParentSize(boolean isLandScape, int statusBarHeight, DisplayMetrics realMetrics) {
        if (MultiWindowModeUtils.isInMultiWindowMode()) {
            if (measureParentInMultiWindow(isLandScape)) {
                return;
            }
        }
        if (DisplayUtils.isNavigationBarShown(AppContextUtils.getApplication())) {
            int navigationBarHeight = DisplayUtils.getNavigationBarHeight(AppContextUtils.getApplication());
            if (isLandScape) {
                parentHeight = realMetrics.heightPixels - statusBarHeight;
                parentWidth = realMetrics.widthPixels;
                if (DisplayUtils.isNavigationBarOnBottom(getContext())) {
                    parentHeight -= navigationBarHeight;
                } else {
                    parentWidth -= navigationBarHeight;
                }
            } else {
                parentHeight = realMetrics.heightPixels - statusBarHeight - navigationBarHeight;
                parentWidth = realMetrics.widthPixels;
            }
        } else {
            parentWidth = realMetrics.widthPixels;
            parentHeight = realMetrics.heightPixels - statusBarHeight;
        }
    }

    public void updateLayout(Activity activity, boolean isLandScape, View mainView, Map map) {
        if (activity == null) {
            ErrorLogHelper.logWarning(TAG, "activity is null");
            return;
        }
        int statusBarHeight = DisplayUtils.getStatusBarHeight(AppContextUtils.getApplication());
        // Room for the status bar is kept only for a square grid in portrait outside multi-window;
        // it is later applied as top padding on the parent.
        if (isLandScape || columnNum != rowNum || MultiWindowModeUtils.isInMultiWindowMode()) {
            statusBarHeight = 0;
        }

        DisplayMetrics realMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);

        initParentSize(isLandScape, statusBarHeight, realMetrics);

        int baseWidth = parentWidth / columnNum;
        int baseHeight = parentHeight / rowNum;

        // Example in portrait, 2 by 2 in a 1080 by 2000 parent: the base is 540 by 1000, so tiles
        // are 540 wide and min(945, 1000) = 945 tall. In landscape a square grid keeps the base
        // height and caps the width at 1.75 times it; otherwise the width is the base and the
        // height is width / 1.75, capped by the base.
        if (isLandScape) {
            childHeight = baseHeight;
            if (columnNum != rowNum) {
                childWidth = baseWidth;
                childHeight = (int) Math.min(childWidth / 1.75d, baseHeight);
            } else {
                childWidth = (int) Math.min(baseHeight * 1.75d, baseWidth);
            }
        } else {
            childWidth = baseWidth;
            childHeight = (int) Math.min(childWidth * 1.75d, baseHeight);
        }
        ErrorLogHelper.logError(TAG, " initChildViewSize childWidth : " + childWidth + " , childHeight : " + childHeight);

        if (isLandScape) { // 横屏
            fitsInParent = true;
        } else { // 竖屏
            // In portrait, fitsInParent is true when 1.75 times the parent width plus the
            // hwmconf_dp_50 dimension exceeds the parent height.
            double parentChildWidth = parentWidth * 1.75 + getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_50);
            fitsInParent = parentChildWidth > parentHeight;
        }
        // The cast means this view must sit in a RelativeLayout, and the parent must be a
        // ViewGroup for the padding below.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.width = columnNum * childWidth;
        layoutParams.height = rowNum * childHeight;
        setLayoutParams(layoutParams);

        ((ViewGroup) getParent()).setPadding(0, statusBarHeight, 0, 0);
        showChildViews(mainView, map);
    }

    /**
     * Example: 5 videos grow the columns 1, 2, 3 until 3 by 3 holds 5; the last row gets 5 % 3 = 2
     * tiles and the rows are (5 - 2) / 3 + 1 = 2. A count of 0 or less leaves a 1 by 1 grid.
     */
    public void initGridData(int videoNum) {
        maxVisibleCount = videoNum;
        rowNum = columnNum = lastRowChildCount = 1;
        if (videoNum <= 0) {
            ErrorLogHelper.logWarning(TAG, " initGridData videoNum is invalid ");
            return;
        }
        while (videoNum > columnNum * columnNum) {
            columnNum += 1;
        }
        lastRowChildCount = videoNum % columnNum == 0 ? columnNum : videoNum % columnNum;
        rowNum = ((videoNum - lastRowChildCount) / columnNum) + 1;
        ErrorLogHelper.logError(TAG, " initGridData columnNum : " + columnNum + " , rowNum : " + rowNum);
    }

    public boolean isFitsInParent() { return fitsInParent;}

    public int getColumnNum() {
        return columnNum;
    }

    public int getRowNum() {
        return rowNum;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int cc = getChildCount();

        int curLeft = 0;
        int curTop = 0;

        for (int i = 0; i < cc; i++) {
            final View child = getChildAt(i);

            final int cw = child.getMeasuredWidth();
            final int ch = child.getMeasuredHeight();

            // A new row starts once the left edge reaches this layout's width. Rows from the last
            // one onward start at an offset that centres them: 3 columns and 2 tiles of width 300
            // give an offset of 150.
            if (curLeft >= getWidth()) {
                curTop += ch;
                curLeft = (i < maxVisibleCount - lastRowChildCount) ? 0 : cw * (columnNum - lastRowChildCount) / 2;
            }

            child.layout(curLeft, curTop, curLeft + cw, curTop + ch);
            curLeft += cw;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured against their layout params, which carry the tile size set in
        // updateLayout, while this view takes the size its own specs allow.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
