/*
 * Draws a short label as a filled rounded-rectangle tag inside a line of text, in place of the
 * span's own characters. The constructor converts fixed dp and sp sizes to pixels and measures the
 * tag width once; getSize reports that width to the layout, and draw paints the box vertically
 * centred on the line with the label centred inside. An empty label leaves every field unset, so
 * getSize returns 0 and draw does nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

public class TagSpan extends ReplacementSpan {
    private String text;

    private Context context;

    private int backgroundColor;

    private float height;

    private float width;

    private float cornerRadius;

    private Paint backgroundPaint;

    private float horizontalPadding;

    private Paint textPaint;

    private int textColor;

    private float textSize;

    /**
     * backgroundColor is a color resource ID, resolved through getColor when painting. initFields
     * must run before measureWidth, which reads textSize, height and context.
     */
    public TagSpan(Context context, int backgroundColor, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        initFields(context, backgroundColor, text);
        width = measureWidth(text);
        createPaints();
    }

    /**
     * A single character yields a square tag as wide as it is tall; longer labels get their text
     * bounds plus 2dp on each side. Example at density 2: one character is 28px wide, and a label
     * whose bounds are 40px is 4*2+40 = 48px wide.
     */
    private float measureWidth(String text) {
        if (text.length() > 1) {
            Rect bounds = new Rect();
            Paint textPaint = new Paint();
            textPaint.setTextSize(textSize);
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                    context.getResources().getDisplayMetrics());
            return padding * 2 + bounds.width();
        } else {
            return height;
        }
    }

    /**
     * At density 2 the tag is 28px tall with 2px corners; horizontalPadding is 0dp and so adds
     * nothing to getSize. textColor holds a color resource ID, not a color value.
     */
    private void initFields(Context context, int backgroundColor, String text) {
        this.context = context.getApplicationContext();
        this.backgroundColor = backgroundColor;
        this.text = text;
        height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                this.context.getResources().getDisplayMetrics());
        horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                0, this.context.getResources().getDisplayMetrics());
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                this.context.getResources().getDisplayMetrics());
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                this.context.getResources().getDisplayMetrics());
        textColor = R.color.hwmconf_white;
    }

    private void createPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(context.getResources().getColor(backgroundColor));
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setColor(context.getResources().getColor(textColor));
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
        int y, int bottom, Paint paint) {
        if (TextUtils.isEmpty(this.text)) {
            return;
        }
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centres the tag box within the paint's ascent-to-descent band around baseline y.
        // Example: ascent -30, descent 8, height 28 gives (38-28)/2 = 5, so rectY = y-25 and the
        // box spans y-25 to y+3.
        float rectY = y + (fontMetrics.descent - fontMetrics.ascent - height) / 2 + fontMetrics.ascent;
        RectF rectF = new RectF(x, rectY, x + width, rectY + height);
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(context.getResources().getColor(backgroundColor));
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, backgroundPaint);

        Paint textPaint = new TextPaint();
        textPaint.setColor(context.getResources().getColor(textColor));
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics textFontMetrics = textPaint.getFontMetrics();
        // Places the label's top-to-bottom extent in the middle of the box, then subtracts the
        // negative top to turn that offset into a baseline.
        float text_y = rectY + (height - (textFontMetrics.bottom - textFontMetrics.top)) / 2
                - textFontMetrics.top;
        // With CENTER alignment the x passed is the label's midpoint, here the middle of the tag.
        canvas.drawText(this.text, x + width / 2, text_y, textPaint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Truncates to whole pixels; fm is left untouched, so the line height comes from the
        // surrounding text.
        return (int) (width + horizontalPadding);
    }
}
