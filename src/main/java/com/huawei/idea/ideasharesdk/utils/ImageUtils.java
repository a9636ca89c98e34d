/*
 * Converts a captured Image into a 1920x1080 Bitmap and flattens a Bitmap into 3-byte pixels.
 * imageToBitmap copies the first plane into a Bitmap wide enough for its row padding, crops back
 * to the image size, then getScaleBitmap scales the result to fit and centres it on black.
 * getBmpBytes works on any Bitmap by itself.
 */
package com.huawei.idea.ideasharesdk.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.media.Image;

import java.nio.ByteBuffer;

/**
 * ImageUtils
 */
public class ImageUtils {

    /**
     * Current image frame
     */
    private static final int[] CUR_BITMAP_FRAME = {1920, 1080};

    /**
     * Scale the bitmap to fit the frame, centered on a black background
     *
     * @param bit bit
     * @return Bitmap
     */
    private static Bitmap getScaleBitmap(Bitmap bit) {
        if (bit == null) {
            return null;
        }
        int height = bit.getHeight();
        int width = bit.getWidth();
        // The smaller ratio keeps the whole picture inside the frame: a 1280x720 source scales by
        // 1.5 to fill it exactly, while a 1080x1920 one scales by 0.5625 to about 608x1080.
        float scaleFactor = Math
            .min(((float) CUR_BITMAP_FRAME[0]) / width, ((float) CUR_BITMAP_FRAME[1]) / height);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleFactor, scaleFactor);
        Bitmap scaledBitmap = Bitmap.createBitmap(bit, 0, 0, width, height, matrix, true);
        // RGB_565 has no alpha, so the output is opaque and the bars around a non-16:9 source stay
        // black.
        Bitmap resultBitmap = Bitmap.createBitmap(CUR_BITMAP_FRAME[0], CUR_BITMAP_FRAME[1], Bitmap.Config.RGB_565);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawColor(Color.BLACK);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // Centred placement: in the portrait case above the picture starts at x = (1920 - 608) / 2
        // = 656.
        canvas.drawBitmap(scaledBitmap,
            (Integer.valueOf(CUR_BITMAP_FRAME[0]).floatValue() - scaledBitmap.getWidth()) / 2,
            (Integer.valueOf(CUR_BITMAP_FRAME[1]).floatValue() - scaledBitmap.getHeight()) / 2,
            paint);
        return resultBitmap;
    }

    /**
     * image to Bitmap
     *
     * @param image  image
     * @param config config
     * @return Bitmap
     */
    public static Bitmap imageToBitmap(Image image, Bitmap.Config config) {
        int width = image.getWidth();
        int height = image.getHeight();
        final Image.Plane[] planes = image.getPlanes();
        final ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        // E.g. width 1080, pixelStride 4 and rowStride 4352 leave 32 padding bytes, i.e. 8 extra
        // pixels per row.
        int rowPadding = rowStride - pixelStride * width;
        // The buffer is copied as packed rows, so the width grows to 1088 in that example and
        // config must use pixelStride bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, config);
        bitmap.copyPixelsFromBuffer(buffer);
        return getScaleBitmap(Bitmap.createBitmap(bitmap, 0, 0, width, height));
    }

    /**
     * get byte stream information from bmp
     *
     * @param bmp bmp
     * @return byte stream
     */
    public static byte[] getBmpBytes(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int[] pix = new int[w * h];
        bmp.getPixels(pix, 0, w, 0, 0, w, h);
        // Three bytes per pixel from the low end of the ARGB int, giving blue, green, red order
        // with alpha dropped; rows are walked in steps of w until all w*h pixels are done.
        byte[] rgbBytes = new byte[w * h * 3];
        int startLine = 0;
        int endLine = w;
        int temp;
        int location = 0;
        int nums = w * h;
        while (endLine <= nums) {
            for (int index = startLine; index < endLine; index++) {
                temp = pix[index];
                if (temp == 0) {
                    rgbBytes[location++] = (byte) (0x00);
                    rgbBytes[location++] = (byte) (0x00);
                    rgbBytes[location++] = (byte) (0x00);
                } else {
                    rgbBytes[location++] = (byte) (temp);
                    rgbBytes[location++] = (byte) (temp >> 8);
                    rgbBytes[location++] = (byte) (temp >> 16);
                }
            }
            startLine += w;
            endLine += w;
        }
        return rgbBytes;
    }
}
