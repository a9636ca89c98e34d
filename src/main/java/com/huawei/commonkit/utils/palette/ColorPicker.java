/*
 * Finds a picture's most common colour. The bitmap is scaled to 64×64, each pixel is quantised,
 * and the quantised colours are counted. Because the count must strictly exceed the best so far,
 * the first colour to reach the top count wins a tie. The result, or a failure for a null bitmap,
 * goes to the callback.
 */
package com.huawei.commonkit.utils.palette;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

import unnamed.FailureCallback;

/**
 * The dominant colour of a picture: the most frequent colour of a small copy of it, each channel
 * rounded to 16 steps.
 */
public final class ColorPicker {
    private static final int SAMPLE_SIZE = 64;

    private ColorPicker() {
    }

    public static void getDominantColor(Bitmap bitmap, FailureCallback<Integer> callback) {
        if (bitmap == null) {
            callback.onFailed(-1, "no picture");
            return;
        }
        Bitmap sample = Bitmap.createScaledBitmap(bitmap, SAMPLE_SIZE, SAMPLE_SIZE, false);
        int[] pixels = new int[SAMPLE_SIZE * SAMPLE_SIZE];
        sample.getPixels(pixels, 0, SAMPLE_SIZE, 0, 0, SAMPLE_SIZE, SAMPLE_SIZE);
        Map<Integer, Integer> counts = new HashMap<>();
        int dominant = 0;
        int most = 0;
        for (int pixel : pixels) {
            // Keeps the high nibble of each colour channel, sets each low nibble to 8 and forces
            // full alpha, e.g. 0x12345678 becomes 0xFF385878.
            int color = pixel & 0xFFF0F0F0 | 0xFF080808;
            int count = counts.merge(color, 1, Integer::sum);
            if (count > most) {
                most = count;
                dominant = color;
            }
        }
        callback.onSuccess(dominant);
    }
}
