package unnamed;

import android.graphics.BitmapFactory;

/**
 * Tells an image file's format from its content, not from its name.
 */
public final class ImageFormatUtil {
    private ImageFormatUtil() {
    }

    static String getMimeType(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outMimeType;
    }

    public static boolean isGif(String path) {
        return "image/gif".equals(getMimeType(path));
    }
}
