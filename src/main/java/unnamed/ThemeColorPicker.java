package unnamed;

import android.graphics.Bitmap;

/**
 * Picks the theme colour of an avatar: the colour at the centre of the bitmap, which callers use
 * as the start of the header gradient.
 */
public final class ThemeColorPicker {
    private ThemeColorPicker() {
    }

    public static void pickColor(Bitmap bitmap, FailureCallback<Integer> callback) {
        if (callback == null) {
            return;
        }
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            callback.onFailed(-1, "no bitmap");
            return;
        }
        callback.onSuccess(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }
}
