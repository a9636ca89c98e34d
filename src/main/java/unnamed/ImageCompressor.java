/*
 * Re-encodes an image file at reduced size. A bounds-only decode gives the dimensions, then
 * buildDecodeOptions derives a power-of-two sample size and a density ratio that together shrink
 * the bitmap. compressImage decodes with those options, writes JPEG or PNG at a quality chosen
 * from the source file size, and copies the EXIF orientation. Helpers also report an
 * orientation-aware photo size and a screen-fitted preview size.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    private static final String TAG = "qj5";

    /**
     * Doubles sampleSize while both half-dimensions divided by it still exceed the request.
     * Example, 4000x3000 against 1280x1280: the halves are 2000x1500, both exceed at 1 so the size
     * becomes 2, then 1000 no longer exceeds, so the result is 2.
     */
    private static int computeSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / sampleSize > reqHeight && halfWidth / sampleSize > reqWidth) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    /**
     * Counts whole megabytes by integer division: under 1 MB gives 90, 1 MB gives 73, 2 MB gives
     * 71, and 3 MB or more is clamped to 70.
     */
    public static int qualityForSize(long fileSize) {
        long sizeInMb = fileSize / 1048576;
        if (sizeInMb <= 0) {
            return 90;
        }
        int quality = 75 - ((int) sizeInMb * 2);
        return quality < 70 ? 70 : quality;
    }

    public static BitmapFactory.Options buildDecodeOptions(String path, long fileSize, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions and MIME type into options and allocates no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapUtils.decodeFileSafely(path, options);
        ErrorLogHelper.logInfo("", options.outMimeType);
        ErrorLogHelper.logInfo("", "widthoptions width =" + options.outWidth + "/height=" + options.outHeight + "/insampleSize=" + options.inSampleSize);
        options.inJustDecodeBounds = false;
        options.inSampleSize = computeSampleSize(options, 1280, 1280);
        options.inPreferQualityOverSpeed = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inScaled = true;
        int maxDimension = Math.max(options.outHeight, options.outWidth);
        int density = (int) Resources.getSystem().getDisplayMetrics().density;
        // BitmapFactory scales by inTargetDensity / inDensity, so inDensity is the display density
        // (truncated to int) times a ratio. The ratio is longest side / (maxSide × sample), at
        // least 1; for maxSide 1280 it is capped at max(fileSize / 307200, 1), otherwise it is
        // effectively uncapped. Example: 4000x3000, sample 2, 3 MB, density 3 gives ratio 1.5625,
        // cap 10.24, inDensity round(4.6875) = 5, so 2000x1500 becomes 1200x900.
        options.inDensity = Math.round(((float) density) * Math.min(Math.max(maxDimension / (((float) maxSide) * options.inSampleSize), 1.0f), maxSide == 1280 ? Math.max(((float) fileSize) / 307200.0f, 1.0f) : 2.14748365E9f));
        options.inTargetDensity = density;
        return options;
    }

    /**
     * When the photo's longer side exceeds the screen's, the screen array is reused and its
     * shorter axis is recomputed from the photo aspect ratio; otherwise the photo size is
     * returned. Example: screen 1080x2340 and photo 4000x3000 in portrait give height 1080 / 1.333
     * = 810, so the result is 1080x810.
     */
    public static int[] getPhotoMaxPreviewSize(String path, Context context) {
        int[] screenSizePixels = DisplayUtils.getScreenSizePixels(context);
        int[] photoSize = getPhotoSize(path);
        ErrorLogHelper.logDebug(TAG, "getPhotoMaxPreviewSize windowSize " + screenSizePixels[0] + "*" + screenSizePixels[1] + " photoSize " + photoSize[0] + "*" + photoSize[1]);
        if (Math.max(screenSizePixels[0], screenSizePixels[1]) < Math.max(photoSize[0], photoSize[1])) {
            double aspectRatio = (((double) photoSize[0]) * 1.0d) / ((double) photoSize[1]);
            if (screenSizePixels[0] > screenSizePixels[1]) {
                screenSizePixels[0] = (int) (screenSizePixels[1] * aspectRatio);
            } else {
                screenSizePixels[1] = (int) (screenSizePixels[0] / aspectRatio);
            }
            ErrorLogHelper.logDebug(TAG, "getPhotoMaxPreviewSize result : " + screenSizePixels[0] + "*" + screenSizePixels[1]);
            return screenSizePixels;
        }
        ErrorLogHelper.logDebug(TAG, "getPhotoMaxPreviewSize result : " + photoSize[0] + "*" + photoSize[1]);
        return photoSize;
    }

    public static int[] getPhotoSize(String path) {
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapUtils.decodeFileSafely(path, options);
        ErrorLogHelper.logInfo("", options.outMimeType);
        ErrorLogHelper.logInfo("", "widthoptions width =" + options.outWidth + "/height=" + options.outHeight + "/insampleSize=" + options.inSampleSize);
        int orientation = ExifOrientationUtils.getOrientation(path);
        // Rotations by 90 and 270 degrees swap width and height
        if (orientation != ExifInterface.ORIENTATION_ROTATE_90 && orientation != ExifInterface.ORIENTATION_ROTATE_270) {
            size[1] = options.outHeight;
            size[0] = options.outWidth;
        } else {
            size[0] = options.outHeight;
            size[1] = options.outWidth;
        }
        return size;
    }

    /**
     * True when side / otherSide is under 0.2, meaning more than 5:1; a zero otherSide gives
     * false. Example: 100 and 600 give 0.167, so true.
     */
    private static boolean exceedsRatio(int side, int otherSide) {
        return otherSide != 0 && 0.2f - (((float) side) / ((float) otherSide)) > 0.0f;
    }

    /**
     * Compresses, recycles the bitmap if asked, then flushes. On any throwable the stream is
     * closed, any close failure is added as suppressed, and the throwable is rethrown; an
     * IOException from any step returns false.
     */
    public static boolean saveBitmap(File file, Bitmap bitmap, boolean asPng, int quality, boolean recycle) {
        try {
            FileOutputStream outputStream = FileUtil.openOutputStream(file.getCanonicalPath());
            try {
                bitmap.compress(asPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, outputStream);
                if (recycle) {
                    bitmap.recycle();
                }
                outputStream.flush();
            } catch (Throwable th) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            outputStream.close();
        } catch (IOException e) {
            ErrorLogHelper.logWarning("", "IOException: " + e.toString());
            return false;
        }
        return true;
    }

    public static boolean compress(String srcPath, String destPath, boolean asPng, int maxSide) {
        return compressImage(srcPath, destPath, asPng, maxSide, false);
    }

    public static boolean compressImage(String srcPath, String destPath, boolean asPng, int maxSide, boolean copyExtremeRatio) {
        if (srcPath != null && destPath != null) {
            File file = FileUtil.getFile(srcPath);
            if (!file.exists()) {
                return false;
            }
            long length = file.length();
            BitmapFactory.Options options = buildDecodeOptions(srcPath, length, maxSide);
            // outWidth and outHeight still hold the unrotated bounds, which is fine because both
            // directions are tested.
            if (copyExtremeRatio && (exceedsRatio(options.outHeight, options.outWidth) || exceedsRatio(options.outWidth, options.outHeight))) {
                ErrorLogHelper.logDebug("", "ratio exceed 5 / 1, don't compress.");
                FileUtil.copyFile(srcPath, destPath);
                return true;
            }
            Bitmap bitmap = null;
            try {
                bitmap = BitmapUtils.decodeFileSafely(srcPath, options);
            } catch (OutOfMemoryError e) {
                ErrorLogHelper.logWarning("", "error = " + e.toString());
            }
            // An OutOfMemoryError during decode is logged and leaves a null bitmap, so the method
            // returns false and the error does not propagate.
            if (bitmap == null) {
                ErrorLogHelper.logWarning("", "dest bitmap null.");
                return false;
            }
            // Quality follows the source file size, not the decoded bitmap size.
            int quality = qualityForSize(length);
            boolean saved = saveBitmap(FileUtil.getFile(destPath), bitmap, asPng, quality, true);
            // Bitmap.compress writes no EXIF, so the source orientation is copied onto the output;
            // an orientation of 0 is skipped.
            if (saved) {
                int orientation = ExifOrientationUtils.getOrientation(srcPath);
                if (orientation > 0) {
                    ExifOrientationUtils.setOrientation(destPath, orientation);
                }
            }
            return saved;
        }
        ErrorLogHelper.logWarning("", "path null, please check.");
        return false;
    }
}
