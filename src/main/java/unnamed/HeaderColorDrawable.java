/*
 * Paints a solid fill over the whole bounds and then draws the avatar on top, scaled uniformly to
 * fit and centred. Alpha and colour filter changes reach only the avatar's paint.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Profile card picture: the avatar, scaled to fit and centred, on a fill of the theme colour
 * picked from it (ThemeColorPicker), so the sides the avatar leaves free match it.
 */
public class HeaderColorDrawable extends Drawable {
    private final int color;
    private final Bitmap avatar;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * setAlpha and setColorFilter never touch this paint, so the background fill keeps its colour
     * as given.
     */
    private final Paint fill = new Paint();

    public HeaderColorDrawable(int color, Bitmap avatar) {
        this.color = color;
        this.avatar = avatar;
        fill.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRect(bounds, fill);
        // The fill is drawn before this check, so a missing, recycled or empty bitmap still leaves
        // the coloured area. The zero checks also keep the scale below from becoming infinite.
        if (avatar == null || avatar.isRecycled() || avatar.getWidth() == 0 || avatar.getHeight() == 0) {
            return;
        }
        // The smaller ratio keeps the whole avatar inside the bounds: with 200×100 bounds and a
        // 50×50 avatar, scale = min(4, 2) = 2, giving a 100×100 image at left 50, top 0.
        float scale = Math.min((float) bounds.width() / avatar.getWidth(), (float) bounds.height() / avatar.getHeight());
        float width = avatar.getWidth() * scale;
        float height = avatar.getHeight() * scale;
        float left = bounds.left + (bounds.width() - width) / 2;
        float top = bounds.top + (bounds.height() - height) / 2;
        canvas.drawBitmap(avatar, null, new RectF(left, top, left + width, top + height), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
