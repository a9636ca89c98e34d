/*
 * Works out a bitmap size to load that fits both a share of free heap and the device's maximum
 * texture size. getLoadBitmapSafeSize gets the source dimensions, from ImageCompressor for files
 * or else from a bounds-only decode. It then passes them, with a third of availableMemory, to
 * computeSafeSize, which clamps them.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;

public class BitmapSizeCalculator {
    private static final String TAG = "ab6";

    /**
     * Immutable width and height pair returned to callers.
     */
    public static class SafeSize {
        private int height;
        private int width;

        public SafeSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return this.height;
        }

        public int getWidth() {
            return this.width;
        }
    }

    // Limits the size by the given memory budget and by the maximum texture size.
    private static SafeSize computeSafeSize(Context context, long width, long height, long memory) {
        long safeWidth = 1000;
        // Missing or non-positive dimensions are replaced by 1000 x 1000 before they are used as
        // divisors below.
        if (width <= 0 || height <= 0) {
            width = 1000;
            height = 1000;
        }
        // Each limit keeps width * height * 4 within memory for the other side as given. For
        // example, memory 40,000,000 with 4000 x 3000 gives maxWidth 3333 and maxHeight 2500;
        // since 3000 > 2500, both sides are replaced, giving 3333 x 2500.
        long maxWidth = memory / height / 4;
        long maxHeight = memory / width / 4;
        if (height > maxHeight || width > maxWidth) {
            height = maxHeight;
            width = maxWidth;
        }
        long maxTextureSize = MaxTextureSizeUtil.getMaxTextureSize(context);
        // The longer side is set to the texture limit and the other is scaled to match, so 5000 x
        // 2500 with a limit of 4096 becomes 4096 x 2048.
        if (height > maxTextureSize || width > maxTextureSize) {
            if (height > width) {
                width = width * maxTextureSize / height;
                height = maxTextureSize;
            } else {
                height = height * maxTextureSize / width;
                width = maxTextureSize;
            }
        }
        // If either side came out at zero or less, for instance from integer division by a small
        // budget, the result is 1000 x 1000.
        if (width > 0 && height > 0) {
            safeWidth = width;
        } else {
            height = 1000;
        }
        return new SafeSize((int) safeWidth, (int) height);
    }

    public static SafeSize getLoadBitmapSafeSize(Context context, Object source) {
        int[] size = null;
        if (source instanceof File) {
            try {
                size = ImageCompressor.getPhotoMaxPreviewSize(((File) source).getCanonicalPath(), context);
            } catch (IOException e) {
                ErrorLogHelper.logWarning(TAG, "getLoadBitmapSafeSize file exception");
            }
        }
        // Non-File sources are not decoded by decodeBounds, so their size comes from the untouched
        // Options, which computeSafeSize treats as 1000 x 1000 when not positive.
        if (size == null) {
            size = new int[2];
            BitmapFactory.Options decodeBounds = decodeBounds(source);
            size[0] = decodeBounds.outWidth;
            size[1] = decodeBounds.outHeight;
            ErrorLogHelper.logError(TAG, "getLoadBitmapSafeSize options size width = " + size[0] + " height = " + size[1]);
        }
        return computeSafeSize(context, size[0], size[1], availableMemory() / 3);
    }

    /**
     * Headroom the heap may still grow by; free space inside the currently allocated heap is not
     * counted.
     */
    public static long availableMemory() {
        return Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory();
    }

    private static BitmapFactory.Options decodeBounds(Object source) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (source instanceof File) {
            BitmapUtils.decodeFileSafely(((File) source).getPath(), options);
        }
        return options;
    }
}
