/*
 * Saves a bitmap as a PNG into shared device storage. On API 30 and above it inserts a MediaStore
 * row; below that it writes a file into the public Pictures directory. Both paths name the file
 * after the current time in milliseconds and put it under a folder named after the app package.
 * Once writing starts, the bitmap is recycled whatever the outcome, so callers must not draw it
 * afterwards. A true result means the PNG was compressed into the target.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 保存图片到相册
 */
public class SaveAlbumUtils {
    /**
     * Builds the row for a new MediaStore image. It uses a millisecond timestamp plus .png as the
     * name, DCIM/<package> as the relative path, and the same timestamp for the taken, modified
     * and added times. IS_PENDING set to 1 hides the row from other apps until the writer clears
     * it.
     */
    private static ContentValues buildImageValues(Context context) {
        long mTimeMillis = System.currentTimeMillis();
        String fileName = mTimeMillis + ".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        values.put(MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());

        // 写入完成前标记为待处理，写完后再清除
        values.put(MediaStore.Video.Media.IS_PENDING, 1);
        values.put(MediaStore.Video.Media.DATE_TAKEN, mTimeMillis);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, mTimeMillis);
        values.put(MediaStore.MediaColumns.DATE_ADDED, mTimeMillis);
        return values;
    }

    /**
     * 保存图片到相册
     *
     * @param context 上下文
     * @param bitmap  原图
     */
    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap) {
        // Null input returns false before anything is written or recycled.
        if (bitmap == null || context == null) {
            ErrorLogHelper.logWarning("SaveAlbumUtils", "saveBitmapToAlbum false, bitmap or context is null.");
            return false;
        }

        // sdk 版本不低于30采用新的存储方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return saveBitmapToAlbumAfterR(context, bitmap);
        }
        return saveBitmapToAlbumBeforeR(context, bitmap);
    }

    private static boolean saveBitmapToAlbumAfterR(Context context, Bitmap bitmap) {
        // Uses the external image collection when external storage is mounted, otherwise the
        // internal one.
        Uri uri = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        ContentValues values = buildImageValues(context);

        Uri insert = context.getContentResolver().insert(uri, values);
        if (insert == null) {
            ErrorLogHelper.logWarning("SaveAlbumUtils", "saveBitmapToAlbumAfterR failed, uri is null.");
            return false;
        }

        // A false result from compress is turned into an IOException so it reaches the catch
        // block, which deletes the pending row. The quality value 1 is ignored for lossless PNG.
        // Try-with-resources closes the stream before the catch block runs.
        try (OutputStream stream = context.getContentResolver().openOutputStream(insert)) {
            // 写入磁盘
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 1, stream)) {
                throw new IOException("bitmap compress returned false");
            }

            // update
            values.clear();
            stream.flush();
            // The reused values are cleared first, so this update only sets IS_PENDING to 0, which
            // publishes the finished image.
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            context.getContentResolver().update(insert, values, null, null);
        } catch (Exception e) {
            // On failure the pending row is removed.
            context.getContentResolver().delete(insert, null, null);
            ErrorLogHelper.logWarning("SaveAlbumUtils", "saveBitmapToAlbumAfterR failed, Exception:" + e);
            return false;
        } finally {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return true;
    }

    /**
     * Writes <Pictures>/<package>/<millis>.png directly, creating the package folder if it is
     * missing, then asks the media scanner to index the file.
     */
    private static boolean saveBitmapToAlbumBeforeR(Context context, Bitmap bitmap) {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String dir = context.getPackageName() + File.separator + System.currentTimeMillis() + ".png";
        File destFile = new File(pictures, dir);

        boolean compressRes = false;
        if (destFile.getParentFile() == null) {
            ErrorLogHelper.logWarning("SaveAlbumUtils", "saveBitmapToAlbumBeforeR getParentFile is null!");
            return compressRes;
        }
        if (!destFile.getParentFile().exists() && !destFile.getParentFile().mkdirs()) {
            ErrorLogHelper.logWarning("SaveAlbumUtils", "saveBitmapToAlbumBeforeR mkdirs failed!");
            return compressRes;
        }

        try (FileOutputStream fileOutputStream = new FileOutputStream(destFile);
             BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream)) {
            compressRes = bitmap.compress(Bitmap.CompressFormat.PNG, 1, bufferedOutputStream);
            bufferedOutputStream.flush();
        } catch (Exception e) {
            ErrorLogHelper.logWarning("SaveAlbumUtils", "saveBitmapToAlbumBeforeR failed, Exception:" + e);
        } finally {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        // FileOutputStream creates the file when it opens, so the file exists even if compress
        // failed. In that case the file is still scanned and compressRes returns false.
        if (!destFile.exists()) {
            ErrorLogHelper.logWarning("SaveAlbumUtils", "saveBitmapToAlbumBeforeR failed, destFile is not exists!");
            return false;
        }
        // If the canonical path cannot be read, an empty array is passed and no file is scanned.
        String[] mFilePath = new String[0];
        try {
            mFilePath = new String[] {destFile.getCanonicalPath()};
        } catch (IOException e) {
            ErrorLogHelper.logWarning("SaveAlbumUtils", "getCanonicalPath IOException");
        }

        // 通知媒体库更新
        MediaScannerConnection.scanFile(context, mFilePath, null, null);
        return compressRes;
    }

}
