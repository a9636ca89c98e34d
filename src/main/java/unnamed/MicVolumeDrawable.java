/*
 * Draws a microphone icon chosen by the Drawable level. The constructor decodes all eleven level
 * bitmaps once and stores them by index 0 to 10. setLevel triggers onLevelChange, which records
 * the level and invalidates, and draw stretches the matching bitmap to the canvas clip bounds.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public class MicVolumeDrawable extends Drawable {

    private int[] levelIcons = new int[]{DrawableResources.hwmconf_toolbar_btn_mic_v0, DrawableResources.hwmconf_toolbar_btn_mic_v1, DrawableResources.hwmconf_toolbar_btn_mic_v2, DrawableResources.hwmconf_toolbar_btn_mic_v3, DrawableResources.hwmconf_toolbar_btn_mic_v4, DrawableResources.hwmconf_toolbar_btn_mic_v5, DrawableResources.hwmconf_toolbar_btn_mic_v6, DrawableResources.hwmconf_toolbar_btn_mic_v7, DrawableResources.hwmconf_toolbar_btn_mic_v8, DrawableResources.hwmconf_toolbar_btn_mic_v9, DrawableResources.hwmconf_toolbar_btn_mic_v10};
    private Map bitmaps = new HashMap();
    private int currentLevel;
    private Paint paint;

    public MicVolumeDrawable(Context context, int i) {
        // Decoding everything up front keeps resource decoding out of draw.
        for (int index = 0; index < this.levelIcons.length; index++) {
            this.bitmaps.put(Integer.valueOf(index), BitmapFactory.decodeResource(context.getResources(), this.levelIcons[index]));
        }
        Paint newPaint = new Paint();
        this.paint = newPaint;
        newPaint.setAntiAlias(true);
    }

    public int getIconResource(int level) {
        int[] icons = this.levelIcons;
        // A level past the last icon, such as 11, falls back to the v0 icon.
        return (icons == null || icons.length <= level) ? DrawableResources.hwmconf_toolbar_btn_mic_v0 : icons[level];
    }

    @Override
    public void draw(Canvas canvas) {
        // A level with no bitmap, such as 11 or 10000, leaves the canvas untouched.
        Bitmap bitmap = (Bitmap) this.bitmaps.get(Integer.valueOf(this.currentLevel));
        if (bitmap != null) {
            // A null source rect draws the whole bitmap, scaled to the clip bounds.
            canvas.drawBitmap(bitmap, (Rect) null, canvas.getClipBounds(), this.paint);
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        this.currentLevel = level;
        invalidateSelf();
        // Returning true tells the framework that the drawable's appearance changed.
        return true;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
