package unnamed;

import android.graphics.Bitmap;

/**
 * 图片加载接口.
 *
 */
public interface BitmapLoader {
    /**
     * 图片加载接口.
     * @param appKey appkey
     * @param url 图片链接
     * @param token token
     * @return Bitmap
     */
    Bitmap loadBitmap(String appKey, String url, String token);
}
