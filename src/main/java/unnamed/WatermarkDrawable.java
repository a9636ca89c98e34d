/*
 * Drawable that tiles a text watermark across its bounds at a slight rotation. Each copy is drawn
 * twice: once as a translucent fill and once as a thin translucent outline. A scheme index picks
 * the stroke and fill colours from a fixed table at construction, and setText supplies the text.
 * draw reconfigures both paints on every call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WatermarkDrawable extends Drawable {

    private String text;
    private Paint strokePaint = new Paint();
    private Paint fillPaint = new Paint();
    /**
     * Row 0 holds stroke colours and row 1 holds fill colours; each column is one scheme, with
     * indices 0 to 2.
     */
    private  int[][] colors = new int[][]{
        {
            // 设置透明度为黑色5%-15%
            // 描边色
            Color.parseColor("#0D000000"),
            Color.parseColor("#1A000000"),
            Color.parseColor("#1F000000"),
        },{
            // 设置透明度为白色5%-15%
            // 填充色
            Color.parseColor("#0Dffffff"),
            Color.parseColor("#1Affffff"),
            Color.parseColor("#1Fffffff"),
        }};
    /**
     * The rotation in degrees is applied to the whole grid; textSize is in sp and spacing is in
     * dp.
     */
    private int angle = -8;
    private int textSize = 14;
    private @ColorInt
    int fillColor = Color.parseColor("#0Dffffff");
    private @ColorInt  int strokeColor = Color.parseColor("#0D000000");
    // 水印之间的间隔
    private int spacing = 100;
    private Context context;

    private void applyColorScheme(int schemeIndex) {
        // An out-of-range index keeps the field defaults, which equal scheme 0.
        if(schemeIndex < 0 || schemeIndex >= colors[0].length) {
            return;
        }
        this.strokeColor = colors[0][schemeIndex];
        this.fillColor = colors[1][schemeIndex];
    }

    public WatermarkDrawable(@NonNull Context context) {
        this.context = context;
        applyColorScheme(0);
    }
    public WatermarkDrawable(@NonNull Context context, int schemaIndex) {
        this.context = context;
        applyColorScheme(schemaIndex);
    }


    public WatermarkDrawable setText(String text) {
        this.text = text;
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Nothing is drawn without a context, since the text size is converted through it.
        if(context == null) {
            return;
        }
        // The right and bottom edges serve as width and height, so the grid is laid out from the
        // canvas origin.
        int width = getBounds().right;
        int height = getBounds().bottom;

        // 先清理画布
        canvas.drawColor(Color.TRANSPARENT);
        strokePaint.setAntiAlias(true);
        int textSizeDimen = DensityUtil.spToPx(context, textSize);
        strokePaint.setTextSize(textSizeDimen);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(DisplayUtils.dpToPx(AppContextUtils.getApplication(), 0.5f));
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint.setAntiAlias(true);
        fillPaint.setTextSize(textSizeDimen);
        fillPaint.setColor(fillColor);

        // 调整画笔画布画笔纹理角度，方向为顺时针，角度为负则为逆时针
        canvas.save();
        canvas.rotate(angle);
        int i = 0;
        float textLen = strokePaint.measureText(text);
        // Rows start a tenth of the way down and step by the spacing in pixels plus the text size.
        // For example, the step is 228 px when the spacing converts to 200 px and the text to 28
        // px.
        for(int y = height / 10; y <= height; y += DensityUtil.dpToPx(spacing) + textSizeDimen) {
            // 交错间隔
            int startX = (int)(- width + textLen * (i++ % 2));
            for(int x = startX; x < width; x += DensityUtil.dpToPx(spacing) + textLen) {
                // The fill is drawn first so the outline is painted on top of it.
                canvas.drawText(text, (float)x, (float)y, fillPaint);
                canvas.drawText(text, (float)x, (float)y, strokePaint);
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(@IntRange(from = 0,to = 255) int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
