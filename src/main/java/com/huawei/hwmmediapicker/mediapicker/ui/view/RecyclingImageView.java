/*
 * Image view that tells each RecyclingBitmapDrawable it holds when it starts and stops being
 * shown, including drawables nested in LayerDrawable layers. setImageDrawable marks the new
 * drawable as displayed and the old one as not, and detaching from the window clears the image so
 * the last drawable gets its not-displayed signal.
 */
package com.huawei.hwmmediapicker.mediapicker.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.RecyclingBitmapDrawable;

/**
 * 自动处理图像释放的 ImageView
 */
@SuppressLint("AppCompatCustomView")
public class RecyclingImageView extends ImageView {
    public RecyclingImageView(final Context context) {
        super(context);
    }

    public RecyclingImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclingImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 通知图像其显示状态，LayerDrawable 逐层处理
     *
     * @param recycled 图像正在显示时为 true，不再显示时为 false
     */
    private static void setDrawableRecycled(final Drawable drawable, final boolean recycled) {
        // Null and any other drawable type fall through both checks, so setting or clearing null
        // is harmless.
        if (drawable instanceof RecyclingBitmapDrawable) {
            ((RecyclingBitmapDrawable) drawable).setDisplayUsage(recycled);
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int count = layerDrawable.getNumberOfLayers();
            for (int i = 0; i < count; i++) {
                Drawable childDrawable = layerDrawable.getDrawable(i);
                // Recurses so layers that are themselves LayerDrawables are handled at any depth.
                setDrawableRecycled(childDrawable, recycled);
            }
        }
    }

    /**
     * 在将图像移除视图后清除图像视图
     */
    @Override
    protected void onDetachedFromWindow() {
        // Goes through the overridden setImageDrawable, so the current drawable is marked as no
        // longer displayed.
        setImageDrawable(null);
        super.onDetachedFromWindow();
    }

    /**
     * 新图像标记为显示中，旧图像标记为不再显示
     */
    @Override
    public void setImageDrawable(final Drawable drawable) {
        Drawable previousDrawable = getDrawable();
        super.setImageDrawable(drawable);
        // The new drawable is marked before the old one, so setting the same drawable again marks
        // it displayed before it is marked not displayed.
        setDrawableRecycled(drawable, true);
        setDrawableRecycled(previousDrawable, false);
    }
}
