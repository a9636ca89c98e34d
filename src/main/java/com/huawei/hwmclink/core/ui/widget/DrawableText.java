/*
 * Provides a TextView that shows one compound drawable on a chosen side and can dim itself while
 * pressed. The code-built constructors default to centred 16sp text and a weighted LinearLayout
 * slot, and they keep those params for getMyLayoutParams. The setDrawable overloads resolve a
 * resource id to a Drawable and delegate to the Drawable version. That version sizes the bounds
 * and then places the drawable on one side.
 */
package com.huawei.hwmclink.core.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class DrawableText extends TextView {

    /**
     * Set only by the seven-argument constructor and the two that chain into it; null for the
     * inflation constructors and the Context-only one.
     */
    private LinearLayout.LayoutParams layoutParams;
    private boolean clickAnimation = false;

    public DrawableText(Context context) {
        super(context);
    }

    public LinearLayout.LayoutParams getMyLayoutParams() {
        return layoutParams;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickAnimation) {
            // ACTION_DOWN dims the view to 0.6 alpha. Every other action, including the first
            // MOVE, restores full opacity, so dragging a finger ends the dim effect early.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                this.setAlpha(0.6f);
            } else {
                this.setAlpha(1.0f);
            }
        }
        return super.onTouchEvent(event);
    }

    public void setClickAnimation(boolean clickAnimation) {
        this.clickAnimation = clickAnimation;
        // Forces the view clickable so it keeps receiving events after DOWN. This happens even
        // when the argument is false.
        setClickable(true);
    }

    public void setDrawable(int res, int position) {
        // Ids of zero or below, such as the -1 passed by the text-only constructor, are skipped
        // silently and leave the drawables unchanged.
        if (res > 0) {
            // Passing -1 for both sizes makes the Drawable overload fall back to the drawable's
            // minimum width and height.
            setDrawable(getContext().getResources().getDrawable(res), position, -1, -1);
        }
    }

    public DrawableText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawable(int res, int position, int width, int height) {
        if (res > 0) {
            setDrawable(getContext().getResources().getDrawable(res), position, width, height);
        }
    }

    public DrawableText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * position: 1 top, 2 left, 3 right, 4 bottom
     */
    public void setDrawable(Drawable drawable, int position, int width, int scaleRatio) {
        // Both values must differ from -1 to use a custom size, and scaleRatio is used as the
        // height. For example, (48, -1) falls back to minimum size. (0, 0) gives 0x0 bounds, which
        // makes the drawable invisible.
        if (width != -1 && scaleRatio != -1) {
            drawable.setBounds(0, 0, width, scaleRatio);
        } else {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
        }
        // Mapping: 1 top, 2 left, 3 right, 4 bottom. Each match replaces all four compound
        // drawables, clearing the other sides. Any other position sets the bounds but attaches
        // nothing and leaves existing drawables in place.
        if (position == 1) {
            setCompoundDrawables(null, drawable, null, null);
        } else if (position == 3) {
            setCompoundDrawables(null, null, drawable, null);
        } else if (position == 2) {
            setCompoundDrawables(drawable, null, null, null);
        } else if (position == 4) {
            setCompoundDrawables(null, null, null, drawable);
        }
    }


    public DrawableText(Context context, String text) {
        // A drawableId of -1 means no drawable, so the position and size arguments are ignored.
        this(context, text, -1, 0, 0, 0);
    }

    public DrawableText(Context context, String text, int drawableId, int drawablePosition, int width, int heigth) {
        // A width of 0 with weight 1 lets this view share the free horizontal space equally with
        // other weighted siblings in a horizontal LinearLayout, at full parent height.
        this(context, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f),
                text, drawableId, drawablePosition, width, heigth);
    }


    public DrawableText(Context context, LinearLayout.LayoutParams layoutParams, String text, int drawableId,
                        int drawablePosition, int width, int heigth) {
        super(context);
        this.layoutParams = layoutParams;
        setLayoutParams(this.layoutParams);
        setGravity(Gravity.CENTER);
        // The float overload of setTextSize interprets the value as scaled pixels.
        setTextSize(16f);
        setText(text);
        // A valid drawableId combined with width and height of 0 yields 0x0 bounds, because only
        // -1 selects the drawable's own size.
        setDrawable(drawableId, drawablePosition, width, heigth);
    }

}
