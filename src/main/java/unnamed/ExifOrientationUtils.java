/*
 * Reads, writes and interprets the orientation tag of image files. getOrientation picks a reader
 * by path form: paths that FilePathUtil does not treat as normalized go through ExifInterface, and
 * the others are read into memory and parsed by ExifParser. getOrientationWithFallback adds an
 * existence check and one retry with the normalized path. getRotationDegrees turns the result into
 * 0, 90, 180 or 270.
 */
package unnamed;

import android.media.ExifInterface;

import java.io.IOException;

public class ExifOrientationUtils {
    /**
     * The whole file is read into memory before parsing.
     */
    private static int getOrientationFromBytes(byte[] bytes) {
        ExifParser exifParser = new ExifParser();
        exifParser.parseSafely(bytes);
        return exifParser.getOrientation();
    }

    /**
     * Returns -1 when the file cannot be opened or has no orientation tag; the IOException is only
     * logged.
     */
    private static int getOrientationFromExif(String path) {
        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            ErrorLogHelper.logWarning("", "cannot read exif " + e);
            exifInterface = null;
        }
        if (exifInterface != null) {
            return exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
        }
        return -1;
    }

    /**
     * Does not check that the file exists; getOrientationWithFallback does.
     */
    public static int getOrientation(String path) {
        if (!FilePathUtil.isNormalizedPath(path)) {
            return getOrientationFromExif(path);
        }
        return getOrientationFromBytes(FileUtil.readFileBytes(path));
    }

    /**
     * If the path exists, it is used as given. If not, a path that is not normalized is retried
     * once in normalized form, and any other miss returns 0.
     */
    public static int getOrientationWithFallback(String path) {
        if (FileUtil.getFile(path).exists()) {
            return getOrientation(path);
        }
        if (!FilePathUtil.isNormalizedPath(path)) {
            String normalizedPath = FilePathUtil.normalizePath(path);
            if (FileUtil.getFile(normalizedPath).exists()) {
                return getOrientation(normalizedPath);
            }
            return 0;
        }
        return 0;
    }

    /**
     * A failed read or save is only logged, so the caller cannot tell whether the tag was written.
     */
    public static void setOrientation(String path, int orientation) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            exifInterface.setAttribute("Orientation", Integer.toString(orientation));
            exifInterface.saveAttributes();
        } catch (IOException e) {
            ErrorLogHelper.logWarning("", "cannot save exif " + e);
        }
    }

    /**
     * Uses the standard EXIF values 3, 6 and 8, giving 180, 90 and 270 degrees. Every other value,
     * including -1, 1, the mirrored orientations and the missing-file 0, gives 0.
     */
    public static int getRotationDegrees(String path) {
        int orientationWithFallback = getOrientationWithFallback(path);
        if (orientationWithFallback != -1) {
            if (orientationWithFallback == 3) {
                return 180;
            }
            if (orientationWithFallback == 6) {
                return 90;
            }
            if (orientationWithFallback == 8) {
                return 270;
            }
        }
        return 0;
    }
}
