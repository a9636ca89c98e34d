/*
 * A FrameLayout that holds at most one child and lets it draw outside the bounds. It turns off
 * child and padding clipping on itself at construction and on its direct parent once attached to a
 * window.
 */
package com.huawei.uikit.hwcommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HwOutLineLayout extends FrameLayout {
    public HwOutLineLayout(@NonNull Context context) {
        this(context, null);
    }

    public HwOutLineLayout(@NonNull Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HwOutLineLayout(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Clipping is off from construction so the child may draw beyond this layout's bounds and
        // padding.
        disableClipping();
    }

    private void disableClipping() {
        setClipChildren(false);
        setClipToPadding(false);
    }

    /**
     * Only the direct parent is changed; ancestors further up keep their clipping, and a parent
     * that is not a ViewGroup is left as is.
     */
    private void disableParentClipping(ViewParent viewParent) {
        if (viewParent == null) {
            return;
        }

        if (viewParent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) viewParent;
            viewGroup.setClipChildren(false);
            viewGroup.setClipToPadding(false);
        }
    }

    /**
     * Keeps at most one child: once a child exists, further adds are ignored without any error.
     */
    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams params) {
        if (getChildCount() > 0) {
            return;
        }
        super.addView(view, index, params);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // A null canvas or child draws nothing and returns false.
        if (canvas == null || child == null) {
            return false;
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    protected void onAttachedToWindow() {
        // The parent is only known once attached, so its clipping is disabled here rather than in
        // the constructor.
        super.onAttachedToWindow();
        disableParentClipping(getParent());
    }
}
