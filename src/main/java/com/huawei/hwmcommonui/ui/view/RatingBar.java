package com.huawei.hwmcommonui.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A star rating bar that reports each rating the user picks to one listener.
 */
public class RatingBar extends android.widget.RatingBar {

    /**
     * Hears the rating the user has picked.
     */
    public interface AnnotationHandler {
        void onRatingChange(float rating);
    }

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only ratings set by the user reach the listener; a null listener stops the reports.
     */
    public void setOnRatingChangeListener(AnnotationHandler listener) {
        setOnRatingBarChangeListener(listener == null ? null : (bar, rating, fromUser) -> {
            if (fromUser) {
                listener.onRatingChange(rating);
            }
        });
    }
}
