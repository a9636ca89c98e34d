/*
 * Bitmap helpers for Android: encode to PNG or JPEG bytes, decode from files, content URIs and
 * base64 data URIs, downsample large images, scale, blur with RenderScript and mask rounded
 * corners. Most decode paths catch their exceptions, log through ErrorLogHelper and return null.
 * decodeSampledFile runs a bounds-only decode, feeds those bounds to calculateInSampleSize, then
 * decodes the pixels. getPixelArray keeps one static pixel buffer, guarded by the class lock, and
 * reuses it while the bitmap size stays the same.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapUtils {
    private static final String LOG_TAG = "wv";

    /**
     * State for getPixelArray: the width and height that pixelCache was last sized for. The array
     * is reallocated only when a bitmap with a different width or height arrives.
     */
    private static int cachedWidth = 0;
    private static int cachedHeight = 0;
    private static int[] pixelCache = null;

    /**
     * Encodes the bitmap losslessly as PNG, where the quality argument has no effect, and returns
     * the bytes. Null input yields null. When needRecycle is set, the source is recycled right
     * after encoding, so the caller must not draw it afterwards.
     */
    public static byte[] bitmapToByteArray(Bitmap bmp, boolean needRecycle) {
        if (bmp == null) {
            return null;
        }
        byte[] result = null;
        try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
            if (needRecycle) {
                bmp.recycle();
            }
            result = output.toByteArray();
        } catch (IOException e) {
            ErrorLogHelper.logWarning("", "bmpToByteArray IOException");
        }
        return result;
    }

    /**
     * Picks a power-of-two sample size from the bounds already in options, filled by an earlier
     * inJustDecodeBounds decode. The long side is compared with the long request and the short
     * side with the short one, so orientation does not matter. Example: 4000x3000 to 1000x800
     * gives halves 2000 and 1500. At 1 the ratios are 2.0 and 1.875, so it doubles. At 2 they are
     * 1.0 and 0.94, so 2 is returned. A non-positive request returns 1.
     */
    public static int calculateInSampleSize(Options options, int reqWidth, int reqHeight) {
        if (reqHeight <= 0 || reqWidth <= 0) {
            return 1;
        }
        int height = options.outHeight;
        int width = options.outWidth;

        int maxHeight = maxOf(height, width);
        int minHeight = minOf(height, width);

        int maxWidth = maxOf(reqHeight, reqWidth);
        int minWidth = minOf(reqHeight, reqWidth);
        int inSampleSize = 1;
        // No sampling is done when the image already fits the request on both sides.
        if (maxHeight > maxWidth || minHeight > minWidth) {
            int halfHeight = maxHeight / 2;
            int halfWidth = minHeight / 2;
            while (true) {
                if (((float) halfHeight / (inSampleSize * maxWidth) < 1.1f) || ((float) halfWidth / (inSampleSize * minWidth) < 1.1f)) {
                    break;
                }
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    private static int maxOf(int height, int width) {
        return Math.max(width, height);
    }

    private static int minOf(int height, int width) {
        return Math.min(height, width);
    }

    /**
     * Reads only the header. Returns true when both reported dimensions are positive.
     */
    public static boolean isValidImageFile(final String imageFilePath) {
        boolean ret = false;
        if (TextUtils.isEmpty(imageFilePath)) {
            return ret;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, the decode returns no bitmap and only fills outWidth and
        // outHeight, which are then read back from options.
        decodeFileWithOptions(imageFilePath, options);
        ret = options.outWidth > 0 && options.outHeight > 0;
        return ret;
    }

    /**
     * Writes the bitmap as JPEG to imageFilePath, lowering quality by 10 from 100 until the size
     * in whole KB fits targetSizeKB or quality reaches 10. The size uses integer division, so 1535
     * bytes counts as 1. The last encoding is saved even if it is still too large, and an
     * IOException is only logged.
     */
    public static void compressImage(Bitmap image, int targetSizeKB, String imageFilePath) {
        try (ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
            int quality = 100;
            image.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            while (stream.toByteArray().length / 1024 > targetSizeKB && quality > 10) {
                stream.reset();
                quality -= 10;
                image.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
            BitmapUtils.saveBitmapToFile(stream.toByteArray(), imageFilePath);
        } catch (IOException e) {
            ErrorLogHelper.logWarning("", "compressImage IOException");
        }
    }

    /**
     * Round-trips through a quality-100 JPEG and decodes the result, giving a new bitmap without
     * alpha, since JPEG stores none. The input bitmap is not changed.
     */
    public static Bitmap convertPngToJpg(Bitmap bitmap) {
        try (ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] stream2ByteArr = stream.toByteArray();
            return BitmapFactory.decodeByteArray(stream2ByteArr, 0, stream2ByteArr.length);
        } catch (IOException e) {
            ErrorLogHelper.logWarning("", "convertPngToJpg IOException");
            return null;
        }
    }

    /**
     * Scales both axes by scaleRatio with filtering on; a ratio of 0.5 turns 200x100 into 100x50.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scaleRatio) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleRatio, scaleRatio);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Both passes share one Options object: the first reads only bounds so the factor can be
     * chosen, and the second decodes pixels at that factor.
     */
    public static Bitmap decodeSampledFile(String imagePath, int targetWidth, int targetHeight) {
        final Options options = new Options();
        options.inJustDecodeBounds = true;
        BitmapUtils.decodeFileSafely(imagePath, options);
        options.inSampleSize = BitmapUtils.calculateInSampleSize(options, targetWidth, targetHeight);
        // Must be cleared here, or the second decode would again return only bounds and no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapUtils.decodeFileSafely(imagePath, options);
    }

    /**
     * Decodes through a buffered stream opened by FileUtil and closes both streams. A missing
     * file, an I/O error or an IllegalArgumentException is logged and gives null, as does data
     * BitmapFactory cannot decode.
     */
    public static Bitmap decodeFileSafely(String pathName, Options opts) {
        try (FileInputStream inStream = FileUtil.openInputStream(pathName)) {
            Bitmap bitmap;

            try (BufferedInputStream base = new BufferedInputStream(inStream)) {
                bitmap = BitmapFactory.decodeStream(base, null, opts);
            }
            return bitmap;
        } catch (FileNotFoundException e) {
            ErrorLogHelper.logWarning(LOG_TAG, "new file failed");
        } catch (IOException e) {
            ErrorLogHelper.logWarning(LOG_TAG, "IOException ");
        } catch (IllegalArgumentException e) {
            ErrorLogHelper.logWarning(LOG_TAG, "decodeFile failed:" + e);
        }
        return null;
    }

    /**
     * Plain BitmapFactory decode; only IllegalArgumentException is caught, and it becomes null.
     */
    public static Bitmap decodeFile(String filePath) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(filePath);
        } catch (IllegalArgumentException e) {
            ErrorLogHelper.logWarning(LOG_TAG, "decode File failed:" + e);
        }
        return bitmap;
    }

    /**
     * Same as decodeFile but with caller options, so it also serves bounds-only reads such as
     * isValidImageFile.
     */
    public static Bitmap decodeFileWithOptions(String filePath, Options options) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(filePath, options);
        } catch (IllegalArgumentException e) {
            ErrorLogHelper.logWarning(LOG_TAG, "decode File failed:" + e);
        }
        return bitmap;
    }

    /**
     * Reads the image behind a content URI through the ContentResolver with default options. A
     * null context or URI is logged and gives null, and a FileNotFoundException from
     * openInputStream lands in the IOException branch.
     */
    public static Bitmap decodeMediaBitmap(Context context, Uri uri) {
        if (context == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "decodeMediaBitmap: context is null");
            return null;
        }
        if (uri == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "decodeMediaBitmap: uri is null");
            return null;
        }
        Bitmap bitmap;
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            try (BufferedInputStream base = new BufferedInputStream(inputStream)) {
                bitmap = BitmapFactory.decodeStream(base, null, new Options());
            }
        } catch (IOException e) {
            ErrorLogHelper.logWarning(LOG_TAG, "decode File failed");
            return null;
        }
        return bitmap;
    }

    /**
     * Blurs with the RenderScript blur intrinsic into a new ARGB_8888 bitmap of the same size and
     * leaves the input as it is. Any RuntimeException, including one for a radius the intrinsic
     * rejects, is logged and gives null. The finally block destroys the RenderScript context
     * whenever one was created.
     */
    public static Bitmap blurBitmap(Context context, Bitmap inputBitmap, int radius) {
        if (context == null) {
            return null;
        }
        if (inputBitmap == null) {
            return null;
        }
        RenderScript rsScript = null;
        try {
            rsScript = RenderScript.create(context);
            if (rsScript == null) {
                ErrorLogHelper.logWarning(LOG_TAG, "create rsScript failed , context is " + context);
                return null;
            }
            rsScript.setMessageHandler(new RenderScript.RSMessageHandler());

            Allocation allInput = Allocation.createFromBitmap(rsScript, inputBitmap);
            ScriptIntrinsicBlur scriptInstric = ScriptIntrinsicBlur.create(rsScript, allInput.getElement());
            scriptInstric.setRadius(radius);
            scriptInstric.setInput(allInput);
            Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Allocation allOutput = Allocation.createFromBitmap(rsScript, outputBitmap);
            scriptInstric.forEach(allOutput);
            // forEach writes into the output Allocation, and copyTo moves that result into the
            // pixels of outputBitmap.
            allOutput.copyTo(outputBitmap);

            return outputBitmap;
        } catch (RuntimeException e) {
            ErrorLogHelper.logWarning("", "Exception: " + e.toString());
            return null;
        } finally {
            if (rsScript != null) {
                rsScript.destroy();
            }
        }
    }


    /**
     * Copies every pixel into one static array and returns that array itself, so all callers share
     * the buffer and the next call overwrites its contents. Example: two 100x50 bitmaps in a row
     * reuse one 5000-int array, and a 100x60 bitmap replaces it.
     */
    public static synchronized int[] getPixelArray(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if (pixelCache == null || width != cachedWidth || height != cachedHeight) {
            pixelCache = new int[width * height];
            cachedWidth = width;
            cachedHeight = height;
        }
        bitmap.getPixels(pixelCache, 0, width, 0, 0, width, height);
        return pixelCache;
    }

    /**
     * bitmap added fillet
     *
     * @param context      context
     * @param sourceBitmap source bitmap
     * @param pixels       pixels
     * @return Bitmap Bitmap
     */
    public static Bitmap roundCornerBitmap(Context context, final Bitmap sourceBitmap, final int pixels) {
        // Masks the source to a rounded rectangle with corner radius pixels. The rounded shape is
        // drawn first, then SRC_IN keeps source pixels only where that shape has coverage, so the
        // corners stay transparent. The fill color sets only the mask, since the source covers it.
        // A null context or source gives null.
        if (context == null || sourceBitmap == null) {
            return null;
        }
        Bitmap targetBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(targetBitmap);
        int backgroundColorId = context.getResources().getColor(R.color.hwmconf_424242);

        final int color = backgroundColorId;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;

        paint.setAntiAlias(true);//设置画笔无锯齿
        canvas.drawARGB(0, 0, 0, 0); //填充整个Canvas
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);//画圆角矩形，第一个参数为图形显示区域，第二个参数和第三个参数分别是水平圆角半径和垂直圆角半径。
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));//设置两张图片相交时的模式
        canvas.drawBitmap(sourceBitmap, rect, rect, paint);//canvas将bitmap画在targetBitmap上
        return targetBitmap;
    }

    /**
     * Writes the bytes to the file FileUtil resolves, replacing any existing content. An
     * IOException is only logged, so callers get no sign of failure.
     */
    public static void saveBitmapToFile(byte[] image, String filePath) {
        File file = FileUtil.getFile(filePath);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image);
            out.flush();
        } catch (IOException e) {
            ErrorLogHelper.logWarning(LOG_TAG, "saveBitmapToFile saveBitmapToFile");
        }
    }

    /**
     * Expects a data URI such as "data:image/png;base64,payload": the part after the first comma
     * is base64-decoded and then decoded as an image. Empty input, or input without a comma, is
     * logged and gives null.
     */
    public static Bitmap stringToBitmap(String dataUri) {
        if (TextUtils.isEmpty(dataUri)) {
            ErrorLogHelper.logWarning(LOG_TAG, "stringToBitmap str empty");
            return null;
        }
        String[] strings = dataUri.split(",");
        if (strings.length < 2) {
            ErrorLogHelper.logWarning(LOG_TAG, "stringToBitmap str empty");
            return null;
        }
        byte[] bitmapByteArr = Base64Utils.decodeBase64Safe(strings[1], Base64.DEFAULT);
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeByteArray(bitmapByteArr, 0, bitmapByteArr.length);
        } catch (IllegalArgumentException e) {
            ErrorLogHelper.logWarning(LOG_TAG, "stringToBitmap failed:" + e);
        }
        return bitmap;
    }

    /**
     * Scales each axis separately, without filtering, to exactly newWidth by newHeight, so the
     * aspect ratio may change; 200x100 to 100x100 uses factors 0.5 and 1.0.
     */
    public static Bitmap resizeBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = (float) newWidth / (float) width;
        float scaleHeight = (float) newHeight / (float) height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
    }
}
