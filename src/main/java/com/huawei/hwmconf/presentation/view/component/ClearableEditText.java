/*
 * An EditText that shows a clear button as its right compound drawable while it is focused and not
 * empty. Tapping inside that button's horizontal span empties the text. The drawable comes from an
 * XML attribute or a default resource. Each time the field gains focus, a global-layout listener
 * goes on the window content. After its first callback, that listener clears focus as soon as the
 * visible frame's bottom equals the content's bottom, then removes itself.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.ResourceIds3;

public class ClearableEditText extends AppCompatEditText {

    /**
     * Set during construction to the styled attribute or the default resource. It is shown only
     * through setClearIconVisible.
     */
    private Drawable clearButtonDrawable;


    public ClearableEditText(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * The default resource is used when attrs is null, as in the single-argument constructor, or
     * when the attribute is absent.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.hwmconf_ClearableEditText);
            clearButtonDrawable = typedArray.getDrawable(R.styleable.hwmconf_ClearableEditText_hwmconf_clearButtonBackground);
            typedArray.recycle();
        }
        if (clearButtonDrawable == null) {
            clearButtonDrawable = getResources().getDrawable(ResourceIds3.hwmconf_edittext_clear);
        }

    }

    /**
     * Only slot 2, the right slot, is replaced, keeping the left, top and bottom drawables.
     * Intrinsic bounds make getBounds().width() in onTouchEvent equal the icon's own width.
     */
    private void setClearIconVisible(boolean visible) {
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1],
            visible ? clearButtonDrawable : null, getCompoundDrawables()[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
        if(focused) {
            View contentView = getRootView().findViewById(android.R.id.content);
            if (contentView == null) {
                return;
            }
            // drop focus once the visible frame reaches the content bottom again after a later layout
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                // The first callback is skipped, so the layout pass that follows gaining focus
                // cannot immediately clear it.
                boolean wasLaidOut = false;
                @Override
                public void onGlobalLayout() {
                    Rect rect = new Rect();
                    contentView.getWindowVisibleDisplayFrame(rect);
                    // Clearing focus runs onFocusChanged with focused false, which also hides the
                    // icon.
                    if(wasLaidOut && rect.bottom == contentView.getBottom()) {
                        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        clearFocus();
                    }
                    wasLaidOut = true;
                }
            });
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Keeps the icon in step with typing: it appears on the first character and disappears
        // when the field is emptied.
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The hit zone runs from width - paddingRight - iconWidth to width - paddingRight.
                // For example, with width 400, padding 20 and icon 40, the zone is x 340 to 380. Y
                // is not checked.
                boolean scopeX = (event.getX() <= (getWidth() - getPaddingRight()))
                    && (event.getX() >= (getWidth() - getPaddingRight()
                    - getCompoundDrawables()[2].getBounds().width()));
                if (scopeX) {
                    // Emptying the text fires onTextChanged, which hides the icon. The event still
                    // reaches super afterwards.
                    setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * The new drawable appears only on the next focus or text change, because it is not applied
     * here.
     */
    public void setDrawable(Drawable drawable) {
        this.clearButtonDrawable = drawable;
    }
}
