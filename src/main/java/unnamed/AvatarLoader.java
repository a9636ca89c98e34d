package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

/**
 * Loads participants' head portraits.
 */
public final class AvatarLoader {
    private static final String TAG = "AvatarLoader";

    private AvatarLoader() {
    }

    /**
     * The portrait file that the event names, decoded; null when there is none or it is no image.
     */
    public static Bitmap loadBitmap(HeadPortraitEvent event) {
        if (event == null || TextUtils.isEmpty(event.getPath())) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(event.getPath());
        if (bitmap == null) {
            ErrorLogHelper.logWarning(TAG, "decode head portrait failed");
        }
        return bitmap;
    }
}
