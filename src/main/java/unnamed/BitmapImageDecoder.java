/*
 * Decodes a Bitmap from an ImageDecoder source for a requested width and height. When verbose
 * logging is on, it logs the decoded size next to the requested size. The result wraps the bitmap
 * with the one pool this decoder holds, and the two overridden entry points cast their source and
 * forward to decode and handles.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

/**
 * A resource decoder for decoding {@link Bitmap}s from {@link ImageDecoder.Source}s.
 */
public final class BitmapImageDecoder implements x86 {

    private final sv bitmapPool = new tv();

    @Override
    public boolean a(Object source, fe5 options) {
        // Casts without checking, so any source that is not an ImageDecoder.Source throws
        // ClassCastException here; b casts the same way.
        return handles((ImageDecoder.Source) source, options);
    }

    @Override
    public s86 b(Object source, int width, int height, fe5 options) throws IOException {
        return decode((ImageDecoder.Source) source, width, height, options);
    }

    public s86 decode(ImageDecoder.Source source, int width, int height, fe5 options) throws IOException {
        final Bitmap bitmap = ImageDecoder.decodeBitmap(
                source, new jn1(width, height, options));

        // The check skips building the log string when verbose logging is off for this tag; when
        // it is on, the line reads like Decoded [800x600] for [400x300].
        if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
            Log.v("BitmapImageDecoder",
                    "Decoded ["
                            + bitmap.getWidth()
                            + "x"
                            + bitmap.getHeight()
                            + "] for ["
                            + width
                            + "x"
                            + height
                            + "]");
        }

        return new uv(bitmap, bitmapPool);
    }

    public boolean handles(ImageDecoder.Source source, fe5 options) {
        return true;
    }
}
