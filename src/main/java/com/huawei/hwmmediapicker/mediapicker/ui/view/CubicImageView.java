/*
 * Square image view: whenever the parent does not fix the height, the measured height is replaced
 * by the measured width. An exact height, such as a fixed size or match_parent with a fixed
 * parent, is kept unchanged.
 */
package com.huawei.hwmmediapicker.mediapicker.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 确保ImageView的长=宽
 */
@SuppressLint("AppCompatCustomView")
public class CubicImageView extends ImageView {
    public CubicImageView(final Context context) {
        super(context);
    }

    public CubicImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CubicImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 高度非固定时，使高度等于宽度
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measureMode = MeasureSpec.getMode(heightMeasureSpec);
        // 忽略固定大小
        if (measureMode == MeasureSpec.EXACTLY) {
            return;
        }
        // 设置ImageView的边长
        int w = getMeasuredWidth();
        // Example: width measured at 300 with an AT_MOST or UNSPECIFIED height gives 300 x 300.
        int size = w;
        setMeasuredDimension(size, size);
    }
}
