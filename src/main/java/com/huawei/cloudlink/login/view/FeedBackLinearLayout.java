/*
 * Records the left, top and right system-window insets in an array, then zeroes those three sides
 * of the passed Rect so that LinearLayout's own fitting sees only the bottom inset. Callers read
 * the recorded values through getInsets.
 */
package com.huawei.cloudlink.login.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 记录左、上、右三边的系统窗口偏移，并将其置零后交给父类处理
 */
public class FeedBackLinearLayout extends LinearLayout
{

    /**
     * Slots 0 to 2 hold left, top and right from the latest fitSystemWindows call. Slot 3 is never
     * written and stays 0.
     */
    private int[] insets = new int[4];
    
    public FeedBackLinearLayout(Context context)
    {
        super(context);
    }
    
    public FeedBackLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public FeedBackLinearLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    protected final boolean fitSystemWindows(Rect insets)
    {
        // 获取各区域大小，根据情况进行对应的布局调整即可
        this.insets[0] = insets.left;
        this.insets[1] = insets.top;
        this.insets[2] = insets.right;
        
        // 设置不处理状态和内容的顶部便宜，即顶部交给我们处理
        insets.left = 0;
        insets.top = 0;
        insets.right = 0;
        // The Rect was changed in place, so the parent fitting receives zero left, top and right
        // and can apply at most the bottom inset.
        return super.fitSystemWindows(insets);
    }
    
    public final int[] getInsets()
    {
        // Returns the field itself rather than a copy, so it shows whatever the most recent inset
        // dispatch stored.
        return insets;
    }
    
}
