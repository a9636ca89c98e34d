/*
 * Stores the left, top and right system-window insets in mInsets, then passes only the bottom
 * inset on to the default handling. Children are therefore not padded for side or top bars, but
 * still respond to space taken at the bottom. Both the legacy fitSystemWindows path and
 * onApplyWindowInsets follow the same rule.
 */
package com.huawei.hwmchat.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import unnamed.ErrorLogHelper;

public class ResizeRelativeLayout extends RelativeLayout {

    private static final String TAG = ResizeRelativeLayout.class.getSimpleName();

    private int[] mInsets = new int[4];

    public ResizeRelativeLayout(Context context) {
        super(context);
    }

    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        mInsets[0] = insets.left;
        mInsets[1] = insets.top;
        mInsets[2] = insets.right;
        insets.left = 0;
        insets.top = 0;
        insets.right = 0;
        return super.fitSystemWindows(insets);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        mInsets[0] = insets.getSystemWindowInsetLeft();
        mInsets[1] = insets.getSystemWindowInsetTop();
        mInsets[2] = insets.getSystemWindowInsetRight();
        ErrorLogHelper.logInfo(TAG, " mInsets[0]: " + mInsets[0] + " mInsets[1]: "
                + mInsets[1] + " mInsets[2]: " + mInsets[2]);
        // A copy keeping only the bottom inset is forwarded, so the layout still shrinks for
        // bottom insets while ignoring the other three edges.
        return super.onApplyWindowInsets(
                insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
    }

    public ResizeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ResizeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
