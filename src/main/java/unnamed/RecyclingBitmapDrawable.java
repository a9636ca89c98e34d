/*
 * Bitmap drawable that recycles its bitmap once no cache and no view hold it any longer. Two
 * reference counts change through setCacheUsage and setDisplayUsage, and each change re-checks
 * whether recycling is due. draw rotates the canvas about the bitmap's centre for angles that are
 * not multiples of 180.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

public class RecyclingBitmapDrawable extends BitmapDrawable {
    private int rotationAngle = 0;
    private int cacheRefCount = 0;
    private int displayRefCount = 0;

    /**
     * Keeps a bitmap that was cached and released before ever being shown from being recycled.
     */
    private boolean hasBeenDisplayed;
    private boolean isCached = true;

    public RecyclingBitmapDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    public RecyclingBitmapDrawable(Resources resources, Bitmap bitmap, int rotate) {
        super(resources, bitmap);
        rotationAngle = rotate;
    }

    public RecyclingBitmapDrawable(Resources resources, String filePath, int rotate) {
        super(resources, filePath);
        rotationAngle = rotate;
    }

    /**
     * 处理没有被使用的位图，缓存为 true ，缓存引用为 0，显示引用为 0
     */
    private synchronized void recycleIfUnused() {
        // Counts may go below zero on unbalanced release calls, so the checks use <= 0. After
        // recycle, hasValidBitmap turns false, and later calls do nothing.
        if (isCached && cacheRefCount <= 0 && displayRefCount <= 0 && hasBeenDisplayed
                && hasValidBitmap()) {
            ErrorLogHelper.logInfo("", "No longer being used or cached so recycling. " + toString());
            getBitmap().recycle();
        }
    }

    /**
     * 获取bitmap，当存在且不是被回收的bitmap，则bitmap有效
     */
    private synchronized boolean hasValidBitmap() {
        Bitmap bitmap = getBitmap();
        return bitmap != null && !bitmap.isRecycled();
    }

    /**
     * 在内部，我们追踪有多少视图正在使用这个drawable，当没有视图的时候回收
     */
    public void setDisplayUsage(boolean display) {

        synchronized (this) {
            if (display) {
                displayRefCount++;
                hasBeenDisplayed = true;
            } else {
                displayRefCount--;
            }
        }
        // Called outside the block, because recycleIfUnused takes the same lock itself.
        recycleIfUnused();
    }

    /**
     * 设置该drawable在缓存中使用
     */
    public void setCacheUsage(boolean setCacheUsage) {
        synchronized (this) {
            if (setCacheUsage) {
                cacheRefCount++;
            } else {
                cacheRefCount--;
            }
        }
        recycleIfUnused();
    }

    public boolean isKnownRotation() {
        // Example: 0 or 360 give true, and draw leaves the canvas unrotated. 90 or 270 give false,
        // and draw rotates.
        return rotationAngle % 180 == 0;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // save and restoreToCount keep the rotation from affecting anything drawn after this
        // drawable.
        int counts = canvas.save();
        if (!isKnownRotation()) {
            float w = super.getIntrinsicWidth();
            float h = super.getIntrinsicHeight();
            canvas.rotate(rotationAngle, w / 2, h / 2);
        }
        super.draw(canvas);
        canvas.restoreToCount(counts);
    }
}
