/*
 * A text view whose final setFontAdaptionText methods set the text and then apply font adaptation
 * through FontAdaptionUtils, with either default settings or a caller-supplied size and threshold.
 */
package com.huawei.hwmconf.presentation.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.FontAdaptionUtils;

public class FontAdaptionTextView extends AppCompatTextView {

    public FontAdaptionTextView(@NonNull Context context) {
        super(context);
    }

    public FontAdaptionTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FontAdaptionTextView(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setFontAdaptionText(CharSequence text) {
        // Adaptation runs after the text is set, so it applies to the new content.
        super.setText(text);
        FontAdaptionUtils.setDefaultFontAdapt(this);
    }

    public final void setFontAdaptionText(CharSequence text, float textSize, int threshold) {
        super.setText(text);
        // The caller-supplied textSize and threshold are passed straight to
        // FontAdaptionUtils.setFontAdapt.
        FontAdaptionUtils.setFontAdapt(this, textSize, threshold);
    }
}
