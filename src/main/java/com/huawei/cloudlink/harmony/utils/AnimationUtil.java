/*
 * Slides a view vertically: an ObjectAnimator moves its translationY from one value to another
 * over 300 ms and starts at once.
 */
package com.huawei.cloudlink.harmony.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Slides of the control pad's drawer.
 */
public final class AnimationUtil {
    private static final long DURATION = 300L;

    private AnimationUtil() {
    }

    public static void animateTranslationY(View view, Animator.AnimatorListener listener, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", from, to);
        animator.setDuration(DURATION);
        // The listener lets the caller act when the slide ends.
        animator.addListener(listener);
        animator.start();
    }
}
