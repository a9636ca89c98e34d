/*
 * Arranges its visible children in one row, with each child getting an equal share of the content
 * width. onMeasure measures each non-GONE child within that share to find the largest width and
 * height, then remeasures them all at one common exact size. onLayout places them left to right
 * from the top-left padding corner and stretches the last visible child to the right padding edge.
 * GONE children take no space, and a child that throws while measuring has the error logged
 * instead of passed up.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ErrorLogHelper;

public class ConfToolbarLayout extends ViewGroup {

    private static final String TAG = ConfToolbarLayout.class.getSimpleName();

    public ConfToolbarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ConfToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfToolbarLayout(Context context) {
        super(context);
    }

    /**
     * Second measuring pass: each non-GONE child is forced to exactly childWidth by childHeight,
     * so onLayout can rely on uniform measured sizes. A child that throws keeps whatever size it
     * measured before.
     */
    private void measureChildrenExactly(int count, int childWidth, int childHeight) {
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            try {
                final int childWidthSpec = MeasureSpec.makeMeasureSpec(
                    childWidth, MeasureSpec.EXACTLY);
                final int childHeightSpec = MeasureSpec.makeMeasureSpec(
                    childHeight, MeasureSpec.EXACTLY);

                child.measure(childWidthSpec, childHeightSpec);
            } catch (Exception e) {
                logError("[onMeasure]: " + e.toString());
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();

        // Finds the last non-GONE child. If every child is GONE, the index stays at count - 1 but
        // is never used, because no child is laid out.
        int lastViewIndex = count - 1;
        for (int index = lastViewIndex; index >= 0; index--) {
            if (getChildAt(index).getVisibility() == GONE) {
                continue;
            }
            lastViewIndex = index;
            break;
        }

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();

            int newRight = left + width;
            int newBottom = top + height;

            // The last visible child extends to the right padding edge and absorbs the remainder
            // from integer division. Example: 1000 px of content width and 3 children give 333 px
            // each, so the third child spans 666 to 1000.
            child.layout(left, top, lastViewIndex == i ? right : newRight, newBottom);

            left = newRight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int paddingRight = getPaddingRight();
        final int paddingBottom = getPaddingBottom();

        int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int specWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight;
        int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int specHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom;

        int childWidth = 0;
        int childHeight = 0;
        int childViewCount = getChildCount();

        int visibilityCount = 0;
        for (int i = 0; i < childViewCount; i++) {
            if (getChildAt(i).getVisibility() == GONE) {
                continue;
            }
            visibilityCount++;
        }

        // With no visible children the whole content width is kept, which avoids a division by
        // zero. With 4 visible children in 800 px, each share is 200 px.
        final int restrictedWidth = visibilityCount != 0 ? (specWidth / visibilityCount) : specWidth;

        for (int i = 0; i < childViewCount; i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            // First pass only: each child measures against its share in the parent's width mode,
            // using its own layout params, so the loop below can record the largest result.
            try {
                measureChild(child, MeasureSpec.makeMeasureSpec(restrictedWidth, specWidthMode),
                    MeasureSpec.makeMeasureSpec(specHeight, specHeightMode));
            } catch (Exception e) {
                logError("[onMeasureChild]: " + e.toString());
            }

            final int measureChildWidth = child.getMeasuredWidth();
            final int measureChildHeight = child.getMeasuredHeight();

            if (childWidth <= measureChildWidth) {
                childWidth = measureChildWidth;
            }

            if (childHeight <= measureChildHeight) {
                childHeight = measureChildHeight;
            }
        }

        // An EXACTLY dimension gives every child the share or the content height. Otherwise every
        // child gets the largest measured value, so children of different sizes come out uniform.
        int childWidthSize = (specWidthMode == MeasureSpec.EXACTLY) ? restrictedWidth : childWidth;
        int childHeightSize = (specHeightMode == MeasureSpec.EXACTLY) ? specHeight : childHeight;

        measureChildrenExactly(childViewCount, childWidthSize, childHeightSize);

        // When the width is not EXACTLY, the measured width is the per-child width times the visible
        // child count. Example: 3 children at 80 px give 240 px plus padding.
        childWidth = (specWidthMode == MeasureSpec.EXACTLY) ? specWidth : visibilityCount
            * childWidthSize;
        childHeight = (specHeightMode == MeasureSpec.EXACTLY) ? specHeight : childHeightSize;

        setMeasuredDimension(paddingLeft + paddingRight + childWidth, paddingTop + paddingBottom
            + childHeight);
    }

    private static void logError(String message) {
        ErrorLogHelper.logError(TAG, message);
    }
}
