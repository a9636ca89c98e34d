package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    private static final String TAG = "qj5";

    private static int computeSampleSize(BitmapFactory.Options options, int i, int i2) {
        int i3 = options.outHeight;
        int i4 = options.outWidth;
        int i5 = 1;
        if (i3 > i2 || i4 > i) {
            int i6 = i3 / 2;
            int i7 = i4 / 2;
            while (i6 / i5 > i2 && i7 / i5 > i) {
                i5 *= 2;
            }
        }
        return i5;
    }

    public static int qualityForSize(long j) {
        long i = j / 1048576;
        if (i <= 0) {
            return 90;
        }
        int i2 = 75 - ((int) i * 2);
        return i2 < 70 ? 70 : i2;
    }

    public static BitmapFactory.Options buildDecodeOptions(String str, long j, int i) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapUtils.decodeFileSafely(str, options);
        ErrorLogHelper.logInfo("", options.outMimeType);
        ErrorLogHelper.logInfo("", "widthoptions width =" + options.outWidth + "/height=" + options.outHeight + "/insampleSize=" + options.inSampleSize);
        options.inJustDecodeBounds = false;
        options.inSampleSize = computeSampleSize(options, 1280, 1280);
        options.inPreferQualityOverSpeed = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inScaled = true;
        int iMax = Math.max(options.outHeight, options.outWidth);
        int i2 = (int) Resources.getSystem().getDisplayMetrics().density;
        options.inDensity = Math.round(((float) i2) * Math.min(Math.max(iMax / (((float) i) * options.inSampleSize), 1.0f), i == 1280 ? Math.max(((float) j) / 307200.0f, 1.0f) : 2.14748365E9f));
        options.inTargetDensity = i2;
        return options;
    }

    public static int[] getPhotoMaxPreviewSize(String str, Context context) {
        int[] screenSizePixels = DisplayUtils.getScreenSizePixels(context);
        int[] photoSize = getPhotoSize(str);
        ErrorLogHelper.logDebug(TAG, "getPhotoMaxPreviewSize windowSize " + screenSizePixels[0] + "*" + screenSizePixels[1] + " photoSize " + photoSize[0] + "*" + photoSize[1]);
        if (Math.max(screenSizePixels[0], screenSizePixels[1]) < Math.max(photoSize[0], photoSize[1])) {
            double d = (((double) photoSize[0]) * 1.0d) / ((double) photoSize[1]);
            if (screenSizePixels[0] > screenSizePixels[1]) {
                screenSizePixels[0] = (int) (screenSizePixels[1] * d);
            } else {
                screenSizePixels[1] = (int) (screenSizePixels[0] / d);
            }
            ErrorLogHelper.logDebug(TAG, "getPhotoMaxPreviewSize result : " + screenSizePixels[0] + "*" + screenSizePixels[1]);
            return screenSizePixels;
        }
        ErrorLogHelper.logDebug(TAG, "getPhotoMaxPreviewSize result : " + photoSize[0] + "*" + photoSize[1]);
        return photoSize;
    }

    public static int[] getPhotoSize(String str) {
        int[] iArr = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapUtils.decodeFileSafely(str, options);
        ErrorLogHelper.logInfo("", options.outMimeType);
        ErrorLogHelper.logInfo("", "widthoptions width =" + options.outWidth + "/height=" + options.outHeight + "/insampleSize=" + options.inSampleSize);
        int orientation = ExifOrientationUtils.getOrientation(str);
        // Orientations 6 and 8 swap width and height
        if (orientation != 6 && orientation != 8) {
            iArr[1] = options.outHeight;
            iArr[0] = options.outWidth;
        } else {
            iArr[0] = options.outHeight;
            iArr[1] = options.outWidth;
        }
        return iArr;
    }

    private static boolean exceedsRatio(int i, int i2) {
        return i2 != 0 && 0.2f - (((float) i) / ((float) i2)) > 0.0f;
    }

    public static boolean saveBitmap(File file, Bitmap bitmap, boolean z, int i, boolean z2) {
        try {
            FileOutputStream fileOutputStreamOpenOutputStream = FileUtil.openOutputStream(file.getCanonicalPath());
            try {
                bitmap.compress(z ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, i, fileOutputStreamOpenOutputStream);
                if (z2) {
                    bitmap.recycle();
                }
                fileOutputStreamOpenOutputStream.flush();
            } catch (Throwable th) {
                if (fileOutputStreamOpenOutputStream != null) {
                    try {
                        fileOutputStreamOpenOutputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            fileOutputStreamOpenOutputStream.close();
        } catch (IOException e) {
            ErrorLogHelper.logWarning("", "IOException: " + e.toString());
            return false;
        }
        return true;
    }

    public static boolean compress(String str, String str2, boolean z, int i) {
        return compressImage(str, str2, z, i, false);
    }

    public static boolean compressImage(String str, String str2, boolean z, int i, boolean z2) {
        if (str != null && str2 != null) {
            File file = FileUtil.getFile(str);
            if (!file.exists()) {
                return false;
            }
            long length = file.length();
            BitmapFactory.Options optionsBuildDecodeOptions = buildDecodeOptions(str, length, i);
            if (z2 && (exceedsRatio(optionsBuildDecodeOptions.outHeight, optionsBuildDecodeOptions.outWidth) || exceedsRatio(optionsBuildDecodeOptions.outWidth, optionsBuildDecodeOptions.outHeight))) {
                ErrorLogHelper.logDebug("", "ratio exceed 5 / 1, don't compress.");
                FileUtil.copyFile(str, str2);
                return true;
            }
            Bitmap bitmapDecodeFileSafely = null;
            try {
                bitmapDecodeFileSafely = BitmapUtils.decodeFileSafely(str, optionsBuildDecodeOptions);
            } catch (OutOfMemoryError e) {
                ErrorLogHelper.logWarning("", "error = " + e.toString());
            }
            if (bitmapDecodeFileSafely == null) {
                ErrorLogHelper.logWarning("", "dest bitmap null.");
                return false;
            }
            int iQualityForSize = qualityForSize(length);
            boolean zSaveBitmap = saveBitmap(FileUtil.getFile(str2), bitmapDecodeFileSafely, z, iQualityForSize, true);
            if (zSaveBitmap) {
                int orientation = ExifOrientationUtils.getOrientation(str);
                if (orientation > 0) {
                    ExifOrientationUtils.setOrientation(str2, orientation);
                }
            }
            return zSaveBitmap;
        }
        ErrorLogHelper.logWarning("", "path null, please check.");
        return false;
    }
}
