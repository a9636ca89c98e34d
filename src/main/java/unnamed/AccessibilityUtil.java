package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Helps views read well on screen and to screen readers.
 */
public final class AccessibilityUtil {
    private AccessibilityUtil() {
    }

    /**
     * Makes a screen reader speak text for the view.
     */
    public static void setContentDescription(View view, CharSequence text) {
        if (view != null) {
            view.setContentDescription(text);
        }
    }

    /**
     * Shows text in the view on one line no wider than maxWidth, cut with an ellipsis when longer,
     * and has it read out. Returns the width the text takes, at most maxWidth.
     */
    public static int fitTextToWidth(TextView textView, String text, int maxWidth, Context context) {
        if (textView == null) {
            return 0;
        }
        textView.setText(text);
        textView.setContentDescription(text);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        int textWidth = (int) Math.ceil(textView.getPaint().measureText(text == null ? "" : text))
                + textView.getPaddingLeft() + textView.getPaddingRight();
        int width = Math.min(textWidth, Math.max(maxWidth, 0));
        textView.setMaxWidth(width);
        return width;
    }
}
