package unnamed;

import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Shrinks a TextView's text size until the text fits on one line of the view's width. The size
 * the view had when the helper was created is the largest, and half of it the smallest.
 */
public final class AutoSizeHelper {
    private final TextView textView;

    private final float maxTextSize;

    private AutoSizeHelper(TextView textView) {
        this.textView = textView;
        this.maxTextSize = textView.getTextSize();
    }

    public static AutoSizeHelper create(TextView textView) {
        return new AutoSizeHelper(textView);
    }

    /**
     * Before the first layout the view has no width, so the sizing waits for it.
     */
    public void updateText(String text) {
        int width = textView.getWidth() - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        if (width <= 0) {
            textView.post(() -> {
                if (textView.getWidth() > 0) {
                    updateText(text);
                }
            });
            return;
        }
        Paint paint = new Paint(textView.getPaint());
        float size = maxTextSize;
        float minSize = maxTextSize / 2;
        paint.setTextSize(size);
        while (size > minSize && text != null && paint.measureText(text) > width) {
            size = Math.max(minSize, size - 1);
            paint.setTextSize(size);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
