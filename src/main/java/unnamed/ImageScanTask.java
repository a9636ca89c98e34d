/*
 * Decodes an image file into a bitmap on whatever thread runs this task, scans it for codes, and
 * reports through the callback. A missing path or callback only logs a warning, and a failed
 * decode returns silently. If no usable scan is found, "No image data" goes to onEventReceived;
 * otherwise the first scan's original value goes to onErrorReceived, with code 1 in both cases.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hwmqrcode.CaptureActivity;

public class ImageScanTask implements Runnable {
    private static final String TAG = "lm1";
    private final CaptureActivity mActivity;
    private final EventCallback mCallback;
    private final String mImgPath;

    public ImageScanTask(CaptureActivity activity, String imgPath, EventCallback callback) {
        this.mActivity = activity;
        this.mCallback = callback;
        this.mImgPath = imgPath;
    }

    @Override
    public void run() {
        // The check runs before any decoding, so nothing is read from disk when the path is empty
        // or no callback was given.
        if (TextUtils.isEmpty(this.mImgPath) || this.mCallback == null) {
            ErrorLogHelper.logWarning(TAG, "mImgPath is empty or mCallback is null!");
            return;
        }

        // The first pass only reads the bounds because inJustDecodeBounds is set. The options are
        // then reset for a full decode at sample size 1, which means no downscaling.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapUtils.decodeFileWithOptions(this.mImgPath, opts);
        opts.inSampleSize = 1;
        opts.inJustDecodeBounds = false;
        bitmap = BitmapUtils.decodeFileWithOptions(this.mImgPath, opts);
        if (bitmap == null) {
            return;
        }

        HmsScan[] scans = ScanUtil.decodeWithBitmap(this.mActivity.getApplicationContext(),
                 bitmap,
                 (new HmsScanAnalyzerOptions.Creator())
                         .setHmsScanTypes(8191)
                         .setPhotoMode(false)
                         .create());
        // A null array, an empty array, a null first entry or an empty original value all count as
        // nothing found. Entries after the first are never examined.
        if (scans == null || scans.length <= 0 || scans[0] == null
                || TextUtils.isEmpty(scans[0].getOriginalValue())) {
            this.mCallback.onEventReceived(1, "No image data");
            return;
        }

        this.mCallback.onErrorReceived(1, scans[0].getOriginalValue());
    }
}
